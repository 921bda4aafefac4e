/*
 * Read-only login result: access token, member and user ids, mobile number and photo. It has no
 * setters, and the int ids are 0 when left unset.
 */
package com.brivivo.app.cheok.model;

/**
 * 快捷登录（及订阅时登录）返回的用户信息和令牌
 */
public class LoginModel {
    private String accessToken;
    private int memberId;
    private int userId;
    private String mobile;
    private String photo;

    public String getAccessToken() {
        return accessToken;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }
}
