/*
 * Holds the filter criteria of a car listing search (numeric min and max bounds, selected ids, a
 * type array, and a display label for each choice) and carries them across Android components as a
 * Parcelable. The no-argument constructor and resetData assign the same default set, while the
 * Parcel constructor instead restores whatever writeToParcel stored. writeToParcel and the Parcel
 * constructor list the twenty-eight fields in the same order with matching types, and the two must
 * stay aligned. resetData, writeToParcel and createFromParcel ask PatchProxy first and skip their
 * body when it reports isSupported.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScreenRequestModel implements Parcelable {
    /**
     * Hook passed to PatchProxy.proxy by resetData and writeToParcel; the Creator below keeps its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null by default and after resetData. writeIntArray and createIntArray carry a null array
     * through the parcel as null.
     */
    private int[] carType;

    private int provinceID;
    private int cityID;
    private int emissionStandard;
    /**
     * Price bounds default to 0 and 51. Min and max have separate setters, and nothing checks that
     * min stays at or below max.
     */
    private int minPrice;
    private int maxPrice;
    /**
     * Car age bounds default to 0 and 9, set in the same way as the price range.
     */
    private int minCarAge;
    private int maxCarAge;
    /**
     * Kilometre bounds default to 0 and 21.
     */
    private int minKmNum;
    private int maxKmNum;


    /**
     * Displacement bounds are doubles and both default to -1.0, unlike the int ranges above, whose
     * lower bounds start at 0.
     */
    private double minDisplacement;
    private double maxDisplacement;


    //基础
    private int carColorId;


    /**
     * carSource and gearbox default to 0, while brandID, modelID, styleID, cityID, provinceID,
     * emissionStandard and carColorId default to -1.
     */
    private int carSource;
    private int brandID;
    private int modelID;
    private int styleID;


    private int gearbox;
    /**
     * Neither constructor nor resetData sets this array, so it starts null and resetData keeps
     * whatever it currently holds.
     */
    private String[] themeName;//车型

    /**
     * Each label here is a display string kept alongside its numeric field and never derived from
     * it, so code that changes an id or a range must set the matching label itself.
     */
    private String cityName;
    private String brandName;
    private String modelName;
    private String ageName;//车龄
    private String kmName;//公里
    private String gearboxName;//变速箱
    private String displacementName;//排量
    private String emissionName; //排放标准
    private String colorName;//颜色

    /**
     * Applies no defaults: every field, nulls included, comes from source in the order
     * writeToParcel wrote them.
     */
    public ScreenRequestModel(Parcel in) {
        carType = in.createIntArray();
        provinceID = in.readInt();
        cityID = in.readInt();
        emissionStandard = in.readInt();
        minPrice = in.readInt();
        maxPrice = in.readInt();
        minCarAge = in.readInt();
        maxCarAge = in.readInt();
        minKmNum = in.readInt();
        maxKmNum = in.readInt();
        minDisplacement = in.readDouble();
        maxDisplacement = in.readDouble();
        carColorId = in.readInt();
        carSource = in.readInt();
        brandID = in.readInt();
        modelID = in.readInt();
        styleID = in.readInt();
        gearbox = in.readInt();
        themeName = in.createStringArray();
        cityName = in.readString();
        brandName = in.readString();
        modelName = in.readString();
        ageName = in.readString();
        kmName = in.readString();
        gearboxName = in.readString();
        displacementName = in.readString();
        emissionName = in.readString();
        colorName = in.readString();
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this model.
     */
    public int[] getCarType() {
        return carType;
    }

    /**
     * Stores the caller's array reference without copying it.
     */
    public void setCarType(int[] carType) {
        this.carType = carType;
    }

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(int emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinCarAge() {
        return minCarAge;
    }

    public void setMinCarAge(int minCarAge) {
        this.minCarAge = minCarAge;
    }

    public int getMaxCarAge() {
        return maxCarAge;
    }

    public void setMaxCarAge(int maxCarAge) {
        this.maxCarAge = maxCarAge;
    }

    public int getMinKmNum() {
        return minKmNum;
    }

    public void setMinKmNum(int minKmNum) {
        this.minKmNum = minKmNum;
    }

    public int getMaxKmNum() {
        return maxKmNum;
    }

    public void setMaxKmNum(int maxKmNum) {
        this.maxKmNum = maxKmNum;
    }

    public double getMinDisplacement() {
        return minDisplacement;
    }

    public void setMinDisplacement(double minDisplacement) {
        this.minDisplacement = minDisplacement;
    }

    public double getMaxDisplacement() {
        return maxDisplacement;
    }

    public void setMaxDisplacement(double maxDisplacement) {
        this.maxDisplacement = maxDisplacement;
    }

    public int getCarColorId() {
        return carColorId;
    }

    public void setCarColorId(int carColorId) {
        this.carColorId = carColorId;
    }

    public int getCarSource() {
        return carSource;
    }

    public void setCarSource(int carSource) {
        this.carSource = carSource;
    }

    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public int getModelID() {
        return modelID;
    }

    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    public int getGearbox() {
        return gearbox;
    }

    public void setGearbox(int gearbox) {
        this.gearbox = gearbox;
    }

    public String[] getThemeName() {
        return themeName;
    }

    /**
     * Stores the caller's array reference; later changes by the caller show through here.
     */
    public void setThemeName(String[] themeName) {
        this.themeName = themeName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAgeName() {
        return ageName;
    }

    public void setAgeName(String ageName) {
        this.ageName = ageName;
    }

    public String getKmName() {
        return kmName;
    }

    public void setKmName(String kmName) {
        this.kmName = kmName;
    }

    public String getGearboxName() {
        return gearboxName;
    }

    public void setGearboxName(String gearboxName) {
        this.gearboxName = gearboxName;
    }

    public String getDisplacementName() {
        return displacementName;
    }

    public void setDisplacementName(String displacementName) {
        this.displacementName = displacementName;
    }

    public String getEmissionName() {
        return emissionName;
    }

    public void setEmissionName(String emissionName) {
        this.emissionName = emissionName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Restores, field for field, the same values that the no-argument constructor assigns, so an
     * object can be reused for a fresh search. When adding a filter field, give it a default in
     * both places, or a reset object will differ from a new one.
     */
    public void resetData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2419, new Class[0], void.class).isSupported) {
            return;
        }
        setBrandID(-1);
        setModelID(-1);
        setStyleID(-1);
        setMinPrice(0);
        // After a reset, getMinPrice returns 0 and getMaxPrice returns 51.
        setMaxPrice(51);
        setMaxKmNum(21);
        setMinKmNum(0);
        setMaxCarAge(9);
        setMinCarAge(0);
        setMinDisplacement(-1.0d);
        setMaxDisplacement(-1.0d);
        setCityID(-1);
        setProvinceID(-1);
        setCarSource(0);
        setGearbox(0);
        // The type array is cleared to null rather than to an empty array, so readers must handle
        // null.
        setCarType(null);
        setEmissionStandard(-1);
        setCarColorId(-1);
        // The city label becomes "全国" while cityID and provinceID are -1. brandName and modelName
        // become null rather than "不限".
        setCityName("全国");
        setBrandName(null);
        setModelName(null);
        setAgeName("不限");
        setKmName("不限");
        setGearboxName("不限");
        setDisplacementName("不限");
        setEmissionName("不限");
        setColorName("不限");
    }

    /**
     * Same defaults as resetData but not routed through PatchProxy, so a new object always starts
     * from these values.
     */
    public ScreenRequestModel() {
        setBrandID(-1);
        setModelID(-1);
        setStyleID(-1);
        setMinPrice(0);
        setMaxPrice(51);
        setMaxKmNum(21);
        setMinKmNum(0);
        setMaxCarAge(9);
        setMinCarAge(0);
        setMinDisplacement(-1.0d);
        setMaxDisplacement(-1.0d);
        setCityID(-1);
        setProvinceID(-1);
        setCarSource(0);
        setGearbox(0);
        setCarType(null);
        setEmissionStandard(-1);
        setCarColorId(-1);
        setCityName("全国");
        setBrandName(null);
        setModelName(null);
        setAgeName("不限");
        setKmName("不限");
        setGearboxName("不限");
        setDisplacementName("不限");
        setEmissionName("不限");
        setColorName("不限");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports isSupported, nothing is written to dest.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2420, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // This sequence is the wire format the Parcel constructor mirrors: the int array first,
        // then ints, the two doubles, more ints, the String array, and then the nine labels.
        dest.writeIntArray(carType);
        dest.writeInt(provinceID);
        dest.writeInt(cityID);
        dest.writeInt(emissionStandard);
        dest.writeInt(minPrice);
        dest.writeInt(maxPrice);
        dest.writeInt(minCarAge);
        dest.writeInt(maxCarAge);
        dest.writeInt(minKmNum);
        dest.writeInt(maxKmNum);
        dest.writeDouble(minDisplacement);
        dest.writeDouble(maxDisplacement);
        dest.writeInt(carColorId);
        dest.writeInt(carSource);
        dest.writeInt(brandID);
        dest.writeInt(modelID);
        dest.writeInt(styleID);
        dest.writeInt(gearbox);
        // A null themeName is written as a marker that createStringArray reads back as null.
        dest.writeStringArray(themeName);
        dest.writeString(cityName);
        dest.writeString(brandName);
        dest.writeString(modelName);
        dest.writeString(ageName);
        dest.writeString(kmName);
        dest.writeString(gearboxName);
        dest.writeString(displacementName);
        dest.writeString(emissionName);
        dest.writeString(colorName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ScreenRequestModel> CREATOR = new Creator<ScreenRequestModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ScreenRequestModel createFromParcel(Parcel source) {
            // When PatchProxy answers, its object is returned and source is left unread.
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2421, new Class[]{Parcel.class}, ScreenRequestModel.class);
            if (patchResult.isSupported) {
                return (ScreenRequestModel) patchResult.result;
            } else {
                return new ScreenRequestModel(source);
            }
        }

        @Override
        public ScreenRequestModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for parcels that hold arrays of
            // this type.
            return new ScreenRequestModel[size];
        }
    };
}
