/*
 * Singleton front end over the Umeng social share SDK for WeChat, WeChat Moments, QQ and QZone.
 * Setup calls are init(), setWeixin(), setQQZone() and setShareType(); setShareType() must come
 * before oneKeyShare(), which opens a ShareWindow for the same type. A grid click maps its
 * position through mDisplaylist to a platform, then performShare() builds the content in
 * checkInit() and doShare() sends a ShareAction with this object as callback. The SDK callbacks
 * are passed on to the UMShareListener of the latest share, and start and result also go to the
 * IShareListener. The listener and media fields are shared state that each share overwrites, so
 * one share at a time is assumed.
 */
package com.brivivo.app.commonlib.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brivivo.app.commonlib.util.L;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper implements UMShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Share-type values, matched by both setShareType() and ShareWindow.initShareAdapter().
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ONLY_QQ = 2;
    public static final int TYPE_ONLY_WEIXIN = 1;
    private static ShareHelper sShareHelper;
    private IShareListener mIShareListener;
    private ShareWindow mShareWindow;
    /**
     * Listener for the latest share call; each share method replaces it, so callbacks go to the
     * most recent caller.
     */
    private UMShareListener mUMShareListener;
    private UMWeb mUMWeb;
    /**
     * Exactly one of mUMWeb and mUmImage is built per share, depending on whether a target URL is
     * given.
     */
    private UMImage mUmImage;
    private int mShareType = TYPE_ALL;

    /**
     * Platforms in grid order: the clicked position indexes this array, so its order must match
     * ShareWindow's item order for the same type.
     */
    SHARE_MEDIA[] mDisplaylist = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};


    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        // The static form passes null as receiver and true for the static flag.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4099, new Class[0], ShareHelper.class);
        if (patchProxyResult.isSupported) {
            return (ShareHelper) patchProxyResult.result;
        }
        // Created lazily on first call.
        if (sShareHelper == null) {
            synchronized (ShareWindow.class) {
                sShareHelper = new ShareHelper();
                return sShareHelper;
            }
        }
        return sShareHelper;
    }

    /**
     * Example: TYPE_ONLY_QQ gives the list {QQ, QZONE} and the window shows the QQ and QZone
     * items, so clicking position 1 shares to QZONE. Any value other than 1 or 2 falls back to all
     * four platforms.
     */
    public void setShareType(int shareType) {
        this.mShareType = shareType;
        if (this.mShareType == TYPE_ONLY_QQ) {
            this.mDisplaylist = new SHARE_MEDIA[]{SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        } else if (this.mShareType == TYPE_ONLY_WEIXIN) {
            this.mDisplaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        } else {
            this.mDisplaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        }
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4100, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Getting the UMShareAPI instance with a context sets up the SDK before any share.
        UMShareAPI.get(context);
    }

    public void openDebug(boolean debug) {
        // Turns on the SDK's own debug output globally.
        Config.DEBUG = debug;
    }

    public void setWeixin(String appId, String appSecret) {
        if (PatchProxy.proxy(new Object[]{appId, appSecret}, this, changeQuickRedirect, false, 4101, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers platform credentials in the SDK's global config; needed before sharing to that
        // platform.
        PlatformConfig.setWeixin(appId, appSecret);
    }

    public void setQQZone(String appId, String appKey) {
        if (PatchProxy.proxy(new Object[]{appId, appKey}, this, changeQuickRedirect, false, 4102, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PlatformConfig.setQQZone(appId, appKey);
    }

    public void setOnShareListener(IShareListener iShareListener) {
        this.mIShareListener = iShareListener;
    }

    public void sharePassphrase(Activity activity, String text, SHARE_MEDIA share_media, UMShareListener uMShareListener) {
        if (PatchProxy.proxy(new Object[]{activity, text, share_media, uMShareListener}, this, changeQuickRedirect, false, 4103, new Class[]{Activity.class, String.class, SHARE_MEDIA.class, UMShareListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is stored even when the text is empty, but then no share starts and no
        // callback arrives.
        this.mUMShareListener = uMShareListener;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        new ShareAction(activity).setPlatform(share_media).withText(text).setCallback(this).share();
    }

    public void oneKeyShare(final Activity activity, final ShareModel shareModel, final UMShareListener uMShareListener) {
        if (PatchProxy.proxy(new Object[]{activity, shareModel, uMShareListener}, this, changeQuickRedirect, false, 4104, new Class[]{Activity.class, ShareModel.class, UMShareListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new window is built on every call, using the share type current at this moment.
        this.mShareWindow = new ShareWindow(activity, this.mShareType);
        this.mShareWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4113, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The position indexes mDisplaylist, so the type must not change between opening
                // the window and the click.
                performShare(activity, mDisplaylist[position], shareModel, uMShareListener);
            }
        });
        this.mShareWindow.showShareboard();
    }

    public void performShare(Activity activity, SHARE_MEDIA share_media, ShareModel shareModel, UMShareListener uMShareListener) {
        if (PatchProxy.proxy(new Object[]{activity, share_media, shareModel, uMShareListener}, this, changeQuickRedirect, false, 4105, new Class[]{Activity.class, SHARE_MEDIA.class, ShareModel.class, UMShareListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mUMShareListener = uMShareListener;
        // Content must be built before doShare() reads mUMWeb and mUmImage.
        checkInit(activity, shareModel);
        doShare(activity, share_media);
    }

    private void checkInit(Context context, ShareModel shareModel) {
        boolean hasThumb = true;
        if (PatchProxy.proxy(new Object[]{context, shareModel}, this, changeQuickRedirect, false, 4106, new Class[]{Context.class, ShareModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing both first keeps media from the previous share out of this one.
        mUMWeb = null;
        mUmImage = null;
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            // Without a target URL only an image is shared; when both a bitmap and a logo URL are
            // present, the URL image replaces the bitmap one. With neither, no media is set.
            if (shareModel.getLogBitmap() != null) {
                mUmImage = new UMImage(context, shareModel.getLogBitmap());
            }
            if (!TextUtils.isEmpty(shareModel.getLogUrl())) {
                mUmImage = new UMImage(context, shareModel.getLogUrl());
                return;
            }
            return;
        }
        // With a target URL a web link is shared; its thumbnail comes from the bitmap if present,
        // else the logo URL, else the launcher icon below.
        mUMWeb = new UMWeb(shareModel.getTargetUrl());
        mUMWeb.setTitle(shareModel.getTitle());
        if (shareModel.getLogBitmap() != null) {
            mUMWeb.setThumb(new UMImage(context, shareModel.getLogBitmap()));
        } else if (!TextUtils.isEmpty(shareModel.getLogUrl())) {
            mUMWeb.setThumb(new UMImage(context, shareModel.getLogUrl()));
        } else {
            hasThumb = false;
        }
        // Fall back to the app launcher icon as thumbnail
        if (!hasThumb) {
            // The launcher icon is looked up by name in the mipmap resources of the calling app's
            // package.
            mUMWeb.setThumb(new UMImage(context, context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName())));
        }
        mUMWeb.setDescription(shareModel.getDesc());
    }

    public void dissmiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets state only when a window exists; mUMShareListener is kept, while the
        // IShareListener must be set again for later shares.
        if (this.mShareWindow != null) {
            this.mShareWindow.dismiss();
            this.mShareWindow = null;
            this.mIShareListener = null;
            this.mUMWeb = null;
            this.mUmImage = null;
        }
    }

    private void doShare(Activity activity, SHARE_MEDIA share_media) {
        if (PatchProxy.proxy(new Object[]{activity, share_media}, this, changeQuickRedirect, false, 4108, new Class[]{Activity.class, SHARE_MEDIA.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareAction action = new ShareAction(activity).setPlatform(share_media).setCallback(this);
        // Both fields are reset by checkInit, so only the current share's content is attached.
        if (this.mUMWeb != null) {
            action.withMedia(this.mUMWeb);
        }
        if (this.mUmImage != null) {
            action.withMedia(this.mUmImage);
        }
        action.share();
    }

    @Override
    // com.umeng.socialize.UMShareListener
    public void onStart(SHARE_MEDIA share_media) {
        if (PatchProxy.proxy(new Object[]{share_media}, this, changeQuickRedirect, false, 4109, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("Share:onStart.");
        // Both listeners are optional and checked for null before use.
        if (this.mUMShareListener != null) {
            this.mUMShareListener.onStart(share_media);
        }
        if (this.mIShareListener != null) {
            this.mIShareListener.onShareStart(share_media);
        }
    }

    @Override
    // com.umeng.socialize.UMShareListener
    public void onResult(SHARE_MEDIA share_media) {
        if (PatchProxy.proxy(new Object[]{share_media}, this, changeQuickRedirect, false, 4110, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("Share:onResult.");
        if (this.mUMShareListener != null) {
            this.mUMShareListener.onResult(share_media);
        }
        if (this.mIShareListener != null) {
            this.mIShareListener.onShareFinish(share_media);
        }
    }

    @Override
    // com.umeng.socialize.UMShareListener
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{share_media, throwable}, this, changeQuickRedirect, false, 4111, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("Share:onError.");
        // Errors and cancels go only to the UMShareListener; the IShareListener has no methods for
        // them.
        if (this.mUMShareListener != null) {
            this.mUMShareListener.onError(share_media, throwable);
        }
    }

    @Override
    // com.umeng.socialize.UMShareListener
    public void onCancel(SHARE_MEDIA share_media) {
        if (PatchProxy.proxy(new Object[]{share_media}, this, changeQuickRedirect, false, 4112, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("Share:onCancel.");
        if (this.mUMShareListener != null) {
            this.mUMShareListener.onCancel(share_media);
        }
    }
}
