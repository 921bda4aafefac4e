/*
 * Writes strings or bytes to files and streams as UTF-8, and reads a stream or file back into one
 * string. The read and write methods close, in finally blocks, the streams they open or wrap, and
 * let IOException reach the caller; close instead turns it into an unchecked exception.
 */
package com.brivivo.app.commonlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class IOUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void writeToFile(String data, File file) throws IOException {
        if (PatchProxy.proxy(new Object[]{data, file}, null, changeQuickRedirect, true, 4287, new Class[]{String.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        // The string is encoded as UTF-8 before writing, so writeToFile("é", f) writes the two
        // bytes C3 A9.
        writeToFile(data.getBytes(Charset.forName("UTF-8")), file);
    }

    public static void writeToFile(byte[] data, File file) throws IOException {
        if (PatchProxy.proxy(new Object[]{data, file}, null, changeQuickRedirect, true, 4288, new Class[]{byte[].class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        FileOutputStream outputStream = null;
        try {
            // FileOutputStream replaces any existing content of the file.
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.flush();
            // sync forces the written bytes out to the storage device before close, so they are on
            // disk once the method returns.
            outputStream.getFD().sync();
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    public static void writeToStream(String data, OutputStream output) throws IOException {
        if (PatchProxy.proxy(new Object[]{data, output}, null, changeQuickRedirect, true, 4289, new Class[]{String.class, OutputStream.class}, Void.TYPE).isSupported) {
            return;
        }
        BufferedWriter writer = null;
        try {
            // Closing the writer also closes output, so the caller's stream cannot be used
            // afterwards.
            writer = new BufferedWriter(new OutputStreamWriter(output, Charset.forName("UTF-8")));
            writer.write(data);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public static String readFileAsString(File file) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 4290, new Class[]{File.class}, String.class);
        if (!proxyResult.isSupported) {
            // The FileInputStream opened here is closed by readAsString.
            return readAsString(new FileInputStream(file));
        }
        return (String) proxyResult.result;
    }

    // 逐行读取并拼接（不保留换行符），读取完毕后关闭流
    public static String readAsString(InputStream inputStream) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputStream}, null, changeQuickRedirect, true, 4291, new Class[]{InputStream.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // For example, the content a, a line break, then b comes back as ab.
                sb.append(line);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }

    /**
     * A null argument is ignored. An IOException from close is rethrown as a RuntimeException with
     * the original as its cause, so callers need no try block.
     */
    public static void close(Closeable closeable) {
        if (!PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true, 4292, new Class[]{Closeable.class}, Void.TYPE).isSupported) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("IOException occurred when close. ");
                    throw new RuntimeException(sb.toString(), e);
                }
            }
        }
    }
}
