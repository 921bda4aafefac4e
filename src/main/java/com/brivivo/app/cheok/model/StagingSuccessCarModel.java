/*
 * Carries the display data for one car listing, including photo, brand, series and style names,
 * price, mileage, registration and publish times, status flags and owner type, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes all seventeen fields in one
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StagingSuccessCarModel implements Parcelable {
	private String photo;
	private String brandName;
	private String modelName;
	private String styleName;
	/**
	 * firstRegDate is a long, while publishTime below is kept as a String, so the two times need
	 * different handling when shown or compared.
	 */
	private long firstRegDate;
	private String carEmissions;
	private double price;
	private int carId;
	private int kmNum;
	private String publishTime;
	/**
	 * isNewCar and isSold are int flags rather than booleans; they default to 0 and are parceled
	 * with writeInt.
	 */
	private int isNewCar;
	private int isSold;
	private String themeName;
	private String themeColor;
	private int ownerType;
	private String ownerTypeName;
	private String fullName;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getCarId() {
		return carId;
	}

	public void setCarId(int carId) {
		this.carId = carId;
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

	public int getIsNewCar() {
		return isNewCar;
	}

	public void setIsNewCar(int isNewCar) {
		this.isNewCar = isNewCar;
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

	public int getKmNum() {
		return kmNum;
	}

	public void setKmNum(int kmNum) {
		this.kmNum = kmNum;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
	 * newArray when it needs an array of this type.
	 */
	public static final Creator<StagingSuccessCarModel> CREATOR = new Creator<StagingSuccessCarModel>() {

		@Override
		public StagingSuccessCarModel[] newArray(int size) {
			return new StagingSuccessCarModel[size];
		}

		@Override
		public StagingSuccessCarModel createFromParcel(Parcel source) {
			return new StagingSuccessCarModel(source);
		}
	};

	/**
	 * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
	 * plain construction followed by setters available.
	 */
	public StagingSuccessCarModel() {
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write has a matching read at the same position in the Parcel constructor; a new
		// field must be added to both at the same place, or every later field is read from the
		// wrong bytes.
		dest.writeString(this.photo);
		dest.writeString(this.brandName);
		dest.writeString(this.modelName);
		dest.writeString(this.styleName);
		dest.writeLong(this.firstRegDate);
		dest.writeString(this.carEmissions);
		dest.writeDouble(this.price);
		dest.writeInt(this.carId);
		dest.writeInt(this.kmNum);
		dest.writeString(this.publishTime);
		dest.writeInt(this.isNewCar);
		dest.writeInt(this.isSold);
		dest.writeString(this.themeName);
		dest.writeString(this.themeColor);
		dest.writeInt(this.ownerType);
		dest.writeString(this.ownerTypeName);
		dest.writeString(this.fullName);
	}

	public StagingSuccessCarModel(Parcel source) {
		this.photo = source.readString();
		this.brandName = source.readString();
		this.modelName = source.readString();
		this.styleName = source.readString();
		// readLong and readDouble must line up with writeLong and writeDouble; reading these
		// positions with readInt would shift all following values.
		this.firstRegDate = source.readLong();
		this.carEmissions = source.readString();
		this.price = source.readDouble();
		this.carId = source.readInt();
		this.kmNum = source.readInt();
		this.publishTime = source.readString();
		this.isNewCar = source.readInt();
		this.isSold = source.readInt();
		this.themeName = source.readString();
		this.themeColor = source.readString();
		this.ownerType = source.readInt();
		this.ownerTypeName = source.readString();
		this.fullName = source.readString();
	}
}
