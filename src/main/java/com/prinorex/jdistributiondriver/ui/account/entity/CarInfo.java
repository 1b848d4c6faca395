/*
 * Carries one vehicle type's data as nine strings, dimensions and limits included, so any number
 * parsing is left to callers. It implements Parcelable: writeToParcel and the protected Parcel
 * constructor handle the fields in one fixed order, and CREATOR lets Android rebuild instances
 * from that stream.
 */
package com.prinorex.jdistributiondriver.ui.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfo implements Parcelable {
    /**
     * Sizes and weights are stored as text exactly as received; null and empty values pass through
     * unchanged.
     */
    private String carHeight;
    private String carLength;
    private String carMaxBulk;
    private String carMaxWeight;
    private String carModelIcon;
    private String carTypeName;
    private String carWidth;
    private String fctId;
    private String oprTime;

    public String getCarHeight() {
        return carHeight;
    }

    public void setCarHeight(String carHeight) {
        this.carHeight = carHeight;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarMaxBulk() {
        return carMaxBulk;
    }

    public void setCarMaxBulk(String carMaxBulk) {
        this.carMaxBulk = carMaxBulk;
    }

    public String getCarMaxWeight() {
        return carMaxWeight;
    }

    public void setCarMaxWeight(String carMaxWeight) {
        this.carMaxWeight = carMaxWeight;
    }

    public String getCarModelIcon() {
        return carModelIcon;
    }

    public void setCarModelIcon(String carModelIcon) {
        this.carModelIcon = carModelIcon;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public String getFctId() {
        return fctId;
    }

    public void setFctId(String fctId) {
        this.fctId = fctId;
    }

    public String getOprTime() {
        return oprTime;
    }

    public void setOprTime(String oprTime) {
        this.oprTime = oprTime;
    }

    /**
     * Leaves all nine fields null.
     */
    public CarInfo() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor reads back; changing one
        // order without the other shifts every later field into the wrong slot.
        dest.writeString(this.carHeight);
        dest.writeString(this.carLength);
        dest.writeString(this.carMaxBulk);
        dest.writeString(this.carMaxWeight);
        dest.writeString(this.carModelIcon);
        dest.writeString(this.carTypeName);
        dest.writeString(this.carWidth);
        dest.writeString(this.fctId);
        dest.writeString(this.oprTime);
    }

    /**
     * Reads the nine strings in writeToParcel's order; readString returns null wherever null was
     * written.
     */
    protected CarInfo(Parcel in) {
        this.carHeight = in.readString();
        this.carLength = in.readString();
        this.carMaxBulk = in.readString();
        this.carMaxWeight = in.readString();
        this.carModelIcon = in.readString();
        this.carTypeName = in.readString();
        this.carWidth = in.readString();
        this.fctId = in.readString();
        this.oprTime = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unparceling CarInfo; newArray only
     * allocates the typed array.
     */
    public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel source) {
            return new CarInfo(source);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };
}
