package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * An order made on a customer's phone (scan-to-order or a group web-shop reservation), as the
 * cloud hands it to the POS.
 */
public class PhoneOrder extends Saveable<PhoneOrder> {
	public static final PhoneOrder READER = new PhoneOrder();

	/**
	 * String fields start empty rather than null, so a fresh order has no null strings to
	 * serialise.
	 */
	private String orderNo = "";
	private String mainWxId = "";
	private String serialNumber = "";
	private String telephone = "";
	private String tableNo = "";
	private String tableName = "";
	private int number;
	private String waiterName = "";
	private double totalAmt;
	private String memo = "";
	private String openId = "";
	private String invoiceType = "";
	private String invoiceTitle = "";
	private int errCode;
	private boolean meiDaPre;
	private int meiDaPayState;
	/**
	 * Null on a fresh order. It is written with writeSaveable and read back with
	 * Preordain.READER.readCheckObject, and that pair must stay matched.
	 */
	private Preordain preordain;

	@Override
	public PhoneOrder newObject() {
		return new PhoneOrder();
	}

	@Override
	public PhoneOrder[] newArray(int size) {
		return new PhoneOrder[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(orderNo);
			out.writeUTF(mainWxId);
			out.writeUTF(serialNumber);
			out.writeUTF(telephone);
			out.writeUTF(tableNo);
			out.writeUTF(tableName);
			out.writeInt(number);
			out.writeUTF(waiterName);
			out.writeDouble(totalAmt);
			out.writeUTF(memo);
			out.writeUTF(openId);
			out.writeUTF(invoiceType);
			out.writeUTF(invoiceTitle);
			out.writeInt(errCode);
			out.writeBoolean(meiDaPre);
			out.writeInt(meiDaPayState);
			// Written last, and read takes it last too, so a new field goes after it in both
			// methods or in neither.
			writeSaveable(out, preordain);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * On any failure this returns false with the fields before the failure already overwritten and
	 * the rest unchanged, so the object is then a mix of old and new values.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			orderNo = in.readUTF();
			mainWxId = in.readUTF();
			serialNumber = in.readUTF();
			telephone = in.readUTF();
			tableNo = in.readUTF();
			tableName = in.readUTF();
			number = in.readInt();
			waiterName = in.readUTF();
			totalAmt = in.readDouble();
			memo = in.readUTF();
			openId = in.readUTF();
			invoiceType = in.readUTF();
			invoiceTitle = in.readUTF();
			errCode = in.readInt();
			meiDaPre = in.readBoolean();
			meiDaPayState = in.readInt();
			preordain = Preordain.READER.readCheckObject(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("orderNo", orderNo);
			json.put("mainWxId", mainWxId);
			json.put("serialNumber", serialNumber);
			json.put("telephone", telephone);
			json.put("tableNo", tableNo);
			json.put("tableName", tableName);
			json.put("number", number);
			json.put("waiterName", waiterName);
			json.put("totalAmt", totalAmt);
			json.put("memo", memo);
			json.put("openId", openId);
			json.put("invoiceType", invoiceType);
			json.put("invoiceTitle", invoiceTitle);
			json.put("errCode", errCode);
			json.put("meiDaPre", meiDaPre);
			json.put("meiDaPayState", meiDaPayState);
			// Stored under the key preordain and read back with readSaveable and Preordain.READER.
			// Every JSON key must be spelled the same in write and read, or that value is lost.
			json.put("preordain", preordain);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			orderNo = json.readUTF("orderNo");
			mainWxId = json.readUTF("mainWxId");
			serialNumber = json.readUTF("serialNumber");
			telephone = json.readUTF("telephone");
			tableNo = json.readUTF("tableNo");
			tableName = json.readUTF("tableName");
			number = json.readInt("number");
			waiterName = json.readUTF("waiterName");
			totalAmt = json.readDouble("totalAmt");
			memo = json.readUTF("memo");
			openId = json.readUTF("openId");
			invoiceType = json.readUTF("invoiceType");
			invoiceTitle = json.readUTF("invoiceTitle");
			errCode = json.readInt("errCode");
			meiDaPre = json.readBoolean("meiDaPre");
			meiDaPayState = json.readInt("meiDaPayState");
			preordain = json.readSaveable("preordain", Preordain.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getMainWxId() {
		return mainWxId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getTableNo() {
		return tableNo;
	}

	public String getTableName() {
		return tableName;
	}

	public int getNumber() {
		return number;
	}

	public String getWaiterName() {
		return waiterName;
	}

	public double getTotalAmt() {
		return totalAmt;
	}

	public String getMemo() {
		return memo;
	}

	public String getOpenId() {
		return openId;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public int getErrCode() {
		return errCode;
	}

	public boolean isMeiDaPre() {
		return meiDaPre;
	}

	public int getMeiDaPayState() {
		return meiDaPayState;
	}

	/**
	 * The only setter, so meiDaPayState is the one field that can change after the order is read.
	 */
	public void setMeiDaPayState(int meiDaPayState) {
		this.meiDaPayState = meiDaPayState;
	}

	public Preordain getPreordain() {
		return preordain;
	}
}
