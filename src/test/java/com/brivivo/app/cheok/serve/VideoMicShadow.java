/*
 * Replaces AudioRecord's native minimum-buffer query so that the size grows with the channel
 * count.
 */
package com.brivivo.app.cheok.serve;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device microphone for the video tests: Robolectric's own AudioRecord sizes the minimum buffer
 * for one channel only, so the stereo recorder of the app's microphone probe can't be built.
 */
@Implements(AudioRecord.class)
public class VideoMicShadow {

    /**
     * Example: 44100 Hz stereo gives 44100 / 10 × 2 × 2 = 17640 bytes. The division comes first,
     * so a rate not divisible by ten is truncated.
     */
    @Implementation
    protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
        // 100 ms of 16-bit samples
        return sampleRateInHz / 10 * channelCount * 2;
    }
}
