/*
 * Builds the report by walking finished orders. The caller first sets the range, slice length,
 * filters and option on this sheet, then calls checkArg to size the group array and init to set
 * the calc and flags, then passes each ServerOrder to processOrder. processOrder works out the
 * order-level discount figures once. It hands them to processFood or processComboFood for each
 * single or combo that is not cancelled and passes the type and name filters. Each resulting item
 * goes into the group for the slice holding the order's finish time, where equal items are merged.
 */
package com.px.order.sheet;

import com.chen.util.PinYin;
import com.chen.util.StringTool;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;
import com.px.db.Commodity;
import com.px.db.DataTravoler;
import com.px.food.ComboFood;
import com.px.food.FoodPractice;
import com.px.order.ComboOrder;
import com.px.order.LongTool;
import com.px.order.PayRealCalc;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

public class LongTimeFoodSheetTravoler extends LongTimeFoodSheet implements DataTravoler<ServerOrder> {

	private static final String TAG = "LongTimeFoodSheetTravoler";
	/**
	 * Used by processOrder to get the bill's real money; set in init.
	 */
	private PayRealCalc payRealCalc;
	private boolean specification;
	private boolean practice;
	/**
	 * When true, each combo item also carries a ComboItem built from its order, so merged combos
	 * keep their per-order details.
	 */
	private boolean processComboSingle;

	@Override
	public LongTimeFoodSheetTravoler newObject() {
		return new LongTimeFoodSheetTravoler();
	}

	@Override
	public LongTimeFoodSheetTravoler[] newArray(int length) {
		return new LongTimeFoodSheetTravoler[length];
	}

	@Override
	public boolean processOrder(ServerOrder order) {
		long time = order.getFinishTime();
		boolean free = order.isFree();
		LongFoodDiscount allDis = new LongFoodDiscount();
		order.getDiscCounts(allDis);
		// The order-level figures are scaled by 100 before subtracting. For example, old real 50,
		// discounts 5 and bill real 40 give 5000, 500 and 4000, so afterDisc is 4500 and orginDisc
		// is 500.
		long allDiscount = allDis.getAllDiscount() * 100;
		long oldRealLong = order.getOldRealMoneyLong() * 100;
		long realLong = order.getBillRealMoneyLong(payRealCalc) * 100;
		long afterDisc = (oldRealLong - allDiscount);
		long orginDisc = afterDisc - realLong;

		SingleOrder[] singles = order.getFoods();
		if (singles != null) {
			for (SingleOrder f : singles) {
				if (checkFood(f)) {
					// By position, afterDisc arrives in processFood as realLong, and the bill's
					// real money arrives as rateLong.
					processFood(f, time, free, afterDisc, realLong, orginDisc);
				}
			}
		}
		ComboOrder[] combos = order.getComboFoods();
		if (combos != null) {
			for (ComboOrder c : combos) {
				if (checkComboFood(c)) {
					processComboFood(c, time, free, afterDisc, realLong, orginDisc);
				}
			}
		}
		return true;
	}

	/**
	 * Items are placed into groups as each order is processed, so nothing is left to do here.
	 */
	@Override
	public void end() {

	}

	/**
	 * Must run before processOrder, because getGroup reads groups.length. For example, a range
	 * from 0 to 3,600,000 with split 600,000 gives 6 + 1 = 7 groups, and split -1 gives one group.
	 */
	public boolean checkArg() {
		if (checkTime(startTime, endTime, splitTime)) {
			if (splitTime == -1) {
				groups = new LongTimeFoodSheetGroup[1];
			} else {
				groups = new LongTimeFoodSheetGroup[((int) ((endTime - startTime) / splitTime)) + 1];
			}
			return true;
		}
		return false;
	}

