/*
 * Holds the same bill fields as Bill, but with every amount and the service charge as a float, and
 * streams them to and from DataOutput and DataInput. The versioned write and read never switch to
 * doubles. For any given version they therefore produce and consume the same bytes Bill does at
 * version 82 and below. The unversioned pair uses a fixed float layout that does not match Bill's
 * unversioned double layout. Each write must stay aligned field for field with its read, and the
 * rate accessors work through the shared discounts object.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * 帐单对象
 * 
 * 11 添加全场打折、分项打折 版本更改
 * 
 * 14 添加 修改单号原因encode
 * 
 * 16 添加 组合打折
 * 
 * v18 添加 全场打折、分项打折 更改为对象
 * 
 * v19 添加 欠金额 赠金额 团购超过钱数 服务员编号 会员编号 手写单号
 * @see com.chen.util.Saveable
 */
public class BillOld extends Saveable<BillOld> {

	/**
	 * Returns a blank bill with empty strings, zero amounts and times, and null discounts.
	 */
	@Override
	public BillOld newObject() {
		return new BillOld();
	}

	/**
	 * Returns an array of the given length with every slot null.
	 */
	@Override
	public BillOld[] newArray(int count) {
		return new BillOld[count];
	}
	
	/**
	 * Shared instance, kept in the same way FoodDiscount.READER is used below to call readObject.
	 */
	public static final BillOld READER=new BillOld();
	
	private String billId="";//单号
	
	private String areaId="";//区域编号
	
	private String tableName="";//餐桌
	
	private String tableDisplayName="";//餐桌
	
	/**
	 * Amounts here are 4-byte floats and the setters take float, so a caller holding a double must
	 * cast it and accept the rounding.
	 */
	private float gift=0.0f;//赠金额
	
	private float wipe=0.0f;//抹零金额
	
	private float discount=0.0f;//优惠金额
	
	private float need=0.0f;//应收金额
	
	private float real=0.0f;//实收金额
	
	private float crash=0.0f;//现金金额
	
	private float card=0.0f;//刷卡金额
	
	private float coupon=0.0f;//代金券金额
	
	private float groupon=0.0f;//团购金额
	
	private float vipCard = 0.0f;//会员卡金额
	
	private int people=0;//顾客人数
	
	private String checkerName="";//结账人
	
	private long startTime=0l;//点单时间
	
	private long endTime=0l;//结账时间
	
	private float serviceCharge=0f;//服务费
	
	private String reoptReason="";//修改原因
	
	private String freeReason="";//赠金原因
	
	private float creditMoney=0f;// 欠 金额
	
	private float freeMoney=0f;// 赠 金额
	
	private float overFlowGroupon=0f;// 团 购金额
	
	private String waiterId="";//服务员号
	
	private String vipId="";//会员编号

	private String creditId="";// 手写单号
	
	/**
	 * Null until set or read. The versioned read below version 18 always replaces it, and the rate
	 * accessors need it to be non-null.
	 */
	private FoodDiscount discounts;//折扣信息
	
	/**
	 * Uses a fixed layout with no version checks: all amounts and the service charge are floats,
	 * the discount object goes through writeSaveable, and every string is present. It returns
	 * false on any Throwable, possibly after part of the bill is written.
	 */
	@Override
	public boolean write(DataOutput output) {
		try{
			output.writeUTF(billId);
			output.writeUTF(areaId);
			output.writeUTF(tableName);
			output.writeUTF(tableDisplayName);
			output.writeFloat(gift);
			output.writeFloat(wipe);
			output.writeFloat(discount);
			output.writeFloat(need);
			output.writeFloat(real);
			output.writeFloat(crash);
			output.writeFloat(card);
			output.writeFloat(coupon);
			output.writeFloat(groupon);
			output.writeFloat(vipCard);
			output.writeInt(people);
			output.writeUTF(checkerName);
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeFloat(serviceCharge);
			// read(DataInput) takes one byte here and reads a FoodDiscount only when it is 1, so
			// this call and that check must stay in agreement.
			writeSaveable(output, discounts);
			output.writeUTF(reoptReason);
			output.writeUTF(freeReason);
			output.writeFloat(creditMoney);
			output.writeFloat(freeMoney);
			output.writeFloat(overFlowGroupon);
			output.writeUTF(waiterId);
			output.writeUTF(vipId);
			output.writeUTF(creditId);
			return true;
		}catch(Throwable te){
			return false;
		}
	}

