/*
 * Holds one payment made during a consumption: its method, amount, the parts taken from principal
 * and from gifted money, an id and a status. init builds an instance from a Pay with only the
 * method and amount filled, and the rest is set through the setters. The binary write and read
 * must keep the same field order, and the JSON pair must keep the same keys. READER, newObject and
 * newArray let generic Saveable code create instances and arrays of this type.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.order.Pay;

/**
 * 消费付款对象
 */
public class ConsumePayment  extends Saveable<ConsumePayment> {

	/**
	 * 对象读取器
	 */
	public static final ConsumePayment READER = new ConsumePayment();

	/**
	 * 日志标签
	 */
	private static final String TAG = "ConsumePayment";

	/**
	 * 付款方式
	 */
	private int payType;

	
	/**
	 * 付款金额（单位：分）
	 */
	private long total;
	
	/**
	 * 付款扣除了本金的钱(单位：分)
	 */
	private long mainMoney;
	
	/**
	 * 付款扣除了赠送的钱(单位：分)
	 */
	private long giftMoney;
	
	/**
	 * 付款code
	 */
	private long paymentId;
	
	
	/**
	 * 付款成功
	 */
	public static final int PAY_STATUS_SUCCESS=2;
	
	/**
	 * 付款失败
	 */
	public static final int PAY_STATUS_FAIL=3;
	
	
	/**
	 * 付款状态
	 */
	private int payStatus;
	
	
	/**
	 * @param giftMoney the giftMoney to set
	 */
	public void setGiftMoney(long giftMoney) {
		this.giftMoney = giftMoney;
	}

	/**
	 * @param mainMoney the mainMoney to set
	 */
	public void setMainMoney(long mainMoney) {
		this.mainMoney = mainMoney;
	}


	/**
	 * @param payStatus the payStatus to set
	 */
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}


	/**
	 * 设置付款方式
	 */
	public void setPayType(int payType) {
		this.payType = payType;
	}
	

	/**
	 * @param paymentId the paymentId to set
	 */
	public void setPaymentId(long paymentId) {
		this.paymentId = paymentId;
	}

	/**
	 * @return the paymentId
	 */
	public long getPaymentId() {
		return paymentId;
	}

	/**
	 * @return the payType
	 */
	public int getPayType() {
		return payType;
	}

	/**
	 * @param total the total to set
	 */
	public void setTotal(long total) {
		this.total = total;
	}

	/**
	 * @return the total
	 */
	public long getTotal() {
		return total;
	}

	/**
	 * @return the mainMoney
	 */
	public long getMainMoney() {
		return mainMoney;
	}

	/**
	 * @return the giftMoney
	 */
	public long getGiftMoney() {
		return giftMoney;
	}

	/**
	 * @return the payStatus
	 */
	public int getPayStatus() {
		return payStatus;
	}

	/**
	 *初始化一个付款对象
	 */
	public static ConsumePayment init(Pay pay){
		// Only payType and total are set here; paymentId, mainMoney and giftMoney stay 0, and
		// payStatus stays 0, which matches neither PAY_STATUS_SUCCESS nor PAY_STATUS_FAIL until
		// setPayStatus is called.
		ConsumePayment cp = new ConsumePayment();
		//设置付款类型
		cp.setPayType(pay.getPm().getRtype());
		
		//积分付款时取付款方式的价格作为总额，否则按付款金额换算
		if (pay.isVipScore()) {
			// The (long) cast drops any fraction if the price is a floating type, so a price of
			// 12.9 would give a total of 12.
			cp.setTotal((long) pay.getPm().getPrice());
		}else{
			cp.setTotal(NumTool.INT_100(pay.getMoney()));
		}
		
		return cp;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// Layout is long, int, long, long, long, int in this order, and read reads the same
			// sequence, so reordering or inserting a field here without the same change in read
			// misaligns every later value.
			output.writeLong(this.paymentId);
			output.writeInt(this.payType);
			output.writeLong(this.total);
			output.writeLong(this.mainMoney);
			output.writeLong(this.giftMoney);
			output.writeInt(this.payStatus);
			return true;
		} catch (Exception e) {
			// Any exception is logged and turned into a false return, so callers must check the
			// result.
			Log.e(TAG, e);
		}
		return false;
	}
	@Override
	public boolean read(DataInput input) {
		try {
			// Fields are assigned as they are read, so a failure partway returns false with the
			// earlier fields updated and the later ones unchanged.
			this.paymentId=input.readLong();
			this.payType=input.readInt();
			this.total=input.readLong();
			this.mainMoney=input.readLong();
			this.giftMoney=input.readLong();
			this.payStatus=input.readInt();
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject input) {
		try {
			// Keys match those written by write(JsonObject); on any exception the error is logged
			// and null is returned instead of input, with fields read before the failure already
			// changed.
			this.paymentId=input.readLong("paymentId");
			this.payType=input.readInt("payType");
			this.total=input.readLong("total");
			this.mainMoney=input.readLong("mainMoney");
			this.giftMoney=input.readLong("giftMoney");
			this.payStatus=input.readInt("payStatus");
			return input;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject output) {
		try {
			output.put("paymentId", this.paymentId);
			output.put("payType", this.payType);
			output.put("total", this.total);
			output.put("mainMoney", this.mainMoney);
			output.put("giftMoney", this.giftMoney);
			output.put("payStatus", this.payStatus);
			return output;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}

	@Override
	public ConsumePayment newObject() {
		return new ConsumePayment();
	}

	@Override
	public ConsumePayment[] newArray(int len) {
		return new ConsumePayment[len];
	}
}
