/*
 * Tip popup that measures its content once and places itself above or below an anchor using screen
 * coordinates. The constructor runs initView and then measureContent, which makes the window
 * match-parent and stores the content's measured width and height. showAbove and showBelow use
 * that stored size to work out the top-left corner. setData stores the texts and shows or hides
 * the title, subtitle and footer views from the given sizes and flag.
 */
package com.soldanix.bussinesscloud.internal.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TipPopup extends PopupWindow {

    private Context context;

    /** 内容View,测量其尺寸用于计算显示位置 */
    private View contentView;

    /** contentView测量出的宽高 */
    private int popupWidth,popupHeight;

    /** 提示框的主标题 */
    private TextView primaryView;
    private String titleText;

    /** 大于0时显示主标题 */
    private int primaryValue;

    /** 提示框的副标题 */
    private TextView secondaryView;
    private String subtitleText;

    /** 大于0时显示副标题 */
    private int secondaryValue;

    /** popup的底部说明,是否显示由hideFooter决定 */
    private View footerView;
    private String footerText;

    public TipPopup(Context context) {
        super(context);
        this.initView(context);
        this.measureContent();
    }

    private void measureContent(){
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        //获取contentView的尺寸
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's natural size with no
        // parent limit.
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
    }

    private void initView(final Context context){

    }

    private void initListeners(){

    }

    private void initData(){

    }

    public void setData(String title,String subtitle,String footer,int primarySize,int secondarySize,boolean hideFooter){
        this.titleText = title;
        this.subtitleText = subtitle;
        this.footerText = footer;

        this.primaryValue = primarySize;
        this.secondaryValue = secondarySize;

        // Zero or less hides the title, e.g. 0 gives GONE, so it takes no space.
        if(primarySize > 0){
            primaryView.setVisibility(View.VISIBLE);
        } else {
            primaryView.setVisibility(View.GONE);
        }

        if(secondarySize > 0){
            secondaryView.setVisibility(View.VISIBLE);
        } else {
            secondaryView.setVisibility(View.GONE);
        }

        // A false hideFooter leaves the footer's visibility as it was; it does not make it visible
        // again.
        if(hideFooter){
            footerView.setVisibility(View.GONE);
        }
    }

    public void showAbove(View anchor){
        //获取anchor在屏幕上的坐标
        int[] location = new int[2];
        // e.g. anchor at (300, 800) with a measured 200 by 100 popup gives a top-left of (200,
        // 700) in showAbove.
        anchor.getLocationOnScreen(location);
        // 显示在anchor上方,水平居中于anchor的左边缘
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - popupWidth/2, location[1]-popupHeight);
    }

    public void showBelow(View anchor){
        //获取anchor在屏幕上的坐标
        int[] location = new int[2];
        // e.g. anchor at (300, 800) sized 120 by 40 with a 200 by 100 popup: x = 300 + 60 - 100 =
        // 260 and y = 800 + 40 = 840.
        anchor.getLocationOnScreen(location);
        // 显示在anchor下方,水平居中于anchor
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth()/2 - popupWidth/2, location[1]+anchor.getHeight());
    }

}
