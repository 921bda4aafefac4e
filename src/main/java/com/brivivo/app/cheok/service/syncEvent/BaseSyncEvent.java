/*
 * Base for sync events that pull data from the server and store it locally. remoteUpdate sends the
 * subclass's getRequestObject through RequestManager. The shared subscriber passes each successful
 * reply to updateLocal and then onFinishUpdate. Unsuccessful replies are dropped, and errors are
 * only printed.
 */
package com.brivivo.app.cheok.service.syncEvent;

import com.brivivo.app.cheok.service.ISyncEvent;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import io.reactivex.schedulers.Schedulers;

public abstract class BaseSyncEvent implements ISyncEvent {

    /**
     * One subscriber per event object. Locking on getClass() serialises updates across every
     * instance of the same subclass.
     */
    private SimpleSubScriber<HttpObject> mSubScribe = new SimpleSubScriber<HttpObject>() {
        @Override
        public void onNext(HttpObject o) {
            if (o.isSuccess()) {
                synchronized (BaseSyncEvent.this.getClass()) {
                    updateLocal(o);
                    onFinishUpdate();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    /**
     * observeOn(Schedulers.io()) makes updateLocal run on an io thread rather than the caller's
     * thread.
     */
    @Override
    public void remoteUpdate() {
        RequestManager.getInstance()
                .makeRequest(getRequestObject())
                .observeOn(Schedulers.io())
                .subscribe(mSubScribe);

    }

    @Override
    public void setSyncTime(long syncTime) {

    }
}
