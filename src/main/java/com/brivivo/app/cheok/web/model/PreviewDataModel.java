/*
 * Bean pairing a car model name with its list of GroupPhotoModel groups, with no copying or checks
 * on the way in or out.
 */
package com.brivivo.app.cheok.web.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PreviewDataModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 车型名称
     */

    private String carName;
    /**
     * 照片集合
     */

    private List<GroupPhotoModel> groupPhoto;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * The stored list itself is returned, so changes made by a caller are seen by every other
     * holder of this model.
     */
    public List<GroupPhotoModel> getGroupPhoto() {
        return groupPhoto;
    }

    public void setGroupPhoto(List<GroupPhotoModel> groupPhoto) {
        this.groupPhoto = groupPhoto;
    }
}
