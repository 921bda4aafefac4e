/*
 * Shows a radio group that swaps between two environment-switching child fragments inside this
 * fragment's own fl_content frame. The custom-URL fragment is shown first. Each radio change
 * replaces the frame's content through the child fragment manager. Bindings made in onCreateView
 * are released in onDestroyView.
 */
package com.brivivo.app.cheok.sysinfo.env;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.sysinfo.env.custom.CustomSwitchFragment;
import com.brivivo.app.cheok.sysinfo.env.select.SelectSwitchFragment;

public class BuildEnvFragment extends BaseFragment {

    private Unbinder mUnbinder;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private CustomSwitchFragment mCustomFragment;
    private SelectSwitchFragment mSelectFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_env, null);
        mUnbinder =ButterKnife.bind(this, view);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The child fragment manager ties the nested fragment to this fragment's lifecycle. None
        // of these switches is added to a back stack, so Back does not step through them.
        mCustomFragment = new CustomSwitchFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, mCustomFragment);
        transaction.commit();

        radioGroup.setOnCheckedChangeListener(new CheckChangeListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound radioGroup; a second unbind on the same binding throws.
        mUnbinder.unbind();
    }

    private class CheckChangeListener implements RadioGroup.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Each selection builds a new fragment instance, so text typed in the previous one is
            // not carried over. Any other id leaves the begun transaction uncommitted, and nothing
            // changes.
            switch(checkedId){
                case R.id.btn_custom:
                    mCustomFragment = new CustomSwitchFragment();
                    transaction.replace(R.id.fl_content, mCustomFragment);
                    transaction.commit();
                    break;
                case R.id.btn_select:
                    mSelectFragment = new SelectSwitchFragment();
                    transaction.replace(R.id.fl_content, mSelectFragment);
                    transaction.commit();
                    break;
            }
        }
    }
}
