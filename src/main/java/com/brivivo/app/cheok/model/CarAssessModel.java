/*
 * Mutable bean for a vehicle valuation result, holding a record id, an isShowDialog int code and a
 * service phone string through plain getters and setters.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description 车辆估值对象
 */
public class CarAssessModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int recordId;
    /**
     * Stored as an int code, not a boolean; this class defines no meaning for its values.
     */
    private int isShowDialog;
    private String servicePhone;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getIsShowDialog() {
        return isShowDialog;
    }

    public void setIsShowDialog(int isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
