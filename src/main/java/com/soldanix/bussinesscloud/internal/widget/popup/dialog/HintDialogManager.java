/*
 * Shows one hint dialog at a time from the pop_win_hint layout, with a title, content, a confirm
 * button and sometimes a cancel button. Each show method first dismisses a dialog that is still
 * showing, builds a new Dialog, fills texts and button backgrounds, shows it and then wires the
 * buttons. In most variants a button closes the dialog and then calls the callback stored through
 * setConfirmCallback or setCancelCallback. The callbacks stay set across dialogs, so one
 * registered for an earlier hint also fires for later ones until it is replaced. Any exception
 * while building or showing is caught and dropped, so the caller never learns that a hint failed.
 */
package com.soldanix.bussinesscloud.internal.widget.popup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.PackageUtils;
import com.soldanix.bussinesscloud.internal.widget.callback.EmptyCallback;
import com.soldanix.bussinesscloud.internal.widget.callback.SimpleCallback;

/**
 * Description:弹框提示管理器
 */

public class HintDialogManager {

    /**
     * Used for every dialog this manager builds, so it must be a context that can show a Dialog
     * window, such as an Activity.
     */
    private Context context;
    /**
     * Called through onEmpty when the confirm button is pressed, in the variants that wire it.
     */
    private EmptyCallback confirmCallback;
    /**
     * Called through onDone when the cancel button is pressed, in the variants that wire it.
     */
    private SimpleCallback cancelCallback;

    /**
     * Null before the first hint and after dismissHint; a dialog closed with the back key stays
     * referenced, but its isShowing returns false.
     */
    private Dialog dialog;

    public HintDialogManager(Context context) {
        this.context=context;
    }

