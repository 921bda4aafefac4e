/*
 * Gives access to one of two key-value preference stores through a cached instance per type.
 * getInstance looks up the cache and, on a miss, builds an instance and calls setProxy on it.
 * setProxy picks AppPreference for type 0 and UserPreference for any other value, then turns sync
 * off. Every IPreference method then forwards its call unchanged to that delegate, after the patch
 * guard. The delegate is only assigned in setProxy, so an instance must pass through it before any
 * get or set; getInstance ensures this.
 */
package com.brivivo.app.commonlib.cache;

import android.content.Context;
import android.util.SparseArray;

import com.brivivo.app.commonlib.cache.pref.AppPreference;
import com.brivivo.app.commonlib.cache.pref.IPreference;
import com.brivivo.app.commonlib.cache.pref.UserPreference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreferenceUtil implements IPreference {
    /**
     * Patch redirect; a supported method id sends the call to the patch instead of the delegate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static cache from type key to instance, shared for the life of the process; it only ever
     * receives keys 0 and 1.
     */
    private static SparseArray<PreferenceUtil> sPrefUtilCache = new SparseArray<>();
    /**
     * Null until setProxy runs; every forwarding method below dereferences it.
     */
    private IPreference mPreference;

    /**
     * Private so instances only come from getInstance, which always sets the delegate.
     */
    private PreferenceUtil() {
    }

    /**
     * @param type    0表示app级别的共享  1表示用户级别的
     */
    public static PreferenceUtil getInstance(int type, Context context) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), context}, null, changeQuickRedirect, true, 3808, new Class[]{Integer.TYPE, Context.class}, PreferenceUtil.class)) {
            return (PreferenceUtil) PatchProxy.accessDispatch(new Object[]{new Integer(type), context}, null, changeQuickRedirect, true, 3808, new Class[]{Integer.TYPE, Context.class}, PreferenceUtil.class);
        }
        // The lookup uses the raw type, and SparseArray.get yields null for a key not yet stored,
        // which triggers creation.
        PreferenceUtil util = sPrefUtilCache.get(type);
        if (null == util) {
            util = new PreferenceUtil();
            // The context is used only when the instance is built; later calls with a different
            // context get the delegate built from the first one.
            util.setProxy(type, context);
            // Type 0 is stored under key 0 and any other value under key 1. For example, two calls
            // with type 1 return the same instance, built from the first call's context.
            if (type == 0) {
                sPrefUtilCache.put(0, util);
            } else {
                sPrefUtilCache.put(1, util);
            }
        }

        return util;
    }


    /**
     * Public, so calling it again replaces the delegate with a new store object and resets sync to
     * off.
     */
    public void setProxy(int type, Context context) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), context}, this, changeQuickRedirect, false, 3809, new Class[]{Integer.TYPE, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), context}, this, changeQuickRedirect, false, 3809, new Class[]{Integer.TYPE, Context.class}, Void.TYPE);
            return;
        }
        if (type == 0) {
            mPreference = new AppPreference(context);
        } else {
            mPreference = new UserPreference(context);
        }

        // Every new delegate starts with sync off; setSyncEnable can change that later.
        mPreference.setSyncEnable(false);//不支持多进程使用
    }

    @Override
    public void setSyncEnable(boolean enable) {
        // The flag is boxed as a Byte of 1 or 0 for the patch call, while the body passes the
        // original boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3810, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3810, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Affects only this instance's delegate; the other cached type keeps its own setting.
        mPreference.setSyncEnable(enable);
    }

    @Override
    public String getStringPreference(String key) {
        // Guard and delegation in one expression: the patch result is returned if supported,
        // otherwise the delegate's value, including whatever it returns for a missing key.
        return PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3811, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3811, new Class[]{String.class}, String.class) : mPreference.getStringPreference(key);
    }

    @Override
    public void setStringPreference(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 3812, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, value}, this, changeQuickRedirect, false, 3812, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Written straight through; no key or value checks happen at this level.
        mPreference.setStringPreference(key, value);
    }

    @Override
    public float getFloatPreference(String key, float defValue) {
        // defValue is handed to the delegate, which decides when it is returned instead of a
        // stored value.
        return PatchProxy.isSupport(new Object[]{key, new Float(defValue)}, this, changeQuickRedirect, false, 3813, new Class[]{String.class, Float.TYPE}, Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[]{key, new Float(defValue)}, this, changeQuickRedirect, false, 3813, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue() : mPreference.getFloatPreference(key, defValue);
    }

    @Override
    public void setFloatPreference(String key, float value) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false, 3814, new Class[]{String.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false, 3814, new Class[]{String.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Delegates unchanged; the float is only boxed for the patch check.
        mPreference.setFloatPreference(key, value);
    }

    @Override
    public long getLongPreference(String key, long defValue) {
        // Same pattern as the float getter; the boxed Long from a patch is unboxed before
        // returning.
        return PatchProxy.isSupport(new Object[]{key, new Long(defValue)}, this, changeQuickRedirect, false, 3815, new Class[]{String.class, Long.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{key, new Long(defValue)}, this, changeQuickRedirect, false, 3815, new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue() : mPreference.getLongPreference(key, defValue);
    }

    @Override
    public void setLongPreference(String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, 3816, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, 3816, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Forwarded as-is to the store chosen in setProxy.
        mPreference.setLongPreference(key, value);
    }

    @Override
    public int getIntegerPreference(String key, int defValue) {
        // The patch result arrives as an Integer and is unboxed; otherwise the delegate's int is
        // returned.
        return PatchProxy.isSupport(new Object[]{key, new Integer(defValue)}, this, changeQuickRedirect, false, 3817, new Class[]{String.class, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{key, new Integer(defValue)}, this, changeQuickRedirect, false, 3817, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue() : mPreference.getIntegerPreference(key, defValue);
    }

    @Override
    public void setIntegerPreference(String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 3818, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 3818, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Forwarded as-is; the stored type matches the value's int type.
        mPreference.setIntegerPreference(key, value);
    }

    @Override
    public boolean getBooleanPreference(String key, boolean defValue) {
        // The default is boxed as a Byte for the patch check, but the patch result is read back as
        // a Boolean.
        return PatchProxy.isSupport(new Object[]{key, new Byte(defValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3819, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3819, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue() : mPreference.getBooleanPreference(key, defValue);
    }

    @Override
    public void setBooleanPreference(String key, boolean value) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3820, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3820, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Forwarded as-is to the delegate.
        mPreference.setBooleanPreference(key, value);
    }

    @Override
    public void setObjectPreference(String key, Object obj) {
        if (PatchProxy.isSupport(new Object[]{key, obj}, this, changeQuickRedirect, false, 3821, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, obj}, this, changeQuickRedirect, false, 3821, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // How the object is stored is left entirely to the delegate; nothing is converted here.
        mPreference.setObjectPreference(key, obj);
    }

    @Override
    public Object getObjectPreference(String key) {
        // Returned as a plain Object, so callers must cast it to the type they stored.
        return PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3822, new Class[]{String.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3822, new Class[]{String.class}, Object.class) : mPreference.getObjectPreference(key);
    }

    @Override
    public void clearPreference() {
        // The if/else form is equivalent to the early return used elsewhere: a supported patch
        // replaces the clear.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3823, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3823, new Class[0], Void.TYPE);
        } else {
            // Clears through this instance's delegate only; the other cached type's delegate is
            // not called.
            mPreference.clearPreference();
        }
    }

}
