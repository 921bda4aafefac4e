/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves;
 * written from the project's LocationHelper. The stand-in has no engine to start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
