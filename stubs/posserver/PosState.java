/*
 * Stand-in for the POS server (the cashier machine), which can't be had here: its state in
 * memory. Tables and their states, the open order of each table, the settled bills, the paired
 * handhelds, waiter calls and web orders. Bills are computed with the tree's own server-side
 * calculation (com.px.service.table.BillService over com.px.calc).
 */
package posserver;

import com.chen.util.IOTool;
import com.px.client.BillCalcResult;
import com.px.client.BillInfo;
import com.px.cloud.db.crmvip.CloudCardEquitiesRet;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.credit.Credit;
import com.px.food.Food;
import com.px.order.MeituanPay;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.client.db.ClientBillOrder;
import com.px.cloud.db.groupon.CheckFood;
import com.px.cloud.db.groupon.GrouponCode;
import com.px.cloud.db.groupon.cloud.CloudCancelGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudCheckGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudConsumeGrouponResult;
import com.px.db.WebOrder;
import com.px.pay.KickbackPayResult;
import com.px.pay.PrePayInfo;
import com.px.print.api.to.PrinterBindDeviceRsp;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.api.to.PrinterBindTO;
import com.px.print.api.to.PrinterTO;
import com.px.print.common.constant.PrinterEnum;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.service.order.bill.OrderCalcContext;
import com.px.service.order.bill.ServerBillArg;
import com.px.service.table.BillService;
import com.px.shout.ShoutMessage;
import com.px.user.DevUser;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosState implements OrderCalcContext {

    /** Table states as the app reads them: free, opened, ordered, pre-printed, settled not cleaned. */
    public static final int FREE = 0, OPENED = 1, ORDERED = 2, PRINTED = 3, NOT_CLEANED = 4;

    public static class Table {
        public String id, areaId, name, displayName, waiter = "";
        public int state, num, useNum, openType;
        public long startTime, firstStartTime, serviceChargeId;
        public float money;
        public String billId;
    }

    /** Thrown by an operation the POS refuses; code is the POS's own error code (PxErrCode). */
    public static class PosError extends Exception {
        public final int code;

        public PosError(int code) {
            super(String.valueOf(code));
            this.code = code;
        }
    }

    final PosData data;
    final Map<String, Table> tables = new LinkedHashMap<>();
    final Map<String, ServerOrder> orders = new LinkedHashMap<>();
    final List<ServerOrder> settled = new ArrayList<>();
    final Map<String, DevUser> devices = new LinkedHashMap<>();
    final List<ShoutMessage> shouts = new ArrayList<>();
    final Map<Long, String> myTables = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int billSeq = 0;
    private int serialSeq = 0;
    private long devSeq = 0;
    private int detailSeq = 0;

    public PosState(PosData data) {
        this.data = data;
        this.shoutOpen = data.shoutOpen;
        for (PosData.TableEntry t : data.tables) {
            Table table = new Table();
            table.id = t.id;
            table.name = t.name;
            table.displayName = t.name;
            table.areaId = t.area;
            table.num = t.seats;
            table.serviceChargeId = t.serviceCharge;
            tables.put(t.id, table);
        }
    }

    // ---- tables ----

    /** The app names a table by its name (ServerOrder.tableId, openTable's code); ids work too. */
    public synchronized Table findTable(String key) throws PosError {
        Table t = tables.get(key);
        if (t != null) {
            return t;
        }
        for (Table table : tables.values()) {
            if (table.name.equals(key)) {
                return table;
            }
        }
        throw new PosError(10081);
    }

    public synchronized List<Table> listTables() {
        return new ArrayList<>(tables.values());
    }

    public synchronized String openTable(String code, int people, String waiter) throws PosError {
        Table t = findTable(code);
        if (t.state != FREE) {
            throw new PosError(10088);
        }
        ServerOrder order = new ServerOrder();
        long now = System.currentTimeMillis();
        String billId = nextBillId();
        order.setBillId(billId);
        order.setTableId(t.id);
        order.getTableInfo().setName(t.name);
        order.getTableInfo().setServiceChargeId(t.serviceChargeId);
        order.getTableInfo().setNumber(t.num);
        order.setTableName(t.displayName);
        order.setPeople(people);
        order.setStartTime(now);
        // the bill's header: who opened the table and when
        order.getBaseOrder().setOpenerName(waiter == null ? "" : waiter);
        order.getBaseOrder().setBothStartTime(now);
        order.setOrderTime(now);
        order.setSerialId(++serialSeq);
        orders.put(billId, order);
        t.state = OPENED;
        t.useNum = people;
        t.waiter = waiter == null ? "" : waiter;
        t.startTime = now;
        t.firstStartTime = now;
        t.money = 0;
        t.billId = billId;
        return billId;
    }

    public synchronized void cleanTable(String code) throws PosError {
        Table t = findTable(code);
        if (t.state != NOT_CLEANED) {
            throw new PosError(t.state == FREE ? 10044 : 10091);
        }
        reset(t);
    }

    public synchronized void cancelTable(String code) throws PosError {
        Table t = findTable(code);
        if (t.state == FREE || t.state == NOT_CLEANED) {
            throw new PosError(10089);
        }
        ServerOrder order = orders.get(t.billId);
        if (order != null && !order.isEmpty()) {
            throw new PosError(10092);
        }
        orders.remove(t.billId);
        reset(t);
    }

    /** Moves the open order of src onto the free table dst. */
    public synchronized void switchTable(String src, String dst) throws PosError {
        Table s = findTable(src);
        Table d = findTable(dst);
        if (s.state == FREE || s.state == NOT_CLEANED) {
            throw new PosError(10099);
        }
        if (d.state != FREE) {
            throw new PosError(10222);
        }
        ServerOrder order = orders.get(s.billId);
        order.setTableId(d.id);
        order.getTableInfo().setName(d.name);
        order.getTableInfo().setNumber(d.num);
        order.setTableName(d.displayName);
        d.state = s.state;
        d.useNum = s.useNum;
        d.waiter = s.waiter;
        d.startTime = s.startTime;
        d.firstStartTime = s.firstStartTime;
        d.money = s.money;
        d.billId = s.billId;
        reset(s);
    }

    /** Adds the dishes of src's order to dst's order; src is freed. */
    public synchronized void mergeTable(String src, String dst) throws PosError {
        Table s = findTable(src);
        Table d = findTable(dst);
        if (s.state == FREE || s.state == NOT_CLEANED) {
            throw new PosError(10099);
        }
        if (d.state == FREE || d.state == NOT_CLEANED) {
            throw new PosError(10101);
        }
        ServerOrder from = orders.remove(s.billId);
        ServerOrder to = orders.get(d.billId);
        if (from.getFoods() != null) {
            to.addFoods(from.getFoods());
        }
        if (from.getComboFoods() != null) {
            to.addCombos(from.getComboFoods());
        }
        to.setPeople(to.getPeople() + from.getPeople());
        d.useNum += s.useNum;
        if (!to.isEmpty()) {
            d.state = ORDERED;
        }
        reset(s);
        updateMoney(d, to);
    }

    private void reset(Table t) {
        t.state = FREE;
        t.useNum = 0;
        t.waiter = "";
        t.startTime = 0;
        t.firstStartTime = 0;
        t.money = 0;
        t.billId = null;
    }

    // ---- orders ----

    /**
     * Stores an order sent by a handheld on its table: a free table is opened for it, dishes are
     * added to the table's open order. Returns the table.
     */
    public synchronized Table order(ServerOrder sent, String waiter) throws PosError {
        Table t = findTable(sent.getTableId());
        if (t.state == NOT_CLEANED) {
            throw new PosError(10098);
        }
        if (sent.isEmpty()) {
            throw new PosError(10096);
        }
        if (t.state == FREE) {
            openTable(t.id, Math.max(1, sent.getPeople()), waiter);
        }
        ServerOrder order = orders.get(t.billId);
        if (sent.getFoods() != null) {
            // the POS gives each dish sent its detail id, by which the dish operations name it
            for (SingleOrder so : sent.getFoods()) {
                if (so.getDetailId() == null || so.getDetailId().isEmpty()) {
                    so.setDetailId(t.billId + "-" + (++detailSeq));
                }
            }
            order.addFoods(sent.getFoods());
        }
        if (sent.getComboFoods() != null) {
            order.addCombos(sent.getComboFoods());
        }
        if (sent.getMemo() != null && !sent.getMemo().isEmpty()) {
            order.setMemo(sent.getMemo());
        }
        order.addOrderCount();
        t.state = ORDERED;
        updateMoney(t, order);
        return t;
    }

    public synchronized ServerOrder findOrder(String billId) throws PosError {
        ServerOrder order = orders.get(billId);
        if (order == null) {
            for (ServerOrder o : settled) {
                if (o.getBillId().equals(billId)) {
                    return o;
                }
            }
            throw new PosError(10097);
        }
        return order;
    }

    public synchronized String openOrderId(String table) throws PosError {
        Table t = findTable(table);
        if (t.billId == null) {
            throw new PosError(10089);
        }
        return t.billId;
    }

    /**
     * Computes the bill of an order with the given BillArg (base64 of the client's BillArg); its
     * open table shows the bill's amount as the bill screen does (ServerOrder.getRealMoney).
     */
    public synchronized BillCalcResult calcBill(String billId, String billArg, int version) throws PosError {
        ServerOrder order = findOrder(billId);
        ServerBillArg sarg = readBillArg(billArg, version);
        order.setBillArg(billArg);
        order.setBillArgVersion(version);
        int err = BillService.checkDiscount(this, sarg);
        if (err != 0) {
            throw new PosError(err);
        }
        BillCalcResult ret = BillService.calcPrice(order, sarg, this);
        order.setNeedMony((float) ret.getNeed());
        order.setDiscountMony(ret.getDiscountEndMoney());
        order.setGiftMony((float) ret.getGift());
        Table t = tables.get(order.getTableId());
        if (t != null && billId.equals(t.billId)) {
            t.money = order.getRealMoney();
        }
        return ret;
    }

    /** Settles an order: the pays must cover the bill; the table waits to be cleaned. */
    public synchronized Settlement bill(String billId, String billArg, int version) throws PosError {
        ServerOrder order = orders.get(billId);
        if (order == null) {
            throw new PosError(settledHas(billId) ? 10110 : 10097);
        }
        int err = BillService.checkBill(order);
        if (err != 0) {
            throw new PosError(err);
        }
        ServerBillArg sarg = readBillArg(billArg, version);
        BillCalcResult ret = calcBill(billId, billArg, version);
        double due = ret.getWipeEndMoney();
        double paid = order.getPrePayMoney();
        Pay[] pays = sarg.getPays();
        if (pays != null) {
            for (Pay p : pays) {
                if (findPayMethodById(p.getPayMethodId()) == null && !SCORE_PAY.equals(p.getPayMethodId())) {
                    throw new PosError(10108);
                }
                paid += p.getMoney();
            }
        }
        if (paid + 0.005 < due) {
            throw new PosError(10109);
        }
        chargeMember(sarg.getVipId(), pays);
        order.setPays(pays);
        order.setRecieveMony(paid);
        order.setFinishTime(System.currentTimeMillis());
        orders.remove(billId);
        settled.add(order);
        Table t = findTable(order.getTableId());
        if (billId.equals(t.billId)) {
            t.state = NOT_CLEANED;
            t.money = (float) due;
        }
        Settlement s = new Settlement();
        s.order = order;
        s.table = t;
        s.due = due;
        s.paid = paid;
        s.calc = ret;
        s.printBill = sarg.isPrintBill();
        return s;
    }

    public static class Settlement {
        public ServerOrder order;
        public Table table;
        public double due, paid;
        public BillCalcResult calc;
        public boolean printBill;
    }

    private boolean settledHas(String billId) {
        for (ServerOrder o : settled) {
            if (o.getBillId().equals(billId)) {
                return true;
            }
        }
        return false;
    }

    private ServerBillArg readBillArg(String billArg, int version) throws PosError {
        ServerBillArg sarg = new ServerBillArg();
        if (billArg == null || billArg.isEmpty()) {
            return sarg;
        }
        com.chen.util.AccessOut in = IOTool.base64ToInput(billArg);
        if (in == null) {
            throw new PosError(10008);
        }
        try {
            if (!sarg.read(in, version)) {
                throw new PosError(10008);
            }
        } finally {
            IOTool.safeClose(in);
        }
        return sarg;
    }

    /** The table's amount after its dishes changed: the bill again with the bill's own arguments. */
    private void updateMoney(Table t, ServerOrder order) {
        try {
            calcBill(order.getBillId(), order.getBillArg(), order.getBillArgVersion());
        } catch (PosError | RuntimeException e) {
            t.money = 0;
        }
    }

    /** The bills settled between start and end, as the history list shows them. */
    public synchronized BillInfo[] history(long start, long end) {
        List<BillInfo> infos = new ArrayList<>();
        for (ServerOrder o : settled) {
            if (o.getFinishTime() < start || o.getFinishTime() > end) {
                continue;
            }
            BillInfo b = new BillInfo();
            b.setBillNo(o.getBillId());
            b.setTableNo(o.getTableName());
            b.setTableName(o.getTableName());
            b.setTotalBill(String.format("%.2f", o.getNeedMony()));
            b.setNeedBill(String.format("%.2f", o.getNeedMony()));
            b.setCheckName(o.getCheckerName() == null ? "" : o.getCheckerName());
            b.setPersonNum(o.getPeople());
            b.setOpenTime(o.getStartTime());
            b.setEndTime(o.getFinishTime());
            b.setSerialId(o.getSerialId());
            b.setPayMethods(payMethods(o.getPays()));
            infos.add(b);
        }
        return infos.toArray(new BillInfo[0]);
    }

    /** How a bill was paid, e.g. "现金 60.00，微信 10.00". */
    private String payMethods(Pay[] pays) {
        StringBuilder b = new StringBuilder();
        if (pays != null) {
            for (Pay p : pays) {
                PayMethod m = findPayMethodById(p.getPayMethodId());
                if (b.length() > 0) {
                    b.append("，");
                }
                b.append(m == null ? p.getPayMethodId() : m.getName()).append(' ')
                        .append(String.format("%.2f", p.getMoney()));
            }
        }
        return b.toString();
    }

    private String nextBillId() {
        return String.format("%tY%<tm%<td%04d", System.currentTimeMillis(), ++billSeq);
    }

    /** The guest's check is printed: the table shows it (state 3) until the bill is settled. */
    public synchronized Table prePrint(ServerOrder order) throws PosError {
        Table t = findTable(order.getTableId());
        if (order.isEmpty()) {
            throw new PosError(10090);
        }
        t.state = PRINTED;
        return t;
    }

    /** The table's open order with its pending web order, as the pay screen reads it. */
    public synchronized ClientBillOrder clientOrder(String table) throws PosError {
        ClientBillOrder o = new ClientBillOrder();
        o.setOrder(findOrder(openOrderId(table)));
        return o;
    }

    // ---- dish operations on a table's open order (detail ids) ----

    static final int GIFT = SingleOrder.OPTION_GIFT, CANCEL = SingleOrder.OPTION_CANCEL;

    private ServerOrder openOrder(String table) throws PosError {
        return findOrder(openOrderId(table));
    }

    private SingleOrder detail(ServerOrder order, String detailId) throws PosError {
        SingleOrder so = order.findSingleOrderDetail(detailId);
        if (so == null) {
            throw new PosError(10087);
        }
        return so;
    }

    /**
     * Cancels num of a dish (all of it when num is negative or covers it); a negative num from
     * cancelCancelFood undoes a cancel. The table's money follows.
     */
    public synchronized void cancelFood(String table, String detailId, float num, String reason) throws PosError {
        markFood(table, detailId, num, CANCEL);
    }

    public synchronized void giftFood(String table, String detailId, float num, String reason, boolean gift)
            throws PosError {
        markFood(table, detailId, gift ? num : -num, GIFT);
    }

    private void markFood(String table, String detailId, float num, int flag) throws PosError {
        Table t = findTable(table);
        ServerOrder order = openOrder(table);
        SingleOrder so = detail(order, detailId);
        boolean undo = num < 0 && num != -1;
        if (undo) {
            if ((so.getOption() & flag) == 0) {
                throw new PosError(10115);
            }
            so.setOption(so.getOption() & ~flag);
        } else if ((so.getOption() & flag) != 0) {
            throw new PosError(10115);
        } else if (num == -1 || num >= so.getNum()) {
            so.setOption(so.getOption() | flag);
        } else {
            if (num <= 0) {
                throw new PosError(10115);
            }
            SingleOrder part = so.copy();
            float price = so.getNum() == 0 ? 0 : so.getNeed() / so.getNum();
            part.setNum(num);
            part.setNeed(price * num);
            part.setOption(so.getOption() | flag);
            so.setNum(so.getNum() - num);
            so.setNeed(price * so.getNum());
            order.addFood(part);
        }
        order.resetMoney();
        updateMoney(t, order);
    }

    public synchronized void modifyFoodNum(String table, String detailId, float num) throws PosError {
        Table t = findTable(table);
        ServerOrder order = openOrder(table);
        SingleOrder so = detail(order, detailId);
        if (num <= 0) {
            throw new PosError(10115);
        }
        float price = so.getNum() == 0 ? 0 : so.getNeed() / so.getNum();
        so.setNum(num);
        so.setNeed(price * num);
        order.resetMoney();
        updateMoney(t, order);
    }

    /** Marks num of a dish served (negative num takes it back). */
    public synchronized void finishFood(String table, String detailId, float num) throws PosError {
        SingleOrder so = detail(openOrder(table), detailId);
        float done = Math.max(0, Math.min(so.getNum(), so.getFinishNum() + num));
        so.setFinishNum(done);
    }

    /** Holds dishes or calls them up; the id "all" names every dish of the table's order. */
    public synchronized void waitFood(String table, boolean wait, String[] detailIds) throws PosError {
        ServerOrder order = openOrder(table);
        if (detailIds.length == 1 && "all".equals(detailIds[0])) {
            List<String> all = new ArrayList<>();
            for (SingleOrder so : order.getFoods() == null ? new SingleOrder[0] : order.getFoods()) {
                all.add(so.getDetailId());
            }
            detailIds = all.toArray(new String[0]);
        }
        for (String id : detailIds) {
            detail(order, id);
        }
        for (String id : detailIds) {
            SingleOrder so = detail(order, id);
            so.setOption(wait ? so.getOption() | SingleOrder.OPTION_WAIT : so.getOption() & ~SingleOrder.OPTION_WAIT);
        }
    }

    /** Moves dishes (all of each, or num of one) to another open table's order. */
    public synchronized void switchFood(String src, String dst, String[] detailIds, float num) throws PosError {
        Table s = findTable(src);
        Table d = findTable(dst);
        if (d.billId == null || d.state == NOT_CLEANED) {
            throw new PosError(10101);
        }
        ServerOrder from = openOrder(src);
        ServerOrder to = orders.get(d.billId);
        for (String id : detailIds) {
            // the single move names the dish by its food id, the batch move by its detail id
            SingleOrder so = from.findFood(id);
            if (so == null) {
                so = detail(from, id);
            }
            if (num > 0 && num < so.getNum()) {
                float price = so.getNeed() / so.getNum();
                SingleOrder part = so.copy();
                part.setDetailId(d.billId + "-" + (++detailSeq));
                part.setNum(num);
                part.setNeed(price * num);
                so.setNum(so.getNum() - num);
                so.setNeed(price * so.getNum());
                to.addFood(part);
            } else {
                from.delFood(so);
                to.addFood(so);
            }
        }
        from.resetMoney();
        to.resetMoney();
        d.state = ORDERED;
        updateMoney(s, from);
        updateMoney(d, to);
    }

    // ---- prepays (coupons and other payments made before the bill) ----

    public synchronized void addPrePays(String billId, int type, String payData, Pay... pays) throws PosError {
        ServerOrder order = findOrder(billId);
        if (pays == null || pays.length == 0) {
            throw new PosError(10008);
        }
        PrePayInfo[] old = order.getPrePays();
        List<PrePayInfo> list = new ArrayList<>();
        if (old != null) {
            list.addAll(java.util.Arrays.asList(old));
        }
        long now = System.currentTimeMillis();
        for (Pay p : pays) {
            if (p.getMoney() <= 0) {
                throw new PosError(10125);
            }
            PrePayInfo info = new PrePayInfo();
            info.setType(type);
            info.setPayData(payData);
            info.setMoney(p.getMoney());
            info.setPayMethodId(p.getPayMethodId());
            info.setRequestTime(now);
            info.setPayTime(now);
            info.setRecvTime(now);
            info.setPayInfo(p);
            list.add(info);
        }
        order.setPrePays(list.toArray(new PrePayInfo[0]));
    }

    /**
     * requestKickbackPay(fen, bill, code): the guest's pay code pays fen on the bill, kept as a prepay
     * by the data's pay method that takes it (WeChat: 18 digits from 10 to 15; Alipay: 16 to 24 digits
     * from 25 to 30); a code that no method of the data takes is refused.
     */
    public synchronized KickbackPayResult kickbackPay(String billId, int fen, String code) throws PosError {
        findOrder(billId);
        int rtype = code.matches("1[0-5]\\d{16}") ? PayMethod.TYPE_WEIXIN
                : code.matches("(2[5-9]|30)\\d{14,22}") ? PayMethod.TYPE_ALIPAY : -1;
        PayMethod pm = null;
        for (PayMethod p : data.payMethods) {
            if (pm == null && p.getRtype() == rtype) {
                pm = p;
            }
        }
        KickbackPayResult r = new KickbackPayResult();
        if (pm == null) {
            r.setCode(1001);
            r.setPayState(KickbackPayResult.PAYFIIL);
            r.setMsg("本店不收此付款码");
            return r;
        }
        addPrePays(billId, PrePayInfo.TYPE_KICK_BACK, code, new Pay(pm, fen / 100.0));
        r.setCode(KickbackPayResult.SUCCESS_CODE);
        r.setPayState(KickbackPayResult.PAYSUCCESS);
        r.setMsg("支付成功");
        r.setSubType(rtype == PayMethod.TYPE_WEIXIN ? MeituanPay.TYPE_WEIXIN : MeituanPay.TYPE_ALIPAY);
        r.setTradeSerialNo("T" + System.nanoTime());
        return r;
    }

    public synchronized void removePrePay(String billId, String payMethodId) throws PosError {
        ServerOrder order = findOrder(billId);
        PrePayInfo[] old = order.getPrePays();
        List<PrePayInfo> list = new ArrayList<>();
        boolean found = false;
        if (old != null) {
            for (PrePayInfo p : old) {
                if (!found && p != null && payMethodId.equals(p.getPayMethodId())) {
                    found = true;
                } else if (!found && p != null && dropCode(p, payMethodId)) {
                    // a coupon prepay by one of its codes: that code's share leaves it
                    found = true;
                    if (p.getMoney() > 0.005) {
                        list.add(p);
                    }
                } else {
                    list.add(p);
                }
            }
        }
        if (!found) {
            throw new PosError(10288);
        }
        order.setPrePays(list.toArray(new PrePayInfo[0]));
    }

    /** Takes one code off a coupon prepay (its codes comma-joined); false when it has not that code. */
    private static boolean dropCode(PrePayInfo p, String code) {
        Pay pay = p.getPayInfo();
        if (pay == null || pay.getCodeId() == null) {
            return false;
        }
        List<String> codes = new ArrayList<>(java.util.Arrays.asList(pay.getCodeId().split(",")));
        if (!codes.remove(code)) {
            return false;
        }
        int n = codes.size() + 1;
        double share = pay.getMoney() / n;
        pay.setCodeId(String.join(",", codes));
        pay.setNum(n - 1);
        pay.setMoney(pay.getMoney() - share);
        p.setMoney(p.getMoney() - share);
        return true;
    }

    // ---- web orders (orders placed from the guests' phones, waiting for a waiter) ----

    final List<WebOrder> webOrders = new ArrayList<>();
    private long webSeq = 0;

    /** The web orders with their states, as listWebOrder answers them. */
    public synchronized WebOrder[] webOrders() {
        return webOrders.toArray(new WebOrder[0]);
    }

    /** The web orders as bills, as listOrderInfo (older POS versions) answers them. */
    public synchronized ServerOrder[] webOrderBills() {
        ServerOrder[] bills = new ServerOrder[webOrders.size()];
        for (int i = 0; i < bills.length; i++) {
            bills[i] = WebOrder.webOrder2ServerOrder(webOrders.get(i));
        }
        return bills;
    }

    /**
     * A guest's phone order for a table, as the POS gets it: it waits (state 1) until a waiter
     * takes it to the kitchen (2) or cancels it (4). Its amount is the sum of its dishes.
     */
    public synchronized WebOrder addWebOrder(WebOrder order) throws PosError {
        Table t = findTable(order.getTableNo());
        order.setId(++webSeq);
        order.setWebOrderId("W" + nextBillId());
        order.setMainWebId(order.getWebOrderId());
        order.setTableNo(t.name);
        order.setTableName(t.displayName);
        if (order.getOrderTime() == 0) {
            order.setOrderTime(System.currentTimeMillis());
        }
        long total = 0;
        if (order.getFoods() != null) {
            for (SingleOrder so : order.getFoods()) {
                total += Math.round(so.getNeed() * 100);
            }
        }
        order.setTotalAmt(total);
        order.setState(WebOrder.STATE_GET);
        order.setTelephone(order.getTelephone() == null ? "" : order.getTelephone());
        order.setWaiterName(order.getWaiterName() == null ? "" : order.getWaiterName());
        order.setMemo(order.getMemo() == null ? "" : order.getMemo());
        order.setOpenId(order.getOpenId() == null ? "" : order.getOpenId());
        order.setInvoiceType(order.getInvoiceType() == null ? "" : order.getInvoiceType());
        order.setInvoiceTitle(order.getInvoiceTitle() == null ? "" : order.getInvoiceTitle());
        webOrders.add(order);
        return order;
    }

    /** A web order of the given dishes (food ids of the menu, one of each) for a table. */
    public WebOrder newWebOrder(String table, int people, String... foodIds) throws PosError {
        WebOrder order = new WebOrder();
        order.setTableNo(table);
        order.setEatPeople(people);
        List<SingleOrder> foods = new ArrayList<>();
        for (String id : foodIds) {
            Food f = data.findFood(id);
            if (f == null) {
                throw new PosError(10084);
            }
            SingleOrder so = new SingleOrder();
            so.getFoodInfo().copyData(f.getCommodity());
            so.setFoodId(id);
            so.setName(f.getCommodity().getName());
            so.setDetailId("D" + (++webSeq));
            so.setNum(1);
            so.setRealPrice(f.getCommodity().getPrice());
            so.setNeed(f.getCommodity().getPrice() / 100f);
            foods.add(so);
        }
        order.setFoods(foods.toArray(new SingleOrder[0]));
        order.setMemo("");
        return order;
    }

    private WebOrder pendingWebOrder(String id) throws PosError {
        for (WebOrder o : webOrders) {
            if (o.getWebOrderId().equals(id)) {
                if (o.getState() != WebOrder.STATE_GET) {
                    throw new PosError(10199);
                }
                return o;
            }
        }
        throw new PosError(10221);
    }

    /** delOrder: a waiter cancels a pending web order; it stays listed as cancelled. */
    public synchronized void removeWebOrder(String id) throws PosError {
        pendingWebOrder(id).setState(WebOrder.STATE_CANCEL);
    }

    /**
     * confirmOrder(billId, order): a waiter takes a guest's web order (billId of the web order)
     * to the kitchen, with the dishes as the waiter left them, or adds dishes to an open bill
     * (billId of the table's order).
     */
    public synchronized Table confirmOrder(String billId, ServerOrder sent, String waiter) throws PosError {
        if (billId.startsWith("W")) {
            WebOrder web = pendingWebOrder(billId);
            ServerOrder o = sent != null ? sent : WebOrder.webOrder2ServerOrder(web);
            o.setBillId("");
            o.setTableId(web.getTableNo());
            if (o.getPeople() <= 0) {
                o.setPeople(web.getEatPeople());
            }
            Table t = order(o, waiter);
            web.setState(WebOrder.STATE_CONFIRM);
            web.setWaiterName(waiter);
            return t;
        }
        ServerOrder open = orders.get(billId);
        if (open == null) {
            throw new PosError(10221);
        }
        if (sent == null) {
            return findTable(open.getTableId());
        }
        sent.setTableId(open.getTableId());
        return order(sent, waiter);
    }

    // ---- group-buy coupons (checked and redeemed as the POS does through its cloud account) ----

    /** The bill each redeemed coupon code went to. */
    final Map<String, String> redeemed = new LinkedHashMap<>();

    private PosData.Coupon coupon(String code) {
        for (PosData.Coupon c : data.coupons) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** checkGrouponByIrs(code): an unknown, used or ended code is refused with the cloud's code. */
    public synchronized CloudCheckGrouponResult checkCoupon(String code) {
        CloudCheckGrouponResult r = new CloudCheckGrouponResult();
        PosData.Coupon c = coupon(code);
        GrouponCode err = c == null || c.endTime < System.currentTimeMillis() ? GrouponCode.NOT_FOUND_CODE
                : redeemed.containsKey(code) ? GrouponCode.CODE_USED : null;
        if (err != null) {
            r.setCode(err.getCode());
            r.setMessage(err.getMessage());
            return r;
        }
        r.setCode(GrouponCode.SUCCESS.getCode());
        r.setMessage(GrouponCode.SUCCESS.getMessage());
        r.setCouponCode(c.code);
        r.setcouponType(c.couponType);
        r.setCouponEndTime(c.endTime);
        r.setDealValue(c.value);
        r.setDealPrice(c.price);
        r.setRealMoney(c.price);
        r.setMaxCount(c.maxCount);
        r.setMinConsume(c.minConsume);
        r.setDealId(c.dealId);
        r.setDealTitle(c.title);
        List<CheckFood> foods = new ArrayList<>();
        for (String id : c.foods) {
            Food f = data.findFood(id);
            CheckFood cf = new CheckFood();
            cf.setFoodId(id);
            cf.setFoodName(f == null ? id : f.getCommodity().getName());
            foods.add(cf);
        }
        r.setFoodList(foods.toArray(new CheckFood[0]));
        return r;
    }

    /** consumeGrouponByIrs(code, count, bill): redeems the code for the bill. */
    public synchronized CloudConsumeGrouponResult consumeCoupon(String code, int count, String billId)
            throws PosError {
        findOrder(billId);
        CloudConsumeGrouponResult r = new CloudConsumeGrouponResult();
        CloudCheckGrouponResult check = checkCoupon(code);
        if (!check.isSuccess() || count < 1 || count > check.getMaxCount()) {
            r.setCode(check.isSuccess() ? GrouponCode.ERROR.getCode() : check.getCode());
            r.setMessage(check.isSuccess() ? GrouponCode.ERROR.getMessage() : check.getMessage());
            return r;
        }
        redeemed.put(code, billId);
        r.setCode(GrouponCode.SUCCESS.getCode());
        r.setMessage(GrouponCode.SUCCESS.getMessage());
        r.setCouponCodes(new String[]{code});
        return r;
    }

    /** cancelGrouponByIrs(code, bill): undoes the redemption of a code on that bill. */
    public synchronized CloudCancelGrouponResult cancelCoupon(String code, String billId) {
        CloudCancelGrouponResult r = new CloudCancelGrouponResult();
        GrouponCode rc = billId.equals(redeemed.get(code)) ? GrouponCode.SUCCESS : GrouponCode.ERROR;
        if (rc == GrouponCode.SUCCESS) {
            redeemed.remove(code);
        }
        r.setCode(rc.getCode());
        r.setMessage(rc == GrouponCode.SUCCESS ? "撤销成功" : rc.getMessage());
        return r;
    }

    /** The codes redeemed for a bill. */
    public synchronized List<String> redeemedCodes(String billId) {
        List<String> codes = new ArrayList<>();
        for (Map.Entry<String, String> e : redeemed.entrySet()) {
            if (e.getValue().equals(billId)) {
                codes.add(e.getKey());
            }
        }
        return codes;
    }

    // ---- member cards ----

    /** A member card as the app gets it; its state tells a lost (3), expired (4) or stopped (1) card. */
    private Vip vip(PosData.Member m) {
        Vip v = new Vip();
        v.setId(m.cardNo);
        v.setPhone(m.phone);
        v.setName(m.name);
        v.setLevel(m.level);
        v.setPwd(m.password);
        v.setRemain(m.balance);
        v.setScore(m.score);
        v.setScoreBase(m.scoreBase);
        v.setScoreRate(m.scoreRate);
        v.setFinishTime(m.expires);
        v.setState(m.state == 0 && m.expires < System.currentTimeMillis() ? 4 : m.state);
        v.setType(1);
        return v;
    }

    private PosData.Member member(String cardOrPhone) {
        for (PosData.Member m : data.members) {
            if (m.cardNo.equals(cardOrPhone) || m.phone.equals(cardOrPhone)) {
                return m;
            }
        }
        return null;
    }

    /** checkVipMul(card or phone, password): the cards of that number. */
    public synchronized Vip[] findMembers(String cardOrPhone, String password) throws PosError {
        List<Vip> vips = new ArrayList<>();
        for (PosData.Member m : data.members) {
            if (m.cardNo.equals(cardOrPhone) || m.phone.equals(cardOrPhone)) {
                if (!m.password.isEmpty() && !m.password.equals(password)) {
                    throw new PosError(10138);
                }
                vips.add(vip(m));
            }
        }
        if (vips.isEmpty()) {
            throw new PosError(cardOrPhone.length() == 11 ? 10142 : 10137);
        }
        return vips.toArray(new Vip[0]);
    }

    public synchronized PosData.Member findMember(String cardNo) {
        return member(cardNo);
    }

    /** A bill paid from a card: stored value (pay method type 4) and points (会员积分) are taken off. */
    private void chargeMember(String vipId, Pay[] pays) throws PosError {
        if (pays == null) {
            return;
        }
        double money = 0;
        long points = 0;
        for (Pay p : pays) {
            PayMethod pm = findPayMethodById(p.getPayMethodId());
            if (pm != null && pm.getType() >> 1 == 4) {
                money += p.getMoney();
            } else if (SCORE_PAY.equals(p.getPayMethodId()) && p.getPm() != null) {
                points += Math.round(p.getPm().getPrice());
            }
        }
        if (money == 0 && points == 0) {
            return;
        }
        PosData.Member m = vipId == null ? null : member(vipId);
        if (m == null) {
            throw new PosError(10140);
        }
        if (m.balance + 0.005 < money) {
            throw new PosError(10141);
        }
        if (m.score < points) {
            throw new PosError(10232);
        }
        m.balance = Math.round((m.balance - money) * 100) / 100.0;
        m.score -= points;
    }

    /** The pay method id under which the app pays with a member's points. */
    static final String SCORE_PAY = "会员积分";

    // ---- waiter calls ----

    /** The call service is on (getOpen); when off the handhelds show it is not opened. */
    public volatile boolean shoutOpen;

    public synchronized List<ShoutMessage> listShouts() {
        return new ArrayList<>(shouts);
    }

    // ---- printers of the handhelds and their bindings ----

    final Map<String, PrinterTO> printers = new LinkedHashMap<>();
    PrinterBindTO[] binds = new PrinterBindTO[0];

    /** A handheld registers its own printer: it belongs to that handheld from then on. */
    public synchronized void addPrinter(PrinterTO p, String devId) {
        p.setDeviceIdOwn(devId);
        if (p.getName() == null || p.getName().isEmpty()) {
            p.setName(p.getBrand() + p.getModel());
        }
        printers.put(p.getPuid(), p);
    }

    public synchronized void printerStatus(String puid, int status) throws PosError {
        PrinterTO p = printers.get(puid);
        if (p == null) {
            throw new PosError(10249);
        }
        p.setStatus(status);
    }

    /**
     * What a handheld may bind a receipt to: this POS (it prints on its own printers) and the
     * handheld's own printer; with the binds saved so far.
     */
    public synchronized PrinterBindDeviceRsp printerBinds(String devId) {
        PrinterBindDeviceRsp rsp = new PrinterBindDeviceRsp();
        List<PrinterBindDeviceTO> devs = new ArrayList<>();
        PrinterBindDeviceTO pos = new PrinterBindDeviceTO();
        pos.setBindType(PrinterEnum.BindType.POS.getValue());
        pos.setBindId(data.shop.uuid);
        pos.setBindName(data.shop.pcName);
        pos.setBindTag(data.shop.uuid);
        devs.add(pos);
        for (PrinterTO p : printers.values()) {
            if (devId.equals(p.getDeviceIdOwn())) {
                PrinterBindDeviceTO d = new PrinterBindDeviceTO();
                d.setBindType(PrinterEnum.BindType.PRINTER.getValue());
                d.setBindId(p.getPuid());
                d.setBindName(p.getName());
                d.setBindTag(p.getPuid());
                devs.add(d);
            }
        }
        rsp.setDevices(devs.toArray(new PrinterBindDeviceTO[0]));
        rsp.setBinds(binds);
        return rsp;
    }

    /** The binds of the receipt types saved replace those types' earlier binds. */
    public synchronized void saveBinds(PrinterBindTO[] saved) {
        List<PrinterBindTO> all = new ArrayList<>();
        for (PrinterBindTO b : binds) {
            boolean replaced = false;
            for (PrinterBindTO s : saved) {
                replaced |= s.getReceiptType() == b.getReceiptType();
            }
            if (!replaced) {
                all.add(b);
            }
        }
        for (PrinterBindTO s : saved) {
            all.add(s);
        }
        binds = all.toArray(new PrinterBindTO[0]);
    }

    /**
     * The handheld printers a receipt of this type goes to: those bound to the type (a type bound
     * only to the POS prints there, not on a handheld); with no binds for the type, the printer
     * of the handheld that made it (null when it has none).
     */
    public synchronized List<PrinterTO> printersFor(int receiptType, String devId) {
        List<PrinterTO> out = new ArrayList<>();
        boolean bound = false;
        for (PrinterBindTO b : binds) {
            if (b.getReceiptType() == receiptType) {
                bound = true;
                PrinterTO p = printers.get(b.getBindId());
                if (b.getBindType() == PrinterEnum.BindType.PRINTER.getValue() && p != null) {
                    out.add(p);
                }
            }
        }
        if (!bound) {
            PrinterTO own = printerOf(devId);
            return own == null ? null : java.util.Collections.singletonList(own);
        }
        return out;
    }

    /** The printer a job for this handheld goes to: its own registered printer, if any. */
    public synchronized PrinterTO printerOf(String devId) {
        for (PrinterTO p : printers.values()) {
            if (devId != null && devId.equals(p.getDeviceIdOwn())) {
                return p;
            }
        }
        return printers.isEmpty() ? null : printers.values().iterator().next();
    }

    public synchronized PrinterTO findPrinter(String puid) {
        return printers.get(puid);
    }

    // ---- paired handhelds ----

    /** The tables a user chose as "my tables" (setMyTables), as the app sent them; null if none. */
    public synchronized String myTablesOf(long userId) {
        return myTables.get(userId);
    }

    public synchronized DevUser findDevice(String devId) {
        return devices.get(devId);
    }

    public synchronized DevUser findDeviceByName(String name) {
        for (DevUser d : devices.values()) {
            if (d.getName().equals(name)) {
                return d;
            }
        }
        return null;
    }

    /** A known handheld gets its record again; a new one is refused past the device limit. */
    public synchronized DevUser checkPairing(String devId) throws PosError {
        DevUser known = devices.get(devId);
        if (known != null && known.getState() == DevUser.STATE_CONFIRMED) {
            return known;
        }
        if (devices.size() >= data.deviceLimit) {
            throw new PosError(10251);
        }
        return null;
    }

    public synchronized DevUser pair(String devId, String imei, boolean apos, String model) throws PosError {
        DevUser known = checkPairing(devId);
        if (known != null) {
            return known;
        }
        DevUser d = new DevUser();
        d.setId(++devSeq);
        d.setDevId(devId);
        d.setName(DevUser.ANDROID_FOOD_POS_NAME + devSeq);
        d.setPassword(token());
        d.setDisplayName("手持机" + devSeq);
        d.setDevName(model == null || model.isEmpty() ? "手持机" + devSeq : model);
        d.setDevPassword(token());
        d.setImei(imei == null ? "" : imei);
        d.setApos(apos);
        d.setState(DevUser.STATE_CONFIRMED);
        d.setTime(System.currentTimeMillis());
        devices.put(devId, d);
        return d;
    }

    public synchronized DevUser[] listDevices() {
        return devices.values().toArray(new DevUser[0]);
    }

    private String token() {
        return Long.toHexString(random.nextLong());
    }

    // ---- OrderCalcContext for the bill calculation ----

    @Override
    public long getHotelId() {
        return 0;
    }

    @Override
    public int getWipeMethod() {
        return data.wipeMethod;
    }

    @Override
    public boolean getWipeOnlyCash() {
        return data.wipeOnlyCash;
    }

    @Override
    public boolean isVipCrm() {
        return false;
    }

    @Override
    public boolean isClient() {
        return false;
    }

    @Override
    public boolean isChain() {
        return false;
    }

    @Override
    public String getCloudAccountUser() {
        return "";
    }

    @Override
    public Food findFoodById(String foodId) {
        return data.findFood(foodId);
    }

    @Override
    public Vip[] listAllVips() {
        Vip[] vips = new Vip[data.members.size()];
        for (int i = 0; i < vips.length; i++) {
            vips[i] = vip(data.members.get(i));
        }
        return vips;
    }

    @Override
    public DisCount findDiscountById(String discountId) {
        return data.findDiscount(discountId);
    }

    @Override
    public DisCount findDiscountByHqId(String discountId) {
        return null;
    }

    @Override
    public PayMethod findPayMethodById(String payMethodId) {
        return data.findPayMethod(payMethodId);
    }

    @Override
    public CloudCardEquitiesRet getCardInfoByCardId(long id, long orderTime) {
        return null;
    }

    @Override
    public CloudCardEquitiesRet getCardInfoCondition(String phone, String cardNo, long hotelId) {
        return null;
    }

    @Override
    public Vip findVipByPhone(String phone) {
        for (PosData.Member m : data.members) {
            if (m.phone.equals(phone)) {
                return vip(m);
            }
        }
        return null;
    }

    @Override
    public Vip findVipById(String cardId) {
        for (PosData.Member m : data.members) {
            if (m.cardNo.equals(cardId)) {
                return vip(m);
            }
        }
        return null;
    }

    @Override
    public Credit findCreditById(String creditId) {
        return null;
    }

    @Override
    public Credit findCreditByPhone(String phone) {
        return null;
    }

    @Override
    public UserGroup findGroup(long groupId) {
        return null;
    }

    @Override
    public CloudSearchVipRet searchVip(CloudSearchVipArg arg) {
        return null;
    }

    @Override
    public String getUserDisplayName(String account) {
        PosData.User u = data.findUser(account);
        return u == null ? account : u.name;
    }
}
