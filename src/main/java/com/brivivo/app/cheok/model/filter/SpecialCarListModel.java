/*
 * Holds one car listing: photo and link strings, brand, model, style and full names, a
 * registration long, price, mileage, sale and ownership flags, location, a label list and payment
 * figures. Its Parcelable support lets BusinessCarListModel write lists of it with writeTypedList
 * and rebuild them through CREATOR. writeToParcel and the Parcel constructor handle the same 29
 * values in the same order. The label list is the only field parceled as a list of serialized
 * objects. Every other field is a primitive or String with its own Parcel call.
 */
package com.brivivo.app.cheok.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据模型
 */
public class SpecialCarListModel implements Parcelable{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String photo;
    private String brandName;
    private String modelName;
    private String styleName;
    private long firstRegDate;
    private String carEmissions;
    private double price;
    private int carId;
    private double kmNum;
    private String publishTime;
    private int sourceType;
    private int isNewCar;
    private int isSold;
    private String themeName;
    private String themeColor;
    private int ownerType;
    private String ownerTypeName;
    private String photoPath;
    private String linkUrl;
    private int cityLable;
    private int isBeibeiche;
    /**
     * The only collection field; it is written with writeList rather than a typed Parcelable
     * write, and it is read back into a newly created ArrayList.
     */
    private List<LabelModel> label;
    private double downPaymentAmount;
    private int stagingPayment;
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getStagingPayment() {
        return stagingPayment;
    }

    public void setStagingPayment(int stagingPayment) {
        this.stagingPayment = stagingPayment;
    }

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public List<LabelModel> getLabel() {
        return label;
    }

    public void setLabel(List<LabelModel> label) {
        this.label = label;
    }

    public int getCityLable() {
        return cityLable;
    }

    public void setCityLable(int cityLable) {
        this.cityLable = cityLable;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public String getCarEmissions() {
        return carEmissions;
    }

    public void setCarEmissions(String carEmissions) {
        this.carEmissions = carEmissions;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public double getKmNum() {
        return kmNum;
    }

    public void setKmNum(double kmNum) {
        this.kmNum = kmNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getIsNewCar() {
        return isNewCar;
    }

    public void setIsNewCar(int isNewCar) {
        this.isNewCar = isNewCar;
    }

    public int getIsSold() {
        return isSold;
    }

    public void setIsSold(int isSold) {
        this.isSold = isSold;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerTypeName() {
        return ownerTypeName;
    }

    public void setOwnerTypeName(String ownerTypeName) {
        this.ownerTypeName = ownerTypeName;
    }

    /**
     * Leaves every field at its Java default (null, 0 or 0.0), including label, which stays null
     * until setLabel is called.
     */
    public SpecialCarListModel() {
    }

    /**
     * The Parcel position of these four location fields comes from writeToParcel, not from where
     * they are declared: they sit between linkUrl and cityName there.
     */
    private int provinceID;
    private String provinceName;
    private int cityID;
    private String cityName;

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public int getIsBeibeiche() {
        return isBeibeiche;
    }

    public void setIsBeibeiche(int isBeibeiche) {
        this.isBeibeiche = isBeibeiche;
    }

    /**
     * Used once per list element when BusinessCarListModel calls createTypedArrayList; it returns
     * PatchProxy's result when supported, otherwise it calls the Parcel constructor.
     */
    public static final Creator<SpecialCarListModel> CREATOR = new Creator<SpecialCarListModel>() {
        @Override
        public SpecialCarListModel createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 2453, new Class[]{Parcel.class}, SpecialCarListModel.class);
            if (result.isSupported) {
                return (SpecialCarListModel) result.result;
            } else {
                return new SpecialCarListModel(in);
            }
        }

        @Override
        public SpecialCarListModel[] newArray(int size) {
            return new SpecialCarListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy reports the call as handled, nothing below runs and this method writes no
        // fields itself.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2452, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // This sequence is the wire format, and the Parcel constructor reads it back value by
        // value. For example, adding a writeInt before price without a matching readInt would make
        // price, carId and everything after them read the wrong bytes.
        dest.writeString(photo);
        dest.writeString(brandName);
        dest.writeString(modelName);
        dest.writeString(styleName);
        dest.writeLong(firstRegDate);
        dest.writeString(carEmissions);
        dest.writeDouble(price);
        dest.writeInt(carId);
        dest.writeDouble(kmNum);
        dest.writeString(publishTime);
        dest.writeInt(sourceType);
        dest.writeInt(isNewCar);
        dest.writeInt(isSold);
        dest.writeString(themeName);
        dest.writeString(themeColor);
        dest.writeInt(ownerType);
        dest.writeString(ownerTypeName);
        dest.writeString(photoPath);
        dest.writeString(linkUrl);
        dest.writeInt(provinceID);
        dest.writeString(provinceName);
        dest.writeInt(cityID);
        dest.writeString(cityName);
        dest.writeInt(cityLable);
        dest.writeInt(isBeibeiche);
        // writeList records the element count before the elements, which lets readList on the
        // other side know where the list ends and downPaymentAmount begins.
        dest.writeList(label);
        dest.writeDouble(downPaymentAmount);
        dest.writeInt(stagingPayment);
        dest.writeString(fullName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so a change on either side must be made on
     * both.
     */
    public SpecialCarListModel(Parcel in) {
        this.photo = in.readString();
        this.brandName = in.readString();
        this.modelName = in.readString();
        this.styleName = in.readString();
        this.firstRegDate = in.readLong();
        this.carEmissions = in.readString();
        this.price = in.readDouble();
        this.carId = in.readInt();
        this.kmNum = in.readDouble();
        this.publishTime = in.readString();
        this.sourceType = in.readInt();
        this.isNewCar = in.readInt();
        this.isSold = in.readInt();
        this.themeName = in.readString();
        this.themeColor = in.readString();
        this.ownerType = in.readInt();
        this.ownerTypeName = in.readString();
        this.photoPath = in.readString();
        this.linkUrl = in.readString();
        this.provinceID = in.readInt();
        this.provinceName = in.readString();
        this.cityID = in.readInt();
        this.cityName = in.readString();
        this.cityLable = in.readInt();
        this.isBeibeiche = in.readInt();
        // Created before reading so readList has a list to fill; when null was written, the count
        // read is -1, nothing is added, and label ends up as an empty list rather than null.
        this.label = new ArrayList<LabelModel>();
        // LabelModel's class loader is passed on for resolving element classes while the list is
        // read.
        in.readList(this.label, LabelModel.class.getClassLoader());
        // These three values come after the list, so they are only aligned if readList consumed
        // exactly what writeList produced.
        this.downPaymentAmount = in.readDouble();
        this.stagingPayment = in.readInt();
        this.fullName = in.readString();
    }

}
