/*
 * Full-screen confirm popup on BaseTouchPopup with the pop_win_hint layout, normally used as one
 * shared instance from getInstance. The constructor looks up the title, content and two buttons
 * and decides whether cancel is shown. setTitle, setContent and setConfirmCallback return the
 * popup for chaining, and showCentered puts it in the middle of the window. Cancel only closes it,
 * confirm runs the callback and then closes it, and dismiss clears the shared field so the next
 * getInstance builds a new popup.
 */
package com.soldanix.bussinesscloud.internal.widget.popup.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.popup.BaseTouchPopup;
import com.soldanix.bussinesscloud.internal.widget.callback.EmptyCallback;

/**
 * Description:提示确定框
 */

public class HintPopup extends BaseTouchPopup implements View.OnClickListener{

    /**
     * Shared by all callers until it is dismissed: the first getInstance call fixes the context and
     * the button layout.
     */
    private static HintPopup instance;

    /**
     * Kept on the shared instance across getInstance calls, so set it again before each show if it
     * should change.
     */
    private EmptyCallback confirmCallback;

    private TextView titleView;
    private TextView contentTextView;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * Later calls return the existing popup and ignore both arguments, until it is dismissed.
     */
    public static HintPopup getInstance(Context context,boolean hasCancelButton){
        // The outer check skips locking once the popup exists; the inner check stops two threads
        // that both saw null from building two popups.
        if(instance==null){
            synchronized (HintPopup.class){
                if(instance==null){
                    instance=new HintPopup(context,hasCancelButton);
                }
            }
        }
        return instance;
    }

    /**
     * Public, so callers can also build popups outside the shared instance; dismissing any of them
     * still clears the shared field.
     */
    public HintPopup(Context context,boolean hasCancelButton){
        super(context);
        // Uses BaseTouchPopup's generic findViewById, so each result is cast to the field's type
        // without a written cast.
        titleView= findViewById(R.id.hint_title);
        contentTextView= findViewById(R.id.hint_content);
        cancelButton= findViewById(R.id.hint_cancel);
        confirmButton= findViewById(R.id.hint_confirm);

        if(hasCancelButton){
            cancelButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.shape_pop_hint_right);
        }
        else{
            cancelButton.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.shape_pop_hint);
        }

        // One listener serves both buttons and branches on the view id in onClick.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public HintPopup setTitle(@StringRes int title){
        titleView.setText(title);
        return this;
    }

    public HintPopup setContent(@StringRes int content){
        contentTextView.setText(content);
        return this;
    }

    public HintPopup setConfirmCallback(EmptyCallback callback){
        this.confirmCallback=callback;
        return this;
    }

    /**
     * Gravity.CENTER with zero offsets centres the popup in the window that holds the given view.
     */
    public void showCentered(View view){
        showAtLocation(view,Gravity.CENTER,0,0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hint_cancel:
                dismissPopup();
                break;
            // The callback runs before dismissPopup, so during it the shared field still points
            // here and a getInstance call inside it returns this same popup.
            case R.id.hint_confirm:
                if(confirmCallback!=null){
                    confirmCallback.onEmpty();
                }
                dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The next caller gets a new popup with its own context and callback, and this one no
        // longer keeps its activity alive.
        instance = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_win_hint;
    }
}
