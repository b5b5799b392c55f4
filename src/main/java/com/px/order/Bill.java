/*
 * Holds one settled bill (ids, table, ten money amounts, head count, checker, start and end times,
 * service charge, reasons, staff and member ids and a FoodDiscount object) and streams it to and
 * from DataOutput and DataInput. The unversioned write and read use one fixed layout in which
 * every amount is a double. The versioned pair gate each block on the version number, so older
 * layouts stay readable. Each write has a read that must consume the same fields in the same order
 * and width, so a field added to one method must be added at the same position in its partner.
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
public class Bill extends Saveable<Bill> {

	/**
	 * Returns a blank bill: strings empty, amounts and times zero, and discounts null, as the
	 * field initializers set them.
	 */
	@Override
	public Bill newObject() {
		return new Bill();
	}

	/**
	 * Allocates an array of the given length with every slot null; no bills are created.
	 */
	@Override
	public Bill[] newArray(int count) {
		return new Bill[count];
	}
	
	/**
	 * Shared instance, kept in the same way FoodDiscount.READER is used below as the object on
	 * which readObject is called.
	 */
	public static final Bill READER=new Bill();
	
	private String billId="";//单号
	
	private String areaId="";//区域编号
	
	private String tableName="";//餐桌
	
	private String tableDisplayName="";//餐桌
	
	private double gift=0.0;//赠金额
	
	private double wipe=0.0;//抹零金额
	
	private double discount=0.0;//优惠金额
	
	private double need=0.0;//应收金额
	
	private double real=0.0;//实收金额
	
	private double crash=0.0;//现金金额
	
	private double card=0.0;//刷卡金额
	
	private double coupon=0.0;//代金券金额
	
	private double groupon=0.0;//团购金额
	
	private double vipCard = 0.0;//会员卡金额
	
	private int people=0;//顾客人数
	
	private String checkerName="";//结账人
	
	private long startTime=0l;//点单时间
	
	private long endTime=0l;//结账时间
	
	private double serviceCharge=0;//服务费
	
	private String reoptReason="";//修改原因
	
	private String freeReason="";//赠金原因
	
	private double creditMoney=0d;// 欠 金额
	
	private double freeMoney=0d;// 赠 金额
	
	private double overFlowGroupon=0d;// 团 购金额
	
	private String waiterId="";//服务员号
	
	private String vipId="";//会员编号

	private String creditId="";// 手写单号
	
	/**
	 * Stays null until it is set or read. The versioned read for versions below 18 always replaces
	 * it with a new FoodDiscount, and the rate getters and setters need it to be non-null.
	 */
	private FoodDiscount discounts;//折扣信息
	
	/**
	 * Uses a fixed layout with no version checks: amounts are always doubles, the discount object
	 * goes through writeSaveable without a version, and the v19 strings are always present. Apart
	 * from that writeSaveable call, it matches the versioned layout for versions above 82. It
	 * returns false on any Throwable, and part of the bill may already be on the stream by then.
	 */
	@Override
	public boolean write(DataOutput output) {
		try{
			output.writeUTF(billId);
			output.writeUTF(areaId);
			output.writeUTF(tableName);
			output.writeUTF(tableDisplayName);
			output.writeDouble(gift);
			output.writeDouble(wipe);
			output.writeDouble(discount);
			output.writeDouble(need);
			output.writeDouble(real);
			output.writeDouble(crash);
			output.writeDouble(card);
			output.writeDouble(coupon);
			output.writeDouble(groupon);
			output.writeDouble(vipCard);
			output.writeInt(people);
			output.writeUTF(checkerName);
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeDouble(serviceCharge);
			// read(DataInput) takes one byte here and reads a FoodDiscount only when that byte is
			// 1, so this call and that check must stay in agreement.
			writeSaveable(output, discounts);
			output.writeUTF(reoptReason);
			output.writeUTF(freeReason);
			output.writeDouble(creditMoney);
			output.writeDouble(freeMoney);
			output.writeDouble(overFlowGroupon);
			output.writeUTF(waiterId);
			output.writeUTF(vipId);
			output.writeUTF(creditId);
			return true;
		}catch(Throwable te){
			return false;
		}
	}

	/**
	 * Writes only the blocks the given version knows about, in the order read(DataInput, int)
	 * consumes them. For version 17 it writes four strings, ten floats, people, checker and times,
	 * service charge as a float, five discount floats and reoptReason, and nothing from the v19
	 * block. For version 83 the amounts go out as doubles and the discount object is written
	 * whole.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try{
			output.writeUTF(billId);
			output.writeUTF(areaId);
			output.writeUTF(tableName);
			output.writeUTF(tableDisplayName);
			// Versions above 82 carry amounts as 8-byte doubles and versions up to 82 carry them
			// as 4-byte floats, so the reader must apply the same threshold.
			if(version>82){
				output.writeDouble(gift);
				output.writeDouble(wipe);
				output.writeDouble(discount);
				output.writeDouble(need);
				output.writeDouble(real);
				output.writeDouble(crash);
				output.writeDouble(card);
				output.writeDouble(coupon);
				output.writeDouble(groupon);
				output.writeDouble(vipCard);
			}else{
				// Narrowing to float keeps about seven significant digits, so 12345.67 is stored
				// as 12345.669921875 in these versions.
				output.writeFloat((float)gift);
				output.writeFloat((float)wipe);
				output.writeFloat((float)discount);
				output.writeFloat((float)need);
				output.writeFloat((float)real);
				output.writeFloat((float)crash);
				output.writeFloat((float)card);
				output.writeFloat((float)coupon);
				output.writeFloat((float)groupon);
				output.writeFloat((float)vipCard);
			}
			output.writeInt(people);
			output.writeUTF(checkerName);
			output.writeLong(startTime);
			output.writeLong(endTime);
			// Service charge exists only after version 5; for versions 0 to 5 nothing is written
			// here.
			if(version>5){
				if(version>82){
					output.writeDouble(serviceCharge);
				}else{
					output.writeFloat((float)serviceCharge);
				}
			}
			// Before version 18 the rates are loose floats rather than an object. Versions 12 to
			// 17 carry four rates and version 17 adds the combo rate. A null discounts writes
			// zeros, so the reader still finds the number of floats it expects.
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
				// From version 18 on, the whole FoodDiscount goes through writeSaveable with the
				// version, matching the flag byte and readObject(input, version) in the reader.
				writeSaveable(output, discounts,version);
			}
			// reoptReason first appears in version 15, since the test is strictly greater than 14.
			if(version>14){
				output.writeUTF(reoptReason);
			}
			// The block of freeReason, three amounts, waiterId, vipId and creditId starts at
			// version 20 because the test is strictly greater than 19. Its amounts follow the same
			// above-82 double rule.
			if(version>19){
				output.writeUTF(freeReason);
				if(version>82){
					output.writeDouble(creditMoney);
					output.writeDouble(freeMoney);
					output.writeDouble(overFlowGroupon);
				}else{
					output.writeFloat((float)creditMoney);
					output.writeFloat((float)freeMoney);
					output.writeFloat((float)overFlowGroupon);
				}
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
	 * Mirrors write(DataOutput) in order and width. On failure it returns false, and fields read
	 * before the failure keep their new values, so the object may be half filled.
	 */
	@Override
	public boolean read(DataInput input) {
		try{
			billId = input.readUTF();
			areaId=input.readUTF();
			tableName=input.readUTF();
			tableDisplayName=input.readUTF();
			gift=input.readDouble();
			wipe=input.readDouble();
			discount=input.readDouble();
			need=input.readDouble();
			real=input.readDouble();
			crash=input.readDouble();
			card=input.readDouble();
			coupon=input.readDouble();
			groupon=input.readDouble();
			vipCard=input.readDouble();
			people=input.readInt();
			checkerName=input.readUTF();
			startTime=input.readLong();
			endTime=input.readLong();
			serviceCharge=input.readDouble();
			// A byte of 1 means a FoodDiscount follows; any other value leaves discounts as it was
			// before the call.
			if(input.readByte()==1){
				discounts=FoodDiscount.READER.readObject(input);
			}
			reoptReason=input.readUTF();
			freeReason=input.readUTF();
			creditMoney=input.readDouble();
			freeMoney=input.readDouble();
			overFlowGroupon=input.readDouble();
			waiterId=input.readUTF();
			vipId=input.readUTF();
			creditId=input.readUTF();
			return true;
		}catch(Throwable te){
			return false;
		}
	}

	/**
	 * Reads the layout that write(DataOutput, int) produces for the same version number. Reading
	 * with a different version than was written shifts every later field.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try{
			billId = input.readUTF();
			areaId=input.readUTF();
			tableName=input.readUTF();
			tableDisplayName=input.readUTF();
			if(version>82){
				gift=input.readDouble();
				wipe=input.readDouble();
				discount=input.readDouble();
				need=input.readDouble();
				real=input.readDouble();
				crash=input.readDouble();
				card=input.readDouble();
				coupon=input.readDouble();
				groupon=input.readDouble();
				vipCard=input.readDouble();
			}else{
				// A float widens to double exactly, but any rounding from the float write remains.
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
			}
			people=input.readInt();
			checkerName=input.readUTF();
			startTime=input.readLong();
			endTime=input.readLong();
			// For versions 5 and below, serviceCharge is not read and keeps its prior value.
			if(version>5){
				if(version>82){
					serviceCharge=input.readDouble();
				}else{
					serviceCharge=input.readFloat();
				}
			}
			if(version<18){
				// A new FoodDiscount is created even for versions 11 and below, where no rates are
				// read, so discounts is non-null after any read of a version before 18.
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
				// Same flag byte as in the unversioned read; when it is not 1, discounts is not
				// reset.
				if(input.readByte()==1){
					discounts=FoodDiscount.READER.readObject(input,version);
				}	
			}
			if(version>14){
				reoptReason=input.readUTF();
			}
			// Only versions 20 and up carry these seven fields; for lower versions they keep their
			// prior values.
			if(version>19){
				freeReason=input.readUTF();
				if(version>82){
					creditMoney=input.readDouble();
					freeMoney=input.readDouble();
					overFlowGroupon=input.readDouble();
				}else{
					creditMoney=input.readFloat();
					freeMoney=input.readFloat();
					overFlowGroupon=input.readFloat();
				}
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

	public double getGift() {
		return gift;
	}

	public void setGift(double gift) {
		this.gift = gift;
	}

	public double getWipe() {
		return wipe;
	}

	public void setWipe(double wipe) {
		this.wipe = wipe;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getNeed() {
		return need;
	}

	public void setNeed(double need) {
		this.need = need;
	}

	public double getReal() {
		return real;
	}

	public void setReal(double real) {
		this.real = real;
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

	public double getVipCard() {
		return vipCard;
	}

	public void setVipCard(double vipCard) {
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

	public double getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(double serviceCharge) {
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
		discounts.fullDiscount = fullDiscount;
	}

	public float getPartDiscount() {
		return discounts.partDiscount;
	}

	public void setPartDiscount(float partDiscount) {
		discounts.partDiscount = partDiscount;
	}

	public float getSingleDiscount() {
		return discounts.singleDiscount;
	}

	public void setSingleDiscount(float singleDiscount) {
		discounts.singleDiscount = singleDiscount;
	}

	public float getVipDiscount() {
		return discounts.vipDiscount;
	}

	public void setVipDiscount(float vipDiscount) {
		discounts.vipDiscount = vipDiscount;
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
		discounts.comboDiscount = comboDiscount;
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

	public double getOverFlowGroupon() {
		return overFlowGroupon;
	}

	public void setOverFlowGroupon(double overFlowGroupon) {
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
