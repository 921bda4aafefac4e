/*
 * Shows a two-option action sheet for picking an image, either taking a photo or choosing from an
 * album, and passes the chosen option to a caller-supplied DoChooseImage callback along with the
 * activity. Before the sheet opens, the public showDialog overloads set the selection limit. For
 * two specific host package names they write LocalImageHelper.IMAGE_LIMIT, and for any other
 * package they switch the shared ImagePicker between single and multi mode. Helper methods open
 * the system camera through ImagePicker, the system gallery through an ACTION_PICK intent, or a
 * camera flow that first checks availability on an I/O thread. The one instance from getInstance
 * keeps the ICameraPermSet given to setPermissionSetting, and goCamera needs it; without that call
 * goCamera does nothing.
 */
package com.brivivo.app.commonlib.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivivo.app.commonlib.gallery.LocalImageHelper;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.actionsheet.IActionSheet;
import com.lzy.imagepicker.ImagePicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片选择弹窗工具类
 * <p>
 * must do as follows：
 * 1.must call like that "ImageChooseDialogUtil.getInstance().setPermissionSetting(this);" on your activity.
 * <p>
 * show this dialog
 * <p>
 * 2.must call like that "ImageChooseDialogUtil.getInstance().showDialog(activity, limit, doChooseImage);" to show this dialog.
 */

public class ImageChooseDialogUtil {

    /**
     * Static hook read by the PatchProxy guards. It is null unless assigned from outside, and
     * while it is null every guarded method simply runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes passed along with started activities so the host's result handler can tell the
     * sources apart. goSystemCamera uses CAMERA (1) and goSystemAlbum uses SYSTEM_ALBUM (3).
     */
    public static final int REQUEST_CODE_GETIMAGE_ALBUM = 0;
    public static final int REQUEST_CODE_GETIMAGE_CAMERA = 1;
    public static final int REQUEST_CODE_GETIMAGE_SYSTEM_ALBUM = 3;
    public static final int REQUEST_CODE_GETIMAGE_CUSTOM_CAMERA = 4;

    /**
     * Private, so instances come only from getInstance.
     */
    private ImageChooseDialogUtil() {
    }

    /**
     * Sheet used by the latest showDialog call. Each overload reassigns it, and the listeners it
     * installs read it back to remove themselves.
     */
    private ActionSheetUtil mActionSheetUtil;
    private static ImageChooseDialogUtil cameraChooseDialogUtil;

    /**
     * Set by setPermissionSetting. While it is null, goCamera returns without doing anything.
     * Otherwise goCamera uses it to show or hide progress and to open permission settings.
     */
    private ICameraPermSet mCameraPermSet;


    /**
     * Call this before goCamera. The instance is shared, so the last value set is what every later
     * caller of goCamera gets.
     */
    public void setPermissionSetting(ICameraPermSet cameraPermSet) {
        this.mCameraPermSet = cameraPermSet;
    }

