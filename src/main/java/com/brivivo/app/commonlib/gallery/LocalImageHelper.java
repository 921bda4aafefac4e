/*
 * Lazily created process-wide instance holding gallery-picking state: a static selection limit
 * plus the latest owner and the count it already holds.
 */
package com.brivivo.app.commonlib.gallery;

import java.lang.ref.WeakReference;

/**
 * 本地相册选图的状态：最多可选张数，以及当前选图控件和它已有的图片数
 */
public class LocalImageHelper {
    /**
     * 最多可选图片数
     */
    public static int IMAGE_LIMIT = 1;
    private static LocalImageHelper sLocalImageHelper;
    /**
     * Weak, so the helper does not keep the owner alive; get() can return null once it is
     * collected.
     */
    private WeakReference<Object> mCurrentOwner;
    private int mCurrentSize;

    private LocalImageHelper() {
    }

    public static LocalImageHelper getInstance() {
        if (sLocalImageHelper == null) {
            sLocalImageHelper = new LocalImageHelper();
        }
        return sLocalImageHelper;
    }

    /**
     * 记录当前选图的控件及其已选图片数
     */
    public void setCurrentSize(Object owner, int size) {
        // Each call replaces the previous owner and count; there is only one slot.
        mCurrentOwner = new WeakReference<>(owner);
        mCurrentSize = size;
    }
}
