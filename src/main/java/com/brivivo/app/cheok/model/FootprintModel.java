/*
 * Value object for a brand and model pair, with IDs and names, that can be compared, hashed and
 * sent through an Android Parcel. equals and hashCode both use all four fields with null-safe
 * checks, so equal objects always hash alike. writeToParcel and the Parcel constructor must keep
 * the same field order. equals, hashCode, writeToParcel and createFromParcel first call
 * PatchProxy.proxy and, when the result reports isSupported, return that result instead of running
 * their own body.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FootprintModel implements Parcelable {

    /**
     * Boxed Integer, so a missing ID stays null; equals, hashCode and the Parcel code all handle
     * null.
     */
    private Integer brandId;

    private Integer modelId;

    private String brandName;

    private String modelName;

    /**
     * Static hook passed to the PatchProxy.proxy calls below; the returned isSupported flag
     * decides whether the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Integer getBrandId() {
        return this.brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getModelId() {
        return this.modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Two instances are equal when all four fields match, with null matching only null; a subclass
     * instance also passes the instanceof test.
     */
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2407, new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The same reference returns true before any field is compared.
        if (this == o) return true;
        if (!(o instanceof FootprintModel)) return false;

        FootprintModel model = (FootprintModel) o;

        // Each check fails fast: the first field that differs returns false without looking at the
        // rest.
        if (brandId != null ? !brandId.equals(model.brandId) : model.brandId != null)
            return false;
        if (modelId != null ? !modelId.equals(model.modelId) : model.modelId != null)
            return false;
        if (brandName != null ? !brandName.equals(model.brandName) : model.brandName != null)
            return false;
        return modelName != null ? modelName.equals(model.modelName) : model.modelName == null;
    }

    /**
     * Combines the four fields in the same order as equals, using 0 for null and multiplying by 31
     * between steps. Example: brandId 1, modelId 2 and both names null give 1, then 31*1+2=33,
     * then 31*33+0=1023, then 31*1023+0=31713.
     */
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2408, new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // All four fields are mutable and feed the hash, so changing one after the object is put
        // in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        int hash = brandId != null ? brandId.hashCode() : 0;
        hash = 31 * hash + (modelId != null ? modelId.hashCode() : 0);
        hash = 31 * hash + (brandName != null ? brandName.hashCode() : 0);
        hash = 31 * hash + (modelName != null ? modelName.hashCode() : 0);
        return hash;
    }

    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2409, new Class[]{Parcel.class, int.class}, void.class);
        if (result.isSupported) {
            return;
        }
        // writeValue is used for the boxed IDs because it records a type marker and can carry
        // null; the Parcel constructor reads them back in this same order.
        dest.writeValue(this.brandId);
        dest.writeValue(this.modelId);
        // The names go last via writeString, which also carries null; the constructor reads them
        // in this order.
        dest.writeString(this.brandName);
        dest.writeString(this.modelName);
    }

    /**
     * The no-arg constructor leaves all four fields null.
     */
    public FootprintModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * without the other mixes up IDs and names.
     */
    public FootprintModel(Parcel parcel) {
        // The cast to Integer holds because writeValue stored an Integer or null; the class loader
        // passed in is used by readValue to resolve the stored type.
        this.brandId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.modelId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.brandName = parcel.readString();
        this.modelName = parcel.readString();
    }

    /**
     * The Creator the Android framework calls to rebuild instances from a Parcel.
     */
    public static final Creator<FootprintModel> CREATOR = new Creator<FootprintModel>() {
        public FootprintModel createFromParcel(Parcel source) {
            // Inside this anonymous class changeQuickRedirect resolves to the outer static field,
            // while this refers to the Creator, not to a FootprintModel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2410, new Class[]{Parcel.class}, FootprintModel.class);
            if (result.isSupported) {
                return (FootprintModel) result.result;
            }
            return new FootprintModel(source);
        }

        // Returns an array of the requested length whose slots are all null.
        public FootprintModel[] newArray(int size) {
            return new FootprintModel[size];
        }
    };
}
