/*
 * Holds a flat set of program settings (switches, counters, strings and three nested objects) and
 * converts them to and from two forms. The first is a keyed JSON object, handled by doRead and
 * doWrite. The second is a positional binary stream, handled by the read and write pairs. The JSON
 * form addresses every value by name, so key order there is free. The binary form carries no
 * names, so each write and its matching read must walk the fields in exactly the same sequence and
 * with the same types. Nested PayRealCalc, DutyTime and AdvancedSetUp values are handed to their
 * own READER prototypes and the inherited writeSaveable helpers. The two helpers at the end route
 * the IC-card flag through AdvancedSetUp, creating that object on demand.
 */
package com.px;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.duty.DutyTime;
import com.px.order.PayRealCalc;

/**
 * Saveable<RSet> obliges the class to supply newObject and newArray, and it provides the
 * writeSaveable and writeSaveableArray helpers that the binary write methods use for nested
 * values.
 */
public class RSet extends Saveable<RSet> {
	private static final String TAG = "RSet";

	/**
	 * A shared static instance used as the entry point for creating and reading RSet objects, just
	 * as this class uses PayRealCalc.READER and DutyTime.READER for its nested values. Because it
	 * is one object reachable from everywhere, a setter called on it changes what every user of
	 * READER sees.
	 */
	public static final RSet READER = new RSet();

	/**
	 * The initial values below are what a fresh RSet carries. In the binary read paths, a field
	 * not reached before a failure keeps whatever the object already held, so for a new object
	 * these defaults become the fallback values for short or truncated data.
	 */
	private int wipe = 0;
	private int autoClean = 0;
	private int moneyBoxPermission = 0;
	private float maxWipe = 0;
	private int startTime = 0;
	private boolean autoSwitch = false;
	private boolean autoBill = false;
	private boolean autoOpen = false;
	private boolean snack = false;
	private boolean useCard = false;
	private boolean multiDuty = false;
	private boolean useDrvModel = false;
	private boolean sortFood = false;
	private boolean autoUpdate = false;
	private int type = 0;
	/**
	 * Per the note in doRead this is in milliseconds, so the default 120000 means 120 seconds (two
	 * minutes), and 0 turns the check off.
	 */
	private int sessionCheckTime = 120000;
	private boolean debugJson = false;
	private boolean debugMessage = false;
	private boolean useMq = true;
	private boolean readVipCard = true;
	private boolean cancelReason = true;
	private boolean giftReason = true;
	private boolean freeReason = true;
	private boolean vipCrm = false; //是否是微赢通
	private boolean showQuickFinishId = false; //是否显示快速完成编号
	private boolean showQuickFinishCode = false; //是否显示快速完成编码
	private boolean autoUrgeFood = false;
	private long finishFoodTimeOut = 0;
	private String tabelUrl = "";
	private boolean printFinishiFoodUrlOnGuest = false;
	/**
	 * Stays null until doRead, a binary read or the setter supplies an array.
	 */
	private String[] checkFinishFoods;
	private int scriptOption = 0; //脚本选项: 0不启用, 1读txt, 2读mysql, 3读oracle.
	private boolean logToConsole = false;
	private boolean reoptPrint = true;
	private boolean deposit = false;
	private boolean tempFood = false;
	private boolean chain = false;
	private long hotelId = 0;
	private boolean kickbackTest = false;
	/**
	 * realCalc, dutyTimes and advancedSetUp stay null on a new object until a read or a setter
	 * fills them. Code that calls their getters must allow for null, as getOnlyIcRead does for
	 * advancedSetUp.
	 */
	private PayRealCalc realCalc;
	private boolean keepAliveJson = true;
	private DutyTime[] dutyTimes;
	private boolean uploadData = true;
	private boolean interfaceMonitor = false;
	private boolean checkServerNet = false;
	private boolean slowTest = false;
	private int slowTestTime = 500;
	/**
	 * Carried only in the JSON form. Neither binary write nor either binary read touches it, so
	 * after a binary round trip it still holds its previous value (false on a new object).
	 */
	private boolean snackPeople = false;
	/**
	 * These three have no initializer, so they start at Java's defaults: false for the booleans
	 * and null for payServer.
	 */
	private boolean fastFoodNeedPersonNum;
	private String payServer;
	private boolean hideDuty;
	private boolean checkGroupon = false;
	private boolean useHermes = true;
	private boolean wipeOnlyCash = false;
	private boolean payFirst = false;
	private boolean prePay = false;
	private boolean oppositeSettleType = true;
	private int oppositeSettleTime = 31;
	/**
	 * Although deprecated, this field is still written and read by every form. In the binary
	 * layout it occupies a fixed slot between oppositeSettleTime and payDinnerFirstAutoBill, and
	 * dropping it from only one side would shift every later field.
	 */
	@Deprecated
	private boolean invoiceType = false;
	private boolean payDinnerFirst;
	private boolean payDinnerFirstAutoBill;
	private AdvancedSetUp advancedSetUp;
	private boolean logWxComm = false;

