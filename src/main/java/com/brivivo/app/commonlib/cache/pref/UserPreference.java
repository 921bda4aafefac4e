/*
 * Mirrors AppPreference, but over its own private file named by USER_PREFERENCES_NAME, so each
 * clears and stores independently. Every setter builds an editor for one value and persists it
 * according to the sync flag. Objects travel as Base64Util strings through the string setter and
 * getter. Numeric and boolean reads fall back to the caller's default when the key is missing.
 */
package com.brivivo.app.commonlib.cache.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivo.app.commonlib.util.Base64Util;

public class UserPreference implements IPreference {
    /*
     * 用户首选项名称
     */
    public static final String USER_PREFERENCES_NAME = "com.brivivo.app.commonlib.USER_PREF";

    private SharedPreferences mPreferences;
    /**
     * Starts false, so writes are applied asynchronously unless sync is switched on.
     */
    private boolean mIsSync = false; // 是否同步

    public UserPreference(Context context) {
        mPreferences = context.getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setSyncEnable(boolean isEnable) {
        this.mIsSync = isEnable;
    }

    @Override
    public String getStringPreference(String key) {
        // Returns null when the key was never stored.
        return mPreferences.getString(key, null);
    }

    @Override
    public void setStringPreference(String key, String value) {

        // Null or empty keys are ignored here only; other typed setters write whatever key they
        // get.
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(key, value);

            // With sync on, commit blocks until the file is written. Otherwise apply returns at
            // once and persists in the background.
            if (mIsSync) editor.commit();
            else editor.apply();
        }
    }

    @Override
    public float getFloatPreference(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public void setFloatPreference(String key, float value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat(key, value);

        if (mIsSync) editor.commit();
        else editor.apply();
    }

    @Override
    public long getLongPreference(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public void setLongPreference(String key, long value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(key, value);

        if (mIsSync) editor.commit();
        else editor.apply();
    }

    @Override
    public int getIntegerPreference(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public void setIntegerPreference(String key, int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(key, value);

        if (mIsSync) editor.commit();
        else editor.apply();
    }

    @Override
    public boolean getBooleanPreference(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public void setBooleanPreference(String key, boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, value);

        if (mIsSync) editor.commit();
        else editor.apply();
    }

    @Override
    public void setObjectPreference(String key, Object value) {
        // Shares the string setter's key check and sync behaviour.
        setStringPreference(key, Base64Util.getBase64String(value));
    }

    @Override
    public Object getObjectPreference(String key) {
        // Whatever the string getter returns, including null for a missing key, goes unchanged to
        // Base64Util.
        return Base64Util.readBase64(getStringPreference(key));
    }

    @Override
    public void clearPreference() {

        SharedPreferences.Editor editor = mPreferences.edit();
        // Wipes all keys of this user file, leaving the app preference file as it was.
        editor.clear();

        if (mIsSync) editor.commit();
        else editor.apply();
    }
}
