/*
 * Holds the money totals, counts and time span of a daily settlement, stores them in a binary
 * stream and turns them into a flat table for display. There are two binary paths: an unversioned
 * write/read pair and a versioned pair whose set of fields depends on the format version. Each
 * writer must emit fields in exactly the order its reader consumes them. The per-category
 * discounts live in one shared DoubleFoodDiscount instance, which the versioned path stores either
 * as loose doubles or as a nested block. getInfos derives per-person and share-of-paid columns
 * from the stored totals and appends one row per groupon entry.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

import java.util.List;

/**
 * 日结
 *
 */
public class DailySheet extends Saveable<DailySheet> {

	/**
	 * Shared prototype instance; through newObject and newArray the Saveable machinery creates
	 * fresh sheets or arrays from it, the same way Groupon.READER is used when gps is read.
	 */
	public static final DailySheet READER = new DailySheet();

	protected double gift;
	protected double cancel;
	protected double discount;
	protected double wipe;
	protected double coupon;
	protected double crash;
	protected double card;
	protected double totalNeed;
	protected double totalReal;
	protected int people = 0;
	protected int creditBill = 0;
	protected int freeBill = 0;
	protected int tableCount = 0;
	protected int openTableCount = 0;
	protected long startTime = 0;
	protected long endTime = 0;
	protected String areaIds[]; // 区域Id
	protected double overFlowGroupon; // 超出消费团购劵
	protected double groupon; // 团购劵
	protected double vipCard; // 会员卡
	protected double free; // 免单
	protected double grouponDiscount; // 团购折扣
	protected Groupon gps[]; // 团购
	protected double creditMoney = 0;
	protected double wipeMethodwipe = 0;
	protected double serviceCharge = 0;
	/**
	 * Final, so the delegating discount getters and setters and both read paths always work on the
	 * same instance; reads fill it in place instead of replacing it.
	 */
	protected final DoubleFoodDiscount discounts = new DoubleFoodDiscount();

	protected double weixin = 0D;
	protected double alipay = 0D;
	protected double red = 0D;// 红包
	protected double third = 0D;// 第三方支付

	// 会员分值金额
	protected double vipScoreMoney = 0;

	public void setAlipay(double alipay) {
		this.alipay = alipay;
	}

	public void setAreaIds(String[] areaIds) {
		this.areaIds = areaIds;
	}

	public void setCancel(double cancel) {
		this.cancel = cancel;
	}

	public void setCard(double card) {
		this.card = card;
	}

	public void setCoupon(double coupon) {
		this.coupon = coupon;
	}

	public void setCrash(double crash) {
		this.crash = crash;
	}

	public void setCreditBill(int creditBill) {
		this.creditBill = creditBill;
	}

