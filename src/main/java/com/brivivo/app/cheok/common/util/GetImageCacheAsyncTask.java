/*
 * Downloads an image through Glide's cache on a background thread and, on success, records the
 * cached file's path for an ad location in StaticDataHelper. execute must be given the image URL
 * first and the location code second; both are kept in fields so onPostExecute can use them.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {
    private final Context context;
    private String imgUrl;
    private String locationCode;

    public GetImageCacheAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    public File doInBackground(String... params) {
        imgUrl = params[0];
        locationCode = params[1];

        try {
            FutureTarget<File> target = null;
            target = Glide.with(context)
                    .load(imgUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get() blocks until the download finishes, which is acceptable because doInBackground
            // runs off the main thread; any failure ends in a null result.
            File cacheFile = target.get();
            return cacheFile;
        } catch (Exception ex) {

        }

        return null;
    }

    @Override
    public void onPostExecute(File result) {
        // Runs on the main thread; after a failed download nothing is recorded.
        if (null == result) {
            return;
        }

        StaticDataHelper.getInstance().setADPlaceHolder(imgUrl, locationCode, result.getPath());
    }
}
