/*
 * Keeps a set of ad slots in sync with a server and turns the stored ads into image views.
 * requestIsUpdateAd sends each slot's last update time, read from private preferences, in a
 * pollAdUpdate request. For each location code the server returns, requestAdUpdateData runs one
 * operateAdUpdate request at a time. Each one replaces that slot's stored ads through
 * StaticDataHelper, saves the new time and posts an EventBus event. The display methods read the
 * stored ads back, keep those whose start/end window holds the current time, load their images
 * with Glide and open their visit URLs through Routers.
 */
package com.brivivo.app.cheok.service.syncEvent.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.GetImageCacheAsyncTask;
import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.model.ad.ADInfoVo;
import com.brivivo.app.cheok.model.ad.ADPlaceholderVo;
import com.brivivo.app.cheok.model.ad.AdRequestModel;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.cheok.service.syncEvent.ad.image.IADImage;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mzule.activityrouter.router.Routers;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告模块工具类
 */
public class ADHelper {
    public static final String TAG = "ADHelper";
    /**
     * Key under which the location code is attached to each TYPE_AD_INFO event, so subscribers can
     * tell which slot changed.
     */
    public static final String LOCATION_CODE = "locationCode";

    /**
     * The single lazily created instance returned by getInstance; all state below is shared by
     * every caller.
     */
    private static ADHelper sADHelper;
    private PreferenceUtil mPreferenceUtil;
    private List<AdRequestModel> mAdRequestModels;
    /**
     * Maps each of the four known location codes to the preference key that stores that slot's
     * last update time; filled once in the constructor and never changed.
     */
    private HashMap<String, String> locationCodeMaps;
    /**
     * Location codes from the latest successful poll; the follow-up fetch chain walks this list.
     */
    private List<String> mUpdateLocationCodes;

    private ADHelper() {
        // Opened before initCodeMap so the preference store is ready whenever the request models
        // read the saved times.
        mPreferenceUtil = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance());

