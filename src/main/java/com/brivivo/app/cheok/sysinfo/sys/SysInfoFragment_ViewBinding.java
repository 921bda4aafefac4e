/*
 * Binds the fragment's list view from an inflated layout and routes each item click to the
 * fragment's onListItemClick with the clicked position. unbind undoes both steps and may run only
 * once per binding.
 */
package com.brivivo.app.cheok.sysinfo.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SysInfoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the bindings. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private SysInfoFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view after target.lvSysInfo
     * has been cleared.
     */
    private View lvSysInfoView;


    @UiThread
    public SysInfoFragment_ViewBinding(final SysInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout has no R.id.lv_sys_info. The string names the
        // field and method for that failure's message.
        view = Utils.findRequiredView(source, R.id.lv_sys_info, "field 'lvSysInfo' and method 'onListItemClick'");
        target.lvSysInfo = Utils.castView(view, R.id.lv_sys_info, "field 'lvSysInfo'", ListView.class);
        lvSysInfoView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // RobustChange/
                if (PatchProxy.proxy(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                        3599, new Class[]{AdapterView.class, View.class, int.class, long.class},
                        void.class).isSupported) {
                    // When PatchProxy reports the call as supported, the click is handled there
                    // instead and onListItemClick is not called.
                    return;
                }
                // RobustChange/

                target.onListItemClick(position);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3598,
                new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/

        SysInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the views means a second unbind call throws instead of quietly
        // clearing the views again.
        this.target = null;

        target.lvSysInfo = null;

        ((AdapterView<?>) this.lvSysInfoView).setOnItemClickListener(null);
        this.lvSysInfoView = null;
    }
}
