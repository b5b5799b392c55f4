/*
 * Stand-in for the POS server (the cashier machine), which can't be had here: the handlers of the
 * module calls [module, action, args...] that the app's jobs make (see the notes on the protocol).
 * The success code of an action is action+1; a refused call answers with the POS's error code.
 */
package posserver;

import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.px.client.BillCalcResult;
import com.px.food.FoodInfo;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.PrePayInfo;
import com.px.print.Print;
import com.px.print.api.to.PrinterBindDeviceRsp;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.api.to.PrinterBindTO;
import com.px.print.api.to.PrinterTO;
import com.px.print.common.constant.PrinterEnum;
import com.px.print.common.constant.ReceiptType;
import com.px.shout.ShoutMessage;
import com.px.user.ClientDevUser;
import com.px.user.DevUser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

class Handlers {
    private final PosConnection c;
    private final PosServer pos;
    private final PosState state;
    private final PosData data;

    Handlers(PosConnection c) {
        this.c = c;
        this.pos = c.pos;
        this.state = c.pos.state;
        this.data = c.pos.data;
    }

    void handle(int module, int action, String[] a) throws Exception {
        switch (module) {
            case 136:
                client(action, a);
                return;
            case 137:
                user(action, a);
                return;
            case 138:
                if (action == 11) {
                    c.sendArray(12, new com.px.usergroup.UserGroup[0]);
                    return;
                }
                break;
            case 141:
                if (action == 11) { // list(areaId, page, size): objects
                    c.sendArray(12, data.areas);
                    return;
                }
                break;
            case 144:
                food(action);
                return;
            case 145:
                discount(action);
                return;
            case 147:
                if (action == 7) {
                    dictionary(a);
                    return;
                }
                break;
            case 150:
                if (action == 15) {
                    c.send(16, data.serverVersion, 0, 0, System.currentTimeMillis(), "", 0);
                    return;
                }
                break;
            case 153:
                if (action == 35) {
                    c.send(36);
                    return;
                }
                break;
            case 155:
                service(action, a);
                return;
            case 156:
                payMethod(action, a);
                return;
            case 157:
                if (action == 7) {
                    c.send(8, Saveable.saveableArrayToString(prints(), c.version));
                    return;
                }
                break;
            case 158:
                if (action == 7) { // list(start, end, startIndex, count, option, keyword)
                    history(NumTool.atol(a[0]), NumTool.atol(a[1]));
                    return;
                }
                break;
            case 159:
                webService(action, a);
                return;
            case 160:
                vip(action, a);
                return;
            case 161:
                if (action == 19) {
                    c.sendObject(20, state.findOrder(a[0]));
                    return;
                }
                break;
            case 168:
                devUser(action, a);
                return;
            case 171:
                if (action == 53) {
                    modifyFoodNum(a);
                    c.send(54);
                    return;
                }
                break;
            case 172:
                shout(action, a);
                return;
            case 178:
                printServer(action, a);
                return;
            default:
                break;
        }
        throw new PosState.PosError(10020);
    }

    // ---- 136 restaurant ----

    private void client(int action, String[] a) throws PosState.PosError {
        if (action != 17) {
            throw new PosState.PosError(10020);
        }
        PosData.Shop s = data.shop;
        c.send(18, s.name, "", "", "", s.phone, "", "", "", s.slogan, s.address);
    }

    // ---- 168 paired handhelds ----

