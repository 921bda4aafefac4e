/*
 * Holds two lists of SpecialCarListModel, the main car list and a recommended one, and carries
 * them across Android Parcels. writeToParcel writes carList and then recommendCarList as typed
 * lists. The Parcel constructor reads them back in that same order through
 * SpecialCarListModel.CREATOR, which rebuilds each element. Both Parcelable entry points first
 * call PatchProxy and skip their own body when it reports the call as supported.
 */
package com.brivivo.app.cheok.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 特价车列表数据模型
 */
public class BusinessCarListModel implements Parcelable{

    /**
     * Static and uninitialised, so it starts null; each patched method here passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SpecialCarListModel> carList;

    public List<SpecialCarListModel> getCarList() {
        return carList;
    }

    public void setCarList(List<SpecialCarListModel> carList) {
        this.carList = carList;
    }
    private List<SpecialCarListModel> recommendCarList;

    public List<SpecialCarListModel> getRecommendCarList() {
        return recommendCarList;
    }

    public void setRecommendCarList(List<SpecialCarListModel> recommendCarList) {
        this.recommendCarList = recommendCarList;
    }

    /**
     * Parcel calls createFromParcel to rebuild an instance; it returns the proxy's result when
     * supported, otherwise it falls through to the Parcel constructor.
     */
    public static final Creator<BusinessCarListModel> CREATOR = new Creator<BusinessCarListModel>() {
        @Override
        public BusinessCarListModel createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 2448, new Class[]{Parcel.class}, BusinessCarListModel.class);
            if (result.isSupported) {
                return (BusinessCarListModel) result.result;
            } else {
                return new BusinessCarListModel(in);
            }
        }

        @Override
        public BusinessCarListModel[] newArray(int size) {
            return new BusinessCarListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2447, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // The write order is the read order: swapping these two lines without swapping the reads
        // would load recommended cars into carList.
        dest.writeTypedList(carList);
        dest.writeTypedList(recommendCarList);
    }

    public BusinessCarListModel() {
    }

    public BusinessCarListModel(Parcel in) {
        // A list written as null comes back as null from createTypedArrayList rather than as an
        // empty list.
        this.carList = in.createTypedArrayList(SpecialCarListModel.CREATOR);
        this.recommendCarList = in.createTypedArrayList(SpecialCarListModel.CREATOR);
    }

}
