/*
 * Carries a province ID and a city ID as nullable Integers and implements Parcelable so both can
 * pass between Android components. writeToParcel and the Parcel constructor handle the fields in
 * the same order, province first. CREATOR builds instances from a Parcel through that constructor.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebIndexNeedModel implements Parcelable {

    private Integer provinceId;
    private Integer cityId;

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker before each value, so a null ID survives the trip and
        // readValue returns null for it.
        dest.writeValue(this.provinceId);
        dest.writeValue(this.cityId);
    }

    public WebIndexNeedModel() {
    }

    /**
     * Must read province before city, mirroring writeToParcel; swapping them would exchange the
     * two IDs silently.
     */
    public WebIndexNeedModel(Parcel in) {
        this.provinceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<WebIndexNeedModel> CREATOR = new Parcelable.Creator<WebIndexNeedModel>() {
        @Override
        public WebIndexNeedModel createFromParcel(Parcel source) {
            return new WebIndexNeedModel(source);
        }

        @Override
        public WebIndexNeedModel[] newArray(int size) {
            return new WebIndexNeedModel[size];
        }
    };
}
