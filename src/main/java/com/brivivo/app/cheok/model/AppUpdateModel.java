/*
 * Carries app version-update data as a mutable bean: an update code, version text, number and
 * title, two URL strings, and a page-closing flag stored as an int. Callers can read that flag
 * either raw through getIsNeedFinishPage() or as a boolean through isNeedFinishPage().
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class AppUpdateModel {

    /**
     * Static slot for the Robust hot-patch library; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int versionUpdate;
    private String versionInfor;
    private String versionNum;
    private String versionTitle;
    private String url;
    private String downloadUrl;
    private int isNeedFinishPage;// 是否需要关闭界面（1是0否）

    /**
     * Only the value 1 gives true; 0, negative or any other code gives false, so callers needing
     * the exact code use the int getter.
     */
    public boolean isNeedFinishPage() {
        return isNeedFinishPage == 1;
    }

    public int getVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(int versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public String getVersionInfor() {
        return versionInfor;
    }

    public void setVersionInfor(String versionInfor) {
        this.versionInfor = versionInfor;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Raw int behind isNeedFinishPage(), which can tell apart codes that the boolean view merges.
     */
    public int getIsNeedFinishPage() {
        return isNeedFinishPage;
    }

    public void setIsNeedFinishPage(int isNeedFinishPage) {
        this.isNeedFinishPage = isNeedFinishPage;
    }
}
