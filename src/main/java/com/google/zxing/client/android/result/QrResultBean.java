/*
 * Carries a scan result's text, parsed type and thumbnail bitmap, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order, string, then int,
 * then parcelable, or the values read back are misaligned.
 */
package com.google.zxing.client.android.result;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.client.result.ParsedResultType;

public class QrResultBean implements Parcelable {
    private String content;
    private ParsedResultType resultType;
    private Bitmap thumbnail;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ParsedResultType getResultType() {
        return resultType;
    }

    public void setResultType(ParsedResultType resultType) {
        this.resultType = resultType;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // The enum is stored as its ordinal, with -1 standing for null, so both sides need the
        // same ParsedResultType order.
        dest.writeInt(this.resultType == null ? -1 : this.resultType.ordinal());
        dest.writeParcelable(this.thumbnail, flags);
    }

    public QrResultBean() {
    }

    protected QrResultBean(Parcel in) {
        this.content = in.readString();
        int tmpResultType = in.readInt();
        // values()[ordinal] maps the int back to the enum, and -1 restores null.
        this.resultType = tmpResultType == -1 ? null : ParsedResultType.values()[tmpResultType];
        // Bitmap's class loader is passed so the parcelable can be recreated when it is read.
        this.thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * Parcelable requires a static CREATOR, which rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<QrResultBean> CREATOR = new Creator<QrResultBean>() {
        @Override
        public QrResultBean createFromParcel(Parcel source) {
            return new QrResultBean(source);
        }

        @Override
        public QrResultBean[] newArray(int size) {
            return new QrResultBean[size];
        }
    };
}
