package com.brivivo.app.cheok.business.search;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.SearchCarHistoryInfo;
import com.brivivo.app.cheok.model.SearchCarHotInfo;
import com.brivivo.app.cheok.model.SearchResultInfo;

import java.util.List;

/**
 * @desc 车辆搜索view层
 */
public interface SearchCarShopView extends BaseView {

    /**
     * 跳转至搜索车源列表
     *
     * @param search    用户输入值
     * @param resultId  匹配对象id
     * @param type      匹配类型
     * @param brandName 车品牌名称
     * @param modelName 车型号名称
     * @param brandId   车品牌id
     * @param modelId   车型号id
     */
    void gotoSearchCarActivity(String search, int resultId, int type, String brandName, String modelName, Integer brandId, Integer modelId);

    /**
     * 设置输入框值
     *
     * @param value 输入框值
     */
    void setSearchEditText(String value);

    /**
     * 展示搜索结果数据
     *
     * @param searchCarInfos 搜索结果数据
     */
    void showSearchCar(List<SearchResultInfo> searchCarInfos);

    /**
     * 初始化历史记录数据
     *
     * @param cars 历史记录
     */
    void showSearchCarHistory(List<SearchCarHistoryInfo> cars);

    /**
     * 初始化热点数据
     *
     * @param cars 热点数据
     */
    void showHotData(List<SearchCarHotInfo> cars);

    /**
     * 清空页面搜索数据
     */
    void clearSearchData();

    /**
     * Called before every suggestion response is shown, whether it succeeded or failed.
     */
    void changeListStatus();

}
