/*
 * Holds a car ID and a view time as a boxed Integer and Long, so either stays null until it is
 * set.
 */
package com.brivivo.app.cheok.model;

public class UploadBrowseInfo {

    private Integer carID;
    private Long viewTime;


    public Long getViewTime() {
        return viewTime;
    }

    public void setViewTime(Long viewTime) {
        this.viewTime = viewTime;
    }

    public Integer getCarID() {
        return carID;
    }

    public void setCarID(Integer carID) {
        this.carID = carID;
    }
}
