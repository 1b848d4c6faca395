/*
 * Holds one bank card's data: bank name and id, icon path, card id, number, type and status,
 * owner, user id, phone, a background color and a bank phone. It can be passed between components
 * as a Parcelable. WalletListAdapter draws each card row from it: it appends the icon path to the
 * API base URL, puts a hash in front of bgColor and parses it as a color, and shows the type label
 * when bcardType is 1. writeToParcel and the Parcel constructor handle all twelve fields in one
 * shared order.
 */
package com.prinorex.jdistributiondriver.ui.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

public class MyBankEntity extends BaseEntity implements Parcelable{

    private String bankIconUrl;
    /**
     * An int here, while BankItem.BankEntity keeps bankId as a String, so comparing the two needs
     * a conversion.
     */
    private int bankId;
    private String bankName;
    private String bcardId;
    private int bcardStatus;
    /**
     * A value of 1 makes the wallet row set its type label; other values leave the label as the
     * layout gives it.
     */
    private int bcardType;
    private String bcardOwner;
    private String userId;
    /**
     * Color digits without the leading hash; the wallet row builds the color string by putting one
     * in front.
     */
    private String bgColor;
    private String tel;
    private String bcardNum;
    private String bankServicesPhone;

    public String getBankServicesPhone() {
        return bankServicesPhone;
    }

    public void setBankServicesPhone(String bankServicesPhone) {
        this.bankServicesPhone = bankServicesPhone;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBcardId() {
        return bcardId;
    }

    public void setBcardId(String bcardId) {
        this.bcardId = bcardId;
    }

    public int getBcardStatus() {
        return bcardStatus;
    }

    public void setBcardStatus(int bcardStatus) {
        this.bcardStatus = bcardStatus;
    }

    public int getBcardType() {
        return bcardType;
    }

    public void setBcardType(int bcardType) {
        this.bcardType = bcardType;
    }

    public String getBcardOwner() {
        return bcardOwner;
    }

    public void setBcardOwner(String bcardOwner) {
        this.bcardOwner = bcardOwner;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBcardNum() {
        return bcardNum;
    }

    public void setBcardNum(String bcardNum) {
        this.bcardNum = bcardNum;
    }

    public MyBankEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints are interleaved in a fixed order; the readString and readInt calls in
        // the constructor must match this order and these types one for one, or values land in the
        // wrong fields.
        parcel.writeString(this.bankIconUrl);
        parcel.writeInt(this.bankId);
        parcel.writeString(this.bankName);
        parcel.writeString(this.bcardId);
        parcel.writeInt(this.bcardStatus);
        parcel.writeInt(this.bcardType);
        parcel.writeString(this.bcardOwner);
        parcel.writeString(this.userId);
        parcel.writeString(this.bgColor);
        parcel.writeString(this.tel);
        parcel.writeString(this.bcardNum);
        parcel.writeString(this.bankServicesPhone);
    }
    protected MyBankEntity(Parcel in) {
        this.bankIconUrl = in.readString();
        this.bankId = in.readInt();
        this.bankName = in.readString();
        this.bcardId = in.readString();
        this.bcardStatus = in.readInt();
        this.bcardType = in.readInt();
        this.bcardOwner = in.readString();
        this.userId = in.readString();
        this.bgColor = in.readString();
        this.tel = in.readString();
        this.bcardNum = in.readString();
        this.bankServicesPhone = in.readString();
    }

    public static final Parcelable.Creator<MyBankEntity> CREATOR = new Parcelable.Creator<MyBankEntity>() {
        @Override
        public MyBankEntity createFromParcel(Parcel source) {
            return new MyBankEntity(source);
        }

        @Override
        public MyBankEntity[] newArray(int size) {
            return new MyBankEntity[size];
        }
    };
}
