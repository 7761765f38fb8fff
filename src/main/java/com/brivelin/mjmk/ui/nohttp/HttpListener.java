/*
 * Callback contract for a NoHttp request: onSucceed or onFailed gets the request's what number and
 * its typed Response.
 */
package com.brivelin.mjmk.ui.nohttp;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpListener<T> {

    /**
     * 回调方法.
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 回调方法.
     */
    void onFailed(int what, Response<T> response);

}
