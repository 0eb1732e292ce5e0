/*
 * Image button that toggles between a check and an uncheck drawable and reports each change to an
 * optional listener. The checked flag starts false, and this class sets no image at the start.
 * check and uncheck set the drawable, update the flag and then notify, whether they are called by
 * code or by a tap. expandTouchArea is a separate helper that widens another view's hit area
 * through its parent.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import com.soldanix.bussinesscloud.R;

public class MessageCheckOrUnCheckButton extends AppCompatImageView {

    private CheckChangeListener listener;
    private boolean checked;

    public MessageCheckOrUnCheckButton(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor, and it wires the tap that flips between check and
     * uncheck.
     */
    public MessageCheckOrUnCheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checked) {
                    uncheck();
                } else {
                    check();
                }
            }
        });
    }

    public MessageCheckOrUnCheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnChangeListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    public void check() {
        setImageResource(R.drawable.ic_check);
        checked = true;
        if (listener != null) {
            listener.onChecked();
        }
    }

    public void uncheck() {
        setImageResource(R.drawable.ic_uncheck);

        checked = false;
        if (listener != null) {
            listener.onUnchecked();
        }
    }

    //扩展View触摸区域
    public void expandTouchArea(final View bizView, final int expendSize) {
        // The rect is read in a post on the parent so that layout has run and getHitRect returns
        // real bounds. Each side grows by expendSize: a hit rect of 0,0,40,40 with expendSize 10
        // becomes -10,-10,50,50. A parent holds one TouchDelegate, so a later call replaces an
        // earlier one.
        final View parentView = (View) bizView.getParent();
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                bizView.getHitRect(bounds);
                bounds.top -= expendSize;
                bounds.bottom += expendSize;
                bounds.left -= expendSize;
                bounds.right += expendSize;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, bizView);
                parentView.setTouchDelegate(touchDelegate);
            }
        });
    }


    public interface CheckChangeListener {
        void onUnchecked();

        void onChecked();
    }


}
