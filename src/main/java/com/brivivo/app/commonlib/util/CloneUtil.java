/*
 * Copies values between two objects of the same class by reflection: clone derives a setter and
 * getter name for each declared field, using cutUpper to capitalise part of the name and
 * isLowerCase to test the letter after an is prefix, then passes the getter's result from the
 * source to the setter on the target.
 */
package com.brivivo.app.commonlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @Description (类的拷贝操作)
 */
public class CloneUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void clone(Object from, Object to) {
        if (PatchProxy.proxy(new Object[]{from, to}, null, changeQuickRedirect, true, 4218, new Class[]{Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is copied when either side is null or the runtime classes differ, even when one
        // is a subclass of the other.
        if (from == null || to == null || from.getClass() != to.getClass()) {
            return;
        }
        Class tClass = from.getClass();
        // Only fields declared in this class are visited, not inherited ones.
        Field[] fields = tClass.getDeclaredFields();
        for (Field field : fields) {
            String name = field.getName();
            try {
                String temp;
                Method setM;
                Method getM;
                Class type1 = field.getType();
                // 判断 boolean 类型包装类型的特殊性
                if (type1.getName().equals(boolean.class.getName())) {
                    if (!name.startsWith("is")) {
                        temp = cutUpper(name, 0, 1);

                        setM = tClass.getMethod("set" + temp, field.getType());
                        getM = tClass.getMethod("is" + temp);
                    } else {
                        // Primitive boolean: island has a lowercase third letter, giving setIsland
                        // and a getter named island; isOpen gives setOpen and isOpen; a plain open
                        // also gives setOpen and isOpen.
                        if (isLowerCase(name.substring(2, 3))) {
                            // 1. 普通变量带is前缀，设置用set+变量名，访问直接用变量名同名的方法
                            temp = cutUpper(name, 0, 1);//仅仅将首字母大写

                            setM = tClass.getMethod("set" + temp, field.getType());
                            getM = tClass.getMethod(name);
                        } else {
                            // 2. 特殊变量带is前缀，去掉is前缀即为正常变量，变量和方法均如此; 如：isT
                            temp = cutUpper(name, 2, 3);

                            setM = tClass.getMethod("set" + temp, field.getType());
                            getM = tClass.getMethod("is" + temp);
                        }
                    }
                } else {
                    // A Boolean wrapper named like isReady drops the prefix (setReady, getReady);
                    // every other field capitalises its first letter, e.g. count gives setCount
                    // and getCount.
                    if (field.getType().getName().equals(Boolean.class.getName()) && name.startsWith("is") && !isLowerCase(name.substring(2, 3))) {
                        // Boolean 类型的 isXxx 字段去掉 is 前缀后再拼接方法名
                        temp = cutUpper(name, 2, 3);
                    } else {
                        temp = cutUpper(name, 0, 1);
                    }
                    setM = tClass.getMethod("set" + temp, field.getType());
                    getM = tClass.getMethod("get" + temp);
                }

                setM.invoke(to, getM.invoke(from));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    private static boolean isLowerCase(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 4219, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only for one-character strings a through z; O sorts before a, so it gives false.
        return !(name.compareTo("z") > 0 || name.compareTo("a") < 0);
    }

    private static String cutUpper(String name, int start, int end) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, new Integer(start), new Integer(end)}, null, changeQuickRedirect, true, 4220, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // cutUpper("isOpen", 2, 3) gives Open: the range is uppercased, the rest after end is
        // appended, and anything before start is dropped.
        return name.substring(start, end).toUpperCase() + (name.length() > end ? name.substring(end) : "");
    }
}
