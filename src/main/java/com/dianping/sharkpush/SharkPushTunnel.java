/*
 * Keeps the current push tunnel connection in connectionRef and decides when to open, replace or
 * close it. checkConnection opens one only when settings, client status and the network allow it,
 * racing the addresses from FetchIPListManager through MyConnectRacingTask or
 * NIOBlockConnectingTask and installing the winner. RxBus Message events ask for a connect, a
 * reconnect, a debug query or a close, and postNotifyMessage republishes status changes from the
 * current connection onto the bus. processSoftSwitch and softSwitchConnection replace the
 * connection with a faster route, and tunnelSwitchChange schedules or cancels a delayed soft
 * close. Three atomic references hold the shared state, and compareAndSet on them stops callers on
 * different threads from starting duplicate work.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.debug.NVDebugEvent;
import com.dianping.nvnetwork.debug.NVDebugEventCode;
import com.dianping.nvnetwork.tunnel.FetchIPListManager;
import com.dianping.nvnetwork.tunnel2.BaseTunnelConnection;
import com.dianping.nvnetwork.tunnel2.ConnectRacingTask;
import com.dianping.nvnetwork.tunnel2.SmartRouting;
import com.dianping.nvnetwork.tunnel2.SmartRoutingMsg;
import com.dianping.nvnetwork.util.Daemon;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.nvnetwork.util.RxBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.SocketAddress;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registered in the constructor as the tunnel switch listener of NVGlobalConfig, so
 * tunnelSwitchChange is called when that switch changes.
 */
