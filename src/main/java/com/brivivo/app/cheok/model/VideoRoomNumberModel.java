/*
 * Carries a room number, user signature, encrypted ID, group ID and window value, plus a result
 * boolean and an error message, as a plain bean with getters and setters. No method reads one
 * field to decide another. Any agreement between result and errorMessage is left to whoever fills
 * the object.
 */
package com.brivivo.app.cheok.model;

public class VideoRoomNumberModel {

    private int roomNum;
    private String userSig;
    /**
     * Exposed through isResult following the bean naming for booleans, and false until set.
     */
    private boolean result;
    private String errorMessage;
    private String encryptId;
    private String groupId;


    /**
     * Kept as an int rather than a boolean, so any value may be stored; nothing here interprets
     * it.
     */
    private int windowOpen;

    public int getWindowOpen() {
        return windowOpen;
    }

    public void setWindowOpen(int windowOpen) {
        this.windowOpen = windowOpen;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getEncryptId() {
        return encryptId;
    }

    public void setEncryptId(String encryptId) {
        this.encryptId = encryptId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
