/*
 * Stand-in for the ActivityRouter runtime's Routers (no registry serves it), written from this
 * project's callers. It routes a URL by its path alone, whatever the scheme and host
 * ("btcust://www.brivivo.com/car/detail?id=3", "app://x/index/main", "index/main"), through the
 * table that the project's RouterMapping.map() fills; that class is reached by name the first time
 * a route is opened, as a library reaches its generated table. Query parameters become extras typed
 * by the route's ExtraTypes, the raw URL goes under KEY_RAW_URL and task_mode picks the intent
 * flags (TaskMode). Before the table is asked, the app's route blocks (BootBlock, EventBlock) and
 * PathConfigHelper.checkPath, also reached by name, may take the route over. A route with a
 * MethodInvoker runs it instead of starting an Activity. A route that arrives before the app is up
 * is kept (saveUnHandlePath) and opened once the main screen asks for it (dealWithUnHandlePath).
 */
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Routers {
    /**
     * 路由原始 url 的 extra 名
     */
    public static final String KEY_RAW_URL = "router_raw_url";
    /**
     * 路由参数 task_mode, 取值见 TaskMode
     */
    public static final String KEY_TASK_MODE = "task_mode";

    private static final String TAG = "Routers";
    private static final Map<String, Mapping> sMappings = new HashMap<>();
    private static boolean sMapped;
    /**
     * 应用启动前到达的路径, 主页启动后再打开
     */
    private static String sUnHandlePath;

    public static void map(String path, Class<?> activity, MethodInvoker method, ExtraTypes extraTypes) {
        sMappings.put(path, new Mapping(activity, method, extraTypes));
    }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url), null, -1);
    }

    public static boolean open(Context context, String url, Bundle bundle) {
        return open(context, Uri.parse(url), bundle, -1);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, Uri.parse(url), null, requestCode);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode, Bundle bundle) {
        return open(activity, Uri.parse(url), bundle, requestCode);
    }

    public static boolean openForResult(Activity activity, Uri uri, int requestCode, Bundle bundle) {
        return open(activity, uri, bundle, requestCode);
    }

    public static void saveUnHandlePath(String path) {
        sUnHandlePath = path;
    }

    /**
     * 打开启动前暂存的路径(只打开一次)
     */
    public static void dealWithUnHandlePath(Context context) {
        String path = sUnHandlePath;
        sUnHandlePath = null;
        if (path != null) {
            open(context, path);
        }
    }

    private static boolean open(Context context, Uri uri, Bundle bundle, int requestCode) {
        if (!sMapped) {
            sMapped = true;
            try {
                Class.forName("com.github.mzule.activityrouter.router.RouterMapping").getMethod("map").invoke(null);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "no route table: " + e);
            }
        }
        if (intercepted(context, uri)) {
            return true;
        }
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        Mapping mapping = sMappings.get(path);
        if (mapping == null) {
            Log.w(TAG, "no route for " + uri);
            return false;
        }
        Bundle extras = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            mapping.extraTypes.put(extras, key, uri.getQueryParameter(key));
        }
        extras.putString(KEY_RAW_URL, uri.toString());
        if (bundle != null) {
            extras.putAll(bundle);
        }
        if (mapping.method != null) {
            mapping.method.invoke(context, extras);
            return true;
        }
        Intent intent = new Intent(context, mapping.activity);
        intent.putExtras(extras);
        String mode = uri.getQueryParameter(KEY_TASK_MODE);
        int taskMode = mode == null ? TaskMode.STANDARD : Integer.parseInt(mode);
        switch (taskMode) {
            case TaskMode.SINGLE_TASK:
                // 保留已有的同一页面, 关闭其上的页面, 已有页面收到 onNewIntent
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case TaskMode.CLEAR_TOP:
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case TaskMode.FORWARD_RESULT:
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                break;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        // 打开后关闭自身
        if (taskMode == TaskMode.CLOSE_AND_OPEN && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return true;
    }

    /**
     * 打开前拦截: BlockFactory 的 TYPE_BOOT(应用未启动时先进启动页并暂存路径)和 TYPE_HANDLE_EVENT
     * (/handleEvent 事件), 再由 PathConfigHelper.checkPath 按路径配置处理. 返回 true 表示已处理.
     */
    private static boolean intercepted(Context context, Uri uri) {
        try {
            Method getBlock = Class.forName("com.brivivo.app.cheok.routeblock.BlockFactory").getMethod("getBlock", int.class);
            for (int type = 1; type <= 2; type++) {
                Object block = getBlock.invoke(null, type);
                if ((Boolean) block.getClass().getMethod("block", Context.class, Uri.class).invoke(block, context, uri)) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "route blocks not run for " + uri + ": " + e);
        }
        try {
            Object helper = Class.forName("com.brivivo.app.cheok.common.util.PathConfigHelper").getMethod("getInstance").invoke(null);
            return (Boolean) helper.getClass().getMethod("checkPath", Context.class, Uri.class).invoke(helper, context, uri);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "path config not checked for " + uri + ": " + e);
            return false;
        }
    }

    private static class Mapping {
        final Class<?> activity;
        final MethodInvoker method;
        final ExtraTypes extraTypes;

        Mapping(Class<?> activity, MethodInvoker method, ExtraTypes extraTypes) {
            this.activity = activity;
            this.method = method;
            this.extraTypes = extraTypes;
        }
    }
}
