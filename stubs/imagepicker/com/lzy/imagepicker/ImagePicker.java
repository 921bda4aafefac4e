/*
 * Stand-in for the lzy ImagePicker (com.lzy.imagepicker), which no registry serves; written from
 * the project's callers (ImageChooseDialogUtil, CompactViewUtil, ChooseImgView, ImageMngAdapter,
 * ImgMngAdapter, CaptureActivity, WebFragment). The shared picker settings (select limit, multi
 * mode) and the current selection, which ImageGridActivity fills and returns under
 * EXTRA_RESULT_ITEMS with result code RESULT_CODE_ITEMS; takePicture starts the system camera.
 */
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker sInstance;

    private int selectLimit = 9;
    private boolean multiMode = true;
    private ArrayList<ImageItem> mSelectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }

    /**
     * 调用系统相机拍照，结果回到 activity 的 onActivityResult(requestCode)。
     */
    public void takePicture(Activity activity, int requestCode) {
        // Unlike the library, which creates an image file and passes it as EXTRA_OUTPUT, this stub
        // gives the camera no output file, so only a small bitmap comes back in the result.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
