/*
 * Shows a list of image sources in a full-screen dialog, one swipeable page per image. A caller
 * chains builder(), setPhotos and setCurrentItem, then calls start. start builds a ViewPager whose
 * adapter creates an ImageView for a page only when the pager asks for it, loads the image through
 * Glide, and removes the view again when the pager drops the page. The adapter reads the photos
 * list live, and the click handler on every page closes the same dialog.
 */
package com.soldanix.bussinesscloud.internal.widget.photopicker;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.glide.GlideApp;

import java.util.ArrayList;

/**
 * Shows photos (URLs or file paths) full screen, one page each, starting at the current item;
 * a tap closes the preview.
 */
public class PhotoPreviewBuilder {

    /**
     * Starts empty, so calling start without setPhotos shows a pager with zero pages. setPhotos
     * stores the caller's list itself, so later changes to that list reach getCount.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private int currentItem;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
        this.photos = photos;
        return this;
    }

    public PhotoPreviewBuilder setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public void start(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identities is enough to match a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                // If the load fails, the placeholder drawable is shown instead of an empty view.
                GlideApp.with(container.getContext()).load(photos.get(position))
                        .error(R.drawable.base_image_placeholder).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, since the pager needs an adapter before it can move to a page.
        pager.setCurrentItem(currentItem);
        dialog.setContentView(pager);
        dialog.show();
    }
}
