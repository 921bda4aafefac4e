/*
 * Clears images from a view tree. releaseDrawable walks ViewGroups recursively and hands each leaf
 * view to releaseOneDrawable, which only acts on an ImageView.
 */
package com.brivivo.app.commonlib.base.helper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityHelper {
    /**
     * Each method first asks PatchProxy whether this field redirects its numbered method; if it
     * does, the patch runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 释放view及其子view中引用的drawable对象
     * 注意：只支持imageview,其它view用到的drawable需要自行释放
     */
    public static void releaseDrawable(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 3792, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, null, changeQuickRedirect, true, 3792, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                // A nested group is recursed into instead of being passed to releaseOneDrawable,
                // so only leaf views are ever cleared.
                if (childView instanceof ViewGroup){
                    releaseDrawable(childView);
                } else {
                    releaseOneDrawable(childView);
                }
            }
        }else{
            // Reached when the root itself is a leaf view, for example a single ImageView passed
            // in directly.
            releaseOneDrawable(view);
        }
    }

    private static void releaseOneDrawable(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 3793, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, null, changeQuickRedirect, true, 3793, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (null != drawable) {
                // Removing the callback first means the drawable stops sending invalidation
                // requests to this view.
                drawable.setCallback(null);
            }
            // Runs even when there was no drawable, so the ImageView ends up empty either way.
            imageView.setImageDrawable(null);
        }
    }


}
