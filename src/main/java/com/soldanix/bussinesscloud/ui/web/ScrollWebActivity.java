/*
 * Opens a URL full screen in a ScrollWebView, with JavaScript and DOM storage on, and shows the
 * title bar only while the page is scrolled away from the top. The start method puts the title and
 * url into the intent, and onCreate reads them back under the same keys. The back area closes the
 * screen.
 */
package com.soldanix.bussinesscloud.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ScrollWebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页：全屏的ScrollWebView，页面滚动后显示标题栏（布局同新手帮助页）
 */
public class ScrollWebActivity extends BaseMvpActivity {

    /**
     * The extra keys "title" and "url" must match the ones onCreate reads; neither key is checked
     * for null.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ScrollWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the same layout as the newcomer help page, so the ids fl_title, tv_title,
        // rl_back and webView must exist in it.
        setContentView(R.layout.activity_newcomer_web_activity);
        final View flTitle = findViewById(R.id.fl_title);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        ScrollWebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnScrollChangedCallback(new ScrollWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
            }

            @Override
            public void onScrollChanged(int top) {
                // Top offset 0 hides the bar; any positive offset, for example 1, shows it again.
                flTitle.setVisibility(top == 0 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
