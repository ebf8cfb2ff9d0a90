/*
 * Stand-in for FinestWebView's screen (com.thefinestartist:finestwebview): a plain activity that
 * shows one URL in a WebView (declared in the app's manifest).
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A bare WebView screen with no toolbar, menu or progress bar, unlike FinestWebView's own
 * activity, which has a toolbar with a menu.
 */
public class FinestWebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(FinestWebView.EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(
                getIntent().getBooleanExtra(FinestWebView.EXTRA_JAVASCRIPT, false));
        View content = webView;
        if (getIntent().getBooleanExtra(FinestWebView.EXTRA_SWIPE_REFRESH, true)) {
            final SwipeRefreshLayout refresh = new SwipeRefreshLayout(this);
            refresh.addView(webView);
            refresh.setOnRefreshListener(() -> webView.reload());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    refresh.setRefreshing(false);
                }
            });
            content = refresh;
        } else {
            webView.setWebViewClient(new WebViewClient());
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!TextUtils.isEmpty(pageTitle)) {
                    setTitle(pageTitle);
                }
            }
        });
        setContentView(content);
        webView.loadUrl(getIntent().getStringExtra(FinestWebView.EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
