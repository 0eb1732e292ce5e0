/*
 * Binds SettingActivity's widgets and click handlers. The constructor looks up each required view,
 * stores it into the activity's fields, and gives the four buttons debounced listeners that
 * forward to onClick. unbind reverses this and may run only once.
 */
package com.soldanix.bussinesscloud.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * The button views are kept so unbind can remove their listeners.
     */
    private View viewLogout;

    private View viewAboutUs;

    private View viewClearCache;

    private View viewCheckUpdate;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is missing or has the wrong type, so a layout without these ids fails
        // at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
        target.notifySwitch = Utils.findRequiredViewAsType(source, R.id.msg_notify, "field 'notifySwitch'", SwitchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        viewLogout = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a quick double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_update, "method 'onClick'");
        viewCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.cache = null;
        target.notifySwitch = null;

        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;

        // Clearing target marks the bindings as released.
        this.target = null;
    }
}
