/*
 * Binds NewcomerWebActivity's six view fields to views found by id under a given root view, and
 * clears them again. Every lookup is required, so the activity's layout must contain each id with
 * the matching view type, or the constructor throws and names the field. unbind nulls all six
 * fields and the target, and a second call throws IllegalStateException because the target is
 * already null.
 */
package com.soldanix.bussinesscloud.ui.newcomer;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ScrollWebView;

public class NewcomerWebActivity_ViewBinding<T extends NewcomerWebActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewcomerWebActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fields are bound in a different order from their declaration. Each lookup is
        // independent, so the order has no effect.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollWebView.class);
        target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.icBack = null;
        target.rlBack = null;
        target.flBack = null;
        target.tvTitle = null;
        target.flTitle = null;

        this.target = null;
    }
}
