/*
 * Vertical pair of views built in code: the content text and a blue toggle line below it.
 * setExpanded is the one place that changes the state, the line limit and the toggle label
 * together. setContent sets the state from the caller, while a tap flips it and then tells the
 * listener.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text shown in at most four lines until the user taps "全文"; "收起" folds it again.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;

    public interface OnExpandStateChangeListener {
        void onExpandStateChange(TextView textView, boolean isExpanded);
    }

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setTextColor(0xFF3072F6);
        addView(contentView);
        addView(toggleView);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state changes before the listener runs, so the listener gets the new value,
                // which is true after expanding.
                setExpanded(!expanded);
                if (listener != null) {
                    listener.onExpandStateChange(contentView, expanded);
                }
            }
        });
    }

    public void setContent(String text, boolean expanded) {
        contentView.setText(text);
        setExpanded(expanded);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Integer.MAX_VALUE lifts the limit; the toggle line stays visible even when the text is
        // short.
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? "收起" : "全文");
    }
}
