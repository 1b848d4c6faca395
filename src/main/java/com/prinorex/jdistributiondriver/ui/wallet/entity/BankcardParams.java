/*
 * Bundles bank card details (owner, number, issuing bank, phone, card type, bank id and a
 * verification code) with an agreement flag into one Parcelable object. writeToParcel and the
 * Parcel constructor must handle the same eight fields in the same order, because a Parcel carries
 * no field names.
 */
package com.prinorex.jdistributiondriver.ui.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

public class BankcardParams extends BaseEntity implements Parcelable {

    private String bcardOwner;
    private String bcardNum;
    private String issuingBank;
    private String tel;
    /**
     * Held as a String here, unlike the int card type in MyBankEntity.
     */
    private String bcardType;
    private String bankId;
    private String verCode;
    /**
     * Starts false, so a new instance counts as not agreed until setAgree(true) is called.
     */
    private boolean isAgree = false;

    public BankcardParams() {
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public String getBcardOwner() {
        return bcardOwner;
    }

    public void setBcardOwner(String bcardOwner) {
        this.bcardOwner = bcardOwner;
    }

    public String getBcardNum() {
        return bcardNum;
    }

    public void setBcardNum(String bcardNum) {
        this.bcardNum = bcardNum;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public void setIssuingBank(String issuingBank) {
        this.issuingBank = issuingBank;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBcardType() {
        return bcardType;
    }

    public void setBcardType(String bcardType) {
        this.bcardType = bcardType;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.bcardOwner);
        parcel.writeString(this.bcardNum);
        parcel.writeString(this.issuingBank);
        parcel.writeString(this.tel);
        parcel.writeString(this.bcardType);
        parcel.writeString(this.bankId);
        parcel.writeString(this.verCode);
        // The flag is sent as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
    }
    /**
     * Must read the seven strings and then the flag byte in exactly the order writeToParcel wrote
     * them; any mismatch shifts every later field.
     */
    protected BankcardParams(Parcel in) {
        this.bcardOwner = in.readString();
        this.bcardNum = in.readString();
        this.issuingBank = in.readString();
        this.tel = in.readString();
        this.bcardType = in.readString();
        this.bankId = in.readString();
        this.verCode = in.readString();
        this.isAgree = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BankcardParams> CREATOR = new Parcelable.Creator<BankcardParams>() {
        @Override
        public BankcardParams createFromParcel(Parcel source) {
            return new BankcardParams(source);
        }

        @Override
        public BankcardParams[] newArray(int size) {
            return new BankcardParams[size];
        }
    };
}
