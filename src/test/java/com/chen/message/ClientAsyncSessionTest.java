package com.chen.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.chen.message.impl.SocketImpl;
import com.chen.nio.AsyncServer;
import com.chen.nio.AsyncServerCallback;
import com.chen.nio.AsyncSession;
import com.chen.nio.AsyncSessionCallback;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;
import com.px.dic.Dic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tree's Client against the tree's AsyncServer/AsyncSession on loopback: the 132 key exchange,
 * version, op, list, an error code and a gzip bulk reply.
 */
public class ClientAsyncSessionTest {

    private static final String AES = "AES/ECB/PKCS5Padding";
    private static final int VERSION = 24307;

    private AsyncServer server;
    private Client client;
    private final List<String> plainFrames = new CopyOnWriteArrayList<>();

    /** A px server speaking through AsyncSession, as a stand-in would. */
    private int process(MessageSender out, StringArrayList args) throws Exception {
        String code = args.get(0);
        if (out.getCrypt() == null) {
            plainFrames.add(code);
        }
        switch (code) {
            case "132": {
                AccessOut in = Gzip.decrypt(BASE64.decode(args.get(1)));
                assertEquals("px", in.readUTF());
                assertEquals("dev-1", in.readUTF());
                byte[] kc = BASE64.decode(in.readUTF());
                byte[] ks = Crypt.genAesKey();
                // The 133 reply must go out without the new session key, because the client can
                // only unwrap ks with its own key kc. ks is switched on only after sending, so
                // every later frame is encrypted with it.
                out.setCrypt(null);
                out.sendMsg("133", BASE64.encode(new Crypt(kc, AES).encrypt(ks)));
                out.setCrypt(new Crypt(ks, AES));
                return 0;
            }
            case "120":
                return out.sendMsg("121", VERSION);
            case "142":
                // Gives 2 for table T1 and error 10030 for any other table, which
                // errorCodeIsKeptAsState expects.
                return out.sendMsg("T1".equals(args.get(2)) ? "2" : "10030");
            case "150":
                // Echoes the request's third argument, so list(16, 150, 15, 3) yields "3" as its
                // second element.
                return out.sendMsg("16", "2.43.07", args.get(2));
            case "147": {
                Dic[] dics = {new Dic("不辣"), new Dic("微辣")};
                AccessOut data = Saveable.saveableArrayToData(dics, VERSION);
                return out.sendMsgWithDataGzip(8, data.getBuf(), 0, data.size());
            }
            default:
                // Any unknown code answers 10020, which errorCodeIsKeptAsState reads after the 151
                // request.
                return out.sendMsg("10020");
        }
    }

    @Before
    public void setUp() throws Exception {
        int port;
        // Port 0 makes the OS pick a free port. The socket is closed again so that AsyncServer can
        // bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new AsyncServer(new AsyncServerCallback() {
            @Override
            public void onRunEnd(AsyncServer server) {
            }

            @Override
            public void onAccept(AsyncSession session) {
                session.setMagic("px");
                session.setCallBack(new AsyncSessionCallback() {
                    @Override
                    public int process(int ret, MessageSender out, StringArrayList args) {
                        try {
                            // A nonzero ret is passed back untouched. Any throwable, including a
                            // failed assertion inside process, becomes 10006, so it shows up as a
                            // client result rather than as a thrown error.
                            return ret != 0 ? ret : ClientAsyncSessionTest.this.process(out, args);
                        } catch (Throwable e) {
                            return 10006;
                        }
                    }

                    @Override
                    public void close() {
                    }
                });
            }

            @Override
            public boolean end() {
                return false;
            }
        }, 0, "px-test", 1);
        assertTrue(server.bind(port));
        new Thread(server).start();

        client = new Client("px");
        client.setConnector(new SocketImpl("127.0.0.1", port));
    }

    @After
    public void tearDown() {
        client.close();
        server.close();
    }

    @Test
    public void handshakeThenEncryptedRequests() {
        // Runs the 132/133 key exchange; the encrypted requests below need it first.
        assertEquals(0, client.initCrypt("dev-1"));
        assertNotNull(client.getCrypt());

        assertArrayEquals(new String[]{String.valueOf(VERSION)}, client.list(121, 120));
        assertEquals(0, client.op(2, 142, 1, "T1"));
        assertArrayEquals(new String[]{"2.43.07", "3"}, client.list(16, 150, 15, 3));
        // only the key exchange travelled in plain text
        assertEquals(Collections.singletonList("132"), plainFrames);
    }

    @Test
    public void errorCodeIsKeptAsState() {
        assertEquals(0, client.initCrypt("dev-1"));
        assertEquals(10030, client.op(2, 142, 1, "T9"));
        assertEquals(10030, client.getState());
        // An unknown request gives an empty array, and its error code is kept in getState.
        assertEquals(0, client.list(16, 151, 1).length);
        assertEquals(10020, client.getState());
    }

    @Test
    public void gzipBulkReply() {
        assertEquals(0, client.initCrypt("dev-1"));
        Dic[] dics = new AdaptClient(client) {
            Dic[] list() {
                // Read with the same VERSION the server used in saveableArrayToData.
                return Dic.READER.readArray(parseGzipDataRetAsInput(client.list(8, 147, 7, 1, 0, 100)), VERSION);
            }
        }.list();
        assertEquals(2, dics.length);
        assertEquals("不辣", dics[0].getContent());
        assertEquals("微辣", dics[1].getContent());
        // the connection goes on after the raw bytes
        assertEquals(0, client.op(2, 142, 1, "T1"));
    }
}
