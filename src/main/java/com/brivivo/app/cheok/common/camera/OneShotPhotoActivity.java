/*
 * Opens the camera into a SurfaceView preview, takes one still for an ID card or vehicle licence,
 * saves it as a JPEG and returns the file path or paths to the caller through setResult. Surface
 * callbacks open and configure the camera and start the preview. A Handler runnable asks for
 * autofocus every three seconds. A three-axis sensor listener turns the hint layout to match the
 * device's tilt and, in auto mode, fires a shot once the readings settle. A capture runs
 * takePicture, then PictureCallback, savePhoto, dealWithResultBitmap and doRecognize, which
 * finishes the activity; the shared camera field is nulled whenever it is released, so each user
 * checks it first.
 */
package com.brivivo.app.cheok.common.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.camera.helper.CameraConfigurationManager;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.CommonUtil;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.BitmapUtil;
import com.brivivo.app.commonlib.util.DoubleClickTools;
import com.brivivo.app.commonlib.util.FileUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * As a SurfaceHolder.Callback this activity ties the camera's lifetime to the preview surface: it
 * opens or reuses the camera when the surface appears and releases it when the surface goes away.
 */
public class OneShotPhotoActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * PatchProxy checks this hook at the top of most methods and callbacks here; when it reports a
     * call as supported, the method returns at once, with the hook's value for methods that return
     * one, and the body below never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CaptureIdCardActivity";
    /**
     * Recognize types are read from EXTRA_RECOGNIZE_TYPE; they decide which path field a shot
     * fills and which extras doRecognize returns. A value matching none of them gets no path in
     * dealWithResultBitmap, though the gallery copy is still written.
     */
    public static final int TYPE_IDCARD = 0x11;
    public static final int TYPE_VEHICLE = 0x12;
    public static final int TYPE_ONLY_POSITIVE = 0x13;
    public static final int TYPE_ONLY_NEGATIVE = 0x14;
    public static final String EXTRA_RECOGNIZE_TYPE = "EXTRA_RECOGNIZE_TYPE";  //识别类型
    public static final String EXTRA_RECO_OBJECT = "EXTRA_RECO_OBJECT";        //识别对象
    public static final String EXTRA_ID_POSITIVE = "EXTRA_ID_PORISIVE";        //身份证正面路径
    public static final String EXTRA_ID_NEGATIVE = "EXTRA_ID_NEGATIVE";        //身份证反面路径
    public static final String TITLE_FIRST = "firstSubtitle";                  //拍摄提示
    public static final String TITLE_SECOND = "secondSubtitle";                //拍摄提示

    /**
     * Set by initCamera. It is released and cleared by initCamera's error path, surfaceChanged's
     * error path, surfaceDestroyed and closeCamera; while it is null, capture, flash and focus
     * requests do nothing.
     */
    private Camera camera;
    CameraConfigurationManager cameraConfigurationManager;
    /**
     * Holds the decoded shot only between onPictureTaken and savePhoto, which recycles it (except
     * for the vehicle type) and nulls it.
     */
    private Bitmap bitmap;
    private int cutwidth = 1300;
    private int cutheight = 200;
    /**
     * Cached by surfaceChanged. Until the first surface change it stays null, and takePicture then
     * skips focusing and shoots at once.
     */
    private List<String> focusModes;

    @BindView(R.id.rl_vehicle)
    RelativeLayout rlVehicle;
    @BindView(R.id.layout_hint)
    LinearLayout layoutHint;
    @BindView(R.id.tv_cap_hint)
    TextView tvCapHint;
    @BindView(R.id.tv_cap_sub_hint)
    TextView tvCapSubHint;
    @BindView(R.id.iv_vehicle)
    ImageView ivVehicle;
    @BindView(R.id.iv_vehicle_del)
    ImageView ivVehicleDel;
    @BindView(R.id.sv_preview)
    SurfaceView surfaceView;
    @BindView(R.id.btn_capture)
    Button btnCapture;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    private String negativePath;
    private String positivePath;
    private String vehiclePath;

    private PreferenceUtil mPreferenceUtil;
    private SurfaceHolder surfaceHolder;
    /**
     * Set by initData to 2 for ID cards and 6 for vehicle licences; the two single-side types keep
     * the initial 2.
     */
    int nMainID = 2;
    public long fastClick = 0;
    private SensorManager sManager = null;
    private SensorEventListener myListener = null;
    private float x, y, z;
    /**
     * Time of the last processed sensor event; together with UPTATE_Difference_TIME it limits
     * processing to one event per 200 ms, and events in between are dropped.
     */
    private long last_Time;
    private final int UPTATE_Difference_TIME = 200;

    /**
     * count rises by one per processed sample up to 5 and is reset to 0 by movement in auto mode
     * or by a taken picture, so an auto shot needs five processed samples, about a second at the
     * throttle rate, since the last reset.
     */
    private int count = 0, afterCount = 0;
    /**
     * A window value f counts as steady when 0.001 ≤ f ≤ 0.08 and as movement above 0.08; values
     * below 0.001 are neither and change nothing.
     */
    private final float MoveDifference = (float) 0.08, MoveDifferencemin = (float) 0.001;
    /**
     * Sliding window of the last three samples for getStableFloat, which uses the literal 3 that
     * matches ListMaxLen.
     */
    private List<float[]> mlist;
    /**
     * Latches after an auto shot so that a device held still does not shoot again on every sample;
     * cleared by movement or by onStart.
     */
    private Boolean noShakeBoolean = false;
    private final int ListMaxLen = 3;

    /**
     * Switches the sensor listener from only turning the hint to also taking pictures when the
     * device is held still; onStart sets it false.
     */
    private boolean isAutoTakePic = false;

    /**
     * Posting runnable starts a loop: each run re-posts itself 3000 ms later and then asks for
     * autofocus, so it continues until removeCallbacks drops all pending posts of it. It is
     * started by onStart, checkAndShowHint, resetCamera and an auto shot, and stopped by a manual
     * capture, movement, onStop, onDestroy and a saved vehicle photo.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 781, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            handler.postDelayed(this, 3000);
            autoFocus();
        }
    };


    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Each start clears the auto-shot latch and mode, then schedules the focus loop 3 s out.
        // initCamera also runs from surfaceCreated; its null check means whichever call comes
        // first opens the camera and the other reuses it.
        noShakeBoolean = false;
        isAutoTakePic = false;
        if (!isAutoTakePic) {
            handler.postDelayed(runnable, 3000L);
        }
        initCamera();
    }

    /**
     * Opens the default camera if none is held, then applies the stored flash preference (torch or
     * off) and syncs the light button's selected state. A successful open also dismisses any hint
     * dialog still showing, such as the permission dialog from an earlier failure.
     */
    private void initCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            AikaHintUtil.getInstance().dismiss();
            Camera.Parameters parameters = camera.getParameters();
            if (mPreferenceUtil.getBooleanPreference("PREF_FLASH_MODE", false)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                ivLight.setSelected(true);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                ivLight.setSelected(false);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
                camera = null;
            } else {
                showPermissionError();
            }
        }
    }

    /**
     * Two-button dialog: the first button closes the activity. The second opens the settings
     * screen through CommonUtil.goSetting and leaves the activity open, so the camera is tried
     * again in the next onStart or surfaceCreated.
     */
    private void showPermissionError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AikaHintUtil.getInstance().showAS2(this, "温馨提示", "抱歉，您没有相关权限", "确定", "去设置", new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface adi) {
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 782, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                adi.dismiss();
                OneShotPhotoActivity.this.finish();
            }
        }, new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface adi) {
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 783, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                CommonUtil.goSetting(OneShotPhotoActivity.this);
                adi.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 755, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        mIsSetStatusBar = false;
        super.onCreate(savedInstanceState);
        // mPreferenceUtil must exist before onStart's initCamera reads the flash flag; onCreate
        // always runs before onStart.
        mPreferenceUtil = PreferenceUtil.getInstance(0, getApplicationContext());
        cameraConfigurationManager = new CameraConfigurationManager(this);
        setContentView(R.layout.activity_vehicle_recognize);
        // Binding must follow setContentView and come before initTitle, initBasic and any surface
        // callback, which all use the bound views.
        ButterKnife.bind(this);
        //设置虚拟导航栏颜色
        ImmersionBar.with(this)
                .navigationBarColor(R.color.style_color_primary)
                .init();
        initTitle();
        initBasic();
        initData();
    }

    private void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing or empty extra becomes an empty string, so each hint TextView is cleared
        // instead of keeping its layout text.
        String first1 = TextUtils.isEmpty(getIntent().getStringExtra(TITLE_FIRST)) ? "" : getIntent().getStringExtra(TITLE_FIRST);
        String second2 = TextUtils.isEmpty(getIntent().getStringExtra(TITLE_SECOND)) ? "" : getIntent().getStringExtra(TITLE_SECOND);
        tvCapHint.setText(first1);
        tvCapSubHint.setText(second2);
    }

    private int recogType = TYPE_IDCARD;

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // TYPE_IDCARD applies when the caller passes no type; only the ID card and vehicle types
        // set nMainID.
        recogType = getIntent().getIntExtra(EXTRA_RECOGNIZE_TYPE, TYPE_IDCARD);
        switch (recogType) {
            case TYPE_IDCARD:
                nMainID = 2;
                break;
            case TYPE_VEHICLE:
                nMainID = 6;
                break;
        }
    }

    /**
     * flag says whether capture should be live. It is false only for the vehicle type once a
     * vehicle photo is saved: the hint is hidden, the preview and focus loop stop and the button
     * is disabled. Otherwise, and only while the button is disabled, the preview and focus loop
     * restart and the button is enabled; an enabled button leaves everything as it is.
     */
    private void checkAndShowHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean flag = true;
        switch (recogType) {
            case TYPE_VEHICLE:
                if (TextUtils.isEmpty(vehiclePath)) {
                    flag = true;
                } else {
                    flag = false;
                    layoutHint.setVisibility(View.GONE);
                }
                break;
        }
        if (flag) {
            if (!btnCapture.isEnabled()) {
                if (camera != null) {
                    camera.startPreview();
                    handler.postDelayed(runnable, 3000);
                }
                btnCapture.setEnabled(true);
            }
        } else {
            if (camera != null) {
                camera.stopPreview();
            }
            handler.removeCallbacks(runnable);
            btnCapture.setEnabled(false);
        }
    }

    private void initBasic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registers the surface callback that drives the camera lifecycle, then builds and
        // registers the sensor listener that drives hint rotation and auto capture.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mlist = new ArrayList();
        sManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        myListener = new SensorEventListener() {
            public void onSensorChanged(SensorEvent sensorEvent) {
                // orientation stays -1 when the tilt test below drops the reading; -1 matches no
                // branch, so the hint keeps its last rotation.
                int orientation = -1;
                if (PatchProxy.proxy(new Object[]{sensorEvent}, this, changeQuickRedirect, false, 784, new Class[]{SensorEvent.class}, Void.TYPE).isSupported) {
                    return;
                }
                long t = System.currentTimeMillis();
                // Events closer than 200 ms to the last processed one are skipped entirely,
                // including for the stability window and count.
                if (t - last_Time >= UPTATE_Difference_TIME) {
                    last_Time = t;
                    x = sensorEvent.values[0];
                    y = sensorEvent.values[1];
                    z = sensorEvent.values[2];
                    // Applies only when the in-plane part is large enough against z, that is x² +
                    // y² ≥ z²/4; a device lying flat (x = y = 0, z = 9.8) fails this and keeps
                    // orientation at -1.
                    if (4.0f * (x * x + y * y) >= z * z) {
                        // Converts atan2 from radians to degrees (57.29578 ≈ 180/π) and shifts by
                        // 90, and the loops wrap the result into 0–359. Example: x = 0, y = 9.8
                        // gives atan2(-9.8, 0) = -90°, so 90 + 90 = 180; x = 9.8, y = 0 gives 0°,
                        // so 90.
                        orientation = 90 - Math.round((float) Math.atan2(-y, x) * 57.29578f);
                        while (orientation >= 360) {
                            orientation -= 360;
                        }
                        while (orientation < 0) {
                            orientation += 360;
                        }
                    }

                    // 按设备朝向旋转提示布局
                    if (orientation > 45 && orientation < 135) {
                        // The ranges are open at both ends, so exactly 45, 135, 225, 315 or 0
                        // match no branch and leave the rotation unchanged. With the examples
                        // above, 180 gives rotation 0 and 90 gives rotation 90.
                        hintLayoutRotation(90);
                    } else if (orientation > 135 && orientation < 225) {
                        hintLayoutRotation(0);
                    } else if (orientation > 225 && orientation < 315) {
                        hintLayoutRotation(-90);
                    } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                        hintLayoutRotation(180);
                    }

                    // Returns 0.1 until the window holds three samples; that is above
                    // MoveDifference, so in auto mode it counts as movement.
                    double f = getStableFloat(x, y, z);

                    if (count < 5) {
                        count++;
                    }

                    // Only in auto mode: a steady value after five samples takes one picture and
                    // restarts the focus loop, with noShakeBoolean latching it. A value above 0.08
                    // resets the count, clears the latch and stops the focus loop. Values below
                    // 0.001 change nothing.
                    if (isAutoTakePic) {
                        if (f <= MoveDifference && f >= MoveDifferencemin && count == 5) {
                            if (!noShakeBoolean) {
                                noShakeBoolean = true;
                                handler.postDelayed(runnable, 3000);
                                takePicture();
                            }
                        } else if (f > MoveDifference) {
                            count = 0;
                            afterCount = 0;
                            noShakeBoolean = false;
                            handler.removeCallbacks(runnable);
                        }
                    }
                }
            }

            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        };
        // Registered only here, from onCreate; onStop unregisters it.
        sManager.registerListener(myListener, sManager.getDefaultSensor(1), 3);
    }

    /**
     * runOnUiThread runs the rotation at once when already on the UI thread and posts it
     * otherwise. Only the hint layout turns; the preview and buttons keep their orientation.
     */
    private void hintLayoutRotation(final int rotation) {
        if (PatchProxy.proxy(new Object[]{new Integer(rotation)}, this, changeQuickRedirect, false, 760, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 785, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                layoutHint.setRotation(rotation);
            }
        });
    }

    /**
     * Confirm is guarded against quick double taps; it checks that each photo the type needs has a
     * path, and otherwise shows a toast naming the missing one and stays. Cancel deletes each
     * saved path file and finishes without setResult, so the caller gets the default cancelled
     * result.
     */
    @OnClick({R.id.tv_complete, R.id.tv_cancel})
    public void onComplete(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 761, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_complete: //确认
                if (!DoubleClickTools.isFastDoubleClick()) {
                    String tip = "";
                    switch (recogType) {
                        case TYPE_IDCARD:
                            // For TYPE_IDCARD the front is checked before the back, so with
                            // neither taken the toast asks for the front.
                            if (TextUtils.isEmpty(positivePath)) {
                                tip = "请拍摄身份证正面照片";
                                T.showShort(OneShotPhotoActivity.this, tip);
                                return;
                            } else if (TextUtils.isEmpty(negativePath)) {
                                tip = "请拍摄身份证反面照片";
                                T.showShort(OneShotPhotoActivity.this, tip);
                                return;
                            }
                            break;
                        case TYPE_VEHICLE:
                            if (TextUtils.isEmpty(vehiclePath)) {
                                tip = "请拍摄行驶证照片";
                                T.showShort(OneShotPhotoActivity.this, tip);
                                return;
                            }
                            break;
                        case TYPE_ONLY_POSITIVE:
                            if (TextUtils.isEmpty(positivePath)) {
                                tip = "请拍摄身份证正面照片";
                                T.showShort(OneShotPhotoActivity.this, tip);
                                return;
                            }
                            break;
                        case TYPE_ONLY_NEGATIVE:
                            if (TextUtils.isEmpty(negativePath)) {
                                tip = "请拍摄身份证反面照片";
                                T.showShort(OneShotPhotoActivity.this, tip);
                                return;
                            }
                            break;
                    }
                    doRecognize();
                }
                break;
            case R.id.tv_cancel: //取消
                if (!TextUtils.isEmpty(positivePath)) {
                    FileUtil.deleteSingleFile(positivePath);
                }
                if (!TextUtils.isEmpty(negativePath)) {
                    FileUtil.deleteSingleFile(negativePath);
                }
                if (!TextUtils.isEmpty(vehiclePath)) {
                    FileUtil.deleteSingleFile(vehiclePath);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The vehicle path goes back under the EXTRA_RECOGNIZE_TYPE key, so callers for that type read
     * it there. Every other type, unknown values included, returns both ID extras, and either may
     * be null.
     */
    public void doRecognize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (recogType) {
            case TYPE_VEHICLE:
                Intent resVehicle = new Intent();
                resVehicle.putExtra(EXTRA_RECOGNIZE_TYPE, vehiclePath);
                setResult(RESULT_OK, resVehicle);
                finish();
                break;
            default:
                Intent res = new Intent();
                res.putExtra(EXTRA_ID_POSITIVE, positivePath);
                res.putExtra(EXTRA_ID_NEGATIVE, negativePath);
                setResult(RESULT_OK, res);
                finish();
                break;
        }
    }

    /**
     * Deleting the vehicle photo clears vehiclePath and resets the thumbnail; the checkAndShowHint
     * call after it then sees an empty path and, because the button was disabled, restarts the
     * preview and the focus loop.
     */
    @OnClick({R.id.iv_vehicle_del})
    public void onDelImg(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 763, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_vehicle_del:
                if (!TextUtils.isEmpty(vehiclePath)) {
                    FileUtil.deleteSingleFile(vehiclePath);
                    vehiclePath = null;
                    ivVehicle.setImageResource(R.drawable.vehicle_license_default);
                    ivVehicleDel.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        checkAndShowHint();
    }

    /**
     * tv_complete and tv_cancel are bound here too but reach default; onComplete handles them. A
     * manual shot stops the focus loop and disables the button first, so another tap cannot start
     * a second capture while this one runs. The flash toggle flips the stored preference and
     * applies torch or off to the live camera.
     */
    @OnClick({R.id.btn_capture, R.id.tv_complete, R.id.iv_light, R.id.tv_cancel})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 764, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_capture:
                if (!DoubleClickTools.isFastDoubleClick()) {
                    handler.removeCallbacks(runnable);
                    btnCapture.setEnabled(false);
                    takePicture();
                }
                break;
            case R.id.iv_light:
                if (!DoubleClickTools.isFastDoubleClick() && camera != null) {
                    if (mPreferenceUtil.getBooleanPreference("PREF_FLASH_MODE", false)) {
                        mPreferenceUtil.setBooleanPreference("PREF_FLASH_MODE", false);
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                        ivLight.setSelected(false);
                    } else {
                        mPreferenceUtil.setBooleanPreference("PREF_FLASH_MODE", true);
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        ivLight.setSelected(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The camera is closed after super.onDestroy and the focus loop is removed last, so no
        // pending run calls autoFocus afterwards.
        super.onDestroy();
        closeCamera();
        handler.removeCallbacks(runnable);
    }

    /**
     * With an "auto" focus mode, the shot waits for the focus callback and is taken whether
     * focusing succeeded or not; in auto mode it also needs count to still be 5 then, so movement
     * during focusing cancels it. Errors thrown here restart the preview, re-enable the button and
     * show a focus-failure toast; errors inside the callback are only printed.
     */
    public void takePicture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], Void.TYPE).isSupported || camera == null) {
            return;
        }
        try {
            if (focusModes != null && focusModes.contains("auto")) {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : 0), camera}, this, changeQuickRedirect, false, 786, new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            if (success) {
                                if (count == 5 || !isAutoTakePic) {
                                    camera.takePicture(shutterCallback, null, PictureCallback);
                                }
                            } else {
                                if (count == 5 || !isAutoTakePic) {
                                    camera.takePicture(shutterCallback, null, PictureCallback);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                camera.takePicture(shutterCallback, null, PictureCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            camera.stopPreview();
            camera.startPreview();
            btnCapture.setEnabled(true);
            T.showShort(OneShotPhotoActivity.this, "自动聚焦失败");
        }
    }

    /**
     * Created lazily by the first shutter callback and reused for later shots.
     */
    private ToneGenerator tone;
    /**
     * shutter 快门
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 787, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_SYSTEM,
                        0);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };

    /**
     * Decodes the JPEG the camera delivers and passes it to savePhoto. The bounds-only decode
     * fills options with the image size, but the sample size comes from the byte count through
     * calSampleSize. inNativeAlloc is set by reflection when the field exists; otherwise the
     * failure is logged and decoding goes on.
     */
    private Camera.PictureCallback PictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false, 788, new Class[]{byte[].class, Camera.class}, Void.TYPE).isSupported) {
                return;
            }
            // Resetting count means an auto shot needs five fresh samples before the next one.
            count = 0;
            afterCount = 0;
            Log.i(TAG, "onPictureTaken");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calSampleSize(data.length);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            try {
                BitmapFactory.Options.class.getDeclaredField("inNativeAlloc").set(options, true);
            } catch (Exception e) {
                Log.i(TAG, "Exception inNativeAlloc");
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            try {
                savePhoto(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Picks inSampleSize from the compressed byte count, assuming size shrinks with the square of
     * the factor. The first loop raises the factor until size/factor²/1000 is at most 300; the
     * second lowers it while size/factor² is under 100 bytes, stopping at 1. Example: 1,200,000
     * bytes gives 1200 at factor 1 and 300 at factor 2, so 2 is returned; negative sizes return 1.
     */
    private int calSampleSize(long size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(size)}, this, changeQuickRedirect, false, 767, new Class[]{Long.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (size < 0) {
            return 1;
        }
        int sampleSize = 1;
        int maxLength = 300;
        int minLength = 100;
        while (getBytesSize(size, sampleSize) / 1000 > maxLength) {
            sampleSize++;
        }
        while (getBytesSize(size, sampleSize) < minLength) {
            if (sampleSize == 1) {
                break;
            }
            sampleSize--;
        }
        return sampleSize;
    }

    private static long getBytesSize(long size, int sampleSize) {
        // Integer division, e.g. 1,200,000 / (2·2) = 300,000.
        long actualSize = size / (sampleSize * sampleSize);
        return actualSize;
    }

    private void savePhoto(final Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 768, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        dealWithResultBitmap(bitmap);
        // Recycles the field, not the argument, except for the vehicle type, whose bitmap may be
        // shown in ivVehicle. Both refer to the bitmap from onPictureTaken.
        if (this.bitmap != null) {
            if (recogType != TYPE_VEHICLE) {
                this.bitmap.recycle();
            }
            this.bitmap = null;
        }
    }

    public void dealWithResultBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 769, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every photo is also copied to the gallery, whatever the type. Each type also keeps a
        // file path of its own.
        BitmapUtil.saveImageToGallery(OneShotPhotoActivity.this, bitmap, R.string.app_name);
        switch (recogType) {
            case TYPE_IDCARD:
                // With a front path already set, this shot becomes the back.
                if (TextUtils.isEmpty(positivePath)) {
                    positivePath = saveIdPhoto(bitmap);
                } else {
                    negativePath = saveIdPhoto(bitmap);
                }
                break;
            case TYPE_VEHICLE:
                vehicleLogic(bitmap);
                break;
            case TYPE_ONLY_POSITIVE:
                positivePath = saveIdPhoto(bitmap);
                break;
            case TYPE_ONLY_NEGATIVE:
                negativePath = saveIdPhoto(bitmap);
                break;
        }

        // doRecognize finishes the activity straight away with whatever paths exist. For ID types
        // a path not taken yet is returned as null.
        checkAndShowHint();
        doRecognize();
    }

    /**
     * Writes the bitmap as JPEG to a new path from CommonUtil.getNewImagePath and returns that
     * path.
     */
    private String saveIdPhoto(Bitmap bitmap) {
        String path = CommonUtil.getNewImagePath(this);
        BitmapUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG);
        return path;
    }

    /**
     * Only the first vehicle photo is kept: while vehiclePath is set, later shots go only to the
     * gallery. The bitmap stays shown in ivVehicle, which is why savePhoto does not recycle it for
     * this type.
     */
    public void vehicleLogic(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 770, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(vehiclePath)) {
            ivVehicle.setImageBitmap(bitmap);
            vehiclePath = CommonUtil.getNewImagePath(this);
            BitmapUtil.saveBitmap(vehiclePath, bitmap, Bitmap.CompressFormat.JPEG);
            ivVehicleDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the held camera through CameraConfigurationManager, forces JPEG stills (the
     * format PictureCallback decodes), binds the preview to this surface, starts the preview and
     * caches focus modes for takePicture. On any failure the camera is released and nulled, so
     * capture, flash and focus do nothing until it is opened again.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(format), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 771, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (camera != null) {
            try {
                cameraConfigurationManager.initFromCameraParameters(camera);
                cameraConfigurationManager.setDesiredCameraParameters(camera, false);
                Camera.Parameters parameters = camera.getParameters();
                parameters.setPictureFormat(ImageFormat.JPEG);
                camera.setParameters(parameters);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                focusModes = parameters.getSupportedFocusModes();
            } catch (Exception e) {
                camera.release();
                camera = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 772, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, "surfaceCreated");
        // The button is enabled before checkAndShowHint so that, for a live capture state, it does
        // not start the preview here; that is left to surfaceChanged, which attaches the surface
        // first.
        btnCapture.setEnabled(true);
        initCamera();
        checkAndShowHint();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 773, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, "surfaceDestroyed");
        // Releases the camera together with the surface; the next surfaceCreated or onStart
        // reopens it through initCamera.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Restarts the preview, resumes the focus loop and re-enables the capture button; does nothing
     * when no camera is held.
     */
    private void resetCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.startPreview();
            handler.postDelayed(runnable, 3000);
            btnCapture.setEnabled(true);
        }
    }

    /**
     * Rounds the factor from computeInitialSampleSize up to a power of two when it is at most 8,
     * and above 8 up to a multiple of 8. Example: 3 becomes 4, 5 becomes 8, 11 becomes (11 + 7) /
     * 8 · 8 = 16.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, new Integer(minSideLength), new Integer(maxNumOfPixels)}, null, changeQuickRedirect, true, 775, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * -1 switches either limit off. lowerBound is the smallest factor keeping w·h/factor² within
     * maxNumOfPixels; upperBound is the largest keeping both sides at least minSideLength.
     * Example: 4000×3000 with 1,200,000 pixels and no side limit gives ceil(√10) = 4 against 128,
     * so 4 is returned. When the bounds cross, lowerBound wins.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, new Integer(minSideLength), new Integer(maxNumOfPixels)}, null, changeQuickRedirect, true, 776, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int lowerBound;
        double w = (double) options.outWidth;
        double h = (double) options.outHeight;
        if (maxNumOfPixels == -1) {
            lowerBound = 1;
        } else {
            lowerBound = (int) Math.ceil(Math.sqrt((w * h) / ((double) maxNumOfPixels)));
        }
        int upperBound;
        if (minSideLength == -1) {
            upperBound = 128;
        } else {
            upperBound = (int) Math.min(Math.floor(w / ((double) minSideLength)), Math.floor(h / ((double) minSideLength)));
        }
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if (maxNumOfPixels == -1 && minSideLength == -1) {
            return 1;
        }
        if (minSideLength == -1) {
            return lowerBound;
        }
        return upperBound;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Unregisters the sensor listener and drops both references; the focus loop is removed
        // only when auto mode is off.
        if (myListener != null) {
            sManager.unregisterListener(myListener);
        }
        sManager = null;
        myListener = null;
        if (!isAutoTakePic) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Pushes the sample into the three-slot window, dropping the oldest, and averages each axis
     * over the window. Because each pass of the second loop assigns msF, the result is the squared
     * distance of the last sample from that mean. Example: (0,0,9.8), (0,0,9.8), (0.3,0,9.8) has
     * mean x 0.1, so the result is 0.2² = 0.04, within the steady range.
     */
    private float getStableFloat(float x, float y, float z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y), new Float(z)}, this, changeQuickRedirect, false, 778, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        float[] arrayOfFloat = new float[]{x, y, z};
        if (this.mlist.size() < 3) {
            this.mlist.add(arrayOfFloat);
        } else {
            this.mlist.remove(0);
            this.mlist.add(arrayOfFloat);
        }
        if (this.mlist.size() < 3) {
            return 0.1f;
        }
        int lenF = this.mlist.size();
        float mX = 0.0f, mY = 0.0f, mZ = 0.0f;
        for (int i = 0; i < lenF; i++) {
            float[] fa = this.mlist.get(i);
            mX += fa[0];
            mY += fa[1];
            mZ += fa[2];
        }
        mX = mX / (float) lenF;
        mY = mY / (float) lenF;
        mZ = mZ / (float) lenF;

        float msF = 0.0f;
        for (int i = 0; i < lenF; i++) {
            float[] fa = this.mlist.get(i);
            msF = (fa[0] - mX) * (fa[0] - mX) + (fa[1] - mY) * (fa[1] - mY) + (fa[2] - mZ) * (fa[2] - mZ);
        }
        return msF;
    }

    /**
     * Asks the camera for one autofocus pass with an empty callback; the runnable calls this every
     * 3 s, so without an "auto" mode the unsupported toast shows on each run. A thrown error
     * restarts the preview and re-enables the capture button.
     */
    public void autoFocus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (camera != null) {
            try {
                if (camera.getParameters().getSupportedFocusModes() != null && camera.getParameters().getSupportedFocusModes().contains("auto")) {
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        public void onAutoFocus(boolean success, Camera camera) {
                        }
                    });
                } else {
                    T.showShort(OneShotPhotoActivity.this, "不支持自动聚焦");
                }
            } catch (Exception e) {
                e.printStackTrace();
                camera.stopPreview();
                camera.startPreview();
                btnCapture.setEnabled(true);
                T.showShort(OneShotPhotoActivity.this, "自动聚焦失败");
            }
        }
    }

    /**
     * The null check and the nulling after release make a second call do nothing; errors are only
     * logged.
     */
    public void closeCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            try {
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
                Log.i("TAG", e.getMessage());
            }
        }
    }
}
