/*
 * Finds the nearest AppBarLayout ancestor when attached, subscribes to its offset changes and
 * unsubscribes from it on detach. Each offset becomes either an expand call or a collapse call
 * that carries an alpha. A screen hears nothing until it sets its listener.
 */
package com.soldanix.bussinesscloud.internal.widget.collapsingavatartoolbar;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

/**
 * Header inside an AppBarLayout that tells its screen when the bar starts to collapse (with an
 * alpha from 0 to 255 that grows as it collapses) and when it is fully open again.
 */
public class CollapsingAvatarToolbar extends LinearLayout implements AppBarLayout.OnOffsetChangedListener {

    public interface CollapsingStatusListener {
        void onCollapse(int alpha);

        void onExpand();
    }

    private CollapsingStatusListener collapsingStatusListener;

    public CollapsingAvatarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollapsingStatusListener(CollapsingStatusListener listener) {
        collapsingStatusListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppBarLayout appBarLayout = findAppBarLayout();
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        AppBarLayout appBarLayout = findAppBarLayout();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (collapsingStatusListener == null) {
            return;
        }
        int range = appBarLayout.getTotalScrollRange();
        // A range of zero means the bar cannot scroll, so it counts as open; this check also keeps
        // the division below from dividing by zero.
        if (verticalOffset == 0 || range == 0) {
            collapsingStatusListener.onExpand();
        } else {
            // With a range of 400 and an offset of -100 the alpha is 255 * 100 / 400 = 63; at -400
            // it reaches 255, and min keeps it from going higher.
            collapsingStatusListener.onCollapse(Math.min(255, 255 * Math.abs(verticalOffset) / range));
        }
    }

    private AppBarLayout findAppBarLayout() {
        ViewParent parent = getParent();
        // Climbs the parents until it reaches an AppBarLayout or the root; a null result means
        // there is no app bar, and then no listener is added.
        while (parent != null && !(parent instanceof AppBarLayout)) {
            parent = parent.getParent();
        }
        return (AppBarLayout) parent;
    }
}
