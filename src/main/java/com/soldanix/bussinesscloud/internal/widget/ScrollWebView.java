/*
 * WebView subclass that passes each scroll change to one optional callback, first as the step
 * since the last change and then as the new top offset.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView that reports its scrolling, so a screen can fade its title bar in with the page.
 */
public class ScrollWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);

        void onScrollChanged(int top);
    }

    private OnScrollChangedCallback onScrollChangedCallback;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            // A scroll from top 100 to top 160 calls onScroll(0, 60) and then
            // onScrollChanged(160); a later setter replaces the callback.
            onScrollChangedCallback.onScroll(l - oldl, t - oldt);
            onScrollChangedCallback.onScrollChanged(t);
        }
    }
}
