/*
 * Holds one button of a notice dialog, a label text and an int type, and copies both to and from a
 * Parcel.
 */
package com.brivivo.app.commonlib.event.protocle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoticeButtonEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A patch registered in changeQuickRedirect may take over the call; when it reports
        // isSupported, this method writes nothing.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3861, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // text goes first and type second, and the Parcel constructor reads them in that same
        // order; a null text is written and read back as null.
        dest.writeString(this.text);
        dest.writeInt(this.type);
    }

    public NoticeButtonEntity() {
    }

    public NoticeButtonEntity(Parcel in) {
        this.text = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NoticeButtonEntity> CREATOR = new Parcelable.Creator<NoticeButtonEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public NoticeButtonEntity createFromParcel(Parcel source) {
            // When a patch handles creation, its result is returned instead of an entity read from
            // source.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3862, new Class[]{Parcel.class}, NoticeButtonEntity.class);
            if (proxy.isSupported) {
                return (NoticeButtonEntity) proxy.result;
            }
            return new NoticeButtonEntity(source);
        }

        @Override
        public NoticeButtonEntity[] newArray(int size) {
            // Gives an array of nulls of the requested size for the framework to fill.
            return new NoticeButtonEntity[size];
        }
    };
}
