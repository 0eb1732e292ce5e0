/*
 * Checks that ImageLoader.loadImage given a null source still leaves a drawable (the placeholder)
 * in the ImageView. Idling the main looper lets any work the loader posted to the main thread run
 * before the view is inspected.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.soldanix.bussinesscloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void pictureThatCannotBeHadShowsTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        ImageLoader.loadImage(activity, null, R.drawable.base_image_placeholder, imageView);
        shadowOf(activity.getMainLooper()).idle();
        assertNotNull(imageView.getDrawable());
    }
}
