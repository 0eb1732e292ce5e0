package com.soldanix.bussinesscloud.internal;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Multi-line input inside a scrolling page: while its own text can scroll, a drag scrolls the
 * text, not the page.
 */
public class ScrollEditTextView extends AppCompatEditText {

    public ScrollEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        getParent().requestDisallowInterceptTouchEvent(canScroll && event.getAction() != MotionEvent.ACTION_UP);
        return super.onTouchEvent(event);
    }
}
