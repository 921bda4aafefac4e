/*
 * Describes the dialog for a notice: a style code, a title, body text, a content location string,
 * the tapBlackDismiss flag and a list of buttons. writeToParcel and the Parcel constructor move
 * these fields in one fixed order. Each button is nested through NoticeButtonEntity's own Parcel
 * code.
 */
package com.brivivo.app.commonlib.event.protocle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NoticeDialogEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int style;
    private String title;
    private String text;
    private String contentLocation;
    private boolean tapBlackDismiss;
    private List<NoticeButtonEntity> buttons;

    public List<NoticeButtonEntity> getButtons() {
        return buttons;
    }

    public void setButtons(List<NoticeButtonEntity> buttons) {
        this.buttons = buttons;
    }

    public String getContentLocation() {
        return contentLocation;
    }

    public void setContentLocation(String contentLocation) {
        this.contentLocation = contentLocation;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isTapBlackDismiss() {
        return tapBlackDismiss;
    }

    public void setTapBlackDismiss(boolean tapBlackDismiss) {
        this.tapBlackDismiss = tapBlackDismiss;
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

    public NoticeDialogEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Skipped entirely when an installed patch handles the call.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3863, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order here is style, title, text, contentLocation, tapBlackDismiss, then buttons.
        // The Parcel constructor must match it field for field, since a Parcel carries no field
        // names.
        dest.writeInt(this.style);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.contentLocation);
        // The flag is stored as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.tapBlackDismiss ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list size, or -1 for a null list, then each button's fields
        // without its class name.
        dest.writeTypedList(this.buttons);
    }

    public NoticeDialogEntity(Parcel in) {
        this.style = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.contentLocation = in.readString();
        this.tapBlackDismiss = in.readByte() != 0;
        // createTypedArrayList rebuilds the buttons with NoticeButtonEntity.CREATOR and returns
        // null when -1 was written, so a null list stays null.
        this.buttons = in.createTypedArrayList(NoticeButtonEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NoticeDialogEntity> CREATOR = new Parcelable.Creator<NoticeDialogEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public NoticeDialogEntity createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3864, new Class[]{Parcel.class}, NoticeDialogEntity.class);
            if (proxy.isSupported) {
                return (NoticeDialogEntity) proxy.result;
            }
            return new NoticeDialogEntity(source);
        }

        @Override
        public NoticeDialogEntity[] newArray(int size) {
            return new NoticeDialogEntity[size];
        }
    };
}
