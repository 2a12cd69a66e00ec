/*
 * Shows a web page in a WebView, taking the URL, title and page type from the launching Intent. It
 * sends the stored token header only when the page's host matches the API host. The page type
 * decides whether back, by key or by the title-bar icon, closes the screen or is passed to
 * WebViewHelper.
 */
package com.quatetra.thinktanklogistics.ui;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.view.WebViewHelper;

import java.util.HashMap;
import java.util.Map;

public class BaseWebActivity extends  BaseActivity{
   @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    private WebViewHelper webViewHelper;


    /**
     * Read from the "type" extra and 0 when the extra is missing; -1 makes back close the
     * activity, and any other value lets WebViewHelper handle back.
     */
    int pageType;



    @Override
    public void initView() {
        webViewHelper = new WebViewHelper(this, webView);
        webViewHelper.configure();
        String url=getIntent().getStringExtra("url");
        String title=getIntent().getStringExtra("title");
         pageType=getIntent().getIntExtra("type",0);
        tvTitleBar.setText(title);
        Map<String,String> headers=new HashMap<>();
        // The token header goes only to the API host, while the referer header is set for every
        // URL.
        if (isApiHost(url)) {
            headers.put("token", SecurityPrefs.getInstance().getString("token",""));
        }
        headers.put("referer",ApiUrls.baseHost);

        webView.loadUrl(url,headers);
    }

    private boolean isApiHost(String url) {
        if (url == null || ApiUrls.baseHost == null) {
            return false;
        }
        // Hosts are compared without regard to case, so a URL whose host differs from the API host
        // only in letter case still gets the token.
        String host = Uri.parse(url).getHost();
        String apiHost = Uri.parse(ApiUrls.baseHost).getHost();
        // Uri.getHost returns null when baseHost has no scheme, so the raw baseHost string is
        // compared instead.
        if (apiHost == null) {
            apiHost = ApiUrls.baseHost;
        }
        // A URL without a host, such as a relative path, never gets the token.
        return host != null && host.equalsIgnoreCase(apiHost);
    }

    @Override
    public void onBackPressed() {
        if(pageType==-1){
            finish();
        }else {
            webViewHelper.goBack();
        }


    }

    @Override
    public void onRelease() {
        super.onRelease();
        // The helper is released and dropped here, so onBackPressed and the click handler depend
        // on not running after onRelease.
        webViewHelper.release();
        webViewHelper = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        if(pageType==-1){
            finish();
        }else{
        webViewHelper.goBack();
       }
    }
}
