/*
 * Sends requests over one shared long-lived socket connection and routes each reply back to the
 * request that made it. send wraps a request in a Session, registers it in runningSessions by id
 * and schedules it; the first run of the Session puts it on the bounded sendQueue, which a single
 * SendThread drains onto the current connection. HTTPS requests may first be parked in
 * cacheHttpsQueue while a secure connection finishes its encryption. addConnection races one
 * connect thread per server address, and handlerTunnelConnect keeps the first socket that
 * succeeds. Replies, breaks and timeouts finish requests through done, and connectionLock guards
 * the shared connection state; every method first asks PatchProxy.isSupport and, when it answers
 * true, runs PatchProxy.accessDispatch instead of its own body.
 */
package com.dianping.nvnetwork.tunnel;

import android.os.Message;
import android.text.TextUtils;

import com.dianping.networklog.NetWorkLog;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.dianping.nvnetwork.tunnel.impl.NormalTunnelConnection;
import com.dianping.nvnetwork.tunnel.impl.SecureTunnelConnection;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.RxBus;
import com.dianping.nvnetwork.util.UtilTool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registers itself as a tunnel-switch listener in the constructor, so tunnelSwitchChange at the
 * bottom is driven by NVGlobalConfig. Subclasses supply scheduling, the server list, session
 * creation and delivery of finished sessions.
 */
public abstract class Tunnel implements NVGlobalConfig.TunnelSwitchChangeListener {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; each inner and
     * anonymous class declares its own field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every Tunnel instance. Each ack timeout increments it. It goes
     * back to 0 on a new connection, on any middle status whose uuid matches a running session,
     * and after an ack timeout triggers re-routing.
     */
    private static int ack_timeout_times;
    public static final int CONNECT_INNER_SHARK = 1;
    public static final int DISCONNECT_INNER_SHARK = 2;
    public static final int NOENCRYPT_INNER_SHARK = 3;
    public static final int WRITE_INNER_SHARK = 4;
    /**
     * The bus subscriber in the constructor compares message.what against these two values,
     * written there as the literals 20000 and 30000.
     */
    public static final int NOTIFY_CONNECT = 20000;
    public static final int NOTIFY_RECONNECT = 30000;
    public static final int TUNNEL_STATUS_CONNECTED = 10000;
    public static final int TUNNEL_STATUS_DISCONNECT = -10000;
    /**
     * Works out to -10000 * 2 = -20000.
     */
    public static final int TUNNEL_STATUS_NOENCRYPT = TUNNEL_STATUS_DISCONNECT * 2;
    /**
     * Set as arg1 on bus messages posted by postNotifyMessage, and required in arg1 for the
     * connect and 150 messages the constructor's subscriber handles.
     */
    public static final int SHARK_CHECK = 13579;

