/*
 * Records one pending payment request: its URL, creation time, an encoded snapshot of the
 * ServerOrder with its bill, table and web-order details, a pay type, a BillArg and an id.
 * checkValid lets a caller reuse the request only while it is fresh and the order still encodes
 * the same as when the request was made. Instances are stored through Saveable in three forms: an
 * unversioned binary layout with every field, a versioned layout that drops newer fields for old
 * versions, and JSON. In each form, read must follow write's field order.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.client.BillArg;
import com.px.db.DataVersion;
import com.px.order.ServerOrder;

public class CloudPayInfo extends Saveable<CloudPayInfo> {
	public static final int VERSION = DataVersion.VERSION_23900;
	public static final CloudPayInfo READER = new CloudPayInfo();
	
	private String url = "";
	/**
	 * Creation moment from TimeTool.currentTimeMillis; checkValid measures the request's age
	 * against it.
	 */
	private long time = 0;

	private String order = "";
	private String billId = "";
	private long openTime = 0;
	private String tableName = "";
	
	private long successTime = 0;
	private int payType = 0;
	/**
	 * billArg is final, so the constructor and setBillArg fill this instance in place instead of
	 * replacing it.
	 */
	private final BillArg billArg = new BillArg();
	
	private long webTime = 0;
	private String webOrderId = "";

	private long id = 0;

	public CloudPayInfo() {

	}
	public CloudPayInfo(ServerOrder order, BillArg arg, String url, int payType) {
		this.time = TimeTool.currentTimeMillis();
		this.url = url;
		// The order is encoded with the same fixed version number that checkValid uses, so the
		// stored string and a later encoding can be compared directly.
		this.order = order.toBase64WithVersion(24301);
		this.billId = order.getBillId();
		this.openTime = order.getOpenTime();
		this.tableName = order.getTableName();
		this.webTime = order.getWebTime();
		this.webOrderId = order.getWebOrderId();

		this.payType = payType;
		// Fills the field's own BillArg from arg.toAo() rather than keeping a reference to arg.
		this.billArg.read(arg.toAo());
	}
	@Override
	public CloudPayInfo newObject() {
		return new CloudPayInfo();
	}
	@Override
	public CloudPayInfo[] newArray(int length) {
		return new CloudPayInfo[length];
	}
	
	/**6分钟内且订单内容未变才有效*/
	public boolean checkValid(ServerOrder order) {
		long time = TimeTool.currentTimeMillis() - this.time;
		// 6 * 60 * 1000L is 360000 ms: a request made 359999 ms ago with a non-empty order passes
		// this step, and one made 360001 ms ago fails.
		boolean valid = time <= (6 * 60 * 1000L) && StringTool.isNotEmpty(this.order);
		if(valid) {
			// Re-encodes the current order and requires an exact string match, so any change to
			// the order's encoded content invalidates the request.
			String encoded = order.toBase64WithVersion(24301);
			boolean equals = this.order != null && this.order.equals(encoded);
			valid &= equals;
			return valid;
		}
		return false;
	}
	@Override
	public boolean write(DataOutput output) {
		// Writes every field, including webTime, webOrderId and id, in the order read(DataInput)
		// expects. If an exception is thrown midway, part of the record may already be in output
		// and false is returned.
		try {
			output.writeUTF(url);
			output.writeLong(time);
			output.writeUTF(order);
			output.writeUTF(billId);
			output.writeLong(openTime);
			output.writeUTF(tableName);
			output.writeLong(successTime);
			output.writeInt(payType);
			
			billArg.write(output);
			
			output.writeLong(webTime);
			output.writeUTF(webOrderId);
			output.writeLong(id);
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(url);
			output.writeLong(time);
			output.writeUTF(order);
			output.writeUTF(billId);
			output.writeLong(openTime);
			output.writeUTF(tableName);
			output.writeLong(successTime);
			output.writeInt(payType);
			
			billArg.write(output, version);
			
			// Version gates: 46 and below stop after billArg, 47 and 48 add webTime and
			// webOrderId, and 49 and above also add id.
			if(version > 46) {
				output.writeLong(webTime);
				output.writeUTF(webOrderId);
			}
			if(version > 48) {
				
				output.writeLong(id);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public boolean read(DataInput input) {
		try {
			url = input.readUTF();
			time = input.readLong();
			order = input.readUTF();
			billId = input.readUTF();
			openTime = input.readLong();
			tableName = input.readUTF();
			successTime = input.readLong();
			payType = input.readInt();
			
			boolean read = billArg.read(input);
			// Returns at once when billArg fails, leaving the fields read before it already
			// overwritten.
			if(!read)return false;
			
			webTime = input.readLong();
			webOrderId = input.readUTF();
			id = input.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput input, int version) {
		try {
			url = input.readUTF();
			time = input.readLong();
			order = input.readUTF();
			billId = input.readUTF();
			openTime = input.readLong();
			tableName = input.readUTF();
			successTime = input.readLong();
			payType = input.readInt();
			
			boolean read = billArg.read(input, version);
			if(!read)return false;
			
			// The caller must pass the version the data was written with; a mismatch shifts every
			// later read in the stream.
			if(version > 46) {
				webTime = input.readLong();
				webOrderId = input.readUTF();
			}
			if(version > 48) {
				
				id = input.readLong();
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			url = object.readUTF("url");
			time = object.readLong("time");
			order = object.readUTF("order");
			billId = object.readUTF("billId");
			openTime = object.readLong("openTime");
			tableName = object.readUTF("tableName");
			successTime = object.readLong("successTime");
			payType = object.readInt("payType");
			
			boolean read = object.readSaveableNotNull("billArg", billArg);
			// A false result from readSaveableNotNull makes the whole JSON read return null,
			// although the fields before billArg are already set.
			if(!read)return null;
			
			webTime = object.readLong("webTime");
			webOrderId = object.readUTF("webOrderId");
			id = object.readLong("id");
			return object;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("url", url);
			object.put("time", time);
			object.put("order", order);
			object.put("billId", billId);
			object.put("openTime", openTime);
			object.put("tableName", tableName);
			object.put("successTime", successTime);
			object.put("payType", payType);
			
			object.put("billArg", billArg);
			
			object.put("webTime", webTime);
			object.put("webOrderId", webOrderId);
			object.put("id", id);
			return object;
		} catch (Throwable e) {
		}
		return null;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public long getOpenTime() {
		return openTime;
	}
	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public long getSuccessTime() {
		return successTime;
	}
	public void setSuccessTime(long successTime) {
		this.successTime = successTime;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
	public BillArg getBillArg() {
		return billArg;
	}
	public void setBillArg(BillArg billArg) {
		// A null argument is ignored and the current BillArg is kept.
		if(billArg != null) {
			this.billArg.read(billArg.toAo());
		}
	}

	public long getWebTime() {
		return webTime;
	}

	public void setWebTime(long webTime) {
		this.webTime = webTime;
	}

	public String getWebOrderId() {
		return webOrderId;
	}

	public void setWebOrderId(String webOrderId) {
		this.webOrderId = webOrderId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
