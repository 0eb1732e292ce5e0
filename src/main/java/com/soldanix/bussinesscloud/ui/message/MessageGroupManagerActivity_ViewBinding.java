/*
 * ButterKnife binding for MessageGroupManagerActivity that fills its dismissGroup field from the
 * source view and clears it on unbind.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;

public class MessageGroupManagerActivity_ViewBinding<T extends MessageGroupManagerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageGroupManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails at bind time if the layout lacks R.id.dismissGroup.
        target.dismissGroup = Utils.findRequiredView(source, R.id.dismissGroup, "field 'dismissGroup'");
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dismissGroup = null;

        this.target = null;
    }
}
