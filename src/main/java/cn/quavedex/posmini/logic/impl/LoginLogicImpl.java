/*
 * Implements the login page logic. checkLogin repeatedly logs in with a fixed device identity
 * until the server returns a non-empty result; checkPayLogin logs in with a user's credentials
 * and, on success, calls cacheLoginParams and then cacheUserInfoPermission, which in turn calls
 * cacheDevUserInfo. Every cached value goes through CacheUtil under fixed string keys, some
 * prefixed with the server ip, and remembered users go to LoginHistoryUserUtil.
 */
package cn.quavedex.posmini.logic.impl;

import android.content.Context;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.common.PayDataInfo;
import cn.quavedex.posmini.common.UserInfo;
import cn.quavedex.posmini.logic.LoginLogic;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.callback.LoginCallBack;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.Utils;

import com.chen.login.PxServerInfo;
import com.chen.util.IOTool;
import com.px.ErrManager;
import com.px.Permission;
import com.px.client.LoginClient;
import com.px.login.LoginCheckInfo;
import com.px.user.DevUser;

import java.util.Arrays;
import java.util.List;

/**
 * 登录页面 业务逻辑
 */

public class LoginLogicImpl implements LoginLogic {
    /**
     * Used for string resources and passed to CacheUtil, SystemUtil, DensityUtil and
     * LoginHistoryUserUtil.
     */
    private Context context;

    public LoginLogicImpl(Context context) {
        this.context = context;
    }


    /**
     * 检查 登录
     *
     * @param callBack
     * @param serverInfo
     */
    @Override
    public boolean checkLogin(LoginCallBack callBack, PxServerInfo serverInfo, String appClientVersion) {
        // Shared client from ClientDataManager; its state is read after each login call to decide
        // whether to keep looping.
        LoginClient loginClient = ClientDataManager.getLoginClient();
        String[] result = null;
        // Counts attempts; the first attempt neither sleeps nor checks the state.
        int flag = 0;

        // 状态 10196 时继续轮询登录
        while (result == null || result.length == 0 || loginClient.getState() == 10196) {
            flag++;
            if (flag > 1) {
                // From the second attempt on, state 10022 ends the loop at once with the
                // low-version message.
                if (10022 == loginClient.getState()) {
                    LogUtil.logE(this, "default login error,maybe pos2.0 version is too lower,errmsg:" + ErrManager.getErrStrWithCode(loginClient.getState()));
                    callBack.setErrorMsg(context.getResources().getString(R.string.pos_version_islow));
                    return false;
                }
                // Waits 500 ms between attempts, so about 20 waits, roughly 10 seconds plus call
                // time, elapse before the retry limit.
                IOTool.safeSleep(500);
                LogUtil.logI(this + ": login onRequest while  " + ErrManager.getErrStrWithCode(loginClient.getState()));
            }

            LoginCheckInfo info = new LoginCheckInfo();
            info.setServer(serverInfo.getIp());
            // Same fixed port and device type that checkPayLogin uses.
            info.setPort(6404);
            info.setUuid(serverInfo.getUuid());
            info.setName("androidPhonePos");
            info.setPwd("<default-password>");
            info.setDevType("androidPhoneFoodPos");
            info.setClientVersion(appClientVersion);
            result = loginClient.login(info);
            // The limit applies only to empty results: with flag starting at 1, the 21st empty
            // attempt makes flag 21 > 20 and returns the try-later message.
            if (flag > 20 && (result == null || result.length == 0)) {
                LogUtil.logE(this, "login failed,exceed max retries:" + flag);
                callBack.setErrorMsg(context.getResources().getString(R.string.try_later));
                return false;
            }
        }
        // The result is non-null and non-empty here, because the loop condition excludes both
        // cases.
        LogUtil.logE(this, "result size:" + result.length);
        return true;
    }

