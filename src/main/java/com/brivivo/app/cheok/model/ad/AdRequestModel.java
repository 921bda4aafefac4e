/*
 * Write-only pair of a location code and its last update time, built as one request parameter; it
 * has setters only.
 */
package com.brivivo.app.cheok.model.ad;

/**
 * 轮询广告位更新时提交的参数：广告位Code及其上次更新时间
 */
public class AdRequestModel {
    private String locationCode;
    private long lastUpdateTime;

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
