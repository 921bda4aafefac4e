/*
 * Holds one subscription entry from a response: its ID, the count of matching car sources, the
 * condition text and the list of matching cars. It has only plain getters and setters, and nothing
 * keeps carSourceNum in step with the size of carList.
 */
package com.brivivo.app.cheok.model.subscribe;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SubScribeListModel {
    /**
     * subscriptionID : 4568462675527767
     * carSourceNum : 54
     * conditions : 全国;帕拉梅拉;520i;
     */

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订阅ID
     */
    private int subscriptionID;
    /**
     * 匹配车源数
     */
    private int carSourceNum;
    /**
     * 订阅条件
     */
    private String conditions;
    /**
     * 匹配车辆数据列表
     */
    private List<SubCarListModel> carList;

    public int getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(int subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public int getCarSourceNum() {
        return carSourceNum;
    }

    public void setCarSourceNum(int carSourceNum) {
        this.carSourceNum = carSourceNum;
    }

    public String getConditions() {
        return conditions;
    }

    /**
     * The sample above shows the conditions as one semicolon-terminated string, and no splitting
     * or parsing happens here.
     */
    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    /**
     * Returns the stored reference as it is, which is null when no list was ever set.
     */
    public List<SubCarListModel> getCarList() {
        return carList;
    }

    public void setCarList(List<SubCarListModel> carList) {
        this.carList = carList;
    }
}
