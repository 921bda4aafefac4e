/*
 * Result of a city transfer-restriction lookup: the rule id, city and province, vehicle
 * administration office, emission standard and its description. Every field has a setter except
 * cityID.
 */
package com.brivivo.app.cheok.model;

/**
 * 城市迁入限制（limitSearchCity）
 */
public class LimitSearchCityModel {
    /**
     * Defaults to 0 when the response leaves it out, so testing it against 0 tells whether a rule
     * came back.
     */
    private int limitMoveID;//限迁规则ID，大于0时有结果
    private int cityID;
    private String cityName;
    private String provinceName;
    private String vehicleAdministration;//车管所
    private String emission;//排放标准
    private String emissionDesc;//排放标准说明

    public int getLimitMoveID() {
        return limitMoveID;
    }

    public void setLimitMoveID(int limitMoveID) {
        this.limitMoveID = limitMoveID;
    }

    /**
     * cityID has only a getter here, so no method of this class sets it.
     */
    public int getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getVehicleAdministration() {
        return vehicleAdministration;
    }

    public void setVehicleAdministration(String vehicleAdministration) {
        this.vehicleAdministration = vehicleAdministration;
    }

    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public String getEmissionDesc() {
        return emissionDesc;
    }

    public void setEmissionDesc(String emissionDesc) {
        this.emissionDesc = emissionDesc;
    }
}
