/*
 * Holds one bank card's details (bank, card, owner, contact and display fields) behind plain
 * getters and setters, and lets Android pass it between components as a Parcel. writeToParcel
 * flattens twelve fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is the hook the platform uses to rebuild single instances and arrays. A field
 * added to the class has to be written and read at the same position on both sides, or every later
 * field is read wrongly.
 */
package com.rennolio.commlib.utils.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

public class MyBankEntity extends BaseEntity implements Parcelable {

    private String bankIconUrl;
    private int bankId;
    private String bankName;
    private String bcardId;
    private int bcardStatus;
    private int bcardType;
    private String bcardOwner;
    private String userId;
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

    /**
     * Leaves every field at its Java default: null for the strings and 0 for the ints, until the
     * setters fill them.
     */
    public MyBankEntity() {
    }

    @Override
    public int describeContents() {
        // Zero marks the flattened form as holding no special objects such as file descriptors,
        // which fits a class made only of strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor. For example, swapping
        // bankId and bankName here would make the reader take an int slot as a string and shift
        // every field after it.
        dest.writeString(this.bankIconUrl);
        dest.writeInt(this.bankId);
        dest.writeString(this.bankName);
        dest.writeString(this.bcardId);
        dest.writeInt(this.bcardStatus);
        dest.writeInt(this.bcardType);
        dest.writeString(this.bcardOwner);
        dest.writeString(this.userId);
        dest.writeString(this.bgColor);
        dest.writeString(this.tel);
        dest.writeString(this.bcardNum);
        dest.writeString(this.bankServicesPhone);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Nine are strings and three
     * are ints; the ints are bankId, bcardStatus and bcardType.
     */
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

    /**
     * Parcelable requires a public static final field named CREATOR, which the platform looks up
     * to rebuild this type from a Parcel.
     */
    public static final Creator<MyBankEntity> CREATOR = new Creator<MyBankEntity>() {
        @Override
        public MyBankEntity createFromParcel(Parcel source) {
            return new MyBankEntity(source);
        }

        @Override
        public MyBankEntity[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; the caller fills the
            // slots.
            return new MyBankEntity[size];
        }
    };
}
