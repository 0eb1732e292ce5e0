package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 类描述 :  右侧 字母索引 bar
 */

public class SideBar extends View {


    /**
     * Order matters: entry i maps to the i-th equal-height band of the view, both when drawing and
     * when a touch is turned into a letter. The array is public and mutable, so changing it
     * changes both.
     */
    public static String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    /***
     * 当前触发的字母索引  默认-1
     */
    private int currentIndex = -1;
    private Paint paint = new Paint();
    /***
     * 文字显示 TextView
     */
    private TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }



    /**
     * Draws each letter with its baseline at the bottom of its band; the letter at currentIndex is
     * drawn blue and bold.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight(); //要获取视图显示在屏幕上的高度
        int width = getWidth();
        // Integer division, so leftover pixels stay empty at the bottom. Example: height 540 with
        // 27 letters gives bands of 20.
        int singleHeight = height / LETTERS.length; //获取每一个字母在开启字母选择时的高度
        for (int i = 0; i < LETTERS.length; i++) {

            paint.setColor(Color.rgb(51,51,51));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(30);

            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);    //字体加粗
            }
            //获取字母的x坐标，使字母水平居中
            float xLetter = width / 2 - paint.measureText(LETTERS[i]) / 2;
            //获取字母的高度
            float yLetter = singleHeight * i + singleHeight;
            //绘制字母  参数x是指每个字母左下角的坐标
            canvas.drawText(LETTERS[i], xLetter, yLetter, paint);
            // Clears the highlight colour and fake bold so the next letter starts from defaults;
            // the base style is set again at the top of each pass.
            paint.reset();
        }
    }


    /***
     * 分发触摸事件（处理触摸点位置和触摸事件）
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final float y = event.getY();   //触摸屏幕的坐标
        final int oldIndex = currentIndex;  //获取上一次触摸立即的字母索引
        final OnTouchingLetterChangedListener listener = this.listener;

        //获得字母索引 float to int
        final int newIndex = (int) (y / getHeight() * LETTERS.length);
        // The band index is y / height * 27. With height 540, y = 100 gives 5 ("E"). Touches above
        // or below the view fall outside 0..26 and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //事件结束，清空显示字母的Bg  select.setbackgroundresource（0）；
                setBackground(new ColorDrawable(Color.TRANSPARENT));
                // Resetting to -1 removes the highlight on redraw and lets the next touch report
                // its letter even if it is the same letter as before.
                currentIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // 如果当前的新字母索引！=（旧字母索引）&&  新字母索引>=0  && 新字母索引 < 数组的长度
                if (oldIndex != newIndex && newIndex >= 0 && newIndex < LETTERS.length) {
                    if (listener != null) {
                        //回调每次字母改变的listener
                        listener.onLetterChanged(LETTERS[newIndex]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[newIndex]);
                        textView.setVisibility(VISIBLE);
                    }
                    //设置当前字母索引  更改当前滑动后的Bg
                    currentIndex = newIndex;
                    //invalidate 重绘
                    invalidate();
                }
                break;
        }
        // Always consumes the event so every move and the final up reach this view.
        return true;
    }


    /****
     * 字母改变的监听接口
     */
    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }



}
