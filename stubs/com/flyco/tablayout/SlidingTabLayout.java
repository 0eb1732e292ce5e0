// Stand-in for FlycoTabLayout's SlidingTabLayout: a row of tabs titled from a ViewPager's adapter; a tap turns
// the pager, turning the pager moves the mark, and each tab can show a red dot (showDot / hideMsg).
// Views are built in code.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The library's row extends HorizontalScrollView and can scroll. Here the tabs share the width
 * equally and never scroll, and the tl_ XML attributes are ignored.
 */
public class SlidingTabLayout extends LinearLayout {

    private final Paint indicator = new Paint();
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicator.setColor(CommonTabLayout.SELECTED_COLOR);
    }

    public void setViewPager(final ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int dotSize = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            tab.addView(title);
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF3B30);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
            dotParams.gravity = Gravity.TOP;
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The mark jumps only on onPageSelected, whereas the library's indicator follows the page
        // as it scrolls. Each setViewPager call adds one more listener, whereas the library
        // removes its own listener first.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void showDot(int position) {
        setDotVisibility(position, VISIBLE);
    }

    public void hideMsg(int position) {
        setDotVisibility(position, GONE);
    }

    private void setDotVisibility(int position, int visibility) {
        LinearLayout tab = (LinearLayout) getChildAt(position);
        if (tab != null) {
            tab.getChildAt(1).setVisibility(visibility);
        }
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            title.setTextColor(i == position ? CommonTabLayout.SELECTED_COLOR : CommonTabLayout.NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        CommonTabLayout.drawIndicator(this, getChildAt(currentTab), canvas, indicator);
    }
}
