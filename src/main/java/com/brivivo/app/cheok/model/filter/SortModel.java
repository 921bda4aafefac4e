/*
 * Plain holder pairing a sort name string with an int sort type; it has only getters and setters,
 * with no Parcel or serialization support.
 */
package com.brivivo.app.cheok.model.filter;

import com.meituan.robust.ChangeQuickRedirect;

public class SortModel {


    public static ChangeQuickRedirect changeQuickRedirect;
    private String mSortName;

    public String getmSortName() {
        return mSortName;
    }

    public void setmSortName(String mSortName) {
        this.mSortName = mSortName;
    }

    private int mSortType;

    public int getmSortType() {
        return mSortType;
    }

    public void setmSortType(int mSortType) {
        this.mSortType = mSortType;
    }
}
