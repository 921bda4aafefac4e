/*
 * Reply to an H5 permission query: the permission type that was queried and whether it is enabled.
 * It has setters only.
 */
package com.brivivo.app.cheok.model;

/**
 * 权限查询结果，回传给 H5
 */
public class PermissionCallbackModel {
    private int permission;
    private boolean result;//是否已开启

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
