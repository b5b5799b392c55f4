/*
 * Runs a push client over a shared network tunnel. It logs in with a push token, registers and
 * unregisters push commands on behalf of callers, and hands incoming pushes to their callbacks.
 * Outgoing frames are built by writeBytes and posted on RxBus as message 150. Incoming frames
 * arrive on RxBus as message 151, and readBytes routes them by their type byte to the onReceive
 * handlers. The shared state is tunnelStatus (0 idle, 1 logging in, 2 logged in, 3 degraded), a
 * PushCommandStatus per command, and registerCommandSessions, which lists callers per command. A
 * Handler on the daemon looper drives heartbeats, timeouts and reconnection polling, and
 * registerPush sends a command at once only after login has set status 2.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.debug.NVDebugEvent;
import com.dianping.nvnetwork.debug.NVDebugEventCode;
import com.dianping.nvnetwork.util.Daemon;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.nvnetwork.util.RxBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SharkPushService {

    /**
     * Passed to the PatchProxy.isSupport checks at the top of the methods; when such a check
     * succeeds, accessDispatch runs in place of the method and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //ACTION
    private static final int CODE_CHECK_CONNECTION = 20000;

    /**
     * Handler message that polls for the tunnel. arg1 holds the previous delay and arg2 the
     * current delay in seconds, and the handler grows the delay from both.
     */
    public static final int CODE_HANDLER_CHECK_CONNECT = 1004;
    /**
     * Sent once a degrade window ends, so that heartbeat runs (and logs in again) even though the
     * regular heartbeat loop was cancelled.
     */
    private static final int CODE_HANDLER_FORCE_HEARTBEAT = 1005;

    /**
     * msg.obj of this message is the SharkPushRequest whose own timeout expired before any push
     * arrived.
     */
    private static final int CODE_HANDLER_PUSH_TIMEOUT = 1000;
    /**
     * Queued by registerPushToken with delay timeout; onReceivePushToken and onReceiveDegrade
     * remove it.
     */
    private static final int CODE_HANDLER_LOGIN_TIMEOUT = 1002;
    private static final int CODE_HANDLER_HEARTBEAT = 1003;
    //error code
    private static final int ERROR_CODE_REGISTER_FAILED_COMMAND_NOT_SUPPORT = -1001;
    /**
     * Error codes handed to caller callbacks through onError; onReceiveDegrade passes the server's
     * own code instead.
     */
    private static final int ERROR_CODE_PUSH_TIMEOUT = -1002;
    private static final int ERROR_CODE_SERVER_ERROR = -1003;
    private static final int ERROR_CODE_UNKNOW_ERROR = -1004;
    //network meta
    private static final int CODE_TUNNEL_BACKGROUND = 10002;
    /**
     * Starting ground value, meaning no foreground or background event has been seen yet.
     */
    private static final int CODE_TUNNEL_NONEGROUND = 10003;
    private static final int CODE_TUNNEL_FOREGROUND = 10001;
    /**
     * Tunnel lost: the login state and command statuses are reset and reconnection polling
     * restarts.
     */
    private static final int CODE_TUNNEL_BROKE = -10000;
    private static final int CODE_TUNNEL_READY = 10000;

    //TYPE
    private static final int CODE_MESSAGE_REGISTER_CMD = 4;
    /**
     * Frame type codes found in byte 1 of an incoming frame and used as switch cases in readBytes.
     */
    private static final int CODE_MESSAGE_PUSH = 5;
    private static final int CODE_MESSAGE_HEARTBEAT = 8;
    private static final int CODE_MESSAGE_PUSH_TOKEN = 2;
    private static final int CODE_MESSAGE_SERVER_SNIFFING = 9;
    private static final int CODE_MESSAGE_ACTIVITY_STATUS = 14;
    private static final int CODE_MESSAGE_BROADCAST = 20;
    private static final int CODE_MESSAGE_GROUP_PUSH = 21;
    private static final int CODE_MESSAGE_DEGRADE = 15;
    //check code
    private static final int CHECK_CODE = 13579;
    /**
     * Debug query handled outside the CHECK_CODE branch; the reply is the current tunnelStatus
     * value.
     */
    private static final int CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA = 10004;
    //tag
    private static final String TAG = "sharkpush";
    /**
     * Sent as "v" in the login request.
     */
    private static final String VERSION = "6.0";
    /**
     * volatile so that the double-checked creation in instance() publishes a fully built object.
     */
    private static volatile SharkPushService instance = null;
    //register pushtoken request timeout
    private int timeout = 30 * 1000;
    //heartbeat interval
    private int time_heart_beat = 150 * 1000;

    /**
     * Keyed by request id. An entry is removed either by onReceiveRegisterCmd when the reply
     * arrives or by RegisterCommandRequest.run when the timeout fires; whichever removes it first
     * handles it.
     */
    private ConcurrentHashMap<Integer, RegisterCommandRequest> runningRequests = new ConcurrentHashMap<>();//register or unregister request

    //0 idle, 1 registering push token, 2 registered, 3 degraded
    private AtomicInteger tunnelStatus = new AtomicInteger(0);
    /**
     * Whether the tunnel itself is up, as reported on the bus; this is separate from tunnelStatus,
     * which tracks the push login over that tunnel.
     */
    private boolean isTunnelReady;
    /**
     * Posts caller callbacks that ask for the main thread.
     */
    private Handler mainHandler;
    /**
     * Runs on the Daemon looper and handles the heartbeat, timeout and connection-check messages.
     */
    private Handler handler;
    private SharedPreferences sharedPreferences;
    private String unionid;
    //push token from the server, kept in shared preferences
    private String spushtoken;
    //custom id
    private String userid = "";
    //old id
    private String oldID = "";
    //user option type, 3 clears the user id
    private int userOptype;
    /**
     * Start of the current login attempt, used to report its cost in milliseconds to logcat.
     */
    private long registerPushTokenStartTime;
    private NetworkInfoHelper networkInfoHelper;
    /**
     * Only called when setTunnelStatus actually changes the value.
     */
    private onStatusChangeListener statusListener;

    /**
     * Batch id from the last broadcast frame, echoed as "b" in heartbeats and command
     * registrations.
     */
    private int mLastBatchId = 0;

    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void registerStatusListener(onStatusChangeListener statusListener) {
        this.statusListener = statusListener;
    }

    // 记录最近收到的消息id，用于去重
    private ArrayBlockingQueue<Long> pushMessageIds = new ArrayBlockingQueue<Long>(50);

    //cmd:SharkPushRequest
    private ConcurrentHashMap<String, List<SharkPushRequest>> registerCommandSessions = new ConcurrentHashMap<>();
    /**
     * Per-command registration state. An entry can outlive its callers while an unregister is
     * still pending, and resetCommandStatus and onReceivePushToken use it to resend work after a
     * new login.
     */
    private ConcurrentHashMap<String, PushCommandStatus> pushCommandStatus = new ConcurrentHashMap<>();
    /**
     * Absolute time in milliseconds up to which isDegrade reports true; 0 means no server degrade
     * window has been set.
     */
    private long degradeTime = 0;

    /**
     * Lazily creates the shared instance, using double-checked locking on the class.
     */
    public static SharkPushService instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "68ed8d4122447f68cccb89cdc4b2590f", 4611686018427387904L,
                new Class[0], SharkPushService.class)) {
            return (SharkPushService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "68ed8d4122447f68cccb89cdc4b2590f",
                    new Class[0], SharkPushService.class);
        }
        if (instance == null) {
            synchronized (SharkPushService.class) {
                if (instance == null) {
                    instance = new SharkPushService();
                }
            }
        }
        return instance;
    }

    /**
     * clientGround is the last ground reported by the tunnel; serviceGround is the last value sent
     * to the server. A mismatch after login triggers sendActivityStatus.
     */
    private static int clientGround = CODE_TUNNEL_NONEGROUND;
    private static int serviceGround = CODE_TUNNEL_NONEGROUND;

    /**
     * Sends frame type 13 with "c" set to 1 only when in the foreground, then records that value
     * in serviceGround so that later logins can tell the server is current.
     */
    private void sendActivityStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b315014c5859dc15c0922f4b826e31b", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b315014c5859dc15c0922f4b826e31b", new Class[0], void.class);
            return;
        }
        if (isDegrade()) {
            return;
        }
        try {
            JSONObject activityStatus = new JSONObject();
            activityStatus.put("i", PushUtils.generateRequestId());
            activityStatus.put("c", clientGround == CODE_TUNNEL_FOREGROUND ? 1 : 0);
            activityStatus.put("f", 1);
            activityStatus.put("u", unionid);
            writeBytes((byte) 13, activityStatus.toString().getBytes());

            // Set only after the write is posted, so a JSONException leaves serviceGround stale
            // and the next login resends it.
            serviceGround = clientGround;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the saved token and unionid, then either logs in at once or starts connection polling.
     * It subscribes to bus events, registers a connectivity receiver, and schedules the first
     * heartbeat tick.
     */
    public SharkPushService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb60b79d3c96277fcaa4d43ed435962b", 6917529027641081856L, new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb60b79d3c96277fcaa4d43ed435962b", new Class[0], void.class);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        // Every timer of the client runs through this handler, so timer work runs on the daemon
        // looper and not on the bus subscriber's io thread.
        handler = new Handler(Daemon.looper()) {
            public void handleMessage(Message msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "7d9fca3b0890116cc11f9636a4c80e5d", 4611686018427387904L,
                        new Class[]{Message.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "7d9fca3b0890116cc11f9636a4c80e5d", new Class[]{Message.class}, void.class);
                    return;
                }
                super.handleMessage(msg);
                // The heartbeat tick always reschedules itself at time_heart_beat, but it sends a
                // frame only when logged in (2) or degraded (3). In state 3, heartbeat tries a
                // fresh login first.
                if (msg.what == CODE_HANDLER_HEARTBEAT) {
                    //发送心跳
                    if (tunnelStatus() == 2 || tunnelStatus() == 3) {
                        heartbeat();//Pusher服务注册成功后
                    }
                    handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
                } else if (msg.what == CODE_HANDLER_PUSH_TIMEOUT) {
                    //超时返回
                    PushUtils.log(TAG, "push timeout.");
                    // The request object was stored as msg.obj by registerPush, and onReceivePush
                    // removes this message by that same object.
                    final SharkPushRequest req = (SharkPushRequest) msg.obj;
                    if (req.callbackOnMainThread()) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db7b3dbc7bb132427233c9de2196d9ca",
                                        4611686018427387904L, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db7b3dbc7bb132427233c9de2196d9ca",
                                            new Class[0], void.class);
                                    return;
                                }
                                req.callback().onError(req.cmd(), ERROR_CODE_PUSH_TIMEOUT, "push timeout.");
                            }
                        });
                    } else {
                        req.callback().onError(req.cmd(), ERROR_CODE_PUSH_TIMEOUT, "push timeout.");
                    }

                    // A request whose timeout expired is dropped, so callers that set a timeout
                    // are served at most once.
                    unRegisterPush(req);
                } else if (msg.what == CODE_HANDLER_LOGIN_TIMEOUT) {
                    // The login reply did not arrive: status returns to idle, and the login is
                    // retried only while the tunnel is still up and the client is not degraded.
                    setTunnelStatus(0);
                    PushUtils.log(TAG, "register pushtoken timeout.");
                    PushUtils.logcat("sharkpush/login", -200,
                            (int) (System.currentTimeMillis() - registerPushTokenStartTime));
                    if (isTunnelReady && !isDegrade()) {
                        registerPushToken();
                    }
                } else if (msg.what == CODE_HANDLER_FORCE_HEARTBEAT) {
                    // By now the degrade window has passed, so heartbeat sees status 3 and calls
                    // registerPushToken before sending; the regular loop is then restarted.
                    heartbeat();
                    handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
                } else if (msg.what == CODE_HANDLER_CHECK_CONNECT) {
                    // Polling stops when the tunnel is ready, or when the app is neither in the
                    // foreground nor in a background that keeps the tunnel open by config.
                    if (isTunnelReady || (clientGround != CODE_TUNNEL_FOREGROUND &&
                            (clientGround != CODE_TUNNEL_BACKGROUND || NVGlobalConfig.instance().isCloseSharkPushTunnelInBackground()))) {
                        handler.removeMessages(CODE_HANDLER_CHECK_CONNECT);
                    } else {
                        checkConnection();
                        // The next delay is arg1 + arg2, capped at 30 s, and the current delay
                        // moves into arg1. Starting from (0,1), the delays run 1, 2, 3, 5, 8, 13,
                        // 21, 30, 30 seconds.
                        int retry = msg.arg1;
                        retry = retry + msg.arg2;
                        retry = retry > 30 ? 30 : retry;
                        Log.d(TAG, "check connect and retry after " + retry + "s.");
                        handler.sendMessageDelayed(handler.obtainMessage(CODE_HANDLER_CHECK_CONNECT, msg.arg2, retry),
                                retry * 1000);
                    }
                }
            }
        };
        // The token is saved under key "spushtoken" so that a later process can send it as "t"
        // when it logs in.
        sharedPreferences = NVGlobal.context().getSharedPreferences("shark_push", Context.MODE_PRIVATE);
        spushtoken = sharedPreferences.getString("spushtoken", "");
        unionid = NVGlobal.unionid();
        // Covers a tunnel that came up before this instance existed, since the bus event for it
        // may already have passed.
        isTunnelReady = SharkPush.tunnelStatus() == CODE_TUNNEL_READY;
        if (isTunnelReady) {
            registerPushToken();
            PushUtils.logcat("sharkpush/tunnelalready", 200, 0);
        } else {
            // Starts polling with arg1 0 and arg2 1, so the first check runs at once and the next
            // after 1 s.
            handler.sendMessage(handler.obtainMessage(CODE_HANDLER_CHECK_CONNECT, 0, 1));
        }
        // Bus events are buffered and handled on an io thread, so these branches can run at the
        // same time as the daemon-looper handler.
        RxBus.getDefault().toObserverable(Message.class)
                .onBackpressureBuffer()
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "afea22b74c905a77dcfd67784e0d5285", 4611686018427387904L,
                                new Class[]{Message.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "afea22b74c905a77dcfd67784e0d5285", new Class[]{Message.class}, void.class);
                            return;
                        }
                        int code = message.what;
                        // Only messages tagged with CHECK_CODE are tunnel events; code 150 frames
                        // posted by writeBytes also carry the tag but fall through every branch
                        // here.
                        if (message.arg1 == CHECK_CODE) {
                            if (code == CODE_TUNNEL_READY) {
                                if (isTunnelReady) {
                                    // Logs a tunnel-ready event that arrived while the client
                                    // already held the tunnel as ready.
                                    PushUtils.logcat("sharkpush/tunnelalready", 201, 0);
                                }
                                PushUtils.log(TAG, "tunnel ready");
                                isTunnelReady = true;
                                // The login runs on each ready event; registerPushToken returns at
                                // once if a login is already in flight (status 1).
                                registerPushToken();
                                handler.removeMessages(CODE_HANDLER_CHECK_CONNECT);
                            } else if (code == CODE_TUNNEL_BROKE) {
                                // Polling is restarted only on a transition from ready to broken,
                                // and command statuses are reset so that the next login resends
                                // them.
                                if (isTunnelReady) {
                                    PushUtils.log(TAG, "tunnel broke.");
                                    isTunnelReady = false;
                                    resetCommandStatus();
                                    handler.removeMessages(CODE_HANDLER_CHECK_CONNECT);
                                    handler.sendMessage(handler.obtainMessage(CODE_HANDLER_CHECK_CONNECT, 0,
                                            1));
                                }
                                // The server's view of the ground is lost with the tunnel, so the
                                // next login sends "f" afresh.
                                serviceGround = CODE_TUNNEL_NONEGROUND;
                                setTunnelStatus(0);
                            } else if (code == 151) {
                                // Code 151 carries a raw incoming frame; parse errors are logged
                                // so the subscriber keeps running.
                                byte[] data = (byte[]) message.obj;
                                try {
                                    readBytes(data);
                                } catch (Exception e) {
                                    PushUtils.log(TAG, "read bytes error:" + e.getMessage());
                                    e.printStackTrace();
                                }

                            } else if (code == CODE_TUNNEL_BACKGROUND) {
                                // A ground change is pushed to the server only when logged in;
                                // otherwise the next login carries it in "f".
                                if (clientGround != CODE_TUNNEL_BACKGROUND) {
                                    clientGround = CODE_TUNNEL_BACKGROUND;
                                    if (tunnelStatus() == 2) {
                                        sendActivityStatus();
                                    }
                                }
                            } else if (code == CODE_TUNNEL_FOREGROUND) {
                                if (clientGround != CODE_TUNNEL_FOREGROUND) {
                                    clientGround = CODE_TUNNEL_FOREGROUND;
                                    if (tunnelStatus() == 2) {
                                        sendActivityStatus();
                                    }
                                }
                            }
                        } else if (code == CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA) {
                            NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE,
                                    tunnelStatus.get());
                        } else {
                            PushUtils.log(TAG, "unknown type.");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // The receiver gets the daemon handler, so connectivity changes can drive the same
        // messages; a failed registration is logged and construction goes on.
        try {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            NetworkChangeReceiver receiver = new NetworkChangeReceiver(handler);
            NVGlobal.context().registerReceiver(receiver, filter);
        } catch (Exception e)

        {
            e.printStackTrace();
        }

        // First heartbeat tick; from then on the handler reschedules it.
        handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
    }

    /**
     * True only when the push login has succeeded (status 2), not merely when the tunnel is up.
     */
    public boolean isTunnelReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f007704c25ed151086bea25885f3662e", 4611686018427387904L,
                new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f007704c25ed151086bea25885f3662e",
                    new Class[0], boolean.class);
        }
        return tunnelStatus() == 2;
    }

    private int tunnelStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3920b20db4460fc0411358097fe51e3", 4611686018427387904L,
                new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3920b20db4460fc0411358097fe51e3",
                    new Class[0], int.class);
        }
        return tunnelStatus.get();
    }

    /**
     * Writes the new status and notifies the listener only when the value differs, so repeated
     * calls with the same state stay silent.
     */
    private void setTunnelStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "7cda39bc020260cd6a3ae0bca6d4ec79",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "7cda39bc020260cd6a3ae0bca6d4ec79",
                    new Class[]{int.class}, void.class);
            return;
        }
        if (tunnelStatus.get() != status) {
            tunnelStatus.set(status);
            if (statusListener != null) statusListener.onStatusChange(status);

        }

    }

    //隧道重新连上置为未注册状态
    private void resetCommandStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9497fccd3ecae70c34d7ebc93ed75c7c", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9497fccd3ecae70c34d7ebc93ed75c7c", new Class[0], void.class);
            return;
        }
        for (PushCommandStatus status : pushCommandStatus.values()) {
            List<SharkPushRequest> reqs = registerCommandSessions.get(status.cmd);
            if (reqs != null) {
                for (SharkPushRequest req : reqs) {
                    if (req == null) {
                        continue;
                    }
                    if (req.globalCmd()) {
                        //全局推送命令状态不会修改
                        status.status = Status.REGISTER_SUCCESS;
                    } else if (status.isWaitUnRegister()) {
                        status.status = Status.WAIT_UNREGISTER;
                    } else {
                        status.status = Status.WAIT_REGISTER;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sends the login (frame type 1). It is skipped when degraded, when there is no unionid, or
     * while another login is in flight. synchronized keeps two threads from both passing the
     * status-1 check.
     */
    private synchronized void registerPushToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "126fa8b257f6ee967420e10ad899a37f", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "126fa8b257f6ee967420e10ad899a37f", new Class[0], void.class);
            return;
        }
        if (isDegrade()) {
            return;
        }
        if (TextUtils.isEmpty(unionid)) {
            PushUtils.log(TAG, "registerPushToken  unionid is empty!!");
            return;
        }

        if (tunnelStatus() == 1) {
            return;
        }

        // Put all commands back into a pending state, so the success reply in onReceivePushToken
        // registers them again in one batch.
        resetCommandStatus();

        registerPushTokenStartTime = System.currentTimeMillis();
        PushUtils.log(TAG, "start registerPushToken.");

        if (networkInfoHelper == null) {
            networkInfoHelper = new NetworkInfoHelper(NVGlobal.context());
        }

        //token register request
        JSONObject object = new JSONObject();
        try {
            object.putOpt("i", PushUtils.generateRequestId());
            object.putOpt("v", VERSION);
            // A token is sent only once one is known; the first login omits "t" and the server
            // answers with a new token.
            if (!TextUtils.isEmpty(spushtoken)) {
                object.putOpt("t", spushtoken);
            }
            // The server will know the current ground from "f", so serviceGround is brought up to
            // date here.
            serviceGround = clientGround;
            object.putOpt("f", serviceGround == CODE_TUNNEL_FOREGROUND ? 1 : 0);
            object.putOpt("p", NVGlobal.appId());
            object.putOpt("u", unionid);
            object.putOpt("n", networkInfoHelper.getNetworkType());
            object.putOpt("o", 1);
            object.putOpt("a", NVGlobal.appVersion());

            // Optype 1 or 2 sends the current userid. Any other optype sends oldID: after
            // updateUserId(id, 3), "r" carries the user id that was just cleared and "y" is 3.
            if (userOptype == 1 || userOptype == 2) {
                object.putOpt("r", userid);
            } else {
                object.putOpt("r", oldID);
            }

            if (userOptype != 0) {
                object.put("y", userOptype);
            }

            PushUtils.log("sp_token", object.toString());

            writeBytes((byte) 1, object.toString().getBytes());

            // The status is set only after the write, and a JSONException leaves the status and
            // timer untouched.
            setTunnelStatus(1);
            NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE,
                    tunnelStatus.get());

            // Removing first leaves at most one login timeout pending, even when logins repeat.
            handler.removeMessages(CODE_HANDLER_LOGIN_TIMEOUT);
            handler.sendEmptyMessageDelayed(CODE_HANDLER_LOGIN_TIMEOUT, timeout);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends frame type 3 with action 1 to register or 0 to unregister. cmd may hold several
     * commands joined by "|", for example "a|b". The request object doubles as its own timeout
     * Runnable.
     */
    private void registerPushCmd(final String cmd, int action) {
        if (PatchProxy.isSupport(new Object[]{cmd, new Integer(action)}, this, changeQuickRedirect, false, "3343b2c60e40c89335977372abaa04c9",
                4611686018427387904L, new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cmd, new Integer(action)}, this, changeQuickRedirect, false, "3343b2c60e40c89335977372abaa04c9",
                    new Class[]{String.class, int.class}, void.class);
            return;
        }
        if (isDegrade()) {
            return;
        }
        PushUtils.log(TAG, "registerPushCmd  cmd:" + cmd + "  action:" + action);

        RegisterCommandRequest req = new RegisterCommandRequest(cmd, PushUtils.generateRequestId(), action);
        // Stored before the write, so a fast reply can always find the request by its id.
        runningRequests.put(req.id, req);
        JSONObject object = new JSONObject();
        try {
            object.put("i", req.id);
            object.put("a", action);//action
            object.put("c", cmd);//cmds
            object.put("b", mLastBatchId);
            writeBytes((byte) 3, object.toString().getBytes());

            // If no reply arrives within timeout ms, RegisterCommandRequest.run marks the batch
            // failed and retries it.
            handler.postDelayed(req, timeout);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acks a single push with frame type 6: "p" is the message id and "s" is the result code
     * computed by onReceivePush.
     */
    private void pushFeedback(long id, String cmd, int status) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), cmd, new Integer(status)}, this, changeQuickRedirect, false,
                "0ecaa941ddaa7c789282f0ce80cda26e", 4611686018427387904L, new Class[]{long.class, String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), cmd, new Integer(status)}, this, changeQuickRedirect, false,
                    "0ecaa941ddaa7c789282f0ce80cda26e", new Class[]{long.class, String.class, int.class}, void.class);
            return;
        }
        if (isDegrade()) {
            return;
        }
        PushUtils.log(TAG, "pushFeedback cmd: " + cmd + "  pushMsgId: " + id);
        JSONObject object = new JSONObject();
        try {
            object.put("p", id);
            object.put("c", cmd);
            object.put("s", status);
            writeBytes((byte) 6, object.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a binary ack of 9 bytes per entry: the 8 bytes from long2bytes for the message id,
     * then the low byte of the status. Three entries give a 27-byte body sent as frame type 0x16.
     * An empty array still sends a frame with an empty body.
     */
    private void pushFeedbackGroup(LongSparseArray<Integer> array) {
        if (PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, false, "d8968198c68e3e2b1e23159a33c3d28b", 4611686018427387904L,
                new Class[]{LongSparseArray.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{array}, this, changeQuickRedirect, false, "d8968198c68e3e2b1e23159a33c3d28b",
                    new Class[]{LongSparseArray.class}, void.class);
            return;
        }
        int size = array.size();
        byte[] ack = new byte[size * 9];
        int startIndex = 0;
        for (int i = 0; i < size; i++) {
            long key = array.keyAt(i);
            System.arraycopy(PushUtils.long2bytes(key), 0, ack, startIndex, 8);
            startIndex += 8;
            System.arraycopy(new byte[]{array.get(key).byteValue()}, 0, ack, startIndex, 1);
            startIndex += 1;
        }
        writeBytes((byte) 0x16, ack);
        PushUtils.log(TAG, "send group ack");
    }

    /**
     * Sends frame type 7 carrying the identity fields and last batch id. In degraded state 3, it
     * first tries a new login; registerPushToken skips itself while isDegrade holds.
     */
    private void heartbeat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05fad63d20246529f279605b191e9a4e", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05fad63d20246529f279605b191e9a4e", new Class[0], void.class);
            return;
        }
        if (isDegrade()) {
            return;
        }
        if (tunnelStatus.get() == 3) {
            registerPushToken();
        }
        PushUtils.log(TAG, "heartbeat  cmd with union id :: " + unionid);
        JSONObject register = new JSONObject();
        try {
            register.put("i", PushUtils.generateRequestId());
            register.put("u", unionid);
            register.put("p", NVGlobal.appId());
            register.put("o", 1);
            register.put("a", NVGlobal.appVersion());
            register.put("b", mLastBatchId);
            // "r" is sent as userid in every case, unlike the login, which may send oldID.
            register.put("r", userid);//无论哪种情况，始终加上r
            writeBytes((byte) 7, register.toString().getBytes());
            PushUtils.log(TAG, "send heartbeat: " + register);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Answers a server sniffing probe with frame type 10, echoing the probe id.
     */
    private void replyServerSniffing(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "a31a0588a1fe74955f18a04824117a17",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "a31a0588a1fe74955f18a04824117a17",
                    new Class[]{int.class}, void.class);
            return;
        }
        if (isDegrade()) {
            return;
        }

        PushUtils.log(TAG, "replyServerSniffing  id" + id);
        JSONObject object = new JSONObject();
        try {
            object.put("i", id);

            writeBytes((byte) 10, object.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Frame layout: byte 0 is protocol version 6, byte 1 is the frame type, and the rest is the
     * content. A null content gives a 2-byte frame. The frame goes out on RxBus as what 150 tagged
     * with CHECK_CODE.
     */
    private void writeBytes(byte type, byte[] content) {
        if (PatchProxy.isSupport(new Object[]{new Byte(type), content}, this, changeQuickRedirect, false, "485bd1ee467105267dd5b3a4817c5600",
                4611686018427387904L, new Class[]{byte.class, byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(type), content}, this, changeQuickRedirect, false, "485bd1ee467105267dd5b3a4817c5600",
                    new Class[]{byte.class, byte[].class}, void.class);
            return;
        }
        byte[] request = new byte[content != null ? content.length + 2 : 2];
        //version code
        request[0] = 6;
        //cmd
        request[1] = type;
        if (content != null) {
            System.arraycopy(content, 0, request, 2, content.length);
        }

        Message message = new Message();
        message.what = 150;
        message.obj = request;
        message.arg1 = CHECK_CODE;
        RxBus.getDefault().post(message);
    }

    /**
     * Routes an incoming frame by its type byte at index 1. Frames shorter than 2 bytes are
     * dropped, and exceptions from the handlers are caught and printed here.
     */
    private void readBytes(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bf43d943534a6869c4d3491f0a471062", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bf43d943534a6869c4d3491f0a471062", new Class[]{byte[].class},
                    void.class);
            return;
        }
        if (data == null || data.length < 2) {
            return;
        }

        try {
            byte cmd = data[1];
            switch (cmd) {
                case CODE_MESSAGE_PUSH_TOKEN:
                    onReceivePushToken(data);
                    break;
                case CODE_MESSAGE_REGISTER_CMD:
                    onReceiveRegisterCmd(data);
                    break;

                case CODE_MESSAGE_PUSH:
                    onReceivePush(data);
                    break;
                case CODE_MESSAGE_SERVER_SNIFFING:
                    onReceiveServerSniffing(data);
                    break;

                case CODE_MESSAGE_ACTIVITY_STATUS:
                    onReceiveActivityStatus(data);
                    break;
                case CODE_MESSAGE_HEARTBEAT:
                    onReceiveHeartBeat(data);
                    break;
                case CODE_MESSAGE_BROADCAST:
                    onReceiveBroadcast(data);
                    break;
                case CODE_MESSAGE_GROUP_PUSH:
                    onReceiveGroupPush(data);
                    break;
                case CODE_MESSAGE_DEGRADE:
                    onReceiveDegrade(data);
                    break;
                default:
                    PushUtils.log(TAG, "unknown cmd:" + cmd);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the login reply, a JSON body after the 2 header bytes. "s" 0 means success; a
     * missing "s" counts as 1, a failure. On success, it stores the token, takes the heartbeat and
     * timeout settings from the reply, and sends all pending command registrations and
     * unregistrations as two batches.
     */
    private void onReceivePushToken(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7ebab4dbc742cdb9581f30c986206ac8", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7ebab4dbc742cdb9581f30c986206ac8", new Class[]{byte[].class},
                    void.class);
            return;
        }

        // The reply ends the login wait, whatever its outcome.
        handler.removeMessages(CODE_HANDLER_LOGIN_TIMEOUT);
        String json = new String(data, 2, data.length - 2);
        int registerPushTokenCostTime = (int) (System.currentTimeMillis() - registerPushTokenStartTime);

        try {
            JSONObject jsonObject = new JSONObject(json);

            int statusCode = jsonObject.optInt("s", 1);
            if (statusCode == 0) {
                spushtoken = jsonObject.optString("t");
                PushUtils.log(TAG, "register pushtoken success:" + spushtoken);
                sharedPreferences.edit().putString("spushtoken", spushtoken).apply();
                // "h" is in seconds, defaulting to 30; for example "h":150 gives a heartbeat every
                // 150000 ms.
                time_heart_beat = jsonObject.optInt("h", 30) * 1000;

                jsonObject.optLong("e");
                // "o" is the request timeout in seconds, defaulting to 30. A value of 0 or less
                // becomes 5, so "o":0 gives 5000 ms.
                int dt = jsonObject.optInt("o", 30);
                dt = dt > 0 ? dt : 5;
                timeout = dt * 1000;
                setTunnelStatus(2);

                //push register cmd
                Collection<PushCommandStatus> values = pushCommandStatus.values();
                StringBuilder registerCommands = new StringBuilder();
                StringBuilder unRegisterCommands = new StringBuilder();

                boolean first = true;
                boolean firstUnRegisterCmd = true;
                for (PushCommandStatus cmdStatus : values) {
                    // Example: a in WAIT_REGISTER and b in REGISTER_FAILED give the batch "a|b"
                    // with action 1. Both are marked REGISTERING, so they are not picked up twice.
                    if (cmdStatus.status == Status.WAIT_REGISTER || cmdStatus.status == Status.REGISTER_FAILED) {
                        //need register
                        cmdStatus.status = Status.REGISTERING;
                        if (first) {
                            first = false;
                        } else {
                            registerCommands.append("|");
                        }
                        registerCommands.append(cmdStatus.cmd);
                    }

                    // Checked after the register branch has run. REGISTERING is not in this set,
                    // so a command can join at most one of the two batches.
                    if (cmdStatus.status == Status.WAIT_UNREGISTER || cmdStatus.status == Status.UNREGISTER_FAILED) {
                        //need unregister
                        cmdStatus.status = Status.UNREGISTERING;
                        if (firstUnRegisterCmd) {
                            firstUnRegisterCmd = false;
                        } else {
                            unRegisterCommands.append("|");
                        }
                        unRegisterCommands.append(cmdStatus.cmd);
                    }

                }

                String cmd = registerCommands.toString();
                if (!TextUtils.isEmpty(cmd)) {
                    registerPushCmd(cmd, 1);
                }

                cmd = unRegisterCommands.toString();
                if (!TextUtils.isEmpty(cmd)) {
                    registerPushCmd(cmd, 0);
                }

                PushUtils.logcat("sharkpush/login", 200, registerPushTokenCostTime);

                // Sends the ground only when the app's ground changed after this login request was
                // built.
                if (clientGround != serviceGround) {
                    sendActivityStatus();
                }

                // Restarts the heartbeat loop with the interval the server just gave.
                handler.removeMessages(CODE_HANDLER_HEARTBEAT);
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            } else {

                // Code -3 moves to degraded state 3, where the heartbeat loop keeps retrying the
                // login. Any other failure returns to idle.
                if (statusCode == -3) {
                    setTunnelStatus(3);
                } else {
                    setTunnelStatus(0);
                }

                String errorMsg = jsonObject.optString("e");
                PushUtils.log(TAG, "register pushtoken error:" + errorMsg);
                // Failure codes are shifted by -100 for logcat; -3 is reported as -103.
                PushUtils.logcat("sharkpush/login", statusCode - 100, "error:" + errorMsg,
                        registerPushTokenCostTime);

                handler.removeMessages(CODE_HANDLER_HEARTBEAT);
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PushUtils.logcat("sharkpush/login", -100, "error:" + getStackTrace(e),
                    registerPushTokenCostTime);
        }
        // Posted on every reply, including one that failed to parse, so debug views see the
        // resulting status.
        NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, tunnelStatus.get());
    }

    /**
     * Matches the reply to its request through "i"; a reply whose request already timed out finds
     * nothing and is ignored. "c" is a JSON object mapping each command to its own result, and a
     * command missing from it counts as -9.
     */
    private void onReceiveRegisterCmd(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "922f5d0d65714f96edbb8a1fb8c3cd21", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "922f5d0d65714f96edbb8a1fb8c3cd21", new Class[]{byte[].class},
                    void.class);
            return;
        }

        String json = new String(data, 2, data.length - 2);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int id = jsonObject.optInt("i");
            JSONObject resultObject = new JSONObject(jsonObject.optString("c", "{}"));
            RegisterCommandRequest command = runningRequests.remove(id);

            if (command != null) {
                int registerCmdCostTime = (int) (System.currentTimeMillis() - command.startTime);
                // Cancels the timeout runnable that registerPushCmd posted for this request.
                handler.removeCallbacks(command);
                int registerStatus = jsonObject.optInt("s", 1);
                // Overall status 0 is logged as 200; other codes are shifted by -100, so -5
                // becomes -105.
                PushUtils.logcat("sharkpush/register", registerStatus == 0 ? 200
                                : registerStatus - 100,
                        registerStatus == 0 ? ("command:" + command.cmd + " action:" + command.action)
                                : ("command:" + command.cmd + " action:" + command.action + " error:" + jsonObject
                                .optString("e")),
                        registerCmdCostTime);

                //commands are batched, separated by |
                String[] commands = command.cmd.split("\\|");

                if (command.action == 1) {

                    PushUtils.log(TAG, "register command:" + command.cmd + "  statuscode:" + registerStatus);

                    //registerPush request
                    for (String cmd : commands) {
                        //need register
                        PushCommandStatus status = pushCommandStatus.get(cmd);
                        // A command with no status, or one now being unregistered, is left alone,
                        // because a later call changed its fate.
                        if (status == null || status.isWaitUnRegister()) {
                            continue;
                        }

                        if (registerStatus == 0) {
                            setTunnelStatus(2);
                            // With "s":0 and "c":{"a":0,"b":3}, a becomes REGISTER_SUCCESS and b
                            // becomes REGISTER_FAILED, and b's callers get an error.
                            int resultCode = resultObject.optInt(cmd, -9);
                            if (resultCode == 0) {
                                //register push command success
                                status.status = Status.REGISTER_SUCCESS;
                            } else {
                                status.status = Status.REGISTER_FAILED;
                                registerPushCommandFailed(cmd, ERROR_CODE_REGISTER_FAILED_COMMAND_NOT_SUPPORT,
                                        "register push failed: code:" + resultCode);
                            }
                        } else if (registerStatus == -1) {
                            //try reauth
                            status.status = Status.REGISTER_FAILED;

                            // Codes -1 and -2 start a new login; it resets the statuses, and a
                            // successful login resends every REGISTER_FAILED command.
                            registerPushToken();
                        } else if (registerStatus == -2) {
                            //try reauth
                            status.status = Status.REGISTER_FAILED;
                            registerPushToken();
                        } else if (registerStatus == -3) {
                            status.status = Status.REGISTER_FAILED;
                            // Code -3 moves to degraded state 3 and reports a server error to each
                            // caller of the command.
                            setTunnelStatus(3);
                            registerPushCommandFailed(cmd, ERROR_CODE_SERVER_ERROR,
                                    "Server connection unknown error, retrying");
                        } else if (registerStatus == -5) {
                            status.status = Status.REGISTER_FAILED;
                            registerPushCommandFailed(cmd, ERROR_CODE_REGISTER_FAILED_COMMAND_NOT_SUPPORT,
                                    "register push failed:" + jsonObject.optString("e"));
                        } else {
                            //pusher unknown error,try again
                            status.status = Status.REGISTER_FAILED;
                            registerPushCommandFailed(cmd, ERROR_CODE_UNKNOW_ERROR, "Unknown error, retrying");
                        }
                    }
                } else {
                    PushUtils.log(TAG, "unregister command success:" + command.cmd);
                    //unregister request
                    for (String cmd : commands) {

                        PushCommandStatus status = pushCommandStatus.get(cmd);
                        // Only commands still in an unregister state are handled; a command
                        // registered again meanwhile is skipped.
                        if (status == null || !status.isWaitUnRegister()) {
                            //检测下当前命令是否依然是待注销状态
                            continue;
                        }
                        if (registerStatus == 0) {
                            setTunnelStatus(2);
                            int unregisteStatus = resultObject.optInt(cmd, -9);
                            if (unregisteStatus == 0) {
                                // A successful unregister is the only path here that drops the
                                // status; every failure leaves UNREGISTER_FAILED for the next
                                // login to resend.
                                pushCommandStatus.remove(cmd);
                                //unregister success
                            } else {
                                status.status = Status.UNREGISTER_FAILED;
                            }
                        } else if (registerStatus == -1) {
                            //try reauth
                            status.status = Status.UNREGISTER_FAILED;

                            registerPushToken();
                        } else if (registerStatus == -2) {
                            //try reauth
                            status.status = Status.UNREGISTER_FAILED;
                            registerPushToken();
                        } else if (registerStatus == -3) {
                            status.status = Status.UNREGISTER_FAILED;
                            setTunnelStatus(3);

                        } else if (registerStatus == -5) {
                            //do nothing
                            status.status = Status.UNREGISTER_FAILED;

                        } else {
                            //pusher unknown error,try again
                            status.status = Status.UNREGISTER_FAILED;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            PushUtils.logcat("sharkpush/register", -100, getStackTrace(e), 0);
        }

    }

    /**
     * Parses a single push. Bytes 2-3 hold the token hash, 4-11 the message id, and 12 the command
     * length L, with the command at 13. A 2-byte content length sits at L+29 and the content at
     * L+31, optionally followed by a user-length byte and a user id. With L = 5, the content
     * length is at 34-35 and the content starts at 36. Result codes: 0 delivered, -2 token
     * mismatch, -4 duplicate, -1 no callers, -7 other user.
     */
    private void onReceivePush(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6f4d24d76850fd738b1e7a91151f5020", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6f4d24d76850fd738b1e7a91151f5020", new Class[]{byte[].class},
                    void.class);
            return;
        }
        byte[] temp = new byte[2];
        System.arraycopy(data, 2, temp, 0, temp.length);

        char hash16 = PushUtils.bytes2char(temp);

        byte[] temp2 = new byte[8];
        System.arraycopy(data, 4, temp2, 0, temp2.length);

        long pushMsgId = PushUtils.bytes2long(temp2);
        int cmdLength = data[12];

        byte[] temp3 = new byte[cmdLength];
        System.arraycopy(data, 13, temp3, 0, cmdLength);
        //get command
        String cmd = new String(temp3);

        int status = 0;
        // A hash that does not match the current token means the server holds another token, so a
        // new login starts.
        if (hash16 != PushUtils.hash16(spushtoken)) {
            //hash16 illegal,register again
            status = -2;
            registerPushToken();
        } else if (pushMessageIds.contains(pushMsgId)) {
            //repeat pushMessage
            status = -4;
        } else {
            List<SharkPushRequest> listeners = registerCommandSessions.get(cmd);
            if (listeners == null || listeners.size() <= 0) {
                //unregister but received
                status = -1;
            } else {
                //contentLen
                byte[] temp4 = new byte[2];
                System.arraycopy(data, cmdLength + 29, temp4, 0, temp4.length);
                char contentLen = PushUtils.bytes2char(temp4);
                //content
                byte[] temp5 = new byte[contentLen];
                System.arraycopy(data, cmdLength + 31, temp5, 0, temp5.length);

                try {
                    // The user check runs only when bytes remain after the content and the user
                    // length is not zero; a different user id rejects the push with -7.
                    if (data.length > (cmdLength + 31 + contentLen)) {
                        byte userLen = data[cmdLength + 31 + contentLen];
                        if (userLen != 0) {
                            byte[] temp6 = new byte[userLen];
                            System.arraycopy(data, cmdLength + 31 + contentLen + 1, temp6, 0, temp6.length);
                            if (!new String(temp6).equals(userid)) {
                                status = -7;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    status = 0;
                }

                if (status == 0) {
                    List<SharkPushRequest> timeoutRequests = new ArrayList<>();
                    NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG);
                    // Every caller of the command gets the same content array, either inline or on
                    // the main thread.
                    for (final SharkPushRequest req : listeners) {
                        if (req.callbackOnMainThread()) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a78072d847b611d3d2bd4d5acf9d1ce5",
                                            4611686018427387904L, new Class[0], void.class)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                                "a78072d847b611d3d2bd4d5acf9d1ce5", new Class[0], void.class);
                                        return;
                                    }
                                    req.callback().onReceive(req.cmd(), temp5);
                                }
                            });
                        } else {
                            req.callback().onReceive(req.cmd(), temp5);
                        }
                        // Callers that set a timeout are one-shot: after the first push, their
                        // pending timeout message is removed and they are unregistered.
                        if (req.timeout() > 0) {
                            timeoutRequests.add(req);
                        }
                    }
                    for (SharkPushRequest req : timeoutRequests) {
                        handler.removeMessages(CODE_HANDLER_PUSH_TIMEOUT, req);
                        unRegisterPush(req);
                    }
                    // Only delivered ids are remembered; a rejected push can be delivered if the
                    // server sends it again.
                    addMessgeIdToQueue(pushMsgId);

                }
            }
        }

        PushUtils.log("sharkpush",
                "receive push message:" + pushMsgId + "  " + cmd + " status:" + status + " time:" + System.currentTimeMillis
                        () + " msg:" + new String(data));
        // An ack is sent for each push, carrying the result code.
        pushFeedback(pushMsgId, cmd, status);
    }

    /**
     * Handles the heartbeat reply. "s" 0 confirms the login (status 2), -1 starts a new login, and
     * -3 moves to degraded state; other codes are only logged. A missing "s" counts as 1.
     */
    private void onReceiveHeartBeat(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bcd175e15e7d8706e65ff16395e308d0", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bcd175e15e7d8706e65ff16395e308d0", new Class[]{byte[].class},
                    void.class);
            return;
        }
        String json = new String(data, 2, data.length - 2);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.optInt("s", 1);
            PushUtils.log(TAG, "receive heartbeat :" + json);
            if (errorCode == 0) {
                setTunnelStatus(2);
            } else {
                PushUtils.log(TAG, "heartbeat error code:" + errorCode + " msg:" + jsonObject.optString("errormsg"));
                if (errorCode == -1) {
                    //try reauth
                    registerPushToken();
                } else if (errorCode == -3) {
                    setTunnelStatus(3);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The server sniffing probe is answered with its own "i"; a missing "i" is echoed as 0.
     */
    private void onReceiveServerSniffing(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e0ba4ccc256ef8fd96a1705949788b9b", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e0ba4ccc256ef8fd96a1705949788b9b", new Class[]{byte[].class},
                    void.class);
            return;
        }
        String json = new String(data, 2, data.length - 2);
        PushUtils.log(TAG, "receive server sniffing :" + json);

        try {
            JSONObject jsonObject = new JSONObject(json);

            int id = jsonObject.optInt("i");
            replyServerSniffing(id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity status replies are only logged; they change no state.
     */
    private void onReceiveActivityStatus(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b45c1da9b126390e8d9c58291320c05d", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b45c1da9b126390e8d9c58291320c05d", new Class[]{byte[].class},
                    void.class);
            return;
        }
        String json = new String(data, 2, data.length - 2);
        PushUtils.log(TAG, "receive activity status : " + json);
    }

    /**
     * Broadcast frame: bytes 2-3 hold the token hash and 4-7 the batch id, and records start at
     * byte 12. Each record is a 4-byte length followed by a body parsed by dealWithPushContent. A
     * frame of 46 bytes with one 30-byte record reads the length at 12-15, parses from 16, and
     * stops at 46.
     */
    private void onReceiveBroadcast(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "c1bb44ac81be8da1569217f0b32f928a", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "c1bb44ac81be8da1569217f0b32f928a", new Class[]{byte[].class},
                    void.class);
            return;
        }
        byte[] temp = new byte[2];
        System.arraycopy(bytes, 2, temp, 0, temp.length);
        char hash16 = PushUtils.bytes2char(temp);

        byte[] batchTemp = new byte[4];
        System.arraycopy(bytes, 4, batchTemp, 0, batchTemp.length);
        int batchId = PushUtils.bytes2int(batchTemp);
        // The batch id is stored before any record is parsed, so the next heartbeat or
        // registration reports it even if parsing stops early.
        mLastBatchId = batchId;

        LongSparseArray<Integer> delMsgIds = new LongSparseArray<>();
        int headerSize = 12;

        byte[] temp2;
        int bodySize;

        while (headerSize < bytes.length) {
            temp2 = new byte[4];
            System.arraycopy(bytes, headerSize, temp2, 0, temp2.length);
            bodySize = PushUtils.bytes2int(temp2);
            headerSize += temp2.length;
            // A negative length, or one longer than the bytes left, ends the loop; the records
            // read so far are still acked.
            if (bodySize < 0 || bodySize > bytes.length - headerSize) {
                break;
            }
            long[] result = dealWithPushContent(bytes, headerSize, hash16);
            if (null != result) {
                delMsgIds.put(result[0], (int) result[1]);
            }
            headerSize += bodySize;
        }

        // All records of the frame are acked in one group frame; a later record with the same id
        // overwrites the earlier entry in the array.
        pushFeedbackGroup(delMsgIds);
    }

    //处理群推消息：列表中的消息共用一个hash-16，每条消息按相同格式解析，最后合并ack一次发回服务器。
    private void onReceiveGroupPush(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "16460f799834e994fcd04e0e36025382", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "16460f799834e994fcd04e0e36025382", new Class[]{byte[].class},
                    void.class);
            return;
        }

        byte[] temp = new byte[2];
        System.arraycopy(bytes, 2, temp, 0, temp.length);
        char hash16 = PushUtils.bytes2char(temp);

        LongSparseArray<Integer> delMsgIds = new LongSparseArray<>();
        int headerSize = 8;

        byte[] temp2;
        int bodySize;
        while (headerSize < bytes.length) {
            temp2 = new byte[4];
            System.arraycopy(bytes, headerSize, temp2, 0, temp2.length);
            bodySize = PushUtils.bytes2int(temp2);
            headerSize += temp2.length;
            if (bodySize < 0 || bodySize > bytes.length - headerSize) {
                break;
            }
            long[] result = dealWithPushContent(bytes, headerSize, hash16);
            if (null != result) {
                delMsgIds.put(result[0], (int) result[1]);
            }
            headerSize += bodySize;
        }

        pushFeedbackGroup(delMsgIds);
    }

    //处理push消息的内容，
    private long[] dealWithPushContent(byte[] bytes, int headerSize, int hash16) {
        if (PatchProxy.isSupport(new Object[]{bytes, new Integer(headerSize), new Integer(hash16)}, this, changeQuickRedirect, false,
                "0dbc12a1e943e40f329612c02cb67ac5", 4611686018427387904L, new Class[]{byte[].class, int.class, int.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{bytes, new Integer(headerSize), new Integer(hash16)}, this, changeQuickRedirect, false,
                    "0dbc12a1e943e40f329612c02cb67ac5", new Class[]{byte[].class, int.class, int.class}, long[].class);
        }
        // At least 9 bytes must remain, enough for the id and the command length byte.
        if (bytes.length <= 0 || headerSize <= 0 || headerSize > bytes.length - 9) {
            return null;
        }
        byte[] temp;
        int status = 0;
        //pushMsgId
        temp = new byte[8];
        System.arraycopy(bytes, headerSize, temp, 0, temp.length);
        long pushMsgId = PushUtils.bytes2long(temp);

        //command
        int cmdLength = bytes[headerSize + 8];
        // The command length byte is signed, so values above 127 read as negative and the record
        // is rejected.
        if (cmdLength < 0 || cmdLength > bytes.length - headerSize - 9) {
            return null;
        }
        temp = new byte[cmdLength];
        System.arraycopy(bytes, headerSize + 9, temp, 0, temp.length);
        String cmd = new String(temp);

        // hash16 arrives widened from a char, and the comparison keeps the same meaning.
        if (hash16 != PushUtils.hash16(spushtoken)) {
            //hash16 illegal,register again
            status = -2;
            registerPushToken();
        } else if (pushMessageIds.contains(pushMsgId)) {
            //repeat pushMessage
            status = -4;
        } else {
            List<SharkPushRequest> listeners = registerCommandSessions.get(cmd);
            if (listeners == null || listeners.size() <= 0) {
                //unregister but received
                status = -1;
            } else {

                temp = new byte[4];
                System.arraycopy(bytes, headerSize + 8 + 1 + cmdLength + 16, temp, 0, temp.length);
                int contentLen = PushUtils.bytes2int(temp);
                // The content must fit in what remains after the 4-byte length field, or the
                // record yields null and gets no ack entry.
                if (contentLen < 0 || contentLen > bytes.length - (headerSize + 8 + 1 + cmdLength + 16 + 4)) {
                    return null;
                }

                temp = new byte[contentLen];

                //init content
                System.arraycopy(bytes, headerSize + 8 + 1 + cmdLength + 16 + 4, temp, 0, temp.length);

                List<SharkPushRequest> temp2 = new ArrayList<>();
                NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG);
                for (final SharkPushRequest req : listeners) {
                    if (req.callbackOnMainThread()) {
                        // temp is reassigned above, so an effectively final copy is captured for
                        // the main-thread callback.
                        final byte[] finalTemp = temp;
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "384d202eb82a8c1e98da8757b726cd8c",
                                        4611686018427387904L, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "384d202eb82a8c1e98da8757b726cd8c",
                                            new Class[0], void.class);
                                    return;
                                }
                                req.callback().onReceive(req.cmd(), finalTemp);
                            }
                        });
                    } else {
                        req.callback().onReceive(req.cmd(), temp);
                    }
                    if (req.timeout() > 0) {
                        temp2.add(req);
                    }
                }
                for (SharkPushRequest req : temp2) {
                    handler.removeMessages(CODE_HANDLER_PUSH_TIMEOUT, req);
                    unRegisterPush(req);
                }
                addMessgeIdToQueue(pushMsgId);
            }
        }

        PushUtils.log("sharkpush",
                "receive push message:" + pushMsgId + "  " + cmd + " status:" + status + " time:" + System.currentTimeMillis
                        () + " msg:" + new String(bytes));

        // The status is carried as a long and cast back to int by the caller.
        return new long[]{pushMsgId, status};
    }

    /**
     * Adds a caller for a command. It returns false when degraded (after an error callback) or
     * when the command already has a caller, so the list holds one caller per command through this
     * path. Otherwise it schedules the caller's timeout, creates or reuses the command status, and
     * returns true.
     */
    public boolean registerPush(SharkPushRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "9d762f9156d9656db05a834edb8afd40", 4611686018427387904L,
                new Class[]{SharkPushRequest.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "9d762f9156d9656db05a834edb8afd40",
                    new Class[]{SharkPushRequest.class}, boolean.class);
        }
        if (isDegrade()) {
            request.callback().onError(request.cmd(), ERROR_CODE_SERVER_ERROR, "Server connection error");
            return false;
        }
        List<SharkPushRequest> requestList = registerCommandSessions.get(request.cmd());
        if (requestList != null && requestList.size() > 0) {
            //already register
            return false;
        } else {
            if (requestList == null) {
                requestList = new ArrayList<>();
                registerCommandSessions.put(request.cmd(), requestList);
            }
            requestList.add(request);
            if (request.timeout() > 0) {
                // The timeout message carries the request as obj, so onReceivePush can cancel
                // exactly this caller's timeout with removeMessages.
                handler.sendMessageDelayed(handler.obtainMessage(CODE_HANDLER_PUSH_TIMEOUT, request), request.timeout());
            }

            PushCommandStatus status = pushCommandStatus.get(request.cmd());
            if (status == null) {
                status = new PushCommandStatus();
                status.cmd = request.cmd();
                // Global commands are treated as registered at once and are never sent to the
                // server from here.
                if (request.globalCmd()) {
                    status.status = Status.REGISTER_SUCCESS;//直接置为已注册状态
                } else {
                    status.status = Status.WAIT_REGISTER;
                }
                pushCommandStatus.put(request.cmd(), status);
            }
            // Returns without traffic when the command is registered or a registration is already
            // on its way. A status left in an unregister state from a previous caller falls
            // through and is registered again.
            if (status.status == Status.REGISTER_SUCCESS || status.status == Status.REGISTERING) {
                return true;
            }

            // Sends at once only when logged in. Otherwise it leaves the command waiting for
            // onReceivePushToken and asks for a tunnel through checkConnection.
            if (tunnelStatus() == 2) {
                status.status = Status.REGISTERING;
                registerPushCmd(request.cmd(), 1);
            } else {
                status.status = Status.WAIT_REGISTER;
                checkConnection();
            }
            return true;
        }
    }

    /**
     * Removes a caller. The server is asked to unregister only when this is the last caller and
     * the command was registered or had a pending or failed unregister. Any other status is simply
     * dropped. Global commands are never removed.
     */
    public void unRegisterPush(SharkPushRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "538b9718bc80d1bb42dcf22b7d9e4ca8", 4611686018427387904L,
                new Class[]{SharkPushRequest.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "538b9718bc80d1bb42dcf22b7d9e4ca8",
                    new Class[]{SharkPushRequest.class}, void.class);
            return;
        }
        if (request.globalCmd()) {
            //全局推送命令是一直存在的
            return;
        }
        List<SharkPushRequest> requests = registerCommandSessions.get(request.cmd());
        if (requests != null) {
            // An empty list counts as "last caller" as well, so a status left behind can still be
            // cleaned up.
            if (requests.isEmpty() || (requests.size() == 1 && requests.get(0) == request)) {
                if (pushCommandStatus.containsKey(request.cmd())) {
                    PushCommandStatus status = pushCommandStatus.get(request.cmd());
                    if (status.status == Status.REGISTER_SUCCESS || status.status == Status.WAIT_UNREGISTER || status.status == Status.UNREGISTER_FAILED) {
                        if (tunnelStatus() == 2) {
                            status.status = Status.UNREGISTERING;
                            registerPushCmd(request.cmd(), 0);
                        } else {
                            // Not logged in: it marks the command for unregistering at the next
                            // login and asks for a tunnel.
                            status.status = Status.WAIT_UNREGISTER;
                            checkConnection();
                        }
                    } else {
                        pushCommandStatus.remove(request.cmd());
                    }
                }
            }

            requests.remove(request);

            // The session entry goes away with its last caller, so registerPush treats the next
            // caller as new.
            if (requests.isEmpty()) {
                registerCommandSessions.remove(request.cmd());
            }
        }
    }

    /**
     * Reports an error to every caller of a command. Callers that set a timeout are removed after
     * the callback; if no callers remain, the status is dropped so the next login does not
     * register the command again.
     */
    private void registerPushCommandFailed(String cmd, final int errorCode, final String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{cmd, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false,
                "94bf7a92ec0b77683476f2ae1ef0b9de", 4611686018427387904L, new Class[]{String.class, int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cmd, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false,
                    "94bf7a92ec0b77683476f2ae1ef0b9de", new Class[]{String.class, int.class, String.class}, void.class);
            return;
        }
        List<SharkPushRequest> listeners = registerCommandSessions.get(cmd);
        if (listeners != null && listeners.size() > 0) {
            //requests with a timeout are dropped after the failure callback
            List<SharkPushRequest> timeoutRequests = new ArrayList<>();
            for (final SharkPushRequest req : listeners) {
                if (req.timeout() > 0) {
                    timeoutRequests.add(req);
                }
                if (req.callbackOnMainThread()) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c103e8168146a90401bb2e7e6c863183",
                                    4611686018427387904L, new Class[0], void.class)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                        "c103e8168146a90401bb2e7e6c863183", new Class[0], void.class);
                                return;
                            }
                            req.callback().onError(req.cmd(), errorCode, errorMsg);
                        }
                    });
                } else {
                    req.callback().onError(req.cmd(), errorCode, errorMsg);
                }
            }
            for (SharkPushRequest req : timeoutRequests) {
                listeners.remove(req);
            }
            if (listeners.isEmpty()) {
                pushCommandStatus.remove(cmd);
            }
        }
    }

    /**
     * A registration or unregistration in flight, posted on the handler as its own timeout. run
     * acts only if the request is still in runningRequests, which means no reply came. It then
     * marks each command in the batch as failed and, while the tunnel is up, resends the whole
     * batch under a new id.
     */
    private class RegisterCommandRequest implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String cmd;
        public int action;
        public long startTime;

        public RegisterCommandRequest(String cmd, int id, int action) {
            if (PatchProxy.isSupport(new Object[]{cmd, new Integer(id), new Integer(action)}, this, changeQuickRedirect, false,
                    "af6414dfd28f611d65bc5a7e90ee0a3a", 6917529027641081856L, new Class[]{String.class, int.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{cmd, new Integer(id), new Integer(action)}, this, changeQuickRedirect, false,
                        "af6414dfd28f611d65bc5a7e90ee0a3a", new Class[]{String.class, int.class, int.class}, void.class);
                return;
            }
            this.cmd = cmd;
            this.id = id;
            this.action = action;
            // Start time, used by both the reply and the timeout to log the round-trip cost.
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1268b21b9051be2a3164129b1c9437fb", 4611686018427387904L,
                    new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1268b21b9051be2a3164129b1c9437fb", new Class[0], void.class);
                return;
            }
            RegisterCommandRequest cmd = runningRequests.remove(id);
            if (cmd != null) {
                String cmds[] = cmd.cmd.split("\\|");
                for (String command : cmds) {
                    PushCommandStatus status = pushCommandStatus.get(command);
                    if (status != null) {
                        if (action == 0) {
                            PushUtils.log(TAG, "unregister command failed: timeout cmd:" + command);
                            status.status = Status.UNREGISTER_FAILED;
                        } else {
                            PushUtils.log(TAG, "register command failed: timeout cmd:" + command);
                            status.status = Status.REGISTER_FAILED;
                        }
                    }
                }

                PushUtils.logcat("sharkpush/register",
                        -200, "command:" + cmd.cmd + " action:" + action,
                        (int) (System.currentTimeMillis() - startTime));
                //timeout request should retry
                if (isTunnelReady) {
                    // The resend creates a new request with a new id and timeout, so a late reply
                    // to the old id is ignored.
                    registerPushCmd(cmd.cmd, cmd.action);
                }

            }
        }
    }

    /**
     * Server-side registration state of one command, shared by all of its callers.
     */
    private static class PushCommandStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cmd;

        public Status status;

        public PushCommandStatus() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9fb81352f61d45344fff445ac31600", 6917529027641081856L,
                    new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9fb81352f61d45344fff445ac31600", new Class[0], void.class);
            }
        }

        /**
         * True for any unregister state: waiting, in flight, or failed.
         */
        public boolean isWaitUnRegister() {
            return status == Status.WAIT_UNREGISTER || status == Status.UNREGISTER_FAILED
                    || status == Status.UNREGISTERING;

        }
    }

    /**
     * Runs the callback inline when already on the main thread; otherwise it posts it to the main
     * looper.
     */
    private void runOnMainThread(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "a6de4f85bddc743c6aed3680eb6f1168", 4611686018427387904L,
                new Class[]{Runnable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "a6de4f85bddc743c6aed3680eb6f1168",
                    new Class[]{Runnable.class}, void.class);
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * A new, non-empty unionid that differs from the current one starts a new login; empty or
     * unchanged values are ignored.
     */
    public void updateUnionid(String unionid) {
        if (PatchProxy.isSupport(new Object[]{unionid}, this, changeQuickRedirect, false, "b34b17fb9992c62c809dd35422496aec", 4611686018427387904L,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{unionid}, this, changeQuickRedirect, false, "b34b17fb9992c62c809dd35422496aec",
                    new Class[]{String.class}, void.class);
            return;
        }
        if (!TextUtils.isEmpty(unionid) && !unionid.equals(this.unionid)) {
            //need register again
            PushUtils.log(TAG, "update unionid:" + unionid);
            this.unionid = unionid;
            registerPushToken();
        }
    }

    /**
     * Posts CODE_CHECK_CONNECTION on the bus for the tunnel owner. This happens only in the
     * foreground, or in the background when config keeps the tunnel open there; otherwise no
     * request is made.
     */
    private synchronized void checkConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00b6b0bc63e00dab29ef52d3cce4d0cf", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00b6b0bc63e00dab29ef52d3cce4d0cf", new Class[0], void.class);
            return;
        }
        if (CODE_TUNNEL_FOREGROUND == clientGround || (CODE_TUNNEL_BACKGROUND == clientGround &&
                !NVGlobalConfig.instance().isCloseSharkPushTunnelInBackground())) {
            Message message = new Message();
            message.what = CODE_CHECK_CONNECTION;
            message.arg1 = CHECK_CODE;
            RxBus.getDefault().post(message);
        }
    }

    /**
     * Keeps the last 50 delivered ids. When 50 are stored, the oldest is removed before the new
     * one is added, so the 51st id evicts the first.
     */
    private void addMessgeIdToQueue(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "53106c7f3b8bf57173d9c9b023e787a7", 4611686018427387904L,
                new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "53106c7f3b8bf57173d9c9b023e787a7",
                    new Class[]{long.class}, void.class);
            return;
        }
        if (pushMessageIds.size() >= 50) {
            pushMessageIds.poll();
        }
        pushMessageIds.offer(id);
    }

    /**
     * userOptype is stored on every call. Optype 3 moves userid into oldID and clears it. Other
     * optypes set a new, non-empty userid only when it changes. Either way, a new login starts
     * only when SharkPush.isSharkPushReady() returns true.
     */
    public void updateUserId(String id, int optype) {
        if (PatchProxy.isSupport(new Object[]{id, new Integer(optype)}, this, changeQuickRedirect, false, "49558af88d766d340192754d468431e0",
                4611686018427387904L, new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{id, new Integer(optype)}, this, changeQuickRedirect, false, "49558af88d766d340192754d468431e0",
                    new Class[]{String.class, int.class}, void.class);
            return;
        }
        userOptype = optype;
        if (optype != 3) {
            if (!TextUtils.isEmpty(id) && !id.equals(userid)) {
                //need register again
                PushUtils.log(TAG, "update user:" + id);
                userid = id;
                if (SharkPush.isSharkPushReady()) {
                    registerPushToken();
                }
            }
        } else {
            oldID = userid;
            userid = "";
            if (SharkPush.isSharkPushReady()) {
                registerPushToken();
            }
        }
    }

    /**
     * Returns the full stack trace as a string for logcat reports.
     */
    private String getStackTrace(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "bc04764a9e5ca4b707c3019b5498ecd3",
                4611686018427387904L, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                    "bc04764a9e5ca4b707c3019b5498ecd3", new Class[]{Throwable.class}, String.class);
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            throwable.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }

    /**
     * Returns the ground value last sent to the server, not the app's current ground.
     */
    public int getServiceGroundClient() {
        return serviceGround;
    }

    /**
     * Server-ordered degrade. Status 3 is set before parsing. "t" gives the window in seconds and
     * "c" the error code handed to every caller. Both are required; if either is missing, the
     * status stays 3 but no window is set. With "t":60, isDegrade holds for 60000 ms and a forced
     * heartbeat fires 60010 ms later.
     */
    private void onReceiveDegrade(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ef92ecbb169b14e26aaf39462faae728", 4611686018427387904L,
                new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ef92ecbb169b14e26aaf39462faae728", new Class[]{byte[].class},
                    void.class);
            return;
        }
        setTunnelStatus(3);
        String json = new String(data, 2, data.length - 2);
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.optInt("i", 0);
            final int time = jsonObject.getInt("t");
            final int errorCode = jsonObject.getInt("c");
            degradeTime = System.currentTimeMillis() + time * 1000;

            for (String cmd : registerCommandSessions.keySet()) {
                List<SharkPushRequest> listeners = registerCommandSessions.get(cmd);
                if (listeners != null && listeners.size() > 0) {
                    for (final SharkPushRequest req : listeners) {
                        if (req.callbackOnMainThread()) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "281083b50aa480a2db5479e73d815480",
                                            4611686018427387904L, new Class[0], void.class)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                                "281083b50aa480a2db5479e73d815480", new Class[0], void.class);
                                        return;
                                    }
                                    req.callback().onError(req.cmd(), errorCode, "Server connection error， retry after " + time);
                                }
                            });
                        } else {
                            req.callback().onError(req.cmd(), errorCode, "Server connection error， retry after " + time);
                        }
                    }
                }
            }

            // Heartbeats and the login timeout are cancelled for the window; the forced heartbeat
            // 10 ms after it ends restarts both loops once isDegrade is false.
            handler.removeMessages(CODE_HANDLER_HEARTBEAT);
            handler.removeMessages(CODE_HANDLER_LOGIN_TIMEOUT);
            handler.sendEmptyMessageDelayed(CODE_HANDLER_FORCE_HEARTBEAT, time * 1000 + 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * True while config degrades the client, or until degradeTime passes; a degradeTime of 0 never
     * counts.
     */
    private synchronized boolean isDegrade() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1082d340399c05fc3e8eadca75ed71f2", 4611686018427387904L,
                new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1082d340399c05fc3e8eadca75ed71f2",
                    new Class[0], boolean.class);
        }

        return NVGlobalConfig.instance().isDegradeSharkpush()
                || (degradeTime > 0 && degradeTime >= System.currentTimeMillis());
    }

}
