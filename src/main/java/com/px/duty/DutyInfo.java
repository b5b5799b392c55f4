/*
 * Holds one shift's settlement summary, in the terms of the file's own comments: order and people
 * counts, money totals, payment and food-sale arrays, and nested member (VipDuty) and gift
 * (GiftInfo) summaries. Values arrive through setters or through the static copy from any
 * IDutyInfo. calcMoney can rescale them in place through a SheetSet. They leave or return in three
 * paired formats: a fixed binary layout, a version-gated binary layout and a keyed JSON object.
 * Each binary write and its matching read must list fields in the same order and under the same
 * version gates, because those forms carry no field names. Every serializer catches Throwable and
 * reports failure only through its return value.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.order.FoodSellDetail;
import com.px.order.sheet.SheetSet;

import java.util.Arrays;

/**
 * Implements IDutyInfo so the static copy can take values from any implementation. Extends
 * Saveable so the inherited writeSaveableArray and READER-style array reading can handle DutyInfo
 * and its nested arrays.
 */
public class DutyInfo extends Saveable<DutyInfo> implements IDutyInfo{

	/**
	 * Log tag, used only when copy(IDutyInfo[]) catches an error.
	 */
	private final static String TAG = "DutyInfo";
	
	/**
	 * The versioned read and write below compare their version argument against their own small
	 * thresholds, not against this constant.
	 */
	public final static int VERSION = 24200;
	/**
	 * Shared prototype, used the way read uses PayInfo.READER and FoodSellDetail.READER: it
	 * supplies newObject and newArray so Saveable code can create DutyInfo objects and arrays
	 * while decoding.
	 */
	public static final DutyInfo READER = new DutyInfo();

	// 班次ID
	private String dutyId = "";
	// 班次名称
	private String name = "";
	// 开始时间
	private long startTime = 0;
	// 结束时间
	private long endTime = 0;

	// 免单的订单数
	private int freeCount = 0;
	// 挂账的订单数
	private int creditCount = 0;
	// 折扣的订单数
	private int discountCount = 0;
	// 折扣的人数
	private int discountPeople = 0;
	// 开单人数
	private int peopleCount = 0;
	// 明细桌数
	private int tableCount = 0;

	// 免单的金额
	private double freeMoney = 0;
	// 折扣优惠的金额 - maybe < 0
	private double discountMoney = 0;
	// 应收的金额
	private double needMoney = 0;

	// 支付信息
	private PayInfo[] pays;

	// 订单未打单的数量
	private int notBillCount = 0;
	// 订单未打单的金额
	private double notBillMoney = 0;

	// 赠送菜品的金额
	private double giftMoney = 0;
	// 挂账的总金额
	private double creditMoney = 0;

	// 原消费总金额
	private double oldNeedMoney = 0;
	// 抹分方式抹零的金额 - maybe < 0
	private double wipeMethodWipe = 0;
	// 原支付与实际消费差额(支付溢出)
	private double overFlowMoney = 0;
	// 使用率
	private float useRate = 0;

	// 抹零的金额 - maybe > 0
	private double wipeMoney = 0;
	// 实际菜品金额（已经去掉了赠送的菜品）
	private double foodRealMoney = 0;
	// 服务费金额
	private double serviceCharge = 0;

	// 销售类型
	private FoodSellDetail[] foodTypeSell;
	// 销售数据
	private FoodSellDetail[] foodSell;
	// 赠送数据
	private FoodSellDetail[] foodGift;
	// 取消菜品数据
	private FoodSellDetail[] foodCancel;

	// 会员信息
	private final VipDuty vipDuty = new VipDuty();
	
	private double recieveDeposit = 0;// 收到押金金额
	
	private double billDeposit    = 0;// 账单押金
	
	private double couponReal = 0;//代金券实收
	private double grouponReal = 0;//团购券实收
	private double couponDiscount = 0;//代金券折扣
	private double grouponDiscount = 0;//团购券折扣
	
	private String dutyTime = "";    //反结账时间
	private double imprestMoney = 0; //备用金
	private double preMoney = 0;     //预存金额
	
	private String startDutyDevName = ""; // 开启班次的设备名称
	private String endDutyDevName = ""; // 关闭班次的设备名称
	private FoodSellDetail[] foodCategorySell;
	
	private double inNeedMoney = 0; //堂食应收
	private double outNeedMoney = 0; //外卖应收
	private double inRealMoney = 0; //堂食实收
	private double outRealMoney = 0; //外卖实收
	
	private double mdPreDiscountMoney = 0.00d; // 转台打折金额
	
	// mtSettlementAmount 美团订单结算金额  elmSettlementAmount 饿了么订单结算金额
	private double mtSettlementAmount = 0.00d;
	private double elmSettlementAmount = 0.00d;
	private double takeOutSettlementAmount = 0.00d; // 外卖结算金额
	
	/**
	 * Reaches the versioned binary form only behind the > 80 gate. Streams of version 80 or lower
	 * leave it at 0 on a fresh object.
	 */
	private int notBillReoptOrderCount = 0;
	
	
	/**
	 * Not final, unlike vipDuty, so setGiftInfo can swap the instance. Both binary writes and both
	 * binary reads call methods on it directly, so a null here makes them fail and return false.
	 */
	private GiftInfo giftInfo = new GiftInfo();
	
	//从系统拿到的现庄金
	private long sysCashMoney;
	
	// 免入沽数
	private long freeSingle;
	// 外卖单数
	private int outOrderCount = 0;
	
	/**
	 * 操作Id
	 */
	private String rePrintUserId; 
	/** 操作时间 */
	private long rePrintTime;
	/**
	 * 操作次数
	 */
	private int rePrintCount;
	
	// 已结单反结单单数
	private int billReoptOrderCount;
	
	//会员人数
	private int vipcosume;
	
	/**
	 * 挂帐还款总金额
	 */
	private long onaccountMoney;
	/**
	 * Kept as a long, like onaccountMoney above it, and carried with writeLong/readLong behind the
	 * > 84 gate, while the three member amounts that follow are doubles.
	 */
	private long vipConsumeMoney;
	//会员餐
	private double vipMainConsumeMoney;
	//会员赠送
	private double vipGiftConsumeMoney;
	//会员积分
	private double vipScoreConsumeMoney;
	
	/**
	 * Both binary forms write and read this array without passing the version along, so its
	 * element layout does not follow the version argument.
	 */
	private DutyRepot[] dutyRepots;
	
	/**
	 * Belongs to the > 89 group, together with every field from vipMainConsumeMoney down to
	 * beTurnedBackBillNo.
	 */
	private int crossDutyOrderCount = 0;
	
	/**
	 * Starts empty rather than null, as do the other String fields except rePrintUserId, which has
	 * no initializer.
	 */
	private String repotBillNo = "";
	
	/**
	 * Serialized like dutyRepots: an unversioned element layout in both binary forms, and the key
	 * dutyBills in JSON.
	 */
	private DutyBills[] dutyBills;

	// 被退回的次数
	private int beTurnedBackCount;
	
	// 被退回的时间
	private String beTurnedBackTime = "";
	
	// 被退回的加菜单号
	private String beTurnedBackBillNo = "";
	
