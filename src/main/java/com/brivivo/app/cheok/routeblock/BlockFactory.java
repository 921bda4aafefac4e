/*
 * Hands out one cached IRouterBlock per type code, creating the web, boot or event block on first
 * request and reusing it afterwards.
 */
package com.brivivo.app.cheok.routeblock;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BlockFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by the TYPE_ constants; nothing is ever removed, so each block is shared by all
     * callers for the life of the process.
     */
    private static SparseArray<IRouterBlock> blockCache = new SparseArray();
    public static final int TYPE_WEB_BLOCK = 0;
    public static final int TYPE_BOOT = 1;
    public static final int TYPE_HANDLE_EVENT = 2;

    public static IRouterBlock getBlock(int code) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 2553, new Class[]{Integer.TYPE}, IRouterBlock.class);
        if (patchProxyResult.isSupported) {
            return (IRouterBlock) patchProxyResult.result;
        }
        IRouterBlock block = blockCache.get(code);
        if (block == null) {
            // A code outside 0 to 2 leaves block null, and that null is stored, so for example
            // getBlock(5) returns null on every call.
            switch (code) {
                case TYPE_WEB_BLOCK:
                    block = new WebBlock();
                    break;
                case TYPE_BOOT:
                    block = new BootBlock();
                    break;
                case TYPE_HANDLE_EVENT:
                    block = new EventBlock();
                    break;
            }
            blockCache.put(code, block);
        }
        return block;
    }
}
