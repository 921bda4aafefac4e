/*
 * Holds at most one pending message per page UUID in a singleton map; saving twice for the same
 * UUID keeps only the later text, and showToast consumes the entry.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.commonlib.hint.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 延迟提示：离开页面（如去系统设置）前保存一条提示，按页面的UUID存放，回到该页面（onResume）时再显示一次
 */
public class DelayToastUtil {

    private static DelayToastUtil sInstance;
    private final Map<String, String> mMessages = new HashMap<>();

    private DelayToastUtil() {
    }

    public static synchronized DelayToastUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DelayToastUtil();
        }
        return sInstance;
    }

    public void saveToastMessage(String uuid, String message) {
        mMessages.put(uuid, message);
    }

    /**
     * 显示并移除该页面保存的提示，没有则不显示
     */
    public void showToast(String uuid) {
        // remove makes the message appear at most once; a null or empty result shows nothing.
        String message = mMessages.remove(uuid);
        if (!TextUtils.isEmpty(message)) {
            T.showShort(MyApplication.getInstance(), message);
        }
    }
}
