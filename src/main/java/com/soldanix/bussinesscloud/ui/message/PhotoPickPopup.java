package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;

import razerdp.basepopup.BasePopupWindow;

public class PhotoPickPopup extends BasePopupWindow {

    public PhotoPickPopup(Context context, View.OnClickListener listener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // All three buttons share one listener, which must tell them apart by view id.
        findViewById(R.id.cancel).setOnClickListener(listener);
        findViewById(R.id.btn_choose_from_album).setOnClickListener(listener);
        findViewById(R.id.btn_take_photo).setOnClickListener(listener);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.view_delete_history);
        int navBarHeight = ScreenUtils.getNavBarHeight(getContext());
        // Bottom padding equal to the navigation bar height keeps fl_content clear of the bar.
        // With no bar the height is 0 and the layout is left unchanged.
        if (navBarHeight > 0) {
            FrameLayout flContent = contentView.findViewById(R.id.fl_content);
            flContent.setPadding(0, 0, 0, navBarHeight);
        }
        return contentView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0.f, 100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.f, 1f, 100);
    }
}
