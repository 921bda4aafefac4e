/*
 * Null-tolerant emptiness checks for a Collection and the three Android sparse array types, each
 * giving true for null or a size of zero.
 */
package com.brivivo.app.commonlib.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;

/**
 * @Description (验证集合对象)
 */
public class CollectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * collection 是否为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        // The overload is picked by the argument's static type, so a bare null literal does not
        // compile, as every overload accepts it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, null, changeQuickRedirect, true, 4221, new Class[]{Collection.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // For example, null or an empty list gives true, and a list holding one element gives
        // false.
        return !(collection != null && collection.size() > 0);
    }

    /**
     * SparseArray 是否为空
     */
    public static boolean isEmpty(SparseArray<?> sparseArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sparseArray}, null, changeQuickRedirect, true, 4222, new Class[]{SparseArray.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // size() counts stored key-value pairs, so any mapping, whatever its value, makes the
        // array non-empty.
        return !(sparseArray != null && sparseArray.size() > 0);
    }

    /**
     * SparseIntArray 是否为空
     */
    public static boolean isEmpty(SparseIntArray sparseArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sparseArray}, null, changeQuickRedirect, true, 4223, new Class[]{SparseIntArray.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return !(sparseArray != null && sparseArray.size() > 0);
    }

    /**
     * SparseLongArray 是否为空
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isEmpty(SparseLongArray sparseArray) {
        // TargetApi silences lint for API 18, where SparseLongArray appeared; callers must keep
        // this overload off older versions.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sparseArray}, null, changeQuickRedirect, true, 4224, new Class[]{SparseLongArray.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return !(sparseArray != null && sparseArray.size() > 0);
    }
}