    private void devUser(int action, String[] a) throws PosState.PosError {
        switch (action) {
            case 27: // requestConfirm(devId, b64 DevPay[], IMEI, isAPOS, release, manufacturer, model)
            case 11: { // requestConfirm(devId, b64 DevPay[])
                String devId = a[0];
                DevUser known = state.checkPairing(devId);
                if (known != null) {
                    c.sendObject(action + 1, known);
                    return;
                }
                boolean apos = action == 27 && a.length > 3 && Boolean.parseBoolean(a[3]);
                String model = action == 27 && a.length > 6 ? a[6] : "";
                String imei = action == 27 && a.length > 2 ? a[2] : "";
                pos.addPending(devId, c.new Pending(action + 1, devId, imei, apos, model));
                return;
            }
            case 15: // processConfirmRequest(devId, confirm): the operator's answer
                if (!pos.decide(a[0], NumTool.atoi(a[1]) == 1)) {
                    throw new PosState.PosError(10239);
                }
                c.send(16);
                return;
            case 17: // checkPay(DevPay[])
                c.send(18);
                return;
            case 7:
                c.sendArray(8, state.listDevices());
                return;
            case 23: // (devId, devPassword, currentUid)
            case 29: { // (devId, devPassword)
                DevUser d = state.findDevice(a[0]);
                if (d == null) {
                    throw new PosState.PosError(10239);
                }
                if (!d.getDevPassword().equals(a[1])) {
                    throw new PosState.PosError(10253);
                }
                if (action == 23 && a.length > 2) {
                    d.setCurrentUid(a[2]);
                }
                c.device = d;
                ClientDevUser cd = new ClientDevUser();
                cd.setId(d.getId());
                cd.setDevId(d.getDevId());
                cd.setDevName(d.getDevName());
                cd.setState(d.getState());
                cd.setType(d.getType());
                cd.setCurrentUid(d.getCurrentUid());
                c.send(action + 1, cd.toBase64(c.version));
                return;
            }
            default:
                throw new PosState.PosError(10020);
        }
    }

    // ---- 137 users ----

    private void user(int action, String[] a) throws PosState.PosError {
        switch (action) {
            case 17: {
                com.px.user.User[] users = new com.px.user.User[data.users.size()];
                for (int i = 0; i < users.length; i++) {
                    users[i] = Models.user(data.users.get(i));
                }
                c.sendArray(18, users);
                return;
            }
            case 23: {
                PosData.User u = data.findUser(a[0]);
                if (u == null) {
                    throw new PosState.PosError(10022);
                }
                c.sendObject(24, Models.user(u));
                return;
            }
            default:
                throw new PosState.PosError(10020);
        }
    }

    // ---- 144 menu, 145 discounts, 147 dictionaries ----

    private void food(int action) throws PosState.PosError {
        switch (action) {
            case 33:
                c.sendArray(34, data.foods);
                return;
            case 25:
                c.sendArray(26, data.combos);
                return;
            case 49:
                c.sendArray(50, data.secondCategories);
                return;
            case 17:
                c.sendArray(18, new FoodInfo[0]);
                return;
            case 45:
                c.sendArray(46, new com.px.cloud.db.food.FoodAddition[0]);
                return;
            default:
                throw new PosState.PosError(10020);
        }
    }

    private void discount(int action) throws PosState.PosError {
        switch (action) {
            case 7:
                c.sendArray(8, data.discounts);
                return;
            case 13:
                c.sendArray(14, data.serviceCharges);
                return;
            default:
                throw new PosState.PosError(10020);
        }
    }

    /** list(type, page, size): 4 strings a record, flat. */
    private void dictionary(String[] a) {
        String[][] recs = data.dictionaries.get(a[0]);
        List<Object> reply = new ArrayList<>();
        reply.add(8);
        if (recs != null) {
            for (String[] r : recs) {
                for (int i = 0; i < 4; i++) {
                    reply.add(i < r.length ? r[i] : "");
                }
            }
        }
        c.send(reply.toArray());
    }

    // ---- 155 service: tables, orders, bills ----

