/*
 * Keeps a list of activity-result observers and forwards each result to all of them. Observers are
 * kept in registration order without duplicates. Add rejects null, remove ignores unknown
 * observers, and notify calls every observer in the order they were added. Each method runs the
 * patch guard before its body.
 */
package com.brivivo.app.commonlib.base.helper;

import android.content.Intent;

import com.brivivo.app.commonlib.base.IBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Vector;

public class ActivityResultObHelper implements IBase.ActivityResultObservable {
    /**
     * Patch redirect for this class; when a method's id is supported, PatchProxy runs the patch
     * and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A Vector, so each single add, remove or copy is synchronized; list order is notification
     * order.
     */
    private List<IBase.ActivityResultObserver> mActivityResultObservers = new Vector<>();

    @Override
    public void addActivityResultObserver(IBase.ActivityResultObserver activityResultObserver) {
        if (PatchProxy.isSupport(new Object[]{activityResultObserver}, this, changeQuickRedirect, false, 3794, new Class[]{IBase.ActivityResultObserver.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activityResultObserver}, this, changeQuickRedirect, false, 3794, new Class[]{IBase.ActivityResultObserver.class}, Void.TYPE);
            return;
        }
        // Failing here keeps null out of the list, so notify never calls a method on null.
        if (activityResultObserver == null) {
            throw new NullPointerException();
        }

        // Registering the same observer twice still gives it one callback per result.
        if (!mActivityResultObservers.contains(activityResultObserver)) {
            mActivityResultObservers.add(activityResultObserver);
        }
    }

    @Override
    public void removeActivityResultObserver(IBase.ActivityResultObserver activityResultObserver) {
        if (PatchProxy.isSupport(new Object[]{activityResultObserver}, this, changeQuickRedirect, false, 3795, new Class[]{IBase.ActivityResultObserver.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activityResultObserver}, this, changeQuickRedirect, false, 3795, new Class[]{IBase.ActivityResultObserver.class}, Void.TYPE);
            return;
        }
        // Removing an observer that was never added leaves the list unchanged.
        mActivityResultObservers.remove(activityResultObserver);
    }

    @Override
    public void notifyActivityResultObserver(int requestCode, int resultCode, Intent data) {
        // The two ints are boxed to Integer for the patch call; the body uses the raw values.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3796, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3796, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The loop runs over a snapshot of the observers, so an observer that removes itself
        // during the callback does not cause the next observer to be skipped for this result.
        List<IBase.ActivityResultObserver> observers = new Vector<>(mActivityResultObservers);
        for (int i = 0; i < observers.size(); i++) {
            observers.get(i).onActivityResult(requestCode, resultCode, data);
        }

    }
}
