/*
 * Stand-in for the ActivityRouter runtime's ExtraTypes (no registry serves it), written from this
 * project's callers (RouterMapping). Per route it holds which query keys are int, long, boolean or
 * double extras (any other key stays a String) and an optional rename of query keys to extra keys.
 */
package com.github.mzule.activityrouter.router;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;

public class ExtraTypes {
    private String[] intExtra;
    private String[] longExtra;
    private String[] booleanExtra;
    private String[] doubleExtra;
    /**
     * 参数名转换: 查询参数名 -> extra 名
     */
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setLongExtra(String[] longExtra) {
        this.longExtra = longExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setDoubleExtra(String[] doubleExtra) {
        this.doubleExtra = doubleExtra;
    }

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /**
     * Puts one query parameter into the bundle, under its transferred name and with the type the
     * route declares for that name.
     */
    void put(Bundle bundle, String key, String value) {
        String name = transfer != null && transfer.containsKey(key) ? transfer.get(key) : key;
        if (has(intExtra, name)) {
            bundle.putInt(name, Integer.parseInt(value));
        } else if (has(longExtra, name)) {
            bundle.putLong(name, Long.parseLong(value));
        } else if (has(booleanExtra, name)) {
            bundle.putBoolean(name, Boolean.parseBoolean(value));
        } else if (has(doubleExtra, name)) {
            bundle.putDouble(name, Double.parseDouble(value));
        } else {
            bundle.putString(name, value);
        }
    }

    private static boolean has(String[] names, String name) {
        return names != null && Arrays.asList(names).contains(name);
    }
}
