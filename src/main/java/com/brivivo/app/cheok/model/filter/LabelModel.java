/*
 * Plain Serializable holder for a label's name, text colour and border colour strings, each null
 * until its setter is called. No serialVersionUID is declared, so Java derives one from the class
 * shape, and adding, removing or retyping a field changes the serialized form.
 */
package com.brivivo.app.cheok.model.filter;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class LabelModel implements Serializable {

    /**
     * This class has no parcel support of its own; SpecialCarListModel's writeList serializes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Colours are kept as raw strings; nothing here parses or checks their format.
     */
    private String labelTextColor;

    public String getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    private String labelBorderColor;

    public String getLabelBorderColor() {
        return labelBorderColor;
    }

    public void setLabelBorderColor(String labelBorderColor) {
        this.labelBorderColor = labelBorderColor;
    }
}
