/*
 * Declares the typed read/write contract for key-value preferences, with a sync switch, object
 * storage and clear-all. AppPreference and UserPreference implement it over two separate
 * SharedPreferences files. Primitive getters take a caller-supplied default, while the string and
 * object getters do not.
 */
package com.brivivo.app.commonlib.cache.pref;

/**
 * Callers can hold either store through this type. In both shown implementations, setSyncEnable
 * decides whether later writes are committed synchronously or applied in the background.
 */
public interface IPreference {

    /*
     * 设置是否同步
     */
    void setSyncEnable(boolean isEnable);

    /*
     * 获取字符串类型首选项
     */
    String getStringPreference(String key);

    /*
     * 设置字符串类型首选项
     */
    void setStringPreference(String key, String value);

    /*
     * 获取浮点数类型首选项
     */
    float getFloatPreference(String key, float defValue);

    /*
     * 设置浮点数类型首选项
     */
    void setFloatPreference(String key, float value);

    /*
     * 获取长整型类型首选项
     */
    long getLongPreference(String key, long defValue);

    /*
     * 设置长整型类型首选项
     */
    void setLongPreference(String key, long value);

    /*
     * 获取整型类型首选项
     */
    int getIntegerPreference(String key, int defValue);

    /*
     * 设置整型类型首选项
     */
    void setIntegerPreference(String key, int value);

    /*
     * 获取布尔型类型首选项
     */
    boolean getBooleanPreference(String key, boolean defValue);

    /*
     * 设置布尔型类型首选项
     */
    void setBooleanPreference(String key, boolean value);

    /*
     * 设置对象类型的首选项
     */
    void setObjectPreference(String key, Object value);

    /*
     * 获取对象类型的首选项
     */
    Object getObjectPreference(String key);

    /*
     * 清除所有首选项
     */
    void clearPreference();
}
