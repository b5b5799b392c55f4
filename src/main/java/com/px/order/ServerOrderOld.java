/*
 * Holds one bill: single dishes, combos with detail items, payments, pre-payments, discounts, a
 * service charge, an option bitmask, and final table, cashier and base-order records. Its state is
 * serialized in several binary layouts: an unversioned write/read pair, writeNew, and
 * write(target, v)/read(src, v), where each field appears only above a version threshold; there
 * are also two JSON forms. Money is derived from the dish arrays in float and, in the *Long
 * methods, through MoneyTool.toMoney. getMoney and getMoneyWithDiscount cache their totals until
 * resetMoney, which setFoods, setComboFoods and the add methods call. addOrderSheet posts needed,
 * real, discount and per-payment totals into sheet accumulators.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.Session;
import com.px.calc.MoneyTool;
import com.px.calc.check.LongOrderSheetData;
import com.px.calc.data.LongFoodDiscount;
import com.px.client.BillArg;
import com.px.client.SingleDiscount;
import com.px.cloud.db.PhoneOrder;
import com.px.db.CashierInfo;
import com.px.db.Commodity;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.sheet.OrderSheetData;
import com.px.pay.Coupon;
import com.px.pay.DisCount;
import com.px.pay.PayMethodOld;
import com.px.pay.PrePayInfoOld;
import com.px.pay.ServiceCharge;
import com.px.table.Table;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Serialized through Saveable. Each write method and its read counterpart must keep exactly the
 * same field order, because fields carry no tags and one skipped or reordered field shifts every
 * later value.
 */
public class ServerOrderOld extends Saveable<ServerOrderOld> implements IServerOrder
{
	// 选项
	public static final int OPTION_FREE = 1; // 免单
	public static final int OPTION_CREDIT = 2; // 挂账
	public static final int OPTION_OUT = 4; // 外卖
	public static final int OPTION_REOPT = 8; // 反结
	public static final int OPTION_TAKE = 0x10; // 外带
	public static final int OPTION_PRE_PRINT = 0x20; // 预打印
	public static final int OPTION_PRE_ORDER = 0x40; // 点菜宝预点
	public static final int OPTION_PHONE_BILL = 0x100; // 电话账单
	public static final int OPTION_JOIN_TABLE = 0x200; // 拼台
	public static final int OPTION_PRINT_INVOICE = 0x400; // 打印小票
	public static final int OPTION_CLOUD_AUTOBILL = 0x800; // 云自助下单，直接订单状态为待支付
	public static final int OPTION_MEIDAPRE_ORDER_CALLUP_REMIND = 0x1000;//美大预订单手动叫号提醒
	public static final int OPTION_CALL_NUM = 0x2000;//已经叫过号的订单
	public static final int OPTION_SERVER_VERSION = 0x8000; // 某些api的交互版本
	public static final int OPTION_HAND_POS = 0x20000; // pad手动pos支付
	public static final int OPTION_PHONE = 0x10000; // 这是一个手机订单
	public static final int OPTION_PHONE_PAY = 0x40000; // 这是一个手机支付订单
	public static final int OPTION_HAND_POS_PAY = 0x80000; // 这是一个手动pos支付订单
	public static final int OPTION_PHONE_MEIDA = 0x100000; // 美大手机支付订单
	public static final int OPTION_PREORDAIN = 0x80; //预订单

	/**
	 * Values for foodTakingMode, used by getCallNumStr to pick the table name, the tail of the
	 * reservation phone, or the serial number padded by NumTool.getID.
	 */
	public static final int TAKE_BY_TABLENAME = 0;//
	public static final int TAKE_BY_PHONENUM = 1;//
	public static final int TAKE_BY_SERIALNO = 2;//

	private static final String TAG = "ServerOrderOld";

	/**
	 * Shared empty instance used as the entry point for reading orders, as the other types here
	 * are read through their own READER constants.
	 */
	public static final ServerOrderOld READER = new ServerOrderOld();

	private String billId = ""; // 订单号
	private String openId = ""; // 开台账号
	private String oldTableId = ""; // 老数据使用

	private String memo = ""; // 备注
	/**
	 * Bitmask of OPTION_* flags. Each isX method tests one bit with > 0, and prePrint,
	 * cancelPrePrint and setReopt change single bits, while setOption replaces the whole mask.
	 */
	private int option = 0; // 操作选项
	private int people = 0; // 人数
	private float discountMony = 0f; // 折扣后应收
	private float needMony = 0f; // 原价应收
	private float wipeMony = 0f; // 抹掉的金额
	private float recieveMony = 0f; // 实收
	private float giftMony = 0f; // 赠送金额
	/**
	 * Added to the real amount in getRealMoney, taken off in getOddChange, and subtracted from the
	 * coupon or groupon discount in addOrderSheet.
	 */
	private float overFlowGroupon = 0f; // 大于券金额的溢出部分
	/**
	 * Besides the day serial, getVipWipe returns this int as a wipe amount and getPhoneOrderState
	 * returns it as a state. copy fills it from getVipWipe, so a writer of one meaning overwrites
	 * the others.
	 */
	private int dayID = 0; // 当天流水号
	private long startTime = 0; // 开台时间
	private long orderTime = 0; // 落单时间
	private long clearTime = 0; // 清台时间
	private int wipeMethod;
	/**
	 * Counted with the opposite sign to wipeMony in getRealMoney and getOddChange, and posted
	 * negated as the system wipe in addOrderSheet.
	 */
	private float wipeMethodwipe;
	/**
	 * Besides the member card, getOutOrderInfo and getPhoneOrder decode this string as base64 when
	 * it is not empty. writePhone sends the re-encoded phone order in its slot.
	 */
	private String vipId = ""; // 会员卡号
	private String reoptReason = ""; // 反结原因
	private String cardId = ""; // 自定义会员号码
	private FoodCommission commission = null; // 点单员

	private String creditId = ""; // 挂账人号码
	private String freeReason = ""; // 免单原因

	private int minMoney = 0; // 最小消费

	private int serialId = 0;

	private final TableInfo tableInfo = new TableInfo();
	private final CashierInfo cashierInfo = new CashierInfo();

	private final BaseOrder baseOrder = new BaseOrder();

	/**
	 * addPhoneOrderId and getPhoneOrderIds store a string array of phone order ids here through
	 * IOTool, so the name and the id list share one field.
	 */
	private String vipName = ""; // 会员姓名
	private String creditName = ""; // 挂账人姓名
	// 首次账单时间
	private long firstBillTime = 0;

	// 本单的优惠券
	private Coupon coupons[];

	// 计时优惠
	private float timeDiscountMoney = 0;

	/**
	 * webTime, webOrderId and billArg enter the versioned layout together from version 47.
	 */
	private long webTime = 0;
	private String webOrderId = "";
	/**
	 * getCalcBillArg decodes this with billArgVersion, but setMainWebId and getMainWebId also use
	 * it for the main web order id.
	 */
	private String billArg = "";
	/**
	 * Passed to BillArg.READER.readBase64 together with billArg. The versioned layout carries it
	 * only from version 49.
	 */
	private int billArgVersion = 72;
	private Deposit deposit = null;
	private long id = 0;

	private OrderPreordain preOrdain;
	private String invoiceTitle = "";

	/**
	 * getPrePayMoney sums these, getCanBackPrePayMoney sums only the refundable pay types, and
	 * clearVipPrePay removes some types and compacts the array.
	 */
	private PrePayInfoOld prePays[];

	private FoodOpInfo reoptInfo;
	private FoodOpInfo billInfo;
	private VipPayInfoOld vipPayInfo;

	/**
	 * Used as the real amount of out orders by getBillRealMoney and, when non-zero, by
	 * getBillRealMoneyLong.
	 */
	private double poiRecvMoney = 0;
	private OutOrderSimpleInfo outOrderSimpleInfo;

	/**
	 * Bumped by addChangeVersion and read by getChangeVersion. No serialization method here writes
	 * it, so a reread order starts at 0.
	 */
	private int changeVersion = 0;

	private String vipTxNo = "";

	/**
	 * read fills this list in place through Memo.READER.readList instead of assigning a new one.
	 * JSON writes it under the key moemos in write and memos in writeUnFinishOrder.
	 */
	private ArrayList<Memo> memos = new ArrayList<Memo>();
	private float vipNeedMoney = 0;
	/**
	 * Set true by read(src, v) for versions 29 to 73. When it is set, addOrderSheet leaves
	 * delivery and meal money out of the needed total.
	 */
	private boolean old = false;

	private String cloudPayUrl;
	private String redUrl;
	/**
	 * Runtime link only, written by no layout here. cancelPrePrint sets its state when it is
	 * present.
	 */
	private Table table = null;

	private int preferentialDiscount;

	private String wctOpenId = "";//微信ID
	/**
	 * Defaults to TAKE_BY_SERIALNO. The versioned layout writes and reads it only from version 78.
	 */
	private int foodTakingMode = 2;

	/**
	 * & binds tighter than |, so this ors the two masked bits and is true when either the
	 * pre-order flag or the phone flag is set.
	 */
	public boolean isPhoneOrder() {
		return (this.option & OPTION_PRE_ORDER | this.option & OPTION_PHONE) > 0;
	}

	public int getPreferentialDiscount() {
		return preferentialDiscount;
	}

	public void setPreferentialDiscount(int preferentialDiscount) {
		this.preferentialDiscount = preferentialDiscount;
	}

	public boolean isOld() {
		return old;
	}

	public void setOld(boolean old) {
		this.old = old;
	}

	@Override
	public ServerOrderOld newObject() {
		return new ServerOrderOld();
	}

	@Override
	public ServerOrderOld[] newArray(int n) {
		return new ServerOrderOld[n];
	}

