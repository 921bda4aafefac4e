/*
 * Read-only holder for one region record; every field has a getter and none a setter.
 */
package com.brivivo.app.cheok.model;

/**
 * 地区同步数据（服务端），保存时转成 TRegion；省份没有上级ID
 */
public class StaticRegionModel {
	private int serverID;
	/**
	 * parentServerID and isHot are Integer, so they can be null when absent, unlike the int
	 * serverID and isDelete.
	 */
	private Integer parentServerID;
	private String name;
	private String code;
	/**
	 * type is a free string, not an enum, so comparisons must match its exact text.
	 */
	private String type;// Province / City / ...
	private String sortKey;
	private String baiduCode;
	private Integer isHot;
	private int isDelete;
	private long lastModifyTime;

	public int getServerID() {
		return serverID;
	}

	public Integer getParentServerID() {
		return parentServerID;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getType() {
		return type;
	}

	public String getSortKey() {
		return sortKey;
	}

	public String getBaiduCode() {
		return baiduCode;
	}

	public Integer getIsHot() {
		return isHot;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public long getLastModifyTime() {
		return lastModifyTime;
	}
}
