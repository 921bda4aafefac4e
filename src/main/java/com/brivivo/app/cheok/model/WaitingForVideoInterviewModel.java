/*
 * Holds an interview ID and a bank ID as ints, together with a waiting customer count and waiting
 * minutes kept as strings. Those two strings come back exactly as set, with no parsing or
 * arithmetic done on them here.
 */
package com.brivivo.app.cheok.model;

public class WaitingForVideoInterviewModel {

    private int interviewID;
    private int bankID;
    private String waitCustNum;
    private String waitMinutes;

    public String getWaitCustNum() {
        return waitCustNum;
    }

    public void setWaitCustNum(String waitCustNum) {
        this.waitCustNum = waitCustNum;
    }

    public String getWaitMinutes() {
        return waitMinutes;
    }

    public void setWaitMinutes(String waitMinutes) {
        this.waitMinutes = waitMinutes;
    }

    public int getInterviewID() {
        return interviewID;
    }

    public void setInterviewID(int interviewID) {
        this.interviewID = interviewID;
    }

    public int getBankID() {
        return bankID;
    }

    public void setBankID(int bankID) {
        this.bankID = bankID;
    }

}