    private void service(int action, String[] a) throws Exception {
        switch (action) {
            case 11: { // openTable(code, num, name, deposit, user)
                String billId = state.openTable(a[0], NumTool.atoi(a[1]), c.user == null ? "" : c.user.name);
                c.send(12, billId);
                pos.pushTable(state.findTable(a[0]));
                return;
            }
            case 13:
                tableState(NumTool.atoi(a[0]));
                return;
            case 15:
                state.mergeTable(a[0], a[1]);
                c.send(16);
                pos.pushTable(state.findTable(a[0]));
                pos.pushTable(state.findTable(a[1]));
                return;
            case 17:
                state.switchTable(a[0], a[1]);
                c.send(18);
                pos.pushTable(state.findTable(a[0]));
                pos.pushTable(state.findTable(a[1]));
                return;
            case 19:
                state.cleanTable(a[0]);
                c.send(20);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 23:
                state.cancelTable(a[0]);
                c.send(24);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 27: { // order(b64 ServerOrder, isFood)
                ServerOrder sent = ServerOrder.READER.readBase64(a[0], c.version);
                if (sent == null) {
                    throw new PosState.PosError(10008);
                }
                PosState.Table t = state.order(sent, c.user == null ? "" : c.user.name);
                c.send(28, t.billId, t.name, state.findOrder(t.billId).getOrderCount());
                pos.pushTable(t);
                if (c.printPlaces != null && c.printPlaces.length > 0) {
                    pos.pushPrint("order-" + t.billId + "-" + System.nanoTime(), deviceId(),
                            ReceiptType.ORDER_CUSTOMER.getValue(), Receipts.order(data, t, sent));
                }
                return;
            }
            case 37: // startDuty(id, name, money)
                c.send(38);
                return;
            case 43:
            case 117:
                c.send(action + 1, state.openOrderId(a[0]));
                return;
            case 47: { // bill(sid, b64 BillArg)
                PosState.Settlement s = state.bill(a[0], a[1], c.version);
                BillCalcResult r = s.calc;
                c.send(48, s.order.getBillId(), s.due, s.paid, Math.max(0, s.paid - s.due),
                        r.getDiscount(), r.getWipe(), s.order.getSerialId());
                pos.pushTable(s.table);
                if (s.printBill) {
                    pos.pushPrint("bill-" + s.order.getBillId(), deviceId(), ReceiptType.ORDER_PAY.getValue(),
                            Receipts.bill(data, s));
                }
                return;
            }
            case 49: { // calcBill(sid, b64 BillArg, start, calcCoupon); a changed bill arg is pushed
                String before = state.findOrder(a[0]).getBillArg();
                BillCalcResult r = state.calcBill(a[0], a[1], c.version);
                c.send(50, r.getNeed(), r.getDiscount(), r.getWipe(), r.getVipDiscount(), r.getPartDiscount(),
                        r.getFullDiscount(), r.getSingleDiscount(), r.getServiceCharge(), r.getGift(),
                        r.getMinMoney(), (double) r.getTimeDiscountMoney(), 0.0, r.getCouponVipDiscount(),
                        r.getCouponPartDiscount(), r.getCouponFullDiscount(), r.getCouponSingleDiscount(),
                        r.getCouponServiceCharge(), r.getRealPrice(), r.getSystemWipeMoney(),
                        r.getNeedSystemWipeMoney(), r.getGiftTimeDiscount());
                if (!a[1].equals(before)) {
                    pos.pushTable(state.findTable(state.findOrder(a[0]).getTableId()));
                }
                return;
            }
            case 51: { // prePrint(sid, b64 BillArg | ""): the check reads the amount due by those arguments
                ServerOrder order = state.findOrder(a[0]);
                BillCalcResult r = a[1].isEmpty() ? state.calcBill(a[0], order.getBillArg(), order.getBillArgVersion())
                        : state.calcBill(a[0], a[1], c.version);
                PosState.Table t = state.prePrint(order);
                // the answer: the bill and the code the guest pays it by, a QR code of its pay link as a
                // Base64 PNG, which the handheld shows
                BitMatrix qr = new QRCodeWriter().encode("PXPAY" + order.getBillId(), BarcodeFormat.QR_CODE, 200, 200);
                BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
                for (int y = 0; y < qr.getHeight(); y++) {
                    for (int x = 0; x < qr.getWidth(); x++) {
                        img.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                c.send(52, order.getBillId(), Base64.getEncoder().encodeToString(png.toByteArray()));
                pos.pushTable(t);
                pos.pushPrint("pre-" + order.getBillId() + "-" + System.nanoTime(), deviceId(),
                        ReceiptType.ORDER_PREPAY.getValue(), Receipts.prePrint(data, t, order, r.getWipe()));
                return;
            }
            case 53: // addListener(type): this connection gets the pushes
                c.listener = true;
                pos.addListener(c);
                c.send(54);
                return;
            case 63: // getConfig(key)
                c.send(64, config(NumTool.atoi(a[0])));
                return;
            case 81:
                c.printPlaces = IOTool.base64ToStringArray(a[0]);
                c.send(82);
                return;
            case 145: // setMyTables(userId, tables)
                synchronized (state) {
                    state.myTables.put(NumTool.atol(a[0]), a[1]);
                }
                c.send(146);
                return;
            case 147: { // getMyTables(userId)
                String s;
                synchronized (state) {
                    s = state.myTables.get(NumTool.atol(a[0]));
                }
                c.send(148, s == null ? "" : s);
                return;
            }
            case 21: // urge: (1, sid, 1) whole table, (4, sid, detailId) one dish
            case 131: // batch urge: (4, tableId, n, ids...)
                state.findOrder(action == 21 ? orderOf(a[1]) : orderOf(a[1]));
                c.send(action + 1);
                return;
            case 31: // cancelFood(tableId, detailId, num, reason, backCount, backCost)
                state.cancelFood(a[0], a[1], NumTool.atof(a[2]), a[3]);
                c.send(32);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 133: { // batchCancel(tableId, n, ids..., reason)
                int n = NumTool.atoi(a[1]);
                for (int i = 0; i < n; i++) {
                    state.cancelFood(a[0], a[2 + i], -1, a[2 + n]);
                }
                c.send(134);
                pos.pushTable(state.findTable(a[0]));
                return;
            }
            case 45: // giftFood(tableId, detailId, num, reason, ...)
                state.giftFood(a[0], a[1], NumTool.atof(a[2]), a[3], true);
                c.send(46);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 73: // cancelGiftFood(tableId, detailId, num, ...)
                state.giftFood(a[0], a[1], NumTool.atof(a[2]), "", false);
                c.send(74);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 95: // cancelCancelFood(tableId, detailId, num, ...)
                state.cancelFood(a[0], a[1], -NumTool.atof(a[2]), "");
                c.send(96);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 85:
                modifyFoodNum(a);
                c.send(86);
                return;
            case 89: // finishFood(tableId, "1/0", detailId, num)
                state.finishFood(a[0], a[2], "1".equals(a[1]) ? NumTool.atof(a[3]) : -NumTool.atof(a[3]));
                c.send(90);
                return;
            case 91: // waitFood(tableId, "1/0", ids)
                state.waitFood(a[0], "1".equals(a[1]), IOTool.base64ToStringArray(a[2]));
                c.send(92);
                pos.pushTable(state.findTable(a[0]));
                return;
            case 67: // switchFood(tableId, dstTable, ids) or (tableId, dstTable, foodId, num, back), as NetService sends them
                if (a.length >= 5) {
                    state.switchFood(a[0], a[1], new String[]{a[2]}, NumTool.atof(a[3]));
                } else {
                    state.switchFood(a[0], a[1], IOTool.base64ToStringArray(a[2]), -1);
                }
                c.send(68);
                pos.pushTable(state.findTable(a[0]));
                pos.pushTable(state.findTable(a[1]));
                return;
            case 119: // getClientOrderBefor(table)
                c.sendObject(120, state.clientOrder(a[0]));
                return;
            default:
                throw new PosState.PosError(10020);
        }
    }

    private String orderOf(String table) throws PosState.PosError {
        try {
            return state.findOrder(table).getBillId();
        } catch (PosState.PosError e) {
            return state.openOrderId(table);
        }
    }

    private void modifyFoodNum(String[] a) throws PosState.PosError {
        state.modifyFoodNum(a[0], a[1], NumTool.atof(a[2]));
        pos.pushTable(state.findTable(a[0]));
    }

    private String deviceId() {
        return c.device == null ? "" : c.device.getDevId();
    }

    /** getConfig: 0 the whole settings (RSet, unversioned), 9 the shop type. */
    private String config(int key) {
        switch (key) {
            case 0:
                return data.settings.toBase64();
            case 9:
                return data.shopType;
            default:
                return "";
        }
    }

    /**
     * getTableState(style): [version, count, plainLen, gzipLen, encLen] + AES(gzip(records)); a
     * record as ServiceClientImpl reads it, written for record version 13.
     */
    private void tableState(int style) throws IOException {
        List<PosState.Table> tables = state.listTables();
        com.chen.util.AccessOut out = PosConnection.newOut();
        try {
            for (PosState.Table t : tables) {
                out.writeUTF(t.id);
                out.writeUTF(t.areaId);
                out.writeUTF(t.name);
                out.writeUTF(t.displayName);
                out.writeUTF(t.waiter);
                out.writeShort(t.state);
                out.writeShort(t.num);
                out.writeShort(t.useNum);
                out.writeLong(t.startTime);
                out.writeFloat(t.money);
                out.writeInt(0);
                out.writeByte(0);
                out.writeLong(t.firstStartTime);
                if ((style & 8) != 0) {
                    out.writeInt(0);
                }
                if ((style & 16) != 0) {
                    out.writeInt(t.openType);
                }
            }
            c.sendEncrypted(14, 13, tables.size(), out.toByteArray());
        } finally {
            IOTool.safeClose(out);
        }
    }

    // ---- 156 pay methods and prepays ----

    private void payMethod(int action, String[] a) throws Exception {
        switch (action) {
            case 7:
                c.sendArray(8, data.payMethods);
                return;
            case 29: // addPrePay(orderId, b64 Pay[])
            case 37: // addPrePayBefore(orderId, b64 Pay[])
                state.addPrePays(a[0], PrePayInfo.TYPE_PREORDAIN, "", Pay.READER.readArray(a[1], c.version));
                c.send(action + 1);
                return;
            case 27: // requestKickbackPay(fen, orderId, code, retry, "", ""): the guest's WeChat or Alipay code
                c.send(28, state.kickbackPay(a[1], NumTool.atoi(a[0]), a[2]).toBase64(c.version));
                return;
            case 49: // removePrePay(orderId, payMethodId or a coupon's code)
                state.removePrePay(a[0], a[1]);
                c.send(50);
                return;
            case 43: // checkGrouponByIrs(code)
                c.send(44, state.checkCoupon(a[0]).toBase64(c.version));
                return;
            case 45: // consumeGrouponByIrs(code, count, orderId)
                c.send(46, state.consumeCoupon(a[0], NumTool.atoi(a[1]), a[2]).toBase64(c.version));
                return;
            case 47: // cancelGrouponByIrs(code, orderId)
                c.send(48, state.cancelCoupon(a[0], a[1]).toBase64(c.version));
                return;
            case 41: { // listCrmCoupon(merchid, openId, orgid, userid): the shop's cards carry no CRM coupons
                com.px.cloud.db.CloudGetCrmCouponResult r = new com.px.cloud.db.CloudGetCrmCouponResult();
                r.setCode(200);
                r.setData(new com.px.cloud.db.CloudCrmCouponInfo[0]);
                c.send(42, r.toBase64(c.version));
                return;
            }
            default:
                // the rest of pay methods' calls go through the POS's cloud account, which this
                // stand-in has not
                throw new PosState.PosError(10069);
        }
    }

    // ---- 158 settled bills ----

    private void history(long start, long end) throws IOException {
        com.chen.util.AccessOut out = PosConnection.newOut();
        try {
            // the client reads as many records as the reply's second field says, with no count
            // before them (HistoryOrderClientImpl.parse)
            com.px.client.BillInfo[] bills = state.history(start, end);
            for (com.px.client.BillInfo b : bills) {
                b.write(out, c.version);
            }
            c.sendEncrypted(8, bills.length, bills.length, out.toByteArray());
        } finally {
            IOTool.safeClose(out);
        }
    }

    // ---- 159 web orders ----

    private void webService(int action, String[] a) throws Exception {
        switch (action) {
            case 29:
                c.sendArray(30, state.webOrderBills());
                return;
            case 37: // listWebOrder(start, end, page, count)
                c.sendArray(38, state.webOrders());
                return;
            case 21:
                state.removeWebOrder(a[0]);
                c.send(22);
                return;
            case 27: { // confirmOrder(billId, b64 ServerOrder | "", print)
                ServerOrder sent = a[1].isEmpty() ? null : ServerOrder.READER.readBase64(a[1], c.version);
                PosState.Table t = state.confirmOrder(a[0], sent, c.user == null ? "" : c.user.name);
                c.send(28, t.billId, t.name);
                pos.pushTable(t);
                if (Boolean.parseBoolean(a[2]) && sent != null) {
                    pos.pushPrint("order-" + t.billId + "-" + System.nanoTime(), deviceId(),
                            ReceiptType.ORDER_CUSTOMER.getValue(), Receipts.order(data, t, sent));
                }
                return;
            }
            default:
                throw new PosState.PosError(10020);
        }
    }

    // ---- 160 member cards ----

    private void vip(int action, String[] a) throws PosState.PosError {
        if (action != 25) {
            // the CRM and chain searches go through the POS's cloud account, which this stand-in has not
            throw new PosState.PosError(10069);
        }
        // checkVipMul(card or phone, password)
        c.send(26, Saveable.saveableArrayToString(state.findMembers(a[0], a.length > 1 ? a[1] : ""), c.version));
    }

    // ---- 172 waiter calls ----

    private void shout(int action, String[] a) throws PosState.PosError {
        switch (action) {
            case 15:
                c.send(16, state.shoutOpen ? 1 : 0);
                return;
            case 11: { // list(n, desk1..deskn): calls of those tables, all when none given
                int n = NumTool.atoi(a[0]);
                List<Object> reply = new ArrayList<>();
                reply.add(12);
                reply.add(state.shoutOpen ? "1" : "0");
                reply.add("");
                synchronized (state) {
                    for (ShoutMessage m : state.shouts) {
                        boolean in = n == 0;
                        for (int i = 0; i < n && !in; i++) {
                            in = a[1 + i].equals(m.getTableName());
                        }
                        if (in) { // answered calls too: the handheld lists pending and all
                            reply.add(m.toBase64WithVersion(c.version));
                        }
                    }
                }
                c.send(reply.toArray());
                return;
            }
            case 13: { // modifyMessageState(id, state)
                long id = NumTool.atol(a[0]);
                synchronized (state) {
                    for (ShoutMessage m : state.shouts) {
                        if (m.getMessageId() == id) {
                            m.setState(NumTool.atoi(a[1]));
                            m.setOpTime(System.currentTimeMillis());
                            c.send(14);
                            return;
                        }
                    }
                }
                throw new PosState.PosError(10059);
            }
            default:
                throw new PosState.PosError(10020);
        }
    }

    // ---- 157/178 printers ----

    private Print[] prints() {
        Print[] prints = new Print[data.printers.size()];
        for (int i = 0; i < prints.length; i++) {
            prints[i] = Models.print(data.printers.get(i));
        }
        return prints;
    }

    private void printServer(int action, String[] a) throws PosState.PosError {
        switch (action) {
            case 101: { // add(b64 PrinterTO): a handheld's own printer
                PrinterTO p = PrinterTO.READER.readBase64(a[0], c.version);
                if (p == null) {
                    throw new PosState.PosError(10008);
                }
                state.addPrinter(p, deviceId());
                c.send(102);
                return;
            }
            case 111: // updateStatus(puid, status)
                state.printerStatus(a[0], NumTool.atoi(a[1]));
                c.send(112);
                return;
            case 209: {
                PrinterBindDeviceRsp rsp = state.printerBinds(deviceId());
                c.send(210, rsp.toBase64(c.version));
                return;
            }
            case 211: // printerBindSave(b64 PrinterBindTO[])
                state.saveBinds(PrinterBindTO.READER.readArray(a[0], c.version));
                c.send(212);
                return;
            case 213: { // printerBindTest(b64 PrinterBindDeviceTO): a handheld printer gets a test page
                PrinterBindDeviceTO d = PrinterBindDeviceTO.READER.readBase64(a[0], c.version);
                if (d == null) {
                    throw new PosState.PosError(10008);
                }
                PrinterTO p = state.findPrinter(d.getBindId());
                if (d.getBindType() == PrinterEnum.BindType.PRINTER.getValue()) {
                    if (p == null) {
                        throw new PosState.PosError(10249);
                    }
                    pos.pushJob("test-" + System.nanoTime(), deviceId(), p, Receipts.test(data));
                }
                c.send(214, "ok");
                return;
            }
            case 305: // queryReceiptImage(ids): no images on this POS
                c.session.sendMsgWithData(306, (byte[]) null, 0, 0);
                return;
            case 605: // syncJobStatus(jobId, status)
                c.send(606);
                return;
            default:
                throw new PosState.PosError(10020);
        }
    }
}
