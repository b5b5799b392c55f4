/*
 * Carries one pre-settlement event for a table and bill: a type code, table name, bill id, member
 * id, a long amount and an array of Pay records, and serializes it to binary, versioned binary and
 * JSON. Each reader takes fields in the order its writer emits them, and every failure is logged
 * and reported as false or null.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.order.Pay;

public class PrePayEvent extends Saveable<PrePayEvent> {
	private static final String TAG = "PrePayEvent";
	//预结换台类型:零点/预结
	public static final int TYPE_SNACK = 1;
	public static final int TYPE_PREORDAIN = 2;
	public static final PrePayEvent READER = new PrePayEvent();
	private int type = 0;
	private String tableName = "";
	private String billId = "";
	private String vipId ="";
	/**
	 * 0 until set, and also when read from versioned data older than 24300.
	 */
	private long payMoney;
	private Pay[] pays;
	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setPayMoney(long payMoney) {
		this.payMoney = payMoney;
	}

	public void setPays(Pay[] pays) {
		this.pays = pays;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}
	public int getType() {
		return type;
	}

	public String getTableName() {
		return tableName;
	}

	public String getBillId() {
		return billId;
	}

	public Pay[] getPays() {
		return pays;
	}
	public String getVipId() {
		return vipId;
	}

	public long getPayMoney() {
		return payMoney;
	}

	@Override
	public PrePayEvent newObject() {
		return new PrePayEvent();
	}

	@Override
	public PrePayEvent[] newArray(int size) {
		return new PrePayEvent[size];
	}
    @Override
    public boolean write(DataOutput output){
        try {
            output.writeInt(type);
            output.writeUTF(tableName);
            output.writeUTF(billId);
			writeSaveableArray(output, pays);
//Version-[83]
			output.writeUTF(vipId);
//Version-[24300]
			output.writeLong(payMoney);
            return true;

        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }
	@Override
	public boolean write(DataOutput output,int version) {
		try {
			output.writeInt(type);
			output.writeUTF(tableName);
			output.writeUTF(billId);
			writeSaveableArray(output, pays, version);
//Version-[83]
			if(version > 82) {
				output.writeUTF(vipId);
			}
//Version-[24300]
			if(version > 24299) {
				output.writeLong(payMoney);
			}
			return true;

		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}
    @Override
    public boolean read(DataInput input) {
        try {
            type = input.readInt();
            tableName = input.readUTF();
            billId = input.readUTF();
			pays = Pay.READER.readArray(input);
//Version-[83]
			vipId = input.readUTF();
//Version-[24300]
			payMoney = input.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

	@Override
	public boolean read(DataInput input, int version) {
		try {
			type = input.readInt();
			tableName = input.readUTF();
			billId = input.readUTF();
			pays = Pay.READER.readArray(input, version);
//Version-[83]
			if(version > 82) {
				vipId = input.readUTF();
			}
//Version-[24300]
			if(version > 24299) {
				payMoney = input.readLong();
			}

			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			type = object.readInt("type");
			tableName = object.readUTF("tableName");
			billId = object.readUTF("billId");
			pays =object.readSaveableArray("pays", Pay.READER);
			vipId =object.readUTF("vipId");
			payMoney = object.readLong("payMoney");
			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("type",type);
			object.put("tableName",tableName);
			object.put("billId",billId);
			object.put("pays",pays);
			object.put("vipId",vipId);
			object.put("payMoney",payMoney);

			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
			return null;
		}
	}
}
