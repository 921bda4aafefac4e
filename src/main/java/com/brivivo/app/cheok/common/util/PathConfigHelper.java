/*
 * Decides how an app route URI is handled, using per-path settings stored in a local xUtils
 * database. It also finishes activities before opening a route, according to the route's task_mode
 * query parameter. checkPath looks the path up through findPathConfig, which caches rows in
 * memory. It then diverts to an error page, the login route or the shared web page, or returns
 * false so the caller routes normally. doTaskModeJump uses a path-to-Activity registry, filled
 * through putCommonPath, to find the page that modes 2 and 3 close back to.
 */
package com.brivivo.app.cheok.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivo.app.cheok.RouteErrorActivity;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.model.TModuleConfig;
import com.brivivo.app.cheok.model.TPathConfig;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.version.VersionUtil;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 路径资源管理
 */

public class PathConfigHelper {

    private static PathConfigHelper sPathConfigHelper;
    private DbManager dbUtils;
    /**
     * WeakHashMap drops an entry once its key string has no other strong reference, so lookups can
     * fall back to the database at any time.
     */
    private WeakHashMap<String, TPathConfig> mPathCache;
    /**
     * Registry of shared activities keyed by route path, or by the decoded url of a web-dialog
     * route, and read by doTaskModeJump.
     */
    private WeakHashMap<String, Activity> mCommonPathMap;

    /**
     * 公共Activity路径缓存
     * @param path
     * @param activity
     */
    public void putCommonPath(String path,Activity activity){
        mCommonPathMap.put(path,activity);
    }

    /**
     * 公共Activity路径缓存移除
     * @param path
     */
    public void removeCommonPath(String path){
        mCommonPathMap.remove(path);
    }

    /**
     * 获取公共Activity
     * @param path
     * @return
     */
    public Activity getCommonActivity(String path){
        return mCommonPathMap.get(path);
    }

    private PathConfigHelper() {
        dbUtils = DBHelper.getInstance().getDbStaticUtil();
        mPathCache = new WeakHashMap<>();
        mCommonPathMap = new WeakHashMap<>();
    }

    public static PathConfigHelper getInstance() {
        if (sPathConfigHelper == null) {
            sPathConfigHelper = new PathConfigHelper();
        }
        // Runs on every call, so a DbManager that was missing at construction is fetched again
        // later.
        sPathConfigHelper.checkInit();
        return sPathConfigHelper;
    }

