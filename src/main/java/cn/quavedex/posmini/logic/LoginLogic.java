/*
 * Declares the login workflow: caching server, device and user parameters, remembering or clearing
 * earlier user data, and two login checks. Each check returns a boolean and also takes a
 * LoginCallBack.
 */
package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.net.callback.LoginCallBack;

import com.chen.login.PxServerInfo;
import com.px.client.LoginClient;
import com.px.user.DevUser;

/**
 * 登录逻辑
 */

public interface LoginLogic extends BaseLogic {
    void cacheLoginParams(String serve, int port, String uuid, String name,
                          String passwd, String devType, String clientVersion);

    void cachePcNameDevId(String pcName, String devId);

    void isRememberUser(String account, String password, boolean isRemember);

    void clearBeforeUserData();

    void setUmengConfig();

    boolean checkLogin(LoginCallBack loginCallBack, PxServerInfo pxServerInfo, String appClientVersion);

    boolean checkPayLogin(LoginCallBack loginCallBack, String ip, String uuid, String
            name, String password, String[] serverName, LoginClient loginClient);

    void showDevicesInfo();

    /**
     * users is cached together with the pwd for permission checks.
     */
    void cacheUserInfoPermission(String ip, String uuid, String name, String pwd,
                                 String[] users);

    /**
     * Takes the same ip and uuid pair as cacheUserInfoPermission, but takes a DevUser instead of a
     * name, password and user list.
     */
    void cacheDevUserInfo(String ip, String uuid, DevUser devUser);
}
