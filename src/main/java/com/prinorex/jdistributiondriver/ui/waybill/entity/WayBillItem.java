/*
 * Holds one waybill entry and its two nested order records so that they can be passed between
 * Android components as a Parcel. The outer WayBillItem carries a few status fields, a display
 * flag that defaults to true and two optional order beans. MergeOrderBean and StartOrderBean
 * declare the same 37 fields with the same types. In each of the three classes, writeToParcel
 * writes the fields in a fixed sequence and the protected Parcel constructor reads them back in
 * that same sequence, and CREATOR is how Android reaches that constructor. When the outer item is
 * written, each non-null bean's own writeToParcel runs inside it, and on reading each bean's
 * constructor runs inside the outer one.
 */
package com.prinorex.jdistributiondriver.ui.waybill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Waybill entry that is parceled field by field. Only the nine fields declared here are written,
 * in the order fixed by writeToParcel, and the two nested beans are carried as complete
 * Parcelables.
 */
public class WayBillItem extends BaseEntity implements Parcelable {
    /**
     * Kept apart from fwStatus: the two are separate String fields, and each gets its own slot in
     * the parcel.
     */
    private String status;
    /**
     * Stored as a long and carried with writeLong/readLong, so it keeps its full 64-bit value.
     */
    private long createTime;
    private int foType;
    private String fwId;
    private String fwStatus;
    private int useCarTime;
    /**
     * May be null. writeParcelable then writes only a null marker, and readParcelable gives null
     * back, so callers of getMergeOrder must handle null after unparceling as well.
     */
    private MergeOrderBean mergeOrder;
    /**
     * Nullable in the same way as mergeOrder, and written right after it, so it is the last value
     * in the outer parcel.
     */
    private StartOrderBean startOrder;
    /**
     * Starts as true only for instances built with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever byte was written, so a false value survives a round trip.
     */
    private boolean isLeft =true;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Boolean accessor pair without the "is" prefix on the setter. The value it returns is the one
     * carried through the parcel as a single byte.
     */
    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFoType() {
        return foType;
    }

    public void setFoType(int foType) {
        this.foType = foType;
    }

    public String getFwId() {
        return fwId;
    }

    public void setFwId(String fwId) {
        this.fwId = fwId;
    }

    public String getFwStatus() {
        return fwStatus;
    }

    public void setFwStatus(String fwStatus) {
        this.fwStatus = fwStatus;
    }

    public MergeOrderBean getMergeOrder() {
        return mergeOrder;
    }

    public void setMergeOrder(MergeOrderBean mergeOrder) {
        this.mergeOrder = mergeOrder;
    }

    public StartOrderBean getStartOrder() {
        return startOrder;
    }

    public void setStartOrder(StartOrderBean startOrder) {
        this.startOrder = startOrder;
    }



    public int getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(int useCarTime) {
        this.useCarTime = useCarTime;
    }

