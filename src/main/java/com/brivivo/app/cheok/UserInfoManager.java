/*
 * Keeps the logged-in user's access token and profile in a preference, and caches the parsed
 * profile in memory. isLogin needs both a non-empty token and a profile. logout drops the cache
 * and clears that whole preference, token included.
 */
package com.brivivo.app.cheok;

import android.text.TextUtils;

import com.brivivo.app.cheok.constant.PrefContants;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.util.GsonUtil;

/**
 * 登录用户信息管理：用户信息和令牌保存在用户级别的preference中，退出登录时一并清除
 */
public class UserInfoManager {
    private static final String PREF_USER_INFO = "PREF_USER_INFO";
    private static UserInfoManager sUserInfoManager;

    private UserInfoModel mUserInfoModel;

    private UserInfoManager() {
    }

    public static synchronized UserInfoManager getInstance() {
        if (sUserInfoManager == null) {
            sUserInfoManager = new UserInfoManager();
        }
        return sUserInfoManager;
    }

    /**
     * Looked up on every call through MyApplication.getInstance(), so it depends on the
     * application's onCreate having set that instance.
     */
    private PreferenceUtil getPreference() {
        return PreferenceUtil.getInstance(1, MyApplication.getInstance());
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getAccessToken()) && getUserInfoModel() != null;
    }

    public void saveAccessToken(String accessToken) {
        getPreference().setStringPreference(PrefContants.PREF_ACCESS_TOKEN, accessToken);
    }

    public String getAccessToken() {
        return getPreference().getStringPreference(PrefContants.PREF_ACCESS_TOKEN);
    }

    public void saveUserInfo(UserInfoModel userInfoModel) {
        mUserInfoModel = userInfoModel;
        getPreference().setStringPreference(PREF_USER_INFO, GsonUtil.Object2Json2(userInfoModel));
    }

    public UserInfoModel getUserInfoModel() {
        // Parses the stored JSON only while nothing is cached. An empty stored value leaves the
        // result null, so isLogin stays false.
        if (mUserInfoModel == null) {
            String json = getPreference().getStringPreference(PREF_USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                mUserInfoModel = GsonUtil.json2T(json, UserInfoModel.class);
            }
        }
        return mUserInfoModel;
    }

    /**
     * 退出登录：清除用户级别的全部信息
     */
    public void logout() {
        mUserInfoModel = null;
        getPreference().clearPreference();
    }
}
