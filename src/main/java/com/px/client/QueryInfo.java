/*
 * Carries a summary of money totals, counts and table lists, and serializes it through the
 * Saveable stream format. The record is laid out as four money doubles, five int counts, six
 * table-name arrays and a trailer of five more doubles. The write and read overloads that take a
 * version drop the trailer when the version is 10 or less, so data must be read with the same kind
 * of call and version it was written with.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class QueryInfo extends Saveable<QueryInfo> {

	/**
	 * A shared instance whose newObject and newArray give fresh objects, so it can serve as a
	 * factory.
	 */
	public static final QueryInfo READER = new QueryInfo();

	/**
	 * Money amounts are doubles and counts are ints; no rounding is applied anywhere in this
	 * class.
	 */
	private double billedMoney = 0;
	
	private double notBilledMoney = 0;
	
	private double creditMoney = 0;
	
	private double  freeMoney = 0;
	
	private int people = 0;
	
	private int creditCount = 0;
	
	private int freeCount = 0;
	
	private int normalCount = 0;
	
	private int notBillCount = 0;
	
	private double coupon = 0;
	
	private double groupon = 0;
	
	private double crash = 0;
	
	private double card = 0;
	
	private double vipCard = 0;
	
	/**
	 * The table arrays start null and are set only by read or the setters; write passes them
	 * straight to IOTool.
	 */
	private String [] freeTables;
	
	private String [] openTables;
	
	private String [] orderTables;
	
	private String [] prePrintTables;
	
	private String [] billTables;
	
	private String [] preTables;
	
	
	/**
	 * The empty constructor leaves every number at zero and every table array null until read or a
	 * setter fills them.
	 */
	public QueryInfo() {
		
	}

	public QueryInfo newObject() {
		return new QueryInfo();
	}

	public QueryInfo[] newArray(int size) {
		 return new  QueryInfo[size];
	}

	 /**
	  * Always writes the full record, trailer included; its matching reader is read without a
	  * version.
	  */
	 public boolean write(DataOutput out) {
		try {
			out.writeDouble(billedMoney);
			out.writeDouble(notBilledMoney);
			out.writeDouble(creditMoney);
			out.writeDouble(freeMoney);
			out.writeInt(people);
			out.writeInt(creditCount);
			out.writeInt(freeCount);
			out.writeInt(normalCount);
			out.writeInt(this.notBillCount);
			
			IOTool.writeStringArray(out, freeTables);
			IOTool.writeStringArray(out, openTables);
			IOTool.writeStringArray(out, orderTables);
			IOTool.writeStringArray(out, prePrintTables);
			IOTool.writeStringArray(out, billTables);
			IOTool.writeStringArray(out, preTables);
			// The trailer of five doubles comes after the table arrays, not next to the other
			// money fields, so the stream order differs from the order the fields are declared in.
			out.writeDouble(coupon);
			out.writeDouble(this.groupon);
			out.writeDouble(crash);
			out.writeDouble(card);
			out.writeDouble(this.vipCard);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Same layout as write(out), except that the trailer depends on the version.
	 */
	public boolean write(DataOutput out, int version) {
		try {
			out.writeDouble(billedMoney);
			out.writeDouble(notBilledMoney);
			out.writeDouble(creditMoney);
			out.writeDouble(freeMoney);
			out.writeInt(people);
			out.writeInt(creditCount);
			out.writeInt(freeCount);
			out.writeInt(normalCount);
			out.writeInt(this.notBillCount);
			
			IOTool.writeStringArray(out, freeTables);
			IOTool.writeStringArray(out, openTables);
			IOTool.writeStringArray(out, orderTables);
			IOTool.writeStringArray(out, prePrintTables);
			IOTool.writeStringArray(out, billTables);
			IOTool.writeStringArray(out, preTables);
			
			// For example, version 10 stops after preTables, while version 11 and above append
			// coupon, groupon, crash, card and vipCard.
			if (version > 10) {
				out.writeDouble(coupon);
				out.writeDouble(this.groupon);
				out.writeDouble(crash);
				out.writeDouble(card);
				out.writeDouble(this.vipCard);
			}
			
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	 /**
	  * Expects the full record; given a stream from write(out, 10), it would try to take five more
	  * doubles past the end of that record.
	  */
	 public boolean read(DataInput in) {
		try {
			this.billedMoney = in.readDouble();
			this.notBilledMoney = in.readDouble();
			this.creditMoney = in.readDouble();
			this.freeMoney = in.readDouble();
			this.people = in.readInt();
			this.creditCount = in.readInt();
			this.freeCount = in.readInt();
			this.normalCount = in.readInt();
			this.notBillCount = in.readInt();
			this.freeTables = IOTool.readStringArray(in);
			this.openTables = IOTool.readStringArray(in);
			this.orderTables = IOTool.readStringArray(in);
			this.prePrintTables = IOTool.readStringArray(in);
			this.billTables = IOTool.readStringArray(in);
			this.preTables = IOTool.readStringArray(in);
			this.coupon = in.readDouble();
			this.groupon = in.readDouble();
			this.crash = in.readDouble();
			this.card = in.readDouble();
			this.vipCard = in.readDouble();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Must get the same version the writer used, or the two sides disagree on whether the trailer
	 * is present.
	 */
	public boolean read(DataInput in, int version) {
		try {
			this.billedMoney = in.readDouble();
			this.notBilledMoney = in.readDouble();
			this.creditMoney = in.readDouble();
			this.freeMoney = in.readDouble();
			this.people = in.readInt();
			this.creditCount = in.readInt();
			this.freeCount = in.readInt();
			this.normalCount = in.readInt();
			this.notBillCount = in.readInt();
			this.freeTables = IOTool.readStringArray(in);
			this.openTables = IOTool.readStringArray(in);
			this.orderTables = IOTool.readStringArray(in);
			this.prePrintTables = IOTool.readStringArray(in);
			this.billTables = IOTool.readStringArray(in);
			this.preTables = IOTool.readStringArray(in);
			
			// When the version is 10 or below, the five trailer fields are not touched and keep
			// whatever they held before, which is zero on a fresh object.
			if(version > 10) {
				this.coupon = in.readDouble();
				this.groupon = in.readDouble();
				this.crash = in.readDouble();
				this.card = in.readDouble();
				this.vipCard = in.readDouble();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public double getBilledMoney() {
		return billedMoney;
	}

	public void setBilledMoney(double billedMoney) {
		this.billedMoney = billedMoney;
	}

	public double getNotBilledMoney() {
		return notBilledMoney;
	}

	public void setNotBilledMoney(double notBilledMoney) {
		this.notBilledMoney = notBilledMoney;
	}

	public double getCreditMoney() {
		return creditMoney;
	}

	public void setCreditMoney(double creditMoney) {
		this.creditMoney = creditMoney;
	}

	public double getFreeMoney() {
		return freeMoney;
	}

	public void setFreeMoney(double freeMoney) {
		this.freeMoney = freeMoney;
	}

	public int getPeople() {
		return people;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public int getCreditCount() {
		return creditCount;
	}

	public void setCreditCount(int creditCount) {
		this.creditCount = creditCount;
	}

	public int getFreeCount() {
		return freeCount;
	}

	public void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	public int getNormalCount() {
		return normalCount;
	}

	public void setNormalCount(int normalCount) {
		this.normalCount = normalCount;
	}

	public int getNotBillCount() {
		return notBillCount;
	}

	public void setNotBillCount(int notBillCount) {
		this.notBillCount = notBillCount;
	}

	public String[] getFreeTables() {
		return freeTables;
	}

	public void setFreeTables(String[] freeTables) {
		this.freeTables = freeTables;
	}

	public String[] getOpenTables() {
		return openTables;
	}

	public void setOpenTables(String[] openTables) {
		this.openTables = openTables;
	}

	public String[] getOrderTables() {
		return orderTables;
	}

	public void setOrderTables(String[] orderTables) {
		this.orderTables = orderTables;
	}

	public String[] getPrePrintTables() {
		return prePrintTables;
	}

	public void setPrePrintTables(String[] prePrintTables) {
		this.prePrintTables = prePrintTables;
	}

	public String[] getBillTables() {
		return billTables;
	}

	public void setBillTables(String[] billTables) {
		this.billTables = billTables;
	}

	public String[] getPreTables() {
		return preTables;
	}

	public void setPreTables(String[] preTables) {
		this.preTables = preTables;
	}

	public double getCoupon() {
		return coupon;
	}

	public void setCoupon(double coupon) {
		this.coupon = coupon;
	}

	public double getGroupon() {
		return groupon;
	}

	public void setGroupon(double groupon) {
		this.groupon = groupon;
	}

	public double getCrash() {
		return crash;
	}

	public void setCrash(double crash) {
		this.crash = crash;
	}

	public double getCard() {
		return card;
	}

	public void setCard(double card) {
		this.card = card;
	}

	public double getVipCard() {
		return vipCard;
	}

	public void setVipCard(double vipCard) {
		this.vipCard = vipCard;
	}

}
