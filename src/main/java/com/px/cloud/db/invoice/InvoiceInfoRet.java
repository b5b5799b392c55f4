/*
 * Carries a response code and message plus invoice data (status, company name, two money amounts
 * and an array of Good lines), and serializes it in binary and JSON through Saveable. The binary
 * form covers every field, with goods written as a Saveable array and read back through
 * Good.READER at the same position. The JSON forms differ. Read takes status, companyName and
 * goods from a nested "data" object and never sets needMoney or receiveMoney. Write puts status,
 * companyName and goods at the top level and leaves out both money fields.
 */
package com.px.cloud.db.invoice;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Saveable;

public class InvoiceInfoRet extends Saveable<InvoiceInfoRet> {

	public static final InvoiceInfoRet READER = new InvoiceInfoRet();
	
	public static final int INVOICE_HAVE = 1;
	
	public static final int INVOICE_HAVE_NO = 2;
	
	private int code;
	private String message;
	
	private int status;
	private String companyName;
	
	private long needMoney;
	private long receiveMoney;
	
	private Good[] goods;
	
	public void setCode(int code) {
		this.code = code;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setGoods(Good[] goods) {
		this.goods = goods;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNeedMoney(long needMoney) {
		this.needMoney = needMoney;
	}
	public void setReceiveMoney(long receiveMoney) {
		this.receiveMoney = receiveMoney;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public String getCompanyName() {
		return companyName;
	}

	public long getNeedMoney() {
		return needMoney;
	}

	public long getReceiveMoney() {
		return receiveMoney;
	}

	public Good[] getGoods() {
		return goods;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(code);
			output.writeUTF(message);
			output.writeInt(status);
			output.writeUTF(companyName);
			output.writeLong(needMoney);
			output.writeLong(receiveMoney);
			// Goods must stay last here, matching Good.READER.readArray in read, or every field
			// after it would be read from the wrong bytes.
			writeSaveableArray(output,goods);
			return true;
		}catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			code = input.readInt();
			message = input.readUTF();
			status = input.readInt();
			companyName = input.readUTF();
			needMoney = input.readLong();
			receiveMoney = input.readLong();
			goods = Good.READER.readArray(input);
			return true;
		}catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject object) {
		code = object.readInt("code");
		message = object.readUTF("message");
		// When "data" is absent, or asObject yields null, status, companyName and goods keep
		// whatever values they had before. Only code and message are updated.
		JsonValue v = object.getValue("data");
		if(v != null) {
			JsonObject ret = v.asObject();
			if(ret != null) {
				status = ret.readInt("status");
				companyName = ret.readUTF("companyName");
				goods = ret.readSaveableArray("goods", Good.READER);
			}
		}
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		object.put("code", code);
		object.put("message", message);
		object.put("status", status);

		object.put("companyName", companyName);
		object.put("goods", goods);
		return object;
	}

	@Override
	public InvoiceInfoRet newObject() {
		return new InvoiceInfoRet();
	}

	@Override
	public InvoiceInfoRet[] newArray(int size) {
		return new InvoiceInfoRet[size];
	}

}
