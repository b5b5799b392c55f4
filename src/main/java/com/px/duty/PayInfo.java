/*
 * Holds one payment method's shift totals (count, money, received count and money, a head count
 * and member recharge, deposit and withdrawal figures) and moves them through three formats: a
 * full binary stream, a version-gated binary stream and a JSON object. The versioned write and
 * read test the same version thresholds in the same order, so a field added at some version must
 * be added to both sides under the same test. Totals are built up with addCount, addMoney and
 * mergeSamePayInfo, and sum and vipSum combine the member figures into a long result.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.order.sheet.SheetSet;
import com.px.pay.PayMethod;

/**
 * Implements IPayInfo; getName is not a field of its own but comes from the embedded PayMethod.
 */
public class PayInfo extends Saveable<PayInfo> implements IPayInfo {
    private static final String TAG = "PayInfo";
    /**
     * Shared instance that the Saveable base can use to create objects and arrays through
     * newObject and newArray.
     */
    public static final PayInfo READER = new PayInfo();
    /**
     * Final and never replaced: setPayMethod copies into this object instead, so a reference
     * obtained from getPayMethod keeps showing the current method.
     */
    private final PayMethod payMethod = new PayMethod();
    /** 支付的数量. */
    private int count = 0;
    /** 支付的金额. */
    private double money = 0;
    /**
     * Counterpart of count for received amounts; versioned streams carry it only above version 63.
     */
    private int realCount = 0;
    /***实收金额***/
    private double realMoney = 0d;
    /***充值金额***/
    private long vipRechargeCount = 0;
    /***存入金额**/
    private long vipDeposit = 0;
    /***支出金额**/
    private long vipWithdrawal = 0;
    /**
     * Long totals like vipRechargeCount, vipDeposit and vipWithdrawal; versioned streams carry
     * these four longs only above version 82.
     */
    private long totalPay = 0;
    /**
     * Versioned streams carry this only above version 86; reading an older stream leaves it
     * unchanged.
     */
    private int vipCount = 0;

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getVipCount() {
        return vipCount;
    }



    @Override
    public PayInfo newObject() {
        return new PayInfo();
    }

    @Override
    public PayInfo[] newArray(int len) {
        return new PayInfo[len];
    }