    /**
     * 是否已显示
     */
    public boolean isShowing(){
        // Reflects only the latest dialog, e.g. false after it was closed with the back key or
        // failed before show.
        if(dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }

    /**
     * 带一个可选取消按钮的HintDialog
     */
    public void showHint(boolean showCancel,String title,String content){
        // A showing dialog that is replaced is dismissed without running any callback.
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        // Everything from building to wiring the buttons sits in this try, so a failure anywhere
        // is silently ignored.
        try{
            dialog=new Dialog(context,R.style.progress_dialog);
            dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            Button button_cancel = (Button) dialog.findViewById(R.id.hint_cancel);
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);

            // With cancel visible the confirm button gets the shape_pop_hint_right background;
            // alone it gets shape_pop_hint.
            if(showCancel){
                button_cancel.setVisibility(View.VISIBLE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint_right);
            }else {
                button_cancel.setVisibility(View.GONE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint);
            }
            tView_title.setText(title);
            tView_content.setText(content);
            // The back key closes the dialog without running either callback.
            dialog.setCancelable(true);
            dialog.show();
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, so a hint that the callback shows stays open.
                    dismissHint();
                    if(cancelCallback != null){
                        cancelCallback.onDone();
                    }
                }
            });

            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(confirmCallback != null){
                        confirmCallback.onEmpty();
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Same flow as showHint, but the title and content are string resource ids.
     */
    public void showHintRes(boolean showCancel,@StringRes int title,@StringRes int content){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        try{
            dialog=new Dialog(context,R.style.progress_dialog);
            dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            Button button_cancel = (Button) dialog.findViewById(R.id.hint_cancel);
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);

            if(showCancel){
                button_cancel.setVisibility(View.VISIBLE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint_right);
            }else {
                button_cancel.setVisibility(View.GONE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint);
            }
            // setText(int) resolves a string resource; an unknown id throws
            // Resources.NotFoundException, which the empty catch swallows before the dialog is
            // shown.
            tView_title.setText(title);
            tView_content.setText(content);
            dialog.setCancelable(true);
            dialog.show();
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(cancelCallback != null){
                        cancelCallback.onDone();
                    }
                }
            });

            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(confirmCallback != null){
                        confirmCallback.onEmpty();
                    }
                }
            });
        }catch (Exception e){
        }
    }


    /**
     * Both buttons are always shown and relabelled from string ids: left is the cancel button and
     * fires the cancel callback, right is the confirm button and fires the confirm callback.
     */
    public void showHintWithButtons(@StringRes int title,@StringRes int content,@StringRes int left,@StringRes int right){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        try{
            dialog=new Dialog(context,R.style.progress_dialog);
            dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            Button button_cancel = (Button) dialog.findViewById(R.id.hint_cancel);
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);

                button_cancel.setVisibility(View.VISIBLE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint_right);

                button_cancel.setText(left);
                button_hint.setText(right);

            tView_title.setText(title);
            tView_content.setText(content);
            dialog.setCancelable(true);
            dialog.show();
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(cancelCallback != null){
                        cancelCallback.onDone();
                    }
                }
            });

            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(confirmCallback != null){
                        confirmCallback.onEmpty();
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * 只带一个确认按钮的HintDialog
     */
    public void showHintOk(@StringRes int title,@StringRes int content){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        try{
            dialog=new Dialog(context,R.style.progress_dialog);
            dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            // Only the confirm button is looked up, so the cancel button keeps whatever visibility
            // the layout gives it.
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);

            tView_title.setText(title);
            tView_content.setText(content);

            // Relabelled as the i_see string; its click only closes the dialog and never calls
            // confirmCallback.
            button_hint.setBackgroundResource(R.drawable.shape_pop_win_bottom);
            button_hint.setText(R.string.i_see);

            dialog.setCancelable(true);
            dialog.show();
            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissHint();
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * 未加入企业时的提示
     */
    public void showNoBusinessHint(){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        try{
            dialog=new Dialog(context,R.style.progress_dialog);
            dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            Button button_cancel = (Button) dialog.findViewById(R.id.hint_cancel);
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);


                // Both buttons are shown, but neither click runs a callback; each one only closes
                // the dialog.
                button_cancel.setVisibility(View.VISIBLE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint_right);

            tView_title.setText(R.string.user_login_no_business);
            tView_content.setText(R.string.user_login_join_business);
            button_cancel.setText(R.string.i_see);
            button_hint.setText(R.string.join_business);
            dialog.setCancelable(true);
            dialog.show();
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissHint();
                }
            });

            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissHint();
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * When showContent is false, the content view is hidden and the content string is ignored.
     */
    public void showHintWithOptionalContent(boolean showCancel,boolean showContent,@StringRes int title,String content){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        try{
           dialog=new Dialog(context,R.style.progress_dialog);
           dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            Button button_cancel = (Button) dialog.findViewById(R.id.hint_cancel);
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);

            if(showCancel){
                button_cancel.setVisibility(View.VISIBLE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint_right);
            }else {
                button_cancel.setVisibility(View.GONE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint);
            }

            tView_title.setText(title);

            if(showContent){
                PackageUtils.showView(tView_content);
                tView_content.setText(content);
            }else {
                PackageUtils.hideView(tView_content);
            }

           dialog.setCancelable(true);
           dialog.show();
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(cancelCallback != null){
                        cancelCallback.onDone();
                    }
                }
            });

            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(confirmCallback != null){
                        confirmCallback.onEmpty();
                    }
                }
            });
        }catch (Exception e){
        }
    }

    public void showHintWithConfirmText(boolean showCancel,boolean showContent,String title,String content,String rightText){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        try{
            dialog=new Dialog(context,R.style.progress_dialog);
            dialog.setContentView(R.layout.pop_win_hint);

            TextView tView_title = (TextView) dialog.findViewById(R.id.hint_title);
            TextView tView_content = (TextView) dialog.findViewById(R.id.hint_content);
            Button button_cancel = (Button) dialog.findViewById(R.id.hint_cancel);
            Button button_hint = (Button) dialog.findViewById(R.id.hint_confirm);

            if(showCancel){
                button_cancel.setVisibility(View.VISIBLE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint_right);
            }else {
                button_cancel.setVisibility(View.GONE);
                button_hint.setBackgroundResource(R.drawable.shape_pop_hint);
            }
            // TextUtils.isEmpty is true for null or empty text, and then the confirm button keeps
            // the label from the layout.
            if(!TextUtils.isEmpty(rightText)){
                button_hint.setText(rightText);
            }

            tView_title.setText(title);

            if(showContent){
                PackageUtils.showView(tView_content);
                tView_content.setText(content);
            }else {
                PackageUtils.hideView(tView_content);
            }

            dialog.setCancelable(true);
            dialog.show();
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(cancelCallback != null){
                        cancelCallback.onDone();
                    }
                }
            });

            button_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissHint();
                    if(confirmCallback != null){
                        confirmCallback.onEmpty();
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Shared by every button. The reference is cleared only when the dialog is still showing, so
     * one already closed with the back key stays until the next show call replaces it.
     */
    private void dismissHint(){
        if( dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Stays in effect for every later dialog until replaced; passing null turns confirm callbacks
     * off.
     */
    public void setConfirmCallback(EmptyCallback callback) {
        this.confirmCallback = callback;
    }


    /**
     * Stays in effect for every later dialog until replaced; passing null turns cancel callbacks
     * off.
     */
    public void  setCancelCallback(SimpleCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