    /**
     * Leaves every numeric field at 0, every String and both beans at null, and isLeft at true,
     * for building an item through the setters.
     */
    public WayBillItem() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: long, int, three Strings,
     * int, byte, then the two beans. If the two orders drift apart, each read takes bytes meant
     * for a different field and every later field comes back wrong, so a new field must be added
     * at the same position in both methods.
     */
    protected WayBillItem(Parcel in) {
        // createTime comes first because writeToParcel writes it first. Reading foType or status
        // first would misread the long.
        createTime=in.readLong();
        foType=in.readInt();
        // The three Strings come back in the order status, fwId, fwStatus. This must match the
        // three writeString calls one for one, because nothing in the parcel tags a value with its
        // field name.
        status=in.readString();
        fwId=in.readString();
        fwStatus=in.readString();
        useCarTime=in.readInt();
        // Booleans go through the parcel as a byte. Example: isLeft=true is written as 1 and read
        // back as 1 != 0, which is true, and false is written as 0 and read back as false. Any
        // non-zero byte reads as true.
        isLeft=in.readByte()!=0;
        // The nested class's loader is passed so that readParcelable can resolve the class name
        // stored in the parcel and call that class's CREATOR. A null bean written earlier reads
        // back as null here.
        mergeOrder=in.readParcelable(MergeOrderBean.class.getClassLoader());
        // Read after mergeOrder because writeToParcel writes startOrder after mergeOrder. The
        // nested bean's whole field list is consumed inside this one call.
        startOrder=in.readParcelable(StartOrderBean.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        // 0 states that none of the written values is a file descriptor or another special object
        // that needs describing.
        return 0;
    }

    /**
     * The flags argument i is not used for the plain fields. It is passed on to both nested
     * writeParcelable calls, so the beans are written with the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(createTime);
        parcel.writeInt(foType);
        parcel.writeString(status);
        parcel.writeString(fwId);
        parcel.writeString(fwStatus);
        parcel.writeInt(useCarTime);
        // The boolean is encoded as 1 or 0 because it is read back with readByte and then compared
        // against 0.
        parcel.writeByte((byte) (isLeft?1:0));
        // writeParcelable records the bean's class name and then calls the bean's own
        // writeToParcel, which writes all 37 of its fields. For null it writes only a null marker,
        // which is why both beans may be absent.
        parcel.writeParcelable(mergeOrder,i);
        parcel.writeParcelable(startOrder,i);
    }

    /**
     * Android finds this through reflection as a public static final field named CREATOR, so it
     * must not be renamed. It connects unparceling to the protected constructor above.
     */
    public static final Parcelable.Creator<WayBillItem> CREATOR = new Creator<WayBillItem>() {
        @Override
        public WayBillItem createFromParcel(Parcel in) {
            // Builds the item straight from the parcel, which also builds any nested beans through
            // their own CREATORs.
            return new WayBillItem(in);
        }

        @Override
        public WayBillItem[] newArray(int size) {
            // Returns an array of the requested length with every slot null. Parcel fills it when
            // it reads typed arrays.
            return new WayBillItem[size];
        }
    };

    /**
     * Flat order record that is parceled on its own. The outer item embeds it through
     * writeParcelable. Its read and write sequences are independent of the outer class and of
     * StartOrderBean, so changes here do not carry over to them.
     */
    public static class MergeOrderBean implements Parcelable{

        private String beyondMileage;
        private String beyondMoney;
        private String consigneeName;
        private String consigneeTele;
        private String consignerName;
        private String consignerTele;
        /**
         * Read and written as a long, the only 64-bit integer in the bean's layout.
         */
        private long createTime;
        /**
         * The four coordinates are doubles and go through writeDouble/readDouble in the order end
         * latitude, end longitude, and later start latitude, start longitude. Each start pair is
         * never written next to its end pair.
         */
        private double endLocaLatitude;
        private double endLocaLongitude;
        private String endLocaName;
        /**
         * Separate from isEndNode below. The two booleans have their own accessors, isEndNode()
         * and isIsEndNode(), and each gets its own byte in the parcel.
         */
        private boolean endNode;
        /**
         * Stored as a double, while the anticipated money next to it is an int. The parcel writes
         * each with its own type, so changing either type means changing both the write call and
         * the read call.
         */
        private double foAnticipatedMileage;
        private int foAnticipatedMoney;
        private String foId;
        private String foNum;
        private int foPurpose;
        private int foType;
        private String fwId;
        private String fwStatus;
        /**
         * Second end-node flag, reached only through isIsEndNode/setIsEndNode. The accessor named
         * isEndNode() returns the other field, endNode.
         */
        private boolean isEndNode;
        private String isStartStatus;
        /**
         * money and payMoney are Strings, not numbers, so they go through the parcel unchanged as
         * text.
         */
        private String money;
        private String payMoney;
        private int settlementStatus;
        private double startLocaLatitude;
        private double startLocaLongitude;
        private String startLocaName;
        private int state;
        private String status;
        private String strConsigneeName;
        private String strConsigneeTele;
        private String strConsignerName;
        private String strConsignerTele;
        private String strFoNum;
        private String strOrderTime;
        /**
         * tripStatus and useCarTime are the last two ints in the layout, written after the seven
         * consecutive Strings that start with status.
         */
        private int tripStatus;
        private int useCarTime;

        public String getBeyondMileage() {
            return beyondMileage;
        }

        public void setBeyondMileage(String beyondMileage) {
            this.beyondMileage = beyondMileage;
        }

        public String getBeyondMoney() {
            return beyondMoney;
        }

        public void setBeyondMoney(String beyondMoney) {
            this.beyondMoney = beyondMoney;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeTele() {
            return consigneeTele;
        }

        public void setConsigneeTele(String consigneeTele) {
            this.consigneeTele = consigneeTele;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }

        public String getConsignerTele() {
            return consignerTele;
        }

        public void setConsignerTele(String consignerTele) {
            this.consignerTele = consignerTele;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getEndLocaLatitude() {
            return endLocaLatitude;
        }

        public void setEndLocaLatitude(double endLocaLatitude) {
            this.endLocaLatitude = endLocaLatitude;
        }

        public double getEndLocaLongitude() {
            return endLocaLongitude;
        }

        public void setEndLocaLongitude(double endLocaLongitude) {
            this.endLocaLongitude = endLocaLongitude;
        }

        public String getEndLocaName() {
            return endLocaName;
        }

        public void setEndLocaName(String endLocaName) {
            this.endLocaName = endLocaName;
        }

        /**
         * Returns the endNode field, not the field named isEndNode. To read that one, use
         * isIsEndNode.
         */
        public boolean isEndNode() {
            return endNode;
        }

        public void setEndNode(boolean endNode) {
            this.endNode = endNode;
        }

        public double getFoAnticipatedMileage() {
            return foAnticipatedMileage;
        }

        public void setFoAnticipatedMileage(double foAnticipatedMileage) {
            this.foAnticipatedMileage = foAnticipatedMileage;
        }

        public int getFoAnticipatedMoney() {
            return foAnticipatedMoney;
        }

        public void setFoAnticipatedMoney(int foAnticipatedMoney) {
            this.foAnticipatedMoney = foAnticipatedMoney;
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

        public int getFoPurpose() {
            return foPurpose;
        }

        public void setFoPurpose(int foPurpose) {
            this.foPurpose = foPurpose;
        }

        public int getFoType() {
            return foType;
        }

        public void setFoType(int foType) {
            this.foType = foType;
        }

        public String getFwId() {
            return fwId;
        }

        public void setFwId(String fwId) {
            this.fwId = fwId;
        }

        public String getFwStatus() {
            return fwStatus;
        }

        public void setFwStatus(String fwStatus) {
            this.fwStatus = fwStatus;
        }

        /**
         * Accessor for the isEndNode field. The doubled "Is" keeps its name apart from
         * isEndNode(), which belongs to endNode.
         */
        public boolean isIsEndNode() {
            return isEndNode;
        }

        public void setIsEndNode(boolean isIsEndNode) {
            this.isEndNode = isIsEndNode;
        }

        public String getIsStartStatus() {
            return isStartStatus;
        }

        public void setIsStartStatus(String isStartStatus) {
            this.isStartStatus = isStartStatus;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public double getStartLocaLatitude() {
            return startLocaLatitude;
        }

        public void setStartLocaLatitude(double startLocaLatitude) {
            this.startLocaLatitude = startLocaLatitude;
        }

        public double getStartLocaLongitude() {
            return startLocaLongitude;
        }

        public void setStartLocaLongitude(double startLocaLongitude) {
            this.startLocaLongitude = startLocaLongitude;
        }

        public String getStartLocaName() {
            return startLocaName;
        }

        public void setStartLocaName(String startLocaName) {
            this.startLocaName = startLocaName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public int getTripStatus() {
            return tripStatus;
        }

        public void setTripStatus(int tripStatus) {
            this.tripStatus = tripStatus;
        }

        public int getUseCarTime() {
            return useCarTime;
        }

        public void setUseCarTime(int useCarTime) {
            this.useCarTime = useCarTime;
        }
        /**
         * Leaves numbers and booleans at their defaults, 0 and false, and Strings at null, until
         * the setters fill them.
         */
        public MergeOrderBean() {
        }

        /**
         * Mirrors writeToParcel one call for one call: six Strings, long, two doubles, String,
         * byte, double, int, two Strings, two ints, two Strings, byte, three Strings, int, two
         * doubles, String, int, seven Strings, two ints. A changed type or position on either side
         * shifts every later field.
         */
        protected MergeOrderBean(Parcel in) {
            beyondMileage=in.readString();
            beyondMoney=in.readString();
            consigneeName=in.readString();
            consigneeTele=in.readString();
            consignerName=in.readString();
            consignerTele=in.readString();
            // readLong here must match the writeLong for createTime. Reading it as an int would
            // take only part of the value and misalign the doubles that follow.
            createTime=in.readLong();
            endLocaLatitude=in.readDouble();
            endLocaLongitude=in.readDouble();
            endLocaName=in.readString();
            // Example: endNode=false is written as 0 and read back as 0 != 0, which is false.
            endNode=in.readByte() != 0;
            foAnticipatedMileage=in.readDouble();
            foAnticipatedMoney=in.readInt();
            foId=in.readString();
            foNum=in.readString();
            foPurpose=in.readInt();
            foType=in.readInt();
            fwId=in.readString();
            fwStatus=in.readString();
            // Reads isEndNode's own byte, which sits after fwStatus. It does not share endNode's
            // byte, so both flags survive a round trip independently.
            isEndNode=in.readByte() != 0;
            isStartStatus=in.readString();
            money=in.readString();
            payMoney=in.readString();
            settlementStatus=in.readInt();
            // The start coordinates are read as two doubles in the order latitude, longitude,
            // matching the writeDouble calls.
            startLocaLatitude=in.readDouble();
            startLocaLongitude=in.readDouble();
            startLocaName=in.readString();
            state=in.readInt();
            status=in.readString();
            strConsigneeName=in.readString();
            strConsigneeTele=in.readString();
            strConsignerName=in.readString();
            strConsignerTele=in.readString();
            strFoNum=in.readString();
            strOrderTime=in.readString();
            tripStatus=in.readInt();
            // Last value the bean reads. The outer WayBillItem then continues with startOrder, so
            // if this bean read too few or too many values, the next bean would be misread as
            // well.
            useCarTime=in.readInt();
        }
        /**
         * Needed by readParcelable in the outer constructor, which looks up this field by the name
         * CREATOR after resolving the class.
         */
        public static final Creator<MergeOrderBean> CREATOR = new Creator<MergeOrderBean>() {
            @Override
            public MergeOrderBean createFromParcel(Parcel in) {
                return new MergeOrderBean(in);
            }

            @Override
            public MergeOrderBean[] newArray(int size) {
                return new MergeOrderBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors among the written fields, so no special contents are reported.
            return 0;
        }

        /**
         * Writes only primitives and Strings, so the flags argument i is not needed here. The
         * order below fixes the byte layout that the constructor above reads.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(beyondMileage);
            parcel.writeString(beyondMoney);
            parcel.writeString(consigneeName);
            parcel.writeString(consigneeTele);
            parcel.writeString(consignerName);
            parcel.writeString(consignerTele);
            parcel.writeLong(createTime);
            parcel.writeDouble(endLocaLatitude);
            parcel.writeDouble(endLocaLongitude);
            parcel.writeString(endLocaName);
            // endNode is written as one byte, 1 for true and 0 for false, because the constructor
            // reads it with readByte and compares it to 0.
            parcel.writeByte((byte) (endNode?1:0));
            parcel.writeDouble(foAnticipatedMileage);
            parcel.writeInt(foAnticipatedMoney);
            parcel.writeString(foId);
            parcel.writeString(foNum);
            parcel.writeInt(foPurpose);
            parcel.writeInt(foType);
            parcel.writeString(fwId);
            parcel.writeString(fwStatus);
            // isEndNode gets its own byte here, after fwStatus and before isStartStatus, matching
            // the position of its read in the constructor.
            parcel.writeByte((byte) (isEndNode?1:0));
            parcel.writeString(isStartStatus);
            parcel.writeString(money);
            parcel.writeString(payMoney);
            parcel.writeInt(settlementStatus);
            parcel.writeDouble(startLocaLatitude);
            parcel.writeDouble(startLocaLongitude);
            parcel.writeString(startLocaName);
            parcel.writeInt(state);
            parcel.writeString(status);
            parcel.writeString(strConsigneeName);
            parcel.writeString(strConsigneeTele);
            parcel.writeString(strConsignerName);
            parcel.writeString(strConsignerTele);
            parcel.writeString(strFoNum);
            parcel.writeString(strOrderTime);
            parcel.writeInt(tripStatus);
            // Final write. The constructor's last read, useCarTime, consumes this value, so the
            // two lists end together.
            parcel.writeInt(useCarTime);
        }
    }


    /**
     * Second flat order record with the same field names, types and parcel sequence as
     * MergeOrderBean, but declared as a separate class with its own CREATOR. Each layout must be
     * kept in step with its own constructor and writeToParcel, because editing one class does not
     * change the other.
     */
    public static class StartOrderBean implements Parcelable{

        private String beyondMileage;
        private String beyondMoney;
        private String consigneeName;
        private String consigneeTele;
        private String consignerName;
        private String consignerTele;
        private long createTime;
        private double endLocaLatitude;
        private double endLocaLongitude;
        private String endLocaName;
        /**
         * Separate from isEndNode below: endNode is reached through isEndNode(), and isEndNode
         * through isIsEndNode().
         */
        private boolean endNode;
        private double foAnticipatedMileage;
        private int foAnticipatedMoney;
        private String foId;
        private String foNum;
        private int foPurpose;
        private int foType;
        private String fwId;
        private String fwStatus;
        /**
         * Second end-node flag, parceled as its own byte right after fwStatus.
         */
        private boolean isEndNode;
        private String isStartStatus;
        private String money;
        private String payMoney;
        private int settlementStatus;
        private double startLocaLatitude;
        private double startLocaLongitude;
        private String startLocaName;
        /**
         * An int named state and a String named status are both present, and they are written as
         * different types at different positions.
         */
        private int state;
        private String status;
        private String strConsigneeName;
        private String strConsigneeTele;
        private String strConsignerName;
        private String strConsignerTele;
        private String strFoNum;
        private String strOrderTime;
        private int tripStatus;
        private int useCarTime;

        public String getBeyondMileage() {
            return beyondMileage;
        }

        public void setBeyondMileage(String beyondMileage) {
            this.beyondMileage = beyondMileage;
        }

        public String getBeyondMoney() {
            return beyondMoney;
        }

        public void setBeyondMoney(String beyondMoney) {
            this.beyondMoney = beyondMoney;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeTele() {
            return consigneeTele;
        }

        public void setConsigneeTele(String consigneeTele) {
            this.consigneeTele = consigneeTele;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }

        public String getConsignerTele() {
            return consignerTele;
        }

        public void setConsignerTele(String consignerTele) {
            this.consignerTele = consignerTele;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getEndLocaLatitude() {
            return endLocaLatitude;
        }

        public void setEndLocaLatitude(double endLocaLatitude) {
            this.endLocaLatitude = endLocaLatitude;
        }

        public double getEndLocaLongitude() {
            return endLocaLongitude;
        }

        public void setEndLocaLongitude(double endLocaLongitude) {
            this.endLocaLongitude = endLocaLongitude;
        }

        public String getEndLocaName() {
            return endLocaName;
        }

        public void setEndLocaName(String endLocaName) {
            this.endLocaName = endLocaName;
        }

        /**
         * Returns endNode. The field actually named isEndNode is returned by isIsEndNode.
         */
        public boolean isEndNode() {
            return endNode;
        }

        public void setEndNode(boolean endNode) {
            this.endNode = endNode;
        }

        public double getFoAnticipatedMileage() {
            return foAnticipatedMileage;
        }

        public void setFoAnticipatedMileage(double foAnticipatedMileage) {
            this.foAnticipatedMileage = foAnticipatedMileage;
        }

        public int getFoAnticipatedMoney() {
            return foAnticipatedMoney;
        }

        public void setFoAnticipatedMoney(int foAnticipatedMoney) {
            this.foAnticipatedMoney = foAnticipatedMoney;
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

        public int getFoPurpose() {
            return foPurpose;
        }

        public void setFoPurpose(int foPurpose) {
            this.foPurpose = foPurpose;
        }

        public int getFoType() {
            return foType;
        }

        public void setFoType(int foType) {
            this.foType = foType;
        }

        public String getFwId() {
            return fwId;
        }

        public void setFwId(String fwId) {
            this.fwId = fwId;
        }

        public String getFwStatus() {
            return fwStatus;
        }

        public void setFwStatus(String fwStatus) {
            this.fwStatus = fwStatus;
        }

        /**
         * Accessor for the isEndNode field, kept apart from isEndNode(), which reads endNode.
         */
        public boolean isIsEndNode() {
            return isEndNode;
        }

        public void setIsEndNode(boolean isIsEndNode) {
            this.isEndNode = isIsEndNode;
        }

        public String getIsStartStatus() {
            return isStartStatus;
        }

        public void setIsStartStatus(String isStartStatus) {
            this.isStartStatus = isStartStatus;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public double getStartLocaLatitude() {
            return startLocaLatitude;
        }

        public void setStartLocaLatitude(double startLocaLatitude) {
            this.startLocaLatitude = startLocaLatitude;
        }

        public double getStartLocaLongitude() {
            return startLocaLongitude;
        }

        public void setStartLocaLongitude(double startLocaLongitude) {
            this.startLocaLongitude = startLocaLongitude;
        }

        public String getStartLocaName() {
            return startLocaName;
        }

        public void setStartLocaName(String startLocaName) {
            this.startLocaName = startLocaName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public int getTripStatus() {
            return tripStatus;
        }

        public void setTripStatus(int tripStatus) {
            this.tripStatus = tripStatus;
        }

        public int getUseCarTime() {
            return useCarTime;
        }

        public void setUseCarTime(int useCarTime) {
            this.useCarTime = useCarTime;
        }
        /**
         * Default instance with zeroed numbers, false flags and null Strings, for filling in with
         * the setters.
         */
        public StartOrderBean() {
        }

        /**
         * Same read sequence as MergeOrderBean's constructor, and it must match the writeToParcel
         * below exactly. Example: swapping the two reads for the start latitude and longitude
         * would silently exchange the two coordinates, because both are doubles.
         */
        protected StartOrderBean(Parcel in) {
            beyondMileage=in.readString();
            beyondMoney=in.readString();
            consigneeName=in.readString();
            consigneeTele=in.readString();
            consignerName=in.readString();
            consignerTele=in.readString();
            createTime=in.readLong();
            endLocaLatitude=in.readDouble();
            endLocaLongitude=in.readDouble();
            endLocaName=in.readString();
            // Booleans are read as a byte and compared to 0, so a written 1 becomes true.
            endNode=in.readByte() != 0;
            foAnticipatedMileage=in.readDouble();
            foAnticipatedMoney=in.readInt();
            foId=in.readString();
            foNum=in.readString();
            foPurpose=in.readInt();
            foType=in.readInt();
            fwId=in.readString();
            fwStatus=in.readString();
            // isEndNode reads the byte written after fwStatus, which is independent of endNode's
            // byte.
            isEndNode=in.readByte() != 0;
            isStartStatus=in.readString();
            money=in.readString();
            payMoney=in.readString();
            settlementStatus=in.readInt();
            startLocaLatitude=in.readDouble();
            startLocaLongitude=in.readDouble();
            startLocaName=in.readString();
            state=in.readInt();
            status=in.readString();
            strConsigneeName=in.readString();
            strConsigneeTele=in.readString();
            strConsignerName=in.readString();
            strConsignerTele=in.readString();
            strFoNum=in.readString();
            strOrderTime=in.readString();
            tripStatus=in.readInt();
            // Last read. The outer parcel has no fields after startOrder, so this ends the whole
            // WayBillItem.
            useCarTime=in.readInt();
        }
        /**
         * Public static final and named CREATOR so that readParcelable in WayBillItem can find it
         * for this class.
         */
        public static final Creator<StartOrderBean> CREATOR = new Creator<StartOrderBean>() {
            @Override
            public StartOrderBean createFromParcel(Parcel in) {
                return new StartOrderBean(in);
            }

            @Override
            public StartOrderBean[] newArray(int size) {
                return new StartOrderBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the bean holds no file descriptors.
            return 0;
        }

        /**
         * Writes all 37 fields in the fixed order, with no nested Parcelables, so the flags
         * argument i goes unused.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(beyondMileage);
            parcel.writeString(beyondMoney);
            parcel.writeString(consigneeName);
            parcel.writeString(consigneeTele);
            parcel.writeString(consignerName);
            parcel.writeString(consignerTele);
            parcel.writeLong(createTime);
            parcel.writeDouble(endLocaLatitude);
            parcel.writeDouble(endLocaLongitude);
            parcel.writeString(endLocaName);
            // endNode is written as 1 or 0 so that the constructor's readByte() != 0 rebuilds it.
            parcel.writeByte((byte) (endNode?1:0));
            parcel.writeDouble(foAnticipatedMileage);
            parcel.writeInt(foAnticipatedMoney);
            parcel.writeString(foId);
            parcel.writeString(foNum);
            parcel.writeInt(foPurpose);
            parcel.writeInt(foType);
            parcel.writeString(fwId);
            parcel.writeString(fwStatus);
            // isEndNode is written at its own position, so it does not overwrite endNode's value
            // in the stream.
            parcel.writeByte((byte) (isEndNode?1:0));
            parcel.writeString(isStartStatus);
            parcel.writeString(money);
            parcel.writeString(payMoney);
            parcel.writeInt(settlementStatus);
            parcel.writeDouble(startLocaLatitude);
            parcel.writeDouble(startLocaLongitude);
            parcel.writeString(startLocaName);
            parcel.writeInt(state);
            parcel.writeString(status);
            parcel.writeString(strConsigneeName);
            parcel.writeString(strConsigneeTele);
            parcel.writeString(strConsignerName);
            parcel.writeString(strConsignerTele);
            parcel.writeString(strFoNum);
            parcel.writeString(strOrderTime);
            parcel.writeInt(tripStatus);
            // Closing write, paired with the constructor's final readInt for useCarTime.
            parcel.writeInt(useCarTime);
        }
    }
}
