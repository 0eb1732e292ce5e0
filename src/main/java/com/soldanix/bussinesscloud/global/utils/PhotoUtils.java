package com.soldanix.bussinesscloud.global.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A photo for an avatar: taken with the camera into getTakePhotoFile(), or picked from the
 * album (the picked Uri comes back in the result's getData()); the crop is written to
 * getCropFile(). Both files sit in the app's cache, which the camera reaches through the
 * app's FileProvider.
 */
public class PhotoUtils {

    private static final String AUTHORITY = "com.soldanix.bussinesscloud.fileprovider";

    private PhotoUtils() {
    }

    public static void takePhoto(Activity activity, int requestCode) {
        Uri output = FileProvider.getUriForFile(activity, AUTHORITY, getTakePhotoFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickFromAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static File getTakePhotoFile() {
        return photoFile("take_photo.jpg");
    }

    public static File getCropFile() {
        return photoFile("crop_photo.jpg");
    }

    private static File photoFile(String name) {
        File dir = new File(Utils.getApp().getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, name);
    }
}
