package posserver;

import com.chen.find.FindCallBack;
import com.chen.login.PxServerInfo;
import com.chen.message.Message;
import com.chen.util.StringArrayList;
import com.px.PxServerFinder;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.ClientTable;
import com.px.client.PxClient;
import com.px.client.impl.PxClientImpl;
import com.px.login.LoginCheckInfo;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.api.to.EventJobSchedule;
import com.px.user.ClientDevUser;
import com.px.user.DevPay;
import com.px.user.DevUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tree's own client (PxClientImpl) against the stand-in POS server on loopback.
 */
public class PosServerTest {
    private PosServer server;
    private PosData data;

    @Before
    public void setUp() throws Exception {
        // Loaded fresh for each test, so a test may change deviceLimit or autoApprove before
        // calling start().
        data = PosData.load(Paths.get("stubs/posserver/posserver.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            // Null when the test failed before it called start().
            server.close();
        }
    }

    private void start() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The server is given port - 1; its real ports are always read back through getTcpPort and
        // getFindPort, never assumed.
        server = new PosServer(data, port - 1);
        assertTrue(server.start());
    }

    private LoginCheckInfo info(String name, String pwd, String devId) {
        LoginCheckInfo info = new LoginCheckInfo();
        info.setServer("127.0.0.1");
        info.setPort(server.getTcpPort());
        info.setUuid(devId);
        info.setName(name);
        info.setPwd(pwd);
        info.setDevType(DevUser.ANDROID_FOOD_POS_NAME);
        info.setClientVersion("2.12.9");
        info.setPhoneUuid(devId);
        return info;
    }

    /** Pairing as CheckConnectActivity does it: the pairing account, then requestConfirm. */
    private DevUser pair(String devId) {
        PxClient pc = new PxClientImpl();
        assertNotNull(pc.login(info(data.pairName, data.pairPassword, devId)));
        DevUser d = pc.getDevUserClient().requestConfirm(devId, new DevPay[0], "imei", false, "9", "maker", "H1");
        // requestConfirm returns null on a refusal; the state code is read before close so the
        // test can check it.
        if (d == null) {
            lastState = pc.getDevUserClient().getState();
        }
        pc.close();
        return d;
    }

    /**
     * State code of the last refused pairing, set only on a refusal, so a later successful pairing
     * leaves it unchanged.
     */
    private int lastState;

    /** LoginActivity: the handheld's account, then the user's with the device attached. */
    private PxClient login(DevUser d, String account, String pwd) {
        PxClient pc = new PxClientImpl();
        // The device-account login is closed at once; only the second connection, which carries
        // the device credentials, is kept.
        assertNotNull(pc.login(info(d.getName(), d.getPassword(), d.getDevId())));
        pc.close();
        pc = new PxClientImpl();
        ClientDevUser cd = new ClientDevUser();
        cd.setDevId(d.getDevId());
        cd.setDevPassword(d.getDevPassword());
        cd.setType(d.getType());
        pc.getLoginClient().setDevUser(cd);
        String[] perms = pc.login(info(account, pwd, d.getDevId()));
        assertNotNull(perms);
        assertTrue(Arrays.asList(perms).contains("611"));
        return pc;
    }

    /** An order of one dish as the ordering screen sends it (price in fen). */
    private static ServerOrder order(String table, String detailId, String foodId, String name, int fen, int num) {
        ServerOrder order = new ServerOrder();
        order.setTableId(table);
        SingleOrder dish = new SingleOrder();
        dish.setDetailId(detailId);
        dish.setFoodId(foodId);
        dish.setName(name);
        dish.getFoodInfo().setPrice(fen);
        dish.setNum(num);
        // need is in yuan: 2800 fen × 2 / 100 = 56.0, the amount that calcBill reports later.
        dish.setNeed(fen * num / 100f);
        order.addFood(dish);
        return order;
    }

