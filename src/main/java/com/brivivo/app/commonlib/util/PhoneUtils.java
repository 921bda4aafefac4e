/*
 * Lazily created singleton that opens the system dialer with a number filled in; ACTION_DIAL only
 * shows the dialer, and the user still places the call.
 */
package com.brivivo.app.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具类
 */
public class PhoneUtils {
    private static PhoneUtils sPhoneUtils;

    private PhoneUtils() {
    }

    public static PhoneUtils getInstance() {
        if (sPhoneUtils == null) {
            sPhoneUtils = new PhoneUtils();
        }
        return sPhoneUtils;
    }

    /**
     * 打开拨号界面并填入号码（分机号可用逗号跟在号码后）
     */
    public void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
