/*
 * Carries one notice through a Parcel as two nested parts: the notification content and the
 * handling instructions. writeToParcel writes both parts, and the Parcel constructor reads them
 * back in the same order. Each part encodes itself through its own Parcelable code.
 */
package com.brivivo.app.commonlib.event.protocle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NotiInfoEntry implements Parcelable {
    /**
     * When a patch sets this redirect, the PatchProxy check at the top of a method hands the call
     * to the patch, and isSupported tells the method to skip its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private NotificationEntry notification;
    private NoticeHandelEntity handleInfo;

    public NoticeHandelEntity getHandleInfo() {
        return handleInfo;
    }

    public void setHandleInfo(NoticeHandelEntity handleInfo) {
        this.handleInfo = handleInfo;
    }

    public NotificationEntry getNotification() {
        return notification;
    }

    public void setNotification(NotificationEntry notification) {
        this.notification = notification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3859, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // writeParcelable stores the class name ahead of the data, so a null part comes back as
        // null.
        dest.writeParcelable(this.notification, flags);
        dest.writeParcelable(this.handleInfo, flags);
    }

    public NotiInfoEntry() {
    }

    public NotiInfoEntry(Parcel in) {
        // Reads notification first, then handleInfo, matching writeToParcel; the class loaders let
        // readParcelable resolve the stored class names.
        this.notification = in.readParcelable(NotificationEntry.class.getClassLoader());
        this.handleInfo = in.readParcelable(NoticeHandelEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotiInfoEntry> CREATOR = new Parcelable.Creator<NotiInfoEntry>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public NotiInfoEntry createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3860, new Class[]{Parcel.class}, NotiInfoEntry.class);
            if (proxy.isSupported) {
                return (NotiInfoEntry) proxy.result;
            }
            return new NotiInfoEntry(source);
        }

        @Override
        public NotiInfoEntry[] newArray(int size) {
            return new NotiInfoEntry[size];
        }
    };
}
