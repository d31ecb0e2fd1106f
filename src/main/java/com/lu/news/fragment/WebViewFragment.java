/*
 * Builds its view in code instead of from a layout. A vertical LinearLayout holds a row of two
 * test buttons, then an InfoFlowWebView that loads url in night mode without images. One button
 * appends another web view; the other flips night mode on the newest one, keeping the current
 * state in the button's tag. onDestroyView removes and destroys each web view before the base
 * teardown.
 */
package com.lu.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.uc.application.infoflow.model.network.api.InfoFlowWebView;
import com.uc.application.infoflow.model.network.api.InfoFlowWebViewClient;

import app.infoflow.webpage.WebPageCallbackLogger;

public class WebViewFragment extends AbsFragment {
    LinearLayout rootLayout;
    String url;

    InfoFlowWebView webView;

    public WebViewFragment() {
        new WebPageCallbackLogger();
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used, because onCreateView builds the view tree.
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Each call appends another web view. Weight 1 makes the views share the remaining height. The
     * webView field is overwritten, so only the newest view is tracked.
     */
    public void addWebView() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        webView = new InfoFlowWebView(getActivity());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new InfoFlowWebViewClient());
        webView.setNightMode(true, true);
        webView.setNoImage(true);
        webView.setBackgroundColor(Color.parseColor("#373839"));
        webView.loadUrl(url, true);
        rootLayout.addView(webView, params);
    }

    /**
     * Acts only on the most recently added web view.
     */
    public void setNightMode(boolean nightMode) {
        webView.switchNightMode(nightMode);
    }

    public void addTestButtons() {
        {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            rootLayout.addView(layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (40 * getResources().getDisplayMetrics().density));
            params.weight = 1;
            {
                Button button = new Button(getActivity());
                button.setText("Test adding webview");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addWebView();
                    }
                });
                layout.addView(button, params);
            }
            {
                Button button = new Button(getActivity());
                // The tag holds the current night state. It starts true to match
                // setNightMode(true, true) in addWebView.
                button.setTag(true);
                button.setText("Test night/day");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean nightMode = (Boolean) button.getTag();
                        setNightMode(!nightMode);
                        button.setTag(!nightMode);
                    }
                });
                layout.addView(button, params);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // The buttons are added first, so they sit above the web view.
        addTestButtons();
        addWebView();

        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        // Iterates backward so each removal does not shift children not yet visited. Each web view
        // is detached from the layout before it is destroyed.
        for (int i = rootLayout.getChildCount() - 1; i >= 0; i--) {
            View child = rootLayout.getChildAt(i);
            if (child instanceof InfoFlowWebView) {
                rootLayout.removeView(child);
                ((InfoFlowWebView) child).destroy();
            }
        }
        super.onDestroyView();
    }
}
