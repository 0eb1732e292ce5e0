// Stand-in for FlycoTabLayout's CommonTabLayout: a row of title tabs built from tab data, the current one
// coloured and underlined; a tap makes a tab current and tells the OnTabSelectListener. setCurrentTab only
// moves the mark. Views are built in code.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Tab taps work as in the library: a new tab becomes current and gets onTabSelect, and the current
 * one gets onTabReselect. The attrs go only to LinearLayout, so the tl_ XML attributes that set
 * colours, indicator and text in the library have no effect here, and tab icons are not shown.
 */
public class CommonTabLayout extends LinearLayout {

    static final int SELECTED_COLOR = 0xFF3072F6;
    static final int NORMAL_COLOR = 0xFF666666;

    private final Paint indicator = new Paint();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicator.setColor(SELECTED_COLOR);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(currentTab < tabs.size() ? currentTab : 0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawIndicator(this, getChildAt(currentTab), canvas, indicator);
    }

    /** A 2dp bar under the current tab. */
    static void drawIndicator(View parent, View tab, Canvas canvas, Paint paint) {
        if (tab != null) {
            float height = 2 * parent.getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), parent.getHeight() - height, tab.getRight(), parent.getHeight(), paint);
        }
    }
}
