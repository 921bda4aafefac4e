/*
 * Plain holder for one buying-plan record: submit time, intended car text, description, record id
 * and a price range, with no parceling or logic of its own.
 */
package com.brivivo.app.cheok.model;

public class ShoppingPlanningModel {
	private long submitTime;
	private String intentionCarInfo;
	private String desc;
	private int buyIntentionRecordId;
	/**
	 * minPrice and maxPrice are boxed Double and may be null, so unboxing either into a double
	 * without a null check throws NullPointerException.
	 */
	private Double minPrice;
	private Double maxPrice;

	public long getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(long submitTime) {
		this.submitTime = submitTime;
	}

	public String getIntentionCarInfo() {
		return intentionCarInfo;
	}

	public void setIntentionCarInfo(String intentionCarInfo) {
		this.intentionCarInfo = intentionCarInfo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getBuyIntentionRecordId() {
		return buyIntentionRecordId;
	}

	public void setBuyIntentionRecordId(int buyIntentionRecordId) {
		this.buyIntentionRecordId = buyIntentionRecordId;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public Double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Double maxPrice) {
		this.maxPrice = maxPrice;
	}
}
