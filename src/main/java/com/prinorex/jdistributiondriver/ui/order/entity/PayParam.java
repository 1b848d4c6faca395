/*
 * Carries the fields of a payment or waybill request and moves them between Android components
 * through a Parcel. Setters fill a plain instance. writeToParcel flattens it field by field, and
 * the protected Parcel constructor, reached through CREATOR, reads the same fields back in the
 * same order, so the two must always change together. OrderReturnsPresenterImp.pay hands the whole
 * object to ParamsJSONBuilder as a request body, and toString supplies its log line.
 */
package com.prinorex.jdistributiondriver.ui.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class PayParam extends BaseEntity implements Parcelable {

    private String channel;
    private String currency;
    private String subject;
    /**
     * String-to-String extras, written to the parcel as a count followed by key/value pairs; it
     * must be non-null when writeToParcel runs, because size() is called on it.
     */
    private Map<String, String> extraMap;
    private String aliPay;
    private String wxPub;
    private String foNum;
    private String foId;
    private int paymentStatus;
    private String type;
    private String fwId;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean isFinish;
    private String consigner_phone;
    private String consignee_phone;

    private int status;

    private String flag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFwId() {
        return fwId;
    }

    public void setFwId(String fwId) {
        this.fwId = fwId;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConsigner_phone() {
        return consigner_phone;
    }

    public void setConsigner_phone(String consigner_phone) {
        this.consigner_phone = consigner_phone;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getFoId() {
        return foId;
    }

    public void setFoId(String foId) {
        this.foId = foId;
    }

    public String getFoNum() {
        return foNum;
    }

    public void setFoNum(String foNum) {
        this.foNum = foNum;
    }

    public String getWxPub() {
        return wxPub;
    }

    public void setWxPub(String wxPub) {
        this.wxPub = wxPub;
    }

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns the stored map itself with its raw type, so callers get unchecked entries and can
     * change this object's extras through it.
     */
    public Map getExtraMap() {
        return extraMap;
    }

    /**
     * Stores the given map reference itself, so later edits by the caller are visible in this
     * object.
     */
    public void setExtraMap(Map extraMap) {
        this.extraMap = extraMap;
    }

    /**
     * No-argument constructor: every field keeps its Java default (null, 0 or false) until a
     * setter runs, including extraMap.
     */
    public PayParam() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor reads the same sequence, and any
        // reordering or insertion here must be mirrored there or every later field comes back
        // shifted.
        dest.writeString(this.channel);
        dest.writeString(this.currency);
        dest.writeString(this.subject);
        // Example: extras {a=1, b=2} are written as int 2, then a, 1, b, 2; an empty map writes
        // just 0.
        dest.writeInt(this.extraMap.size());
        for (Map.Entry<String, String> entry : this.extraMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.foNum);
        dest.writeString(this.foId);
        dest.writeString(this.wxPub);
        dest.writeString(this.aliPay);
        dest.writeInt(this.paymentStatus);
        dest.writeString(this.type);
        dest.writeString(this.fwId);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.consigner_phone);
        dest.writeString(this.consignee_phone);
        dest.writeString(this.flag);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading fields in exactly its
     * order.
     */
    protected PayParam(Parcel in) {
        this.channel = in.readString();
        this.currency = in.readString();
        this.subject = in.readString();
        // The stored count sizes the new HashMap and bounds the loop; a count of 0 yields an empty
        // but non-null map.
        int extraMapSize = in.readInt();
        this.extraMap = new HashMap<String, String>(extraMapSize);
        for (int i = 0; i < extraMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.extraMap.put(key, value);
        }
        this.foNum = in.readString();
        this.foId = in.readString();
        this.wxPub = in.readString();
        this.aliPay = in.readString();
        this.paymentStatus = in.readInt();
        this.type = in.readString();
        this.fwId = in.readString();
        // Any non-zero byte reads back as true.
        this.isFinish = in.readByte() != 0;
        this.status = in.readInt();
        this.consigner_phone = in.readString();
        this.consignee_phone = in.readString();
        this.flag = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild PayParam objects and arrays from
     * parcels.
     */
    public static final Parcelable.Creator<PayParam> CREATOR = new Parcelable.Creator<PayParam>() {
        @Override
        public PayParam createFromParcel(Parcel source) {
            return new PayParam(source);
        }

        @Override
        public PayParam[] newArray(int size) {
            return new PayParam[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field for logging; extraMap prints through the map's own toString, and null
        // fields print as null.
        return "PayParam{" +
                "channel='" + channel + '\'' +
                ", currency='" + currency + '\'' +
                ", subject='" + subject + '\'' +
                ", extraMap=" + extraMap +
                ", foNum='" + foNum + '\'' +
                ", foId='" + foId + '\'' +
                ", wxPub='" + wxPub + '\'' +
                ", aliPay='" + aliPay + '\'' +
                ", paymentStatus=" + paymentStatus +
                ", type='" + type + '\'' +
                ", fwId='" + fwId + '\'' +
                ", isFinish=" + isFinish +
                ", status=" + status +
                ", consigner_phone='" + consigner_phone + '\'' +
                ", consignee_phone='" + consignee_phone + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
