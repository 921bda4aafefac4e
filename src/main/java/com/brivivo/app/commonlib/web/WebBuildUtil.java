/*
 * Builds a javascript: URL that defines window.WebViewJavascriptBridge with one function for each
 * method in a class carrying MyJavascriptInterface, and calls a method back by name through
 * reflection. getJsInterface chains the steps: buildBridge collects the annotated names,
 * buildEveryBridge emits a function for each name, and buildJavascriptInterface wraps them in a
 * script that runs itself. Each generated function sends its call as a JSON string through prompt.
 * invokeMethod runs the named Java method with one String argument.
 */
package com.brivivo.app.commonlib.web;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * JS桥代码生成工具
 */

public class WebBuildUtil {
    public static final String WEB_BRIDGE_NAME = "WebViewJavascriptBridge";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据@MyJavascriptInterface注解生成JS代码
     */
    public static String getJsInterface(Object webAppInterface) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webAppInterface}, null, changeQuickRedirect, true, 4795, new Class[]{Object.class}, String.class);
        // webAppInterface must not be null, because its runtime class is read directly.
        return proxy.isSupported ? (String) proxy.result : buildJavascriptInterface(WEB_BRIDGE_NAME, buildBridge(webAppInterface.getClass(), MyJavascriptInterface.class));
    }

    public static String buildJavascriptInterface(String interfaceName, String bridge) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interfaceName, bridge}, null, changeQuickRedirect, true, 4796, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // If the object already exists, the script only logs to the console and keeps it. The
        // console_log string also closes this if block.
        String if_clause = "if(typeof(window." + interfaceName + ")!='undefined'){\n";
        String console_log = "console.log('window." + interfaceName + "_js_interface_name is exist!');" + "}\n";
        String else_clause = "window." + interfaceName + "=" + "{\n";
        String setDefault = bridge;
        String else_clause_end = "};\n" + "}\n";
        String value = "javascript:" + "(" +
                "function JsAddJavascriptInterface_(){\n" +
                if_clause +
                console_log +
                "else{\n" +
                else_clause +
                setDefault +
                else_clause_end +
                "}\n" +
                ")()";
        return value;
    }

    public static String buildBridge(Class<?> jsCallJava, Class<? extends Annotation> annotation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsCallJava, annotation}, null, changeQuickRedirect, true, 4797, new Class[]{Class.class, Class.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        StringBuilder s = new StringBuilder();
        // Only the class's own methods, in no guaranteed order; annotated methods it inherits get
        // no function.
        Method[] methods = jsCallJava.getDeclaredMethods(); // 只得到本类的
        for (Method method : methods) {
            try {
                if (method.isAnnotationPresent(annotation)) { // 只处理带注解的方法
                    s.append(buildEveryBridge(method.getName()));
                }
            } catch (NoClassDefFoundError e) {
                // 注解类无法加载时，按可调用方法处理
                e.printStackTrace();
                // If the annotation class cannot be loaded, the method is handled as annotated, so
                // every declared method gets a function.
                s.append(buildEveryBridge(method.getName()));
            }
        }
        // 去掉末尾多余的逗号
        if (s.length() > 0) {
            // Each piece ends in a comma. Dropping the last one leaves a valid object literal
            // body, and no matches give an empty string.
            s.deleteCharAt(s.length() - 1);
        }
        return s.toString();
    }

    public static String buildEveryBridge(String methodname) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{methodname}, null, changeQuickRedirect, true, 4798, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        /*
         * eg: test:function(arg0){
         * 		 prompt(JSON.stringify({func:'test',arg:[arg0]}));
		 * },
		 */
        String func_head = methodname + ":" + "function(arg0){\n";
        // Only the first JavaScript argument is passed on, wrapped in a one-element arg array, so
        // every bridged call carries a single value.
        String func_content = "prompt(" +
                "JSON.stringify({func:'" + methodname.toString() + "',arg:[arg0]})" +
                ");\n" +
                "},";
        return func_head + func_content;
    }

    public static void invokeMethod(Object object, String methodName, String args) {
        if (PatchProxy.proxy(new Object[]{object, methodName, args}, null, changeQuickRedirect, true, 4799, new Class[]{Object.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        Class jsCallJava = object.getClass();
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String. A missing method or a failing call is printed, and the method returns
            // normally.
            Method method = jsCallJava.getMethod(methodName, String.class);
            method.invoke(object, args);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


}