public class SharkPushTunnel implements NVGlobalConfig.TunnelSwitchChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values of tunnelStatus, and the what codes posted on RxBus by postNotifyMessage.
     */
    public static final int TUNNEL_STATUS_CONNECTED = 10000;
    public static final int TUNNEL_STATUS_DISCONNECT = -10000;
    /**
     * Tag put in Message.arg1; the bus subscriber only handles NOTIFY_CONNECT and what 150 when
     * arg1 carries this tag.
     */
    public static final int SHARK_CHECK = 13579;
    public static final int CONNECT_INNER_SHARK = 1;
    public static final int DISCONNECT_INNER_SHARK = 2;
    public static final int WRITE_INNER_SHARK = 4;
    /**
     * what codes on the bus: NOTIFY_CONNECT needs the SHARK_CHECK tag, NOTIFY_RECONNECT is matched
     * on what alone.
     */
    public static final int NOTIFY_CONNECT = 20000;
    public static final int NOTIFY_RECONNECT = 30000;
    /**
     * Debug what codes, matched on what alone by the bus subscriber.
     */
    private static final int CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA = 10004;
    private static final int CODE_DEBUG_CLOSE_SHARK_PUSH_TUNNEL = 10005;
    private static final int CODE_DEBUG_RE_CONNECT_SHARK_PUSH_TUNNEL = 10006;

    /**
     * Racing task that creates one SharkPushTunnelConnection bound to this tunnel for each address
     * it races.
     */
    private class MyConnectRacingTask extends ConnectRacingTask<SharkPushTunnelConnection> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyConnectRacingTask(FetchIPListManager.IPServersModel ipList) {
            super(ipList);
            // When PatchProxy.isSupport reports a replacement for this constructor, accessDispatch
            // runs it and the body is skipped; most methods in this file open with the same check.
            if (PatchProxy.isSupport(new Object[]{SharkPushTunnel.this, ipList}, this, changeQuickRedirect, false, "e6a2d00820f0cabf473fe93bc6c5844d", 6917529027641081856L, new Class[]{SharkPushTunnel.class, FetchIPListManager.IPServersModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SharkPushTunnel.this, ipList}, this, changeQuickRedirect, false, "e6a2d00820f0cabf473fe93bc6c5844d", new Class[]{SharkPushTunnel.class, FetchIPListManager.IPServersModel.class}, Void.TYPE);
                return;
            }
        }

        /**
         * Each connection is given the outer tunnel, which it needs for calls such as postBroke
         * and postNotifyMessage.
         */
        @Override
        public SharkPushTunnelConnection newConnection(SocketAddress address) {
            if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "b79968d2982f7805aa36a82972a22662", 4611686018427387904L, new Class[]{SocketAddress.class}, SharkPushTunnelConnection.class)) {
                return (SharkPushTunnelConnection) PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "b79968d2982f7805aa36a82972a22662", new Class[]{SocketAddress.class}, SharkPushTunnelConnection.class);
            }
            return new SharkPushTunnelConnection(SharkPushTunnel.this, address);
        }

        /**
         * Per-connection timeout passed to connect; 5000 is also the value softSwitchConnection
         * uses.
         */
        @Override
        public int defaultTimeout() {
            return 5 * 1000;
        }
    }

    /**
     * Racing task used when the IP list has cacheType 3. It builds every connection up front and
     * starts them in batches from one background thread instead of all at once.
     */
    private class NIOBlockConnectingTask extends MyConnectRacingTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Connections not yet started, drained by the racing thread and cleared once enough have
         * succeeded.
         */
        private LinkedBlockingQueue<SharkPushTunnelConnection> pending;

        public NIOBlockConnectingTask(FetchIPListManager.IPServersModel ipList) {
            super(ipList);
            if (PatchProxy.isSupport(new Object[]{SharkPushTunnel.this, ipList}, this, changeQuickRedirect, false, "24c8d4ab8a300bfdce74602d9c0466db", 6917529027641081856L, new Class[]{SharkPushTunnel.class, FetchIPListManager.IPServersModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SharkPushTunnel.this, ipList}, this, changeQuickRedirect, false, "24c8d4ab8a300bfdce74602d9c0466db", new Class[]{SharkPushTunnel.class, FetchIPListManager.IPServersModel.class}, Void.TYPE);
                return;
            }
            // One connection object per address, in the order of ipList; an empty list leaves the
            // queue empty, so the racing thread exits at once.
            pending = new LinkedBlockingQueue<>();
            for (SocketAddress socketAddress : ipList.ipList){
                pending.add(newConnection(socketAddress));
            }
        }

        /**
         * Starts the batching thread only if the task has not started and no racing connection
         * thread is counted. setStart(true) runs even when a thread already exists, so a second
         * call is a no-op.
         */
        @Override
        public synchronized void startConnectRacing(final RacingConnectListener<SharkPushTunnelConnection> listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "26eb9b873030d995344f8e0241a1b2f9", 4611686018427387904L, new Class[]{RacingConnectListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "26eb9b873030d995344f8e0241a1b2f9", new Class[]{RacingConnectListener.class}, Void.TYPE);
            } else if (!isStart()) {
                if (getRacingConnectionThreads().get() == 0) {
                    // Stored before the thread starts so the base class can report results to the
                    // listener as soon as any connection finishes.
                    this.listener = listener;
                    startTime = System.currentTimeMillis();
                    new Thread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10101c93fbb2b22446664721d1053e7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10101c93fbb2b22446664721d1053e7c", new Class[0], Void.TYPE);
                                return;
                            }
                            // Keeps going until getFastestConnCount() reaches size or no
                            // connections are pending; connectSuccess clears pending on the first
                            // condition, which also ends this loop.
                            while ((NIOBlockConnectingTask.this.getFastestConnCount() != NIOBlockConnectingTask.this.size) && !NIOBlockConnectingTask.this.pending.isEmpty()) {
                                // Starts pending connections while getRacingConnectionCount() is
                                // at most size; a null poll means the queue ran dry and ends the
                                // batch.
                                while (NIOBlockConnectingTask.this.getRacingConnectionCount() <= NIOBlockConnectingTask.this.size) {
                                    SharkPushTunnelConnection shc = NIOBlockConnectingTask.this.pending.poll();
                                    if (shc == null) {
                                        break;
                                    }
                                    PushUtils.log("Sharkpush Tunnel", "start connect to : " + shc.getAddress());
                                    // Counted before connect, so the thread count already covers
                                    // this connection if connect reports back at once.
                                    getRacingConnectionThreads().incrementAndGet();
                                    shc.connect(defaultTimeout(), NIOBlockConnectingTask.this);
                                    addRacingConnection(shc);
                                }
                                try {
                                    // Waits a second between batches so racing connections can
                                    // finish before more are started; an interrupt is printed and
                                    // the loop continues.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
                // Marks the task as started even when this call did not start a thread.
                setStart(true);
            }
        }

        /**
         * Runs the base success handling, then clears pending once getFastestConnCount() equals
         * size, so no further connections are started after enough have won.
         */
        @Override
        public synchronized void connectSuccess(SharkPushTunnelConnection conn, int count) {
            if (PatchProxy.isSupport(new Object[]{conn, new Integer(count)}, this, changeQuickRedirect, false, "192d9f19799db2685a8622371be8a736", 4611686018427387904L, new Class[]{SharkPushTunnelConnection.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{conn, new Integer(count)}, this, changeQuickRedirect, false, "192d9f19799db2685a8622371be8a736", new Class[]{SharkPushTunnelConnection.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            super.connectSuccess(conn, count);
            if (getFastestConnCount() == size) {
                pending.clear();
            }
            PushUtils.log("Sharkpush Tunnel", "connect success : " + conn.getAddressIp());
        }
    }

    /**
     * Runs on Daemon.looper(); scheduleRun and unscheduleRun post and remove delayed work on it.
     */
    private Handler handler;

    private Context context;

    private FetchIPListManager fetchIPListManager;

    /**
     * The connection currently in use, or null. It is replaced with getAndSet and cleared only
     * through postBroke, which matches the exact instance.
     */
    private AtomicReference<SharkPushTunnelConnection> connectionRef;

    /**
     * Racing task in progress, or null. While it is set checkConnection does nothing; failed and
     * complete reset it to null.
     */
    private AtomicReference<MyConnectRacingTask> connectRacingTaskRef;

    /**
     * Pending soft-close runnable. At most one is scheduled, because it is set only by
     * compareAndSet from null.
     */
    private AtomicReference<Runnable> sofeCloseRunnableRef;

    /**
     * Starts as TUNNEL_STATUS_DISCONNECT and is changed only by postNotifyMessage for the current
     * connection.
     */
    private int tunnelStatus;

    /**
     * Sets up the state and handler before registering the switch listener and bus subscribers, so
     * callbacks arriving from them find the fields ready.
     */
    public SharkPushTunnel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "144bf4b19b71c6cb6f1e435ae00be521", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "144bf4b19b71c6cb6f1e435ae00be521", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.connectionRef = new AtomicReference();
        this.connectRacingTaskRef = new AtomicReference();
        this.sofeCloseRunnableRef = new AtomicReference();
        this.handler = new Handler(Daemon.looper());
        this.tunnelStatus = TUNNEL_STATUS_DISCONNECT;
        // Keeps the application context, not the one passed in, for the IP list manager and
        // network checks.
        this.context = context.getApplicationContext();
        this.fetchIPListManager = FetchIPListManager.newInstance(this.context);
        NVGlobalConfig.instance().setSharkPushTunnelSwitchChangeListener(this);
        // Handles tunnel Messages from RxBus on the io scheduler; errors are only printed.
        RxBus.getDefault().toObserverable(Message.class).observeOn(Schedulers.io()).subscribe(new Action1<Message>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Message message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "ab0d2d2ec7df7734987419c5998ae237", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "ab0d2d2ec7df7734987419c5998ae237", new Class[]{Message.class}, Void.TYPE);
                    return;
                }
                // A connect request is honoured only if it carries the SHARK_CHECK tag;
                // checkConnection still applies its own conditions.
                if (message.arg1 == SharkPushTunnel.SHARK_CHECK && message.what == SharkPushTunnel.NOTIFY_CONNECT) {
                    PushUtils.log("Sharkpush Tunnel", " try connect");
                    SharkPushTunnel.this.checkConnection();
                } else if (message.arg1 == SharkPushTunnel.SHARK_CHECK && message.what == 150) {
                    SharkPushTunnelConnection connection = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.get();
                    if (connection != null) {
                        connection.notifyConnectionMessage(message);
                    }
                } else if (message.what == SharkPushTunnel.NOTIFY_RECONNECT) {
                    Log.w(">>>> notify disconnect.");
                    PushUtils.log("Sharkpush Tunnel", " try reconnect");
                    SharkPushTunnelConnection connection2 = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.get();
                    if (connection2 != null) {
                        connection2.closeConnection();
                    }
                    SharkPushTunnel.this.checkConnection();
                } else if (message.what == SharkPushTunnel.CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA) {
                    PushUtils.log("Sharkpush Tunnel", " Debug :: CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA");
                    SharkPushTunnelConnection connection3 = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.get();
                    if (connection3 != null) {
                        NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, connection3.getAddressIp());
                    } else {
                        NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, null);
                    }
                } else if (message.what == SharkPushTunnel.CODE_DEBUG_CLOSE_SHARK_PUSH_TUNNEL) {
                    PushUtils.log("Sharkpush Tunnel", " Debug :: CODE_DEBUG_CLOSE_SHARK_PUSH_TUNNEL");
                    SharkPushTunnelConnection connection4 = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.get();
                    if (connection4 != null) {
                        connection4.closeConnection();
                    }
                } else if (message.what == SharkPushTunnel.CODE_DEBUG_RE_CONNECT_SHARK_PUSH_TUNNEL) {
                    PushUtils.log("Sharkpush Tunnel", " Debug :: CODE_DEBUG_RE_CONNECT_SHARK_PUSH_TUNNEL");
                    SharkPushTunnel.this.checkConnection();
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f7424fadee67812897855273048c0796", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f7424fadee67812897855273048c0796", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    throwable.printStackTrace();
                }
            }
        });
        // Routing messages are buffered under backpressure and handled on the computation
        // scheduler; only what 1 is used, and its object is cast to a list of routing beans.
        RxBus.getDefault().toObserverable(SmartRoutingMsg.class).onBackpressureBuffer().observeOn(Schedulers.computation()).subscribe(new Action1<SmartRoutingMsg>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(SmartRoutingMsg smartRoutingMsg) {
                if (PatchProxy.isSupport(new Object[]{smartRoutingMsg}, this, changeQuickRedirect, false, "e68ae51ab8ad51ab075bd9ed0deb7ffc", 4611686018427387904L, new Class[]{SmartRoutingMsg.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{smartRoutingMsg}, this, changeQuickRedirect, false, "e68ae51ab8ad51ab075bd9ed0deb7ffc", new Class[]{SmartRoutingMsg.class}, Void.TYPE);
                } else if (smartRoutingMsg.what == 1) {
                    final LinkedList<SmartRouting.RountingBean> list = (LinkedList) smartRoutingMsg.object;
                    Observable.empty().delay(3L, TimeUnit.SECONDS, Schedulers.io()).subscribe(new Action1<Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(Object obj) {
                            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "60c40f188a1820e708f627d8a508fde6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "60c40f188a1820e708f627d8a508fde6", new Class[]{Object.class}, Void.TYPE);
                            } else {
                                SharkPushTunnel.this.processSoftSwitch(list);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Decides whether to move to the first bean in mList, which is taken as the best route. Does
     * nothing with an empty list or no current connection.
     */
    private void processSoftSwitch(LinkedList<SmartRouting.RountingBean> mList) {
        boolean chooseNew = false;
        if (PatchProxy.isSupport(new Object[]{mList}, this, changeQuickRedirect, false, "ef3c83f2a74dd1a4c8c33d2cd06e650b", 4611686018427387904L, new Class[]{LinkedList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mList}, this, changeQuickRedirect, false, "ef3c83f2a74dd1a4c8c33d2cd06e650b", new Class[]{LinkedList.class}, Void.TYPE);
            return;
        }
        SharkPushTunnelConnection connection = this.connectionRef.get();
        if (!mList.isEmpty() && connection != null) {
            int rttSPThreshold = NVGlobalConfig.instance().getRttSPThreshold();
            SmartRouting.RountingBean bestBean = mList.get(0);
            // The addresses in mList order, so indexOf gives the position of the current
            // connection's address in mList.
            LinkedList<SocketAddress> socketAddresses = new LinkedList<>();
            for (SmartRouting.RountingBean b : mList) {
                socketAddresses.add(b.address);
            }
            int index = socketAddresses.indexOf(connection.getAddress());
            // use the routed rtt of the current address if it is listed, else the connection's own
            int oriRtt = index != -1 ? mList.get(index).getFakeRtt() : connection.getFakeRtt();
            // Switches when the best route's rtt is less than the current rtt minus the
            // threshold. For example, with a current rtt of 200 and a threshold of 50, a best rtt
            // of 140 switches and a best rtt of 160 does not.
            if (bestBean.getFakeRtt() < (oriRtt - rttSPThreshold)) {
                chooseNew = true;
            }
            if (chooseNew) {
                softSwitchConnection(bestBean.address);
            }
        }
    }

    /**
     * Opens a second connection to address while the current one stays in use, and swaps it in
     * only when it connects; a failure leaves the current connection untouched. A null address
     * does nothing.
     */
    public void softSwitchConnection(SocketAddress address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "a9dc3f7d35a95ce42491d8c553e4615b", 4611686018427387904L, new Class[]{SocketAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "a9dc3f7d35a95ce42491d8c553e4615b", new Class[]{SocketAddress.class}, Void.TYPE);
        } else if (address != null) {
            new SharkPushTunnelConnection(this, address).connect(5000, new BaseTunnelConnection.ConnectListener<SharkPushTunnelConnection>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void connectSuccess(SharkPushTunnelConnection connection, int times) {
                    if (PatchProxy.isSupport(new Object[]{connection, new Integer(times)}, this, changeQuickRedirect, false, "1f699a2d1348b8990e4334616ffba856", 4611686018427387904L, new Class[]{SharkPushTunnelConnection.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{connection, new Integer(times)}, this, changeQuickRedirect, false, "1f699a2d1348b8990e4334616ffba856", new Class[]{SharkPushTunnelConnection.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Swapped in before the old one is closed, so a later postBroke from the old
                    // connection no longer matches and leaves the new one in place.
                    SharkPushTunnelConnection oldConn = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.getAndSet(connection);
                    if (oldConn != null) {
                        oldConn.closeConnection();
                    }
                    // Then the new connection is told to start work and its address is reported as
                    // a debug status event.
                    connection.notifyConnectionStartWork();
                    NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, connection.getAddressIp());
                }

                // On failure nothing is cleaned up here and the existing connection is kept.
                @Override
                public void connectFailed(SharkPushTunnelConnection connection, int count, Object reason) {
                }
            });
        }
    }

    /**
     * Starts a connection race only when all hold: the push tunnel is not closed by config, client
     * status is not 10000, status 10002 is allowed only while isCloseSharkPushTunnelInBackground
     * is off, the NIO tunnel is enabled, there is no connection and no race in progress, and the
     * network is connected.
     */
    public void checkConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7dc0820c9911ab8f467677fbe4fd9e43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7dc0820c9911ab8f467677fbe4fd9e43", new Class[0], Void.TYPE);
        } else if (!NVGlobalConfig.instance().isCloseSharkPushTunnel() && NVGlobal.clientStatus() != 10000 && (NVGlobal.clientStatus() != 10002 || !NVGlobalConfig.instance().isCloseSharkPushTunnelInBackground()) && NVGlobalConfig.instance().isUseNioTunnel() && this.connectionRef.get() == null && this.connectRacingTaskRef.get() == null && isNetworkConnected()) {
            FetchIPListManager.IPServersModel list = this.fetchIPListManager.getTunnelIPList();
            // cacheType 3 picks the batched NIOBlockConnectingTask; any other value races through
            // MyConnectRacingTask.
            MyConnectRacingTask nTask = list.cacheType != 3 ? new MyConnectRacingTask(this.fetchIPListManager.getTunnelIPList()) : new NIOBlockConnectingTask(list);
            // Two callers can both pass the null checks above; only the one that sets the
            // reference first starts its task, and the other task is dropped.
            if (this.connectRacingTaskRef.compareAndSet(null, nTask)) {
                nTask.startConnectRacing(new ConnectRacingTask.RacingConnectListener<SharkPushTunnelConnection>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void connected(SharkPushTunnelConnection shc, int size) {
                        if (PatchProxy.isSupport(new Object[]{shc, new Integer(size)}, this, changeQuickRedirect, false, "7185083a6a701251b57a56164b2ebe22", 4611686018427387904L, new Class[]{SharkPushTunnelConnection.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{shc, new Integer(size)}, this, changeQuickRedirect, false, "7185083a6a701251b57a56164b2ebe22", new Class[]{SharkPushTunnelConnection.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The winner replaces any existing connection, which is closed after the
                        // swap, and is then started and reported like in softSwitchConnection.
                        SharkPushTunnelConnection oldConn = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.getAndSet(shc);
                        if (oldConn != null) {
                            oldConn.closeConnection();
                        }
                        shc.notifyConnectionStartWork();
                        NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, shc.getAddressIp());
                    }

                    @Override
                    public void failed(Object reson) {
                        if (PatchProxy.isSupport(new Object[]{reson}, this, changeQuickRedirect, false, "4e7d58aa7e6450e98264e66c45752c34", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{reson}, this, changeQuickRedirect, false, "4e7d58aa7e6450e98264e66c45752c34", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Clearing the task reference lets the next checkConnection start a new
                        // race.
                        Log.d("shark push racing connect failed:" + reson);
                        SharkPushTunnel.this.connectRacingTaskRef.set(null);
                    }

                    @Override
                    public void complete(int size) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "8adc9e2b1f8107cc11b8f10f309ee153", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "8adc9e2b1f8107cc11b8f10f309ee153", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Clears the task reference as failed does; connected does not, so
                        // checkConnection stays idle until complete or failed runs.
                        Log.d("shark push racing connect complete.");
                        SharkPushTunnel.this.connectRacingTaskRef.set(null);
                    }
                });
            }
        }
    }

    /**
     * Schedules a close of the current connection after defaultClientTimeout() instead of closing
     * at once. Nothing is scheduled when a close is already pending or there is no connection.
     */
    private void softCloseConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb340eac77a013d60144e54c8fceb59f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb340eac77a013d60144e54c8fceb59f", new Class[0], Void.TYPE);
        } else if (this.sofeCloseRunnableRef.get() == null && this.connectionRef.get() != null) {
            final Runnable runnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d43fbeb469b7e350361e299e71b6838", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d43fbeb469b7e350361e299e71b6838", new Class[0], Void.TYPE);
                        return;
                    }
                    // Runs only if this runnable is still the pending one; when tunnelSwitchChange
                    // has already cleared it, the close is skipped even if the handler still
                    // fires.
                    if (SharkPushTunnel.this.sofeCloseRunnableRef.compareAndSet(this, null)) {
                        Log.w("start soft close sharkpush connection.");
                        // Reads the connection when the delay ends, so a connection installed
                        // during the wait is the one closed.
                        SharkPushTunnelConnection conn = (SharkPushTunnelConnection) SharkPushTunnel.this.connectionRef.get();
                        if (conn != null) {
                            conn.closeConnection();
                        }
                    }
                }
            };
            // Scheduled only if no other soft close got in first.
            if (this.sofeCloseRunnableRef.compareAndSet(null, runnable)) {
                scheduleRun(runnable, defaultClientTimeout());
            }
        }
    }

    /**
     * time is the delay in milliseconds passed to Handler.postDelayed.
     */
    public void scheduleRun(Runnable runnable, long time) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(time)}, this, changeQuickRedirect, false, "064da05c1d2955a4cb19dd8a8608d7f1", 4611686018427387904L, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable, new Long(time)}, this, changeQuickRedirect, false, "064da05c1d2955a4cb19dd8a8608d7f1", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
        } else {
            this.handler.postDelayed(runnable, time);
        }
    }

    public void unscheduleRun(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "6793e3059b460211456c3ed5ec80943b", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "6793e3059b460211456c3ed5ec80943b", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            this.handler.removeCallbacks(runnable);
        }
    }

    /**
     * Gates checkConnection on NetworkInfoHelper reporting a connected network.
     */
    private boolean isNetworkConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d243f712e16157be7a1e356a731e29b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d243f712e16157be7a1e356a731e29b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return NetworkInfoHelper.isNetworkConnected(this.context);
    }

    /**
     * Clears connectionRef only if connection is still the current one, then posts a null debug
     * status; calls for a connection already replaced change nothing.
     */
    public void postBroke(SharkPushTunnelConnection connection) {
        if (PatchProxy.isSupport(new Object[]{connection}, this, changeQuickRedirect, false, "fd11a254b7c4f9a76365089c90cc68ce", 4611686018427387904L, new Class[]{SharkPushTunnelConnection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection}, this, changeQuickRedirect, false, "fd11a254b7c4f9a76365089c90cc68ce", new Class[]{SharkPushTunnelConnection.class}, Void.TYPE);
        } else if (this.connectionRef.compareAndSet(connection, null)) {
            NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, null);
        }
    }

    /**
     * isOpen true schedules a soft close of the current connection. false cancels any pending soft
     * close, then runs checkConnection.
     */
    @Override
    public void tunnelSwitchChange(boolean isOpen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1f2627b0863add2db499da871c7a7b38", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1f2627b0863add2db499da871c7a7b38", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isOpen) {
            softCloseConnection();
        } else {
            // Clears the reference before removing the callback, so even a run that has already
            // started finds itself no longer pending and skips the close.
            Runnable runnable = this.sofeCloseRunnableRef.get();
            if (runnable != null && this.sofeCloseRunnableRef.compareAndSet(runnable, null)) {
                unscheduleRun(runnable);
            }
            checkConnection();
        }
    }

    public int tunnelStatus() {
        return this.tunnelStatus;
    }

    /**
     * Republishes events from the current connection only, as Messages tagged SHARK_CHECK: what 1
     * becomes TUNNEL_STATUS_CONNECTED, 2 becomes TUNNEL_STATUS_DISCONNECT, and 4 becomes 151
     * carrying msg.obj.
     */
    public void postNotifyMessage(SharkPushTunnelConnection connection, Message msg) {
        if (PatchProxy.isSupport(new Object[]{connection, msg}, this, changeQuickRedirect, false, "1d177ea9ad62501127f28c4405536d1c", 4611686018427387904L, new Class[]{SharkPushTunnelConnection.class, Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{connection, msg}, this, changeQuickRedirect, false, "1d177ea9ad62501127f28c4405536d1c", new Class[]{SharkPushTunnelConnection.class, Message.class}, Void.TYPE);
        } else if (connection == this.connectionRef.get()) {
            Message tunnelMsg = new Message();
            tunnelMsg.arg1 = SHARK_CHECK;
            // For any other msg.what, tunnelMsg keeps the default Message.what of 0 and is still
            // posted.
            if (msg.what == 1) {
                tunnelMsg.what = TUNNEL_STATUS_CONNECTED;
                this.tunnelStatus = TUNNEL_STATUS_CONNECTED;
                Log.e("sharkpush", "tunnel->tunnel connected.");
            } else if (msg.what == 2) {
                tunnelMsg.what = TUNNEL_STATUS_DISCONNECT;
                this.tunnelStatus = TUNNEL_STATUS_DISCONNECT;
                Log.e("sharkpush", "tunnel->tunnel disconnected.");
            } else if (msg.what == 4) {
                tunnelMsg.what = 151;
                tunnelMsg.obj = msg.obj;
            }
            // None of these codes match the branches of this class's own bus subscriber, so it
            // does not react to them.
            RxBus.getDefault().post(tunnelMsg);
        }
    }

    /**
     * Delay for softCloseConnection, read from NVGlobalConfig on each call.
     */
    public int defaultClientTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61a37c8ae8d383bd11255076ddb15f7e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61a37c8ae8d383bd11255076ddb15f7e", new Class[0], Integer.TYPE)).intValue();
        }
        int ciptmo = NVGlobalConfig.instance().getCipTimeout();
        return ciptmo;
    }
}
