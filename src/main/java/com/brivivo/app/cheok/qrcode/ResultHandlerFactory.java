/*
 * Turns a decoded barcode into the ZXing result handler that will act on it. ResultParser first
 * parses the raw Result into a typed ParsedResult, and that result's type picks the handler class.
 * Each handler gets the activity and the parsed result; the product, ISBN and text handlers also
 * get the raw Result. Both static methods first offer the call to the Robust patch proxy and run
 * their own body only when no patch answers.
 */
package com.brivivo.app.cheok.qrcode;

import com.google.zxing.Result;
import com.google.zxing.client.android.result.AddressBookResultHandler;
import com.google.zxing.client.android.result.CalendarResultHandler;
import com.google.zxing.client.android.result.EmailAddressResultHandler;
import com.google.zxing.client.android.result.GeoResultHandler;
import com.google.zxing.client.android.result.ISBNResultHandler;
import com.google.zxing.client.android.result.ProductResultHandler;
import com.google.zxing.client.android.result.ResultHandler;
import com.google.zxing.client.android.result.SMSResultHandler;
import com.google.zxing.client.android.result.TelResultHandler;
import com.google.zxing.client.android.result.TextResultHandler;
import com.google.zxing.client.android.result.URIResultHandler;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A factory to return the appropriate instance of ResultHandler for the given
 * Result.
 */
public final class ResultHandlerFactory {
    /**
     * Patch redirect that PatchProxy reads; while no patch is installed the proxy reports
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultHandlerFactory() {
    }

    public static ResultHandler makeResultHandler(QrcodeActivity activity, Result rawResult) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, rawResult}, null, changeQuickRedirect, true, 2547, new Class[]{QrcodeActivity.class, Result.class}, ResultHandler.class);
        if (patchProxyResult.isSupported) {
            return (ResultHandler) patchProxyResult.result;
        }
        // Parsing happens once here, so the switch and the chosen handler share the same
        // ParsedResult.
        ParsedResult result = parseResult(rawResult);
        switch (result.getType()) {
            case ADDRESSBOOK:
                return new AddressBookResultHandler(activity, result);
            case EMAIL_ADDRESS:
                return new EmailAddressResultHandler(activity, result);
            case PRODUCT:
                return new ProductResultHandler(activity, result, rawResult);
            case URI:
                return new URIResultHandler(activity, result);
            // This is this package's own WifiResultHandler, not a ZXing class like the other cases
            // use.
            case WIFI:
                return new WifiResultHandler(activity, result);
            case GEO:
                return new GeoResultHandler(activity, result);
            case TEL:
                return new TelResultHandler(activity, result);
            case SMS:
                return new SMSResultHandler(activity, result);
            case CALENDAR:
                return new CalendarResultHandler(activity, result);
            case ISBN:
                return new ISBNResultHandler(activity, result, rawResult);
            // Every type not matched above, including plain text, ends here.
            default:
                return new TextResultHandler(activity, result, rawResult);
        }
    }

    /**
     * Has its own patch-proxy entry, so a patch can replace parsing without also replacing handler
     * selection.
     */
    private static ParsedResult parseResult(Result rawResult) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rawResult}, null, changeQuickRedirect, true, 2548, new Class[]{Result.class}, ParsedResult.class);
        return patchProxyResult.isSupported ? (ParsedResult) patchProxyResult.result : ResultParser.parseResult(rawResult);
    }

}
