/*
 * Shared names for static ad slots: preference keys for per-slot update times, the slot key
 * strings, a default update interval, and an ADKey annotation that limits annotated String values
 * to the six KEY_ constants.
 */
package com.brivivo.app.cheok.service.syncEvent.ad;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface StaticADConstants {

    String PREF_TIME_APP_STARTPAGE = "PREF_TIME_APP_STARTPAGE";
    String PREF_TIME_HOME_TOPBANNER = "PREF_TIME_HOME_TOPBANNER";
    String PREF_TIME_LIST_FLOWBANNER = "PREF_TIME_LIST_FLOWBANNER";
    String PREF_TIME_SERVICE_TOPBANNER = "PREF_TIME_SERVICE_TOPBANNER";

    /**
     * Retention is SOURCE, so the annotation is only checked at build time and is absent at
     * runtime.
     */
    @StringDef({KEY_APP_STARTPAGE, KEY_HOME_TOPBANNER, KEY_LIST_FLOWBANNER, KEY_SERVICE_TOPBANNER, KEY_AD_PRESENT, KEY_AD_LOOK_UP})
    @Retention(RetentionPolicy.SOURCE)
    @interface ADKey {

    }

    /**
     * 365*24*3600 is 31,536,000, which fits in an int; multiplying by 1000L makes the result the
     * long 31,536,000,000. Without the L, the whole product would be int arithmetic and would
     * overflow.
     */
    long PREF_UPDATE_TIME_DEFAULT = 365*24*3600*1000L; //31536000000L;

    String KEY_APP_STARTPAGE = "app_startpage";
    String KEY_HOME_TOPBANNER = "home_topbanner";
    String KEY_LIST_FLOWBANNER = "list_flowbanner";
    String KEY_SERVICE_TOPBANNER = "service_topbanner";
    String KEY_AD_PRESENT = "AD_PRESENT";
    String KEY_AD_LOOK_UP = "AD_LOOK_UP";
}