	private boolean checkFood(SingleOrder food) {
		if (food == null) {
			return false;
		}
		if (food.isCancel()) {
			return false;
		}
		// The type filter is an exact match and applies only when foodType is not empty.
		if (StringTool.isNotEmpty(foodType)) {
			if (!foodType.equals(food.getFoodInfo().getType())) {
				return false;
			}
		}
		Commodity commodity = food.getFoodInfo();
		// The name filter accepts a substring of the name, of the id, or of the PinYin form of the
		// name.
		if (StringTool.isNotEmpty(foodName)) {
			if (commodity.getName().contains(foodName)
					|| commodity.getId().contains(foodName)
					|| PinYin.getPinYin(commodity.getName()).contains(foodName)) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	private boolean checkComboFood(ComboOrder food) {
		if (food == null) {
			return false;
		}
		if (food.isCancel()) {
			return false;
		}
		// For combos the type comes from the combo info, while the name filter below checks
		// getFoodInfo.
		if (StringTool.isNotEmpty(foodType)) {
			if (!foodType.equals(food.getComboInfo().getFoodType())) {
				return false;
			}
		}
		Commodity commodity = food.getFoodInfo();
		if (StringTool.isNotEmpty(foodName)) {
			if (commodity.getName().contains(foodName)
					|| commodity.getId().contains(foodName)
					|| PinYin.getPinYin(commodity.getName()).contains(foodName)) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	private void processFood(SingleOrder food, long time, boolean free, long realLong, long rateLong, long orginDiscLong) {

		// The slice index is (time - startTime) / splitTime. With start 0 and split 600,000, a
		// finish time of 1,250,000 lands in slice 2. A time past the last slice gets null, and the
		// food is not counted.
		LongTimeFoodSheetGroup group = getGroup(splitTime == -1 ? 0 : (int) ((time - startTime) / splitTime));
		if (group == null) {
			return;
		}
		LongTimeFoodSheetItem item = new LongTimeFoodSheetItem();
		Commodity commodity = food.getFoodInfo();
		item.setFoodTypeName(commodity.getType());
		item.setFoodName(commodity.getName());
		item.setFoodId(commodity.getId());
		item.setNum(MoneyTool.toNum(food.getNum()));
		// Real-time priced goods take the price from the order and use it for both price and
		// vipPrice.
		if (commodity.isRealTime()) {
			item.setPrice(food.getRealPrice());
			item.setVipPrice(food.getRealPrice());
		} else {
			item.setPrice(commodity.getPrice());
			item.setVipPrice(commodity.getVipPrice());
		}

		// Gifts get no discounts, and caclReal then receives null as well.
		LongFoodDiscount disc = food.isGift()?null:LongTool.toLong(food.getDiscounts());
		item.setDiscounts(disc);
		item.setNeedMony(food.getOldNeedLong());
		//这里直接计算出来就可以了,因为所有的折扣都在这个对象里面了
		item.setRealMony(DaySheetFoodProcess.caclReal(food, disc, item.getNeedMony() * 100, free, realLong, rateLong, orginDiscLong));
		item.setTime(time);
		item.setCombo(false);
		if (specification && food.getSpecification() != null) {
			item.setSpecification(food.getSpecification().getName());
		}
		if (practice && food.getPractices() != null) {
			item.setPractice(FoodPractice.getName(food.getPractices()));
		}
		group.add(item);
	}

	private void processComboFood(ComboOrder food, long time, boolean free, long realLong, long rateLong, long orginDiscLong) {

		LongTimeFoodSheetGroup group = getGroup(splitTime == -1 ? 0 : (int) ((time - startTime) / splitTime));
		if (group == null) {
			return;
		}
		LongTimeFoodSheetItem item = new LongTimeFoodSheetItem();
		ComboFood combo = food.getComboInfo();
		item.setFoodTypeName(combo.getFoodType());
		item.setFoodName(combo.getName());
		item.setFoodId(combo.getId());
		item.setNum(MoneyTool.toNum(food.getNum()));
		item.setPrice(combo.getPrice());
		item.setVipPrice(combo.getVipPrice());

		LongFoodDiscount disc = food.isGift()?null:LongTool.toLong(food.getDiscounts());
		item.setDiscounts(disc);
		item.setNeedMony(food.getOldNeedLong());
		item.setRealMony(DaySheetFoodProcess.caclReal(food, disc, item.getNeedMony() * 100, free, realLong, rateLong, orginDiscLong));

		item.setTime(time);
		item.setCombo(true);
		// Without this flag the combo item has no comboItem, so merging it adds nothing to combos.
		if (processComboSingle) {
			ComboItem comboItem = new ComboItem(food, free, realLong, rateLong, orginDiscLong);
			item.setComboItem(comboItem);
		}
		group.add(item);
	}

	/**
	 * Creates a group on first use, starting at startTime + splitTime * index. For index 2 with
	 * start 0 and split 600,000, it starts at 1,200,000. With splitTime -1 only index 0 is used,
	 * so the group starts at startTime.
	 */
	private LongTimeFoodSheetGroup getGroup(int index) {
		if (index < groups.length) {
			LongTimeFoodSheetGroup g = groups[index];
			if (g == null) {
				g = new LongTimeFoodSheetGroup();
				g.setStartTime(startTime + splitTime * ((long) index));
				groups[index] = g;
			}
			return g;
		}
		return null;
	}

	public void init(PayRealCalc payRealCalc, boolean processComboSingle) {
		// Option bits are read here, so option must be set before init is called; for example,
		// option 2 turns on practice only.
		specification = (this.getOption() & OPTION_SPECIFICATION) > 0;
		practice = (this.getOption() & OPTION_PRACTICE) > 0;
		this.payRealCalc = payRealCalc;
		this.processComboSingle = processComboSingle;
	}

	/**
	 * Accepts the range when end is not before start, and splitTime is either -1 or positive with
	 * fewer than 102,400 slices. For example, a range of 1,000 with split 1 gives 1,000 slices and
	 * passes, while split 0 fails.
	 */
	public static boolean checkTime(long startTime, long endTime, int splitTime) {
		long time = endTime - startTime;
		if (time < 0) {
			return false;
		}
		if (splitTime == -1) {
			return true;
		}
		if (splitTime < 1) {
			return false;
		}
		int daySplit = (int) (time / splitTime);
		if (daySplit < 0 || daySplit >= 102400) {
			return false;
		}
		return true;
	}
}
