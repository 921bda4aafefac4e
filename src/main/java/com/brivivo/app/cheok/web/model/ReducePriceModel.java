/*
 * Bean holding two bargaining counters for a merchant: successful bargains and bargaining calls.
 */
package com.brivivo.app.cheok.web.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ReducePriceModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商家已砍价成功的次数
     */
    private int bargainSuccess;
    /**
     * 商家通话砍价的次数
     */
    private int bargainCall;

    /**
     * Both counts are plain ints with no range check, so 0 is both the default and a valid count.
     */
    public int getBargainSuccess() {
        return bargainSuccess;
    }

    public void setBargainSuccess(int bargainSuccess) {
        this.bargainSuccess = bargainSuccess;
    }

    public int getBargainCall() {
        return bargainCall;
    }

    public void setBargainCall(int bargainCall) {
        this.bargainCall = bargainCall;
    }
}
