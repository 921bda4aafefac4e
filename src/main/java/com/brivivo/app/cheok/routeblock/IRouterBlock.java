/*
 * Hook that may intercept a router URI; true means it took over the URI.
 */
package com.brivivo.app.cheok.routeblock;

import android.content.Context;
import android.net.Uri;

public interface IRouterBlock {
    boolean block(Context context, Uri uri);
}
