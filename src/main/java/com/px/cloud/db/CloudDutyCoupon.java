/*
 * Holds one coupon payment line built from a PayInfo, so it can be stored as binary or sent as
 * JSON. The constructor turns the pay method type into a text id and a coupon type code. It also
 * scales the real money amount. write and read put the six fields into a binary stream in one
 * fixed order. The JSON pair uses keys that match the field names. newObject, newArray and the
 * shared READER let Saveable code make fresh instances and arrays of this type.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.duty.PayInfo;
import com.px.pay.PayMethod;

public class CloudDutyCoupon extends Saveable<CloudDutyCoupon>{
	private String payMethodId=""; //支付方式ID
	private String payMethodName=""; //支付方式名称
	private int couponType=0; //优惠券类型（1:计次；2：计金额）
	private int couponCount=0; //优惠券面值
	private int couponNum=0; //数量
	private long amtCouponReceive=0; //金额
	
	public CloudDutyCoupon() {
		super();
	}
		
	/**
	 * payMethodId holds the pay method's rtype as decimal text, for example rtype 5 gives "5".
	 * couponType is set to 1 only when that rtype equals PayMethod.TYPE_COUPON; every other rtype
	 * gives 2.
	 */
	public CloudDutyCoupon(PayInfo pi) {
		super();
		this.payMethodId = String.valueOf(pi.getPayMethod().getRtype());
		this.payMethodName = pi.getName();
		this.couponType = pi.getPayMethod().getRtype()==PayMethod.TYPE_COUPON?1:2;
		this.couponCount = pi.getCount();
		this.couponNum = pi.getNum();
		// The long division by 100 drops any remainder, so a toMoney result of 1299 stores 12.
		this.amtCouponReceive = MoneyTool.toMoney(pi.getRealMoney())/100;
	}


	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(payMethodId);
			out.writeUTF(payMethodName);
			out.writeInt(couponType);
			out.writeInt(couponCount);
			out.writeInt(couponNum);
			out.writeLong(amtCouponReceive);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in) {
		try {
			payMethodId = in.readUTF();
			payMethodName = in.readUTF();
			couponType = in.readInt();
			couponCount = in.readInt();
			couponNum = in.readInt();
			amtCouponReceive = in.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject json) {
		try {
			payMethodId = json.readUTF("payMethodId");
			payMethodName = json.readUTF("payMethodName");
			couponType = json.readInt("couponType");
			couponCount = json.readInt("couponCount");
			couponNum = json.readInt("couponNum");
			amtCouponReceive = json.readLong("amtCouponReceive");
			return json;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("payMethodId", payMethodId);
			json.put("payMethodName", payMethodName);
			json.put("couponType", couponType);
			json.put("couponCount", couponCount);
			json.put("couponNum", couponNum);
			json.put("amtCouponReceive", amtCouponReceive);
			return json;
		} catch (Throwable e) {
		}
		return null;
	}
	
	@Override
	public CloudDutyCoupon newObject() {
		return new CloudDutyCoupon();
	}

	@Override
	public CloudDutyCoupon[] newArray(int size) {
		return new CloudDutyCoupon[size];
	}

	public String getPayMethodId() {
		return payMethodId;
	}

	public void setPayMethodId(String payMethodId) {
		this.payMethodId = payMethodId;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public int getCouponType() {
		return couponType;
	}

	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public long getAmtCouponReceive() {
		return amtCouponReceive;
	}

	public void setAmtCouponReceive(long amtCouponReceive) {
		this.amtCouponReceive = amtCouponReceive;
	}

	/**
	 * Shared instance, usable as a factory through newObject and newArray.
	 */
	public static final CloudDutyCoupon READER = new CloudDutyCoupon();
}
