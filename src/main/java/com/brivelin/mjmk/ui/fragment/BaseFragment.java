/*
 * Base for fragments: it caches the input method manager on attach, runs NoHttp requests off the
 * main thread with an optional progress dialog, and wires back buttons that also hide the
 * keyboard. request executes the call on a shared three-thread pool and then posts the response to
 * the main looper. There it closes the dialog and routes the response to onSucceed or onFailed,
 * unless the request was cancelled or the fragment is no longer added.
 */
package com.brivelin.mjmk.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {
    //请求队列: 后台发请求, 主线程回调
    private static final ExecutorService QUEUE = Executors.newFixedThreadPool(3);
    /**
     * Results are posted here because the dialog and views may only be touched on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected InputMethodManager imm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach, so jPbarNav and the back buttons need the fragment attached first or imm
        // is null.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 发起请求, isLoading 时显示等待框, canCancel 时可取消.
     */
    public <T> void request(final int what, final Request<T> request, final HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        // With isLoading false there is no dialog, and the null checks below skip every dialog
        // step.
        final ProgressDialog dialog = isLoading ? new ProgressDialog(_mActivity) : null;
        if (dialog != null) {
            dialog.setMessage("请稍候...");
            dialog.setCancelable(canCancel);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // Cancelling the dialog marks the request cancelled, so the result check below
                    // drops its response.
                    request.cancel();
                }
            });
            dialog.show();
        }
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                // Blocks this pool thread until the response arrives, which is why it runs here
                // and not on the main thread.
                final Response<T> response = request.execute();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            // Dismissed before the checks, so the dialog closes even when the
                            // result is dropped.
                            dialog.dismiss();
                        }
                        // A cancelled request or a fragment that is no longer added drops the
                        // result, so neither callback runs against a detached view.
                        if (request.isCanceled() || !isAdded()) {
                            return;
                        }
                        // A null exception means success; on failure onFailed gets the same what,
                        // so one listener can tell several requests apart.
                        if (response.getException() == null) {
                            callback.onSucceed(what, response);
                        } else {
                            callback.onFailed(what, response);
                        }
                    }
                });
            }
        });
    }

    /**
     * 隐藏为该视图弹出的键盘.
     */
    public void jPbarNav(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 该按钮返回上一页.
     */
    public void initToolbarNavSearch(ImageButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving, so it does not stay open over the previous
                // page.
                jPbarNav(v);
                _mActivity.onBackPressed();
            }
        });
    }
}
