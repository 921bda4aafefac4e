/*
 * Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry serves;
 * written from the project's ShareHelper.init, which only obtains the shared instance.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    /**
     * The context is ignored here, unlike in the real SDK.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }
}
