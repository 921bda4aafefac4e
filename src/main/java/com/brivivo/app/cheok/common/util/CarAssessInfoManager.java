/*
 * Keeps one draft of the car assessment form in the app's main local database through the xUtils
 * DbManager. getInstance lazily creates the shared instance and re-fetches the DbManager if it is
 * still null, so callers should go through getInstance before reading or saving. Reads return the
 * first stored row, and writes save or update the model passed in. Database errors are printed and
 * swallowed.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.model.CarAssessDraftModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class CarAssessInfoManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static CarAssessInfoManager mCarAssessInfoManager;
    /**
     * Taken from DBHelper when the instance is built; if that gave null, checkDbUtil retries on
     * each getInstance call.
     */
    private DbManager db = DBHelper.getInstance().getMainDbUtil();

    /**
     * Creation and the database check run under the class lock, so concurrent first calls share
     * one instance.
     */
    public static synchronized CarAssessInfoManager getInstance() {
        synchronized (CarAssessInfoManager.class) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1175, new Class[0], CarAssessInfoManager.class);
            if (proxyResult.isSupported) {
                CarAssessInfoManager carAssessInfoManager = (CarAssessInfoManager) proxyResult.result;
                return carAssessInfoManager;
            }
            if (mCarAssessInfoManager == null) {
                mCarAssessInfoManager = new CarAssessInfoManager();
            }
            mCarAssessInfoManager.checkDbUtil();
            return mCarAssessInfoManager;
        }
    }

    public void checkDbUtil() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1176, new Class[0], Void.TYPE).isSupported && this.db == null) {
            this.db = DBHelper.getInstance().getMainDbUtil();
        }
    }

    /**
     * Returns null both when no draft exists and on a DbException, so callers cannot tell the two
     * apart.
     */
    public CarAssessDraftModel getCarAssessData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1177, new Class[0], CarAssessDraftModel.class);
        if (proxyResult.isSupported) {
            return (CarAssessDraftModel) proxyResult.result;
        }
        try {
            return this.db.findFirst(CarAssessDraftModel.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A DbException is only printed, so a failed save is silent to the caller.
     */
    public void saveOrUpdateCarAssess(CarAssessDraftModel carAssessDraftModel) {
        if (!PatchProxy.proxy(new Object[]{carAssessDraftModel}, this, changeQuickRedirect, false, 1178, new Class[]{CarAssessDraftModel.class}, Void.TYPE).isSupported) {
            try {
                this.db.saveOrUpdate(carAssessDraftModel);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
