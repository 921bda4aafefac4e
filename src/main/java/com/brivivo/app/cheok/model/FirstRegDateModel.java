/*
 * Carries two long bounds, sellBegin and sellEnd, read and written independently; nothing checks
 * that the begin is not after the end, and unset bounds read as 0.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class FirstRegDateModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long sellBegin;
    private long sellEnd;

    public long getSellBegin() {
        return sellBegin;
    }

    public void setSellBegin(long sellBegin) {
        this.sellBegin = sellBegin;
    }

    public long getSellEnd() {
        return sellEnd;
    }

    public void setSellEnd(long sellEnd) {
        this.sellEnd = sellEnd;
    }
}
