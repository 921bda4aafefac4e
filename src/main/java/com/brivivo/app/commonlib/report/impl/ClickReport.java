/*
 * Click batching: upload after 20 entries or after more than 300000 ms (five minutes).
 */
package com.brivivo.app.commonlib.report.impl;

import com.meituan.robust.ChangeQuickRedirect;

public class ClickReport extends BaseReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public long getLimitCount() {
        return 20;
    }


    @Override
    public long getLimitDuration() {
        return 300000L;
    }
}
