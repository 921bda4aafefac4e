/*
 * Holds a bbcStatus code and a bbcHostUrl string and compares instances by value. equals() first
 * lets the Robust PatchProxy answer through changeQuickRedirect, then falls back to comparing the
 * status int and the URL. Two null URLs count as equal.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BBCStatusModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int bbcStatus;
    private String bbcHostUrl;

    public int getBbcStatus() {
        return bbcStatus;
    }

    public void setBbcStatus(int bbcStatus) {
        this.bbcStatus = bbcStatus;
    }

    public String getBbcHostUrl() {
        return bbcHostUrl;
    }

    public void setBbcHostUrl(String bbcHostUrl) {
        this.bbcHostUrl = bbcHostUrl;
    }

    /**
     * Leaves bbcStatus at 0 and bbcHostUrl null until the setters fill them.
     */
    public BBCStatusModel() {
    }

    public BBCStatusModel(int bbcStatus, String bbcHostUrl) {
        this.bbcStatus = bbcStatus;
        this.bbcHostUrl = bbcHostUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // hot-patch hook
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2404,
                new Class[]{Object.class}, boolean.class);
        // When a patch handles this method, its boolean replaces the whole built-in comparison
        // below.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof BBCStatusModel)) {
            return false;
        }
        BBCStatusModel other = (BBCStatusModel) obj;
        if (other.bbcStatus != this.bbcStatus) {
            return false;
        }
        // Null-safe URL check: null matches only null, otherwise String.equals decides; for
        // example "a" against null returns false.
        if (other.bbcHostUrl != null ? !other.bbcHostUrl.equals(this.bbcHostUrl) : this.bbcHostUrl != null) {
            return false;
        }
        return true;
    }
}
