/*
 * Describes one region record, stored as a row of t_Region through xUtils column annotations and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * all eleven fields in one fixed order. CREATOR lets the platform rebuild instances from that
 * stream. toString yields only the name.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "t_Region")
public class TRegion implements Parcelable {
    /**
     * FID is the primary key with autoGen false, so the key is taken exactly as set, or 0 if it
     * was never assigned.
     */
    @Column(name = "FID", isId = true, autoGen = false)
    private int FID;
    @Column(name = "FName")
    private String FName;
    @Column(name = "FCode")
    private String FCode;
    @Column(name = "FIsDelete")
    private int FIsDelete;
    @Column(name = "FParentServerID")
    private int FParentServerID;
    @Column(name = "FType")
    private String FType;
    @Column(name = "FServerID")
    private int FServerID;
    @Column(name = "FLastModifyTime")
    private long FLastModifyTime;
    @Column(name = "SortKey")
    private String SortKey;
    @Column(name = "BaiduCode")
    private String  BaiduCode;
    /**
     * Unlike the other numeric columns this one is a boxed Integer, so it can be null and getIsHot
     * may return null.
     */
    @Column(name = "IsHot")
    private Integer isHot;

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }


    public String getFCode() {
        return FCode;
    }

    public void setFCode(String FCode) {
        this.FCode = FCode;
    }

    public int getFIsDelete() {
        return FIsDelete;
    }

    public void setFIsDelete(int FIsDelete) {
        this.FIsDelete = FIsDelete;
    }

    public int getFParentServerID() {
        return FParentServerID;
    }

    public void setFParentServerID(int FParentServerID) {
        this.FParentServerID = FParentServerID;
    }

    public String getFType() {
        return FType;
    }

    public void setFType(String FType) {
        this.FType = FType;
    }

    public int getFServerID() {
        return FServerID;
    }

    public void setFServerID(int FServerID) {
        this.FServerID = FServerID;
    }

    public long getFLastModifyTime() {
        return FLastModifyTime;
    }

    public void setFLastModifyTime(long FLastModifyTime) {
        this.FLastModifyTime = FLastModifyTime;
    }

    public String getBaiduCode() {
        return BaiduCode;
    }

    public void setBaiduCode(String baiduCode) {
        BaiduCode = baiduCode;
    }

    public TRegion() {
    }

    /**
     * Returns the name alone, which is null if FName was never set.
     */
    @Override
    public String toString() {
        return FName;
    }

    public String getSortKey() {
        return SortKey;
    }

    public void setSortKey(String sortKey) {
        SortKey = sortKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must read back identically.
     * Adding, removing or reordering a field on one side only would shift and corrupt every field
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.FID);
        dest.writeString(this.FName);
        dest.writeString(this.FCode);
        dest.writeInt(this.FIsDelete);
        dest.writeInt(this.FParentServerID);
        dest.writeString(this.FType);
        dest.writeInt(this.FServerID);
        dest.writeLong(this.FLastModifyTime);
        dest.writeString(this.SortKey);
        dest.writeString(this.BaiduCode);
        // writeValue is used for the boxed isHot so that a null survives the trip; writeInt would
        // need unboxing and would fail on null.
        dest.writeValue(this.isHot);
    }

    public TRegion(Parcel in) {
        this.FID = in.readInt();
        this.FName = in.readString();
        this.FCode = in.readString();
        this.FIsDelete = in.readInt();
        this.FParentServerID = in.readInt();
        this.FType = in.readString();
        this.FServerID = in.readInt();
        this.FLastModifyTime = in.readLong();
        this.SortKey = in.readString();
        this.BaiduCode = in.readString();
        // Cast back to Integer; readValue returns null when null was written.
        this.isHot = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild TRegion objects and arrays from a Parcel, and
     * createFromParcel defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<TRegion> CREATOR = new Parcelable.Creator<TRegion>() {
        @Override
        public TRegion createFromParcel(Parcel source) {
            return new TRegion(source);
        }

        @Override
        public TRegion[] newArray(int size) {
            return new TRegion[size];
        }
    };
}
