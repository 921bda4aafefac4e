/*
 * Thin wrapper over android.util.Log that writes only while the static isDebug flag is true, and
 * that logs a fixed message instead when the given text is null or empty. The one-argument methods
 * take their tag from a class found at a fixed depth in the current thread's stack, while the
 * two-argument methods use the tag as given. makeLogTag builds prefixed tags of at most 23
 * characters. getLogMessageInfo and getFileMessageInfo format caller-location strings from the
 * same fixed stack depth.
 */
package com.brivivo.app.commonlib.util;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;

/**
 * 日志工具封装类
 * Log util.
 */

public class L {
    /**
     * Static hook read by the PatchProxy guards. While it is null, every guarded method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * members.
     */
    private L() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    public static final String VERBOSE = "v";
    public static final String DEBUG = "d";
    public static final String INFO = "i";
    public static final String WARN = "w";
    public static final String ERROR = "e";
    public static final String ASSERT = "a";

    /**
     * Public and mutable, and read at call time by every logging method below. Setting it false
     * silences all of them and also skips the stack walk in getTag.
     */
    public static boolean isDebug = true;// 是否需要打印日志

    private static String filePath = null; // 日志文件路径

    private static final String LOG_PREFIX = "BTJF_";
    /**
     * 5, the length of LOG_PREFIX, which is subtracted from MAX_LOG_TAG_LENGTH to get the room
     * left for the name.
     */
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();

    /**
     * Upper bound on the tags makeLogTag produces.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;
    private static final String ERROR_MSG = "println needs a message,message is null";

    public static String makeLogTag(Class<?> c) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 4315, new Class[]{Class.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }

        // Uses the simple class name, so a nested class gives only its own name and an anonymous
        // class gives an empty string, which leaves just the prefix.
        return makeLogTag(c.getSimpleName());
    }

    public static String makeLogTag(String str) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 4316, new Class[]{String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }

        // Names longer than 18 characters (23 minus the 5-character prefix) are cut to their first
        // 17. For example, a 20-character name gives a 22-character tag, while a name of exactly
        // 18 is kept whole and gives 23. A null str throws here.
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }

        return LOG_PREFIX + str;
    }

    public static void init(String filePath) {
        L.filePath = filePath;
    }

    public static String getTag() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4317, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }

        // Index 4 is a fixed depth counted from the top of the current stack, which includes the
        // getStackTrace frames, getTag, and the L method that called it. The class found there
        // becomes the tag, so adding or removing a wrapper layer between the caller and getTag
        // changes which class is reported.
        return Thread.currentThread().getStackTrace()[4].getClassName();
    }


    // 下面是默认tag的函数
    public static void i(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 4318, new Class[]{String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // A null or empty message is replaced by ERROR_MSG, so the call still leaves a line in the
        // log. Every logging method below follows the same rule.
        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.i(getTag(), ERROR_MSG);
            } else {
                android.util.Log.i(getTag(), msg);
            }
        }

    }

    public static void d(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 4319, new Class[]{String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.d(getTag(), ERROR_MSG);
            } else {
                android.util.Log.d(getTag(), msg);
            }
        }

    }

    public static void e(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 4320, new Class[]{String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.e(getTag(), ERROR_MSG);
            } else {
                android.util.Log.e(getTag(), msg);
            }

        }
    }

    public static void v(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 4321, new Class[]{String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.v(getTag(), ERROR_MSG);
            } else {
                android.util.Log.v(getTag(), msg);
            }

        }
    }

    public static void w(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 4322, new Class[]{String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.w(getTag(), ERROR_MSG);
            } else {
                android.util.Log.w(getTag(), msg);
            }

        }
    }

    /**
     * log日志中加入线程信息
     */
    public static String getLogMessageInfo() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4323, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }

        StackTraceElement[] traces;
        StackTraceElement trace;
        // Uses the same depth 4 as getTag. The result is the thread name, then "[class.method",
        // two spaces, "(File.java:line) ]:".
        traces = Thread.currentThread().getStackTrace();
        trace = traces[4];
        final String logStr = Thread.currentThread().getName() + "["
                + trace.getClassName() + "." + trace.getMethodName() + "  ("
                + trace.getFileName() + ":" + trace.getLineNumber() + ")"
                + " ]:";

        return logStr;
    }

    public static String getFileMessageInfo(String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 4324, new Class[]{String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }

        // A new SimpleDateFormat is made on each call. Its MM-dd HH:mm:ss pattern has no year and
        // uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
        java.util.Date currentTime = new java.util.Date(System.currentTimeMillis());
        StackTraceElement[] traces;
        StackTraceElement trace;
        traces = Thread.currentThread().getStackTrace();
        trace = traces[4];
        // Output is the timestamp, a colon, the thread name, a space, msg, then the bracketed
        // caller location from depth 4 as in getLogMessageInfo. msg is concatenated as is, so a
        // null shows up as the text null.
        final String logStr = formatter.format(currentTime) + ":"
                + Thread.currentThread().getName() + " " + msg + "["
                + trace.getClassName() + "." + trace.getMethodName() + "  ("
                + trace.getFileName() + ":" + trace.getLineNumber() + ")"
                + " ]:";

        return logStr;
    }

    /**
     * The two-argument forms use tag unchanged and skip the stack walk. Pair them with makeLogTag
     * to get the prefix and the length limit.
     */
    public static void i(String tag, String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 4325, new Class[]{String.class, String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.i(tag, ERROR_MSG);
            } else {
                android.util.Log.i(tag, msg);
            }
        }

    }

    public static void d(String tag, String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 4326, new Class[]{String.class, String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.d(tag, ERROR_MSG);
            } else {
                android.util.Log.d(tag, msg);
            }
        }

    }

    public static void e(String tag, String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 4327, new Class[]{String.class, String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.e(tag, ERROR_MSG);
            } else {
                android.util.Log.e(tag, msg);
            }

        }
    }

    public static void v(String tag, String msg) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 4328, new Class[]{String.class, String.class}, void.class);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        if (isDebug) {
            if (TextUtils.isEmpty(msg)) {
                android.util.Log.v(tag, ERROR_MSG);
            } else {
                android.util.Log.v(tag, msg);
            }
        }

    }


}
