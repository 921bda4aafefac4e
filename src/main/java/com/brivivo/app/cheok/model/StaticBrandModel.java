/*
 * Describes one car brand with its id, name, pinyin code, logo, update time, delete, hot and
 * business-permission flags and two ordering indexes, and makes it Parcelable so Android can pass
 * it between components. writeToParcel and the Parcel constructor, reached through CREATOR, handle
 * the eleven fields in the same fixed order.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StaticBrandModel implements Parcelable {
	private int id;// ID
	private String name;// 汽车品牌名称
	private String code;// 品牌拼音
	private long updateTime;// 更新时间
	private String logo;
	/**
	 * isDelete and the flags below are ints, not booleans, and default to 0.
	 */
	private int isDelete;
	private int isHot; // 是否热门品牌
	private int isSaleBiz; // 是否可以二手车业务
	private int isEvalBiz;// 是否可以做评估业务
	/**
	 * Two separate ordering values are kept, hotBrandOrderIndex and orderIndex; both are plain
	 * ints that read 0 when unset.
	 */
	private int hotBrandOrderIndex;
	private int orderIndex;

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public int getHotBrandOrderIndex() {
		return hotBrandOrderIndex;
	}

	public void setHotBrandOrderIndex(int hotBrandOrderIndex) {
		this.hotBrandOrderIndex = hotBrandOrderIndex;
	}

	public int getIsSaleBiz() {
		return isSaleBiz;
	}

	public void setIsSaleBiz(int isSaleBiz) {
		this.isSaleBiz = isSaleBiz;
	}

	public int getIsEvalBiz() {
		return isEvalBiz;
	}

	public void setIsEvalBiz(int isEvalBiz) {
		this.isEvalBiz = isEvalBiz;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public static final Creator<StaticBrandModel> CREATOR = new Creator<StaticBrandModel>() {

		@Override
		public StaticBrandModel[] newArray(int size) {
			return new StaticBrandModel[size];
		}

		@Override
		public StaticBrandModel createFromParcel(Parcel source) {
			return new StaticBrandModel(source);
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Needed because declaring the Parcel constructor removes Java's implicit no-argument
	 * constructor.
	 */
	public StaticBrandModel() {
	}
	
	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order, including updateTime as a long in the fourth position, must match the reads
		// in the Parcel constructor one for one.
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.code);
		dest.writeLong(this.updateTime);
		dest.writeString(this.logo);
		dest.writeInt(this.isDelete);
		dest.writeInt(this.isHot);
		dest.writeInt(this.isSaleBiz);
		dest.writeInt(this.isEvalBiz);
		dest.writeInt(this.hotBrandOrderIndex);
		dest.writeInt(this.orderIndex);
	}
	
	/**
	 * Reads the values back in write order; any field added to writeToParcel must be read here at
	 * the same position.
	 */
	public StaticBrandModel(Parcel source) {
		this.id = source.readInt();
		this.name = source.readString();
		this.code = source.readString();
		this.updateTime = source.readLong();
		this.logo = source.readString();
		this.isDelete = source.readInt();
		this.isHot = source.readInt();
		this.isSaleBiz = source.readInt();
		this.isEvalBiz = source.readInt();
		this.hotBrandOrderIndex = source.readInt();
		this.orderIndex = source.readInt();
	}
}
