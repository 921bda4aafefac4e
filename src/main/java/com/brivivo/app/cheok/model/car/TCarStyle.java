/*
 * Represents one row of the t_CarStyle table, which carries the int FModelsID, and makes it
 * Parcelable. Several values that look numeric or date-like are kept as strings: FEmission, FYear,
 * FSellBegin, FSellEnd and FNewCarPrice. So no parsing or validation happens in this class.
 * writeToParcel and the Parcel constructor share a fourteen-value order, and CREATOR delegates to
 * that constructor unless PatchProxy answers first.
 */
package com.brivivo.app.cheok.model.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "t_CarStyle")
public class TCarStyle implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<TCarStyle> CREATOR = new Creator<TCarStyle>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TCarStyle createFromParcel(Parcel source) {
            // A supported PatchProxy result skips the read; otherwise the constructor consumes the
            // parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2446, new Class[]{Parcel.class}, TCarStyle.class);
            if (result.isSupported) {
                return (TCarStyle) result.result;
            }
            return new TCarStyle(source);
        }

        @Override
        public TCarStyle[] newArray(int size) {
            return new TCarStyle[size];
        }
    };
    /**
     * FID is the caller-assigned primary key (autoGen = false). A default-constructed style keeps
     * 0 until setFID is called.
     */
    @Column(name = "FID", isId = true, autoGen = false)
    private int FID;
    @Column(name = "FName")
    private String FName;
    @Column(name = "FModelsID")
    private int FModelsID;
    @Column(name = "FEmission")
    private String FEmission;
    /**
     * FGearBox is a text column, separate from the int IsGearBox. Both travel through the parcel,
     * and neither is derived from the other.
     */
    @Column(name = "FGearBox")
    private String FGearBox;
    @Column(name = "FYear")
    private String FYear;
    @Column(name = "FIsDelete")
    private int FIsDelete;
    @Column(name = "FLastModifyTime")
    private long FLastModifyTime;

    /**
     * Sales start and end are stored as strings, so this class does no date comparison on them.
     */
    @Column(name = "FSellBegin")
    private String FSellBegin;

    @Column(name = "FSellEnd")
    private String FSellEnd;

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
     * 是否是手自一体
     */
    @Column(name = "IsGearBox")
    private int IsGearBox;

    /**
     * The new-car price is text, so callers must parse it if they need a number. A null value
     * survives parcelling as null.
     */
    @Column(name = "FNewCarPrice")
    private String FNewCarPrice;

    public int getIsGearBox() {
        return IsGearBox;
    }

    public void setIsGearBox(int isGearBox) {
        IsGearBox = isGearBox;
    }

    public String getFNewCarPrice() {
        return FNewCarPrice;
    }

    public void setFNewCarPrice(String FNewCarPrice) {
        this.FNewCarPrice = FNewCarPrice;
    }

    public String getFSellBegin() {
        return FSellBegin;
    }

    public void setFSellBegin(String FSellBegin) {
        this.FSellBegin = FSellBegin;
    }

    public String getFSellEnd() {
        return FSellEnd;
    }

    public void setFSellEnd(String FSellEnd) {
        this.FSellEnd = FSellEnd;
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

    public int getFModelsID() {
        return FModelsID;
    }

    public void setFModelsID(int FModelsID) {
        this.FModelsID = FModelsID;
    }

    public String getFEmission() {
        return FEmission;
    }

    public void setFEmission(String FEmission) {
        this.FEmission = FEmission;
    }

    public String getFGearBox() {
        return FGearBox;
    }

    public void setFGearBox(String FGearBox) {
        this.FGearBox = FGearBox;
    }

    public String getFYear() {
        return FYear;
    }

    public void setFYear(String FYear) {
        this.FYear = FYear;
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

    public TCarStyle() {

    }

    /**
     * Writes fourteen values. After FLastModifyTime come the strings FSellBegin and FSellEnd, then
     * the ints IsSaleBiz, IsEvalBiz and IsGearBox, and the string FNewCarPrice last. For example,
     * a style with IsEvalBiz 1 and IsGearBox 0 writes 1 then 0 just before the price.
     */
    public void writeToParcel(Parcel dest, int flags) {if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2445, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {return;}
        dest.writeInt(this.FID);
        dest.writeString(this.FName);
        dest.writeInt(this.FModelsID);
        dest.writeString(this.FEmission);
        dest.writeString(this.FGearBox);
        dest.writeString(this.FYear);
        dest.writeInt(this.FIsDelete);
        dest.writeLong(this.FLastModifyTime);
        dest.writeString(this.FSellBegin);
        dest.writeString(this.FSellEnd);
        dest.writeInt(this.IsSaleBiz);
        dest.writeInt(this.IsEvalBiz);
        dest.writeInt(this.IsGearBox);
        dest.writeString(this.FNewCarPrice);
    }

    /**
     * Mirrors the write order exactly. FGearBox, a string, is read right after FEmission and
     * before FYear, while IsGearBox, an int, comes near the end, so mixing up the two columns in
     * either method breaks the stream.
     */
    public TCarStyle(Parcel in) {
        this.FID = in.readInt();
        this.FName = in.readString();
        this.FModelsID = in.readInt();
        this.FEmission = in.readString();
        this.FGearBox = in.readString();
        this.FYear = in.readString();
        this.FIsDelete = in.readInt();
        this.FLastModifyTime = in.readLong();
        this.FSellBegin = in.readString();
        this.FSellEnd = in.readString();
        this.IsSaleBiz = in.readInt();
        this.IsEvalBiz = in.readInt();
        this.IsGearBox = in.readInt();
        this.FNewCarPrice = in.readString();
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
