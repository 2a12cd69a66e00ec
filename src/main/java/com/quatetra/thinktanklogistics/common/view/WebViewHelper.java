/*
 * Configures a WebView hosted by an activity and keeps its own list of visited pages for back
 * navigation. configure must run before pages load. It sets the WebSettings and exposes a
 * JavaScript object that finishes the activity. It also installs a WebViewClient that records each
 * finished page through recordHistory, and a WebChromeClient that drives the host's loading dialog
 * from load progress and turns JavaScript alert and confirm into native dialogs. goBack reads that
 * history to choose between stepping back in the WebView and finishing the activity. release drops
 * the WebView and activity references, after which configure and goBack cannot be used.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class WebViewHelper {
    private WebView webView;
    // 已访问页面的历史记录
    private ArrayList<String> history = new ArrayList<>();
    // webview所在的活动
    private BaseActivity activity;
    // webview所在的片段
    private BaseFragment fragment;
    /**
     * 网页的宿主模式
     * 0: 宿主是活动Activity
     * 1: 宿主是片段Fragment
     */
    private int hostMode = 0;

    public WebViewHelper(BaseActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @SuppressLint("JavascriptInterface")
    public void configure() {
        // 使页面获得焦点能够输入
        webView.requestFocus();
        // 滚动条覆盖在视图边缘
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 去掉水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 获取属性设置对象
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);


        // 启用WebView对viewport的支持
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放,最终的缩放效果需要看设置支持缩放以及使用内置缩放控件
        webSettings.setSupportZoom(true);
        // 设置是否使用WebView内置的缩放机制。即，启用或禁用加载这个WebView的缩放模式，默认值false。
        // 需要注意的是这个方法决定WebView支持缩放的特性而不决定用户接口的缩放控件。
        // 使用setDisplayZoomControls()来决定是否显示内置的缩放控件。
        webSettings.setBuiltInZoomControls(true);
        // 不显示内置缩放机制的缩放控件
        webSettings.setDisplayZoomControls(false);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 是否允许WebView使用File协议,默认为true
        webSettings.setAllowFileAccess(false);
        // 设置WebView是否支持多窗口。如果设置为true，主程序要实现WebChromeClient中的onCreateWindow(WebView, boolean, boolean, Message)方法。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置图片加载
        webSettings.setLoadsImagesAutomatically(true);

        //重新配置编码,默认UTF-8
        webSettings.setDefaultTextEncodingName("utf-8");

        // Pages reach this object as android_callback, and calling its call method finishes the
        // host activity; from API 17 on, only methods marked @JavascriptInterface are visible to
        // page scripts.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call() {
                activity.finish();

            }
        }, "android_callback");

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置WebView的客户端
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                // Each link is loaded into this same WebView, so navigation stays inside the app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Recording happens only once a page finishes, so every loaded page, including one
                // reached through goBack, passes through recordHistory.
                super.onPageFinished(view, url);
                // 记录访问历史
                recordHistory(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, sslError);
            }

        });
        // 设置WebView浏览器的客户端
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // After release the activity is null, so progress events that arrive afterwards,
                // or while the activity is finishing, are ignored.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (hostMode == 0) {
                    LoadingDialog loadingDialog = activity.getLoadingDialog();
                    // At 20 or below, the dialog is shown only if it exists and is not already
                    // showing. Every update above 20 calls hideProgress, so it runs repeatedly
                    // while a page loads.
                    if (newProgress <= 20) {
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            activity.showProgress();
                            webView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 7 * 1000);
                        }
                    } else {
                        // 进度超过20时隐藏加载框
                        activity.hideProgress();
                    }
                } else {
                    // hostMode 1 sends the same logic to the fragment's loading dialog instead.
                    LoadingDialog loadingDialog = fragment.getLoadingDialog();
                    if (newProgress <= 20) {
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            fragment.showProgress();
                            webView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 7 * 1000);
                        }
                    } else {
                        // 进度超过20时隐藏加载框
                        fragment.hideProgress();
                    }
                }
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result) {
                //alert弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(activity.getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setPositiveButton(R.string.tv_define, null);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The result is confirmed at once, so page scripts continue without waiting for
                // the OK button; returning true stops the WebView from showing its own alert.
                result.confirm();
                return true;
            }

            @Override
            //confirm弹窗
            public boolean onJsConfirm(android.webkit.WebView view, java.lang.String url, java.lang.String message, final android.webkit.JsResult result) {
                // The page script waits until result is settled: OK confirms, while the neutral
                // button or Back cancels. Returning true keeps the WebView from showing its own
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(activity.getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNeutralButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                //点击返回按钮
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                builder.setCancelable(false);
                return true;
            }

        });
    }

    private void recordHistory(String url) {
        // Take a history of /a, /b, /c and a finished page at /b. The match at index 1 sets
        // needRewrite, then index 2 is removed with i stepped back so no entry is skipped, and the
        // url is not added, leaving /a, /b. A path not yet present is appended.
        boolean needRewrite = false;
        for (int i = 0; i < history.size(); i++) {
            if (needRewrite) {
                // 如果已经找到了需要替换的内容
                history.remove(i);
                i--;
                continue;
            }
            // 只比较url的路径部分
            String item = history.get(i);
            // Only the path is compared, so two URLs that differ in host or query, such as ?id=1
            // and ?id=2 on the same path, count as the same page.
            if (pathOf(item).equals(pathOf(url))) {
                needRewrite = true;
            }
        }
        if (!needRewrite) {
            history.add(url);
        }
    }

    private String pathOf(String urlstring) {
        try {
            URL url = new URL(urlstring);
            return url.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL yields an empty path, which equals the path of any other malformed URL
        // or of a URL with no path.
        return "";
    }

    /**
     * Finishes the activity when the "type" intent extra is -1 (BaseWebActivity's flag) or when
     * fewer than two entries remain. Otherwise it drops the newest entry and goes back one step
     * in the WebView.
     */
    public void goBack() {
        boolean backFinish = activity.getIntent().getIntExtra("type", 0) == -1;
        if (backFinish || history.size() < 2) {
            // 只剩下一条历史，或者指定不接受后退
            activity.finish();
        } else {
            // 需要筛选历史
            history.remove(history.size() - 1);
            webView.goBack();
        }
    }


    public void release() {
        // Once both references are null, onProgressChanged returns early on its null check for the
        // activity.
        webView = null;
        activity = null;
    }
}
