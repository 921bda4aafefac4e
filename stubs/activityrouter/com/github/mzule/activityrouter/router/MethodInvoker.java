/*
 * Stand-in for the ActivityRouter runtime's MethodInvoker (no registry serves it), written from
 * this project's callers (RouterMapping). A route registered with an invoker instead of an Activity
 * class runs invoke() with the caller's Context and the route's extras.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
