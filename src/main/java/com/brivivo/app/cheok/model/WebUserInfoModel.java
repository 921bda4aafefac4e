/*
 * Read-only holder with getters for an access token, member id, mobile and photo; nothing here
 * stores or checks them.
 */
package com.brivivo.app.cheok.model;

/**
 * H5 登录后交给原生保存的用户信息
 */
public class WebUserInfoModel {
    private String accessToken;
    private int memberId;
    private String mobile;
    private String photo;

    public String getAccessToken() {
        return accessToken;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }
}