    /**
     * 打印设备信息
     */
    @Override
    public void showDevicesInfo() {
        // Builds one multi-line block so all device facts appear together in a single info log
        // entry.
        StringBuffer sb = new StringBuffer("-------------------------open app------------------------- \n")
                .append("android devices info : \n");
        String appVersion = "【appVersion】: " + SystemUtil.getAppVersionName(context);
        String sysVersion = "【systemSDKVersion】: " + SystemUtil.getSDKVersionNumber();
        String wAh = "【screen width  height】: " + DensityUtil.getScreenWidth(context) + " , " + DensityUtil.getScreenHeight(context);
        String bRand = "【temRelease】：" + SystemUtil.getTem_Release();
        String zZ = "【temModel】: " + SystemUtil.getTem_Model();
        String debug = "【debug】: " + SystemUtil.isApkDebugable(context);
        String fkc = "【channelName】: " + SystemUtil.getChannelName(context);
        sb.append(appVersion + "\n")
                .append(sysVersion + "\n")
                .append(wAh + "\n")
                .append(bRand + "\n")
                .append(zZ + "\n")
                .append(debug + "\n")
                .append(fkc);
        LogUtil.logI(sb.toString());
    }


    /**
     * 缓存 ip、uuid 与设备用户
     *
     * @param ip
     * @param uuid
     * @param devUser
     */
    @Override
    public void cacheDevUserInfo(String ip, String uuid, DevUser devUser) {
        // ip and uuid are overwritten on every call, even when devUser is null.
        CacheUtil.getInstance(context).cacheString("ip", ip);
        CacheUtil.getInstance(context).cacheString("uuid", uuid);
        if (devUser != null) {
            // The dev user is stored twice: per server under ip + "devUser", and under "i", which
            // holds whichever was cached last.
            CacheUtil.getInstance(context).cacheObject(ip +
                    "devUser", devUser);
            CacheUtil.getInstance(context).cacheObject("i", devUser);
        }
    }

    /**
     * 登录之后 缓存数据
     *
     * @param ip
     * @param uuid
     * @param name
     * @param users
     */
    @Override
    public void cacheUserInfoPermission(String ip, String uuid, String name, String pwd, String[] users) {
        // Name and password are keyed per server ip.
        CacheUtil.getInstance(context).cacheString(ip + "name", name);
        CacheUtil.getInstance(context).cacheString(ip + "password", pwd);
        // Passing null refreshes only ip and uuid and leaves the stored dev user objects
        // untouched.
        cacheDevUserInfo(ip, uuid, null);
        // With a null or empty users array, the permission flags and the list under "f" keep their
        // previous values.
        if (users != null && users.length > 0) {
            List<String> arrList = Arrays.asList(users);
            CacheUtil.getInstance(context).cacheString("f", Utils.toJson(arrList));
            // Permissions are matched as strings, so each constant is converted with
            // String.valueOf before the lookup.
            if (arrList.contains(String.valueOf(Permission.PERMISSION_FOOD_CANCEL))) {
                CacheUtil.getInstance(context).cacheBoolean("PERMISSION_FOOD_CANCEL", true);
            } else {
                CacheUtil.getInstance(context).cacheBoolean("PERMISSION_FOOD_CANCEL", false);
            }
            if (arrList.contains(String.valueOf(Permission.PERMISSION_FOOD_GIFT))) {
                CacheUtil.getInstance(context).cacheBoolean("PERMISSION_FOOD_GIFT", true);
            } else {
                CacheUtil.getInstance(context).cacheBoolean("PERMISSION_FOOD_GIFT", false);
            }

            // canGuaZhang holds PERMISSION_CHECKOUT_DISCOUNT and is stored under "g"; canZheKou
            // holds PERMISSION_USE_WIPE and is stored under "d".
            boolean canGuaZhang = arrList.contains(String.valueOf(Permission.PERMISSION_CHECKOUT_DISCOUNT));
            boolean canZheKou = arrList.contains(String.valueOf(Permission.PERMISSION_USE_WIPE));
            CacheUtil.getInstance(context).cacheBoolean("d", canZheKou);
            CacheUtil.getInstance(context).cacheBoolean("g", canGuaZhang);
            // The first element of the users array is passed with the login name.
            UserInfo.cacheShowUserName(users[0], name);
        }
    }

