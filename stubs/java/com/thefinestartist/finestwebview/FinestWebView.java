/*
 * Stand-in for FinestWebView (com.thefinestartist:finestwebview), which no registry serves: the
 * Builder chain the app calls; show(url) opens FinestWebViewActivity, a plain WebView screen.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    static final String EXTRA_URL = "FinestWebView.url";
    static final String EXTRA_TITLE = "FinestWebView.title";
    static final String EXTRA_JAVASCRIPT = "FinestWebView.javaScript";
    static final String EXTRA_SWIPE_REFRESH = "FinestWebView.swipeRefresh";

    private FinestWebView() {
    }

    public static class Builder {
        private final Context context;
        private String titleDefault;
        private boolean showSwipeRefreshLayout = true;
        private boolean webViewJavaScriptEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Title shown until the page reports its own.
         */
        public Builder titleDefault(String title) {
            this.titleDefault = title;
            return this;
        }

        /**
         * Pull-to-refresh reloads the page.
         */
        public Builder showSwipeRefreshLayout(boolean show) {
            this.showSwipeRefreshLayout = show;
            return this;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            this.webViewJavaScriptEnabled = enabled;
            return this;
        }

        /**
         * The plain screen has no menu, so there is no "open with" entry to show or hide.
         */
        public Builder showMenuOpenWith(boolean show) {
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, titleDefault)
                    .putExtra(EXTRA_JAVASCRIPT, webViewJavaScriptEnabled)
                    .putExtra(EXTRA_SWIPE_REFRESH, showSwipeRefreshLayout);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