	private boolean autoOrder = false;
	/**
	 * Declared last and serialized last in all six read and write methods. Its accessors appear
	 * after doWrite rather than with the others.
	 */
	private long autoOrderRestrictMoney = 9999;

	/**
	 * Fills each field from the JSON key of the same name. Unlike the binary readers, nothing here
	 * is caught: if any readX call throws, the exception leaves through the throws clause, fields
	 * assigned before it keep their new values and the rest keep their old ones. Keys must match
	 * doWrite exactly, or a value written there will not come back here.
	 */
	@Override
	public void doRead(JsonObject json) throws Exception {
		wipe = json.readInt("wipe");
		autoClean = json.readInt("autoClean");
		moneyBoxPermission = json.readInt("moneyBoxPermission");
		maxWipe = json.readFloat("maxWipe");
		startTime = json.readInt("startTime");
		autoSwitch = json.readBoolean("autoSwitch");
		autoBill = json.readBoolean("autoBill");
		autoOpen = json.readBoolean("autoOpen");
		snack = json.readBoolean("snack");
		useCard = json.readBoolean("useCard");
		multiDuty = json.readBoolean("multiDuty");
		useDrvModel = json.readBoolean("useDrvModel");
		sortFood = json.readBoolean("sortFood");
		autoUpdate = json.readBoolean("autoUpdate");
		type = json.readInt("type");
		sessionCheckTime = json.readInt("sessionCheckTime"); //会话存活时间客户端向服务器检测(单位毫秒)[0代表不检测]
		debugJson = json.readBoolean("debugJson");
		debugMessage = json.readBoolean("debugMessage");
		useMq = json.readBoolean("useMq"); //是否使用Mq
		readVipCard = json.readBoolean("readVipCard"); //读会员卡类型
		cancelReason = json.readBoolean("cancelReason"); //必须录入取消原因 [true为必须录入]..默认true
		giftReason = json.readBoolean("giftReason"); //必须录入赠送原因 [true为必须录入]..默认true
		freeReason = json.readBoolean("freeReason"); //必须录入免单原因 [true为必须录入]..默认true
		vipCrm = json.readBoolean("vipCrm");
		showQuickFinishId = json.readBoolean("showQuickFinishId");
		showQuickFinishCode = json.readBoolean("showQuickFinishCode");
		autoUrgeFood = json.readBoolean("autoUrgeFood");
		finishFoodTimeOut = json.readLong("finishFoodTimeOut");
		tabelUrl = json.readUTF("tabelUrl");
		printFinishiFoodUrlOnGuest = json.readBoolean("printFinishiFoodUrlOnGuest");
		// Reads the string array in one call, the keyed counterpart of IOTool.readStringArray in
		// the binary path.
		checkFinishFoods = json.readStringArray("checkFinishFoods");
		scriptOption = json.readInt("scriptOption");
		logToConsole = json.readBoolean("logToConsole");
		reoptPrint = json.readBoolean("reoptPrint");
		deposit = json.readBoolean("deposit");
		tempFood = json.readBoolean("tempFood");
		chain = json.readBoolean("chain");
		hotelId = json.readLong("hotelId");
		kickbackTest = json.readBoolean("kickbackTest");
		// The nested object is parsed through PayRealCalc.READER, so the JSON shape of realCalc,
		// like that of dutyTimes below, is defined by those types rather than by this class.
		realCalc = json.readSaveable("realCalc", PayRealCalc.READER);
		keepAliveJson = json.readBoolean("keepAliveJson");
		dutyTimes = json.readSaveableArray("dutyTimes", DutyTime.READER);
		uploadData = json.readBoolean("uploadData");
		interfaceMonitor = json.readBoolean("interfaceMonitor");
		checkServerNet = json.readBoolean("checkServerNet");
		slowTest = json.readBoolean("slowTest");
		slowTestTime = json.readInt("slowTestTime");
		// snackPeople appears only in the JSON form; see its field.
		snackPeople = json.readBoolean("snackPeople");
		fastFoodNeedPersonNum = json.readBoolean("fastFoodNeedPersonNum");
		payServer = json.readUTF("payServer");
		hideDuty = json.readBoolean("hideDuty");
		checkGroupon = json.readBoolean("checkGroupon");
		useHermes = json.readBoolean("useHermes");
		wipeOnlyCash = json.readBoolean("wipeOnlyCash");
		payFirst = json.readBoolean("payFirst");
		prePay = json.readBoolean("prePay");
		payDinnerFirst = json.readBoolean("payDinnerFirst");
		oppositeSettleType = json.readBoolean("oppositeSettleType");
		oppositeSettleTime = json.readInt("oppositeSettleTime");
		invoiceType = json.readBoolean("invoiceType");
		payDinnerFirstAutoBill = json.readBoolean("payDinnerFirstAutoBill");
		advancedSetUp = json.readSaveable("advancedSetUp", AdvancedSetUp.READER);
		logWxComm = json.readBoolean("logWxComm");
		autoOrder = json.readBoolean("autoOrder");
		autoOrderRestrictMoney = json.readLong("autoOrderRestrictMoney");
	}

