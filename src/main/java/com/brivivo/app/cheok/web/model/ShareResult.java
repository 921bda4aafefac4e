/*
 * Write-only share outcome: status and platform have setters but no getters.
 */
package com.brivivo.app.cheok.web.model;

/**
 * 分享结果：status 1 成功 0 失败；platform 1 微信 2 朋友圈 3 QQ 4 QQ空间
 */
public class ShareResult {
    private int status;
    private int platform;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
