package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.pay.PayMethod;

/**
 * 描    述：整数的订单支付信息
 */
public class LongSheetPayInfo extends Saveable<LongSheetPayInfo> {

    /**
     * Shared instance used as LongSheetPayInfo.READER when the daily sheet reads its pays array.
     */
    public static final LongSheetPayInfo READER = new LongSheetPayInfo();

    // 支付方式
    private PayMethod pm;
    // 支付金额（精确到分）
    private long money = 0;
    // 支付次数
    private int count = 0;
    // 找零
    private long oddChange = 0;
    // 该支付方式实际收款
    private long realMoney = 0;
    // 笔数
    private int num = 0;

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#newObject()
     */
    @Override
    public LongSheetPayInfo newObject() {
        return new LongSheetPayInfo();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#newArray(int)
     */
    @Override
    public LongSheetPayInfo[] newArray(int size) {
        return new LongSheetPayInfo[size];
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput)
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(money);
            output.writeInt(count);
            output.writeLong(oddChange);
            // One byte marks whether a PayMethod follows, 0 for none and 1 for present, so the
            // reader knows whether to parse it.
            if (pm == null) {
                output.writeByte(0);
            } else {
                output.writeByte(1);
                pm.write(output);
            }
            // num is written after the optional PayMethod, and both read methods take it from that
            // same position.
            output.writeInt(num);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput, int)
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(money);
            output.writeInt(count);
            output.writeLong(oddChange);
            if (pm == null) {
                output.writeByte(0);
            } else {
                output.writeByte(1);
                pm.write(output, version);
            }
            output.writeInt(num);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput)
     */
    @Override
    public boolean read(DataInput input) {
        try {
            money = input.readLong();
            count = input.readInt();
            oddChange = input.readLong();
            // Any byte other than 1 leaves pm unchanged rather than setting it to null.
            if (input.readByte() == 1) {
                pm = PayMethod.READER.readObject(input);
            }
            num = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput, int)
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            money = input.readLong();
            count = input.readInt();
            oddChange = input.readLong();
            if (input.readByte() == 1) {
                pm = PayMethod.READER.readObject(input, version);
            }
            num = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getOddChange() {
        return oddChange;
    }

    public void setOddChange(long oddChange) {
        this.oddChange = oddChange;
    }

    public PayMethod getPm() {
        return pm;
    }

    public void setPm(PayMethod pm) {
        this.pm = pm;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(long realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * Each call adds one to count whatever n is. From a fresh entry, addMoney(1000, 900, 2) gives
     * money 1000, count 1, realMoney 900 and num 2.
     */
    public void addMoney(long m, long rm, int n) {
        money += m;
        count++;
        realMoney += rm;
        num += n;
    }


    public void addOddChange(long add) {
        oddChange += add;
    }

    /**
     * @return 获取 num
     */
    public int getNum() {
        return num;
    }

    /**
     * 设置num
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * A null array gives null, and null elements give null entries in the result.
     */
    public static SheetPayInfo[] toDoubleData(LongSheetPayInfo[] infos) {
        SheetPayInfo[] results = null;
        if (null != infos) {
            results = new SheetPayInfo[infos.length];
            for (int i = 0; i < infos.length; i++) {
                results[i] = toDoubleData(infos[i]);
            }
        }
        return results;
    }

    public static SheetPayInfo toDoubleData(LongSheetPayInfo info) {
        if (null == info)
            return null;
        SheetPayInfo result = new SheetPayInfo();
        result.setMoney(MoneyTool.toDouble(info.money));
        result.setCount(info.count);
        result.setOddChange(MoneyTool.toDouble(info.oddChange));
        result.setPm(info.pm);
        result.setRealMoney(MoneyTool.toDouble(info.realMoney));
        result.setNum(info.num);
        return result;
    }
}
