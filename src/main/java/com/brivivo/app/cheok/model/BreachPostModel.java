/*
 * Carries the plate number, VIN and engine number for a violation query. There are only setters,
 * so nothing in this class reads the values back.
 */
package com.brivivo.app.cheok.model;

/**
 * 违章查询参数，转成 JSON 交给查询页
 */
public class BreachPostModel {
    private String car_plate_num;//车牌号
    private String vin;//车架号
    private String ein;//发动机号

    public void setCar_plate_num(String car_plate_num) {
        this.car_plate_num = car_plate_num;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setEin(String ein) {
        this.ein = ein;
    }
}