    static {
        // When PatchProxy reports support for the static initializer, the dispatch replaces it.
        // Otherwise the counter starts at 0, which is also its default value.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16ef52108234fedd743db75004ae927e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16ef52108234fedd743db75004ae927e", new Class[0], Void.TYPE);
        } else {
            ack_timeout_times = 0;
        }
    }

    /**
     * The only consumer of sendQueue. Session.run creates it lazily while holding the Tunnel
     * monitor, and it clears Tunnel.sendThread under that same monitor when it exits.
     */
    private class SendThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SendThread() {
            super("tunnel_send");
            if (PatchProxy.isSupport(new Object[]{Tunnel.this}, this, changeQuickRedirect, false, "67e69b2573f82ac49c7454d79eed5d5f", 6917529027641081856L, new Class[]{Tunnel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Tunnel.this}, this, changeQuickRedirect, false, "67e69b2573f82ac49c7454d79eed5d5f", new Class[]{Tunnel.class}, Void.TYPE);
            }
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f1162dd7f0bccda51e25af650826e51", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f1162dd7f0bccda51e25af650826e51", new Class[0], Void.TYPE);
            } else {
                handlerRequest();
            }
        }

        /**
         * Loops forever over queued sessions, in three locked phases: wait briefly for a
         * connection if there is none; park HTTPS sessions while encryption is pending; then write
         * the request or fail the session with a negative status code.
         */
        private void handlerRequest() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff132ab515f54895a006e001927d3611", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff132ab515f54895a006e001927d3611", new Class[0], Void.TYPE);
                return;
            }
            TunnelConnection conn;
            Session session;
            boolean success;
            while (true) {
                try {
                    // Blocks until a session arrives; an interrupt is the only way out of the
                    // loop. The identity check below keeps a newer SendThread's reference from
                    // being cleared by an older one.
                    session = (Session) Tunnel.this.sendQueue.take();
                } catch (InterruptedException e3) {
                    synchronized (Tunnel.this) {
                        if (Tunnel.this.sendThread == this) {
                            Tunnel.this.sendThread = null;
                        }
                    }
                    return;
                }
                // A configured value of 0 or less becomes 1 ms. Object.wait(0) would wait until
                // notified, with no time limit.
                long waitTime = NVGlobalConfig.instance().getWaitTunnelTime() <= 0 ? 1 : NVGlobalConfig.instance().getWaitTunnelTime();
                boolean wait = false;
                boolean wd = false;
                synchronized (Tunnel.this.connectionLock) {
                    conn = Tunnel.this.connection;
                    // With no connection, checkConnections starts a connect round if none is
                    // running. The wait below can be woken early by notify in handlerTunnelConnect
                    // or by the last failing connect thread.
                    if (conn == null) {
                        Tunnel.this.checkConnections();
                        // wait for a pending connection attempt, at most once per 700 ms
                        if (Tunnel.this.lastWaitTime + 700 < Tunnel.this.timestamp()) {
                            try {
                                // Waits only while connect threads are in flight. With none
                                // running there is nothing to wait for, so the session falls
                                // straight through to failure.
                                if (Tunnel.this.connectionThreads.get() > 0) {
                                    wait = true;
                                    Tunnel.this.connectionLock.wait(waitTime);
                                }
                            } catch (InterruptedException ignore) {
                            }
                        }
                    }
                    // Stamped on every pass, even when a connection existed, so the 700 ms window
                    // counts from the last dequeued session. Example: lastWaitTime 1000 and now
                    // 1500 gives 1700 < 1500, false, so no wait happens and the session fails with
                    // -150.
                    Tunnel.this.lastWaitTime = Tunnel.this.timestamp();
                }
                synchronized (Tunnel.this.connectionLock) {
                    // Parks a session only when all of these hold: the connection is secure, the
                    // URL is HTTPS, an encryption wait is active, and socketSecureManager is not
                    // yet encrypted. Plain HTTP and non-secure connections go straight to sending.
                    if (Tunnel.this.connection != null && ((Tunnel.this.connection instanceof SecureTunnelConnection) && UtilTool.isHttps(session.request.url) && Tunnel.this.isEncrypting && !Tunnel.this.socketSecureManager.isEncrypted())) {
                        // The check is strictly greater than 10. At size 10 an 11th session is
                        // still added; at size 11 the next one is finished with -155.
                        if (Tunnel.this.cacheHttpsQueue.size() > 10) {
                            TunnelResponse resp = new TunnelResponse();
                            resp.id = session.request.id;
                            resp.statusCode = -155;
                            session.resp = resp;
                            Tunnel.this.done(session);
                        } else {
                            // Records the connection so that handlerEncryptTimeout and postBroke
                            // can find this parked session by connection.
                            session.connection = Tunnel.this.connection;
                            Tunnel.this.cacheHttpsQueue.add(session);
                            Tunnel.this.log("encrypt > add https to queue url : " + session.request.url);
                        }
                        // Skips sending. The session stays in runningSessions until
                        // handlerEncryptSuccess requeues it or an encryption timeout fails it.
                        continue;
                    }
                }
                synchronized (Tunnel.this.connectionLock) {
                    success = false;
                    if (Tunnel.this.connection != null) {
                        try {
                            // Sending happens under connectionLock, so no other thread can swap or
                            // close the connection mid-write through the paths that take this
                            // lock.
                            Tunnel.this.connection.send(session.request);
                            success = true;
                            session.connection = Tunnel.this.connection;
                            // Arms the ack timer for getHttpHold ms. postServerMiddleStatus
                            // cancels it when the server reports on this uuid, and done cancels it
                            // when the session finishes.
                            Tunnel.this.scheduleRun(session.ackTimeoutRunnable(), (long) NVGlobalConfig.instance().getHttpHold());
                        } catch (Exception e) {
                            wd = true;
                            Exception e2 = e;
                            if (Tunnel.this.loggable()) {
                                Tunnel.this.log("send error in " + Tunnel.this.connection + " " + e2.getClass() + " " + e2.getMessage());
                            }
                            // A failed write discards the connection and immediately starts a new
                            // connect round. The session itself is then failed with -154 below.
                            Tunnel.this.connection.close();
                            Tunnel.this.connection = null;
                            Tunnel.this.checkConnections();
                        }
                    }
                    // Failure codes in order of precedence: -154 if the send threw; otherwise -157
                    // if this pass waited for a connection; otherwise -150. postResponse ignores
                    // the reply if the session was already aborted or finished.
                    int eCode = wait ? -157 : -150;
                    if (!success) {
                        TunnelResponse resp2 = new TunnelResponse();
                        resp2.id = session.request.id;
                        resp2.statusCode = wd ? -154 : eCode;
                        Tunnel.this.postResponse(resp2);
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * One Runnable used twice through scheduleRun. The first run (startTime 0) queues the request
     * for SendThread. Later runs come from the timeout schedule and expire the session if it is
     * still unanswered.
     */
    protected class Session implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set when the request is written or parked. postBroke and handlerEncryptTimeout match
         * sessions by this reference.
         */
        public TunnelConnection connection;
        public TunnelRequest request;
        /**
         * Non-null once a result is decided; a non-null value stops the timeout branch of run from
         * overwriting it.
         */
        public TunnelResponse resp;
        /**
         * Milliseconds from timestamp(); 0 means run has not happened yet.
         */
        public long startTime;
        /**
         * Milliseconds; 0 or less disables the client-side expiry.
         */
        public long timeout;
        public Runnable ackTimeoutRunnable;

        public Session() {
            if (PatchProxy.isSupport(new Object[]{Tunnel.this}, this, changeQuickRedirect, false, "abf089b7320987938021a4f7b46318bd", 6917529027641081856L, new Class[]{Tunnel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Tunnel.this}, this, changeQuickRedirect, false, "abf089b7320987938021a4f7b46318bd", new Class[]{Tunnel.class}, Void.TYPE);
            }
        }


        /**
         * Created once per session, so scheduleRun and unscheduleRun always see the same instance
         * and a pending ack timer can be cancelled.
         */
        public Runnable ackTimeoutRunnable() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df0e3b790591904023ed66e30b4e23f1", 6917529027641081856L, new Class[0], Runnable.class)) {
                return (Runnable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df0e3b790591904023ed66e30b4e23f1", new Class[0], Runnable.class);
            }
            if (this.ackTimeoutRunnable == null) {
                this.ackTimeoutRunnable = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f443132ab1fbdf6d59f7de48fe3097ec", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f443132ab1fbdf6d59f7de48fe3097ec", new Class[0], Void.TYPE);
                            return;
                        }
                        Log.d("ack timeout" + Tunnel.ack_timeout_times);
                        // The counter is static, so timeouts from different sessions add up toward
                        // the getAckTimeoutTimes threshold.
                        Tunnel.ack_timeout_times++;
                        // Example with a threshold of 3: the third timeout, when its session was
                        // sent on the connection that is still current, triggers smartRoutingLogic
                        // and resets the count. A timeout from an older connection still adds to
                        // the count but cannot trigger.
                        if (Tunnel.ack_timeout_times >= NVGlobalConfig.instance().getAckTimeoutTimes() && Session.this.connection == Tunnel.this.connection) {
                            Tunnel.this.smartRoutingLogic(Session.this.connection);
                            if (Session.this.connection != null && NVGlobal.monitorService() != null) {
                                try {
                                    // Any failure while reading the socket address or reporting is
                                    // printed and ignored; the counter is still reset afterwards.
                                    String ip = Session.this.connection.getSocket().getInetAddress().getHostAddress();
                                    NVGlobal.monitorService().pv3(0L, "ack_timeout", NVGlobal.networHelper().getNetworkType(), 1, TunnelUtils.ipHash(ip), 0, 0, 200, ip, 1);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                            Tunnel.ack_timeout_times = 0;
                        }
                    }
                };
            }
            return this.ackTimeoutRunnable;
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfb0991b7fd9e79c18cf5b7e85e7b656", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfb0991b7fd9e79c18cf5b7e85e7b656", new Class[0], Void.TYPE);
            } else if (this.startTime == 0) {
                // Stamps the start and, when a timeout is set, schedules this same runnable again
                // after timeout ms, which lands in the expiry branch below.
                this.startTime = Tunnel.this.timestamp();
                if (this.timeout > 0) {
                    Tunnel.this.scheduleRun(this, this.timeout);
                }
                try {
                    // sendQueue holds 20 sessions. BlockingQueue.add throws IllegalStateException
                    // when it is full, and the session then finishes at once with -155.
                    Tunnel.this.sendQueue.add(this);
                } catch (Exception e) {
                    Tunnel.this.log("encrypt > sendqueue beyond limit");
                    TunnelResponse resp = new TunnelResponse();
                    resp.id = this.request.id;
                    resp.statusCode = -155;
                    this.resp = resp;
                    Tunnel.this.done(this);
                    return;
                }
                // Uses the Tunnel monitor, the same lock SendThread takes when it clears the
                // field, so at most one send thread is created here.
                synchronized (Tunnel.this) {
                    if (Tunnel.this.sendThread == null) {
                        Tunnel.this.sendThread = new SendThread();
                        Tunnel.this.sendThread.start();
                    }
                }
            } else if (this.timeout > 0 && this.resp == null && Tunnel.this.runningSessions.get(this.request.id) == this && Tunnel.this.timestamp() - this.startTime + 1 >= this.timeout) {
                // Expires only if there is no response yet, the session is still the one
                // registered for its id, and elapsed + 1 >= timeout. Example: timeout 15000 and
                // start 1000; a run at 15999 gives 15999 - 1000 + 1 = 15000, so the session fails
                // with -151.
                this.resp = new TunnelResponse();
                this.resp.id = this.request.id;
                this.resp.statusCode = -151;
                Tunnel.this.done(this);
            }
        }
    }

    /**
     * Bounds how long HTTPS sessions stay parked for one connection's encryption. When it fires,
     * every parked session for that connection fails with -157 and isEncrypting is cleared.
     */
    private class WaitEncryptRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TunnelConnection waitConn;

        public WaitEncryptRunnable(TunnelConnection connection) {
            if (PatchProxy.isSupport(new Object[]{Tunnel.this, connection}, this, changeQuickRedirect, false, "50adcdce0b213ea55d78e71b3bc6a373", 6917529027641081856L, new Class[]{Tunnel.class, TunnelConnection.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Tunnel.this, connection}, this, changeQuickRedirect, false, "50adcdce0b213ea55d78e71b3bc6a373", new Class[]{Tunnel.class, TunnelConnection.class}, Void.TYPE);
                return;
            }
            // The connection whose parked sessions this runnable will fail; it may be null if no
            // connection was current when it was created.
            this.waitConn = connection;
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b28a6fce89b59ba5c69eee34502d410f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b28a6fce89b59ba5c69eee34502d410f", new Class[0], Void.TYPE);
            } else {
                handlerEncryptWaitTimeout();
            }
        }

        /**
         * Also called directly by handlerWaitEncrypt to flush a previous wait before a new one
         * starts.
         */
        public void handlerEncryptWaitTimeout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d16c54c2b644fa7a17cbc5bb5bdb458d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d16c54c2b644fa7a17cbc5bb5bdb458d", new Class[0], Void.TYPE);
                return;
            }
            synchronized (Tunnel.this.connectionLock) {
                Tunnel.this.log("encrypt > https encrypt timeout , clear item from queue");
                // Nulling waitConn makes any later call a no-op, whether it comes from the
                // scheduler or a direct call.
                if (this.waitConn != null) {
                    Tunnel.this.handlerEncryptTimeout(this.waitConn);
                    Tunnel.this.isEncrypting = false;
                    this.waitConn = null;
                }
            }
        }
    }

    /**
     * Written under connectionLock. Being volatile lets checkConnections and isCanEncryptWait read
     * it without the lock.
     */
    private volatile TunnelConnection connection;
    /**
     * Connect threads still in flight. addConnection starts a new round only at 0. Each thread
     * decrements it exactly once: in handlerTunnelConnect on success, or in its own catch block on
     * failure.
     */
    private AtomicInteger connectionThreads;
    /**
     * Guards connection, cacheHttpsQueue, isEncrypting and encryptRunnable. It is also the monitor
     * SendThread waits on for a new connection.
     */
    private Object connectionLock;
    private long elapseConnectTime;
    /**
     * Keyed by request id. A session counts as live only while it is the mapped value, which is
     * why many paths check get(id) == session.
     */
    public ConcurrentHashMap<String, Session> runningSessions;
    /**
     * Capacity 20, set in the constructor.
     */
    protected BlockingQueue<Session> sendQueue;
    /**
     * Read and written only while holding the Tunnel monitor.
     */
    private Thread sendThread;
    public BlackWhiteList blackWhiteList;
    public long blackWhiteListTime;
    /**
     * Refreshed from NVGlobalConfig each time a connection object is built or checked for a type
     * change.
     */
    private boolean isEncriptVersion;
    protected SocketSecureManager socketSecureManager;
    /**
     * True while a new secure connection waits for encryption; SendThread parks HTTPS sessions
     * while it is set.
     */
    private boolean isEncrypting;
    /**
     * Used by SendThread's 700 ms wait throttle.
     */
    private long lastWaitTime;
    private WaitEncryptRunnable encryptRunnable;
    /**
     * HTTPS sessions parked until encryption succeeds or times out.
     */
    protected List<Session> cacheHttpsQueue;
    public static final int SEND_QUEUE_LIMIT = 20;
    public static final int HTTPS_QUEUE_LIMIT = 10;
    /**
     * Starts at -10000 (TUNNEL_STATUS_DISCONNECT) and changes only in postNotifyMessage.
     */
    private int tunnelStatus;
    /**
     * The pending soft close from softCloseConnection, kept so tunnelSwitchChange can cancel it.
     */
    private Runnable sofeCloseRunnable;

    /**
     * Must return a Session of this Tunnel. send sets its timeout and registers it under the
     * request id.
     */
    public abstract Session createSession(TunnelRequest tunnelRequest, Object obj);

    /**
     * Receives each finished session with resp set, after it has been removed from every queue and
     * map.
     */
    public abstract void dispatchDone(Session session);

    public abstract FetchIPListManager.IPServersModel getServers();

    public abstract boolean isNetworkConnected();

    /**
     * send passes a 0 delay to start a session; Session.run passes its timeout. The scheduler must
     * run the exact Runnable instance it is given.
     */
    public abstract void scheduleRun(Runnable runnable, long j);

    /**
     * Must cancel a pending run of the same Runnable instance. done, abort and the encryption
     * paths depend on that to stop stale timers.
     */
    public abstract void unscheduleRun(Runnable runnable);

    public String getDpid() {
        return "0";
    }

    public String getToken() {
        return null;
    }

    public String getVersion() {
        return "7.2";
    }

    /**
     * Hook called when the server reports status 1 for a running session's uuid.
     */
    public void handlerRequestAlreadySendToServer(Session session) {
    }

    /**
     * Called when every address in a connect round has failed and no connection exists.
     */
    public abstract void handlerFailConnect(FetchIPListManager.IPServersModel server);

    public boolean loggable() {
        return false;
    }

    public int maxConnectionCount() {
        return 5;
    }

    public int defaultClientTimeout() {
        // Milliseconds; used both as the socket connect timeout and as the delay before a soft
        // close.
        return 15000;
    }

    public int defaultServerTimeout() {
        return 0;
    }

    public int pingInterval() {
        return 30000;
    }

    public void log(String msg) {
    }

    /**
     * Sets up the queues and locks, registers for tunnel-switch changes, and subscribes to bus
     * messages before any request can be sent.
     */
    public Tunnel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71ad6da9243cf040337fbf30b57ec17a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71ad6da9243cf040337fbf30b57ec17a", new Class[0], Void.TYPE);
            return;
        }
        this.runningSessions = new ConcurrentHashMap<>();
        this.connectionThreads = new AtomicInteger(0);
        this.connectionLock = new Object();
        // Bounded to 20 entries; add throws once it is full rather than blocking.
        this.sendQueue = new LinkedBlockingQueue(20);
        // The synchronized wrapper covers single add and remove calls from different threads. The
        // loops over this list run under connectionLock.
        this.cacheHttpsQueue = Collections.synchronizedList(new LinkedList());
        this.isEncriptVersion = true;
        this.tunnelStatus = -10000;
        NVGlobalConfig.instance().addTunnelSwitchChangeListener(this);
        this.socketSecureManager = SocketSecureManager.newInstance();
        // Messages are delivered on the io scheduler. onBackpressureBuffer queues them if handling
        // falls behind the posting rate.
        RxBus.getDefault().toObserverable(Message.class).onBackpressureBuffer().observeOn(Schedulers.io()).subscribe(new Action1<Message>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Message message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "0549dbbcdf8681e386f354c999d3c5b3", 6917529027641081856L, new Class[]{Message.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "0549dbbcdf8681e386f354c999d3c5b3", new Class[]{Message.class}, Void.TYPE);
                    return;
                }
                // arg1 13579 together with what 20000 means start connecting if there is no
                // connection.
                if (message.arg1 == 13579 && message.what == 20000) {
                    Tunnel.this.prepareConnections();
                } else if (message.arg1 == 13579 && message.what == 150) {
                    // Messages with what 150 are passed on only to a secure connection; otherwise
                    // they are dropped.
                    if (Tunnel.this.connection != null && (Tunnel.this.connection instanceof SecureTunnelConnection)) {
                        Tunnel.this.connection.notifyConnectionMessage(message);
                    }
                } else if (message.what == 30000) {
                    Log.w(">>>> notify disconnect.");
                    // what 30000 is matched regardless of arg1. It drops the current connection at
                    // once and then starts a fresh connect round.
                    synchronized (Tunnel.this.connectionLock) {
                        if (Tunnel.this.connection != null) {
                            Tunnel.this.connection.close();
                            Tunnel.this.connection = null;
                        }
                    }
                    Tunnel.this.prepareConnections();
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Throwable throwable) {
                // Errors from the bus stream are only printed.
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "52b40f4d5d9a0845273f65aaea865ede", 6917529027641081856L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "52b40f4d5d9a0845273f65aaea865ede", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public int maxConnectingThread() {
        return 2;
    }

    /**
     * Starts a connect round only when ipmodel is non-null, the TCP tunnel is not closed in
     * config, NVGlobal.clientStatus() is not 10000, the status is not 10002 with background
     * closing enabled, and the NIO tunnel is off.
     */
    private void addConnection(final FetchIPListManager.IPServersModel ipmodel) {
        if (PatchProxy.isSupport(new Object[]{ipmodel}, this, changeQuickRedirect, false, "ca4656007abd02c35dcc83d0ebe77dcc", 6917529027641081856L, new Class[]{FetchIPListManager.IPServersModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ipmodel}, this, changeQuickRedirect, false, "ca4656007abd02c35dcc83d0ebe77dcc", new Class[]{FetchIPListManager.IPServersModel.class}, Void.TYPE);
        } else if (ipmodel != null && !NVGlobalConfig.instance().isCloseTcpTunnel() && NVGlobal.clientStatus() != 10000 && (NVGlobal.clientStatus() != 10002 || !NVGlobalConfig.instance().isCloseTCPInBackground()) && !NVGlobalConfig.instance().isUseNioTunnel()) {
            synchronized (this.connectionLock) {
                // Only one round runs at a time, and never while a connection is held.
                if (this.connectionThreads.get() == 0 && this.connection == null) {
                    final List<SocketAddress> iplist1 = ipmodel.ipList;
                    log("addConnection~~ :Start Time : " + System.currentTimeMillis());
                    // Iterates over a copy, so changes to ipmodel.ipList during the loop cannot
                    // affect it.
                    List<SocketAddress> iplist = new ArrayList<>(iplist1);
                    if (isNetworkConnected() && !iplist.isEmpty()) {
                        // Start of the round; handlerTunnelConnect measures the winner's connect
                        // time from here.
                        this.elapseConnectTime = timestamp();
                        for (final SocketAddress item : iplist) {
                            // Incremented before the thread starts, so a thread that fails at once
                            // cannot bring the count to 0 while others are still being launched.
                            // Three addresses give a count of 3.
                            this.connectionThreads.getAndIncrement();
                            new Thread("tunnel_connect") {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fe2895bbc973a5e8b6c50da4c1fd8c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fe2895bbc973a5e8b6c50da4c1fd8c4", new Class[0], Void.TYPE);
                                        return;
                                    }
                                    // This Thread was built with no target Runnable, so Thread.run
                                    // does nothing here.
                                    super.run();
                                    try {
                                        NetWorkLog.w("start connect to " + item.toString());
                                        Socket socket = new Socket();
                                        // Blocks for up to defaultClientTimeout ms, 15000 by
                                        // default.
                                        socket.connect(item, Tunnel.this.defaultClientTimeout());
                                        TunnelConnection conn = Tunnel.this.getTunnelConnection();
                                        conn.setSocket(socket);
                                        conn.setTunnel(Tunnel.this);
                                        // Decides whether this socket becomes the connection and
                                        // decrements connectionThreads in either case.
                                        Tunnel.this.handlerTunnelConnect(item, conn);
                                    } catch (Exception e) {
                                        synchronized (Tunnel.this.connectionLock) {
                                            // Only the last thread to finish failing reports.
                                            // Example with three addresses, where one succeeds and
                                            // two fail: if a failure is last, connection is
                                            // already set, so handlerFailConnect is skipped and
                                            // only notify runs.
                                            if (Tunnel.this.connectionThreads.decrementAndGet() == 0) {
                                                if (Tunnel.this.connection == null) {
                                                    Tunnel.this.onConnectResult(item, -1L);
                                                    Tunnel.this.log("fail connect socket : " + item.toString());
                                                    Tunnel.this.handlerFailConnect(ipmodel);
                                                }
                                                // Wakes SendThread if it is waiting in
                                                // connectionLock.wait for this round.
                                                Tunnel.this.connectionLock.notify();
                                            }
                                        }
                                    }
                                }
                            }.start();
                        }
                    }
                }
            }
        }
    }

    public void onConnectResult(SocketAddress address, long duration) {
    }

    /**
     * Reads the volatile connection without the lock; addConnection checks again under
     * connectionLock before starting threads.
     */
    public void checkConnections() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34d89448ddc94725085de9f5bddf0280", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34d89448ddc94725085de9f5bddf0280", new Class[0], Void.TYPE);
        } else if (this.connection == null) {
            addConnection(getServers());
        }
    }

    public void prepareConnections() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "330a8c565a13e60a87ab4dd27370f395", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "330a8c565a13e60a87ab4dd27370f395", new Class[0], Void.TYPE);
        } else {
            checkConnections();
        }
    }

    /**
     * With softClose, the connection is detached at once, so new sends wait for a replacement
     * while a reconnect starts. The old socket is closed defaultClientTimeout ms later, leaving
     * time for in-flight replies on it. Without softClose it is closed immediately. Nothing
     * happens when there is no connection.
     */
    public void clearConnections(boolean softClose) {
        if (PatchProxy.isSupport(new Object[]{softClose ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "d245bf3576b661ae0e9d3687b1512a76", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{softClose ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "d245bf3576b661ae0e9d3687b1512a76", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            if (this.connection != null) {
                if (softClose) {
                    // Captured so the delayed close acts on the old connection and not on whatever
                    // becomes current later.
                    final TunnelConnection temp = this.connection;
                    this.connection = null;
                    prepareConnections();
                    scheduleRun(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97f7facdab67bea4c040ee5c6471543e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97f7facdab67bea4c040ee5c6471543e", new Class[0], Void.TYPE);
                            } else if (temp != null) {
                                Tunnel.this.log("softclose : " + temp.getClass().getSimpleName());
                                NetWorkLog.w("softclose : " + temp.toString());
                                temp.close();
                            }
                        }
                    }, (long) defaultClientTimeout());
                } else {
                    this.connection.close();
                    this.connection = null;
                }
            }
        }
    }

    /**
     * Unlike clearConnections(true), the connection stays current for defaultClientTimeout ms and
     * no reconnect is started. When the runnable fires, it closes whatever connection is current
     * at that moment.
     */
    private void softCloseConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e3611ca22777f98818a91f225884f72", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e3611ca22777f98818a91f225884f72", new Class[0], Void.TYPE);
            return;
        }
        this.sofeCloseRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a189b57a0f8708fd95be8a4237e1d401", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a189b57a0f8708fd95be8a4237e1d401", new Class[0], Void.TYPE);
                    return;
                }
                synchronized (Tunnel.this.connectionLock) {
                    if (Tunnel.this.connection != null) {
                        Tunnel.this.log("softclose : " + Tunnel.this.connection.getClass().getSimpleName());
                        NetWorkLog.w("softclose : " + Tunnel.this.connection.toString());
                        Tunnel.this.connection.close();
                        Tunnel.this.connection = null;
                    }
                }
            }
        };
        scheduleRun(this.sofeCloseRunnable, (long) defaultClientTimeout());
    }

    /**
     * Fills in a missing request id, registers the session, and starts it through scheduleRun with
     * delay 0, which runs the first branch of Session.run.
     */
    public void send(TunnelRequest tunnelRequest, int timeout, Object obj) {
        if (PatchProxy.isSupport(new Object[]{tunnelRequest, new Integer(timeout), obj}, this, changeQuickRedirect, false, "5f05101d312db406ba621bedc5eb58dd", 6917529027641081856L, new Class[]{TunnelRequest.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tunnelRequest, new Integer(timeout), obj}, this, changeQuickRedirect, false, "5f05101d312db406ba621bedc5eb58dd", new Class[]{TunnelRequest.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        if (tunnelRequest.id == null) {
            tunnelRequest.id = TunnelUtils.generateHttpRequestId();
        }
        Session session = createSession(tunnelRequest, obj);
        session.timeout = (long) timeout;
        synchronized (this.runningSessions) {
            // A duplicate id replaces the earlier session in the map. The earlier one then fails
            // every get(id) == session check and is ignored by later replies.
            this.runningSessions.put(tunnelRequest.id, session);
        }
        scheduleRun(session, 0);
    }

    /**
     * Replies for ids that are unknown, aborted or already finished are dropped. This is why
     * failure paths build a TunnelResponse and route it through here.
     */
    public void postResponse(TunnelResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9b5b4dc2e510b6d9d286f4111c805a36", 6917529027641081856L, new Class[]{TunnelResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9b5b4dc2e510b6d9d286f4111c805a36", new Class[]{TunnelResponse.class}, Void.TYPE);
            return;
        }
        Session session = this.runningSessions.get(response.id);
        if (session != null) {
            session.resp = response;
            done(session);
        }
    }

    /**
     * Runs under connectionLock. It first fails parked HTTPS sessions of the broken connection
     * with -157, then finishes every other registered session bound to it with errorCode. The
     * shared connection is cleared only if the broken one is current.
     */
    public void postBroke(final TunnelConnection connection, final int errorCode) {
        if (PatchProxy.isSupport(new Object[]{connection, new Integer(errorCode)}, this, changeQuickRedirect, false, "de144df582a48f6180de0eeb205ab6e4", 6917529027641081856L, new Class[]{TunnelConnection.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection, new Integer(errorCode)}, this, changeQuickRedirect, false, "de144df582a48f6180de0eeb205ab6e4", new Class[]{TunnelConnection.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            // Works on a snapshot, because done removes entries from runningSessions during the
            // loop.
            List<Session> list = new ArrayList<>();
            for (Map.Entry<String, Session> entry : this.runningSessions.entrySet()) {
                list.add(entry.getValue());
            }
            log("encrypt > postBroke");
            handlerEncryptTimeout(connection);
            for (Session session : list) {
                if (session.connection == connection && session == this.runningSessions.get(session.request.id)) {
                    // Keeps a response that was already set and only fills in errorCode when there
                    // is none.
                    if (session.resp == null) {
                        TunnelResponse resp = new TunnelResponse();
                        resp.id = session.request.id;
                        resp.statusCode = errorCode;
                        session.resp = resp;
                    }
                    done(session);
                }
            }
            // A break on an old, soft-closed connection does not touch the encryption state or the
            // current connection.
            if (connection == this.connection) {
                if (this.encryptRunnable != null) {
                    unscheduleRun(this.encryptRunnable);
                }
                this.isEncrypting = false;
                handlerTunnelDisconnect(connection);
                log("tunnel connect break");
                this.connection = null;
            }
        }
    }

    /**
     * Handles intermediate server reports keyed by uuid. Any report for a running session cancels
     * its ack timer and resets the shared timeout counter. Status 1 calls the hook; negative
     * statuses are reported and fail the session with -162.
     */
    public void postServerMiddleStatus(TunnelConnection connection, int status, String uuid) {
        Session session;
        if (PatchProxy.isSupport(new Object[]{connection, new Integer(status), uuid}, this, changeQuickRedirect, false, "dff8b3d748700c58dec1ee91d07c17d6", 6917529027641081856L, new Class[]{TunnelConnection.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection, new Integer(status), uuid}, this, changeQuickRedirect, false, "dff8b3d748700c58dec1ee91d07c17d6", new Class[]{TunnelConnection.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(uuid)) {
            session = this.runningSessions.get(uuid);
            if (session != null) {
                if (session.ackTimeoutRunnable != null) {
                    unscheduleRun(session.ackTimeoutRunnable);
                }
                ack_timeout_times = 0;
            }
        } else {
            session = null;
        }
        if (status == 1) {
            if (session != null) {
                handlerRequestAlreadySendToServer(session);
            }
        } else if (status < 0) {
            // Example: status -5 is reported as -195.
            int error = status - 190;
            if (NVGlobal.monitorService() != null) {
                NVGlobal.monitorService().pv4(0L, "tunnel_response_parse_failed", 1, 2, error, 0, 0, 0, null, (session == null || session.request == null) ? null : session.request.url, 1);
            }
            if (session != null) {
                TunnelResponse resp = new TunnelResponse();
                resp.id = session.request.id;
                resp.statusCode = -162;
                postResponse(resp);
                // Only applies to the current connection. A status in (-200, -100], such as -150,
                // triggers re-routing. A status in (-300, -200], such as -250, or exactly -1
                // switches the TCP tunnel off through config.
                if (connection == this.connection && status > -200 && status <= -100) {
                    smartRoutingLogic(connection);
                    if (connection != null && NVGlobal.monitorService() != null) {
                        try {
                            String ip = connection.getSocket().getInetAddress().getHostAddress();
                            NVGlobal.monitorService().pv3(0L, "ack_unsent", NVGlobal.networHelper().getNetworkType(), 1, TunnelUtils.ipHash(ip), 0, 0, 200, ip, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (connection == this.connection && ((status > -300 && status <= -200) || status == -1)) {
                    NVGlobalConfig.instance().setCloseTcpTunnel(true);
                }
            }
        }
    }

    /**
     * Acts only when smart routing is enabled in config and the given connection is still current.
     * It isolates that connection's IP, refreshes the server list, and replaces the connection
     * through a soft close.
     */
    private void smartRoutingLogic(TunnelConnection connection) {
        if (PatchProxy.isSupport(new Object[]{connection}, this, changeQuickRedirect, false, "c1e8e11ffa8acc7f94bc35479a39dc43", 6917529027641081856L, new Class[]{TunnelConnection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection}, this, changeQuickRedirect, false, "c1e8e11ffa8acc7f94bc35479a39dc43", new Class[]{TunnelConnection.class}, Void.TYPE);
        } else {
            if (!NVGlobalConfig.instance().isUseSmartRoutingLogic() || connection != this.connection) {
                return;
            }
            // Failures while reading the socket address are ignored; the list refresh and
            // reconnect below still run.
            if (connection != null) {
                try {
                    String ip = connection.getSocket().getInetAddress().getHostAddress();
                    if (!TextUtils.isEmpty(ip)) {
                        FetchIPListManager.newInstance(NVGlobal.context()).addIsolationIP(ip);
                    }
                } catch (Exception e) {
                }
            }
            FetchIPListManager.newInstance(NVGlobal.context()).fetchIPListFromNet(0);
            clearConnections(true);
            prepareConnections();
        }
    }

    /**
     * Ends any earlier encryption wait at once, failing its parked sessions, before deciding
     * whether to start a new wait for the current connection. Called from handlerTunnelConnect.
     */
    private void handlerWaitEncrypt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2fb170107f822288a4f0d68c15fe290", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2fb170107f822288a4f0d68c15fe290", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            if (this.encryptRunnable != null) {
                unscheduleRun(this.encryptRunnable);
                // Called directly rather than left to the scheduler, so the previous connection's
                // parked sessions fail now instead of after their delay.
                this.encryptRunnable.handlerEncryptWaitTimeout();
                this.encryptRunnable = null;
            }
            int wait = NVGlobalConfig.instance().getWaitEncryptTime();
            if (isCanEncryptWait()) {
                this.isEncrypting = true;
                log("encrypt > start https encrypt wait");
                this.encryptRunnable = new WaitEncryptRunnable(this.connection);
                // If this timer fires before handlerEncryptSuccess or postBroke cancels it, parked
                // sessions fail with -157.
                scheduleRun(this.encryptRunnable, (long) wait);
            } else {
                this.isEncrypting = false;
            }
        }
    }

    /**
     * True only when all of these hold: a positive wait time is configured, the current connection
     * is secure, socketSecureManager is not yet encrypted, and encryption is not closed in config.
     */
    private boolean isCanEncryptWait() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb785871d50e6af6e986f94388412e69", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb785871d50e6af6e986f94388412e69", new Class[0], Boolean.TYPE)).booleanValue() : NVGlobalConfig.instance().getWaitEncryptTime() > 0 && this.connection != null && (this.connection instanceof SecureTunnelConnection) && !this.socketSecureManager.isEncrypted() && !NVGlobalConfig.instance().isCloseEncrypt();
    }

    public void handlerTunnelDisconnect(TunnelConnection connection) {
    }

    /**
     * Called from connect threads. The first socket to arrive becomes the connection; later ones
     * are closed. Every caller decrements connectionThreads exactly once.
     */
    public void handlerTunnelConnect(SocketAddress address, TunnelConnection connection) {
        if (PatchProxy.isSupport(new Object[]{address, connection}, this, changeQuickRedirect, false, "a80e968b2910a02fc58f0c5aa7cace3e", 6917529027641081856L, new Class[]{SocketAddress.class, TunnelConnection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address, connection}, this, changeQuickRedirect, false, "a80e968b2910a02fc58f0c5aa7cace3e", new Class[]{SocketAddress.class, TunnelConnection.class}, Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            if (this.connection == null) {
                // Milliseconds since addConnection started the round.
                long elapsed = timestamp() - this.elapseConnectTime;
                if (loggable()) {
                    log(address + " connected in " + elapsed + "ms");
                }
                log("encrypt > connected");
                ack_timeout_times = 0;
                this.connection = connection;
                // init runs before the encryption checks, ping and wait setup, so the connection
                // is prepared before anything else uses it.
                this.connection.init();
                if (isCanEncryptWait()) {
                    this.isEncrypting = true;
                }
                this.connection.startPing();
                handlerWaitEncrypt();
                log("Tunnel connected");
                // Wakes SendThread if it is blocked in connectionLock.wait.
                this.connectionLock.notify();
                onConnectResult(address, elapsed);
            } else if (this.connection != connection) {
                // A socket that lost the race is closed; a repeated call with the current
                // connection changes nothing.
                connection.close();
            }
            this.connectionThreads.decrementAndGet();
        }
        Log.d("handlerTunnelConnect end");
    }

    public void postLoadbalance(TunnelConnection connection, SocketAddress[] addresses) {
    }

    /**
     * Stores the list the connection reported, with the time it arrived as measured by
     * timestamp().
     */
    public void postReged(TunnelConnection connection, BlackWhiteList list) {
        if (PatchProxy.isSupport(new Object[]{connection, list}, this, changeQuickRedirect, false, "cd4c14f4b7ea6c5e788df5f53c552b0f", 6917529027641081856L, new Class[]{TunnelConnection.class, BlackWhiteList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection, list}, this, changeQuickRedirect, false, "cd4c14f4b7ea6c5e788df5f53c552b0f", new Class[]{TunnelConnection.class, BlackWhiteList.class}, Void.TYPE);
            return;
        }
        this.blackWhiteList = list;
        this.blackWhiteListTime = timestamp();
    }

    /**
     * Removing the map entry first makes later replies and timeouts for this id find nothing.
     * dispatchDone is not called, and a parked HTTPS entry is skipped later by the get(id) == s
     * checks.
     */
    public void abort(String uuid) {
        if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "a3c87c79bcd27d827afd5b4195cafc2d", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "a3c87c79bcd27d827afd5b4195cafc2d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Session session = this.runningSessions.remove(uuid);
        if (session != null) {
            this.sendQueue.remove(session);
            unscheduleRun(session);
        }
    }

    /**
     * Cleans the session out of the map, both queues and both timers before dispatchDone, so the
     * callback sees it fully finished. The map entry is removed by request id.
     */
    private void done(Session session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "dcad6adb2c3e5994608dc414a00d4707", 6917529027641081856L, new Class[]{Session.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "dcad6adb2c3e5994608dc414a00d4707", new Class[]{Session.class}, Void.TYPE);
            return;
        }
        this.runningSessions.remove(session.request.id);
        this.cacheHttpsQueue.remove(session);
        this.sendQueue.remove(session);
        unscheduleRun(session);
        if (session.ackTimeoutRunnable != null) {
            unscheduleRun(session.ackTimeoutRunnable);
        }
        dispatchDone(session);
    }

    private void removeHttpsQueue(Session session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "c2b10a50d0ca83edaa8a2500f1857651", 6917529027641081856L, new Class[]{Session.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "c2b10a50d0ca83edaa8a2500f1857651", new Class[]{Session.class}, Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            this.cacheHttpsQueue.remove(session);
        }
    }

    public long timestamp() {
        // Monotonic milliseconds from System.nanoTime, not wall-clock time: 5,000,000,000 ns gives
        // 5000. Only differences between two of these values are meaningful.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0a884d8ebacc2421e4304be8f5d3271", 6917529027641081856L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0a884d8ebacc2421e4304be8f5d3271", new Class[0], Long.TYPE)).longValue() : System.nanoTime() / 1000000;
    }

    /**
     * Cancels the encryption timer and moves every parked session that is still registered back
     * onto sendQueue in order. The queue is then cleared and isEncrypting turned off.
     */
    public void handlerEncryptSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d8e0685c1da2352d42af88492c02b2e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d8e0685c1da2352d42af88492c02b2e", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            log("encrypt > handlerEncryptSuccess start");
            if (this.encryptRunnable != null) {
                unscheduleRun(this.encryptRunnable);
            }
            if (this.connection != null && !this.cacheHttpsQueue.isEmpty()) {
                for (Session s : this.cacheHttpsQueue) {
                    if (this.runningSessions.get(s.request.id) == s) {
                        try {
                            // If the 20-slot sendQueue is full, add throws. That session is still
                            // cleared from cacheHttpsQueue below, so it ends only through its own
                            // timeout.
                            this.sendQueue.add(s);
                            log("encrypt > https item add session queue , URL add  : " + s.request.url);
                        } catch (Exception exp) {
                            if (exp != null && (exp instanceof IllegalArgumentException)) {
                                log("encrypt > https add sendqueue failure , because limit ");
                            }
                            exp.printStackTrace();
                        }
                    }
                }
                this.cacheHttpsQueue.clear();
            }
            this.isEncrypting = false;
        }
        log("encrypt > handlerEncryptSuccess end");
    }

    /**
     * Fails every parked session of the given connection with -157, drops those no longer
     * registered, and leaves other connections' entries in place.
     */
    private void handlerEncryptTimeout(TunnelConnection connection) {
        if (PatchProxy.isSupport(new Object[]{connection}, this, changeQuickRedirect, false, "002df4f65f5e6dbffc003e0d77b8a109", 6917529027641081856L, new Class[]{TunnelConnection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection}, this, changeQuickRedirect, false, "002df4f65f5e6dbffc003e0d77b8a109", new Class[]{TunnelConnection.class}, Void.TYPE);
            return;
        }
        synchronized (this.connectionLock) {
            if (!this.cacheHttpsQueue.isEmpty()) {
                List<Session> sessionList = new LinkedList<>();
                List<Session> tempSession = new LinkedList<>();
                // Matching sessions are collected before any are finished. postResponse leads to
                // done, which removes from cacheHttpsQueue and would break an iteration still
                // running over it.
                for (Session s : this.cacheHttpsQueue) {
                    if (s.connection == connection) {
                        tempSession.add(s);
                    }
                }
                for (Session session : tempSession) {
                    log("encrypt > clear https Ca cheQueue");
                    sessionList.add(session);
                    if (this.runningSessions.get(session.request.id) == session) {
                        log("encrypt > encrypt timeout");
                        TunnelResponse response = new TunnelResponse();
                        response.id = session.request.id;
                        response.statusCode = -157;
                        postResponse(response);
                    }
                }
                this.cacheHttpsQueue.removeAll(sessionList);
            }
        }
    }

    /**
     * Rereads the encryption flag. It returns a secure connection whose isPassEncrypt follows the
     * inverse of isCloseEncrypt, or a normal connection when the flag is off.
     */
    public TunnelConnection getTunnelConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1579f543fea9f61764d8e913f92712d8", 6917529027641081856L, new Class[0], TunnelConnection.class)) {
            return (TunnelConnection) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1579f543fea9f61764d8e913f92712d8", new Class[0], TunnelConnection.class);
        }
        this.isEncriptVersion = NVGlobalConfig.instance().isEncriptVersion();
        return this.isEncriptVersion ? new SecureTunnelConnection() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isPassEncrypt() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e839738b55606f1ff4380931cb58566a", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e839738b55606f1ff4380931cb58566a", new Class[0], Boolean.TYPE)).booleanValue();
                }
                return !NVGlobalConfig.instance().isCloseEncrypt();
            }
        } : new NormalTunnelConnection();
    }

    /**
     * Soft-closes the connection when its type no longer matches the config flag. Example: a
     * secure connection with the flag now false is replaced, and getTunnelConnection builds a
     * normal one next.
     */
    public void need2ChangeTunnelConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf67217ba35a05cc71759576f01f2fe5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf67217ba35a05cc71759576f01f2fe5", new Class[0], Void.TYPE);
            return;
        }
        this.isEncriptVersion = NVGlobalConfig.instance().isEncriptVersion();
        if (this.connection != null && ((this.connection instanceof SecureTunnelConnection) && !this.isEncriptVersion || (this.connection instanceof NormalTunnelConnection) && this.isEncriptVersion)) {
            clearConnections(true);
        }
    }

    /**
     * Finishes the running session with this id with status -146; unknown ids are ignored.
     */
    public void postNoSecure(String peerId) {
        if (PatchProxy.isSupport(new Object[]{peerId}, this, changeQuickRedirect, false, "31f8d504344fda6872598891cc5ad089", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{peerId}, this, changeQuickRedirect, false, "31f8d504344fda6872598891cc5ad089", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Session session = this.runningSessions.get(peerId);
        if (session != null) {
            TunnelResponse resp = new TunnelResponse();
            resp.id = peerId;
            resp.statusCode = -146;
            session.resp = resp;
            done(session);
        }
    }

    /**
     * Reflects only the last connect or disconnect notification handled by postNotifyMessage.
     */
    public int tunnelStatus() {
        return this.tunnelStatus;
    }

    /**
     * Only for secure connections. Turns connection messages into bus messages tagged with arg1
     * 13579: 1 with a connection posts 10000, 2 without one posts -10000, and 4 posts 151 carrying
     * the original obj. Any other case is still posted, with what at Message's default of 0.
     */
    public void postNotifyMessage(TunnelConnection connection, Message message) {
        if (PatchProxy.isSupport(new Object[]{connection, message}, this, changeQuickRedirect, false, "47542e595279a038600c4e07ea7c6173", 6917529027641081856L, new Class[]{TunnelConnection.class, Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection, message}, this, changeQuickRedirect, false, "47542e595279a038600c4e07ea7c6173", new Class[]{TunnelConnection.class, Message.class}, Void.TYPE);
        } else if (connection != null && (connection instanceof SecureTunnelConnection)) {
            Message msg = new Message();
            msg.arg1 = 13579;
            if (message.what == 1 && this.connection != null) {
                msg.what = 10000;
                this.tunnelStatus = 10000;
                Log.e("sharkpush", "tunnel->tunnel connected.");
            } else if (message.what == 2 && this.connection == null) {
                msg.what = -10000;
                this.tunnelStatus = -10000;
                Log.e("sharkpush", "tunnel->tunnel disconnected.");
            } else if (message.what == 4) {
                msg.what = 151;
                msg.obj = message.obj;
            }
            RxBus.getDefault().post(msg);
        }
    }

    /**
     * true schedules a delayed soft close of the current connection. false cancels any pending
     * soft close and starts connecting if there is no connection.
     */
    @Override // com.dianping.nvnetwork.NVGlobalConfig.TunnelSwitchChangeListener
    public void tunnelSwitchChange(boolean isOpenTunnel) {
        if (PatchProxy.isSupport(new Object[]{isOpenTunnel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "8be0a2a74133e2a7254c48577c6da761", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isOpenTunnel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "8be0a2a74133e2a7254c48577c6da761", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isOpenTunnel) {
            softCloseConnection();
        } else {
            if (this.sofeCloseRunnable != null) {
                unscheduleRun(this.sofeCloseRunnable);
            }
            checkConnections();
        }
    }
}
