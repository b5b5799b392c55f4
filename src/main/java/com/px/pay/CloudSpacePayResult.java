/*
 * Holds a payment result tied to a device id and a serial number, together with the bill id,
 * success time, amount, pay type and payment-details JSON. Instances are saved through Saveable as
 * unversioned binary, versioned binary or JSON, and the static copy methods build them from
 * ICloudPay records. Every read and write catches any Throwable and reports failure by returning
 * false or null without logging; only the array copy logs.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class CloudSpacePayResult extends Saveable<CloudSpacePayResult> {
	private static final String TAG = "CloudSpacePayResult";

	/**
	 * VERSION 49 is the first version above 48, so the versioned layout at this version includes
	 * serialNumber.
	 */
	public static final int VERSION = 49;
	
	public static final CloudSpacePayResult READER = new CloudSpacePayResult();
	
	private String deviceId = "";
	private String billId = "";
	private long successTime = 0;
	
	/**支付金额*/
	private long money = 0;
	
	/**具体支付方式*/
	private int payType = 0;
	
	/** 支付信息json*/
	private String payInfoJson = "";

	private String serialNumber = "";
	
	@Override
	public CloudSpacePayResult newObject() {
		return new CloudSpacePayResult();
	}
	
	@Override
	public CloudSpacePayResult[] newArray(int length) {
		return new CloudSpacePayResult[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// The unversioned layout always includes serialNumber; read(DataInput) expects the
			// same seven fields in this order.
			output.writeUTF(deviceId);
			output.writeUTF(billId);
			output.writeLong(successTime);
			output.writeLong(money);
			output.writeInt(payType);
			output.writeUTF(payInfoJson);
			output.writeUTF(serialNumber);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(deviceId);
			output.writeUTF(billId);
			output.writeLong(successTime);
			output.writeLong(money);
			output.writeInt(payType);
			output.writeUTF(payInfoJson);
			// Versions 48 and below end after payInfoJson; serialNumber is written only from 49
			// on.
			if(version > 48) {
				output.writeUTF(serialNumber);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			deviceId = input.readUTF();
			billId = input.readUTF();
			successTime = input.readLong();
			money = input.readLong();
			payType = input.readInt();
			payInfoJson = input.readUTF();
			serialNumber = input.readUTF();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			deviceId = input.readUTF();
			billId = input.readUTF();
			successTime = input.readLong();
			money = input.readLong();
			payType = input.readInt();
			payInfoJson = input.readUTF();
			// For versions below 49, serialNumber is not read and keeps whatever value the
			// instance already had.
			if(version > 48) {
				serialNumber = input.readUTF();
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		// On an exception, returns null, and fields read before the failing key are already
		// overwritten.
		try {
			deviceId = object.readUTF("deviceId");
			billId = object.readUTF("billId");
			successTime = object.readLong("successTime");
			money = object.readLong("money");
			payType = object.readInt("payType");
			payInfoJson = object.readUTF("payInfoJson");
			serialNumber = object.readUTF("serialNumber");
			return object;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("deviceId", deviceId);
			object.put("billId", billId);
			object.put("successTime", successTime);
			object.put("money", money);
			object.put("payType", payType);
			object.put("payInfoJson", payInfoJson);
			object.put("serialNumber", serialNumber);
			return object;
		} catch (Throwable e) {
		}
		return null;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public long getSuccessTime() {
		return successTime;
	}

	public void setSuccessTime(long successTime) {
		this.successTime = successTime;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getPayInfoJson() {
		return payInfoJson;
	}

	public void setPayInfoJson(String payInfoJson) {
		this.payInfoJson = payInfoJson;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Override
	public String toString() {
		// successTime is formatted through TimeTool.time3 rather than printed as the raw long.
		return "CloudPayResult{" + "deviceId=" + deviceId + ", billId=" + billId + ", successTime=" + TimeTool.time3(successTime) + ", money=" + money + ", payType=" + payType + ", payInfoJson=" + payInfoJson + ", serialNumber=" + serialNumber + '}';
	}

	public static CloudSpacePayResult[] copy(ICloudPay[] records) {
		// Unlike CloudPayResult.copy, null input here gives null, and an exception is logged and
		// also gives null; null elements become null entries.
		if(records == null)return null;
		try {
			CloudSpacePayResult[] orders = new CloudSpacePayResult[records.length];
			for(int i=0; i<orders.length; ++i) {
				orders[i] = copy(records[i]);
			}
			return orders;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return null;
	}

	public static CloudSpacePayResult copy(ICloudPay record) {
		if(record == null)return null;
		// deviceId and serialNumber are not taken from the record and keep their initial values.
		CloudSpacePayResult payResult = new CloudSpacePayResult();
		payResult.billId = record.getBillId();
		payResult.successTime = record.getSuccessTime();
		payResult.money = record.getMoney();
		payResult.payType = record.getPayType();
		payResult.payInfoJson = record.getPayInfoJson();
		return payResult;
	}
	
}
