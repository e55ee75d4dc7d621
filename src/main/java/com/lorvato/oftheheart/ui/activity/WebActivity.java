/*
 * Loads the "url" extra in a WebView and keeps the title bar on the page's own title. setUpWebView
 * holds the WebView settings and is package-private, and Web2Activity calls it too. initView
 * applies those settings before initData loads the page.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;

/**
 * Shows one web page (user agreement, privacy policy, Q&A rules); the title bar follows the page title.
 */
public final class WebActivity extends MyActivity {

    @BindView(R.id.web_title)
    TitleBar webTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Opens url; the same "url" extra QuestionsFragment puts.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // The key must match the one initData reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 网页设置：JavaScript、DOM 存储、自适应宽度，链接在当前 WebView 中打开
     */
    static void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initView() {
        setUpWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs each time a page reports its title, so navigating inside the WebView
                // updates the bar.
                webTitle.setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra loads the string "null".
        webView.loadUrl("" + getIntent().getStringExtra("url"));
    }
}
