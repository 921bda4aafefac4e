/*
 * Stand-in for the AnyChat video SDK's ConfigService (com.bairuitech.anychat.util), which no
 * registry serves; written from the project's VideoActivity, which applies the video quality from
 * the sign response. The stand-in captures no video, so there is nothing to apply it to.
 */
package com.bairuitech.anychat.util;

import android.content.Context;

import com.brivivo.app.cheok.model.VideoConfigModel;

public class ConfigService {
    public static void ApplyVideoConfig(Context context, VideoConfigModel config) {
    }
}
