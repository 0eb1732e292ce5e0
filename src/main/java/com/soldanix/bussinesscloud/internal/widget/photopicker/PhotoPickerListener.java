package com.soldanix.bussinesscloud.internal.widget.photopicker;

/**
 * Told when the user removes a photo from a picked list.
 */
public interface PhotoPickerListener {
    void onPhotosChanged();
}
