/*
 * Holds a user signature, error message, encrypted ID, two window integers and a nested
 * VideoConfigModel for quality settings. Besides the empty constructor, a second constructor fills
 * the object from a Parcel. CREATOR wraps that constructor so a Parcel can yield single instances
 * or sized arrays.
 */
package com.brivivo.app.cheok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoSignModel {

    private String userSig;
    private String errorMessage;
    private String encryptId;
    private int windowOpen;
    private int windowIsOpen;
    /**
     * The nested settings object stays null until setQuality is called, so callers of getQuality
     * must allow for null.
     */
    private VideoConfigModel quality;
    public VideoConfigModel getQuality() {
        return quality;
    }

    public void setQuality(VideoConfigModel quality) {
        this.quality = quality;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getEncryptId() {
        return encryptId;
    }

    public void setEncryptId(String encryptId) {
        this.encryptId = encryptId;
    }

    public int getWindowOpen() {
        return windowOpen;
    }

    public void setWindowOpen(int windowOpen) {
        this.windowOpen = windowOpen;
    }

    public int getWindowIsOpen() {
        return windowIsOpen;
    }

    public void setWindowIsOpen(int windowIsOpen) {
        this.windowIsOpen = windowIsOpen;
    }

    public VideoSignModel() {
    }

    /**
     * Reads only the three strings, in the order userSig, errorMessage, encryptId. The two window
     * integers keep 0 and quality stays null.
     */
    public VideoSignModel(Parcel in) {
        this.userSig = in.readString();
        this.errorMessage = in.readString();
        this.encryptId = in.readString();
    }

    public static final Parcelable.Creator<VideoSignModel> CREATOR = new Parcelable.Creator<VideoSignModel>() {
        @Override
        public VideoSignModel createFromParcel(Parcel source) {
            return new VideoSignModel(source);
        }

        @Override
        public VideoSignModel[] newArray(int size) {
            return new VideoSignModel[size];
        }
    };
}
