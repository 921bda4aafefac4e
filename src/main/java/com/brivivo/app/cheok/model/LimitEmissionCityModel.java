/*
 * A single city name, set once in the constructor and exposed read-only. It is used as an entry in
 * LimitSearchEmissionModel's city list.
 */
package com.brivivo.app.cheok.model;

/**
 * 排放检索中的城市
 */
public class LimitEmissionCityModel {
    private String cityName;

    public LimitEmissionCityModel(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
