/*
 * Read-only holder for one key/name/value configuration record with its update time and delete
 * flag; getters only.
 */
package com.brivivo.app.cheok.model;

/**
 * 静态配置同步数据（服务端），保存时转成 StaticConfigModel
 */
public class StaticConfigEntity {
	private int id;
	private String key;// 配置键
	private String name;
	/**
	 * value is a raw string; any parsing of it is left to the caller.
	 */
	private String value;
	private long lastUpdateTime;
	private int isDelete;// 是否删除

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public int getIsDelete() {
		return isDelete;
	}
}
