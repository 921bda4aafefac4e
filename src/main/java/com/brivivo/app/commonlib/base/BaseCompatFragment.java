/*
 * Base fragment that subscribes to its host's data-change and activity-result relays while
 * attached and unsubscribes on detach. It does so only when the host is a BaseCompatActivity.
 */
package com.brivivo.app.commonlib.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment基类
 * <p>
 * 依附到BaseCompatActivity时注册为它的观察者：接收Activity转发的onActivityResult和数据变化（onDataChanged）。
 */
public class BaseCompatFragment extends Fragment implements IBase.DataChangedObserver, IBase.ActivityResultObserver {

    /**
     * Fragment's own onActivityResult satisfies ActivityResultObserver, so relayed results arrive
     * there without an override.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host the fragment still works but receives no relayed events.
        if (context instanceof BaseCompatActivity) {
            ((BaseCompatActivity) context).addDataChangedObserver(this);
            ((BaseCompatActivity) context).addActivityResultObserver(this);
        }
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach, while getActivity still returns the host it registered with.
        if (getActivity() instanceof BaseCompatActivity) {
            ((BaseCompatActivity) getActivity()).removeDataChangedObserver(this);
            ((BaseCompatActivity) getActivity()).removeActivityResultObserver(this);
        }
        super.onDetach();
    }

    /**
     * 所在的Activity
     */
    public BaseCompatActivity getBaseCompatActivity() {
        // Returns null when detached, and throws ClassCastException when the host is some other
        // activity type.
        return (BaseCompatActivity) getActivity();
    }

    /**
     * 所在Activity转发的数据变化，子类按需覆写
     */
    @Override
    public void onDataChanged(Object data) {
    }
}
