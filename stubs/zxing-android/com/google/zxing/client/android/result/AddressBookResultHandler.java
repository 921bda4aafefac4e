/*
 * Stand-in for the zxing Android client's AddressBookResultHandler (com.google.zxing.client.android.result),
 * which is not part of zxing core and no registry serves; written from the project's
 * ResultHandlerFactory, which picks it for ADDRESSBOOK (contact card) results. Shows the parsed result as
 * ResultHandler does.
 */
package com.google.zxing.client.android.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

public final class AddressBookResultHandler extends ResultHandler {
    public AddressBookResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}
