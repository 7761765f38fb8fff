package com.brivelin.mjmk.ui.model;

/**
 * user_getWxUrlInfo 的应答, 与 UserGetWxUrlInfo 同形.
 */
public class UserGetWxUrlInfo2 extends UserGetWxUrlInfo {
}
