package com.brivivo.app.cheok.common.dao;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拍照完成后的处理：随Intent（EXTRA_RECO_OBJECT）传给拍照页面，点击完成时以拍好的照片列表回调
 */
public interface CapInterface extends Serializable {

    /**
     * @param activity  拍照页面
     * @param imageList 拍好的照片（缩略图路径）
     */
    void doCapFinish(Activity activity, ArrayList<String> imageList);
}