    /**
     * 查找路径的配置信息
     *
     * @param path 路径
     * @return 路径相关的配置
     */
    public TPathConfig findPathConfig(String path) {
        // Only found rows are cached, so a path with no row queries the database on every call. A
        // database error or a null DbManager is printed, and whatever the cache held, possibly
        // null, is returned.
        TPathConfig config = mPathCache.get(path);
        try {
            if (config == null) {
                config = dbUtils.selector(TPathConfig.class).where("path", "=", path).findFirst();
                if (config != null) {
                    mPathCache.put(path, config);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return config;
    }

    private void checkInit() {
        if (dbUtils == null) {
            dbUtils = DBHelper.getInstance().getDbStaticUtil();
        }
    }

    /**
     * 判断app版本是否满足需要
     *
     * @param pathConfig 路径的配置
     * @return true满足，否则不满足
     */
    private boolean isMinSupportVersion(Context context, TPathConfig pathConfig) {
        if (pathConfig == null) {
            throw new NullPointerException("pathConfig can not be null.");
        }
        int minVersion = pathConfig.getMinSupportVersion();
        return VersionUtil.getVersionCode(context) >= minVersion;
    }

    /**
     * 检测路径是否匹配
     *
     * @param context   上下文
     * @param pathIntet 路径配置
     * @return true匹配，否则不匹配
     */
    public boolean checkPath(Context context, Uri pathIntet) {
        // The literal ends with the path /common/web-dialog, so that path matches. doTaskModeJump
        // never opens this URI, because its path is not a suffix of the web route, so only the
        // task_mode closing happens. Returning false leaves the opening to the caller's normal
        // routing.
        if ("btcust://www.app.example/common/web-dialog".endsWith(pathIntet.getPath())) {
            PathConfigHelper.getInstance().doTaskModeJump(context, pathIntet, pathIntet.toString());
            return false;
        }
        TPathConfig pathConfig = PathConfigHelper.getInstance().findPathConfig(pathIntet.getPath());
        // Without a stored config nothing is intercepted. Otherwise the checks run in order
        // (deleted, login, minimum version, web page), and the first that applies starts its
        // screen and returns true.
        if (pathConfig != null) {
            //被删除
            if (pathConfig.getIsDelete() == 1) {
                Intent intent = new Intent(context, RouteErrorActivity.class);
                intent.putExtra("pcType", 1);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
            // A path without visitor permission needs a logged-in user; otherwise the login route
            // opens in place of the target.
            if (!pathConfig.hasVisitorPermis() && !UserInfoManager.getInstance().isLogin()) {
                Routers.open(context, "btcust://www.app.example/login");
                return true;
            }
            //最低支持版本
            if (!PathConfigHelper.getInstance().isMinSupportVersion(context, pathConfig)) {
                Intent intent = new Intent(context, RouteErrorActivity.class);
                intent.putExtra("pcType", 0);
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
            // 需要打开web页面
            if (pathConfig.isWebPage()) {
                goCommWebPage(context, pathIntet);
                return true;
            }
        }
        return false;
    }

    /**
     * 前往默认web页面
     *
     * @param context    活动
     * @param pathIntent 路径信息
     */
    public void goCommWebPage(Context context, Uri pathIntent) {
        // Drops "scheme://host/", whatever the host of the route is.
        String afterPath = pathIntent.toString().substring((pathIntent.getScheme() + "://" + pathIntent.getHost() + "/").length(), pathIntent.toString().length());
        doTaskModeJump(context, pathIntent,
                RouterPathBuilder.newInstance()
                        .setPath("btcust://www.app.example/common/web")
                        .addEncodeParams("url", WebConstants.WEB_PREFIX + "/" + afterPath)
                        .build());

    }

    /**
     * task_mode 1打开前关闭自身  2打开前关闭同路径  3.路径存在则关闭同路径页面
     */
    public void doTaskModeJump(Context context, Uri pathIntent, String url) {
        // task_mode is read from the original route URI, while path is that of the url that may be
        // opened. The url is opened only when its path is a suffix of the shared web route.
        Map<String, String> schemaFilters = UrlUtils.getUrlPramNameAndValue(pathIntent.toString());
        String path = Uri.parse(url).getPath();
        if (schemaFilters == null || !schemaFilters.containsKey("task_mode")) {
            if ("btcust://www.app.example/common/web".endsWith(path)) {
                Routers.open(context, url);

            }
            return;
        }
        if (schemaFilters.get("task_mode").equals("3") || schemaFilters.get("task_mode").equals("2")) {
            Stack<Activity> activities = AppManager.getAppManager().getActivityStack();
            Activity activity = null;
            if ("btcust://www.app.example/common/web-dialog".endsWith(pathIntent.getPath())) {
                // For a web-dialog route the registry key is its decoded url parameter; otherwise
                // the key is the route path.
                activity = getCommonActivity(Uri.decode(schemaFilters.get("url")));
            }else {
                activity = getCommonActivity(pathIntent.getPath());
            }
            // With no registered activity, or only one activity on the stack, nothing is closed.
            if (activity == null||activities.size() <= 1) {
                if ("btcust://www.app.example/common/web".endsWith(path)) {
                    Routers.open(context, url);
                }
                return;
            }
                    // Walks the stack from the top, finishing each activity above the registered
                    // one. On reaching it, mode 3 finishes it as well and opens the url, while
                    // mode 2 stops there, leaves it on top and opens nothing.
                    for (int i = activities.size() - 1; i >= 0; i--) {
                        Activity stackActivity = activities.get(i);
                        if (stackActivity == activity) {
                            if (schemaFilters.get("task_mode").equals("3")) {
                                if(!stackActivity.isFinishing()) {
                                    stackActivity.finish();
                                }
                                if ("btcust://www.app.example/common/web".endsWith(path)) {
                                    Routers.open(context, url);
                                }
                                break;
                            }else {
                                break;
                            }
                        }else {
                            if(!stackActivity.isFinishing()) {
                                stackActivity.finish();
                            }
                        }
        }
        } else {
            // Any other task_mode value skips closing, unless the value is 1 and the context is an
            // Activity, in which case the caller finishes before the url opens.
            if (schemaFilters.get("task_mode").equals("1") && context instanceof Activity) {
                ((Activity)context).finish();
            }
            if ("btcust://www.app.example/common/web".endsWith(path)) {
                Routers.open(context, url);
            }
        }
    }

    public TModuleConfig getH5Path(String h5Path) {
        TModuleConfig config = null;
        try {
            // The true flag of xUtils' orderBy sorts names in descending order. So of two names
            // that both occur in h5Path, such as shop and shop2, shop2 is tried first and wins.
            ArrayList<TModuleConfig> list = (ArrayList<TModuleConfig>) dbUtils.selector(TModuleConfig.class).orderBy("name", true).findAll();
            for (TModuleConfig info : list
                    ) {
                if (h5Path.contains(info.getName())) {
                    config = info;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

}
