package cn.quavedex.posmini.net;

import android.content.Context;
import android.text.TextUtils;

import cn.quavedex.posmini.net.bean.ArrayData;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.SpCache;

import com.chen.find.FindCallBack;
import com.chen.login.PxServerInfo;
import com.chen.util.NumTool;
import com.px.ErrManager;
import com.px.PxErrCode;
import com.px.PxServerFinder;
import com.px.client.PxClient;
import com.px.login.LoginCheckInfo;
import com.px.user.ClientDevUser;
import com.px.user.DevUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding POS servers on the LAN and logging in to one.
 * <p>
 * Two settings in the app's cache (SpCache) aim the app at a server other than the shop's
 * defaults: {@link #KEY_SCAN_ADDRESS} ("host" or "host:port") is where the discovery request
 * goes instead of the LAN multicast group and broadcast on port 6403, and {@link #KEY_SERVER_PORT}
 * is the server's TCP port instead of the 6404 that the screens give.
 */
public class LoginManager {
    private static final String TAG = "LoginManager";

    public static final String KEY_SCAN_ADDRESS = "scan_address";
    public static final String KEY_SERVER_PORT = "server_port";

    private static final String FIND_GROUP = "230.24.15.11";
    private static final String FIND_BROADCAST = "255.255.255.255";
    private static final int FIND_PORT = 6403;

    /**
     * Holds the application context so the static field never holds an Activity. It stays null
     * until init, and until then both cached overrides are ignored.
     */
    private static Context sContext;
    private static DevRegisterInvalidCallback sInvalidCallback;
    private static String sShopName;

    /**
     * Told when the POS no longer knows this phone's device account: it must be paired again.
     */
    public interface DevRegisterInvalidCallback {
        void onInvalid();
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setDevRegisterInvalidCallback(DevRegisterInvalidCallback callback) {
        sInvalidCallback = callback;
    }

    public static void setShopName(String shopName) {
        sShopName = shopName;
    }

    /**
     * Logs the client in. With devUser, the device account goes along with the waiter's login.
     * The result holds the login's strings (the user's permission codes), or the client's error.
     */
    public static ArrayData<String> login(PxClient client, LoginCheckInfo checkInfo, DevUser devUser) {
        // A value of 0 or less, or no context, keeps the port checkInfo already has.
        int port = sContext == null ? 0 : new SpCache(sContext).get(KEY_SERVER_PORT, 0);
        if (port > 0) {
            checkInfo.setPort(port);
        }
        // Always set, to null as well, so a device account from an earlier login on this client is
        // replaced.
        client.getLoginClient().setDevUser(devUser == null ? null : new ClientDevUser(devUser));
        String[] ret = client.login(checkInfo);
        // A refused login still answers an (empty) array: its state tells it apart.
        int state = client.getState();
        if (ret != null && state == 0) {
            return new ArrayData<>(ret);
        }
        LogUtil.logI(TAG, "login " + checkInfo.getName() + " failed: " + state);
        // The cached device account itself was refused: the POS dropped this phone.
        if (devUser == null && !DevUser.DEFAULT_NAME.equals(checkInfo.getName())
                && (state == PxErrCode.USER_NAME_NOTFOUND || state == PxErrCode.DEV_ID_MISSMATCH)
                && sInvalidCallback != null) {
            sInvalidCallback.onInvalid();
        }
        // The error result carries the client's state as its code, along with that state's
        // message.
        return new ArrayData<>(state, ErrManager.getErrStrWithCode(state));
    }

    /**
     * Asks the LAN for POS servers and gathers the answers (about 4 s). Blocks: call it off the
     * main thread.
     */
    public static List<PxServerInfo> scanServer() {
        // The finder may call back from its own threads, so both adding and the final copy lock
        // this list.
        final List<PxServerInfo> servers = new ArrayList<>();
        FindCallBack<PxServerInfo> callBack = new FindCallBack<PxServerInfo>() {
            @Override
            public boolean onFind(PxServerInfo info) {
                LogUtil.logI(TAG, "found " + info.getIp() + " " + info.getPcName());
                synchronized (servers) {
                    servers.add(info);
                }
                return true;
            }

            @Override
            public boolean onChecked(PxServerInfo info) {
                return true;
            }
        };
        String address = sContext == null ? "" : new SpCache(sContext).get(KEY_SCAN_ADDRESS, "");
        if (TextUtils.isEmpty(address)) {
            new PxServerFinder().findServers(FIND_PORT, callBack, FIND_GROUP, FIND_BROADCAST);
        } else {
            // Split at the last colon: "host:7000" gives host "host" and port 7000. With no colon,
            // the whole text is the host and the port is 6403.
            int colon = address.lastIndexOf(':');
            String host = colon < 0 ? address : address.substring(0, colon);
            int port = colon < 0 ? FIND_PORT : NumTool.atoi(address.substring(colon + 1));
            // With an address set only that host is asked, with no multicast or broadcast.
            new PxServerFinder().findServers(port, callBack, host);
        }
        synchronized (servers) {
            // A copy, so answers that arrive after the search returns cannot change the caller's
            // list.
            return new ArrayList<>(servers);
        }
    }
}
