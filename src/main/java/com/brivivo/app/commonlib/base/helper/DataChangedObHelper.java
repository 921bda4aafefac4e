package com.brivivo.app.commonlib.base.helper;

import com.brivivo.app.commonlib.base.IBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataChangedObHelper implements IBase.DataChangedObservable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The backing list is a CopyOnWriteArrayList. Add and remove are synchronized; notify iterates a snapshot.
     */
    private List<IBase.DataChangedObserver> mDataChangedObservers = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void addDataChangedObserver(IBase.DataChangedObserver loginObserver) {
        if (PatchProxy.isSupport(new Object[]{loginObserver}, this, changeQuickRedirect, false, 3805, new Class[]{IBase.DataChangedObserver.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loginObserver}, this, changeQuickRedirect, false, 3805, new Class[]{IBase.DataChangedObserver.class}, Void.TYPE);
            return;
        }
        // Null observers are rejected so that onDataChanged is never invoked on a null.
        if (loginObserver == null) {
            throw new NullPointerException();
        }

        // Duplicates are ignored, so each observer receives a given change once.
        if (!mDataChangedObservers.contains(loginObserver)) {
            mDataChangedObservers.add(loginObserver);
        }
    }

    @Override
    public synchronized void removeDataChangedObserver(IBase.DataChangedObserver loginObserver) {
        if (PatchProxy.isSupport(new Object[]{loginObserver}, this, changeQuickRedirect, false, 3806, new Class[]{IBase.DataChangedObserver.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loginObserver}, this, changeQuickRedirect, false, 3806, new Class[]{IBase.DataChangedObserver.class}, Void.TYPE);
            return;
        }
        mDataChangedObservers.remove(loginObserver);
    }

    @Override
    public void notifyDataChangedObserver(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3807, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3807, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The for-each iterates a snapshot of the list without holding the lock. Adding or removing
        // an observer from inside onDataChanged, or from another thread during the loop, does not
        // affect the current pass.
        for (IBase.DataChangedObserver observer : mDataChangedObservers) {
            observer.onDataChanged(data);
        }
    }
}
