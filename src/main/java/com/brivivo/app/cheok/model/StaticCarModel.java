/*
 * Read-only holder for one car-series record; every field has a getter and none has a setter.
 */
package com.brivivo.app.cheok.model;

/**
 * 车系同步数据（服务端），保存时转成 TCarModel
 */
public class StaticCarModel {
	private int id;// ID
	private String name;// 车系名称
	private int brandID;// 品牌id
	private String factory;// 厂商
	private int factoryId;// 厂商id
	private long updateTime;// 更新时间
	/**
	 * isDelete, isSaleBiz and isEvalBiz are int flags; this class does not interpret them, so
	 * callers decide which values count as true.
	 */
	private int isDelete;// 是否删除
	private int orderIndex;
	private int isSaleBiz; // 是否可以二手车业务
	private int isEvalBiz;// 是否可以做评估业务

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getBrandID() {
		return brandID;
	}

	public String getFactory() {
		return factory;
	}

	public int getFactoryId() {
		return factoryId;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public int getIsSaleBiz() {
		return isSaleBiz;
	}

	public int getIsEvalBiz() {
		return isEvalBiz;
	}
}
