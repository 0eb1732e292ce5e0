/*
 * Three-column grid that rebuilds all its image views whenever the list or the show-all flag
 * changes. Each cell is a square a quarter of the screen wide and is loaded through ImageLoader
 * with a placeholder.
 */
package com.soldanix.bussinesscloud.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures in rows of three: all of them, or at most nine unless told to show all.
 */
public class NineGrideLayoutIp extends GridLayout {

    private static final int MAX_SHOWN = 9;

    private List<String> urlList = new ArrayList<>();
    private boolean showAll;

    public NineGrideLayoutIp(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urlList) {
        // The list is stored as given, not copied, and must not be null, since refresh reads its
        // size.
        this.urlList = urlList;
        refresh();
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
        refresh();
    }

    private void refresh() {
        removeAllViews();
        // With twelve URLs this shows nine unless showAll is set, in which case it shows all
        // twelve in four rows.
        int count = showAll ? urlList.size() : Math.min(urlList.size(), MAX_SHOWN);
        // On a screen 1080 pixels wide each cell is 270 pixels square, plus a 4-pixel margin on
        // every side.
        int cell = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = cell;
            params.height = cell;
            params.setMargins(4, 4, 4, 4);
            addView(imageView, params);
            ImageLoader.loadImage(getContext(), urlList.get(i), R.drawable.base_image_placeholder, imageView);
        }
    }
}