	/**
	 * Uses the same gating as Bill's versioned write but with no 82 threshold, so amounts are
	 * always floats. For version 10 it writes four strings, ten floats, people, checker, times and
	 * service charge, then no rates, no reoptReason and no v19 block.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try{
			output.writeUTF(billId);
			output.writeUTF(areaId);
			output.writeUTF(tableName);
			output.writeUTF(tableDisplayName);
			output.writeFloat(gift);
			output.writeFloat(wipe);
			output.writeFloat(discount);
			output.writeFloat(need);
			output.writeFloat(real);
			output.writeFloat(crash);
			output.writeFloat(card);
			output.writeFloat(coupon);
			output.writeFloat(groupon);
			output.writeFloat(vipCard);
			output.writeInt(people);
			output.writeUTF(checkerName);
			output.writeLong(startTime);
			output.writeLong(endTime);
			// serviceCharge is written only after version 5.
			if(version>5){
				output.writeFloat(serviceCharge);
			}
			// Versions 12 to 17 carry four loose rates and version 17 adds combo. A null discounts
			// writes zeros, so the reader still finds the expected number of floats.
			if(version<18){//兼容老版本
				if(version>11){
					output.writeFloat(discounts==null?0.0f:discounts.fullDiscount);
					output.writeFloat(discounts==null?0.0f:discounts.partDiscount);
					output.writeFloat(discounts==null?0.0f:discounts.singleDiscount);
					output.writeFloat(discounts==null?0.0f:discounts.vipDiscount);
				}
				if(version>16){
					output.writeFloat(discounts!=null?discounts.comboDiscount:0.0f);
				}
			}else{
				// From version 18 on, the whole discount object is written with the version.
				writeSaveable(output, discounts,version);
			}
			if(version>14){
				output.writeUTF(reoptReason);
			}
			// This block starts at version 20, since the test is strictly greater than 19.
			if(version>19){
				output.writeUTF(freeReason);
				output.writeFloat(creditMoney);
				output.writeFloat(freeMoney);
				output.writeFloat(overFlowGroupon);
				output.writeUTF(waiterId);
				output.writeUTF(vipId);
				output.writeUTF(creditId);
			}
			return true;
		}catch(Throwable te){
			return false;
		}
	}

	/**
	 * Mirrors write(DataOutput). On failure it returns false, and fields read before the failure
	 * are already overwritten.
	 */
	@Override
	public boolean read(DataInput input) {
		try{
			billId = input.readUTF();
			areaId=input.readUTF();
			tableName=input.readUTF();
			tableDisplayName=input.readUTF();
			gift=input.readFloat();
			wipe=input.readFloat();
			discount=input.readFloat();
			need=input.readFloat();
			real=input.readFloat();
			crash=input.readFloat();
			card=input.readFloat();
			coupon=input.readFloat();
			groupon=input.readFloat();
			vipCard=input.readFloat();
			people=input.readInt();
			checkerName=input.readUTF();
			startTime=input.readLong();
			endTime=input.readLong();
			serviceCharge=input.readFloat();
			// A byte of 1 means a FoodDiscount follows; otherwise discounts keeps its previous
			// value.
			if(input.readByte()==1){
				discounts=FoodDiscount.READER.readObject(input);
			}
			reoptReason=input.readUTF();
			freeReason=input.readUTF();
			creditMoney=input.readFloat();
			freeMoney=input.readFloat();
			overFlowGroupon=input.readFloat();
			waiterId=input.readUTF();
			vipId=input.readUTF();
			creditId=input.readUTF();
			return true;
		}catch(Throwable te){
			return false;
		}
	}

