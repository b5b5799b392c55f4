/*
 * One commission record: a time, a quantity, due and real amounts, an integer commission, a type
 * code, and strings for the number id, name, table id, table name and bill id. write and read
 * stream all eleven fields in the same fixed order. TableCommissionInfoSheet displays and sorts
 * these records by that same field order.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class TableCommissionInfoDetail extends Saveable<TableCommissionInfoDetail>{
	/**
	 * Shared instance whose readArray builds the detail array when a TableCommissionInfoSheet is
	 * read.
	 */
	public static final TableCommissionInfoDetail READER = new TableCommissionInfoDetail();

	private long time = 0;
	private int num = 0;
	private float need = 0;
	private float real = 0;
	private int commission = 0;
	/**
	 * Type code: TableCommissionInfoSheet.list shows 0 as ratio-based (比例) and any other value as
	 * fixed (固定).
	 */
	private int type = 0;
	/**
	 * String fields start as empty strings. A fresh record therefore already has non-null values
	 * for writeUTF and for the compareTo calls in the sheet's sort.
	 */
	private String numberId = "";
	private String name = "";
	private String tableId = "";
	private String tableName = "";
	private String billId = "";

	@Override
	public TableCommissionInfoDetail newObject() {
		return new TableCommissionInfoDetail();
	}

	@Override
	public TableCommissionInfoDetail[] newArray(int size) {
		return new TableCommissionInfoDetail[size];
	}

	/**
	 * Any failure is swallowed and reported only through the false result; unlike the sheet
	 * classes, nothing is logged.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(time);
			out.writeInt(num);
			out.writeFloat(need);
			out.writeFloat(real);
			out.writeInt(commission);
			out.writeInt(type);
			out.writeUTF(numberId);
			out.writeUTF(name);
			out.writeUTF(tableId);
			out.writeUTF(tableName);
			out.writeUTF(billId);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reads fields in exactly the order write emits them. A failure part-way returns false, but
	 * the fields read before it are already overwritten.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			time = in.readLong();
			num = in.readInt();
			need = in.readFloat();
			real = in.readFloat();
			commission = in.readInt();
			type = in.readInt();
			numberId = in.readUTF();
			name = in.readUTF();
			tableId = in.readUTF();
			tableName = in.readUTF();
			billId = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public float getNeed() {
		return need;
	}

	public void setNeed(float need) {
		this.need = need;
	}

	public float getReal() {
		return real;
	}

	public void setReal(float real) {
		this.real = real;
	}

	public int getCommission() {
		return commission;
	}

	public void setCommission(int commission) {
		this.commission = commission;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getNumberId() {
		return numberId;
	}

	public void setNumberId(String numberId) {
		this.numberId = numberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}
}
