/*
 * Stand-in for the zxing Android client's ResultHandler (com.google.zxing.client.android.result),
 * which is not part of zxing core and no registry serves; written from the project's
 * ResultHandlerFactory and QrResultBean (content text and result type of a scan). Wraps the
 * zxing-core ParsedResult of a scan and gives it, its type and its display text. The factory also
 * hands in the scanning activity and, for some types, the raw Result; the stand-in needs neither.
 */
package com.google.zxing.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public abstract class ResultHandler {
    private final ParsedResult result;

    protected ResultHandler(Activity activity, ParsedResult result) {
        this.result = result;
    }

    protected ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        this(activity, result);
    }

    public final ParsedResult getResult() {
        return result;
    }

    public final ParsedResultType getType() {
        return result.getType();
    }

    /**
     * Text to show for the result, as zxing core formats it.
     */
    public CharSequence getDisplayContents() {
        return result.getDisplayResult().replace("\r", "");
    }
}
