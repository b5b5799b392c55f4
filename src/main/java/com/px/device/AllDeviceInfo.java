/*
 * Holds per-type device counts, a model-info string and an array of Device records, and converts
 * them to and from a binary stream or a JsonObject. Each binary writer has a matching reader that
 * consumes the same fields in the same order: six ints, then the device array, then the string.
 * The versioned pair drops the trailing string for versions up to 75, so a stream must be read
 * with the version it was written with. Every method catches any Throwable and reports failure
 * through its return value instead of throwing.
 */
package com.px.device;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class AllDeviceInfo extends Saveable<AllDeviceInfo> {

	/**
	 * Current format version; at 76 the versioned writer includes marModelInfo, because that
	 * string is written only for versions above 75.
	 */
	public static final int VERSION = 76;
	public static final AllDeviceInfo READER = new AllDeviceInfo();
	
	private int pcPosNum = 0, phonePosNum = 0, foodPosNum = 0,
			printerNum = 0, balanceNum = 0, cashBoxNum = 0;
	private String marModelInfo = "";
	/**
	 * Null until a reader or setDevices assigns it; the binary writers pass it to
	 * writeSaveableArray as it is.
	 */
	private Device[] devices;
	
	public String getMarModelInfo() {
		return marModelInfo;
	}

	public void setMarModelInfo(String marModelInfo) {
		this.marModelInfo = marModelInfo;
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(pcPosNum);
			out.writeInt(phonePosNum);
			out.writeInt(foodPosNum);
			out.writeInt(printerNum);
			out.writeInt(balanceNum);
			out.writeInt(cashBoxNum);
			// The device array sits between the counts and the string, so every reader must decode
			// it at exactly this point.
			writeSaveableArray(out, devices);
			out.writeUTF(marModelInfo);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int ver) {
		try {
			out.writeInt(pcPosNum);
			out.writeInt(phonePosNum);
			out.writeInt(foodPosNum);
			out.writeInt(printerNum);
			out.writeInt(balanceNum);
			out.writeInt(cashBoxNum);
			writeSaveableArray(out, devices, ver);
			// Example: ver 75 ends the record after the device array, and ver 76 appends
			// marModelInfo; read(DataInput, int) applies the same test, so both sides stay
			// aligned.
			if(ver > 75) {
				out.writeUTF(marModelInfo);
			}
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			pcPosNum = in.readInt();
			phonePosNum = in.readInt();
			foodPosNum = in.readInt();
			printerNum = in.readInt();
			balanceNum = in.readInt();
			cashBoxNum = in.readInt();
			devices = Device.READER.readArray(in);
			// The unversioned reader always expects the string, matching write(DataOutput), which
			// always writes it.
			marModelInfo = in.readUTF();
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in, int ver) {
		try {
			pcPosNum = in.readInt();
			phonePosNum = in.readInt();
			foodPosNum = in.readInt();
			printerNum = in.readInt();
			balanceNum = in.readInt();
			cashBoxNum = in.readInt();
			devices = Device.READER.readArray(in, ver);
			if(ver > 75) {
				marModelInfo = in.readUTF();
			}
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public JsonObject read(JsonObject obj) {
		// If any read throws, null is returned and the fields assigned before the failure keep
		// their new values.
		try {
			pcPosNum = obj.readInt("pcPosNum");
			phonePosNum = obj.readInt("phonePosNum");
			foodPosNum = obj.readInt("foodPosNum");
			printerNum = obj.readInt("printerNum");
			balanceNum = obj.readInt("balanceNum");
			cashBoxNum = obj.readInt("cashBoxNum");
			devices = obj.readSaveableArray("devices", Device.READER);
			marModelInfo = obj.readUTF("marModelInfo");
			return obj;
		} catch (Throwable e) {}
		return null;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("pcPosNum", pcPosNum);
			obj.put("phonePosNum", phonePosNum);
			obj.put("foodPosNum", foodPosNum);
			obj.put("printerNum", printerNum);
			obj.put("balanceNum", balanceNum);
			obj.put("cashBoxNum", cashBoxNum);
			obj.put("devices", devices);
			obj.put("marModelInfo", marModelInfo);
			return obj;
		} catch (Throwable e) {}
		return null;
	}
	
	@Override
	public AllDeviceInfo newObject() {
		return new AllDeviceInfo();
	}

	@Override
	public AllDeviceInfo[] newArray(int len) {
		return new AllDeviceInfo[len];
	}

	public int getPcPosNum() {
		return pcPosNum;
	}

	public void setPcPosNum(int pcPosNum) {
		this.pcPosNum = pcPosNum;
	}

	public int getPhonePosNum() {
		return phonePosNum;
	}

	public void setPhonePosNum(int phonePosNum) {
		this.phonePosNum = phonePosNum;
	}

	public int getFoodPosNum() {
		return foodPosNum;
	}

	public void setFoodPosNum(int foodPosNum) {
		this.foodPosNum = foodPosNum;
	}

	public int getPrinterNum() {
		return printerNum;
	}

	public void setPrinterNum(int printerNum) {
		this.printerNum = printerNum;
	}

	public int getBalanceNum() {
		return balanceNum;
	}

	public void setBalanceNum(int balanceNum) {
		this.balanceNum = balanceNum;
	}

	public int getCashBoxNum() {
		return cashBoxNum;
	}

	public void setCashBoxNum(int cashBoxNum) {
		this.cashBoxNum = cashBoxNum;
	}

	public Device[] getDevices() {
		return devices;
	}

	public void setDevices(Device[] devices) {
		this.devices = devices;
	}

}
