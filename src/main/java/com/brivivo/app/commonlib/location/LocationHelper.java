/*
 * Wraps the Baidu location SDK in one shared helper. init must run first: it sets up the SDK, the
 * preference store and a client that returns one position per request. startLocation then
 * registers a listener for the given callback and starts the client or asks it for a new position.
 * On each result the listener stops the client, saves the data in a LocationModel and as a
 * "lat,lng" preference, and passes the model to the callback, or passes null when there is no
 * address.
 */
package com.brivivo.app.commonlib.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.util.L;

import java.util.WeakHashMap;

/**
 * 百度定位帮助类
 */
public class LocationHelper {
    public final static String PREF_KEY_LOCATION_CODE = "PREF_KEY_LOCATION_CODE";
    private static LocationHelper sLocationHelper;
    private LocationClient mLocClient;
    /**
     * Maps each callback to the listener that wraps it, so repeated startLocation calls with the
     * same callback reuse one listener object.
     */
    private WeakHashMap<OnLocationFinished, MyLocationListener> mLocationListenerMap;
    private Context mContext;
    private LocationModel mLocationModel;
    private PreferenceUtil mPreferenceUtil;

    private LocationHelper() {
        mLocationListenerMap = new WeakHashMap<OnLocationFinished, MyLocationListener>();
    }

    /**
     * 获取单例对象
     */
    public static LocationHelper getInstance() {
        if (sLocationHelper == null) {
            sLocationHelper = new LocationHelper();
        }
        return sLocationHelper;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The context must be stored before initLocationParams, which builds the LocationClient
        // from it; until init runs, startLocation only prints the exception raised by the null
        // client.
        mContext = context;
        SDKInitializer.initialize(mContext);
        mPreferenceUtil = PreferenceUtil.getInstance(0, mContext);
        initLocationParams();
    }

    /**
     * 初始化定位参数
     */
    private void initLocationParams() {
        // Each call creates a new client, and listeners registered on an earlier client are not
        // carried over.
        mLocClient = new LocationClient(mContext);
        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回定位结果是百度经纬度，默认值gcj02
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间为0，只定位一次
        option.setScanSpan(0);
        // 反地理编码获取经纬度所对应的位置
        option.setIsNeedAddress(true);
        // 获取位置的描述信息
        option.setIsNeedLocationDescribe(true);
        // 不需要百度sdk所计算的设备当前方向值
        option.setNeedDeviceDirect(false);
        // 设置是否当gps有效时按照1s1次频率输出gps结果
        option.setLocationNotify(false);
        // 设置停止定位时是否不杀死定位服务进程
        option.setIgnoreKillProcess(true);
        // 设置是否需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        // 是否需要返回周边poi信息
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        // 设置是否需要海拔高度信息
        option.setIsNeedAltitude(false);
        // The options only take effect once applied here; with scan span 0 every request yields a
        // single position.
        mLocClient.setLocOption(option);
    }

    /**
     * 初始化定位
     */
    private void initLocation(OnLocationFinished onLocationFinished) {
        MyLocationListener listener = mLocationListenerMap.get(onLocationFinished);
        if (listener == null) {
            listener = new MyLocationListener(onLocationFinished);
            mLocationListenerMap.put(onLocationFinished, listener);
        } else {
            // A listener whose callback was cleared after an earlier delivery gets the callback
            // attached again, so it can report the next position.
            if (listener.getOnLocationFinished() == null) {
                listener.setOnLocationFinished(onLocationFinished);
            }
        }
        mLocClient.registerLocationListener(listener);
    }

