/*
 * Binds the search activity's eight view fields from a root view. It also attaches a TextWatcher
 * to the search field that forwards each change to the activity's onTextChanged. The field and the
 * watcher are kept so unbind can remove that same watcher after nulling the fields. Calling unbind
 * a second time throws.
 */
package com.soldanix.bussinesscloud.ui.contact.search_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

public class SearchContactActivity_ViewBinding<T extends SearchContactActivity> implements Unbinder {
    protected T target;

    /**
     * Kept together with textWatcher so unbind removes exactly the listener added in the
     * constructor.
     */
    private View searchEditView;
    private TextWatcher textWatcher;

    /**
     * target is final because the anonymous watcher below captures it.
     */
    @UiThread
    public SearchContactActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.commonSearchIv = Utils.findRequiredViewAsType(source, R.id.common_search_iv, "field 'commonSearchIv'", ImageView.class);
        // Looked up as a plain View first so the same view can be cast to EditText and given the
        // watcher; the message names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.common_search_et, "field 'commonSearchEt' and method 'onTextChanged'");
        target.commonSearchEt = Utils.castView(view, R.id.common_search_et, "field 'commonSearchEt'", EditText.class);
        searchEditView = view;
        // Only onTextChanged forwards anything; the before and after hooks are left empty.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the same four arguments on to the activity on every edit.
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        // Each lookup below fails on a missing or mistyped view, with the quoted field name in the
        // message.
        target.registerAccountDelete = Utils.findRequiredViewAsType(source, R.id.register_account_delete, "field 'registerAccountDelete'", ImageButton.class);
        target.commonSearchTv = Utils.findRequiredViewAsType(source, R.id.common_search_tv, "field 'commonSearchTv'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field set in the constructor so the activity holds no stale views.
        target.commonSearchIv = null;
        target.commonSearchEt = null;
        target.registerAccountDelete = null;
        target.commonSearchTv = null;
        target.rvList = null;
        target.errorPage = null;
        target.flTitle = null;
        target.smartRefreshLayout = null;

        ((TextView) searchEditView).removeTextChangedListener(textWatcher);
        // Cleared after removal so the binding keeps no reference to the view or the watcher.
        textWatcher = null;
        searchEditView = null;

        // Dropping the target makes any later unbind hit the guard above.
        this.target = null;
    }
}
