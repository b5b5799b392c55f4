/*
 * Accumulates payment totals. Each addMoney call adds an amount, a real amount and a quantity, and
 * raises the payment count. addOddChange adds rounding-off, and calcMoney then scales money and
 * oddChange by a SheetSet rate. The object serializes itself through the Saveable read/write
 * pairs, and their field order must match exactly.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.pay.PayMethod;

public class SheetPayInfo extends Saveable<SheetPayInfo>{
	private static final String TAG = "SheetPayInfo";
	public static final SheetPayInfo READER = new SheetPayInfo();

	private double money = 0;
	private int count = 0;//支付次数
	private double oddChange = 0;//抹零
    /**
     * realMoney is kept only in memory. Neither write nor read touch it, so a freshly read object
     * has it at 0.
     */
    private double realMoney = 0;
    private PayMethod pm;
    private int num = 0;

	@Override
	public SheetPayInfo newObject() {
		return new SheetPayInfo();
	}

	@Override
	public SheetPayInfo[] newArray(int size) {
		return new SheetPayInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeDouble(money);
			out.writeInt(count);
			out.writeDouble(oddChange);
			// A presence byte comes before the PayMethod: 0 for none, or 1 followed by its own
			// encoding. Both read overloads expect this same layout.
			if(pm == null){
				out.writeByte((byte)0);
			}else{
				out.writeByte((byte)1);
                pm.write(out);
			}
			out.writeInt(num);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean write(DataOutput out, int rev) {
		try {
			out.writeDouble(money);
			out.writeInt(count);
			out.writeDouble(oddChange);
			if(pm == null){
				out.writeByte((byte)0);
			}else{
				out.writeByte((byte)1);
                pm.write(out, rev);
			}
			out.writeInt(num);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			money = in.readDouble();
			count = in.readInt();
			oddChange = in.readDouble();
			// Only flag value 1 reads a PayMethod. Any other value leaves pm as it was, so reading
			// into a reused object keeps its old method.
			if(in.readByte() == 1){
                pm = PayMethod.READER.readObject(in);
			}
			num = in.readInt();
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput in, int rev) {
		try {
			money = in.readDouble();
			count = in.readInt();
			oddChange = in.readDouble();
			if(in.readByte() == 1){
                pm = PayMethod.READER.readObject(in, rev);
			}
			num = in.readInt();
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getOddChange() {
		return oddChange;
	}

	public void setOddChange(double oddChange) {
		this.oddChange = oddChange;
	}

    public PayMethod getPm() {
        return pm;
    }

    public void setPm(PayMethod pm) {
        this.pm = pm;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * Records one payment. money, realMoney and num grow by the given amounts, and count grows by
     * exactly one whatever the values. For example, two calls with 10 and 5 give money 15 and
     * count 2.
     */
    public void addMoney(double add, double realMoney, int num){
		this.money += add;
		count ++;
        this.realMoney += realMoney;
		this.num += num;
	}

	public void addOddChange(double add){
		this.oddChange += add;
	}

	/**
	 * Converts money and oddChange in place through rate.tranMoney, a plain multiply: rate 0.5
	 * turns 120 into 60. realMoney is not scaled, and calling this twice scales twice.
	 */
	public void calcMoney(SheetSet rate){
		money = rate.tranMoney(money);
		oddChange = rate.tranMoney(oddChange);
	}

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
