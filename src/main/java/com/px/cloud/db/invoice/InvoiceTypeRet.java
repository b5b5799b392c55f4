/*
 * Carries a response code and message plus four strings: customer serial number, tax disk type,
 * tax disk code and tax number. It serializes them in binary and JSON through Saveable. Binary
 * write and read share one order: code, message, then the four strings. JSON read takes code and
 * message from the top level and the four strings from a nested "data" object. JSON write puts all
 * six keys at the top level.
 */
package com.px.cloud.db.invoice;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Saveable;

public class InvoiceTypeRet extends Saveable<InvoiceTypeRet> {

	public static final int CODE_SUC = 200;
	public static final int CODE_INVOICE_NUM = 9102;	//票号用完
	
	public static final InvoiceTypeRet READER = new InvoiceTypeRet();
	
	private int code;
	private String message;
	
	private String customerSerialNo; //购方客户编号
	
	private String taxDiskType;
	
	private String taxDiskCode;
	private String taxNo;
	
	public void setCode(int code) {
		this.code = code;
	}

	public void setCustomerSerialNo(String customerSerialNo) {
		this.customerSerialNo = customerSerialNo;
	}

	public void setMessage(String message) {
		this.message = message;
	}


	public void setTaxDiskCode(String taxDiskCode) {
		this.taxDiskCode = taxDiskCode;
	}

	public void setTaxDiskType(String taxDiskType) {
		this.taxDiskType = taxDiskType;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getCustomerSerialNo() {
		return customerSerialNo;
	}

	public String getTaxDiskType() {
		return taxDiskType;
	}

	public String getTaxDiskCode() {
		return taxDiskCode;
	}

	public String getTaxNo() {
		return taxNo;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(code);
			output.writeUTF(message);
			
			output.writeUTF(customerSerialNo);
			output.writeUTF(taxDiskType);
			
			output.writeUTF(taxDiskCode);
			output.writeUTF(taxNo);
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
			customerSerialNo = input.readUTF();
			taxDiskType = input.readUTF();
			taxDiskCode = input.readUTF();
			taxNo = input.readUTF();
			return true;
		}catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			code = object.readInt("code");
			message = object.readUTF("message");
			JsonValue ret = object.getValue("data");
			// A missing "data" still returns the object, with only code and message updated and
			// the four strings left unchanged.
			if(ret == null) return object;
			
			// A "data" that is present but yields no object from asObject is handled the same way
			// as a missing one.
			JsonObject item = ret.asObject();
			if(item == null) return object;
			customerSerialNo = item.readUTF("customerSerialNo");
			taxDiskType = item.readUTF("taxDiskType");
			taxDiskCode = item.readUTF("taxDiskCode");
			taxNo = item.readUTF("taxNo");
			
			return object;
		}catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject object) {
		object.put("code", code);
		object.put("message", message);
		object.put("customerSerialNo", customerSerialNo);
		object.put("taxDiskType", taxDiskType);
		object.put("taxDiskCode", taxDiskCode);
		object.put("taxNo", taxNo);
		return object;
	}

	@Override
	public InvoiceTypeRet newObject() {
		return new InvoiceTypeRet();
	}

	@Override
	public InvoiceTypeRet[] newArray(int size) {
		return new InvoiceTypeRet[size];
	}

	
}
