/*
 * Holds one completed cloud payment, keyed by table name and bill id, with its begin and success
 * times, amount, pay type, a JSON text of payment details and two ids. It implements ICloudPay,
 * and the static copy methods build instances from any ICloudPay record. Binary storage has an
 * unversioned layout with all fields and a versioned one that skips newer fields for old versions,
 * and failures are logged under TAG. getOrderIndex reads the orderIds array back out of
 * payInfoJson.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonArray;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class CloudPayResult extends Saveable<CloudPayResult> implements ICloudPay {
	private static final String TAG = "CloudPayResult";

	/**
	 * At VERSION 81 the versioned layout includes both id, which needs a version above 48, and
	 * activityId, which needs one above 80.
	 */
	public static final int VERSION = 81;
	
	public static final CloudPayResult READER = new CloudPayResult();
	
	
	private String tableName = "";
	
	private String billId = "";
	
	private long begintime = 0;
	
	private long successTime = 0;
	
	/**支付金额*/
	private long money = 0;
	
	/**具体支付方式*/
	private int payType = 0;
	
	/** 支付信息json，含orderIds*/
	private String payInfoJson = "";
	
	private long id = 0;
	
	private long activityId = 0;

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}
	
	public void setBegintime(long begintime) {
		this.begintime = begintime;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public void setPayInfoJson(String payInfoJson) {
		this.payInfoJson = payInfoJson;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setSuccessTime(long successTime) {
		this.successTime = successTime;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	@Override
	public String getTableName() {
		return tableName;
	}

	@Override
	public String getBillId() {
		return billId;
	}

	@Override
	public long getBegintime() {
		return begintime;
	}

	@Override
	public long getSuccessTime() {
		return successTime;
	}

	@Override
	public long getMoney() {
		return money;
	}

	@Override
	public int getPayType() {
		return payType;
	}

	@Override
	public String getPayInfoJson() {
		return payInfoJson;
	}

	public long getId() {
		return id;
	}
	
	public long getActivityId() {
		return activityId;
	}
	
	@Override
	public CloudPayResult newObject() {
		return new CloudPayResult();
	}
	
	@Override
	public CloudPayResult[] newArray(int length) {
		return new CloudPayResult[length];
	}
	
	@Override
	public boolean write(DataOutput output) {
		try {
			// The unversioned layout always writes all nine fields in the order read(DataInput)
			// expects; on an exception the error is logged, false is returned, and output may hold
			// part of the record.
			output.writeUTF(tableName);
			output.writeUTF(billId);
			output.writeLong(begintime);
			output.writeLong(successTime);
			output.writeLong(money);
			output.writeInt(payType);
			output.writeUTF(payInfoJson);
			output.writeLong(id);
			output.writeLong(activityId);
			return true;
		} catch (Exception e) {
			Log.e(TAG, "序列号write失败", e);
		}
		return false;
	}
	
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(tableName);
			output.writeUTF(billId);
			output.writeLong(begintime);
			output.writeLong(successTime);
			output.writeLong(money);
			output.writeInt(payType);
			output.writeUTF(payInfoJson);
			// For version 48 and below, seven fields are written; versions 49 to 80 add id, and 81
			// and above also add activityId.
			if(version > 48) {
				output.writeLong(id);
			}
			if(version > 80) {
				output.writeLong(activityId);
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, "序列号write失败含version", e);
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput input) {
		try {
			tableName = input.readUTF();
			billId = input.readUTF();
			begintime = input.readLong();
			successTime = input.readLong();
			money = input.readLong();
			payType = input.readInt();
			payInfoJson = input.readUTF();
			id = input.readLong();
			activityId = input.readLong();
			return true;
		} catch (Exception e) {
			Log.e(TAG, "反序列号read失败", e);
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput input, int version) {
		try {
			tableName = input.readUTF();
			billId = input.readUTF();
			begintime = input.readLong();
			successTime = input.readLong();
			money = input.readLong();
			payType = input.readInt();
			payInfoJson = input.readUTF();
			// The version must match the one used by the writer, or id and activityId are read
			// from the wrong bytes or left at their previous values.
			if(version > 48) {
				
				id = input.readLong();
			}
			if(version > 80) {
				
				activityId = input.readLong();
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, "反序列号read失败含version", e);
		}
		return false;
	}
	
	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("tableName", tableName);
			object.put("billId", billId);
			object.put("begintime", begintime);
			object.put("successTime", successTime);
			object.put("money", money);
			object.put("payType", payType);
			object.put("payInfoJson", payInfoJson);
			object.put("id", id);
			object.put("activityId", activityId);
			return object;
		} catch (Exception e) {
			Log.e(TAG, "转Json异常", e);
		}
		return null;
	}
	
	public static CloudPayResult[] copy(ICloudPay[] records) {
		// Null input yields an empty array, not null; null elements map to null entries; and any
		// exception is logged and also yields an empty array.
		if(records == null)return new CloudPayResult[0];
		try {
			CloudPayResult[] orders = new CloudPayResult[records.length];
			for(int i=0; i<orders.length; ++i) {
				orders[i] = copy(records[i]);
			}
			return orders;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return new CloudPayResult[0];
	}

	public static CloudPayResult copy(ICloudPay record) {
		if(record == null)return null;
		// Only the seven ICloudPay fields are copied, so id and activityId stay 0 on the copy.
		CloudPayResult payResult = new CloudPayResult();
		payResult.tableName = record.getTableName();
		payResult.billId = record.getBillId();
		payResult.begintime = record.getBegintime();
		payResult.successTime = record.getSuccessTime();
		payResult.money = record.getMoney();
		payResult.payType = record.getPayType();
		payResult.payInfoJson = record.getPayInfoJson();
		
		return payResult;
	}
	
	/**取payInfoJson中的orderIds数组文本*/
	public String getOrderIndex() {
		JsonObject json = JsonObject.parse(payInfoJson);
		// Returns null when parsing payInfoJson gives null or when the parsed object has no
		// orderIds array.
		if(json == null) {
			return null;
		}
		JsonArray list = json.getJSONArray("orderIds");
		return list != null ? list.toString() : null;
	}
	
}
