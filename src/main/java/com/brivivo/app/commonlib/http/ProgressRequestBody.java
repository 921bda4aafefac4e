/*
 * OkHttp request body that uploads a file while reporting progress. writeTo copies the file into
 * the sink in small reads and flushes after each one. After every read it passes the running byte
 * total and the file length to the listener.
 */
package com.brivivo.app.commonlib.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProgressListener mProgressListener;
    private MediaType mMediaType;
    private File mFile;

    /**
     * Upper bound per read; e.g. a 2500-byte file is usually read as 1024, 1024 and 452 bytes,
     * giving totals of 1024, 2048 and 2500.
     */
    private static final int SEGMENT_SIZE = 1024;

    public ProgressRequestBody(File file, MediaType mediaType,
                               ProgressListener listener) {
        mProgressListener = listener;
        mMediaType = mediaType;
        mFile = file;
    }

    @Override
    public MediaType contentType() {
        return mMediaType;
    }

    @Override
    public long contentLength() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4003, new Class[0], Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        // Read from the file on every call, including once per progress update; File.length gives
        // 0 for a missing file.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (PatchProxy.proxy(new Object[]{sink}, this, changeQuickRedirect, false, 4004, new Class[]{BufferedSink.class}, Void.TYPE).isSupported) {
            return;
        }
        Source source = null;
        try {
            source = Okio.source(mFile);
            long total = 0;
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                // Flushing each chunk pushes it downstream, so the reported total tracks bytes
                // handed off rather than bytes buffered.
                sink.flush();
                mProgressListener.update(total, contentLength(), total == -1);
            }
        } finally {
            // Runs even when the write throws, and tolerates a null source if opening the file
            // failed.
            Util.closeQuietly(source);
        }
    }

    public static interface ProgressListener {
        void update(long byteWrite, long contentLength, boolean done);
    }

}
