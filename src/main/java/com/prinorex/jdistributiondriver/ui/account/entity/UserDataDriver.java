/*
 * Holds the driver account record that the login, password-change, password-reset and phone-change
 * requests in the imp package expect as the data of their Result, together with an optional nested
 * vehicle record. The presenters take the object from result.getData() and pass it on, either to
 * the login view through onLoginSuccess or to User.getUser().saveUserInfo. The class itself only
 * stores values: every accessor reads or writes one field with no checks, conversion or copying,
 * so whatever a caller or the response puts in is what later readers see.
 */
package com.prinorex.jdistributiondriver.ui.account.entity;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Extends BaseEntity and declares no constructor, so the implicit no-argument one leaves every
 * field below at its Java default until a setter runs.
 */
public class UserDataDriver extends BaseEntity {

    /**
     * Null until setCarInfo is called, and nothing here creates a default CarInfoBean, so readers
     * of getCarInfo must handle a missing vehicle.
     */
    private CarInfoBean carInfo;

    /**
     * Kept as a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int countMonthClock;//本月闹钟提醒月份

    public int getCountMonthClock() {
        return countMonthClock;
    }

    public void setCountMonthClock(int countMonthClock) {
        this.countMonthClock = countMonthClock;
    }

    /**
     * String fields start as null, so each matching getter can return null when that value was
     * never supplied.
     */
    private String userId;
    private String loginName;
    private String loginPwd;
    private String driverName;
    private String driverTelephone;
    private String linkmanTelephone;
    private String loginTel;
    /**
     * userType, appType and deviceType are ints here, while LoginPresenterImp sends request fields
     * of the same names as the strings "3", "2" and "1"; this class applies no mapping between the
     * two forms.
     */
    private int userType;
    private int appType;
    private String deviceId;
    private int deviceType;
    /**
     * status and leisureStatus are raw ints with no constants or range checks in this class, and
     * both default to 0.
     */
    private int status;
    private int leisureStatus;
    /**
     * token is stored exactly as given; it is separate from the deviceId that LoginPresenterImp
     * reads from MMKV, and this object holds no logic that fills either one.
     */
    private String token;
    private String headPath;
    private String usualAddr;
    private String detailedAddr;
    /**
     * The path fields for head image, licence and both ID card sides are plain strings; this class
     * does not check that they point at anything.
     */
    private String drivingLicencePath;
    private String idCardFrontPath;
    private String idCardReversePath;
    /**
     * fdiType and fdiId here are separate from CarInfoBean's own fdiId, and setting one never
     * updates the other.
     */
    private int fdiType;
    private String fdiId;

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

    /**
     * The idCard field these accessors use is declared further down; Java allows methods to use a
     * field declared later in the class.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private String idCard;
    /**
     * registerTime is a long that reads 0 when never set; no unit or conversion is applied here.
     */
    private long registerTime;

    /**
     * Returns the same CarInfoBean reference that was set, not a copy, so changes made through it
     * show up in this object.
     */
    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public String getLoginTel() {
        return loginTel;
    }

    public void setLoginTel(String loginTel) {
        this.loginTel = loginTel;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLeisureStatus() {
        return leisureStatus;
    }

    public void setLeisureStatus(int leisureStatus) {
        this.leisureStatus = leisureStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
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

    public String getDrivingLicencePath() {
        return drivingLicencePath;
    }

    public void setDrivingLicencePath(String drivingLicencePath) {
        this.drivingLicencePath = drivingLicencePath;
    }

    public int getFdiType() {
        return fdiType;
    }

    public void setFdiType(int fdiType) {
        this.fdiType = fdiType;
    }

    public String getFdiId() {
        return fdiId;
    }

    public void setFdiId(String fdiId) {
        this.fdiId = fdiId;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * Static nested class, so it can be instantiated without an outer UserDataDriver; like the
     * outer class it only stores values.
     */
    public static class CarInfoBean {

        /**
         * Most measurements come in pairs such as carHeight and carHeightStr, both Strings;
         * nothing keeps the raw and Str forms related, so setting one leaves the other unchanged.
         */
        private String carHeight;
        private String carHeightStr;
        private String carId;
        /**
         * carLength is the one numeric measurement, a double defaulting to 0.0, while its
         * carLengthStr partner and the other sizes are Strings.
         */
        private double carLength;
        private String carLengthStr;
        private String carMaxBulk;
        private String carMaxBulkStr;
        private String carMaxWeight;
        private String carMaxWeightStr;
        private String carModelIcon;
        private String carModelName;
        private String carOwnerType;
        private String carPhotoPath;
        private String carWidth;
        private String carWidthStr;
        private String drivingLicensePath;
        private String fctId;
        /**
         * Independent of the outer class's fdiId; the two values may differ.
         */
        private String fdiId;
        /**
         * oprTime is a long defaulting to 0 when absent; no unit is applied here.
         */
        private long oprTime;
        private String carNum;

        public String getCarHeight() {
            return carHeight;
        }

        public void setCarHeight(String carHeight) {
            this.carHeight = carHeight;
        }

        public String getCarHeightStr() {
            return carHeightStr;
        }

        public void setCarHeightStr(String carHeightStr) {
            this.carHeightStr = carHeightStr;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getCarLengthStr() {
            return carLengthStr;
        }

        public void setCarLengthStr(String carLengthStr) {
            this.carLengthStr = carLengthStr;
        }

        public String getCarMaxBulk() {
            return carMaxBulk;
        }

        public void setCarMaxBulk(String carMaxBulk) {
            this.carMaxBulk = carMaxBulk;
        }

        public String getCarMaxBulkStr() {
            return carMaxBulkStr;
        }

        public void setCarMaxBulkStr(String carMaxBulkStr) {
            this.carMaxBulkStr = carMaxBulkStr;
        }

        public String getCarMaxWeight() {
            return carMaxWeight;
        }

        public void setCarMaxWeight(String carMaxWeight) {
            this.carMaxWeight = carMaxWeight;
        }

        public String getCarMaxWeightStr() {
            return carMaxWeightStr;
        }

        public void setCarMaxWeightStr(String carMaxWeightStr) {
            this.carMaxWeightStr = carMaxWeightStr;
        }

        public String getCarModelIcon() {
            return carModelIcon;
        }

        public void setCarModelIcon(String carModelIcon) {
            this.carModelIcon = carModelIcon;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public String getCarOwnerType() {
            return carOwnerType;
        }

        public void setCarOwnerType(String carOwnerType) {
            this.carOwnerType = carOwnerType;
        }

        public String getCarPhotoPath() {
            return carPhotoPath;
        }

        public void setCarPhotoPath(String carPhotoPath) {
            this.carPhotoPath = carPhotoPath;
        }

        public String getCarWidth() {
            return carWidth;
        }

        public void setCarWidth(String carWidth) {
            this.carWidth = carWidth;
        }

        public String getCarWidthStr() {
            return carWidthStr;
        }

        public void setCarWidthStr(String carWidthStr) {
            this.carWidthStr = carWidthStr;
        }

        public String getDrivingLicensePath() {
            return drivingLicensePath;
        }

        public void setDrivingLicensePath(String drivingLicensePath) {
            this.drivingLicensePath = drivingLicensePath;
        }

        public String getFctId() {
            return fctId;
        }

        public void setFctId(String fctId) {
            this.fctId = fctId;
        }

        public String getFdiId() {
            return fdiId;
        }

        public void setFdiId(String fdiId) {
            this.fdiId = fdiId;
        }

        public long getOprTime() {
            return oprTime;
        }

        public void setOprTime(long oprTime) {
            this.oprTime = oprTime;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }
    }
}
