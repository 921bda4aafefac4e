/*
 * Integer constants for task modes, with a source-only MODE annotation to mark values drawn from
 * them.
 */
package com.github.mzule.activityrouter.router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TaskMode {
    int STANDARD = 0;
    int CLOSE_AND_OPEN = 1;
    int SINGLE_TASK = 2;
    int CLEAR_TOP = 3;
    int FORWARD_RESULT = 10;

    @Retention(value = RetentionPolicy.SOURCE)
    @interface MODE {
    }
}
