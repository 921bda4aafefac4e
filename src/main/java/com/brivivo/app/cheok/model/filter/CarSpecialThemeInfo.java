/*
 * Holds one theme name and has no accessors, so the name is not set or read by callers through
 * methods.
 */
package com.brivivo.app.cheok.model.filter;

/**
 * 车辆主题，解析自静态配置 CarSpecialTheme 的 JSON 列表（[{"name": "一手好车"}, ...]）
 */
public class CarSpecialThemeInfo {
    private String name;
}
