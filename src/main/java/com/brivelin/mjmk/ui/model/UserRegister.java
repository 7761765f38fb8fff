/*
 * Adds no fields; the answer is only what MyBaseModel holds.
 */
package com.brivelin.mjmk.ui.model;

public class UserRegister extends MyBaseModel {
}
