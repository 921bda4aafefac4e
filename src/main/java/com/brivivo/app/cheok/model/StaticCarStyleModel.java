/*
 * Plain holder for one car style: its id and name, the id of the series it belongs to, emission,
 * gearbox, model year, on-sale period, new-car price and several int flags, with no parceling or
 * behaviour beyond getters and setters.
 */
package com.brivivo.app.cheok.model;

public class StaticCarStyleModel {
	private int id;// ID
	private String name;// 车款名称
	/**
	 * Links the style to its series by id only; the series object itself is not held here.
	 */
	private int modelID;// 车系id
	private String emission;// 排量
	private String gearBox;// 变速箱
	/**
	 * year, sellBegin, sellEnd and carNewPrice are Strings, so sorting or price arithmetic on them
	 * needs parsing first.
	 */
	private String year;// 年款
	/**
	 * updateTime is a long, unlike the String on-sale times below.
	 */
	private long updateTime;// 更新时间
	private int isDelete;// 是否删除
	/**
	 * isGearBox is an int flag kept apart from the gearBox text above.
	 */
	private int isGearBox;// 是否自动
	private int isSaleBiz; // 是否可以二手车业务
	private int isEvalBiz;// 是否可以做评估业务
	private String sellBegin;// 在售 开始时间
	private String sellEnd;// 在售结束时间
	private String carNewPrice;//新车价格

	public String getSellBegin() {
		return sellBegin;
	}

	public void setSellBegin(String sellBegin) {
		this.sellBegin = sellBegin;
	}

	public String getSellEnd() {
		return sellEnd;
	}

	public void setSellEnd(String sellEnd) {
		this.sellEnd = sellEnd;
	}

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

	public int getModelID() {
		return modelID;
	}

	public void setModelID(int modelID) {
		this.modelID = modelID;
	}

	public String getEmission() {
		return emission;
	}

	public void setEmission(String emission) {
		this.emission = emission;
	}

	public String getGearBox() {
		return gearBox;
	}

	public void setGearBox(String gearBox) {
		this.gearBox = gearBox;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIsGearBox() {
		return isGearBox;
	}

	public void setIsGearBox(int isGearBox) {
		this.isGearBox = isGearBox;
	}

	public String getCarNewPrice() {
		return carNewPrice;
	}

	public void setCarNewPrice(String carNewPrice) {
		this.carNewPrice = carNewPrice;
	}
}
