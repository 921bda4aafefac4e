package com.brivivo.app.cheok.business.compare.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.brivivo.app.cheok.base.BaseView;

/**
 * 选择对比车辆的公共接口
 * 车辆详情、浏览器、收藏
 * 共用的地方
 */
public interface SelectCompareCarView extends BaseView {

    /**
     * 进入对比详情
     */
    void enterDetailView();

    /**
     * 进入浏览器
     */
    void enterBrowserView();

    /**
     * 进入收藏页面
     */
    void enterCollectView();

    /**
     * 打开车辆对比详情界面（车辆详情、浏览器）
     * @param strPath
     * @param bundle
     */
    void openTargetActivity(String strPath, Bundle bundle);

    /**
     * 刷新数据
     */
    void notifyData();

    /**
     * 成功
     */
    void handleSuccess();

    /**
     * 失败
     */
    void handleError();

    /**
     * 设置头部车辆图片
     */
    void setCarImg(String imagePath, int radiu, int width, int height, ImageView.ScaleType scaleType,
                   int defaultImgId, int errorImgId);

    /**
     * 头部车辆名称
     * @param name
     */
    void setCarName(String name);

    /**
     * 头部车辆公里数和年份
     * @param kmTime
     */
    void setCarKmTime(String kmTime);

    /**
     * 头部车辆价格
     * @param price
     */
    void setCarPrice(String price);

    /**
     * 设置车辆是否是新车
     * @param visibility
     */

    void setIsNewCar(int visibility);
    /*头部车辆状态*/
    /**
     * 显示是否需要对比状态
     * @param checkStatus 1 选中，0 未选中
     */
    void setHeaderCheck(int checkStatus);

    /**
     * 设置主题背景
     * @param backgroundId
     */
    void setThemeBackGround(int backgroundId);

    /**
     * 设置主题背景颜色
     * @param themColor
     */

    void changeThemeBackGroundColor(String themColor);

    /**
     * 设置主题状态
     * @param visibility
     */
    void setThemeStatus(int visibility);

    /**
     * 设置主题名称
     * @param themeName
     */
    void setThemeName(String themeName);

    /**
     * 设置是否可以点击对比
     */
    void setBetEnable(boolean isEnable);
}
