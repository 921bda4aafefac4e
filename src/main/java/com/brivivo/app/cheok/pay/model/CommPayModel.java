/*
 * Mutable holder for one payment: business type and id, bill id, the three amounts and bank and
 * pay-way details.
 */
package com.brivivo.app.cheok.pay.model;

/**
 * 通用支付信息，由收银台信息（getPayInfo）转来，交给支付组件显示和提交
 */
public class CommPayModel {
    private String bizType;//业务类型
    private int bizID;//业务ID
    /**
     * billID, bindbankCode, bankName and dayQuotaAmount have setters only, so they can be filled
     * but not read back through this class.
     */
    private int billID;//账单ID
    /**
     * The setters never check that payAmount equals orderAmount plus poundage; amounts are double,
     * so such sums may carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double orderAmount;//订单金额
    private double poundage;//手续费
    private double payAmount;//支付金额
    private String bindbankCode;//绑定银行卡号
    private String bankName;//银行名称
    private String dayQuotaAmount;//单日限额
    private String payWay;//支付方式

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public int getBizID() {
        return bizID;
    }

    public void setBizID(int bizID) {
        this.bizID = bizID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setBindbankCode(String bindbankCode) {
        this.bindbankCode = bindbankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDayQuotaAmount(String dayQuotaAmount) {
        this.dayQuotaAmount = dayQuotaAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
