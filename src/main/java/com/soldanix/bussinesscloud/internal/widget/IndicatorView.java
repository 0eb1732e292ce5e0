/*
 * Dot view whose size is set in code at 6 dp, with half a dot of padding on each side so that
 * neighbouring dots sit one dot apart. Its colour follows isSelected.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A page dot: drawn in the selected colour while selected, else in the other.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private int unselectedColor;
    private int selectedColor;

    public IndicatorView(Context context) {
        super(context);
        // At density 2.0 this gives 12 pixels: the view measures 24 wide by 12 high and draws a
        // circle of radius 6 centred at x 12.
        size = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(size / 2, 0, size / 2, 0);
    }

    public void setColors(int unselectedColor, int selectedColor) {
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isSelected() ? selectedColor : unselectedColor);
        canvas.drawCircle(getPaddingLeft() + size / 2f, size / 2f, size / 2f, paint);
    }
}
