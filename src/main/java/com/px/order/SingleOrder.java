package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.ServerConfig;
import com.px.calc.MoneyTool;
import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commodity;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;

/**
 * One food line of an order: the food, its quantity, specification, practices and additions, its
 * discounts and the state of the line. Prices of the menu (food, specification, practices) are in
 * fen; need, num and the discounts are yuan and portions as floats. option holds the line's flags:
 * 1 waiting (hold), 4 gift, 8 cancel, 0x10 priced for a member, 0x40 called up.
 */
public class SingleOrder extends Saveable<SingleOrder> implements ISingleOrder {
	/**
	 * A shared instance for newObject, newArray and reading lines and arrays. Reading into it
	 * would change it for every user.
	 */
	public static final SingleOrder READER = new SingleOrder();

	/**
	 * Each flag is a single bit of option and the flags combine, e.g. a gifted member line holds
	 * 0x14.
	 */
	public static final int OPTION_GIFT = 0x04;
	public static final int OPTION_CANCEL = 0x08;
	public static final int OPTION_VIP = 0x10;
	public static final int OPTION_WAIT = 0x01;
	public static final int OPTION_CALL = 0x40;

	protected String detailId = "";
	protected String name = "";
	protected String method = "";
	/**
	 * The number of units; for a weighed food it is the weight, which getPrice divides fixed
	 * practice surcharges by.
	 */
	protected float num = 0;
	protected float finishNum = 0;
	/**
	 * The line's money in yuan before discounts. Zero makes getBillOldNeed fall back to the menu
	 * prices.
	 */
	protected float need = 0;
	protected int count = 0;
	protected int option = 0;
	protected int printState = 0;
	protected long startTime = 0;
	protected String waiterId = "";
	protected String memo = "";
	/**
	 * 单价(分)
	 */
	protected int realPrice = 0;
	protected int itemid = 0;
	protected int orderSingleDiscount = 100;
	protected String orderSingleDiscountReason = "";
	/**
	 * This object is never replaced. setFoodInfo and readFields fill it in place, so a reference
	 * from getFoodInfo stays this line's.
	 */
	protected final Commodity foodInfo = new Commodity();
	protected FoodSpecification specification;
	protected FoodPractice[] practices;
	protected FoodAddition[] foodAdditions;
	protected FoodDiscount discounts;
	protected FoodCommission commission;
	protected FoodOpInfo opInfo;
	protected FinishFoodInfo finishiInfo;
	protected FoodActivityDetail foodActivityDetail;
	/**
	 * 打折操作信息
	 */
	protected FoodOpInfo discountOpInfo;
	/**
	 * 改价操作信息; its op time holds the new unit price in fen
	 */
	protected FoodOpInfo priceChangeInfo;
	protected double discountRate = 100;
	protected String waiterName = "";
	/**
	 * 同一次合并点的菜品共用的编号
	 */
	protected String mergeId = "";
	/**
	 * 第几次下单
	 */
	protected int orderIndex = 0;
	protected String orderIndexTab = "";
	protected long secondaryId = 0;
	protected String secondaryNamecn = "";
	protected int quickFinishId = 0;
	protected String printDetailIds = "";
	protected String printCategory = "";
	/**
	 * Not in the binary or the JSON form, so copy() and any stored line lose it.
	 */
	protected float tempAllRealDiscount = 0;

	@Override
	public SingleOrder newObject() {
		return new SingleOrder();
	}

