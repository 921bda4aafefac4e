/*
 * Converts between JSON text and Java objects with Gson, and also offers an org.json parse that
 * never throws and a character escaper for JSON meant for web pages. Each Gson-based method gets
 * its Gson from getPrettyGson, so they all share the same settings: pretty printing, nulls written
 * out, and the custom adapter for Long and long. ListOfJson supplies a List<T> type built at
 * runtime, so toList can parse lists of a class known only at runtime. Each method first asks
 * PatchProxy whether a patch handles the call, and if so returns that result instead of running
 * its own body.
 */
package com.brivivo.app.commonlib.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 空字符串按 null 处理的 Long 适配器
    private static TypeAdapter<Number> LongTypeAdapter = new TypeAdapter<Number>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (PatchProxy.proxy(new Object[]{out, value}, this, changeQuickRedirect, false, 4271, new Class[]{JsonWriter.class, Number.class}, Void.TYPE).isSupported) {
                return;
            }
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 4272, new Class[]{JsonReader.class}, Number.class);
            if (proxyResult.isSupported) {
                return (Number) proxyResult.result;
            } else if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                try {
                    String result = in.nextString();
                    if ("".equals(result)) {
                        return null;
                    }
                    return Long.parseLong(result);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
    };

    /**
     * A new Gson is built on every call and nothing is cached. The adapter is registered for both
     * the primitive and the boxed Long type, so fields of either kind use it.
     */
    public static Gson getPrettyGson() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4264, new Class[0], Gson.class);
        if (proxyResult.isSupported) {
            return (Gson) proxyResult.result;
        }
        return new GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .registerTypeAdapter(Long.TYPE, LongTypeAdapter)
                .registerTypeAdapter(Long.class, LongTypeAdapter)
                .create();
    }

    /**
     * Because of the shared settings, the output is indented over several lines, and fields
     * holding null appear as null instead of being left out.
     */
    public static String Object2Json2(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, null, changeQuickRedirect, true, 4265, new Class[]{Object.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getPrettyGson().toJson(o);
    }

    public static <T> T json2T(String s, Class<T> tClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s, tClass}, null, changeQuickRedirect, true, 4266, new Class[]{String.class, Class.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        return getPrettyGson().fromJson(s, tClass);
    }

    /**
     * The caller passes the full generic type, such as the type of a TypeToken for List<User>. The
     * result is cast unchecked to List, so type must describe a list.
     */
    public static <T> List<T> json2Collection(String str, Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, type}, null, changeQuickRedirect, true, 4267, new Class[]{String.class, Type.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return (List) getPrettyGson().fromJson(str, type);
    }

    /**
     * Builds List<cls> at runtime with ListOfJson, since a Class object alone cannot carry a type
     * argument; toList(json, User.class) parses a JSON array into a List of User.
     */
    public static <T> List<T> toList(String str, Class<T> cls) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, cls}, null, changeQuickRedirect, true, 4268, new Class[]{String.class, Class.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return (List) getPrettyGson().fromJson(str, new ListOfJson(cls));
    }

    /**
     * json 字符串 转json 对象，解析失败时返回空对象
     */
    public static JSONObject string2JSON(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 4269, new Class[]{String.class}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject object;
        try {
            object = new JSONObject(str);

        } catch (JSONException e) {
            // Only JSONException is caught; the stack trace is printed and an empty object is
            // returned, so a caller cannot tell invalid input from the text {}.
            e.printStackTrace();
            object = new JSONObject();
        }
        return object;

    }

    /**
     * A minimal ParameterizedType that stands for List<wrapped>; Gson reads it through the three
     * getters below to find the element type.
     */
    public static class ListOfJson<T> implements ParameterizedType {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Class<?> wrapped;

        public ListOfJson(Class<T> wrapped2) {
            this.wrapped = wrapped2;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{this.wrapped};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level type, so there is no owner type.
            return null;
        }
    }

    // 转义json 字符串中的特殊字符，供Web使用
    public static String formatJsonForWeb(String data) {
        Object[] args = new Object[]{data};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 4270, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (TextUtils.isEmpty(data)) {
            return "";
        } else {
            // Each of the eight handled characters becomes a backslash sequence; every other
            // character, including other control characters, is copied unchanged, so a"b/c becomes
            // a\"b\/c.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < data.length(); i++) {
                char c = data.charAt(i);
                switch (c) {
                    case '\b':
                        buffer.append("\\b");// 组成\b
                        break;
                    case '\f':
                        buffer.append("\\f");// 组成\f
                        break;
                    case '\n':
                        buffer.append("\\n");// 组成\n
                        break;
                    case '\r':
                        buffer.append("\\r");// 组成\r
                        break;
                    case '\t':
                        buffer.append("\\t");// 组成\t
                        break;
                    case '\"':
                        buffer.append("\\\"");// 组成\"
                        break;
                    case '/':
                        buffer.append("\\/");// 组成\/
                        break;
                    case '\\':
                        buffer.append("\\\\");// 组成\\
                        break;
                    default:
                        buffer.append(c);
                        break;
                }
            }

            return buffer.toString();
        }

    }

}
