/*
 * Mutable bean for one plate's traffic-violation summary: violation count, points deducted, fine,
 * last update time and a selection flag for lists. Each value is stored and returned unchanged;
 * nothing here derives totals or checks ranges.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description 违章类
 */
public class CarBreachHistoryModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int recordId;
    private String carPlateNum;
    private int violationNum;// 违法笔数
    private int deductionNum;// 扣分
    private double fine;// 罚款
    /**
     * Kept as a raw long; this class applies no time unit or conversion.
     */
    private long lastUpdateTime;// 上次时间
    /**
     * Selection state, false on each new instance until setIsChecked is called.
     */
    private boolean isChecked;// 是否被选中

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter is named setIsChecked while the getter is isChecked, so code calling by name must
     * use these exact names.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public int getViolationNum() {
        return violationNum;
    }

    public void setViolationNum(int violationNum) {
        this.violationNum = violationNum;
    }

    public int getDeductionNum() {
        return deductionNum;
    }

    public void setDeductionNum(int deductionNum) {
        this.deductionNum = deductionNum;
    }

    public double getFine() {
        return fine;
    }

    public void setFine(double fine) {
        this.fine = fine;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