    /**
     * 是否记住用户
     *
     * @param name
     * @param password
     * @param isRemember
     */
    @Override
    public void isRememberUser(String name, String password, boolean isRemember) {
        // An existing history entry for the name is updated in place; otherwise a new one is
        // created, and both are saved the same way.
        LoginHistoryUser historyUser = LoginHistoryUserUtil.getUserFromHistoryByName(context, name);
        if (historyUser != null) {
            historyUser.setUserName(name);
            historyUser.setPassword(password);
            historyUser.setRememberUser(isRemember);
        } else {
            historyUser = new LoginHistoryUser(name, password, isRemember);
        }
        LoginHistoryUserUtil.saveUserToHistory(context, historyUser, true);
    }


    @Override
    public void setUmengConfig() {
    }

    @Override
    public void cachePcNameDevId(String pcName, String devId) {
        CacheUtil.getInstance(context).cacheString("pcName", pcName);
        CacheUtil.getInstance(context).cacheString("devId", devId);
    }

    @Override
    public void cacheLoginParams(String serve, int port, String uuid, String name, String passwd, String devType, String clientVersion) {
        // The "uuid" key is also written by cacheDevUserInfo; in checkPayLogin both writes carry
        // the same value.
        CacheUtil.getInstance(context).cacheString("serve", serve);
        CacheUtil.getInstance(context).cacheInt("port", port);
        CacheUtil.getInstance(context).cacheString("uuid", uuid);
        CacheUtil.getInstance(context).cacheString("name", name);
        CacheUtil.getInstance(context).cacheString("passwd", passwd);
        CacheUtil.getInstance(context).cacheString("devType", devType);
        CacheUtil.getInstance(context).cacheString("clientVersion", clientVersion);
        // Builds a LoginCheckInfo from the same values and registers it, so the cached values and
        // ClientDataManager's login info agree.
        LoginCheckInfo info = new LoginCheckInfo();
        info.setServer(serve);
        info.setPort(port);
        info.setUuid(uuid);
        info.setName(name);
        info.setPwd(passwd);
        info.setDevType(devType);
        info.setClientVersion(clientVersion);
        ClientDataManager.setLoginInfo(info);
    }

    @Override
    public void clearBeforeUserData() {
        // Clears by storing an empty string rather than removing the keys.
        CacheUtil.getInstance(context).cacheString("tableList", "");
        CacheUtil.getInstance(context).cacheString("microList", "");
    }

    @Override
    public boolean checkPayLogin(LoginCallBack callBack, String ip, String uuid, String name, String password, String[] pcName, LoginClient client) {
        // The pay check runs only on APOS devices; a non-zero state aborts before any login
        // attempt.
        if (SystemUtil.isAPOS()) {
            int state = ClientDataManager.getPxClient().getDevUserClient().checkPay(PayDataInfo.getDevPay());
            if (state != 0) {
                // The message joins the server error text for the state with a local resource
                // string.
                callBack.setErrorMsg(ErrManager.getErrStrWithCode(state) + context.getResources().getString(R.string.add_meituan_pay_fail));
                LogUtil.logE("checkpay failed:" + ErrManager.getErrStrWithCode(state));
                return false;
            }
        }
        LogUtil.logE("ip : " + ip + " uuid : " + uuid + " name: " + name + "  banbenhao : " + SystemUtil.getAppVersionName(context));
        // Uses the same fixed port and device type as checkLogin, but with the user's credentials
        // and the app version name.
        LoginCheckInfo info = new LoginCheckInfo();
        info.setServer(ip);
        info.setPort(6404);
        info.setUuid(uuid);
        info.setName(name);
        info.setPwd(password);
        info.setDevType("androidPhoneFoodPos");
        info.setClientVersion(SystemUtil.getAppVersionName(context));
        String[] result = client.login(info);
        // Success means a non-empty result array; only then are login params and permissions
        // cached, with the result array passed as the users list.
        boolean bool = result != null && result.length > 0;
        if (bool) {
            cacheLoginParams(ip, 6404, uuid, name, password, "androidPhoneFoodPos", SystemUtil.getAppVersionName(context));
            cacheUserInfoPermission(ip, uuid, name, password, result);
        }
        // Logged whether or not the login succeeded.
        LogUtil.logI("result=" + result + "state=%d %s" + client.getState() + " >> " + ErrManager.getErrStrWithCode(client.getState()));
        return bool;
    }

}