	/**
	 * Reads what write(DataOutput, int) wrote for the same version. A mismatched version shifts
	 * every later field.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try{
			billId = input.readUTF();
			areaId=input.readUTF();
			tableName=input.readUTF();
			tableDisplayName=input.readUTF();
			gift=input.readFloat();
			wipe=input.readFloat();
			discount=input.readFloat();
			need=input.readFloat();
			real=input.readFloat();
			crash=input.readFloat();
			card=input.readFloat();
			coupon=input.readFloat();
			groupon=input.readFloat();
			vipCard=input.readFloat();
			people=input.readInt();
			checkerName=input.readUTF();
			startTime=input.readLong();
			endTime=input.readLong();
			// For versions 5 and below, serviceCharge keeps its prior value.
			if(version>5){
				serviceCharge=input.readFloat();
			}
			if(version<18){
				// Created even for versions 11 and below, so discounts is non-null after any read
				// of a version before 18 and holds FoodDiscount's own defaults where no rate is
				// read.
				discounts=new FoodDiscount();
				if(version>11){
					discounts.fullDiscount=input.readFloat();
					discounts.partDiscount=input.readFloat();
					discounts.singleDiscount=input.readFloat();
					discounts.vipDiscount=input.readFloat();
				}
				if(version>16){
					discounts.comboDiscount=input.readFloat();
				}
			}else{
				// From version 18 on, a flag byte decides whether a discount object follows.
				if(input.readByte()==1){
					discounts=FoodDiscount.READER.readObject(input,version);
				}	
			}
			if(version>14){
				reoptReason=input.readUTF();
			}
			// Versions 20 and up only; for lower versions these seven fields stay as they were.
			if(version>19){
				freeReason=input.readUTF();
				creditMoney=input.readFloat();
				freeMoney=input.readFloat();
				overFlowGroupon=input.readFloat();
				waiterId=input.readUTF();
				vipId=input.readUTF();
				creditId=input.readUTF();
			}
			return true;
		}catch(Throwable te){
			return false;
		}
	}
	
	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public String getTableDisplayName() {
		return tableDisplayName;
	}
	public void setTableDisplayName(String tableDisplayName) {
		this.tableDisplayName = tableDisplayName;
	}
	public float getGift() {
		return gift;
	}
	public void setGift(float gift) {
		this.gift = gift;
	}
	public float getWipe() {
		return wipe;
	}
	public void setWipe(float wipe) {
		this.wipe = wipe;
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(float discount) {
		this.discount = discount;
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
	public float getCrash() {
		return crash;
	}
	public void setCrash(float crash) {
		this.crash = crash;
	}
	public float getCard() {
		return card;
	}
	public void setCard(float card) {
		this.card = card;
	}
	public float getCoupon() {
		return coupon;
	}
	public void setCoupon(float coupon) {
		this.coupon = coupon;
	}
	public float getGroupon() {
		return groupon;
	}
	public void setGroupon(float groupon) {
		this.groupon = groupon;
	}
	public float getVipCard() {
		return vipCard;
	}
	public void setVipCard(float vipCard) {
		this.vipCard = vipCard;
	}
	public int getPeople() {
		return people;
	}
	public void setPeople(int people) {
		this.people = people;
	}
	public String getCheckerName() {
		return checkerName;
	}
	public void setCheckerName(String checkerName) {
		this.checkerName = checkerName;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public float getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(float serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	/**
	 * Reads through the discounts object, so discounts must be non-null; the same holds for every
	 * rate getter and setter below.
	 */
	public float getFullDiscount() {
		return discounts.fullDiscount;
	}

	public void setFullDiscount(float fullDiscount) {
		this.discounts.fullDiscount = fullDiscount;
	}

	public float getPartDiscount() {
		return discounts.partDiscount;
	}

	public void setPartDiscount(float partDiscount) {
		this.discounts.partDiscount = partDiscount;
	}

	public float getSingleDiscount() {
		return discounts.singleDiscount;
	}

	public void setSingleDiscount(float singleDiscount) {
		this.discounts.singleDiscount = singleDiscount;
	}

	public float getVipDiscount() {
		return discounts.vipDiscount;
	}

	public void setVipDiscount(float vipDiscount) {
		this.discounts.vipDiscount = vipDiscount;
	}

	public String getReoptReason() {
		return reoptReason;
	}

	public void setReoptReason(String reoptReason) {
		this.reoptReason = reoptReason;
	}

	public float getComboDiscount() {
		return discounts.comboDiscount;
	}

	public void setComboDiscount(float comboDiscount) {
		this.discounts.comboDiscount = comboDiscount;
	}

	/**
	 * Returns the held object itself, so changes made through it show up in this bill and in later
	 * writes.
	 */
	public FoodDiscount getDiscounts() {
		return discounts;
	}

	public void setDiscounts(FoodDiscount discounts) {
		this.discounts = discounts;
	}

	public float getCreditMoney() {
		return creditMoney;
	}

	public void setCreditMoney(float creditMoney) {
		this.creditMoney = creditMoney;
	}

	public float getFreeMoney() {
		return freeMoney;
	}

	public void setFreeMoney(float freeMoney) {
		this.freeMoney = freeMoney;
	}

	public float getOverFlowGroupon() {
		return overFlowGroupon;
	}

	public void setOverFlowGroupon(float overFlowGroupon) {
		this.overFlowGroupon = overFlowGroupon;
	}

	public String getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public String getFreeReason() {
		return freeReason;
	}

	public void setFreeReason(String freeReason) {
		this.freeReason = freeReason;
	}
	
	
}
