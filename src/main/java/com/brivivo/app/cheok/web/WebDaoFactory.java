/*
 * Maps a WebFragment page type to the BaseWebImpl subclass that handles it, passing the fragment
 * to that handler's constructor.
 */
package com.brivivo.app.cheok.web;

import com.brivivo.app.cheok.web.daoimpl.BaseWebImpl;
import com.brivivo.app.cheok.web.daoimpl.CarDetailWebImpl;
import com.brivivo.app.cheok.web.daoimpl.IndexWebImpl;
import com.brivivo.app.cheok.web.daoimpl.WebDialogWebImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebDaoFactory {
    /**
     * 默认WEB页面的web控制类型
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * 车详情WEB页面的web控制类型
     */
    public static final int TYPE_CAR_DETAILS = 2;
    /**
     * 首页WEB页面的web控制类型
     */
    public static final int TYPE_INDEX_FRAGMENT = 3;
    /**
     * 弹窗类型
     */
    public static final int TYPE_DIALOG = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据{@link WebFragment} 的页面类型创建对应的业务处理类
     */
    public static BaseWebImpl createWebProxy(WebFragment fragment, int type) {
        // RobustChange/
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                fragment, new Integer(type)}, null, changeQuickRedirect, true, 3611, new Class[]{
                WebFragment.class, int.class}, BaseWebImpl.class);
        // When PatchProxy reports the call as supported, its result is returned as the handler and
        // the switch is skipped.
        if (patchProxyResult.isSupported) {
            return (BaseWebImpl) patchProxyResult.result;
        } // RobustChange/
        // Type 1 has no constant and no case, so createWebProxy(fragment, 1) falls through.
        switch (type) {
            case TYPE_DEFAULT:
                return new BaseWebImpl(fragment);
            case TYPE_CAR_DETAILS:
                return new CarDetailWebImpl(fragment);
            case TYPE_INDEX_FRAGMENT:
                return new IndexWebImpl(fragment);
            case TYPE_DIALOG:
                return new WebDialogWebImpl(fragment);
        }
        // Any type without a case, including 1, returns null, so callers receive no handler.
        return null;
    }
}
