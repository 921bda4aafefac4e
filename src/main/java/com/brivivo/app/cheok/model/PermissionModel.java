/*
 * Read-only permission type asked for by H5. The int is 0 when left unset.
 */
package com.brivivo.app.cheok.model;

/**
 * H5 查询的权限类型，取值见 CheckPermissionUtil.getIsOpen
 */
public class PermissionModel {
    private int permission;

    public int getPermission() {
        return permission;
    }
}
