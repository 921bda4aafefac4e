/*
 * Decrypts response payloads: needDecrypt reads the flag on HttpObject, and decrypt turns Base64
 * text into a UTF-8 string with a fixed key.
 */
package com.brivivo.app.commonlib.util;

import android.util.Base64;

import com.brivivo.app.commonlib.http.model.HttpObject;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES解密工具类
 * <p>
 * 服务器返回的object在encrypt为true时是加密后的字符串：
 * Base64(16字节IV + AES/CBC/PKCS5Padding密文)，密钥为KEY的UTF-8字节（128位）。
 */
public class AESUtils {
    /**
     * 与服务器约定的密钥（16个字符）
     */
    public static final String KEY = "commonlib-aes-16";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 服务器标记了object加密时需要解密
     */
    public static boolean needDecrypt(HttpObject httpObject) {
        // Only the flag decides; the content of object is not inspected.
        return httpObject.isEncrypt();
    }

    /**
     * 解密object字符串
     */
    public static String decrypt(String content) throws Exception {
        // Base64.decode throws IllegalArgumentException on malformed text. Data under 16 bytes
        // cannot hold the IV, and doFinal then receives a negative length and throws.
        byte[] data = Base64.decode(content, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // AES accepts only 16, 24 or 32 byte keys; init throws InvalidKeyException for any other
        // length of KEY's UTF-8 bytes.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
        // Decrypts from offset 16 to the end, skipping the IV prefix. A wrong key or corrupt data
        // usually fails the padding check and throws BadPaddingException.
        return new String(cipher.doFinal(data, 16, data.length - 16), UTF_8);
    }
}
