/*
 * Keeps all text in one SpannableStringBuilder and marks where the last appended part starts, so
 * each colour call covers only that part; create() returns that same builder.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text part by part; a style applies to the part appended last.
 */
public class SpannableBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Stays 0 until the first append, so a colour set right after with() covers the opening text.
     */
    private int partStart;

    private SpannableBuilder(String text) {
        builder.append(text);
    }

    public static SpannableBuilder with(String text) {
        return new SpannableBuilder(text);
    }

    public SpannableBuilder append(String text) {
        partStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpannableBuilder setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), partStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
