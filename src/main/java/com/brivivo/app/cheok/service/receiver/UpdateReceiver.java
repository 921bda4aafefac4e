/*
 * Listens for download-complete broadcasts and asks UpdateManager to install its file. Each such
 * broadcast triggers installFile, whatever its download id.
 */
package com.brivivo.app.cheok.service.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivo.app.cheok.common.util.UpdateManager;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            UpdateManager.getInstance().installFile();
        }
    }
}
