/*
 * Read-only patch-check response; isNeedUpdate is an int, not a boolean, so compare it with 1.
 */
package com.brivivo.app.commonlib.hotfix.model;

/**
 * 补丁检查结果：isNeedUpdate为1时需要下载url对应的补丁，bugVersion为补丁版本号
 */
public class HotfixModel {
    private int isNeedUpdate;
    private String url;
    private String bugVersion;

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getBugVersion() {
        return bugVersion;
    }
}
