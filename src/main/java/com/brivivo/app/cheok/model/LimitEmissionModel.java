/*
 * Describes one emission choice in a selectable list: an int type, its display text and a
 * selection flag set with setSelect. Nothing ties the flag to other instances, so whether one or
 * many entries are selected is up to the caller.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <pre>
 *     Title       : 限选排量model类
 *     Project     : CheOKShop
 *     Description : 限选排量model类
 * </pre>
 */
public class LimitEmissionModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int emissionType;
    private String emission;
    private boolean isSelect;

    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public int getEmissionType() {
        return emissionType;
    }

    public void setEmissionType(int emissionType) {
        this.emissionType = emissionType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
