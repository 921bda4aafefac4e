/*
 * Holds a bank's code and name behind getters only; nothing in this class assigns them.
 */
package com.brivivo.app.cheok.model;

/**
 * 按卡号识别出的银行（bindCheckBank）
 */
public class CheckBankModel {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
