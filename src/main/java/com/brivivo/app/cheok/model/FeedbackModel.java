/*
 * Holds one feedback type option for a selectable list: its display text, an int value and an int
 * selection flag, each read and written directly with no checks.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class FeedbackModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String typeDesc;

    private int typeValue;
    /**
     * An int, not a boolean: the setter stores any number, so readers must agree on which values
     * mean selected.
     */
    private int isSelected;

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
