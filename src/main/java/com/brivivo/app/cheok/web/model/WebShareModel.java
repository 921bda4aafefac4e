/*
 * Share payload (photo scene, title, description, url) that can pass between Android components as
 * a Parcelable. writeToParcel writes the four strings in a fixed order and the Parcel constructor
 * reads them back in that order, with CREATOR linking the two for the platform. Both Parcel paths
 * first offer the call to a Robust hot patch.
 */
package com.brivivo.app.cheok.web.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebShareModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The platform looks this field up by the exact name CREATOR when it unparcels a
     * WebShareModel.
     */
    public static final Parcelable.Creator<WebShareModel> CREATOR = new Parcelable.Creator<WebShareModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WebShareModel createFromParcel(Parcel source) {
            // A patch that reports isSupported supplies the instance itself, and the Parcel
            // constructor is not used.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3742, new Class[]{Parcel.class}, WebShareModel.class);
            if (proxyResult.isSupported) {
                return (WebShareModel) proxyResult.result;
            }
            return new WebShareModel(source);
        }

        @Override
        public WebShareModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new WebShareModel[size];
        }
    };
    /**
     * 分享照片的场景
     */
    private String sharePhotos;
    /**
     * 分享的标题
     */
    private String shareTitle;
    /**
     * 分享内容的描述
     */
    private String shareDesc;
    /**
     * 分享的链接url
     */
    private String shareUrl;

    public String getSharePhotos() {
        return sharePhotos;
    }

    public void setSharePhotos(String sharePhotos) {
        this.sharePhotos = sharePhotos;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入 Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the write, the default field writes below are skipped entirely.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3741, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Changing this order means changing the Parcel constructor to match, or fields will be
        // read back into the wrong slots.
        dest.writeString(sharePhotos);
        dest.writeString(shareTitle);
        dest.writeString(shareDesc);
        dest.writeString(shareUrl);
    }

    /**
     * 反序列化
     */
    public WebShareModel(Parcel source) {
        // Reads mirror the writes: sharePhotos, shareTitle, shareDesc, shareUrl. Null strings
        // written by writeString come back as null.
        sharePhotos = source.readString();
        shareTitle = source.readString();
        shareDesc = source.readString();
        shareUrl = source.readString();
    }

    /**
     * Leaves all four fields null for callers that fill the model through its setters.
     */
    public WebShareModel() {
    }
}
