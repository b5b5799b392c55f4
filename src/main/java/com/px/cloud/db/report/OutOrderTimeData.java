/*
 * Holds one row of an out-order-by-time report: a period label, a type code, four long money
 * totals, an order count, four text proportion fields, and a second group of sales, hotel-pay and
 * sales-proportion values. The row moves through three forms in the Saveable overrides. The
 * unversioned binary layout always includes the second group. The versioned binary layout includes
 * it only when the version is above 89. The JsonObject form uses its own key names. The static
 * READER acts as a factory through newObject and newArray, and isEmpty lets callers spot rows
 * whose money totals and count are all zero.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class OutOrderTimeData extends Saveable<OutOrderTimeData>{
	/**
	 * Shared prototype used as a factory: newObject and newArray return new rows and arrays and
	 * leave READER's own fields untouched.
	 */
	public static final OutOrderTimeData READER = new OutOrderTimeData();
	/**
	 * lineNumber and firstNumber live only in memory, because no write or read method below
	 * touches them. A row built through newObject and filled by read therefore carries the
	 * constructor's 1 and 0.
	 */
	private int lineNumber;
	private int firstNumber;
	private String period;
	/**
	 * Not assigned in the constructor, so it starts at Java's default 0 until read or setWmType
	 * sets it.
	 */
	private int wmType;
	private long originAmount;
	private long chargeMoney;
	//优免额
	private long payAmount;
	private long cleanMoney;
	private int orderCount;
	/**
	 * Proportions are kept as preformatted strings rather than numbers and default to an empty
	 * string.
	 */
	private String originAmountProportion;
	private String payAmountProportion;
	private String cleanMoneyProportion;
	private String orderCountProportion;


	/**
	 * Unlike the long money fields above, salesAmount and hotelPay are int, so they are written
	 * with writeInt and cannot exceed Integer.MAX_VALUE.
	 */
	private int salesAmount;
	private int hotelPay;
	private String salesAmountProportion;


	/**
	 * Every string starts as an empty value rather than null, so write never passes writeUTF a
	 * null from a freshly built row.
	 */
	public OutOrderTimeData() {
		this.lineNumber = 1;
		this.firstNumber = 0;
		this.period = "";
		this.originAmount = 0;
		this.chargeMoney = 0;
		this.payAmount = 0;
		this.cleanMoney = 0;
		this.orderCount = 0;
		this.originAmountProportion = "";
		this.payAmountProportion = "";
		this.cleanMoneyProportion = "";
		this.orderCountProportion = "";

		this.salesAmount = 0;
		this.hotelPay = 0;
		this.salesAmountProportion = "";

	}

	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeUTF(period);
			dataOutput.writeInt(wmType);
			dataOutput.writeLong(originAmount);
			dataOutput.writeLong(chargeMoney);
			dataOutput.writeLong(payAmount);
			dataOutput.writeLong(cleanMoney);
			dataOutput.writeInt(orderCount);
			dataOutput.writeUTF(originAmountProportion);
			dataOutput.writeUTF(payAmountProportion);
			dataOutput.writeUTF(cleanMoneyProportion);
			dataOutput.writeUTF(orderCountProportion);

			// The unversioned form always appends the sales group, and the unversioned read always
			// expects it.
			dataOutput.writeInt(salesAmount);
			dataOutput.writeInt(hotelPay);
			dataOutput.writeUTF(salesAmountProportion);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}


	@Override
	public boolean write(DataOutput dataOutput, int ver) {
		try {
			dataOutput.writeUTF(period);
			dataOutput.writeInt(wmType);
			dataOutput.writeLong(originAmount);
			dataOutput.writeLong(chargeMoney);
			dataOutput.writeLong(payAmount);
			dataOutput.writeLong(cleanMoney);
			dataOutput.writeInt(orderCount);
			dataOutput.writeUTF(originAmountProportion);
			dataOutput.writeUTF(payAmountProportion);
			dataOutput.writeUTF(cleanMoneyProportion);
			dataOutput.writeUTF(orderCountProportion);
			// Versions 89 and below end after orderCountProportion. For example, ver 89 writes
			// eleven fields and ver 90 writes fourteen. The read side uses the same ver > 89 test,
			// so both sides must be given the same version.
			if(ver > 89) {
				dataOutput.writeInt(salesAmount);
				dataOutput.writeInt(hotelPay);
				dataOutput.writeUTF(salesAmountProportion);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("period",this.period);
			jsonObject.put("wmType",this.wmType);
			jsonObject.put("needMoney",this.originAmount);
			jsonObject.put("receiveMoney",this.chargeMoney);
			jsonObject.put("cleanMoney",this.cleanMoney);
			jsonObject.put("excellentFreeMoney",this.payAmount);
			jsonObject.put("orderCount",this.orderCount);
			jsonObject.put("needMoneyRatio",this.originAmountProportion);
			jsonObject.put("receiveMoneyRatio",this.payAmountProportion);
			jsonObject.put("cleanMoneyRatio",this.cleanMoneyProportion);
			jsonObject.put("orderCountRatio",this.orderCountProportion);

			jsonObject.put("salesAmount",this.salesAmount);
			jsonObject.put("hotelPay",this.hotelPay);
			jsonObject.put("salesAmountProportion",this.salesAmountProportion);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public OutOrderTimeData newObject() {
		return new OutOrderTimeData();
	}

	@Override
	public OutOrderTimeData[] newArray(int size) {
		return new OutOrderTimeData[size];
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			this.period = dataInput.readUTF();
			this.wmType = dataInput.readInt();
			this.originAmount = dataInput.readLong();
			this.chargeMoney = dataInput.readLong();
			this.payAmount = dataInput.readLong();
			this.cleanMoney = dataInput.readLong();
			this.orderCount = dataInput.readInt();
			this.originAmountProportion = dataInput.readUTF();
			this.payAmountProportion = dataInput.readUTF();
			this.cleanMoneyProportion = dataInput.readUTF();
			this.orderCountProportion = dataInput.readUTF();

			this.salesAmount = dataInput.readInt();
			this.hotelPay = dataInput.readInt();
			this.salesAmountProportion = dataInput.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput,int ver) {
		try {
			this.period = dataInput.readUTF();
			this.wmType = dataInput.readInt();
			this.originAmount = dataInput.readLong();
			this.chargeMoney = dataInput.readLong();
			this.payAmount = dataInput.readLong();
			this.cleanMoney = dataInput.readLong();
			this.orderCount = dataInput.readInt();
			this.originAmountProportion = dataInput.readUTF();
			this.payAmountProportion = dataInput.readUTF();
			this.cleanMoneyProportion = dataInput.readUTF();
			this.orderCountProportion = dataInput.readUTF();
			if(ver > 89) {
				this.salesAmount = dataInput.readInt();
				this.hotelPay = dataInput.readInt();
				this.salesAmountProportion = dataInput.readUTF();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jsonObject) {
		try {
			this.period = jsonObject.readUTF("period");
			this.wmType = jsonObject.readInt("wmType");
			this.originAmount = jsonObject.readLong("needMoney");
			this.chargeMoney = jsonObject.readLong("receiveMoney");
			this.payAmount = jsonObject.readLong("excellentFreeMoney");
			this.cleanMoney = jsonObject.readLong("cleanMoney");
			this.orderCount = jsonObject.readInt("orderCount");
			this.originAmountProportion = jsonObject.readUTF("needMoneyRatio");
			this.payAmountProportion = jsonObject.readUTF("receiveMoneyRatio");
			this.cleanMoneyProportion = jsonObject.readUTF("cleanMoneyProportion");
			this.orderCountProportion = jsonObject.readUTF("orderCountRatio");

			this.salesAmount = jsonObject.readInt("turnover");
			this.hotelPay = jsonObject.readInt("hotelPay");
			this.salesAmountProportion = jsonObject.readUTF("turnoverProportion");

			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}



	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public int getWmType() {
		return wmType;
	}

	public void setWmType(int wmType) {
		this.wmType = wmType;
	}

	public long getOriginAmount() {
		return originAmount;
	}

	public void setOriginAmount(long originAmount) {
		this.originAmount = originAmount;
	}

	public long getChargeMoney() {
		return chargeMoney;
	}

	public void setChargeMoney(long chargeMoney) {
		this.chargeMoney = chargeMoney;
	}

	public long getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(long payAmount) {
		this.payAmount = payAmount;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public String getOriginAmountProportion() {
		return originAmountProportion;
	}

	public void setOriginAmountProportion(String originAmountProportion) {
		this.originAmountProportion = originAmountProportion;
	}

	public String getPayAmountProportion() {
		return payAmountProportion;
	}

	public void setPayAmountProportion(String payAmountProportion) {
		this.payAmountProportion = payAmountProportion;
	}

	public String getOrderCountProportion() {
		return orderCountProportion;
	}

	public void setOrderCountProportion(String orderCountProportion) {
		this.orderCountProportion = orderCountProportion;
	}

	public int getFirstNumber() {
		return firstNumber;
	}

	public void setFirstNumber(int firstNumber) {
		this.firstNumber = firstNumber;
	}

	public long getCleanMoney() {
		return cleanMoney;
	}

	public void setCleanMoney(long cleanMoney) {
		this.cleanMoney = cleanMoney;
	}

	public String getCleanMoneyProportion() {
		return cleanMoneyProportion;
	}

	public void setCleanMoneyProportion(String cleanMoneyProportion) {
		this.cleanMoneyProportion = cleanMoneyProportion;
	}

	public int getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(int salesAmount) {
		this.salesAmount = salesAmount;
	}

	public int getHotelPay() {
		return hotelPay;
	}

	public void setHotelPay(int hotelPay) {
		this.hotelPay = hotelPay;
	}

	public String getSalesAmountProportion() {
		return salesAmountProportion;
	}

	public void setSalesAmountProportion(String salesAmountProportion) {
		this.salesAmountProportion = salesAmountProportion;
	}

	/**
	 * A row counts as empty when the four money totals and the order count are all zero. Period,
	 * wmType, the proportions and the sales group are ignored, so a row with salesAmount 500 and
	 * everything else zero still returns true.
	 */
	public boolean isEmpty(){
		if(this.originAmount == 0 && this.chargeMoney == 0 && this.payAmount == 0
				&& this.cleanMoney == 0 && this.orderCount == 0) {
			return true;
		}
		return false;
	}
}
