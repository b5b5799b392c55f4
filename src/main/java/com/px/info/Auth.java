/*
 * Keeps one process-wide set of three flags, all starting false, that record whether token,
 * heartbeat and table authorization have been confirmed; callers read and reset them through the
 * one shared instance.
 */
package com.px.info;

/**
 * 用于即便停止服务，或者重启app，或者重连网络，以及在一些重要操作以后都保证已经执行过功能权限的确认
 */
public class Auth {
    //1、getToken
    private boolean tokenAuth = false;
    //2、getHeartBeat
    private boolean heartAuth = false;

    private boolean tableAuth = false;

    private Auth() {
    }

    private static Auth auth;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static Auth getAuthInstance() {
        if (auth == null) {
            auth = new Auth();
        }
        return auth;
    }

    public boolean isTokenAuth() {
        return tokenAuth;
    }

    public void setTokenAuth(boolean tokenAuth) {
        this.tokenAuth = tokenAuth;
    }

    public boolean isHeartAuth() {
        return heartAuth;
    }

    public void setHeartAuth(boolean heartAuth) {
        this.heartAuth = heartAuth;
    }

    public boolean isTableAuth() {
        return tableAuth;
    }

    public void setTableAuth(boolean tableAuth) {
        this.tableAuth = tableAuth;
    }
}
