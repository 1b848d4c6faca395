/*
 * Holds the driver's summary figures as strings and passes them between Android components through
 * a Parcel, writing and reading all eight fields in one fixed order.
 */
package com.prinorex.jdistributiondriver.ui.maingroup.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Every figure, including counts, balance and the dispatch flag, is kept as a String, so callers
 * parse any number themselves; a null field stays null across a parcel round trip.
 */
public class SnapshotInfo extends BaseEntity implements Parcelable {
    private String waybillCout;//运单数量
    private String accountMoney;//账户余额
    private String monthlyPraise;//月度好评率
    private String dispatch;//是否允许派单
    private String unreadMessageNum;//未读消息数量
    private String praiseEvalutate;//总好评比率
    private String orderTodayNumber;//今日承接订单数
    private String carryOrderTodayNumber;//今日收货订单数

    public String getPraiseEvalutate() {
        return praiseEvalutate;
    }

    public void setPraiseEvalutate(String praiseEvalutate) {
        this.praiseEvalutate = praiseEvalutate;
    }

    public String getOrderTodayNumber() {
        return orderTodayNumber;
    }

    public void setOrderTodayNumber(String orderTodayNumber) {
        this.orderTodayNumber = orderTodayNumber;
    }

    public String getCarryOrderTodayNumber() {
        return carryOrderTodayNumber;
    }

    public void setCarryOrderTodayNumber(String carryOrderTodayNumber) {
        this.carryOrderTodayNumber = carryOrderTodayNumber;
    }

    public String getWaybillCout() {
        return waybillCout;
    }

    public void setWaybillCout(String waybillCout) {
        this.waybillCout = waybillCout;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getMonthlyPraise() {
        return monthlyPraise;
    }

    public void setMonthlyPraise(String monthlyPraise) {
        this.monthlyPraise = monthlyPraise;
    }

    public String getDispatch() {
        return dispatch;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public String getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(String unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    /**
     * Leaves all eight fields null until the setters fill them.
     */
    public SnapshotInfo() {
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; swapping two lines on one side would put, say, the balance into the waybill
        // count.
        dest.writeString(this.waybillCout);
        dest.writeString(this.accountMoney);
        dest.writeString(this.monthlyPraise);
        dest.writeString(this.dispatch);
        dest.writeString(this.unreadMessageNum);
        dest.writeString(this.praiseEvalutate);
        dest.writeString(this.orderTodayNumber);
        dest.writeString(this.carryOrderTodayNumber);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them.
     */
    protected SnapshotInfo(Parcel in) {
        this.waybillCout = in.readString();
        this.accountMoney = in.readString();
        this.monthlyPraise = in.readString();
        this.dispatch = in.readString();
        this.unreadMessageNum = in.readString();
        this.praiseEvalutate = in.readString();
        this.orderTodayNumber = in.readString();
        this.carryOrderTodayNumber = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray gives it a
     * typed array to fill.
     */
    public static final Creator<SnapshotInfo> CREATOR = new Creator<SnapshotInfo>() {
        @Override
        public SnapshotInfo createFromParcel(Parcel source) {
            return new SnapshotInfo(source);
        }

        @Override
        public SnapshotInfo[] newArray(int size) {
            return new SnapshotInfo[size];
        }
    };
}
