/*
 * Records one payment returned for an order, with a TYPE_ code, amount, request, pay and receive
 * times, raw payment data, payment method id and an optional Pay, and serializes these to binary,
 * versioned binary and JSON. The versioned format stores money as a float up to version 82 and as
 * a double after, and each reader mirrors its writer. payType is compared with PayMethodOld's
 * category constants to classify the payment as coupon or groupon, and together with payInfo to
 * decide isMtGroup.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.Pay;

import javax.annotation.Nullable;

public class PrePayInfo extends Saveable<PrePayInfo> implements ICouponPay {
	//付款回传类型
	//特许（节假日）返点券
	public static final int TYPE_KICK_BACK = 1;
	//预结
	public static final int TYPE_PREORDAIN = 2;
	//h5前端支付需要的参数
	public static final int TYPE_H5 = 3;
	//pos刷码（条形码）
	public static final int TYPE_POS_QRCODE = 4;
	//开始时 NFC/RF刷卡
	public static final int TYPE_SPACE_PAY = 5;
	//开始时 客户端生成的预结单号(预定，预预定)
	public static final int TYPE_MD_PREORDAIN = 6;
	//微信
	public static final int TYPE_WX = 7;
	//微信系统微信服务商支付
	public static final int TYPE_WX_SYSTEM = 8;

	public static final PrePayInfo READER = new PrePayInfo();
	/**
	 * Holds one of the TYPE_ codes above; 0 until set.
	 */
	private int type = 0;// 付款流水类型:1-特许返点流水号；2-预结单号；
	private double money = 0;// 预结或特许返点的使用金额
	/**
	 * Compared with PayMethodOld's constants directly, not shifted as in PayMethodOld.getRtype, so
	 * 2 is coupon and 3 is groupon.
	 */
	private int payType = 0; //支付类型
	private long requestTime = 0;// 预结或特许返点的请求时刻
	private long payTime = 0;    //支付时间
	private long recvTime = 0;// 预结或特许返点返回信息的时刻(可以理解为接收时间，多数为和请求时间一样)

	private String payData = "";//支付数据
	private String payMethodId = "";//支付方式ID

	private Pay payInfo;//预结的付款方式(仅用于描述)

	@Override
	public PrePayInfo newObject() {
		return new PrePayInfo();
	}

	@Override
	public PrePayInfo[] newArray(int size) {
		return new PrePayInfo[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			output.writeDouble(money);
			output.writeInt(payType);
			output.writeLong(requestTime);
			output.writeLong(payTime);
			output.writeLong(recvTime);
			output.writeUTF(payData);
			output.writeUTF(payMethodId);
			writeSaveable(output, payInfo);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeInt(type);
			//Version-[83]
			if(version > 82) {
				output.writeDouble(money);
			}else{
				// Narrowing loses precision: 12.34 comes back as about 12.3400001525879 when read.
				output.writeFloat((float) money);
			}
			output.writeInt(payType);
			output.writeLong(requestTime);
			output.writeLong(payTime);
			output.writeLong(recvTime);
			output.writeUTF(payData);
			output.writeUTF(payMethodId);
			writeSaveable(output, payInfo, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			type = input.readInt();
			money = input.readDouble();
			payType = input.readInt();
			requestTime = input.readLong();
			payTime = input.readLong();
			recvTime = input.readLong();
			payData = input.readUTF();
			payMethodId = input.readUTF();
			payInfo = Pay.READER.readCheckObject(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			type = input.readInt();
			//Version-[83]
			if(version > 82) {
				money = input.readDouble();
			}else{
				// Widened back to double; precision lost when it was written as a float is not
				// recovered.
				money = input.readFloat();
			}
			payType = input.readInt();
			requestTime = input.readLong();
			payTime = input.readLong();
			recvTime = input.readLong();
			payData = input.readUTF();
			payMethodId = input.readUTF();
			payInfo = Pay.READER.readCheckObject(input, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			type = object.readInt("type");
			// JSON money is read through readDouble, so it keeps the full precision of the
			// double field.
			money = object.readDouble("money");
			payType = object.readInt("payType");
			requestTime = object.readLong("requestTime");
			payTime = object.readLong("payTime");
			recvTime = object.readLong("recvTime");
			payData = object.readUTF("payData");
			payMethodId = object.readUTF("payMethodId");
			payInfo = object.readSaveable("payInfo", Pay.READER);

			return object;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("type", type);
			object.put("money", money);
			object.put("payType", payType);
			object.put("requestTime", requestTime);
			object.put("payTime", payTime);
			object.put("recvTime", recvTime);
			object.put("payData", payData);
			object.put("payMethodId", payMethodId);
			object.put("payInfo", payInfo);
			return object;
		} catch (Throwable e) {
			return null;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getMoney() {
		return money;
	}

	@Override
	public void setMoney(double money) {
		this.money = money;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public long getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(long requestTime) {
		this.requestTime = requestTime;
	}

	public long getPayTime() {
		return payTime;
	}

	public void setPayTime(long payTime) {
		this.payTime = payTime;
	}

	public long getRecvTime() {
		return recvTime;
	}

	public void setRecvTime(long recvTime) {
		this.recvTime = recvTime;
	}

	public String getPayData() {
		return payData;
	}

	public void setPayData(String payData) {
		this.payData = payData;
	}

	public String getPayMethodId() {
		return payMethodId;
	}

	public void setPayMethodId(String payMethodId) {
		this.payMethodId = payMethodId;
	}

	@Nullable
	public Pay getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(Pay payInfo) {
		this.payInfo = payInfo;
	}

	@Override
	public boolean isCoupon() {
		// True for payType 2 or 3.
		return payType == PayMethodOld.TYPE_COUPON || payType == PayMethodOld.TYPE_GROUPON;
	}

	public boolean isCrmCoupon(){
		// False when payInfo is null.
		return payInfo != null && payInfo.isCrm();
	}
	public boolean isGroupon() {
		return payType == PayMethodOld.TYPE_GROUPON;
	}
	public String getOrderIds() {
		// payInfo must be set before calling this.
		return payInfo.getOrderIds();
	}
	public boolean isMtGroup() {
        // The checks short-circuit in this order, so payInfo is known to be non-null before
        // getPm() is called.
        return payType == PayMethodOld.TYPE_GROUPON && payInfo != null && payInfo.getPm().isMt();
	}
}
