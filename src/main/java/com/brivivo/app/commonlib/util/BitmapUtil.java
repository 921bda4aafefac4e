/*
 * Loads, saves and downsizes bitmaps. getBitmapFromURL wraps a blocking stream decode in a
 * Flowable on the io scheduler, and saveImageToGallery builds a timestamped JPEG path and hands it
 * to saveBitmap. getThumbImgPathFromFile decodes only the bounds first and picks a power-of-two
 * sample size. It then writes a JPEG copy into the cache and returns that path, or the original
 * path when decoding fails.
 */
package com.brivivo.app.commonlib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片工具类
 */
public class BitmapUtil {
    /**
     * 缩略图长边的最大像素
     */
    private static final int THUMB_MAX_SIDE = 1280;

    /**
     * 在io线程读取url（http或file）对应的图片，在主线程回调
     */
    public static Flowable<Bitmap> getBitmapFromURL(final String url) {
        return Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(FlowableEmitter<Bitmap> e) throws Exception {
                // Exceptions from opening or decoding are thrown out of subscribe, which
                // Flowable.create turns into onError.
                InputStream in = new URL(url).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // decodeStream returns null for data it cannot decode instead of throwing, so this
                // check turns that into an error.
                if (bitmap == null) {
                    e.onError(new IOException("decode failed: " + url));
                    return;
                }
                // Emits exactly one bitmap, so BUFFER backpressure never holds more than that.
                e.onNext(bitmap);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存图片到相册：系统图片目录下以应用名命名的文件夹，并通知媒体库扫描
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, int appNameResId) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(appNameResId));
        // Named by System.currentTimeMillis(), so saved files sort by time.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        saveBitmap(file.getAbsolutePath(), bitmap, Bitmap.CompressFormat.JPEG);
        // The scan broadcast makes the new file show up in gallery apps without waiting for a full
        // media rescan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 保存图片到指定路径（目录不存在时创建）
     */
    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(path);
        // path must include a directory: getParentFile is null for a bare file name, and this line
        // then throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // Write failures are only logged; the method returns normally either way.
            e.printStackTrace();
        }
    }

    /**
     * 生成用于上传的缩略图（长边不超过THUMB_MAX_SIDE，jpg质量80），按原路径命名保存在图片缓存目录，返回其路径；
     * 文件不是图片时返回原路径
     */
    public static String getThumbImgPathFromFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2 exceed 1280 but 4000/4=1000 does not, so
        // sampleSize 4 decodes about 1000x750. For a non-image, outWidth is -1, so the loop never
        // runs.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > THUMB_MAX_SIDE) {
            // Powers of two match the decoder, which rounds other inSampleSize values down to one.
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null for unreadable or non-image files, whose original path is returned unchanged.
        if (bitmap == null) {
            return path;
        }
        // The name depends only on the path's hashCode, so the same source path reuses and
        // overwrites one thumbnail. Math.abs(Integer.MIN_VALUE) stays negative, which leaves a
        // minus sign in the name.
        File thumb = new File(CacheFileUtil.getCachePath(context, "ImageCache"), "thumb_" + Math.abs(path.hashCode()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the original file is used instead of a partly written thumbnail.
            return path;
        } finally {
            // Runs on success and failure alike, freeing the pixels since only the file path is
            // returned.
            bitmap.recycle();
        }
        return thumb.getAbsolutePath();
    }
}
