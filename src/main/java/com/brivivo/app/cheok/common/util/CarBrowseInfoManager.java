/*
 * Records the cars a user views while logged out in the local CarCollectModel table, and later
 * sends them to the server. saveCarBrowseDataInfo writes only while no user is logged in. Once
 * user info exists, uploadBrowseInfo reads all rows, sends each car id and view time as JSON under
 * the uploadBrowse action, and drops the whole table on a successful response. A failed response
 * only logs, so the rows remain for a later call. The shared instance and its DbManager come from
 * getInstance, which re-checks the database handle.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.cheok.model.UploadBrowseInfo;
import com.brivivo.app.cheok.model.filter.SpecialCarListModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class CarBrowseInfoManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single shared CarBrowseInfoManager, despite its field name.
     */
    public static CarBrowseInfoManager mCarAssessInfoManager;
    private DbManager db = DBHelper.getInstance().getMainDbUtil();

    public static synchronized CarBrowseInfoManager getInstance() {
        synchronized (CarBrowseInfoManager.class) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1179, new Class[0], CarBrowseInfoManager.class);
            if (proxyResult.isSupported) {
                CarBrowseInfoManager carBrowseInfoManager = (CarBrowseInfoManager) proxyResult.result;
                return carBrowseInfoManager;
            }
            if (mCarAssessInfoManager == null) {
                mCarAssessInfoManager = new CarBrowseInfoManager();
            }
            mCarAssessInfoManager.checkDbUtil();
            return mCarAssessInfoManager;
        }
    }

    public void checkDbUtil() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1180, new Class[0], Void.TYPE).isSupported && this.db == null) {
            this.db = DBHelper.getInstance().getMainDbUtil();
        }
    }

    /**
     * Returns every stored browse row, or null on a DbException.
     */
    public List<CarCollectModel> getCarBrowseDataList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1181, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        try {
            return this.db.selector(CarCollectModel.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveCarBrowseDataInfo(SpecialCarListModel carModel) {
        // Skipped when a user is logged in or the model is null, so only browsing while logged out
        // is stored locally.
        if (!PatchProxy.proxy(new Object[]{carModel}, this, changeQuickRedirect, false, 1182, new Class[]{SpecialCarListModel.class}, Void.TYPE).isSupported && !UserInfoManager.getInstance().isLogin() && carModel != null) {
            CarCollectModel collectModel = new CarCollectModel();
            collectModel.setCarID(carModel.getCarId());
            collectModel.setBrandName(carModel.getBrandName());
            collectModel.setModelName(carModel.getModelName());
            collectModel.setStyleName(carModel.getStyleName());
            collectModel.setKmNum(carModel.getKmNum());
            collectModel.setFirstRegDate(carModel.getFirstRegDate());
            collectModel.setCarEmissions(carModel.getCarEmissions());
            collectModel.setPrice(carModel.getPrice());
            collectModel.setPhoto(carModel.getPhoto());
            // The view time is stamped at save time in epoch milliseconds, and is later uploaded
            // as viewTime.
            collectModel.setViewDate(System.currentTimeMillis());
            collectModel.setIdentity(carModel.getOwnerType());
            collectModel.setIdentityName(carModel.getOwnerTypeName());
            collectModel.setIsNewCar(carModel.getIsNewCar());
            collectModel.setThemeName(carModel.getThemeName());
            collectModel.setThemeColor(carModel.getThemeColor());
            collectModel.setFullName(carModel.getFullName());
            try {
                // Whether a repeat view of the same car replaces or adds a row depends on
                // CarCollectModel's key.
                this.db.saveOrUpdate(collectModel);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or empty lists are ignored. Each row is deleted on its own, so a failure on one is
     * printed and the rest are still deleted.
     */
    public void deleteBrowseInfo(List<CarCollectModel> uploadList) {
        if (!PatchProxy.proxy(new Object[]{uploadList}, this, changeQuickRedirect, false, 1183, new Class[]{List.class}, Void.TYPE).isSupported && uploadList != null && !uploadList.isEmpty()) {
            for (CarCollectModel carModel : uploadList) {
                try {
                    this.db.delete(carModel);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void uploadBrowseInfo() {
        // Uploads only when a user info model exists and at least one local row is stored.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1184, new Class[0], Void.TYPE).isSupported && UserInfoManager.getInstance().getUserInfoModel() != null) {
            List<CarCollectModel> list = getCarBrowseDataList();
            if (list != null && !list.isEmpty()) {
                uploadBrowseInfo(list);
            }
        }
    }

    private void uploadBrowseInfo(List<CarCollectModel> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1185, new Class[]{List.class}, Void.TYPE).isSupported) {
            List<UploadBrowseInfo> uploadList = new ArrayList<>();
            for (CarCollectModel carModel : list) {
                UploadBrowseInfo browseInfo = new UploadBrowseInfo();
                browseInfo.setCarID(carModel.getCarID());
                browseInfo.setViewTime(carModel.getViewDate());
                uploadList.add(browseInfo);
            }
            RequestObject req = new RequestObject();
            req.setAction("uploadBrowse");
            // Only the car id and view time of each row are sent, serialised to a JSON string in
            // the viewData parameter.
            req.addParam("viewData", GsonUtil.Object2Json2(uploadList));
            RequestManager.getInstance().makeRequest(req).subscribe(new SimpleSubScriber<HttpObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(HttpObject httpObject) {
                    if (!PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 1187, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                        if (httpObject.isSuccess()) {
                            // dropTable removes the whole table, not just the rows that were
                            // uploaded.
                            CarBrowseInfoManager.this.dropData();
                        } else {
                            L.e("同步本地浏览数据失败");
                        }
                    }
                }

                // A request error leaves the local rows in place for a later upload.
                public void onError(Throwable e) {
                }
            });
        }
    }

    private void dropData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1186, new Class[0], Void.TYPE).isSupported) {
            try {
                this.db.dropTable(CarCollectModel.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
