/*
 * Holds the money figures from one bill calculation: the amount due, discount and wipe parts,
 * coupon shares, service charge, gift and time discounts, plus a fixed method code and an action
 * code. Values come in through the constructors or setters and go out through getters or one of
 * three serializers. The binary write and read must keep the same field order, and the JSON writer
 * emits only a subset of the fields. READER is a shared instance whose newObject and newArray
 * build fresh empty objects and arrays.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

/**
 * 帐单计算结果
 */
public class BillCalcResult extends Saveable<BillCalcResult> {
    private static final String TAG = "BillCalcResult";

    /**
     * Shared static instance built with method 0; a setter called on it changes it for every
     * holder of READER.
     */
    public static final BillCalcResult READER = new BillCalcResult();

    private double need = 0d;
    private double discount = 0d;
    private double wipe = 0d;
    private double vipDiscount = 0d;
    private double partDiscount = 0d;
    private double fullDiscount = 0d;
    private double singleDiscount = 0d;
    private double serviceCharge = 0d;
    private double gift = 0d;
    private double minMoney = 0d;
    private double couponServiceCharge = 0d;
    private double couponVipDiscount = 0d;
    private double couponPartDiscount = 0d;
    private double couponFullDiscount = 0d;
    private double couponSingleDiscount = 0d;
    private double wipeMoney = 0d;
    private double realPrice = 0d;
    private double systemWipeMoney = 0d;
    private double needSystemWipeMoney = 0d;
    /**
     * Set only at construction and absent from both the binary and JSON forms, so an object made
     * by newObject and filled by read reports method 0.
     */
    private final int method;
    private double comboDiscount;
    /**
     * Unlike most amounts this is a float and is written with writeFloat, so read must use
     * readFloat at the same position.
     */
    private float timeDiscountMoney;
    private float clientTimeDiscount;
    private double giftTimeDiscount;

    //处理逻辑action
    private int action;

    public void setAction(int action) {
    	this.action = action;
    }
    
    public void setClientTimeDiscount(float clientTimeDiscount) {
        this.clientTimeDiscount = clientTimeDiscount;
    }

    public void setComboDiscount(double comboDiscount) {
        this.comboDiscount = comboDiscount;
    }

    public void setCouponFullDiscount(double couponFullDiscount) {
        this.couponFullDiscount = couponFullDiscount;
    }

    public void setCouponPartDiscount(double couponPartDiscount) {
        this.couponPartDiscount = couponPartDiscount;
    }

    public void setCouponServiceCharge(double couponServiceCharge) {
        this.couponServiceCharge = couponServiceCharge;
    }

    public void setCouponSingleDiscount(double couponSingleDiscount) {
        this.couponSingleDiscount = couponSingleDiscount;
    }

