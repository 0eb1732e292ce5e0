// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): a full-window PopupWindow whose content
// view a subclass creates in onCreateContentView; the content sits at the chosen gravity over a translucent
// mask, slides in and out with the subclass's animations, and a tap on the mask dismisses it (unless turned
// off). Only the members the app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout root;
    private final View content;
    private final PopupWindow window;
    private boolean dismissOutside = true;
    private boolean blurBackground;
    private EditText autoShowInput;

    public BasePopupWindow(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOutside) {
                    dismiss();
                }
            }
        });
        content = onCreateContentView();
        content.setClickable(true);
        FrameLayout.LayoutParams params = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        root.addView(content, params);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /** The popup's content view, usually from createPopupById. Called from the constructor. */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for the content, keeping its layout_width / layout_height. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.requestLayout();
        return this;
    }

    /** Colour of the mask around the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    /** Told once the window has closed. */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) {
        dismissOutside = allow;
        return this;
    }

    /** Blurs what lies behind the popup where the platform can (Android 12 and later). */
    public BasePopupWindow setBlurBackgroundEnable(boolean enable) {
        blurBackground = enable;
        return this;
    }

    /** Focuses this field and opens the soft keyboard when the popup shows. */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean show) {
        autoShowInput = show ? editText : null;
        return this;
    }

    /** Slides by fractions of the popup's height, e.g. 1 -> 0 comes up from below. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(duration);
        return animation;
    }

    public void showPopupWindow() {
        if (autoShowInput != null) {
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        window.showAtLocation(activity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        if (blurBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            View top = root.getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) top.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            params.setBlurBehindRadius(20);
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(top, params);
        }
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            content.startAnimation(animation);
        }
        if (autoShowInput != null) {
            autoShowInput.requestFocus();
            autoShowInput.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(autoShowInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    /** Plays the dismiss animation, if any, then closes the window. */
    public void dismiss() {
        if (!window.isShowing()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            window.dismiss();
            return;
        }
        animation.setFillAfter(true);
        content.startAnimation(animation);
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                window.dismiss();
                content.clearAnimation();
            }
        }, animation.getDuration());
    }

    private Activity activity() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}
