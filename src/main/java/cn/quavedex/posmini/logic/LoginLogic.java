package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.net.callback.LoginCallBack;

import com.chen.login.PxServerInfo;
import com.px.client.LoginClient;
import com.px.user.DevUser;

/**
 * 登录逻辑
 */

public interface LoginLogic extends BaseLogic {
    /**
     * Stores every login field at once; cachePcNameDevId updates only the device pair.
     */
    void cacheLoginParams(String account, int serverType, String password, String serverIp,
                          String serverPort, String pcName, String devId);

    void cachePcNameDevId(String pcName, String devId);

    void isRememberUser(String account, String serverIp, boolean isRemember);

    void clearBeforeUserData();

    void setUmengConfig();

    /**
     * The result reports whether the login check passed; the callback receives the outcome.
     */
    boolean checkLogin(LoginCallBack loginCallBack, PxServerInfo pxServerInfo, String account);

    boolean checkPayLogin(LoginCallBack loginCallBack, String account, String password, String
            shopId, String secretKey, String[] serverName, LoginClient loginClient);

    void showDevicesInfo();

    /**
     * serverNameS is cached together with the role for permission checks.
     */
    void cacheUserInfoPermission(String userId, String account, String shopId, String role,
                                 String[] serverNameS);

    void cacheDevUserInfo(String account, String shopId, DevUser devUser);
}
