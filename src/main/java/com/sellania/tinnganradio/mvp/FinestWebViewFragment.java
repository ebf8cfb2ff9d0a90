/*
 * Shows one web page inside the app. setUp wires the back button, the title bar and a loading view
 * to a WebView, then loads the URL passed in the arguments under "URL". The back button walks the
 * page history before it leaves the screen, and onDestroyView releases the WebView.
 */
package com.sellania.tinnganradio.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;

/**
 * A web page inside the main screen (MainActivity.showFragment type 4): the URL given under "URL"
 * in a WebView under a title bar with a back button.
 */
public class FinestWebViewFragment extends BaseFragment {

    private WebView webView;
    private View loadingView;
    private TextView tvTitle;

    /**
     * The bundle becomes the fragment's arguments, and setUp reads the "URL" key from them.
     */
    public static FinestWebViewFragment newInstance(Bundle bundle) {
        FinestWebViewFragment fragment = new FinestWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finest_web_view, container, false);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        webView = view.findViewById(R.id.webView);
        loadingView = view.findViewById(R.id.loadingView);
        tvTitle = view.findViewById(R.id.tvTitle);
        view.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first steps through the WebView history; only when there is no earlier page
                // does it hand back to the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else if (getBaseActivity() != null) {
                    getBaseActivity().onBackPressed();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading view is made visible only when a load starts below, and it is hidden
                // here once a page finishes.
                loadingView.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty page title keeps whatever the title bar already shows.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        // With no arguments or an empty URL, nothing is loaded and the loading view keeps the
        // visibility the layout gives it.
        String url = getArguments() != null ? getArguments().getString("URL") : null;
        if (!TextUtils.isEmpty(url)) {
            loadingView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed together with the view hierarchy, and the field is cleared so
        // this fragment keeps no reference to it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
