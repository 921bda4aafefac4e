/*
 * Holds a notice's id, title, text and logo URL plus five boolean flags, and copies them to and
 * from a Parcel. writeToParcel writes one int, three strings and five bytes, and the Parcel
 * constructor reads that exact sequence. A field added to one side must be added to the other at
 * the same position.
 */
package com.brivivo.app.commonlib.event.protocle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NotificationEntry implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int noticeId;
    /**
     * Each flag's setter drops the is prefix, so setClearable sets isClearable, while the getter
     * keeps the field's name.
     */
    private boolean isClearable;
    private boolean isNeedAlert;
    private boolean isRing;
    private boolean isVibrate;
    private String logoUrl;
    private String text;
    private String title;

    //是否需要登录才可以看到
    private boolean isNeedLogin;


    public boolean isClearable() {
        return isClearable;
    }

    public void setClearable(boolean clearable) {
        isClearable = clearable;
    }

    public boolean isNeedAlert() {
        return isNeedAlert;
    }

    public void setNeedAlert(boolean needAlert) {
        isNeedAlert = needAlert;
    }

    public boolean isRing() {
        return isRing;
    }

    public void setRing(boolean ring) {
        isRing = ring;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public void setVibrate(boolean vibrate) {
        isVibrate = vibrate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves every flag false, noticeId 0 and the strings null until the setters are called.
     */
    public NotificationEntry() {
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When an installed patch claims this call, the method returns before writing anything.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3867, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // isNeedLogin is written last and read last in the Parcel constructor.
        dest.writeInt(this.noticeId);
        // The strings go title, text, logoUrl, which is not their declaration order; the
        // constructor follows this write order, and a null string is read back as null.
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.logoUrl);
        // The five flags are written as bytes in the order ring, vibrate, clearable, needAlert, needLogin.
        // The constructor must read them in that same order, or the flags get swapped.
        dest.writeByte(this.isRing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVibrate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClearable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedAlert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedLogin ? (byte) 1 : (byte) 0);
    }

    public NotificationEntry(Parcel in) {
        // Mirrors writeToParcel step for step: the int, then the three strings, then the five flag
        // bytes.
        this.noticeId = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.logoUrl = in.readString();
        // A flag reads as true for any nonzero byte, while writeToParcel only ever writes 1 or 0.
        this.isRing = in.readByte() != 0;
        this.isVibrate = in.readByte() != 0;
        this.isClearable = in.readByte() != 0;
        this.isNeedAlert = in.readByte() != 0;
        this.isNeedLogin = in.readByte() != 0;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEntry> CREATOR = new Parcelable.Creator<NotificationEntry>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public NotificationEntry createFromParcel(Parcel source) {
            // A supported patch result replaces building the entry from source.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3868, new Class[]{Parcel.class}, NotificationEntry.class);
            if (proxy.isSupported) {
                return (NotificationEntry) proxy.result;
            }
            return new NotificationEntry(source);
        }

        @Override
        public NotificationEntry[] newArray(int size) {
            // Supplies the empty array Parcel needs when reading an array of entries.
            return new NotificationEntry[size];
        }
    };
}
