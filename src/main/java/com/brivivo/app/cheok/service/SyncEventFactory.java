/*
 * Tracks the base-data types the app keeps in sync. It reports each type's stored last-update time
 * for the polling request and hands out the handler that refetches a type. getLocalEvents reads
 * one preference per type and falls back to InitTimeFactory's default; getEventStatusJson
 * serializes that list for AikaService.pollRequest. getEventByType creates handlers lazily and
 * keeps one per type in a static cache, so repeated polls reuse the same instance.
 */
package com.brivivo.app.cheok.service;

import android.util.SparseArray;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.service.constant.PollEventType;
import com.brivivo.app.cheok.service.syncEvent.BreakRuleSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.CarBrandSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.CarFactorySyncEvent;
import com.brivivo.app.cheok.service.syncEvent.CarModelSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.CarStyleSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.PathConfigSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.RegionSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.StaticConfigSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.ad.ADPlaceholderSyncEvent;
import com.brivivo.app.cheok.service.syncEvent.ad.AdvertisementSyncEvent;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：数据更新工厂类
 */
public class SyncEventFactory {
    /**
     * Set by the Robust patch library when a patch for this class is loaded; the static methods
     * pass null as the receiver and true as the static flag to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 系基础数据发送数据更新的实例集合
     */
    private static SparseArray<ISyncEvent> sEventCache = new SparseArray<>();

    /**
     * 系基础数据事件状态数据创建方法
     *
     * @param ctype 系别数据事件类型
     * @param prefId 系别数据更新时间对应的偏好设置键
     */
    private static SyncStatus newSyncStatus(int ctype, String prefId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(ctype), prefId}, null, changeQuickRedirect, true, 3399, new Class[]{Integer.TYPE, String.class}, SyncStatus.class);
        if (result.isSupported) {
            return (SyncStatus) result.result;
        }
        SyncStatus status = new SyncStatus();
        // Only the type and last update time are set here; isNeedUpdate stays 0 and is read from
        // the server's reply instead.
        status.setEventType(ctype);
        // 读取本地保存的此系别数据最新的更新时间，如果没有则为初始化时间
        PreferenceUtil prefs = PreferenceUtil.getInstance(0, MyApplication.getInstance());
        // The time is read as a long. A type with no stored value reports InitTimeFactory's
        // default, which is currently the same for every type.
        status.setLastUpdateTime(prefs.getLongPreference(prefId, InitTimeFactory.getTimeByEventType(ctype)));
        return status;
    }

    /**
     * 获取各个系别基础数据的最后更新时间。
     * 轮询服务器时会发送此时间，用于判断数据是否需要更新。
     */
    public static List<SyncStatus> getLocalEvents() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3400, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Builds ten statuses in a fixed order, one per listed type. Preferences are read again on
        // each call, so the list reflects any times saved since the previous call.
        List<SyncStatus> list = new ArrayList<>();
        list.add(newSyncStatus(PollEventType.TYPE_BREAK_RULE, "PREF_STATIC_BREAK_RULE_UPDATE_TIME"));//违章
        list.add(newSyncStatus(PollEventType.TYPE_CAR_BRAND, "PREF_STATIC_CAR_BRAND_UPDATE_TIME"));//车品牌
        list.add(newSyncStatus(PollEventType.TYPE_CAR_FACTORY, "PREF_STATIC_CAR_FACTORY_UPDATE_TIME"));//车商
        list.add(newSyncStatus(PollEventType.TYPE_CAR_MODEL, "PREF_STATIC_CAR_MODEL_UPDATE_TIME"));//车系
        list.add(newSyncStatus(PollEventType.TYPE_CAR_STYLE, "PREF_STATIC_CAR_STYLE_UPDATE_TIME"));//车型
        list.add(newSyncStatus(PollEventType.TYPE_PATH_CONFIG, "PREF_STATIC_CAR_BRAND_UPDATE_TIME"));//车品牌的路径
        list.add(newSyncStatus(PollEventType.TYPE_REGION, "PREF_STATIC_REGION_UPDATE_TIME"));//省
        list.add(newSyncStatus(PollEventType.TYPE_STATIC_CONFIG, "PREF_STATIC_STATIC_CONFIG"));//静态数据配置
        list.add(newSyncStatus(PollEventType.TYPE_ADVERTISEMENT, "PREF_STATIC_AD_UPDATE_TIME"));//广告
        list.add(newSyncStatus(PollEventType.TYPE_AD_PLACEHOLDER, "PREF_PLACEHOLDER_AD_UPDATE_TIME"));//热门功能推广sp
        return list;
    }

    /**
     * 获取基础系别数据状态值
     */
    public static String getEventStatusJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3401, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each call builds a fresh list through getLocalEvents, so every poll sends the times that
        // are stored at that moment.
        return GsonUtil.Object2Json2(getLocalEvents());
    }

    public static ISyncEvent getEventByType(int ctype) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(ctype)}, null, changeQuickRedirect, true, 3402, new Class[]{Integer.TYPE}, ISyncEvent.class);
        if (result.isSupported) {
            return (ISyncEvent) result.result;
        }
        // The cache is checked first, so each handler is built at most once per type and then
        // reused, keeping whatever state it holds across polls.
        ISyncEvent syncEvent = sEventCache.get(ctype);
        if (null == syncEvent) {
            switch (ctype) {
                case PollEventType.TYPE_BREAK_RULE:
                    syncEvent = new BreakRuleSyncEvent();
                    break;
                case PollEventType.TYPE_CAR_BRAND:
                    syncEvent = new CarBrandSyncEvent();
                    break;
                case PollEventType.TYPE_CAR_FACTORY:
                    syncEvent = new CarFactorySyncEvent();
                    break;
                case PollEventType.TYPE_CAR_MODEL:
                    syncEvent = new CarModelSyncEvent();
                    break;
                case PollEventType.TYPE_CAR_STYLE:
                    syncEvent = new CarStyleSyncEvent();
                    break;
                case PollEventType.TYPE_REGION:
                    syncEvent = new RegionSyncEvent();
                    break;
                case PollEventType.TYPE_PATH_CONFIG:
                    syncEvent = new PathConfigSyncEvent();
                    break;
                case PollEventType.TYPE_STATIC_CONFIG:
                    syncEvent = new StaticConfigSyncEvent();
                    break;
                case PollEventType.TYPE_ADVERTISEMENT:
                    syncEvent = new AdvertisementSyncEvent();
                    break;
                case PollEventType.TYPE_AD_PLACEHOLDER:
                    syncEvent = new ADPlaceholderSyncEvent();
                    break;
                // An unrecognised type leaves syncEvent null, so callers such as
                // AikaService.doPolling must check for null.
                default:
                    break;
            }
            // Null results are not cached, so an unknown type goes through the switch again on
            // every lookup.
            if (null != syncEvent) {
                sEventCache.put(ctype, syncEvent);
            }
        }
        return syncEvent;
    }
}
