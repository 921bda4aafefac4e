/*
 * Callbacks a car-comparison detail screen provides: the header car's image, name and custom name
 * with style arguments, a check tied to showing only differing rows, the comparison rows, a phone
 * call, and success or error states.
 */
package com.brivivo.app.cheok.business.compare.view;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.CompareCarDetailInfo;

import java.util.List;

/**
 *  车辆对比详情
 */
public interface CompareCarDetailView extends BaseView {
    /**
     * 隐藏相同项按钮显示
     */
    void showOrHideSameItem(int setType);

    /**
     * 设置车辆基本信息
     */
    void setCarImg(String photo, String imageWidth, String imageHeight);
    void setCarName(String name, String autoType, String clearType);

    /**
     * 设置自定义名字
     */
    void  setCustomName(String cusName,String clearType,String cusNameBgColor);

    void  setCompareCarView(int setType);

    /**
     *
     * @return 设置修改是否只查看不同点是否勾选
     */
    boolean getCheckHideSame();

    //设置是否选中
    void setCheckStatus(boolean ischeck);

    void notifyListData(List<CompareCarDetailInfo> list);

    /**
     * Takes a phone number and a type code for placing a call.
     */
    void call(String sharePhone, int type);

    void handleSuccess();

    void handleError();

}
