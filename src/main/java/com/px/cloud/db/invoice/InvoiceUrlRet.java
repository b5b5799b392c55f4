/*
 * Carries a response code, a message and a single codeUrl string, and serializes them in binary in
 * that order and in JSON through Saveable. JSON read takes codeUrl from a nested "data" object and
 * returns null if parsing throws. JSON write puts codeUrl flat, beside code and message.
 */
package com.px.cloud.db.invoice;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Saveable;

public class InvoiceUrlRet extends Saveable<InvoiceUrlRet> {

	public static final InvoiceUrlRet READER = new InvoiceUrlRet();
	
	private int code;
	private String message;
	
	private String codeUrl;
	
	public void setCode(int code) {
		this.code = code;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}


	public int getCode() {
		return code;
	}


	public String getMessage() {
		return message;
	}

	public String getCodeUrl() {
		return codeUrl;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(code);
			output.writeUTF(message);
			
			output.writeUTF(codeUrl);
			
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
			codeUrl = input.readUTF();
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
			// If "data" is missing or asObject yields null, codeUrl keeps its previous value and
			// the object is still returned.
			if(ret == null) return object;
			
			JsonObject item = ret.asObject();
			if(item == null) return object;
			codeUrl = item.readUTF("codeUrl");
			
			return object;
		}catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject object) {
		object.put("code", code);
		object.put("message", message);
		object.put("codeUrl", codeUrl);
		return object;
	}

	@Override
	public InvoiceUrlRet newObject() {
		return new InvoiceUrlRet();
	}

	@Override
	public InvoiceUrlRet[] newArray(int size) {
		return new InvoiceUrlRet[size];
	}

	
}
