/*
 * Holds one restaurant bill as a mutable, serializable record: loose food lines, combos with their
 * details, payments, prepayments, discounts and flags packed as bits into option. Money methods
 * derive totals from the stored amounts and the lines, and getMoney, getTempMoney and
 * getMoneyWithDiscount cache sums that the add and set methods for foods and combos clear through
 * resetMoney. addOrderSheet pours one bill into a report accumulator, once in double form and once
 * in long form through MoneyTool.toMoney. The order is carried as JSON, an unversioned binary
 * layout, a version-gated binary layout and a phone variant, and each binary reader must consume
 * fields in its writer's order.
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
import com.px.db.DataVersion;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.invoice.bo.InvoiceInfoBO;
import com.px.order.sheet.OrderSheetData;
import com.px.pay.Coupon;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;
import com.px.pay.ServiceCharge;
import com.px.table.Table;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Saveable supplies writeSaveable, writeSaveableArray and writeSaveableList, which the binary
 * writers below use; newObject and newArray let a reader instance build fresh orders and arrays.
 */
public class ServerOrder extends Saveable<ServerOrder> implements IServerOrder {

	private static final String TAG = "ServerOrder";

	/**
	 * At 24301 this clears every threshold in the version-gated read and write, the highest of
	 * which is version > 24300, so a stream at this version ends with vipPwd.
	 */
	public static final int VERSION = 24301;
	/**
	 * Blank instance that acts as the reader entry point, in the same way SingleOrder.READER and
	 * Pay.READER are used in read below; its newObject returns a fresh ServerOrder on each call.
	 */
	public static final ServerOrder READER = new ServerOrder();
	private String billId = "";// 账单ID 唯一标识
	private String parentBillId = "";
	private String openId = "";
	private String oldTableId = "";
	private String memo = "";// 备注
	private int option = 0;// 选项
	private int people = 0;// 人数
	private int wipeMethod;
	/**
	 * Enters the money formulas with the opposite sign to wipeMony: getRealMoney adds it,
	 * getOddChange subtracts it, and addOrderSheet reports its negation as the system wipe.
	 */
	private float wipeMethodwipe;// 系统增减单额度
	/**
	 * Base of getRealMoney and getRealRecieveMoney: gift and wipe amounts are taken from it, while
	 * the service charge and overFlowGroupon are added to it.
	 */
	private float discountMony = 0.0F;
	private float needMony = 0.0F;
	private float wipeMony = 0.0F;// 增减单的额度
	/**
	 * Kept as a double in memory and in the unversioned layout; version-gated streams at version
	 * 82 or lower carry it as a float, so precision beyond float is lost there.
	 */
	private double recieveMony = 0;
	private float giftMony = 0.0F;// 赠送金额
	/**
	 * Added to the real money in getRealMoney and subtracted from the coupon discount totals;
	 * addOrderSheet takes it off either the coupon or the groupon discount, never both.
	 */
	private float overFlowGroupon = 0.0F;
	/**
	 * This one field serves three accessors: getDayID, getPhoneOrderState with setPhoneOrderState,
	 * and getVipWipe, which returns it as a float. Writing through any one of them changes what
	 * the others return.
	 */
	private int dayID = 0;
	private long startTime = 0;
	private long orderTime = 0;
	private long clearTime = 0;
	private DisCount[] discounts;
	/**
	 * Besides the member id, this string is decoded as base64 by getOutOrderInfo and
	 * getPhoneOrder; any non-empty value makes haveVipPay return true and lets haveVipPrePay
	 * inspect the prepayments.
	 */
	private String vipId = "";
	private SingleOrder[] foods;
	private Pay[] pays;
	private ServiceCharge serviceCharge;
	private String reoptReason = "";
	private String cardId = "";
	private ComboOrder[] comboFoods;
	private FoodCommission commission = null;// 提成
	private String creditId = "";
	private String freeReason = "";
	private int minMoney = 0;
	private int serialId = 0;
	/**
	 * These three parts are final and created with the order, so they are never null; the binary
	 * readers fill them in place and return false when any of them fails to read.
	 */
	private final TableInfo tableInfo = new TableInfo();
	private final CashierInfo cashierInfo = new CashierInfo();
	private final BaseOrder baseOrder = new BaseOrder();
	/**
	 * addPhoneOrderId and getPhoneOrderIds keep a base64 string array in this same field, so it
	 * may hold either a name or that encoded list.
	 */
	private String vipName = "";
	private String creditName = "";
	private long firstBillTime = 0;
	private Coupon[] coupons;
	private float timeDiscountMoney = 0.0f;
	private long webTime = 0;
	private String webOrderId = "";
	/**
	 * Holds a base64 BillArg that getCalcBillArg decodes together with billArgVersion;
	 * setMainWebId and getMainWebId reuse the same field for a web id.
	 */
	private String billArg = "";
	private String vipTxNo = "";
	// 计算过的需付款
	private float money = -1f;
	// 计算过的需付款+折扣
	private float moneyWithDiscount = -1f;
	/**
	 * Not part of the binary layouts; cancelPrePrint moves an attached table to state 2.
	 */
	private Table table = null;
	private String cloudPayUrl;
	private String redUrl;
	// 此单在付款时的扩展选项
	private int payOption = 0;
	/**
	 * Starts at BillArg.VERSION; writeBillArg compares it with the target stream version and
	 * re-encodes billArg when the target is older.
	 */
	private int billArgVersion = BillArg.VERSION;
	private Deposit deposit = null;
	private long id = 0L;
	private OrderPreordain preOrdain = null;
	private String invoiceTitle = "";// 发票抬头
	private PrePayInfo[] prePays = null;
	private FoodOpInfo reoptInfo = null;
	private FoodOpInfo billInfo = null;// 前台操作账单始末的最后一次信息
	private FoodOpInfo discountInfo = null;// 前台操作账单折扣的最后一次信息
	private double discountRate = 0.0;// 账单折后金额（按比例折扣）
	private String discountReason = ""; // 账单折后金额原因
	private VipPayInfo vipPayInfo = null;
	private double poiRecvMoney = 0.0;
	private OutOrderSimpleInfo outOrderSimpleInfo;
	/**
	 * Only counted up by addChangeVersion or set directly; neither binary layout carries it, so it
	 * is 0 after a binary read into a new instance.
	 */
	private int changeVersion = 0;
	/**
	 * Non-null by default; both binary readers and the JSON reader pass this existing list to
	 * readList, which fills it in place.
	 */
	private ArrayList<Memo> memos = new ArrayList<Memo>();
	private float vipNeedMoney = 0.0f;
	// 是老单
	private boolean old = false;
	private int preferentialDiscount;
	private String wctOpenId = "";
	/**
	 * The default of 2 equals TAKE_BY_SERIALNO, so getCallNumStr uses the serial number until a
	 * mode is set.
	 */
	private int foodTakingMode = 2;
	private int rePrintTimes = 0;// 已补打次数
	private Pay[] cancelPays = null;
	private PayRecord[] netPayRecords = null;
	private String wctVipTxNo = "";
	private double diffMoney = 0;// 多优惠金额

	private String invoiceUrl;
	private InvoiceInfoBO invoiceInfoBO;// 发票
	private boolean addMustSelectFood;
	private boolean orderHave = false;

	/**
	 * Only stored here and carried by JSON and by the binary layouts from the version after
	 * DataVersion.VERSION_CHECK_23900; the ORDER_SOURCE constants below are its comparison values.
	 */
	private int orderSource = 0;
	public static final int ORDER_SOURCE_HAND_POS = 2048;
	public static final int ORDER_SOURCE_MEI_DA_PRE = 4;
	public static final int ORDER_SOURCE_NET_PREORDAIN = 128;
	public static final int SORDER_SOURCE_ANDROID_PHONE = 256;
	public static final int ORDER_SOURCE_POS = 2;
	public static final int ORDER_SOURCE_TE = 512;
	public static final int ORDER_SOURCE_WCT = 1024;

	private String vipPwd = "";
	/**
	 * Every option test in this class masks one flag and checks for a non-zero result; all flags
	 * lie below the sign bit, so the result is positive whenever the bit is set.
	 */
	public boolean isPrePrint() {
		return (option & OPTION_PRE_PRINT) > 0;
	}

	/**
	 * True when either the pre-order bit or the phone bit is set, so an order carrying just one of
	 * them still counts.
	 */
	public boolean isPhoneOrder() {
		return (option & OPTION_PRE_ORDER) > 0 || (option & OPTION_PHONE) > 0;
	}

	public boolean isFirstPayPhoneOrder() {
		return (option & ServerOrder.OPTION_FIRST_DINNER_PHONE) > 0;
	}

	//是否为追加菜
	public boolean isAddMustSelectFood() {
		return addMustSelectFood;
	}
	//是否多优惠
	public double getDiffMoney() {
		return diffMoney;
	}

	public String getInvoiceUrl() {
		return invoiceUrl;
	}

	public int getBillArgVersion() {
		return billArgVersion;
	}

	public Deposit getDeposit() {
		return deposit;
	}

	public long getId() {
		return id;
	}

