/*
 * Holds one daily sales sheet for a time range: money totals, order, people and table counts,
 * per-pay-method usage, food-type sales, order details and member data. The sheet is filled
 * through setters and saved and restored through the Saveable write/read pairs, which must keep
 * one shared field order. The versioned pair drops trailing field groups for older version
 * numbers. getInfos turns the totals and pays into a four-column text grid, calcMoney rescales
 * money fields through a SheetSet, and the pay helpers sum or group the pays array by pay-method
 * rtype.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.cloud.db.report.PayMoneyDetail;
import com.px.duty.VipDuty;
import com.px.order.DoubleFoodDiscount;
import com.px.order.FoodTypeSellDetail;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDailySheet extends Saveable<NewDailySheet> {

	private static final String TAG = "NewDailySheet";

	/**
	 * Shared instance used for reading, in the same role as SheetPayInfo.READER and the other
	 * READER fields called in read below, which read nested objects and arrays through such
	 * instances.
	 */
	public static final NewDailySheet READER = new NewDailySheet();

	// 开始时间
	protected long startTime = 0;

	// 结束时间
	protected long endTime = 0;

	// 类型
	protected int type = 0;

	// 参与的台号集合
	protected String[] numberIds;

	// 参与的区域集合
	protected String[] areaIds;

	// 赠送合计
	protected double giftMoney = 0;

	// 退菜合计
	protected double cancelMoney = 0;

	// 免单金额
	protected double freeMoney = 0;

	// 各种优惠使用合计
	protected DoubleFoodDiscount discounts;

	// 抹零
	protected double wipe = 0;

	// 系统处理抹零
	protected double systemWipe = 0;

	// 未足额消费团购券
	protected double overFlowGroupon = 0;

	// 服务费
	protected double serviceCharge = 0;

	// 应收总额
	protected double totalNeed = 0;

	// 实收总额
	protected double totalReal = 0;

	// 找零总额
	protected double oddChange = 0;

	// 总人数
	protected int people = 0;

	// 单数
	protected int orderCount = 0;

	// 台数
	protected long tableCount = 0;

	// 免单笔数
	protected int freeCount = 0;

	// 所有支付方式的使用
	protected SheetPayInfo[] pays;

	// 菜品类型汇总
	protected FoodTypeSellDetail[] foodTypeSells;

	// 订单详情
	protected OrderSheetData orderSheetData;

	// 会员
	private VipDuty vipInfo;

	// (内部)应收
	protected double inTotalNeed = 0;

	// (外部)应收
	protected double outTotalNeed = 0;

	// (内部)实收
	protected double inTotalReal = 0;

	// (外部)实收
	protected double outTotalReal = 0;

	// (内部)单数
	protected int inOrderCount = 0;

	// (外部)单数
	protected int outOrderCount = 0;

	// 预折扣金额
	protected double mdPreDiscountMoney = 0;

	// 外卖结算金额
	protected double takeOutSettlementAmount;

	/**
	 * Set, written and read next to takeOutSettlementAmount and elmSettlementAmount in the version
	 * group above 81; without an initializer it stays at Java's default 0 until set or read.
	 */
	protected double mtSettlementAmount;

	protected double elmSettlementAmount;

	// 赠菜的份数
	protected int giftCount = 0;

	// 退菜的份数
	protected int cancelCount = 0;

	// 加菜的份数
	protected int reoptCount = 0;

	// 加菜的金额
	protected double reoptMoney = 0;

    // 当班订单总数
	protected int dutyOrderCount = 0;

    // 非当班订单总数
	protected int unDutyOrderCount = 0;

	/**
	 * Setters store the reference they are given, so a caller that later changes a passed array or
	 * object also changes what write and getInfos see.
	 */
	public void setAreaIds(String[] areaIds) {
		this.areaIds = areaIds;
	}

	public void setCancelCount(int cancelCount) {
		this.cancelCount = cancelCount;
	}

	public void setCancelMoney(double cancelMoney) {
		this.cancelMoney = cancelMoney;
	}

	public void setDiscounts(DoubleFoodDiscount discounts) {
		this.discounts = discounts;
	}

	public void setDutyOrderCount(int dutyOrderCount) {
		this.dutyOrderCount = dutyOrderCount;
	}

	public void setElmSettlementAmount(double elmSettlementAmount) {
		this.elmSettlementAmount = elmSettlementAmount;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFoodTypeSells(FoodTypeSellDetail[] foodTypeSells) {
		this.foodTypeSells = foodTypeSells;
	}

	public void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	public void setFreeMoney(double freeMoney) {
		this.freeMoney = freeMoney;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public void setGiftMoney(double giftMoney) {
		this.giftMoney = giftMoney;
	}

	public void setInOrderCount(int inOrderCount) {
		this.inOrderCount = inOrderCount;
	}

	public void setInTotalNeed(double inTotalNeed) {
		this.inTotalNeed = inTotalNeed;
	}

	public void setInTotalReal(double inTotalReal) {
		this.inTotalReal = inTotalReal;
	}

	public void setMdPreDiscountMoney(double mdPreDiscountMoney) {
		this.mdPreDiscountMoney = mdPreDiscountMoney;
	}

	public void setMtSettlementAmount(double mtSettlementAmount) {
		this.mtSettlementAmount = mtSettlementAmount;
	}

	public void setNumberIds(String[] numberIds) {
		this.numberIds = numberIds;
	}

	public void setOddChange(double oddChange) {
		this.oddChange = oddChange;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public void setOrderSheetData(OrderSheetData orderSheetData) {
		this.orderSheetData = orderSheetData;
	}

	public void setOutOrderCount(int outOrderCount) {
		this.outOrderCount = outOrderCount;
	}

	public void setOutTotalNeed(double outTotalNeed) {
		this.outTotalNeed = outTotalNeed;
	}

	public void setOutTotalReal(double outTotalReal) {
		this.outTotalReal = outTotalReal;
	}

	public void setOverFlowGroupon(double overFlowGroupon) {
		this.overFlowGroupon = overFlowGroupon;
	}

	public void setPays(SheetPayInfo[] pays) {
		this.pays = pays;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setReoptCount(int reoptCount) {
		this.reoptCount = reoptCount;
	}

	public void setReoptMoney(double reoptMoney) {
		this.reoptMoney = reoptMoney;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setSystemWipe(double systemWipe) {
		this.systemWipe = systemWipe;
	}

	public void setTableCount(long tableCount) {
		this.tableCount = tableCount;
	}

	public void setTakeOutSettlementAmount(double takeOutSettlementAmount) {
		this.takeOutSettlementAmount = takeOutSettlementAmount;
	}

	public void setTotalNeed(double totalNeed) {
		this.totalNeed = totalNeed;
	}

	public void setTotalReal(double totalReal) {
		this.totalReal = totalReal;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnDutyOrderCount(int unDutyOrderCount) {
		this.unDutyOrderCount = unDutyOrderCount;
	}

	/**
	 * vipInfo is the only private field, so subclasses reach it only through this setter and
	 * getVipInfo.
	 */
	public void setVipInfo(VipDuty vipInfo) {
		this.vipInfo = vipInfo;
	}

	public void setWipe(double wipe) {
		this.wipe = wipe;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getType() {
		return type;
	}

	public String[] getNumberIds() {
		return numberIds;
	}

	public String[] getAreaIds() {
		return areaIds;
	}

	public double getGiftMoney() {
		return giftMoney;
	}

	public double getCancelMoney() {
		return cancelMoney;
	}

	public double getFreeMoney() {
		return freeMoney;
	}

	public DoubleFoodDiscount getDiscounts() {
		return discounts;
	}

	public double getWipe() {
		return wipe;
	}

	public double getSystemWipe() {
		return systemWipe;
	}

	public double getOverFlowGroupon() {
		return overFlowGroupon;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public double getTotalNeed() {
		return totalNeed;
	}

	public double getTotalReal() {
		return totalReal;
	}

	public double getOddChange() {
		return oddChange;
	}

	public int getPeople() {
		return people;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public long getTableCount() {
		return tableCount;
	}

	public int getFreeCount() {
		return freeCount;
	}

	/**
	 * Returns the live array, so replacing its entries changes the pay sums, getInfos rows and the
	 * next write.
	 */
	public SheetPayInfo[] getPays() {
		return pays;
	}

	public FoodTypeSellDetail[] getFoodTypeSells() {
		return foodTypeSells;
	}

	public OrderSheetData getOrderSheetData() {
		return orderSheetData;
	}

	public VipDuty getVipInfo() {
		return vipInfo;
	}

	public double getInTotalNeed() {
		return inTotalNeed;
	}

	public double getOutTotalNeed() {
		return outTotalNeed;
	}

	public double getInTotalReal() {
		return inTotalReal;
	}

	public double getOutTotalReal() {
		return outTotalReal;
	}

	public int getInOrderCount() {
		return inOrderCount;
	}

	public int getOutOrderCount() {
		return outOrderCount;
	}

	public double getMdPreDiscountMoney() {
		return mdPreDiscountMoney;
	}

	public double getTakeOutSettlementAmount() {
		return takeOutSettlementAmount;
	}

	public double getMtSettlementAmount() {
		return mtSettlementAmount;
	}

	public double getElmSettlementAmount() {
		return elmSettlementAmount;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public int getCancelCount() {
		return cancelCount;
	}

	public int getReoptCount() {
		return reoptCount;
	}

	public double getReoptMoney() {
		return reoptMoney;
	}

	public int getDutyOrderCount() {
		return dutyOrderCount;
	}

	public int getUnDutyOrderCount() {
		return unDutyOrderCount;
	}

	/**
	 * Writes every field in a fixed order with no version checks; read(DataInput) consumes the
	 * same order, so a new field must be appended at the same place in both methods. Any exception
	 * is logged and reported as false, and the output may already hold part of the sheet.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(type);
			IOTool.writeStringArray(output, numberIds);
			IOTool.writeStringArray(output, areaIds);
			output.writeDouble(giftMoney);
			output.writeDouble(cancelMoney);
			output.writeDouble(freeMoney);
			// The nested discount object goes through writeSaveable and is read back with
			// readCheckObject, so the two calls must stay paired at this position.
			writeSaveable(output, discounts);
			output.writeDouble(wipe);
			output.writeDouble(systemWipe);
			output.writeDouble(overFlowGroupon);
			output.writeDouble(serviceCharge);
			output.writeDouble(totalNeed);
			output.writeDouble(totalReal);
			output.writeDouble(oddChange);
			output.writeInt(people);
			output.writeInt(orderCount);
			output.writeLong(tableCount);
			output.writeInt(freeCount);
			// Arrays are written after freeCount and before orderSheetData; read restores them
			// with the matching READER.readArray calls in the same order.
			writeSaveableArray(output, pays);
			writeSaveableArray(output, foodTypeSells);

			writeSaveable(output, orderSheetData);

			writeSaveable(output, vipInfo);

			output.writeDouble(inTotalNeed);
			output.writeDouble(outTotalNeed);
			output.writeDouble(inTotalReal);
			output.writeDouble(outTotalReal);
			output.writeInt(inOrderCount);
			output.writeInt(outOrderCount);

			output.writeDouble(mdPreDiscountMoney);

			output.writeDouble(takeOutSettlementAmount);
			output.writeDouble(mtSettlementAmount);
			output.writeDouble(elmSettlementAmount);

			output.writeInt(giftCount);
			output.writeInt(cancelCount);
			output.writeInt(reoptCount);
			output.writeDouble(reoptMoney);

			output.writeInt(dutyOrderCount);
			output.writeInt(unDutyOrderCount);

			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Writes the same leading fields as write(DataOutput), then appends each later group only when
	 * version is above its threshold. For example, version 74 writes the in/out totals but not
	 * mdPreDiscountMoney, which needs more than 75. Each threshold must equal the one in
	 * read(DataInput, int) or later fields are read from the wrong bytes.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(type);
			IOTool.writeStringArray(output, numberIds);
			IOTool.writeStringArray(output, areaIds);
			output.writeDouble(giftMoney);
			output.writeDouble(cancelMoney);
			output.writeDouble(freeMoney);
			writeSaveable(output, discounts, version);
			output.writeDouble(wipe);
			output.writeDouble(systemWipe);
			output.writeDouble(overFlowGroupon);
			output.writeDouble(serviceCharge);
			output.writeDouble(totalNeed);
			output.writeDouble(totalReal);
			output.writeDouble(oddChange);
			output.writeInt(people);
			output.writeInt(orderCount);
			output.writeLong(tableCount);
			output.writeInt(freeCount);
			writeSaveableArray(output, pays, version);
			writeSaveableArray(output, foodTypeSells, version);

			// At version 60 or lower the stream ends after foodTypeSells.
			if (version > 60) {
				writeSaveable(output, orderSheetData, version);
			}
			if (version > 62) {
				writeSaveable(output, vipInfo, version);
			}
			// The six in/out values form one group: four doubles, then two ints, matching the read
			// order.
			if (version > 73) {
				output.writeDouble(inTotalNeed);
				output.writeDouble(outTotalNeed);
				output.writeDouble(inTotalReal);
				output.writeDouble(outTotalReal);
				output.writeInt(inOrderCount);
				output.writeInt(outOrderCount);
			}
			if(version > 75) {
				output.writeDouble(mdPreDiscountMoney);
			}
			if (version > 81) {
				output.writeDouble(takeOutSettlementAmount);
				output.writeDouble(mtSettlementAmount);
				output.writeDouble(elmSettlementAmount);
			}
			if (version > 82) {
				output.writeInt(giftCount);
				output.writeInt(cancelCount);
				output.writeInt(reoptCount);
				output.writeDouble(reoptMoney);
			}
			// The duty counts are the last group and need a version above 89.
			if(version > 89) {
				output.writeInt(dutyOrderCount);
				output.writeInt(unDutyOrderCount);
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Reads fields in the order written by write(DataOutput). If an exception is thrown part way,
	 * the fields already assigned keep their new values, the rest keep their previous ones, and
	 * false is returned after logging.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			startTime = input.readLong();
			endTime = input.readLong();
			type = input.readInt();
			numberIds = IOTool.readStringArray(input);
			areaIds = IOTool.readStringArray(input);
			giftMoney = input.readDouble();
			cancelMoney = input.readDouble();
			freeMoney = input.readDouble();
			// Nested objects are read through the READER instance of their own class rather than a
			// new instance of it.
			discounts = DoubleFoodDiscount.READER.readCheckObject(input);
			wipe = input.readDouble();
			systemWipe = input.readDouble();
			overFlowGroupon = input.readDouble();
			serviceCharge = input.readDouble();
			totalNeed = input.readDouble();
			totalReal = input.readDouble();
			oddChange = input.readDouble();
			people = input.readInt();
			orderCount = input.readInt();
			tableCount = input.readLong();
			freeCount = input.readInt();
			pays = SheetPayInfo.READER.readArray(input);
			foodTypeSells = FoodTypeSellDetail.READER.readArray(input);

			orderSheetData = OrderSheetData.READER.readCheckObject(input);

			vipInfo = VipDuty.READER.readCheckObject(input);

			inTotalNeed = input.readDouble();
			outTotalNeed = input.readDouble();
			inTotalReal = input.readDouble();
			outTotalReal = input.readDouble();
			inOrderCount = input.readInt();
			outOrderCount = input.readInt();

			mdPreDiscountMoney = input.readDouble();

			takeOutSettlementAmount = input.readDouble();
			mtSettlementAmount = input.readDouble();
			elmSettlementAmount = input.readDouble();

			giftCount = input.readInt();
			cancelCount = input.readInt();
			reoptCount = input.readInt();
			reoptMoney = input.readDouble();
			dutyOrderCount = input.readInt();
			unDutyOrderCount = input.readInt();
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Mirrors write(DataOutput, int): each group is read only when version passes the same
	 * threshold. Fields in skipped groups keep their current values; on a fresh object that means
	 * 0 or null, so version 80 leaves the settlement amounts, the gift/cancel/reopt counts and the
	 * duty counts at 0.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			startTime = input.readLong();
			endTime = input.readLong();
			type = input.readInt();
			numberIds = IOTool.readStringArray(input);
			areaIds = IOTool.readStringArray(input);
			giftMoney = input.readDouble();
			cancelMoney = input.readDouble();
			freeMoney = input.readDouble();
			discounts = DoubleFoodDiscount.READER.readCheckObject(input, version);
			wipe = input.readDouble();
			systemWipe = input.readDouble();
			overFlowGroupon = input.readDouble();
			serviceCharge = input.readDouble();
			totalNeed = input.readDouble();
			totalReal = input.readDouble();
			oddChange = input.readDouble();
			people = input.readInt();
			orderCount = input.readInt();
			tableCount = input.readLong();
			freeCount = input.readInt();
			pays = SheetPayInfo.READER.readArray(input, version);
			foodTypeSells = FoodTypeSellDetail.READER.readArray(input, version);

			// orderSheetData and vipInfo stay null on a fresh object when the version is at or
			// below 60 and 62.
			if (version > 60) {
				orderSheetData = OrderSheetData.READER.readCheckObject(input, version);
			}
			if (version > 62) {
				vipInfo = VipDuty.READER.readCheckObject(input, version);
			}
			if (version > 73) {
				inTotalNeed = input.readDouble();
				outTotalNeed = input.readDouble();
				inTotalReal = input.readDouble();
				outTotalReal = input.readDouble();
				inOrderCount = input.readInt();
				outOrderCount = input.readInt();
			}
			if(version > 75) {
				mdPreDiscountMoney = input.readDouble();
			}
			if (version > 81) {
				takeOutSettlementAmount = input.readDouble();
				mtSettlementAmount = input.readDouble();
				elmSettlementAmount = input.readDouble();
			}
			if (version > 82) {
				giftCount = input.readInt();
				cancelCount = input.readInt();
				reoptCount = input.readInt();
				reoptMoney = input.readDouble();
			}
            if(version > 89){
                dutyOrderCount = input.readInt();
                unDutyOrderCount = input.readInt();
            }
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Returns an empty sheet with all fields at their initial values; read fills it afterwards.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NewDailySheet newObject() {
		return new NewDailySheet();
	}

	@Override
	public NewDailySheet[] newArray(int size) {
		return new NewDailySheet[size];
	}

	/**
	 * Per-person average for the third grid column: value divided by people when people is
	 * positive, e.g. 300 with 4 people gives 75; otherwise the value itself is formatted.
	 */
	protected String pfloatString(double value) {
		if (people > 0) {
			return NumTool.floatString(value / people);
		}
		return NumTool.floatString(value);
	}

	/**
	 * Share of totalReal in percent for the fourth grid column, e.g. 50 of 200 gives 25. When
	 * totalReal is zero or negative it returns the literal "0.00" instead of dividing.
	 */
	protected String cfloatString(double value) {
		if (totalReal > 0) {
			return NumTool.floatString(100 * value / totalReal);
		}
		return "0.00";
	}

	/**
	 * Builds a flat array read as rows of four cells. Each money row holds label, amount,
	 * per-person amount and percentage of totalReal. Each count row holds label, value and two
	 * blank cells. Each pay row holds label, money, per-person money and value/price. discounts
	 * must be set, since its getters are called without a null check.
	 */
	public String[] getInfos() {
		String[] names = new String[] { "赠送", "退菜", "折扣", "时段折", "单菜折扣", "方案折", "全单折", "会员折",
				"套餐折", "免单金额", "服务费", "未足额消费团购券", "抹零", "系统抹零", "应收合计", "实收合计", "找零",
				"总人数", "免单数", "总台数", "餐桌使用次数", "台均消费", "翻台率", "开台率" };

		// The 17 money values line up with the first 17 labels; the remaining 7 labels, from 总人数
		// to 开台率, take their second cell from the first 7 entries of that.
		double[] values = new double[] { giftMoney, cancelMoney, discounts.getAllDiscount(),
				discounts.getTimeDiscount(), discounts.getSingleDiscount(), discounts.getPartDiscount(),
				discounts.getFullDiscount(), discounts.getVipDiscount(), discounts.getComboDiscount(), freeMoney, serviceCharge,
				overFlowGroupon, wipe, systemWipe, totalNeed, totalReal, oddChange };

		// With tableCount 10, orderCount 15 and totalNeed 600, the average is 600/15 = 40, the 翻台率
		// cell is (15-10)*100/10 = 50, and the 开台率 cell is 15*100/10 = 150. A zero divisor gives 0
		// instead.
		String[] that = new String[] { people + "", freeCount + "", tableCount + "", orderCount + "",
				NumTool.floatString(orderCount > 0 ? totalNeed / orderCount : 0.0),
				NumTool.floatString(tableCount > 0 ? (orderCount - tableCount) * 100f / tableCount : 0.0),
				NumTool.floatString(tableCount > 0 ? orderCount * 100f / tableCount : 0.0), TimeTool.time2(startTime),
				TimeTool.time2(endTime) };

		String[] next = new String[] { "", "", "", "", "", "", "", "", TimeTool.getTime(endTime - startTime) };

		String[] way = new String[] { "", "", "", "", "", "", "", startTime + "", endTime + "" };

		// len is 24. Each of len + s rows takes four cells, so two pays give 4 * 26 = 104 cells.
		int len = names.length;

		int s = pays == null ? 0 : pays.length;
		// 每项占四列
		String[] infos = new String[4 * (len + s)];

		int index = 0, i, count = values.length;

		// index advances by exactly four per row, so each row starts at a multiple of four.
		for (i = 0; i < count; i++) {
			infos[index++] = names[i];
			double v = values[i];
			infos[index++] = NumTool.floatString(v);
			infos[index++] = pfloatString(v);
			infos[index++] = cfloatString(v);
		}

		// i - count maps label 17 to entry 0 of that, next and way.
		for (i = count; i < len; i++) {
			infos[index++] = names[i];
			infos[index++] = that[i - count];
			infos[index++] = next[i - count];
			infos[index++] = way[i - count];
		}

		// Every entry in pays must be non-null here, since sp.getPm() is called without a check.
		if (pays != null)
			for (i = 0; i < s; i++) {
				SheetPayInfo sp = pays[i];
				PayMethod pm = sp.getPm();
				infos[index++] = pm.getName() + "(" + pm.getTypeStr() + ")" + "[" + sp.getCount() + "]";
				// For cash, the second and third cells show money and money minus change, e.g.
				// money 100 with change 20 shows 100/80.
				if (pm.getRtype() == PayMethod.TYPE_CASH) {
					infos[index++] = NumTool.floatString(sp.getMoney()) + "/"
							+ NumTool.floatString(sp.getMoney() - sp.getOddChange());
					infos[index++] = pfloatString(sp.getMoney()) + "/" + pfloatString(sp.getMoney() - sp.getOddChange());
				} else {
					infos[index++] = NumTool.floatString(sp.getMoney());
					infos[index++] = pfloatString(sp.getMoney());
				}
				// The fourth cell of a pay row shows the pay method's value and price, not a share
				// of totalReal.
				infos[index++] = NumTool.floatString(pm.getValue()) + "/" + NumTool.floatString(pm.getPrice());
			}
		return infos;
	}

	/**
	 * Replaces each listed money field with set.tranMoney of its current value, then passes the
	 * same set to the discounts, each pay entry and each food-type entry. Each call feeds the
	 * stored values back through tranMoney again. The in/out totals, mdPreDiscountMoney,
	 * settlement amounts and reoptMoney are not passed through it.
	 */
	public void calcMoney(SheetSet set) {
		giftMoney = set.tranMoney(giftMoney);
		cancelMoney = set.tranMoney(cancelMoney);
		freeMoney = set.tranMoney(freeMoney);
		wipe = set.tranMoney(wipe);
		systemWipe = set.tranMoney(systemWipe);
		overFlowGroupon = set.tranMoney(overFlowGroupon);
		serviceCharge = set.tranMoney(serviceCharge);
		totalNeed = set.tranMoney(totalNeed);
		totalReal = set.tranMoney(totalReal);
		oddChange = set.tranMoney(oddChange);
		// discounts, the arrays and their entries may each be null here; null ones are skipped.
		if(discounts != null) {
			discounts.calcMoney(set);
		}
		SheetPayInfo pays[] = this.pays;
		FoodTypeSellDetail fs[] = foodTypeSells;
		if(pays != null) {
			for(SheetPayInfo pi : pays) {
				if(pi != null) {
					pi.calcMoney(set);
				}
			}
		}
		if(fs != null) {
			int s = fs.length;
			for(int i = 0;i < s;i++) {
				FoodTypeSellDetail ftsd = fs[i];
				if(ftsd != null) {
					ftsd.calcMoney(set);
				}
			}
		}
	}

	/**
	 * Sums the money of the pay entries whose method rtype equals the argument, skipping null
	 * entries. For cash it subtracts each entry's change, so cash entries of 100 with change 20
	 * and of 50 with no change give 130. It returns 0 when pays is null or nothing matches.
	 */
	public double getPayMoney(int rtype) {
		SheetPayInfo pays[] = this.pays;
		double m = 0;
		if(pays != null) {
			// Change is subtracted only when the requested rtype is cash; other rtypes sum raw
			// money.
			boolean odd = rtype == PayMethod.TYPE_CASH;
			for(int i = 0; i < pays.length; i++) {
				SheetPayInfo pi = pays[i];
				if(pi != null && pi.getPm().getRtype() == rtype) {
					m += pi.getMoney();
					if(odd) {
						m -= pi.getOddChange();
					}
				}
			}
		}
		return m;
	}

	/**
	 * Same sum as getPayMoney, but leaves out entries whose pay method type is 17.
	 */
	public double getPayMoneyNew(int rtype) {
		SheetPayInfo pays[] = this.pays;
		double m = 0;
		if(pays != null) {
			boolean odd = rtype == PayMethod.TYPE_CASH;
			for(int i = 0; i < pays.length; i++) {
				SheetPayInfo pi = pays[i];
				if(pi != null && pi.getPm().getRtype() == rtype && pi.getPm().getType() != 17) {
					m += pi.getMoney();
					if(odd) {
						m -= pi.getOddChange();
					}
				}
			}
		}
		return m;
	}
	
	/**
	 * Groups the matching pay entries by pay-method name and returns one detail per name, with the
	 * total passed through NumTool.doubleToLong_100. Coupon and groupon rtypes add price times
	 * num, so two entries with price 30, num 2 and num 1 give 90; other rtypes add money. The
	 * result is empty when pays is null or nothing matches.
	 */
	public PayMoneyDetail[] getPayMoneyDetail(int rtype) {
		// Keys are method names, so different methods that share a name are merged into one total.
		Map<String, Double> temp = new HashMap<String, Double>();
		SheetPayInfo pays[] = this.pays;
		List<PayMoneyDetail> list = new ArrayList<PayMoneyDetail>();
		if(pays != null) {
			for(int i = 0; i < pays.length; i++) {
				SheetPayInfo pi = pays[i];
				if(pi != null && pi.getPm().getRtype() == rtype) {
					if(!temp.containsKey(pi.getPm().getName())) {
						// Because entries are already filtered on the requested rtype, this branch
						// follows from the argument alone.
						if(pi.getPm().getRtype()==PayMethod.TYPE_COUPON||pi.getPm().getRtype()==PayMethod.TYPE_GROUPON){
							temp.put(pi.getPm().getName(),(double)pi.getPm().getPrice() * pi.getNum());
						}else{
							temp.put(pi.getPm().getName(),pi.getMoney());	
						}
						PayMoneyDetail pmd = new PayMoneyDetail();
						pmd.setKey(pi.getPm().getName());
						pmd.setValue(NumTool.doubleToLong_100(pi.getMoney()));
					}else {
						// The name is known to be present here, so the stored Double is unboxed
						// without a null check.
						double m = (double)temp.get(pi.getPm().getName());
						if(pi.getPm().getRtype()==PayMethod.TYPE_COUPON||pi.getPm().getRtype()==PayMethod.TYPE_GROUPON){
							temp.put(pi.getPm().getName(), m + pi.getPm().getPrice() * pi.getNum());
						}else{
							temp.put(pi.getPm().getName(),m + pi.getMoney());	
						}
					}
				}
			}
			
			// Results follow HashMap iteration order, which does not follow the order of pays.
			for(Map.Entry<String, Double> entry : temp.entrySet()) {
				PayMoneyDetail pmd = new PayMoneyDetail();
				pmd.setKey(entry.getKey());
				pmd.setValue(NumTool.doubleToLong_100(entry.getValue()));
				list.add(pmd);
			}
		}
		return list.toArray(new PayMoneyDetail[list.size()]);
	}

	/**
	 * 获取网络支付金额合计，不含美团点评预点餐
	 */
	public double getNetPayMoneyWithOutMeiDaPrePay() {
		double money = 0;
		SheetPayInfo[] payInfos = pays;
		if (payInfos != null) {
			for (int i = 0; i < payInfos.length; i++) {
				SheetPayInfo sp = payInfos[i];
				// Only net-pay entries are counted, and null entries are skipped.
				if (sp != null && sp.getPm().getRtype() == PayMethod.TYPE_NET_PAY) {
					// The constant-first equals treats a null name as not matching, so such an
					// entry is still summed.
					if(!"美团点评预点餐".equals(sp.getPm().getName())) {
						money += sp.getMoney();
					}
				}
			}
		}

		return money;
	}
	/**
	 * 获取美团点评预点餐
	 */
	public double getMeiDaPrePayMoney() {
		double money = 0;
		SheetPayInfo[] payInfos = pays;
		if (payInfos != null) {
			for (int i = 0; i < payInfos.length; i++) {
				SheetPayInfo sp = payInfos[i];
				if (sp != null ) {
					// Matches on the name alone, whatever the rtype, so this sum plus
					// getNetPayMoneyWithOutMeiDaPrePay equals the full net-pay total only when the
					// named method has the net-pay rtype.
					if("美团点评预点餐".equals(sp.getPm().getName())) {
						money += sp.getMoney();
					}
				}
			}
		}

		return money;
	}

}
