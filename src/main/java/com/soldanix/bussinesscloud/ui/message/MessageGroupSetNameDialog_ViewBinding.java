/*
 * ButterKnife binding for MessageGroupSetNameDialog. The constructor looks up each required view
 * and casts it to its field type. For space, close and submit it also installs a debouncing click
 * listener that forwards to the dialog's onClick, and it keeps those three views so unbind can
 * remove the listeners. unbind nulls every field and can run only once.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;

public class MessageGroupSetNameDialog_ViewBinding<T extends MessageGroupSetNameDialog> implements Unbinder {
    protected T target;

    private View spaceView;
    private View closeView;
    private View submitView;

    @UiThread
    public MessageGroupSetNameDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent, and castView fails if the view is not the
        // declared type, so a mismatched layout shows up at bind time.
        View spaceFound = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onClick'");
        target.space = Utils.castView(spaceFound, R.id.space, "field 'space'", Space.class);
        spaceView = spaceFound;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding them.
        spaceFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields with no click handler are only looked up and cast.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.rlEditContent = Utils.findRequiredViewAsType(source, R.id.rl_edit_content, "field 'rlEditContent'", RelativeLayout.class);
        View closeFound = Utils.findRequiredView(
                source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(closeFound, R.id.close, "field 'close'", ImageView.class);
        closeView = closeFound;
        closeFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        View submitFound = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(submitFound, R.id.submit, "field 'submit'", Button.class);
        submitView = submitFound;
        submitFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.space = null;
        target.edit = null;
        target.number = null;
        target.rlEditContent = null;
        target.close = null;
        target.viewLine = null;
        target.submit = null;

        // Listeners are removed from the kept views so that they no longer hold the dialog through
        // the captured target.
        spaceView.setOnClickListener(null);
        spaceView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
