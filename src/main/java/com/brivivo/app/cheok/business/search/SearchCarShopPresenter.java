/*
 * Drives the car search screen: it loads search history and hot searches, keeps the lists last
 * shown for each section, and turns a tapped row into a navigation call on SearchCarShopView.
 * History always comes from SearchCarManager's local store. Hot searches come from that store when
 * a stored refresh time passes a date check; otherwise they come from a "hotSearch" request, and a
 * non-empty result replaces the local copy and records the time. Suggestion results arrive through
 * doResponse, which stores them and has the view redraw. Each click handler indexes the list last
 * loaded for its section, so that load must happen before a click.
 */
package com.brivivo.app.cheok.business.search;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.SearchCarManager;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UserLocationHelper;
import com.brivivo.app.cheok.model.SearchCarHistoryInfo;
import com.brivivo.app.cheok.model.SearchCarHotInfo;
import com.brivivo.app.cheok.model.SearchResultInfo;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 车辆搜索实现类
 */
public class SearchCarShopPresenter {

    /**
     * Redirect field read by PatchProxy. Each method returns early when the proxy reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SearchCarShopView mSearchCarShopView;
    /**
     * Assigned by initHistoryData and read by historyItemClick, so it stays null until history has
     * been loaded.
     */
    private List<SearchCarHistoryInfo> mSearchCarHistoryInfos;
    /**
     * Assigned only by a successful doResponse. A failed response leaves the previous results in
     * place.
     */
    private List<SearchResultInfo> mSearchCarInfos;
    /**
     * Assigned by the local branch of initHotSearchData or by a successful online response.
     * hotItemClick reads it.
     */
    private List<SearchCarHotInfo> mSearchCarHotInfos;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. This fits in an int, so the int product does
     * not overflow before it widens to long.
     */
    public static final long TIME_SPAN = 24 * 60 * 60 * 1000; // 一天

    public SearchCarShopPresenter(SearchCarShopView mSearchCarShopView) {
        this.mSearchCarShopView = mSearchCarShopView;
    }


