/*
 * Defines two observer pairs: each observable adds and removes observers and passes its notify
 * arguments on to them. BaseCompatActivity is the observable for both, and BaseCompatFragment is
 * the observer.
 */
package com.brivivo.app.commonlib.base;

import android.content.Intent;

/**
 * 基础页面之间的观察者接口：
 * Activity作为被观察者，把onActivityResult和数据变化（EventBus事件）转发给注册的Fragment。
 */
public interface IBase {

    interface ActivityResultObserver {
        /**
         * Same signature as Fragment.onActivityResult, so a Fragment subclass implements it with
         * no extra code.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface ActivityResultObservable {
        void addActivityResultObserver(ActivityResultObserver activityResultObserver);

        void removeActivityResultObserver(ActivityResultObserver activityResultObserver);

        void notifyActivityResultObserver(int requestCode, int resultCode, Intent data);
    }

    interface DataChangedObserver {
        /**
         * data can be any event object, so each receiver must check for the type it expects.
         */
        void onDataChanged(Object data);
    }

    interface DataChangedObservable {
        void addDataChangedObserver(DataChangedObserver dataChangedObserver);

        void removeDataChangedObserver(DataChangedObserver dataChangedObserver);

        void notifyDataChangedObserver(Object data);
    }
}
