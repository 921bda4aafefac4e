/*
 * Drives a screen for picking cars to compare, whose content depends on an entry type. From a car
 * detail page it preselects that car and fetches its summary for a header card. The other two
 * entry types only switch the view to their own layout. The selected IDs live in one list, which
 * the view also reaches through getSelectCarIds. addCarId and removeCarId both end in
 * refreshViewInfo, so the header check mark, the list and the compare button stay in step.
 * initData must run before clicks are handled, since the header toggle reads the car ID it stores.
 */
package com.brivivo.app.cheok.business.compare.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.business.compare.view.SelectCompareCarView;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择对比车辆 -- presenter
 */
public class SelectCompareCarPresenter {

    /**
     * 车辆对象
     */
    private CarCollectModel mCarCollectModel;

    /**
     * 页面入口
     * 1 - 车辆详情
     * 2 - 浏览器
     * 3 - 收藏
     */
    private int enterType;

    /**
     * Receives every display update; set once in the constructor.
     */
    private SelectCompareCarView mView;

    /**
     * 对比车辆ID
     */
    private int carId;

    /**
     * 所有对比车辆ID
     */
    private List<Integer> mCheckCarIds;

    /**
     * The selection starts empty; IDs appear only after initData or an add.
     */
    public SelectCompareCarPresenter(SelectCompareCarView view) {
        mView = view;
        mCheckCarIds = new ArrayList<>();
    }

    /**
     * Both fields are stored before dispatching because initDataByType, the header request and
     * later header clicks all read them.
     */
    public void initData(int type, int id) {
        this.enterType = type;
        this.carId = id;

        initDataByType();
    }

    private void initDataByType() {
        switch (enterType) {
            case 1:
                //车辆详情
                mView.enterDetailView();
                // A car ID of 0 means there is no current car, so nothing is preselected and no
                // header request is sent.
                if (carId != 0) {
                    // Added straight to the list rather than through addCarId, so notifyData and
                    // setBetEnable are not called here; the header check is set by hand instead.
                    getSelectCarIds().add(carId);
                    mView.setHeaderCheck(1);
                    getHeaderCarInfo();
                }
                break;
            // This type and the next need no header request, so they mark loading as finished
            // right away.
            case 2:
                //浏览器
                mView.handleSuccess();
                //显示
                mView.enterBrowserView();
                break;
            case 3:
                //收藏
                mView.handleSuccess();
                //显示
                mView.enterCollectView();
                break;
            // Any other entry type leaves the view untouched.
            default:
                break;
        }
    }

