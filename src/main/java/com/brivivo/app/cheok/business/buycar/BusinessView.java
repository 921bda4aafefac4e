/*
 * Declares, on top of BaseView, the calls an implementing screen must answer for a car list: list
 * or grid layout, paging and refresh state, load results, filter, label and sort text, and opening
 * pages by URL with or without a request code. It holds only signatures. Behaviour, threading and
 * any required call order belong to the implementers and to whoever calls them.
 */
package com.brivivo.app.cheok.business.buycar;

import android.os.Bundle;
import android.view.View;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.cheok.model.filter.RecommendLabelModel;
import com.brivivo.app.cheok.model.filter.SpecialCarListModel;
import com.brivivo.app.commonlib.base.BaseCompatFragment;

import java.util.List;

public interface BusinessView extends BaseView {

    BaseCompatFragment getFragmentContext();

    boolean getCheckStatus();

    void resetCheckStatus();

    void setAutoLoadMoreEnable(boolean enable);

    void initListGridView();

    void resetLabelViewData(boolean isNormal, List<ScreenLabelModel> list);

    void loadHandleNoData(boolean noData);

    void notifyMoreFinish(boolean hasMore);

    void refreshComplete();

    void setHasFixedSize(boolean fixedSize);

    void setAdapterData(List<SpecialCarListModel> datas);

    void notifyAdapterChanged();

    void handleNetError();

    void handleSuccess();

    void handleReqError();

    void setListViewManager();

    void setGridViewManager();

    void setTitleSearchText(String searchContent);

    void sendMsgToRefreshIndexFootprint();

    /**
     * 切换车款
     *
     * @param shouldScroll 是否该重新定位
     */
    void switchModel(boolean shouldScroll);

    void resetMenuViewText();

    void setPattern(int pattern);

    void setLabelData(List<ScreenLabelModel> list);

    /**
     * Overloaded: this form takes an int and the next one a String, so callers may pass either and
     * implementers must handle both.
     */
    void setSortText(int res);

    void setSortText(String text);


    void initPriceFragment();

    void setPriceText(int res);

    void setCityName();

    void initScreenFragment();

    void showCarNumber(String text);

    void setShowHeader(boolean showHeader);

    void setRecommendType(int recommendType);

    void toggleCarType(String carType, View view);

    void showSubscribeView(List<ScreenLabelModel> list);

    void setBuyIntentionCity(int cityId);

    void setCarTypeText(int carType);

    void hideFragment();

    void resetIndexLocation();

    void setPopularLabelData(List<RecommendLabelModel> list);
    void setBrandViewStatus();
    String getCurrentSelTag();

    void setCurrentSelTag(String currentSelTag);

    void open(String url);

    /**
     * Two forms: this one takes only the URL and request code, and the next one also takes a
     * Bundle.
     */
    void openForResult(String url, int requestCode);

    void openForResult(String url, int requestCode, Bundle bundle);

    void setTitleText(String text);

    void overridePendingTransition(int transition, int enterAnimation);

    void setLoadingMore(boolean needMore);
    }
