/*
 * Sizes a view to the screen width less a margin and sets its height from an aspect ratio, doing
 * the multiplication and division through ColorAlphaUtils string arithmetic.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 设置view的高根据宽固定的长宽比
     */
    public static void setAspectHeight(View view,float ratio){
        // The ratio is height over width, e.g. 0.5 on a full-width 1080-pixel screen gives a
        // height of about 540.
        setAspectHeightWithMargin(view,ratio,0);
    }

    public static void setAspectHeightWithMargin(View view, float ratio, int margin){
        int width = ScreenUtils.getScreenWidth()-margin;
        // The view must already have layout params; getLayoutParams returns null otherwise, and
        // the width assignment throws.
        ViewGroup.LayoutParams layoutParams =view.getLayoutParams();
        String height=null;
        try {
            height = ColorAlphaUtils.multiply(String.valueOf(width), String.valueOf(ratio),2);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Width is forced to the computed value too, overriding any match_parent or wrap_content
        // setting.
        layoutParams.width=width;
        layoutParams.height= ColorAlphaUtils.toInt(height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 根据宽固定宽高比
     */
    public static void setAspectRatioSize(View view,int widthR,int heightR){
        setAspectRatioSizeWithMargin(view,widthR,heightR,0);
    }

    /**
     * widthR and heightR are the ratio terms, e.g. 16 and 9; a 1040-pixel width then gives a
     * height of about 585.
     */
    public static void setAspectRatioSizeWithMargin(View view,int widthR,int heightR,int margin){
        // Height per unit of width; stays "0" if the divide throws.
        String r= "0";
        try {
            r = ColorAlphaUtils.divide(String.valueOf(heightR), String.valueOf(widthR),2);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int width = ScreenUtils.getScreenWidth() -margin;
        ViewGroup.LayoutParams layoutParams =view.getLayoutParams();
        String height=null;
        try {
            height = ColorAlphaUtils.multiply(String.valueOf(width), r,2);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // As in the ratio-only variant, both dimensions are replaced, so any earlier layout sizing
        // is lost.
        layoutParams.width=width;
        layoutParams.height= ColorAlphaUtils.toInt(height);
        view.setLayoutParams(layoutParams);
    }
}
