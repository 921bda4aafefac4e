/*
 * Fragment base whose helpers build an explicit Intent from the host activity to a target class,
 * add extras only when they are non-null, and launch through the host activity. The result
 * variants therefore deliver results to the activity, not this fragment.
 */
package com.brivivo.app.cheok.base;

import android.content.Intent;
import android.os.Bundle;

import com.brivivo.app.commonlib.base.BaseCompatFragment;

/**
 * Fragment的基类
 */
public class BaseFragment extends BaseCompatFragment {

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent i = new Intent(getBaseCompatActivity(), cls);
        if (extras != null) {
            i.putExtras(extras);
        }
        getBaseCompatActivity().startActivity(i);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent i = new Intent(getBaseCompatActivity(), cls);
        if (extras != null) {
            i.putExtras(extras);
        }
        getBaseCompatActivity().startActivityForResult(i, requestCode);
    }
}
