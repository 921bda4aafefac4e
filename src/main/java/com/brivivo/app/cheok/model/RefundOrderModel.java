/*
 * Order result of a loan repayment request. It carries a business id and a business type, both of
 * which can be set and read.
 */
package com.brivivo.app.cheok.model;

/**
 * 车贷还款下单结果（carLoadRepay），用于获取收银台信息
 */
public class RefundOrderModel {
    private int bizID;
    private String bizType;

    public int getBizID() {
        return bizID;
    }

    public void setBizID(int bizID) {
        this.bizID = bizID;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
