/*
 * Represents one manufacturer entry as a row of the t_BrandFactory table and as an Android
 * Parcelable. The entry's own id is the caller-assigned primary key, while brandId and brandName
 * are ordinary columns stored on each row. writeToParcel and the Parcel constructor exchange ten
 * values in one shared order. CREATOR turns a parcel back into an instance through that
 * constructor unless PatchProxy supplies the result.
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
 * autoGen = false on id means the xUtils layer does not generate the key, so the caller has to set
 * id before saving; the value the object holds is what gets stored.
 */
@Table(name = "t_BrandFactory")
public class TBrandFactory implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<TBrandFactory> CREATOR = new Creator<TBrandFactory>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TBrandFactory createFromParcel(Parcel source) {
            // Same redirect check as the other entity Creators here: a supported PatchProxy result
            // is cast and returned, otherwise the parcel is read through the constructor.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2442, new Class[]{Parcel.class}, TBrandFactory.class);
            if (result.isSupported) {
                return (TBrandFactory) result.result;
            }
            return new TBrandFactory(source);
        }

        @Override
        public TBrandFactory[] newArray(int size) {
            return new TBrandFactory[size];
        }
    };
    /**
     * 厂商ID
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    /**
     * 厂商名字
     */
    @Column(name = "name")
    private String name;

    /**
     * 品牌ID
     */
    @Column(name = "brandId")
    private int brandId;

    /**
     * 品牌的名字
     */
    @Column(name = "brandName")
    private String brandName;

    /**
     * 是否删除 1：删除，0：正常
     */
    @Column(name = "isDelete")
    private int isDelete;

    /**
     * 最后修改时间
     */
    @Column(name = "lastModifyTime")
    private long lastModifyTime;

    /**
     * 顺序号
     */
    @Column(name = "orderIndex")
    private int orderIndex;

    /**
     * 厂商类型
     */
    @Column(name = "factoryType")
    private int factoryType;

    /**
     * 是否销售组件
     */
    @Column(name = "isSaleBiz")
    private int isSaleBiz;

    /**
     * 是否评估组件
     */
    @Column(name = "isEvalBiz")
    private int isEvalBiz;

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

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getFactoryType() {
        return factoryType;
    }

    public void setFactoryType(int factoryType) {
        this.factoryType = factoryType;
    }

    /**
     * This no-arg constructor lets the database layer and callers create an empty instance and
     * fill it through the setters, alongside the Parcel constructor.
     */
    public TBrandFactory() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2441, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {return;}
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.lastModifyTime);
        dest.writeInt(this.orderIndex);
        dest.writeInt(this.factoryType);
        dest.writeInt(this.isSaleBiz);
        dest.writeInt(this.isEvalBiz);
    }

    /**
     * Must mirror writeToParcel step for step. Reading brandName before brandId, for example,
     * would try to take a string where an int was written.
     */
    public TBrandFactory(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.isDelete = in.readInt();
        this.lastModifyTime = in.readLong();
        this.orderIndex = in.readInt();
        this.factoryType = in.readInt();
        this.isSaleBiz = in.readInt();
        this.isEvalBiz = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
