/*
 * Holds a driver's binding form: text fields for identity, contact, device, password and vehicle,
 * plus six image slots that each have a file path, a file name and a content Uri. The three getAll
 * methods each gather one kind of value per slot into a fresh six-entry list, and their slot
 * orders are not all the same. The class implements Parcelable: writeToParcel and the Parcel
 * constructor walk the same 32 fields in the same order, and CREATOR rebuilds instances from that
 * stream.
 */
package com.prinorex.jdistributiondriver.ui.account.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.rennolio.commlib.base.BaseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BindEntity extends BaseEntity implements Parcelable {
    @Expose
    private String driverName;
    @Expose
    private String idCard;
    @Expose
    private String driverTelephone;
    @Expose
    private String linkmanTelephone;
    @Expose
    private String usualAddr;
    @Expose
    private String detailedAddr;
    @Expose
    private String deviceId;
    @Expose
    private String deviceType;
    @Expose
    private String verCode;
    /**
     * password and surePassword are two independent fields; nothing in this class compares them.
     */
    @Expose
    private String password;
    @Expose
    private String surePassword;
    @Expose
    private String carNum;
    @Expose
    private String carTypeFctId;
    /**
     * The six path fields from here through carPhotoPath are turned directly into File objects by
     * getAllFile.
     */
    @Expose
    private String headPath;
    @Expose
    private String idCardFrontPath;
    @Expose
    private String idCardReversePath;
    @Expose
    private String drivingLicencePath;
    /**
     * Kept apart from drivingLicencePath: each spelling has its own name and Uri field, and
     * setting one never touches the other.
     */
    @Expose
    private String drivingLicensePath;
    @Expose
    private String carPhotoPath;
    /**
     * bigFrame is parceled with the text fields but has no name or Uri companion and appears in no
     * getAll list.
     */
    @Expose
    private String bigFrame;

    private String headPathName;
    private String idCardFrontPathName;
    private String idCardReversePathName;
    private String drivingLicencePathName;
    private String drivingLicensePathName;
    private String carPhotoPathName;

    /**
     * Content Uris for the same six slots; they travel through the parcel as Parcelable values,
     * after all the strings.
     */
    private Uri headPathUri;
    private Uri idCardFrontPathUri;
    private Uri idCardReversePathUri;
    private Uri carPhotoPathUri;
    private Uri drivingLicensePathUri;
    private Uri drivingLicencePathUri;

    public String getBigFrame() {
        return bigFrame;
    }

    public void setBigFrame(String bigFrame) {
        this.bigFrame = bigFrame;
    }

    //    获取所有的Uri
    public List<Uri> getAllUri() {
        // Builds a new list on each call. The order is head, ID front, ID reverse, car photo,
        // drivingLicense, drivingLicence, and an unset slot stays in the list as a null entry
        // rather than being skipped, so the size is always six.
        List<Uri> list = new ArrayList<>();
        list.add(headPathUri);
        list.add(idCardFrontPathUri);
        list.add(idCardReversePathUri);
        list.add(carPhotoPathUri);
        list.add(drivingLicensePathUri);
        list.add(drivingLicencePathUri);
        return list;
    }

    //    获取所有的文件
    public List<File> getAllFile() {
        // Uses the same slot order as getAllUri. Every path field must be set: new File(null)
        // throws NullPointerException, so one missing path fails the whole call instead of
        // shortening the list.
        List<File> list = new ArrayList<>();
        list.add(new File(headPath));
        list.add(new File(idCardFrontPath));
        list.add(new File(idCardReversePath));
        list.add(new File(carPhotoPath));
        list.add(new File(drivingLicensePath));
        list.add(new File(drivingLicencePath));
        return list;
    }


    //    获取所有的文件名
    public List<String> getAllName() {
        // This order is head, ID front, ID reverse, drivingLicence, drivingLicense, car photo,
        // which differs from getAllUri and getAllFile in the last three slots; code that pairs
        // names with Uris or files by index has to map those slots. Null names stay in the list as
        // null entries.
        List<String> list = new ArrayList<>();
        list.add(headPathName);
        list.add(idCardFrontPathName);
        list.add(idCardReversePathName);
        list.add(drivingLicencePathName);
        list.add(drivingLicensePathName);
        list.add(carPhotoPathName);
        return list;
    }


    /**
     * The accessors below neither check nor convert values; a Uri set here is the same reference
     * that getAllUri later returns.
     */
    public String getHeadPathName() {
        return headPathName;
    }

    public void setHeadPathName(String headPathName) {
        this.headPathName = headPathName;
    }

    public String getIdCardFrontPathName() {
        return idCardFrontPathName;
    }

    public void setIdCardFrontPathName(String idCardFrontPathName) {
        this.idCardFrontPathName = idCardFrontPathName;
    }

    public String getIdCardReversePathName() {
        return idCardReversePathName;
    }

    public void setIdCardReversePathName(String idCardReversePathName) {
        this.idCardReversePathName = idCardReversePathName;
    }

    public String getDrivingLicencePathName() {
        return drivingLicencePathName;
    }

    public void setDrivingLicencePathName(String drivingLicencePathName) {
        this.drivingLicencePathName = drivingLicencePathName;
    }

    public String getDrivingLicensePathName() {
        return drivingLicensePathName;
    }

    public void setDrivingLicensePathName(String drivingLicensePathName) {
        this.drivingLicensePathName = drivingLicensePathName;
    }

    public String getCarPhotoPathName() {
        return carPhotoPathName;
    }

    public void setCarPhotoPathName(String carPhotoPathName) {
        this.carPhotoPathName = carPhotoPathName;
    }

    public Uri getCarPhotoPathUri() {
        return carPhotoPathUri;
    }

    public void setCarPhotoPathUri(Uri carPhotoPathUri) {
        this.carPhotoPathUri = carPhotoPathUri;
    }

    public Uri getDrivingLicensePathUri() {
        return drivingLicensePathUri;
    }

    public void setDrivingLicensePathUri(Uri drivingLicensePathUri) {
        this.drivingLicensePathUri = drivingLicensePathUri;
    }

    public Uri getDrivingLicencePathUri() {
        return drivingLicencePathUri;
    }

    public void setDrivingLicencePathUri(Uri drivingLicencePathUri) {
        this.drivingLicencePathUri = drivingLicencePathUri;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public String getLinkmanTelephone() {
        return linkmanTelephone;
    }

    public void setLinkmanTelephone(String linkmanTelephone) {
        this.linkmanTelephone = linkmanTelephone;
    }

    public String getUsualAddr() {
        return usualAddr;
    }

    public void setUsualAddr(String usualAddr) {
        this.usualAddr = usualAddr;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    public String getIdCardFrontPath() {
        return idCardFrontPath;
    }

    public void setIdCardFrontPath(String idCardFrontPath) {
        this.idCardFrontPath = idCardFrontPath;
    }

    public String getIdCardReversePath() {
        return idCardReversePath;
    }

    public void setIdCardReversePath(String idCardReversePath) {
        this.idCardReversePath = idCardReversePath;
    }

    public String getDrivingLicencePath() {
        return drivingLicencePath;
    }

    public void setDrivingLicencePath(String drivingLicencePath) {
        this.drivingLicencePath = drivingLicencePath;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSurePassword() {
        return surePassword;
    }

    public void setSurePassword(String surePassword) {
        this.surePassword = surePassword;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getDrivingLicensePath() {
        return drivingLicensePath;
    }

    public void setDrivingLicensePath(String drivingLicensePath) {
        this.drivingLicensePath = drivingLicensePath;
    }

    public String getCarPhotoPath() {
        return carPhotoPath;
    }

    public void setCarPhotoPath(String carPhotoPath) {
        this.carPhotoPath = carPhotoPath;
    }

    public String getCarTypeFctId() {
        return carTypeFctId;
    }

    public void setCarTypeFctId(String carTypeFctId) {
        this.carTypeFctId = carTypeFctId;
    }

    public Uri getHeadPathUri() {
        return headPathUri;
    }

    public void setHeadPathUri(Uri headPathUri) {
        this.headPathUri = headPathUri;
    }

    public Uri getIdCardFrontPathUri() {
        return idCardFrontPathUri;
    }

    public void setIdCardFrontPathUri(Uri idCardFrontPathUri) {
        this.idCardFrontPathUri = idCardFrontPathUri;
    }

    public Uri getIdCardReversePathUri() {
        return idCardReversePathUri;
    }

    public void setIdCardReversePathUri(Uri idCardReversePathUri) {
        this.idCardReversePathUri = idCardReversePathUri;
    }

    /**
     * Leaves every field null, so getAllFile on a fresh instance throws at its first path.
     */
    public BindEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads in the same order, so
        // adding, removing or moving a field must change both places identically, or every later
        // value lands in the wrong field.
        dest.writeString(this.driverName);
        dest.writeString(this.idCard);
        dest.writeString(this.driverTelephone);
        dest.writeString(this.linkmanTelephone);
        dest.writeString(this.usualAddr);
        dest.writeString(this.detailedAddr);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceType);
        dest.writeString(this.verCode);
        dest.writeString(this.password);
        dest.writeString(this.surePassword);
        dest.writeString(this.carNum);
        dest.writeString(this.carTypeFctId);
        dest.writeString(this.headPath);
        dest.writeString(this.idCardFrontPath);
        dest.writeString(this.idCardReversePath);
        dest.writeString(this.drivingLicencePath);
        dest.writeString(this.drivingLicensePath);
        dest.writeString(this.carPhotoPath);
        dest.writeString(this.bigFrame);
        // The six names follow bigFrame, in getAllName's slot order.
        dest.writeString(this.headPathName);
        dest.writeString(this.idCardFrontPathName);
        dest.writeString(this.idCardReversePathName);
        dest.writeString(this.drivingLicencePathName);
        dest.writeString(this.drivingLicensePathName);
        dest.writeString(this.carPhotoPathName);
        // writeParcelable records each Uri's class name before its data and writes a null marker
        // for an unset slot, which readParcelable turns back into null.
        dest.writeParcelable(this.headPathUri, flags);
        dest.writeParcelable(this.idCardFrontPathUri, flags);
        dest.writeParcelable(this.idCardReversePathUri, flags);
        dest.writeParcelable(this.carPhotoPathUri, flags);
        dest.writeParcelable(this.drivingLicensePathUri, flags);
        dest.writeParcelable(this.drivingLicencePathUri, flags);
    }

    /**
     * Reads back exactly the sequence that writeToParcel produced: 26 strings, then six Uris.
     */
    protected BindEntity(Parcel in) {
        this.driverName = in.readString();
        this.idCard = in.readString();
        this.driverTelephone = in.readString();
        this.linkmanTelephone = in.readString();
        this.usualAddr = in.readString();
        this.detailedAddr = in.readString();
        this.deviceId = in.readString();
        this.deviceType = in.readString();
        this.verCode = in.readString();
        this.password = in.readString();
        this.surePassword = in.readString();
        this.carNum = in.readString();
        this.carTypeFctId = in.readString();
        this.headPath = in.readString();
        this.idCardFrontPath = in.readString();
        this.idCardReversePath = in.readString();
        this.drivingLicencePath = in.readString();
        this.drivingLicensePath = in.readString();
        this.carPhotoPath = in.readString();
        this.bigFrame = in.readString();
        this.headPathName = in.readString();
        this.idCardFrontPathName = in.readString();
        this.idCardReversePathName = in.readString();
        this.drivingLicencePathName = in.readString();
        this.drivingLicensePathName = in.readString();
        this.carPhotoPathName = in.readString();
        // Uri's class loader is passed so the reader can resolve the recorded Uri subclass.
        this.headPathUri = in.readParcelable(Uri.class.getClassLoader());
        this.idCardFrontPathUri = in.readParcelable(Uri.class.getClassLoader());
        this.idCardReversePathUri = in.readParcelable(Uri.class.getClassLoader());
        this.carPhotoPathUri = in.readParcelable(Uri.class.getClassLoader());
        this.drivingLicensePathUri = in.readParcelable(Uri.class.getClassLoader());
        this.drivingLicencePathUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel BindEntity, for
     * example when it arrives in Intent extras or a Bundle.
     */
    public static final Creator<BindEntity> CREATOR = new Creator<BindEntity>() {
        @Override
        public BindEntity createFromParcel(Parcel source) {
            return new BindEntity(source);
        }

        @Override
        public BindEntity[] newArray(int size) {
            // Returns an array of nulls, sized for the caller to fill.
            return new BindEntity[size];
        }
    };
}
