/*
 * Linearly blends two packed ARGB ints through one shared instance, splitting each into four 8-bit
 * channels and packing the blended channels back together.
 */
package com.soldanix.bussinesscloud.global.utils;

public class ColorEvaluator  {

    private static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    /**
     * 按比例在两个ARGB颜色之间插值
     */
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integers, or the unboxing cast throws ClassCastException.
        int startInt = (int) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = (startInt >> 0) & 0xff;

        int endInt = (int) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = (endInt >> 0) & 0xff;

        // Each channel moves fraction of the way from start to end, truncated toward zero; e.g.
        // fraction 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha 255 and gives 127 per color
        // channel, so 0xFF7F7F7F.
        return (int)((startA + (int)(fraction * (endA - startA)))<<24) |
                (int)((startR + (int)(fraction * (endR - startR)))<<16) |
                (int)((startG + (int)(fraction * (endG - startG)))<<8) |
                (int)((startB + (int)(fraction * (endB - startB))));
    }
}
