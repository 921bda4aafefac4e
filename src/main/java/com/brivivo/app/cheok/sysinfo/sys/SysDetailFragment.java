/*
 * Shows one block of text chosen by an integer type. Type 0 gives the current user model as JSON,
 * type 1 gives app and device details, and any other type gives an empty string. newInstance
 * stores the type both in the field and in the arguments, and onCreateView restores it from the
 * arguments before initUI builds the text with getAppInfoDetail.
 */
package com.brivivo.app.cheok.sysinfo.sys;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hotfix.HotfixManager;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.igexin.sdk.PushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 系统信息详情
 */
public class SysDetailFragment extends BaseFragment {
    /**
     * These frame the type 1 report. STARTINFO ends with a line feed and a carriage return, while
     * ENDINFO has no trailing break.
     */
    private static final String STARTINFO = "--------start--------\n\r";
    private static final String ENDINFO = "--------end--------";
    private static final String WRAP = "\n";
    public static ChangeQuickRedirect changeQuickRedirect;

    private Unbinder mUnbinder;

    @BindView(R.id.txt_sys_detail)
    TextView txtSysDetail;

    /**
     * Selects the report built in getAppInfoDetail. Only 0 and 1 produce text.
     */
    private int mType;

    public static SysDetailFragment newInstance(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 3588, new Class[]{int.class}, SysDetailFragment.class)) {
            return (SysDetailFragment) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 3588, new Class[]{int.class}, SysDetailFragment.class);
        }
        SysDetailFragment fragment = new SysDetailFragment();
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3589, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3589, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // When a patch supplies this method, its view is returned and the type is not restored.
        View view = inflater.inflate(R.layout.fragment_sys_detail, null);
        mUnbinder = ButterKnife.bind(this, view);
        ButterKnife.bind(this, view);
        // Without arguments the field keeps its current value, which is 0 for a fragment made
        // without newInstance.
        if (getArguments() != null) {
            setType(getArguments().getInt("type"));
        }
        initUI();
        return view;
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3590, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3590, new Class[0], Void.TYPE);
            return;
        }
        String result = getAppInfoDetail();
        // A null result and the text "null" both show the not-logged-in message. An empty string,
        // as produced for an unknown type, is shown blank.
        if (result == null || result.equals("null"))
            txtSysDetail.setText("暂未登录");
        else
            txtSysDetail.setText(result);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3591, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3591, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public String getAppInfoDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3592, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3592, new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        switch (mType) {
            case 0:
                // Appends whatever GsonUtil.Object2Json2 returns for the current user model.
                sb.append(GsonUtil.Object2Json2(UserInfoManager.getInstance().getUserInfoModel()));
                break;

            case 1:
                Context context = MyApplication.getInstance();
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    // This looks up the app's own package. If the lookup throws, the catch is
                    // reached before STARTINFO is appended, so the result is empty.
                    int currVersionCode = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;

                    sb.append(STARTINFO);

                    // The hot-fix line appears only when a patch has loaded; nothing is printed
                    // otherwise.
                    if(HotfixManager.getInstance().isLoadPatchSuccess()) {
                        sb.append("是否成功热修复：是" + WRAP);
                    }

                    sb.append("当前版本号：" + currVersionCode + WRAP);
                    // Read with a default of -1, so -1 means no code was recorded.
                    // SelectSwitchFragment writes -2 under this key name when it commits an
                    // environment change.
                    int recordCode = context.getSharedPreferences("com.brivivo.app.commonlib.APP_PREF", Context.MODE_PRIVATE)
                            .getInt("PREF_KEY_VERSION_CODE", -1);

                    sb.append("上一版本号：" + recordCode + WRAP);

                    String versionCode = PreferenceUtil.getInstance(0, MyApplication.getInstance())
                            .getStringPreference("PREF_HTML_VERSION");
                    sb.append("H5版本号：" + versionCode + WRAP);

                    sb.append("个推DeviceToken：" + PushManager.getInstance().getClientid(MyApplication.getInstance()) + WRAP);

                    sb.append("设备Id：" + tm.getDeviceId() + WRAP);

                    sb.append("设备软件版本号：" + tm.getDeviceSoftwareVersion() + WRAP);

                    // Any SIM state not listed here appends no status text, so only the line break
                    // and ENDINFO follow.
                    switch (tm.getSimState()) {
                        case TelephonyManager.SIM_STATE_ABSENT:
                            sb.append("设备状态：" + " 没插卡");
                            break;
                        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                            sb.append("设备状态：" + " 锁定状态");
                            break;
                        case TelephonyManager.SIM_STATE_READY:
                            sb.append("设备状态：" + " 就绪状态");
                            break;
                        case TelephonyManager.SIM_STATE_UNKNOWN:
                            sb.append("设备状态：" + "未知状态");
                            break;
                    }

                    // The status line has no WRAP of its own, so this break ends it.
                    sb.append(WRAP);
                    sb.append(ENDINFO);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                break;
        }


        return sb.toString();
    }

    /**
     * Set by newInstance, and again from the arguments when the view is created, so a fragment
     * recreated by the system keeps its type.
     */
    public void setType(int type) {
        this.mType = type;
    }
}