	public int getWipe() {
		return wipe;
	}

	public void setWipe(int wipe) {
		this.wipe = wipe;
	}

	public int getAutoClean() {
		return autoClean;
	}

	public void setAutoClean(int autoClean) {
		this.autoClean = autoClean;
	}

	public int getMoneyBoxPermission() {
		return moneyBoxPermission;
	}

	public void setMoneyBoxPermission(int moneyBoxPermission) {
		this.moneyBoxPermission = moneyBoxPermission;
	}

	public float getMaxWipe() {
		return maxWipe;
	}

	public void setMaxWipe(float maxWipe) {
		this.maxWipe = maxWipe;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public boolean isAutoSwitch() {
		return autoSwitch;
	}

	public void setAutoSwitch(boolean autoSwitch) {
		this.autoSwitch = autoSwitch;
	}

	public boolean isAutoBill() {
		return autoBill;
	}

	public void setAutoBill(boolean autoBill) {
		this.autoBill = autoBill;
	}

	public boolean isAutoOpen() {
		return autoOpen;
	}

	public void setAutoOpen(boolean autoOpen) {
		this.autoOpen = autoOpen;
	}

	public boolean isSnack() {
		return snack;
	}

	public void setSnack(boolean snack) {
		this.snack = snack;
	}

	public boolean isUseCard() {
		return useCard;
	}

	public void setUseCard(boolean useCard) {
		this.useCard = useCard;
	}

	public boolean isMultiDuty() {
		return multiDuty;
	}

	public void setMultiDuty(boolean multiDuty) {
		this.multiDuty = multiDuty;
	}

	public boolean isUseDrvModel() {
		return useDrvModel;
	}

	public void setUseDrvModel(boolean useDrvModel) {
		this.useDrvModel = useDrvModel;
	}

	public boolean isSortFood() {
		return sortFood;
	}

	public void setSortFood(boolean sortFood) {
		this.sortFood = sortFood;
	}

	public boolean isAutoUpdate() {
		return autoUpdate;
	}

	public void setAutoUpdate(boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSessionCheckTime() {
		return sessionCheckTime;
	}

	public void setSessionCheckTime(int sessionCheckTime) {
		this.sessionCheckTime = sessionCheckTime;
	}

	public boolean isDebugJson() {
		return debugJson;
	}

	public void setDebugJson(boolean debugJson) {
		this.debugJson = debugJson;
	}

	public boolean isDebugMessage() {
		return debugMessage;
	}

	public void setDebugMessage(boolean debugMessage) {
		this.debugMessage = debugMessage;
	}

	public boolean isUseMq() {
		return useMq;
	}

	public void setUseMq(boolean useMq) {
		this.useMq = useMq;
	}

	public boolean isReadVipCard() {
		return readVipCard;
	}

	public void setReadVipCard(boolean readVipCard) {
		this.readVipCard = readVipCard;
	}

	public boolean isCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(boolean cancelReason) {
		this.cancelReason = cancelReason;
	}

	public boolean isGiftReason() {
		return giftReason;
	}

	public void setGiftReason(boolean giftReason) {
		this.giftReason = giftReason;
	}

	public boolean isFreeReason() {
		return freeReason;
	}

	public void setFreeReason(boolean freeReason) {
		this.freeReason = freeReason;
	}

	public boolean isVipCrm() {
		return vipCrm;
	}

	public void setVipCrm(boolean vipCrm) {
		this.vipCrm = vipCrm;
	}

	public boolean isShowQuickFinishId() {
		return showQuickFinishId;
	}

	public void setShowQuickFinishId(boolean showQuickFinishId) {
		this.showQuickFinishId = showQuickFinishId;
	}

	public boolean isShowQuickFinishCode() {
		return showQuickFinishCode;
	}

	public void setShowQuickFinishCode(boolean showQuickFinishCode) {
		this.showQuickFinishCode = showQuickFinishCode;
	}

	public boolean isAutoUrgeFood() {
		return autoUrgeFood;
	}

	public void setAutoUrgeFood(boolean autoUrgeFood) {
		this.autoUrgeFood = autoUrgeFood;
	}

	public long getFinishFoodTimeOut() {
		return finishFoodTimeOut;
	}

	public void setFinishFoodTimeOut(long finishFoodTimeOut) {
		this.finishFoodTimeOut = finishFoodTimeOut;
	}

	public String getTabelUrl() {
		return tabelUrl;
	}

	public void setTabelUrl(String tabelUrl) {
		this.tabelUrl = tabelUrl;
	}

	public boolean isPrintFinishiFoodUrlOnGuest() {
		return printFinishiFoodUrlOnGuest;
	}

	public void setPrintFinishiFoodUrlOnGuest(boolean printFinishiFoodUrlOnGuest) {
		this.printFinishiFoodUrlOnGuest = printFinishiFoodUrlOnGuest;
	}

	/**
	 * Returns the stored array itself rather than a copy, so changes to its elements are visible
	 * in this RSet and are picked up by the next write.
	 */
	public String[] getCheckFinishFoods() {
		return checkFinishFoods;
	}

	public void setCheckFinishFoods(String[] checkFinishFoods) {
		this.checkFinishFoods = checkFinishFoods;
	}

	public int getScriptOption() {
		return scriptOption;
	}

	public void setScriptOption(int scriptOption) {
		this.scriptOption = scriptOption;
	}

	public boolean isLogToConsole() {
		return logToConsole;
	}

	public void setLogToConsole(boolean logToConsole) {
		this.logToConsole = logToConsole;
	}

	public boolean isReoptPrint() {
		return reoptPrint;
	}

	public void setReoptPrint(boolean reoptPrint) {
		this.reoptPrint = reoptPrint;
	}

	public boolean isDeposit() {
		return deposit;
	}

	public void setDeposit(boolean deposit) {
		this.deposit = deposit;
	}

	public boolean isTempFood() {
		return tempFood;
	}

	public void setTempFood(boolean tempFood) {
		this.tempFood = tempFood;
	}

	public boolean isChain() {
		return chain;
	}

	public void setChain(boolean chain) {
		this.chain = chain;
	}

	public long getHotelId() {
		return hotelId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public boolean isKickbackTest() {
		return kickbackTest;
	}

	public void setKickbackTest(boolean kickbackTest) {
		this.kickbackTest = kickbackTest;
	}

	/**
	 * May return null when no read or setter has supplied a PayRealCalc.
	 */
	public PayRealCalc getRealCalc() {
		return realCalc;
	}

	public void setRealCalc(PayRealCalc realCalc) {
		this.realCalc = realCalc;
	}

	public boolean isKeepAliveJson() {
		return keepAliveJson;
	}

	public void setKeepAliveJson(boolean keepAliveJson) {
		this.keepAliveJson = keepAliveJson;
	}

	/**
	 * Returns the stored array itself, so element changes made by the caller show up in later
	 * writes. It is null until set.
	 */
	public DutyTime[] getDutyTimes() {
		return dutyTimes;
	}

	public void setDutyTimes(DutyTime[] dutyTimes) {
		this.dutyTimes = dutyTimes;
	}

	public boolean isUploadData() {
		return uploadData;
	}

	public void setUploadData(boolean uploadData) {
		this.uploadData = uploadData;
	}

	public boolean isInterfaceMonitor() {
		return interfaceMonitor;
	}

	public void setInterfaceMonitor(boolean interfaceMonitor) {
		this.interfaceMonitor = interfaceMonitor;
	}

	public boolean isCheckServerNet() {
		return checkServerNet;
	}

	public void setCheckServerNet(boolean checkServerNet) {
		this.checkServerNet = checkServerNet;
	}

	public boolean isSlowTest() {
		return slowTest;
	}

	public void setSlowTest(boolean slowTest) {
		this.slowTest = slowTest;
	}

	public int getSlowTestTime() {
		return slowTestTime;
	}

	public void setSlowTestTime(int slowTestTime) {
		this.slowTestTime = slowTestTime;
	}

	public boolean isSnackPeople() {
		return snackPeople;
	}

	public void setSnackPeople(boolean snackPeople) {
		this.snackPeople = snackPeople;
	}

	public boolean isFastFoodNeedPersonNum() {
		return fastFoodNeedPersonNum;
	}

	public void setFastFoodNeedPersonNum(boolean fastFoodNeedPersonNum) {
		this.fastFoodNeedPersonNum = fastFoodNeedPersonNum;
	}

	public String getPayServer() {
		return payServer;
	}

	public void setPayServer(String payServer) {
		this.payServer = payServer;
	}

	public boolean isHideDuty() {
		return hideDuty;
	}

	public void setHideDuty(boolean hideDuty) {
		this.hideDuty = hideDuty;
	}

	public boolean isCheckGroupon() {
		return checkGroupon;
	}

	public void setCheckGroupon(boolean checkGroupon) {
		this.checkGroupon = checkGroupon;
	}

	public boolean isUseHermes() {
		return useHermes;
	}

	public void setUseHermes(boolean useHermes) {
		this.useHermes = useHermes;
	}

	public boolean isWipeOnlyCash() {
		return wipeOnlyCash;
	}

	public void setWipeOnlyCash(boolean wipeOnlyCash) {
		this.wipeOnlyCash = wipeOnlyCash;
	}

	public boolean isPayFirst() {
		return payFirst;
	}

	public void setPayFirst(boolean payFirst) {
		this.payFirst = payFirst;
	}

	public boolean isPrePay() {
		return prePay;
	}

	public void setPrePay(boolean prePay) {
		this.prePay = prePay;
	}

	public boolean isPayDinnerFirst() {
		return payDinnerFirst;
	}

	public void setPayDinnerFirst(boolean payDinnerFirst) {
		this.payDinnerFirst = payDinnerFirst;
	}

	public boolean isOppositeSettleType() {
		return oppositeSettleType;
	}

	public void setOppositeSettleType(boolean oppositeSettleType) {
		this.oppositeSettleType = oppositeSettleType;
	}

	public int getOppositeSettleTime() {
		return oppositeSettleTime;
	}

	public void setOppositeSettleTime(int oppositeSettleTime) {
		this.oppositeSettleTime = oppositeSettleTime;
	}

	public boolean isInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(boolean invoiceType) {
		this.invoiceType = invoiceType;
	}

	public boolean isPayDinnerFirstAutoBill() {
		return payDinnerFirstAutoBill;
	}

	public void setPayDinnerFirstAutoBill(boolean payDinnerFirstAutoBill) {
		this.payDinnerFirstAutoBill = payDinnerFirstAutoBill;
	}

	/**
	 * Returns null when nothing has set an AdvancedSetUp. getOnlyIcRead and setOnlyIcRead below
	 * handle that case, and this getter does not.
	 */
	public AdvancedSetUp getAdvancedSetUp() {
		return advancedSetUp;
	}

	public void setAdvancedSetUp(AdvancedSetUp advancedSetUp) {
		this.advancedSetUp = advancedSetUp;
	}

	public boolean isLogWxComm() {
		return logWxComm;
	}

	public void setLogWxComm(boolean logWxComm) {
		this.logWxComm = logWxComm;
	}

	public boolean isAutoOrder() {
		return autoOrder;
	}

	public void setAutoOrder(boolean autoOrder) {
		this.autoOrder = autoOrder;
	}

	@Override
	public void doWrite(JsonObject json) throws Exception {
		json.put("wipe", wipe);
		json.put("autoClean", autoClean);
		json.put("moneyBoxPermission", moneyBoxPermission);
		json.put("maxWipe", maxWipe);
		json.put("startTime", startTime);
		json.put("autoSwitch", autoSwitch);
		json.put("autoBill", autoBill);
		json.put("autoOpen", autoOpen);
		json.put("snack", snack);
		json.put("useCard", useCard);
		json.put("multiDuty", multiDuty);
		json.put("useDrvModel", useDrvModel);
		json.put("sortFood", sortFood);
		json.put("autoUpdate", autoUpdate);
		json.put("type", type);
		json.put("sessionCheckTime", sessionCheckTime);
		json.put("debugJson", debugJson);
		json.put("debugMessage", debugMessage);
		json.put("useMq", useMq);
		json.put("readVipCard", readVipCard);
		json.put("cancelReason", cancelReason);
		json.put("giftReason", giftReason);
		json.put("freeReason", freeReason);
		json.put("vipCrm", vipCrm);
		json.put("showQuickFinishId", showQuickFinishId);
		json.put("showQuickFinishCode", showQuickFinishCode);
		json.put("autoUrgeFood", autoUrgeFood);
		json.put("finishFoodTimeOut", finishFoodTimeOut);
		json.put("tabelUrl", tabelUrl);
		json.put("printFinishiFoodUrlOnGuest", printFinishiFoodUrlOnGuest);
		json.put("checkFinishFoods", checkFinishFoods);
		json.put("scriptOption", scriptOption);
		json.put("logToConsole", logToConsole);
		json.put("reoptPrint", reoptPrint);
		json.put("deposit", deposit);
		json.put("tempFood", tempFood);
		json.put("chain", chain);
		json.put("hotelId", hotelId);
		json.put("kickbackTest", kickbackTest);
		json.put("realCalc", realCalc);
		json.put("keepAliveJson", keepAliveJson);
		json.put("dutyTimes", dutyTimes);
		json.put("uploadData", uploadData);
		json.put("interfaceMonitor", interfaceMonitor);
		json.put("checkServerNet", checkServerNet);
		json.put("slowTest", slowTest);
		json.put("slowTestTime", slowTestTime);
		json.put("snackPeople", snackPeople);
		json.put("fastFoodNeedPersonNum", fastFoodNeedPersonNum);
		json.put("payServer", payServer);
		json.put("hideDuty", hideDuty);
		json.put("checkGroupon", checkGroupon);
		json.put("useHermes", useHermes);
		json.put("wipeOnlyCash", wipeOnlyCash);
		json.put("payFirst", payFirst);
		json.put("prePay", prePay);
		json.put("payDinnerFirst", payDinnerFirst);
		json.put("oppositeSettleType", oppositeSettleType);
		json.put("oppositeSettleTime", oppositeSettleTime);
		json.put("invoiceType", invoiceType);
		json.put("payDinnerFirstAutoBill", payDinnerFirstAutoBill);
		json.put("advancedSetUp", advancedSetUp);
		json.put("logWxComm", logWxComm);
		json.put("autoOrder", autoOrder);
		json.put("autoOrderRestrictMoney", autoOrderRestrictMoney);
	}

	/**
	 * Accessors for the last serialized field; doRead, doWrite and every binary method handle it
	 * as their final value.
	 */
	public long getAutoOrderRestrictMoney() {
		return autoOrderRestrictMoney;
	}

	public void setAutoOrderRestrictMoney(long autoOrderRestrictMoney) {
		this.autoOrderRestrictMoney = autoOrderRestrictMoney;
	}

	/**
	 * The Saveable factory hook. It returns a fresh instance carrying the field defaults declared
	 * above.
	 */
	@Override
	public RSet newObject() {
		return new RSet();
	}

	/**
	 * Allocates an array of len slots, all null. A len of 0 gives an empty array.
	 */
	@Override
	public RSet[] newArray(int len) {
		return new RSet[len];
	}

	/**
	 * Writes the fields one after another with no names or markers, so read must consume them in
	 * exactly this order and with the same types. The sequence differs from the JSON order: for
	 * example, moneyBoxPermission comes after payServer instead of third, and vipCrm comes after
	 * hideDuty. Any Throwable makes the method return false, but bytes already emitted stay in
	 * out, so a false result can leave a partial record behind.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(wipe);
			out.writeInt(autoClean);
			out.writeFloat(maxWipe);
			out.writeInt(startTime);
			out.writeBoolean(autoSwitch);
			out.writeBoolean(autoBill);
			out.writeBoolean(autoOpen);
			out.writeBoolean(snack);
			out.writeBoolean(useCard);
			out.writeBoolean(multiDuty);
			out.writeBoolean(useDrvModel);
			out.writeBoolean(sortFood);
			out.writeBoolean(autoUpdate);
			out.writeInt(type);
			out.writeInt(sessionCheckTime);
			out.writeBoolean(debugJson);
			out.writeBoolean(debugMessage);
			out.writeBoolean(useMq);
			out.writeBoolean(readVipCard);
			out.writeBoolean(cancelReason);
			out.writeBoolean(giftReason);
			out.writeBoolean(freeReason);
			out.writeBoolean(showQuickFinishId);
			out.writeBoolean(showQuickFinishCode);
			out.writeBoolean(autoUrgeFood);
			out.writeLong(finishFoodTimeOut);
			out.writeUTF(tabelUrl);
			out.writeBoolean(printFinishiFoodUrlOnGuest);
			// The string array goes out as one unit through IOTool. read takes it back with
			// IOTool.readStringArray at the same position, between printFinishiFoodUrlOnGuest and
			// scriptOption.
			IOTool.writeStringArray(out, checkFinishFoods);
			out.writeInt(scriptOption);
			out.writeBoolean(logToConsole);
			out.writeBoolean(reoptPrint);
			out.writeBoolean(deposit);
			out.writeBoolean(tempFood);
			out.writeBoolean(chain);
			out.writeLong(hotelId);
			out.writeBoolean(kickbackTest);
			// Nested PayRealCalc through the inherited helper. read pairs this slot with
			// PayRealCalc.READER.readCheckObject, and the DutyTime array two lines below pairs
			// with DutyTime.READER.readArray.
			writeSaveable(out, realCalc);
			out.writeBoolean(keepAliveJson);
			writeSaveableArray(out, dutyTimes);
			out.writeBoolean(uploadData);
			out.writeBoolean(interfaceMonitor);
			out.writeBoolean(checkServerNet);
			out.writeBoolean(slowTest);
			out.writeInt(slowTestTime);
			// snackPeople is skipped here, so fastFoodNeedPersonNum follows slowTestTime directly,
			// matching the order in both read methods.
			out.writeBoolean(fastFoodNeedPersonNum);
			out.writeUTF(payServer);
			// In the binary layout moneyBoxPermission sits here, after payServer. Moving it on one
			// side only would misread every field after it, and the same applies to vipCrm two
			// lines below.
			out.writeInt(moneyBoxPermission);
			out.writeBoolean(hideDuty);
			out.writeBoolean(vipCrm);
			out.writeBoolean(checkGroupon);
			out.writeBoolean(useHermes);
			out.writeBoolean(wipeOnlyCash);
			out.writeBoolean(payFirst);
			out.writeBoolean(prePay);
			out.writeBoolean(payDinnerFirst);
			out.writeBoolean(oppositeSettleType);
			out.writeInt(oppositeSettleTime);
			out.writeBoolean(invoiceType);
			out.writeBoolean(payDinnerFirstAutoBill);
			// advancedSetUp is written last among the nested objects. Both read methods take it
			// back through AdvancedSetUp.READER.readCheckObject at this same position.
			writeSaveable(out, advancedSetUp);
			out.writeBoolean(logWxComm);
			out.writeBoolean(autoOrder);
			out.writeLong(autoOrderRestrictMoney);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Emits the same field sequence as write(DataOutput). The version argument is passed only to
	 * the realCalc and dutyTimes helpers, so every scalar field of RSet is written the same way
	 * whatever version is given. As in write, a Throwable returns false after a possibly partial
	 * record.
	 */
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeInt(wipe);
			out.writeInt(autoClean);
			out.writeFloat(maxWipe);
			out.writeInt(startTime);
			out.writeBoolean(autoSwitch);
			out.writeBoolean(autoBill);
			out.writeBoolean(autoOpen);
			out.writeBoolean(snack);
			out.writeBoolean(useCard);
			out.writeBoolean(multiDuty);
			out.writeBoolean(useDrvModel);
			out.writeBoolean(sortFood);
			out.writeBoolean(autoUpdate);
			out.writeInt(type);
			out.writeInt(sessionCheckTime);
			out.writeBoolean(debugJson);
			out.writeBoolean(debugMessage);
			out.writeBoolean(useMq);
			out.writeBoolean(readVipCard);
			out.writeBoolean(cancelReason);
			out.writeBoolean(giftReason);
			out.writeBoolean(freeReason);
			out.writeBoolean(showQuickFinishId);
			out.writeBoolean(showQuickFinishCode);
			out.writeBoolean(autoUrgeFood);
			out.writeLong(finishFoodTimeOut);
			out.writeUTF(tabelUrl);
			out.writeBoolean(printFinishiFoodUrlOnGuest);
			IOTool.writeStringArray(out, checkFinishFoods);
			out.writeInt(scriptOption);
			out.writeBoolean(logToConsole);
			out.writeBoolean(reoptPrint);
			out.writeBoolean(deposit);
			out.writeBoolean(tempFood);
			out.writeBoolean(chain);
			out.writeLong(hotelId);
			out.writeBoolean(kickbackTest);
			writeSaveable(out, realCalc, version);
			out.writeBoolean(keepAliveJson);
			writeSaveableArray(out, dutyTimes, version);
			out.writeBoolean(uploadData);
			out.writeBoolean(interfaceMonitor);
			out.writeBoolean(checkServerNet);
			out.writeBoolean(slowTest);
			out.writeInt(slowTestTime);
			out.writeBoolean(fastFoodNeedPersonNum);
			out.writeUTF(payServer);
			out.writeInt(moneyBoxPermission);
			out.writeBoolean(hideDuty);
			out.writeBoolean(vipCrm);
			out.writeBoolean(checkGroupon);
			out.writeBoolean(useHermes);
			out.writeBoolean(wipeOnlyCash);
			out.writeBoolean(payFirst);
			out.writeBoolean(prePay);
			out.writeBoolean(payDinnerFirst);
			out.writeBoolean(oppositeSettleType);
			out.writeInt(oppositeSettleTime);
			out.writeBoolean(invoiceType);
			out.writeBoolean(payDinnerFirstAutoBill);
			// Unlike realCalc and dutyTimes above, advancedSetUp is written here through the
			// helper overload without the version argument.
			writeSaveable(out, advancedSetUp);
			out.writeBoolean(logWxComm);
			out.writeBoolean(autoOrder);
			out.writeLong(autoOrderRestrictMoney);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reads in two stages. If either of the first two ints, wipe and autoClean, cannot be read,
	 * the method returns false. Past that point, any failure is swallowed and the method still
	 * returns true: fields read before the failure hold the stream's values and the rest keep what
	 * the object already had. For example, a stream that ends just after hotelId fills every field
	 * up to hotelId, leaves kickbackTest, realCalc and all later fields unchanged, and still
	 * reports success.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			wipe = in.readInt();
			autoClean = in.readInt();
		} catch (Throwable e) {
			return false;
		}

		// The second stage must follow write(DataOutput) field for field. snackPeople is not read,
		// so it keeps its prior value.
		try {
			maxWipe = in.readFloat();
			startTime = in.readInt();
			autoSwitch = in.readBoolean();
			autoBill = in.readBoolean();
			autoOpen = in.readBoolean();
			snack = in.readBoolean();
			useCard = in.readBoolean();
			multiDuty = in.readBoolean();
			useDrvModel = in.readBoolean();
			sortFood = in.readBoolean();
			autoUpdate = in.readBoolean();
			type = in.readInt();
			sessionCheckTime = in.readInt();
			debugJson = in.readBoolean();
			debugMessage = in.readBoolean();
			useMq = in.readBoolean();
			readVipCard = in.readBoolean();
			cancelReason = in.readBoolean();
			giftReason = in.readBoolean();
			freeReason = in.readBoolean();
			showQuickFinishId = in.readBoolean();
			showQuickFinishCode = in.readBoolean();
			autoUrgeFood = in.readBoolean();
			finishFoodTimeOut = in.readLong();
			tabelUrl = in.readUTF();
			printFinishiFoodUrlOnGuest = in.readBoolean();
			checkFinishFoods = IOTool.readStringArray(in);
			scriptOption = in.readInt();
			logToConsole = in.readBoolean();
			reoptPrint = in.readBoolean();
			deposit = in.readBoolean();
			tempFood = in.readBoolean();
			chain = in.readBoolean();
			hotelId = in.readLong();
			kickbackTest = in.readBoolean();
			// Nested values come back through the READER prototypes of their types, the
			// counterparts of writeSaveable and writeSaveableArray in write at the same positions.
			realCalc = PayRealCalc.READER.readCheckObject(in);
			keepAliveJson = in.readBoolean();
			dutyTimes = DutyTime.READER.readArray(in);
			uploadData = in.readBoolean();
			interfaceMonitor = in.readBoolean();
			checkServerNet = in.readBoolean();
			slowTest = in.readBoolean();
			slowTestTime = in.readInt();
			fastFoodNeedPersonNum = in.readBoolean();
			payServer = in.readUTF();
			// moneyBoxPermission and, two lines below, vipCrm are read at the same late positions
			// where write puts them, not where the JSON order lists them.
			moneyBoxPermission = in.readInt();
			hideDuty = in.readBoolean();
			vipCrm = in.readBoolean();
			checkGroupon = in.readBoolean();
			useHermes = in.readBoolean();
			wipeOnlyCash = in.readBoolean();
			payFirst = in.readBoolean();
			prePay = in.readBoolean();
			payDinnerFirst = in.readBoolean();
			oppositeSettleType = in.readBoolean();
			oppositeSettleTime = in.readInt();
			invoiceType = in.readBoolean();
			payDinnerFirstAutoBill = in.readBoolean();
			advancedSetUp = AdvancedSetUp.READER.readCheckObject(in);
			logWxComm = in.readBoolean();
			autoOrder = in.readBoolean();
			autoOrderRestrictMoney = in.readLong();
		} catch (Throwable e) {
			return true;
		}
		return true;
	}

	/**
	 * A single-stage counterpart of read(DataInput). Every failure, even one on the very first
	 * int, is caught, and the method returns true on every path, so it never reports false. The
	 * version is passed to the realCalc, dutyTimes and advancedSetUp readers. Fields read before a
	 * failure take the stream's values and later ones keep what the object held.
	 */
	@Override
	public boolean read(DataInput in, int version) {
		try {
			wipe = in.readInt();
			autoClean = in.readInt();
			maxWipe = in.readFloat();
			startTime = in.readInt();
			autoSwitch = in.readBoolean();
			autoBill = in.readBoolean();
			autoOpen = in.readBoolean();
			snack = in.readBoolean();
			useCard = in.readBoolean();
			multiDuty = in.readBoolean();
			useDrvModel = in.readBoolean();
			sortFood = in.readBoolean();
			autoUpdate = in.readBoolean();
			type = in.readInt();
			sessionCheckTime = in.readInt();
			debugJson = in.readBoolean();
			debugMessage = in.readBoolean();
			useMq = in.readBoolean();
			readVipCard = in.readBoolean();
			cancelReason = in.readBoolean();
			giftReason = in.readBoolean();
			freeReason = in.readBoolean();
			showQuickFinishId = in.readBoolean();
			showQuickFinishCode = in.readBoolean();
			autoUrgeFood = in.readBoolean();
			finishFoodTimeOut = in.readLong();
			tabelUrl = in.readUTF();
			printFinishiFoodUrlOnGuest = in.readBoolean();
			checkFinishFoods = IOTool.readStringArray(in);
			scriptOption = in.readInt();
			logToConsole = in.readBoolean();
			reoptPrint = in.readBoolean();
			deposit = in.readBoolean();
			tempFood = in.readBoolean();
			chain = in.readBoolean();
			hotelId = in.readLong();
			kickbackTest = in.readBoolean();
			realCalc = PayRealCalc.READER.readCheckObject(in, version);
			keepAliveJson = in.readBoolean();
			dutyTimes = DutyTime.READER.readArray(in, version);
			uploadData = in.readBoolean();
			interfaceMonitor = in.readBoolean();
			checkServerNet = in.readBoolean();
			slowTest = in.readBoolean();
			slowTestTime = in.readInt();
			fastFoodNeedPersonNum = in.readBoolean();
			payServer = in.readUTF();
			moneyBoxPermission = in.readInt();
			hideDuty = in.readBoolean();
			vipCrm = in.readBoolean();
			checkGroupon = in.readBoolean();
			useHermes = in.readBoolean();
			wipeOnlyCash = in.readBoolean();
			payFirst = in.readBoolean();
			prePay = in.readBoolean();
			payDinnerFirst = in.readBoolean();
			oppositeSettleType = in.readBoolean();
			oppositeSettleTime = in.readInt();
			invoiceType = in.readBoolean();
			payDinnerFirstAutoBill = in.readBoolean();
			advancedSetUp = AdvancedSetUp.READER.readCheckObject(in, version);
			logWxComm = in.readBoolean();
			autoOrder = in.readBoolean();
			autoOrderRestrictMoney = in.readLong();
		} catch (Throwable e) {
			return true;
		}
		return true;
	}

	//是否只通过IC卡读取或刷取会员  false为也可以通过激发器刷取会员或者通过iBeacon扫描
	public void setOnlyIcRead(boolean onlyIcRead) {
		// Creates an AdvancedSetUp on first use so the flag always has an object to live in. Once
		// created, that object is carried along by doWrite and by both binary writes like any
		// other nested value.
		if (advancedSetUp == null) {
			advancedSetUp = new AdvancedSetUp();
		}
		advancedSetUp.setOnlyIcRead(onlyIcRead);
	}

	/**
	 * Reports false when advancedSetUp is null, meaning no read, setAdvancedSetUp call or
	 * setOnlyIcRead call has supplied one. Otherwise it returns whatever AdvancedSetUp holds.
	 */
	public boolean getOnlyIcRead() {
		if (advancedSetUp != null) {
			return advancedSetUp.getOnlyIcRead();
		}
		return false;
	}
}
