/*
 * Picks the camera preview size and orientation for the current screen. initFromCameraParameters
 * compares the screen size, turned landscape, with the camera's supported preview sizes and stores
 * the closest match in mCameraResolution. setDesiredCameraParameters then applies that size and
 * auto focus, and rotates the preview. mCameraResolution is set only by initFromCameraParameters,
 * so that method must be called first on the same instance.
 */
package com.brivivo.app.cheok.common.camera.helper;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * 相机参数配置：按屏幕比例选预览尺寸，使用自动对焦，并按屏幕方向旋转预览画面。
 * 先调用initFromCameraParameters计算尺寸，再在开始预览前调用setDesiredCameraParameters。
 */
public class CameraConfigurationManager {

    // 太小的预览尺寸不用
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context mContext;
    private Point mCameraResolution;

    public CameraConfigurationManager(Context context) {
        mContext = context;
    }

    public void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Point size = new Point();
        getDisplay().getSize(size);
        // 相机的尺寸都是横向的（宽大于高），屏幕尺寸按横向比较
        Point screen = new Point(Math.max(size.x, size.y), Math.min(size.x, size.y));
        mCameraResolution = findBestPreviewSize(parameters, screen);
    }

    /**
     * @param safeMode 为true时只设置预览尺寸和方向，不改对焦方式
     */
    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only when the camera lists it; otherwise the current focus mode is
            // kept.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        parameters.setPreviewSize(mCameraResolution.x, mCameraResolution.y);
        // The parameters are applied before the orientation is set; setDisplayOrientation then
        // only rotates what is shown.
        camera.setParameters(parameters);
        camera.setDisplayOrientation(getDisplayOrientation());
    }

    /**
     * 与屏幕宽高比最接近的预览尺寸，比例相同时取面积大的；屏幕尺寸本身被支持时直接用它
     */
    private Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        Camera.Size defaultSize = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            // If the camera lists no sizes, its current preview size is used unchanged.
            return new Point(defaultSize.width, defaultSize.height);
        }
        double screenRatio = (double) screen.x / screen.y;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height < MIN_PREVIEW_PIXELS) {
                continue;
            }
            // A supported size equal to the landscape screen size ends the search at once.
            if (size.width == screen.x && size.height == screen.y) {
                return new Point(size.width, size.height);
            }
            double diff = Math.abs((double) size.width / size.height - screenRatio);
            // Ratio differences within 0.001 count as a tie, and a tie goes to the larger area. On
            // a 1920 × 1080 screen, 960 × 540 and 1280 × 720 both differ by 0, so 1280 × 720 wins,
            // while 1440 × 1080 differs by about 0.44 and loses.
            if (best == null || diff < bestDiff - 0.001
                    || (Math.abs(diff - bestDiff) <= 0.001 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        if (best == null) {
            // If every listed size is below the minimum, the camera's current preview size is
            // used.
            best = defaultSize;
        }
        return new Point(best.width, best.height);
    }

    /**
     * 后置摄像头预览画面需要旋转的角度（摄像头安装角度减去屏幕旋转角度）
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Reads the mounting angle of camera id 0.
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        switch (getDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Adding 360 keeps the result non-negative. For example, a mounting angle of 90 gives 90
        // at ROTATION_0, 0 at ROTATION_90 and (90 − 270 + 360) % 360 = 180 at ROTATION_270.
        return (info.orientation - degrees + 360) % 360;
    }

    private Display getDisplay() {
        return ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