	/**
	 * Defaults to 2. No write, read or copy method carries it, so a freshly decoded or copied
	 * object holds 2 until setSecondDayFlag is called.
	 */
	private int secondDayFlag = 2;

	public void setCreditCount(int creditCount) {
		this.creditCount = creditCount;
	}

	public void setCreditMoney(double creditMoney) {
		this.creditMoney = creditMoney;
	}

	public void setDiscountCount(int discountCount) {
		this.discountCount = discountCount;
	}

	public void setDiscountMoney(double discountMoney) {
		this.discountMoney = discountMoney;
	}

	public void setDiscountPeople(int discountPeople) {
		this.discountPeople = discountPeople;
	}

	public void setDutyId(String dutyId) {
		this.dutyId = dutyId;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFoodCancel(FoodSellDetail[] foodCancel) {
		this.foodCancel = foodCancel;
	}

	public void setFoodCategorySell(FoodSellDetail[] foodCategorySell) {
		this.foodCategorySell = foodCategorySell;
	}

	public void setFoodGift(FoodSellDetail[] foodGift) {
		this.foodGift = foodGift;
	}

	public void setFoodRealMoney(double foodRealMoney) {
		this.foodRealMoney = foodRealMoney;
	}

	public void setFoodSell(FoodSellDetail[] foodSell) {
		this.foodSell = foodSell;
	}

	public void setFoodTypeSell(FoodSellDetail[] foodTypeSell) {
		this.foodTypeSell = foodTypeSell;
	}

	public void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	public void setFreeMoney(double freeMoney) {
		this.freeMoney = freeMoney;
	}

	public void setGiftMoney(double giftMoney) {
		this.giftMoney = giftMoney;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeedMoney(double needMoney) {
		this.needMoney = needMoney;
	}

	public void setNotBillCount(int notBillCount) {
		this.notBillCount = notBillCount;
	}

	public void setNotBillMoney(double notBillMoney) {
		this.notBillMoney = notBillMoney;
	}

	public void setOldNeedMoney(double oldNeedMoney) {
		this.oldNeedMoney = oldNeedMoney;
	}

	public void setOverFlowMoney(double overFlowMoney) {
		this.overFlowMoney = overFlowMoney;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array's slots show
	 * through both holders.
	 */
	public void setPays(PayInfo[] pays) {
		this.pays = pays;
	}

	public void setPeopleCount(int peopleCount) {
		this.peopleCount = peopleCount;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTableCount(int tableCount) {
		this.tableCount = tableCount;
	}

	public void setUseRate(float useRate) {
		this.useRate = useRate;
	}

	public void setWipeMethodWipe(double wipeMethodWipe) {
		this.wipeMethodWipe = wipeMethodWipe;
	}

	public void setWipeMoney(double wipeMoney) {
		this.wipeMoney = wipeMoney;
	}

	/**
	 * Builds a one-line dump from the getters. Arrays.deepToString prints a null array as "null",
	 * so unset arrays do not throw here, and vipDuty and giftInfo are rendered by their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "DutyInfo(dutyId=" + getDutyId() + ", name=" + getName()
				+ ", startTime=" + getStartTime() + ", endTime=" + getEndTime()
				+ ", freeCount=" + getFreeCount() + ", creditCount="
				+ getCreditCount() + ", discountCount=" + getDiscountCount()
				+ ", discountPeople=" + getDiscountPeople() + ", peopleCount="
				+ getPeopleCount() + ", tableCount=" + getTableCount()
				+ ", freeMoney=" + getFreeMoney() + ", discountMoney="
				+ getDiscountMoney() + ", needMoney=" + getNeedMoney()
				+ ", pays=" + Arrays.deepToString(getPays()) + ", notBillCount="
				+ getNotBillCount() + ", notBillMoney=" + getNotBillMoney()
				+ ", giftMoney=" + getGiftMoney() + ", creditMoney="
				+ getCreditMoney() + ", oldNeedMoney=" + getOldNeedMoney()
				+ ", wipeMethodWipe=" + getWipeMethodWipe()
				+ ", overFlowMoney=" + getOverFlowMoney() + ", useRate="
				+ getUseRate() + ", wipeMoney=" + getWipeMoney()
				+ ", foodRealMoney=" + getFoodRealMoney() + ", serviceCharge="
				+ getServiceCharge() + ", foodTypeSell="
				+ Arrays.deepToString(getFoodTypeSell()) + ", foodSell="
				+ Arrays.deepToString(getFoodSell()) + ", foodGift="
				+ Arrays.deepToString(getFoodGift()) + ", foodCancel="
				+ Arrays.deepToString(getFoodCancel()) + ", vipDuty="
				+ getVipDuty() + ", recieveDeposit=" + getRecieveDeposit()
				+ ", billDeposit=" + getBillDeposit() + ", couponReal=" + getCouponReal()
				+ ", grouponReal=" + getGrouponReal() + ", couponDiscount=" + getCouponDiscount()
				+ ", grouponDiscount=" + getGrouponDiscount() + ", dutyTime=" + getDutyTime()
				+ ", imprestMoney=" + getImprestMoney() + ", preMoney=" + getPreMoney()
				+ ", startDutyDevName=" + getStartDutyDevName() + ", endDutyDevName=" + getEndDutyDevName()
				+ ", foodCategorySell=" + Arrays.deepToString(getFoodCategorySell())
				+ ", inNeedMoney=" + getInNeedMoney() + ", outNeedMoney=" + getOutNeedMoney()
				+ ", inRealMoney=" + getInRealMoney() + ", outRealMoney=" + getOutRealMoney() 
				+ ", mdPreDiscountMoney=" + getMdPreDiscountMoney()
				+ ", mtSettlementAmount=" + getMtSettlementAmount()
				+ ", elmSettlementAmount=" + getElmSettlementAmount()
				+ ", takeOutSettlementAmount=" + getTakeOutSettlementAmount()
				+ ", notBillReoptOrderCount=" + getNotBillReoptOrderCount()
				+ ", giftInfo=" + getGiftInfo() + ", sysCashMoney=" + getSysCashMoney()
				+ ", freeSingle=" + getFreeSingle()
				+ ", outOrderCount=" + getOutOrderCount() + ", rePrintUserId="
				+ getRePrintUserId() + ", rePrintTime=" + getRePrintTime()
				+ ", rePrintCount=" + getRePrintCount()
				+ ", billReoptOrderCount=" + getBillReoptOrderCount()
				+ ", vipcosume=" + getVipcosume() + ", onaccountMoney="
				+ getOnaccountMoney() + ", vipConsumeMoney="
				+ getVipConsumeMoney() + ", vipMainConsumeMoney="
				+ getVipMainConsumeMoney() + ", vipGiftConsumeMoney="
				+ getVipGiftConsumeMoney() + ", vipScoreConsumeMoney="
				+ getVipScoreConsumeMoney() + ", dutyRepots="
				+ Arrays.deepToString(getDutyRepots())
				+ ", crossDutyOrderCount=" + getCrossDutyOrderCount()
				+ ", repotBillNo=" + getRepotBillNo()
				+ ", dutyBills=" + Arrays.deepToString(getDutyBills()) + ", beTurnedBackCount="
				+ getBeTurnedBackCount() + ", beTurnedBackTime=" + getBeTurnedBackTime() + ", beTurnedBackBillNo="
				+ getBeTurnedBackBillNo() + ", secondDayFlag=" + getSecondDayFlag() + ")";
	}

	@Override
	public String getDutyId() {
		return dutyId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public int getFreeCount() {
		return freeCount;
	}

	@Override
	public int getCreditCount() {
		return creditCount;
	}

	@Override
	public int getDiscountCount() {
		return discountCount;
	}

	@Override
	public int getDiscountPeople() {
		return discountPeople;
	}

	@Override
	public int getPeopleCount() {
		return peopleCount;
	}

	@Override
	public int getTableCount() {
		return tableCount;
	}

	@Override
	public double getFreeMoney() {
		return freeMoney;
	}

	@Override
	public double getDiscountMoney() {
		return discountMoney;
	}

	@Override
	public double getNeedMoney() {
		return needMoney;
	}

	@Override
	public PayInfo[] getPays() {
		return pays;
	}

	@Override
	public int getNotBillCount() {
		return notBillCount;
	}

	@Override
	public double getNotBillMoney() {
		return notBillMoney;
	}

	@Override
	public double getGiftMoney() {
		return giftMoney;
	}

	@Override
	public double getCreditMoney() {
		return creditMoney;
	}

	@Override
	public double getOldNeedMoney() {
		return oldNeedMoney;
	}

	@Override
	public double getWipeMethodWipe() {
		return wipeMethodWipe;
	}

	@Override
	public double getOverFlowMoney() {
		return overFlowMoney;
	}

	@Override
	public float getUseRate() {
		return useRate;
	}

	public double getWipeMoney() {
		return wipeMoney;
	}

	public double getFoodRealMoney() {
		return foodRealMoney;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public FoodSellDetail[] getFoodTypeSell() {
		return foodTypeSell;
	}

	public FoodSellDetail[] getFoodSell() {
		return foodSell;
	}

	public FoodSellDetail[] getFoodGift() {
		return foodGift;
	}

	public FoodSellDetail[] getFoodCancel() {
		return foodCancel;
	}

	/**
	 * Returns the live final instance, so a caller that changes it changes this summary too.
	 */
	public VipDuty getVipDuty() {
		return vipDuty;
	}

	public FoodSellDetail[] getFoodCategorySell() {
		return foodCategorySell;
	}

	/**
	 * JSON stores this field under the key outSettleMoney, not under its own name.
	 */
	public double getTakeOutSettlementAmount() {
		return takeOutSettlementAmount;
	}

	public void setTakeOutSettlementAmount(double takeOutSettlementAmount) {
		this.takeOutSettlementAmount = takeOutSettlementAmount;
	}

	/**
	 * Factory hook for Saveable readers; returns a fresh object with every field at its declared
	 * default.
	 */
	@Override
	public DutyInfo newObject() {
		return new DutyInfo();
	}

	/**
	 * Array factory paired with newObject; all slots start null.
	 */
	@Override
	public DutyInfo[] newArray(int size) {
		return new DutyInfo[size];
	}

	/**
	 * Writes the fixed, unversioned layout: all serialized fields in one order with no gates, and
	 * read(DataInput) must mirror it step for step. sysCashMoney, outOrderCount and secondDayFlag
	 * are not written. Any Throwable, from the stream or from a nested write, ends the call with
	 * false, and bytes already written stay in the output.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(dutyId);
			out.writeUTF(name);
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeInt(freeCount);
			out.writeInt(creditCount);
			out.writeInt(discountCount);
			out.writeInt(discountPeople);
			out.writeInt(peopleCount);
			out.writeInt(tableCount);
			out.writeDouble(freeMoney);
			out.writeDouble(discountMoney);
			out.writeDouble(needMoney);

			// Written through the inherited Saveable helper; read takes this array back with
			// PayInfo.READER.readArray at the same position.
			writeSaveableArray(out, pays);

			out.writeInt(notBillCount);
			out.writeDouble(notBillMoney);
			out.writeDouble(giftMoney);
			out.writeDouble(creditMoney);
			out.writeDouble(oldNeedMoney);
			out.writeDouble(wipeMethodWipe);
			out.writeDouble(overFlowMoney);
			out.writeFloat(useRate);
			out.writeDouble(wipeMoney);
			out.writeDouble(foodRealMoney);
			out.writeDouble(serviceCharge);
			writeSaveableArray(out, foodTypeSell);
			writeSaveableArray(out, foodSell);
			writeSaveableArray(out, foodGift);
			writeSaveableArray(out, foodCancel);
			// The nested object writes itself inline here, with whatever length VipDuty produces,
			// so the read side must call vipDuty.read at exactly this point.
			vipDuty.write(out);
			out.writeDouble(recieveDeposit);
			out.writeDouble(billDeposit);
			out.writeDouble(couponReal);
			out.writeDouble(grouponReal);
			out.writeDouble(couponDiscount);
			out.writeDouble(grouponDiscount);
			out.writeUTF(dutyTime);
			out.writeDouble(imprestMoney);
			out.writeDouble(preMoney);
			out.writeUTF(startDutyDevName);
			out.writeUTF(endDutyDevName);
			writeSaveableArray(out, foodCategorySell);
			
			out.writeDouble(inNeedMoney);
			out.writeDouble(outNeedMoney);
			out.writeDouble(inRealMoney);
			out.writeDouble(outRealMoney);
			
			// rePrintUserId has no initializer, so this call gets null unless a setter or a read
			// has filled the field.
			out.writeUTF(rePrintUserId);
			out.writeLong(rePrintTime);
			out.writeInt(rePrintCount);
			out.writeDouble(mdPreDiscountMoney);
			out.writeInt(notBillReoptOrderCount);
			
			out.writeDouble(mtSettlementAmount);
			out.writeDouble(elmSettlementAmount);
			out.writeDouble(takeOutSettlementAmount);
			giftInfo.write(out);
			
			out.writeLong(freeSingle);
			
			out.writeInt(billReoptOrderCount);
			out.writeInt(vipcosume);
			
			out.writeLong(onaccountMoney);
			out.writeLong(vipConsumeMoney);

			out.writeDouble(vipMainConsumeMoney);
			out.writeDouble(vipGiftConsumeMoney);
			out.writeDouble(vipScoreConsumeMoney);
			
			writeSaveableArray(out, dutyRepots);
			out.writeInt(crossDutyOrderCount);
			out.writeUTF(repotBillNo);
			writeSaveableArray(out, dutyBills);
			out.writeInt(beTurnedBackCount);
			out.writeUTF(beTurnedBackTime);
			out.writeUTF(beTurnedBackBillNo);
			return true;
			
		} catch (Throwable e) {
		}
		// Reached only after a caught Throwable; the exception itself is dropped.
		return false;
	}

	/**
	 * Writes the same fields as write(DataOutput) in the same order, but adds each group only when
	 * the version argument exceeds that group's threshold: 12, 26, 32, 36, 37, 49, 63, 70, 73, 75,
	 * 80, 81, 83, 84, 89. Example: version 50 writes the base fields, then the groups from > 12
	 * through > 49, ending with recieveDeposit and billDeposit, and skips everything from the
	 * coupon amounts on. read(DataInput, int) must apply the same thresholds in the same order, so
	 * adding a field means adding the same gate to both methods.
	 */
	@Override
	public boolean write(DataOutput out, final int version) {
		try {
			out.writeUTF(dutyId);
			out.writeUTF(name);
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeInt(freeCount);
			out.writeInt(creditCount);
			out.writeInt(discountCount);
			out.writeInt(discountPeople);
			out.writeInt(peopleCount);
			out.writeInt(tableCount);
			out.writeDouble(freeMoney);
			out.writeDouble(discountMoney);
			out.writeDouble(needMoney);
			// pays, the food arrays, vipDuty and giftInfo receive the version as well, so their
			// own layouts can vary with it.
			writeSaveableArray(out, pays, version);
			// Everything above this gate is written for any version value, including 0 or negative
			// ones.
			if (version > 12) {
				out.writeInt(notBillCount);
				out.writeDouble(notBillMoney);
				out.writeDouble(giftMoney);
				out.writeDouble(creditMoney);
				out.writeDouble(oldNeedMoney);
				out.writeDouble(wipeMethodWipe);
				out.writeDouble(overFlowMoney);
				out.writeFloat(useRate);
			}
			if (version > 26) {
				out.writeDouble(wipeMoney);
				out.writeDouble(foodRealMoney);
				out.writeDouble(serviceCharge);
			}
			// foodTypeSell joins at > 32 and foodSell at > 36 as separate gates, so versions 33 to
			// 36 carry only the first of the two.
			if (version > 32) {
				writeSaveableArray(out, foodTypeSell, version);
			}
			if (version > 36) {
				writeSaveableArray(out, foodSell, version);
			}

			if (version > 37) {
				writeSaveableArray(out, foodGift, version);
				writeSaveableArray(out, foodCancel, version);
				// Below version 38, vipDuty is left out of the stream entirely rather than written
				// as an empty object.
				vipDuty.write(out, version);
			}
			if (version > 49) {
				out.writeDouble(recieveDeposit);
				out.writeDouble(billDeposit);
				
			}
			if (version > 63) {
				out.writeDouble(couponReal);
				out.writeDouble(grouponReal);
				out.writeDouble(couponDiscount);
				out.writeDouble(grouponDiscount);
			}
			if (version > 70) {
				out.writeUTF(dutyTime);
				out.writeDouble(imprestMoney);
				out.writeDouble(preMoney);
				out.writeUTF(startDutyDevName);
				out.writeUTF(endDutyDevName);
				writeSaveableArray(out, foodCategorySell, version);
			}
			if (version > 73) {
				out.writeDouble(inNeedMoney);
				out.writeDouble(outNeedMoney);
				out.writeDouble(inRealMoney);
				out.writeDouble(outRealMoney);
				
				out.writeUTF(rePrintUserId);
				out.writeLong(rePrintTime);
				out.writeInt(rePrintCount);
			}
			if (version > 75) {
				out.writeDouble(mdPreDiscountMoney);
			}
			if (version > 80) {
				out.writeInt(notBillReoptOrderCount);
			}
			// giftInfo and freeSingle share this gate with the settlement amounts. A version-81
			// stream therefore holds notBillReoptOrderCount but no gift data.
			if (version > 81) {
				out.writeDouble(mtSettlementAmount);
				out.writeDouble(elmSettlementAmount);
				out.writeDouble(takeOutSettlementAmount);
				giftInfo.write(out, version);
				
				out.writeLong(freeSingle);
			}
			
			if (version > 83) {
				out.writeInt(billReoptOrderCount);
				out.writeInt(vipcosume);
				
			}
			
			if (version > 84) {
				out.writeLong(onaccountMoney);
				out.writeLong(vipConsumeMoney);
			}
			
			if (version > 89) {
				out.writeDouble(vipMainConsumeMoney);
				out.writeDouble(vipGiftConsumeMoney);
				out.writeDouble(vipScoreConsumeMoney);
				
				// Unlike the other arrays in this method, dutyRepots and dutyBills are written
				// without the version, matching read(DataInput, int), which reads them the same
				// way.
				writeSaveableArray(out, dutyRepots);
				
				out.writeInt(crossDutyOrderCount);
				out.writeUTF(repotBillNo);
				writeSaveableArray(out, dutyBills);
				out.writeInt(beTurnedBackCount);
				out.writeUTF(beTurnedBackTime);
				out.writeUTF(beTurnedBackBillNo);
			}
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Reads the fixed layout written by write(DataOutput), assigning each field as it is read. If
	 * it fails partway, the fields already read keep their new values and the rest keep their old
	 * ones, so a false result means the object's contents cannot be relied on.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			dutyId = in.readUTF();
			name = in.readUTF();
			startTime = in.readLong();
			endTime = in.readLong();
			freeCount = in.readInt();
			creditCount = in.readInt();
			discountCount = in.readInt();
			discountPeople = in.readInt();
			peopleCount = in.readInt();
			tableCount = in.readInt();
			freeMoney = in.readDouble();
			discountMoney = in.readDouble();
			needMoney = in.readDouble();

			// Assigns whatever PayInfo.READER.readArray returns, replacing the previous array
			// reference rather than filling it.
			pays = PayInfo.READER.readArray(in);

			notBillCount = in.readInt();
			notBillMoney = in.readDouble();
			giftMoney = in.readDouble();
			creditMoney = in.readDouble();
			oldNeedMoney = in.readDouble();
			wipeMethodWipe = in.readDouble();
			overFlowMoney = in.readDouble();
			useRate = in.readFloat();
			wipeMoney = in.readDouble();
			foodRealMoney = in.readDouble();
			serviceCharge = in.readDouble();

			foodTypeSell = FoodSellDetail.READER.readArray(in);
			foodSell = FoodSellDetail.READER.readArray(in);
			foodGift = FoodSellDetail.READER.readArray(in);
			foodCancel = FoodSellDetail.READER.readArray(in);

			// vipDuty is final, so it is filled in place. A false from it stops the read at once
			// with false, and no later fields are read.
			if (!vipDuty.read(in))
				return false;

			recieveDeposit = in.readDouble();
			billDeposit = in.readDouble();
			couponReal = in.readDouble();
			grouponReal = in.readDouble();
			couponDiscount = in.readDouble();
			grouponDiscount = in.readDouble();
			
			dutyTime = in.readUTF();
			imprestMoney = in.readDouble();
			preMoney = in.readDouble();
			startDutyDevName = in.readUTF();
			endDutyDevName = in.readUTF();
			foodCategorySell = FoodSellDetail.READER.readArray(in);
			inNeedMoney = in.readDouble();
			outNeedMoney = in.readDouble();
			inRealMoney = in.readDouble();
			outRealMoney = in.readDouble();
			
			rePrintUserId = in.readUTF();
			rePrintTime = in.readLong();
			rePrintCount = in.readInt();
			mdPreDiscountMoney = in.readDouble();
			notBillReoptOrderCount = in.readInt();
			mtSettlementAmount = in.readDouble();
			elmSettlementAmount = in.readDouble();
			takeOutSettlementAmount = in.readDouble();
			// The same in-place rule applies to giftInfo, which is whichever instance is currently
			// held, possibly one set through setGiftInfo.
			if(!giftInfo.read(in)) return false;
			freeSingle = in.readLong();
			
			billReoptOrderCount = in.readInt();
			vipcosume = in.readInt();
			
			onaccountMoney = in.readLong();
			vipConsumeMoney = in.readLong();
			
			vipMainConsumeMoney = in.readDouble();
			vipGiftConsumeMoney = in.readDouble();
			vipScoreConsumeMoney = in.readDouble();
			
			dutyRepots = DutyRepot.READER.readArray(in);
			crossDutyOrderCount = in.readInt();
			repotBillNo = in.readUTF();
			dutyBills = DutyBills.READER.readArray(in);
			beTurnedBackCount = in.readInt();
			beTurnedBackTime = in.readUTF();
			beTurnedBackBillNo = in.readUTF();
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Mirror of write(DataOutput, int): the base fields are always read, and each later group only
	 * when the version argument exceeds the threshold used when writing. Fields in skipped groups
	 * are not touched, so a fresh object keeps its declared defaults and a reused object keeps its
	 * earlier values. Reading a stream with a version other than the one it was written with
	 * shifts every field that follows.
	 */
	@Override
	public boolean read(DataInput in, int version) {
		try {
			dutyId = in.readUTF();
			name = in.readUTF();
			startTime = in.readLong();
			endTime = in.readLong();
			freeCount = in.readInt();
			creditCount = in.readInt();
			discountCount = in.readInt();
			discountPeople = in.readInt();
			peopleCount = in.readInt();
			tableCount = in.readInt();
			freeMoney = in.readDouble();
			discountMoney = in.readDouble();
			needMoney = in.readDouble();

			pays = PayInfo.READER.readArray(in, version);

			// Example: a stream written at version 30 passes this gate and the > 26 gate, then
			// stops before foodTypeSell. On a fresh object this leaves the food arrays null and
			// vipDuty at its defaults.
			if (version > 12) {
				notBillCount = in.readInt();
				notBillMoney = in.readDouble();
				giftMoney = in.readDouble();
				creditMoney = in.readDouble();
				oldNeedMoney = in.readDouble();
				wipeMethodWipe = in.readDouble();
				overFlowMoney = in.readDouble();
				useRate = in.readFloat();
			}
			if (version > 26) {
				wipeMoney = in.readDouble();
				foodRealMoney = in.readDouble();
				serviceCharge = in.readDouble();
			}
			if (version > 32) {
				foodTypeSell = FoodSellDetail.READER.readArray(in, version);
			}
			if (version > 36) {
				foodSell = FoodSellDetail.READER.readArray(in, version);
			}
			if (version > 37) {
				foodGift = FoodSellDetail.READER.readArray(in, version);
				foodCancel = FoodSellDetail.READER.readArray(in, version);
				// A nested failure returns false immediately, leaving all later groups unread.
				if (!vipDuty.read(in, version))
					return false;
			}
			if (version > 49) {
				recieveDeposit = in.readDouble();
				billDeposit = in.readDouble();
			}
			
			if (version > 63) {
				couponReal = in.readDouble();
				grouponReal = in.readDouble();
				couponDiscount = in.readDouble();
				grouponDiscount = in.readDouble();
			}
			
			if (version > 70) {
				dutyTime = in.readUTF();
				imprestMoney = in.readDouble();
				preMoney = in.readDouble();
				startDutyDevName = in.readUTF();
				endDutyDevName = in.readUTF();
				foodCategorySell = FoodSellDetail.READER.readArray(in, version);
			}

			if (version > 73) {
				inNeedMoney = in.readDouble();
				outNeedMoney = in.readDouble();
				inRealMoney = in.readDouble();
				outRealMoney = in.readDouble();
				
				rePrintUserId = in.readUTF();
				rePrintTime = in.readLong();
				rePrintCount = in.readInt();
			}
			
			if (version > 75) {
				mdPreDiscountMoney = in.readDouble();
			}
			
			if (version > 80) {
				notBillReoptOrderCount = in.readInt();
			}
			
			if (version > 81) {
				mtSettlementAmount = in.readDouble();
				elmSettlementAmount = in.readDouble();
				takeOutSettlementAmount = in.readDouble();
				if(!giftInfo.read(in, version)) return false;
				freeSingle = in.readLong();
			}
			
			if (version > 83) {
				billReoptOrderCount = in.readInt();
				vipcosume = in.readInt();
			}
			
			if (version > 84) {
				onaccountMoney = in.readLong();
				vipConsumeMoney = in.readLong();
			}
			
			if (version > 89) {
				vipMainConsumeMoney = in.readDouble();
				vipGiftConsumeMoney = in.readDouble();
				vipScoreConsumeMoney = in.readDouble();
				
				// Read without the version, exactly as written, so these element layouts do not
				// depend on the stream version.
				dutyRepots = DutyRepot.READER.readArray(in);
				
				crossDutyOrderCount = in.readInt();
				repotBillNo = in.readUTF();
				dutyBills = DutyBills.READER.readArray(in);
				beTurnedBackCount = in.readInt();
				beTurnedBackTime = in.readUTF();
				beTurnedBackBillNo = in.readUTF();
			}
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	
	/**
	 * Fills fields from keys named after the fields, except takeOutSettlementAmount, which comes
	 * from outSettleMoney; sysCashMoney, outOrderCount and secondDayFlag are not read. Returns jo
	 * itself on success. Returns null on a caught Throwable or when vipDuty or giftInfo cannot be
	 * filled, and fields assigned before that point keep their new values. Unlike the binary
	 * forms, the order of keys does not matter here.
	 */
	@Override
	public JsonObject read(JsonObject jo) {
		try {
			dutyId = jo.readUTF("dutyId");
			name = jo.readUTF("name");
			startTime = jo.readLong("startTime");
			endTime = jo.readLong("endTime");
			freeCount = jo.readInt("freeCount");
			creditCount = jo.readInt("creditCount");
			discountCount = jo.readInt("discountCount");
			discountPeople = jo.readInt("discountPeople");
			peopleCount = jo.readInt("peopleCount");
			tableCount = jo.readInt("tableCount");
			freeMoney = jo.readDouble("freeMoney");
			discountMoney = jo.readDouble("discountMoney");
			needMoney = jo.readDouble("needMoney");
			pays = jo.readSaveableArray("pays", PayInfo.READER);
			notBillCount = jo.readInt("notBillCount");
			notBillMoney = jo.readDouble("notBillMoney");
			giftMoney = jo.readDouble("giftMoney");
			creditMoney = jo.readDouble("creditMoney");
			oldNeedMoney = jo.readDouble("oldNeedMoney");
			wipeMethodWipe = jo.readDouble("wipeMethodWipe");
			overFlowMoney = jo.readDouble("overFlowMoney");
			useRate = jo.readFloat("useRate");
			wipeMoney = jo.readDouble("wipeMoney");
			foodRealMoney = jo.readDouble("foodRealMoney");
			serviceCharge = jo.readDouble("serviceCharge");
			foodTypeSell = jo.readSaveableArray("foodTypeSell", FoodSellDetail.READER);
			foodSell = jo.readSaveableArray("foodSell", FoodSellDetail.READER);
			foodGift = jo.readSaveableArray("foodGift", FoodSellDetail.READER);
			foodCancel = jo.readSaveableArray("foodCancel", FoodSellDetail.READER);
			// readSaveableNotNull fills the existing final vipDuty; a false from it abandons the
			// rest of the read and returns null.
			if(!jo.readSaveableNotNull("vipDuty", vipDuty)) return null;
			
			recieveDeposit = jo.readDouble("recieveDeposit");
			billDeposit = jo.readDouble("billDeposit");
			couponReal = jo.readDouble("couponReal");
			grouponReal = jo.readDouble("grouponReal");
			couponDiscount = jo.readDouble("couponDiscount");
			grouponDiscount = jo.readDouble("grouponDiscount");
			dutyTime = jo.readUTF("dutyTime");
			
			imprestMoney = jo.readDouble("imprestMoney");
			preMoney = jo.readDouble("preMoney");
			startDutyDevName = jo.readUTF("startDutyDevName");
			endDutyDevName = jo.readUTF("endDutyDevName");
			foodCategorySell = jo.readSaveableArray("foodCategorySell", FoodSellDetail.READER);
			inNeedMoney = jo.readDouble("inNeedMoney");
			outNeedMoney = jo.readDouble("outNeedMoney");
			inRealMoney = jo.readDouble("inRealMoney");
			outRealMoney = jo.readDouble("outRealMoney");
			
			rePrintUserId = jo.readUTF("rePrintUserId");
			rePrintTime = jo.readLong("rePrintTime");
			rePrintCount = jo.readInt("rePrintCount");
			mdPreDiscountMoney = jo.readDouble("mdPreDiscountMoney");
			mtSettlementAmount = jo.readDouble("mtSettlementAmount");
			elmSettlementAmount = jo.readDouble("elmSettlementAmount");
			// The key differs from the field name. write(JsonObject) uses the same outSettleMoney
			// key, and the two must change together.
			takeOutSettlementAmount = jo.readDouble("outSettleMoney");
			notBillReoptOrderCount = jo.readInt("notBillReoptOrderCount");
			// giftInfo is filled in place like vipDuty, and a false here returns null with the
			// later fields unread.
			if(!jo.readSaveableNotNull("giftInfo", giftInfo)) return null;
			freeSingle = jo.readLong("freeSingle");
			
			billReoptOrderCount = jo.readInt("billReoptOrderCount");
			vipcosume = jo.readInt("vipcosume");
			
			onaccountMoney = jo.readLong("onaccountMoney");
			vipConsumeMoney = jo.readLong("vipConsumeMoney");
			
			vipMainConsumeMoney = jo.readDouble("vipMainConsumeMoney");
			vipGiftConsumeMoney = jo.readDouble("vipGiftConsumeMoney");
			vipScoreConsumeMoney = jo.readDouble("vipScoreConsumeMoney");
			
			dutyRepots = jo.readSaveableArray("dutyRepots", DutyRepot.READER);
			
			crossDutyOrderCount = jo.readInt("crossDutyOrderCount");
			repotBillNo = jo.readUTF("repotBillNo");
			dutyBills = jo.readSaveableArray("dutyBills", DutyBills.READER);
			beTurnedBackCount = jo.readInt("beTurnedBackCount");
			beTurnedBackTime = jo.readUTF("beTurnedBackTime");
			beTurnedBackBillNo = jo.readUTF("beTurnedBackBillNo");
			
			return jo;
		} catch (Throwable e) {
		}
		return null;
	}
	
	/**
	 * Puts each JSON-carried field under its own name, with takeOutSettlementAmount under
	 * outSettleMoney, and returns the same jo. A caught Throwable yields null, possibly after some
	 * keys have already been put.
	 */
	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("dutyId",dutyId);
			jo.put("name",name);
			jo.put("startTime",startTime);
			jo.put("endTime",endTime);
			jo.put("freeCount",freeCount);
			jo.put("creditCount",creditCount);
			jo.put("discountCount",discountCount);
			jo.put("discountPeople",discountPeople);
			jo.put("peopleCount",peopleCount);
			jo.put("tableCount",tableCount);
			jo.put("freeMoney",freeMoney);
			jo.put("discountMoney",discountMoney);
			jo.put("needMoney",needMoney);
			// Arrays and nested Saveable objects are passed straight to jo.put. read(JsonObject)
			// takes them back with readSaveableArray and readSaveableNotNull.
			jo.put("pays",pays);
			jo.put("notBillCount",notBillCount);
			jo.put("notBillMoney",notBillMoney);
			jo.put("giftMoney",giftMoney);
			jo.put("creditMoney",creditMoney);
			jo.put("oldNeedMoney",oldNeedMoney);
			jo.put("wipeMethodWipe",wipeMethodWipe);
			jo.put("overFlowMoney",overFlowMoney);
			jo.put("useRate",useRate);
			jo.put("wipeMoney",wipeMoney);
			jo.put("foodRealMoney",foodRealMoney);
			jo.put("serviceCharge",serviceCharge);
			jo.put("foodTypeSell",foodTypeSell);
			jo.put("foodSell",foodSell);
			jo.put("foodGift",foodGift);
			jo.put("foodCancel",foodCancel);
			jo.put("vipDuty",vipDuty);
			
			jo.put("recieveDeposit",recieveDeposit);
			jo.put("billDeposit",billDeposit);
			jo.put("couponReal",couponReal);
			jo.put("grouponReal",grouponReal);
			jo.put("couponDiscount",couponDiscount);
			jo.put("grouponDiscount",grouponDiscount);
			jo.put("dutyTime",dutyTime);
			
			jo.put("imprestMoney",imprestMoney);
			jo.put("preMoney",preMoney);
			jo.put("startDutyDevName",startDutyDevName);
			jo.put("endDutyDevName",endDutyDevName);
			jo.put("foodCategorySell",foodCategorySell);
			jo.put("inNeedMoney",inNeedMoney);
			jo.put("outNeedMoney",outNeedMoney);
			jo.put("inRealMoney",inRealMoney);
			jo.put("outRealMoney",outRealMoney);
			
			jo.put("rePrintUserId",rePrintUserId);
			jo.put("rePrintTime",rePrintTime);
			jo.put("rePrintCount",rePrintCount);
			jo.put("mdPreDiscountMoney",mdPreDiscountMoney);
			jo.put("mtSettlementAmount",mtSettlementAmount);
			jo.put("elmSettlementAmount",elmSettlementAmount);
			jo.put("outSettleMoney",takeOutSettlementAmount);
			jo.put("notBillReoptOrderCount",notBillReoptOrderCount);
			jo.put("giftInfo",giftInfo);
			jo.put("freeSingle",freeSingle);
			
			jo.put("billReoptOrderCount",billReoptOrderCount);
			jo.put("vipcosume",vipcosume);
			
			jo.put("onaccountMoney",onaccountMoney);
			jo.put("vipConsumeMoney",vipConsumeMoney);
			
			jo.put("vipMainConsumeMoney",vipMainConsumeMoney);
			jo.put("vipGiftConsumeMoney",vipGiftConsumeMoney);
			jo.put("vipScoreConsumeMoney",vipScoreConsumeMoney);
			
			jo.put("dutyRepots",dutyRepots);
			
			jo.put("crossDutyOrderCount",crossDutyOrderCount);
			jo.put("repotBillNo",repotBillNo);
			
			jo.put("dutyBills",dutyBills);
			
			jo.put("beTurnedBackCount",beTurnedBackCount);
			jo.put("beTurnedBackTime",beTurnedBackTime);
			jo.put("beTurnedBackBillNo",beTurnedBackBillNo);
			
			return jo;
		} catch (Throwable e) {
		}
		return null;
	}
	
	/**
	 * Because vipDuty is final, the new value is loaded into the existing instance from the
	 * argument's toAo() result instead of replacing the reference. References obtained earlier
	 * from getVipDuty stay valid, and a null argument changes nothing.
	 */
	public void setVipDuty(VipDuty vipDuty) {
		if (vipDuty != null) {
			this.vipDuty.read(vipDuty.toAo());
		}
	}

	

	public double getRecieveDeposit() {
		return recieveDeposit;
	}

	public void setRecieveDeposit(double recieveDeposit) {
		this.recieveDeposit = recieveDeposit;
	}

	public double getBillDeposit() {
		return billDeposit;
	}
	
	public void setBillDeposit(double billDeposit) {
		this.billDeposit = billDeposit;
	}

	public double getCouponReal() {
		return couponReal;
	}

	public void setCouponReal(double couponReal) {
		this.couponReal = couponReal;
	}

	public double getGrouponReal() {
		return grouponReal;
	}

	public void setGrouponReal(double grouponReal) {
		this.grouponReal = grouponReal;
	}

	public double getCouponDiscount() {
		return couponDiscount;
	}

	public void setCouponDiscount(double couponDiscount) {
		this.couponDiscount = couponDiscount;
	}

	public double getGrouponDiscount() {
		return grouponDiscount;
	}

	public void setGrouponDiscount(double grouponDiscount) {
		this.grouponDiscount = grouponDiscount;
	}

	public String getDutyTime() {
		return dutyTime;
	}

	public void setDutyTime(String dutyTime) {
		this.dutyTime = dutyTime;
	}

	public double getImprestMoney() {
		return imprestMoney;
	}

	public void setImprestMoney(double imprestMoney) {
		this.imprestMoney = imprestMoney;
	}

	public double getPreMoney() {
		return preMoney;
	}

	public void setPreMoney(double preMoney) {
		this.preMoney = preMoney;
	}

	public String getStartDutyDevName() {
		return startDutyDevName;
	}

	public void setStartDutyDevName(String startDutyDevName) {
		this.startDutyDevName = startDutyDevName;
	}

	public String getEndDutyDevName() {
		return endDutyDevName;
	}

	public void setEndDutyDevName(String endDutyDevName) {
		this.endDutyDevName = endDutyDevName;
	}

	

	/**
	 * Builds a DutyInfo array of the same length, converting each element with copy(IDutyInfo).
	 * Null elements stay null and an empty source gives an empty array. A null source gives null,
	 * and any Throwable is logged under TAG and also gives null rather than a partly filled array.
	 */
	public static DutyInfo[] copy(IDutyInfo[] src) {
		if(src == null) return null;
		try {
			DutyInfo[] dst = new DutyInfo[src.length];
			for(int i = 0; i < dst.length; ++i) {
				dst[i] = copy(src[i]);
			}
			return dst;
		}
		catch(Throwable e) {
			Log.e(TAG, e);
		}
		return null;			
	}
	
	/**
	 * Makes a new DutyInfo from any IDutyInfo through the interface getters. It takes the
	 * identity, time, count and money fields, the in/out amounts, mdPreDiscountMoney and
	 * notBillReoptOrderCount, and passes pays through PayInfo.copy. Every other field, including
	 * wipeMoney, foodRealMoney, serviceCharge, the food arrays, vipDuty and giftInfo, keeps its
	 * default in the result. A null input returns null.
	 */
	public static DutyInfo copy(IDutyInfo src) {
		if(src != null) {
			DutyInfo dst = new DutyInfo();
			dst.dutyId = src.getDutyId();
			dst.name = src.getName();
			dst.startTime = src.getStartTime();
			dst.endTime = src.getEndTime();
			dst.freeCount = src.getFreeCount();
			dst.creditCount = src.getCreditCount();
			dst.discountCount = src.getDiscountCount();
			dst.discountPeople = src.getDiscountPeople();
			dst.peopleCount = src.getPeopleCount();
			dst.tableCount = src.getTableCount();
			dst.freeMoney = src.getFreeMoney();
			dst.discountMoney = src.getDiscountMoney();
			dst.needMoney = src.getNeedMoney();
			dst.pays = PayInfo.copy(src.getPays());
			dst.notBillCount = src.getNotBillCount();
			dst.notBillMoney = src.getNotBillMoney();
			dst.giftMoney = src.getGiftMoney();
			dst.creditMoney = src.getCreditMoney();
			dst.oldNeedMoney = src.getOldNeedMoney();
			dst.wipeMethodWipe = src.getWipeMethodWipe();
			dst.overFlowMoney = src.getOverFlowMoney();
			dst.useRate = src.getUseRate();
			
			dst.inNeedMoney = src.getInNeedMoney();
			dst.outNeedMoney = src.getOutNeedMoney();
			dst.inRealMoney = src.getInRealMoney();
			dst.outRealMoney = src.getOutRealMoney();
			dst.mdPreDiscountMoney = src.getMdPreDiscountMoney();
			dst.notBillReoptOrderCount = src.getNotBillReoptOrderCount();
			return dst;
		}
		return null;
	}

	/**
	 * Average needMoney per person: needMoney 300 with peopleCount 4 gives 75. When peopleCount is
	 * 0 or negative, the division is skipped and the whole needMoney is returned, so a shift with
	 * no recorded people reports its total.
	 */
	public double getMoneyPerPeople() {
		return peopleCount > 0 ? needMoney / peopleCount : needMoney;
	}

	/**
	 * Same rule per table: needMoney 300 over tableCount 6 gives 50, and a tableCount of 0 or less
	 * returns 300.
	 */
	public double getMoneyPerOrder() {
		return tableCount > 0 ? needMoney / tableCount : needMoney;
	}

	/**
	 * Passes twelve money fields, freeMoney through serviceCharge, through sheetSet.tranMoney and
	 * writes each result back, then lets each payment convert itself. Deposits, coupon amounts,
	 * in/out amounts, settlement amounts and member amounts are left as they are. Each call starts
	 * from the current values, so calling it twice applies the conversion twice unless tranMoney
	 * returns its input unchanged on a second pass.
	 */
	public void calcMoney(SheetSet sheetSet) {
		freeMoney = sheetSet.tranMoney(freeMoney);
		discountMoney = sheetSet.tranMoney(discountMoney);
		needMoney = sheetSet.tranMoney(needMoney);
		notBillMoney = sheetSet.tranMoney(notBillMoney);
		giftMoney = sheetSet.tranMoney(giftMoney);
		creditMoney = sheetSet.tranMoney(creditMoney);
		oldNeedMoney = sheetSet.tranMoney(oldNeedMoney);
		wipeMethodWipe = sheetSet.tranMoney(wipeMethodWipe);
		overFlowMoney = sheetSet.tranMoney(overFlowMoney);
		wipeMoney = sheetSet.tranMoney(wipeMoney);
		foodRealMoney = sheetSet.tranMoney(foodRealMoney);
		serviceCharge = sheetSet.tranMoney(serviceCharge);

		// A null pays array is skipped, as are null slots; each present PayInfo runs its own
		// calcMoney with the same SheetSet.
		if(pays != null) {
			for(int i = 0; i < pays.length; ++i) {
				PayInfo pay = pays[i];
				if(pay != null) {
					pay.calcMoney(sheetSet);
				}
			}
		}
	}

	@Override
	public double getInNeedMoney() {
		return inNeedMoney;
	}

	public void setInNeedMoney(double inNeedMoney) {
		this.inNeedMoney = inNeedMoney;
	}

	@Override
	public double getOutNeedMoney() {
		return outNeedMoney;
	}

	public void setOutNeedMoney(double outNeedMoney) {
		this.outNeedMoney = outNeedMoney;
	}

	@Override
	public double getInRealMoney() {
		return inRealMoney;
	}

	public void setInRealMoney(double inRealMoney) {
		this.inRealMoney = inRealMoney;
	}

	@Override
	public double getOutRealMoney() {
		return outRealMoney;
	}

	public void setOutRealMoney(double outRealMoney) {
		this.outRealMoney = outRealMoney;
	}

	@Override
	public double getMdPreDiscountMoney() {
		return mdPreDiscountMoney;
	}

	public void setMdPreDiscountMoney(double mdPreDiscountMoney) {
		this.mdPreDiscountMoney = mdPreDiscountMoney;
	}
	
	public String getRePrintUserId() {
		return rePrintUserId;
	}

	public void setRePrintUserId(String rePrintUserId) {
		this.rePrintUserId = rePrintUserId;
	}

	public long getRePrintTime() {
		return rePrintTime;
	}

	public void setRePrintTime(long rePrintTime) {
		this.rePrintTime = rePrintTime;
	}

	public int getRePrintCount() {
		return rePrintCount;
	}

	public void setRePrintCount(int rePrintCount) {
		this.rePrintCount = rePrintCount;
	}
	
	/**
	 * Adds one to rePrintCount in place. The count reaches the versioned binary form only from
	 * version 74 up, and is always included in JSON and the fixed layout.
	 */
	public void rePrintCountIncr() {
		this.rePrintCount++;
	}
	
	public double getMtSettlementAmount() {
		return mtSettlementAmount;
	}

	public double getElmSettlementAmount() {
		return elmSettlementAmount;
	}

	public void setMtSettlementAmount(double mtSettlementAmount) {
		this.mtSettlementAmount = mtSettlementAmount;
	}

	public void setElmSettlementAmount(double elmSettlementAmount) {
		this.elmSettlementAmount = elmSettlementAmount;
	}

	@Override
	public int getNotBillReoptOrderCount() {
		return notBillReoptOrderCount;
	}

	public void setNotBillReoptOrderCount(int notBillReoptOrderCount) {
		this.notBillReoptOrderCount = notBillReoptOrderCount;
	}

	public GiftInfo getGiftInfo() {
		return giftInfo;
	}

	/**
	 * Replaces the held instance by reference, unlike setVipDuty, which loads into its final
	 * object. Passing null makes the binary write and read fail.
	 */
	public void setGiftInfo(GiftInfo giftInfo) {
		this.giftInfo = giftInfo;
	}

	/**
	 * sysCashMoney lives only in memory: no write, read or copy method carries it, so it is 0
	 * after decoding into a fresh object or copying, until it is set.
	 */
	public long getSysCashMoney() {
		return sysCashMoney;
	}

	public void setSysCashMoney(long sysCashMoney) {
		this.sysCashMoney = sysCashMoney;
	}

	public long getFreeSingle() {
		return freeSingle;
	}

	public void setFreeSingle(long freeSingle) {
		this.freeSingle = freeSingle;
	}

	/**
	 * outOrderCount is likewise memory-only. It is in no serialized format, copy does not carry
	 * it, and it starts at 0.
	 */
	public int getOutOrderCount() {
		return outOrderCount;
	}

	public void setOutOrderCount(int outOrderCount) {
		this.outOrderCount = outOrderCount;
	}

	public int getBillReoptOrderCount() {
		return billReoptOrderCount;
	}

	public void setBillReoptOrderCount(int billReoptOrderCount) {
		this.billReoptOrderCount = billReoptOrderCount;
	}

	public int getVipcosume() {
		return vipcosume;
	}

	public void setVipcosume(int vipcosume) {
		this.vipcosume = vipcosume;
	}

	public long getOnaccountMoney() {
		return onaccountMoney;
	}

	public void setOnaccountMoney(long onaccountMoney) {
		this.onaccountMoney = onaccountMoney;
	}

	public long getVipConsumeMoney() {
		return vipConsumeMoney;
	}

	public void setVipConsumeMoney(long vipConsumeMoney) {
		this.vipConsumeMoney = vipConsumeMoney;
	}

	public double getVipMainConsumeMoney() {
		return vipMainConsumeMoney;
	}

	public void setVipMainConsumeMoney(double vipMainConsumeMoney) {
		this.vipMainConsumeMoney = vipMainConsumeMoney;
	}

	public double getVipGiftConsumeMoney() {
		return vipGiftConsumeMoney;
	}

	public void setVipGiftConsumeMoney(double vipGiftConsumeMoney) {
		this.vipGiftConsumeMoney = vipGiftConsumeMoney;
	}

	public double getVipScoreConsumeMoney() {
		return vipScoreConsumeMoney;
	}

	public void setVipScoreConsumeMoney(double vipScoreConsumeMoney) {
		this.vipScoreConsumeMoney = vipScoreConsumeMoney;
	}

	public DutyRepot[] getDutyRepots() {
		return dutyRepots;
	}

	public void setDutyRepots(DutyRepot[] dutyRepots) {
		this.dutyRepots = dutyRepots;
	}
	
	public int getCrossDutyOrderCount() {
		return crossDutyOrderCount;
	}

	public void setCrossDutyOrderCount(int crossDutyOrderCount) {
		this.crossDutyOrderCount = crossDutyOrderCount;
	}

	public String getRepotBillNo() {
		return repotBillNo;
	}

	public void setRepotBillNo(String repotBillNo) {
		this.repotBillNo = repotBillNo;
	}

	public DutyBills[] getDutyBills() {
		return dutyBills;
	}

	public void setDutyBills(DutyBills[] dutyBills) {
		this.dutyBills = dutyBills;
	}

	public int getBeTurnedBackCount() {
		return beTurnedBackCount;
	}

	public void setBeTurnedBackCount(int beTurnedBackCount) {
		this.beTurnedBackCount = beTurnedBackCount;
	}

	public String getBeTurnedBackTime() {
		return beTurnedBackTime;
	}

	public void setBeTurnedBackTime(String beTurnedBackTime) {
		this.beTurnedBackTime = beTurnedBackTime;
	}

	public String getBeTurnedBackBillNo() {
		return beTurnedBackBillNo;
	}

	public void setBeTurnedBackBillNo(String beTurnedBackBillNo) {
		this.beTurnedBackBillNo = beTurnedBackBillNo;
	}

	public int getSecondDayFlag() {
		return secondDayFlag;
	}
	public void setSecondDayFlag(int secondDayFlag) {
		this.secondDayFlag = secondDayFlag;
	}
}
