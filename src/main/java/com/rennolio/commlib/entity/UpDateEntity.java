package com.rennolio.commlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Update offered by the version check; updateStatus "2" means forced.
 */
public class UpDateEntity implements Parcelable {
    private String versionDesc;
    private String updateStatus;
    private String fileUrl;

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.versionDesc);
        dest.writeString(this.updateStatus);
        dest.writeString(this.fileUrl);
    }

    protected UpDateEntity(Parcel in) {
        this.versionDesc = in.readString();
        this.updateStatus = in.readString();
        this.fileUrl = in.readString();
    }

    public static final Creator<UpDateEntity> CREATOR = new Creator<UpDateEntity>() {
        @Override
        public UpDateEntity createFromParcel(Parcel source) {
            return new UpDateEntity(source);
        }

        @Override
        public UpDateEntity[] newArray(int size) {
            return new UpDateEntity[size];
        }
    };
}