    @Override
    public boolean write(DataOutput dos) {
        // The unversioned layout writes every field in a fixed order, and read(DataInput) consumes
        // them in exactly this order, so reordering or inserting a field here breaks reading of
        // existing data. Any exception is swallowed and reported as false.
        try {
            payMethod.write(dos);
            dos.writeInt(count);
            dos.writeDouble(money);
            dos.writeInt(realCount);
            dos.writeDouble(realMoney);
            dos.writeInt(num);
            dos.writeLong(vipRechargeCount);
            dos.writeLong(vipDeposit);
            dos.writeLong(vipWithdrawal);
            dos.writeLong(totalPay);
            dos.writeInt(vipCount);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output, int version) {
        try {
            // Before version 27 only the method name is stored, as a UTF string, so the rest of
            // the PayMethod state is not in such streams.
            if (version < 27) {
                output.writeUTF(payMethod.getName());
            } else {
                payMethod.write(output, version);
            }
            output.writeInt(count);
            output.writeDouble(money);
            // Example: with version 80 the stream gets the method, count, money, realCount,
            // realMoney and num, but not the four vip longs (need above 82) or vipCount (needs
            // above 86).
            if(version > 63){
                output.writeInt(realCount);
                output.writeDouble(realMoney);
            }
            if(version > 74){
                output.writeInt(num);
            }
            if(version > 82){
                output.writeLong(vipRechargeCount);
                output.writeLong(vipDeposit);
                output.writeLong(vipWithdrawal);
                output.writeLong(totalPay);
            }
            if(version > 86){
                output.writeInt(vipCount);
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean read(DataInput dis) {
        try {
            // A failed PayMethod read returns false at once, so the following ints are not read
            // from a misaligned position.
            if (!payMethod.read(dis)) {
                return false;
            }
            count = dis.readInt();
            money = dis.readDouble();
            realCount = dis.readInt();
            realMoney = dis.readDouble();
            num = dis.readInt();
            vipRechargeCount = dis.readLong();
            vipDeposit = dis.readLong();
            vipWithdrawal = dis.readLong();
            totalPay = dis.readLong();
            vipCount = dis.readInt();

            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            // Mirrors write(DataOutput, int): each block is read only under the same version test,
            // and fields outside the given version keep their current values rather than being
            // reset.
            if(version < 27){
                payMethod.setName(input.readUTF());
            }else{
                if (!payMethod.read(input, version)) {
                    return false;
                }
            }
            count = input.readInt();
            money = input.readDouble();
            if(version > 63){
                realCount = input.readInt();
                realMoney = input.readDouble();
            }
            if(version > 74){
                num = input.readInt();
            }
            if(version > 82){
                vipRechargeCount = input.readLong();
                vipDeposit = input.readLong();
                vipWithdrawal = input.readLong();
                totalPay = input.readLong();
            }
            if(version > 86){
                vipCount = input.readInt();
            }

            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public JsonObject write(JsonObject o) {
        try {
            o.put("payMethod", payMethod);
            o.put("count", count);
            o.put("money", money);
            o.put("realCount", realCount);
            o.put("realMoney", realMoney);
            o.put("num", num);
            o.put("vipRechargeCount", vipRechargeCount);
            o.put("vipDeposit", vipDeposit);
            o.put("vipWithdrawal", vipWithdrawal);
            o.put("totalPay", totalPay);
            o.put("vipCount", vipCount);
            return o;
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public JsonObject read(JsonObject o) {
        try {
            // Reads each counter by the key write(JsonObject) used; on an exception the remaining
            // fields keep their earlier values and the error is logged.
            payMethod.read(o);
            count = o.readInt("count");
            money = o.readDouble("money");
            realCount = o.readInt("realCount");
            realMoney = o.readDouble("realMoney");
            num = o.readInt("num");
            vipRechargeCount = o.readLong("vipRechargeCount");
            vipDeposit = o.readLong("vipDeposit");
            vipWithdrawal = o.readLong("vipWithdrawal");
            totalPay = o.readLong("totalPay");
            vipCount = o.readInt("vipCount");
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * 获取支付方式.
     *
     * @return the payMethod
     */
    public PayMethod getPayMethod() {
        return payMethod;
    }

    /**
     * 设置支付方式.
     *
     * @param payMethod the payMethod to set
     */
    public void setPayMethod(PayMethod payMethod) {
        // A null argument is ignored; otherwise the argument's state is copied through its toAo
        // form into the existing payMethod, and the argument object itself is not kept.
        if(payMethod != null){
            this.payMethod.read(payMethod.toAo());
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getRealCount() {
        return realCount;
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public long getVipRechargeCount() {
        return vipRechargeCount;
    }

    public void setVipRechargeCount(long vipRechargeCount) {
        this.vipRechargeCount = vipRechargeCount;
    }

    public long getVipDeposit() {
        return vipDeposit;
    }

    public void setVipDeposit(long vipDeposit) {
        this.vipDeposit = vipDeposit;
    }

    public long getVipWithdrawal() {
        return vipWithdrawal;
    }

    public void setVipWithdrawal(long vipWithdrawal) {
        this.vipWithdrawal = vipWithdrawal;
    }

    public long getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(long totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * 复制对象.
     */
    public static PayInfo[] copy(IPayInfo[] ps) {
        // Null in gives null out, and null elements stay null through copy(IPayInfo); any failure
        // is logged and null is returned instead of a partial array.
        if (ps == null) {
            return null;
        }
        try {
            PayInfo[] ts = new PayInfo[ps.length];
            for (int i = 0; i < ts.length; ++i) {
                ts[i] = copy(ps[i]);
            }
            return ts;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * 复制对象.
     */
    public static PayInfo copy(IPayInfo p) {
        // Only name, count and money are taken, since IPayInfo exposes nothing else; every other
        // counter in the copy starts at 0.
        if (p != null) {
            PayInfo ts = new PayInfo();
            ts.payMethod.setName(p.getName());
            ts.count = p.getCount();
            ts.money = p.getMoney();
            return ts;
        }
        return null;
    }

    @Override
    public String getName() {
        // Changes whenever setPayMethod copies in another method, since no separate name is
        // stored.
        return payMethod.getName();
    }

    /**
     * 数量加1.
     */
    public void addCount() {
        count += 1;
    }

    /**
     * 金额加money.
     */
    public void addMoney(double money) {
        this.money += money;
    }

    /**
     * 格式化支付金额.
     */
    public void calcMoney(SheetSet ss) {
        // Replaces money with whatever SheetSet.tranMoney returns for it, so calling this twice
        // applies that conversion twice.
        money = ss.tranMoney(money);
    }



    /** 人数. */
    private int num = 0;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 获取该支付 充值金额 + 实收金额 - 支出金额.
     **/
    public long sum() {
        // Long result: recharge plus deposit plus realMoney passed through MoneyTool.toMoney,
        // minus withdrawal. Example: recharge 100, deposit 50, withdrawal 30 and a realMoney that
        // converts to 200 give 320.
        return vipRechargeCount + vipDeposit + MoneyTool.toMoney(realMoney) - vipWithdrawal;
    }

    /***
     * 获取该支付充值金额+存储金额 - 支出金额.
     ****/
    public long vipSum() {
        // Same as sum without realMoney: the figures above give 100 + 50 - 30 = 120.
        return vipRechargeCount + vipDeposit - vipWithdrawal;
    }

    /**
     * 合并相同支付方式的支付信息.
     **/
    public void mergeSamePayInfo(PayInfo otherPayInfo) {
        // Nothing changes when the other info is null, its PayMethod is null, or it is not isSame
        // as this one; otherwise all ten counters are added and payMethod is left as it is.
        if(otherPayInfo == null || otherPayInfo.getPayMethod() == null){
            return;
        }
        if(!this.payMethod.isSame(otherPayInfo.getPayMethod())){
            return;
        }
        this.count += otherPayInfo.getCount();
        this.money += otherPayInfo.getMoney();
        this.realCount += otherPayInfo.getRealCount();
        this.realMoney += otherPayInfo.getRealMoney();
        this.num += otherPayInfo.getNum();
        this.vipRechargeCount += otherPayInfo.getVipRechargeCount();
        this.vipDeposit += otherPayInfo.getVipDeposit();
        this.vipWithdrawal += otherPayInfo.getVipWithdrawal();
        this.totalPay += otherPayInfo.getTotalPay();
        this.vipCount += otherPayInfo.getVipCount();
    }
}
