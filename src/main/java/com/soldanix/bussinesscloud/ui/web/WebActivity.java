/*
 * Opens a URL in an X5 WebView under a TitleBar, with JavaScript and DOM storage on, and lets the
 * user share the page. start puts the title and url into the intent, and onCreate reads them both
 * for the page and for the share. The share goes through ShareDialogFragment in the activity's
 * fragment manager.
 */
package com.soldanix.bussinesscloud.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseShareActivity;
import com.soldanix.bussinesscloud.internal.widget.dialog.ShareDialogFragment;
import com.soldanix.bussinesscloud.wxapi.ShareMessage;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页：标题栏下的X5 WebView打开一个地址，标题栏右侧可分享该页
 */
public class WebActivity extends BaseShareActivity {

    /**
     * The keys "title" and "url" are read back in onCreate, both for loading and for sharing.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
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
        setContentView(R.layout.activity_web);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(getIntent().getStringExtra("title"));
        titleBar.showLeftButton();
        // The left button closes the screen.
        titleBar.setOnLeftClickListener(this::finish);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        // The share sends the title, an empty description and the page url with no image url, so
        // path stays null, imageRes 0 and thumb null.
        findViewById(R.id.tv_share).setOnClickListener(v -> ShareDialogFragment.newInstance(new ShareMessage(
                getIntent().getStringExtra("title"), "", getIntent().getStringExtra("url"), null))
                .show(getSupportFragmentManager(), "share"));
    }
}