    /**
     * 获取头部车辆详情
     */
    public void getHeaderCarInfo() {
        RequestObject object = new RequestObject();
        object.setAction("compareCarDetail");
        object.addParam("carID", carId + "");
        RequestManager.getInstance().makeRequest(object).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObj) {
                // A response that arrives but reports failure shows the same error state as a
                // transport failure in onError.
                if (httpObj.isSuccess()) {
                    //数据初始化
                    mView.handleSuccess();
                    // The view leaves its loading state before the header is filled; the payload
                    // is cast to CarCollectModel.
                    mCarCollectModel = (CarCollectModel) httpObj.getObject();
                    initHeaderCarView();
                } else {
                    mView.handleError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.handleError();
            }
        });
    }

    /**
     * 头部车辆样式初始化
     */
    private void initHeaderCarView() {
        // A null model leaves the header as it was.
        if (mCarCollectModel != null) {
            String strCarImageUrl = mCarCollectModel.getPhoto() == null ? "" : mCarCollectModel.getPhoto();
            // A missing mileage or registration date defaults to 0 so the formatting below always
            // gets a number.
            Double dKmNum = mCarCollectModel.getKmNum() == null ? 0 : mCarCollectModel.getKmNum();
            Long lFirstRegDate = mCarCollectModel.getFirstRegDate() == null ? 0 : mCarCollectModel.getFirstRegDate();
            // Mileage is divided by 10000 to read in 万 km; a quotient of 0 becomes an empty string
            // rather than "0".
            String strKM = BigDecimalUtil.div(dKmNum, 10000) == 0 ? "" : String.valueOf(BigDecimalUtil.div(dKmNum, 10000));
            // The stored photo path becomes a network URL in the 300 size; the same fallback
            // drawable serves for both placeholder and error.
            mView.setCarImg(ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(strCarImageUrl)), 4, R.dimen.DIMEN_120PX,
                    R.dimen.DIMEN_80PX, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_car_normal, R.drawable.ic_car_normal);
            mView.setCarName(mCarCollectModel.getFullName());
            mView.setCarKmTime(TimeUtil.getTimerYMStr(lFirstRegDate) + "/" + BigDecimalUtil.formatCommaAnd2Point(strKM) + "万公里");
            // Price is also shown in 万, and a missing price shows "0.00万" directly.
            mView.setCarPrice(mCarCollectModel.getPrice() == null ? "0.00万" : BigDecimalUtil.formatCommaAnd2Point(BigDecimalUtil.div(mCarCollectModel.getPrice(), 10000)) + "万");
            //显示新车
            mView.setIsNewCar(mCarCollectModel.getIsNewCar() == 0 ? View.GONE : View.VISIBLE);
            //显示主题
            mView.setThemeStatus(TextUtils.isEmpty(mCarCollectModel.getThemeName()) ? View.GONE : View.VISIBLE);
            mView.setThemeName(mCarCollectModel.getThemeName());
            mView.setThemeBackGround(R.drawable.theme_new_car_bg);
            mView.changeThemeBackGroundColor(mCarCollectModel.getThemeColor());
        }
    }

    public void onClickListener(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_compare_car:
                //上报点击事件
                ReportUtil.reportClick("c_contrast_contrastbtn");
                //车辆对比
                Bundle bundle = new Bundle();
                //车辆ID
                bundle.putIntegerArrayList("carIDs", (ArrayList<Integer>) getSelectCarIds());
                //打开车辆对比详情
                mView.openTargetActivity(RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/business/compare/car_detail").build(), bundle);
                break;
            case R.id.layout_header_view:
                //已选满三辆且不包含当前车时不处理
                if (getSelectCarIds().size() >= 3 && !getSelectCarIds().contains(carId)) {
                    return;
                }
                //只有一个时，且不让继续
                if (getSelectCarIds().size() == 1 && getSelectCarIds().contains(carId)) {
                    mView.showError("请至少保留一辆对比车");
                    return;
                }
                //改变状态
                if (getSelectCarIds().contains(carId)) {
                    removeCarId(carId);
                } else {
                    addCarId(carId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加对比车
     */
    public void addCarId(int id) {
        // Appends without a duplicate check, so repeated calls with one ID add it more than once.
        getSelectCarIds().add(id);
        refreshViewInfo();
    }

    /**
     * 移除对比车
     */
    public void removeCarId(int id){
        // Boxing the ID selects remove(Object) over remove(int index), so the value is removed and
        // not the item at that position; only its first occurrence goes.
        getSelectCarIds().remove(new Integer(id));
        refreshViewInfo();
    }

    /**
     * 刷新界面数据
     */
    private void refreshViewInfo(){
        // The check mark shows whether the current car is still selected: 1 if so, 0 if not.
        mView.setHeaderCheck(getSelectCarIds().contains(new Integer(carId)) ? 1 : 0);
        mView.notifyData();
        // Comparing needs two cars: 1 selected disables the button, and 2 or 3 enable it.
        if (getSelectCarIds().size() >= 2){
            mView.setBetEnable(true);
        }else {
            mView.setBetEnable(false);
        }
    }

    /**
     * 获取选中车辆ID
     */
    public List<Integer> getSelectCarIds(){
        // Returns the live list itself, so a caller's changes alter the selection directly.
        return mCheckCarIds;
    }

    /**
     * 重置对比车信息，只保留当前车辆
     */
    public void initCheckIDs(){
        // Resets to just the current car, or to empty when carId is 0; the view is not refreshed
        // here.
        if (mCheckCarIds != null){
            mCheckCarIds.clear();
            if (carId != 0){
                mCheckCarIds.add(carId);
            }
        }
    }
}
