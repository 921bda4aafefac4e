/*
 * Read-only holder for the requested pick depth; the field has no setter.
 */
package com.brivivo.app.cheok.web.model;

/**
 * 地区选择参数：deep 为 3 时选到区县
 */
public class AreaPickParamsModel {
    private int deep;

    public int getDeep() {
        return deep;
    }
}
