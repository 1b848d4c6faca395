/*
 * Holds one order entry as plain data and moves it between Android components by flattening it
 * into a Parcel. OrderItem carries its own statuses, counters and location labels plus two nested
 * order records, StartOrderBean and MergeOrderBean; StartOrderBean can in turn carry
 * SpeedInfoBean, OrderCarryBean and MergeInfoBean. Each class writes its fields in a fixed
 * sequence in writeToParcel and reads them back in the same sequence in its Parcel constructor,
 * which its static CREATOR calls. Nested records go through writeParcelable and readParcelable
 * with the nested class's loader, so each child's bytes sit at a fixed slot inside the parent's
 * stream. Outside the parcel code, the members are accessors that do not check the values they
 * receive.
 */
package com.rennolio.commlib.push.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Top-level order record. Its parcel layout is the 18 values written in writeToParcel, and the
 * Parcel constructor must mirror that sequence exactly, including the two nested records in the
 * ninth and tenth slots.
 */
public class OrderItem extends BaseEntity implements Parcelable {

    /**
     * Only fwId appears in the text: an item whose fwId is "A1" prints as OrderItem{fwId='A1'},
     * and a null fwId prints as fwId='null'. Statuses, times and both nested orders are left out,
     * so log output cannot tell two items with the same fwId apart.
     */
    @Override
    public String toString() {
        return "OrderItem{" +
                "fwId='" + fwId + '\'' +
                '}';
    }

    /**
     * Starts as true for any object built with the no-arg constructor; the Parcel constructor
     * overwrites it with the byte it reads, so a parceled copy keeps the sender's value instead of
     * this default.
     */
    private boolean isLeft = true;
    /**
     * Identifier used by toString; it stays null until set, and writeString/readString carry a
     * null through the parcel as null.
     */
    private String fwId;
    /**
     * Integer type code with default 0; it is the first value written to and read from the parcel,
     * so any change to the layout must keep it there or move both sides together.
     */
    private int foType;
    /**
     * Stored as a long and parceled with writeLong/readLong in the third slot, so the full 64-bit
     * value survives the round trip.
     */
    private long createTime;

    /**
     * Written as the last value of OrderItem's parcel, after endLocaNameStr; adding a field after
     * it needs a matching read after the paymentStatus read.
     */
    private int paymentStatus;

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Returns the top-level start label, which is separate from the field of the same meaning
     * inside StartOrderBean and MergeOrderBean; setting one does not change the others.
     */
    public String getStartLocaNameStr() {
        return startLocaNameStr;
    }

    public void setStartLocaNameStr(String startLocaNameStr) {
        this.startLocaNameStr = startLocaNameStr;
    }

    public String getEndLocaNameStr() {
        return endLocaNameStr;
    }

    public void setEndLocaNameStr(String endLocaNameStr) {
        this.endLocaNameStr = endLocaNameStr;
    }

    /**
     * The top-level counter string; StartOrderBean has its own orderTodayNumber, and the two are
     * parceled independently.
     */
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

    /**
     * fwStatus and status are both strings and are parceled in that order, fourth and fifth, right
     * after createTime.
     */
    private String fwStatus;
    private String status;
    /**
     * Integer kept apart from the useCarTime fields of the two nested beans; each copy has its own
     * slot in its own class's parcel.
     */
    private int useCarTime;

    /**
     * Parceled in the eighth slot, just before the two nested order records.
     */
    private String waybillStatus;

    /**
     * May be null; writeParcelable then writes a null marker and readParcelable gives back null,
     * so callers of getStartOrder must check for null.
     */
    private StartOrderBean startOrder;
    /**
     * Same null handling as startOrder; it is written right after startOrder, and the reader
     * relies on that order to give each field the right class.
     */
    private MergeOrderBean mergeOrder;

    /**
     * codeType and message are strings parceled one after the other, directly after the nested
     * records.
     */
    private String codeType;

    private String message;

    /**
     * Integer parceled after message and before the two today-number strings.
     */
    private int leisureStatus;
    private String orderTodayNumber;
    private String carryOrderTodayNumber;
    private String startLocaNameStr;
    private String endLocaNameStr;


    /**
     * Plain accessor; no range is enforced, so any int, including negative values, is stored and
     * parceled as given.
     */
    public int getLeisureStatus() {
        return leisureStatus;
    }

