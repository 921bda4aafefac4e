/*
 * Lists four system-info entries in a ListView, each pairing a title with a type, and asks the
 * hosting SysInfoActivity to show the detail view for an entry when it is tapped. initView builds
 * one SysInfoModel per title and gives the list to SysInfoAdapter. A tap looks up the type by list
 * position in mTypes.
 */
package com.brivivo.app.cheok.sysinfo.sys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.sysinfo.SysInfoActivity;
import com.brivivo.app.cheok.sysinfo.SysInfoAdapter;
import com.brivivo.app.cheok.sysinfo.SysInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统信息
 */
public class SysInfoFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mTitles and mTypes are parallel arrays of equal length. Index i pairs a title with its type,
     * and initView loops over mTitles.length.
     */
    private String[] mTitles = new String[]{"用户信息", "系统信息", "编译环境", "启动Log"};
    /**
     * Each type equals its index, so a tap at position 2 asks for type 2.
     */
    private int[] mTypes = new int[]{0, 1, 2, 3};

    private Unbinder mUnbinder;

    private List<SysInfoModel> mSysInfoModels;

    @BindView(R.id.lv_sys_info)
    ListView lvSysInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3594, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3594, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.fragment_sys_info, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3595, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3595, new Class[0], Void.TYPE);
            return;
        }
        mSysInfoModels = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            SysInfoModel model = new SysInfoModel();
            model.setTitle(mTitles[i]);
            model.setType(mTypes[i]);

            mSysInfoModels.add(model);
        }

        // Models are added in array order, which is what lets onListItemClick use the position as
        // an index into mTypes.
        lvSysInfo.setAdapter(new SysInfoAdapter(mSysInfoModels));
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3596, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3596, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        mUnbinder.unbind();
        // The list is dropped together with the view, and initView rebuilds it when the view is
        // created again.
        mSysInfoModels = null;
    }

    @OnItemClick(R.id.lv_sys_info)
    public void onListItemClick(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 3597, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 3597, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only a SysInfoActivity host reacts to the tap; in any other activity it does nothing.
        if (getBaseCompatActivity() instanceof SysInfoActivity) {
            ((SysInfoActivity) getBaseCompatActivity()).showDetailUI(mTypes[position]);
        }
    }
}
