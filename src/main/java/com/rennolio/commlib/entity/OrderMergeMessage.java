package com.rennolio.commlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order of a merged (pooled) offer.
 */
public class OrderMergeMessage implements Parcelable {
    private String strFoId;
    private String foNum;
    private int timeType;
    private String foAnticipatedMoney;
    private String startLocaName;
    private String endLocaName;
    private double startLocaLatitude;
    private double startLocaLongitude;
    private String consigneeName;
    private String consigneeTele;
    private String strConsigneeName;
    private String strConsigneeTele;
    private String consignerName;
    private String consignerTele;
    private String foDescription;

    public String getStrFoId() {
        return strFoId;
    }

    public String getFoNum() {
        return foNum;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getFoAnticipatedMoney() {
        return foAnticipatedMoney;
    }

    public String getStartLocaName() {
        return startLocaName;
    }

    public String getEndLocaName() {
        return endLocaName;
    }

    public double getStartLocaLatitude() {
        return startLocaLatitude;
    }

    public double getStartLocaLongitude() {
        return startLocaLongitude;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeTele() {
        return consigneeTele;
    }

    public String getStrConsigneeName() {
        return strConsigneeName;
    }

    public String getStrConsigneeTele() {
        return strConsigneeTele;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public String getConsignerTele() {
        return consignerTele;
    }

    public String getFoDescription() {
        return foDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.strFoId);
        dest.writeString(this.foNum);
        dest.writeInt(this.timeType);
        dest.writeString(this.foAnticipatedMoney);
        dest.writeString(this.startLocaName);
        dest.writeString(this.endLocaName);
        dest.writeDouble(this.startLocaLatitude);
        dest.writeDouble(this.startLocaLongitude);
        dest.writeString(this.consigneeName);
        dest.writeString(this.consigneeTele);
        dest.writeString(this.strConsigneeName);
        dest.writeString(this.strConsigneeTele);
        dest.writeString(this.consignerName);
        dest.writeString(this.consignerTele);
        dest.writeString(this.foDescription);
    }

    protected OrderMergeMessage(Parcel in) {
        this.strFoId = in.readString();
        this.foNum = in.readString();
        this.timeType = in.readInt();
        this.foAnticipatedMoney = in.readString();
        this.startLocaName = in.readString();
        this.endLocaName = in.readString();
        this.startLocaLatitude = in.readDouble();
        this.startLocaLongitude = in.readDouble();
        this.consigneeName = in.readString();
        this.consigneeTele = in.readString();
        this.strConsigneeName = in.readString();
        this.strConsigneeTele = in.readString();
        this.consignerName = in.readString();
        this.consignerTele = in.readString();
        this.foDescription = in.readString();
    }

    public static final Creator<OrderMergeMessage> CREATOR = new Creator<OrderMergeMessage>() {
        @Override
        public OrderMergeMessage createFromParcel(Parcel source) {
            return new OrderMergeMessage(source);
        }

        @Override
        public OrderMergeMessage[] newArray(int size) {
            return new OrderMergeMessage[size];
        }
    };
}
