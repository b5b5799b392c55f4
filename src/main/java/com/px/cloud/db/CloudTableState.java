/*
 * Holds a snapshot of one table's live service, with guest count, amount, opening and ordering
 * times and staff ids, and serialises it to binary in two ways and to JSON. The versioned pair
 * always handles the first eight fields, adds id when ver is above 48, and adds the three staff
 * ids when ver is above 51, so writer and reader must be given the same ver. The unversioned pair
 * always handles all twelve fields, which matches the versioned form for any ver of 52 or more.
 * Matching by idEqual uses dinnertablecode, not the numeric id.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudTableState extends Saveable<CloudTableState>{
	
	public static final CloudTableState READER = new CloudTableState();
	private String hotelinfoname = ""; 	//酒店名稱
	private String dinnertablecode = ""; //餐桌單號
	private String dinnertablename = ""; //餐桌名稱
	private String area = ""; 			//區域
	private int persionnum = 0; 			// 人數
	private double totalmoney = 0.0; 	// 消費金額
	private long startTime = 0L; 		// 開台時間
	private long orderTime = 0L; 		// 點餐時間
	/**
	 * Present in the versioned binary form only when ver is above 48. At ver 48 or below, the
	 * versioned read leaves it at its previous value, which is 0 on a fresh object.
	 */
	private long id = 0L; 				//餐桌id
	/**
	 * This and the next two ids appear in the versioned binary form only when ver is above 51.
	 */
	private String openerId = "";		// 开台员工id
	private String orderId = "";			// 下单员工id
	private String billId = "";			// 结账员工id

	@Override
	public CloudTableState newObject() {
		return new CloudTableState();
	}

	@Override
	public CloudTableState[] newArray(int size) {
		return new CloudTableState[size];
	}

	@Override
	public boolean idEqual(String id) {
		return this.dinnertablecode.equals(id);
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(this.hotelinfoname);
			output.writeUTF(this.dinnertablecode);
			output.writeUTF(this.dinnertablename);
			output.writeUTF(this.area);
			output.writeInt(this.persionnum);
			output.writeDouble(this.totalmoney);
			output.writeLong(this.startTime);
			output.writeLong(this.orderTime);
			output.writeLong(this.id);
			output.writeUTF(this.openerId);
			output.writeUTF(this.orderId);
			output.writeUTF(this.billId);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int ver) {
		try {
			output.writeUTF(this.hotelinfoname);
			output.writeUTF(this.dinnertablecode);
			output.writeUTF(this.dinnertablename);
			output.writeUTF(this.area);
			output.writeInt(this.persionnum);
			output.writeDouble(this.totalmoney);
			output.writeLong(this.startTime);
			output.writeLong(this.orderTime);
			// The test is strictly greater, so ver 48 omits id and ver 49 includes it.
			if (ver > 48){
				output.writeLong(this.id);
			}
			// This check is independent of the one above: ver 51 omits the staff ids, and ver 52
			// writes both id and all three staff ids.
			if (ver > 51){
				output.writeUTF(this.openerId);
				output.writeUTF(this.orderId);
				output.writeUTF(this.billId);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			this.hotelinfoname = input.readUTF();
			this.dinnertablecode = input.readUTF();
			this.dinnertablename = input.readUTF();
			this.area = input.readUTF();
			this.persionnum = input.readInt();
			this.totalmoney = input.readDouble();
			this.startTime = input.readLong();
			this.orderTime = input.readLong();
			this.id = input.readLong();
			this.openerId = input.readUTF();
			this.orderId = input.readUTF();
			this.billId = input.readUTF();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int ver) {
		try {
			this.hotelinfoname = input.readUTF();
			this.dinnertablecode = input.readUTF();
			this.dinnertablename = input.readUTF();
			this.area = input.readUTF();
			this.persionnum = input.readInt();
			this.totalmoney = input.readDouble();
			this.startTime = input.readLong();
			this.orderTime = input.readLong();
			if (ver > 48){
				this.id = input.readLong();
			}
			if (ver > 51){
				this.openerId = input.readUTF();
				this.orderId = input.readUTF();
				this.billId = input.readUTF();
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject obj) {
		try {
			this.hotelinfoname = obj.readUTF("hotelinfoname");
			this.dinnertablecode = obj.readUTF("dinnertablecode");
			this.dinnertablename = obj.readUTF("dinnertablename");
			this.area = obj.readUTF("area");
			this.persionnum = obj.readInt("persionnum");
			this.totalmoney = obj.readDouble("totalmoney");
			this.startTime = obj.readLong("startTime");
			this.orderTime = obj.readLong("orderTime");
			this.id = obj.readLong("id");
			this.openerId = obj.readUTF("openerId");
			this.orderId = obj.readUTF("orderId");
			this.billId = obj.readUTF("billId");
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("hotelinfoname", this.hotelinfoname);
			obj.put("dinnertablecode", this.dinnertablecode);
			obj.put("dinnertablename", this.dinnertablename);
			obj.put("area", this.area);
			obj.put("persionnum", this.persionnum);
			obj.put("totalmoney", this.totalmoney);
			obj.put("startTime", this.startTime);
			obj.put("orderTime", this.orderTime);
			obj.put("id", this.id);
			obj.put("openerId", this.openerId);
			obj.put("orderId", this.orderId);
			obj.put("billId", this.billId);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	public String getHotelinfoname() {
		return hotelinfoname;
	}

	public void setHotelinfoname(String hotelinfoname) {
		this.hotelinfoname = hotelinfoname;
	}

	public String getDinnertablecode() {
		return dinnertablecode;
	}

	public void setDinnertablecode(String dinnertablecode) {
		this.dinnertablecode = dinnertablecode;
	}

	public String getDinnertablename() {
		return dinnertablename;
	}

	public void setDinnertablename(String dinnertablename) {
		this.dinnertablename = dinnertablename;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public int getPersionnum() {
		return persionnum;
	}

	public void setPersionnum(int persionnum) {
		this.persionnum = persionnum;
	}

	public double getTotalmoney() {
		return totalmoney;
	}

	public void setTotalmoney(double totalmoney) {
		this.totalmoney = totalmoney;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOpenerId() {
		return openerId;
	}

	public void setOpenerId(String openerId) {
		this.openerId = openerId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}
}
