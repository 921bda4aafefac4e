/*
 * Turns Serializable objects into Base64 text using Java serialization, and turns that text back
 * into objects. Both methods return null instead of throwing when an I/O or class-loading error
 * occurs.
 */
package com.brivivo.app.commonlib.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class Base64Util {

    /**
     * 将对象序列化后转换为Base64字符串
     */
    public static String getBase64String(Object textBitmap) {
        // The object must be Serializable, otherwise writeObject throws NotSerializableException
        // (an IOException) and null is returned. Base64.DEFAULT wraps the output with line breaks.
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(textBitmap);
            String textBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            return textBase64;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 将Base64字符串反序列化为对象
     */
    public static Object readBase64(String base64) {
        // Expects text produced by getBase64String, and the caller must cast the result. A null
        // result means either a failure or a serialized null.
        ObjectInputStream objectInputStream = null;
        try {
            byte[] textAsBytes = Base64.decode(base64, Base64.DEFAULT);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(textAsBytes);
            objectInputStream = new ObjectInputStream(inputStream);
            // The stored class must be loadable here; otherwise a ClassNotFoundException occurs
            // and null is returned.
            return objectInputStream.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
