/*
 * Stand-in for the zxing Android client's ISBNResultHandler (com.google.zxing.client.android.result),
 * which is not part of zxing core and no registry serves; written from the project's
 * ResultHandlerFactory, which picks it for ISBN results. Shows the parsed result as
 * ResultHandler does.
 */
package com.google.zxing.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public final class ISBNResultHandler extends ResultHandler {
    public ISBNResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }
}