    public void setCouponVipDiscount(double couponVipDiscount) {
        this.couponVipDiscount = couponVipDiscount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setFullDiscount(double fullDiscount) {
        this.fullDiscount = fullDiscount;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public void setNeed(double need) {
        this.need = need;
    }

    public void setNeedSystemWipeMoney(double needSystemWipeMoney) {
        this.needSystemWipeMoney = needSystemWipeMoney;
    }

    public void setPartDiscount(double partDiscount) {
        this.partDiscount = partDiscount;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setSingleDiscount(double singleDiscount) {
        this.singleDiscount = singleDiscount;
    }

    public void setSystemWipeMoney(double systemWipeMoney) {
        this.systemWipeMoney = systemWipeMoney;
    }

    public void setTimeDiscountMoney(float timeDiscountMoney) {
        this.timeDiscountMoney = timeDiscountMoney;
    }

    public void setVipDiscount(double vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public void setWipe(double wipe) {
        this.wipe = wipe;
    }

    /**
     * Leaves every amount and method at 0; newObject uses it before read fills the fields.
     */
    public BillCalcResult() {
        method = 0;
    }
    
    /**
     * Sets only the method; the amounts stay 0 until setters run.
     */
    public BillCalcResult(int method) {
    	this.method = method;
    }

    /**
     * Double form: sets realPrice, systemWipeMoney and giftTimeDiscount, but leaves the five
     * coupon amounts, wipeMoney, needSystemWipeMoney and action at their defaults.
     */
    public BillCalcResult(int method, double need, double discount, double wipe, double gift, double vipDiscount, double partDiscount, double fullDiscount,
            double singleDiscount, double serviceCharge, double comboDiscount, double minMoney,
            float timeDiscountMoney, float clientTimeDiscount, double realPrice, 
            double systemWipeMoney, double giftTimeDiscount) {
        super();
        this.method = method;
        this.need = need;
        this.discount = discount;
        this.wipe = wipe;
        this.gift = gift;
        this.vipDiscount = vipDiscount;
        this.partDiscount = partDiscount;
        this.fullDiscount = fullDiscount;
        this.singleDiscount = singleDiscount;
        this.serviceCharge = serviceCharge;
        this.comboDiscount = comboDiscount;
        this.minMoney = minMoney;
        this.timeDiscountMoney = timeDiscountMoney;
        this.clientTimeDiscount = clientTimeDiscount;
        this.realPrice = realPrice;
        this.systemWipeMoney = systemWipeMoney;
        this.giftTimeDiscount = giftTimeDiscount;
    }

    /**
     * Float form: each float is widened to double, so 0.1f is stored as about 0.10000000149, not
     * 0.1. It sets the five coupon amounts but leaves realPrice, systemWipeMoney,
     * giftTimeDiscount, wipeMoney, needSystemWipeMoney and action at 0.
     */
    public BillCalcResult(int method, float need, float discount, float wipe, float gift, float vipDiscount, float partDiscount, float fullDiscount,
            float singleDiscount, float serviceCharge, float comboDiscount, float minMoney,
            float timeDiscountMoney, float clientTimeDiscount, 
            double couponServiceCharge, double couponVipDiscount, double couponPartDiscount, 
            double couponFullDiscount, double couponSingleDiscount) {
        this.method = method;
        this.need = need;
        this.discount = discount;
        this.wipe = wipe;
        this.gift = gift;
        this.vipDiscount = vipDiscount;
        this.partDiscount = partDiscount;
        this.fullDiscount = fullDiscount;
        this.singleDiscount = singleDiscount;
        this.serviceCharge = serviceCharge;
        this.comboDiscount = comboDiscount;
        this.minMoney = minMoney;
        this.timeDiscountMoney = timeDiscountMoney;
        this.clientTimeDiscount = clientTimeDiscount;
        this.couponServiceCharge = couponServiceCharge;
        this.couponVipDiscount = couponVipDiscount;
        this.couponPartDiscount = couponPartDiscount;
        this.couponFullDiscount = couponFullDiscount;
        this.couponSingleDiscount = couponSingleDiscount;
    }

    public double getNeed() {
        return need;
    }

    public double getDiscount() {
        return discount;
    }

    public double getWipe() {
        return wipe;
    }

    public double getVipDiscount() {
        return vipDiscount;
    }

    public double getPartDiscount() {
        return partDiscount;
    }

    public double getFullDiscount() {
        return fullDiscount;
    }

    public double getSingleDiscount() {
        return singleDiscount;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getGift() {
        return gift;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public double getCouponServiceCharge() {
        return couponServiceCharge;
    }

    public double getCouponVipDiscount() {
        return couponVipDiscount;
    }

    public double getCouponPartDiscount() {
        return couponPartDiscount;
    }

    public double getCouponFullDiscount() {
        return couponFullDiscount;
    }

    public double getCouponSingleDiscount() {
        return couponSingleDiscount;
    }

    public double getSystemWipeMoney() {
        return systemWipeMoney;
    }

    public double getNeedSystemWipeMoney() {
        return needSystemWipeMoney;
    }

	public int getMethod() {
		return method;
	}

    public double getComboDiscount() {
        return comboDiscount;
    }

    public float getTimeDiscountMoney() {
        return timeDiscountMoney;
    }

    public float getClientTimeDiscount() {
        return clientTimeDiscount;
    }

	public int getAction() {
		return action;
	}

	@Override
	public BillCalcResult newObject() {
		return new BillCalcResult();
	}

	@Override
	public BillCalcResult[] newArray(int size) {
		return new BillCalcResult[size];
	}

	/**
	 * Writes twenty doubles, two floats, one double and one int in a fixed order that read must
	 * mirror exactly, so a new field has to go in at the same position in both. An exception is
	 * only logged and the method still returns true, so the caller is not told about a partly
	 * written stream.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeDouble(need);
			output.writeDouble(discount);
			output.writeDouble(wipe);
			output.writeDouble(vipDiscount);
			output.writeDouble(partDiscount);
			output.writeDouble(fullDiscount);
			output.writeDouble(singleDiscount);
			output.writeDouble(serviceCharge);
			output.writeDouble(gift);
            output.writeDouble(minMoney);
            output.writeDouble(couponServiceCharge);
            output.writeDouble(couponVipDiscount);
            output.writeDouble(couponPartDiscount);
            output.writeDouble(couponFullDiscount);
            output.writeDouble(couponSingleDiscount);
            output.writeDouble(wipeMoney);
            output.writeDouble(realPrice);
            output.writeDouble(systemWipeMoney);
            output.writeDouble(needSystemWipeMoney);
            output.writeDouble(comboDiscount);
            output.writeFloat(timeDiscountMoney);
            output.writeFloat(clientTimeDiscount);
            output.writeDouble(giftTimeDiscount);
            output.writeInt(action);
		} catch (Exception e) {
            Log.e(TAG, e);
		}
		return true;
	}

	/**
	 * Reads fields in the same order write uses. On an exception it logs and returns false; fields
	 * read before the failure keep their new values and the rest keep their old ones.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			need = input.readDouble();
			discount = input.readDouble();
			wipe = input.readDouble();
			vipDiscount = input.readDouble();
			partDiscount = input.readDouble();
			fullDiscount = input.readDouble();
			singleDiscount = input.readDouble();
			serviceCharge = input.readDouble();
			gift = input.readDouble();
            minMoney = input.readDouble();
            couponServiceCharge = input.readDouble();
            couponVipDiscount = input.readDouble();
            couponPartDiscount = input.readDouble();
            couponFullDiscount = input.readDouble();
            couponSingleDiscount = input.readDouble();
            wipeMoney = input.readDouble();
            realPrice = input.readDouble();
            systemWipeMoney = input.readDouble();
            needSystemWipeMoney = input.readDouble();
            comboDiscount = input.readDouble();
            timeDiscountMoney = input.readFloat();
            clientTimeDiscount = input.readFloat();
            giftTimeDiscount = input.readDouble();
            action = input.readInt();
		} catch (Exception e) {
            Log.e(TAG, e);
            return false;
		}
		return true;
	}

	/**
	 * Emits seventeen keys: the nine base amounts, minMoney, the five coupon amounts and the two
	 * system wipe figures. It leaves out wipeMoney, realPrice, comboDiscount, the time discounts,
	 * action and method. Any Throwable makes it return null instead of the partly filled object.
	 */
	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("need", need);
			object.put("discount", discount);
			object.put("wipe", wipe);
			object.put("vipDiscount", vipDiscount);
			object.put("partDiscount", partDiscount);
			object.put("fullDiscount", fullDiscount);
			object.put("singleDiscount", singleDiscount);
			object.put("serviceCharge", serviceCharge);
			object.put("gift", gift);
            object.put("minMoney", minMoney);
            object.put("couponServiceCharge", couponServiceCharge);
            object.put("couponVipDiscount", couponVipDiscount);
            object.put("couponPartDiscount", couponPartDiscount);
            object.put("couponFullDiscount", couponFullDiscount);
            object.put("couponSingleDiscount", couponSingleDiscount);
            object.put("systemWipeMoney", systemWipeMoney);
            object.put("needSystemWipeMoney", needSystemWipeMoney);
			return object;
		} catch (Throwable e) {
		}
		return null;
	}

    /**
     * Narrows discount to float, which keeps about seven significant digits; 1234.56789 comes back
     * as roughly 1234.5679.
     */
    public float getDiscountEndMoney() {
        return (float) discount;
    }

    /**
     * Applies the same float narrowing as getDiscountEndMoney, here to wipe.
     */
    public float getWipeEndMoney() {
        return (float) wipe;
    }

	/**
	 * wipeMoney is a separate field from wipe: it has its own setter and is in the binary form but
	 * not in JSON.
	 */
	public double getWipeMoney() {
		return wipeMoney;
	}

	public void setWipeMoney(double wipeMoney) {
		this.wipeMoney = wipeMoney;
	}

	public double getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}

    public double getGiftTimeDiscount() {
        return giftTimeDiscount;
    }

    public void setGiftTimeDiscount(double giftTimeDiscount) {
        this.giftTimeDiscount = giftTimeDiscount;
    }
}
