/*
 * Opens a help page, taken from the new_help_url string resource, in a full-screen web view with a
 * back button and a header laid over it. onCreate calls setupWebView before loading the page.
 * setupWebView pads the back and title frames below the status bar, sets the web view's options
 * and attaches a scroll callback. As the page scrolls, that callback switches the header between a
 * hidden state at the very top, with white icons, and a visible state with dark icons that fades
 * in over the first 50 dp and stays opaque beyond that.
 */
package com.soldanix.bussinesscloud.ui.newcomer;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebViewClient;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.ColorAlphaUtils;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ScrollWebView;

//使用X5WebView
public class NewcomerWebActivity extends BaseMvpActivity  {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.webView)
    ScrollWebView webView;

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter: the page needs nothing beyond its URL.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcomer_web_activity);
        ButterKnife.bind(this);


        // Tapping the back area closes the activity.
        rlBack.setOnClickListener(v -> finish());
        setupWebView();
        loadHelpUrl();
    }

    private void loadHelpUrl() {
        webView.loadUrl(getString(R.string.new_help_url));
    }

    private void setupWebView() {
        // From KitKat on, the back and title frames get top padding equal to the status bar
        // height, so their content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
            flBack.setPadding(0, statusBarHeight, 0, 0);
            flTitle.setPadding(0, statusBarHeight, 0, 0);
        }
        // Text zoom is fixed at 100 percent, so page text ignores the system font scale.
        // JavaScript and DOM storage are enabled for the page's scripts.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // A plain client keeps link navigation inside this web view instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Media may start playing without a user tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.getSettings().setCacheMode(2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static switch applies to every web view in the app process, not only this one.
            ScrollWebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }

        webView.setOnScrollChangedCallback(new ScrollWebView.OnScrollChangedCallback() {
            // Converted to pixels once, when the callback is created. Offsets at or below it fade
            // the header; larger offsets show it fully.
            int scrollThreshold = DensityUtils.dp2px(50.0F);
            @Override
            public void onScroll(int dx, int dy) {

            }

            @Override
            public void onScrollChanged(int top) {
                // At offset 0 the header is gone, and the status bar icons and the back arrow are
                // white.
                if (top == 0) {
                    flTitle.setVisibility(View.GONE);
                    StatusBarUtils.setWhiteIconStyle(NewcomerWebActivity.this);
                    icBack.setImageResource(R.drawable.ic_back_white);
                } else {
                    if (top <= scrollThreshold) {
                        icBack.setImageResource(R.drawable.ic_back);
                        flTitle.setVisibility(View.VISIBLE);
                        StatusBarUtils.setDarkIconStyle(NewcomerWebActivity.this);
                        // fade the title bar in proportionally to the scroll offset
                        float alpha;
                        try {
                            alpha = ColorAlphaUtils.toFloat(ColorAlphaUtils.divide(String.valueOf(top), String.valueOf(scrollThreshold), 1));
                        } catch (IllegalAccessException e) {
                            // If the value cannot be computed, alpha 0 leaves the header laid out
                            // but fully transparent.
                            alpha = 0;
                            e.printStackTrace();
                        }
                        flTitle.setAlpha(alpha);
                    } else {
                        // Past the threshold the bar shows fully opaque, also when one scroll
                        // jumps there from the top.
                        icBack.setImageResource(R.drawable.ic_back);
                        flTitle.setVisibility(View.VISIBLE);
                        StatusBarUtils.setDarkIconStyle(NewcomerWebActivity.this);
                        flTitle.setAlpha(1);
                    }
                }
            }
        });
    }
}
