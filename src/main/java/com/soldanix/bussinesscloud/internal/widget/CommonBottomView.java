/*
 * Horizontal bar that builds two text buttons in code, each taking half the width. The left one is
 * white with blue text and the right one is blue with white text. Callers set the text and clicks
 * through the two getters.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of two equal buttons side by side.
 */
public class CommonBottomView extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public CommonBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftView = addButton(context, Color.WHITE, 0xFF3072F6);
        rightView = addButton(context, 0xFF3072F6, Color.WHITE);
    }

    private TextView addButton(Context context, int background, int textColor) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        view.setTextSize(16);
        // Width 0 with weight 1 makes both buttons split the bar equally, whatever the length of
        // their text.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
