/*
 * Gives each Activity a random 32-character id and tracks one activity as current. Ids live in a
 * WeakHashMap keyed by the activity, so an entry disappears once its activity is garbage
 * collected. genAndSaveUUID and resetCurrentUUID write through saveUUID, which also makes that
 * activity current. removeUUID drops an entry and may clear the current one, and getCurrentUUID
 * reads the current activity's id. Every method except setCurrentKey starts with the patch guard.
 */
package com.brivivo.app.commonlib.base.helper;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;
import java.util.WeakHashMap;

public class ActivityUIDHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ActivityUIDHelper sActivityUIDHelper;
    /**
     * Keys are held weakly, so a finished activity that nothing else references loses its entry
     * without removeUUID.
     */
    private WeakHashMap<Activity, String> mUIDCache = new WeakHashMap<>();

    /**
     * Set by saveUUID and setCurrentKey; cleared by removeUUID when it matches or when the map
     * empties.
     */
    private Activity currentKey;

    private ActivityUIDHelper() {
    }

    public static ActivityUIDHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3797, new Class[0], ActivityUIDHelper.class)) {
            return (ActivityUIDHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3797, new Class[0], ActivityUIDHelper.class);
        }
        if (sActivityUIDHelper == null) {
            sActivityUIDHelper = new ActivityUIDHelper();
        }
        return sActivityUIDHelper;
    }

    public void removeUUID(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 3798, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 3798, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        mUIDCache.remove(activity);
        // The current key is cleared when it is the removed activity or the cache becomes empty.
        // Removing a non-current activity while others remain leaves currentKey unchanged.
        if (mUIDCache.size() <= 0 || activity == currentKey) setCurrentKey(null);
    }

    public String genAndSaveUUID(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 3799, new Class[]{Activity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 3799, new Class[]{Activity.class}, String.class);
        }
        // Saving also makes this activity the current key, so getCurrentUUID returns this id right
        // after the call.
        String uuid = generateUUID();
        saveUUID(activity, uuid);
        return uuid;
    }

    public String generateUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3800, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3800, new Class[0], String.class);
        }
        // The canonical 36-character form minus its four hyphens leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void saveUUID(Activity activity, String uuid) {
        if (PatchProxy.isSupport(new Object[]{activity, uuid}, this, changeQuickRedirect, false, 3801, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, uuid}, this, changeQuickRedirect, false, 3801, new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        // WeakHashMap accepts a null key, so without this check a null activity would be stored
        // silently.
        if (activity == null) throw new NullPointerException("key can not be null");
        // The current key changes before the put, so it always points at the activity written
        // last.
        currentKey = activity;
        mUIDCache.put(activity, uuid);
    }

    public String getUUID(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 3802, new Class[]{Activity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 3802, new Class[]{Activity.class}, String.class);
        }
        // Same rule as saveUUID: reads by null are rejected instead of looking up the null-key
        // entry.
        if (activity == null) throw new NullPointerException("key can not be null");
        // Returns null when no id was saved, or when the entry was removed or collected.
        return mUIDCache.get(activity);
    }

    public void resetCurrentUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3803, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3803, new Class[0], Void.TYPE);
            return;
        }
        // With no current activity there is nothing to regenerate, so no entry is created.
        if (currentKey == null) return;
        // The old id of the current activity is replaced in place; the current key stays the same
        // activity.
        saveUUID(currentKey, generateUUID());
    }

    public String getCurrentUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3804, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3804, new Class[0], String.class);
        }
        // Null when no activity is current, or when the current activity's entry has already left
        // the map.
        return currentKey == null ? null : mUIDCache.get(currentKey);
    }

    public void setCurrentKey(Activity activity) {
        // Has no patch guard and does not touch the map; pointing it at an activity without a
        // saved id makes getCurrentUUID return null.
        this.currentKey = activity;
    }

}
