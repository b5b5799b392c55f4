/*
 * Stand-in for the POS server (the cashier machine), which can't be had here: one client
 * connection. It answers the session messages (132 key exchange, 120/118 versions, 134 login,
 * 128 time) and hands module calls [module, action, args...] to the handlers. Replies go out
 * through the session's own encoder (BaseMessageSender): plain replies, gzip bulk data, and the
 * two raw layouts the client reads by hand (table states, history).
 */
package posserver;

import com.chen.message.MessageSender;
import com.chen.nio.AsyncSession;
import com.chen.nio.AsyncSessionCallback;
import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;
import com.px.ServerConfig;
import com.px.user.DevUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class PosConnection implements AsyncSessionCallback {
    private static final String TAG = "PosConnection";

    final PosServer pos;
    final AsyncSession session;
    /** Serialization version agreed by 118; 4 until then, as the client assumes. */
    int version = 4;
    boolean loggedIn = false;
    /** The cashier/waiter account logged in on this connection, or null for a device login. */
    PosData.User user;
    /** The handheld of this connection (device login or 168/23). */
    DevUser device;
    boolean listener = false;
    String[] printPlaces;
    private final Handlers handlers;

    public PosConnection(PosServer pos, AsyncSession session) {
        this.pos = pos;
        this.session = session;
        this.handlers = new Handlers(this);
    }

    @Override
    public int process(int ret, MessageSender out, StringArrayList args) {
        if (ret != 0 || args.size() == 0) {
            return 0;
        }
        try {
            handle(args);
        } catch (PosState.PosError e) {
            error(e.code);
        } catch (Throwable e) {
            Log.e(TAG, e);
            error(10004);
        }
        return 0;
    }

    private void handle(StringArrayList args) throws Exception {
        int code = NumTool.atoi(args.get(0));
        switch (code) {
            case 132:
                handshake(args.get(1));
                return;
            case 120:
                send(121, ServerConfig.VERSION);
                return;
            case 118:
                version = Math.min(NumTool.atoi(args.get(1)), ServerConfig.VERSION);
                send(119);
                return;
            case 128:
                send(129, System.currentTimeMillis(), "true");
                return;
            case 134:
                login(args);
                return;
            default:
                break;
        }
        if (args.size() < 2) {
            error(10020);
            return;
        }
        if (!loggedIn) {
            error(10007);
            return;
        }
        String[] a = new String[args.size() - 2];
        for (int i = 0; i < a.length; i++) {
            a[i] = args.get(i + 2);
        }
        handlers.handle(code, NumTool.atoi(args.get(1)), a);
    }

    /**
     * GET_AES_PWD: the client's key Kc comes in gzip(UTF magic, UTF uuid, UTF base64(Kc)); the
     * session key goes back AES-encrypted under Kc in a plain frame, then every frame is encrypted.
     */
    private void handshake(String b64) throws IOException {
        byte[] body = gunzip(Base64.getDecoder().decode(b64));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        in.readUTF();
        in.readUTF();
        byte[] kc = Base64.getDecoder().decode(in.readUTF());
        byte[] ks = Crypt.genAesKey();
        session.setCrypt(null);
        send(133, Base64.getEncoder().encodeToString(new Crypt(kc).encrypt(ks)));
        session.setCrypt(new Crypt(ks));
    }

    /**
     * LOGIN [uuid, name, pwd, devType, clientVersion, checkFinish, phoneUuid]: the pairing account,
     * a paired handheld's account, or a user of the data file, whose permission codes are the reply.
     */
    private void login(StringArrayList args) {
        String name = args.size() > 2 ? args.get(2) : "";
        String pwd = args.size() > 3 ? args.get(3) : "";
        PosData data = pos.data;
        if (name.equals(data.pairName)) {
            if (!pwd.equals(data.pairPassword)) {
                error(10034);
                return;
            }
            loggedIn = true;
            send(135);
            return;
        }
        DevUser d = pos.state.findDeviceByName(name);
        if (d != null) {
            if (!pwd.equals(d.getPassword())) {
                error(10253);
                return;
            }
            loggedIn = true;
            device = d;
            send(135);
            return;
        }
        PosData.User u = data.findUser(name);
        if (u == null) {
            error(10022);
            return;
        }
        if (!pwd.equals(u.password)) {
            error(10034);
            return;
        }
        loggedIn = true;
        user = u;
        Object[] reply = new Object[u.permissions.length + 1];
        reply[0] = 135;
        System.arraycopy(u.permissions, 0, reply, 1, u.permissions.length);
        send(reply);
    }

    // ---- replies ----

    void send(Object... frame) {
        session.sendMsg(frame);
    }

    void error(int code) {
        session.sendMsg(String.valueOf(code));
    }

    /** Gzip bulk reply [ok, plainLen, gzipLen, encLen, crc] + AES(gzip(plain)). */
    <T extends Saveable<T>> void sendArray(int ok, T[] items) {
        session.sendMsgWithDataGzip(ok, items, version);
    }

    <T extends Saveable<T>> void sendObject(int ok, T item) {
        session.sendMsgWithDataGzip(ok, item, version);
    }

    void sendBytes(int ok, byte[] plain) {
        session.sendMsgWithDataGzip(ok, plain, 0, plain.length);
    }

    /** Reply of the hand-read layouts: [ok, a, b, plainLen, gzipLen, encLen] + AES(gzip(plain)). */
    void sendEncrypted(int ok, Object a, Object b, byte[] plain) throws IOException {
        byte[] gz = gzip(plain);
        byte[] enc = session.getCrypt().encrypt(gz);
        send(ok, a, b, plain.length, gz.length, enc.length);
        session.writeData(enc, 0, enc.length);
    }

    /** A frame on the push connection; dropped when the connection has gone. */
    void push(Object... frame) {
        if (session.isClosed()) {
            pos.removeListener(this);
            return;
        }
        session.sendMsg(frame);
    }

    @Override
    public void close() {
        if (listener) {
            pos.removeListener(this);
        }
    }

    static byte[] gzip(byte[] plain) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bo)) {
            gz.write(plain);
        }
        return bo.toByteArray();
    }

    static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    static AccessOut newOut() {
        return new AccessOut(1024);
    }

    /** A pairing request (168/27 or 168/11) waiting for the operator's answer. */
    class Pending {
        final int ok;
        final String devId, imei, model;
        final boolean apos;

        Pending(int ok, String devId, String imei, boolean apos, String model) {
            this.ok = ok;
            this.devId = devId;
            this.imei = imei;
            this.apos = apos;
            this.model = model;
        }

        void approve() {
            try {
                DevUser d = pos.state.pair(devId, imei, apos, model);
                sendObject(ok, d);
            } catch (PosState.PosError e) {
                error(e.code);
            }
        }

        void refuse() {
            error(10242);
        }
    }
}