    private static ClientTable table(PxClient pc, String name) {
        // Null when no table has that name, so a caller's getState() fails with a
        // NullPointerException.
        for (ClientTable t : pc.getServiceClient().getTableState(0)) {
            if (t.getName().equals(name)) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void pairLoginOrderBillAndSettle() throws Exception {
        start();
        DevUser d = pair("dev-0001");
        assertNotNull(d);
        PxClient pc = login(d, "1001", "1234");
        assertEquals("0", pc.getServiceClient().getConfig(9));
        assertEquals(4, pc.getServiceClient().getTableState(0).length);

        String billId = pc.getServiceClient().openTable("101", 2, "", 0f, "");
        assertNotNull(billId);
        // Table state goes 1 when opened, 2 once ordered, 4 once settled, and back to 0 when
        // cleaned.
        assertEquals(1, table(pc, "101").getState());

        assertNotNull(pc.getServiceClient().order(order("101", "d1", "F1", "宫保鸡丁", 2800, 2), true));
        assertEquals(0, pc.getServiceClient().getState());
        assertEquals(2, table(pc, "101").getState());

        assertArrayEquals(new String[]{billId}, pc.getServiceClient().getOrderIds("101"));
        ServerOrder stored = pc.getOrderClient().getOrderInfo(billId);
        assertEquals(1, stored.getFoods().length);

        BillCalcResult calc = pc.getServiceClient().calcBill(billId, new BillArg(), 1, false);
        assertEquals(56.0, calc.getNeed(), 0.001);
        // the tables tab shows the bill's amount, its discount taken off
        BillArg nineTenths = new BillArg();
        nineTenths.setDiscountIds(new String[]{"D1"});
        pc.getServiceClient().calcBill(billId, nineTenths, 1, false);
        // D1 takes 56.00 × 0.9 = 50.40.
        assertEquals(50.4f, table(pc, "101").getMoney(), 0.001f);

        BillArg arg = new BillArg();
        Pay cash = new Pay();
        cash.setPayMethodId("1");
        cash.setMoney(50);
        arg.setPays(new Pay[]{cash});
        // Paying 50 against 50.40 leaves state 10109, and the bill can still be paid afterwards.
        pc.getServiceClient().bill(billId, arg);
        assertEquals(10109, pc.getServiceClient().getState());
        // arg still holds this same Pay object, so the second bill sends 60.
        cash.setMoney(60);
        String[] ret = pc.getServiceClient().bill(billId, arg);
        assertEquals(7, ret.length);
        assertEquals(4, table(pc, "101").getState());
        assertEquals(0, pc.getServiceClient().cleanTable("101"));
        assertEquals(0, table(pc, "101").getState());
        pc.close();
    }

    @Test
    public void discoveryAnswersWithTheShop() throws Exception {
        start();
        List<PxServerInfo> found = new ArrayList<>();
        // the UDP listener binds on its own thread: scan again until it answers, as a user would
        for (int i = 0; i < 5 && found.isEmpty(); i++) {
            new PxServerFinder().findServers(server.getFindPort(), new FindCallBack<PxServerInfo>() {
                @Override
                public boolean onFind(PxServerInfo info) {
                    found.add(info);
                    return false;
                }

                @Override
                public boolean onChecked(PxServerInfo info) {
                    return true;
                }
            }, "127.0.0.1");
        }
        // Exactly one answer across all scans, because the loop stops once something is found.
        assertEquals(1, found.size());
        assertEquals(data.shop.pcName, found.get(0).getPcName());
        assertEquals("127.0.0.1", found.get(0).getIp());
    }

    @Test
    public void pushConnectionGetsTableChangesAndPrintJobs() throws Exception {
        start();
        PxClient pc = login(pair("dev-0003"), "1001", "1234");
        // A second connection for pushes; its reads give up after 5 s, so a missing push fails the
        // test instead of hanging it.
        PxClient push = pc.copy(false);
        assertEquals(0, push.getServiceClient().addListener(7));
        Message msg = push.getClient().getMessage();
        msg.setReadTimeout(5000);

        // Set before the order, so the print job it triggers is addressed to P-HAND-1.
        pc.getLoginClient().setPrintPlaces(new String[]{"P-HAND-1", ""});
        String billId = pc.getServiceClient().openTable("102", 3, "", 0f, "");
        StringArrayList frame = new StringArrayList();
        assertTrue(msg.recvMsg(frame) <= 0);
        // Push 142 is the table change: field 4 holds the table name and field 8 its new state, 1
        // for opened.
        assertEquals("142", frame.get(0));
        assertEquals("102", frame.get(4));
        assertEquals("1", frame.get(8));

        // An order gives two pushes in this order: the table change (142), then the print job
        // (400).
        pc.getServiceClient().order(order("102", "d2", "F3", "米饭", 200, 3), true);
        frame.clear();
        assertTrue(msg.recvMsg(frame) <= 0);
        assertEquals("142", frame.get(0));
        frame.clear();
        assertTrue(msg.recvMsg(frame) <= 0);
        assertEquals("400", frame.get(0));
        // Field 2 of a 400 frame holds the job in base64, read with the push connection's version.
        EventJobSchedule job = EventJobSchedule.READER.readBase64(frame.get(2), push.getClient().getVersion());
        assertEquals("P-HAND-1", job.getPuid());
        assertTrue(job.getData().contains("米饭"));

        // the guest's check reads the amount due by the bill arguments sent (九折 of 6.00)
        BillArg nineTenths = new BillArg();
        nineTenths.setDiscountIds(new String[]{"D1"});
        pc.getServiceClient().prePrint(billId, nineTenths);
        frame.clear();
        assertTrue(msg.recvMsg(frame) <= 0);
        // Only the second frame after prePrint is read as the print job.
        frame.clear();
        assertTrue(msg.recvMsg(frame) <= 0);
        job = EventJobSchedule.READER.readBase64(frame.get(2), push.getClient().getVersion());
        // 3 × 200 fen = 6.00, and 6.00 × 0.9 = 5.40; without the discount the amount would read
        // 6.00.
        assertTrue(job.getData(), job.getData().contains("应收: 5.40"));
        push.close();
        pc.close();
    }

    @Test
    public void wrongPasswordAndUnknownUserGetThePosCodes() throws Exception {
        start();
        PxClient pc = new PxClientImpl();
        // the client's list() answers an error with an empty array and keeps the code as its state
        assertEquals(0, pc.login(info("1001", "bad", "dev-0002")).length);
        assertEquals(10034, pc.getLoginClient().getState());
        pc.close();
        pc = new PxClientImpl();
        assertEquals(0, pc.login(info("nobody", "1234", "dev-0002")).length);
        assertEquals(10022, pc.getLoginClient().getState());
        pc.close();
    }

    @Test
    public void pairingPastTheDeviceLimitIsRefused() throws Exception {
        // Pairing dev-A twice still uses only one place, so only dev-B is over the limit.
        data.deviceLimit = 1;
        start();
        assertNotNull(pair("dev-A"));
        assertNotNull(pair("dev-A"));
        assertNull(pair("dev-B"));
        assertEquals(10251, lastState);
    }

    @Test
    public void operatorRefusesAPairingRequest() throws Exception {
        data.autoApprove = false;
        start();
        // With autoApprove off, pairing waits for an operator decision, so it runs on another
        // thread while this one decides.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        Future<DevUser> f = ex.submit(() -> pair("dev-C"));
        // Waits up to 100 × 20 ms = 2 s for the request to reach the server.
        for (int i = 0; i < 100 && server.pendingRequests().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(server.decide("dev-C", false));
        // Future.get orders the executor's write of lastState before the read below it.
        assertNull(f.get(10, TimeUnit.SECONDS));
        assertEquals(10242, lastState);
        ex.shutdown();
    }
}
