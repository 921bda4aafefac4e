package com.brivivo.app.commonlib.web;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//可以被JS调用的标记
//使用方法:在要被调用的方法上方加上这个注解
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MyJavascriptInterface {
}
