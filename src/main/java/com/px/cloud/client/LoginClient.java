/*
 * Declares the login calls of the cashier service client. Several login overloads return string
 * arrays, loginCloud and sendInfo return int codes, and boolean checks cover employee credentials.
 * It also exposes the underlying IBaseClient and getters for server, port, name and password, and
 * relogin takes another LoginClient.
 */
package com.px.cloud.client;

import com.chen.message.IBaseClient;

public interface LoginClient {
    public static final int VERSION = 24;

    /**
     * The widest overload; the next drops the hello flag, and the one after also drops server and
     * port.
     */
    String[] login(String serve, int port, String account, String pwd, String code,
                   String deviceId, String version, boolean hello);

    String[] login(String serve, int port, String account, String pwd, String code,
                   String deviceId, String version);

    String[] login(String account, String pwd, String code,
                   String deviceId, String version);

    int loginCloud(String serve, int port, String account, String pwd);

    int sendInfo(String account, String pwd, String code);

    boolean checkEmployee(String account, String pwd);

    boolean login(String account, String pwd);

    String[] relogin(LoginClient client, boolean flag);

    IBaseClient getClient();

    String getServe();

    String getPwd();

    String getName();

    int getPort();
}