        initCodeMap();
    }

    private void initCodeMap(){
        locationCodeMaps = new HashMap<>();
        locationCodeMaps.put("home_topbanner", "PREF_TIME_HOME_TOPBANNER");
        locationCodeMaps.put("list_flowbanner", "PREF_TIME_LIST_FLOWBANNER");
        locationCodeMaps.put("service_topbanner", "PREF_TIME_SERVICE_TOPBANNER");
        locationCodeMaps.put("app_startpage", "PREF_TIME_APP_STARTPAGE");
    }

    /**
     * Rebuilds the poll payload with one entry per known code. A slot with no saved time gets the
     * fallback value 31536000000L, the same value clearPref writes.
     */
    private void initRequestModels(){
        mAdRequestModels = new ArrayList<>();
        for(Map.Entry<String, String> map : locationCodeMaps.entrySet()){
            AdRequestModel model = new AdRequestModel();
            model.setLocationCode(map.getKey());
            model.setLastUpdateTime(mPreferenceUtil.getLongPreference(map.getValue(), 31536000000L));
            mAdRequestModels.add(model);
        }
    }

    public static ADHelper getInstance() {
        // Lazy creation on the first call; later calls return the same object and its shared
        // fields.
        if (sADHelper == null)
            sADHelper = new ADHelper();
        return sADHelper;
    }

    /**
     * 轮询查询广播位内容是否更新
     * @return 是否有需要更新的广播位数据，true时请不要直接跳转界面，有可能正在请求广告信息
     */
    public boolean requestIsUpdateAd(String param_locationCode) {
        // The flag is a one-element array so the anonymous subscriber can write to it. The method
        // returns whatever onNext has stored by the time subscribe returns.
        final boolean[] flag = {false};

        RequestObject object = new RequestObject();
        object.setAction("pollAdUpdate");
        // A null code polls every known slot. Otherwise only the named slot is polled. Either way
        // mAdRequestModels is replaced, not appended to.
        if(param_locationCode == null)
            initRequestModels();
        else
            setCodeRequestModel(param_locationCode);

        if(mAdRequestModels != null && !mAdRequestModels.isEmpty()){
            object.addParam("events", GsonUtil.Object2Json2(mAdRequestModels));
        }
        // Province and city IDs are sent only when one has been stored; -1 is the "not set"
        // default, so no location parameters are sent until a value exists.
        if(mPreferenceUtil.getIntegerPreference("PREF_PROVINCE_ID", -1) != -1) {
            object.addParam("provinceID", mPreferenceUtil.getIntegerPreference("PREF_PROVINCE_ID", -1) + "");
        }
        if(mPreferenceUtil.getIntegerPreference("PREF_CITY_ID", -1) != -1) {
            object.addParam("cityID", mPreferenceUtil.getIntegerPreference("PREF_CITY_ID", -1) + "");
        }

        RequestManager.getInstance().makeRequest(object)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (httpObject.isSuccess()) {
                            // A successful poll returns the list of location codes whose content
                            // changed. An empty or null list means nothing to fetch, so the flag
                            // stays false.
                            mUpdateLocationCodes = (List<String>) httpObject.getObject();
                            if(mUpdateLocationCodes != null && mUpdateLocationCodes.size() > 0){
                                // Starts the fetch chain at index 0; the recursion in
                                // requestAdUpdateData walks the remaining codes.
                                requestAdUpdateData(mUpdateLocationCodes, 0);
                                flag[0] = true;
                            }
                        }
                    }

                    // A failed poll is dropped silently, so the flag stays false and no fetch
                    // starts.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
        return flag[0];
    }

    /**
     * Single-slot version of initRequestModels. The saved time is looked up through
     * locationCodeMaps with the same fallback value.
     */
    private void setCodeRequestModel(String location_code){
        mAdRequestModels = new ArrayList<>();
        AdRequestModel model = new AdRequestModel();
        model.setLocationCode(location_code);
        model.setLastUpdateTime(mPreferenceUtil.getLongPreference(locationCodeMaps.get(location_code), 31536000000L));
        mAdRequestModels.add(model);
    }

    /**
     * Fetches one slot, then moves to the next index only after a response arrives, so at most one
     * operateAdUpdate request from a chain is in flight. With codes [a, b] it requests a, and a's
     * onNext requests b. An out-of-range index or a null list ends the chain.
     */
    private void requestAdUpdateData(final List<String> locationCodes, final int position){
        if(locationCodes == null || position < 0 || position >= locationCodes.size())
            return;
        RequestObject object = new RequestObject();
        object.setAction("operateAdUpdate");

        if(mPreferenceUtil.getIntegerPreference("PREF_PROVINCE_ID", -1) != -1) {
            object.addParam("provinceID", mPreferenceUtil.getIntegerPreference("PREF_PROVINCE_ID", -1) + "");
        }
        if(mPreferenceUtil.getIntegerPreference("PREF_CITY_ID", -1) != -1) {
            object.addParam("cityID", mPreferenceUtil.getIntegerPreference("PREF_CITY_ID", -1) + "");
        }

        // Unlike the poll, this request names a single slot and sends no last update time.
        object.addParam("locationCode", locationCodes.get(position));

        RequestManager.getInstance().makeRequest(object)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        // The next request is started before this response is processed, and even
                        // when isSuccess is false. Only onError, which does nothing, ends the
                        // chain early.
                        if (position + 1 < locationCodes.size()) {
                            requestAdUpdateData(locationCodes, position + 1);
                        }

                        if (httpObject.isSuccess()) {
                            List<ADInfoVo> list = (List<ADInfoVo>) (httpObject.getObject());
                            // The server's lastUpdateTime is stored only when the map exists and
                            // the value parses as a long. That stored value is what the next poll
                            // sends for this slot.
                            if(httpObject.getMap()!=null&&  RegexUtils.isLong(httpObject.getMap().get("lastUpdateTime"))){
                                long lastUpdateTime = Long.parseLong(httpObject.getMap().get("lastUpdateTime"));
                                mPreferenceUtil.setLongPreference(locationCodeMaps.get(locationCodes.get(position)), lastUpdateTime);
                            }

                            // Runs even when the returned list is null or empty. The slot's old
                            // ads are then deleted and none are saved, so the slot ends up empty.
                            refreshAdInfo(locationCodes.get(position), list);

                            // Tells subscribers that this slot's stored ads were replaced;
                            // LOCATION_CODE carries which one.
                            SyncEventExData exData = new SyncEventExData();
                            exData.setEventType(EventBusConstant.TYPE_AD_INFO);
                            exData.addExtraData(LOCATION_CODE, locationCodes.get(position));
                            EventBus.getDefault().post(exData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Delete then save under this instance's lock, so two refreshes through this instance cannot
     * interleave and mix one slot's old and new rows.
     */
    private synchronized void refreshAdInfo(String locationCode, List<ADInfoVo> list){
        StaticDataHelper.getInstance().deleteADInfoData(locationCode);
        if(list != null && !list.isEmpty())
            StaticDataHelper.getInstance().saveADInfoData(list);
    }

    /**
     * 根据广告位生成要展示的图片列表，无广告时使用占位图
     */
    public List<ImageView> getShowImageList(final String locationCode, final IADImage ad_image, int resId, final OnAdClickListener onAdClickListener){
        // placeHolder is non-null only when defaultAd is non-null, because getADPlaceHolderByCode
        // returns null for a null argument. The listeners that read defaultAd.getVisitUrl() exist
        // only in the non-null branches.
        final ADPlaceholderVo defaultAd = StaticDataHelper.getInstance().getADPlaceholderVo(locationCode);
        Drawable placeHolder = getInstance().getADPlaceHolderByCode(defaultAd);

        List<ADInfoVo> list = getInstance().getShowAdList(locationCode);
        List<ImageView> imageList = new ArrayList<>();
        if(list != null && list.size() > 0){
            for (final ADInfoVo vo : list) {
                // Each ad gets a fresh ImageView that copies the template's layout params and
                // scale type; the template itself is never put into the list.
                final ImageView imageView = new ImageView(ad_image.getContext());
                imageView.setLayoutParams(ad_image.getLayoutParams());
                imageView.setScaleType(ad_image.getScaleType());

                // Without a cached placeholder, the resource id serves as both loading and error
                // image. Clicks are wired only after a successful load, so a failed ad image stays
                // unclickable.
                if (placeHolder == null) {
                    Glide.with(ad_image.getContext())
                            .load(UrlUtils.getFileNetUrl(vo.getPhotoUrl()))
                            .placeholder(resId)
                            .error(resId)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on and show the error image
                                    // in the view.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // The click listener is attached here rather than up front, so
                                    // the view only navigates once the ad image has actually been
                                    // shown.
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            onClickToRouter(ad_image.getContext(), vo.getVisitUrl());
                                            if (onAdClickListener != null) {
                                                onAdClickListener.onAdClickListener(vo.getVisitUrl());
                                            }
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(imageView);

                } else {
                    // With a cached placeholder, a failed load shows the placeholder and sends
                    // clicks to the placeholder's own visit URL. A successful load uses the ad's
                    // URL and also calls the listener.
                    Glide.with(ad_image.getContext()).load(UrlUtils.getFileNetUrl(vo.getPhotoUrl())).placeholder(placeHolder).
                            error(placeHolder).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onClickToRouter(ad_image.getContext(), defaultAd.getVisitUrl());
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onClickToRouter(ad_image.getContext(), vo.getVisitUrl());
                                    if (onAdClickListener != null) {
                                        onAdClickListener.onAdClickListener(vo.getVisitUrl());
                                    }
                                }
                            });
                            return false;
                        }
                    }).into(imageView);
                }
                imageList.add(imageView);
            }
        }else{
            ImageView imageView = new ImageView(ad_image.getContext());
            imageView.setLayoutParams(ad_image.getLayoutParams());
            imageView.setScaleType(ad_image.getScaleType());
            if(placeHolder == null){
                imageView.setImageResource(resId);
            }else{
                imageView.setImageDrawable(placeHolder);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickToRouter(ad_image.getContext(), defaultAd.getVisitUrl());
                    }
                });
            }
            imageList.add(imageView);
        }

        return imageList;
    }

    /**
     * Single-image variant for a caller-supplied view. onLoadResult reports success or failure
     * before any click is possible, and the click listener is attached only on success.
     */
    public void getShowImageList(final Context context, final ImageView imageView, final String photoUrl, final String visitUrl,
                                                       final OnAdClickListener onAdClickListener){
        Glide.with(context).load(UrlUtils.getFileNetUrl(photoUrl))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (onAdClickListener != null) {
                            onAdClickListener.onLoadResult(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (onAdClickListener != null) {
                            onAdClickListener.onLoadResult(true);
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                onClickToRouter(context, visitUrl);
                                if (onAdClickListener != null) {
                                    onAdClickListener.onAdClickListener(visitUrl);
                                }
                            }
                        });
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * onAdClickListener gets the visit URL after routing has been attempted; onLoadResult is
     * called only by the single-image getShowImageList.
     */
    public interface OnAdClickListener {
        void onAdClickListener(String visitUrl);

        void onLoadResult(boolean succ);
    }

    /**
     * Empty or null URLs are ignored, so ads without a link are inert when tapped.
     */
    private void onClickToRouter(Context context, String url){
        if(!TextUtils.isEmpty(url)) {
            Routers.open(context, url);
        }
    }

    /**
     * Returns a drawable only when the placeholder's image is already cached on disk and decodes.
     * Otherwise it starts GetImageCacheAsyncTask with the photo URL and location code and returns
     * null for this call, so callers fall back to their resource id.
     */
    public Drawable getADPlaceHolderByCode(ADPlaceholderVo placeHolderVo ){
        // No photo URL means no placeholder at all, and no cache task is started.
        if(placeHolderVo == null || TextUtils.isEmpty(placeHolderVo.getPhotoUrl())) {
            return null;
        }

        if(TextUtils.isEmpty(placeHolderVo.getDrawablePath())){
            new GetImageCacheAsyncTask(AppManager.getAppManager().currentActivity()).execute(placeHolderVo.getPhotoUrl(), placeHolderVo.getLocationCode());
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(placeHolderVo.getDrawablePath());

        Drawable drawable;
        if(bitmap != null){
            drawable = new BitmapDrawable(bitmap);
        }else{
            // A stored path that no longer decodes is handled like a missing one: the download
            // task is started again and null is returned.
            new GetImageCacheAsyncTask(AppManager.getAppManager().currentActivity()).execute(placeHolderVo.getPhotoUrl(), placeHolderVo.getLocationCode());
            return null;
        }

        return drawable;
    }

    /**
     * Returns the ads whose window contains now, or null when the slot has no stored ads. It also
     * schedules a TYPE_AD_INFO event at the nearest future start or end time, so the display can
     * refresh when the set changes. Example with now = 1000: an ad with start 1500 and end 3000
     * gives 500, and an ad with start 0 and end 2000 is shown and gives 1000. The event fires
     * after 500.
     */
    public List<ADInfoVo> getShowAdList(final String locationCode){
        List<ADInfoVo> array = StaticDataHelper.getInstance().getADInfoVoList(locationCode);

        if (array != null && !array.isEmpty()) {

            List<ADInfoVo> showAdInfos = new ArrayList<>();
            long interval = Long.MAX_VALUE;
            long currentTime = System.currentTimeMillis();
            long tempInterval;
            for (int i = 0; i < array.size(); i++) {
                // An end time of 0 means no end. It is rewritten to Long.MAX_VALUE on the objects
                // returned by StaticDataHelper before comparing.
                if (array.get(i).getEndTime() == 0) {
                    array.get(i).setEndTime(Long.MAX_VALUE);
                }

                if (currentTime < array.get(i).getStartTime()) {
                    tempInterval = array.get(i).getStartTime() - currentTime;
                } else if(currentTime < array.get(i).getEndTime()){
                    tempInterval = array.get(i).getEndTime() - currentTime;
                    showAdInfos.add(array.get(i));
                }else {
                    tempInterval = Long.MAX_VALUE;
                }

                if(tempInterval < interval)
                    interval = tempInterval;
            }

            // Long.MAX_VALUE 表示没有需要刷新的时间点
            if (interval < Long.MAX_VALUE) {
                // new Handler() binds to the calling thread's Looper, so this method has to run on
                // a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //发送刷新广告消息
                        SyncEventExData syncEventExData = new SyncEventExData();
                        syncEventExData.setEventType(EventBusConstant.TYPE_AD_INFO);
                        syncEventExData.addExtraData(LOCATION_CODE, locationCode);
                        EventBus.getDefault().post(syncEventExData);
                    }
                }, interval);
            }
            // This can be empty while the method still returns non-null, for example when every
            // stored ad is expired or not yet started. Callers test both null and size.
            return showAdInfos;
        }

        return null;
    }


    /**
     * Picks the first app_startpage ad that is active now; start is inclusive and end exclusive.
     * Returns null when none qualifies.
     */
    public ADInfoVo getShowAd() {
        ADInfoVo returnData = null;
        List<ADInfoVo> array = StaticDataHelper.getInstance().getADInfoVoList("app_startpage");
        if (array != null && !array.isEmpty()) {

            List<ADInfoVo> showAdInfos = new ArrayList<>();
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < array.size(); i++) {
                // Same no-end rewrite as in getShowAdList, so a 0 end time never excludes an ad.
                if (array.get(i).getEndTime() == 0) {
                    array.get(i).setEndTime(Long.MAX_VALUE);
                }

                if (currentTime >= array.get(i).getStartTime()
                        && currentTime < array.get(i).getEndTime()) {
                    showAdInfos.add(array.get(i));
                }
            }
            if (showAdInfos.size()>0){
                returnData= showAdInfos.get(0);
            }

        }

        return  returnData;
    }

    /**
     * Preloads the first stored app_startpage image, whatever its time window, so a later display
     * can use the cached copy.
     */
    public void saveLaunchADIndex(){
        List<ADInfoVo> list = StaticDataHelper.getInstance().getADInfoVoList("app_startpage");
        if(list != null && list.size() > 0) {
            ADInfoVo adInfoVo = list.get(0);
            ImageUtil.preLoadImage(MyApplication.getInstance(),
                    Uri.parse(UrlUtils.getFileNetUrl(adInfoVo.getPhotoUrl())).toString(), -1, -1, true);
        }
    }

    /**
     * Sends an analytics event under eventId, with the numeric ad id converted to a string under
     * the key ad_id.
     */
    public void saveUmengADStatic(Context context, String eventId, int event_id){
        Map<String, String> m= new HashMap<>();
        m.put("ad_id", event_id + "");
        MobclickAgent.onEvent(context, eventId,m);
    }

    /**
     * Writes the same fallback value initRequestModels uses for missing entries into all four slot
     * keys. The next poll then sends that value for every slot.
     */
    public void clearPref(){
        mPreferenceUtil.setLongPreference("PREF_TIME_HOME_TOPBANNER", 31536000000L);
        mPreferenceUtil.setLongPreference("PREF_TIME_LIST_FLOWBANNER", 31536000000L);
        mPreferenceUtil.setLongPreference("PREF_TIME_SERVICE_TOPBANNER", 31536000000L);
        mPreferenceUtil.setLongPreference("PREF_TIME_APP_STARTPAGE", 31536000000L);
    }

    /**
     * Resets the saved times, deletes every stored ad, then posts TYPE_AD_PLACEHOLDER with no
     * location code so subscribers can redraw from empty data.
     */
    public void clearAndDelete(){
        getInstance().clearPref();

        StaticDataHelper.getInstance().deleteADInfoData();

        SyncEventExData syncEventExData = new SyncEventExData();
        syncEventExData.setEventType(EventBusConstant.TYPE_AD_PLACEHOLDER);
        EventBus.getDefault().post(syncEventExData);
    }

}
