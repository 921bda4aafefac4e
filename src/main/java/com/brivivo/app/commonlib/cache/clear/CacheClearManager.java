/*
 * Keeps one lazily created instance that maps integer type keys to CommonClearModel entries, each
 * wrapping one cache location. init must run before the size and clear methods, because they read
 * the map it creates; before init, addCacheModel silently drops entries. Sizes are summed in bytes
 * and formatted by FileUtil. The clear methods report success by measuring again after deleting.
 */
package com.brivivo.app.commonlib.cache.clear;

import android.content.Context;
import android.util.SparseArray;

import com.brivivo.app.commonlib.util.FileUtil;
import com.bumptech.glide.Glide;

public class CacheClearManager {
    private static CacheClearManager sCacheClearManager;

    /**
     * Keyed by type constant; putting an existing key replaces its model.
     */
    private SparseArray<CommonClearModel> mCacheModelList;
    private static final int TYPE_CACHE_GLIDE = 1;

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static CacheClearManager getInstance() {
        if (sCacheClearManager == null) {
            sCacheClearManager = new CacheClearManager();
        }
        return sCacheClearManager;
    }

    public void init(Context context) {
        // Calling init again replaces the map, discarding models added earlier.
        mCacheModelList = new SparseArray<CommonClearModel>();
        addCacheModel(TYPE_CACHE_GLIDE, new CommonClearModel(Glide.getPhotoCacheDir(context)));
    }

    public void addCacheModel(int type, CommonClearModel cmm) {
        if (mCacheModelList != null)
            mCacheModelList.put(type, cmm);
    }

    public String getAllCacheSize() {
        long size = 0;
        for (int i = 0; i < mCacheModelList.size(); i++) {
            // Walks by index and resolves each value through keyAt, adding the byte sizes.
            size += mCacheModelList.get(mCacheModelList.keyAt(i)).getCacheSize();
        }
        return FileUtil.FormatFileSizeMB(size);
    }

    public boolean clearAllCache() {
        for (int i = 0; i < mCacheModelList.size(); i++) {
            mCacheModelList.get(mCacheModelList.keyAt(i)).clearCache();
        }

        // Only a remaining non-zero size counts as a failed clear
        try {
            // Success depends on the formatted total matching this exact string. An exception
            // while measuring again is logged and still yields true.
            if (!getAllCacheSize().equals("0.00M")) return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public String getSingleCacheSize(int type) {
        if (mCacheModelList.get(type) != null)
            return FileUtil.FormatFileSizeMB(mCacheModelList.get(type).getCacheSize());
        else
            return "";
    }

    public boolean clearSingleCache(int type) {
        if (mCacheModelList.get(type) != null) {
            mCacheModelList.get(type).clearCache();
        }

        // Only a remaining non-zero size counts as a failed clear
        try {
            // For an unregistered type, get returns null and this call throws; the catch logs it
            // and the method returns true.
            if (mCacheModelList.get(type).getCacheSize() > 0) return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