    /**
     * 开始获取用户位置
     *
     * @param onLocationFinished 查询结束回调
     */
    public void startLocation(OnLocationFinished onLocationFinished) {
        try {
            initLocation(onLocationFinished);
            // A running client only needs a new request; otherwise it is started first and then
            // asked for a position.
            if (mLocClient != null && mLocClient.isStarted()) {
                mLocClient.requestLocation();
            } else {
                mLocClient.start();
                mLocClient.requestLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        try {
            // The listener calls this on every result, so the isStarted check leaves an idle
            // client untouched.
            if (mLocClient != null && mLocClient.isStarted()) {
                mLocClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存定位数据
     */
    public void saveLocationInfo(BDLocation location) {
        // One model is reused and its fields are overwritten on every save, so earlier references
        // see the newest data.
        if (mLocationModel == null) {
            mLocationModel = new LocationModel();
        }
        mLocationModel.setProvince(location.getProvince());
        mLocationModel.setAddress(location.getAddrStr());
        mLocationModel.setCityCode(location.getCityCode());
        mLocationModel.setCityName(location.getCity());
        mLocationModel.setLatitude(location.getLatitude());
        mLocationModel.setLongitude(location.getLongitude());
        mLocationModel.setDistrict(location.getDistrict());
        // The coordinates are then saved as latitude, comma, longitude using Java's
        // double-to-string conversion, so 39.9 and 116.4 become "39.9,116.4"; this needs the
        // preference store set up by init.
        L.i(mLocationModel.toString());
        //保存经纬度到偏好设置中
        mPreferenceUtil.setStringPreference(PREF_KEY_LOCATION_CODE, mLocationModel.getLatitude() + "," + mLocationModel.getLongitude());
    }

    /**
     * 获取定位数据
     */
    public LocationModel getLocationModel() {
        // Stays null until the first result with an address has been saved.
        return mLocationModel;
    }

    /**
     * 获取经纬度坐标信息
     */
    public String getLocationGPS() {
        // Reads the string stored by saveLocationInfo through PreferenceUtil instead of
        // mLocationModel.
        return mPreferenceUtil.getStringPreference(PREF_KEY_LOCATION_CODE);
    }

    /**
     * 定位监听类
     */
    private static class MyLocationListener implements BDLocationListener {
        /**
         * Cleared after a successful delivery, so a later result reaches no callback unless
         * initLocation attaches one again.
         */
        private OnLocationFinished mOnLocationFinished;

        public MyLocationListener(OnLocationFinished onLocationFinished) {
            mOnLocationFinished = onLocationFinished;
        }

        /**
         * The client is stopped first, so the next startLocation call takes the start-then-request
         * path.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 停止百度地图定位
            LocationHelper.getInstance().stopLocation();
            // A missing location or address gives the callback null; the callback is not cleared
            // in this case and stays attached.
            if (location == null || location.getAddress() == null) {
                if (mOnLocationFinished != null) {
                    mOnLocationFinished.OnLocationFinished(null);
                }
            } else {
                // locType==61为GPS定位结果
                if (location.getLocType() == BDLocation.TypeGpsLocation){
                    // locType==161为网络定位结果
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                    // locType==66离线定位成功，离线定位结果也是有效的
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation){
                    // 服务器端定位失败
                } else if (location.getLocType() == BDLocation.TypeServerError){
                    // 网络不通导致定位失败，请检查网络是否通畅
                } else if (location.getLocType() == BDLocation.TypeNetWorkException){
                }
                // Every locType reaches this point, including the server-error and
                // network-exception types, so their data is saved as well.
                LocationHelper.getInstance().saveLocationInfo(location);
                if (mOnLocationFinished != null) {
                    // The callback gets the shared model instance, which later results overwrite.
                    mOnLocationFinished.OnLocationFinished(LocationHelper.getInstance().getLocationModel());
                }
                mOnLocationFinished = null;
            }
        }

        public OnLocationFinished getOnLocationFinished() {
            return mOnLocationFinished;
        }

        public void setOnLocationFinished(OnLocationFinished onLocationFinished) {
            mOnLocationFinished = onLocationFinished;
        }
    }

    /**
     * Receives the saved model, or null when no address was returned.
     */
    public interface OnLocationFinished {
        public void OnLocationFinished(LocationModel locationModel);
    }
}
