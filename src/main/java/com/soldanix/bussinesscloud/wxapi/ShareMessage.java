/*
 * Holds the content of one share and can travel between components as a Parcelable. The public
 * constructor sets only the four text fields; path, imageRes and thumb keep their defaults unless
 * a parcel brings them. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.soldanix.bussinesscloud.wxapi;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share sends: title, description, page url, picture (url, resource or bitmap) and the
 * mini-program path.
 */
public class ShareMessage implements Parcelable {

    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private String path;
    private int imageRes;
    private Bitmap thumb;

    /**
     * path stays null, imageRes 0 and thumb null after this constructor.
     */
    public ShareMessage(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /**
     * The read order must match writeToParcel field for field: five strings, then the int, then
     * the bitmap. Any mismatch shifts every field after it.
     */
    protected ShareMessage(Parcel in) {
        title = in.readString();
        description = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        path = in.readString();
        imageRes = in.readInt();
        thumb = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild messages and arrays when they are
     * unparceled.
     */
    public static final Creator<ShareMessage> CREATOR = new Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel in) {
            return new ShareMessage(in);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(path);
        dest.writeInt(imageRes);
        // A null thumb is written as a null parcelable and comes back as null in the Parcel
        // constructor.
        dest.writeParcelable(thumb, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The picture a picture share sends: the image url.
     */
    public String getImage() {
        return imageUrl;
    }

    public String getPath() {
        return path;
    }

    public int getImageRes() {
        return imageRes;
    }

    public Bitmap getThumb() {
        return thumb;
    }
}
