package com.soldanix.bussinesscloud.global.utils;

import android.content.Context;
import android.widget.ImageView;

import com.soldanix.bussinesscloud.global.glide.GlideApp;

/**
 * Loads a picture from its URL into an image view, with a picture shown while it loads and one
 * shown when it cannot be had.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, int defaultRes, ImageView imageView) {
        loadImage(context, url, defaultRes, defaultRes, imageView);
    }

    public static void loadImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
