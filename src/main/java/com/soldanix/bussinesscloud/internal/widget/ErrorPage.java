package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;

/**
 * Full-area page shown instead of a list or screen that failed to load or has nothing to show:
 * a mark, a title, a message and, when a retry listener is given, a button.
 */
public class ErrorPage extends LinearLayout {

    public static final int TYPE_ERROR = 1;
    public static final int TYPE_EMPTY = 2;

    public interface OnRetryListener {
        /**
         * @param type TYPE_ERROR or TYPE_EMPTY, the kind of page the button was on
         */
        void onRetry(int type);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button retryButton;

    public ErrorPage(Context context) {
        this(context, null);
    }

    public ErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_error_page, this, true);
        titleView = findViewById(R.id.tv_error_title);
        messageView = findViewById(R.id.tv_error_message);
        retryButton = findViewById(R.id.btn_error_retry);
    }

    /**
     * Shows the page; an empty title or message hides its line, a null listener hides the button.
     */
    public void show(final int type, String title, String message, String buttonText, final OnRetryListener listener) {
        setText(titleView, title);
        setText(messageView, message);
        if (listener == null) {
            retryButton.setVisibility(GONE);
        } else {
            retryButton.setText(buttonText);
            retryButton.setVisibility(VISIBLE);
            retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRetry(type);
                }
            });
        }
        setVisibility(VISIBLE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