	public void setCreditMoney(double creditMoney) {
		this.creditMoney = creditMoney;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFree(double free) {
		this.free = free;
	}

	public void setFreeBill(int freeBill) {
		this.freeBill = freeBill;
	}

	public void setGift(double gift) {
		this.gift = gift;
	}

	public void setGps(Groupon[] gps) {
		this.gps = gps;
	}

	public void setGroupon(double groupon) {
		this.groupon = groupon;
	}

	public void setGrouponDiscount(double grouponDiscount) {
		this.grouponDiscount = grouponDiscount;
	}

	public void setOpenTableCount(int openTableCount) {
		this.openTableCount = openTableCount;
	}

	public void setOverFlowGroupon(double overFlowGroupon) {
		this.overFlowGroupon = overFlowGroupon;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setRed(double red) {
		this.red = red;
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

	public void setThird(double third) {
		this.third = third;
	}

	public void setTotalNeed(double totalNeed) {
		this.totalNeed = totalNeed;
	}

	public void setTotalReal(double totalReal) {
		this.totalReal = totalReal;
	}

	public void setVipCard(double vipCard) {
		this.vipCard = vipCard;
	}

	public void setVipScoreMoney(double vipScoreMoney) {
		this.vipScoreMoney = vipScoreMoney;
	}

	public void setWeixin(double weixin) {
		this.weixin = weixin;
	}

	public void setWipe(double wipe) {
		this.wipe = wipe;
	}

	public void setWipeMethodwipe(double wipeMethodwipe) {
		this.wipeMethodwipe = wipeMethodwipe;
	}

	public double getGift() {
		return gift;
	}

	public double getCancel() {
		return cancel;
	}

	public double getDiscount() {
		return discount;
	}

	public double getWipe() {
		return wipe;
	}

	public double getCoupon() {
		return coupon;
	}

	public double getCrash() {
		return crash;
	}

	public double getCard() {
		return card;
	}

	public double getTotalNeed() {
		return totalNeed;
	}

	public double getTotalReal() {
		return totalReal;
	}

	public int getPeople() {
		return people;
	}

	public int getCreditBill() {
		return creditBill;
	}

	public int getFreeBill() {
		return freeBill;
	}

	public int getTableCount() {
		return tableCount;
	}

	public int getOpenTableCount() {
		return openTableCount;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String[] getAreaIds() {
		return areaIds;
	}

	public double getOverFlowGroupon() {
		return overFlowGroupon;
	}

	public double getGroupon() {
		return groupon;
	}

	public double getVipCard() {
		return vipCard;
	}

	public double getFree() {
		return free;
	}

	public double getGrouponDiscount() {
		return grouponDiscount;
	}

	public Groupon[] getGps() {
		return gps;
	}

	public double getCreditMoney() {
		return creditMoney;
	}

	public double getWipeMethodwipe() {
		return wipeMethodwipe;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public DoubleFoodDiscount getDiscounts() {
		return discounts;
	}

	public double getWeixin() {
		return weixin;
	}

	public double getAlipay() {
		return alipay;
	}

	public double getRed() {
		return red;
	}

	public double getThird() {
		return third;
	}

	public double getVipScoreMoney() {
		return vipScoreMoney;
	}

	@Override
	public DailySheet newObject() {
		return new DailySheet();
	}

	@Override
	public DailySheet[] newArray(int size) {
		return new DailySheet[size];
	}

	/**
	 * Unversioned layout: every field in a fixed order, with discounts nested as a saveable right
	 * after serviceCharge; read(DataInput) must consume the same sequence. Any exception returns
	 * false, and whatever was already written stays in the stream.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeDouble(gift);
			output.writeDouble(cancel);
			output.writeDouble(discount);
			output.writeDouble(wipe);
			output.writeDouble(coupon);
			output.writeDouble(crash);
			output.writeDouble(card);
			output.writeDouble(totalNeed);
			output.writeDouble(totalReal);
			output.writeInt(people);
			output.writeInt(creditBill);
			output.writeInt(freeBill);
			output.writeInt(tableCount);
			output.writeInt(openTableCount);
			output.writeLong(startTime);
			output.writeLong(endTime);
			IOTool.writeStringArray(output, areaIds);
			output.writeDouble(overFlowGroupon);
			output.writeDouble(groupon);
			output.writeDouble(vipCard);
			output.writeDouble(free);
			output.writeDouble(grouponDiscount);
			writeSaveableArray(output, gps);
			output.writeDouble(creditMoney);
			output.writeDouble(wipeMethodwipe);
			output.writeDouble(serviceCharge);
			writeSaveable(output, discounts);
			output.writeDouble(weixin);
			output.writeDouble(alipay);
			output.writeDouble(red);
			output.writeDouble(third);
			return true;
		} catch (Throwable e) {
			return false;
		}

	}

	/**
	 * Versioned layout. Below version 18, singleDiscount, partDiscount, fullDiscount and
	 * vipDiscount go out as loose doubles in their old slots. Only version 17 adds comboDiscount,
	 * and only versions above 17 nest the whole discounts object. serviceCharge needs a version
	 * above 5, and the four payment channels need one above 37. For example, version 17 writes the
	 * four loose discounts, serviceCharge and comboDiscount, but no nested block and no channel
	 * amounts.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeDouble(gift);
			output.writeDouble(cancel);
			output.writeDouble(discount);
			// This slot between discount and wipe has to match the read in read(DataInput, int)
			// exactly, or every later field shifts.
			if (version < 18) {
				output.writeDouble(discounts.singleDiscount);
			}
			output.writeDouble(wipe);
			output.writeDouble(coupon);
			output.writeDouble(crash);
			output.writeDouble(card);
			output.writeDouble(totalNeed);
			output.writeDouble(totalReal);
			output.writeInt(people);
			output.writeInt(creditBill);
			output.writeInt(freeBill);
			output.writeInt(tableCount);
			output.writeInt(openTableCount);
			output.writeLong(startTime);
			output.writeLong(endTime);
			IOTool.writeStringArray(output, areaIds);
			if (version < 18) {
				output.writeDouble(discounts.partDiscount);
				output.writeDouble(discounts.fullDiscount);
			}
			output.writeDouble(overFlowGroupon);
			output.writeDouble(groupon);
			if (version < 18) {
				output.writeDouble(discounts.vipDiscount);
			}
			output.writeDouble(vipCard);
			output.writeDouble(free);
			output.writeDouble(grouponDiscount);
			// Groupon entries get the same version, so their own layout follows the format chosen
			// here.
			Saveable.writeSaveableArray(output, gps, version);
			output.writeDouble(creditMoney);
			output.writeDouble(wipeMethodwipe);
			if (version > 5)
				output.writeDouble(serviceCharge);
			if(version == 17)
				output.writeDouble(discounts.comboDiscount);
			if (version > 17) {
				writeSaveable(output, discounts, version);
			}
			if (version > 37) {
				output.writeDouble(weixin);
				output.writeDouble(alipay);
				output.writeDouble(red);
				output.writeDouble(third);
			}

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reads in two stages. A failure up to and including areaIds returns false. A failure after
	 * that is caught and ignored, and the method still returns true; fields not yet reached keep
	 * the values they held before the call. So a stream that ends right after areaIds still loads.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			gift = input.readDouble();
			cancel = input.readDouble();
			discount = input.readDouble();
			wipe = input.readDouble();
			coupon = input.readDouble();
			crash = input.readDouble();
			card = input.readDouble();
			totalNeed = input.readDouble();
			totalReal = input.readDouble();
			people = input.readInt();
			creditBill = input.readInt();
			freeBill = input.readInt();
			tableCount = input.readInt();
			openTableCount = input.readInt();
			startTime = input.readLong();
			endTime = input.readLong();
			areaIds = IOTool.readStringArray(input);
		} catch (Throwable e) {
			return false;
		}
		try {
			overFlowGroupon = input.readDouble();
			groupon = input.readDouble();
			vipCard = input.readDouble();
			free = input.readDouble();
			grouponDiscount = input.readDouble();
			gps = Groupon.READER.readArray(input);
			creditMoney = input.readDouble();
			wipeMethodwipe = input.readDouble();
			serviceCharge = input.readDouble();
			// A marker byte comes before the discounts block. Only the value 1 makes it read the
			// block; any other value leaves discounts as it was, and reading goes on with weixin.
			byte data = input.readByte();
			if (data == 1)
				discounts.read(input);
			weixin = input.readDouble();
			alipay = input.readDouble();
			red = input.readDouble();
			third = input.readDouble();
		} catch (Throwable e1) {

		}
		return true;
	}

	/**
	 * Follows write(DataOutput, int) step by step with the same version checks, and handles errors
	 * in the same two stages as read(DataInput).
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			gift = input.readDouble();
			cancel = input.readDouble();
			discount = input.readDouble();
			if (version < 18) {
				discounts.singleDiscount = input.readDouble();
			}
			wipe = input.readDouble();
			coupon = input.readDouble();
			crash = input.readDouble();
			card = input.readDouble();
			totalNeed = input.readDouble();
			totalReal = input.readDouble();
			people = input.readInt();
			creditBill = input.readInt();
			freeBill = input.readInt();
			tableCount = input.readInt();
			openTableCount = input.readInt();
			startTime = input.readLong();
			endTime = input.readLong();
			areaIds = IOTool.readStringArray(input);
		} catch (Throwable e) {
			return false;
		}
		try {
			// For versions below 18 these legacy doubles sit between areaIds and overFlowGroupon.
			// Reading them into discounts keeps the old stored values visible through
			// getPartDiscount and getFullDiscount.
			if (version < 18) {
				discounts.partDiscount = input.readDouble();
				discounts.fullDiscount = input.readDouble();
			}
			overFlowGroupon = input.readDouble();
			groupon = input.readDouble();
			if (version < 18) {
				discounts.vipDiscount = input.readDouble();
			}
			vipCard = input.readDouble();
			free = input.readDouble();
			grouponDiscount = input.readDouble();
			gps = Groupon.READER.readArray(input, version);
			creditMoney = input.readDouble();
			wipeMethodwipe = input.readDouble();
			if (version > 5)
				serviceCharge = input.readDouble();
			if (version == 17) {
				discounts.comboDiscount = input.readDouble();
			}
			// Versions above 17 prefix the nested discounts with the same marker byte as the
			// unversioned reader; only 1 triggers reading the block.
			if (version > 17) {
				byte data = input.readByte();
				if (data == 1)
					discounts.read(input, version);
			}
			if (version > 37) {
				weixin = input.readDouble();
				alipay = input.readDouble();
				red = input.readDouble();
				third = input.readDouble();
			}
		} catch (Throwable e1) {

		}

		return true;
	}

	/**
	 * These four getter/setter pairs reach into the shared discounts object, so values set here
	 * are the ones both write paths store.
	 */
	public double getSingleDiscount() {
		return discounts.singleDiscount;
	}

	public void setSingleDiscount(double singleDiscount) {
		this.discounts.singleDiscount = singleDiscount;
	}

	public double getPartDiscount() {
		return discounts.partDiscount;
	}

	public void setPartDiscount(double partDiscount) {
		this.discounts.partDiscount = partDiscount;
	}

	public double getFullDiscount() {
		return discounts.fullDiscount;
	}

	public void setFullDiscount(double fullDiscount) {
		this.discounts.fullDiscount = fullDiscount;
	}

	public double getVipDiscount() {
		return discounts.vipDiscount;
	}

	public void setVipDiscount(double vipDiscount) {
		this.discounts.vipDiscount = vipDiscount;
	}

	/**
	 * Per-person value: divides by people only when people is positive, otherwise formats the raw
	 * amount. For example, 100 with 4 people gives floatString(25), and with 0 people it gives
	 * floatString(100).
	 */
	protected String pfloatString(double d) {
		if (people > 0) {
			return NumTool.floatString(d / people);
		}
		return NumTool.floatString(d);
	}

	/**
	 * Share of the paid total in percent, d*100/totalReal; for example, 50 with totalReal 500
	 * gives 10. When totalReal is zero or negative it returns the literal "0.00" and does not call
	 * NumTool.
	 */
	protected String cfloatString(double d) {
		if (totalReal > 0) {
			return NumTool.floatString((d * 100) / totalReal);
		}
		return "0.00";
	}

	/**
	 * Builds a flat array with four strings per row: label, amount, per-person value and share of
	 * totalReal. name, money, money1 and money2 are read at the same index for each row, so all
	 * four must keep the same length and order. A new row has to be added at the same position in
	 * all four. After the 37 labelled rows, each groupon adds a row of name, count, value and
	 * price.
	 */
	public String[] getInfos() {
		String name[] = new String[] { "赠送", "退菜", "折扣", "时段折", "单菜折扣",
				"方案折", "全单折", "挂账金额", "团购折", "会员折", "套餐折", "免单金额", "服务费", "未足额消费团购劵",
				"抹零", "系统抹零", "优惠券", "团购券", "现金", "刷卡", "会员卡", "微信", "支付宝", "第三方支付","红包","应收合计",
				"实收合计", "总人数", "挂账数", "免单数", "总台数", "餐桌使用次数", "台均消费", "翻台率",
				"开台率", "开始时间", "结束时间" };
		// Derived rows, each 0 when its divisor is 0. Table average is totalNeed/openTableCount;
		// 3000 over 15 uses gives 200. Turnover is (openTableCount - tableCount)*100/tableCount;
		// 15 uses of 10 tables gives 50. The open rate openTableCount*100/tableCount gives 150 for
		// the same numbers.
		String money[] = new String[] { NumTool.floatString(gift),
				NumTool.floatString(cancel), NumTool.floatString(discount),
				NumTool.floatString(discounts.timeDiscount),
				NumTool.floatString(discounts.singleDiscount),
				NumTool.floatString(discounts.partDiscount),
				NumTool.floatString(discounts.fullDiscount),
				NumTool.floatString(creditMoney),
				NumTool.floatString(grouponDiscount),
				NumTool.floatString(discounts.vipDiscount),
				NumTool.floatString(discounts.comboDiscount),
				NumTool.floatString(free), NumTool.floatString(serviceCharge),
				NumTool.floatString(overFlowGroupon), NumTool.floatString(wipe),
				NumTool.floatString(wipeMethodwipe),
				NumTool.floatString(coupon), NumTool.floatString(groupon),
				NumTool.floatString(crash), NumTool.floatString(card),
				NumTool.floatString(vipCard), NumTool.floatString(weixin),
				NumTool.floatString(alipay), NumTool.floatString(third),
				NumTool.floatString(red),
				NumTool.floatString(totalNeed), NumTool.floatString(totalReal),
				String.valueOf(people), String.valueOf(creditBill),
				String.valueOf(freeBill), String.valueOf(tableCount),
				String.valueOf(openTableCount),
				NumTool.floatString(openTableCount > 0 ? (totalNeed / openTableCount) : 0),
				NumTool.floatString(tableCount > 0 ? ((openTableCount - tableCount) * 100.0F / tableCount) : 0),
				NumTool.floatString(tableCount > 0 ? (openTableCount * 100.0F / tableCount) : 0), TimeTool.time2(startTime),
				TimeTool.time2(endTime) };
		// Per-person column. The count and rate rows stay blank, and the last row carries the span
		// endTime - startTime formatted by TimeTool.getTime instead of a per-person value.
		String money1[] = new String[] {
				pfloatString(gift),
				pfloatString(cancel),
				pfloatString(discount),
				pfloatString(discounts.timeDiscount),
				pfloatString(discounts.singleDiscount),
				pfloatString(discounts.partDiscount),
				pfloatString(discounts.fullDiscount),
				pfloatString(creditMoney),
				pfloatString(grouponDiscount),
				pfloatString(discounts.vipDiscount),
				pfloatString(discounts.comboDiscount),
				pfloatString(free),
				pfloatString(serviceCharge),
				pfloatString(overFlowGroupon),
				pfloatString(wipe),
				pfloatString(wipeMethodwipe),
				pfloatString(coupon),
				pfloatString(groupon),
				pfloatString(crash),
				pfloatString(card),
				pfloatString(vipCard),
				pfloatString(weixin),
				pfloatString(alipay),
				pfloatString(third),
				pfloatString(red),
				pfloatString(totalNeed),
				pfloatString(totalReal),
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				TimeTool.getTime(endTime - startTime)
		};
		// Share column. The count rows stay blank, and the last two rows carry the raw startTime
		// and endTime numbers instead of percentages.
		String money2[] = new String[] {
				cfloatString(gift),
				cfloatString(cancel),
				cfloatString(discount),
				cfloatString(discounts.timeDiscount),
				cfloatString(discounts.singleDiscount),
				cfloatString(discounts.partDiscount),
				cfloatString(discounts.fullDiscount),
				cfloatString(creditMoney),
				cfloatString(grouponDiscount),
				cfloatString(discounts.vipDiscount),
				cfloatString(discounts.comboDiscount),
				cfloatString(free),
				cfloatString(serviceCharge),
				cfloatString(overFlowGroupon),
				cfloatString(wipe),
				cfloatString(wipeMethodwipe),
				cfloatString(coupon),
				cfloatString(groupon),
				cfloatString(crash),
				cfloatString(card),
				cfloatString(vipCard),
				cfloatString(weixin),
				cfloatString(alipay),
				cfloatString(third),
				cfloatString(red),
				cfloatString(totalNeed),
				cfloatString(totalReal),
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				String.valueOf(startTime),
				String.valueOf(endTime)
		};
		// Sized for four strings per row; for example, 2 groupons give (37 + 2) * 4 = 156 entries.
		// A null gps adds no rows.
		String res[] = new String[(name.length + (gps == null ? 0 : gps.length)) * 4];
		int index = 0;
		for (int i = 0; i < name.length; i++) {
			res[index++] = name[i];
			res[index++] = money[i];
			res[index++] = money1[i];
			res[index++] = money2[i];
		}
		// Groupon rows reuse the four columns for name, count, value and price rather than amount,
		// per-person and share.
		if (gps != null) {
			for (int i = 0; i < gps.length; i++) {
				Groupon gp = gps[i];
				res[index++] = gp.getName();
				res[index++] = String.valueOf(gp.getNum());
				res[index++] = NumTool.floatString(gp.getValue());
				res[index++] = NumTool.floatString(gp.getPrice());
			}
		}
		return res;
	}

	public List<FoodSellDetail> getFoodList() {
		return null;
	}

	public List<FoodSellDetail> getFoodTypeList() {
		return null;
	}
}
