package com.brivelin.mjmk.ui.fragment;

/**
 * 登录页与各标签页的基类.
 */
public class BaseMainFragment extends BaseFragment {
}
