/*
 * Checks at runtime whether the app can actually use the microphone, camera and contacts by trying
 * each resource, rather than reading granted permissions. The audio and camera checks open the
 * resource, report whether that worked, and release what they opened. The contacts check keeps its
 * query cursor in the static phoneCursor. All state is held in static fields that every call
 * overwrites.
 */
package com.brivivo.app.cheok.common.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.provider.ContactsContract;

import com.brivivo.app.cheok.MyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckPermission {
    /**
     * Recorder settings passed to both getMinBufferSize and the AudioRecord constructor;
     * bufferSizeInBytes is recomputed on every check.
     */
    public static int audioFormat = 2;
    public static int audioSource = 1;
    public static int bufferSizeInBytes = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int channelConfig = 12;
    public static boolean has_contact = false;
    public static Cursor phoneCursor = null;
    public static int sampleRateInHz = 44100;

    /**
     * Starts a short recording and treats the recorder reaching the recording state as proof the
     * microphone is usable. The recorder is released on both outcomes.
     */
    public static boolean audioRecordPermission(Context activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 1194, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // 3 is AudioRecord.RECORDSTATE_RECORDING
        if (audioRecord.getRecordingState() != 3) {
            // Released before returning false, so a failed probe does not keep the recorder.
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }

    /**
     * Opens the default camera and round-trips its parameters. Any exception, including the null
     * pointer exception when Camera.open returns null because no back-facing camera exists, makes
     * the result false.
     */
    public static boolean cameraCanUse() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1195, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters parameters1 = mCamera.getParameters();
            mCamera.setParameters(parameters1);
        } catch (Exception e) {
            canUse = false;
        }
        // The camera is released even when the parameter step failed after a successful open.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return canUse;
    }

    public static boolean checkContactsPermisson(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 1196, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            // Queries phone contacts sorted by sort_key in the current locale. The result is true
            // only if at least one row exists, and any exception, including a null cursor reaching
            // getCount, gives false. The cursor stays open in phoneCursor after return.
            phoneCursor = MyApplication.getInstance().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1", "sort_key"}, (String) null, (String[]) null, "sort_key COLLATE LOCALIZED ASC");
            if (phoneCursor.getCount() == 0) {
                has_contact = false;
            } else {
                has_contact = true;
            }
        } catch (Exception e) {
            has_contact = false;
        }
        return has_contact;
    }
}
