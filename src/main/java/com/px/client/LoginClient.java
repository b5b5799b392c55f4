/*
 * Declares login from check info, optionally with an nio flag, or from an existing client. It also
 * covers code sending and checking, server state, time and version queries, client version and
 * print places, device user access and a report of IP, PC name and user.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.chen.message.IClient;
import com.px.login.LoginCheckInfo;
import com.px.user.ClientDevUser;

public interface LoginClient extends BaseClient {

    String[] login(LoginCheckInfo info);

    String[] login(LoginCheckInfo info, boolean nio);

    String[] relogin(LoginClient client, boolean nio);

    /**
     * This overload takes an IClient and returns an int instead of a String array.
     */
    int login(IClient client);

    int sendCode();

    int checkCode(String code);

    void updateServerState();

    long getServerTime();

    int getClientVersion();

    int setClientVersion(int version);

    int setPrintPlaces(String[] places);

    String getAdminPhone();

    String getName();

    String getServe();

    int getServerVersion();

    String getServerVersionStr();

    ClientDevUser getDevUser();

    void setDevUser(ClientDevUser user);

    int sendInfo(String ip, String pcName, String pcUser);
}
