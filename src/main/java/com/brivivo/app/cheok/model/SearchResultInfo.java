/*
 * Holds one search hit with its brand and series ids and names, a result string, a type code and a
 * result count, and lets Android carry it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索查询出的结果信息
 */
public class SearchResultInfo implements Parcelable{
	//品牌id
	private Integer brandId;
	//车系id
	private Integer modelId;
	/**
	 * Primitive int, so it reads 0 when never set, whereas the boxed Integer fields can stay null.
	 */
	private int resultId;
	//结果数量
	private Integer resultNum;
	//结果类型
	private int type;
	private String result;
	//品牌名称
	private String brandName;
	//车系名称
	private String modelName;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public Integer getModelId() {
		return modelId;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public int getResultId() {
		return resultId;
	}

	public void setResultId(int resultId) {
		this.resultId = resultId;
	}

	public Integer getResultNum() {
		return resultNum;
	}

	public void setResultNum(Integer resultNum) {
		this.resultNum = resultNum;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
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

	/**
	 * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
	 * newArray when it needs a typed array of this class.
	 */
	public static final Creator<SearchResultInfo> CREATOR = new Creator<SearchResultInfo>() {

		@Override
		public SearchResultInfo[] newArray(int size) {
			return new SearchResultInfo[size];
		}

		@Override
		public SearchResultInfo createFromParcel(Parcel source) {
			return new SearchResultInfo(source);
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor exactly. brandId and modelId are
		// written with writeValue so null ids survive the round trip.
		dest.writeInt(this.resultId);
		// resultNum is boxed as well, so writeValue records a type tag plus the value, and a null
		// count comes back as null instead of failing on unboxing.
		dest.writeValue(this.resultNum);
		dest.writeInt(this.type);
		dest.writeString(this.result);
		dest.writeString(this.brandName);
		dest.writeString(this.modelName);
		dest.writeValue(this.brandId);
		dest.writeValue(this.modelId);
	}

	public SearchResultInfo() {
	}

	public SearchResultInfo(Parcel source) {
		this.resultId = source.readInt();
		// readValue returns whatever writeValue tagged, an Integer or null, so the cast holds as
		// long as the write order is kept.
		this.resultNum = (Integer) source.readValue(Integer.class.getClassLoader());
		this.type = source.readInt();
		this.result = source.readString();
		this.brandName = source.readString();
		this.modelName = source.readString();
		this.brandId = (Integer) source.readValue(Integer.class.getClassLoader());
		this.modelId = (Integer) source.readValue(Integer.class.getClassLoader());
	}
}
