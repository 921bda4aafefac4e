/*
 * Mutable holder for the logged-in user's ids, mobile and photo; only mobile can be read back,
 * which PayVerifyActivity uses to address the SMS code.
 */
package com.brivivo.app.cheok.model;

/**
 * 登录用户信息
 */
public class UserInfoModel {
    private int memberId;
    private int userId;
    private String mobile;
    private String photo;//头像

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
