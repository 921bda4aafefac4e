package com.brivivo.app.cheok.mine.reduceprice;

import com.brivivo.app.cheok.model.teleleads.ReducePriceWarningModel;

/**
 * 降价预警列表条目点击回调
 */
public interface IClickPosition {
    /**
     * 编辑状态下点击条目的选择框
     */
    void clickDelete(int position);

    /**
     * 点击条目的砍价按钮
     */
    void onBargainClick(ReducePriceWarningModel model);
}