    /**
     * 获取搜索历史
     */
    public void initHistoryData() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 676,
                        new Class[0], void.class).isSupported) {
            return;
        }
        // The view's search data is cleared first, so the history is not shown on top of earlier
        // results.
        mSearchCarShopView.clearSearchData();
        //获取本地搜索数据
        mSearchCarHistoryInfos = SearchCarManager.getInstance().getSearchCarHistoryInfo();
        mSearchCarShopView.showSearchCarHistory(mSearchCarHistoryInfos);
    }

    /**
     * 历史点击事件
     *
     * @param position 点击位置
     */
    public void historyItemClick(int position) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(position)}, this,
                        changeQuickRedirect, false, 677, new Class[]{int.class}, void.class)
                .isSupported) {
            return;
        }

        // The tapped history term fills the input box before navigation. The position must lie
        // inside the loaded list, or get throws IndexOutOfBoundsException.
        mSearchCarShopView.setSearchEditText(mSearchCarHistoryInfos.get(position)
                .getSearchValue());
        // Every stored field of the history entry is passed on, so the results page gets the same
        // search without typing.
        mSearchCarShopView.gotoSearchCarActivity(
                mSearchCarHistoryInfos.get(position).getSearchValue(),
                mSearchCarHistoryInfos.get(position).getResultId(),
                mSearchCarHistoryInfos.get(position).getType(),
                mSearchCarHistoryInfos.get(position).getBrandName(),
                mSearchCarHistoryInfos.get(position).getModelName(),
                mSearchCarHistoryInfos.get(position).getBrandId(),
                mSearchCarHistoryInfos.get(position).getModelId());
    }

    /**
     * 智能提示点击事件
     *
     * @param position 点击位置
     */
    public void searchItemClick(int position) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(position)}, this,
                        changeQuickRedirect, false, 678, new Class[]{int.class}, void.class)
                .isSupported) {
            return;
        }

        // The click is reported before navigating. Unlike the history and hot handlers, this one
        // does not set the input text.
        ReportUtil.reportClick("c_publice_search_suggest");
        // The suggestion's getResult text serves as the search value.
        mSearchCarShopView.gotoSearchCarActivity(
                mSearchCarInfos.get(position).getResult(),
                mSearchCarInfos.get(position).getResultId(),
                mSearchCarInfos.get(position).getType(),
                mSearchCarInfos.get(position).getBrandName(),
                mSearchCarInfos.get(position).getModelName(),
                mSearchCarInfos.get(position).getBrandId(),
                mSearchCarInfos.get(position).getModelId());
    }

    /**
     * 初始化搜索列表
     */
    public void initSearchList() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 679,
                        new Class[0], void.class).isSupported) {
            return;
        }
        mSearchCarShopView.changeListStatus();
    }

    /**
     * 初始化搜索列表数据
     */
    public void initSearchData() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 680,
                        new Class[0], void.class).isSupported) {
            return;
        }
        mSearchCarShopView.showSearchCar(mSearchCarInfos);
    }

    /**
     * 数据获取/处理完成回调
     *
     * @param response 请求/处理结果
     */
    public void doResponse(HttpObject response) {
        if (PatchProxy
                .proxy(new Object[]{response}, this, changeQuickRedirect,
                        false, 681, new Class[]{HttpObject.class}, void.class)
                .isSupported) {
            return;
        }
        // The list status changes before either branch, so success and failure both end with the
        // view redrawing the list.
        initSearchList();
        if (response.isSuccess()) {
            // Unchecked cast: the response object is assumed to be a List of SearchResultInfo.
            mSearchCarInfos = (List<SearchResultInfo>) response.getObject();
            initSearchData();
        } else {
            // On failure the error message is shown. The redraw below still uses the previous
            // results, which are null if no request has succeeded yet.
            mSearchCarShopView.showError(response.getMessage());
            initSearchData();
        }
    }

    /**
     * 初始化搜索热点数据
     */
    public void initHotSearchData() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 682,
                        new Class[0], void.class).isSupported) {
            return;
        }

        // The stored refresh time defaults to -1 when none was ever saved.
        long hotSearchRefreshTime = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getLongPreference("PREF_HOT_SEARCH_TIME", -1l);
        // The local store is used only when a refresh time exists and its year-month-day string
        // passes TimeUtil.isDateBefore. Otherwise, including a first run where the time is -1, the
        // list is fetched online.
        if (hotSearchRefreshTime != -1 && TimeUtil.isDateBefore(TimeUtil.getTimerYMDStr(hotSearchRefreshTime))) {
            //本地搜索热点数据
            mSearchCarShopView.clearSearchData();
            //获取本地搜索数据
            mSearchCarHotInfos = SearchCarManager.getInstance().getSearchCarHotInfo();
            mSearchCarShopView.showHotData(mSearchCarHotInfos);
        } else {
            //在线搜索热点数据
            RequestObject requestObject = new RequestObject();
            requestObject.setAction("hotSearch");
            //加入城市id
            if (UserLocationHelper.getUserProvinceId() != -1) {
                requestObject.addParam("provinceID", UserLocationHelper.getUserProvinceId() + "");
                requestObject.addParam("cityID", UserLocationHelper.getUserCityId() + "");
            }
            // The request runs asynchronously, so this method returns before onNext fills
            // mSearchCarHotInfos. onError does nothing, so a failed request leaves the hot list as
            // it was.
            RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(HttpObject response) {
                    if (PatchProxy
                            .proxy(new Object[]{response}, this, changeQuickRedirect,
                                    false, 685, new Class[]{HttpObject.class}, void.class)
                            .isSupported) {
                        return;
                    }
                    // Responses that are not successful are ignored here.
                    if (response.isSuccess()) {
                        mSearchCarHotInfos = (List<SearchCarHotInfo>) response.getObject();
                        // The view is given the list even when it is empty or null. The cache and
                        // timestamp change only for a non-empty list.
                        mSearchCarShopView.showHotData(mSearchCarHotInfos);
                        if (mSearchCarHotInfos != null && mSearchCarHotInfos.size() > 0) {
                            // The old hot entries are cleared before saving, so the store holds
                            // only the latest list.
                            SearchCarManager.getInstance().clearSearchCarHot();
                            //本地缓存
                            SearchCarManager.getInstance().saveOrUpdateSearchHot(mSearchCarHotInfos);

                            // The time is recorded after the save, so the next initHotSearchData
                            // call can read the hot list from the store.
                            PreferenceUtil.getInstance(0, MyApplication.getInstance()).setLongPreference("PREF_HOT_SEARCH_TIME", System.currentTimeMillis());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    public void hotItemClick(int position) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(position)}, this,
                        changeQuickRedirect, false, 683, new Class[]{int.class}, void.class)
                .isSupported) {
            return;
        }
        // The tapped hot term goes into the report map under "hotSearch" and is sent with both
        // event names.
        HashMap<String, String> map = new HashMap<>();
        map.put("hotSearch", mSearchCarHotInfos.get(position).getResult());
        ReportUtil.reportClick("c_search_hot", map);
        ReportUtil.reportClick("search_hot", map);

        mSearchCarShopView.setSearchEditText(mSearchCarHotInfos.get(position)
                .getResult());
        // Hot entries use the getResultID, getBrandID and getModelID getters, but the arguments
        // are passed in the same order as for history and suggestions.
        mSearchCarShopView.gotoSearchCarActivity(
                mSearchCarHotInfos.get(position).getResult(),
                mSearchCarHotInfos.get(position).getResultID(),
                mSearchCarHotInfos.get(position).getType(),
                mSearchCarHotInfos.get(position).getBrandName(),
                mSearchCarHotInfos.get(position).getModelName(),
                mSearchCarHotInfos.get(position).getBrandID(),
                mSearchCarHotInfos.get(position).getModelID());
    }


    public void clearHistoryData() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 684,
                        new Class[0], void.class).isSupported) {
            return;
        }
        // Only the stored history is removed. mSearchCarHistoryInfos and the view keep the old
        // entries until initHistoryData runs again.
        SearchCarManager.getInstance().clearSearchCarHistory();
    }
}
