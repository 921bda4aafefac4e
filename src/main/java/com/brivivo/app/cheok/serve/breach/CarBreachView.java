/*
 * Callbacks CarBreachPresenter drives to update the query form, plus getters it reads back for the
 * user's entries. The presenter sets the frame and engine lengths through setFrameNo and
 * setEngineNo, using 0 for a skipped field and 99 for a complete number. checkSubmitData reads
 * them back through getCarFrameNo and getCarEngNo, so those getters must return the values last
 * set.
 */
package com.brivivo.app.cheok.serve.breach;

import com.brivivo.app.cheok.model.RegionModels;

import java.util.List;

public interface CarBreachView {

    void setRegAdapter(List<RegionModels> regionModels);
    void setRegionSelectHelpeDismiss();


    void setEngineNo(int engineNo);
    void setFrameStatus(int text);
    void setEngineStatus(int text);
    void setFrameNo(int frameNo);

    void showFrameInput();
    void disFrameInput();

    void disEngineInput();
    void showEngineInput();
    void clearEditInput();


    void setQueryAddress(String queryAddress);
    void setCityCode(String codeCity);
    void setCarPlate(String regionName);

    void setUrlString(String getUrlString);
    void setCarPlateNumber(String carPlateNumber);
    void setCarFrameNumber(String carFrameNumber);
    void setCarEngineNumber(String carEngineNumber);



    // 获取城市区域号码
    String getCarRegion();
    //获取汽车车牌前缀
    String getProFix();
    //获取车牌号后部分
    String getCarPlate();
    //获取处理好城市地区
    String getQueryCity();

    // Get the required frame and engine number lengths
    int getCarFrameNo();
    int getCarEngNo();


    // Get the frame and engine numbers filled in by the user
    String getCarFrame();
    String getCarEngine();


    /**
     * checkSubmitData reports plate errors through showCheckMsg, and frame or engine errors and
     * failed support checks through showHint.
     */
    void showHint(String hintMsg);
    void showCheckMsg(String msg);
    void gotoRequestH5();
    void showCheckState(String msg);
    void dismissCheckState();
}
