/*
 * Supplies canned JSON; RequestManager creates subclasses by class name, so they need a public
 * no-arg constructor.
 */
package com.brivivo.app.commonlib.http;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getJsonData();
}