    public void setLeisureStatus(int leisureStatus) {
        this.leisureStatus = leisureStatus;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the raw long as stored; no unit or conversion is applied anywhere in this class.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFwStatus() {
        return fwStatus;
    }

    public void setFwStatus(String fwStatus) {
        this.fwStatus = fwStatus;
    }

    public int getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(int useCarTime) {
        this.useCarTime = useCarTime;
    }

    /**
     * Boolean read in the JavaBean "is" style; the matching setter is setLeft, not setIsLeft.
     */
    public boolean isLeft() {
        return isLeft;
    }

    /**
     * Writes the field directly; a later parcel round trip encodes true as byte 1 and false as
     * byte 0.
     */
    public void setLeft(boolean left) {
        isLeft = left;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getFwId() {
        return fwId;
    }

    public void setFwId(String fwId) {
        this.fwId = fwId;
    }

    /**
     * Returns the shared nested object itself, not a copy, so changes made through the returned
     * reference show up in this item.
     */
    public StartOrderBean getStartOrder() {
        return startOrder;
    }

    public void setStartOrder(StartOrderBean startOrder) {
        this.startOrder = startOrder;
    }

    public int getFoType() {
        return foType;
    }

    public void setFoType(int foType) {
        this.foType = foType;
    }

    /**
     * Returns the nested merge record by reference, or null when none was set or a null was
     * parceled.
     */
    public MergeOrderBean getMergeOrder() {
        return mergeOrder;
    }

    public void setMergeOrder(MergeOrderBean mergeOrder) {
        this.mergeOrder = mergeOrder;
    }

    /**
     * Nested record for a merged order. Its parcel layout is the 55 values in writeToParcel;
     * several field names match StartOrderBean, but their types and parcel order differ, so the
     * two classes cannot read each other's parcels or be copied field by field without conversion.
     */
    public static class MergeOrderBean implements Parcelable {

        /**
         * Separate from OrderItem.useCarTime; parceled as the seventeenth value, right after
         * cancelCauseType.
         */
        private int useCarTime;

        /**
         * Accessor pair for the field whose name starts with a capital letter; the getter and
         * setter names use the usual lower-case bean form.
         */
        public String getStartLocaNameStr() {
            return StartLocaNameStr;
        }

        public void setStartLocaNameStr(String startLocaNameStr) {
            StartLocaNameStr = startLocaNameStr;
        }

        public String getEndLocaNameStr() {
            return EndLocaNameStr;
        }

        public void setEndLocaNameStr(String endLocaNameStr) {
            EndLocaNameStr = endLocaNameStr;
        }

        /**
         * Capitalised field name; it is written second to last in the parcel, before
         * EndLocaNameStr.
         */
        private String StartLocaNameStr;

        private String EndLocaNameStr;

        /**
         * strFoTime, strCarryMoney and carryMoney are parceled as a run of three strings near the
         * end of the layout, after settlementStatus.
         */
        public String getStrFoTime() {
            return strFoTime;
        }

        public void setStrFoTime(String strFoTime) {
            this.strFoTime = strFoTime;
        }

        private String strFoTime;

        public String getStrCarryMoney() {
            return strCarryMoney;
        }

        public void setStrCarryMoney(String strCarryMoney) {
            this.strCarryMoney = strCarryMoney;
        }

        private String strCarryMoney;

        public String getCarryMoney() {
            return carryMoney;
        }

        public void setCarryMoney(String carryMoney) {
            this.carryMoney = carryMoney;
        }

        private String carryMoney;

        /**
         * Integer parceled directly after isNoticed; it is the only int in the last twelve values.
         */
        public int getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        private int settlementStatus;


        /**
         * isNoticed is held as a String, not a boolean, so whatever text is set is stored and
         * parceled unchanged.
         */
        public String getIsNoticed() {
            return isNoticed;
        }

        public void setIsNoticed(String isNoticed) {
            this.isNoticed = isNoticed;
        }

        private String isNoticed;

        public String getStrFoDescription() {
            return strFoDescription;
        }

        public void setStrFoDescription(String strFoDescription) {
            this.strFoDescription = strFoDescription;
        }

        public String getStrConsigneeName() {
            return strConsigneeName;
        }

        public void setStrConsigneeName(String strConsigneeName) {
            this.strConsigneeName = strConsigneeName;
        }

        public String getStrConsigneeTele() {
            return strConsigneeTele;
        }

        public void setStrConsigneeTele(String strConsigneeTele) {
            this.strConsigneeTele = strConsigneeTele;
        }

        public String getStrConsignerName() {
            return strConsignerName;
        }

        public void setStrConsignerName(String strConsignerName) {
            this.strConsignerName = strConsignerName;
        }

        public String getStrConsignerTele() {
            return strConsignerTele;
        }

        public void setStrConsignerTele(String strConsignerTele) {
            this.strConsignerTele = strConsignerTele;
        }

        public String getStrFoNum() {
            return strFoNum;
        }

        public void setStrFoNum(String strFoNum) {
            this.strFoNum = strFoNum;
        }

        public String getStrOrderTime() {
            return strOrderTime;
        }

        public void setStrOrderTime(String strOrderTime) {
            this.strOrderTime = strOrderTime;
        }

        /**
         * These seven display strings are parceled together, from strConsigneeName to
         * strOrderTime, right after consignerTele; strFoDescription is the exception and goes in
         * the third slot.
         */
        private String strFoDescription;//订单描述

        private String strConsigneeName;//收货人姓名

        private String strConsigneeTele;//收货人电话

        private String strConsignerName;//发货人姓名

        private String strConsignerTele;//发货人电话

        private String strFoNum;//订单号

        private String strOrderTime;//下单时间

        /**
         * Returns the money field, which reaches this object through the eleventh slot of the
         * parcel as a string.
         */
        public String getMoney() {
            return money;
        }


        /**
         * Longitude is a String here, while StartOrderBean holds startLocaLongitude as a double,
         * so moving the value between the two needs parsing or formatting.
         */
        public String getStartLocaLongitude() {
            return startLocaLongitude;
        }

        public void setStartLocaLongitude(String startLocaLongitude) {
            this.startLocaLongitude = startLocaLongitude;
        }

        /**
         * First value of MergeOrderBean's parcel; the reader takes it as a string, matching this
         * field's type.
         */
        private String startLocaLongitude;

        /**
         * Held as a String here and as a double in StartOrderBean; parceled second, after
         * startLocaLongitude.
         */
        public String getMergeDiscountsMoney() {
            return mergeDiscountsMoney;
        }

        public void setMergeDiscountsMoney(String mergeDiscountsMoney) {
            this.mergeDiscountsMoney = mergeDiscountsMoney;
        }

        private String mergeDiscountsMoney;

        public int getStartTripNode() {
            return startTripNode;
        }

        public void setStartTripNode(int startTripNode) {
            this.startTripNode = startTripNode;
        }

        public String getStartLocaName() {
            return startLocaName;
        }

        public void setStartLocaName(String startLocaName) {
            this.startLocaName = startLocaName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getAppointmentStartTimeStr() {
            return appointmentStartTimeStr;
        }

        public void setAppointmentStartTimeStr(String appointmentStartTimeStr) {
            this.appointmentStartTimeStr = appointmentStartTimeStr;
        }

        public String getFctId() {
            return fctId;
        }

        public void setFctId(String fctId) {
            this.fctId = fctId;
        }

        /**
         * long timestamp-like value parceled with writeLong as the ninth value; reading it back
         * with readInt would shift every later field.
         */
        public long getFoTime() {
            return foTime;
        }

        public void setFoTime(long foTime) {
            this.foTime = foTime;
        }

        public int getEndTripNode() {
            return endTripNode;
        }

        public void setEndTripNode(int endTripNode) {
            this.endTripNode = endTripNode;
        }

        public int getIfCarry() {
            return ifCarry;
        }

        public void setIfCarry(int ifCarry) {
            this.ifCarry = ifCarry;
        }

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public void setEarnestStatus(int earnestStatus) {
            this.earnestStatus = earnestStatus;
        }

        public String getBeyondMileage() {
            return beyondMileage;
        }

        public void setBeyondMileage(String beyondMileage) {
            this.beyondMileage = beyondMileage;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public int getCancelCauseType() {
            return cancelCauseType;
        }

        public void setCancelCauseType(int cancelCauseType) {
            this.cancelCauseType = cancelCauseType;
        }

        public int getUseCarTime() {
            return useCarTime;
        }

        public void setUseCarTime(int useCarTime) {
            this.useCarTime = useCarTime;
        }

        public String getFoNum() {
            return foNum;
        }

        public void setFoNum(String foNum) {
            this.foNum = foNum;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }

        public String getFoAnticipatedMoney() {
            return foAnticipatedMoney;
        }

        public void setFoAnticipatedMoney(String foAnticipatedMoney) {
            this.foAnticipatedMoney = foAnticipatedMoney;
        }

        public String getConsigneeTele() {
            return consigneeTele;
        }

        public void setConsigneeTele(String consigneeTele) {
            this.consigneeTele = consigneeTele;
        }

        public long getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(long appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public String getGoodsHeight() {
            return goodsHeight;
        }

        public void setGoodsHeight(String goodsHeight) {
            this.goodsHeight = goodsHeight;
        }

        public String getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(String earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getFoId() {
            return foId;
        }

        public void setFoId(String foId) {
            this.foId = foId;
        }

        public int getFoStatus() {
            return foStatus;
        }

        public void setFoStatus(int foStatus) {
            this.foStatus = foStatus;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        /**
         * Unlike startLocaLongitude in this class, this one is a double, and StartOrderBean uses a
         * String for its own endLocaLongitude; it is parceled with writeDouble as the
         * twenty-eighth value.
         */
        public double getEndLocaLongitude() {
            return endLocaLongitude;
        }

        public void setEndLocaLongitude(double endLocaLongitude) {
            this.endLocaLongitude = endLocaLongitude;
        }

        public String getFoDescription() {
            return foDescription;
        }

        public void setFoDescription(String foDescription) {
            this.foDescription = foDescription;
        }

        public String getStartLocaLatitude() {
            return startLocaLatitude;
        }

        public void setStartLocaLatitude(String startLocaLatitude) {
            this.startLocaLatitude = startLocaLatitude;
        }

        public String getGoodsWidth() {
            return goodsWidth;
        }

        public void setGoodsWidth(String goodsWidth) {
            this.goodsWidth = goodsWidth;
        }

        public String getAppointmentEndTimeStr() {
            return appointmentEndTimeStr;
        }

        public void setAppointmentEndTimeStr(String appointmentEndTimeStr) {
            this.appointmentEndTimeStr = appointmentEndTimeStr;
        }

        public String getFriId() {
            return friId;
        }

        public void setFriId(String friId) {
            this.friId = friId;
        }

        public String getEndLocaName() {
            return endLocaName;
        }

        public void setEndLocaName(String endLocaName) {
            this.endLocaName = endLocaName;
        }

        /**
         * goodsLength, goodsWidth, goodsHeight and goodsWeight are all Strings here, while
         * StartOrderBean stores length and width as doubles.
         */
        public String getGoodsLength() {
            return goodsLength;
        }

        public void setGoodsLength(String goodsLength) {
            this.goodsLength = goodsLength;
        }

        public long getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(long appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public String getEndLocaLatitude() {
            return endLocaLatitude;
        }

        public void setEndLocaLatitude(String endLocaLatitude) {
            this.endLocaLatitude = endLocaLatitude;
        }

        public String getFoAnticipatedMileage() {
            return foAnticipatedMileage;
        }

        public void setFoAnticipatedMileage(String foAnticipatedMileage) {
            this.foAnticipatedMileage = foAnticipatedMileage;
        }

        public int getFoType() {
            return foType;
        }

        public void setFoType(int foType) {
            this.foType = foType;
        }

        public String getBeyondMoney() {
            return beyondMoney;
        }

        public void setBeyondMoney(String beyondMoney) {
            this.beyondMoney = beyondMoney;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getConsignerTele() {
            return consignerTele;
        }

        public void setConsignerTele(String consignerTele) {
            this.consignerTele = consignerTele;
        }

        /**
         * Main block of fields. Strings default to null, ints to 0, longs to 0L and the one double
         * to 0.0 until a setter or the Parcel constructor fills them.
         */
        private int startTripNode;
        private String startLocaName;
        private String payMoney;
        private String appointmentStartTimeStr;
        private String fctId;
        /**
         * Parceled as a long; appointmentStartTime and appointmentEndTime are longs too, with
         * separate String forms kept in the matching *Str fields.
         */
        private long foTime;
        private int endTripNode;
        private String money;
        private int ifCarry;
        private int earnestStatus;
        private String beyondMileage;
        private String payNo;
        private int cancelCauseType;
        private String foNum;
        private String consignerName;
        private String foAnticipatedMoney;
        private String consigneeTele;
        private long appointmentEndTime;
        private String goodsHeight;
        private String earnestMoney;
        private String foId;
        private int foStatus;
        private String consigneeName;
        /**
         * The only double in this class; writeDouble and readDouble must keep it at the same slot,
         * or the 8 bytes would be taken as parts of other values.
         */
        private double endLocaLongitude;
        private String foDescription;
        private String startLocaLatitude;
        private String goodsWidth;
        private String appointmentEndTimeStr;
        private String friId;
        private String endLocaName;
        private String goodsLength;
        private long appointmentStartTime;
        private String endLocaLatitude;
        private String foAnticipatedMileage;
        private int foType;
        private String beyondMoney;
        private String goodsWeight;
        private String consignerTele;

        /**
         * Leaves every field at its Java default, so a fresh instance writes nulls and zeros to a
         * parcel.
         */
        public MergeOrderBean() {
        }

        public void setMoney(String money) {
        }

        /**
         * Returning 0 tells Android the contents hold no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 55 values in a fixed order; the Parcel constructor reads the same types in
         * the same order. Nothing is tagged by name, so inserting, removing or reordering a write
         * here without the same change below misaligns every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Slots 1 to 3 are strings; slot 4, startTripNode, is the first int, so the read
            // sequence below must alternate types at the same points.
            dest.writeString(this.startLocaLongitude);
            dest.writeString(this.mergeDiscountsMoney);
            dest.writeString(this.strFoDescription);
            dest.writeInt(this.startTripNode);
            dest.writeString(this.startLocaName);
            dest.writeString(this.payMoney);
            dest.writeString(this.appointmentStartTimeStr);
            dest.writeString(this.fctId);
            dest.writeLong(this.foTime);
            dest.writeInt(this.endTripNode);
            // money is parceled here even though only its getter reads it; removing this write
            // would need the matching read at the same slot removed too.
            dest.writeString(this.money);
            dest.writeInt(this.ifCarry);
            dest.writeInt(this.earnestStatus);
            dest.writeString(this.beyondMileage);
            dest.writeString(this.payNo);
            dest.writeInt(this.cancelCauseType);
            dest.writeInt(this.useCarTime);
            dest.writeString(this.foNum);
            dest.writeString(this.consignerName);
            dest.writeString(this.foAnticipatedMoney);
            dest.writeString(this.consigneeTele);
            dest.writeLong(this.appointmentEndTime);
            dest.writeString(this.goodsHeight);
            dest.writeString(this.earnestMoney);
            dest.writeString(this.foId);
            dest.writeInt(this.foStatus);
            dest.writeString(this.consigneeName);
            // The only writeDouble in this layout; it matches readDouble in the constructor.
            dest.writeDouble(this.endLocaLongitude);
            dest.writeString(this.foDescription);
            dest.writeString(this.startLocaLatitude);
            dest.writeString(this.goodsWidth);
            dest.writeString(this.appointmentEndTimeStr);
            dest.writeString(this.friId);
            dest.writeString(this.endLocaName);
            dest.writeString(this.goodsLength);
            dest.writeLong(this.appointmentStartTime);
            dest.writeString(this.endLocaLatitude);
            dest.writeString(this.foAnticipatedMileage);
            dest.writeInt(this.foType);
            dest.writeString(this.beyondMoney);
            dest.writeString(this.goodsWeight);
            dest.writeString(this.consignerTele);
            // The seven display strings follow consignerTele in a fixed run that the constructor
            // reads back in the same sequence.
            dest.writeString(this.strConsigneeName);
            dest.writeString(this.strConsigneeTele);
            dest.writeString(this.strConsignerName);
            dest.writeString(this.strConsignerTele);
            dest.writeString(this.strFoNum);
            dest.writeString(this.strOrderTime);
            dest.writeString(this.isNoticed);
            dest.writeInt(this.settlementStatus);
            dest.writeString(this.strFoTime);
            dest.writeString(this.strCarryMoney);
            dest.writeString(this.carryMoney);
            // The last two values are the capitalised start and end label fields, written start
            // first and read back start first.
            dest.writeString(this.StartLocaNameStr);
            dest.writeString(this.EndLocaNameStr);
        }

        /**
         * Rebuilds the record by reading the 55 values in exactly the order writeToParcel wrote
         * them. Example: if foTime were read with readInt instead of readLong, only 4 of its 8
         * bytes would be consumed, and endTripNode and every field after it would take misaligned
         * bytes.
         */
        protected MergeOrderBean(Parcel in) {
            this.startLocaLongitude = in.readString();
            this.mergeDiscountsMoney = in.readString();
            this.strFoDescription = in.readString();
            this.startTripNode = in.readInt();
            this.startLocaName = in.readString();
            this.payMoney = in.readString();
            this.appointmentStartTimeStr = in.readString();
            this.fctId = in.readString();
            // Must be readLong to match writeLong; appointmentEndTime and appointmentStartTime
            // follow the same pairing further down.
            this.foTime = in.readLong();
            this.endTripNode = in.readInt();
            this.money = in.readString();
            this.ifCarry = in.readInt();
            this.earnestStatus = in.readInt();
            this.beyondMileage = in.readString();
            this.payNo = in.readString();
            this.cancelCauseType = in.readInt();
            // useCarTime comes right after cancelCauseType here, mirroring its position in
            // writeToParcel.
            this.useCarTime = in.readInt();
            this.foNum = in.readString();
            this.consignerName = in.readString();
            this.foAnticipatedMoney = in.readString();
            this.consigneeTele = in.readString();
            this.appointmentEndTime = in.readLong();
            this.goodsHeight = in.readString();
            this.earnestMoney = in.readString();
            this.foId = in.readString();
            this.foStatus = in.readInt();
            this.consigneeName = in.readString();
            // Paired with writeDouble for the same field; this is the one 8-byte floating value in
            // the stream.
            this.endLocaLongitude = in.readDouble();
            this.foDescription = in.readString();
            this.startLocaLatitude = in.readString();
            this.goodsWidth = in.readString();
            this.appointmentEndTimeStr = in.readString();
            this.friId = in.readString();
            this.endLocaName = in.readString();
            this.goodsLength = in.readString();
            this.appointmentStartTime = in.readLong();
            this.endLocaLatitude = in.readString();
            this.foAnticipatedMileage = in.readString();
            this.foType = in.readInt();
            this.beyondMoney = in.readString();
            this.goodsWeight = in.readString();
            this.consignerTele = in.readString();
            this.strConsigneeName = in.readString();
            this.strConsigneeTele = in.readString();
            this.strConsignerName = in.readString();
            this.strConsignerTele = in.readString();
            this.strFoNum = in.readString();
            this.strOrderTime = in.readString();
            this.isNoticed = in.readString();
            this.settlementStatus = in.readInt();
            this.strFoTime = in.readString();
            this.strCarryMoney = in.readString();
            this.carryMoney = in.readString();
            // Final two reads; after them the Parcel cursor points past this record, so the
            // parent's next read starts at its own next field.
            this.StartLocaNameStr = in.readString();
            this.EndLocaNameStr = in.readString();
        }

        /**
         * Android finds this public static field named CREATOR by reflection when readParcelable
         * meets this class in OrderItem's stream; createFromParcel delegates to the protected
         * Parcel constructor.
         */
        public static final Creator<MergeOrderBean> CREATOR = new Creator<MergeOrderBean>() {
            @Override
            public MergeOrderBean createFromParcel(Parcel source) {
                return new MergeOrderBean(source);
            }

            @Override
            public MergeOrderBean[] newArray(int size) {
                return new MergeOrderBean[size];
            }
        };
    }


    /**
     * Reads OrderItem's 18 values in the order writeToParcel wrote them, from foType first to
     * paymentStatus last. The nested records are read in place, so each child's full stream must
     * be consumed before codeType is read.
     */
    protected OrderItem(Parcel in) {
        this.foType = in.readInt();
        this.fwId = in.readString();
        this.createTime = in.readLong();
        this.fwStatus = in.readString();
        this.status = in.readString();
        this.useCarTime = in.readInt();
        // A Parcel has no boolean primitive here, so the flag travels as a byte; any nonzero byte
        // becomes true, e.g. 1 gives true and 0 gives false.
        this.isLeft = in.readByte() != 0;
        this.waybillStatus = in.readString();
        // The class loader lets Android resolve the class name stored in the stream and find that
        // class's CREATOR; if the writer passed null, this returns null.
        this.startOrder = in.readParcelable(StartOrderBean.class.getClassLoader());

        // Same pattern for the merge record; it must come after startOrder because that is the
        // order in which writeToParcel wrote them.
        this.mergeOrder = in.readParcelable(MergeOrderBean.class.getClassLoader());

        this.codeType = in.readString();
        this.message = in.readString();
        this.leisureStatus = in.readInt();
        this.orderTodayNumber = in.readString();
        this.carryOrderTodayNumber = in.readString();
        this.startLocaNameStr = in.readString();
        this.endLocaNameStr = in.readString();
        // Last value of the layout; reading it earlier would swap it with a string slot and break
        // the read.
        this.paymentStatus = in.readInt();
    }

    /**
     * Leaves isLeft true, from its initializer, and every other field at its Java default.
     */
    public OrderItem() {
    }

    /**
     * 0 means no file descriptors or other special objects are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 18 values that the Parcel constructor reads back, passing flags on to both nested
     * records so they receive the same write options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.foType);
        dest.writeString(this.fwId);
        dest.writeLong(this.createTime);
        dest.writeString(this.fwStatus);
        dest.writeString(this.status);
        dest.writeInt(this.useCarTime);
        // Encodes the boolean as byte 1 or 0, which the constructor turns back with != 0.
        dest.writeByte(this.isLeft ? (byte) 1 : (byte) 0);
        dest.writeString(this.waybillStatus);
        // writeParcelable writes the child's class name and then calls its writeToParcel, so
        // StartOrderBean's whole layout is nested at this point; a null child is written as a null
        // marker.
        dest.writeParcelable(this.startOrder, flags);
        dest.writeParcelable(this.mergeOrder, flags);
        dest.writeString(this.codeType);
        dest.writeString(this.message);
        dest.writeInt(this.leisureStatus);
        dest.writeString(this.orderTodayNumber);
        dest.writeString(this.carryOrderTodayNumber);
        dest.writeString(this.startLocaNameStr);
        dest.writeString(this.endLocaNameStr);
        dest.writeInt(this.paymentStatus);
    }


    /**
     * Nested record for the start order. Its parcel layout is the 62 values in writeToParcel,
     * including three nested children, and its field types differ from MergeOrderBean's for
     * several same-named fields, such as the longitudes, mergeDiscountsMoney, foAnticipatedMoney
     * and goods sizes.
     */
    public static class StartOrderBean implements Parcelable {

        /**
         * double here, while MergeOrderBean keeps the same-named field as a String; parceled first
         * with writeDouble.
         */
        private double startLocaLongitude;
        /**
         * Held as a double and parceled fourth, after money, unlike MergeOrderBean where it is a
         * String in the second slot.
         */
        private double mergeDiscountsMoney;
        private String strFoDescription;
        private String money;
        private int startTripNode;
        private String startLocaName;
        private String payMoney;
        private String appointmentStartTimeStr;
        private String fctId;
        private long foTime;
        private int endTripNode;
        private int ifCarry;
        private int earnestStatus;
        private String beyondMileage;
        private String payNo;
        private int cancelCauseType;
        private int useCarTime;
        private String foNum;
        private String consignerName;
        /**
         * double, parceled with writeDouble as the twentieth value; 0.0 when unset.
         */
        private double foAnticipatedMoney;
        private String consigneeTele;
        private long appointmentEndTime;
        private String goodsHeight;
        private String earnestMoney;
        private String foId;
        private int foStatus;
        private String consigneeName;
        /**
         * endLocaLongitude is a String here, the reverse of MergeOrderBean, which uses a double.
         */
        private String endLocaLongitude;
        private String foDescription;
        private String startLocaLatitude;
        /**
         * goodsWidth and goodsLength are doubles, while goodsHeight and goodsWeight stay Strings,
         * so each needs its own write and read type.
         */
        private double goodsWidth;
        private String appointmentEndTimeStr;
        private String friId;
        private String endLocaName;
        private double goodsLength;
        private long appointmentStartTime;
        private String endLocaLatitude;
        private String foAnticipatedMileage;
        private int foType;
        private String beyondMoney;
        private String goodsWeight;
        private String consignerTele;
        private String strConsigneeName;
        private String strConsigneeTele;
        private String strConsignerName;
        private String strConsignerTele;
        private String strFoNum;
        private String strOrderTime;
        private String isNoticed;
        private int settlementStatus;

        /**
         * paymentStatus is parceled as the sixtieth value, after endLocaNameStr and before
         * strFoTime.
         */
        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        private int paymentStatus;

        public String getEndLocaNameStr() {
            return endLocaNameStr;
        }

        public void setEndLocaNameStr(String endLocaNameStr) {
            this.endLocaNameStr = endLocaNameStr;
        }

        public String getStartLocaNameStr() {
            return startLocaNameStr;
        }

        public void setStartLocaNameStr(String startLocaNameStr) {
            this.startLocaNameStr = startLocaNameStr;
        }

        /**
         * Start and end labels are parceled together, start first, after carryOrderTodayNumber.
         */
        private String startLocaNameStr;
        private String endLocaNameStr;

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

        /**
         * 今日累计接单普通单
         */
        private String orderTodayNumber;
        /**
         * 今日累计接单搬运单
         */
        private String carryOrderTodayNumber;

        /**
         * strFoTime and strCarryMoney are the last two values of this class's parcel, written
         * after paymentStatus.
         */
        public String getStrFoTime() {
            return strFoTime;
        }

        public void setStrFoTime(String strFoTime) {
            this.strFoTime = strFoTime;
        }

        private String strFoTime;

        public String getStrCarryMoney() {
            return strCarryMoney;
        }

        public void setStrCarryMoney(String strCarryMoney) {
            this.strCarryMoney = strCarryMoney;
        }

        private String strCarryMoney;

        /**
         * carryMoney is parceled much earlier than strCarryMoney, right after settlementStatus, so
         * the three money-related strings are not contiguous in the stream.
         */
        public String getCarryMoney() {
            return carryMoney;
        }

        public void setCarryMoney(String carryMoney) {
            this.carryMoney = carryMoney;
        }

        private String carryMoney;

        /**
         * Returns the nested speed record by reference, or null when none was set or a null came
         * out of the parcel.
         */
        public SpeedInfoBean getSpeedInfo() {
            return speedInfo;
        }

        public void setSpeedInfo(SpeedInfoBean speedInfo) {
            this.speedInfo = speedInfo;
        }

        /**
         * Integer parceled between speedInfo and orderCarry, so it sits between two nested child
         * streams.
         */
        public int getPushScope() {
            return pushScope;
        }

        public void setPushScope(int pushScope) {
            this.pushScope = pushScope;
        }

        /**
         * Nested carry record; it is written and read at slot 57, right after pushScope.
         */
        public OrderCarryBean getOrderCarry() {
            return orderCarry;
        }

        public void setOrderCarry(OrderCarryBean orderCarry) {
            this.orderCarry = orderCarry;
        }

        /**
         * Returns the nested merge-info record, which carries no fields of its own.
         */
        public MergeInfoBean getMergeInfo() {
            return mergeInfo;
        }

        public void setMergeInfo(MergeInfoBean mergeInfo) {
            this.mergeInfo = mergeInfo;
        }

        /**
         * May be null; writeParcelable stores a null marker for it and readParcelable returns null
         * on the read side.
         */
        private SpeedInfoBean speedInfo;

        /**
         * 0 means this record's contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable with no fields: writeToParcel writes nothing and the constructor reads
         * nothing, so in a parent's stream it takes up only what writeParcelable adds, the class
         * name or a null marker. Its only constructor takes a Parcel, so code in this file obtains
         * it only through CREATOR.
         */
        public static class MergeInfoBean implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * No data is written; the constructor below reads none, so the two stay in step.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            /**
             * Consumes nothing from the Parcel, matching the empty writeToParcel.
             */
            protected MergeInfoBean(Parcel in) {
            }

            /**
             * Lets readParcelable in StartOrderBean rebuild an instance from the class name found
             * in the stream.
             */
            public static final Creator<MergeInfoBean> CREATOR = new Creator<MergeInfoBean>() {
                @Override
                public MergeInfoBean createFromParcel(Parcel source) {
                    return new MergeInfoBean(source);
                }

                @Override
                public MergeInfoBean[] newArray(int size) {
                    return new MergeInfoBean[size];
                }
            };
        }

        /**
         * pushScope, orderCarry and mergeInfo are parceled in this order, with speedInfo before
         * them.
         */
        private int pushScope;
        private OrderCarryBean orderCarry;
        private MergeInfoBean mergeInfo;

        /**
         * Nested record of carry charges: seven ints plus the String foId, written and read in the
         * same fixed order of 8 values. Note that fctId is an int here, while StartOrderBean and
         * MergeOrderBean hold fctId as a String.
         */
        public static class OrderCarryBean implements Parcelable {

            private int carryElevatorValue;
            /**
             * carryAllMoney is stored as given; nothing here derives it from carryBaseMoney or
             * carryFloorMoney, so keeping them consistent is up to whoever sets them.
             */
            private int carryAllMoney;
            private String foId;
            private int carryBaseId;
            private int carryBaseMoney;
            private int carryFloorId;
            private int carryFloorMoney;
            /**
             * int here, unlike the String fctId of the enclosing bean; copying between them needs
             * a conversion.
             */
            private int fctId;

            public int getCarryElevatorValue() {
                return carryElevatorValue;
            }

            public void setCarryElevatorValue(int carryElevatorValue) {
                this.carryElevatorValue = carryElevatorValue;
            }

            public int getCarryAllMoney() {
                return carryAllMoney;
            }

            public void setCarryAllMoney(int carryAllMoney) {
                this.carryAllMoney = carryAllMoney;
            }

            public String getFoId() {
                return foId;
            }

            public void setFoId(String foId) {
                this.foId = foId;
            }

            public int getCarryBaseId() {
                return carryBaseId;
            }

            public void setCarryBaseId(int carryBaseId) {
                this.carryBaseId = carryBaseId;
            }

            public int getCarryBaseMoney() {
                return carryBaseMoney;
            }

            public void setCarryBaseMoney(int carryBaseMoney) {
                this.carryBaseMoney = carryBaseMoney;
            }

            public int getCarryFloorId() {
                return carryFloorId;
            }

            public void setCarryFloorId(int carryFloorId) {
                this.carryFloorId = carryFloorId;
            }

            public int getCarryFloorMoney() {
                return carryFloorMoney;
            }

            public void setCarryFloorMoney(int carryFloorMoney) {
                this.carryFloorMoney = carryFloorMoney;
            }

            public int getFctId() {
                return fctId;
            }

            public void setFctId(int fctId) {
                this.fctId = fctId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 8 values in declaration order; foId is the only string and sits third, so
             * the reader must call readString exactly there.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.carryElevatorValue);
                dest.writeInt(this.carryAllMoney);
                dest.writeString(this.foId);
                dest.writeInt(this.carryBaseId);
                dest.writeInt(this.carryBaseMoney);
                dest.writeInt(this.carryFloorId);
                dest.writeInt(this.carryFloorMoney);
                dest.writeInt(this.fctId);
            }

            /**
             * Leaves the ints at 0 and foId null.
             */
            public OrderCarryBean() {
            }

            /**
             * Reads the 8 values back in the same order; reading foId in any other slot would make
             * the following ints take string bytes.
             */
            protected OrderCarryBean(Parcel in) {
                this.carryElevatorValue = in.readInt();
                this.carryAllMoney = in.readInt();
                this.foId = in.readString();
                this.carryBaseId = in.readInt();
                this.carryBaseMoney = in.readInt();
                this.carryFloorId = in.readInt();
                this.carryFloorMoney = in.readInt();
                this.fctId = in.readInt();
            }

            /**
             * Used by readParcelable in StartOrderBean, through the OrderCarryBean class loader,
             * to rebuild this record.
             */
            public static final Creator<OrderCarryBean> CREATOR = new Creator<OrderCarryBean>() {
                @Override
                public OrderCarryBean createFromParcel(Parcel source) {
                    return new OrderCarryBean(source);
                }

                @Override
                public OrderCarryBean[] newArray(int size) {
                    return new OrderCarryBean[size];
                }
            };
        }

        /**
         * Nested record with three strings and two ints. Its only constructor takes a Parcel, so
         * code in this file obtains instances only through CREATOR, never by new with no
         * arguments.
         */
        @SuppressLint("ParcelCreator")
        public static class SpeedInfoBean implements Parcelable {

            private String foId;
            private int foUserType;
            private String fvId;
            private String foPurposeDriverId;
            private int foPurpose;

            /**
             * Reads the five values in the order writeToParcel writes them: string, int, string,
             * string, int.
             */
            protected SpeedInfoBean(Parcel in) {
                foId = in.readString();
                foUserType = in.readInt();
                fvId = in.readString();
                foPurposeDriverId = in.readString();
                foPurpose = in.readInt();
            }

            /**
             * Android resolves this field when StartOrderBean reads speedInfo with readParcelable.
             */
            public static final Creator<SpeedInfoBean> CREATOR = new Creator<SpeedInfoBean>() {
                @Override
                public SpeedInfoBean createFromParcel(Parcel source) {
                    return new SpeedInfoBean(source);
                }

                @Override
                public SpeedInfoBean[] newArray(int size) {
                    return new SpeedInfoBean[size];
                }
            };

            public String getFoId() {
                return foId;
            }

            public void setFoId(String foId) {
                this.foId = foId;
            }

            public int getFoUserType() {
                return foUserType;
            }

            public void setFoUserType(int foUserType) {
                this.foUserType = foUserType;
            }

            public String getFvId() {
                return fvId;
            }

            public void setFvId(String fvId) {
                this.fvId = fvId;
            }

            public String getFoPurposeDriverId() {
                return foPurposeDriverId;
            }

            public void setFoPurposeDriverId(String foPurposeDriverId) {
                this.foPurposeDriverId = foPurposeDriverId;
            }

            public int getFoPurpose() {
                return foPurpose;
            }

            public void setFoPurpose(int foPurpose) {
                this.foPurpose = foPurpose;
            }

            /**
             * 0 means no file descriptors are carried.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the five values in the same order the Parcel constructor reads them; changing
             * one side alone misaligns the rest of the parent's stream too, since pushScope is
             * read next.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(foId);
                dest.writeInt(foUserType);
                dest.writeString(fvId);
                dest.writeString(foPurposeDriverId);
                dest.writeInt(foPurpose);
            }
        }

        public int getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public String getIsNoticed() {
            return isNoticed;
        }

        public void setIsNoticed(String isNoticed) {
            this.isNoticed = isNoticed;
        }

        public String getStrFoDescription() {
            return strFoDescription;
        }

        public void setStrFoDescription(String strFoDescription) {
            this.strFoDescription = strFoDescription;
        }

        public String getStrConsigneeName() {
            return strConsigneeName;
        }

        public void setStrConsigneeName(String strConsigneeName) {
            this.strConsigneeName = strConsigneeName;
        }

        public String getStrConsigneeTele() {
            return strConsigneeTele;
        }

        public void setStrConsigneeTele(String strConsigneeTele) {
            this.strConsigneeTele = strConsigneeTele;
        }

        public String getStrConsignerName() {
            return strConsignerName;
        }

        public void setStrConsignerName(String strConsignerName) {
            this.strConsignerName = strConsignerName;
        }

        public String getStrConsignerTele() {
            return strConsignerTele;
        }

        public void setStrConsignerTele(String strConsignerTele) {
            this.strConsignerTele = strConsignerTele;
        }

        public String getStrFoNum() {
            return strFoNum;
        }

        public void setStrFoNum(String strFoNum) {
            this.strFoNum = strFoNum;
        }

        public String getStrOrderTime() {
            return strOrderTime;
        }

        public void setStrOrderTime(String strOrderTime) {
            this.strOrderTime = strOrderTime;
        }

        /**
         * Unlike MergeOrderBean, this class assigns money in its setter, and the value is parceled
         * as the third value.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Accessors take and return a double, matching the field type.
         */
        public double getStartLocaLongitude() {
            return startLocaLongitude;
        }

        public void setStartLocaLongitude(double startLocaLongitude) {
            this.startLocaLongitude = startLocaLongitude;
        }

        public double getMergeDiscountsMoney() {
            return mergeDiscountsMoney;
        }

        public void setMergeDiscountsMoney(double mergeDiscountsMoney) {
            this.mergeDiscountsMoney = mergeDiscountsMoney;
        }

        public int getStartTripNode() {
            return startTripNode;
        }

        public void setStartTripNode(int startTripNode) {
            this.startTripNode = startTripNode;
        }

        public String getStartLocaName() {
            return startLocaName;
        }

        public void setStartLocaName(String startLocaName) {
            this.startLocaName = startLocaName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getAppointmentStartTimeStr() {
            return appointmentStartTimeStr;
        }

        public void setAppointmentStartTimeStr(String appointmentStartTimeStr) {
            this.appointmentStartTimeStr = appointmentStartTimeStr;
        }

        public String getFctId() {
            return fctId;
        }

        public void setFctId(String fctId) {
            this.fctId = fctId;
        }

        public long getFoTime() {
            return foTime;
        }

        public void setFoTime(long foTime) {
            this.foTime = foTime;
        }

        public int getEndTripNode() {
            return endTripNode;
        }

        public void setEndTripNode(int endTripNode) {
            this.endTripNode = endTripNode;
        }

        public int getIfCarry() {
            return ifCarry;
        }

        public void setIfCarry(int ifCarry) {
            this.ifCarry = ifCarry;
        }

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public void setEarnestStatus(int earnestStatus) {
            this.earnestStatus = earnestStatus;
        }

        public String getBeyondMileage() {
            return beyondMileage;
        }

        public void setBeyondMileage(String beyondMileage) {
            this.beyondMileage = beyondMileage;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public int getCancelCauseType() {
            return cancelCauseType;
        }

        public void setCancelCauseType(int cancelCauseType) {
            this.cancelCauseType = cancelCauseType;
        }

        public int getUseCarTime() {
            return useCarTime;
        }

        public void setUseCarTime(int useCarTime) {
            this.useCarTime = useCarTime;
        }

        public String getFoNum() {
            return foNum;
        }

        public void setFoNum(String foNum) {
            this.foNum = foNum;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }

        /**
         * double accessors; callers holding a string amount must convert before calling the
         * setter.
         */
        public double getFoAnticipatedMoney() {
            return foAnticipatedMoney;
        }

        public void setFoAnticipatedMoney(double foAnticipatedMoney) {
            this.foAnticipatedMoney = foAnticipatedMoney;
        }

        public String getConsigneeTele() {
            return consigneeTele;
        }

        public void setConsigneeTele(String consigneeTele) {
            this.consigneeTele = consigneeTele;
        }

        public long getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(long appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public String getGoodsHeight() {
            return goodsHeight;
        }

        public void setGoodsHeight(String goodsHeight) {
            this.goodsHeight = goodsHeight;
        }

        public String getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(String earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getFoId() {
            return foId;
        }

        public void setFoId(String foId) {
            this.foId = foId;
        }

        public int getFoStatus() {
            return foStatus;
        }

        public void setFoStatus(int foStatus) {
            this.foStatus = foStatus;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        /**
         * String accessors, unlike the double accessors for the start longitude in this class.
         */
        public String getEndLocaLongitude() {
            return endLocaLongitude;
        }

        public void setEndLocaLongitude(String endLocaLongitude) {
            this.endLocaLongitude = endLocaLongitude;
        }

        public String getFoDescription() {
            return foDescription;
        }

        public void setFoDescription(String foDescription) {
            this.foDescription = foDescription;
        }

        public String getStartLocaLatitude() {
            return startLocaLatitude;
        }

        public void setStartLocaLatitude(String startLocaLatitude) {
            this.startLocaLatitude = startLocaLatitude;
        }

        /**
         * double accessors, while goodsHeight and goodsWeight use String.
         */
        public double getGoodsWidth() {
            return goodsWidth;
        }

        public void setGoodsWidth(double goodsWidth) {
            this.goodsWidth = goodsWidth;
        }

        public String getAppointmentEndTimeStr() {
            return appointmentEndTimeStr;
        }

        public void setAppointmentEndTimeStr(String appointmentEndTimeStr) {
            this.appointmentEndTimeStr = appointmentEndTimeStr;
        }

        public String getFriId() {
            return friId;
        }

        public void setFriId(String friId) {
            this.friId = friId;
        }

        public String getEndLocaName() {
            return endLocaName;
        }

        public void setEndLocaName(String endLocaName) {
            this.endLocaName = endLocaName;
        }

        public double getGoodsLength() {
            return goodsLength;
        }

        public void setGoodsLength(double goodsLength) {
            this.goodsLength = goodsLength;
        }

        public long getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(long appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public String getEndLocaLatitude() {
            return endLocaLatitude;
        }

        public void setEndLocaLatitude(String endLocaLatitude) {
            this.endLocaLatitude = endLocaLatitude;
        }

        public String getFoAnticipatedMileage() {
            return foAnticipatedMileage;
        }

        public void setFoAnticipatedMileage(String foAnticipatedMileage) {
            this.foAnticipatedMileage = foAnticipatedMileage;
        }

        public int getFoType() {
            return foType;
        }

        public void setFoType(int foType) {
            this.foType = foType;
        }

        public String getBeyondMoney() {
            return beyondMoney;
        }

        public void setBeyondMoney(String beyondMoney) {
            this.beyondMoney = beyondMoney;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getConsignerTele() {
            return consignerTele;
        }

        public void setConsignerTele(String consignerTele) {
            this.consignerTele = consignerTele;
        }

        /**
         * Leaves every field at its Java default; the three nested children start as null.
         */
        public StartOrderBean() {
        }

        /**
         * Writes 62 values whose order the Parcel constructor must match exactly. The three nested
         * children at slots 56, 58 and 59 each embed their own full stream, so a change to a
         * child's layout shifts everything this record writes after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The first value is a double, so the reader must start with readDouble.
            dest.writeDouble(this.startLocaLongitude);
            dest.writeString(this.strFoDescription);
            dest.writeString(this.money);
            dest.writeDouble(this.mergeDiscountsMoney);
            dest.writeInt(this.startTripNode);
            dest.writeString(this.startLocaName);
            dest.writeString(this.payMoney);
            dest.writeString(this.appointmentStartTimeStr);
            dest.writeString(this.fctId);
            dest.writeLong(this.foTime);
            dest.writeInt(this.endTripNode);
            dest.writeInt(this.ifCarry);
            dest.writeInt(this.earnestStatus);
            dest.writeString(this.beyondMileage);
            dest.writeString(this.payNo);
            dest.writeInt(this.cancelCauseType);
            dest.writeInt(this.useCarTime);
            dest.writeString(this.foNum);
            dest.writeString(this.consignerName);
            // writeDouble here matches readDouble in the constructor for this double field.
            dest.writeDouble(this.foAnticipatedMoney);
            dest.writeString(this.consigneeTele);
            dest.writeLong(this.appointmentEndTime);
            dest.writeString(this.goodsHeight);
            dest.writeString(this.earnestMoney);
            dest.writeString(this.foId);
            dest.writeInt(this.foStatus);
            dest.writeString(this.consigneeName);
            dest.writeString(this.endLocaLongitude);
            dest.writeString(this.foDescription);
            dest.writeString(this.startLocaLatitude);
            dest.writeDouble(this.goodsWidth);
            dest.writeString(this.appointmentEndTimeStr);
            dest.writeString(this.friId);
            dest.writeString(this.endLocaName);
            dest.writeDouble(this.goodsLength);
            dest.writeLong(this.appointmentStartTime);
            dest.writeString(this.endLocaLatitude);
            dest.writeString(this.foAnticipatedMileage);
            dest.writeInt(this.foType);
            dest.writeString(this.beyondMoney);
            dest.writeString(this.goodsWeight);
            dest.writeString(this.consignerTele);
            dest.writeString(this.strConsigneeName);
            dest.writeString(this.strConsigneeTele);
            dest.writeString(this.strConsignerName);
            dest.writeString(this.strConsignerTele);
            dest.writeString(this.strFoNum);
            dest.writeString(this.strOrderTime);
            dest.writeString(this.isNoticed);
            dest.writeInt(this.settlementStatus);
            dest.writeString(this.carryMoney);
            // A null speedInfo is written as a null marker only; otherwise SpeedInfoBean's five
            // values follow inline.
            dest.writeParcelable(this.speedInfo, flags);
            dest.writeInt(this.pushScope);
            dest.writeParcelable(this.orderCarry, flags);
            // For a non-null mergeInfo this writes only the class name, because MergeInfoBean
            // writes no data of its own.
            dest.writeParcelable(this.mergeInfo, flags);
            dest.writeString(this.orderTodayNumber);
            dest.writeString(this.carryOrderTodayNumber);
            dest.writeString(this.startLocaNameStr);
            dest.writeString(this.endLocaNameStr);
            // paymentStatus is followed by strFoTime and strCarryMoney, the last two strings of
            // the layout.
            dest.writeInt(this.paymentStatus);
            dest.writeString(this.strFoTime);
            dest.writeString(this.strCarryMoney);
        }

        /**
         * Reads the 62 values in the order writeToParcel wrote them. Example: readDouble for
         * startLocaLongitude consumes 8 bytes, and a readString there instead would misread the
         * rest of the stream.
         */
        protected StartOrderBean(Parcel in) {
            this.startLocaLongitude = in.readDouble();
            this.strFoDescription = in.readString();
            this.money = in.readString();
            this.mergeDiscountsMoney = in.readDouble();
            this.startTripNode = in.readInt();
            this.startLocaName = in.readString();
            this.payMoney = in.readString();
            this.appointmentStartTimeStr = in.readString();
            this.fctId = in.readString();
            this.foTime = in.readLong();
            this.endTripNode = in.readInt();
            this.ifCarry = in.readInt();
            this.earnestStatus = in.readInt();
            this.beyondMileage = in.readString();
            this.payNo = in.readString();
            this.cancelCauseType = in.readInt();
            this.useCarTime = in.readInt();
            this.foNum = in.readString();
            this.consignerName = in.readString();
            this.foAnticipatedMoney = in.readDouble();
            this.consigneeTele = in.readString();
            this.appointmentEndTime = in.readLong();
            this.goodsHeight = in.readString();
            this.earnestMoney = in.readString();
            this.foId = in.readString();
            this.foStatus = in.readInt();
            this.consigneeName = in.readString();
            this.endLocaLongitude = in.readString();
            this.foDescription = in.readString();
            this.startLocaLatitude = in.readString();
            this.goodsWidth = in.readDouble();
            this.appointmentEndTimeStr = in.readString();
            this.friId = in.readString();
            this.endLocaName = in.readString();
            this.goodsLength = in.readDouble();
            this.appointmentStartTime = in.readLong();
            this.endLocaLatitude = in.readString();
            this.foAnticipatedMileage = in.readString();
            this.foType = in.readInt();
            this.beyondMoney = in.readString();
            this.goodsWeight = in.readString();
            this.consignerTele = in.readString();
            this.strConsigneeName = in.readString();
            this.strConsigneeTele = in.readString();
            this.strConsignerName = in.readString();
            this.strConsignerTele = in.readString();
            this.strFoNum = in.readString();
            this.strOrderTime = in.readString();
            this.isNoticed = in.readString();
            this.settlementStatus = in.readInt();
            this.carryMoney = in.readString();
            // The loader lets Android find SpeedInfoBean's CREATOR from the stored class name; a
            // null marker yields null.
            this.speedInfo = in.readParcelable(SpeedInfoBean.class.getClassLoader());
            this.pushScope = in.readInt();
            this.orderCarry = in.readParcelable(OrderCarryBean.class.getClassLoader());
            // Returns null for a null marker; otherwise CREATOR builds an empty MergeInfoBean,
            // since there is no data to read.
            this.mergeInfo = in.readParcelable(MergeInfoBean.class.getClassLoader());
            this.orderTodayNumber = in.readString();
            this.carryOrderTodayNumber = in.readString();
            this.startLocaNameStr = in.readString();
            this.endLocaNameStr = in.readString();
            this.paymentStatus = in.readInt();
            this.strFoTime = in.readString();
            this.strCarryMoney = in.readString();
        }

        /**
         * Used by readParcelable in OrderItem's constructor to rebuild startOrder from its place
         * in the parent's stream.
         */
        public static final Creator<StartOrderBean> CREATOR = new Creator<StartOrderBean>() {
            @Override
            public StartOrderBean createFromParcel(Parcel source) {
                return new StartOrderBean(source);
            }

            @Override
            public StartOrderBean[] newArray(int size) {
                return new StartOrderBean[size];
            }
        };
    }

    /**
     * Entry point Android uses to rebuild an OrderItem, for example when one is read from an
     * Intent extra or a Bundle; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            // The Parcel cursor must be at the start of this item's data; the constructor advances
            // it past all 18 values and both nested records.
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            // Creates an array whose elements are null, ready for Android to fill when it reads
            // parceled arrays.
            return new OrderItem[size];
        }
    };
}
