/*
 * Replaces only setDestinationInExternalPublicDir of DownloadManager.Request under Robolectric. It
 * resolves the public directory for the given type, creates it, and sets the request's destination
 * to subPath inside it, without checking the directory type. AppUpdateDownloadTest registers it
 * through @Config shadows.
 */
package com.brivivo.app.cheok.mine;

import android.app.DownloadManager;
import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * A device's download request for this app: the app targets SDK 25, so the device keeps its legacy
 * external storage and makes the public directory of the app's own name as asked. Robolectric's
 * own request allows only the standard directories from SDK 29 on, whatever the app targets.
 */
@Implements(DownloadManager.Request.class)
public class DownloadRequestShadow extends ShadowDownloadManager.ShadowRequest {
    /**
     * The request being shadowed; it is returned so that calls can chain as they do on the real
     * Request.
     */
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        // The directory is created, parents included, before it is used as the base of the
        // destination; mkdirs returns false when the directory already exists, and that result is
        // ignored.
        dir.mkdirs();
        setDestinationFromBase(dir, subPath);
        // Returns the real request, as the framework method does, so the app's chained calls keep
        // working.
        return request;
    }
}
