/*
 * Shows one news article's web page inside the app. setUp reads the NewsModel from the arguments,
 * builds a JavaScript-enabled web view in code, adds it to the frame and loads the formatted link,
 * and shows the article title rendered from HTML. The back action steps through the page history
 * first and leaves the screen only when there is no history. onDestroyView detaches and destroys
 * the web view.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.utils.Utilities;

/**
 * Reads an article's web page inside the app: the page of the item under KEY_NEWS_ITEM_SELECT in
 * a web view, with its title and a back button.
 */
public class NewsDetailNativeFragment extends BaseFragment {

    FrameLayout webLayout;
    ImageView btnBack;
    TextView tvTitle;

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail_native, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // With no arguments or no stored item, newsModel stays null: the web view is still added
        // but loads nothing, and the title is left unchanged.
        NewsModel newsModel = getArguments() == null ? null
                : (NewsModel) getArguments().getSerializable("KEY_NEWS_ITEM_SELECT");
        webView = new WebView(getBaseActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open in the same view.
        webView.setWebViewClient(new WebViewClient());
        webLayout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (newsModel != null) {
            if (!TextUtils.isEmpty(newsModel.getTitle())) {
                tvTitle.setText(Html.fromHtml(newsModel.getTitle()));
            }
            webView.loadUrl(Utilities.formatLink(newsModel.getUrl()));
        }
    }

    /**
     * Pages opened from links count as history, so back returns to the previous page first. The
     * activity handles back only when no history is left or the web view is gone.
     */
    void onNavBackClick() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getBaseActivity() != null) {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // The view is removed from its parent before destroy, and the field is then cleared, so a
        // later onNavBackClick falls through to the activity instead of using a destroyed view.
        if (webView != null) {
            webLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
