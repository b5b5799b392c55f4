/*
 * Unchecked exception that carries two integer codes, a permission value and an error code, both
 * fixed at construction and read through getters.
 */
package com.px.exception;

public class PermissionException extends RuntimeException {
    private final static String TAG = "PermissionException";

    private final int permission;
    private final int errCode;

    public int getPermission() {
        return permission;
    }

    public int getErrCode() {
        return errCode;
    }

    public PermissionException(int permission, int errCode){
        this.permission = permission;
        this.errCode    = errCode;
    }
}
