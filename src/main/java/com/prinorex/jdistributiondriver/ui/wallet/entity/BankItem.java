/*
 * Parcelable grouping of banks under one title, used by BankListAdapter as a group whose
 * BankEntity entries are its children. Both classes write their fields to a Parcel in a fixed
 * order and read them back in the same order in their Parcel constructors. The CREATOR fields let
 * Android rebuild the objects, for example when they are passed in an Intent or a Bundle.
 */
package com.prinorex.jdistributiondriver.ui.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class BankItem extends BaseEntity implements Parcelable {

    private String title;
    /**
     * Null on a default-constructed item until setBankEntity is called; only the Parcel
     * constructor always fills it, using a fresh ArrayList.
     */
    private List<BankEntity> bankEntity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BankEntity> getBankEntity() {
        return bankEntity;
    }

    public void setBankEntity(List<BankEntity> bankEntity) {
        this.bankEntity = bankEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        // writeList stores each element together with its class, which is why the reading side
        // passes BankEntity's class loader to restore the elements.
        parcel.writeList(this.bankEntity);
    }
    public BankItem() {
    }
    /**
     * Reads must follow the order that writeToParcel writes: the title first, then the list.
     */
    protected BankItem(Parcel in) {
        this.title = in.readString();
        this.bankEntity = new ArrayList<BankEntity>();
        in.readList(this.bankEntity, BankEntity.class.getClassLoader());
    }
    public static final Parcelable.Creator<BankItem> CREATOR = new Parcelable.Creator<BankItem>() {
        @Override
        public BankItem createFromParcel(Parcel source) {
            return new BankItem(source);
        }

        @Override
        public BankItem[] newArray(int size) {
            return new BankItem[size];
        }
    };

    public static class BankEntity implements Parcelable {

        private String bankIconUrl;
        private String bankId;
        private String bankName;
        private String bankNameSpell;

        public String getBankIconUrl() {
            return bankIconUrl;
        }

        public void setBankIconUrl(String bankIconUrl) {
            this.bankIconUrl = bankIconUrl;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNameSpell() {
            return bankNameSpell;
        }

        public void setBankNameSpell(String bankNameSpell) {
            this.bankNameSpell = bankNameSpell;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Four strings are written in a fixed order, and the Parcel constructor below reads
            // them back in exactly this order, so adding a field means changing both together.
            parcel.writeString(this.bankIconUrl);
            parcel.writeString(this.bankId);
            parcel.writeString(this.bankName);
            parcel.writeString(this.bankNameSpell);
        }
        public BankEntity(){}
        protected BankEntity(Parcel in) {
            this.bankIconUrl = in.readString();
            this.bankId = in.readString();
            this.bankName = in.readString();
            this.bankNameSpell = in.readString();
        }

        public static final Parcelable.Creator<BankEntity> CREATOR = new Parcelable.Creator<BankEntity>() {
            @Override
            public BankEntity createFromParcel(Parcel source) {
                return new BankEntity(source);
            }

            @Override
            public BankEntity[] newArray(int size) {
                return new BankEntity[size];
            }
        };
    }
}