	/**
	 * Unversioned layout: every field is written in the exact order read(DataInput) expects. Any
	 * exception, including one from a nested object, is swallowed and reported only as false,
	 * leaving a partial stream in target.
	 */
	@Override
	public boolean write(DataOutput target) {
		try {
			target.writeUTF(billId);
			target.writeUTF(openId);
			target.writeUTF(oldTableId);
			target.writeUTF(memo);
			target.writeInt(option);
			target.writeInt(people);
			target.writeInt(wipeMethod);
			target.writeFloat(wipeMethodwipe);
			target.writeFloat(discountMony);
			target.writeFloat(needMony);
			target.writeFloat(wipeMony);
			target.writeFloat(recieveMony);
			target.writeFloat(giftMony);
			target.writeFloat(overFlowGroupon);
			target.writeInt(dayID);
			target.writeLong(startTime);
			target.writeLong(orderTime);
			target.writeLong(clearTime);
			// writeSaveableArray and writeSaveable come from Saveable. read uses the matching
			// READER calls, so each pairing must change together.
			writeSaveableArray(target, discounts);
			target.writeUTF(vipId);
			writeSaveableArray(target, foods);
			writeSaveableArray(target, payOlds);
			writeSaveable(target, serviceCharge);
			target.writeUTF(reoptReason);
			target.writeUTF(cardId);
			writeSaveableArray(target, comboFoods);

			// read(DataInput) checks for a byte equal to 1 before reading commission, so this slot
			// must stay in step with how writeSaveable marks a present object.
			writeSaveable(target, commission);
			target.writeUTF(creditId);
			target.writeUTF(freeReason);
			target.writeInt(minMoney);
			target.writeInt(serialId);
			// The three nested records are written inline. read stops and returns false as soon as
			// one of them fails.
			tableInfo.write(target);
			cashierInfo.write(target);
			baseOrder.write(target);

			target.writeUTF(vipName);
			target.writeUTF(creditName);
			target.writeLong(firstBillTime);
			writeSaveableArray(target, coupons);
			target.writeFloat(timeDiscountMoney);
			target.writeLong(webTime);
			target.writeUTF(webOrderId);
			target.writeUTF(billArg);
			target.writeInt(billArgVersion);
			writeSaveable(target, deposit);
			target.writeLong(id);
			writeSaveable(target, preOrdain);
			target.writeUTF(invoiceTitle);

			writeSaveableArray(target, prePays);
			writeSaveable(target, reoptInfo);
			writeSaveable(target, billInfo);
			writeSaveable(target, vipPayInfo);
			target.writeDouble(poiRecvMoney);
			writeSaveable(target, outOrderSimpleInfo);
			target.writeUTF(vipTxNo);
			writeSaveableList(target, memos);
			target.writeFloat(vipNeedMoney);
			target.writeBoolean(old);
			target.writeInt(preferentialDiscount);
			target.writeUTF(wctOpenId);
			target.writeInt(foodTakingMode);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Same field order as write(DataOutput), with four differences a reader of this layout must
	 * follow: recieveMony goes out as a double, payments and pre-payments go through their
	 * writeNew forms without null entries, and a zero int plus an empty string close the record.
	 */
	public boolean writeNew(DataOutput target) {
		try {
			target.writeUTF(billId);
			target.writeUTF(openId);
			target.writeUTF(oldTableId);
			target.writeUTF(memo);
			target.writeInt(option);
			target.writeInt(people);
			target.writeInt(wipeMethod);
			target.writeFloat(wipeMethodwipe);
			target.writeFloat(discountMony);
			target.writeFloat(needMony);
			target.writeFloat(wipeMony);
			// Widened to double only here; the other float amounts keep their 4-byte form.
			target.writeDouble(recieveMony);
			target.writeFloat(giftMony);
			target.writeFloat(overFlowGroupon);
			target.writeInt(dayID);
			target.writeLong(startTime);
			target.writeLong(orderTime);
			target.writeLong(clearTime);
			writeSaveableArray(target, discounts);
			target.writeUTF(vipId);
			writeSaveableArray(target, foods);
			writeSaveableArrayForPay(target, payOlds);
			writeSaveable(target, serviceCharge);
			target.writeUTF(reoptReason);
			target.writeUTF(cardId);
			writeSaveableArray(target, comboFoods);
			writeSaveable(target, commission);
			target.writeUTF(creditId);
			target.writeUTF(freeReason);
			target.writeInt(minMoney);
			target.writeInt(serialId);
			this.tableInfo.write(target);
			this.cashierInfo.write(target);
			this.baseOrder.write(target);

			target.writeUTF(vipName);
			target.writeUTF(creditName);
			target.writeLong(firstBillTime);
			writeSaveableArray(target, coupons);
			target.writeFloat(timeDiscountMoney);
			target.writeLong(webTime);
			target.writeUTF(webOrderId);
			target.writeUTF(billArg);
			target.writeInt(billArgVersion);
			writeSaveable(target, deposit);
			target.writeLong(id);
			writeSaveable(target, preOrdain);
			target.writeUTF(invoiceTitle);

			writeSaveableArrayForPrePay(target, prePays);
			writeSaveable(target, reoptInfo);
			writeSaveable(target, billInfo);
			writeSaveable(target, vipPayInfo);
			target.writeDouble(poiRecvMoney);
			writeSaveable(target, outOrderSimpleInfo);
			target.writeUTF(vipTxNo);
			writeSaveableList(target, memos);
			target.writeFloat(vipNeedMoney);
			target.writeBoolean(old);
			target.writeInt(preferentialDiscount);
			target.writeUTF(wctOpenId);
			target.writeInt(foodTakingMode);
			// Trailing placeholder int and string that end this layout.
			target.writeInt(0);
			target.writeUTF("");
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Writes the count of non-null payments, then each payment through PayOld.writeNew. A null or
	 * empty array writes just 0. Example: [p0, null, p2] writes 2, then p0 and p2, so the count
	 * matches the elements that follow.
	 */
	private static void writeSaveableArrayForPay(DataOutput target, PayOld[] array) throws IOException {
		if (array == null || array.length < 1) {
			target.writeInt(0);
			return;
		}
		int len = array.length;
		int realLen = len;
		for (int i = 0; i < len; i++) {
			if (array[i] == null)
				realLen--;
		}
		// The count comes from a first pass because it must precede the elements in the stream.
		target.writeInt(realLen);
		for (int i = 0; i < len; i++) {
			if (array[i] != null) {
				array[i].writeNew(target);
			}
		}
	}


	/**
	 * Same scheme as writeSaveableArrayForPay, for pre-payments: the count of non-null entries
	 * first, then each entry through PrePayInfoOld.writeNew.
	 */
	private static void writeSaveableArrayForPrePay(DataOutput target, PrePayInfoOld[] array) throws IOException {
		if (array == null || array.length < 1) {
			target.writeInt(0);
			return;
		}
		int len = array.length;
		int realLen = len;
		for (int i = 0; i < len; i++) {
			if (array[i] == null)
				realLen--;
		}
		target.writeInt(realLen);
		for (int i = 0; i < len; i++) {
			if (array[i] != null) {
				array[i].writeNew(target);
			}
		}
	}

	/**
	 * Versioned layout: a field is written only when v passes its threshold, and read(DataInput,
	 * int) applies the same thresholds in the same order. Example: v = 30 skips the flat duty,
	 * table and waiter ids, writes the three nested records, and stops before vipName, which needs
	 * v > 31. Errors are logged and reported as false.
	 */
	@Override
	public boolean write(DataOutput target, int v) {
		try {
			target.writeUTF(billId);
			target.writeUTF(openId);
			// Below version 29 the duty id, table id, waiter id and cashier time are written as
			// flat values. From 29 on they travel inside the nested records written further down.
			if (v < 29) {
				target.writeUTF(this.cashierInfo.getDutyId());
			}
			target.writeUTF(oldTableId);
			if (v < 29) {
				target.writeUTF(this.tableInfo.getId());
				target.writeUTF(this.baseOrder.getWaiterId());
			}
			target.writeUTF(memo);
			target.writeInt(option);
			target.writeInt(people);
			target.writeInt(wipeMethod);
			target.writeFloat(wipeMethodwipe);
			target.writeFloat(discountMony);
			target.writeFloat(needMony);
			target.writeFloat(wipeMony);
			target.writeFloat(recieveMony);
			target.writeFloat(giftMony);
			if (v > 1) {
				target.writeFloat(overFlowGroupon);
			}
			if (v > 2) {
				target.writeInt(dayID);
			}
			target.writeLong(startTime);
			target.writeLong(orderTime);
			if (v < 29) {
				target.writeLong(this.cashierInfo.getTime());
			}
			target.writeLong(clearTime);
			// Below version 29 a zero long fills a slot that read(DataInput, int) reads and
			// discards.
			if (v < 29) {
				target.writeLong(0);
			}
			// Below version 29 discounts travel only as their ids, so readers rebuild id-only
			// DisCount objects.
			if (v > 2) {
				if (v < 29) {
					IOTool.writeStringArray(target, getDiscoundIds());
				} else {
					writeSaveableArray(target, discounts, v);
				}
				target.writeUTF(vipId);
			}
			writeSaveableArray(target, foods, v);
			writeSaveableArray(target, payOlds, v);
			if (v > 4) {
				// One presence byte, 1 or 0, precedes the service charge. read(DataInput, int)
				// reads the object only when it sees 1.
				target.writeByte(serviceCharge == null ? 0 : 1);
				if (serviceCharge != null) {
					serviceCharge.write(target, v);
				}
			}
			// Nested thresholds: reoptReason from version 14, cardId from 16, combo dishes from
			// 17.
			if (v > 13) {
				target.writeUTF(reoptReason);
				if (v > 15)
					target.writeUTF(cardId);
				if (v > 16)
					writeSaveableArray(target, comboFoods, v);
			}
			if (v > 17) {
				writeSaveable(target, commission, v);
				target.writeUTF(creditId);
				target.writeUTF(freeReason);
			}
			if (v > 23) {
				target.writeInt(minMoney);
			}
			if (v > 24) {
				target.writeInt(serialId);
			}
			// From 29 the nested records replace the flat ids written for lower versions. vipName
			// and creditName follow from 32, and firstBillTime from 35.
			if (v > 28) {
				tableInfo.write(target, v);
				cashierInfo.write(target, v);
				baseOrder.write(target, v);
				if (v > 31) {
					target.writeUTF(vipName);
					target.writeUTF(creditName);
					if (v > 34) {
						target.writeLong(firstBillTime);
					}
				}
			}
			if (v > 41) {
				writeSaveableArray(target, coupons, v);
			}
			if (v > 45) {
				target.writeFloat(timeDiscountMoney);
			}
			if (v > 46) {
				target.writeLong(webTime);
				target.writeUTF(webOrderId);
				target.writeUTF(billArg);
			}
			if (v > 48) {
				target.writeInt(billArgVersion);
				writeSaveable(target, deposit);
				target.writeLong(id);
				if (v > 52) {
					writeSaveable(target, preOrdain, v);
				}
			}
			if (v > 57) {
				target.writeUTF(invoiceTitle);
				writeSaveableArray(target, prePays, v);
			}
			if (v > 60) {
				writeSaveable(target, reoptInfo, v);
				writeSaveable(target, billInfo, v);
			}
			if (v > 63) {
				writeSaveable(target, vipPayInfo, v);
			}
			if (v > 65) {
				target.writeDouble(poiRecvMoney);
			}
			if (v > 67) {
				writeSaveable(target, outOrderSimpleInfo, v);
			}
			if (v > 72) {
				target.writeUTF(vipTxNo);
			}
			// Memos, vipNeedMoney and old form one group from version 74. read(DataInput, int)
			// sets old to true when a version from 29 to 73 lacks it.
			if (v > 73) {
				writeSaveableList(target, memos);
				target.writeFloat(vipNeedMoney);
				target.writeBoolean(old);
			}
			if (v > 75) {
				target.writeInt(preferentialDiscount);
			}
			if (v > 77) {
				target.writeUTF(wctOpenId);
				target.writeInt(foodTakingMode);
			}
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return false;
	}

	/**
	 * Reads the unversioned layout of write(DataOutput) field by field into this object. Fields
	 * are assigned as they arrive, so a failure partway leaves earlier fields replaced and later
	 * ones untouched, and the method returns false.
	 */
	@Override
	public boolean read(DataInput src) {
		try {
			this.billId = src.readUTF();
			this.openId = src.readUTF();
			this.oldTableId = src.readUTF();
			this.memo = src.readUTF();
			this.option = src.readInt();
			this.people = src.readInt();
			this.wipeMethod = src.readInt();
			this.wipeMethodwipe = src.readFloat();
			this.discountMony = src.readFloat();
			this.needMony = src.readFloat();
			this.wipeMony = src.readFloat();
			this.recieveMony = src.readFloat();
			this.giftMony = src.readFloat();
			this.overFlowGroupon = src.readFloat();
			this.dayID = src.readInt();
			this.startTime = src.readLong();
			this.orderTime = src.readLong();
			this.clearTime = src.readLong();
			this.discounts = DisCount.READER.readArray(src);
			this.vipId = src.readUTF();
			this.foods = SingleOrder.READER.readArray(src);
			this.payOlds = PayOld.READER.readArray(src);
			this.serviceCharge = ServiceCharge.READER.readCheckObject(src);
			this.reoptReason = src.readUTF();
			this.cardId = src.readUTF();
			// The combo reader's array is cast to ComboOrder[], so that reader must create arrays
			// of that type.
			this.comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.readArray(src);

			// A present commission is marked by byte 1. Any other byte leaves the current
			// commission as it was.
			if (src.readByte() == 1) {
				this.commission = FoodCommission.FOOD_READER.readObject(src);
			}
			this.creditId = src.readUTF();
			this.freeReason = src.readUTF();
			this.minMoney = src.readInt();
			this.serialId = src.readInt();
			// Each nested read must succeed for reading to go on. On false the remaining fields
			// keep their previous values.
			if (!tableInfo.read(src))
				return false;
			if (!cashierInfo.read(src))
				return false;
			if (!baseOrder.read(src))
				return false;

			this.vipName = src.readUTF();
			this.creditName = src.readUTF();
			this.firstBillTime = src.readLong();
			this.coupons = Coupon.READER.readArray(src);
			this.timeDiscountMoney = src.readFloat();
			this.webTime = src.readLong();
			this.webOrderId = src.readUTF();
			this.billArg = src.readUTF();
			this.billArgVersion = src.readInt();
			this.deposit = Deposit.READER.readCheckObject(src);
			this.id = src.readLong();
			this.preOrdain = OrderPreordain.READER.readCheckObject(src);
			this.invoiceTitle = src.readUTF();

			this.prePays = PrePayInfoOld.READER.readArray(src);
			this.reoptInfo = FoodOpInfo.READER.readCheckObject(src);
			this.billInfo = FoodOpInfo.READER.readCheckObject(src);
			this.vipPayInfo = VipPayInfoOld.READER.readCheckObject(src);
			this.poiRecvMoney = src.readDouble();
			this.outOrderSimpleInfo = OutOrderSimpleInfo.READER.readCheckObject(src);
			this.vipTxNo = src.readUTF();
			Memo.READER.readList(memos, src);
			this.vipNeedMoney = src.readFloat();
			this.old = src.readBoolean();
			this.preferentialDiscount = src.readInt();
			this.wctOpenId = src.readUTF();
			this.foodTakingMode = src.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Reads the layout of write(DataOutput, int) for the same v; a v that differs from the
	 * writer's misaligns every later field. Most fields from 29 on are read inside one v > 28
	 * block. It holds the same fields in the same order as the writer's separate blocks, since all
	 * those thresholds exceed 28.
	 */
	@Override
	public boolean read(DataInput src, int v) {
		try {
			this.billId = src.readUTF();
			this.openId = src.readUTF();
			if (v < 29) {
				this.cashierInfo.setDutyId(src.readUTF());
			}
			this.oldTableId = src.readUTF();
			if (v < 29) {
				this.tableInfo.setId(src.readUTF());
				this.baseOrder.setWaiterId(src.readUTF());
			}
			this.memo = src.readUTF();
			this.option = src.readInt();
			this.people = src.readInt();
			this.wipeMethod = src.readInt();
			this.wipeMethodwipe = src.readFloat();
			this.discountMony = src.readFloat();
			this.needMony = src.readFloat();
			this.wipeMony = src.readFloat();
			this.recieveMony = src.readFloat();
			this.giftMony = src.readFloat();
			if (v > 1) {
				this.overFlowGroupon = src.readFloat();
			}
			if (v > 2) {
				this.dayID = src.readInt();
			}
			this.startTime = src.readLong();
			this.orderTime = src.readLong();
			if (v < 29) {
				this.cashierInfo.setTime(src.readLong());
			}
			this.clearTime = src.readLong();
			if (v < 29) {
				// Discards the zero long that write(DataOutput, int) puts here below version 29.
				src.readLong();
			}
			if (v > 2) {
				if (v < 29) {
					// Below version 29 only ids come through, and setDiscoundIds turns them into
					// DisCount objects carrying just the id.
					setDiscoundIds(IOTool.readStringArray(src));
				} else {
					this.discounts = DisCount.READER.readArray(src, v);
				}
				this.vipId = src.readUTF();
			}
			this.foods = SingleOrder.READER.readArray(src, v);
			this.payOlds = PayOld.READER.readArray(src, v);
			if (v > 4) {
				// The service charge stays unchanged unless the presence byte is 1.
				if (src.readByte() == 1) {
					this.serviceCharge = ServiceCharge.READER.readObject(src, v);
				}
				if (v > 13) {
					this.reoptReason = src.readUTF();
					if (v > 15)
						this.cardId = src.readUTF();
					if (v > 16)
						this.comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.readArray(src, v);
				}
			}
			if (v > 17) {
				if (src.readByte() == 1) {
					this.commission = FoodCommission.FOOD_READER.readObject(src, v);
				}
				this.creditId = src.readUTF();
				this.freeReason = src.readUTF();
			}
			if (v > 23) {
				this.minMoney = src.readInt();
			}
			if (v > 24) {
				this.serialId = src.readInt();
			}
			if (v > 28) {
				if (!tableInfo.read(src, v))
					return false;
				if (!cashierInfo.read(src, v))
					return false;
				if (!baseOrder.read(src, v))
					return false;
				if (v > 31) {
					this.vipName = src.readUTF();
					this.creditName = src.readUTF();
					if (v > 34) {
						this.firstBillTime = src.readLong();
					}
				}
				if (v > 41) {
					this.coupons = Coupon.READER.readArray(src, v);
				}
				if (v > 45) {
					this.timeDiscountMoney = src.readFloat();
				}
				if (v > 46) {
					this.webTime = src.readLong();
					this.webOrderId = src.readUTF();
					this.billArg = src.readUTF();
				}
				if (v > 48) {
					this.billArgVersion = src.readInt();
					this.deposit = Deposit.READER.readCheckObject(src, v);
					this.id = src.readLong();
					if (v > 52) {
						this.preOrdain = OrderPreordain.READER.readCheckObject(src, v);
					}
				}
				if (v > 57) {
					this.invoiceTitle = src.readUTF();
					this.prePays = PrePayInfoOld.READER.readArray(src, v);
				}
				if (v > 60) {
					this.reoptInfo = FoodOpInfo.READER.readCheckObject(src, v);
					this.billInfo = FoodOpInfo.READER.readCheckObject(src, v);
				}
				if (v > 63) {
					this.vipPayInfo = VipPayInfoOld.READER.readCheckObject(src, v);
				}
				if (v > 65) {
					this.poiRecvMoney = src.readDouble();
				}
				if (v > 67) {
					this.outOrderSimpleInfo = OutOrderSimpleInfo.READER.readCheckObject(src, v);
				}
				// Fields from version 73 on are read each in its own try block. If the stream ends
				// early, the failure is logged at debug level, the field keeps its prior value,
				// and the method still returns true.
				if (v > 72) {
					try {
						this.vipTxNo = src.readUTF();
					} catch (Throwable e) {
						Log.d(TAG, "compatible for 2.25.03 update");
					}
				}
				if (v > 73) {
					try {
						Memo.READER.readList(memos, src);
						this.vipNeedMoney = src.readFloat();
						this.old = src.readBoolean();
					} catch (Throwable e) {
						Log.d(TAG, "compatible for 2.24.00 update");
					}
				} else {
					// Orders read with versions 29 to 73 are marked old, which changes how
					// addOrderSheet totals delivery and meal money.
					this.old = true;
				}
			}
			if (v > 75) {
				try {
					this.preferentialDiscount = src.readInt();
				} catch (Throwable e) {
					Log.d(TAG, "compatible for 2.25.03 update");
				}
			}
			if (v > 77) {
				try {
					this.wctOpenId = src.readUTF();
					this.foodTakingMode = src.readInt();
				} catch (Throwable e) {
					Log.d(TAG, "compatible for 2.25.03 update");
				}
			}
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return false;
	}

	/**
	 * Identical to write(DataOutput, int) except for the vipId slot. Here that slot carries the
	 * phone order decoded from vipId and re-encoded for version v, or an empty string when there
	 * is none.
	 */
	public boolean writePhone(DataOutput target, int v) {
		try {
			target.writeUTF(billId);
			target.writeUTF(openId);
			if (v < 29) {
				target.writeUTF(this.cashierInfo.getDutyId());
			}
			target.writeUTF(oldTableId);
			if (v < 29) {
				target.writeUTF(this.tableInfo.getId());
				target.writeUTF(this.baseOrder.getWaiterId());
			}
			target.writeUTF(memo);
			target.writeInt(option);
			target.writeInt(people);
			target.writeInt(wipeMethod);
			target.writeFloat(wipeMethodwipe);
			target.writeFloat(discountMony);
			target.writeFloat(needMony);
			target.writeFloat(wipeMony);
			target.writeFloat(recieveMony);
			target.writeFloat(giftMony);
			if (v > 1) {
				target.writeFloat(overFlowGroupon);
			}
			if (v > 2) {
				target.writeInt(dayID);
			}
			target.writeLong(startTime);
			target.writeLong(orderTime);
			if (v < 29) {
				target.writeLong(this.cashierInfo.getTime());
			}
			target.writeLong(clearTime);
			if (v < 29) {
				target.writeLong(0);
			}
			if (v > 2) {
				if (v < 29) {
					IOTool.writeStringArray(target, getDiscoundIds());
				} else {
					writeSaveableArray(target, discounts, v);
				}
				// getPhoneOrder yields null when vipId is empty, and an empty string is then
				// written in its place.
				PhoneOrder phoneOrder = getPhoneOrder();
				if (phoneOrder == null) {
					target.writeUTF("");
				} else {
					target.writeUTF(phoneOrder.toBase64WithVersion(v));
				}
			}
			writeSaveableArray(target, foods, v);
			writeSaveableArray(target, payOlds, v);
			if (v > 4) {
				target.writeByte(serviceCharge == null ? 0 : 1);
				if (serviceCharge != null) {
					serviceCharge.write(target, v);
				}
			}
			if (v > 13) {
				target.writeUTF(reoptReason);
				if (v > 15)
					target.writeUTF(cardId);
				if (v > 16)
					writeSaveableArray(target, comboFoods, v);
			}

			if (v > 17) {
				writeSaveable(target, commission, v);
				target.writeUTF(creditId);
				target.writeUTF(freeReason);
			}
			if (v > 23) {
				target.writeInt(minMoney);
			}
			if (v > 24) {
				target.writeInt(serialId);
			}

			if (v > 28) {
				tableInfo.write(target, v);
				cashierInfo.write(target, v);
				baseOrder.write(target, v);
				if (v > 31) {
					target.writeUTF(vipName);
					target.writeUTF(creditName);
					if (v > 34) {
						target.writeLong(firstBillTime);
					}
				}
			}
			if (v > 41) {
				writeSaveableArray(target, coupons, v);
			}
			if (v > 45) {
				target.writeFloat(timeDiscountMoney);
			}
			if (v > 46) {
				target.writeLong(webTime);
				target.writeUTF(webOrderId);
				target.writeUTF(billArg);
			}
			if (v > 48) {
				target.writeInt(billArgVersion);
				writeSaveable(target, deposit);
				target.writeLong(id);
				if (v > 52) {
					writeSaveable(target, preOrdain, v);
				}
			}

			if (v > 57) {
				target.writeUTF(invoiceTitle);
				writeSaveableArray(target, prePays, v);
			}
			if (v > 60) {
				writeSaveable(target, reoptInfo, v);
				writeSaveable(target, billInfo, v);
			}
			if (v > 63) {
				writeSaveable(target, vipPayInfo, v);
			}
			if (v > 65) {
				target.writeDouble(poiRecvMoney);
			}
			if (v > 67) {
				writeSaveable(target, outOrderSimpleInfo, v);
			}
			if (v > 72) {
				target.writeUTF(vipTxNo);
			}
			if (v > 73) {
				writeSaveableList(target, memos);
				target.writeFloat(vipNeedMoney);
				target.writeBoolean(old);
			}
			if (v > 75) {
				target.writeInt(preferentialDiscount);
			}
			if (v > 77) {
				target.writeUTF(wctOpenId);
				target.writeInt(foodTakingMode);
			}
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return false;
	}

	public int getBillArgVersion() {
		return billArgVersion;
	}

	public void setBillArgVersion(int billArgVersion) {
		this.billArgVersion = billArgVersion;
	}

	public Deposit getDeposit() {
		return deposit;
	}

	/**
	 * Returns 0 when no deposit is attached, so callers can add it without a null check.
	 */
	public float getDepositMoney() {
		return deposit == null ? 0 : deposit.getMoney();
	}

	public String getDepositMemo() {
		return deposit == null ? "" : deposit.getMemo();
	}

	public void setDeposit(Deposit deposit) {
		this.deposit = deposit;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public FoodCommission getCommission() {
		return commission;
	}

	public void setCommission(FoodCommission commission) {
		this.commission = commission;
	}

	@Override
	public String getBillId() {
		return billId;
	}

	@Override
	public String getOpenId() {
		return openId;
	}

	@Override
	public String getOldTableId() {
		return oldTableId;
	}

	@Override
	public String getMemo() {
		return memo;
	}

	@Override
	public int getPeople() {
		return people;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public long getClearTime() {
		return clearTime;
	}

	@Override
	public SingleOrder[] getFoods() {
		return foods;
	}

	// 设置值

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setOldTableId(String oldTableId) {
		this.oldTableId = oldTableId;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setClearTime(long clearTime) {
		this.clearTime = clearTime;
	}

	/**
	 * Replacing the dish array clears the cached totals, so getMoney and getMoneyWithDiscount
	 * recompute on their next call.
	 */
	public void setFoods(SingleOrder[] foods) {
		this.foods = foods;
		resetMoney();
	}

	@Override
	public PayOld[] getPays() {
		return this.payOlds;
	}

	/**
	 * Payments do not feed the cached totals, so this setter does not call resetMoney.
	 */
	public void setPays(PayOld pays[]) {
		this.payOlds = pays;
	}

	@Override
	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	@Override
	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public int getWipeMethod() {
		return wipeMethod;
	}

	public void setWipeMethod(int wipeMethod) {
		this.wipeMethod = wipeMethod;
	}

	@Override
	public float getWipeMethodwipe() {
		return wipeMethodwipe;
	}

	public void setWipeMethodwipe(float wipeMethodwipe) {
		this.wipeMethodwipe = wipeMethodwipe;
	}

	@Override
	public float getDiscountMony() {
		return discountMony;
	}

	public void setDiscountMony(float discountMony) {
		this.discountMony = discountMony;
	}

	@Override
	public float getOverFlowGroupon() {
		return overFlowGroupon;
	}

	public void setOverFlowGroupon(float overFlowGroupon) {
		this.overFlowGroupon = overFlowGroupon;
	}

	@Override
	public float getNeedMony() {
		return needMony;
	}

	public void setNeedMony(float needMony) {
		this.needMony = needMony;
	}

	public float getVipNeedMoney() {
		return vipNeedMoney;
	}

	public void setVipNeedMoney(float vipNeedMoney) {
		this.vipNeedMoney = vipNeedMoney;
	}

	@Override
	public float getWipeMony() {
		return wipeMony;
	}

	public void setWipeMony(float wipeMony) {
		this.wipeMony = wipeMony;
	}

	/**
	 * Stored as a float; the getter widens it to double for the interface.
	 */
	@Override
	public double getRecieveMony() {
		return recieveMony;
	}

	public void setRecieveMony(float recieveMony) {
		this.recieveMony = recieveMony;
	}

	@Override
	public float getGiftMony() {
		return giftMony;
	}

	public void setGiftMony(float giftMony) {
		this.giftMony = giftMony;
	}

	/**
	 * Returns dayID; see that field for its other uses.
	 */
	@Override
	public float getVipWipe() {
		// 这里借用当天流水保存抹零金额
		return dayID;
	}

	public TableInfo getTableInfo() {
		return tableInfo;
	}

	public CashierInfo getCashierInfo() {
		return cashierInfo;
	}

	public BaseOrder getBaseOrder() {
		return baseOrder;
	}

	public int getDayID() {
		return dayID;
	}

	public void setDayID(int dayID) {
		this.dayID = dayID;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	@Override
	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	@Override
	public ComboOrder[] getComboFoods() {
		return this.comboFoods;
	}

	/**
	 * Clears the cached totals, as setFoods does.
	 */
	public void setComboFoods(ComboOrder[] comboFoods) {
		this.comboFoods = comboFoods;
		resetMoney();
	}

	@Override
	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public DisCount[] getDiscounts() {
		return discounts;
	}

	public void setDiscounts(DisCount[] discounts) {
		this.discounts = discounts;
	}

	@Override
	public String getFreeReason() {
		return freeReason;
	}

	public void setFreeReason(String freeReason) {
		this.freeReason = freeReason;
	}

	public Coupon[] getCoupons() {
		return coupons;
	}

	public void setCoupons(Coupon[] coupons) {
		this.coupons = coupons;
	}

	public float getTimeDiscountMoney() {
		return timeDiscountMoney;
	}

	public void setTimeDiscountMoney(float timeDiscountMoney) {
		this.timeDiscountMoney = timeDiscountMoney;
	}

	public long getWebTime() {
		return webTime;
	}

	public void setWebTime(long webTime) {
		this.webTime = webTime;
	}

	public String getWebOrderId() {
		return webOrderId;
	}

	public void setWebOrderId(String webOrderId) {
		this.webOrderId = webOrderId;
	}

	public String getBillArg() {
		return billArg;
	}

	public void setBillArg(String billArg) {
		this.billArg = billArg;
	}

	/**
	 * JSON form with one key per field; nested values are put as their objects or arrays. Readers
	 * of this JSON must use the keys outOrderInfo for outOrderSimpleInfo and moemos for memos. Any
	 * exception makes the method return null.
	 */
	@Override
	public JsonObject write(JsonObject target) {
		try {
			target.put("billId", billId);
			target.put("openId", openId);
			target.put("oldTableId", oldTableId);
			target.put("memo", memo);
			target.put("option", option);
			target.put("people", people);
			target.put("wipeMethod", wipeMethod);
			target.put("wipeMethodwipe", wipeMethodwipe);
			target.put("discountMony", discountMony);
			target.put("needMony", needMony);
			target.put("wipeMony", wipeMony);
			target.put("recieveMony", recieveMony);
			target.put("giftMony", giftMony);
			target.put("overFlowGroupon", overFlowGroupon);
			target.put("dayID", dayID);
			target.put("startTime", startTime);
			target.put("orderTime", orderTime);
			target.put("clearTime", clearTime);
			target.put("discounts", discounts);
			target.put("vipId", vipId);
			target.put("foods", foods);
			target.put("payOlds", payOlds);
			target.put("serviceCharge", serviceCharge);
			target.put("reoptReason", reoptReason);
			target.put("cardId", cardId);
			target.put("comboFoods", comboFoods);

			target.put("commission", commission);
			target.put("creditId", creditId);
			target.put("freeReason", freeReason);
			target.put("minMoney", minMoney);
			target.put("serialId", serialId);
			target.put("tableInfo", tableInfo);
			target.put("cashierInfo", cashierInfo);
			target.put("baseOrder", baseOrder);

			target.put("vipName", vipName);
			target.put("creditName", creditName);

			target.put("firstBillTime", firstBillTime);
			target.put("coupons", coupons);
			target.put("timeDiscountMoney", timeDiscountMoney);
			target.put("webTime", webTime);
			target.put("webOrderId", webOrderId);
			target.put("billArg", billArg);
			target.put("billArgVersion", billArgVersion);
			target.put("deposit", deposit);
			target.put("id", id);
			target.put("preOrdain", preOrdain);
			target.put("invoiceTitle", invoiceTitle);

			target.put("prePays", prePays);
			target.put("reoptInfo", reoptInfo);
			target.put("billInfo", billInfo);
			target.put("vipPayInfo", vipPayInfo);
			target.put("poiRecvMoney", poiRecvMoney);
			target.put("outOrderInfo", outOrderSimpleInfo);
			target.put("vipTxNo", vipTxNo);
			target.put("moemos", memos);
			target.put("vipNeedMoney", vipNeedMoney);
			target.put("old", old);
			target.put("wctOpenId", wctOpenId);
			target.put("foodTakingMode", foodTakingMode);
			return target;
		} catch (Throwable e) {
		}
		return null;
	}


	/**
	 * Reduced JSON view of an open order. It holds stored fields plus values derived at call time:
	 * openTime from the base order, realRecieveMoney from getRealRecieveMoney, isPrePrint from the
	 * option bits and timeNeedMoney from getTimeNeedMony. Returns null on any exception.
	 */
	public JsonObject writeUnFinishOrder(JsonObject target) {
		try {
			target.put("comboFoods", comboFoods);
			target.put("foods", foods);
			target.put("tableInfo", tableInfo);
			target.put("webOrderId", webOrderId);
			target.put("billId", billId);
			target.put("webTime", webTime);
			target.put("startTime", startTime);
			target.put("openTime", getOpenTime());
			target.put("needMony", needMony);
			target.put("recieveMony", recieveMony);
			target.put("realRecieveMoney", getRealRecieveMoney());
			target.put("vipNeedMoney", vipNeedMoney);
			target.put("isPrePrint", isPrePrint());
			target.put("cashierInfo", cashierInfo);
			target.put("orderTime", this.orderTime);
			target.put("wipeMethodwipe",wipeMethodwipe);
			target.put("wipeMony",wipeMony);
			target.put("timeNeedMoney",getTimeNeedMony());
			target.put("vipId",vipId);
			target.put("coupons", coupons);
			target.put("payOlds", payOlds);
			target.put("serviceCharge", serviceCharge);
			target.put("people", people);
			target.put("memos", memos);
			target.put("baseOrder", baseOrder);
			// openerId carries getOpenId(), the opening account, not baseOrder's opener id.
			target.put("openerId", getOpenId());
			return target;
		} catch (Throwable e) {
		}
		return null;
	}

	//用于转成serverOrderOld
	public static ServerOrderOld copy(IServerOrder other) {
		// Builds an order from another IServerOrder through its getters, taking only the fields
		// assigned below. Payments, coupons, pre-payments and the later fields keep their
		// defaults. Table, duty and waiter ids and the finish time go into the nested records.
		// Returns null for null input.
		if (other == null) {
			return null;
		}
		ServerOrderOld result = new ServerOrderOld();
		result.billId = other.getBillId();
		result.openId = other.getOpenId();
		result.cashierInfo.setDutyId(other.getDutyId());
		result.oldTableId = other.getOldTableId();
		result.tableInfo.setId(other.getTableId());
		result.baseOrder.setWaiterId(other.getWaiterId());
		result.memo = other.getMemo();
		result.option = other.getOption();
		result.people = other.getPeople();
		result.wipeMethod = other.getWipeMethod();
		result.wipeMethodwipe = other.getWipeMethodwipe();
		result.discountMony = other.getDiscountMony();
		result.needMony = other.getNeedMony();
		result.wipeMony = other.getWipeMony();
		result.giftMony = other.getGiftMony();
		result.overFlowGroupon = other.getOverFlowGroupon();
		// The other order's getVipWipe, which for this class returns dayID, goes back into dayID
		// truncated to an int.
		result.dayID = (int) other.getVipWipe();
		result.startTime = other.getStartTime();
		result.orderTime = other.getOrderTime();
		result.cashierInfo.setTime(other.getFinishTime());
		result.clearTime = other.getClearTime();
		result.setDiscoundIds(other.getDiscoundIds());
		result.vipId = other.getVipId();
		result.foods = SingleOrder.copy(other.getFoods());
		// A failing service charge copy is ignored, leaving serviceCharge null.
		try {
			result.serviceCharge = ServiceCharge.copy(other.getServiceCharge());
		} catch (Throwable e) {
		}
		result.comboFoods = ComboOrder.copy(other.getComboFoods());
		result.commission = FoodCommission.copy(other.getCommission());
		result.creditId = other.getCreditId();
		result.freeReason = other.getFreeReason();
		return result;
	}

	/**
	 * Copies element by element. Null entries stay null because copy(IServerOrder) returns null
	 * for them.
	 */
	public static ServerOrderOld[] copy(IServerOrder[] arr) {
		if (arr == null) {
			return null;
		}
		ServerOrderOld[] result = new ServerOrderOld[arr.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = copy(arr[i]);
		}
		return result;
	}


	// 服务费
	@Override
	public ServiceCharge getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(ServiceCharge serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public String getReoptReason() {
		return reoptReason;
	}

	public void setReoptReason(String reoptReason) {
		this.reoptReason = reoptReason;
	}

	public int getMinMoney() {
		return minMoney;
	}

	public void setMinMoney(int minMoney) {
		this.minMoney = minMoney;
	}

	public int getSerialId() {
		return serialId;
	}

	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}

	/**
	 * Declared here but serialized in the same way as the fields above. setDiscoundIds may replace
	 * discounts with id-only stubs.
	 */
	private DisCount discounts[]; // 多个折扣

	private SingleOrder foods[]; // 独立单品
	private PayOld payOlds[]; // 支付列表
	private ServiceCharge serviceCharge; // 服务费
	private ComboOrder comboFoods[];

	// 设置折扣

	public void setDiscounds(DisCount[] discounts) {
		this.discounts = discounts;
	}


	public String getVipName() {
		return vipName;
	}

	public void setVipName(String vipName) {
		this.vipName = vipName;
	}

	public String getCreditName() {
		return creditName;
	}

	public void setCreditName(String creditName) {
		this.creditName = creditName;
	}

	public long getFirstBillTime() {
		return firstBillTime;
	}

	public void setFirstBillTime(long firstBillTime) {
		this.firstBillTime = firstBillTime;
	}

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	/**
	 * Writes the cached total directly. getMoney and getTempMoney return it as-is while it is not
	 * negative, until resetMoney sets it back to -1.
	 */
	public void setMoney(float money) {
		this.money = money;
	}

	public String getCloudPayUrl() {
		return cloudPayUrl;
	}

	public void setCloudPayUrl(String cloudPayUrl) {
		this.cloudPayUrl = cloudPayUrl;
	}

	public String getRedUrl() {
		return redUrl;
	}

	public void setRedUrl(String redUrl) {
		this.redUrl = redUrl;
	}

	/**
	 * payOption, cloudPayUrl and redUrl live only in memory; no layout here writes them.
	 */
	public int getPayOption() {
		return payOption;
	}

	public void setPayOption(int payOption) {
		this.payOption = payOption;
	}

	public OrderPreordain getPreOrdain() {
		return preOrdain;
	}

	public void setPreOrdain(OrderPreordain preOrdain) {
		this.preOrdain = preOrdain;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public PrePayInfoOld[] getPrePays() {
		return prePays;
	}

	public void setPrePays(PrePayInfoOld[] prePays) {
		this.prePays = prePays;
	}

	public FoodOpInfo getReoptInfo() {
		return reoptInfo;
	}

	public void setReoptInfo(FoodOpInfo reoptInfo) {
		this.reoptInfo = reoptInfo;
	}

	public FoodOpInfo getBillInfo() {
		return billInfo;
	}

	public void setBillInfo(FoodOpInfo billInfo) {
		this.billInfo = billInfo;
	}

	public VipPayInfoOld getVipPayInfo() {
		return this.vipPayInfo;
	}

	public void setVipPayInfo(VipPayInfoOld vipPayInfo) {
		this.vipPayInfo = vipPayInfo;
	}

	public double getPoiRecvMoney() {
		return poiRecvMoney;
	}

	public void setPoiRecvMoney(double poiRecvMoney) {
		this.poiRecvMoney = poiRecvMoney;
	}

	public OutOrderSimpleInfo getOutOrderSimpleInfo() {
		return outOrderSimpleInfo;
	}

	public void setOutOrderSimpleInfo(OutOrderSimpleInfo outOrderSimpleInfo) {
		this.outOrderSimpleInfo = outOrderSimpleInfo;
	}

	/**
	 * The table id lives in tableInfo; setTableId and the pre-29 read path write it there.
	 */
	@Override
	public String getTableId() {
		return this.tableInfo.getId();
	}

	public boolean isFree() {
		return (this.option & OPTION_FREE) > 0;
	}

	public boolean isCredit() {
		return (this.option & OPTION_CREDIT) > 0;
	}

	/**
	 * True for a credit order that has no payment entries at all.
	 */
	public boolean isOldCredit() {
		return (this.option & OPTION_CREDIT) > 0 && (payOlds == null || payOlds.length < 1);
	}

	public boolean isOut() {
		return (this.option & OPTION_OUT) > 0;
	}

	public boolean isTake() {
		return ( this.option & OPTION_TAKE) > 0;
	}

	public boolean isReopt() {
		return (this.option & OPTION_REOPT) > 0;
	}

	public boolean isPrePrint() {
		return (this.option & OPTION_PRE_PRINT) > 0;
	}

	public boolean isPreOrder() {
		return (this.option & OPTION_PRE_ORDER) > 0;
	}

	public boolean isPreOrdain() {
		return (this.option & OPTION_PREORDAIN) > 0;
	}

	public boolean isCloudAutoBill() {
		return (this.option & OPTION_CLOUD_AUTOBILL) > 0;
	}

	/**
	 * Sets the pre-print bit. Returns false without change when the bit was already set.
	 */
	public boolean prePrint() {
		if (isPrePrint())
			return false;
		this.option |= OPTION_PRE_PRINT;
		return true;
	}

	/**
	 * Clears the pre-print bit and, if a table is attached, sets its state to 2. Returns false
	 * without change when the bit was not set.
	 */
	public boolean cancelPrePrint() {
		if (!isPrePrint())
			return false;
		this.option &= ~OPTION_PRE_PRINT;
		if (this.table != null)
			this.table.setState(2);
		return true;
	}

	/**
	 * Picks a label from the option bits: free takes priority over credit, and the reopt bit
	 * selects the reopt variants.
	 */
	public String getOptionString() {
		if (isReopt()) {
			return isFree() ? "(反结免单)" : (isCredit() ? "(反结挂账)" : "(反结账单)");
		} else {
			return isFree() ? "(免单)" : (isCredit() ? "(挂账)" : "");
		}
	}

	@Override
	public String getWaiterId() {
		return baseOrder.getWaiterId();
	}

	public void setWaiterId(String waiterId) {
		this.baseOrder.setWaiterId(waiterId);
	}

	/**
	 * Returns null rather than an empty array when there are no discounts. Entries must be
	 * non-null.
	 */
	@Override
	public String[] getDiscoundIds() {
		if (discounts == null || discounts.length <= 0)
			return null;
		int len = discounts.length;
		String zhe[] = new String[len];
		for (int i = 0; i < len; i++) {
			zhe[i] = discounts[i].getId();
		}
		return zhe;
	}

	/**
	 * Replaces discounts with new DisCount objects carrying only the given ids; null clears them.
	 */
	public void setDiscoundIds(String disids[]) {
		if (disids != null) {
			discounts = new DisCount[disids.length];
			for (int i = 0; i < discounts.length; i++) {
				discounts[i] = new DisCount();
				discounts[i].setId(disids[i]);
			}
		} else {
			discounts = null;
		}
	}

	/**
	 * Resets total, then adds the discounts of every dish and combo that is neither cancelled nor
	 * a gift; a free order leaves total at zero. Combo details are not visited, only the combo
	 * entries.
	 */
	public void getDiscCounts(FoodDiscount total) {
		total.reset();
		if (isFree())
			return;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder food = foods[i];
				if (food.isCancel() || food.isGift())
					continue;
				total.add(food.getDiscounts());
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder food = comboFoods[i];
				if (food.isCancel() || food.isGift())
					continue;
				total.add(food.getDiscounts());
			}
		}
	}

	// 原价应收
	public float getOldNeedMony() {
		// Sums getNeed over dishes and combos that are not cancelled; gifts are included.
		float need = 0;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder food = foods[i];
				if (food.isCancel())
					continue;
				need += food.getNeed();
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder food = comboFoods[i];
				if (food.isCancel())
					continue;
				need += food.getNeed();
			}
		}
		return need;
	}

	/**
	 * Counts single dishes, combos and each combo's details. Example: 2 dishes and one combo with
	 * 3 details give 2 + 1 + 3 = 6, the length of the sequence that list pages through.
	 */
	public int size() {
		int len = foods == null ? 0 : foods.length; // 普通单品
		int combolen = comboFoods == null ? 0 : comboFoods.length; // 套菜
		int combolen2 = 0;
		if (combolen > 0) {
			// 套菜单品
			ComboOrder combos[] = comboFoods;
			if (combos != null) {
				for (int i = 0; i < combolen; i++) {
					ComboOrder combo = combos[i];
					if (combo == null)
						continue;
					SingleOrder detail[] = combo.getDetails();
					if (detail != null)
						combolen2 += detail.length;
				}
			}
		}
		return len + combolen + combolen2;
	}

	/**
	 * Pages through the flattened sequence of dishes, then each combo followed by its details.
	 * Start and max are positions in that sequence. Combo positions continue directly after the
	 * dish indexes.
	 */
	public ArrayList<SingleOrder> list(int start, int max) {
		ArrayList<SingleOrder> re = new ArrayList<SingleOrder>();
		if (foods != null && start < foods.length) {
			for (int i = start; i < foods.length; i++) {
				re.add(foods[i]);
				if (re.size() >= max) {
					return re;
				}
			}
		}
		// pos continues the flattened index past the dishes. Example: with 3 dishes and one combo
		// of 2 details, list(2, 3) adds dish 2, then the combo at position 3 and its first detail
		// at 4, and returns on reaching 3 items.
		int pos = foods == null ? 0 : foods.length;
		int combolen = comboFoods == null ? 0 : comboFoods.length; // 套菜
		if (combolen > 0) {
			// 套菜单品
			ComboOrder combos[] = comboFoods;
			if (combos != null) {
				for (int i = 0; i < combolen; i++) {
					ComboOrder combo = combos[i];
					if (pos++ >= start) {
						re.add(combo);
						if (re.size() >= max) {
							return re;
						}
					}
					if (combo == null)
						continue;
					SingleOrder detail[] = combo.getDetails();
					if (detail != null) {
						for (int j = 0; j < detail.length; j++) {
							if (pos++ >= start) {
								re.add(detail[j]);
								if (re.size() >= max) {
									return re;
								}
							}
						}
					}
				}
			}
		}
		return re;
	}

	public OutOrderInfo getOutOrderInfo() {
		// 这里是通过vipId传输回来的
		if (StringTool.isNotEmpty(vipId)) {
			// vipId carries an out order in base64 here; an empty vipId gives null.
			return OutOrderInfo.READER.readBase64(vipId);
		}
		return null;
	}

	public PhoneOrder getPhoneOrder() {
		// 这里是通过vipId传输回来的
		if (StringTool.isNotEmpty(vipId)) {
			// The decoded input is closed in finally whether or not reading succeeds.
			AccessOut out = IOTool.base64ToInput(vipId);
			try {
				return PhoneOrder.READER.readObjectWithVersion(out);
			} finally {
				IOTool.safeClose(out);
			}
		}
		return null;
	}

	public void setReopt() {
		this.option |= OPTION_REOPT;
	}

	/**
	 * -1 marks each cached total as stale. getMoney, getTempMoney and getMoneyWithDiscount
	 * recompute when the value is negative.
	 */
	private float money = -1;
	private float moneyWithDiscount = -1;
	private int payOption = 0;

	/**
	 * Counts dishes plus non-null combos. Unlike size, it does not count combo details.
	 */
	public int countFoods() {
		int n = foods == null ? 0 : foods.length;
		if (comboFoods != null) {
			if (comboFoods.length > 0) {
				for (int i = 0; i < comboFoods.length; i++) {
					if (comboFoods[i] != null) {
						n += 1;
					}
				}
			}
		}
		return n;
	}

	/**
	 * With combos, returns a new array of the dishes followed by every combo's details, leaving
	 * out the combos themselves. Without combos it returns the foods array itself, which may be
	 * null.
	 */
	public SingleOrder[] getAllFoods() {
		if (comboFoods != null && comboFoods.length > 0) {
			ArrayList<SingleOrder> list = new ArrayList<>();
			if (foods != null) {
				for(int x = 0; x < foods.length; x++) {
					list.add(foods[x]);
				}
			}
			for(int x = 0; x < comboFoods.length; x++) {
				ComboOrder comboOrder = comboFoods[x];
				if(comboOrder == null) {
					continue;
				}
				SingleOrder singleOrders[] = comboOrder.getDetails();
				if(singleOrders != null) {
					for(int y = 0; y < singleOrders.length; y++) {
						list.add(singleOrders[y]);
					}
				}
			}
			return list.toArray(new SingleOrder[list.size()]);
		} else {
			return foods;
		}
	}

	/**
	 * Sums the amounts of all payment entries, whatever their method.
	 */
	@Override
	public float getRecieve() {
		float mony = 0;
		if (payOlds != null) {
			for (int i = 0; i < payOlds.length; i++) {
				mony += payOlds[i].getMoney();
			}
		}
		return mony;
	}

	/**
	 * Change to hand back. Out orders return 0 and free orders return the refundable pre-payments.
	 * Otherwise the surplus of received money over the real amount is capped by what the payments
	 * can give back.
	 */
	public float getOddChange() { // 零钱,收银机要打开。
		if (isOut()) {
			// 如果是外卖，直接不需要打开收银机
			return 0;
		}
		if (isFree()) {
			return (float) getCanBackPrePayMoney();
		}
		// Example: received 100, discounted 87, gift 0, wipe 2, system wipe 0, overflow 0 and
		// service 0 give 100 − 87 + 2 = 15. The 0.001 threshold absorbs float noise.
		float change = recieveMony - discountMony + giftMony + wipeMony
				- wipeMethodwipe - overFlowGroupon - getServiceChargeValue();
		// 不需要找零
		if (change < 0.001f) {
			return 0f;
		}
		// Only refundable payment methods can fund change. Example: with 100 paid in cash the 15
		// above stands; if everything was paid by coupon the cap is 0 and the method returns 0.
		change = Math.min(getCanBackPayMoney(), change);
		// 可找零金额不足
		if (change < 0.001f) {
			return 0f;
		}
		return change;
	}

	/**
	 * The service charge value is kept in hundredths, so 1500 yields 15.0.
	 */
	public float getServiceChargeValue() {
		return serviceCharge == null ? 0 : serviceCharge.getValue() / 100f;
	}

	/**
	 * Amount due after discounts: discountMony − giftMony − wipeMony + wipeMethodwipe + service
	 * charge + overflow. Example: 87 − 0 − 2 + 0 + 15 + 0 = 100. Free orders return 0.
	 */
	public float getRealMoney() {
		if (isFree())
			return 0;
		float mony = discountMony - giftMony - wipeMony + wipeMethodwipe
				+ getServiceChargeValue() + overFlowGroupon;
		return mony;
	}

	/**
	 * Free orders give 0 and out orders give poiRecvMoney.
	 */
	public double getBillRealMoney(PayRealCalc calc) {
		if (isFree())
			return 0;
		double mony = 0;
		if (isOut()) {
			mony = poiRecvMoney;
		} else {
			mony = 0;
		}
		return mony;
	}

	// 实际应收，扣除掉优惠券
	public float getRealRecieveMoney() {
		// Starts from the same base as getRealMoney, then subtracts each payment whose method
		// reports isReal() false; payments without a method are skipped. Example: 100 due with a
		// 20 non-real coupon gives 80.
		if (isFree())
			return 0;
		float mony = discountMony - giftMony - wipeMony + wipeMethodwipe
				+ getServiceChargeValue() + overFlowGroupon;
		if (payOlds != null) {
			for (int i = 0; i < payOlds.length; i++) {
				PayOld pay = payOlds[i];
				PayMethodOld pm = pay.getPm();
				if (pm == null)
					continue;
				if (!pm.isReal()) {
					mony -= pay.getMoney();
				}
			}
		}
		return mony;
	}

	/**
	 * hasGift decides whether gift dishes count; cancelled and null items never count. Through
	 * getOldRealMoney, single dishes contribute getBillOldNeed and combos contribute getOldNeed.
	 */
	private float getFoodMoney(boolean hasGift) { // 菜品应收
		float mony = 0;
		ComboOrder combos[] = comboFoods;
		SingleOrder food[] = foods;
		if (food != null) {
			for (int i = 0; i < food.length; i++) {
				SingleOrder cur = food[i];
				mony += getOldRealMoney(cur, hasGift);
			}
		}
		if (combos != null) {
			if (combos.length > 0) {
				for (int i = 0; i < combos.length; i++) {
					SingleOrder cmb = combos[i];
					mony += getOldRealMoney(cmb, hasGift);
				}
			}
		}
		return mony;
	}

	private double getOldRealMoney(SingleOrder order, boolean hasGift) {
		if (order == null || order.isCancel() || (order.isGift() && !hasGift)) {
			return 0;
		}
		if (order instanceof ComboOrder) {
			return order.getOldNeed();
		} else {
			return order.getBillOldNeed();
		}
	}

	public float getFoodNeedMoney() {
		return getFoodMoney(true);
	}

	public float getOldRealMoney() {
		return getFoodMoney(false);
	}

	/**
	 * Clears bit 0x10 in each dish's option and drops vipPayInfo. Combos are left untouched, and
	 * dishes must be non-null.
	 */
	public void clearVip() {
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder food = foods[i];
				food.setOption(food.getOption() & ~0x10);
			}
		}
		vipPayInfo = null;
	}

	/**
	 * Out orders show the table display name, falling back to the fixed out label when that name
	 * is empty. Take-away orders get their own label, and anything else gets an empty string.
	 */
	public String getOutOption() {
		if (isOut()) {
			String name = getTableDisplayName();
			return StringTool.isEmpty(name) ? "外卖" : name;
		} else if (isTake()) {
			return "外带";
		}
		return "";
	}

	public void delFood(SingleOrder order) {
		if (order != null)
			foods = order.del(foods, order);
	}

	public void delComboFood(ComboOrder order) {
		if (order != null)
			comboFoods = (ComboOrder[]) order.del(comboFoods, order);
	}

	/**
	 * The finish time lives in cashierInfo, as do the duty id and checker name below.
	 */
	@Override
	public long getFinishTime() {
		return this.cashierInfo.getTime();
	}

	public long getReoptTime() {
		if (reoptInfo != null) {
			return reoptInfo.getOpTime();
		}
		return 0;
	}

	public void setFinishTime(long finishTime) {
		this.cashierInfo.setTime(finishTime);
	}

	@Override
	public String getDutyId() {
		return this.cashierInfo.getDutyId();
	}

	public void setDutyId(String dutyId) {
		this.cashierInfo.setDutyId(dutyId);
	}

	public void setTableId(String tableId) {
		this.tableInfo.setId(tableId);
	}

	public void setTableName(String tableDisplayName) {
		tableInfo.setDisplayName(tableDisplayName);
	}

	/**
	 * Empty means no dishes and no combos; entries count whatever their cancel state.
	 */
	public boolean isEmpty() {
		if (foods != null && foods.length > 0)
			return false;
		if (comboFoods != null && comboFoods.length > 0)
			return false;
		return true;
	}

	public String getAreaName() {
		return tableInfo.getAreaName();
	}

	public void setAreaName(String areaName) {
		tableInfo.setAreaName(areaName);
	}

	public String getTableName() {
		return tableInfo.getName();
	}

	public String getTableDisplayName() {
		return tableInfo.getDisplayName();
	}

	/**
	 * Same int as dayID and getVipWipe.
	 */
	public int getPhoneOrderState() {
		return dayID;
	}

	public void setPhoneOrderState(int state) {
		dayID = state;
	}

	/**
	 * Stores the id in billArg, which getCalcBillArg also decodes as a BillArg.
	 */
	public void setMainWebId(String mainWebOrderId) {
		this.billArg = mainWebOrderId;
	}

	public String getMainWebId() {
		return billArg;
	}

	/**
	 * True when any payment's method has the given rtype. Null entries and null methods are
	 * skipped.
	 */
	public boolean checkPay(int payType) {
		if (payOlds != null) {
			for (int i = 0; i < payOlds.length; i++) {
				PayOld pay = payOlds[i];
				if (pay == null)
					continue;
				PayMethodOld pm = pay.getPm();
				if (pm == null)
					continue;
				if (pm.getRtype() == payType)
					return true;
			}
		}
		return false;
	}

	/**
	 * The order count lives in baseOrder. isOrdered tests it above zero, and addOrderCount
	 * increments it.
	 */
	public boolean isOrdered() {
		return baseOrder.getOrderCount() > 0;
	}

	public int getOrderCount() {
		return baseOrder.getOrderCount();
	}

	public String getCommissionId() {
		return baseOrder.getCommissionId();
	}

	public String getCommissionName() {
		return baseOrder.getCommissionName();
	}

	public String getCheckerName() {
		return cashierInfo.getName();
	}

	public String getWaiterName() {
		return baseOrder.getWaiterName();
	}

	public String getOpenerName() {
		return baseOrder.getOpenerName();
	}

	public String getCheckerId() {
		return cashierInfo.getNumberId();
	}

	public String getOpenerId() {
		return baseOrder.getOpenerId();
	}

	public void addOrderCount() {
		baseOrder.setOrderCount(baseOrder.getOrderCount() + 1);
	}

	/**
	 * billId must be non-null; a null orderId gives false.
	 */
	@Override
	public boolean idEqual(String orderId) {
		return billId.equals(orderId);
	}

	/**
	 * Sums getReal over single dishes and combo details. It skips the combos themselves and any
	 * gift or cancelled item.
	 */
	public double getFoodRealMoney() {
		double mony = 0;
		ComboOrder combos[] = comboFoods;
		SingleOrder food[] = foods;
		if (food != null) {
			for (int i = 0; i < food.length; i++) {
				SingleOrder cur = food[i];
				mony += getFoodRealMoney(cur);
			}
		}
		if (combos != null) {
			if (combos.length > 0) {
				for (int i = 0; i < combos.length; i++) {
					ComboOrder cmb = combos[i];
					if (cmb == null)
						continue;
					SingleOrder detail[] = cmb.getDetails();
					if (detail != null) {
						for (int j = 0; j < detail.length; j++) {
							mony += getFoodRealMoney(detail[j]);
						}
					}
				}
			}
		}
		return mony;
	}

	private double getFoodRealMoney(SingleOrder order) {
		if (order == null || order.isGift() || order.isCancel()) {
			return 0;
		}
		return order.getReal();
	}

	/**
	 * Prefers the first matching dish whose isFinished is false; only when none exists does it
	 * return the first finished match. Entries must be non-null.
	 */
	public SingleOrder findFood(String foodId) {
		if (foods == null)
			return null;
		// 先查找没有完成的
		for (int i = 0; i < foods.length; i++) {
			if (!foods[i].getFoodId().equals(foodId))
				continue;
			if (foods[i].isFinished())
				continue;
			return foods[i];
		}
		// 如果没有未完成的，就找一个已完成的
		for (int i = 0; i < foods.length; i++) {
			if (!foods[i].getFoodId().equals(foodId))
				continue;
			return foods[i];
		}
		return null;
	}

	// 找到对应的套菜
	public ComboOrder findComboOrderDetail(String detailId) {
		// Matches combos by detail id, not food id; the first match wins.
		if (comboFoods == null)
			return null;
		for (int i = 0; i < comboFoods.length; i++) {
			if (!comboFoods[i].getDetailId().equals(detailId))
				continue;
			return comboFoods[i];
		}
		return null;
	}

	// 找到对应的单点菜品
	public SingleOrder findSingleOrderDetail(String detailId) {
		if (foods == null)
			return null;
		for (int i = 0; i < foods.length; i++) {
			if (!foods[i].getDetailId().equals(detailId))
				continue;
			return foods[i];
		}
		return null;
	}

	/**
	 * Searches the detail items of every combo. Combos must be non-null.
	 */
	public SingleOrder findComboSingleOrderDetail(String detailId) {
		if (comboFoods == null)
			return null;
		for (int i = 0; i < comboFoods.length; i++) {
			ComboOrder combo = comboFoods[i];
			SingleOrder detail[] = combo.getDetails();
			if (detail == null)
				continue;
			for (int j = 0; j < detail.length; j++) {
				if (!detail[j].getDetailId().equals(detailId))
					continue;
				return detail[j];
			}
		}
		return null;
	}

	// //////////////////////////////////添加菜品逻辑////////////////////////////////

	// 重新计算总金额，需要重新做折扣
	public void resetMoney() {
		// Any non-negative cached value is returned as-is, so this must run after every change to
		// dishes or combos.
		this.money = -1;
		this.moneyWithDiscount = -1;
	}

	/**
	 * Appends through the reader's mergeArray and invalidates the cached totals.
	 */
	public void addFoods(SingleOrder foods[]) { // 添加单品
		this.foods = SingleOrder.READER.mergeArray(this.foods, foods);
		resetMoney();
	}

	/**
	 * Each incoming dish whose non-empty mergeId equals an existing dish's adds its num, need and
	 * finishNum to that dish; otherwise a copy is appended. The loop rescans this.foods each time,
	 * so a later incoming dish can merge into a copy appended earlier in the same call. this.foods
	 * must be non-null.
	 */
	public void addMergeFoods(SingleOrder foods[]) {
		for (SingleOrder orderfood : foods
		) {
			boolean allOk = false;
			for (SingleOrder food : this.foods
			) {
				// An empty mergeId on either side never matches, so such dishes are always
				// appended as copies.
				if (!food.getMergeId().isEmpty() && !orderfood.getMergeId().isEmpty() && food.getMergeId().equals(orderfood.getMergeId())) {
					food.setNum(food.getNum() + orderfood.getNum());
					food.setNeed(food.getNeed() + orderfood.getNeed());
					food.setFinishNum(food.getFinishNum() + orderfood.getFinishNum());
					allOk = true;
					break;
				}
			}
			if (!allOk) {
				this.addFood(orderfood.copy());
			}
		}
		resetMoney();
	}

	public void addCombos(ComboOrder foods[]) { // 添加套菜
		this.comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.mergeArray(this.comboFoods, foods);
		resetMoney();
	}

	/**
	 * An empty mergeId never matches. Details are added pairwise by index, so both
	 * combos must list at least as many details, in the same order.
	 */
	public void addMergeCombos(ComboOrder foods[]) {
		// Non-matching combos are copied and appended through addCombo, so later combos in the
		// same call can merge into them.
		for (ComboOrder orderfood : foods
		) {
			boolean allOk = false;
			for (ComboOrder food : this.comboFoods
			) {
				if (!food.getMergeId().isEmpty() && !orderfood.getMergeId().isEmpty() && food.getMergeId().equals(orderfood.getMergeId())) {
					food.setNum(food.getNum() + orderfood.getNum());
					food.setNeed(food.getNeed() + orderfood.getNeed());
					food.setFinishNum(food.getFinishNum() + orderfood.getFinishNum());
					SingleOrder detailSource[] = food.getDetails(), detailTarget[] = orderfood.getDetails();
					if (detailTarget != null) {
						int detailLength = detailTarget == null ? 0 : detailTarget.length;
						for (int k = 0; k < detailLength; k++) {
							detailSource[k].setNum(detailSource[k].getNum() + detailTarget[k].getNum());
							detailSource[k].setNeed(detailSource[k].getNeed() + detailTarget[k].getNeed());
							detailSource[k].setFinishNum(detailSource[k].getFinishNum() + detailTarget[k].getFinishNum());
						}
					}
					allOk = true;
					break;
				}
			}
			if (!allOk) {
				this.addCombo((ComboOrder) orderfood.copy());
			}
		}
		resetMoney();
	}

	/**
	 * The dish's own add method builds the new array with the dish at pos.
	 */
	public void addFood(int pos, SingleOrder foods) { // 添加单品
		if (foods == null)
			return;
		this.foods = foods.add(this.foods, pos, foods);
		resetMoney();
	}

	public void addFood(SingleOrder foods) { // 添加单品
		if (foods == null)
			return;
		// Integer.MAX_VALUE asks for a position beyond any index, so the dish goes to the end.
		this.foods = foods.add(this.foods, Integer.MAX_VALUE, foods);
		resetMoney();
	}

	public void addCombo(ComboOrder foods) { // 添加套菜
		this.comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.add(this.comboFoods, Integer.MAX_VALUE,
				foods);
		resetMoney();
	}

	// //////////////////////////////////计算总金额逻辑////////////////////////////////

	@Override
	public float getMoney() { // 订单总金额
		// Lazily sums getNeed over dishes and combos whose option has neither bit of 0xc set, and
		// caches the result in money until resetMoney. The lock on this guards only the cache
		// fill. Example: needs of 30 and 20 with those bits clear, plus 10 with bit 0x4 set, give
		// 50.
		synchronized (this) {
			if (this.money < 0) {
				float mony = 0;
				if (this.foods != null) {
					for (int i = 0; i < this.foods.length; i++) {
						SingleOrder food = this.foods[i];
						if (food != null && (food.getOption() & 0xc) == 0)
							mony += food.getNeed();
					}
				}
				if (this.comboFoods != null) {
					for (int i = 0; i < this.comboFoods.length; i++) {
						ComboOrder combo = this.comboFoods[i];
						if (combo != null && (combo.getOption() & 0xc) == 0)
							mony += combo.getNeed();
					}
				}
				this.money = mony;
			}
		}
		return this.money;
	}

	/**
	 * Shares the money cache with getMoney: whichever runs first after resetMoney fills it, and
	 * both then return that value. Non-real-time dishes with a specification are priced from the
	 * spec price instead of getNeed, and practice surcharges and additions are added on top.
	 */
	public float getTempMoney() { // 订单总金额
		synchronized (this) {
			if (this.money < 0) {
				float mony = 0;
				if (this.foods != null) {
					for (int i = 0; i < this.foods.length; i++) {
						SingleOrder food = this.foods[i];
						if (food != null && (food.getOption() & 0xc) == 0) {
							FoodSpecification spe = food.getSpecification();
							float curMoney = 0;
							// Spec prices are in hundredths, so a price of 2000 for 2 units gives
							// 40.0.
							if(spe != null && !food.getFoodInfo().isRealTime()){
								curMoney = spe.getPrice()/100f*food.getNum();
							}else {
								curMoney = food.getNeed();
							}
							FoodPractice practices[] = food.getPractices();
							int foodPracticeAddMoney = 0;
							float foodNum = food.getNum();
							boolean isWeight = food.isWeight();
							if(practices != null){
								for (int j = 0; j < (practices==null?0:practices.length); j++) {
									FoodPractice practice = practices[j];
									// Type 1 adds a fixed amount per unit; weighed dishes get it
									// only when their num is non-zero. Type 2 adds a share of
									// curMoney, spread per unit for counted dishes. Other types
									// add nothing. The compound assignment into an int drops any
									// fraction.
									switch (practice.getAddMoneyType()){
										case 1:
											if(!isWeight){
												foodPracticeAddMoney += practice.getAddMoneyValue();
											}else {
												if(BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(foodNum)) != 0){
													foodPracticeAddMoney += practice.getAddMoneyValue();
												}
											}
											break;
										case 2:
											foodPracticeAddMoney += ((NumTool.INT_100(curMoney)*practice.getAddMoneyValue()/10000f)/(isWeight? 1: food.getNum()));
											break;
									}
								}
							}
							if(!food.getFoodInfo().isRealTime()) {
								int foodWeaghPracticeAddMoneyTotal = foodPracticeAddMoney + SingleOrder.getAdditionPriceWithNum(food.getFoodAdditions(), 1);
								// Surcharges are in hundredths: counted dishes multiply them by
								// num, weighed dishes add them once. Example: a counted dish with
								// curMoney 40.0, num 2, one type 1 practice of 300 and no
								// additions gives 40 + 2 × 300 / 100 = 46.
								mony += (curMoney + (isWeight ? foodWeaghPracticeAddMoneyTotal : (food.getNum() * foodWeaghPracticeAddMoneyTotal))/100f);
							}else {
								mony += food.getNeed();
							}
						}
					}
				}
				if (this.comboFoods != null) {
					for (int i = 0; i < this.comboFoods.length; i++) {
						ComboOrder combo = this.comboFoods[i];
						if (combo != null && (combo.getOption() & 0xc) == 0)
							mony += combo.getNeed();
					}
				}
				this.money = mony;
			}
		}
		return this.money;
	}

	/**
	 * Cached like getMoney but in its own field. Each counted item contributes need ×
	 * getOrderSingleDiscount / 100. Example: need 50 with discount 80 gives 40.
	 */
	public float getMoneyWithDiscount() { // 订单打完折总金额（原价-单项折扣）
		synchronized (this) {
			if (this.moneyWithDiscount < 0) {
				float mony = 0;
				if (this.foods != null) {
					for (int i = 0; i < this.foods.length; i++) {
						SingleOrder food = this.foods[i];
						if (food != null && (food.getOption() & 0xc) == 0)
							mony += food.getNeed()
									* food.getOrderSingleDiscount() / 100f;
					}
				}
				if (this.comboFoods != null) {
					for (int i = 0; i < this.comboFoods.length; i++) {
						ComboOrder combo = this.comboFoods[i];
						if (combo != null && (combo.getOption() & 0xc) == 0)
							mony += combo.getNeed()
									* combo.getOrderSingleDiscount() / 100f;
					}
				}
				this.moneyWithDiscount = mony;
			}
		}
		return this.moneyWithDiscount;
	}

	// 开台时间

	public long getOpenTime() {
		// The opening time comes from baseOrder and is separate from the startTime field.
		return baseOrder.getStartTime();
	}

	/**
	 * Counts the entries that isTimeout accepts; a null array counts 0.
	 */
	private int countTimeOut(SingleOrder orders[], long time) {
		int cnt = 0;
		if (orders != null) {
			for (SingleOrder so : orders) {
				if (isTimeout(so, time))
					cnt++;
			}
		}
		return cnt;
	}

	/**
	 * Checks single dishes and combo details; combo entries themselves are not checked.
	 */
	public int getTimeOutCount(long time) {
		int cnt = countTimeOut(foods, time);
		if (comboFoods != null) {
			for (ComboOrder cb : comboFoods) {
				if (cb == null)
					continue;
				cnt += countTimeOut(cb.getDetails(), time);
			}
		}
		return cnt;
	}

	/**
	 * Timed out means started before time and still not fully finished. Cancelled, waiting and
	 * null items never count.
	 */
	private boolean isTimeout(SingleOrder order, long time) {
		if (order == null || order.isCancel() || order.isWait())
			return false;
		if (order.getStartTime() < time
				&& order.getFinishNum() < order.getNum()) {
			return true;
		}
		return false;
	}

	/**
	 * Sums payments whose method rtype equals type. Null entries and null methods are skipped.
	 */
	public float getPayMoney(int type) {
		float mony = 0;
		if (payOlds != null) {
			for (int i = 0; i < payOlds.length; i++) {
				PayOld curPay = payOlds[i];
				if (curPay != null && curPay.getPm() != null
						&& curPay.getPm().getRtype() == type) {
					mony += curPay.getMoney();
				}
			}
		}
		return mony;
	}

	/**
	 * needMony plus the time discount.
	 */
	public float getTimeNeedMony() {
		return needMony + timeDiscountMoney;
	}

	/**
	 * Dishes and combos are summed separately: dishes also take off the VIP price gap, while
	 * combos only add their VIP discount.
	 */
	public float getNoVipPriceVipDiscount() {
		return getNoVipPriceVipDiscount(this.foods) + getNoVipPriceVipDiscount(this.comboFoods);
	}

	/**
	 * Appends the id to the list kept in vipName and rewrites it; empty ids are ignored.
	 */
	public void addPhoneOrderId(String phoneOrderId) {
		if (StringTool.isNotEmpty(phoneOrderId)) {
			String oldIds[] = getPhoneOrderIds();
			String newIds[] = ArrayTool.mergeArray(oldIds, new String[] { phoneOrderId });
			vipName = IOTool.stringArrayToString(newIds);
		}
	}

	public String[] getPhoneOrderIds() {
		return IOTool.base64ToStringArray(vipName);
	}

	private static float getNoVipPriceVipDiscount(ComboOrder orders[]) {
		float total = 0;
		if(orders != null) {
			for(int x = 0; x < orders.length; x++) {
				ComboOrder order = orders[x];
				if(order == null) {
					continue;
				}
				FoodDiscount fd = order.getDiscounts();
				if(fd != null) {
					total += fd.getVipDiscount();
				}
			}
		}
		return total;
	}

	/**
	 * Each dish adds its VIP discount and, for non-real-time foods, takes off num × (price −
	 * vipPrice) / 100. Example: VIP discount 5, price 2000, VIP price 1800 and num 2 give 5 − 2 ×
	 * 200 / 100 = 1. A dish without a discount record adds nothing.
	 */
	private static float getNoVipPriceVipDiscount(SingleOrder orders[]) {
		float total = 0;
		if(orders != null) {
			for(int x = 0; x < orders.length; x++) {
				SingleOrder order = orders[x];
				if(order == null) {
					continue;
				}
				FoodDiscount fd = order.getDiscounts();
				if(fd != null) {
					total += fd.getVipDiscount();
					// getFoodInfo must be non-null for any dish that has a discount record.
					Commodity commodity = order.getFoodInfo();
					if(!commodity.isRealTime()) {
						int priceDiff = commodity.getPrice() - commodity.getVipPrice();
						if(priceDiff != 0) {
							total -= (order.getNum() * priceDiff) / 100f;
						}
					}
				}
			}
		}
		return total;
	}

	/**
	 * Decoding uses the stored version so the BillArg layout matches the one it was encoded with.
	 */
	public BillArg getCalcBillArg() {
		return BillArg.READER.readBase64(this.getBillArg(), this.getBillArgVersion());
	}

	public float getPreordainWeixinPay() {
		return preOrdain == null ? 0 : preOrdain.getPreordainWeixinPay();
	}

	public String getPreordainName() {
		return preOrdain == null ? null : preOrdain.getName();
	}

	public String getPreordainPhone() {
		return preOrdain == null ? null : preOrdain.getPhone();
	}

	/**
	 * Checks getPayMoney(0) and getOddChange; either one above 0.001 is enough. Out orders get 0
	 * from getOddChange.
	 */
	public boolean needOpenBox() {
		// 现金支付或需要找零时开钱箱
		return getPayMoney(0) > 0.001 || getOddChange() > 0.001;
	}

	//单点和套餐里面的所有单品的最大序列号
	public int getMaxOrderIndex() {
		// Takes the highest orderIndex among dishes and combos, returning 0 when there are none.
		// Combo details are not checked.
		int maxIndex = 0;
		if (foods != null) {
			for (SingleOrder so : foods) {
				if (so == null)
					continue;
				if (so.getOrderIndex() > maxIndex) {
					maxIndex = so.getOrderIndex();
				}
			}
		}
		if (comboFoods != null) {
			for (SingleOrder so : comboFoods) {
				if (so == null) {
					continue;
				}
				if (so.getOrderIndex() > maxIndex) {
					maxIndex = so.getOrderIndex();
				}
			}
		}
		return maxIndex;
	}
	/**
	 * Shifts each dish's orderIndex by orderIndex. For gift dishes it then records the session
	 * user, the current time and the dish's discount reason as op info. A null dish is logged and
	 * raises NullPointerException. Without a session, only the shift is done.
	 */
	public static void addOrderIndex(Session session, SingleOrder orders[], int orderIndex){
		if(session != null){
			if(orders != null){
				for(int x = 0; x < orders.length; x++){
					SingleOrder order = orders[x];
					if(order != null){
						order.setOrderIndex(order.getOrderIndex() + orderIndex);
					}
					if (order == null){
						Log.e(TAG, "addOrderIndex so is null!");
						throw new NullPointerException("addOrderIndex so is null!");
					}
					// A dish counts as a gift only when all bits of OPTION_GIFT are set, and only
					// when the session has a user.
					if ((order.getOption() & SingleOrder.OPTION_GIFT) == SingleOrder.OPTION_GIFT) {
						if (session.getUser() != null) {
							order.setOpInfo(new FoodOpInfo(TimeTool.currentTimeMillis(),
									session.getUser().getNumberId(),
									session.getUser().getDisplayName(),
									order.getOrderSingleDiscountReason()));
						}
					}
				}
			}
		}else{
			addOrderIndex(orders, orderIndex);
		}
	}
	/**
	 * Shifts the index of every non-null dish by orderIndex; null entries are skipped.
	 */
	public static void addOrderIndex(SingleOrder orders[], int orderIndex){
		if(orders != null){
			for(int x = 0; x < orders.length; x++){
				SingleOrder order = orders[x];
				if(order != null){
					order.setOrderIndex(order.getOrderIndex() + orderIndex);
				}
			}
		}
	}

	/**
	 * Combos are shifted by orderIndex, but each detail's index is set to orderIndex itself. Gift
	 * combos take the reason from their first detail, so they need at least one detail. Null
	 * combos throw, as in the dish version.
	 */
	public static void addOrderIndex(Session session, ComboOrder orders[], int orderIndex){
		if(session != null){
			if(orders != null){
				for(int x = 0; x < orders.length; x++){
					ComboOrder order = orders[x];
					if(order != null){
						order.setOrderIndex(order.getOrderIndex() + orderIndex);
						SingleOrder[] singleOrders = order.getDetails();
						if(null != singleOrders) {
							for(int y = 0 ;y < singleOrders.length; y++) {
								SingleOrder singleOrder = singleOrders[y];
								if(singleOrder != null) {
									singleOrder.setOrderIndex(orderIndex);
								}
							}
						}
					}
					if (order == null){
						Log.e(TAG, "addOrderIndex so position2 is null!");
						throw new NullPointerException("addOrderIndex so position2 is null!");
					}
					if ((order.getOption() & SingleOrder.OPTION_GIFT) == SingleOrder.OPTION_GIFT) {
						if (session.getUser() != null) {
							order.setOpInfo(new FoodOpInfo(TimeTool.currentTimeMillis(),
									session.getUser().getNumberId(),
									session.getUser().getDisplayName(),
									order.getDetails()[0].getOrderSingleDiscountReason()));
						}
					}
				}
			}
		}else{
			addOrderIndex(orders, orderIndex);
		}
	}

	/**
	 * Session-free form: the same index updates, with null combos skipped and no op info.
	 */
	public static void addOrderIndex(ComboOrder orders[], int orderIndex){
		if(orders != null){
			for(int x = 0; x < orders.length; x++){
				ComboOrder order = orders[x];
				if(order != null){
					order.setOrderIndex(order.getOrderIndex() + orderIndex);
					SingleOrder[] singleOrders = order.getDetails();
					if(null != singleOrders) {
						for(int y = 0 ;y < singleOrders.length; y++) {
							SingleOrder singleOrder = singleOrders[y];
							if(singleOrder != null) {
								singleOrder.setOrderIndex(orderIndex);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * With no pre-payment array this falls back to the preordain deposit, while an empty array
	 * gives 0. Otherwise it sums every non-null pre-payment.
	 */
	public double getPrePayMoney() {
		if (prePays == null) {
			return getPreordainWeixinPay();
		}
		double allCanBack = 0;
		for (int i = 0; prePays != null && i < prePays.length; i++) {
			PrePayInfoOld p = prePays[i];
			if (p == null) {
				continue;
			}
			allCanBack += p.getMoney();
		}
		return allCanBack;
	}

	/**
	 * Sums non-null pre-payments except those with pay types 2, 3, 5, 9 and 10.
	 */
	public double getCanBackPrePayMoney() {
		double allCanBack = 0;
		for (int i = 0; prePays != null && i < prePays.length; i++) {
			PrePayInfoOld p = prePays[i];
			if (p == null) {
				continue;
			}
			switch (p.getPayType()) {
			case 2:
			case 3:
			case 5:
			case 9:
			case 10:
				break;
			default:
				allCanBack += p.getMoney();
			}
		}
		return allCanBack;
	}

	/**
	 * Sums payments except coupon, groupon, credit, red packet and VIP score methods. Every
	 * non-null payment must have a method.
	 */
	public float getCanBackPayMoney() {
		float canBack = 0;
		for (int i = 0; payOlds != null && i < payOlds.length; i++) {
			PayOld po = payOlds[i];
			if (po == null)
				continue;
			switch (po.getPm().getRtype()) {
			case PayMethodOld.TYPE_COUPON:
			case PayMethodOld.TYPE_GROUPON:
			case PayMethodOld.TYPE_CREDIT:
			case PayMethodOld.TYPE_RED:
			case PayMethodOld.TYPE_VIP_SCORE:
				break;
			default:
				canBack += po.getMoney();
			}
		}
		return canBack;
	}

	/**
	 * Posts this order's totals into os. The needed total is food need with gifts, plus service
	 * charge, plus delivery and meal money for out orders not marked old. Free orders post all of
	 * it as free. Otherwise it posts real, wipe, discounts, gift and preferential (needed minus
	 * real), then each payment by method. Change comes off cash, and overflow comes off the coupon
	 * or groupon discount. A supplied fd is reset and reused.
	 */
	public void addOrderSheet(PayRealCalc realCalc, OrderSheetData os, FoodDiscount fd) {
		// 先加入需收
		double serviceCharge = getServiceChargeValue();
		double foodNeed = getFoodNeedMoney();
		float outAdd = (isOut() && getOutOrderSimpleInfo()!= null)?getOutOrderSimpleInfo().getSendMoney() + getOutOrderSimpleInfo().getMealMoney() : 0;
		// Example: food need 100, service 10, and an out order with send 5 and meal 2 give 117, or
		// 110 when old. The real food money still subtracts the 7 in both cases.
		double needTotal = foodNeed + serviceCharge + (isOut() && !isOld() ? outAdd : 0);
		os.addNeedMoney(needTotal);
		os.addFoodNeedMoney(foodNeed);
		os.addServiceCharge(serviceCharge);
		if (isFree()) {
			// 免单上账
			os.addFree(needTotal);
		} else {
			// The real food money posted below is this real amount minus the service charge and
			// the delivery money.
			double realTotal = getBillRealMoney(realCalc);
			// 抹零上账
			os.addWipe(wipeMony);
			// 系统抹零上账，取负数
			os.addSystemWipe(-wipeMethodwipe);
			// 实收菜品金额
			os.addFoodReal(realTotal - serviceCharge - outAdd);
			// 折扣上账
			if (fd != null) {
				fd.reset();
			} else {
				fd = new FoodDiscount();
			}
			// getDiscCounts resets fd again and returns early for free orders, which never reach
			// this branch.
			getDiscCounts(fd);
			os.addFullDiscount(fd.getFullDiscount());
			os.addPartDiscount(fd.getPartDiscount());
			os.addSingleDiscount(fd.getSingleDiscount() + fd.getTimeDiscount());
			os.addVipDiscount(fd.getVipDiscount());
			os.addVipDiscountDiscount(fd.getVipDiscountDiscount());
			os.addVipPriceDiscount(fd.getVipPriceDiscount());
			os.addComboDiscount(fd.getComboDiscount());
			os.addDiscount(fd.getAllDiscount());
			// 赠送上账
			os.addGift(giftMony);
			// 实收上账
			os.addReal(realTotal);
			// 优惠上账
			os.addPreferential(needTotal - realTotal);
			// 各种支付上账
			PayOld payOlds[] = this.payOlds;
			if (payOlds != null) {
				double cash = 0;
				double couponReal = 0;
				double grouponReal = 0;
				double couponDiscount = 0;
				double grouponDiscount = 0;
				boolean hasGropupon = false;
				boolean hasCoupon = false;
				for (int i = 0; i < payOlds.length; i++) {
					PayOld pay = payOlds[i];
					if (pay == null) {
						continue;
					}
					PayMethodOld pm = pay.getPm();
					double mony = pay.getMoney();
					switch (pm.getRtype()) {
						case PayMethodOld.TYPE_CASH: // 现金
							cash += mony;
							break;
						case PayMethodOld.TYPE_CARD: // 银行卡
							os.addCard(mony);
							break;
						case PayMethodOld.TYPE_COUPON: // 优惠券
							// With a count, the real part is count × price and the rest is
							// discount: 2 coupons priced 80 paid as 200 give real 160 and discount
							// 40. Without a count but with positive price and value, the amount is
							// split in price:value proportion, so 100 at price 80 and value 100
							// gives 80 and 20. Otherwise all of it is discount.
							if (pay.getNum() > 0) {
								double realx = pay.getNum() * pm.getPrice();
								couponReal += realx;
								couponDiscount += mony - realx;
							} else if (pm.getPrice() > 0 && pm.getValue() > 0){
								couponReal += mony * pm.getPrice() / pm.getValue();
								couponDiscount += mony * (pm.getValue() - pm.getPrice()) / pm.getValue();
							}else {
								couponDiscount += mony;
							}
							hasCoupon = true;
							break;
						case PayMethodOld.TYPE_GROUPON: // 团购券
							if (pay.getNum() > 0) {
								double realx = pay.getNum() * pm.getPrice();
								grouponReal += realx;
								grouponDiscount += mony - realx;
							} else if (pm.getPrice() > 0 && pm.getValue() > 0){
								grouponReal += mony * pm.getPrice() / pm.getValue();
								grouponDiscount += mony * (pm.getValue() - pm.getPrice()) / pm.getValue();
							}else {
								grouponDiscount += mony;
							}
							hasGropupon = true;
							break;
						case PayMethodOld.TYPE_VIP: // 会员储值
							os.addVipAll(mony);
							os.addVipReal(mony);
							break;
						case PayMethodOld.TYPE_CREDIT: // 挂账
							os.addCredit(mony);
							break;
						case PayMethodOld.TYPE_WEIXIN:
						case PayMethodOld.TYPE_ALIPAY:
						case PayMethodOld.TYPE_NET_PAY: // 电子支付
							os.addThird(mony);
							break;
						case PayMethodOld.TYPE_RED: // 红包
							os.addRed(mony);
							break;
						case PayMethodOld.TYPE_VIP_SCORE: // 会员积分
							os.addVipAll(mony);
							os.addVipScore(mony);
							break;
						case PayMethodOld.TYPE_VIP_GIFT: // 会员赠送
							os.addVipAll(mony);
							os.addVipGift(mony);
							break;
					}
				}
				// The change handed back came out of cash, so it is subtracted before cash is
				// posted.
				cash -= getOddChange();
				os.addCash(cash);
				os.addCouponReal(couponReal);
				os.addGrouponReal(grouponReal);
				// 溢出的团购券记录进优惠中
				if (overFlowGroupon > 0) {
					// Overflow lowers whichever discount exists. With both, groupon takes it if
					// its discount covers it or the coupon discount cannot. Example: groupon 10,
					// coupon 30, overflow 15: 10 < 15 and 30 ≥ 15, so the coupon discount drops to
					// 15.
					if (!hasGropupon) {
						couponDiscount -= overFlowGroupon;
					} else if (!hasCoupon) {
						grouponDiscount -= overFlowGroupon;
					} else {
						// 两种都存在，优惠给谁？先给团购券，不行给优惠券
						if (grouponDiscount >= overFlowGroupon
								|| couponDiscount < overFlowGroupon) {
							grouponDiscount -= overFlowGroupon;
						} else {
							couponDiscount -= overFlowGroupon;
						}
					}
				}
				os.addCouponDiscount(couponDiscount);
				os.addGrouponDiscount(grouponDiscount);
			}
		}
	}

	/**
	 * Held only in memory; see the changeVersion field.
	 */
	public int getChangeVersion() {
		return changeVersion;
	}

	public void addChangeVersion() {
		changeVersion++;
	}

	public JoinTableInfo getJoinTableInfo() {
		return baseOrder.getJoinTableInfo();
	}

	public void setJoinTableInfo(JoinTableInfo joinTableInfo) {
		baseOrder.setJoinTableInfo(joinTableInfo);
	}

	public boolean isJoinTable() {
		return (this.option & OPTION_JOIN_TABLE) > 0;
	}

	public boolean isPrintInvoice() {
		return (this.option & OPTION_PRINT_INVOICE) > 0;
	}

	public SingleDiscount[] getCalcSingleDiscounts() {
		BillArg arg = getCalcBillArg();
		return arg == null ? null : arg.getSingleDiscounts();
	}

	public String getVipTxNo() {
		return vipTxNo;
	}

	public void setVipTxNo(String vipTxNo) {
		this.vipTxNo = vipTxNo;
	}

	/**
	 * Sets vipTxNo to payMark + "_" + the current millis, but only when payMark is non-empty and
	 * no number exists yet, so repeated calls keep the first one.
	 */
	public void genVipTxNo(String payMark) {
		if (payMark.isEmpty()) {
			return;
		}
		if (vipTxNo.isEmpty()) {
			vipTxNo = payMark + "_" + TimeTool.currentTimeMillis();
		}
	}

	public ArrayList<Memo> getMemos() {
		return memos;
	}

	public void setMemos(ArrayList<Memo> memos) {
		this.memos = memos;
	}

	/**
	 * Joins the non-empty memo texts with a full-width comma. Example: "a", "", "b" give "a，b"; no
	 * texts give "".
	 */
	public String getMomoString() {
		StringBuilder memo = new StringBuilder();
		if (memos != null) {
			for (int i = 0; i < memos.size(); i++) {
				Memo momoOne = memos.get(i);
				if(momoOne == null) {
					continue;
				}
				String text = momoOne.getMemo();
				if(StringTool.isNotEmpty(text)) {
					memo.append(text);
					memo.append("，");
				}
			}
		}
		// Drops the one trailing separator appended after the last text.
		return memo.length() > 0 ? memo.substring(0, memo.length() - 1) : "";
	}

	/**
	 * Nulls pre-payments with pay types 4, 10 and 11, then compacts the array through delAll, but
	 * only if one was removed.
	 */
	public void clearVipPrePay() {
		if (prePays == null) {
			return;
		}
		boolean has = false;
		for (int i = 0; i < prePays.length; i++) {
			PrePayInfoOld prepay = prePays[i];
			if (prepay == null) {
				continue;
			}
			switch (prepay.getPayType()) {
			case 4:
			case 10:
			case 11:
				prePays[i] = null;
				has = true;
				break;
			}
		}
		if (has) {
			prePays = PrePayInfoOld.READER.delAll(prePays, null);
		}
	}

	public boolean isMeiDaPre() {
		return (this.option & OPTION_PHONE_MEIDA) > 0;
	}

	public boolean isMeiDaPreCallRemind(){ return (this.option & OPTION_MEIDAPRE_ORDER_CALLUP_REMIND) > 0; }

	public String getWctOpenId() {return wctOpenId; }

	public void setWctOpenId(String wctOpenId) {
		this.wctOpenId = wctOpenId;
	}

	public boolean isAlreadyCallNum(){ return (this.option & OPTION_CALL_NUM) > 0; }

	public int getfoodTakingMode() { return foodTakingMode; }
	public void setfoodTakingMode(int foodTakingMode) {
		this.foodTakingMode = foodTakingMode;
	}
	/**
	 * Phone mode returns the part after the seventh character, e.g. 4 characters of an
	 * 11-character value. A missing or too-short phone, serial mode and any other mode fall back
	 * to the serial formatted by NumTool.getID with width 4.
	 */
	public String getCallNumStr(){
		switch (foodTakingMode){
			case TAKE_BY_TABLENAME:
				return this.getTableName();
			case TAKE_BY_PHONENUM:
				String phoneNum = this.getPreordainPhone();
				if(phoneNum == null || phoneNum.length() <= 7) {
					break;
				}
				return phoneNum.substring(7);

			case TAKE_BY_SERIALNO:
				return NumTool.getID(this.getSerialId(), 4);
			default:
				break;

		}
		return NumTool.getID(this.getSerialId(), 4);
	}

	/**
	 * Scaled as value × 100, which is 10000 times getServiceChargeValue: 1500 gives 150000 here
	 * and 15.0 there.
	 */
	public long getServiceChargeValueLong() {
		return serviceCharge == null ? 0 : serviceCharge.getValue() * 100L;
	}


	public long getFoodNeedMoneyLong() {
		return getFoodMoneyLong(true);
	}

	/**
	 * Long form of getFoodMoney; dishes and combos alike contribute getOldNeedLong.
	 */
	private long getFoodMoneyLong(boolean hasGift) { // 菜品应收
		long mony = 0;
		ComboOrder combos[] = comboFoods;
		SingleOrder food[] = foods;
		if (food != null) {
			for (int i = 0; i < food.length; i++) {
				SingleOrder cur = food[i];
				mony += getOldRealMoneyLong(cur, hasGift);
			}
		}
		if (combos != null) {
			if (combos.length > 0) {
				for (int i = 0; i < combos.length; i++) {
					SingleOrder cmb = combos[i];
					mony += getOldRealMoneyLong(cmb, hasGift);
				}
			}
		}
		return mony;
	}

	private long getOldRealMoneyLong(SingleOrder order, boolean hasGift) {
		if (order == null || order.isCancel() || (order.isGift() && !hasGift)) {
			return 0;
		}
		return order.getOldNeedLong();
	}

	/**
	 * Long form of getCanBackPrePayMoney with the same excluded types. Each amount passes through
	 * MoneyTool.toMoney before it is added.
	 */
	public long getCanBackPrePayMoneyLong() {
		long allCanBack = 0;
		for (int i = 0; prePays != null && i < prePays.length; i++) {
			PrePayInfoOld p = prePays[i];
			if (p == null) {
				continue;
			}
			switch (p.getPayType()) {
				case 2:
				case 3:
				case 5:
				case 9:
				case 10:
					break;
				default:
					allCanBack += MoneyTool.toMoney(p.getMoney());
			}
		}
		return allCanBack;
	}

	/**
	 * Long form of getCanBackPayMoney. Each amount is converted before summing, so rounding
	 * happens per payment.
	 */
	public long getCanBackPayMoneyLong() {
		long canBack = 0;
		for (int i = 0; payOlds != null && i < payOlds.length; i++) {
			PayOld po = payOlds[i];
			if (po == null)
				continue;
			switch (po.getPm().getRtype()) {
				case PayMethodOld.TYPE_COUPON:
				case PayMethodOld.TYPE_GROUPON:
				case PayMethodOld.TYPE_CREDIT:
				case PayMethodOld.TYPE_RED:
				case PayMethodOld.TYPE_VIP_SCORE:
					break;
				default:
					canBack += MoneyTool.toMoney(po.getMoney());
			}
		}
		return canBack;
	}
	/**
	 * Long form of getOddChange. The float difference is converted once and the long service
	 * charge is taken off; any negative result means no change, with no 0.001 tolerance.
	 */
	public long getOddChangeLong() { // 零钱,收银机要打开。
		if (isOut()) {
			// 如果是外卖，直接不需要打开收银机
			return 0;
		}
		if (isFree()) {
			return getCanBackPrePayMoneyLong();
		}
		long change = MoneyTool.toMoney(recieveMony - discountMony + giftMony + wipeMony
				- wipeMethodwipe - overFlowGroupon) - getServiceChargeValueLong();
		// 不需要找零
		if (change < 0) {
			return 0;
		}
		change = Math.min(getCanBackPayMoneyLong(), change);
		// 可找零金额不足
		if (change < 0) {
			return 0;
		}
		return change;
	}
	/**
	 * Free orders give 0. Out orders use poiRecvMoney when it is non-zero or when no out info
	 * exists, and the take-out settlement amount otherwise.
	 */
	public long getBillRealMoneyLong(PayRealCalc calc) {
		if (isFree())
			return 0;
		long mony = 0;
		if (isOut()) {
			mony = MoneyTool.toMoney(BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(poiRecvMoney)) != 0 || outOrderSimpleInfo == null ? poiRecvMoney : outOrderSimpleInfo.getTakeOutSettlementAmount());
		} else {
			mony += 1;
		}
		return mony;
	}

	/**
	 * Long form of getDiscCounts with the same skips; add copies the eight fields of each record.
	 */
	public void getDiscCounts(LongFoodDiscount total) {
		total.reset();
		if (isFree())
			return;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder food = foods[i];
				if (food.isCancel() || food.isGift())
					continue;
				add(total, food.getDiscounts());
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder food = comboFoods[i];
				if (food.isCancel() || food.isGift())
					continue;
				add(total, food.getDiscounts());
			}
		}
	}

	/**
	 * Passes the eight FoodDiscount components in a fixed order that must match the parameter
	 * order of LongFoodDiscount.add. Null inputs do nothing.
	 */
	public static void add(LongFoodDiscount discount, FoodDiscount fd) {
		if (fd == null || discount == null) {
			return;
		}
		discount.add(fd.vipDiscount, fd.vipPriceDiscount, fd.vipDiscountDiscount, fd.singleDiscount, fd.fullDiscount, fd.partDiscount, fd.comboDiscount, fd.timeDiscount);
	}

	/**
	 * Delivery plus meal money for out orders that have out info, converted once; 0 otherwise.
	 */
	public long getOutSendAndMealMoneyLong() {
		return isOut() && getOutOrderSimpleInfo()!= null?MoneyTool.toMoney(getOutOrderSimpleInfo().getSendMoney() + getOutOrderSimpleInfo().getMealMoney()) : 0;
	}

	/**
	 * Long form of addOrderSheet. Unlike the float version, proportional coupon and groupon real
	 * parts are rounded with Math.round and the discount is taken as the remainder, so the two
	 * parts always add up to the converted amount.
	 */
	public void addOrderSheet(PayRealCalc realCalc, LongOrderSheetData os, LongFoodDiscount fd) {
		// 先加入需收
		long serviceCharge = getServiceChargeValueLong();
		long foodNeed = getFoodNeedMoneyLong();
		long outAdd = getOutSendAndMealMoneyLong();
		// Same rule as the float version: out money joins the needed total only when the order is
		// not old.
		long needTotal = foodNeed + serviceCharge + (isOut() && !isOld() ? outAdd : 0);
		os.addNeedMoney(needTotal);
		os.addFoodNeedMoney(foodNeed);
		os.addServiceCharge(serviceCharge);
		if (isFree()) {
			// 免单上账
			os.addFree(needTotal);
		} else {
			long realTotal = getBillRealMoneyLong(realCalc);
			// 抹零上账
			os.addWipe(MoneyTool.toMoney(wipeMony));
			// 系统抹零上账，取负数
			os.addSystemWipe(-MoneyTool.toMoney(wipeMethodwipe));
			// 实收菜品金额
			os.addFoodReal(realTotal - serviceCharge - outAdd);
			// 折扣上账
			if (fd != null) {
				fd.reset();
			} else {
				fd = new LongFoodDiscount();
			}
			getDiscCounts(fd);
			os.addFullDiscount(fd.getFullDiscount());
			os.addPartDiscount(fd.getPartDiscount());
			os.addSingleDiscount(fd.getSingleDiscount() + fd.getTimeDiscount());
			os.addVipDiscount(fd.getVipDiscount());
			os.addVipDiscountDiscount(fd.getVipDiscountDiscount());
			os.addVipPriceDiscount(fd.getVipPriceDiscount());
			os.addComboDiscount(fd.getComboDiscount());
			os.addDiscount(fd.getAllDiscount());
			// 赠送上账
			os.addGift(MoneyTool.toMoney(giftMony));
			// 实收上账
			os.addReal(realTotal);
			// 优惠上账
			os.addPreferential(needTotal - realTotal);
			// 各种支付上账
			PayOld payOlds[] = this.payOlds;
			if (payOlds != null) {
				long cash = 0;
				long couponReal = 0;
				long grouponReal = 0;
				long couponDiscount = 0;
				long grouponDiscount = 0;
				boolean hasGropupon = false;
				boolean hasCoupon = false;
				for (int i = 0; i < payOlds.length; i++) {
					PayOld pay = payOlds[i];
					if (pay == null) {
						continue;
					}
					PayMethodOld pm = pay.getPm();
					long mony = MoneyTool.toMoney(pay.getMoney());
					switch (pm.getRtype()) {
						case PayMethodOld.TYPE_CASH: // 现金
							cash += mony;
							break;
						case PayMethodOld.TYPE_CARD: // 银行卡
							os.addCard(mony);
							break;
						case PayMethodOld.TYPE_COUPON: // 优惠券
							if (pay.getNum() > 0) {
								long realx = MoneyTool.toMoney(pay.getNum() * pm.getPrice());
								couponReal += realx;
								couponDiscount += mony - realx;
							} else if (pm.getPrice() > 0 && pm.getValue() > 0){
								// Example: a converted amount of 1000 at price 80 and value 100
								// gives real 800 and discount 200.
								long realx = Math.round((double) mony * pm.getPrice() / pm.getValue());
								couponReal += realx;
								couponDiscount += mony - realx;
							}else {
								couponDiscount += mony;
							}
							hasCoupon = true;
							break;
						case PayMethodOld.TYPE_GROUPON: // 团购券
							if (pay.getNum() > 0) {
								long realx = MoneyTool.toMoney(pay.getNum() * pm.getPrice());
								grouponReal += realx;
								grouponDiscount += mony - realx;
							} else if (pm.getPrice() > 0 && pm.getValue() > 0){
								long realx = Math.round((double) mony * pm.getPrice() / pm.getValue());
								grouponReal += realx;
								grouponDiscount += mony - realx;
							}else {
								grouponDiscount += mony;
							}
							hasGropupon = true;
							break;
						case PayMethodOld.TYPE_VIP: // 会员储值
							os.addVipAll(mony);
							os.addVipReal(mony);
							break;
						case PayMethodOld.TYPE_CREDIT: // 挂账
							os.addCredit(mony);
							break;
						case PayMethodOld.TYPE_WEIXIN:
						case PayMethodOld.TYPE_ALIPAY:
						case PayMethodOld.TYPE_NET_PAY: // 电子支付
							os.addThird(mony);
							break;
						case PayMethodOld.TYPE_RED: // 红包
							os.addRed(mony);
							break;
						case PayMethodOld.TYPE_VIP_SCORE: // 会员积分
							os.addVipAll(mony);
							os.addVipScore(mony);
							break;
						case PayMethodOld.TYPE_VIP_GIFT: // 会员赠送
							os.addVipAll(mony);
							os.addVipGift(mony);
							break;
					}
				}
				cash -= getOddChangeLong();
				os.addCash(cash);
				os.addCouponReal(couponReal);
				os.addGrouponReal(grouponReal);
				// 溢出的团购券记录进优惠中
				long overFlowLong = getOverFlowGrouponLong();
				// The decision tests the float overFlowGroupon, but the amounts compared and
				// subtracted are the converted overFlowLong.
				if (overFlowGroupon > 0) {
					if (!hasGropupon) {
						// overFlowGroupon is converted with toMoney before it is subtracted from
						// the long amounts.
						couponDiscount -= overFlowLong;
					} else if (!hasCoupon) {
						grouponDiscount -= overFlowLong;
					} else {
						// 两种都存在，优惠给谁？先给团购券，不行给优惠券
						if (grouponDiscount >= overFlowLong
								|| couponDiscount < overFlowLong) {
							grouponDiscount -= overFlowLong;
						} else {
							couponDiscount -= overFlowLong;
						}
					}
				}
				os.addCouponDiscount(couponDiscount);
				os.addGrouponDiscount(grouponDiscount);
			}
		}
	}

	public long getOldRealMoneyLong() {
		return getFoodMoneyLong(false);
	}

	/**
	 * Converted with MoneyTool.toMoney; getRealMoneyLong and the long addOrderSheet use this
	 * value.
	 */
	public long getOverFlowGrouponLong() {
		return MoneyTool.toMoney(overFlowGroupon);
	}

	/**
	 * Long form of getRealMoney: the float part is converted once, then the service charge and
	 * overflow are added as longs.
	 */
	public long getRealMoneyLong() {
		if (isFree())
			return 0;
		return MoneyTool.toMoney(discountMony - giftMony - wipeMony + wipeMethodwipe) + getServiceChargeValueLong() + getOverFlowGrouponLong();
	}

	public long getWipeMonyLong() {
		return MoneyTool.toMoney(wipeMony);
	}

	public long getWipeMethodwipeLong() {
		return MoneyTool.toMoney(wipeMethodwipe);
	}

	public long getNoVipPriceVipDiscountLong() {
		return getNoVipPriceVipDiscountLong(this.foods) + getNoVipPriceVipDiscountLong(this.comboFoods);
	}

	/**
	 * Long form using integer division: MoneyTool.toNum(num) × price gap / 100 drops any
	 * remainder.
	 */
	private static long getNoVipPriceVipDiscountLong(SingleOrder orders[]) {
		long total = 0;
		if(orders != null) {
			for(int x = 0; x < orders.length; x++) {
				SingleOrder order = orders[x];
				if(order == null) {
					continue;
				}
				FoodDiscount fd = order.getDiscounts();
				if(fd != null) {
					total += MoneyTool.toMoney(fd.getVipDiscount());
					Commodity commodity = order.getFoodInfo();
					if(!commodity.isRealTime()) {
						long priceDiff = commodity.getPrice() - commodity.getVipPrice();
						if(priceDiff != 0) {
							total -= (MoneyTool.toNum(order.getNum()) * priceDiff) / 100;
						}
					}
				}
			}
		}
		return total;
	}

	public long getDiscountMonyLong() {
		return MoneyTool.toMoney(discountMony);
	}

	/**
	 * Float.toString keeps the decimal digits as printed, so BigDecimal subtracts and adds them
	 * exactly before converting back; e.g. 10.3 − 0.1 gives 10.2.
	 */
	public float getCrmAmount() {
		BigDecimal discountMony = new BigDecimal(Float.toString(getDiscountMony()));
		BigDecimal giftMony = new BigDecimal(Float.toString(getGiftMony()));
		BigDecimal serviceCharge = new BigDecimal(Float.toString(getServiceChargeValue()));

		return discountMony.subtract(giftMony).add(serviceCharge).floatValue();
	}

	// 从备注中解析用餐人数
	public int getOutOrderPeople(){
		// Reads the people count from a memo marker, parsing only the single character before
		// 人用餐], so "[3人用餐]" gives 3. A blank memo or a missing marker gives 1.
		if (StringTool.isEmptyOrBlank(memo)) {
			return 1;
		}
		int people = memo.indexOf("人用餐]");
		if(people < 0) {
			return 1;
		}
		try {
			// A non-digit character, or a marker at index 0 where the substring start would be −1,
			// throws and is caught, giving 1.
			return Integer.parseInt(memo.substring(people - 1, people));
		} catch(Throwable e) {
			return 1;
		}
	}

	public double getCouponDiscount(PayRealCalc realCalc){
		return 0;
	}

	public long getCouponDiscountLong(PayRealCalc realCalc){
		return 1;
	}

	@Override
	public long getOpTime() {
		return 0;
	}

	@Override
	public String getParentBillId() {
		return null;
	}
}
