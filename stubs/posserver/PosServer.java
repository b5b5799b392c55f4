/*
 * Stand-in for the POS server (the cashier machine), which can't be had here. It speaks the px
 * protocol with the tree's own server-side classes: com.chen.nio.AsyncServer/AsyncSession for the
 * frames on TCP, com.chen.find.FindServer for discovery on UDP. Its state is in memory, seeded
 * from a plain data file (posserver.json beside it).
 *
 * Start:  java posserver.PosServer [port] [data file]
 *   port      the discovery port on UDP; the px protocol listens on port+1 (default 6403/6404)
 *   data file default stubs/posserver/posserver.json
 * Operator commands on stdin: "approve <devId>", "refuse <devId>", "shout <table>",
 * "weborder <table> <foodId>..." (a guest's phone order), "shoutservice on|off", "quit"; in-process
 * callers (tests) also act as the cashier: openTable, soldOut, shout, webOrder.
 */
package posserver;

import com.chen.find.FindServer;
import com.chen.io.DataInput;
import com.chen.message.Message;
import com.chen.nio.AsyncServer;
import com.chen.nio.AsyncServerCallback;
import com.chen.nio.AsyncSession;
import com.chen.util.AccessOut;
import com.chen.util.Log;
import com.chen.util.StringArrayList;
import com.px.print.api.to.EventJobSchedule;
import com.px.print.api.to.PrinterTO;
import com.px.shout.ShoutMessage;
import com.px.db.WebOrder;
import com.px.order.ServerOrder;
import com.px.order.WebOrderInfo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosServer implements AsyncServerCallback, Closeable {
    private static final String TAG = "PosServer";
    public static final int DEFAULT_PORT = 6403;
    /** The multicast group the app's discovery sends to (PxServerFinder). */
    public static final String FIND_GROUP = "230.24.15.11";

    final PosData data;
    final PosState state;
    private final int findPort;
    private final int tcpPort;
    private AsyncServer server;
    private Finder finder;
    private volatile boolean end = false;
    private final List<PosConnection> listeners = new ArrayList<>();
    /** Pairing requests waiting for the operator, by device id. */
    private final Map<String, PosConnection.Pending> pending = new LinkedHashMap<>();
    private long messageSeq = 0;

    public PosServer(PosData data, int findPort) {
        this.data = data;
        this.state = new PosState(data);
        this.findPort = findPort;
        this.tcpPort = findPort + 1;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public int getFindPort() {
        return findPort;
    }

    public PosState getState() {
        return state;
    }

    /** Binds both ports and starts the threads; false when the TCP port can't be bound. */
    public boolean start() {
        server = new AsyncServer(this, 0, "posserver", 2);
        if (!server.bind(tcpPort)) {
            return false;
        }
        Thread t = new Thread(server, "posserver");
        t.setDaemon(true);
        t.start();
        finder = new Finder();
        finder.setListenerAllNet(false);
        finder.start();
        return true;
    }

    @Override
    public void close() {
        end = true;
        if (finder != null) {
            finder.close();
        }
        if (server != null) {
            server.close();
        }
    }

    @Override
    public boolean end() {
        return end;
    }

    @Override
    public void onRunEnd(AsyncServer server) {
        Log.i(TAG, "server end");
    }

    @Override
    public void onAccept(AsyncSession session) {
        session.setMagic("px");
        session.setCallBack(new PosConnection(this, session));
    }

    // ---- push connection ----

    void addListener(PosConnection c) {
        synchronized (listeners) {
            listeners.add(c);
        }
    }

    void removeListener(PosConnection c) {
        synchronized (listeners) {
            listeners.remove(c);
        }
    }

    /** Sends one frame to every push connection: [msgId, subId, payload...]. */
    void push(Object... frame) {
        List<PosConnection> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (PosConnection c : copy) {
            c.push(frame);
        }
    }

    /** Pushes a Saveable event as the listener decodes it (PosEventMap): [type, action, b64]. */
    void pushEvent(int type, int action, com.chen.util.Saveable<?> obj) {
        List<PosConnection> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (PosConnection c : copy) {
            c.push(type, action, obj.toBase64(c.version));
        }
    }

    /** Table state change (142): the record of ChangeListener's table branch. */
    void pushTable(PosState.Table t) {
        push(142, 5, t.id, t.areaId, t.name, t.displayName, t.num, t.useNum, t.state, t.waiter,
                t.startTime, t.money, -1, 0, "", t.firstStartTime, t.openType);
    }

    /**
     * The print jobs (400) of a receipt of that type for the handhelds' printers it goes to
     * (PosState.printersFor); with no handheld printer at all, for the POS's first printer.
     */
    void pushPrint(String jobId, String devId, int receiptType, String text) {
        List<PrinterTO> targets = state.printersFor(receiptType, devId);
        if (targets == null) {
            if (!data.printers.isEmpty()) {
                PosData.Printer p = data.printers.get(0);
                pushJob(jobId, devId, p.puid, p.brand, p.model, p.width, text);
            }
            return;
        }
        for (PrinterTO p : targets) {
            pushJob(targets.size() == 1 ? jobId : jobId + "-" + p.getPuid(), devId, p, text);
        }
    }

    /** A print job (400) for that printer. */
    void pushJob(String jobId, String devId, PrinterTO p, String text) {
        pushJob(jobId, devId, p.getPuid(), p.getBrand(), p.getModel(), p.getWidth(), text);
    }

    private void pushJob(String jobId, String devId, String puid, String brand, String model, int width,
            String text) {
        EventJobSchedule job = new EventJobSchedule();
        job.setPuid(puid);
        job.setBrand(brand);
        job.setModel(model);
        job.setWidth(width);
        job.setJobId(jobId);
        job.setDevId(devId == null ? "" : devId);
        job.setData(text);
        job.setImageIds(new String[0]);
        pushEvent(400, 1, job);
    }

    /** A waiter call from a table (304), as the POS gets it from a table's call button. */
    public ShoutMessage shout(String tableName) {
        ShoutMessage m = new ShoutMessage();
        synchronized (state) {
            m.setMessageId(++messageSeq);
            m.setTableName(tableName);
            m.setTableDisplayName(tableName);
            m.setType(1);
            m.setCount(1);
            m.setState(0);
            m.setLastTime(System.currentTimeMillis());
            state.shouts.add(m);
        }
        pushEvent(304, 1, m);
        return m;
    }

    /** A guest's phone order for a table (159): it waits for a waiter to take or cancel it. */
    public WebOrder webOrder(WebOrder order) throws PosState.PosError {
        state.addWebOrder(order);
        WebOrderInfo info = new WebOrderInfo();
        info.setId(order.getWebOrderId());
        info.setTable(order.getTableNo());
        info.setTime(order.getOrderTime());
        info.setBillCount(1);
        info.setMoney(order.getTotalAmt() / 100f);
        info.setFoodCount(order.getFoods() == null ? 0 : order.getFoods().length);
        pushEvent(159, 5, info); // 5: a new order, which the handhelds announce
        return order;
    }

    /** A guest's phone order of the given menu dishes (one of each) for a table. */
    public WebOrder webOrder(String table, int people, String... foodIds) throws PosState.PosError {
        return webOrder(state.newWebOrder(table, people, foodIds));
    }

    /** The cashier opens a table at the POS: the handhelds get its new state (142). */
    public String openTable(String table, int people) throws PosState.PosError {
        String billId = state.openTable(table, people, "");
        pushTable(state.findTable(table));
        return billId;
    }

    /** The cashier marks a dish sold out (or on sale again) at the POS: pushed as 144. */
    public void soldOut(String foodId, boolean soldOut) {
        com.px.client.SoldOutInfo info = new com.px.client.SoldOutInfo();
        for (com.px.food.Food f : data.foods) {
            if (f.getId().equals(foodId)) {
                f.setSoldOutState(soldOut);
                info.setName(f.getName());
            }
        }
        info.setId(foodId);
        info.setSoldOutState(soldOut ? 1 : 0);
        info.setSoldOutTime(System.currentTimeMillis());
        pushEvent(144, 5, info);
    }

    // ---- pairing decided by the operator ----

    void addPending(String devId, PosConnection.Pending p) {
        if (data.autoApprove) {
            p.approve();
            return;
        }
        synchronized (pending) {
            pending.put(devId, p);
        }
        Log.i(TAG, "pairing request from %s waits: approve %s / refuse %s", devId, devId, devId);
    }

    /** The operator's answer to a pairing request; false when no such request waits. */
    public boolean decide(String devId, boolean approve) {
        PosConnection.Pending p;
        synchronized (pending) {
            p = pending.remove(devId);
        }
        if (p == null) {
            return false;
        }
        if (approve) {
            p.approve();
        } else {
            p.refuse();
        }
        return true;
    }

    public List<String> pendingRequests() {
        synchronized (pending) {
            return new ArrayList<>(pending.keySet());
        }
    }

    // ---- discovery ----

    private class Finder extends FindServer {
        Finder() {
            super(FIND_GROUP, findPort);
        }

        @Override
        public void processInput(MulticastSocket ms, DataInput in, InetAddress addr, int port, String name) {
            StringArrayList list = new StringArrayList();
            int ret = Message.decodeCryptMessage(null, in, "px", list);
            if (ret > 0 || list.size() < 2 || !"136".equals(list.get(0)) || !"11".equals(list.get(1))) {
                return;
            }
            AccessOut out = Message.encodeCryptMessage((com.chen.util.Crypt) null, "px", 12, data.shop.uuid, data.shop.pcName,
                    data.shop.name + "_" + data.shop.address);
            try {
                byte[] b = out.toByteArray();
                ms.send(new DatagramPacket(b, b.length, addr, port));
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String file = args.length > 1 ? args[1] : "stubs/posserver/posserver.json";
        PosServer s = new PosServer(PosData.load(Paths.get(file)), port);
        if (!s.start()) {
            System.err.println("can't bind TCP port " + s.getTcpPort());
            System.exit(1);
        }
        System.out.println("POS stand-in: discovery UDP " + port + ", px TCP " + s.getTcpPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("quit")) {
                break;
            } else if (w.length > 1 && (w[0].equals("approve") || w[0].equals("refuse"))) {
                System.out.println(s.decide(w[1], w[0].equals("approve")) ? "done" : "no such request");
            } else if (w.length > 1 && w[0].equals("shout")) {
                s.shout(w[1]);
            } else if (w.length > 2 && w[0].equals("weborder")) {
                try {
                    System.out.println(s.webOrder(w[1], 2, java.util.Arrays.copyOfRange(w, 2, w.length)).getWebOrderId());
                } catch (PosState.PosError e) {
                    System.out.println("refused " + e.code);
                }
            } else if (w.length > 1 && w[0].equals("shoutservice")) {
                s.state.shoutOpen = w[1].equals("on");
            } else {
                System.out.println("waiting: " + s.pendingRequests());
            }
        }
        if (line == null) {
            // no console: run until killed
            Thread.currentThread().join();
        }
        s.close();
    }
}
