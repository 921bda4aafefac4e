/*
 * Converts a JSON response envelope into an HttpObject whose object field holds the payload as a
 * typed value, a list, a generic value or raw text. The text is read twice. Gson maps the whole
 * envelope onto HttpObject, and a JSONObject pulls out the "object" field as raw text. That text
 * is decrypted by AESUtils when the envelope calls for it, then parsed against the requested
 * class. The String overloads resolve a class name with Class.forName and delegate to the Class
 * overloads, and parse failures become an HttpObject with a fixed error message and a null object
 * rather than an exception.
 */
package com.brivivo.app.commonlib.http;

import android.text.TextUtils;

import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.AESUtils;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson和HttpObject之间转换工具类
 */

public class HttpObjectUtil {
    /**
     * Hook read by every PatchProxy.proxy call in this class; when a loaded patch supports a
     * method, its result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null or empty json skips the whole try block and returns null, not an error object; a null
     * claz takes the untyped branch below.
     */
    public static HttpObject gsonToHttpObject(String json, Class claz) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json, claz}, null, changeQuickRedirect, true, 3996, new Class[]{String.class, Class.class}, HttpObject.class);
        if (patchProxyResult.isSupported) {
            return (HttpObject) patchProxyResult.result;
        }
        HttpObject mHttpObject = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                mHttpObject = GsonUtil.json2T(json, HttpObject.class);
                // getString returns a nested object or array as its JSON text and throws
                // JSONException when "object" is absent, which lands in the catch below with the
                // Gson-parsed envelope already set.
                String objectString = jsonObject.getString("object");
                if (AESUtils.needDecrypt(mHttpObject)) {
                    // A failed decryption is only printed, and the still-encrypted text is then
                    // parsed below as it is.
                    try {
                        objectString = AESUtils.decrypt(objectString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (claz != null) {
                    // An empty payload gives a null object without calling Gson.
                    mHttpObject.setObject(TextUtils.isEmpty(objectString) ? null : GsonUtil.json2T(objectString, claz));
                } else {
                    // Without a target class, text opening with { or [ is parsed by Gson into
                    // generic maps or lists, and anything else stays a String; e.g. "[1,2]"
                    // becomes a list and "ok" stays "ok".
                    if(!TextUtils.isEmpty(objectString) && (objectString.startsWith("{") || objectString.startsWith("["))){
                        mHttpObject.setObject(GsonUtil.json2T(objectString, Object.class));
                    }else{
                        mHttpObject.setObject(objectString);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The null check tells the two sources apart: new JSONObject fails before Gson runs,
            // so a fallback is built, while a missing "object" key fails after it, so the parsed
            // envelope is returned with its payload untouched.
            if (mHttpObject == null) {
                mHttpObject = new HttpObject();
                mHttpObject.setObject(null);
                mHttpObject.setMessage("系统数据异常");
            }
            L.w(e.getMessage());
        } catch (com.google.gson.JsonSyntaxException jsonSyntaxException) {
            // Raised by either Gson call; if only the payload parse failed, the envelope's other
            // fields are kept.
            if (mHttpObject == null) {
                mHttpObject = new HttpObject();
                mHttpObject.setObject(null);
                mHttpObject.setMessage("系统数据异常");
            }
        } catch (java.lang.IllegalArgumentException e) {
            // Unlike the two catches above, this one discards any partly parsed envelope.
            mHttpObject = new HttpObject();
            mHttpObject.setObject(null);
            mHttpObject.setMessage("系统数据异常");
        }
        return mHttpObject;
    }

    /**
     * Same envelope handling as gsonToHttpObject, but the payload becomes a list of claz through
     * GsonUtil.toList; with a null claz the object field is left as the envelope parse set it.
     */
    public static HttpObject gsonToHttpObjectForList(String json, Class claz) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json, claz}, null, changeQuickRedirect, true, 3997, new Class[]{String.class, Class.class}, HttpObject.class);
        if (patchProxyResult.isSupported) {
            return (HttpObject) patchProxyResult.result;
        }
        HttpObject mHttpObject = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                mHttpObject = GsonUtil.json2T(json, HttpObject.class);
                String objectString = jsonObject.getString("object");
                if (AESUtils.needDecrypt(mHttpObject)) {
                    try {
                        objectString = AESUtils.decrypt(objectString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (claz != null) {
                    mHttpObject.setObject(TextUtils.isEmpty(objectString) ? null : GsonUtil.toList(objectString, claz));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mHttpObject == null) {
                mHttpObject = new HttpObject();
                mHttpObject.setObject(null);
                mHttpObject.setMessage("系统数据异常");
            }
            L.w(e.getMessage());
        } catch (com.google.gson.JsonSyntaxException jsonSyntaxException) {
            if (mHttpObject == null) {
                mHttpObject = new HttpObject();
                mHttpObject.setObject(null);
                mHttpObject.setMessage("系统数据异常");
            }
        } catch (java.lang.IllegalArgumentException e) {
            mHttpObject = new HttpObject();
            mHttpObject.setObject(null);
            mHttpObject.setMessage("系统数据异常");
        }
        return mHttpObject;
    }

    /**
     * A null or empty cls passes a null class through; an unknown class name returns null instead
     * of an error object.
     */
    public static HttpObject gsonToHttpObjectForList(String json, String cls) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json, cls}, null, changeQuickRedirect, true, 3998, new Class[]{String.class, String.class}, HttpObject.class);
        if (patchProxyResult.isSupported) {
            return (HttpObject) patchProxyResult.result;
        }
        try {
            Class claz = TextUtils.isEmpty(cls) ? null : Class.forName(cls);
            return gsonToHttpObjectForList(json, claz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same name resolution as the list variant; a null or empty cls leads to the untyped payload
     * branch.
     */
    public static HttpObject gsonToHttpObject(String json, String cls) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json, cls}, null, changeQuickRedirect, true, 3999, new Class[]{String.class, String.class}, HttpObject.class);
        if (patchProxyResult.isSupported) {
            return (HttpObject) patchProxyResult.result;
        }
        try {
            Class claz = TextUtils.isEmpty(cls) ? null : Class.forName(cls);
            return gsonToHttpObject(json, claz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
