/*
 * Shows one radio button per environment from AppConfigHelper's env map and lets the user pick an
 * environment, an HTTPS flag and an H5 debug flag, then restart the app with that choice.
 * onCreateView binds the views, runs initData to build the buttons and mRadioMap, then runs
 * initView to check the stored environment and attach listeners. initView reads mRadioMap, so this
 * order is required. Pressing restart saves the chosen environment, clears both preference stores
 * and the main database while carrying a few settings across, and reboots to SplashActivity after
 * a one-second progress dialog. Each named method first hands off to a PatchProxy replacement when
 * one is registered on changeQuickRedirect.
 */
package com.brivivo.app.cheok.sysinfo.env.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.common.util.DBHelper;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.splash.SplashActivity;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.util.AppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.xutils.ex.DbException;

/**
 * 环境选择
 */
public class SelectSwitchFragment extends BaseFragment {
    /**
     * Hook read by every PatchProxy check in this class. When a replacement is registered here,
     * the call is redirected and the body below the check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Unbinder mUnbinder;

    @BindView(R.id.rg_env)
    RadioGroup rgEnv;


    @BindView(R.id.rb_ishttps)
    CheckBox rbIsHttps;

    @BindView(R.id.rb_isDebugMode)
    CheckBox rbIsDebugMode;

    @BindView(R.id.btn_restart)
    Button btnRestart;

    /**
     * Maps an environment value (the env map's value, not its display key) to the id of its radio
     * button, so a stored config can be turned back into a checked button.
     */
    private HashMap<String, Integer> mRadioMap;
    /**
     * Cached helper used for the H5 debug flag and the commit step; other methods call
     * AppConfigHelper.getInstance() directly.
     */
    private AppConfigHelper mAppConfigHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a patch supplies this method, its view is returned and nothing below is bound or
        // initialised.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3574, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3574, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.fragment_select_switch, null);
        mUnbinder = ButterKnife.bind(this, view);
        ButterKnife.bind(this, view);
        // Must be set before initView, which reads the H5 debug flag through it.
        mAppConfigHelper = AppConfigHelper.getInstance();
        // initData must run before initView, because setSelectedConfig looks the stored
        // environment up in mRadioMap, which initData fills.
        initData();
        initView();
        return view;
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0], Void.TYPE);
            return;
        }
        Map<String, String> envs = AppConfigHelper.getInstance().getEnvs();
        mRadioMap = new HashMap<>();
        int i = 0;
        // Buttons are added in the map's key iteration order, and ids count up from 0, so three
        // environments get the ids 0, 1 and 2.
        for (String key : envs.keySet()) {
            RadioButton rb = new RadioButton(getBaseCompatActivity());
            rb.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // The id is the loop index; this is what mRadioMap stores and what rgEnv.check later
            // receives.
            rb.setId(i);
            // The label is the map key. updateHttpsStatus and onClick turn it back into the
            // environment value with getValueEnv.
            rb.setText(key);
            rgEnv.addView(rb);
            // The post-increment stores the current id and then advances it for the next button.
            // Entries are keyed by value, so two keys that share a value leave only the later id.
            mRadioMap.put(envs.get(key), i++);
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE);
            return;
        }
        // The stored environment is checked before the listener is attached, so this initial check
        // does not fire updateHttpsStatus; setSelectedConfig calls it directly instead.
        setSelectedConfig();
        rgEnv.setOnCheckedChangeListener((rg, checkedId) -> updateHttpsStatus());

        rbIsDebugMode.setChecked(mAppConfigHelper.isH5DebugMode());
        // The H5 debug flag is written on every toggle. The environment and the HTTPS choice are
        // only saved when restart is pressed.
        rbIsDebugMode.setOnCheckedChangeListener((buttonView, isChecked) -> mAppConfigHelper.setH5DebugMode(isChecked));
    }

    /**
     * 设置当前已选配置
     */
    private void setSelectedConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3577, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3577, new Class[0], Void.TYPE);
            return;
        }
        // getAppBuildConfig returns an environment value, which is why mRadioMap is keyed by value
        // rather than by label.
        String selectedEnv = AppConfigHelper.getInstance().getAppBuildConfig();
        rgEnv.check(mRadioMap.get(selectedEnv));

        // Called explicitly because the change listener is not attached yet when this runs from
        // initView.
        updateHttpsStatus();
    }

    private void updateHttpsStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3578, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3578, new Class[0], Void.TYPE);
            return;
        }
        // Takes the label of the checked button and maps it back to its environment value.
        RadioButton rb = (RadioButton) rgEnv.findViewById(rgEnv.getCheckedRadioButtonId());
        String selectedEnv = AppConfigHelper.getInstance().getValueEnv(rb.getText().toString());
        // HTTPS can be toggled only for the release environment. For any other environment the box
        // is disabled but keeps whatever checked state it had.
        if (selectedEnv.equals("release")) {
            rbIsHttps.setEnabled(true);
            // Each time release is selected, the box is reset to the saved HTTPS flag, which
            // discards an unsaved toggle.
            rbIsHttps.setChecked(AppConfigHelper.getInstance().isHttps());
        } else {
            rbIsHttps.setEnabled(false);
        }
    }

    /**
     * 重启app
     */
    public void restartApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Void.TYPE);
            return;
        }
        DialogUtil.getInstance().showProgressDialog(getBaseCompatActivity(), "正在为您重启APP...");
        // One second later the dialog is closed and the reboot runs, posted through the button's
        // view.
        btnRestart.postDelayed(() -> {
            DialogUtil.getInstance().dismiss();
            AppManager.getAppManager().appReboot(SplashActivity.class);
        }, 1000);
    }

    /**
     * 提交配置 清除部分已缓存数据
     */
    public void commitConfigChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3580, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3580, new Class[0], Void.TYPE);
            return;
        }
        // These values are read before the stores are cleared so they can be written back
        // afterwards. Everything else in the two preference stores and the main database is lost.
        boolean isDebugMode = mAppConfigHelper.isDebugMode();
        boolean isH5DebugMode = mAppConfigHelper.isH5DebugMode();
        boolean isHttps = mAppConfigHelper.isHttps();
        String debugUrl = mAppConfigHelper.getDebugCustomUrl();
        String reportHost = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getStringPreference(MyApplication.PREF_APP_CUSTOM_REPORT_HOST);

        // onClick saves the chosen environment just before it calls this method, so this reads the
        // new choice, not the one shown at start.
        String selectedEnv = mAppConfigHelper.getAppBuildConfig();

        PreferenceUtil.getInstance(0, MyApplication.getInstance()).clearPreference();
        PreferenceUtil.getInstance(1, MyApplication.getInstance()).clearPreference();
        // Written after the clear. SysDetailFragment reads the same key name with a default of -1
        // and reports it as the previous version code.
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_KEY_VERSION_CODE", -2);

        try {
            // A failed drop is only printed, and the saved settings below are still restored.
            DBHelper.getInstance().getMainDbUtil().dropDb();
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Writes the saved values back into the cleared stores, starting with the environment.
        mAppConfigHelper.saveAppBuildConfig(selectedEnv);
        mAppConfigHelper.setDebugMode(isDebugMode);
        mAppConfigHelper.setH5DebugMode(isH5DebugMode);

        mAppConfigHelper.setHttps(isHttps);
        mAppConfigHelper.setDebugCustomUrl(debugUrl);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference(MyApplication.PREF_APP_CUSTOM_REPORT_HOST, reportHost);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3581, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3581, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields and removes the restart click listener.
        mUnbinder.unbind();
    }

    @OnClick(R.id.btn_restart)
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE);
            return;
        }
        // The environment comes from the checked button's label, not from mRadioMap.
        RadioButton rb = (RadioButton) rgEnv.findViewById(rgEnv.getCheckedRadioButtonId());
        String selectedEnv = AppConfigHelper.getInstance().getValueEnv(rb.getText().toString());

        // Saved before commitConfigChange, which reads the environment back and rewrites it after
        // clearing the stores.
        AppConfigHelper.getInstance().saveAppBuildConfig(selectedEnv);
        // The checkbox is stored only for release. For other environments, commitConfigChange
        // carries the previously saved HTTPS flag across.
        if ("release".equals(selectedEnv)) {
            AppConfigHelper.getInstance().setHttps(rbIsHttps.isChecked());
        }

        // Must come before restartApp so the cleared and restored settings are in place before the
        // reboot is scheduled.
        commitConfigChange();

        restartApp();
    }
}
