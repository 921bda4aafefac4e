/*
 * Opens an image preview or an image album in whichever host app the library runs inside, chosen
 * by comparing the Context's package name with two fixed package names. For either match it builds
 * an ACTION_VIEW Intent for that app's custom-scheme URI and passes options in a Bundle under the
 * EXTRA_ keys declared here. For any other package the preview does nothing, while the album opens
 * the image picker's ImageGridActivity.
 */
package com.brivivo.app.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description (一些导流出去的接口类)
 */
public class CompactViewUtil {
    /**
     * Keys for the Bundle extras: the preview puts IMAGE_URLS, IMAGE_URLS_POSITION, CAN_SAVE and
     * DEAL_FROM_APP, and the album only DEAL_FROM_APP.
     */
    public static final String EXTRA_IMAGE_URLS = "EXTRA_IMAGE_URLS";
    public static final String EXTRA_IMAGE_URLS_POSITION = "EXTRA_IMAGE_URLS_POSITION";
    public static final String EXTRA_IMAGE_TYPE = "EXTRA_IMAGE_TYPE";
    public static final String EXTRA_CAN_SAVE = "EXTRA_CAN_SAVE";
    public static final String EXTRA_DEAL_FROM_APP = "EXTRA_DEAL_FROM_APP";

    public static final String EXTRA_IMAGE_COVER_POSITION = "EXTRA_IMAGE_COVER_POSITION";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void gotoImagePreView(Context context, int position, List<String> urls) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), urls}, null, changeQuickRedirect, true, 4233, new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches build the same Bundle and differ only in the URI scheme; an unmatched
        // package returns without starting anything.
        if (context.getPackageName().equals("com.aika.dealer")) {
            Uri uri = Uri.parse("dealerapp://app.example/common/preview");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Bundle bundle = new Bundle();
            // urls must be an ArrayList, since the cast throws ClassCastException for any other
            // List; position is passed on unchanged.
            bundle.putStringArrayList(EXTRA_IMAGE_URLS, (ArrayList<String>) urls);
            bundle.putInt(EXTRA_IMAGE_URLS_POSITION, position);
            // Every preview turns saving off and sets the from-app flag.
            bundle.putBoolean(EXTRA_CAN_SAVE, false);
            bundle.putBoolean(EXTRA_DEAL_FROM_APP, true);
            intent.putExtras(bundle);
            // startActivity throws ActivityNotFoundException if nothing handles the URI.
            context.startActivity(intent);
        } else if (context.getPackageName().equals("cn.icardai.app.employee")) {
            Uri uri = Uri.parse("staffapp://app.example/common/preview");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(EXTRA_IMAGE_URLS, (ArrayList<String>) urls);
            bundle.putInt(EXTRA_IMAGE_URLS_POSITION, position);
            bundle.putBoolean(EXTRA_CAN_SAVE, false);
            bundle.putBoolean(EXTRA_DEAL_FROM_APP, true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    /**
     * 图片文件夹
     */
    public static void goImageAlbum(Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4234, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }

        if (context.getPackageName().equals("com.aika.dealer")) {
            Uri uri = Uri.parse("dealerapp://app.example/common/gallery");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_DEAL_FROM_APP, true);
            intent.putExtras(bundle);
            // All three album paths use request code 0, so the caller's onActivityResult cannot
            // tell them apart by code.
            context.startActivityForResult(intent, 0);
        } else if (context.getPackageName().equals("cn.icardai.app.employee")) {
            Uri uri = Uri.parse("staffapp://app.example/common/gallery");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_DEAL_FROM_APP, true);
            intent.putExtras(bundle);
            context.startActivityForResult(intent, 0);
        }else {
            // 使用图片选择器
            context.startActivityForResult(new Intent(context, ImageGridActivity.class), 0);
        }
    }

}
