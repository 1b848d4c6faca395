/*
 * Holds one location fix for a work order: coordinates, speed, bearing and time. xUtils maps the
 * annotated fields to rows of the "details" table. The Parcelable methods let the same object be
 * passed between Android components. The two paths cover different fields, since locationType is
 * parcelled but not stored.
 */
package com.rennolio.commlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "details")
public class TraceLocationBean implements Parcelable {
    /**
     * Kept next to the Parcel constructor so a bean can be built without a Parcel and then filled
     * through the setters.
     */
    public TraceLocationBean() {
    }

    /**
     * Generated by the database on insert and 0 until then; it is parcelled, so a copy keeps its
     * row identity.
     */
    @Column(name = "id", autoGen = true, isId = true)
    private int id;

    //工单id
    @Column(name = "fwid")
    private String fwid;

    //定位经度
    @Column(name = "mLongitude")
    private double mLongitude;

    //定位纬度
    @Column(name = "mLatitude")
    private double mLatitude;

    //定位速度
    @Column(name = "mSpeed")
    private float mSpeed;

    //定位方向
    @Column(name = "mBearing")
    private float mBearing;

    //定位时间
    @Column(name = "mTime")
    private long mTime;

    private int locationType;

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getFwid() {
        return fwid;
    }

    public void setFwid(String fwid) {
        this.fwid = fwid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public float getmSpeed() {
        return mSpeed;
    }

    public void setmSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
    }

    public float getmBearing() {
        return mBearing;
    }

    public void setmBearing(float mBearing) {
        this.mBearing = mBearing;
    }

    public long getmTime() {
        return mTime;
    }

    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    /**
     * Leaves out locationType, so two beans that differ only in that field print the same.
     */
    @Override
    public String toString() {
        return "TraceLocationBean{" +
                "id=" + id +
                ", fwid='" + fwid + '\'' +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mSpeed=" + mSpeed +
                ", mBearing=" + mBearing +
                ", mTime=" + mTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back exactly,
        // so a new field has to be added at the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.fwid);
        dest.writeDouble(this.mLongitude);
        dest.writeDouble(this.mLatitude);
        dest.writeFloat(this.mSpeed);
        dest.writeFloat(this.mBearing);
        dest.writeLong(this.mTime);
        dest.writeInt(this.locationType);
    }

    /**
     * Reads the values in writeToParcel's order; a mismatch would shift every later value into the
     * wrong field instead of failing.
     */
    protected TraceLocationBean(Parcel in) {
        this.id = in.readInt();
        this.fwid = in.readString();
        this.mLongitude = in.readDouble();
        this.mLatitude = in.readDouble();
        this.mSpeed = in.readFloat();
        this.mBearing = in.readFloat();
        this.mTime = in.readLong();
        this.locationType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild beans from a Parcel, and to build
     * arrays of them through newArray.
     */
    public static final Parcelable.Creator<TraceLocationBean> CREATOR = new Parcelable.Creator<TraceLocationBean>() {
        @Override
        public TraceLocationBean createFromParcel(Parcel source) {
            return new TraceLocationBean(source);
        }

        @Override
        public TraceLocationBean[] newArray(int size) {
            return new TraceLocationBean[size];
        }
    };
}
