/*
 * Builds a WebView in code, adds it at full size to fl_container and loads the href query
 * parameter of the launch Uri. With no data Uri, or with an empty href, the view stays blank.
 */
package com.jalmevio.sht.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.base.ToolbarActivity;

/**
 * Opens business://web?href=<encoded url> links (MineFragment, WebRouteHandler) and shows href in
 * a WebView under the toolbar. The title comes from the "bundle_toolbar_title" extra, if any.
 */
public class WebActivity extends ToolbarActivity {

    /**
     * Does nothing, so the toolbar stays as ToolbarActivity set it up.
     */
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Links inside the page stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        ViewGroup container = (ViewGroup) findViewById(R.id.fl_container);
        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Uri data = getIntent().getData();
        // getQueryParameter decodes the value, so an encoded href arrives as a plain URL.
        String href = data == null ? null : data.getQueryParameter("href");
        if (!TextUtils.isEmpty(href)) {
            webView.loadUrl(href);
        }
    }
}
