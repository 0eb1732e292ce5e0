package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * Tab of a filter bar (industry, city); checked while its list is open.
 */
public class FilterCheckBox extends AppCompatCheckBox {

    public FilterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
