/*
 * Holds one reservation: its state, an embedded ServerOrder and Preordain, an optional PhoneOrder,
 * lists of Pay and Coupon entries, and details such as bill id, open time, member id, two reminder
 * flags and a refund number. order and preordian are final and updated in place through copyData,
 * so references handed out by their getters stay valid. Persistence follows the Saveable pattern
 * in unversioned binary, versioned binary and JSON forms. Each reader mirrors its writer's field
 * order, and the versioned pair adds later fields only above fixed version thresholds.
 */
package com.px.preordain;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.PhoneOrder;
import com.px.cloud.db.Preordain;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.Coupon;

import java.util.ArrayList;

/**
 * state takes the STATE_ codes 0 to 4, while the THRID_STATE_ codes also run from 0 to 4, so a
 * bare int does not show which set it belongs to.
 */
public class PreordainInfo extends Saveable<PreordainInfo> {
    public static final int VERSION = 24301;

    public static final PreordainInfo READER = new PreordainInfo();
    /**
     * 未处理
     */
    public final static int STATE_WAIT_PROCESS = 0;

    /**
     * 已确认
     */
    public final static int STATE_CONFIRMED = 1;

    /**
     * 已完成
     */
    public final static int STATE_FINISHED = 2;

    /**
     * 已取消
     */
    public final static int STATE_CANCELED = 3;

    /**
     * 等待支付
     */
    public final static int STATE_WAIT_PAY = 4;

    /**
     * 预定订单状态，未处理
     */
    public final static int THRID_STATE_WAIT_PROCESS = 0;

    /**
     * 预定订单状态，等待开台
     */
    public final static int THRID_STATE_WAIT_OPEN = 1;

    /**
     * 预订单状态，已取消
     */
    public final static int THRID_STATE_CANCEL = 2;

    /**
     * 预订单状态，已开台
     */
    public final static int THRID_STATE_OPEN = 3;

    /**
     * 预订单状态，未到场
     */
    public final static int THRID_STATE_NONARRIVAL = 4;

    //----------------------------以下为普通属性--------------------------------.
    /**
     * phone order对应的订单状态
     */
    private int state = STATE_WAIT_PROCESS;

    /**
     * 预订对应的订单信息
     */
    private final ServerOrder order = new ServerOrder();

    /**
     * 正常通过手机预订的订单
     */
    private final Preordain preordian = new Preordain();

    /**
     * 预定订单对应的手机支付单
     */
    private PhoneOrder phoneOrder;

    /**
     * The read methods fill this list in place, so whichever list is current when a read runs
     * receives the entries.
     */
    private ArrayList<Pay> pays = new ArrayList<>();

    private ArrayList<Coupon> coupons = new ArrayList<>();

    private String billId = "";

    // 预定时间，作为开台时间
    private long openTime = 0;

    private String vipid = "";

    // 是否提醒等待叫号
    private boolean isWaitCallRemind = false;
    // 是否提醒今日开台
    private boolean isOpenTableRemind = false;
    // 微信退款编号
    private String txNo = null;