    public static ImageChooseDialogUtil getInstance() {
        // When a redirect is installed and PatchProxy reports the call as supported, its result is
        // returned instead of running the body below. Most methods here open with the same guard
        // under their own numeric id.
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4293, new Class[0], ImageChooseDialogUtil.class);
            if (patchProxyResult.isSupported) {
                return (ImageChooseDialogUtil) patchProxyResult.result;
            }
        }
        // Created on the first call and then reused, so mCameraPermSet and mActionSheetUtil
        // persist across all callers of getInstance.
        if (cameraChooseDialogUtil == null) {
            cameraChooseDialogUtil = new ImageChooseDialogUtil();
        }
        return cameraChooseDialogUtil;
    }

    /**
     * show this dialog
     * <p>
     * 2.must call like that "ImageChooseDialogUtil.getInstance().showDialog(activity, limit, doChooseImage);" to show this dialog.
     */
    public void showDialog(final Activity activity, int imageLimit, final DoChooseImage doChooseImage) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(imageLimit), doChooseImage}, this, changeQuickRedirect, false, 4294, new Class[]{Activity.class, Integer.TYPE, DoChooseImage.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // For the two listed package names, the limit goes into LocalImageHelper.IMAGE_LIMIT with
        // a floor of 1: -1 or 0 becomes 1, and 9 stays 9. Other apps configure ImagePicker instead
        // and leave IMAGE_LIMIT as it was.
        if (activity.getPackageName().equals("com.aika.dealer")) {
            LocalImageHelper.IMAGE_LIMIT = imageLimit <= 0 ? 1 : imageLimit;
        } else if (activity.getPackageName().equals("cn.icardai.app.employee")) {
            LocalImageHelper.IMAGE_LIMIT = imageLimit <= 0 ? 1 : imageLimit;
        } else {
            if (imageLimit > 0) {
                // This branch turns multi mode back on, since ImagePicker is a shared instance and
                // an earlier call may have turned multi mode off.
                ImagePicker.getInstance().setMultiMode(true);
                ImagePicker.getInstance().setSelectLimit(imageLimit);
            } else {
                // A zero or negative limit, such as the -1 passed by showDialog(Activity), selects
                // single-image mode. The earlier select limit is not changed.
                ImagePicker.getInstance().setMultiMode(false);
            }
        }

        mActionSheetUtil = ActionSheetUtil.getInstant();
        // Item order matters: position 0 is the camera text and position 1 the album text,
        // matching the switch in onItemClick.
        mActionSheetUtil.setItemData("拍照", "从相册中选择");
        //是否需要显示标题文本
        mActionSheetUtil.showTitle(false);
        mActionSheetUtil.setOnItemClickListner(new IActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4303, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                // Positions other than 0 and 1 call neither callback method, but listeners are
                // still removed below.
                switch (position) {
                    case 0:
                        doChooseImage.goCamera(activity);
                        break;
                    case 1:
                        doChooseImage.goImageAlbum(activity);
                        break;

                }
                // removeAllListener runs after every click, whatever the position, on the sheet
                // whose listener holds this activity and doChooseImage.
                if (mActionSheetUtil != null) {
                    mActionSheetUtil.removeAllListener();
                }
            }

            @Override
            public void onCancelClick(IActionSheet.ActionSheetInterface actionSheet) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{actionSheet}, this, changeQuickRedirect, false, 4304, new Class[]{IActionSheet.ActionSheetInterface.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                // Cancel dismisses the sheet explicitly here; onItemClick makes no such call. It
                // then removes listeners in the same way.
                actionSheet.dismiss();
                if (mActionSheetUtil != null) {
                    mActionSheetUtil.removeAllListener();
                }
            }
        });
        // Items, title and listener are all set before show, so the sheet opens with this call's
        // options and routing.
        mActionSheetUtil.show(activity);
    }


    /**
     * 选择图片弹框 带消息文本
     *
     * @param activity
     * @param imageLimit
     * @param title
     * @param doChooseImage
     */
    public void showDialog(final Activity activity, int imageLimit, String title, final DoChooseImage doChooseImage) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(imageLimit), title, doChooseImage}, this, changeQuickRedirect, false, 4295, new Class[]{Activity.class, Integer.TYPE, String.class, DoChooseImage.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // Same limit handling as the overload without a title. For the two listed packages, 0 or a
        // negative value becomes 1; otherwise ImagePicker's multi mode is set from the limit.
        if (activity.getPackageName().equals("com.aika.dealer")) {
            LocalImageHelper.IMAGE_LIMIT = imageLimit <= 0 ? 1 : imageLimit;
        } else if (activity.getPackageName().equals("cn.icardai.app.employee")) {
            LocalImageHelper.IMAGE_LIMIT = imageLimit <= 0 ? 1 : imageLimit;
        } else {
            if (imageLimit > 0) {
                ImagePicker.getInstance().setMultiMode(true);
                ImagePicker.getInstance().setSelectLimit(imageLimit);
            } else {
                ImagePicker.getInstance().setMultiMode(false);
            }
        }

        mActionSheetUtil = ActionSheetUtil.getInstant();
        mActionSheetUtil.setItemData("拍照", "从相册中选择");
        //是否需要显示标题文本
        mActionSheetUtil.showTitle(!TextUtils.isEmpty(title));
        // The title row is shown only for a non-null, non-empty title. The text itself is passed
        // through as given, null included.
        mActionSheetUtil.setTitleText(title);
        mActionSheetUtil.setOnItemClickListner(new IActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4305, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                switch (position) {
                    case 0:
                        doChooseImage.goCamera(activity);
                        break;
                    case 1:
                        doChooseImage.goImageAlbum(activity);
                        break;

                }
                if (mActionSheetUtil != null) {
                    mActionSheetUtil.removeAllListener();
                }
            }

            @Override
            public void onCancelClick(IActionSheet.ActionSheetInterface actionSheet) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{actionSheet}, this, changeQuickRedirect, false, 4306, new Class[]{IActionSheet.ActionSheetInterface.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                actionSheet.dismiss();
                if (mActionSheetUtil != null) {
                    mActionSheetUtil.removeAllListener();
                }
            }
        });
        mActionSheetUtil.show(activity);
    }

    /**
     * 选择图片弹框 详细自定义类型
     *
     * @param activity
     * @param imageLimit
     * @param title
     * @param cameraName
     * @param imageAlbumName
     * @param doChooseImage
     */
    @SuppressWarnings("unused")
    private void showDialog(final Activity activity, int imageLimit,
                            String title, String cameraName, String imageAlbumName,
                            final DoChooseImage doChooseImage) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(imageLimit), title, cameraName, imageAlbumName, doChooseImage}, this, changeQuickRedirect, false, 4296, new Class[]{Activity.class, Integer.TYPE, String.class, String.class, String.class, DoChooseImage.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // This overload does no image-limit setup, so imageLimit has no effect here. Whatever
        // LocalImageHelper or ImagePicker settings an earlier call left stay in force.
        mActionSheetUtil = ActionSheetUtil.getInstant();
        // cameraName and imageAlbumName become positions 0 and 1, which onItemClick maps to
        // goCamera and goImageAlbum.
        mActionSheetUtil.setItemData(cameraName, imageAlbumName);
        mActionSheetUtil.showTitle(!TextUtils.isEmpty(title));
        mActionSheetUtil.setTitleText(title);
        mActionSheetUtil.setOnItemClickListner(new IActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4307, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                switch (position) {
                    case 0:
                        doChooseImage.goCamera(activity);
                        break;
                    case 1:
                        doChooseImage.goImageAlbum(activity);
                        break;
                }
                if (mActionSheetUtil != null) {
                    mActionSheetUtil.removeAllListener();
                }
            }

            @Override
            public void onCancelClick(IActionSheet.ActionSheetInterface actionSheet) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{actionSheet}, this, changeQuickRedirect, false, 4308, new Class[]{IActionSheet.ActionSheetInterface.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                actionSheet.dismiss();
                if (mActionSheetUtil != null) {
                    mActionSheetUtil.removeAllListener();
                }
            }
        });
        mActionSheetUtil.show(activity);
    }

    /**
     * 默认使用系统相机和系统相册选择图片
     *
     * @param activity
     */
    public void showDialog(Activity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4297, new Class[]{Activity.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // Passing -1 means a single image: IMAGE_LIMIT becomes 1 for the two listed packages, and
        // ImagePicker uses single mode otherwise. The callback sends the camera item to
        // goSystemCamera and the album item to goSystemAlbum on this instance.
        showDialog(activity, -1, new DoChooseImage() {
            @Override
            public void goCamera(Activity activity) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4309, new Class[]{Activity.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                goSystemCamera(activity);
            }

            @Override
            public void goImageAlbum(Activity activity) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4310, new Class[]{Activity.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                goSystemAlbum(activity);
            }
        });
    }


    /**
     * 1.调用系统相机
     */
    public void goSystemCamera(Activity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4298, new Class[]{Activity.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // hasCamera looks for any activity that handles ACTION_IMAGE_CAPTURE. If there is none, a
        // long toast is shown and nothing is launched.
        if (!hasCamera(activity)) {
            T.showLong(activity, "抱歉，系统没有可用的相机应用");
        } else {
            // ImagePicker.takePicture is given REQUEST_CODE_GETIMAGE_CAMERA (1) as the request
            // code for this capture.
            ImagePicker.getInstance().takePicture(activity, REQUEST_CODE_GETIMAGE_CAMERA);
        }
    }

    /**
     * 2.图库
     */
    public void goImageAlbum(Activity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4299, new Class[]{Activity.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // Passes the call straight to CompactViewUtil; no limit or request code is set here.
        CompactViewUtil.goImageAlbum(activity);
    }

    /**
     * 3.调用系统相册
     */
    public void goSystemAlbum(Activity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4300, new Class[]{Activity.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_GETIMAGE_SYSTEM_ALBUM);
    }

    /**
     * 4.way of custom camera
     *
     * @param activity
     */
    public void goCamera(final Activity activity, final DoChooseImage doChooseImage) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, doChooseImage}, this, changeQuickRedirect, false, 4301, new Class[]{Activity.class, DoChooseImage.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // Returns silently if setPermissionSetting was never called: no progress, no camera and no
        // permission prompt.
        if (mCameraPermSet == null)
            return;

        // Progress is shown before the check starts and hidden in onNext, so these two calls
        // bracket the asynchronous camera check.
        mCameraPermSet.showCheckProgress(true);

        // subscribeOn runs the availability check on an I/O thread, and observeOn delivers its
        // result on the Android main thread, where the callbacks below run.
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> subscriber) throws Exception {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 4312, new Class[]{FlowableEmitter.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }

                // Emits one Boolean from CommUseUtil.isCameraAvailable. The BUFFER strategy holds
                // it until the subscriber requests it.
                subscriber.onNext(CommUseUtil.isCameraAvailable());
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubScriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (changeQuickRedirect != null) {
                            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 4311, new Class[]{Boolean.class}, Void.TYPE);
                            if (patchProxyResult.isSupported) {
                                return;
                            }
                        }

                        mCameraPermSet.showCheckProgress(false);

                        // true opens the caller's camera route; false sends the user to permission
                        // settings through mCameraPermSet instead.
                        if (aBoolean) {
                            doChooseImage.goCamera(activity);
                        } else {
                            mCameraPermSet.goPermissionSetting();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 检查当前系统是否有相机应用
     *
     * @param activity
     * @return
     */
    public boolean hasCamera(Activity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4302, new Class[]{Activity.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }

        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
        // which are the ones an implicit launch of this intent can resolve to. Any match makes the
        // result true.
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<?> list = activity.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 选择图片方式接口
     */
    public interface DoChooseImage {

        /**
         * Called with the activity when position 0, the camera item, is clicked, or from goCamera
         * once the camera is reported available.
         */
        void goCamera(Activity activity);

        /**
         * Called with the activity when position 1, the album item, is clicked.
         */
        void goImageAlbum(Activity activity);

    }

    /**
     * Host hooks for goCamera. showCheckProgress(true) is called before the availability check and
     * showCheckProgress(false) when its result arrives. goPermissionSetting is called only when
     * the camera is reported unavailable.
     */
    public interface ICameraPermSet {

        void showCheckProgress(boolean isShow);

        void goPermissionSetting();

    }
}
