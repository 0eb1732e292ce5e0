/*
 * Base class for full-screen popups that dim the screen and close when a tap ends outside the view
 * with id pop_outer in the subclass layout. The constructor inflates getLayoutId, sets the touch
 * handler on the root view, and sets match-parent size, focus and a translucent background.
 * Showing is left to subclasses. findViewById returns typed views from the content, and jumpTo
 * starts an activity and then dismisses.
 */
package com.soldanix.bussinesscloud.internal.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.PackageUtils;
import com.soldanix.bussinesscloud.internal.widget.callback.StringResultCallback;

public abstract class BaseTouchPopup extends PopupWindow {

    protected Context context;
    protected View contentView;

    protected StringResultCallback callback;

    public BaseTouchPopup(Context context){
        super();
        this.context=context;
        init();
    }

    private void init(){
        contentView=inflateContent();

        setOutsideTouchable(true);
        // getTop and the other bounds are relative to pop_outer's parent, while event coordinates
        // are relative to the root, so the test assumes pop_outer sits directly inside the root
        // view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Looked up on every touch; the subclass layout must contain pop_outer.
                View view=contentView.findViewById(R.id.pop_outer);

                int top=view.getTop();
                int bottom=view.getBottom();
                int left=view.getLeft();
                int right=view.getRight();

                int y= (int)event.getY();
                int x=(int)event.getX();

                //点击pop_outer区域之外时关闭
                if(event.getAction()==MotionEvent.ACTION_UP){
                    // Only the release counts, and points on the edge count as inside, e.g. with
                    // left 40 and right 680 a release at x 20 closes the popup and one at x 40
                    // does not.
                    if(y<top||y>bottom||x<left||x>right){
                        dismissPopup();
                    }
                }
                // Returning true for the down event is what makes the root receive the later up
                // event that the check above needs.
                return true;
            }
        });
        setContentView(contentView);

        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        // Alpha 0x55 over black dims the content behind the full-screen window.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    //通过xml生成视图
    private View inflateContent(){
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(getLayoutId(),null);
    }

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    public <T> T findViewById(int id){return (T)contentView.findViewById(id);}

    /**
     * 关闭弹框
     */
    public void dismissPopup(){
        dismiss();
    }

    /**
     * 导航到对应Activity，并且销毁此页面
     */
    public void jumpTo(Class<?> destinationClass){
        PackageUtils.startActivity(context,destinationClass);
        dismissPopup();
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

}
