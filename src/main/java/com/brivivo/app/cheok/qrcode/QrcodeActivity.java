/*
 * Runs a scan screen that decodes QR codes from the camera. The camera preview is drawn on a
 * SurfaceView, and preview frames are requested one at a time with a one-shot callback. Each frame
 * is posted to a background HandlerThread, where a zxing MultiFormatReader decodes the central
 * square, and the outcome returns to the UI thread. A miss requests the next frame. A hit goes to
 * handleDecode, which either routes a link and finishes, or shows the text and waits for a tap on
 * the hint. The camera opens only once the activity is resumed and the surface exists, whichever
 * comes last, and is released on pause.
 */
package com.brivivo.app.cheok.qrcode;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.result.ResultHandler;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：相机预览帧交给zxing解码，识别结果按类型交给ResultHandlerFactory的处理器；
 * 链接直接打开（应用内路由或网页），其它类型显示内容，点击提示可继续扫描
 */
@Router("common/qrcode")
public class QrcodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView mSurfaceView;
    private ViewfinderView mViewfinderView;
    private TextView mTxtHint;

    /**
     * Non-null only between a successful openCamera and closeCamera; requestFrame and the hint
     * click treat null as no camera available.
     */
    private Camera mCamera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, so onResume opens the camera only
     * once the surface exists.
     */
    private boolean hasSurface = false;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * Used only inside decode, which runs only on the single decode thread, so two threads never
     * use the reader at once.
     */
    private MultiFormatReader mReader;
    /**
     * Forwards candidate result points from the reader, on the decode thread, to the viewfinder;
     * released in onDestroy only after that thread has stopped.
     */
    private ViewfinderResultPointCallback mPointCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ((TitleBar) findViewById(R.id.view_title_bar)).setTitleText("扫一扫");
        mSurfaceView = (SurfaceView) findViewById(R.id.sv_qrcode_preview);
        mViewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        mTxtHint = (TextView) findViewById(R.id.txt_qrcode_hint);
        //显示结果后点击提示继续扫描
        mTxtHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    mTxtHint.setText("将二维码放入框内，即可自动扫描");
                    // Only one frame is requested here; later frames follow from the miss path in
                    // decode.
                    requestFrame();
                }
            }
        });

        mPointCallback = new ViewfinderResultPointCallback(mViewfinderView);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // This hint makes the reader report possible finder points to mPointCallback while it
        // decodes.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, mPointCallback);
        mReader = new MultiFormatReader();
        mReader.setHints(hints);

        mDecodeThread = new HandlerThread("qrcode-decode");
        mDecodeThread.start();
        // The Handler is bound to the decode thread's looper, so every Runnable posted in
        // onPreviewFrame runs there, in posting order.
        mDecodeHandler = new Handler(mDecodeThread.getLooper());

        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no camera only the message is shown; surfaceCreated checks the count too, so
        // nothing is opened later.
        if (Camera.getNumberOfCameras() == 0) {
            mTxtHint.setText("未检测到可用的相机");
            return;
        }
        // If the surface is not ready yet, surfaceCreated opens the camera once it appears.
        if (hasSurface) {
            openCamera(mSurfaceView.getHolder());
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // quit drops decode runnables that have not started yet, and join waits for one that is
        // already running.
        mDecodeThread.quit();
        try {
            mDecodeThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 解码线程结束后才能释放，否则解码中回调到已释放的取景框
        mPointCallback.release();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // The null check stops a second open when onResume already opened the camera before the
        // surface callback arrived.
        if (mCamera == null && Camera.getNumberOfCameras() > 0) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Camera.open() returns null when there is no back-facing camera. Any exception here,
     * including that null, a denied permission or a surface failure, releases what was opened and
     * shows the permission hint.
     */
    private void openCamera(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // 竖屏预览
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
            mTxtHint.setText("相机打开失败，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The one-shot callback is cleared before stopping, so no frame is delivered for a
            // released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 取下一帧预览交给解码线程
     */
    private void requestFrame() {
        // A one-shot callback delivers at most one frame and then unregisters, so decoding is
        // paced by how fast each result returns.
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The size is read now, while the camera is still valid, and captured with the frame
        // bytes; the decode thread never touches the Camera.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    /**
     * 在解码线程中解码帧中央的正方形区域（与取景框对应）
     */
    private void decode(byte[] data, int width, int height) {
        // The crop is a centred square with a side of 5/8 of the shorter edge. For example, a
        // 1280x720 preview gives side 450, left (1280-450)/2 = 415 and top (720-450)/2 = 135.
        int side = Math.min(width, height) * 5 / 8;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                (width - side) / 2, (height - side) / 2, side, side, false);
        Result rawResult = null;
        try {
            // A frame with no readable code throws ReaderException and leaves rawResult null.
            rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            //本帧未识别到
        } finally {
            // Reader state is cleared after every frame, whether or not decoding succeeded.
            mReader.reset();
        }
        final Result result = rawResult;
        // requestFrame, handleDecode and the views are only used on the UI thread, so the result
        // is handed back there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    requestFrame();
                } else {
                    handleDecode(result);
                }
            }
        });
    }

    /**
     * 识别成功：链接直接打开，其它类型显示内容
     */
    private void handleDecode(Result rawResult) {
        ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
        // Only URI results with one of the two recognised schemes leave the screen; other types,
        // and URIs with other schemes, fall through to the text display.
        if (resultHandler.getType() == ParsedResultType.URI) {
            String uri = ((URIParsedResult) resultHandler.getResult()).getURI();
            if (uri.startsWith("btcust://")) {
                Routers.open(this, uri);
                finish();
                return;
            } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
                // Web links go through the in-app web page route, with the target passed as the
                // url parameter.
                Routers.open(this, RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/common/web")
                        .addEncodeParams("url", uri).build());
                finish();
                return;
            }
        }
        // The camera stays open, but no frame is requested, so scanning pauses until the hint is
        // tapped.
        mTxtHint.setText(resultHandler.getDisplayContents() + "\n\n点击继续扫描");
    }
}
