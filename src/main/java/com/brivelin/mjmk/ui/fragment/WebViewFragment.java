/*
 * Shows an agreement page whose title depends on type. The body is the HTML text that
 * Utils.getJson returns for agreement.html, rendered in a WebView, and the left title button goes
 * back.
 */
package com.brivelin.mjmk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.utils.Utils;

/**
 * 用户协议：type 1 顾客，其他为商家。
 */
public class WebViewFragment extends BaseFragment {
    private int type;

    public static WebViewFragment newInstance(int type) {
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        fragment.type = type;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webviewfragment, container, false);
        BGATitleBar mTitleBar = (BGATitleBar) view.findViewById(R.id.titlebar);
        mTitleBar.setTitleText(type == 1 ? "用户协议" : "商家协议");
        // Only the left button acts; the other three callbacks are empty.
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
        WebView webView = (WebView) view.findViewById(R.id.webview);
        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // nothing to resolve against; the string is rendered as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, Utils.getJson(inflater.getContext(), "agreement.html"), "text/html", "utf-8", null);
        return view;
    }
}
