/*
 * Tells how a notice is handled: an action code, an event code, a jump location string, a map of
 * string extras and an optional dialog. writeToParcel and the Parcel constructor move these in the
 * order action, event, jumpLocation, extras, dialog. This order differs from the order the fields
 * are declared in.
 */
package com.brivivo.app.commonlib.event.protocle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class NoticeHandelEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int action;
    private NoticeDialogEntity dialog;
    private int event;
    /**
     * Sent through Java serialization rather than as a Parcelable; a null map is written and read
     * back as null.
     */
    private HashMap<String, String> extras;
    private String jumpLocation;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public NoticeDialogEntity getDialog() {
        return dialog;
    }

    public void setDialog(NoticeDialogEntity dialog) {
        this.dialog = dialog;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public String getJumpLocation() {
        return jumpLocation;
    }

    public void setJumpLocation(String jumpLocation) {
        this.jumpLocation = jumpLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An installed patch can take this call over, in which case nothing is written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3865, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(this.action);
        dest.writeInt(this.event);
        dest.writeString(this.jumpLocation);
        dest.writeSerializable(this.extras);
        // The dialog is nested with its class name, so readParcelable can rebuild it, or return
        // null when none was set.
        dest.writeParcelable(this.dialog, flags);
    }

    public NoticeHandelEntity() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; changing only one side
     * would misread every later field.
     */
    public NoticeHandelEntity(Parcel in) {
        this.action = in.readInt();
        this.event = in.readInt();
        this.jumpLocation = in.readString();
        this.extras = (HashMap<String, String>) in.readSerializable();
        // NoticeDialogEntity's class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.dialog = in.readParcelable(NoticeDialogEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NoticeHandelEntity> CREATOR = new Parcelable.Creator<NoticeHandelEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public NoticeHandelEntity createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3866, new Class[]{Parcel.class}, NoticeHandelEntity.class);
            if (proxy.isSupported) {
                return (NoticeHandelEntity) proxy.result;
            }
            return new NoticeHandelEntity(source);
        }

        @Override
        public NoticeHandelEntity[] newArray(int size) {
            return new NoticeHandelEntity[size];
        }
    };
}
