/*
 * Carries car-search filter conditions: sort rule, brand, model and style IDs, a price range,
 * province and city IDs, and a keyword. It passes between Android components as a Parcelable.
 * Setters store their argument without checks, so the class keeps no invariants beyond its
 * defaults. writeToParcel and the Parcel constructor walk the nine fields in one fixed order, and
 * that order is the whole wire format.
 */
package com.brivivo.app.cheok.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 筛选条件参数实体类
 */
public class ConditionRequestModel implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each int filter field starts at -1 and keeps it until its setter is called, so a freshly
     * built instance sent through a Parcel carries -1 in all six.
     */
    private int sortRule = -1;//排序规则
    private int brandID = -1;//品牌索引
    private int modelID = -1;//车型索引
    private int styleID = -1;//款式索引
    /**
     * The range starts at 0 to 51. setMinPrice and setMaxPrice do not compare the two, so an
     * inverted range such as 60 to 20 is stored and parceled unchanged.
     */
    private double minPrice = 0;//最小价格
    private double maxPrice = 51;//最大价格
    private int provinceID = -1;//省级城市索引
    private int cityID = -1;//地级城市索引
    /**
     * The only field with no initialiser, so it is null until set; writeString and readString
     * carry a null keyword across the Parcel as null.
     */
    private String keyWord;//关键词

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getSortRule() {
        return sortRule;
    }

    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    public void setSortRule(int sortRule) {
        this.sortRule = sortRule;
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

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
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

    /**
     * createFromParcel returns PatchProxy's result when the proxy reports support; otherwise it
     * builds the object with the Parcel constructor.
     */
    public static final Creator<ConditionRequestModel> CREATOR = new Creator<ConditionRequestModel>() {
        @Override
        public ConditionRequestModel createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 2450, new Class[]{Parcel.class}, ConditionRequestModel.class);
            if (result.isSupported) {
                return (ConditionRequestModel) result.result;
            } else {
                return new ConditionRequestModel(in);
            }
        }

        @Override
        public ConditionRequestModel[] newArray(int size) {
            return new ConditionRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy handles the call, this method writes nothing itself and returns.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 2449, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // Six ints and two doubles go first, with the keyword last, and the Parcel constructor
        // must read them in exactly this sequence. For example, a new writeInt inserted before
        // minPrice with no matching read would make minPrice and every later field read the wrong
        // bytes.
        dest.writeInt(sortRule);
        dest.writeInt(brandID);
        dest.writeInt(modelID);
        dest.writeInt(styleID);
        dest.writeDouble(minPrice);
        dest.writeDouble(maxPrice);
        dest.writeInt(provinceID);
        dest.writeInt(cityID);
        dest.writeString(keyWord);
    }

    public ConditionRequestModel() {
    }

    /**
     * Mirrors writeToParcel one field at a time; any change to either side has to be made to both
     * together.
     */
    public ConditionRequestModel(Parcel in) {
        this.sortRule = in.readInt();
        this.brandID = in.readInt();
        this.modelID = in.readInt();
        this.styleID = in.readInt();
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
        this.provinceID = in.readInt();
        this.cityID = in.readInt();
        this.keyWord = in.readString();
    }
}
