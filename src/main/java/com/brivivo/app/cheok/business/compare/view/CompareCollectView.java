package com.brivivo.app.cheok.business.compare.view;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.business.compare.adapter.CompareCarListAdapter;
import com.brivivo.app.cheok.model.CarCollectModel;

import java.util.List;

/**
 *    车辆对比 -- 收藏页
 */
public interface CompareCollectView extends BaseView {

    /**
     * 收藏列表中的对比车辆ID
     */
    List<Integer> getCheckCarIds();

    /**
     * 获取adapter中的相应的选中状态
     * @param postion
     */
    boolean getAdapterCheckBoxStatus(int postion);
    /**
     * 添加的对比的车辆ID
     */
    void addCarID(Integer id);

    /**
     * 移除对比车辆
     * @param id
     */
    void removeCarID(Integer id);

    /**
     * 停止加载、刷新
     * @param isRefresh 是否刷新
     * @param isHasMore 是否有更多列表
     */
    void loadMoreFinish(boolean isRefresh, boolean isHasMore);

    /***刷新数据***/
    void notifyData();

    /***刷新车辆列表***/
    void notifyAdapterData(List<CarCollectModel> list);

    /**
     * Called when loading the favourites list succeeds.
     */
    void handleSuccess();

    void handleError();

    /**
     * Called when the favourites list needs the user to log in first.
     */
    void handleLogin();

    /**
     * Called when the favourites list comes back empty.
     */
    void handleNoData();

    /***获取adapter***/
    CompareCarListAdapter getAdapter();
}
