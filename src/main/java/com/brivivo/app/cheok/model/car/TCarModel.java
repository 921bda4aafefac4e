/*
 * Represents one row of the t_CarModels table, also as an Android Parcelable. It keeps FBrandID
 * and FFactoryID as plain ints alongside the text column FFactory, and nothing here checks that
 * they agree. Ten fields pass through writeToParcel and the Parcel constructor in the same fixed
 * order. CREATOR rebuilds instances from a parcel unless PatchProxy returns a result first.
 */
package com.brivivo.app.cheok.model.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "t_CarModels")
public class TCarModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<TCarModel> CREATOR = new Creator<TCarModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TCarModel createFromParcel(Parcel source) {
            // When PatchProxy reports the call as supported, its result is returned and nothing is
            // read from source.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2444, new Class[]{Parcel.class}, TCarModel.class);
            if (result.isSupported) {
                return (TCarModel) result.result;
            }
            return new TCarModel(source);
        }

        @Override
        public TCarModel[] newArray(int size) {
            return new TCarModel[size];
        }
    };
    /**
     * FID is the primary key with autoGen = false, so its value comes from the caller or the
     * parcel rather than from the database.
     */
    @Column(name = "FID", isId = true, autoGen = false)
    private int FID;
    @Column(name = "FName")
    private String FName;
    @Column(name = "FBrandID")
    private int FBrandID;
    /**
     * FFactory holds text while FFactoryID holds a number. Both are stored and parcelled
     * separately, and nothing in this class keeps them consistent.
     */
    @Column(name = "FFactory")
    private String FFactory;
    @Column(name = "FIsDelete")
    private int FIsDelete;
    @Column(name = "FLastModifyTime")
    private long FLastModifyTime;

    @Column(name = "FOrderIndex")
    private int FOrderIndex;

    /**
     * 厂商的ID
     */
    @Column(name = "FFactoryID")
    private int FFactoryID;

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

    public int getFFactoryID() {
        return FFactoryID;
    }

    public void setFFactoryID(int FFactoryID) {
        this.FFactoryID = FFactoryID;
    }

    public int getFOrderIndex() {
        return FOrderIndex;
    }

    public void setFOrderIndex(int FOrderIndex) {
        this.FOrderIndex = FOrderIndex;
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

    public int getFBrandID() {
        return FBrandID;
    }

    public void setFBrandID(int FBrandID) {
        this.FBrandID = FBrandID;
    }

    public String getFFactory() {
        return FFactory;
    }

    public void setFFactory(String FFactory) {
        this.FFactory = FFactory;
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

    /**
     * Used when an instance is built field by field: all ints start at 0 and all strings at null.
     */
    public TCarModel() {

    }

    /**
     * Writes ten values: FID, FName, FBrandID, FFactory, FIsDelete, the long FLastModifyTime, then
     * FOrderIndex, FFactoryID, IsSaleBiz and IsEvalBiz. FFactoryID follows FOrderIndex, so the
     * reader must take them in that order too; swapping the reads would give a model with order 4
     * and factory 9 the reverse values.
     */
    public void writeToParcel(Parcel dest, int flags) {if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2443, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {return;}
        dest.writeInt(this.FID);
        dest.writeString(this.FName);
        dest.writeInt(this.FBrandID);
        dest.writeString(this.FFactory);
        dest.writeInt(this.FIsDelete);
        dest.writeLong(this.FLastModifyTime);
        dest.writeInt(this.FOrderIndex);
        dest.writeInt(this.FFactoryID);
        dest.writeInt(this.IsSaleBiz);
        dest.writeInt(this.IsEvalBiz);
    }

    /**
     * Reads strictly in the write order. readString returns null for fields that were null when
     * written.
     */
    public TCarModel(Parcel in) {
        this.FID = in.readInt();
        this.FName = in.readString();
        this.FBrandID = in.readInt();
        this.FFactory = in.readString();
        this.FIsDelete = in.readInt();
        this.FLastModifyTime = in.readLong();
        this.FOrderIndex = in.readInt();
        this.FFactoryID = in.readInt();
        this.IsSaleBiz = in.readInt();
        this.IsEvalBiz = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
