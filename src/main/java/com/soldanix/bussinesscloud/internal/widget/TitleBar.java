/*
 * Inflates layout_title_bar into itself and looks up the left button, the title and the bottom
 * line. The click handler is wired once in the constructor and forwards to whatever listener is
 * set at the time, so setting or clearing the listener later needs no rewiring.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;

/**
 * Title bar of a screen: a centred title, a left (back) button hidden until asked for, and a
 * bottom line.
 */
public class TitleBar extends RelativeLayout {

    public interface OnLeftClickListener {
        void onClick();
    }

    private final ImageView leftButton;
    private final TextView titleView;
    private final View bottomLine;
    private OnLeftClickListener onLeftClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root and attach set to true puts the layout's views inside this
        // bar, which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        leftButton = findViewById(R.id.iv_title_left);
        titleView = findViewById(R.id.tv_title_text);
        bottomLine = findViewById(R.id.v_title_line);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the left button do nothing.
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick();
                }
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Shows the left button with the default back icon.
     */
    public void showLeftButton() {
        setLeftIcon(R.drawable.base_title_back);
    }

    public void setLeftIcon(int iconRes) {
        leftButton.setImageResource(iconRes);
        // Setting any icon here also makes the button visible; no method here hides it again.
        leftButton.setVisibility(VISIBLE);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        onLeftClickListener = listener;
    }
}