	@Override
	public SingleOrder[] newArray(int size) {
		return new SingleOrder[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The unversioned form is the newest version's, ServerConfig.VERSION.
		return writeFields(out, ServerConfig.VERSION);
	}

	@Override
	public boolean read(DataInput in) {
		return readFields(in, ServerConfig.VERSION);
	}

	@Override
	public boolean write(DataOutput out, int version) {
		return writeFields(out, version);
	}

	@Override
	public boolean read(DataInput in, int version) {
		return readFields(in, version);
	}

	/**
	 * The fields in their fixed order. The unversioned form is the form of the newest version.
	 */
	private boolean writeFields(DataOutput out, int version) {
		// All fields are written whatever the version; the version only goes on to the nested
		// objects.
		try {
			out.writeUTF(detailId);
			out.writeUTF(name);
			out.writeUTF(method);
			out.writeFloat(num);
			out.writeFloat(finishNum);
			out.writeFloat(need);
			out.writeInt(count);
			out.writeInt(option);
			out.writeInt(printState);
			out.writeLong(startTime);
			out.writeUTF(waiterId);
			out.writeUTF(memo);
			out.writeInt(realPrice);
			out.writeInt(itemid);
			out.writeInt(orderSingleDiscount);
			out.writeUTF(orderSingleDiscountReason);
			// foodInfo reports failure by returning false, so it is checked here to stop the
			// record at that point.
			if (!foodInfo.write(out, version)) {
				return false;
			}
			// These nested objects may be null. Each is read back by readCheckObject or readArray
			// at the same place, so their order must match readFields.
			writeSaveable(out, specification, version);
			writeSaveableArray(out, practices, version);
			writeSaveableArray(out, foodAdditions, version);
			writeSaveable(out, discounts, version);
			writeSaveable(out, commission, version);
			writeSaveable(out, opInfo, version);
			writeSaveable(out, finishiInfo, version);
			writeSaveable(out, foodActivityDetail, version);
			out.writeUTF(waiterName);
			out.writeUTF(mergeId);
			out.writeInt(orderIndex);
			out.writeUTF(orderIndexTab);
			out.writeLong(secondaryId);
			out.writeUTF(secondaryNamecn);
			out.writeInt(quickFinishId);
			out.writeUTF(printDetailIds);
			out.writeUTF(printCategory);
			// discountRate and the two op infos sit after printCategory in both methods. Moving
			// one in only one method misreads every later field.
			out.writeDouble(discountRate);
			writeSaveable(out, discountOpInfo, version);
			writeSaveable(out, priceChangeInfo, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	private boolean readFields(DataInput in, int version) {
		try {
			detailId = in.readUTF();
			name = in.readUTF();
			method = in.readUTF();
			num = in.readFloat();
			finishNum = in.readFloat();
			need = in.readFloat();
			count = in.readInt();
			option = in.readInt();
			printState = in.readInt();
			startTime = in.readLong();
			waiterId = in.readUTF();
			memo = in.readUTF();
			realPrice = in.readInt();
			itemid = in.readInt();
			orderSingleDiscount = in.readInt();
			orderSingleDiscountReason = in.readUTF();
			// foodInfo is final, so it is read into in place rather than replaced.
			if (!foodInfo.read(in, version)) {
				return false;
			}
			specification = FoodSpecification.READER.readCheckObject(in, version);
			practices = FoodPractice.READER.readArray(in, version);
			foodAdditions = FoodAddition.READER.readArray(in, version);
			discounts = FoodDiscount.READER.readCheckObject(in, version);
			commission = (FoodCommission) FoodCommission.READER.readCheckObject(in, version);
			opInfo = FoodOpInfo.READER.readCheckObject(in, version);
			finishiInfo = FinishFoodInfo.READER.readCheckObject(in, version);
			foodActivityDetail = FoodActivityDetail.READER.readCheckObject(in, version);
			waiterName = in.readUTF();
			mergeId = in.readUTF();
			orderIndex = in.readInt();
			orderIndexTab = in.readUTF();
			secondaryId = in.readLong();
			secondaryNamecn = in.readUTF();
			quickFinishId = in.readInt();
			printDetailIds = in.readUTF();
			printCategory = in.readUTF();
			discountRate = in.readDouble();
			discountOpInfo = FoodOpInfo.READER.readCheckObject(in, version);
			priceChangeInfo = FoodOpInfo.READER.readCheckObject(in, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("detailId", detailId);
			json.put("name", name);
			json.put("method", method);
			json.put("num", num);
			json.put("finishNum", finishNum);
			json.put("need", need);
			json.put("count", count);
			json.put("option", option);
			json.put("printState", printState);
			json.put("startTime", startTime);
			json.put("waiterId", waiterId);
			json.put("memo", memo);
			json.put("realPrice", realPrice);
			json.put("itemid", itemid);
			json.put("orderSingleDiscount", orderSingleDiscount);
			json.put("orderSingleDiscountReason", orderSingleDiscountReason);
			json.put("foodInfo", foodInfo);
			json.put("specification", specification);
			json.put("practices", practices);
			json.put("foodAdditions", foodAdditions);
			json.put("discounts", discounts);
			json.put("commission", commission);
			json.put("opInfo", opInfo);
			json.put("finishiInfo", finishiInfo);
			json.put("foodActivityDetail", foodActivityDetail);
			json.put("waiterName", waiterName);
			json.put("mergeId", mergeId);
			json.put("orderIndex", orderIndex);
			json.put("orderIndexTab", orderIndexTab);
			json.put("secondaryId", secondaryId);
			json.put("secondaryNamecn", secondaryNamecn);
			json.put("quickFinishId", quickFinishId);
			json.put("printDetailIds", printDetailIds);
			json.put("printCategory", printCategory);
			json.put("discountRate", discountRate);
			json.put("discountOpInfo", discountOpInfo);
			json.put("priceChangeInfo", priceChangeInfo);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			detailId = json.readUTF("detailId");
			name = json.readUTF("name");
			method = json.readUTF("method");
			num = json.readFloat("num");
			finishNum = json.readFloat("finishNum");
			need = json.readFloat("need");
			count = json.readInt("count");
			option = json.readInt("option");
			printState = json.readInt("printState");
			startTime = json.readLong("startTime");
			waiterId = json.readUTF("waiterId");
			memo = json.readUTF("memo");
			realPrice = json.readInt("realPrice");
			itemid = json.readInt("itemid");
			orderSingleDiscount = json.readInt("orderSingleDiscount");
			orderSingleDiscountReason = json.readUTF("orderSingleDiscountReason");
			// foodInfo is filled in place. The other nested objects are replaced and may come back
			// null.
			json.readSaveableNotNull("foodInfo", foodInfo);
			specification = json.readSaveable("specification", FoodSpecification.READER);
			practices = json.readSaveableArray("practices", FoodPractice.READER);
			foodAdditions = json.readSaveableArray("foodAdditions", FoodAddition.READER);
			discounts = json.readSaveable("discounts", FoodDiscount.READER);
			commission = (FoodCommission) json.readSaveable("commission", FoodCommission.READER);
			opInfo = json.readSaveable("opInfo", FoodOpInfo.READER);
			finishiInfo = json.readSaveable("finishiInfo", FinishFoodInfo.READER);
			foodActivityDetail = json.readSaveable("foodActivityDetail", FoodActivityDetail.READER);
			waiterName = json.readUTF("waiterName");
			mergeId = json.readUTF("mergeId");
			orderIndex = json.readInt("orderIndex");
			orderIndexTab = json.readUTF("orderIndexTab");
			secondaryId = json.readLong("secondaryId");
			secondaryNamecn = json.readUTF("secondaryNamecn");
			quickFinishId = json.readInt("quickFinishId");
			printDetailIds = json.readUTF("printDetailIds");
			printCategory = json.readUTF("printCategory");
			discountRate = json.readDouble("discountRate");
			discountOpInfo = json.readSaveable("discountOpInfo", FoodOpInfo.READER);
			priceChangeInfo = json.readSaveable("priceChangeInfo", FoodOpInfo.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * A deep copy of this line (of its own class) through its binary form.
	 */
	public SingleOrder copy() {
		// newObject is used so a subclass copies into its own class. The result is null when
		// reading back fails.
		SingleOrder cp = newObject();
		return cp.read(toAo()) ? cp : null;
	}

	/**
	 * Copies any ISingleOrder into a new SingleOrder; null gives null. Finish info is made only
	 * for a set finish time, op info only for a cancelled or gifted line.
	 */
	public static SingleOrder copy(final ISingleOrder order) {
		if (order == null) {
			return null;
		}
		// Only the fields below are taken. Price, specification, practices, additions and the rest
		// keep their defaults.
		SingleOrder cp = new SingleOrder();
		cp.detailId = order.getDetailId();
		cp.setFoodId(order.getFoodId());
		cp.name = order.getName();
		cp.need = order.getNeed();
		cp.finishNum = order.getFinishNum();
		cp.method = order.getMethod();
		cp.waiterId = order.getWaiterId();
		cp.memo = order.getMemo();
		cp.option = order.getOption();
		cp.printState = order.getPrintState();
		cp.num = order.getNum();
		cp.count = order.getCount();
		cp.startTime = order.getStartTime();
		// A finish time of 0 means not finished, so no finish info is made.
		long finishTime = order.getFinishTime();
		if (finishTime != 0) {
			FinishFoodInfo info = new FinishFoodInfo();
			info.setOpTime(finishTime);
			cp.finishiInfo = info;
		}
		cp.discounts = FoodDiscount.copy(order.getDiscounts());
		cp.commission = FoodCommission.copy(order.getCommission());
		// This uses the option copied above, so it must stay after that line.
		if (cp.isCancel() || cp.isGift()) {
			FoodOpInfo info = new FoodOpInfo();
			info.setReason(order.getReason());
			info.setOpId(order.getOpId());
			info.setOpTime(order.getOpTime());
			cp.opInfo = info;
		}
		return cp;
	}

	public static SingleOrder[] copy(final ISingleOrder[] orders) {
		if (orders == null) {
			return null;
		}
		// Null elements stay null, and the result has the same length.
		SingleOrder[] datas = new SingleOrder[orders.length];
		for (int i = 0; i < datas.length; i++) {
			datas[i] = copy(orders[i]);
		}
		return datas;
	}

	/**
	 * The unit price in fen of a food of the given price with these practices: the price plus each
	 * practice's surcharge. For a weighed food a fixed surcharge is for the whole line, so it is
	 * spread over the weight (none when the weight is 0).
	 */
	public static int getPrice(FoodPractice[] practices, int price, boolean weight, float num, FoodSpecification spec) {
		// A specification's price replaces the given price, and percentage surcharges are taken
		// from that base.
		int base = spec == null ? price : spec.getPrice();
		int result = base;
		if (practices != null) {
			for (FoodPractice practice : practices) {
				if (practice == null) {
					continue;
				}
				if (weight && practice.getAddMoneyType() == 1) {
					if (num > 0.0001f) {
						// A fixed surcharge is spread over the weight and truncated: 500 fen on
						// 2.5 adds 200 per unit. A weight of 0.0001 or less drops it rather than
						// dividing by zero.
						result += (int) (practice.getAddMoneyValue() / num);
					}
				} else {
					result += practice.calcAddPrice(base);
				}
			}
		}
		return result;
	}

	/**
	 * The money in yuan of num units of a food priced price fen with these practices and count
	 * portions. basePrice is the price the percentage surcharges are taken from.
	 */
	public static float getMoneyViewTotal(FoodPractice[] practices, int price, boolean weight, float num, int count,
			FoodSpecification spec, int basePrice) {
		int unit = spec == null ? price : spec.getPrice();
		int add = 0;
		if (practices != null) {
			for (FoodPractice practice : practices) {
				if (practice == null) {
					continue;
				}
				// A weighed line takes the fixed surcharge once, not once per unit.
				if (weight && practice.getAddMoneyType() == 1) {
					add += practice.getAddMoneyValue();
				} else {
					// The compound assignment casts back to int each step, so 3 fen times 1.5 adds
					// 4, not 4.5.
					add += practice.calcAddPrice(basePrice) * num;
				}
			}
		}
		// Example: a unit of 1000 fen, num 2, count 1 and a 200 fen surcharge on an unweighed food
		// give (2000 + 400) / 100 = 24.0 yuan.
		return (unit * num + add) * count / 100f;
	}

	/**
	 * The sum in fen of the practices' surcharges on a price in fen.
	 */
	public static int getPracticesMoney(int price, FoodPractice[] practices) {
		int add = 0;
		if (practices != null) {
			for (FoodPractice practice : practices) {
				if (practice != null) {
					add += practice.calcAddPrice(price);
				}
			}
		}
		return add;
	}

	/**
	 * The part in fen of the practices' surcharges that lowers the price (negative surcharges),
	 * as a positive amount.
	 */
	public static int getDiscount(int price, FoodPractice[] practices) {
		// Only negative surcharges count: -200 and +100 give 200.
		int discount = 0;
		if (practices != null) {
			for (FoodPractice practice : practices) {
				if (practice != null) {
					int add = practice.calcAddPrice(price);
					if (add < 0) {
						discount -= add;
					}
				}
			}
		}
		return discount;
	}

	/**
	 * The price in fen of one set of additions: each addition's price times its number.
	 */
	public static int getAdditionPrice(FoodAddition[] additions) {
		return getAdditionPriceWithNum(additions, 1);
	}

	/**
	 * The price in fen of the additions for num units of the food.
	 */
	public static int getAdditionPriceWithNum(FoodAddition[] additions, float num) {
		if (additions == null) {
			return 0;
		}
		float total = 0;
		for (FoodAddition addition : additions) {
			if (addition != null) {
				// Times 100 turns the addition's price into fen. Two at 1.5 for 3 units give 900,
				// and rounding happens once, on the sum.
				total += addition.getNum() * addition.getPriceUpValue() * 100f * num;
			}
		}
		return Math.round(total);
	}

	/**
	 * "(spec)" for a specification, with the practices' names after it, e.g. "(大份)微辣".
	 */
	public static String getSpecificationString(FoodSpecification spec, FoodPractice[] practices) {
		StringBuilder sb = new StringBuilder();
		// No specification, or a null or empty name, adds no brackets. Practices follow with no
		// separator, unlike getPractice.
		if (spec != null && spec.getName() != null && !spec.getName().isEmpty()) {
			sb.append('(').append(spec.getName()).append(')');
		}
		if (practices != null) {
			for (FoodPractice practice : practices) {
				if (practice != null) {
					sb.append(practice.getName());
				}
			}
		}
		return sb.toString();
	}

	public String getSpecificationString() {
		return getSpecificationString(specification, null);
	}

	public String getSpecificationAndPractice() {
		return getSpecificationString(specification, practices);
	}

	/**
	 * The additions' price in fen: for one unit of the food, or for the whole line when unit is
	 * false (a weighed line has one set of additions).
	 */
	public int getAdditionsMoney(boolean unit) {
		// A weighed line takes one set of additions whatever its weight.
		return getAdditionPriceWithNum(foodAdditions, unit || isWeight() ? 1 : num);
	}

	/**
	 * 单价(元), as the line's money over its number.
	 */
	public float getPrice() {
		// Example: need 30 for 2 units gives 15. With no units it falls back to the menu price in
		// fen over 100.
		if (num > 0.0001f) {
			return need / num;
		}
		return foodInfo.getPrice() / 100f;
	}

	/**
	 * The price in fen of the food with its specification.
	 */
	public int getSpecificationPrice() {
		return specification == null ? foodInfo.getPrice() : specification.getPrice();
	}

	/**
	 * The money of the line in yuan before any discount, from the menu prices.
	 */
	public float getOldNeed() {
		int price = getSpecificationPrice();
		// price already holds the specification, so none is passed again. For a weighed food
		// getPrice is per unit of weight, multiplied by num here.
		float money = getPrice(practices, price, isWeight(), num, null) * num / 100f;
		return money + getAdditionsMoney(false) / 100f;
	}

	/**
	 * The money of the line before discounts: priced from the menu for a part of a combo, else
	 * the line's own money on the bill.
	 */
	public float getOldNeed(boolean part) {
		return part ? getOldNeed() : getBillOldNeed();
	}

	public long getOldNeedLong() {
		return MoneyTool.toMoney(getOldNeed());
	}

	/**
	 * getOldNeed(part) in money units of 1/10000 yuan.
	 */
	public long getOldNeedLong(boolean part) {
		return MoneyTool.toMoney(getOldNeed(part));
	}

	/**
	 * The money in yuan that is still due after the discounts.
	 */
	public float getReal() {
		// Cancelled and gifted lines owe nothing, whatever need and the discounts say.
		if (isCancel() || isGift()) {
			return 0;
		}
		return discounts == null ? need : need - discounts.getAllDiscount();
	}

	/**
	 * The price of the line before discounts in yuan.
	 */
	public float getOldPrice() {
		return need;
	}

	public float getAllDiscount() {
		return discounts == null ? 0 : discounts.getAllDiscount();
	}

	public float getAllRealDiscount() {
		return discounts == null ? 0 : discounts.getAllRealDiscount();
	}

	public void clearFoodDiscount() {
		if (discounts != null) {
			discounts.clearFoodDiscount();
		}
	}

	/**
	 * Keeps the share of the food discounts that belongs to num units of the line.
	 */
	public void clearFoodDiscount(float num) {
		// Passes the share of the line that is left: 1 of 4 units passes 0.75. Nothing happens
		// when either number is 0.001 or less.
		if (discounts != null && num > 0.001 && this.num > 0.001) {
			discounts.clearFoodDiscount((this.num - num) / this.num);
		}
	}

	public boolean isCombo() {
		return false;
	}

	public boolean isGift() {
		// A test for > 0 holds because every flag sits below the sign bit.
		return (option & OPTION_GIFT) > 0;
	}

	public boolean isCancel() {
		return (option & OPTION_CANCEL) > 0;
	}

	public boolean isWait() {
		return (option & OPTION_WAIT) > 0;
	}

	public boolean isCall() {
		return (option & OPTION_CALL) > 0;
	}

	/**
	 * Calls up a waiting line.
	 */
	public void callFood() {
		// Clears the wait bit and sets the call bit in one step; other flags stay.
		option = (option & ~OPTION_WAIT) | OPTION_CALL;
	}

	public boolean isFinish() {
		// Only finish info counts here. isFinished also counts finishNum reaching num.
		return finishiInfo != null;
	}

	public boolean isWeight() {
		return foodInfo.isWeight();
	}

	public boolean isTemp() {
		return foodInfo.isTemp();
	}

	/**
	 * A line of a reservation made on the group's web shop.
	 */
	public boolean isMeiDaPreFood() {
		return false;
	}

	@Override
	public String getDetailId() {
		return detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	@Override
	public String getFoodId() {
		return foodInfo.getId();
	}

	public void setFoodId(String foodId) {
		foodInfo.setId(foodId);
	}

	@Override
	public String getCartName() {
		return foodInfo.getName();
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	@Override
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String getReason() {
		return opInfo == null ? "" : opInfo.getReason();
	}

	@Override
	public float getNum() {
		return num;
	}

	public void setNum(float num) {
		this.num = num;
	}

	@Override
	public float getFinishNum() {
		return finishNum;
	}

	public void setFinishNum(float finishNum) {
		this.finishNum = finishNum;
	}

	@Override
	public float getNeed() {
		return need;
	}

	public void setNeed(float need) {
		this.need = need;
	}

	@Override
	public FoodDiscount getDiscounts() {
		return discounts;
	}

	public void setDiscounts(FoodDiscount discounts) {
		this.discounts = discounts;
	}

	@Override
	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public String getOpId() {
		return opInfo == null ? "" : opInfo.getOpId();
	}

	@Override
	public long getOpTime() {
		return opInfo == null ? 0 : opInfo.getOpTime();
	}

	public FoodOpInfo getOpInfo() {
		return opInfo;
	}

	public void setOpInfo(FoodOpInfo opInfo) {
		this.opInfo = opInfo;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public long getFinishTime() {
		return finishiInfo == null ? 0 : finishiInfo.getOpTime();
	}

	public FinishFoodInfo getFinishiInfo() {
		return finishiInfo;
	}

	@Override
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public String getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

	@Override
	public FoodCommission getCommission() {
		return commission;
	}

	public void setCommission(FoodCommission commission) {
		this.commission = commission;
	}

	@Override
	public int getPrintState() {
		return printState;
	}

	public void setPrintState(int printState) {
		this.printState = printState;
	}

	public int getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(int realPrice) {
		this.realPrice = realPrice;
	}

	/**
	 * The member unit price in fen that the last calculation gave; combos keep their own.
	 */
	public int getRealVipPrice() {
		return foodInfo.getVipPrice();
	}

	public int getItemid() {
		return itemid;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public int getOrderSingleDiscount() {
		return orderSingleDiscount;
	}

	public String getOrderSingleDiscountReason() {
		return orderSingleDiscountReason;
	}

	public Commodity getFoodInfo() {
		return foodInfo;
	}

	public void setFoodInfo(Commodity info) {
		// A null info leaves the current data in place.
		if (info != null) {
			foodInfo.read(info.toAo());
		}
	}

	public FoodSpecification getSpecification() {
		return specification;
	}

	public void setSpecification(FoodSpecification specification) {
		this.specification = specification;
	}

	public FoodPractice[] getPractices() {
		return practices;
	}

	public void setPractices(FoodPractice[] practices) {
		this.practices = practices;
	}

	public FoodAddition[] getFoodAdditions() {
		return foodAdditions;
	}

	public void setFoodAdditions(FoodAddition[] foodAdditions) {
		this.foodAdditions = foodAdditions;
	}

	public FoodActivityDetail getFoodActivityDetail() {
		return foodActivityDetail;
	}

	public void setFoodActivityDetail(FoodActivityDetail foodActivityDetail) {
		this.foodActivityDetail = foodActivityDetail;
	}

	public String getUnit() {
		return foodInfo.getUnit();
	}

	/**
	 * The array without the element o (compared by identity); the same array if o is not in it.
	 */
	public SingleOrder[] del(SingleOrder[] arr, SingleOrder o) {
		if (arr == null) {
			return null;
		}
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] == o) {
				// Only the first identical element is removed. newArray keeps the subclass's array
				// type.
				SingleOrder[] ret = newArray(arr.length - 1);
				System.arraycopy(arr, 0, ret, 0, i);
				System.arraycopy(arr, i + 1, ret, i, arr.length - i - 1);
				return ret;
			}
		}
		return arr;
	}

	/**
	 * The money of the line on the bill before discounts, in yuan: the line's own money, or its
	 * menu money when it has none.
	 */
	public float getBillOldNeed() {
		// A need within 0.0001 of zero counts as unset, so the menu money is used.
		return need > 0.0001f || need < -0.0001f ? need : getOldNeed();
	}

	public long getNeedLong() {
		return MoneyTool.toMoney(need);
	}

	public boolean isFinished() {
		// Finished by finish info, or once finishNum reaches a positive num.
		return finishiInfo != null || (num > 0.0001f && finishNum >= num);
	}

	public boolean isVip() {
		return (option & OPTION_VIP) > 0;
	}

	/**
	 * A take-out line is one of a take-out order; a line does not know its order.
	 */
	public boolean isOut() {
		return false;
	}

	public boolean isPrintAll() {
		// A null or empty printDetailIds counts as printing all.
		return printDetailIds == null || printDetailIds.isEmpty();
	}

	public boolean haveFoodAdditions() {
		return foodAdditions != null && foodAdditions.length > 0;
	}

	/**
	 * The flags that make two lines of one food differ on a bill: gift, cancel and vip.
	 */
	public int getFoodOption() {
		// The wait and call bits are dropped, so two lines differing only in them give the same
		// value.
		return option & (OPTION_GIFT | OPTION_CANCEL | OPTION_VIP);
	}

	public String getOptionString() {
		return isCancel() ? "(退)" : isGift() ? "(赠)" : "";
	}

	/**
	 * As getOptionString; on a free bill every line is shown as free.
	 */
	public String getOptionString(boolean free) {
		// On a free bill a cancelled line still shows "(退)". Every other line, gifts too, shows
		// "(免)".
		if (free && !isCancel()) {
			return "(免)";
		}
		return getOptionString();
	}

	public String getOpName() {
		return opInfo == null ? "" : opInfo.getOpName();
	}

	public String getFoodType() {
		return foodInfo.getType();
	}

	/**
	 * The practices' names joined by ","; null when the line has no practice.
	 */
	public String getPractice() {
		// null, not "", marks no practice for getPracticeValue. An array of only null elements
		// gives "".
		if (practices == null || practices.length == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (FoodPractice practice : practices) {
			if (practice != null) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(practice.getName());
			}
		}
		return sb.toString();
	}

	/**
	 * The practices and the method text of the line, as printed under the food.
	 */
	public String getPracticeValue() {
		String practice = getPractice();
		if (practice == null) {
			return method == null ? "" : method;
		}
		// The method follows the practices after a comma, only when it is not empty.
		return method == null || method.isEmpty() ? practice : practice + "," + method;
	}

	/**
	 * The unit price in fen of the food with this line's specification, practices and
	 * additions; a changed price replaces it.
	 */
	public int getRealPrice(Commodity info) {
		if (priceChangeInfo != null) {
			// The changed unit price in fen, kept in the op time. It replaces the specification,
			// practices and additions.
			return (int) priceChangeInfo.getOpTime();
		}
		int price = specification == null ? info.getPrice() : specification.getPrice();
		// The additions for one unit are added to the unit price.
		return getPrice(practices, price, info.isWeight(), num, null) + getAdditionPriceWithNum(foodAdditions, 1);
	}

	/**
	 * As getRealPrice with the member prices.
	 */
	public int getRealVipPrice(Commodity info) {
		// Unlike getRealPrice, a changed price is not applied here.
		int price = specification == null ? info.getVipPrice() : specification.getVipPrice();
		return getPrice(practices, price, info.isWeight(), num, null) + getAdditionPriceWithNum(foodAdditions, 1);
	}

	/**
	 * The unit price in fen on a take-out order, where the line's own money decides.
	 */
	public int getOutRealPrice(Commodity info) {
		if (num > 0.0001f) {
			// Example: 25.5 yuan for 3 units gives round(850.0) = 850 fen.
			return Math.round(need * 100 / num);
		}
		return getRealPrice(info);
	}

	public float getDiscountNoVipPrice() {
		return discounts == null ? 0 : discounts.getDiscountNoVipPrice();
	}

	public float getTempAllRealDiscount() {
		return tempAllRealDiscount;
	}

	public FoodOpInfo getDiscountOpInfo() {
		return discountOpInfo;
	}

	public FoodOpInfo getPriceChangeInfo() {
		return priceChangeInfo;
	}

	public double getDiscountRate() {
		return discountRate;
	}

	public String getWaiterName() {
		return waiterName;
	}

	public String getMergeId() {
		return mergeId;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public String getOrderIndexTab() {
		return orderIndexTab;
	}

	public void setOrderIndexTab(String orderIndexTab) {
		this.orderIndexTab = orderIndexTab;
	}

	public long getSecondaryId() {
		return secondaryId;
	}

	public String getSecondaryNamecn() {
		return secondaryNamecn;
	}

	public int getQuickFinishId() {
		return quickFinishId;
	}

	public String getPrintDetailIds() {
		return printDetailIds;
	}

	public String getPrintCategory() {
		return printCategory;
	}

	@Override
	public String toString() {
		return "SingleOrder{detailId=" + detailId + ", foodId=" + getFoodId() + ", name=" + name + ", num=" + num
				+ ", need=" + need + ", option=" + option + "}";
	}
}
