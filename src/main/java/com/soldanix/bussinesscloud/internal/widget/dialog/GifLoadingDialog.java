/*
 * Tracks the most recently shown loading dialog in a static soft reference, and shows a
 * GifLoadingView as its content. show() first force-dismisses any tracked dialog, then builds a
 * themed dialog, records it and shows it. dismiss(context) closes the tracked dialog only when its
 * unwrapped context is that same object. On a non-cancelable dialog a back press cancels it and
 * passes the press on to the hosting BaseActivity. The static reference is dropped when the
 * garbage collector reclaims it, when the host activity is gone, or through the wrapper installed
 * by setOnDismissListener.
 */
package com.soldanix.bussinesscloud.internal.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseActivity;
import com.soldanix.bussinesscloud.internal.widget.GifLoadingView;

import java.lang.ref.SoftReference;

public class GifLoadingDialog extends AlertDialog {

    /**
     * Read and reset by every static helper. It may be null, or its referent may already be
     * reclaimed, so each reader checks both.
     */
    private static SoftReference<GifLoadingDialog> instanceRef;

    /**
     * Mirrors the flag given to setCancelable, so onBackPressed can branch on it. The default is
     * true.
     */
    protected boolean cancelable = true;

    protected GifLoadingDialog(Context context) {
        super(context);
    }

    protected GifLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GifLoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GifLoadingView contentView = new GifLoadingView(getContext());
        setContentView(contentView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 显示一个加载对话框
     */
    public static GifLoadingDialog show(Context context) {
        // Defaults to a non-cancelable dialog with no cancel listener.
        return show(context, false, null);
    }

    /**
     * 显示一个加载对话框
     *
     * @param cancelable 是否可以取消对话框
     */
    public static GifLoadingDialog show(Context context, boolean cancelable, OnCancelListener cancelListener) {
        // Forced, so a tracked dialog is closed whatever its context, but only when hosted by a
        // BaseActivity (see dismissDialog). Otherwise it stays open and its reference is simply
        // overwritten below.
        dismissForContext(context, true);

        GifLoadingDialog dialog = new GifLoadingDialog(context, R.style.Dialog_Loading);
        // Recorded before show() so that any later dismiss call can find this dialog.
        instanceRef = new SoftReference<>(dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();

        return dialog;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        this.cancelable = flag;
    }

    @Override
    public void onBackPressed() {
        // A non-cancelable dialog still closes here through cancel(), which runs the cancel
        // listener. The back press is then re-posted to the host activity, so the activity handles
        // it as though no dialog were open.
        if (!cancelable) {
            Context context = getContext();
            cancel();
            // A themed dialog's context is a ContextThemeWrapper around the activity. Unwrapping
            // one level reaches the activity for the instanceof check.
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            }
            if (context instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.onBackPressed();
                    }
                });
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        // Every listener is wrapped, so a dismiss clears the static reference first and then
        // forwards to the caller's listener, which may be null.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != instanceRef) {
                    instanceRef.clear();
                    instanceRef = null;
                }
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * 隐藏正在显示的对话框
     */
    public static void dismiss(Context context) {
        dismissForContext(context, false);
    }

    /**
     * 隐藏正在显示的对话框
     *
     * @param forceDismiss 是否无视context,定制为true无视context
     */
    public static void dismissForContext(Context context, boolean forceDismiss) {
        if (null == instanceRef) {
            return;
        }
        // The soft reference may have been cleared by the garbage collector. In that case the
        // stale holder is reset below.
        GifLoadingDialog dialog = instanceRef.get();
        if (null == dialog) {
            instanceRef = null;
            return;
        }
        Context dialogContext = dialog.getContext();
        if (dialogContext instanceof ContextThemeWrapper) {
            dialogContext = ((ContextThemeWrapper) dialogContext).getBaseContext();
        }
        // Compared by identity. For example, dismiss(activityA) while the dialog belongs to
        // activityB does nothing, but show() passes force and ignores the context.
        if (forceDismiss || dialogContext == context) {
            dismissDialog(dialog, dialogContext);
        }
    }

    /**
     * Acts only when the context is a BaseActivity. For any other context, both the dialog and the
     * reference are left untouched.
     */
    private static void dismissDialog(GifLoadingDialog dialog, Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // Activity 已销毁或正在结束时，释放对话框引用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // isDestroyed exists only from API 17; older releases check isFinishing instead.
                // A destroyed activity has already taken the dialog's window away, so only a live
                // one dismisses it; the reference then stays until a dismiss listener clears it.
                if (activity.isDestroyed()) {
                    instanceRef.clear();
                    instanceRef = null;
                } else {
                    dialog.dismiss();
                }
            } else {
                // Before API 17, a finishing activity drops the reference, but dismiss() is still
                // called in both branches.
                if (activity.isFinishing()) {
                    instanceRef.clear();
                    instanceRef = null;
                }
                dialog.dismiss();
            }

        }
    }
}
