/*
 * Represents one brand both as a row of the t_Brand table, through xUtils @Table and @Column
 * mappings with FID as a caller-assigned primary key, and as an Android Parcelable so it can be
 * passed between components. writeToParcel flattens eleven fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Both writeToParcel and
 * createFromParcel first call PatchProxy.proxy and skip their own body when it reports the call as
 * supported.
 */
package com.brivivo.app.cheok.model.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 品牌Vo
 */
@Table(name = "t_Brand")
public class TBrand implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android's Parcel machinery finds this public static final field named CREATOR to rebuild
     * TBrand objects and arrays, so its name and modifiers must stay as they are.
     */
    public static final Creator<TBrand> CREATOR = new Creator<TBrand>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TBrand createFromParcel(Parcel source) {
            // The Creator passes its own changeQuickRedirect, which shadows TBrand's field. If
            // PatchProxy returns a supported result, that object is cast to TBrand and returned
            // instead of reading the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2440, new Class[]{Parcel.class}, TBrand.class);
            if (result.isSupported) {
                return (TBrand) result.result;
            }
            return new TBrand(source);
        }

        @Override
        public TBrand[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new TBrand[size];
        }
    };
    /**
     * 品牌ID
     */
    @Column(name = "FID", isId = true, autoGen = false)
    private int FID;
    /**
     * 品牌名字
     */
    @Column(name = "FName")
    private String FName;
    /**
     * 拼音首字母
     */
    @Column(name = "FCode")
    private String FCode;
    /**
     * 是否删除 1：删除，0：正常
     */
    @Column(name = "FIsDelete")
    private int FIsDelete;
    /**
     * 最后修改时间
     */
    @Column(name = "FLastModifyTime")
    private long FLastModifyTime;

    /**
     * 地址
     */
    @Column(name = "FUrl")
    private String FUrl;

    /**
     * 是否是热门品牌: 1:热门,0:非热门
     */
    @Column(name = "IsHot")
    private int IsHot;

    /**
     * 是否销售组件
     */
    @Column(name = "IsSaleBiz")
    private int IsSaleBiz;

    /**
     * 是否评估组件
     */
    @Column(name = "IsEvalBiz")
    private int IsEvalBiz;

    /**
     * 热门品牌的顺序号
     */
    @Column(name = "FHotBrandOrderIndex")
    private int FHotBrandOrderIndex;

    /**
     * 常规品牌的顺序号
     */
    @Column(name = "FOrderIndex")
    private int FOrderIndex;

    public int getFOrderIndex() {
        return FOrderIndex;
    }

    public void setFOrderIndex(int FOrderIndex) {
        this.FOrderIndex = FOrderIndex;
    }

    public int getFHotBrandOrderIndex() {
        return FHotBrandOrderIndex;
    }

    public void setFHotBrandOrderIndex(int FHotBrandOrderIndex) {
        this.FHotBrandOrderIndex = FHotBrandOrderIndex;
    }

    public int getIsSaleBiz() {
        return IsSaleBiz;
    }

    public void setIsSaleBiz(int isSaleBiz) {
        IsSaleBiz = isSaleBiz;
    }

    public int getIsEvalBiz() {
        return IsEvalBiz;
    }

    public void setIsEvalBiz(int isEvalBiz) {
        IsEvalBiz = isEvalBiz;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public String getFUrl() {
        return FUrl;
    }

    public void setFUrl(String FUrl) {
        this.FUrl = FUrl;
    }

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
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

    public long getFLastModifyTime() {
        return FLastModifyTime;
    }

    public void setFLastModifyTime(long FLastModifyTime) {
        this.FLastModifyTime = FLastModifyTime;
    }

    public TBrand() {

    }

    /**
     * Sets nine of the eleven persisted fields. FHotBrandOrderIndex and FOrderIndex stay 0 until
     * their setters are called.
     */
    public TBrand(int FID, String FName, String FCode, int FIsDelete, long FLastModifyTime, String furl, int isHot, int isSaleBiz, int isEvalBiz) {
        this.FID = FID;
        this.FName = FName;
        this.FCode = FCode;
        this.FIsDelete = FIsDelete;
        this.FLastModifyTime = FLastModifyTime;
        FUrl = furl;
        IsHot = isHot;
        IsSaleBiz = isSaleBiz;
        IsEvalBiz = isEvalBiz;
    }

    /**
     * Writes fields in the exact sequence the Parcel constructor reads them: FID (e.g. 7), FName,
     * FCode, FIsDelete, the long FLastModifyTime, FUrl, then five ints from IsHot to FOrderIndex.
     * Adding or reordering a write without the same change in the constructor shifts every later
     * read.
     */
    public void writeToParcel(Parcel dest, int flags) {if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2439, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {return;}
        dest.writeInt(this.FID);
        dest.writeString(this.FName);
        dest.writeString(this.FCode);
        dest.writeInt(this.FIsDelete);
        dest.writeLong(this.FLastModifyTime);
        dest.writeString(this.FUrl);
        dest.writeInt(this.IsHot);
        dest.writeInt(this.IsSaleBiz);
        dest.writeInt(this.IsEvalBiz);
        dest.writeInt(this.FHotBrandOrderIndex);
        dest.writeInt(this.FOrderIndex);
    }

    /**
     * Reads eleven values by position, not by name. readString gives back null where null was
     * written, and a parcel written in another field order would put values into the wrong fields.
     */
    public TBrand(Parcel in) {
        this.FID = in.readInt();
        this.FName = in.readString();
        this.FCode = in.readString();
        this.FIsDelete = in.readInt();
        this.FLastModifyTime = in.readLong();
        this.FUrl = in.readString();
        this.IsHot = in.readInt();
        this.IsSaleBiz = in.readInt();
        this.IsEvalBiz = in.readInt();
        this.FHotBrandOrderIndex = in.readInt();
        this.FOrderIndex = in.readInt();
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }
}