    public PreordainInfo() {

    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * Replaces the list reference rather than copying it; the caller's list becomes shared with
     * this object and is the one later reads fill.
     */
    public void setPays(ArrayList<Pay> pays) {
        this.pays = pays;
    }

    public void setCoupons(ArrayList<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public void setWaitCallRemind(boolean isWaitCallRemind) {
        this.isWaitCallRemind = isWaitCallRemind;
    }

    public void setOpenTableRemind(boolean isOpenTableRemind) {
        this.isOpenTableRemind = isOpenTableRemind;
    }

    public void setTxNo(String txNo) {
        this.txNo = txNo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the internal final instance, so changes made through it alter this reservation.
     */
    public Preordain getPreordian() {
        return preordian;
    }

    public PhoneOrder getPhoneOrder() {
        return phoneOrder;
    }

    /**
     * phoneOrder starts null, and getMeiDaPayState and setMeiDaPayState dereference it, so it must
     * be set or read before they are called.
     */
    public void setPhoneOrder(final PhoneOrder phoneOrder) {
        this.phoneOrder = phoneOrder;
    }

    public ArrayList<Pay> getPays() {
        return pays;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public String getBillId() {
        return billId;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getVipid() {
        return vipid;
    }

    public boolean isWaitCallRemind() {
        return isWaitCallRemind;
    }

    public boolean isOpenTableRemind() {
        return isOpenTableRemind;
    }

    public String getTxNo() {
        return txNo;
    }

    @Override
    public PreordainInfo newObject() {
        return new PreordainInfo();
    }

    @Override
    public PreordainInfo[] newArray(final int size) {
        return new PreordainInfo[size];
    }

    /**
     * Sums the money of every Pay whose payment method has rtype equal to payType, skipping null
     * entries and entries without a method. For pays of rtype 1 at 10.5 and rtype 2 at 5,
     * getPayMoney(1) returns 10.5; an empty or null list gives 0.
     */
    public float getPayMoney(final int payType) {
        float money = 0;
        if (pays != null) {
            for (int i = 0, size = pays.size(); i < size; i++) {
                final Pay temPay = pays.get(i);
                if (temPay != null && temPay.getPm() != null) {
                    if (temPay.getPm().getRtype() == payType) {
                        money += temPay.getMoney();
                    }
                }
            }
        }
        return money;
    }

    @Override
    public boolean write(final DataOutput output) {
        try {
            // Writes every field unconditionally, in the order read(DataInput) consumes them; any
            // Throwable is swallowed and false is returned.
            output.writeInt(state);
            order.write(output);
            preordian.write(output);
            // phoneOrder may be null here; writeSaveable pairs with
            // PhoneOrder.READER.readCheckObject on the read side.
            writeSaveable(output, phoneOrder);
            writeSaveableList(output, pays);
            writeSaveableList(output, coupons);
            output.writeUTF(billId);
            output.writeLong(openTime);
            output.writeUTF(vipid);
            output.writeBoolean(isWaitCallRemind);
            output.writeBoolean(isOpenTableRemind);
            output.writeUTF(txNo);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean write(final DataOutput output, final int version) {
        try {
            output.writeInt(state);
            // Nested objects receive the same version, so their own gated fields line up with what
            // the reader expects.
            order.write(output, version);
            preordian.write(output, version);
            writeSaveable(output, phoneOrder, version);
            writeSaveableList(output, pays, version);
            writeSaveableList(output, coupons, version);
            output.writeUTF(billId);
            output.writeLong(openTime);
            // Gated fields are vipid above 64, the two reminder flags above 76, and txNo above 85.
            // With version 80 the stream carries vipid and both flags but no txNo, and a read with
            // the same version skips exactly that field.
            if (version > 64) {
                output.writeUTF(vipid);
            }
            if (version > 76) {
                output.writeBoolean(isWaitCallRemind);
                output.writeBoolean(isOpenTableRemind);
            }
            if (version > 85) {
                output.writeUTF(txNo);
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean read(final DataInput input) {
        try {
            state = input.readInt();
            // Stops at the first nested object that fails; state has already been replaced by
            // then, and the fields after the failure keep their previous values.
            if (!order.read(input)) {
                return false;
            }
            if (!preordian.read(input)) {
                return false;
            }
            phoneOrder = PhoneOrder.READER.readCheckObject(input);
            // readList fills the existing pays and coupons lists rather than assigning new ones.
            Pay.READER.readList(pays, input);
            Coupon.READER.readList(coupons, input);
            billId = input.readUTF();
            openTime = input.readLong();
            vipid = input.readUTF();
            isWaitCallRemind = input.readBoolean();
            isOpenTableRemind = input.readBoolean();
            txNo = input.readUTF();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean read(final DataInput input, final int version) {
        try {
            state = input.readInt();
            if (!order.read(input, version)) {
                return false;
            }
            if (!preordian.read(input, version)) {
                return false;
            }
            phoneOrder = PhoneOrder.READER.readCheckObject(input, version);
            Pay.READER.readList(pays, input, version);
            Coupon.READER.readList(coupons, input, version);
            billId = input.readUTF();
            openTime = input.readLong();
            // Fields beyond the version's threshold are not read and keep their prior values; for
            // example, txNo stays null on a fresh object read with version 85.
            if (version > 64) {
                vipid = input.readUTF();
            }
            if (version > 76) {
                isWaitCallRemind = input.readBoolean();
                isOpenTableRemind = input.readBoolean();
            }
            if (version > 85) {
                txNo = input.readUTF();
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public JsonObject read(final JsonObject json) {
        try {
            state = json.readInt("state");
            // order and preordian are required in JSON, and a missing one makes the whole read
            // return null, while phoneOrder may be absent.
            if (!json.readSaveableNotNull("order", order)) {
                return null;
            }
            if (!json.readSaveableNotNull("preordian", preordian)) {
                return null;
            }
            phoneOrder = json.readSaveable("phoneOrder", PhoneOrder.READER);
            json.readList("pays", pays, Pay.READER);
            json.readList("coupons", coupons, Coupon.READER);
            billId = json.readUTF("billId");
            openTime = json.readLong("openTime");
            vipid = json.readUTF("vipid");
            isWaitCallRemind = json.readBoolean("isWaitCallRemind");
            isOpenTableRemind = json.readBoolean("isOpenTableRemind");
            txNo = json.readUTF("txNo");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public JsonObject write(final JsonObject json) {
        try {
            json.put("state", state);
            // Nested objects and lists go straight to json.put under the same keys that
            // read(JsonObject) expects.
            json.put("order", order);
            json.put("preordian", preordian);
            json.put("phoneOrder", phoneOrder);
            json.put("pays", pays);
            json.put("coupons", coupons);
            json.put("billId", billId);
            json.put("openTime", openTime);
            json.put("vipid", vipid);
            json.put("isWaitCallRemind", isWaitCallRemind);
            json.put("isOpenTableRemind", isOpenTableRemind);
            json.put("txNo", txNo);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    public ServerOrder getOrder() {
        return order;
    }

    public void setOrder(final ServerOrder order) {
        // A null argument is ignored; otherwise copyData loads it into the existing final
        // instance, so references obtained from getOrder remain valid.
        if (order != null) {
            this.order.copyData(order);
        }
    }

    public void setPreordian(final Preordain preordian) {
        if (preordian != null) {
            this.preordian.copyData(preordian);
        }
    }

    public int getMeiDaPayState() {
        // Delegates to phoneOrder, which must be non-null at this point.
        return phoneOrder.getMeiDaPayState();
    }

    public void setMeiDaPayState(int state) {
        phoneOrder.setMeiDaPayState(state);
    }
}
