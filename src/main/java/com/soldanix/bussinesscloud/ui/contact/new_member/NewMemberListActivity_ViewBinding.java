/*
 * Binds the new-member activity's title bar and list fields from a root view, and unbind clears
 * them again.
 */
package com.soldanix.bussinesscloud.ui.contact.new_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class NewMemberListActivity_ViewBinding<T extends NewMemberListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewMemberListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and its
        // message uses the quoted field name.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rvNewMemberList = Utils.findRequiredViewAsType(source, R.id.rv_new_member_list, "field 'rvNewMemberList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.rvNewMemberList = null;

        // Dropping the target makes a later unbind hit the guard above.
        this.target = null;
    }
}
