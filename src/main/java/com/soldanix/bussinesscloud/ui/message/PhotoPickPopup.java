package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;

import razerdp.a.c;

public class PhotoPickPopup extends c {

    public PhotoPickPopup(Context context, View.OnClickListener listener) {
        super(context);
        k(Gravity.BOTTOM);
        // All three buttons share one listener, which must tell them apart by view id.
        f(R.id.cancel).setOnClickListener(listener);
        f(R.id.btn_choose_from_album).setOnClickListener(listener);
        f(R.id.btn_take_photo).setOnClickListener(listener);
    }

    @Override
    public View a() {
        View contextView = e(R.layout.view_delete_history);
        int navBarHeight = ScreenUtils.getNavBarHeight(s());
        // Bottom padding equal to the navigation bar height keeps fl_content clear of the bar.
        // With no bar the height is 0 and the layout is left unchanged.
        if (navBarHeight > 0) {
            FrameLayout flDelete = (FrameLayout) contextView.findViewById(R.id.fl_content);
            flDelete.setPadding(0, 0, 0, navBarHeight);
        }
        return contextView;
    }

    @Override
    protected Animation b() {
        return a(1f, 0.f, 100);
    }

    @Override
    protected Animation c() {
        return a(0.f, 1f, 100);
    }
}
