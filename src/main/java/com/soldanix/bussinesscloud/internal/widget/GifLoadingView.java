package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The turning loading mark shown by GifLoadingDialog.
 */
public class GifLoadingView extends ProgressBar {

    public GifLoadingView(Context context) {
        super(context);
    }
}
