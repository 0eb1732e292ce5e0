/*
 * Image view drawn clipped to an oval through RoundedImageView; both constructors end in
 * setOval(true), so a square view gives a circle.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Round picture, used for avatars.
 */
public class CustomRoundView extends RoundedImageView {

    public CustomRoundView(Context context) {
        this(context, null);
    }

    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
