/*
 * Runs a camera screen that keeps a live preview on a SurfaceView and takes JPEG photos when the
 * button is pressed, or, when isAutoTakePic is set, once the accelerometer shows the phone held
 * still. Each photo is saved and its path is collected in imageList, which also backs the gallery
 * strip. The camera is opened in onStart or surfaceCreated, configured and previewed in
 * surfaceChanged, and released in surfaceDestroyed, closeCamera and the error paths, so every use
 * of camera first checks it for null. A main-thread handler reruns runnable every three seconds to
 * refocus; a capture removes it and resetCamera posts it again. Finishing either hands imageList
 * to a CapInterface passed in the intent or returns it as the activity result.
 */
package com.brivivo.app.cheok.common.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.camera.adaptor.CapGalleryAdapter;
import com.brivivo.app.cheok.common.camera.helper.CameraConfigurationManager;
import com.brivivo.app.cheok.common.dao.CapInterface;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.CommonUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.BitmapUtil;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.DoubleClickTools;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用拍照界面
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CapGalleryAdapter.OnRefreshGallery {

    public static final String TAG = "CaptureActivity";
    /**
     * 图片列表
     */
    public static final String EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST";

    @BindView(R.id.sv_preview)
    SurfaceView surfaceView; // 相机预览窗口
    @BindView(R.id.tv_count)
    TextView tvCount;        // 图片计数
    @BindView(R.id.gallery)
    Gallery gallery;         // 画廊
    @BindView(R.id.btn_capture)
    Button btnCapture;       // 拍照按钮
    @BindView(R.id.iv_left_arrow)
    ImageView ivLeftArrow;   // 左箭头
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;  // 右箭头
    @BindView(R.id.iv_light)
    ImageView ivLight;       // 闪光灯

    /**
     * Created by shutterCallback on the first shot and reused for later shots.
     */
    private ToneGenerator tone;       // 相机拍照声音
    private CapGalleryAdapter capGalleryAdapter; // 图片画廊适配器
    /**
     * The same list instance is given to capGalleryAdapter, so adding a path here and calling
     * refreshData updates the strip. Its size is also checked against the ImagePicker select limit
     * before each capture.
     */
    private ArrayList<String> imageList;         // 照片列表
    CameraConfigurationManager cameraConfigurationManager;
    private SurfaceHolder surfaceHolder;    // 相机预览时持有者
    /**
     * Null whenever the camera is closed or failed to open.
     */
    private Camera camera;
    private Bitmap bitmap;

    /**
     * Filled from the parameters in surfaceChanged. While it is null, takePicture shoots without
     * focusing first.
     */
    private List<String> focusModes;        // 相机支持的聚焦模式
    /**
     * Time in ms of the last accelerometer reading that was used. Readings that arrive less than
     * UPTATE_Difference_TIME (200 ms) after it are dropped.
     */
    private long last_Time;
    public long fastClick = 0;
    private SensorManager sManager = null;
    private SensorEventListener myListener = null;
    private final int UPTATE_Difference_TIME = 200;
    /**
     * Number of used sensor readings since the last reset, capped at 5. Auto capture needs exactly
     * 5, so at least five readings spaced 200 ms or more apart. It is zeroed on strong motion and
     * after each photo.
     */
    private int count = 0;
    private int afterCount = 0;
    /**
     * Upper bound of the still band for the value from getStableFloat; a value above it counts as
     * movement and resets count.
     */
    private final float MoveDifference = 0.08F;
    /**
     * Lower bound of the still band; a difference below 0.001 does not trigger an auto capture.
     */
    private final float MoveDifferencemin = 0.001F;
    /**
     * Set once an auto capture has fired in the current still period, so the phone must move past
     * MoveDifference before another auto capture.
     */
    private Boolean noShakeBoolean = false;

    /**
     * Size of the sliding window of accelerometer samples kept in mlist.
     */
    private final int ListMaxLen = 3;
    private float x, y, z;
    private List<float[]> mlist;
    private boolean isAutoTakePic = false;

    private PreferenceUtil mPreferenceUtil;

    /**
     * Holds the Exif orientation constant that the listener set up in onCreate picks from the
     * device angle; exifToDegrees maps such a constant to degrees.
     */
    private int orientation;
    private OrientationEventListener mScreenOrientationEventListener;

    /**
     * Created with the activity on the main thread, so runnable and its autoFocus calls run on
     * that thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before focusing, so the three-second loop keeps going even when
            // autoFocus reports an error. It stops only when removeCallbacks is called.
            handler.postDelayed(this, 3000);

            autoFocus();
        }
    };
    /**
     * Optional callback read from the intent extra "EXTRA_RECO_OBJECT". When it is present,
     * onComplete hands the photos to it instead of setting a result.
     */
    private CapInterface mCapInterface;

    @Override
    public void onStart() {
        super.onStart();

        // isAutoTakePic is cleared here, so the focus loop is posted to start in three seconds.
        noShakeBoolean = false;
        isAutoTakePic = false;
        if (!isAutoTakePic) {
            handler.postDelayed(runnable, 3000);//每三秒执行一次runnable.
        }

        // Opens the camera only if none is held. Without the CAMERA permission the screen shows a
        // toast and closes instead of asking.
        if (camera == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            } else {
                T.showShort(CaptureActivity.this, "抱歉，您的权限不足，请到应用程序权限管理界面进行设置");
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsSetStatusBar = false;
        super.onCreate(savedInstanceState);

        mPreferenceUtil = PreferenceUtil.getInstance(0, getApplicationContext());

        cameraConfigurationManager = new CameraConfigurationManager(this);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        ImmersionBar.with(this).navigationBarColor(R.color.style_color_primary).init();

        initBasic();
        mCapInterface = (CapInterface) getIntent().getSerializableExtra("EXTRA_RECO_OBJECT");
        imageList = new ArrayList<>();
        capGalleryAdapter = new CapGalleryAdapter(this, imageList);
        gallery.setAdapter(capGalleryAdapter);
        // The adapter calls back into onRefreshGallery, which updates the count badge.
        capGalleryAdapter.setOnRefreshListener(this);

        mScreenOrientationEventListener = new OrientationEventListener(this) {

            // Maps the device angle to an Exif constant in 90-degree sectors centred on 0, 90, 180
            // and 270. For example, 100 degrees gives ORIENTATION_ROTATE_180 and 300 gives
            // ORIENTATION_NORMAL.
            @Override
            public void onOrientationChanged(int orientation) {
                //手机方向
                //屏幕方向
                if ((orientation >= 45) && (orientation < 135)) {
                    CaptureActivity.this.orientation = ExifInterface.ORIENTATION_ROTATE_180;
                } else if ((orientation >= 135) && (orientation < 225)) {
                    CaptureActivity.this.orientation = ExifInterface.ORIENTATION_ROTATE_270;
                } else if ((orientation >= 225) && (orientation < 315)) {
                    CaptureActivity.this.orientation = ExifInterface.ORIENTATION_NORMAL;
                } else {
                    // Covers 315 to 359, 0 to 44, and ORIENTATION_UNKNOWN (-1).
                    CaptureActivity.this.orientation = ExifInterface.ORIENTATION_ROTATE_90;
                }
            }
        };
    }

    /**
     * Opens the default camera if needed and applies the stored flash preference, keeping the
     * light icon's selected state in step with it.
     */
    private void initCamera() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            AikaHintUtil.getInstance().dismiss();
            Camera.Parameters parameters = camera.getParameters();
            boolean flashMode = mPreferenceUtil.getBooleanPreference("PREF_FLASH_MODE", false);
            if (flashMode) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                ivLight.setSelected(true);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                ivLight.setSelected(false);
            }
            camera.setParameters(parameters);

        } catch (Exception e) {
            e.printStackTrace();
            // If the open succeeded but configuring failed, the camera is released and left null.
            // Only a failed open, which leaves camera null (also when Camera.open returns null),
            // shows the permission dialog.
            if (camera != null) {
                camera.release();
                camera = null;
            } else {
                showPermissionError();
            }
        }
    }

    /**
     * The first listener closes the dialog and the activity. The second opens the app settings
     * through CommonUtil.goSetting and leaves the activity running, so a later onStart can try to
     * open the camera again.
     */
    private void showPermissionError() {
        AikaHintUtil.getInstance().showAS2(this, "提示", "抱歉，您没有相关权限", "确定", "去设置", new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface adi) {
                adi.dismiss();
                finish();
            }
        }, new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface adi) {
                CommonUtil.goSetting(CaptureActivity.this);
                adi.dismiss();
            }
        });
    }

    /**
     * 初始化基本信息（显示窗口,及传感器等）
     */
    private void initBasic() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // The platform ignores SURFACE_TYPE_PUSH_BUFFERS from API 11 on, where the type is set
        // automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Holds the last ListMaxLen accelerometer samples for getStableFloat.
        mlist = new ArrayList<>();
        // 传感器
        sManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Registered once here during onCreate and unregistered in onStop. It changes capture
        // behaviour only when isAutoTakePic is true; otherwise it just advances count and the
        // sample window.
        myListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
                long curTime = System.currentTimeMillis();
                // A reading is used only if 200 ms have passed since the last used one, so count
                // and the window advance at most five times a second.
                if ((curTime - last_Time) < UPTATE_Difference_TIME) {
                    return;
                }
                last_Time = curTime;
                x = event.values[0];
                y = event.values[1];
                z = event.values[2];

                double difference = getStableFloat(x, y, z);

                // count stops at 5, so count == 5 means at least five used readings since the last
                // reset.
                if (count < 5) {
                    count++;
                }

                if (isAutoTakePic) {
                    // A still phone fires one capture, and noShakeBoolean blocks repeats until a
                    // reading above MoveDifference clears it. For example, a difference of 0.04
                    // with count 5 triggers takePicture; 0.0005 neither triggers nor resets.
                    if (difference <= MoveDifference && difference >= MoveDifferencemin && count == 5) {
                        if (!noShakeBoolean) {
                            noShakeBoolean = true;
                            handler.postDelayed(runnable, 3000);//每三秒执行一次runnable.
                            takePicture();
                        }
                    } else if (difference > MoveDifference) {
                        // Strong motion restarts the count and stops the focus loop.
                        count = 0;
                        afterCount = 0;
                        noShakeBoolean = false;
                        handler.removeCallbacks(runnable);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        sManager.registerListener(myListener, sManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * DoubleClickTools guards each arrow against rapid repeated taps.
     */
    @OnClick({R.id.iv_left_arrow, R.id.iv_right_arrow})
    public void onMoveGallery(View view) {
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                // 防止重复点击
                if (!DoubleClickTools.isFastDoubleClick()) {
                    galleryMoveLeft();
                }
                break;
            case R.id.iv_right_arrow:
                // 防止重复点击
                if (!DoubleClickTools.isFastDoubleClick()) {
                    galleryMoveRight();
                }
                break;
        }
    }

    // 向左移动图片列表
    private void galleryMoveLeft() {
        // Fakes a horizontal drag at the gallery's y position and flings the gallery; only the
        // velocity differs between the two directions.
        MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 89.333336F, (gallery.getY()), 0);
        MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 300, (gallery.getY()), 0);
        // Fling speed scales with screen width against a 720-pixel baseline: 720 px gives -1000,
        // and 1080 px gives -1000 * 1080 / 720 = -1500.
        gallery.onFling(e1, e2, (float) ((double) DensityUtils.getScreenWidth(this) * -1000 / 720), 0);
    }

    // 向右移动图片列表
    private void galleryMoveRight() {
        MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 89.333336F, (gallery.getY()), 0);
        MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 300, (gallery.getY()), 0);
        // Same as galleryMoveLeft but with a positive velocity, for example +1500 on a
        // 1080-pixel-wide screen.
        gallery.onFling(e1, e2, (float) ((double) DensityUtils.getScreenWidth(this) * 1000 / 720), 0);
    }

    @OnClick({R.id.tv_cancel, R.id.fl_complete})
    public void onComplete(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel asks for confirmation; confirming finishes without setting a result, so
                // the caller sees RESULT_CANCELED.
                DialogUtil.getInstance().showDialog(this, "提示", "是否要放弃本次拍摄？", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().dismiss();
                        finish();
                    }
                }, null);
                break;
            case R.id.fl_complete:
                // 防重复点击
                if (!DoubleClickTools.isFastDoubleClick()) {
                    // With a callback, doCapFinish receives the list and no result is set before
                    // finish. Otherwise an empty list returns RESULT_CANCELED and a non-empty one
                    // returns RESULT_OK with the paths under EXTRA_IMAGE_LIST.
                    if (mCapInterface != null) {
                        // 回调处理
                        mCapInterface.doCapFinish(this, imageList);
                    } else {
                        // 存到Intent
                        if (imageList != null && !imageList.isEmpty()) {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_IMAGE_LIST, imageList);
                            setResult(Activity.RESULT_OK, intent);
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                    }
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.iv_light, R.id.btn_capture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_light:
                // 防重复点击
                if (!DoubleClickTools.isFastDoubleClick()) {
                    try {
                        if (camera != null) {
                            // Applies the flipped flag to the live camera first and stores it only
                            // once the camera took it, so a camera without torch keeps the flag off.
                            boolean flashMode = mPreferenceUtil.getBooleanPreference("PREF_FLASH_MODE", false);
                            if (flashMode) {
                                Camera.Parameters parameters = camera.getParameters();
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                camera.setParameters(parameters);
                                mPreferenceUtil.setBooleanPreference("PREF_FLASH_MODE", false);
                                ivLight.setSelected(false);
                            } else {
                                Camera.Parameters parameters = camera.getParameters(); //获得mCamera对象的parameters对象
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                camera.setParameters(parameters); //把parameters对象给mCamera对象生效
                                mPreferenceUtil.setBooleanPreference("PREF_FLASH_MODE", true);
                                ivLight.setSelected(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btn_capture:
                // 防重复点击
                if (!DoubleClickTools.isFastDoubleClick()) {
                    // Refuses a new shot once the list holds as many images as the ImagePicker
                    // select limit allows.
                    if (imageList.size() >= ImagePicker.getInstance().getSelectLimit()) {
                        T.showShort(this, String.format("图片超过%1$s张上限", ImagePicker.getInstance()
                                .getSelectLimit()));
                        return;
                    }
                    // Stops the focus loop so its autoFocus calls cannot overlap this capture's
                    // own focus and shot. resetCamera reposts the loop and re-enables the button
                    // once the photo is stored.
                    handler.removeCallbacks(runnable);
                    btnCapture.setEnabled(false);
                    takePicture();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera and stops the focus loop so the loop cannot reach a released camera.
        closeCamera();
        handler.removeCallbacks(runnable);
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Does nothing when no camera is held; the button disabled by the caller is enabled again
        // by surfaceCreated or resetCamera.
        if (camera != null) {
            try {
                // With autofocus supported, the photo is taken from the focus callback whether or
                // not focus succeeded. The count check matters only in auto mode, where it drops
                // the shot if motion reset count in the meantime.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    camera.autoFocus(new Camera.AutoFocusCallback() {

                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            try {
                                if (success) {
                                    if (count == 5 || !isAutoTakePic) {
                                        camera.takePicture(shutterCallback, null, PictureCallback);
                                    }
                                } else {
                                    if (count == 5 || !isAutoTakePic)
                                        camera.takePicture(shutterCallback, null, PictureCallback);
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
                // Restarting the preview and re-enabling the button lets the user try again after
                // focus or capture threw.
                camera.stopPreview();
                camera.startPreview();
                btnCapture.setEnabled(true);
                T.showShort(CaptureActivity.this, "自动聚焦失败");
            }
        }
    }
    /**
     * 计算SampleSize
     *
     * @param rawLength 图片大小bytes
     * @return 压缩倍率
     */
    private int calSampleSize(long rawLength) {
        // Negative lengths give 1. Otherwise sampleSize grows until rawLength / sampleSize² / 1000
        // is at most 300. For example, 2,000,000 bytes gives 2000, then 500, then 222 at 3, so 3
        // is returned. BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes as
        // 2.
        if (rawLength < 0)
            return 1;
        long maxLength = 100;
        int sampleSize = 1;

        while ((getBytesSize(rawLength, sampleSize) / 1000) > 300) {
            sampleSize++;
        }

        // Steps back toward 1 while the estimate is under maxLength (100 bytes).
        while (getBytesSize(rawLength, sampleSize) < maxLength && sampleSize != 1) {
            sampleSize--;
        }

        return sampleSize;
    }

    /**
     * Sampling divides each side by sampleSize, so the byte count is estimated as divided by its
     * square, using integer division.
     */
    private static long getBytesSize(long rawLength, int sampleSize) {
        return rawLength / (sampleSize * sampleSize);
    }


    /**
     * Runs after surfaceCreated and on every size change. It applies the
     * CameraConfigurationManager settings, forces JPEG output, attaches the preview to this
     * holder, starts the preview, and records the focus modes that takePicture checks.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                cameraConfigurationManager.initFromCameraParameters(camera);
                cameraConfigurationManager.setDesiredCameraParameters(camera, false);
                Camera.Parameters parameters = camera.getParameters();
                // 照片格式
                parameters.setPictureFormat(ImageFormat.JPEG);
                camera.setParameters(parameters);
                camera.setPreviewDisplay(holder);
                camera.startPreview();       //开启预览
                // 相机支持的聚焦模式
                focusModes = parameters.getSupportedFocusModes();
            } catch (Exception e) {
                // Any failure here releases the camera and leaves it null, so capture and focus
                // calls do nothing until a new surface reopens it.
                camera.release();
                camera = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated");
        // Re-enables capture for the new surface and reopens the camera if surfaceDestroyed or an
        // error released it.
        btnCapture.setEnabled(true);
        if (camera == null) {
            initCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed");
        // Frees the camera while there is no surface; surfaceCreated reopens it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 拍照回调
     */
    private Camera.PictureCallback PictureCallback = new Camera.PictureCallback() {

        // Decodes the JPEG at a reduced sample size and saves it as a new file. It then records a
        // path for the file, refreshes the gallery and restarts the preview. Resetting count first
        // means an auto capture needs five fresh readings before the next one.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            count = 0;
            afterCount = 0;
            BitmapFactory.Options options = new BitmapFactory.Options();

            //data是字节数据，将其解析成位图
            // 设置采样率
            options.inSampleSize = calSampleSize(data.length);
            // 不仅仅解码边缘大小
            options.inJustDecodeBounds = false;
            // 系统内存不足时可以回收Bitmap
            options.inPurgeable = true;
            // 更省内存
            options.inInputShareable = true;

            try {
                // inNativeAlloc is looked up by reflection. Where the field is absent or cannot be
                // set, the exception is only logged and decoding goes on with the other options.
                Field field = BitmapFactory.Options.class.getDeclaredField("inNativeAlloc");
                field.set(options, true);
            } catch (Exception e) {
                Log.i(TAG, "Exception inNativeAlloc");
            }

            // inPurgeable and inInputShareable are ignored by BitmapFactory from API 21 on.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            // 保存图片
            String path = CommonUtil.getNewImagePath(CaptureActivity.this);
            BitmapUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG);
            // The list receives the path that getThumbImgPathFromFile returns for the saved file.
            imageList.add(BitmapUtil.getThumbImgPathFromFile(MyApplication.getInstance(), path));
            // 释放内存占用
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }

            // The gallery is refreshed and then flung to show the new entry. resetCamera must
            // follow because the camera stops its preview after takePicture.
            capGalleryAdapter.refreshData(imageList);
            galleryMoveLeft();
            resetCamera();
        }

    };

    /**
     * 相机拍照时调用此方法
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // Plays a short beep on the system stream at minimum volume as the shutter sound.
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MIN_VOLUME);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };

    /**
     * Restarts the preview that the capture stopped, reposts the three-second focus loop removed
     * before the capture, and re-enables the capture button.
     */
    private void resetCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.startPreview();
            handler.postDelayed(runnable, 3000);//每三秒执行一次runnable.
            btnCapture.setEnabled(true);
        }
    }

    /**
     * 根据最小边长和最大像素数，保持图片原始宽高比计算合适的inSampleSize。
     *
     * @param options   options
     * @param minSideLength    minSideLength
     * @param maxNumOfPixels maxNumOfPixels
     * @return inSampleSize
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        // Rounds the initial factor up to a power of two when it is 8 or less, and otherwise up to
        // a multiple of 8. For example, 3 becomes 4, 8 stays 8, and 10 becomes 16.
        int initialSize = computeInitialSampleSize(
                options, minSideLength, maxNumOfPixels);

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
     * Needs outWidth and outHeight already filled, for example by a bounds-only decode; -1 turns
     * off either limit. lowerBound keeps the pixel count at or below maxNumOfPixels, and
     * upperBound keeps each scaled side at least minSideLength.
     */
    private static int computeInitialSampleSize(
            BitmapFactory.Options options, int minSideLength,
            int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
                .ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
                Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        // When both limits cannot be met, the pixel limit wins. For example, 4000 x 3000 with
        // maxNumOfPixels 1,000,000 gives ceil(sqrt(12)) = 4; with minSideLength -1 the upper bound
        // is 128, so 4 is returned.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation tracking is enabled here and disabled in onStop.
        mScreenOrientationEventListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the sensor listener and nulls both references; onStart does not register a
        // new one.
        if (myListener != null) {
            sManager.unregisterListener(myListener);
        }
        // 销毁传感器
        sManager = null;
        myListener = null;

        if (!isAutoTakePic) {
            handler.removeCallbacks(runnable);
        }
        mScreenOrientationEventListener.disable();
    }

    /**
     * 按照实时更新的x,y,z获得稳定之后的x,y,z
     *
     * @param x x坐标
     * @param y y坐标
     * @param z z坐标
     * @return 偏差
     */
    private float getStableFloat(float x, float y, float z) {
        // Returns 0.1 until three samples have been collected. That value is above MoveDifference,
        // so in auto mode the first readings count as movement.
        float difference = 0.1F;
        float[] p = {x, y, z};
        // Keeps a sliding window: once it is full, the oldest sample is dropped before the new one
        // is appended.
        if (mlist.size() < ListMaxLen) {
            mlist.add(p);
        } else {
            mlist.remove(0);
            mlist.add(p);
        }
        if (mlist.size() < ListMaxLen) {
            return difference;
        }

        float xsum = 0;
        float ysum = 0;
        float zsum = 0;
        float xvar = 0;
        float yvar = 0;
        float zvar = 0;
        float xave = 0;
        float yave = 0;
        float zave = 0;
        int len = mlist.size();
        for (int k = 0; k < len; k++) {
            float[] t = mlist.get(k);
            xsum += t[0];
            ysum += t[1];
            zsum += t[2];
        }
        xave = xsum / len;
        yave = ysum / len;
        zave = zsum / len;
        // Each pass overwrites the variances and difference, so the result is the squared distance
        // of the newest sample from the window mean. For example, x readings 0, 0, 0.3 with y and
        // z steady give a mean of 0.1 and a result of 0.2² = 0.04, inside the still band.
        for (int k = 0; k < len; k++) {
            float[] t = mlist.get(k);
            xvar = (t[0] - xave) * (t[0] - xave);
            yvar = (t[1] - yave) * (t[1] - yave);
            zvar = (t[2] - zave) * (t[2] - zave);
            difference = xvar + yvar + zvar;
        }
        return difference;
    }

    /**
     * Called every three seconds by runnable. It focuses when FOCUS_MODE_AUTO is supported and
     * ignores the outcome; otherwise it shows a toast on each call.
     */
    public void autoFocus() {
        if (camera != null) {
            try {
                if (camera.getParameters().getSupportedFocusModes() != null &&
                        camera.getParameters().getSupportedFocusModes().
                                contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    camera.autoFocus(new Camera.AutoFocusCallback() {

                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {

                        }
                    });
                } else {
                    T.showShort(CaptureActivity.this, "不支持自动聚焦");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Same recovery as in takePicture: the preview is restarted and the capture button
                // re-enabled.
                camera.stopPreview();
                camera.startPreview();
                btnCapture.setEnabled(true);
                T.showShort(CaptureActivity.this, "自动聚焦失败");
            }
        }
    }

    /**
     * Synchronized on the activity; it stops and releases the camera and nulls the field, so a
     * second call does nothing.
     */
    public void closeCamera() {
        // 停止拍照并且释放相机资源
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

    @Override
    public void onRefreshGallery() {
        // Hides the count badge when the list is empty, and otherwise shows the number of
        // collected images.
        if (imageList.size() == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("" + imageList.size());
        }
    }

    /**
     * Converts the Exif rotation constants to degrees; any other value, including
     * ORIENTATION_NORMAL, gives 0.
     */
    private int exifToDegrees(int exifOrientation) {

        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

}