	public OrderPreordain getPreOrdain() {
		return preOrdain;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public PrePayInfo[] getPrePays() {
		return prePays;
	}

	public FoodOpInfo getReoptInfo() {
		return reoptInfo;
	}

	public FoodOpInfo getBillInfo() {
		return billInfo;
	}

	public FoodOpInfo getDiscountInfo() {
		return discountInfo;
	}

	public double getDiscountRate() {
		return discountRate;
	}
	public String getDiscountReason() {
		return discountReason;
	}

	public VipPayInfo getVipPayInfo() {
		return vipPayInfo;
	}

	public double getPoiRecvMoney() {
		return poiRecvMoney;
	}

	public OutOrderSimpleInfo getOutOrderSimpleInfo() {
		return outOrderSimpleInfo;
	}

	public float getVipNeedMoney() {
		return vipNeedMoney;
	}

	public boolean isOld() {
		return old;
	}

	public int getPreferentialDiscount() {
		return preferentialDiscount;
	}

	public int getRePrintTimes() {
		return rePrintTimes;
	}

	public InvoiceInfoBO getInvoiceInfoBO() {
		return invoiceInfoBO;
	}

	public Pay[] getCancelPays() {
		return cancelPays;
	}

	public PayRecord[] getNetPayRecords() {
		return netPayRecords;
	}

	public String getWctVipTxNo() {
		return wctVipTxNo;
	}

	/**
	 * Each OPTION constant is a single distinct bit of option; prePrint, setReopt and invoiced add
	 * bits with |, while cancelPrePrint and cancelInvoice remove them.
	 */
	public static final int OPTION_FREE = 0x01;
	public static final int OPTION_CREDIT = 0x02;
	public static final int OPTION_OUT = 0x04;
	public static final int OPTION_REOPT = 0x08;
	public static final int OPTION_TAKE = 0x10;
	public static final int OPTION_PRE_PRINT = 0x20;
	public static final int OPTION_PRE_ORDER = 0x40;
	public static final int OPTION_PREORDAIN = 0x80;
	public static final int OPTION_PHONE_BILL = 0x100;
	public static final int OPTION_JOIN_TABLE = 0x200;
	public static final int OPTION_PRINT_INVOICE = 0x400;
	public static final int OPTION_CLOUD_AUTOBILL = 0x800;

	public static final int OPTION_WEB_AUTO_ORDER = 0x2000000;

	public static final int OPTION_CALL_NUM = 0x2000;

	public static final int OPTION_PHONE = 0x10000;
	public static final int OPTION_HAND_POS = 0x00020000;//手持结账不合单
	public static final int OPTION_PHONE_PAY = 0x00040000;
	public static final int OPTION_HAND_POS_PAY = 0x00080000;//手持结账
	public static final int OPTION_PHONE_MEIDA = 0x00100000;//美大手机预订
	public static final int OPTION_FIRST_DINNER_PHONE = 0x00200000;
	public static final int OPTION_AFFIRM_ORDER = 0x00400000;
	public static final int OPTION_FIRST_PAY_AUTO_BILL = 0x01000000;
	public static final int OPTION_SERVER_VERSION = 0x8000;
	public static final int OPTION_MEIDAPRE_ORDER_CALLUP_REMIND = 0x1000;

	public static final int OPTION_REQUEST_INVOICE = 0x00800000;

	/**
	 * The values of foodTakingMode that getCallNumStr switches on.
	 */
	public static final int TAKE_BY_TABLENAME = 0;
	public static final int TAKE_BY_PHONENUM = 1;
	public static final int TAKE_BY_SERIALNO = 2;

	public boolean isFirstPayAutoBill() {
		return (option & OPTION_FIRST_PAY_AUTO_BILL) > 0;
	}

	public void setAddMustSelectFood(boolean addMustSelectFood) {
		this.addMustSelectFood = addMustSelectFood;
	}

	public void setBillArg(String billArg) {
		this.billArg = billArg;
	}

	public void setBillArgVersion(int billArgVersion) {
		this.billArgVersion = billArgVersion;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setBillInfo(FoodOpInfo billInfo) {
		this.billInfo = billInfo;
	}

	public void setCancelPays(Pay[] cancelPays) {
		this.cancelPays = cancelPays;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setChangeVersion(int changeVersion) {
		this.changeVersion = changeVersion;
	}

	public void setClearTime(long clearTime) {
		this.clearTime = clearTime;
	}

	public void setCloudPayUrl(String cloudPayUrl) {
		this.cloudPayUrl = cloudPayUrl;
	}

	public void setCommission(FoodCommission commission) {
		this.commission = commission;
	}

	public void setCoupons(Coupon[] coupons) {
		this.coupons = coupons;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setCreditName(String creditName) {
		this.creditName = creditName;
	}

	public void setDayID(int dayID) {
		this.dayID = dayID;
	}

	public void setDeposit(Deposit deposit) {
		this.deposit = deposit;
	}

	public void setDiffMoney(double diffMoney) {
		this.diffMoney = diffMoney;
	}

	public void setDiscountInfo(FoodOpInfo discountInfo) {
		this.discountInfo = discountInfo;
	}

	public void setDiscountMony(float discountMony) {
		this.discountMony = discountMony;
	}

	public void setDiscountRate(double discountRate) {
		this.discountRate = discountRate;
	}

	public void setDiscountReason(String discountReason) {
		this.discountReason = discountReason;
	}

	public void setDiscounts(DisCount[] discounts) {
		this.discounts = discounts;
	}

	public void setFirstBillTime(long firstBillTime) {
		this.firstBillTime = firstBillTime;
	}

	public void setFreeReason(String freeReason) {
		this.freeReason = freeReason;
	}

	public void setGiftMony(float giftMony) {
		this.giftMony = giftMony;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInvoiceInfoBO(InvoiceInfoBO invoiceInfoBO) {
		this.invoiceInfoBO = invoiceInfoBO;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setInvoiceUrl(String invoiceUrl) {
		this.invoiceUrl = invoiceUrl;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMinMoney(int minMoney) {
		this.minMoney = minMoney;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setMoneyWithDiscount(float moneyWithDiscount) {
		this.moneyWithDiscount = moneyWithDiscount;
	}

	public void setNeedMony(float needMony) {
		this.needMony = needMony;
	}

	public void setNetPayRecords(PayRecord[] netPayRecords) {
		this.netPayRecords = netPayRecords;
	}

	public void setOld(boolean old) {
		this.old = old;
	}

	public void setOldTableId(String oldTableId) {
		this.oldTableId = oldTableId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setOption(int option) {
		this.option = option;
	}
	public boolean isOrderHave() {
		return orderHave;
	}

	public void setOrderHave(boolean orderHave) {
		this.orderHave = orderHave;
	}

	public void setOrderSource(int orderSource) {
		this.orderSource = orderSource;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	public int getOrderSource() {
		return orderSource;
	}

	public void setOutOrderSimpleInfo(OutOrderSimpleInfo outOrderSimpleInfo) {
		this.outOrderSimpleInfo = outOrderSimpleInfo;
	}

	public void setOverFlowGroupon(float overFlowGroupon) {
		this.overFlowGroupon = overFlowGroupon;
	}

	public void setParentBillId(String parentBillId) {
		this.parentBillId = parentBillId;
	}

	public void setPayOption(int payOption) {
		this.payOption = payOption;
	}

	public void setPays(Pay[] pays) {
		this.pays = pays;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setPoiRecvMoney(double poiRecvMoney) {
		this.poiRecvMoney = poiRecvMoney;
	}

	public void setPreOrdain(OrderPreordain preOrdain) {
		this.preOrdain = preOrdain;
	}

	public void setPrePays(PrePayInfo[] prePays) {
		this.prePays = prePays;
	}

	public void setPreferentialDiscount(int preferentialDiscount) {
		this.preferentialDiscount = preferentialDiscount;
	}

	public void setRePrintTimes(int rePrintTimes) {
		this.rePrintTimes = rePrintTimes;
	}

	public void setRecieveMony(double recieveMony) {
		this.recieveMony = recieveMony;
	}

	public void setRedUrl(String redUrl) {
		this.redUrl = redUrl;
	}

	public void setReoptInfo(FoodOpInfo reoptInfo) {
		this.reoptInfo = reoptInfo;
	}

	public void setReoptReason(String reoptReason) {
		this.reoptReason = reoptReason;
	}

	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}

	public void setServiceCharge(ServiceCharge serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	public void setTimeDiscountMoney(float timeDiscountMoney) {
		this.timeDiscountMoney = timeDiscountMoney;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public void setVipName(String vipName) {
		this.vipName = vipName;
	}

	public void setVipNeedMoney(float vipNeedMoney) {
		this.vipNeedMoney = vipNeedMoney;
	}

	public void setVipPayInfo(VipPayInfo vipPayInfo) {
		this.vipPayInfo = vipPayInfo;
	}

	public void setWctVipTxNo(String wctVipTxNo) {
		this.wctVipTxNo = wctVipTxNo;
	}

	public void setWebOrderId(String webOrderId) {
		this.webOrderId = webOrderId;
	}

	public void setWebTime(long webTime) {
		this.webTime = webTime;
	}

	public void setWipeMethod(int wipeMethod) {
		this.wipeMethod = wipeMethod;
	}

	public void setWipeMethodwipe(float wipeMethodwipe) {
		this.wipeMethodwipe = wipeMethodwipe;
	}

	public void setWipeMony(float wipeMony) {
		this.wipeMony = wipeMony;
	}

	@Override
	public String getBillId() {
		return this.billId;
	}

	@Override
	public String getParentBillId() {
		return this.parentBillId;
	}

	@Override
	public String getOpenId() {
		return this.openId;
	}

	@Override
	public String getOldTableId() {
		return this.oldTableId;
	}

	@Override
	public String getMemo() {
		return this.memo;
	}

	@Override
	public int getOption() {
		return this.option;
	}

	@Override
	public int getPeople() {
		return this.people;
	}

	@Override
	public int getWipeMethod() {
		return this.wipeMethod;
	}

	@Override
	public float getWipeMethodwipe() {
		return this.wipeMethodwipe;
	}

	@Override
	public float getDiscountMony() {
		return this.discountMony;
	}

	@Override
	public float getNeedMony() {
		return this.needMony;
	}

	@Override
	public float getWipeMony() {
		return this.wipeMony;
	}

	@Override
	public double getRecieveMony() {
		return this.recieveMony;
	}

	@Override
	public float getGiftMony() {
		return this.giftMony;
	}

	@Override
	public float getOverFlowGroupon() {
		return this.overFlowGroupon;
	}

	public int getDayID() {
		return this.dayID;
	}

	@Override
	public long getStartTime() {
		return this.startTime;
	}

	@Override
	public long getOrderTime() {
		return this.orderTime;
	}

	@Override
	public long getClearTime() {
		return this.clearTime;
	}

	public DisCount[] getDiscounts() {
		return this.discounts;
	}

	@Override
	public String getVipId() {
		return this.vipId;
	}

	@Override
	public SingleOrder[] getFoods() {
		return this.foods;
	}

	@Override
	public Pay[] getPays() {
		return this.pays;
	}

	@Override
	public ServiceCharge getServiceCharge() {
		return this.serviceCharge;
	}

	public String getReoptReason() {
		return this.reoptReason;
	}

	public String getCardId() {
		return this.cardId;
	}

	@Override
	public ComboOrder[] getComboFoods() {
		return this.comboFoods;
	}

	@Override
	public FoodCommission getCommission() {
		return this.commission;
	}

	@Override
	public String getCreditId() {
		return this.creditId;
	}

	@Override
	public String getFreeReason() {
		return this.freeReason;
	}

	public int getMinMoney() {
		return this.minMoney;
	}

	public int getSerialId() {
		return this.serialId;
	}

	public TableInfo getTableInfo() {
		return this.tableInfo;
	}

	public CashierInfo getCashierInfo() {
		return this.cashierInfo;
	}

	public BaseOrder getBaseOrder() {
		return this.baseOrder;
	}

	public String getVipName() {
		return this.vipName;
	}

	public String getCreditName() {
		return this.creditName;
	}

	public long getFirstBillTime() {
		return this.firstBillTime;
	}

	public Coupon[] getCoupons() {
		return this.coupons;
	}

	public float getTimeDiscountMoney() {
		return this.timeDiscountMoney;
	}

	public long getWebTime() {
		return this.webTime;
	}

	public String getWebOrderId() {
		return this.webOrderId;
	}

	public String getBillArg() {
		return this.billArg;
	}

	public Table getTable() {
		return this.table;
	}

	public String getCloudPayUrl() {
		return this.cloudPayUrl;
	}

	public String getRedUrl() {
		return this.redUrl;
	}

	public int getPayOption() {
		return this.payOption;
	}

	public String getVipPwd() {
		return vipPwd;
	}

	public void setVipPwd(String vipPwd) {
		this.vipPwd = vipPwd;
	}

	@Override
	public ServerOrder newObject() {
		return new ServerOrder();
	}

	@Override
	public ServerOrder[] newArray(int size) {
		return new ServerOrder[size];
	}

	public String getStrRePrintTimes() {
		// Suffix text: a rePrintTimes of 2 yields " —补2", and 0 or less yields an empty string.
		return rePrintTimes > 0 ? " —补" + rePrintTimes : "";
	}

	@Override
	public String getTableId() {
		return tableInfo.getId();
	}

	public boolean isFree() {
		return (option & OPTION_FREE) > 0;
	}

	// 挂账
	public boolean isCredit() {
		return (option & OPTION_CREDIT) > 0;
	}

	// 以前的挂账单
	public boolean isOldCredit() {
		// An order counts as an old credit bill when the credit bit is set but it holds no
		// payments at all, either null or empty.
		return ((option & OPTION_CREDIT) > 0 && (pays == null || pays.length < 1));
	}

	public boolean isOut() {
		return (option & OPTION_OUT) > 0;
	}

	public boolean isTake() {
		return (option & OPTION_TAKE) > 0;
	}

	public boolean isReopt() {
		return (option & OPTION_REOPT) > 0;
	}

	public boolean isPreOrder() {
		return (option & OPTION_PRE_ORDER) > 0;
	}

	public boolean isPreOrdain() {
		return (option & OPTION_PREORDAIN) > 0;
	}

	public boolean isCloudAutoBill() {
		return (option & OPTION_CLOUD_AUTOBILL) > 0;
	}

	public boolean isWebAutoOrder() {
		return (option & OPTION_WEB_AUTO_ORDER) > 0;
	}

	/**
	 * Returns false without changing anything when the flag is already set, so the caller learns
	 * whether this call did the marking.
	 */
	public boolean prePrint() {
		if (isPrePrint())
			return false;
		option |= OPTION_PRE_PRINT;
		return true;
	}

	public boolean cancelPrePrint() {
		if (!isPrePrint())
			return false;
		// 0x20 is the OPTION_PRE_PRINT bit; once it is cleared, an attached table is moved back to
		// state 2.
		option &= ~0x20;
		if (table != null)
			table.setState(2);
		return true;
	}

	/**
	 * Reopt is checked first and free before credit, so a reopened bill that is both free and
	 * credited reads as a reopened free bill.
	 */
	public String getOptionString() {
		if (isReopt())
			return isFree() ? "(反结免单)" : isCredit() ? "(反结挂账)" : "(反结账单)";
		return isFree() ? "(免单)" : isCredit() ? "(挂账)" : "";
	}

	@Override
	public String getWaiterId() {
		return baseOrder.getWaiterId();
	}

	public void setWaiterId(String waiterId) {
		baseOrder.setWaiterId(waiterId);
	}

	@Override
	public String[] getDiscoundIds() {
		// Returns null rather than an empty array when there are no discounts, and each discounts
		// element must be non-null.
		if (discounts != null && discounts.length > 0) {
			String[] ids = new String[discounts.length];
			for (int i = 0, len = ids.length; i < len; i++) {
				ids[i] = discounts[i].getId();
			}
			return ids;
		}
		return null;
	}

	/**
	 * Builds bare DisCount objects that carry only the id, which is all the layout before version
	 * 29 stores; null input clears the discounts.
	 */
	public void setDiscoundIds(String[] ids) {
		if (ids != null) {
			discounts = new DisCount[ids.length];
			for (int i = 0; i < ids.length; i++) {
				discounts[i] = new DisCount();
				discounts[i].setId(ids[i]);
			}
		} else {
			discounts = null;
		}
	}

	// -------------------------------------------------------
	public void getDiscCounts(FoodDiscount discs) {
		// The accumulator is reset first, so a reused FoodDiscount holds only this order's sums,
		// and a free order leaves it at zero. Cancelled and gift lines are skipped, combos are
		// counted at the combo level rather than through their details, and every food element
		// must be non-null.
		discs.reset();
		if (isFree())
			return;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder so = foods[i];
				if (!so.isCancel() && !so.isGift())
					discs.add(so.getDiscounts());
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder so = comboFoods[i];
				if (!so.isCancel() && !so.isGift())
					discs.add(so.getDiscounts());
			}
		}
	}

	// -------------------------------------------------------
	public float getOldNeedMony() {
		float money = 0;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder so = foods[i];
				if (!so.isCancel())
					money += so.getNeed();
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder so = comboFoods[i];
				if (!so.isCancel())
					money += so.getNeed();
			}
		}
		return money;
	}

	// -------------------------------------------------------
	public int size() {
		// Counts every position that list walks: loose foods, each combo and each combo's details.
		// With 3 foods and 2 combos holding 2 and 3 details, size becomes 3, then 8 after the
		// details, and 10 once the 2 combos are added.
		int size = foods == null ? 0 : foods.length;
		int len = comboFoods == null ? 0 : comboFoods.length;
		if (len <= 0 || comboFoods == null)
			return size + len;
		for (int i = 0; i < len; i++) {
			ComboOrder co = comboFoods[i];
			if (co != null) {
				SingleOrder[] sos = co.getDetails();
				if (sos != null)
					size += sos.length;
			}
		}
		return size + len;
	}

	/**
	 * This returns up to count entries from the flattened order: loose foods first, then each
	 * combo followed by its details. start is a position in that order. Combo positions continue
	 * directly after the foods, so the first combo is at foods.length.
	 */
	public ArrayList<SingleOrder> list(int start, int count) {
		ArrayList<SingleOrder> list = new ArrayList<>();
		if (foods != null && start < foods.length) {
			for (int i = start; i < foods.length; i++) {
				list.add(foods[i]);
				if (list.size() >= count)
					return list;
			}
		}
		// index holds the flattened position of the next entry and is compared before it is
		// incremented. With 3 foods and one combo of 2 details, start 4 and count 2: the food loop
		// is skipped, the combo at position 3 is passed over, and both details at 4 and 5 are
		// returned. A null combo still takes a position and is added as null.
		int index = foods == null ? 0 : foods.length;
		int len = comboFoods == null ? 0 : comboFoods.length;
		if (len > 0 && comboFoods != null) {
			for (int i = 0; i < len; i++) {
				ComboOrder co = comboFoods[i];
				if (index++ >= start) {
					list.add(co);
					if (list.size() >= count)
						return list;
				}
				if (co != null) {
					SingleOrder[] sos = co.getDetails();
					if (sos != null) {
						for (int j = 0; j < sos.length; j++) {
							if (index++ >= start) {
								list.add(sos[j]);
								if (list.size() >= count)
									return list;
							}
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * vipId is decoded as a base64 OutOrderInfo; an empty vipId gives null without any decoding.
	 */
	public OutOrderInfo getOutOrderInfo() {
		if (StringTool.isNotEmpty(vipId))
			return OutOrderInfo.READER.readBase64(vipId);
		return null;
	}

	/**
	 * The same vipId is read as a versioned PhoneOrder stream, and the stream is closed in finally
	 * even when reading throws.
	 */
	public PhoneOrder getPhoneOrder() {
		if (StringTool.isNotEmpty(vipId)) {
			AccessOut ao = IOTool.base64ToInput(vipId);
			try {
				return PhoneOrder.READER.readObjectWithVersion(ao);
			} finally {
				IOTool.safeClose(ao);
			}
		}
		return null;
	}

	public void setReopt() {
		this.option |= OPTION_REOPT;
	}

	/**
	 * Counts loose food slots, null ones included, plus non-null combos; unlike size it leaves out
	 * combo details.
	 */
	public int countFoods() {
		int count = foods == null ? 0 : foods.length;
		if (comboFoods != null && comboFoods.length > 0) {
			for (int i = 0; i < comboFoods.length; i++) {
				if (comboFoods[i] != null)
					count++;
			}
		}
		return count;
	}

	/**
	 * Without combos it returns the foods array itself, possibly null, so writing into the result
	 * writes into the order. Otherwise it returns a new array of the loose foods followed by every
	 * combo's details, leaving out the combo entries themselves.
	 */
	public SingleOrder[] getAllFoods() {
		if (comboFoods == null || comboFoods.length <= 0)
			return foods;
		ArrayList<SingleOrder> sos = new ArrayList<>();
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				sos.add(foods[i]);
			}
		}
		for (int i = 0; i < comboFoods.length; i++) {
			ComboOrder co = comboFoods[i];
			if (co != null) {
				SingleOrder[] details = co.getDetails();
				if (details != null) {
					for (int j = 0; j < details.length; j++) {
						sos.add(details[j]);
					}
				}
			}
		}
		return sos.toArray(new SingleOrder[sos.size()]);
	}

	@Override
	public float getRecieve() {
		// Sums the money of every payment; each pays element must be non-null.
		float value = 0;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				value += pays[i].getMoney();
			}
		}
		return value;
	}

	public double getOddChange() {
		// Change owed back, after three early exits: take-out orders, and first-pay auto-billed
		// orders that are not reopened, owe none, and free orders return their refundable
		// prepayments. Otherwise the overpaid amount is capped by the refundable payments.
		// Example: recieveMony 100, discountMony 86.5 and all other amounts 0 give 13.5; with one
		// TYPE_CASH payment of 100 the change is 13.5, but if the 100 came as a coupon the cap is
		// 0 and so is the change.
		if (isOut()) {
			return 0;
		}
		if (isFirstPayAutoBill() && !isReopt()) {
			//第一次支付转单不找零
			return 0;
		}
		if (isFree()) {
			return getCanBackPrePayMoney();
		}
		double curMoney = (recieveMony - discountMony + giftMony + wipeMony
				- wipeMethodwipe - overFlowGroupon) - getServiceChargeValue();
		// The 0.001 threshold turns float residue such as 0.0004 into no change.
		if (curMoney < 0.001f) {// 精度矫正
			return 0;
		}
		// Capping with getCanBackPayMoney keeps the change from exceeding what came in through
		// refundable payment types.
		double min = Math.min(getCanBackPayMoney(), curMoney);
		if (min < 0.001f) {
			return 0;
		}
		return min;
	}

	public float getServiceChargeValue() {
		// serviceCharge stores one hundred times the amount used here: a value of 550 gives 5.5,
		// and no charge gives 0.
		return serviceCharge == null ? 0f : serviceCharge.getValue() / 100f;
	}

	public float getRealMoney() {
		// Example: discountMony 100, giftMony 10, wipeMony 0.5, wipeMethodwipe 0, a service charge
		// of 5 and no overflow give 100 - 10 - 0.5 + 0 + 5 = 94.5. Free orders return 0.
		if (isFree())
			return 0;
		return (discountMony - giftMony - wipeMony + wipeMethodwipe)
				+ getServiceChargeValue() + overFlowGroupon;
	}

	/**
	 * 付款后舍零后
	 */
	public double getBillRealMoney(PayRealCalc calc) {
		// A free order yields 0 only while no payment carries a code id; take-out orders report
		// poiRecvMoney, and all others take the calculator's real payment total minus the change
		// given back.
		if (isFree() && noUseAnyCoupon())
			return 0;
		if (isOut())
			return poiRecvMoney;
		return calc.getRealPayMoney(pays) - getOddChange();
	}

	public boolean noUseAnyCoupon() {
		// Any non-null payment with a non-empty code id counts as a coupon use; null entries are
		// skipped.
		if (ArrayTool.arrayLength(pays) == 0) {
			return true;
		} else {
			for (Pay pay : pays) {
				if (pay != null) {
					if (StringTool.isNotEmpty(pay.getCodeId())) {
						return false;
					}
				}
			}
			return true;
		}
	}
    //付款后优惠金额
	public double getCouponDiscount(PayRealCalc calc) {
		// The calculator's coupon discount for these payments, less overFlowGroupon.
		return calc.getCouponDiscount(pays) - overFlowGroupon;
	}

	/**
	 * 不算非实收的付款
	 */
	public float getRealRecieveMoney() {
		// Starts from the same sum as getRealMoney, then takes away each payment whose method
		// reports isReal false; payments with a null method stay counted, and each pays element
		// must be non-null.
		if (isFree())
			return 0;
		float money = (discountMony - giftMony - wipeMony + wipeMethodwipe)
				+ getServiceChargeValue() + overFlowGroupon;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				Pay pay = pays[i];
				PayMethod pm = pay.getPm();
				if (pm != null && !pm.isReal())
					money -= pay.getMoney();
			}
		}
		return money;
	}

	/**
	 * hasGift decides whether gift lines count: getFoodNeedMoney passes true and getOldRealMoney
	 * passes false. Null and cancelled lines always add 0.
	 */
	private float getFoodMoney(boolean hasGift) {
		float money = 0;
		ComboOrder[] cos = comboFoods;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder so = foods[i];
				money += getOldRealMoney(so, hasGift);
			}
		}
		if (cos != null && cos.length > 0) {
			for (int i = 0; i < cos.length; i++) {
				SingleOrder so = cos[i];
				money += getOldRealMoney(so, hasGift);
			}
		}
		return money;
	}

	private double getOldRealMoney(SingleOrder so, boolean hasGift) {
		if (so == null || so.isCancel())
			return 0;
		if (so.isGift() && !hasGift)
			return 0;

		// Combo entries are priced with getOldNeed and loose foods with getBillOldNeed.
		if (so instanceof ComboOrder) {
			return so.getOldNeed();
		}
		return so.getBillOldNeed();
	}

	public float getFoodNeedMoney() {
		return getFoodMoney(true);
	}

	public float getOldRealMoney() {
		return getFoodMoney(false);
	}

	/**
	 * Only loose foods lose bit 0x10 of their option; combos keep theirs, and the VIP pay info is
	 * dropped. Every food element must be non-null.
	 */
	public void clearVip() {
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder so = foods[i];
				so.setOption(so.getOption() & ~0x10);
			}
		}
		this.vipPayInfo = null;
	}

	/**
	 * Take-out is checked before take-away, and take-out falls back to "外卖" when the table display
	 * name is empty.
	 */
	public String getOutOption() {
		if (isOut()) {
			String dn = getTableDisplayName();
			return StringTool.isEmpty(dn) ? "外卖" : dn;
		} else if (isTake()) {
			return "外带";
		}
		return "";
	}

	/**
	 * so.del builds the new array; the cached totals are not cleared here, so call resetMoney if
	 * getMoney should reflect the removal.
	 */
	public void delFood(SingleOrder so) {
		if (so != null) {
			foods = so.del(foods, so);
		}
	}

	/**
	 * Works like delFood for combos, with the result cast back to ComboOrder[]; the cached totals
	 * are left as they were.
	 */
	public void delComboFood(ComboOrder co) {
		if (co != null) {
			comboFoods = (ComboOrder[]) co.del(comboFoods, co);
		}
	}

	/**
	 * The finish time lives on cashierInfo, so setFinishTime and getFinishTime share that part
	 * with the duty id and checker details.
	 */
	@Override
	public long getFinishTime() {
		return cashierInfo.getTime();
	}

	public long getReoptTime() {
		return reoptInfo == null ? 0L : reoptInfo.getOpTime();
	}

	public void setFinishTime(long time) {
		cashierInfo.setTime(time);
	}

	@Override
	public String getDutyId() {
		return cashierInfo.getDutyId();
	}

	public void setDutyId(String dutyId) {
		cashierInfo.setDutyId(dutyId);
	}

	public void setTableId(String id) {
		tableInfo.setId(id);
	}

	public void setTableName(String name) {
		tableInfo.setDisplayName(name);
	}

	public boolean isEmpty() {
		return (foods == null || foods.length <= 0) && (comboFoods == null || comboFoods.length <= 0);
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

	public int getPhoneOrderState() {
		return dayID;
	}

	public void setPhoneOrderState(int state) {
		this.dayID = state;
	}

	/**
	 * Writes into billArg, so it replaces any encoded BillArg, and getCalcBillArg will then try to
	 * decode the id instead.
	 */
	public void setMainWebId(String id) {
		this.billArg = id;
	}

	public String getMainWebId() {
		return billArg;
	}

	/**
	 * Compares against each payment method's rtype; null payments and null methods are skipped.
	 */
	public boolean checkPay(int rtype) {
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				Pay pay = pays[i];
				if (pay != null) {
					PayMethod pm = pay.getPm();
					if (pm != null && pm.getRtype() == rtype)
						return true;
				}
			}
		}
		return false;
	}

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
	 * billId starts as "" and the readers assign it, so a null argument simply gives false.
	 */
	@Override
	public boolean idEqual(String id) {
		return billId.equals(id);
	}

	// 返回real之和
	public double getFoodRealMoney() {
		// Unlike getFoodMoney, this walks into each combo's details and ignores the combo entries;
		// gift, cancelled and null lines add 0.
		double money = 0;
		ComboOrder[] cos = comboFoods;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder so = foods[i];
				money += getFoodRealMoney(so);
			}
		}
		if (cos != null && cos.length > 0) {
			for (int i = 0; i < cos.length; i++) {
				ComboOrder co = cos[i];
				if (co != null) {
					SingleOrder[] sos = co.getDetails();
					if (sos != null) {
						for (int j = 0; j < sos.length; j++)
							money += getFoodRealMoney(sos[j]);
					}
				}
			}
		}
		return money;
	}

	private double getFoodRealMoney(SingleOrder so) {
		if (so == null || so.isGift() || so.isCancel())
			return 0;
		return so.getReal();
	}

	/**
	 * Two passes: the first prefers a line with the food id that is not finished, the second
	 * accepts any line with that id. Combos are not searched, and every food element must be
	 * non-null.
	 */
	public SingleOrder findFood(String id) {
		if (foods == null)
			return null;
		for (int i = 0; i < foods.length; i++) {
			if (foods[i].getFoodId().equals(id) && !foods[i].isFinished())
				return foods[i];
		}
		for (int i = 0; i < foods.length; i++) {
			if (foods[i].getFoodId().equals(id))
				return foods[i];
		}
		return null;
	}

	/**
	 * Matches the detail id of the combo entries themselves; findComboSingleOrderDetail looks
	 * inside their details instead.
	 */
	public ComboOrder findComboOrderDetail(String id) {
		if (comboFoods == null)
			return null;
		for (int i = 0; i < comboFoods.length; i++) {
			if (comboFoods[i].getDetailId().equals(id))
				return comboFoods[i];
		}
		return null;
	}

	public SingleOrder findSingleOrderDetail(String id) {
		if (foods == null)
			return null;
		for (int i = 0; i < foods.length; i++) {
			if (foods[i].getDetailId().equals(id))
				return foods[i];
		}
		return null;
	}

	/**
	 * Returns the first combo detail with the given detail id, scanning the combos in order; combo
	 * elements and their detail entries must be non-null.
	 */
	public SingleOrder findComboSingleOrderDetail(String id) {
		if (comboFoods == null)
			return null;
		for (int i = 0; i < comboFoods.length; i++) {
			SingleOrder[] sos = comboFoods[i].getDetails();
			if (sos != null) {
				for (int j = 0; j < sos.length; j++) {
					if (sos[j].getDetailId().equals(id))
						return sos[j];
				}
			}
		}
		return null;
	}

	/**
	 * -1 marks both caches as empty. getMoney and getTempMoney fill the same money field, so
	 * whichever runs first decides what both return until this clears it.
	 */
	public void resetMoney() {
		money = -1f;
		moneyWithDiscount = -1f;
	}

	/**
	 * The new lines are merged into the existing array through SingleOrder.READER.mergeArray, and
	 * then the cached totals are cleared.
	 */
	public void addFoods(SingleOrder[] foods) {
		this.foods = SingleOrder.READER.mergeArray(this.foods, foods);
		resetMoney();
	}

	/**
	 * An incoming line whose non-empty mergeId equals an existing line's is folded into it by
	 * adding num, need and finishNum; an existing line with num 2 and need 20 absorbs one with num
	 * 1 and need 10 to become num 3 and need 30. Other lines are added as copies, and this.foods
	 * must be non-null because it is iterated directly.
	 */
	public void addMergeFoods(SingleOrder[] foods) {
		for (SingleOrder derOrder : foods) {
			boolean found = false;
			for (SingleOrder order : this.foods) {
				// Lines with an empty mergeId on either side never merge.
				if (!order.getMergeId().isEmpty() && !derOrder.getMergeId()
						.isEmpty()) {
					if (order.getMergeId().equals(derOrder.getMergeId())) {
						order.setNum(order.getNum() + derOrder.getNum());
						order.setNeed(order.getNeed() + derOrder.getNeed());
						order.setFinishNum(order.getFinishNum() + derOrder
								.getFinishNum());
						found = true;
						break;
					}
				}
			}
			if (!found) {
				addFood(derOrder.copy());
			}
		}
		resetMoney();
	}

	/**
	 * Works like addFoods for combos, through COMBO_READER, with the result cast back to
	 * ComboOrder[].
	 */
	public void addCombos(ComboOrder[] combos) {
		comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.mergeArray(comboFoods, combos);
		resetMoney();
	}

	/**
	 * A combo is merged on equal, non-empty merge id. Its details are summed position by position,
	 * so the incoming combo must have no more details than the existing one, in the same order.
	 * this.comboFoods must be non-null.
	 */
	public void addMergeCombos(ComboOrder[] combos) {
		for (ComboOrder derOrder : combos) {
			boolean found = false;
			for (ComboOrder order : this.comboFoods) {
				// Only the first matching combo absorbs the incoming one, because the loop breaks
				// on the first match.
				if (!order.getMergeId().isEmpty() && order.getMergeId().equals(derOrder.getMergeId())) {
					order.setNum(order.getNum() + derOrder.getNum());
					order.setNeed(order.getNeed() + derOrder.getNeed());
					order.setFinishNum(order.getFinishNum() + derOrder
							.getFinishNum());
					SingleOrder[] details = order.getDetails();
					SingleOrder[] derDetails = derOrder.getDetails();
					if (derDetails != null) {
						for (int k = 0; k < (derDetails == null ? 0 : derDetails
								.length); k++) {
							details[k].setNum(details[k].getNum() + derDetails[k]
									.getNum());
							details[k].setNeed(details[k].getNeed() + derDetails[k]
									.getNeed());
							details[k].setFinishNum(details[k].getFinishNum() + derDetails[k]
									.getFinishNum());
						}
					}
					found = true;
					break;
				}
			}
			if (!found) {
				addCombo((ComboOrder) derOrder.copy());
			}
		}
		resetMoney();
	}

	/**
	 * The insertion is done by SingleOrder.add on the given line, which returns the new array; a
	 * null line is ignored.
	 */
	public void addFood(int index, SingleOrder foods) {
		if (foods == null)
			return;
		this.foods = foods.add(this.foods, index, foods);
		resetMoney();
	}

	public void addFood(SingleOrder foods) {
		if (foods == null)
			return;
		this.foods = foods.add(this.foods, Integer.MAX_VALUE, foods);
		resetMoney();
	}

	public void addCombo(ComboOrder combos) {
		comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.add(this.comboFoods, Integer.MAX_VALUE, combos);
		resetMoney();
	}

	@Override
	public float getMoney() {
		// The sum is built under the lock so that two threads do not fill the cache at once; lines
		// whose option has either bit of 0xc set are left out, and each combo counts by its own
		// need.
		synchronized (this) {
			if (money < 0) {
				money = 0;
				if (foods != null) {
					for (int i = 0; i < foods.length; i++) {
						SingleOrder order = foods[i];
						if (order != null && (order.getOption() & 0xc) == 0)
							money += order.getNeed();
					}
				}
				if (comboFoods != null) {
					for (int i = 0; i < comboFoods.length; i++) {
						ComboOrder order = comboFoods[i];
						if (order != null && (order.getOption() & 0xc) == 0)
							money += order.getNeed();
					}
				}
			}
		}
		return money;
	}

	/**
	 * Estimates the payable amount from list prices rather than the stored need for non-realtime
	 * foods that have a specification. It writes the shared money cache, so it only recomputes
	 * when that cache is empty.
	 */
	public float getTempMoney() {
		synchronized (this) {
			if (money < 0) {
				money = 0;
				if (foods != null) {
					for (int i = 0; i < foods.length; i++) {
						SingleOrder order = foods[i];
						if (order != null && (order.getOption() & 0xc) == 0) {
							// planMoney is the specification price divided by 100 times the
							// quantity; realtime foods and foods without a specification keep
							// their stored need.
							float planMoney;
							FoodSpecification fs = order.getSpecification();
							if (fs != null && !order.getFoodInfo().isRealTime()) {
								planMoney = fs.getPrice() / 100f * order.getNum();
							} else {
								planMoney = order.getNeed();
							}
							int add = 0;
							FoodPractice[] practices = order.getPractices();
							float num = order.getNum();
							boolean weight = order.isWeight();
							if (practices != null) {
								for (int j = 0, lenj = (practices == null ? 0
										: practices.length); j < lenj; j++) {
									// Type 1 adds a fixed amount per unit, skipped for a weighed
									// line whose quantity is zero; type 2 adds a share of
									// planMoney, scaled by the practice value over 10000 and
									// divided by the quantity for non-weighed lines, truncated to
									// int. Other types add nothing.
									switch (practices[j].getAddMoneyType()) {
										case 1:
											if (weight) {
												if (BigDecimal.valueOf(0.0).compareTo(BigDecimal.valueOf(num)) != 0) {
													add += practices[j].getAddMoneyValue();
												}
											} else {
												add += practices[j].getAddMoneyValue();
											}
											break;
										case 2:
											add = (int) (add + NumTool.INT_100(planMoney)
													* practices[j].getAddMoneyValue()
													/ 10000.f / (weight ? 1 : order.getNum()));
											break;
									}
								}
							}
							// Non-weighed lines multiply the per-unit extras by the quantity,
							// while weighed lines add them once. Example: price 2000, quantity 2,
							// one type 1 practice of 300 and additions pricing at 0 give planMoney
							// 40, total 300 and money 40 + 2 * 300 / 100 = 46.
							if (!order.getFoodInfo().isRealTime()) {
								int total = add + SingleOrder.getAdditionPriceWithNum(order.getFoodAdditions(), 1);
								money += planMoney + (weight ? total : order.getNum() * total) / 100f;
							} else {
								money += planMoney;
							}
						}
					}
				}
				if (comboFoods != null) {
					for (int i = 0; i < comboFoods.length; i++) {
						ComboOrder order = comboFoods[i];
						if (order != null && (order.getOption() & 0xc) == 0)
							money += order.getNeed();
					}
				}
			}
		}
		return money;
	}

	/**
	 * Each counted line adds its need times its order single discount over 100, so need 50 at
	 * discount 80 adds 40. It uses the same 0xc exclusion as getMoney, and the result stays cached
	 * until resetMoney.
	 */
	public float getMoneyWithDiscount() {
		synchronized (this) {
			if (moneyWithDiscount < 0) {
				moneyWithDiscount = 0;
				if (foods != null) {
					for (int i = 0; i < foods.length; i++) {
						SingleOrder order = foods[i];
						if (order != null && (order.getOption() & 0xc) == 0)
							moneyWithDiscount += order.getNeed()
									* order.getOrderSingleDiscount() / 100f;
					}
				}
				if (comboFoods != null) {
					for (int i = 0; i < comboFoods.length; i++) {
						ComboOrder order = comboFoods[i];
						if (order != null && (order.getOption() & 0xc) == 0)
							moneyWithDiscount += order.getNeed()
									* order.getOrderSingleDiscount() / 100f;
					}
				}
			}
		}
		return moneyWithDiscount;
	}

	public long getOpenTime() {
		return baseOrder.getStartTime();
	}

	private int countTimeOut(SingleOrder[] foods, long time) {
		int count = 0;
		if (foods != null) {
			int len = foods.length;
			for (int i = 0; i < len; i++) {
				if (isTimeout(foods[i], time))
					count++;
			}
		}
		return count;
	}

	/**
	 * Loose foods and combo details are checked; combo entries themselves are not.
	 */
	public int getTimeOutCount(long time) {
		int count = countTimeOut(foods, time);
		if (comboFoods != null) {
			int len = comboFoods.length;
			for (int i = 0; i < len; i++) {
				ComboOrder co = comboFoods[i];
				if (co != null) {
					count += countTimeOut(co.getDetails(), time);
				}
			}
		}
		return count;
	}

	/**
	 * A line is late when it is not cancelled, not waiting, started before the given time, and
	 * still has fewer finished units than ordered ones.
	 */
	private boolean isTimeout(SingleOrder order, long time) {
		boolean isTimeout = false;
		if (order != null && !order.isCancel() && !order.isWait()
				&& order.getStartTime() < time
				&& order.getFinishNum() < order.getNum())
			isTimeout = true;
		return isTimeout;
	}

	/**
	 * Adds the payments whose method rtype equals the argument; null payments and null methods are
	 * skipped.
	 */
	public double getPayMoney(int rtype) {
		double money = 0;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				Pay pay = pays[i];
				if (pay != null && pay.getPm() != null
						&& pay.getPm().getRtype() == rtype)
					money += pay.getMoney();
			}
		}
		return money;
	}

	/**
	 * needMony plus the time discount amount.
	 */
	public float getTimeNeedMony() {
		return needMony + timeDiscountMoney;
	}

	/*
	 * 整单没有会员价，会员优惠总额
	 */
	public float getNoVipPriceVipDiscount() {
		return getNoVipPriceVipDiscount(foods) + getNoVipPriceVipDiscount(comboFoods);
	}

	/**
	 * Appends the id to the string array encoded in vipName; an empty or null id leaves it
	 * unchanged.
	 */
	public void addPhoneOrderId(String id) {
		if (StringTool.isNotEmpty(id)) {
			vipName = IOTool.stringArrayToString(ArrayTool.mergeArray(getPhoneOrderIds(), new String[] { id }));
		}
	}

	public String[] getPhoneOrderIds() {
		return IOTool.base64ToStringArray(vipName);
	}

	/**
	 * Combos add only their VIP discount, with no price-gap correction.
	 */
	private static float getNoVipPriceVipDiscount(ComboOrder[] orders) {
		float money = 0;
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				ComboOrder so = orders[i];
				if (so != null) {
					FoodDiscount d = so.getDiscounts();
					if (d != null)
						money += d.getVipDiscount();
				}
			}
		}
		return money;
	}

	/**
	 * Adds each line's VIP discount and, for non-realtime foods, takes off the quantity times the
	 * gap between list price and VIP price over 100. Example: VIP discount 12, price 3000, VIP
	 * price 2500 and quantity 2 give 12 - 2 * 500 / 100 = 2. Lines that have discounts must have
	 * non-null food info.
	 */
	private static float getNoVipPriceVipDiscount(SingleOrder[] orders) {
		float money = 0.0F;
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				SingleOrder so = orders[i];
				if (so != null) {
					FoodDiscount d = so.getDiscounts();
					if (d != null) {
						money += d.getVipDiscount();
						Commodity foodInfo = so.getFoodInfo();
						if(!foodInfo.isRealTime()) {
							int vipPriceDiscount = foodInfo.getPrice() - foodInfo.getVipPrice();
							if(vipPriceDiscount != 0)
								money -= so.getNum() * vipPriceDiscount / 100F;
						}
					}
				}
			}
		}
		return money;
	}

	public BillArg getCalcBillArg() {
		return BillArg.READER.readBase64(getBillArg(), getBillArgVersion());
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
	 * True when payments of rtype 0 exceed 0.001 or when change is owed.
	 */
	public boolean needOpenBox() {
		return getPayMoney(0) > 0.001 || getOddChange() > 0.001;
	}

	/**
	 * Scans loose foods and combo entries, not combo details, and returns 0 when there are none.
	 */
	public int getMaxOrderIndex() {
		int idx = 0;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder order = foods[i];
				if (order != null && order.getOrderIndex() > idx)
					idx = order.getOrderIndex();
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder order = comboFoods[i];
				if (order != null && order.getOrderIndex() > idx)
					idx = order.getOrderIndex();
			}
		}
		return idx;
	}

	/**
	 * With a session, each line's order index is shifted by idx, a null line is logged and raises
	 * NullPointerException, and gift lines get an operation record stamped with the current time,
	 * the user's number id, display name and the line's discount reason while a user is logged in.
	 * Without a session the indexes are only shifted and nulls are skipped.
	 */
	public static void addOrderIndex(Session session, SingleOrder[] orders,
	                                 int idx) {
		if (session != null) {
			if (orders != null) {
				for (int i = 0; i < orders.length; i++) {
					SingleOrder order = orders[i];

					if (order != null)
						order.setOrderIndex(order.getOrderIndex() + idx);
					if (order == null) {
						Log.e(TAG, "addOrderIndex so is null!");
						throw new NullPointerException(
								"addOrderIndex so is null!");
					}
					if ((order.getOption() & SingleOrder.OPTION_GIFT) == SingleOrder.OPTION_GIFT) {
						if (session.getUser() != null) {
							order.setOpInfo(new FoodOpInfo(TimeTool
									.currentTimeMillis(), session.getUser()
									.getNumberId(), session.getUser()
									.getDisplayName(), order
									.getOrderSingleDiscountReason()));
						}
					}
				}
			}
		} else {
			addOrderIndex(orders, idx);
		}
	}

	public static void addOrderIndex(SingleOrder[] orders, int idx) {
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				SingleOrder order = orders[i];
				if (order != null)
					order.setOrderIndex(order.getOrderIndex() + idx);
			}
		}
	}

	public static void addPhoneOrderIndex(SingleOrder[] orders, String tab) {
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				SingleOrder order = orders[i];
				if (order != null)
					order.setOrderIndexTab(tab);
			}
		}
	}

	public static void addPhoneOrderIndex(ComboOrder[] orders, String tab) {
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				ComboOrder order = orders[i];
				if (order != null) {
					order.setOrderIndexTab(tab);
					SingleOrder[] details = order.getDetails();
					if (details != null) {
						for (int j = 0; j < details.length; j++) {
							SingleOrder detail = details[j];
							if (detail != null)
								detail.setOrderIndexTab(tab);
						}
					}
				}
			}
		}
	}

	/**
	 * Combo entries are shifted by idx, but each detail's index is set to idx itself rather than
	 * shifted. The gift record takes its reason from the first detail, so a gift combo needs at
	 * least one detail.
	 */
	public static void addOrderIndex(Session session, ComboOrder[] orders,
	                                 int idx) {
		if (session != null) {
			if (orders != null) {
				for (int i = 0; i < orders.length; i++) {
					ComboOrder order = orders[i];

					if (order != null) {
						order.setOrderIndex(order.getOrderIndex() + idx);
						SingleOrder[] details = order.getDetails();
						if (details != null) {
							for (int j = 0; j < details.length; j++) {
								SingleOrder detail = details[j];
								if (detail != null)
									detail.setOrderIndex(idx);
							}
						}
					}

					if (order == null) {
						Log.e(TAG, "addOrderIndex so position2  is null!");
						throw new NullPointerException(
								"addOrderIndex so position2  is null!");
					}

					if ((order.getOption() & SingleOrder.OPTION_GIFT) == SingleOrder.OPTION_GIFT) {
						if (session.getUser() != null) {
							order.setOpInfo(new FoodOpInfo(TimeTool
									.currentTimeMillis(), session.getUser()
									.getNumberId(), session.getUser()
									.getDisplayName(), order.getDetails()[0]
									.getOrderSingleDiscountReason()));
						}
					}
				}
			}
		} else {
			addOrderIndex(orders, idx);
		}
	}

	public static void addOrderIndex(ComboOrder[] orders, int idx) {
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				ComboOrder order = orders[i];
				if (order != null) {
					order.setOrderIndex(order.getOrderIndex() + idx);
					SingleOrder[] details = order.getDetails();
					if (details != null) {
						for (int j = 0; j < details.length; j++) {
							SingleOrder detail = details[j];
							if (detail != null)
								detail.setOrderIndex(idx);
						}
					}
				}
			}
		}
	}

	public double getPrePayMoney() {
		double money = 0;
		if (prePays != null) {
			for (int i = 0; i < prePays.length; i++) {
				PrePayInfo info = prePays[i];
				if (info != null)
					money += info.getMoney();
			}
		}
		return money;
	}

	/**
	 * Prepayments with one of the listed pay types are left out; all others are summed as
	 * refundable.
	 */
	public double getCanBackPrePayMoney() {
		double money = 0;
		if (prePays != null) {
			for (int i = 0; i < prePays.length; i++) {
				PrePayInfo info = prePays[i];
				if (info != null) {
					switch (info.getPayType()) {
						case 2:
						case 3:
						case 5:
						case 9:
						case 10:
							break;
						default:
							money += info.getMoney();
							break;
					}
				}
			}
		}
		return money;
	}

	/**
	 * Coupon, groupon, credit, red and VIP score payments are not refundable; each non-null
	 * payment must have a method.
	 */
	public float getCanBackPayMoney() {
		float money = 0;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				Pay pay = pays[i];
				if (pay != null) {
					switch (pay.getPm().getRtype()) {
						case PayMethod.TYPE_COUPON:
						case PayMethod.TYPE_GROUPON:
						case PayMethod.TYPE_CREDIT:
						case PayMethod.TYPE_RED:
						case PayMethod.TYPE_VIP_SCORE:
							break;
						default:
							money += pay.getMoney();
							break;
					}
				}
			}
		}
		return money;
	}

	public void addOrderSheet(PayRealCalc calc, OrderSheetData data,
	                          FoodDiscount disCompute) {
		// need is the food need plus the service charge plus, for take-out orders not marked old,
		// the send and meal money. Example: food need 100, service 5 and a dine-in order give need
		// 105; a real total of 90 then reports preferential 15 and food real 85.
		double servicemoney = getServiceChargeValue();
		double foodNeed = getFoodNeedMoney();
		float outSendAndMealMoney = isOut()
				&& getOutOrderSimpleInfo() != null ? (getOutOrderSimpleInfo()
				.getSendMoney() + getOutOrderSimpleInfo().getMealMoney())
				: 0;
		double need = foodNeed + servicemoney
				+ (isOut() && !isOld() ? outSendAndMealMoney : 0);
		data.addNeedMoney(need);
		data.addFoodNeedMoney(foodNeed);
		data.addServiceCharge(servicemoney);
		// A free order books its whole need as free and nothing else.
		if (isFree()) {
			data.addFree(need);
			return;
		}

		// foodM is the real amount after change from getBillRealMoney; food real is that amount
		// less the service charge and the take-out send and meal money.
		double foodM = getBillRealMoney(calc);
		data.addWipe(wipeMony);
		data.addSystemWipe(-wipeMethodwipe);
		data.addFoodReal(foodM - servicemoney - outSendAndMealMoney);
		if (disCompute != null) {
			disCompute.reset();
		} else {
			disCompute = new FoodDiscount();
		}
		getDiscCounts(disCompute);
		data.addFullDiscount(disCompute.getFullDiscount());
		data.addPartDiscount(disCompute.getPartDiscount());
		data.addSingleDiscount(disCompute.getSingleDiscount()
				+ disCompute.getTimeDiscount());
		data.addVipDiscount(disCompute.getVipDiscount());
		data.addVipDiscountDiscount(disCompute.getVipDiscountDiscount());
		data.addVipPriceDiscount(disCompute.getVipPriceDiscount());
		data.addComboDiscount(disCompute.getComboDiscount());
		data.addDiscount(disCompute.getAllDiscount());
		data.addGift(giftMony);
		data.addReal(foodM);
		data.addPreferential(need - foodM);
		if (pays == null)
			return;

		double cash = 0;
		double coupon = 0, groupon = 0, newCoupon = 0, newGroupon = 0;
		boolean hasCoupon = false, hasGroupon = false;
		for (int i = 0; i < pays.length; i++) {
			Pay pay = pays[i];
			if (pay == null)
				continue;

			PayMethod pm = pay.getPm();
			double m = pay.getMoney();
			switch (pm.getRtype()) {
				case PayMethod.TYPE_CASH:
					cash += m;
					break;
				case PayMethod.TYPE_CARD:
					data.addCard(m);
					break;
				case PayMethod.TYPE_COUPON:
					// With a count, the collected part is the count times the method price: 2
					// vouchers at price 40 paying 100 give 80 collected and 20 discount. Without a
					// count but with a price and face value, the money is split in proportion:
					// price 40, value 50 and money 100 also give 80 and 20. Otherwise the whole
					// amount counts as discount.
					if (pay.getNum() > 0) {
						double realRecv = pay.getNum() * pm.getPrice();
						newCoupon += realRecv;
						coupon += m - realRecv;
					} else if (pm.getPrice() > 0 && pm.getValue() > 0) {
						newCoupon += pm.getPrice() * m / pm.getValue();
						coupon += m * (pm.getValue() - pm.getPrice())
								/ pm.getValue();
					} else {
						coupon += m;
					}
					hasCoupon = true;
					break;
				case PayMethod.TYPE_GROUPON:
					if (pay.getNum() > 0) {
						double realRecv = pay.getNum() * pm.getPrice();
						newGroupon += realRecv;
						groupon += m - realRecv;
					} else if (pm.getPrice() > 0 && pm.getValue() > 0) {
						newGroupon += pm.getPrice() * m / pm.getValue();
						groupon += m * (pm.getValue() - pm.getPrice())
								/ pm.getValue();
					} else {
						groupon += m;
					}
					hasGroupon = true;
					break;
				case PayMethod.TYPE_VIP:
					data.addVipAll(m);
					data.addVipReal(m);
					break;
				case PayMethod.TYPE_CREDIT:
					data.addCredit(m);
					break;
				case PayMethod.TYPE_WEIXIN:
				case PayMethod.TYPE_ALIPAY:
				case PayMethod.TYPE_NET_PAY:
					data.addThird(m);
					break;
				case PayMethod.TYPE_RED:
					data.addRed(m);
					break;
				case PayMethod.TYPE_VIP_SCORE:
					data.addVipAll(m);
					data.addVipScore(m);
					break;
				case PayMethod.TYPE_VIP_GIFT:
					data.addVipAll(m);
					data.addVipGift(m);
					break;
				default:
					break;
			}
		}
		// Cash is reported net of the change given back.
		data.addCash(cash - getOddChange());
		data.addCouponReal(newCoupon);
		data.addGrouponReal(newGroupon);
		// The overflow comes off the coupon discount when there is no groupon, off the groupon
		// when there is no coupon, off the coupon when the groupon is too small and the coupon can
		// absorb it, and off the groupon otherwise. Example: coupon 10, groupon 3 and overflow 5
		// leave coupon 5 and groupon 3.
		if (overFlowGroupon > 0) {
			if (!hasGroupon) {
				coupon -= overFlowGroupon;
			} else if (!hasCoupon) {
				groupon -= overFlowGroupon;
			} else if (groupon < overFlowGroupon && coupon >= overFlowGroupon) {
				coupon -= overFlowGroupon;
			} else {
				groupon -= overFlowGroupon;
			}
		}
		data.addCouponDiscount(coupon);
		data.addGrouponDiscount(groupon);
	}

	public int getChangeVersion() {
		return changeVersion;
	}

	public void addChangeVersion() {
		changeVersion++;
	}

	public JoinTableInfo getJoinTableInfo() {
		return baseOrder.getJoinTableInfo();
	}

	public void setJoinTableInfo(JoinTableInfo info) {
		baseOrder.setJoinTableInfo(info);
	}

	public boolean isJoinTable() {
		return (option & OPTION_JOIN_TABLE) > 0;
	}

	public boolean isPrintInvoice() {
		return (option & OPTION_PRINT_INVOICE) > 0;
	}

	public SingleDiscount[] getCalcSingleDiscounts() {
		BillArg billArg = getCalcBillArg();
		return billArg == null ? null : billArg.getSingleDiscounts();
	}

	public String getVipTxNo() {
		return vipTxNo;
	}

	public void setVipTxNo(String vipTxNo) {
		this.vipTxNo = vipTxNo;
	}

	/**
	 * Builds prefix + "_" + the current millis only once: an existing number or an empty prefix
	 * leaves vipTxNo unchanged. prefix must be non-null.
	 */
	public void genVipTxNo(String prefix) {
		if (!prefix.isEmpty() && vipTxNo.isEmpty()) {
			vipTxNo = prefix + "_" + TimeTool.currentTimeMillis();
		}
	}

	public ArrayList<Memo> getMemos() {
		return memos;
	}

	public void setMemos(ArrayList<Memo> memos) {
		this.memos = memos;
	}

	/**
	 * Joins the non-empty memo texts with a full-width comma and drops the trailing one, so memos
	 * "a", "" and "b" give "a，b".
	 */
	public String getMomoString() {
		StringBuilder vouchersb = new StringBuilder();
		if(memos != null) {
			for(int i = 0;i<memos.size();i++){
				Memo cv = memos.get(i);
				if (cv == null)
					continue;
				String name = cv.getMemo();
				if(StringTool.isNotEmpty(name))
					vouchersb.append(name).append("，");
			}
		}

		return vouchersb.length() > 0 ? vouchersb.substring(0,(vouchersb.length() - 1)):"";
	}

	/**
	 * Matching entries are set to null in place and delAll then compacts them out; the array is
	 * rebuilt only when some entry matched.
	 */
	public void clearVipPrePay() {
		if (prePays != null) {
			boolean result = false;
			for (int i = 0; i < prePays.length; i++) {
				PrePayInfo info = prePays[i];
				if (info != null) {
					switch (info.getPayType()) {
						case 4:
						case 10:
						case 11:
							// The switch has no break, but this is its last statement, so the
							// three types are handled alike.
							prePays[i] = null;
							result = true;
					}
				}
			}
			if (result) {
				prePays = PrePayInfo.READER.delAll(prePays, null);
			}
		}
	}

	/**
	 * Removes prepayments flagged as CRM coupons by the same null-then-compact steps.
	 */
	public void clearCouponPrePay() {
		if (prePays != null) {
			boolean result = false;
			for (int i = 0; i < prePays.length; i++) {
				PrePayInfo info = prePays[i];
				if (info != null && info.isCrmCoupon()) {
					prePays[i] = null;
					result = true;
				}
			}
			if (result) {
				prePays = PrePayInfo.READER.delAll(prePays, null);
			}
		}
	}

	/**
	 * Removes prepayments whose pay info is a user-supplied pay by the same null-then-compact
	 * steps.
	 */
	public void clearOnlineUserSupplyPay() {
		if (prePays != null) {
			boolean result = false;
			for (int i = 0; i < prePays.length; i++) {
				PrePayInfo info = prePays[i];
				if (info != null && info.getPayInfo() != null
						&& info.getPayInfo().isUserSupplyPay()) {
					prePays[i] = null;
					result = true;
				}
			}
			if (result) {
				prePays = PrePayInfo.READER.delAll(prePays, null);
			}
		}
	}

	/**
	 * 是否是美大手机预定的 true：是美大手机预定的 false：不是（是其他手机预定的）
	 */
	public boolean isMeiDaPre() {
		return (option & OPTION_PHONE_MEIDA) > 0;
	}

	/**
	 * 美大提醒催单
	 */
	public boolean isMeiDaPreCallRemind() {
		return (option & OPTION_MEIDAPRE_ORDER_CALLUP_REMIND) > 0;
	}

	public String getWctOpenId() {
		return wctOpenId;
	}

	public void setWctOpenId(String wctOpenId) {
		this.wctOpenId = wctOpenId;
	}

	public boolean isAlreadyCallNum() {
		return (option & OPTION_CALL_NUM) > 0;
	}

	public int getfoodTakingMode() {
		return foodTakingMode;
	}

	public void setfoodTakingMode(int foodTakingMode) {
		this.foodTakingMode = foodTakingMode;
	}

	public String getCallNumStr() {
		// In phone mode, a phone longer than 7 characters gives its text after the seventh
		// character, so an 11-character phone gives its last 4; a shorter or missing phone falls
		// through to the serial number, as does any unknown mode.
		switch (foodTakingMode) {
			case TAKE_BY_TABLENAME:
				return getTableName();
			case TAKE_BY_PHONENUM:
				String phone = getPreordainPhone();
				if (phone != null && phone.length() > 7)
					return phone.substring(7);
				break;
			case TAKE_BY_SERIALNO:
				return NumTool.getID(getSerialId(), 4);
		}
		return NumTool.getID(getSerialId(), 4);
	}

	/**
	 * Scales the stored value up by 100 instead of dividing: a value of 550 gives 55000 here and
	 * 5.5 from getServiceChargeValue.
	 */
	public long getServiceChargeValueLong() {
		return serviceCharge == null ? 0L : serviceCharge.getValue() * 100L;
	}

	public long getFoodNeedMoneyLong() {
		return getFoodMoneyLong(true);
	}

	/**
	 * Unlike getFoodMoney, both loose foods and combos are priced with getOldNeedLong.
	 */
	private long getFoodMoneyLong(boolean hasGift) {
		long money = 0;
		ComboOrder[] cos = comboFoods;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				money += getOldRealMoneyLong(foods[i], hasGift);
			}
		}
		if (cos != null && cos.length > 0) {
			for (int i = 0; i < cos.length; i++) {
				money += getOldRealMoneyLong(cos[i], hasGift);
			}
		}
		return money;
	}

	private long getOldRealMoneyLong(SingleOrder so, boolean hasGift) {
		if (so == null || so.isCancel())
			return 0L;
		if (so.isGift() && !hasGift)
			return 0L;
		return so.getOldNeedLong();
	}

	/**
	 * Uses the same selection as getCanBackPrePayMoney, passing each amount through
	 * MoneyTool.toMoney before summing.
	 */
	public long getCanBackPrePayMoneyLong() {
		long money = 0;
		if (prePays != null) {
			for (int i = 0; i < prePays.length; i++) {
				PrePayInfo info = prePays[i];
				if (info != null) {
					switch (info.getPayType()) {
						case 2:
						case 3:
						case 5:
						case 9:
						case 10:
							break;
						default:
							money += MoneyTool.toMoney(info.getMoney());
							break;
					}
				}
			}
		}
		return money;
	}

	public long getCanBackPayMoneyLong() {
		long money = 0;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				Pay pay = pays[i];
				if (pay != null) {
					switch (pay.getPm().getRtype()) {
						case PayMethod.TYPE_COUPON:
						case PayMethod.TYPE_GROUPON:
						case PayMethod.TYPE_CREDIT:
						case PayMethod.TYPE_RED:
						case PayMethod.TYPE_VIP_SCORE:
							break;
						default:
							money += MoneyTool.toMoney(pay.getMoney());
							break;
					}
				}
			}
		}
		return money;
	}

	/**
	 * Follows getOddChange in long units, but has no branch for first-pay auto-billed orders and
	 * only clamps negative values to 0.
	 */
	public long getOddChangeLong() {
		if (isOut()) {
			return 0L;
		}
		if (isFree()) {
			return getCanBackPrePayMoneyLong();
		}
		// The float terms are combined first and converted once, and then the long service charge
		// is taken off.
		long curMoney = MoneyTool.toMoney(recieveMony - discountMony + giftMony + wipeMony
				- wipeMethodwipe - overFlowGroupon) - getServiceChargeValueLong();
		if (curMoney < 0L) {
			return 0L;
		}
		long min = Math.min(getCanBackPayMoneyLong(), curMoney);
		if (min < 0L) {
			return 0L;
		}
		return min;
	}

	public long getPayMoneyLong(int rtype) {
		long money = 0;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				Pay pay = pays[i];
				if (pay != null && pay.getPm() != null
						&& pay.getPm().getRtype() == rtype)
					money += MoneyTool.toMoney(pay.getMoney());
			}
		}
		return money;
	}

	public long getBillRealMoneyLong(PayRealCalc calc) {
		if (isFree() && noUseAnyCoupon())
			return 0L;
		// A non-zero poiRecvMoney wins; when it is zero and outOrderSimpleInfo is present, the
		// settlement amount from that info is used instead.
		if (isOut())
			return MoneyTool.toMoney(BigDecimal.valueOf(0.0).compareTo(BigDecimal.valueOf(poiRecvMoney)) != 0
					|| outOrderSimpleInfo == null ? poiRecvMoney : outOrderSimpleInfo.getTakeOutSettlementAmount());
		return calc.getRealPayMoneyLong(pays) - getOddChangeLong();
	}

	public void getDiscCounts(LongFoodDiscount discs) {
		discs.reset();
		if (isFree())
			return;
		if (foods != null) {
			for (int i = 0; i < foods.length; i++) {
				SingleOrder so = foods[i];
				if (!so.isCancel() && !so.isGift())
					add(discs, so.getDiscounts());
			}
		}
		if (comboFoods != null) {
			for (int i = 0; i < comboFoods.length; i++) {
				SingleOrder so = comboFoods[i];
				if (!so.isCancel() && !so.isGift())
					add(discs, so.getDiscounts());
			}
		}
	}

	/**
	 * Passes the eight discount fields of d in a single call; a null d or a null accumulator adds
	 * nothing.
	 */
	public static void add(LongFoodDiscount discs, FoodDiscount d) {
		if (d != null && discs != null) {
			discs.add(d.vipDiscount, d.vipPriceDiscount, d.vipDiscountDiscount,
					d.singleDiscount, d.fullDiscount, d.partDiscount, d.comboDiscount,
					d.timeDiscount);
		}
	}

	public long getOutSendAndMealMoneyLong() {
		return isOut() && getOutOrderSimpleInfo() != null
				? MoneyTool.toMoney(getOutOrderSimpleInfo().getSendMoney() + getOutOrderSimpleInfo().getMealMoney())
				: 0L;
	}

	/**
	 * Long-unit counterpart of the double addOrderSheet, with the same need, free, discount and
	 * payment steps.
	 */
	public void addOrderSheet(PayRealCalc calc, LongOrderSheetData data,
	                          LongFoodDiscount disCompute) {
		long servicemoney = getServiceChargeValueLong();
		long foodNeed = getFoodNeedMoneyLong();
		// Zero unless the order is take-out and has simple info.
		long outSendAndMealMoney = getOutSendAndMealMoneyLong();
		long need = foodNeed + servicemoney
				+ (isOut() && !isOld() ? outSendAndMealMoney : 0L);
		data.addNeedMoney(need);
		data.addFoodNeedMoney(foodNeed);
		data.addServiceCharge(servicemoney);
		if (isFree()) {
			data.addFree(need);
			return;
		}

		long foodM = getBillRealMoneyLong(calc);
		data.addWipe(MoneyTool.toMoney(wipeMony));
		data.addSystemWipe(-MoneyTool.toMoney(wipeMethodwipe));
		data.addFoodReal(foodM - servicemoney - outSendAndMealMoney);
		if (disCompute != null) {
			disCompute.reset();
		} else {
			disCompute = new LongFoodDiscount();
		}
		getDiscCounts(disCompute);
		data.addFullDiscount(disCompute.getFullDiscount());
		data.addPartDiscount(disCompute.getPartDiscount());
		data.addSingleDiscount(disCompute.getSingleDiscount()
				+ disCompute.getTimeDiscount());
		data.addVipDiscount(disCompute.getVipDiscount());
		data.addVipDiscountDiscount(disCompute.getVipDiscountDiscount());
		data.addVipPriceDiscount(disCompute.getVipPriceDiscount());
		data.addComboDiscount(disCompute.getComboDiscount());
		data.addDiscount(disCompute.getAllDiscount());
		data.addGift(MoneyTool.toMoney(giftMony));
		data.addReal(foodM);
		data.addPreferential(need - foodM);
		if (pays == null)
			return;

		long cash = 0;
		long coupon = 0, groupon = 0, newCoupon = 0, newGroupon = 0;
		boolean hasCoupon = false, hasGroupon = false;
		for (int i = 0; i < pays.length; i++) {
			Pay pay = pays[i];
			if (pay == null)
				continue;

			PayMethod pm = pay.getPm();
			long m = MoneyTool.toMoney(pay.getMoney());
			switch (pm.getRtype()) {
				case PayMethod.TYPE_CASH:
					cash += m;
					break;
				case PayMethod.TYPE_CARD:
					data.addCard(m);
					break;
				case PayMethod.TYPE_COUPON:
					if (pay.getNum() > 0) {
						// m and realRecv are both long values, so the discount is their exact
						// difference.
						long realRecv = MoneyTool.toMoney(pay.getNum() * pm.getPrice());
						newCoupon += realRecv;
						coupon += m - realRecv;
					} else if (pm.getPrice() > 0 && pm.getValue() > 0) {
						// Like the double version, this subtracts this pay's own collected part.
						long realRecv = Math.round((double) m * pm.getPrice() / pm.getValue());
						newCoupon += realRecv;
						coupon += m - realRecv;
					} else {
						coupon += m;
					}
					hasCoupon = true;
					break;
				case PayMethod.TYPE_GROUPON:
					if (pay.getNum() > 0) {
						long realRecv = MoneyTool.toMoney(pay.getNum() * pm.getPrice());
						newGroupon += realRecv;
						groupon += m - realRecv;
					} else if (pm.getPrice() > 0 && pm.getValue() > 0) {
						long realRecv = Math.round((double) m * pm.getPrice() / pm.getValue());
						newGroupon += realRecv;
						groupon += m - realRecv;
					} else {
						groupon += m;
					}
					hasGroupon = true;
					break;
				case PayMethod.TYPE_VIP:
					data.addVipAll(m);
					data.addVipReal(m);
					break;
				case PayMethod.TYPE_CREDIT:
					data.addCredit(m);
					break;
				case PayMethod.TYPE_WEIXIN:
				case PayMethod.TYPE_ALIPAY:
				case PayMethod.TYPE_NET_PAY:
					data.addThird(m);
					break;
				case PayMethod.TYPE_RED:
					data.addRed(m);
					break;
				case PayMethod.TYPE_VIP_SCORE:
					data.addVipAll(m);
					data.addVipScore(m);
					break;
				case PayMethod.TYPE_VIP_GIFT:
					data.addVipAll(m);
					data.addVipGift(m);
					break;
				default:
					break;
			}
		}
		data.addCash(cash - getOddChangeLong());
		data.addCouponReal(newCoupon);
		data.addGrouponReal(newGroupon);
		if (overFlowGroupon > 0) {
			// Applies the same allocation rule as the double version, using the overflow converted
			// to long.
			long overFlow = getOverFlowGrouponLong();
			if (!hasGroupon) {
				coupon -= overFlow;
			} else if (!hasCoupon) {
				groupon -= overFlow;
			} else if (groupon < overFlow && coupon >= overFlow) {
				coupon -= overFlow;
			} else {
				groupon -= overFlow;
			}
		}
		data.addCouponDiscount(coupon);
		data.addGrouponDiscount(groupon);
	}

	public long getOldRealMoneyLong() {
		return getFoodMoneyLong(false);
	}

	public long getOverFlowGrouponLong() {
		return MoneyTool.toMoney(overFlowGroupon);
	}

	public long getRealMoneyLong() {
		if (isFree())
			return 0L;
		return MoneyTool.toMoney(discountMony - giftMony - wipeMony + wipeMethodwipe)
				+ getServiceChargeValueLong() + getOverFlowGrouponLong();
	}

	public long getWipeMonyLong() {
		return MoneyTool.toMoney(wipeMony);
	}

	public long getWipeMethodwipeLong() {
		return MoneyTool.toMoney(wipeMethodwipe);
	}

	public long getNoVipPriceVipDiscountLong() {
		return getNoVipPriceVipDiscountLong(foods) + getNoVipPriceVipDiscountLong(comboFoods);
	}

	/**
	 * Long form of the VIP discount sum; the quantity goes through MoneyTool.toNum before it
	 * scales the price gap.
	 */
	private static long getNoVipPriceVipDiscountLong(SingleOrder[] orders) {
		long money = 0L;
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				SingleOrder so = orders[i];
				if (so != null) {
					FoodDiscount d = so.getDiscounts();
					if (d != null) {
						money += MoneyTool.toMoney(d.getVipDiscount());
						Commodity foodInfo = so.getFoodInfo();
						if (!foodInfo.isRealTime()) {
							long vipPriceDiscount = foodInfo.getPrice() - foodInfo.getVipPrice();
							if (vipPriceDiscount != 0L)
								money -= MoneyTool.toNum(so.getNum()) * vipPriceDiscount / 100L;
						}
					}
				}
			}
		}
		return money;
	}

	public long getCouponDiscountLong(PayRealCalc calc) {
		return calc.getCouponDiscountLong(pays) - getOverFlowGrouponLong();
	}

	public long getDiscountMonyLong() {
		return MoneyTool.toMoney(discountMony);
	}

	public float getCrmAmount() {
		// Passing through Float.toString into BigDecimal keeps the decimal digits as printed, so
		// 10.1 - 0.1 + 0 comes out as 10.0 with no float residue.
		BigDecimal discount = new BigDecimal(Float.toString(getDiscountMony()));
		BigDecimal gift = new BigDecimal(Float.toString(getGiftMony()));
		BigDecimal service = new BigDecimal(Float.toString(getServiceChargeValue()));
		return discount.subtract(gift).add(service).floatValue();
	}

	// 从备注中的"x人用餐]"取外卖人数
	public int getOutOrderPeople() {
		// Only the single character right before "人用餐]" is parsed, so "3人用餐]" gives 3; an empty
		// memo, a missing marker, a non-digit, or the marker at index 0, where the substring call
		// throws, all give 1.
		if (StringTool.isEmptyOrBlank(memo))
			return 1;
		int index = memo.indexOf("人用餐]");
		if (index < 0)
			return 1;
		try {
			return Integer.parseInt(memo.substring(index - 1, index));
		} catch (Throwable e) {
			return 1;
		}
	}

	public boolean haveVipPay() {
		if (StringTool.isNotEmpty(vipId))
			return true;
		if (pays != null) {
			for (int i = 0; i < pays.length; i++) {
				// Pay method type 8 counts as a VIP payment here; each payment and its method must
				// be non-null.
				if (pays[i].getPm().getType() == 8)
					return true;
			}
		}
		return false;
	}

	//JSONObject
	@Override
	public JsonObject read(JsonObject jsonObject) {
		// Fields are read in sequence, so on any failure the ones already read keep their new
		// values and the method returns null instead of the object. recieveMony is read as a
		// float, and memos are appended to the existing list.
		try{
			billId = jsonObject.readUTF("billId");
			parentBillId = jsonObject.readUTF("parentBillId");
			openId = jsonObject.readUTF("openId");
			oldTableId = jsonObject.readUTF("oldTableId");
			memo = jsonObject.readUTF("memo");
			option = jsonObject.readInt("option");
			people = jsonObject.readInt("people");
			wipeMethod = jsonObject.readInt("wipeMethod");
			wipeMethodwipe = jsonObject.readFloat("wipeMethodwipe");
			discountMony = jsonObject.readFloat("discountMony");
			needMony = jsonObject.readFloat("needMony");
			wipeMony = jsonObject.readFloat("wipeMony");
			recieveMony = jsonObject.readFloat("recieveMony");
			giftMony = jsonObject.readFloat("giftMony");
			overFlowGroupon = jsonObject.readFloat("overFlowGroupon");
			dayID = jsonObject.readInt("dayID");
			startTime = jsonObject.readLong("startTime");
			orderTime = jsonObject.readLong("orderTime");
			clearTime = jsonObject.readLong("clearTime");
			discounts = jsonObject.readSaveableArray("discounts", DisCount.READER);
			vipId = jsonObject.readUTF("vipId");
			foods = jsonObject.readSaveableArray("foods", SingleOrder.READER);
			pays = jsonObject.readSaveableArray("pays", Pay.READER);
			serviceCharge = jsonObject.readSaveable("serviceCharge", ServiceCharge.READER);
			reoptReason = jsonObject.readUTF("reoptReason");
			cardId = jsonObject.readUTF("cardId");
			comboFoods = (ComboOrder[]) jsonObject.readSaveableArray("comboFoods", ComboOrder.READER);
			commission = (FoodCommission) jsonObject.readSaveable("commission", FoodCommission.READER);
			creditId = jsonObject.readUTF("creditId");
			freeReason = jsonObject.readUTF("freeReason");
			minMoney = jsonObject.readInt("minMoney");
			serialId = jsonObject.readInt("serialId");
			vipName = jsonObject.readUTF("vipName");
			creditName = jsonObject.readUTF("creditName");
			firstBillTime = jsonObject.readLong("firstBillTime");
			coupons = jsonObject.readSaveableArray("coupons", Coupon.READER);
			timeDiscountMoney = jsonObject.readFloat("timeDiscountMoney");
			webTime = jsonObject.readLong("webTime");
			webOrderId = jsonObject.readUTF("webOrderId");
			billArg = jsonObject.readUTF("billArg");
			vipTxNo = jsonObject.readUTF("vipTxNo");
			money = jsonObject.readFloat("money");
			moneyWithDiscount = jsonObject.readFloat("moneyWithDiscount");
			table = jsonObject.readSaveable("table", Table.READER);
			cloudPayUrl = jsonObject.readUTF("cloudPayUrl");
			redUrl = jsonObject.readUTF("redUrl");
			payOption = jsonObject.readInt("payOption");
			billArgVersion = jsonObject.readInt("billArgVersion");
			deposit = jsonObject.readSaveable("deposit", Deposit.READER);
			id = jsonObject.readLong("id");
			preOrdain = jsonObject.readSaveable("preOrdain", OrderPreordain.READER);
			invoiceTitle = jsonObject.readUTF("invoiceTitle");
			prePays = jsonObject.readSaveableArray("prePays", PrePayInfo.READER);
			reoptInfo = jsonObject.readSaveable("reoptInfo", FoodOpInfo.READER);
			billInfo = jsonObject.readSaveable("billInfo", FoodOpInfo.READER);
			vipPayInfo = jsonObject.readSaveable("vipPayInfo", VipPayInfo.READER);
			poiRecvMoney = jsonObject.readDouble("poiRecvMoney");
			outOrderSimpleInfo = jsonObject.readSaveable("outOrderSimpleInfo", OutOrderSimpleInfo.READER);
			jsonObject.readList("memos", memos, Memo.READER);
			changeVersion = jsonObject.readInt("changeVersion");
			vipNeedMoney = jsonObject.readFloat("vipNeedMoney");
			old = jsonObject.readBoolean("old");
			preferentialDiscount = jsonObject.readInt("preferentialDiscount");
			wctOpenId = jsonObject.readUTF("wctOpenId");
			foodTakingMode = jsonObject.readInt("foodTakingMode");
			rePrintTimes = jsonObject.readInt("rePrintTimes");
			cancelPays = jsonObject.readSaveableArray("cancelPays", Pay.READER);
			netPayRecords = jsonObject.readSaveableArray("netPayRecords", PayRecord.READER);
			wctVipTxNo = jsonObject.readUTF("wctVipTxNo");
			diffMoney = jsonObject.readDouble("diffMoney");
			invoiceUrl = jsonObject.readUTF("invoiceUrl");
			orderSource = jsonObject.readInt("orderSource");
			discountInfo = jsonObject.readSaveable("discountInfo", FoodOpInfo.READER);
			discountRate = jsonObject.readDouble("discountRate");
			discountReason = jsonObject.readUTF("discountReason");
			invoiceInfoBO = jsonObject.readSaveable("invoiceInfoBO", InvoiceInfoBO.READER);
			vipPwd = jsonObject.readUTF("vipPwd");
		}catch (Throwable e){
			return null;
		}
		return jsonObject;
	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		// Returns null if any put throws; sub-objects and arrays are handed to put as they are.
		try{
			jsonObject.put("billId",billId);
			jsonObject.put("parentBillId",parentBillId);
			jsonObject.put("openId",openId);
			jsonObject.put("oldTableId",oldTableId);
			jsonObject.put("memo",memo);
			jsonObject.put("option",option);
			jsonObject.put("people",people);
			jsonObject.put("wipeMethod",wipeMethod);
			jsonObject.put("wipeMethodwipe",wipeMethodwipe);
			jsonObject.put("discountMony",discountMony);
			jsonObject.put("needMony",needMony);
			jsonObject.put("wipeMony",wipeMony);
			jsonObject.put("recieveMony",recieveMony);
			jsonObject.put("giftMony",giftMony);
			jsonObject.put("overFlowGroupon",overFlowGroupon);
			jsonObject.put("dayID",dayID);
			jsonObject.put("startTime",startTime);
			jsonObject.put("orderTime",orderTime);
			jsonObject.put("clearTime",clearTime);
			jsonObject.put("discounts",discounts);
			jsonObject.put("vipId",vipId);
			jsonObject.put("foods",foods);
			jsonObject.put("pays",pays);
			jsonObject.put("serviceCharge",serviceCharge);
			jsonObject.put("reoptReason",reoptReason);
			jsonObject.put("cardId",cardId);
			jsonObject.put("comboFoods",comboFoods);
			jsonObject.put("commission",commission);
			jsonObject.put("creditId",creditId);
			jsonObject.put("freeReason",freeReason);
			jsonObject.put("minMoney",minMoney);
			jsonObject.put("serialId",serialId);
			jsonObject.put("tableInfo",tableInfo);
			jsonObject.put("cashierInfo",cashierInfo);
			jsonObject.put("baseOrder",baseOrder);
			jsonObject.put("vipName",vipName);
			jsonObject.put("creditName",creditName);
			jsonObject.put("firstBillTime",firstBillTime);
			jsonObject.put("coupons",coupons);
			jsonObject.put("timeDiscountMoney",timeDiscountMoney);
			jsonObject.put("webTime",webTime);
			jsonObject.put("webOrderId",webOrderId);
			jsonObject.put("billArg",billArg);
			jsonObject.put("billArgVersion",billArgVersion);
			jsonObject.put("deposit",deposit);
			jsonObject.put("id",id);
			jsonObject.put("preOrdain",preOrdain);
			jsonObject.put("invoiceTitle",invoiceTitle);
			jsonObject.put("prePays",prePays);
			jsonObject.put("reoptInfo",reoptInfo);
			jsonObject.put("billInfo",billInfo);
			jsonObject.put("vipPayInfo",vipPayInfo);
			jsonObject.put("poiRecvMoney",poiRecvMoney);
			jsonObject.put("outOrderSimpleInfo",outOrderSimpleInfo);
			jsonObject.put("vipTxNo",vipTxNo);
			jsonObject.put("memos",memos);
			jsonObject.put("vipNeedMoney",vipNeedMoney);
			jsonObject.put("old",old);
			jsonObject.put("wctOpenId",wctOpenId);
			jsonObject.put("foodTakingMode",foodTakingMode);
			jsonObject.put("rePrintTimes",rePrintTimes);
			jsonObject.put("cancelPays",cancelPays);
			jsonObject.put("netPayRecords",netPayRecords);
			jsonObject.put("wctVipTxNo",wctVipTxNo);
			jsonObject.put("diffMoney",diffMoney);
			jsonObject.put("invoiceUrl",invoiceUrl);
			jsonObject.put("orderSource",orderSource);
			jsonObject.put("discountInfo",discountInfo);
			jsonObject.put("discountRate",discountRate);
			jsonObject.put("discountReason",discountReason);
			jsonObject.put("invoiceInfoBO",invoiceInfoBO);
			jsonObject.put("vipPwd",vipPwd);
		}catch (Throwable e){
			return null;
		}
		return jsonObject;
	}

	/**
	 * Writes a subset for orders that are still open, placing computed values such as openTime,
	 * realRecieveMoney, timeNeedMoney and isPrePrint beside stored fields. Returns null on any
	 * failure.
	 */
	public JsonObject writeUnFinishOrder(JsonObject jsonObject) {
		try{
			jsonObject.put("comboFoods",comboFoods);
			jsonObject.put("foods",foods);
			jsonObject.put("tableInfo",tableInfo);
			jsonObject.put("webOrderId",webOrderId);
			jsonObject.put("billId",billId);
			jsonObject.put("parentBillId",parentBillId);
			jsonObject.put("webTime",webTime);
			jsonObject.put("startTime",startTime);
			jsonObject.put("openTime",getOpenTime());
			jsonObject.put("needMony",needMony);
			jsonObject.put("recieveMony",recieveMony);
			jsonObject.put("realRecieveMoney",getRealRecieveMoney());
			jsonObject.put("vipNeedMoney",vipNeedMoney);
			jsonObject.put("isPrePrint",isPrePrint());
			jsonObject.put("cashierInfo",cashierInfo);
			jsonObject.put("orderTime",orderTime);
			jsonObject.put("wipeMethodwipe",wipeMethodwipe);
			jsonObject.put("wipeMony",wipeMony);
			jsonObject.put("timeNeedMoney",getTimeNeedMony());
			jsonObject.put("vipId",vipId);
			jsonObject.put("coupons",coupons);
			jsonObject.put("pays",pays);
			jsonObject.put("serviceCharge", serviceCharge);
			jsonObject.put("people",people);
			jsonObject.put("memos",memos);
			jsonObject.put("baseOrder",baseOrder);
			jsonObject.put("openerId",getOpenId());
			jsonObject.put("rePrintTimes",rePrintTimes);
			jsonObject.put("wctVipTxNo",wctVipTxNo);
			jsonObject.put("diffMoney",diffMoney);
			jsonObject.put("invoiceUrl",invoiceUrl);
			jsonObject.put("orderSource",orderSource);
			jsonObject.put("vipPwd",vipPwd);
		}catch (Throwable e){
			return null;
		}

		return jsonObject;
	}
	/**
	 * Unversioned layout: every field is written unconditionally, and read(DataInput) must read
	 * them back in exactly this order, so a new field has to be appended to both.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(billId);
			output.writeUTF(openId);
			output.writeUTF(oldTableId);
			output.writeUTF(memo);
			output.writeInt(option);
			output.writeInt(people);
			output.writeInt(wipeMethod);
			output.writeFloat(wipeMethodwipe);
			output.writeFloat(discountMony);
			output.writeFloat(needMony);
			output.writeFloat(wipeMony);
			output.writeDouble(recieveMony);
			output.writeFloat(giftMony);
			output.writeFloat(overFlowGroupon);
			output.writeInt(dayID);
			output.writeLong(startTime);
			output.writeLong(orderTime);
			output.writeLong(clearTime);
			writeSaveableArray(output, discounts);
			output.writeUTF(vipId);
			writeSaveableArray(output, foods);
			writeSaveableArray(output, pays);
			writeSaveable(output, serviceCharge);
			output.writeUTF(reoptReason);
			output.writeUTF(cardId);
			writeSaveableArray(output, comboFoods);
			writeSaveable(output, commission);
			output.writeUTF(creditId);
			output.writeUTF(freeReason);
			output.writeInt(minMoney);
			output.writeInt(serialId);
			// The three embedded parts write themselves inline, and read(DataInput) fills the same
			// instances in the same order.
			tableInfo.write(output);
			cashierInfo.write(output);
			baseOrder.write(output);

			output.writeUTF(vipName);
			output.writeUTF(creditName);
			output.writeLong(firstBillTime);
			writeSaveableArray(output, coupons);
			output.writeFloat(timeDiscountMoney);

			output.writeLong(webTime);
			output.writeUTF(webOrderId);
			output.writeUTF(billArg);
			output.writeInt(billArgVersion);
			writeSaveable(output, deposit);
			output.writeLong(id);

			writeSaveable(output, preOrdain);
			output.writeUTF(invoiceTitle);
			writeSaveableArray(output, prePays);

			writeSaveable(output, reoptInfo);
			writeSaveable(output, billInfo);
			writeSaveable(output, vipPayInfo);
			output.writeDouble(poiRecvMoney);
			writeSaveable(output, outOrderSimpleInfo);
			output.writeUTF(vipTxNo);

			writeSaveableList(output, memos);
			output.writeFloat(vipNeedMoney);
			output.writeBoolean(old);
			output.writeInt(preferentialDiscount);

			output.writeUTF(wctOpenId);
			output.writeInt(foodTakingMode);

			output.writeInt(rePrintTimes);
			output.writeUTF(parentBillId);

			writeSaveableArray(output, cancelPays);
			writeSaveableArray(output, netPayRecords);

			output.writeUTF(wctVipTxNo);

			output.writeDouble(diffMoney);
			output.writeUTF(invoiceUrl);
			output.writeInt(orderSource);

			writeSaveable(output, discountInfo);
			output.writeDouble(discountRate);
			output.writeUTF(discountReason);
			writeSaveable(output, invoiceInfoBO);

			output.writeUTF(vipPwd);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean write(DataOutput output, int version) {
		// Each field is written only when the target version passes its gate, and read(DataInput,
		// int) uses matching gates, so a writer and reader at the same version agree on the
		// layout.
		try {
			output.writeUTF(billId);
			output.writeUTF(openId);
			// Before version 29 the duty id, table id and waiter id sat inline here instead of
			// inside the embedded parts, which are written only from version 29 on.
			if (version < 29) {
				output.writeUTF(cashierInfo.getDutyId());
			}
			output.writeUTF(oldTableId);
			if (version < 29) {
				output.writeUTF(tableInfo.getId());
				output.writeUTF(baseOrder.getWaiterId());
			}
			output.writeUTF(memo);
			output.writeInt(option);
			output.writeInt(people);
			output.writeInt(wipeMethod);
			output.writeFloat(wipeMethodwipe);
			output.writeFloat(discountMony);
			output.writeFloat(needMony);
			output.writeFloat(wipeMony);
			if (version > 82) {
				output.writeDouble(recieveMony);
			} else {
				output.writeFloat((float)recieveMony);
			}
			output.writeFloat(giftMony);
			if (version > 1) output.writeFloat(overFlowGroupon);
			if (version > 2) output.writeInt(dayID);
			output.writeLong(startTime);
			output.writeLong(orderTime);
			if (version < 29) {
				output.writeLong(cashierInfo.getTime());
			}
			output.writeLong(clearTime);
			if (version < 29) {
				// Layouts before version 29 have an extra long slot, filled with 0 here and
				// skipped by the reader.
				output.writeLong(0L);
			}
			if (version > 2) {
				if (version < 29) {
					IOTool.writeStringArray(output, getDiscoundIds());
				} else {
					writeSaveableArray(output, discounts, version);
				}
				output.writeUTF(vipId);
			}
			writeSaveableArray(output, foods, version);
			writeSaveableArray(output, pays, version);
			if (version > 4) {
				// A presence byte of 0 or 1 precedes the service charge, matching the reader's
				// check for 1.
				output.writeByte(serviceCharge == null ? 0 : 1);
				if (serviceCharge != null)
					serviceCharge.write(output, version);
			}
			if (version > 13) {
				output.writeUTF(reoptReason);
				if (version > 15)
					output.writeUTF(cardId);
				if (version > 16) {
					writeSaveableArray(output, comboFoods, version);
				}
			}
			if (version > 17) {
				writeSaveable(output, commission, version);
				output.writeUTF(creditId);
				output.writeUTF(freeReason);
			}
			if (version > 23) {
				output.writeInt(minMoney);
			}
			if (version > 24) {
				output.writeInt(serialId);
			}
			if (version > 28) {
				tableInfo.write(output, version);
				cashierInfo.write(output, version);
				baseOrder.write(output, version);
				if (version > 31) {
					output.writeUTF(vipName);
					output.writeUTF(creditName);
					if (version > 34) {
						output.writeLong(firstBillTime);
					}
				}
			}
			if (version > 41) {
				writeSaveableArray(output, coupons, version);
			}
			if (version > 45) {
				output.writeFloat(timeDiscountMoney);
			}
			if (version > 46) {
				output.writeLong(webTime);
				output.writeUTF(webOrderId);
				writeBillArg(output, version);
			}
			if (version > 48) {
				writeSaveable(output, deposit);
				output.writeLong(id);
				if (version > 52) {
					writeSaveable(output, preOrdain, version);
				}
			}
			if (version > 57) {
				output.writeUTF(invoiceTitle);
				writeSaveableArray(output, prePays, version);
			}
			if (version > 60) {
				writeSaveable(output, reoptInfo, version);
				writeSaveable(output, billInfo, version);
			}
			if (version > 63) {
				writeSaveable(output, vipPayInfo, version);
			}
			if (version > 65) {
				output.writeDouble(poiRecvMoney);
			}
			if (version > 67) {
				writeSaveable(output, outOrderSimpleInfo, version);
			}
			if (version > 72) {
				output.writeUTF(vipTxNo);
			}
			if (version > 73) {
				writeSaveableList(output, memos);
				output.writeFloat(vipNeedMoney);
				output.writeBoolean(old);
			}
			if (version > 75) {
				output.writeInt(preferentialDiscount);
			}
			if (version > 77) {
				output.writeUTF(wctOpenId);
				output.writeInt(foodTakingMode);
			}

			if (version > 82) {
				output.writeInt(rePrintTimes);
				output.writeUTF(parentBillId);
			}

			if (version > 85) {
				writeSaveableArray(output, cancelPays, version);
				writeSaveableArray(output, netPayRecords, version);
			}

			if (version > 87) {
				output.writeUTF(wctVipTxNo);
			}

			// Versions 89 and 90 end early: 89 after diffMoney and 90 after invoiceUrl alone,
			// while later versions write both and go on.
			if (version == 89) {
				output.writeDouble(diffMoney);
				return true;
			} else if (version == 90) {
				output.writeUTF(invoiceUrl);
				return true;
			} else if (version > 90) {
				output.writeDouble(diffMoney);
				output.writeUTF(invoiceUrl);
			}

			// Fields from here on exist only for versions beyond the named constant, 24200 and
			// 24300 respectively.
			if (version > DataVersion.VERSION_CHECK_23900) {
				output.writeInt(orderSource);
				writeSaveable(output, discountInfo, version);
				output.writeDouble(discountRate);
				output.writeUTF(discountReason);
			}
			if (version > 24200) {
				writeSaveable(output, invoiceInfoBO, version);
			}
			if (version > 24300) {
				output.writeUTF(vipPwd);
			}
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		// Must mirror write(DataOutput) field for field; any exception returns false, leaving the
		// fields read so far assigned.
		try {
			billId = input.readUTF();
			openId = input.readUTF();
			oldTableId = input.readUTF();
			memo = input.readUTF();
			option = input.readInt();
			people = input.readInt();
			wipeMethod = input.readInt();
			wipeMethodwipe = input.readFloat();
			discountMony = input.readFloat();
			needMony = input.readFloat();
			wipeMony = input.readFloat();
			recieveMony = input.readDouble();
			giftMony = input.readFloat();
			overFlowGroupon = input.readFloat();
			dayID = input.readInt();
			startTime = input.readLong();
			orderTime = input.readLong();
			clearTime = input.readLong();
			discounts = DisCount.READER.readArray(input);
			vipId = input.readUTF();
			foods = SingleOrder.READER.readArray(input);
			pays = Pay.READER.readArray(input);
			serviceCharge = ServiceCharge.READER.readCheckObject(input);
			reoptReason = input.readUTF();
			cardId = input.readUTF();
			comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.readArray(input);

			// The commission is preceded by a presence byte; when the byte is not 1 the current
			// commission is kept.
			if (input.readByte() == 1) {
				commission = FoodCommission.FOOD_READER.readObject(input);
			}

			creditId = input.readUTF();
			freeReason = input.readUTF();
			minMoney = input.readInt();
			serialId = input.readInt();
			// A failure in any embedded part ends the read with false.
			if (!tableInfo.read(input))
				return false;
			if (!cashierInfo.read(input))
				return false;
			if (!baseOrder.read(input))
				return false;

			vipName = input.readUTF();
			creditName = input.readUTF();
			firstBillTime = input.readLong();
			coupons = Coupon.READER.readArray(input);
			timeDiscountMoney = input.readFloat();

			webTime = input.readLong();
			webOrderId = input.readUTF();
			billArg = input.readUTF();
			billArgVersion = input.readInt();
			deposit = Deposit.READER.readCheckObject(input);
			id = input.readLong();

			preOrdain = OrderPreordain.READER.readCheckObject(input);
			invoiceTitle = input.readUTF();
			prePays = PrePayInfo.READER.readArray(input);

			reoptInfo = FoodOpInfo.READER.readCheckObject(input);
			billInfo = FoodOpInfo.READER.readCheckObject(input);
			vipPayInfo = VipPayInfo.READER.readCheckObject(input);
			poiRecvMoney = input.readDouble();
			outOrderSimpleInfo = OutOrderSimpleInfo.READER.readCheckObject(input);
			vipTxNo = input.readUTF();

			Memo.READER.readList(memos,input);
			vipNeedMoney = input.readFloat();
			old = input.readBoolean();
			preferentialDiscount = input.readInt();
			wctOpenId = input.readUTF();
			foodTakingMode = input.readInt();
			rePrintTimes = input.readInt();
			parentBillId = input.readUTF();

			cancelPays = Pay.READER.readArray(input);
			netPayRecords = PayRecord.READER.readArray(input);

			wctVipTxNo =input.readUTF();

			diffMoney = input.readDouble();
			invoiceUrl = input.readUTF();
			orderSource = input.readInt();
			discountInfo = FoodOpInfo.READER.readCheckObject(input);
			discountRate = input.readDouble();
			discountReason = input.readUTF();
			invoiceInfoBO = InvoiceInfoBO.READER.readCheckObject(input);
			vipPwd = input.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean read(DataInput input, int version) {
		try {
			billId = input.readUTF();
			openId = input.readUTF();
			// Mirrors write(DataOutput, int) gate for gate; fields whose gate is not passed keep
			// their current values, such as their defaults on a new instance.
			if (version < 29) {
				cashierInfo.setDutyId(input.readUTF());
			}
			oldTableId = input.readUTF();
			if (version < 29) {
				tableInfo.setId(input.readUTF());
				baseOrder.setWaiterId(input.readUTF());
			}
			memo = input.readUTF();
			option = input.readInt();
			people = input.readInt();
			wipeMethod = input.readInt();
			wipeMethodwipe = input.readFloat();
			discountMony = input.readFloat();
			needMony = input.readFloat();
			wipeMony = input.readFloat();
			if (version > 82) {
				recieveMony = input.readDouble();
			} else {
				recieveMony = input.readFloat();
			}
			giftMony = input.readFloat();
			if (version > 1)
				overFlowGroupon = input.readFloat();
			if (version > 2)
				dayID = input.readInt();
			startTime = input.readLong();
			orderTime = input.readLong();
			if (version < 29) {
				cashierInfo.setTime(input.readLong());
			}
			clearTime = input.readLong();
			if (version < 29) {
				input.readLong();
			}
			if (version > 2) {
				if (version < 29) {
					setDiscoundIds(IOTool.readStringArray(input));
				} else {
					discounts = DisCount.READER.readArray(input, version);
				}
				vipId = input.readUTF();
			}
			foods = SingleOrder.READER.readArray(input, version);
			pays = Pay.READER.readArray(input, version);
			// The reoptReason, cardId and combo gates are nested inside version > 4 here but not
			// in the writer; since each threshold is above 4, the two layouts agree.
			if (version > 4) {
				if (input.readByte() == 1)
					serviceCharge = ServiceCharge.READER.readObject(input,
							version);
				if (version > 13) {
					reoptReason = input.readUTF();
					if (version > 15) {
						cardId = input.readUTF();
					}
					if (version > 16) {
						comboFoods = (ComboOrder[]) ComboOrder.COMBO_READER.readArray(input, version);
					}
				}
			}
			if (version > 17) {
				if (input.readByte() == 1)
					commission = FoodCommission.FOOD_READER.readObject(input,
							version);
				creditId = input.readUTF();
				freeReason = input.readUTF();
			}
			if (version > 23) {
				minMoney = input.readInt();
			}
			if (version > 24) {
				serialId = input.readInt();
			}
			if (version > 28) {
				if (!tableInfo.read(input, version))
					return false;
				if (!cashierInfo.read(input, version))
					return false;
				if (!baseOrder.read(input, version))
					return false;
				if (version > 31) {
					vipName = input.readUTF();
					creditName = input.readUTF();

					if (version > 34) {
						firstBillTime = input.readLong();
					}
				}
				// These gates sit inside version > 28 here but not in the writer; each threshold
				// is above 28, so the fields still line up.
				if (version > 41) {
					coupons = Coupon.READER.readArray(input, version);
				}
				if (version > 45) {
					timeDiscountMoney = input.readFloat();
				}
				if (version > 46) {
					webTime = input.readLong();
					webOrderId = input.readUTF();
					billArg = input.readUTF();
				}
				if (version > 48) {
					// billArgVersion is read from version 49 on, matching writeBillArg, which
					// writes it only when the version is above 48.
					billArgVersion = input.readInt();
					deposit = Deposit.READER.readCheckObject(input, version);
					id = input.readLong();
					if (version > 52) {
						preOrdain = OrderPreordain.READER.readCheckObject(input,
								version);
					}
				}
				if (version > 57) {
					invoiceTitle = input.readUTF();
					prePays = PrePayInfo.READER.readArray(input, version);
				}
				if (version > 60) {
					reoptInfo = FoodOpInfo.READER.readCheckObject(input, version);
					billInfo = FoodOpInfo.READER.readCheckObject(input, version);
				}
				if (version > 63) {
					vipPayInfo = VipPayInfo.READER.readCheckObject(input, version);
				}
				if (version > 65) {
					poiRecvMoney = input.readDouble();
				}
				if (version > 67) {
					outOrderSimpleInfo = OutOrderSimpleInfo.READER
							.readCheckObject(input, version);
				}
				if (version > 72) {
					// These reads are wrapped so that a stream ending early still yields an order:
					// the failure is logged and the later reads carry on.
					try {
						vipTxNo = input.readUTF();
					} catch (Throwable e) {
						Log.d(TAG, "compatible for 2.25.03 update");
					}
				}
				if (version > 73) {
					try {
						Memo.READER.readList(memos, input);
						vipNeedMoney = input.readFloat();
						old = input.readBoolean();
					} catch (Throwable e) {
						Log.d(TAG, "compatible for 2.24.00 update");
					}
				} else {
					// Versions 29 through 73 are flagged old, while streams below 29 leave old
					// unchanged; addOrderSheet keeps take-out send and meal money out of the need
					// for old orders.
					old = true;
				}
			}
			if (version > 75) {
				try {
					preferentialDiscount = input.readInt();
				} catch (Throwable e) {
					Log.d(TAG, "compatible for 2.25.03 update");
				}
			}
			if (version > 77) {
				try {
					wctOpenId = input.readUTF();
					foodTakingMode = input.readInt();
				} catch (Throwable e) {
					Log.d(TAG, "compatible for 2.25.03 update");
				}
			}
			if (version > 82) {
				rePrintTimes = input.readInt();
				parentBillId = input.readUTF();
			}
			if (version > 85) {
				cancelPays = Pay.READER.readArray(input, version);
				netPayRecords = PayRecord.READER.readArray(input, version);
			}

			if (version > 87) {
				wctVipTxNo =input.readUTF();
			}

			// Same early return as the writer for versions 89 and 90, so later fields keep their
			// current values for those versions.
			if (version == 89) {
				diffMoney = input.readDouble();
				return true;
			} else if (version == 90) {
				invoiceUrl = input.readUTF();
				return true;
			} else if (version > 90) {
				diffMoney = input.readDouble();
				invoiceUrl = input.readUTF();
			}


			if (version > DataVersion.VERSION_CHECK_23900) {
				orderSource = input.readInt();
				discountInfo = FoodOpInfo.READER.readCheckObject(input, version);
				discountRate = input.readDouble();
				discountReason = input.readUTF();
			}
			if (version > 24200) {
				invoiceInfoBO = InvoiceInfoBO.READER.readCheckObject(input, version);
			}
			if (version > 24300) {
				vipPwd = input.readUTF();
			}
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	public boolean writePhone(DataOutput output, int version) {
		// Same layout as write(DataOutput, int), except that the vipId slot carries the decoded
		// PhoneOrder re-encoded for the target version, diffMoney and invoiceUrl have independent
		// gates with no early return, and invoiceInfoBO is never written.
		try {
			output.writeUTF(billId);
			output.writeUTF(openId);
			if (version < 29) {
				output.writeUTF(cashierInfo.getDutyId());
			}
			output.writeUTF(oldTableId);
			if (version < 29) {
				output.writeUTF(tableInfo.getId());
				output.writeUTF(baseOrder.getWaiterId());
			}
			output.writeUTF(memo);
			output.writeInt(option);
			output.writeInt(people);
			output.writeInt(wipeMethod);
			output.writeFloat(wipeMethodwipe);
			output.writeFloat(discountMony);
			output.writeFloat(needMony);
			output.writeFloat(wipeMony);
			if (version > 82) {
				output.writeDouble(recieveMony);
			} else {
				output.writeFloat((float)recieveMony);
			}
			output.writeFloat(giftMony);
			if (version > 1) output.writeFloat(overFlowGroupon);
			if (version > 2) output.writeInt(dayID);
			output.writeLong(startTime);
			output.writeLong(orderTime);
			if (version < 29) {
				output.writeLong(cashierInfo.getTime());
			}
			output.writeLong(clearTime);
			if (version < 29) {
				output.writeLong(0L);
			}
			if (version > 2) {
				if (version < 29) {
					IOTool.writeStringArray(output, getDiscoundIds());
				} else {
					// 优惠
					writeSaveableArray(output, discounts, version);
				}
				// 关联手机单信息
				PhoneOrder order = getPhoneOrder();
				// An empty string marks the absence of a phone order.
				if (order == null) {
					output.writeUTF("");
				} else {
					output.writeUTF(order.toBase64WithVersion(version));
				}
			}
			writeSaveableArray(output, foods, version);
			writeSaveableArray(output, pays, version);
			if (version > 4) {
				output.writeByte(serviceCharge == null ? 0 : 1);
				if (serviceCharge != null)
					serviceCharge.write(output, version);
			}
			if (version > 13) {
				output.writeUTF(reoptReason);
				if (version > 15)
					output.writeUTF(cardId);
				if (version > 16) {
					writeSaveableArray(output, comboFoods, version);
				}
			}
			if (version > 17) {
				writeSaveable(output, commission, version);
				output.writeUTF(creditId);
				output.writeUTF(freeReason);
			}
			if (version > 23) {
				output.writeInt(minMoney);
			}
			if (version > 24) {
				output.writeInt(serialId);
			}

			if (version > 28) {
				tableInfo.write(output, version);
				cashierInfo.write(output, version);
				baseOrder.write(output, version);
				if (version > 31) {
					output.writeUTF(vipName);
					output.writeUTF(creditName);
					if (version > 34) {
						output.writeLong(firstBillTime);
					}
				}
			}

			if (version > 41) {
				writeSaveableArray(output, coupons, version);
			}
			if (version > 45) {
				output.writeFloat(timeDiscountMoney);
			}
			if (version > 46) {
				output.writeLong(webTime);
				output.writeUTF(webOrderId);

				writeBillArg(output, version);
			}
			if (version > 48) {
				writeSaveable(output, deposit);
				output.writeLong(id);
				if (version > 52) {
					writeSaveable(output, preOrdain, version);
				}
			}
			if (version > 57) {
				output.writeUTF(invoiceTitle);
				writeSaveableArray(output, prePays, version);
			}
			if (version > 60) {
				writeSaveable(output, reoptInfo, version);
				writeSaveable(output, billInfo, version);
			}
			if (version > 63) {
				writeSaveable(output, vipPayInfo, version);
			}
			if (version > 65) {
				output.writeDouble(poiRecvMoney);
			}
			if (version > 67) {
				writeSaveable(output, outOrderSimpleInfo, version);
			}
			if (version > 72) {
				output.writeUTF(vipTxNo);
			}
			if (version > 73) {
				writeSaveableList(output, memos);
				output.writeFloat(vipNeedMoney);
				output.writeBoolean(old);
			}
			if (version > 75) {
				output.writeInt(preferentialDiscount);
			}
			if (version > 77) {
				output.writeUTF(wctOpenId);
				output.writeInt(foodTakingMode);
			}
			if (version > 82) {
				output.writeInt(rePrintTimes);
				output.writeUTF(parentBillId);
			}
			if (version > 85) {
				writeSaveableArray(output, cancelPays, version);
				writeSaveableArray(output, netPayRecords, version);
			}
			if (version > 87) {
				output.writeUTF(wctVipTxNo);
			}
			// Each gate here stands alone, so version 89 writes diffMoney and version 90 writes
			// both fields and then continues.
			if (version > 88) {
				output.writeDouble(diffMoney);
			}
			if (version > 89) {
				output.writeUTF(invoiceUrl);
			}
			if (version > DataVersion.VERSION_CHECK_23900) {
				output.writeInt(orderSource);
				writeSaveable(output, discountInfo, version);
				output.writeDouble(discountRate);
				output.writeUTF(discountReason);
			}
			// No invoiceInfoBO field comes before this one, so above version 24300 vipPwd directly
			// follows discountReason.
			if (version > 24300) {
				output.writeUTF(vipPwd);

			}
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * When the target version is older than billArgVersion and an argument is present, the
	 * argument is decoded and re-encoded at the target version; if decoding yields null, the
	 * stored string and version go out unchanged.
	 */
	private void writeBillArg(DataOutput output, int version)
			throws IOException {
		String versionBillArg = billArg;
		int versionBillArgVersion = billArgVersion;
		// 低版本时按目标版本重新编码
		if (version < billArgVersion && StringTool.isNotEmpty(billArg)) {
			BillArg arg = getCalcBillArg();
			if (arg != null) {
				versionBillArg = arg.toBase64(version);
				versionBillArgVersion = version;
			}
		}
		output.writeUTF(versionBillArg);
		// The version int is written only above 48, matching the reader's gate.
		if (version > 48) {
			output.writeInt(versionBillArgVersion);
		}
	}

	public float getDepositMoney() {
		return deposit == null ? 0f : deposit.getMoney();
	}

	public String getDepositMemo() {
		return deposit == null ? "" : deposit.getMemo();
	}

	/**
	 * Replacing the lines clears the cached totals so that getMoney recomputes.
	 */
	public void setFoods(SingleOrder[] foods) {
		this.foods = foods;
		resetMoney();
	}

	public void setDiscounds(DisCount[] discounds) {
		this.discounts = discounds;
	}

	public void setComboFoods(ComboOrder[] comboFoods) {
		this.comboFoods = comboFoods;
		resetMoney();
	}

	/**
	 * Renames the pay methods of VIP and VIP gift payments to fixed labels, changing those method
	 * objects in place.
	 */
	public void checkVipName() {
		Pay[] payPays = this.pays;
		if (payPays != null) {
			for (int i = 0; i < payPays.length; i++) {
				Pay tempPay = payPays[i];
				if (tempPay != null) {
					PayMethod pay = tempPay.getPm();
					if (pay != null) {
						switch (pay.getRtype()) {
							case PayMethod.TYPE_VIP:
								pay.setName("会员主账户消费");
								break;
							case PayMethod.TYPE_VIP_GIFT:
								pay.setName("会员赠送账户消费");
								break;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns dayID as a float, so it shares that field with the day id and the phone order state.
	 */
	@Override
	public float getVipWipe() {
		return dayID;
	}

	public void clearWctVipTxNo() {
		wctVipTxNo = "";
	}

	/**
	 * Computes the shortfall in BigDecimal as (discount + system wipe + service) - (received +
	 * wipe + gift). The result is kept only when it is positive and the order is not free, and it
	 * is rounded to 2 places. Example: 100 + 0 + 5 - (100 + 0 + 0) = 5.
	 */
	public double calcDiffMoney() {
		BigDecimal diffBigDecimal = NumTool.bigDecimalAddList(NumTool.floatToDouble(getDiscountMony()), NumTool.floatToDouble(getWipeMethodwipe()),NumTool.floatToDouble(getServiceChargeValue()))
				.subtract(NumTool.bigDecimalAddList(getRecieveMony(),NumTool.floatToDouble(getWipeMony()),NumTool.floatToDouble(getGiftMony())));
		double total_poorMoney = (!isFree() && diffBigDecimal.doubleValue() > 0) ? diffBigDecimal.doubleValue() : 0;
		return NumTool.doubleRound(total_poorMoney, 2);
	}

	public boolean isInvoice() {
		return (option & OPTION_REQUEST_INVOICE) > 0;
	}

	/**
	 * Stores the invoice and its code URL, then sets both the request-invoice and the
	 * print-invoice bits; invoice must be non-null.
	 */
	public void invoiced(InvoiceInfoBO invoice) {
		setInvoiceUrl(invoice.getCodeUrl());
		setInvoiceInfoBO(invoice);
		setOption(getOption()|OPTION_REQUEST_INVOICE);
		//设置打印发票
		setOption(getOption()|OPTION_PRINT_INVOICE);
	}

	public void cancelInvoice() {
		setInvoiceInfoBO(null);
		setInvoiceUrl("");
		// The XOR runs only when the bit is set, so it always clears it; the request-invoice bit
		// set by invoiced stays on, so isInvoice still returns true.
		if((option & OPTION_PRINT_INVOICE) == OPTION_PRINT_INVOICE){
			setOption(getOption()^OPTION_PRINT_INVOICE);
		}

	}

	public boolean invoicedStatus() {
		return ((getOption() & OPTION_PRINT_INVOICE) == OPTION_PRINT_INVOICE);
	}

	/**
	 * Without a vipId the prepayments are not examined; each prePays element must be non-null.
	 */
	public boolean haveVipPrePay() {
		if (StringTool.isEmpty(vipId))//没有vipId说明没有关联会员
			return false;
		if (prePays != null) {
			for (PrePayInfo prePayInfo : prePays
					) {
				if (prePayInfo.getPayType() == PayMethod.TYPE_VIP
						|| prePayInfo.getPayType() == PayMethod.TYPE_VIP_GIFT
						|| prePayInfo.getPayType() == PayMethod.TYPE_VIP_SCORE) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * An order with no lines at all counts as all cancelled; every line must be non-null.
	 */
	public boolean getIsAllCancel(){
		if (foods != null && foods.length > 0) {
			for (SingleOrder f : foods
					) {
				if (!f.isCancel()) {
					return false;
				}
			}
		}
		if (comboFoods != null && comboFoods.length > 0) {
			for (ComboOrder f : comboFoods
					) {
				if (!f.isCancel()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Always 0 for a bill.
	 */
	@Override
	public long getOpTime() {
		return 0L;
	}
}
