package com.rennolio.commlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order offer pushed to the driver (push / socket message type 21, parsed with Gson).
 */
public class OrderMessage implements Parcelable {
    private String foId;
    private String msgId;
    private String foNum;
    private int timeType;
    private int foPurpose;
    private String foAnticipatedMoney;
    private String startLocaName;
    private String endLocaName;
    private String consigneeName;
    private String consigneeTele;
    private String consignerName;
    private String consignerTele;
    private String appointmentStartTimeStr;
    private String foDescription;

    public String getFoId() {
        return foId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFoNum() {
        return foNum;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getFoPurpose() {
        return foPurpose;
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

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeTele() {
        return consigneeTele;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public String getConsignerTele() {
        return consignerTele;
    }

    public String getAppointmentStartTimeStr() {
        return appointmentStartTimeStr;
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
        dest.writeString(this.foId);
        dest.writeString(this.msgId);
        dest.writeString(this.foNum);
        dest.writeInt(this.timeType);
        dest.writeInt(this.foPurpose);
        dest.writeString(this.foAnticipatedMoney);
        dest.writeString(this.startLocaName);
        dest.writeString(this.endLocaName);
        dest.writeString(this.consigneeName);
        dest.writeString(this.consigneeTele);
        dest.writeString(this.consignerName);
        dest.writeString(this.consignerTele);
        dest.writeString(this.appointmentStartTimeStr);
        dest.writeString(this.foDescription);
    }

    protected OrderMessage(Parcel in) {
        this.foId = in.readString();
        this.msgId = in.readString();
        this.foNum = in.readString();
        this.timeType = in.readInt();
        this.foPurpose = in.readInt();
        this.foAnticipatedMoney = in.readString();
        this.startLocaName = in.readString();
        this.endLocaName = in.readString();
        this.consigneeName = in.readString();
        this.consigneeTele = in.readString();
        this.consignerName = in.readString();
        this.consignerTele = in.readString();
        this.appointmentStartTimeStr = in.readString();
        this.foDescription = in.readString();
    }

    public static final Creator<OrderMessage> CREATOR = new Creator<OrderMessage>() {
        @Override
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int size) {
            return new OrderMessage[size];
        }
    };
}
