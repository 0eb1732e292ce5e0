/*
 * Base class for drop-down popups whose subclasses supply a layout, a size in dp and an offset.
 * The constructor inflates the layout, binds ButterKnife views onto the subclass, sets size and
 * touch behaviour, shows the window under the anchor at once and then calls onPopupShown. Because
 * this all runs inside the superclass constructor, the subclass's own field initializers have not
 * run when these abstract methods are called. destroy dismisses and unbinds, and jumpTo starts an
 * activity and then destroys.
 */
package com.soldanix.bussinesscloud.internal.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.PackageUtils;

/**
 * Description:提供基础的弹框方法
 */

public abstract class BasePopup extends PopupWindow {

    protected Context context;
    protected View anchorView;

    protected View contentView;
    /**
     * Kept so that destroy can release the bindings made in init.
     */
    private Unbinder unbinder;      //用于Popup中ButterKnife的销毁

    public BasePopup(Context context,View anchorView){
        super();
        this.context=context;
        this.anchorView=anchorView;
        init();
    }

    private void init(){
        contentView=inflateContent();
        // Binding happens before showing, so bound views are ready when onPopupShown runs.
        unbinder= ButterKnife.bind(this,contentView);
        setContentView(contentView);
        setOutsideTouchable(true);
        // The subclass returns sizes in dp; they are converted to pixels here.
        setWidth(DensityUtils.dp2px(getPopupWidth()));
        setHeight(DensityUtils.dp2px(getPopupHeight()));
        setFocusable(true);
        // A background drawable is set so that touches outside the window can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int dis_x=DensityUtils.dp2px(getOffsetX());
        int dis_y=DensityUtils.dp2px(getOffsetY());

        // Both offsets are negated, so a positive getOffsetX moves the popup left and a positive
        // getOffsetY moves it up, e.g. getOffsetX 10 becomes an x offset of minus dp2px(10).
        showAsDropDown(anchorView,-dis_x,-dis_y);
        onPopupShown();
    }

    private View inflateContent(){
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(getLayoutId(),null);
    }

    /***
     * 导航到对应Activity，并且销毁此页面
     */
    public void jumpTo(Class<?> destinationClass){
        PackageUtils.startActivity(context,destinationClass);
        destroy();
    }

    /**
     * 销毁弹框
     */
    public void destroy(){
        dismiss();
        // Unbinding comes after dismiss, so the popup is no longer on screen when its bound views
        // are cleared.
        unbinder.unbind();
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * Popup窗口显示完毕
     */
    public abstract void onPopupShown();

    /**
     * 获取窗口宽度
     */
    public abstract int getPopupWidth();

    /**
     * 获取窗口高度
     */
    public abstract int getPopupHeight();

    /**
     * 获取窗口Y轴偏移
     */
    public abstract int getOffsetY();

    /**
     * 获取窗口X轴偏移
     */
    public abstract int getOffsetX();
}
