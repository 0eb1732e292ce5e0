/*
 * A centered popup from the XPopup library whose body is the loading layout. onCreate adds nothing
 * to the base behavior.
 */
package com.soldanix.bussinesscloud.internal.widget.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.soldanix.bussinesscloud.R;

public class LoadingPop extends CenterPopupView {
    public LoadingPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected int getImplLayoutId() {
        // The base popup inflates this layout as its content.
        return R.layout.layout_loading_view;
    }
}
