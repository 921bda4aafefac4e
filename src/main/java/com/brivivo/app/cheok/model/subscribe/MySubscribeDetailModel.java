/*
 * Mutable holder of one subscription's condition text and its list of cars.
 */
package com.brivivo.app.cheok.model.subscribe;

import java.util.List;

/**
 * 订阅详情：订阅条件及匹配车辆列表
 */
public class MySubscribeDetailModel {
    private String conditions;//订阅条件
    /**
     * carList is stored by reference and returned as is, so changes to the returned list change
     * this model.
     */
    private List<SubscribeCarListInfo> carList;

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public List<SubscribeCarListInfo> getCarList() {
        return carList;
    }

    public void setCarList(List<SubscribeCarListInfo> carList) {
        this.carList = carList;
    }
}
