package com.soldanix.bussinesscloud.internal.widget.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Lets the user pick photos with the system's picker; the picked images come back to the
 * activity's onActivityResult under REQUEST_CODE (one in getData(), several in getClipData()).
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 233;

    private PhotoPicker() {
    }

    /**
     * @param showCamera whether a camera tile is wanted (the system picker offers its own)
     * @param maxCount   how many photos the list may hold in all
     * @param selected   the photos already in the list, which count towards maxCount
     */
    public static void pick(Activity activity, boolean showCamera, int maxCount, ArrayList<String> selected) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - selected.size() > 1);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
