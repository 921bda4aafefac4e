/*
 * Groups video settings as plain ints with getters and setters: quality, bitrate, frame rate,
 * preset, and a resolution split into width and height. Every field starts at 0, so a reader
 * cannot tell an unset value from an explicit zero. The setter parameter names drop the m prefix
 * that the fields keep.
 */
package com.brivivo.app.cheok.model;

public class VideoConfigModel {

    private int mVideoQuality;
    private int mVideoBitrate;
    private int mVideoFps;
    private int mVideoPreset;
    /**
     * Height and width are held separately, and nothing here checks that they are positive or
     * keeps any aspect ratio.
     */
    private int mResolutionHeight;
    private int mResolutionWidth;

    public int getVideoQuality() {
        return mVideoQuality;
    }

    public void setVideoQuality(int mVideoQuality) {
        this.mVideoQuality = mVideoQuality;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public void setVideoBitrate(int mVideoBitrate) {
        this.mVideoBitrate = mVideoBitrate;
    }

    public int getVideoFps() {
        return mVideoFps;
    }

    public void setVideoFps(int mVideoFps) {
        this.mVideoFps = mVideoFps;
    }

    public int getVideoPreset() {
        return mVideoPreset;
    }

    public void setVideoPreset(int mVideoPreset) {
        this.mVideoPreset = mVideoPreset;
    }

    public int getResolutionHeight() {
        return mResolutionHeight;
    }

    public void setResolutionHeight(int resolutionHeight) {
        this.mResolutionHeight = resolutionHeight;
    }

    public int getResolutionWidth() {
        return mResolutionWidth;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.mResolutionWidth = resolutionWidth;
    }
}
