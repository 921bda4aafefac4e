/*
 * Static helpers that put a string on the system clipboard as plain text and read the first item
 * of a plain-text clip back; each call looks up the ClipboardManager from the given Context.
 */
package com.brivivo.app.commonlib.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 剪贴板工具类
 *
 */
public class ClipboardUtil {
    /**
     * Passed to every PatchProxy.proxy call here; when that call reports isSupported, its result
     * is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * 拷贝文本
     */
    public static void copyText(Context context, String text) {
        if (PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 4216, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null text leaves the current clip unchanged instead of clearing it.
        if (text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("simple text", text);
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(mClipData);
    }

    /**
     * 粘贴文本
     */
    public static String pasteText(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4217, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()&&
                (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            // Only item 0 is read, and a null text on it yields null; a missing clip or a
            // non-plain-text MIME type also returns null.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            return item.getText() != null ? item.getText().toString() : null;
        } else {
            return null;
        }
    }
}
