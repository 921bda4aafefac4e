/*
 * Holds one system configuration entry, a named key with its value, delete and app-display flags
 * and last-modified time, mapped by xUtils annotations to the table t_StaticConfig and also
 * Parcelable for passing between Android components. The column marked isId is FKey, so rows are
 * identified by the key string rather than by FID. writeToParcel and the Parcel constructor,
 * reached through CREATOR, handle the seven fields in one fixed order.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 系统配置信息
 * 
 */
@Table(name="t_StaticConfig")
public class StaticConfigModel implements Parcelable {
	/**
	 * 内部ID
	 */
	@Column(name="FID")
	private int FID;
	/**
	 * 系统参数名称
	 */
	@Column(name="FName")
	private String FName;
	/**
	 * 参数Key值、CODE值
	 */
	@Column(isId=true,name="FKey")
	private String FKey;
	/**
	 * 参数Value值、CODE值
	 */
	@Column(name="FValue")
	private String FValue;
	/**
	 * 是否删除
	 */
	@Column(name="FIsDelete")
	private int FIsDelete;
	/**
	 * 最后更新时间
	 */
	@Column(name="FLastModifyDate")
	private String FLastModifyDate;
	/**
	 * 是否需要在客户端显示此数据
	 */
	@Column(name="FIsSyncApp")
	private int FIsSyncApp;
	
	
	
	public int getFID() {
		return FID;
	}
	/**
	 * Setters take lowercase-initial parameters and assign the capitalized fields directly, so no
	 * this qualifier is needed.
	 */
	public void setFID(int fID) {
		FID = fID;
	}
	public String getFName() {
		return FName;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public String getFKey() {
		return FKey;
	}
	/**
	 * FKey is the mapped id column, so it is the value rows are keyed by in t_StaticConfig.
	 */
	public void setFKey(String fKey) {
		FKey = fKey;
	}
	public String getFValue() {
		return FValue;
	}
	public void setFValue(String fValue) {
		FValue = fValue;
	}
	public int getFIsDelete() {
		return FIsDelete;
	}
	public void setFIsDelete(int fIsDelete) {
		FIsDelete = fIsDelete;
	}
	public String getFLastModifyDate() {
		return FLastModifyDate;
	}
	public void setFLastModifyDate(String fLastModifyDate) {
		FLastModifyDate = fLastModifyDate;
	}
	public int getFIsSyncApp() {
		return FIsSyncApp;
	}
	public void setFIsSyncApp(int fIsSyncApp) {
		FIsSyncApp = fIsSyncApp;
	}
	
	
	
	
	public static final Creator<StaticConfigModel> CREATOR = new Creator<StaticConfigModel>() {

		@Override
		public StaticConfigModel[] newArray(int size) {
			return new StaticConfigModel[size];
		}

		@Override
		public StaticConfigModel createFromParcel(Parcel source) {
			return new StaticConfigModel(source);
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
	 * one keeps plain construction available.
	 */
	public StaticConfigModel() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the reads in the Parcel constructor; FLastModifyDate travels as a
		// String, not a long.
		dest.writeInt(this.FID);
		dest.writeString(this.FName);
		dest.writeString(this.FKey);
		dest.writeString(this.FValue);
		dest.writeInt(this.FIsDelete);
		dest.writeString(this.FLastModifyDate);
		dest.writeInt(this.FIsSyncApp);
	}
	
	public StaticConfigModel(Parcel source) {
		this.FID = source.readInt();
		this.FName = source.readString();
		this.FKey = source.readString();
		this.FValue = source.readString();
		this.FIsDelete = source.readInt();
		this.FLastModifyDate = source.readString();
		this.FIsSyncApp = source.readInt();
	}
}
