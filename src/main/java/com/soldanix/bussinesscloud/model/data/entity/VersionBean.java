/*
 * Carries version data as a Parcelable, so it can be put into an Android Bundle or Intent and
 * rebuilt on the other side through CREATOR.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionBean implements Parcelable {

    private String content;
    private int enforceFlag;
    private String forcedVer;
    private String link;
    private int targetVer;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnforceFlag() {
        return enforceFlag;
    }

    public void setEnforceFlag(int enforceFlag) {
        this.enforceFlag = enforceFlag;
    }

    public String getForcedVer() {
        return forcedVer;
    }

    public void setForcedVer(String forcedVer) {
        this.forcedVer = forcedVer;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getTargetVer() {
        return targetVer;
    }

    public void setTargetVer(int targetVer) {
        this.targetVer = targetVer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VersionBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.content);
        dest.writeInt(this.enforceFlag);
        dest.writeString(this.forcedVer);
        dest.writeString(this.link);
        dest.writeInt(this.targetVer);
        dest.writeString(this.title);
    }

    protected VersionBean(Parcel in) {
        this.content = in.readString();
        this.enforceFlag = in.readInt();
        this.forcedVer = in.readString();
        this.link = in.readString();
        this.targetVer = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android finds this by the field name CREATOR, so it must keep that name and stay public
     * static. newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<VersionBean> CREATOR = new Parcelable.Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
