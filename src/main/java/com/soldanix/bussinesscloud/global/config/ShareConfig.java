/*
 * Lists share targets, each carrying an int code (1, 2, 3, 11, 12, 13), and that code is what goes
 * into a Parcel. writeToParcel writes the code, and CREATOR reads it back by scanning values() for
 * an equal code. The codes must stay distinct or the first match would win.
 */
package com.soldanix.bussinesscloud.global.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 分享配置枚举
 */

public enum ShareConfig implements Parcelable {
    SINA(1),
    WEIXIN(2),
    WEIXIN_CIRCLE(3),
    WEB(11),
    UMMIN(12),

    PICTURE(13),
    ;
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Declared with a raw Creator, so createFromParcel and newArray return Object and Object[];
     * both hand off to the typed helpers below.
     */
    public static final Creator<ShareConfig> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public ShareConfig fromParcel(Parcel source) {
            // The parcel holds mValue, not the ordinal
            int value = source.readInt();
            for (ShareConfig config : values()) {
                if (config.mValue == value) {
                    return config;
                }
            }
            // A code that is not in the table, such as 4, yields null rather than an exception, so
            // readers must handle a null target.
            return null;
        }

        public ShareConfig[] newArrayOf(int size) {
            return new ShareConfig[size];
        }

    };


    /**
     * Set once in the constructor; since the parcel carries this code, reordering the constants
     * leaves parceled values unchanged.
     */
    private int mValue;

    ShareConfig(int value) {
        mValue=value;
    }
}
