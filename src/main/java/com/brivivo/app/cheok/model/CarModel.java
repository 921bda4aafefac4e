/*
 * Holds one vehicle listing as a mutable bean, with a plain getter and setter per field. The
 * fields cover the vehicle itself (brand, model, style, VIN, engine number), listing data
 * (mileage, two timestamps, price, photos, city), the customer tied to it, and several store and
 * permission flags. It implements Parcelable so it can be passed in an Intent or Bundle.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarModel implements Parcelable {
    private int brandID;
    private String brandName;
    private int modelID;
    private String modelName;
    private int styleID;
    private String styleName;
    private int kmNum;
    /**
     * Both times are raw long values that pass through the parcel with writeLong and readLong;
     * nothing in this class converts them or checks their units.
     */
    private long firstRegDate;
    private long publishTime;
    private int carEmissionsValue;
    private String carEmissions;
    private int colorID;
    private String colorName;
    /**
     * price is numeric and parceled with writeDouble, while referencePrice is free text parceled
     * with writeString, so this class never compares or converts the two.
     */
    private double price;
    private String referencePrice;
    private String voice;
    private String carDesc;
    /**
     * id here and carId further down are separate ints, each written and read on its own; nothing
     * in this class links or checks them against each other.
     */
    private int id;
    private int cityID;
    private String cityName;
    /**
     * The setter keeps the caller's array and the getter returns that same reference, so changing
     * an element from outside changes this model; null is allowed and survives parceling.
     */
    private String[] photo;
    private int custID;
    private String custName;
    private String custImAccount;
    private String custMobile;
    private String levelName;
    private int level;
    private String custPhoto;
    /**
     * Held as a double and parceled with writeDouble, so it keeps fractional values; the class
     * applies no range check to it.
     */
    private double custQuota;
    /**
     * Like the other is-prefixed fields, this flag is a plain int rather than a boolean, so any
     * integer can be stored and is parceled unchanged.
     */
    private int isCollect;
    private String vin;//车架号
    private String engineNo;//发动机号
    private String drivingLicense;//行驶证
    private String owner;//车主
    private int isAllowOperate;
    private String remark;//备注
    private int isHaveStore;//1:有门店 0:无
    private int enterID;
    private String enterName;
    private int isSameStore;//登录用户是不是门店员工 1: 是 0：不是
    private int carId;//车辆ID
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getModelID() {
        return modelID;
    }

    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getKmNum() {
        return kmNum;
    }

    public void setKmNum(int kmNum) {
        this.kmNum = kmNum;
    }

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getCarEmissionsValue() {
        return carEmissionsValue;
    }

    public void setCarEmissionsValue(int carEmissionsValue) {
        this.carEmissionsValue = carEmissionsValue;
    }

    public String getCarEmissions() {
        return carEmissions;
    }

    public void setCarEmissions(String carEmissions) {
        this.carEmissions = carEmissions;
    }

    public int getColorID() {
        return colorID;
    }

    public void setColorID(int colorID) {
        this.colorID = colorID;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String[] getPhoto() {
        return photo;
    }

    public void setPhoto(String[] photo) {
        this.photo = photo;
    }

    public int getCustID() {
        return custID;
    }

    public void setCustID(int custID) {
        this.custID = custID;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustImAccount() {
        return custImAccount;
    }

    public void setCustImAccount(String custImAccount) {
        this.custImAccount = custImAccount;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCustPhoto() {
        return custPhoto;
    }

    public void setCustPhoto(String custPhoto) {
        this.custPhoto = custPhoto;
    }

    public double getCustQuota() {
        return custQuota;
    }

    public void setCustQuota(double custQuota) {
        this.custQuota = custQuota;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getIsAllowOperate() {
        return isAllowOperate;
    }

    public void setIsAllowOperate(int isAllowOperate) {
        this.isAllowOperate = isAllowOperate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsHaveStore() {
        return isHaveStore;
    }

    public void setIsHaveStore(int isHaveStore) {
        this.isHaveStore = isHaveStore;
    }

    public int getEnterID() {
        return enterID;
    }

    public void setEnterID(int enterID) {
        this.enterID = enterID;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public int getIsSameStore() {
        return isSameStore;
    }

    public void setIsSameStore(int isSameStore) {
        this.isSameStore = isSameStore;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    /**
     * Leaves every int and long at 0, both doubles at 0.0, and all strings and the photo array
     * null until the setters fill them.
     */
    public CarModel() {
    }

    /**
     * Returns 0 because the parcel holds only primitives, strings and a string array, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so the Parcel constructor must mirror this order exactly. A
     * field added, removed or moved on one side only would shift every later read. For example,
     * dropping writeString(brandName) would leave the constructor reading modelID's bytes where it
     * expects brandName, and every later field would then be wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandID);
        dest.writeString(this.brandName);
        dest.writeInt(this.modelID);
        dest.writeString(this.modelName);
        dest.writeInt(this.styleID);
        dest.writeString(this.styleName);
        dest.writeInt(this.kmNum);
        // Each long takes 8 bytes, so these must be read back with readLong; reading them with
        // readInt would misalign every field after them.
        dest.writeLong(this.firstRegDate);
        dest.writeLong(this.publishTime);
        dest.writeInt(this.carEmissionsValue);
        dest.writeString(this.carEmissions);
        dest.writeInt(this.colorID);
        dest.writeString(this.colorName);
        dest.writeDouble(this.price);
        dest.writeString(this.referencePrice);
        dest.writeString(this.voice);
        dest.writeString(this.carDesc);
        dest.writeInt(this.id);
        dest.writeInt(this.cityID);
        dest.writeString(this.cityName);
        // writeStringArray records the length first, using -1 for a null array, which lets
        // createStringArray on the read side either rebuild the array or return null.
        dest.writeStringArray(this.photo);
        dest.writeInt(this.custID);
        dest.writeString(this.custName);
        dest.writeString(this.custImAccount);
        dest.writeString(this.custMobile);
        dest.writeString(this.levelName);
        dest.writeInt(this.level);
        dest.writeString(this.custPhoto);
        dest.writeDouble(this.custQuota);
        dest.writeInt(this.isCollect);
        dest.writeString(this.vin);
        dest.writeString(this.engineNo);
        dest.writeString(this.drivingLicense);
        dest.writeString(this.owner);
        dest.writeInt(this.isAllowOperate);
        dest.writeString(this.remark);
        dest.writeInt(this.isHaveStore);
        dest.writeInt(this.enterID);
        dest.writeString(this.enterName);
        dest.writeInt(this.isSameStore);
        dest.writeInt(this.carId);
        // fullName is the last value written and the last read. A new field has to be appended
        // here and at the end of the constructor together.
        dest.writeString(this.fullName);
    }

    /**
     * Rebuilds a model from a parcel produced by writeToParcel, using the matching typed read for
     * each field in the same order; CREATOR calls it during unparceling.
     */
    public CarModel(Parcel in) {
        this.brandID = in.readInt();
        this.brandName = in.readString();
        this.modelID = in.readInt();
        this.modelName = in.readString();
        this.styleID = in.readInt();
        this.styleName = in.readString();
        this.kmNum = in.readInt();
        this.firstRegDate = in.readLong();
        this.publishTime = in.readLong();
        this.carEmissionsValue = in.readInt();
        this.carEmissions = in.readString();
        this.colorID = in.readInt();
        this.colorName = in.readString();
        this.price = in.readDouble();
        this.referencePrice = in.readString();
        this.voice = in.readString();
        this.carDesc = in.readString();
        this.id = in.readInt();
        this.cityID = in.readInt();
        this.cityName = in.readString();
        // createStringArray allocates a new array, so the restored model never shares its photo
        // array with the model that was written.
        this.photo = in.createStringArray();
        this.custID = in.readInt();
        this.custName = in.readString();
        this.custImAccount = in.readString();
        this.custMobile = in.readString();
        this.levelName = in.readString();
        this.level = in.readInt();
        this.custPhoto = in.readString();
        this.custQuota = in.readDouble();
        this.isCollect = in.readInt();
        this.vin = in.readString();
        this.engineNo = in.readString();
        this.drivingLicense = in.readString();
        this.owner = in.readString();
        this.isAllowOperate = in.readInt();
        this.remark = in.readString();
        this.isHaveStore = in.readInt();
        this.enterID = in.readInt();
        this.enterName = in.readString();
        this.isSameStore = in.readInt();
        this.carId = in.readInt();
        this.fullName = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so renaming
     * it or making it non-static breaks reading CarModel back from Intents and Bundles.
     */
    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel source) {
            return new CarModel(source);
        }

        @Override
        public CarModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // in when reading a typed array of CarModel.
            return new CarModel[size];
        }
    };
}
