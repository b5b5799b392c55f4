/*
 * Turns orders, dishes, reports and cash events into queued printer jobs. Most public methods hand
 * their data to an argument class, which prints back through this object. The rest build a
 * PrintData themselves, and they follow one path. printSource.check says whether a printer takes
 * the ticket type and returns a PrintDetail. The dishes are then filtered, merged or split into
 * one-portion rows as that detail's mode asks. A PrintModel renders a positional
 * ArrayPrintArgument into bytes, and printSource.addTask queues the job. State outside a call
 * changes in two places: getLeakproofCodeStr advances and saves each printer's counter, and the
 * split bill path swaps and then restores an order's dish arrays.
 */
package com.px.print;

import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringArrayList;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.client.SingleDiscount;
import com.px.cloud.db.PhoneOrder;
import com.px.cloud.db.food.FoodAddition;
import com.px.cloud.db.report.CloudDailyFoodResult;
import com.px.cloud.db.report.CloudDailySoldResult;
import com.px.cloud.db.report.CloudDailyVipResult;
import com.px.cloud.db.report.PrintFoodSell;
import com.px.cloud.db.report.PrintTimeFrame;
import com.px.credit.Credit;
import com.px.db.Commodity;
import com.px.duty.Duty;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodSpecification;
import com.px.order.ComboOrder;
import com.px.order.Deposit;
import com.px.order.FoodDiscount;
import com.px.order.JoinTableInfo;
import com.px.order.OutOrderInfo;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.order.sheet.LongTimeFoodSheet;
import com.px.order.sheet.NewDailySheet;
import com.px.print.argument.BillArgument;
import com.px.print.argument.BillFoodArgument;
import com.px.print.argument.CancelCancelFoodArgument;
import com.px.print.argument.CancelFoodArgument;
import com.px.print.argument.CancelFoodFullArgument;
import com.px.print.argument.CancelWaitSingleArgument;
import com.px.print.argument.CloudDaySheetArgument;
import com.px.print.argument.CloudFoodSellArgument;
import com.px.print.argument.CloudTimeFrameArgument;
import com.px.print.argument.CreditPayArgument;
import com.px.print.argument.DaySheetArgument;
import com.px.print.argument.DepositArgument;
import com.px.print.argument.DutySheetArgument;
import com.px.print.argument.FoodFullArgument;
import com.px.print.argument.FoodInfoLableArgument;
import com.px.print.argument.GiftFoodArgument;
import com.px.print.argument.GuestListArgument;
import com.px.print.argument.MeiDaPreOrderArgument;
import com.px.print.argument.MergeTableArgument;
import com.px.print.argument.OrderFoodSingleArgument;
import com.px.print.argument.OutOrderArgument;
import com.px.print.argument.PrintArgumentTool;
import com.px.print.argument.SwitchDutyArgument;
import com.px.print.argument.SwitchFoodArgument;
import com.px.print.argument.SwitchTableArgument;
import com.px.print.argument.TableInfoLableArgument;
import com.px.print.argument.TimeFoodSheetArgument;
import com.px.print.argument.UrgeFoodSingleArgument;
import com.px.print.argument.VipChargeArgument;
import com.px.print.argument.VipPayArgument;
import com.px.print.argument.VipWithdrawArgument;
import com.px.print.argument.WakeFoodTableArgument;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.print.module.PrintModel;
import com.px.table.Table;
import com.px.user.User;
import com.px.vip.Vip;
import com.px.vip.VipCharge;
import com.px.vip.VipOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 打印类型
 *
 */
public class PrintType
{
	private static final String TAG = "PrintType";
	/**
	 * When an order's call-number string equals this value, tickets take their table name from
	 * getTableName() instead of the call number.
	 */
	private static final String TAKE_ID = "0000";

	/**
	 * Static and mutable, so it affects every instance. While true, the bill methods print labels
	 * before the bill. printFoodSplit and printSingleFoodSplit print labels only while it is false
	 * or the order is an out order.
	 */
	public static boolean PRINT_LABEL_BILL = true;
	/**
	 * Used only in full-split mode. While true, one ticket from model 35 (model 57 on the wake
	 * path) groups all types. While false, printTypeFoodFull queues one separate job per food
	 * type.
	 */
	public static boolean FOOD_SPLIT_BY_TYPE = true;

	/**
	 * The single collaborator: every printer list, check, model lookup, food filter, task queue
	 * and printer save goes through it.
	 */
	private final PrintSource printSource;

	public static final float MIN_MONEY = 0.005f;

	public PrintType(PrintSource printSource)
	{
		this.printSource = printSource;
	}

	public PrintSource getPrintSource() {
		return printSource;
	}

	/**
	 * The specification string is appended with no separator, so a dish named "Noodles" with
	 * specification string "Large" prints as "NoodlesLarge". An empty string leaves the bare name.
	 */
	public static String getFoodName(SingleOrder order) {
		String specStr = order.getSpecificationString();
		if(StringTool.isNotEmpty(specStr)) {
			return order.getName() + specStr;
		}
		return order.getName();
	}

	/**
	 * Unlike getFoodName, the suffix is rebuilt from the FoodSpecification object with null as the
	 * second argument. getFoodUrgeArgument prints this form for dishes that are not out dishes.
	 */
	public static String getFoodNameNoPractice(SingleOrder order) {
		FoodSpecification spec = order.getSpecification();
		if(spec == null) {
			return order.getName();
		}
		return order.getName() + SingleOrder.getSpecificationString(spec, null);
	}

	/**
	 * Like the other one-line wrappers in this class, this binds an argument object to this
	 * PrintType and lets it choose printers and layout. Here the VipCharge itself, not a session,
	 * is passed with the leading 1.
	 */
	public void printVipCharge(VipCharge vipCharge, String memo)
	{
		new VipChargeArgument(this, vipCharge, memo).print(1, vipCharge);
	}

	public void printVipPay(Vip vip, double money, int option, String memo, PrintSession printSession)
	{
		new VipPayArgument(this, vip, money, option, memo).print(1, printSession);
	}

	public void printVipWithdrawl(VipOrder vipOrder, String odlCheck, String cancelNum, PrintSession printSession, String memo)
	{
		new VipWithdrawArgument(this, vipOrder, odlCheck, cancelNum, memo).print(1, printSession);
	}

	public void printCreditPay(Credit credit, double money, String memo, PrintSession printSession)
	{
		new CreditPayArgument(this, credit, money, memo).print(1, printSession);
	}

	/**
	 * Both the argument and the session are logged before printing, which leaves a trace of the
	 * duty-switch inputs even if the argument's print fails later.
	 */
	public void printSwitchDuty(User oldUser, Duty newDuty, float sheetMoney, PrintSession printSession, boolean openGuest)
	{
		SwitchDutyArgument switchDutyArgument = new SwitchDutyArgument(this, oldUser, newDuty, sheetMoney, openGuest);
		Log.i(TAG, "switchDutyArgument:%s", switchDutyArgument);
		Log.i(TAG, "printSession:%s", printSession);
		switchDutyArgument.print(printSession);
	}

	/**
	 * Handles one printer for a dish transfer. All failures are caught and logged at the bottom,
	 * so one bad printer does not stop the public loop from reaching the next printer.
	 */
	private void printSwitchFood(Table oldTable, Table newTable, ServerOrder billOrder, User user, SingleOrder[] foods, Print print, PrintSession printSession)
	{
		try
		{
			SingleOrder food;
			// The area comes from the destination table, so the ticket reaches printers serving
			// the new table's area rather than the old one.
			String areaId = newTable.getArea().getId();

			PrintData data = new PrintData(0, 16, billOrder.getBillId(), areaId);

			// check runs before the printer's own type and area tests. The detail it returns
			// supplies the option, the copy count and the page size used below.
			PrintDetail detail = printSource.check(print, data, printSession, billOrder);
			if (!print.checkType(16))
			{
				return;
			}
			if (!print.checkArea(areaId))
			{
				return;
			}

			data.setOption(detail.getOption());
			data.setCount(detail.getCount(16));

			// A null dish array queues nothing. Otherwise only dishes that checkFood accepts for
			// this printer, area and type 16 go onto the ticket.
			if (foods != null)
			{
				int count = foods.length;
				ArrayList<SingleOrder> foodAry = new ArrayList<SingleOrder>(count);
				for (int i = 0; i < count; i++)
				{
					food = foods[i];
					if (printSource.checkFood(print, areaId, food, 16))
					{
						foodAry.add(food);
					}
				}

				count = foodAry.size();
				// When no dish survives the per-printer filter, no empty ticket is queued.
				if (count > 0)
				{
					PrintModel printModel = printSource.getPrintModel(16, detail.getPrintPageSize(), print.isDrv());
					// The old table's own order is passed next to the bill order, so the argument
					// can describe both sides of the transfer.
					PrintArgument printArgument = SwitchFoodArgument.getFoodSwitchArgument(oldTable, newTable, user, oldTable.getOrder(), billOrder, foodAry.toArray(new SingleOrder[count]));
					String leakproof = getLeakproofCodeStr(print);
					data.setAddString(leakproof);
					data.setData(printModel.getPrintdata(detail.getOption(), printArgument, print.isDrv(), data));
					data.setSpareData(data.getData()); // 所有的刷新复用相同内容
					data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[16]);
					data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
					printSource.addTask(data, print);
				}
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
	}

	/**
	 * Merging happens once, before the loop, so every printer receives the same merged array. Each
	 * printer is then handled independently by the private overload.
	 */
	public void printSwitchFood(Table oldTable, Table newTable, ServerOrder billOrder, User user, SingleOrder[] foods, PrintSession printSession)
	{
		try
		{
			Print[] prints = printSource.listAllPrint();
			int count = prints == null ? 0 : prints.length;
			if (count > 0 && prints != null)
			{
				if(printSource.isMergeSameFood())
				{
					foods = BillArgument.mergeFood(foods);
				}
				for (int i = 0; i < count; i++)
				{
					printSwitchFood(oldTable, newTable, billOrder, user, foods, prints[i], printSession);
				}
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, "PrintFail", e);
		}
	}

	/**
	 * Whether dishes and combos are merged here depends on the source-level setting. The
	 * mergeSameFood parameter does not take part in that choice and is only handed on to
	 * GuestListArgument.
	 */
	public void printOrderList(ServerOrder currentOrder, SingleOrder[] foods, ComboOrder[] comboFoods, PrintSession printSession, boolean mergeSameFood)
	{
		if (printSource.isMergeSameFood())
		{
			foods = BillArgument.mergeFood(foods, true);
			comboFoods = BillArgument.mergeComboFood(comboFoods, true);
		}
		new GuestListArgument(this, currentOrder, foods, comboFoods, mergeSameFood).print(printSession);
	}

	/**
	 * Builds one full dish list for a single printer. isCallNumber forces the merged form whatever
	 * the detail's mode. Otherwise normal keeps the arrays as given, merge merges them, and split
	 * expands each dish into one-portion rows. Any other mode keeps the arrays as given. isUrge
	 * arrives in getGuestByTypeArgument as ifMergeComb, which drives its condition slots 15, 16
	 * and 33.
	 */
	public void printOrderList(boolean isCallNumber, ServerOrder order, SingleOrder[] foods, ComboOrder[] comboFoods, Print print, PrintSession printSession, boolean isUrge)
	{
		PrintData data = new PrintData(0, 4, order.getBillId(), order.getAreaName());
		PrintDetail detail = printSource.check(print, data, printSession, order);
		// A null detail means this printer does not take type 4 for this order, so nothing is
		// queued.
		if (detail == null)
		{
			return;
		}
		List<SingleOrder> mergedFoodList = new ArrayList<>();
		List<SingleOrder> allFoodList = new ArrayList<>();
		List<ComboOrder> comboList = new ArrayList<>();
		if (isCallNumber)
		{
			// The call-number path is tested first, so it wins over whatever mode the printer's
			// detail is set to.
			SingleOrder[] mergeAry = BillArgument.mergeFood(foods);
			ComboOrder[] comboAry = BillArgument.mergeComboFood(comboFoods, false);
			if (mergeAry != null)
			{
				// Arrays.asList returns a fixed-size view backed by the array. The lists are only
				// read afterwards, so that is enough here.
				allFoodList = Arrays.asList(mergeAry);
			}
			if (comboAry != null)
			{
				comboList = Arrays.asList(comboAry);
			}
		}
		else if (detail.isNormal())
		{
			if (foods != null)
			{
				allFoodList = Arrays.asList(foods);
			}
			if (comboFoods != null)
			{
				comboList = Arrays.asList(comboFoods);
			}

		}
		else if(detail.isMerge())
		{
			SingleOrder[] mergeAry = BillArgument.mergeFood(foods);
			ComboOrder[] comboAry = BillArgument.mergeComboFood(comboFoods, false);
			if (mergeAry != null)
			{
				allFoodList = Arrays.asList(mergeAry);
			}
			if (comboAry != null)
			{
				comboList = Arrays.asList(comboAry);
			}
		}
		else if(detail.isSplit())
		{
			// The four-argument splitFood appends one-portion rows to allFoodList and trimmed
			// combo copies to comboList.
			splitFood(foods, comboFoods, allFoodList, comboList);
		}
		else
		{
			if (foods != null)
			{
				allFoodList = Arrays.asList(foods);
			}
			if (comboFoods != null)
			{
				comboList = Arrays.asList(comboFoods);
			}
		}

		PrintModel pm = printSource.getPrintModel(4, detail.getPrintPageSize(), print.isDrv());
		// No model for this type and page size means no job for this printer.
		if (pm == null)
		{
			return;
		}
		String leakproof = getLeakproofCodeStr(print);
		data.setAddString(leakproof);
		// The first list argument is the empty mergedFoodList. All selected dishes travel in
		// allFoodList.
		data.setData(pm.getPrintdata(detail.getOption(), getGuestByTypeArgument(order, mergedFoodList, allFoodList, comboList, isUrge), print.isDrv(), data));
		data.setSpareData(data.getData()); // 所有的刷新复用相同内容
		data.setOption(detail.getOption());
		data.setCount(detail.getCount(4));
		data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[4]);
		data.setTableName(StringTool.equals(order.getCallNumStr(), TAKE_ID) ? order.getTableName() : order.getCallNumStr()); // 打印结账是表台名
		data.setBillId(order.getBillId());
		printSource.addTask(data, print);
	}

	public void printCancelFoodTable(ServerOrder currentOrder, SingleOrder[] foods, ComboOrder[] comboFoods, PrintSession printSession)
	{
		new CancelFoodFullArgument(this, currentOrder, foods, comboFoods).print(printSession);
	}

	/**
	 * Builds one food-type section: text slot 0 is the type name, the model code is 18, dish
	 * arguments fill group 0 and combo arguments fill group 12, with no condition flags. The
	 * order's calculated single discounts are fetched once and shared by every dish argument.
	 */
	private PrintArgument getFoodSplitByTypeArgument(ServerOrder order, List<SingleOrder> foods, List<ComboOrder> comboFoods, String type)
	{
		int foodsLength = foods.size();
		PrintArgument[] foodArguments = new PrintArgument[foodsLength];
		SingleDiscount[] singleDiscounts = order.getCalcSingleDiscounts();
		for (int i = 0; i < foodsLength; i++)
		{
			foodArguments[i] = BillFoodArgument.getBillFoodArgument(order, foods.get(i), singleDiscounts);
		}
		ArrayPrintArgument[] comboArguments = GuestListArgument.getComboFoodArgument(order, comboFoods.toArray(new ComboOrder[comboFoods.size()]));

		return new ArrayPrintArgument(new Object[] { type }, 18,
				new PrintArgument[][] { foodArguments, null, null, null, null, null, null, null, null, null, null, null, comboArguments },
				new boolean[0]);
	}


	// 打印全单
	public PrintArgument getGuestByTypeArgument(ServerOrder ord, List<SingleOrder> foods, List<SingleOrder> foods_time, List<ComboOrder> comboFoods, boolean ifMergeComb)
	{
		int len = foods_time.size() ;
		//菜/酒
		PrintArgument[] foodArguments = new PrintArgument[len];
		SingleDiscount[] singleDiscounts = ord.getCalcSingleDiscounts();
		for (int i = 0; i < len; i++)
		{
			foodArguments[i] = BillFoodArgument.getBillFoodArgument(ord, foods_time.get(i), singleDiscounts);
		}
		//套菜类的打印
		ArrayPrintArgument[] comboArguments = GuestListArgument.getComboFoodArgument(ord, comboFoods.toArray(new ComboOrder[comboFoods.size()]));
		// This receives the combo array and the argument array built from it, so both must come
		// from the same list in the same order.
		FoodFullArgument.getComboGroupArguments(comboFoods.toArray(new ComboOrder[comboFoods.size()]), comboArguments);
		// ord.getMoney() fills three of the money slots, while the other money slots stay zero on
		// this ticket.
		float money = ord.getMoney();

		TableInfo tableInfo = ord.getTableInfo();
		String redUrl = ord.getRedUrl();

		// The red-packet link shows only when several things hold together. The URL must be
		// non-empty, the base order must hold exactly one order, and the table must not be joined.
		// Either the setting must be on or bit 1 of the pay option must be set. For example, pay
		// option 2 fails the bit test, so it then depends on the setting. If shown, only the
		// channel slot matching option 2 turns true.
		boolean showRed = StringTool.isNotEmpty(redUrl)
				&& ord.getBaseOrder().getOrderCount() == 1
				&& (printSource.getSet().isPrintFinishiFoodUrlOnGuest() || (ord.getPayOption() & 1) > 0)
				&& !ord.isJoinTable();
		//发票抬头
		String taitou = ord.getInvoiceTitle();
		boolean showTaitou = StringTool.isNotEmpty(taitou);
		String weiXing = printSource.getWeiXing();
		String outOption = ord.getOutOption();
		// The slot after the preordain fields is zero for free orders, otherwise real money minus
		// the groupon overflow. For example, 100 minus 20 prints 80.
		return new ArrayPrintArgument(new Object[] { printSource.getRestaurantName()
				, ord.getOptionString()
				, tableInfo.getName()
				, tableInfo.getDisplayName()
				, tableInfo.getAreaName()
				, ord.getPeople()
				, ord.getOpenerName()
				, ord.getWaiterName()
				, ""
				, ord.getBillId()
				, TimeTool.time(ord.getBaseOrder().getStartTime())
				, ""
				, TimeTool.time(ord.getOrderTime())
				, 0.0f
				, 0.0f
				, 0.0f
				, money
				, 0.0f
				, money
				, money
				, 0.0f
				, 0.0f
				, ord.getMemo()
				, printSource.getAd()
				, printSource.getAddress()
				, printSource.getPhone()
				, 0
				, 0
				, 0
				, 0
				, 0
				, 0
				, weiXing
				, ""
				, ord.getDayID()
				, ""
				, ord.getCardId()
				, TimeTool.time(TimeTool.currentTimeMillis())
				, ""
				, outOption
				, ""
				, redUrl
				, NumTool.getID(ord.getSerialId(), 4)
				, ord.getDepositMoney()
				, 0
				, 0
				, null
				, ord.getPreordainName()
				, ord.getPreordainPhone()
				, ord.getPreordainName()
				, ord.getPreordainPhone()
				, ord.isFree() ? 0.0f
				: (ord.getRealMoney() - ord.getOverFlowGroupon())
				, taitou
				, printSource.getLogo()
				, getMoney(foods_time, comboFoods)
		}
				, 18
				, new PrintArgument[][] {
				foodArguments,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				BillArgument.getFoodTypeArguments(foods_time.toArray(new SingleOrder[len]), foodArguments, 0),
				null,
				comboArguments }
				, new boolean[] { ord.isFree(), // 0
						ord.isCredit(), // 1
						false, // 2
						false, // 3
						false, // 4
						false, // 5
						false, // 6
						false, // 7
						!ord.getMemo().isEmpty(), // 8
						false, // 9
						false, // 10
						false, // 11
						false, // 12
						weiXing != null && !weiXing.isEmpty(), // 13, WeiXing
						false, // 14
						ifMergeComb, // 15 合并
						!ifMergeComb, // 16 套餐拆单
						false, // 17
						!outOption.isEmpty(), // 18, OutOptionString
						PrintArgumentTool.isSnackWithCard(printSource, ord),// 19
						PrintArgumentTool.isNotSnack(printSource, ord), // 20
						false,
						showRed, // 已完成有链接
						showRed && ord.getPayOption() == 1, // 微信领红包
						showRed && ord.getPayOption() == 2, // 支付宝领红包
						showRed && ord.getPayOption() == 3, // QQ领红包
						PrintArgumentTool.isSnackNoCard(printSource, ord),
						ord.getDepositMoney() > 0.001,
						false,
						false,
						ord.isPreOrdain() && !ord.isMeiDaPre(), // 是预定单
						ord.isPreOrder(), // 是预订单
						showTaitou, // 发票抬头
						showTaitou && !ifMergeComb // 发票抬头
				});
	}

	/**
	 * Sums getNeed over dishes and combos whose option has neither bit of mask 0xc set. An option
	 * of 0x1 counts, 0x4 or 0x8 is excluded. Null lists and null entries add nothing, so two null
	 * lists give 0.
	 */
	private float getMoney(List<SingleOrder> foods, List<ComboOrder> comboFoods){
		float money = 0;
		if(foods!=null)
		{
			for (int i = 0; i < foods.size(); i++)
			{
				SingleOrder f = foods.get(i);
				if (f != null && (f.getOption() & 0xc) == 0){
					money += f.getNeed();
				}
			}
		}
		if(comboFoods!=null)
		{
			for (int i = 0; i < comboFoods.size(); i++)
			{
				ComboOrder c = comboFoods.get(i);
				if (c != null && (c.getOption() & 0xc) == 0)
				{
					money += c.getNeed();
				}
			}
		}
		return money;
	}

	/**
	 * Groups dishes into one section per food type. Types are collected from foods in first-seen
	 * order, so foods of types [A, B, A] yield sections A then B. Each section takes the
	 * foods_time dishes of that type and a copy of each combo trimmed to its details of that type.
	 * The outer model is 34 with all sections in group 0. canRepair is received as ifMergeComb.
	 */
	public PrintArgument getFoodSplitByTypeArgument(ServerOrder order, List<SingleOrder> foods, List<SingleOrder> foods_time, List<ComboOrder> comboFoods, boolean ifMergeComb)
	{
		StringArrayList foodTypes = new StringArrayList();
		// foods holds both loose dishes and combo details, so a type that appears only inside a
		// combo still gets a section.
		for (int i = 0; i < foods.size(); i++)
		{
			String foodType = foods.get(i).getFoodType();
			if(!foodTypes.contains(foodType)) {
				foodTypes.add(foodType);
			}
		}

		PrintArgument[] foodArguments = new PrintArgument[foodTypes.size()];
		final List<SingleOrder> foodTypeList = new ArrayList<SingleOrder>();
		final List<SingleOrder> allFoodTypeList = new ArrayList<SingleOrder>();
		List<ComboOrder> comboOrderList = new ArrayList<ComboOrder>();

		String type;
		for (int i = 0; i < foodTypes.size(); i++)
		{
			type = foodTypes.get(i);
			// Both lists are cleared and reused for every type. That works because the private
			// overload copies them into arrays before the next clear.
			allFoodTypeList.clear();
			comboOrderList.clear();
			if(foods_time != null)
			{
				for (int j = 0; j < foods_time.size(); j++)
				{
					SingleOrder f = foods_time.get(j);
					if (type.equals(f.getFoodType()))
					{
						allFoodTypeList.add(f);
					}
				}
			}

			if(comboFoods!=null) {
				for (int j = 0; j < comboFoods.size(); j++) {
					ComboOrder combo = comboFoods.get(j);
					SingleOrder[] comboDetails = combo.getDetails();
					// combo.getDetails() is read without a null test, so each combo in the list
					// needs a non-null detail array. The callers build this list only from combos
					// whose details were checked.
					for (int k = 0; k < comboDetails.length; k++) {
						if (type.equals(comboDetails[k].getFoodType())) {
							foodTypeList.add(comboDetails[k]);
						}
					}

					if (foodTypeList.size() > 0) {
						// setDetails is called on the result of copy(), not on combo itself. For
						// example, a combo with details of type A and B becomes an A-only copy in
						// section A and a B-only copy in section B.
						ComboOrder comboOrderCopy = (ComboOrder) combo.copy();
						comboOrderCopy.setDetails(foodTypeList.toArray(new SingleOrder[foodTypeList.size()]));
						comboOrderList.add(comboOrderCopy);
						foodTypeList.clear();
					}
				}
			}

			foodArguments[i] = getFoodSplitByTypeArgument(order, allFoodTypeList, comboOrderList, type);
		}

		TableInfo tableInfo = order.getTableInfo();

		String weiXing = printSource.getWeiXing();
		String outOption = order.getOutOption();

		// Unlike getGuestByTypeArgument, all money text slots here are zero, and the red-packet
		// and invoice fields are left empty.
		return new ArrayPrintArgument(new Object[]{
				printSource.getRestaurantName(),
				order.getOptionString(),
				tableInfo.getName(),//牌号
				tableInfo.getDisplayName(),
				tableInfo.getAreaName(),
				order.getPeople(),//人数
				order.getBaseOrder().getOpenerName(),//开台人
				order.getBaseOrder().getWaiterName(),//服务员
				"",
				order.getBillId(),
				TimeTool.time2(order.getBaseOrder().getStartTime()),//开台时间
				"",
				TimeTool.time2(order.getOrderTime()),//账单时间
				0.0f,
				0.0f,
				0.0f,
				0.0f,
				0.0f,
				0.0f,
				0.0f,
				0.0f,
				0.0f,
				order.getMemo(), //备注
				printSource.getAd(), //广告
				printSource.getAddress(), //地址
				printSource.getPhone(), //电话
				0,
				0,
				0,
				0,
				0,
				0,
				weiXing,
				"",
				order.getDayID(),
				"",
				order.getCardId(),
				TimeTool.time2(TimeTool.currentTimeMillis()),
				"",
				outOption,
				"",
				"",
				NumTool.getID(order.getSerialId(), 4),
				order.getDepositMoney(),
				0,
				0,
				null,
				order.getPreordainName(), //预定人
				order.getPreordainPhone(), //预定人电话
				order.getPreordainName(),
				order.getPreordainPhone()
		}, 34, new PrintArgument[][]{foodArguments}, new boolean[]{
				order.isFree(), //0
				order.isCredit(), //1
				false,    //2
				false,    //3
				false,      //4
				false,        //5
				false, false, !order.getMemo().isEmpty(), false, false, false, false, weiXing != null && !weiXing.isEmpty(), false, ifMergeComb, !ifMergeComb, false, !outOption.isEmpty(), PrintArgumentTool.isSnackWithCard(printSource, order), PrintArgumentTool.isNotSnack(printSource, order), false, false, false, false, false,
				PrintArgumentTool.isSnackNoCard(printSource, order), order.getDepositMoney() > 0.001,
				false,
				false,
				order.isPreOrdain() && !order.isMeiDaPre(), // 是预定单
				order.isPreOrder(), // 是预约单
		});
	}

	/**
	 * Keeps dishes that are not cancelled and that checkFood accepts for this printer, the order's
	 * area and type 5. In split mode each kept dish becomes one-portion rows. Rows are appended to
	 * needs, so the caller owns and clears that list.
	 */
	private void getNeeds(Print print, PrintDetail detail, ServerOrder order, SingleOrder[] foods, List<SingleOrder> needs) {
		for(int i = 0; i < foods.length; i++) {
			SingleOrder f = foods[i];
			if(!f.isCancel()
					&& printSource.checkFood(print, order.getAreaName(), f, 5)) {
				if(detail.isSplit()) {
					splitFood(needs, f);
				} else {
					needs.add(f);
				}
			}
		}
	}

	/**
	 * 叫起整单时筛选需要打印的菜
	 */
	private void getWakeNeeds(Print print, PrintDetail detail, ServerOrder order, SingleOrder[] foods, List<SingleOrder> needs) {
		for(int i = 0; i < foods.length; i++) {
			SingleOrder f = foods[i];
			if(!f.isCancel()) {
				if(detail.isSplit()) {
					splitFood(needs, f);
				} else {
					needs.add(f);
				}
			}
		}
	}

	/**
	 * Queues the full order ticket for one printer after four gates: the printer is in use, it
	 * takes type 5, it serves the area, and at least one dish or combo exists. needs gathers every
	 * chosen row, dishes and combo details alike, and decides whether anything prints. needs_time
	 * holds loose dishes only, and needs_combo holds trimmed combo copies. The type parameter is
	 * not consulted. Failures are logged and swallowed.
	 */
	public void printOrderFoodFull(ServerOrder billOrder, SingleOrder[] foods, ComboOrder[] comboFoods, int type, Print print, PrintSession printSession, boolean canRepair)
	{
		try {
			if (!print.isUsing())
			{
				return;
			}

			if (!print.checkType(5))
			{
				return;
			}

			String areaId = billOrder.getAreaName();
			if (!print.checkArea(areaId))
			{
				return;
			}

			if (ArrayTool.arrayLength(foods) == 0 && ArrayTool.arrayLength(comboFoods) == 0)
			{
				return;
			}

			PrintData data = new PrintData(0, 5, "点菜整单 " + billOrder.getBillId(), areaId);

			PrintDetail detail = printSource.check(print, data, printSession, billOrder);
			if (detail == null)
			{
				return;
			}

			data.setOption(detail.getOption());
			data.setCount(detail.getCount(5));

			// Merging follows the printer detail's mode here, not the source-level setting that
			// printOpFoodFull uses.
			SingleOrder[] mergeFoods = null;
			List<SingleOrder> needs = new ArrayList<>();
			List<SingleOrder> needs_time = null;
			if (foods != null)
			{
				if(detail.isMerge()) {
					mergeFoods = BillArgument.mergeFood(foods);
				} else {
					mergeFoods = foods;
				}
				// needs_time stays null when foods is null, and the later toArray calls check for
				// that.
				needs_time = new ArrayList<>(mergeFoods.length);
				getNeeds(print, detail, billOrder, mergeFoods, needs_time);
				needs.addAll(needs_time);
			}

			ComboOrder[] mergeCombo = comboFoods;
			List<ComboOrder> needs_combo = null;
			if (comboFoods != null)
			{
				if(detail.isMerge()) {
					mergeCombo = BillArgument.mergeComboFood(comboFoods, false);
				}
				needs_combo = new ArrayList<>();
				// comboNeed is reused across combos and cleared after each copy. A combo with no
				// chosen details adds nothing, and the list is already empty for the next one.
				List<SingleOrder> comboNeed = new ArrayList<>(16);
				ComboOrder combo;
				for (int i = 0; i < mergeCombo.length; i++)
				{
					combo = mergeCombo[i];
					// Null combos and combos without a detail array are skipped rather than
					// failing the whole ticket.
					if (combo == null || combo.getDetails() == null)
					{
						continue;
					}

					getNeeds(print, detail, billOrder, combo.getDetails(), comboNeed);
					if(!comboNeed.isEmpty())
					{
						needs.addAll(comboNeed);
						ComboOrder copyCombo = (ComboOrder) combo.copy();
						copyCombo.setDetails(comboNeed.toArray(new SingleOrder[comboNeed.size()]));
						needs_combo.add(copyCombo);
						comboNeed.clear();
					}
				}
			}

			if (!needs.isEmpty())
			{
				PrintModel pm = printSource.getPrintModel(5, detail.getPrintPageSize(), print.isDrv());
				// Full-split with the static flag on gives one ticket from model 35 grouped by
				// type. With the flag off, printTypeFoodFull queues one job per type on model 5.
				// Any other mode gives a single list ticket.
				if (detail.isFullSplit())
				{
					if (FOOD_SPLIT_BY_TYPE)
					{
						pm = printSource.getPrintModel(35, detail.getPrintPageSize(), print.isDrv());
						data.setData(pm.getPrintdata(detail.getOption(), getFoodSplitByTypeArgument(billOrder, needs, needs_time, needs_combo, canRepair), print.isDrv(), data));
						String leakproof = getLeakproofCodeStr(print);
						data.setAddString(leakproof);
						data.setSpareData(data.getData()); // 所有的刷新复用相同内容
						data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[5]);
						data.setBillId(billOrder.getBillId());
						data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
						printSource.addTask(data, print);
					}
					else
					{
						printTypeFoodFull(print, data, detail, billOrder, needs, needs_time, needs_combo, pm, canRepair);
					}
				}
				else
				{
					// Empty lists become empty arrays, but a list that was never created stays
					// null for the argument builder.
					SingleOrder[] finalFoods = needs_time == null ? null : needs_time.toArray(new SingleOrder[needs_time.size()]);
					ComboOrder[] finalCombos = needs_combo == null ? null : needs_combo.toArray(new ComboOrder[needs_combo.size()]);
					data.setData(pm.getPrintdata(detail.getOption(), FoodFullArgument.getFoodListArgument(printSource, billOrder, finalFoods, finalCombos, null, canRepair, null), print.isDrv(), data));
					String leakproof = getLeakproofCodeStr(print);
					data.setAddString(leakproof);
					data.setSpareData(data.getData()); // 所有的刷新复用相同内容
					data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[5]);
					data.setBillId(billOrder.getBillId());
					data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
					printSource.addTask(data, print);
				}
			}
		} catch (Throwable throwable) {
			Log.e(TAG, throwable);
		}
	}

	/**
	 * 根据所设置的规则对叫起整单的内容进行打印
	 */
	public void printWakeTableFull(ServerOrder billOrder, SingleOrder[] foods, ComboOrder[] comboFoods, int type, Print print, PrintSession printSession, boolean canRepair)
	{
		try {
			if (!print.isUsing())
			{
				return;
			}

			if (!print.checkType(57))
			{
				return;
			}

			String areaId = billOrder.getAreaName();
			// An order whose area name equals the literal "反结区" skips the printer's area filter
			// and reaches printers of any area.
			if (!areaId.equals("反结区") && !print.checkArea(areaId))
			{
				return;
			}

			if (ArrayTool.arrayLength(foods) == 0 && ArrayTool.arrayLength(comboFoods) == 0)
			{
				return;
			}

			PrintData data = new PrintData(0, 57, "叫起整单 " + billOrder.getBillId(), areaId);

			PrintDetail detail = printSource.check(print, data, printSession, billOrder);
			if (detail == null)
			{
				return;
			}

			data.setOption(detail.getOption());
			data.setCount(detail.getCount(57));

			SingleOrder[] mergeFoods = null;
			List<SingleOrder> needs = new ArrayList<>();
			List<SingleOrder> needs_time = null;
			if (foods != null)
			{
				if(detail.isMerge()) {
					mergeFoods = BillArgument.mergeFood(foods);
				} else {
					mergeFoods = foods;
				}
				needs_time = new ArrayList<>(mergeFoods.length);
				getWakeNeeds(print, detail, billOrder, mergeFoods, needs_time);
				needs.addAll(needs_time);
			}

			ComboOrder[] mergeCombo = comboFoods;
			List<ComboOrder> needs_combo = null;
			if (comboFoods != null)
			{
				if(detail.isMerge()) {
					mergeCombo = BillArgument.mergeComboFood(comboFoods, false);
				}
				needs_combo = new ArrayList<>();
				List<SingleOrder> comboNeed = new ArrayList<>(16);
				ComboOrder combo;
				for (int i = 0; i < mergeCombo.length; i++)
				{
					combo = mergeCombo[i];
					if (combo == null || combo.getDetails() == null)
					{
						continue;
					}

					getWakeNeeds(print, detail, billOrder, combo.getDetails(), comboNeed);
					if(!comboNeed.isEmpty())
					{
						needs.addAll(comboNeed);
						ComboOrder copyCombo = (ComboOrder) combo.copy();
						copyCombo.setDetails(comboNeed.toArray(new SingleOrder[comboNeed.size()]));
						needs_combo.add(copyCombo);
						comboNeed.clear();
					}
				}
			}

			if (!needs.isEmpty())
			{
				PrintModel pm = printSource.getPrintModel(57, detail.getPrintPageSize(), print.isDrv());
				if (detail.isFullSplit())
				{
					if (FOOD_SPLIT_BY_TYPE)
					{
						// The grouped ticket uses model 57, the same model as the plain list on
						// this path.
						pm = printSource.getPrintModel(57, detail.getPrintPageSize(), print.isDrv());
						data.setData(pm.getPrintdata(detail.getOption(), getFoodSplitByTypeArgument(billOrder, needs, needs_time, needs_combo, canRepair), print.isDrv(), data));
						String leakproof = getLeakproofCodeStr(print);
						data.setAddString(leakproof);
						data.setSpareData(data.getData()); // 所有的刷新复用相同内容
						data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[57]);
						data.setBillId(billOrder.getBillId());
						data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
						printSource.addTask(data, print);
					}
					else
					{
						printTypeFoodFull(print, data, detail, billOrder, needs, needs_time, needs_combo, pm, canRepair);
					}
				}
				else
				{
					SingleOrder[] finalFoods = needs_time == null ? null : needs_time.toArray(new SingleOrder[needs_time.size()]);
					ComboOrder[] finalCombos = needs_combo == null ? null : needs_combo.toArray(new ComboOrder[needs_combo.size()]);
					data.setData(pm.getPrintdata(detail.getOption(), WakeFoodTableArgument.getFoodListArgument(printSource, billOrder, finalFoods, finalCombos, null, canRepair, null), print.isDrv(), data));
					String leakproof = getLeakproofCodeStr(print);
					data.setAddString(leakproof);
					data.setSpareData(data.getData()); // 所有的刷新复用相同内容
					data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[57]);
					data.setBillId(billOrder.getBillId());
					data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
					printSource.addTask(data, print);
				}
			}
		} catch (Throwable throwable) {
			Log.e(TAG, throwable);
		}
	}

	/**
	 * Queues one job per food type found in foods. The first iteration fills the caller's data,
	 * which already carries its key, option and count. Each later iteration creates a new
	 * PrintData of type 5 keyed by bill id and type name. For example, types [Hot, Cold] give two
	 * queued jobs.
	 */
	private void printTypeFoodFull(Print print, PrintData data, PrintDetail detail, ServerOrder billOrder, List<SingleOrder> foods, List<SingleOrder> foods_time, List<ComboOrder> comboFoods, PrintModel pm, boolean canRepair) {
		String areaId = billOrder.getAreaName();
		List<SingleOrder> allFoodTypeList = new ArrayList<SingleOrder>();
		List<ComboOrder> comboOrderList = new ArrayList<ComboOrder>();
		StringArrayList foodTypes = new StringArrayList();
		for (int i = 0; i < foods.size(); i++)
		{
			String foodType = foods.get(i).getFoodType();
			if(!foodTypes.contains(foodType)) {
				foodTypes.add(foodType);
			}
		}
		// Declared outside the loop, so a type with no loose dishes sets it back to null. If
		// foods_time is null it is never assigned and stays null.
		SingleOrder[] args1 = null;

		for(int j = 0; j < foodTypes.size(); j++) {
			String foodType = foodTypes.get(j);
			allFoodTypeList.clear();
			comboOrderList.clear();
			if(foods_time != null)
			{
				for (int i = 0; i < foods_time.size(); i++)
				{
					SingleOrder f = foods_time.get(i);
					if (foodType.equals(f.getFoodType()))
					{
						allFoodTypeList.add(f);
					}
				}
				if(allFoodTypeList.size() > 0)
				{
					args1 = allFoodTypeList.toArray(new SingleOrder[allFoodTypeList.size()]);
					// The same list is cleared and then reused to collect the combo details of
					// this type.
					allFoodTypeList.clear();
				} else {
					args1 = null;
				}
			}

			if(comboFoods!=null) {
				for (int i = 0; i < comboFoods.size(); i++) {
					ComboOrder combo = comboFoods.get(i);
					SingleOrder[] comboDetails = combo.getDetails();

					// Combo detail arrays are read without a null check. The callers only put
					// combos with non-null details into this list.
					for (int k = 0; k < comboDetails.length; k++) {
						if (foodType.equals(comboDetails[k].getFoodType())) {
							allFoodTypeList.add(comboDetails[k]);
						}
					}

					if (allFoodTypeList.size() > 0) {
						ComboOrder comboOrderCopy = (ComboOrder) combo.copy();
						comboOrderCopy.setDetails(allFoodTypeList.toArray(new SingleOrder[allFoodTypeList.size()]));
						comboOrderList.add(comboOrderCopy);
						allFoodTypeList.clear();
					}
				}
			}
			if(data == null) {
				data = new PrintData(detail.getOption(), 5, "分类点菜整单 " + billOrder.getBillId() + "_" + foodType, areaId);
				data.setCount(detail.getCount(5));
			} // 根据分类依次添加打印任务
			data.setData(pm.getPrintdata(detail.getOption(), FoodFullArgument.getFoodListArgument(printSource, billOrder, args1, comboOrderList.toArray(new ComboOrder[comboOrderList.size()]), null, canRepair, foodType), print.isDrv(), data));
			String leakproof = getLeakproofCodeStr(print);
			data.setAddString(leakproof);
			data.setSpareData(data.getData()); // 所有的刷新复用相同内容
			// Only the caller's data can be of type 57. Jobs created inside the loop are type 5,
			// so they take the type-5 ticket name.
			data.setTickerType(data.getType() == 57 ? PrintDetail.PRINT_TYPE_NAMES[57] : PrintDetail.PRINT_TYPE_NAMES[5]);
			data.setBillId(billOrder.getBillId());
			data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
			printSource.addTask(data, print);
			data = null; // 赋值为null, 再次循环是创建新的打印任务
		}
	}

	/**
	 * Does nothing for a cancelled dish. Otherwise it calls callFood() on the dish before any
	 * printing, so the dish's state changes even if no printer accepts the ticket. Under two whole
	 * portions, for example 1.5 truncated to 1, it hands off to CancelWaitSingleArgument.
	 */
	public void printCancelWait(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, PrintSession printSession)
	{
		if (currentFood.isCancel())
		{
			return;
		}

		currentFood.callFood();
		if ((int) currentFood.getNum() < 2)
		{
			new CancelWaitSingleArgument(this, currentOrder, comboOrder, currentFood).print(printSession);
			return;
		}

		String typeId = currentFood.getFoodInfo().getType();
		// The data carries the dish's detail id, its info type, food id and print detail ids, so
		// check can route by dish rather than by bill.
		PrintData data = new PrintData(0, 6, currentFood.getDetailId(), currentOrder.getAreaName(), typeId, currentFood.getFoodId(), currentFood.getPrintDetailIds());
		Print[] prints = printSource.listAllPrint();
		PrintDetail detail;
		Print print;
		PrintArgument printArgument = null;
		for (int i = 0; i < prints.length; i++)
		{
			print = prints[i];
			detail = printSource.check(print, data, printSession, currentOrder);
			if (detail != null)
			{
				// The argument is built lazily on the first accepting printer and reused for the
				// rest. Whether the order count exceeds one is passed as the isTakeOut argument.
				if (printArgument == null)
				{
					printArgument = getFoodUrgeArgument(currentOrder, comboOrder, currentFood, null, currentOrder.getOrderCount() > 1);
				}
				// copyInfo gives each printer its own PrintData with that printer's option and
				// type-6 count, while the shared data stays as a template.
				PrintData copyData = data.copyInfo(detail.getOption(), detail.getCount(6));
				PrintModel printModel = printSource.getPrintModel(6, detail.getPrintPageSize(), print.isDrv());
				copyData.setData(printModel.getPrintdata(detail.getOption(), printArgument, print.isDrv(), copyData));
				String leakproof = getLeakproofCodeStr(print);
				copyData.setAddString(leakproof);
				copyData.setSpareData(copyData.getData()); // 所有的刷新复用相同内容
				copyData.setTickerType("叫起分单");
				copyData.setBillId(currentOrder.getBillId());
				copyData.setTableName(StringTool.equals(currentOrder.getCallNumStr(), TAKE_ID) ? currentOrder.getTableName() : currentOrder.getCallNumStr()); // 打印结账是表台名
				printSource.addTask(copyData, print);
			}
		}
	}

	/**
	 * 打印标签单
	 */
	public float printFoodLabel(ServerOrder billOrder, ComboOrder comboOrder, SingleOrder currentFood, PrintSession printSession, boolean isTakeOut,Print print, String all, float curr)
	{
		if (currentFood == null || currentFood.isCancel())
		{
			return curr;
		}

		if (!printSource.checkFood(print, billOrder.getAreaName(), currentFood, 31))
		{
			return curr;
		}

		String typeId = currentFood.getFoodType();
		PrintData data = new PrintData(0, 31, currentFood.getDetailId(), billOrder.getAreaName(), typeId, currentFood.getFoodId(), currentFood.getPrintDetailIds());
		PrintDetail detail = printSource.check(print, data, printSession, billOrder);
		if (detail == null)
		{
			return curr + currentFood.getNum();
		}

		ArrayList<SingleOrder> splits = new ArrayList<SingleOrder>();
		StringArrayList labels = new StringArrayList();
		splitLabelFood(splits, labels, currentFood, curr, all);

		// Labels render with model 32, while the PrintData stays type 31.
		PrintModel printModel = printSource.getPrintModel(32, detail.getPrintPageSize(), print.isDrv());

		int len = splits.size();
		if(len > 0)
		{
			PrintArgument printArgument;
			PrintData copyData;
			for (int i = 0; i < len; i++)
			{
				printArgument = getFoodUrgeArgument(billOrder, comboOrder, splits.get(i), null, isTakeOut, labels.get(i));
				copyData = data.copyInfo(detail.getOption(), detail.getCount(31));
				// null is passed as the data to getPrintdata, and no leakproof string is added to
				// label jobs.
				copyData.setData(printModel.getPrintdata(detail.getOption(), printArgument, print.isDrv(), null));
				copyData.setTickerType(PrintDetail.PRINT_TYPE_NAMES[31]);
				copyData.setBillId(billOrder.getBillId());
				copyData.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
				printSource.addTask(copyData, print);
			}
		}

		return curr + currentFood.getNum();
	}

	/**
	 * 打印单道菜标签单
	 */
	public float printSingleFoodLabel(ServerOrder billOrder, ComboOrder comboOrder, SingleOrder currentFood, PrintSession printSession, boolean isTakeOut,Print print, String all, float curr)
	{
		if (currentFood == null || currentFood.isCancel())
		{
			return curr;
		}

		if (!printSource.checkFood(print, billOrder.getAreaName(), currentFood, 31))
		{
			return curr;
		}

		String typeId = currentFood.getFoodType();
		PrintData data = new PrintData(0, 31, currentFood.getDetailId(), billOrder.getAreaName(), typeId, currentFood.getFoodId(), currentFood.getPrintDetailIds());
		PrintDetail detail = printSource.check(print, data, printSession, billOrder);
		if (detail == null)
		{
			return curr + currentFood.getNum();
		}

		PrintModel printModel = printSource.getPrintModel(32, detail.getPrintPageSize(), print.isDrv());

		PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, currentFood, null, isTakeOut, "(" + NumTool.floatString2(currentFood.getNum()) + "/" + all + ")");
		PrintData copyData = data.copyInfo(detail.getOption(), detail.getCount(31));
		copyData.setData(printModel.getPrintdata(detail.getOption(), printArgument, print.isDrv(), null));
		copyData.setTickerType(PrintDetail.PRINT_TYPE_NAMES[31]);
		copyData.setBillId(billOrder.getBillId());
		copyData.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
		printSource.addTask(copyData, print);
		return curr + currentFood.getNum();
	}

	/**
	 * Expands a dish into label rows with matching "(n/all)" labels. A weighed dish outside a
	 * combo stays one row labelled curr+1. For example, 2.5 portions with need 250 give two rows
	 * of one portion each, need 100, labelled curr+1 and curr+2. A 0.5 row with need 50 follows,
	 * labelled curr+2.5, and the method returns true. 1.5 portions give one unchanged row labelled
	 * curr+1.5.
	 */
	protected static boolean splitLabelFood(ArrayList<SingleOrder> childList, StringArrayList labels, SingleOrder ft, float curt, String all)
	{
		// The truncated count decides the branch, so any quantity below 2 takes the single-row
		// path.
		int i = (int) ft.getNum();
		if(ft!=null && ft.getFoodInfo()!=null && ft.getFoodInfo().isWeight() && (!ft.isCombo())) // 称重菜不拆开
		{
			childList.add(ft);
			labels.add("(" + NumTool.floatString2(curt + 1) + "/" + all + ")"); // 这里最小的单位是1
			return true;
		}

		if (i > 1)
		{
			SingleOrder one = ft.copy();
			one.setNum(1);
			one.setNeed(ft.getNeed()/ft.getNum());
			for (int j = 0; j < i; j++)
			{
				// The same copied instance is added once per portion, so every full-portion row is
				// one shared object.
				childList.add(one);
				labels.add("(" + NumTool.floatString2(curt + j + 1) + "/" + all + ")");
			}

			float small = ft.getNum() - i;
			if (small > 0.001)
			{
				one = ft.copy();
				one.setNum(small);
				one.setNeed(ft.getNeed()/ft.getNum() * small);
				childList.add(one);
				labels.add("(" + NumTool.floatString2(curt + ft.getNum()) + "/" + all + ")");
				return true;
			}
		}
		else
		{
			childList.add(ft);
			labels.add("(" + NumTool.floatString2(curt + ft.getNum()) + "/" + all + ")");
		}

		return false;
	}

	/**
	 * 打印划菜分单, 打印机模板含标签单时先打印标签单
	 */
	public void printRowingFoodSplit(ServerOrder billOrder, ComboOrder comboOrder, SingleOrder currentFood, PrintSession printSession, boolean isTakeOut, Print newPrint, int all, int curr)
	{
		if(newPrint!=null)
		{
			PrintDetail[] pds = newPrint.getPrints();
			if(pds!=null && pds.length>0 )
			{
				PrintDetail detail = pds[0];
				if(detail!=null && ArrayTool.findInt(detail.getTypes(), 31) >= 0) // 有标签单则生成
				{
					// all and curr are whole numbers here and are passed on to the label routine,
					// all as a string.
					printFoodLabel(billOrder, comboOrder, currentFood, printSession, isTakeOut, newPrint, all + "", curr);
				}
			}
		}

		String typeId = currentFood.getFoodType();
		PrintData data;
		data = new PrintData(0, 6, "点菜分单 " + billOrder.getBillId() + "_" + currentFood.getFoodId() + "_" + currentFood.getName() + "_" + currentFood.getDetailId(), billOrder.getAreaName(), typeId, currentFood.isPrintAll() ? "" : currentFood.getFoodId(), currentFood.getPrintDetailIds());
		PrintDetail detail = printSource.check(newPrint, data, printSession, billOrder);
		if (detail != null)
		{
			PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, currentFood, null, isTakeOut);
			if (newPrint == null) {
				Log.e(TAG, "printRowingFoodSplit printer is null!");
				throw new NullPointerException("printRowingFoodSplit printer is null!");
			}
			PrintModel printModel = printSource.getPrintModel(6, detail.getPrintPageSize(), newPrint.isDrv());
			PrintData copyData = data.copyInfo(detail.getOption(), detail.getCount(6));
			copyData.setData(printModel.getPrintdata(detail.getOption(), printArgument, newPrint.isDrv(), copyData));
			String leakproof = getLeakproofCodeStr(newPrint);
			copyData.setAddString(leakproof);
			copyData.setSpareData(copyData.getData()); // 所有的刷新复用相同内容
			copyData.setTickerType(PrintDetail.PRINT_TYPE_NAMES[6]);
			copyData.setBillId(billOrder.getBillId());
			copyData.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
			printSource.addTask(copyData, newPrint);
		}
	}

	/**
	 * Prints labels first when PRINT_LABEL_BILL is off or the order is an out order. With no
	 * specific printer and under two whole portions it hands off to OrderFoodSingleArgument.
	 * Otherwise it loops over the given printer or over every printer.
	 */
	public void printFoodSplit(ServerOrder billOrder, ComboOrder comboOrder, SingleOrder currentFood, PrintSession printSession, boolean isTakeOut, Print newPrint, int all, int curr)
	{
		if(!PRINT_LABEL_BILL || billOrder.isOut())
		{
			printFoodLabel(billOrder, comboOrder, currentFood, printSession, isTakeOut, newPrint, all + "", curr);
		}

		if ((int) currentFood.getNum() < 2 && newPrint == null)
		{
			new OrderFoodSingleArgument(this, billOrder, comboOrder, currentFood, isTakeOut).print(printSession);
			return;
		}

		String typeId = currentFood.getFoodType();
		PrintData data;
		data = new PrintData(0, 6, "点菜分单 " + billOrder.getBillId() + "_" + currentFood.getFoodId() + "_"+ currentFood.getName() + "_" + currentFood.getDetailId(), billOrder.getAreaName(), typeId, currentFood.isPrintAll() ? "" : currentFood.getFoodId(), currentFood.getPrintDetailIds());
		Print[] prints = newPrint == null ? printSource.listAllPrint() : new Print[] { newPrint };
		Print print;
		PrintDetail detail;
		for (int i = 0; i < prints.length; i++)
		{
			print = prints[i];
			detail = printSource.check(print, data, printSession, billOrder);
			if(detail!=null)
			{
				PrintModel printModel = printSource.getPrintModel(6, detail.getPrintPageSize(), print.isDrv());
				// In split mode the full portions share one argument and one job whose copy count
				// is multiplied by their number. A remainder gets its own job. For example, 3.5
				// portions give a job with 3 times the count and a job for the 0.5 row. A weighed
				// dish gives one row and one job.
				if (detail.isSplit())
				{
					ArrayList<SingleOrder> splits = new ArrayList<SingleOrder>();
					boolean splitLast = splitFood(splits, currentFood);
					int len = splits.size();
					if(len > 0)
					{
						PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, splits.get(0), null, isTakeOut);
						addSplitPrintTask(printModel, detail, printArgument, data, len -  (splitLast ? 1 : 0), print, billOrder);
					}

					if (splitLast)
					{
						PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, splits.get(splits.size() - 1), null, isTakeOut);
						addSplitPrintTask(printModel, detail, printArgument, data, 1, print, billOrder);
					}
				}
				else
				{
					PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, currentFood, null, isTakeOut);
					addSplitPrintTask(printModel, detail, printArgument, data, 1, print, billOrder);
				}
			}
		}
	}

	/**
	 * Identical to printFoodSplit, except that the PrintData also carries the dish's print
	 * category for check to use when routing.
	 */
	public void printSingleFoodSplit(ServerOrder billOrder, ComboOrder comboOrder, SingleOrder currentFood, PrintSession printSession, boolean isTakeOut, Print newPrint, int all, int curr)
	{
		if(!PRINT_LABEL_BILL || billOrder.isOut())
		{
			printFoodLabel(billOrder, comboOrder, currentFood, printSession, isTakeOut, newPrint, all + "", curr);
		}

		if ((int) currentFood.getNum() < 2 && newPrint == null)
		{
			new OrderFoodSingleArgument(this, billOrder, comboOrder, currentFood, isTakeOut).print(printSession);
			return;
		}

		String typeId = currentFood.getFoodType();
		PrintData data = new PrintData(0, 6, "点菜分单 " + billOrder.getBillId() + "_" + currentFood.getFoodId() + "_"+ currentFood.getName() + "_" + currentFood.getDetailId(), billOrder.getAreaName(), typeId, currentFood.isPrintAll() ? "" : currentFood.getFoodId(), currentFood.getPrintDetailIds(), currentFood.getPrintCategory());
		Print[] prints = newPrint == null ? printSource.listAllPrint() : new Print[] { newPrint };
		Print print;
		PrintDetail detail;
		for (int i = 0; i < prints.length; i++)
		{
			print = prints[i];
			detail = printSource.check(print, data, printSession, billOrder);
			if(detail!=null)
			{
				PrintModel printModel = printSource.getPrintModel(6, detail.getPrintPageSize(), print.isDrv());
				if (detail.isSplit())
				{
					ArrayList<SingleOrder> splits = new ArrayList<SingleOrder>();
					boolean splitLast = splitFood(splits, currentFood);
					int len = splits.size();
					if(len > 0)
					{
						PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, splits.get(0), null, isTakeOut);
						addSplitPrintTask(printModel, detail, printArgument, data, len -  (splitLast ? 1 : 0), print, billOrder);
					}

					if (splitLast)
					{
						PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, splits.get(splits.size() - 1), null, isTakeOut);
						addSplitPrintTask(printModel, detail, printArgument, data, 1, print, billOrder);
					}
				}
				else
				{
					PrintArgument printArgument = getFoodUrgeArgument(billOrder, comboOrder, currentFood, null, isTakeOut);
					addSplitPrintTask(printModel, detail, printArgument, data, 1, print, billOrder);
				}
			}
		}
	}

	/**
	 * The copy count is the detail's type-6 count times printCount. With a count of 2 and 3 full
	 * portions, one rendering is printed 6 times. The ticket name is taken from index 6 whatever
	 * the data's type.
	 */
	private void addSplitPrintTask(PrintModel printModel, PrintDetail detail, PrintArgument printArgument, PrintData data,int printCount, Print print, ServerOrder billOrder)
	{
		PrintData copyData = data.copyInfo(detail.getOption(), detail.getCount(6) * printCount);
		copyData.setData(printModel.getPrintdata(detail.getOption(), printArgument, print.isDrv(), copyData));
		String leakproof = getLeakproofCodeStr(print);
		copyData.setAddString(leakproof);
		copyData.setSpareData(copyData.getData()); // 所有的刷新复用相同内容
		copyData.setTickerType(PrintDetail.PRINT_TYPE_NAMES[6]);
		copyData.setBillId(billOrder.getBillId());
		copyData.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
		printSource.addTask(copyData, print);
	}

	/**
	 * Expands a dish into one-portion rows and returns true only when a fractional remainder row
	 * was added. Weighed dishes stay one row. The dish's food info must be non-null. For 3.5
	 * portions, three entries point to one unit copy whose discount object gets splite(3.5). A 0.5
	 * copy follows, whose discount object gets splite(3.5 / 0.5), which is 7. Under two whole
	 * portions the dish itself is added unchanged.
	 */
	private static boolean splitFood(List<SingleOrder> childList, SingleOrder ft)
	{
		if(ft.getFoodInfo().isWeight())
		{
			childList.add(ft);
			return false;
		}

		float all = ft.getNum();
		int i = (int) ft.getNum();
		if (i > 1)
		{
			SingleOrder one = ft.copy();
			one.setNum(1);
			one.setNeed(ft.getNeed()/ft.getNum());
			FoodDiscount discounts = one.getDiscounts();
			if(discounts!=null) {
				discounts.splite(all);
			}
			for (int j = 0; j < i; j++)
			{
				childList.add(one);
			}

			float small = ft.getNum() - i;
			if (small > 0.001)
			{
				one = ft.copy();
				one.setNum(small);
				one.setNeed(ft.getNeed()/ft.getNum()*one.getNum());
				discounts = one.getDiscounts();
				if(discounts!=null) {
					discounts.splite(all / small);
				}
				childList.add(one);
				return true;
			}
		}
		else
		{
			childList.add(ft);
		}

		return false;
	}

	/**
	 * Returns rendered bill bytes without queueing a job: model 15 when the first dish is a VIP
	 * dish, otherwise 2, with page size 3 and no driver. Any error is logged and yields null. It
	 * picks the type by dish, whereas the bill methods pick it by the order's VIP id.
	 */
	public byte[] printBillImg(ServerOrder currentOrder)
	{
		try
		{
			SingleOrder[] foods = currentOrder.getAllFoods();
			int type = foods != null && foods.length > 0 && foods[0].isVip() ? 15 : 2;

			PrintArgument printArgument = BillArgument.getBillArgument(this, currentOrder, printSource.isMergeSameFood(), false, printSource.isPrintGuest());
			PrintModel pm = printSource.getPrintModel(type, 3, false);
			return pm.getPrintdata(0, printArgument, false, null);
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Counts the label portions this printer would produce: non-null, non-cancelled dishes that
	 * checkFood accepts for type 31, plus combo details through a recursive call. For example,
	 * dishes of 2 and 1.5 plus a combo with details of 1 and 1 give 5.5.
	 */
	private float getPrintNum(Print print, String areaId, SingleOrder[] foods, ComboOrder[] comboFoods)
	{
		float count = 0;

		SingleOrder f;
		if(foods!=null)
		{
			for(int i=0; i<foods.length; i++)
			{
				f = foods[i];
				if (f != null && !f.isCancel() && printSource.checkFood(print, areaId, f, 31))
				{
					count += f.getNum();
				}
			}
		}

		if(comboFoods!=null)
		{
			for(int i=0; i<comboFoods.length; i++)
			{
				ComboOrder combo = comboFoods[i];
				if (combo != null)
				{
					count += getPrintNum(print, areaId, combo.getDetails(), null);
				}
			}
		}
		return count;
	}

	/**
	 * 打印一组菜的标签单, 返回累计的份数
	 */
	private float printLabel(ServerOrder currentOrder, ComboOrder comboOrder, PrintSession printSession, SingleOrder[] foods, Print print, String all, float curr)
	{
		if(foods==null)
		{
			return curr;
		}
		// 遍历所有菜,
		for (int i = 0; i < foods.length; i++)
		{
			try
			{
				curr = printFoodLabel(currentOrder, comboOrder, foods[i], printSession, false, print, all, curr);
			}
			catch (Throwable e)
			{
				Log.e(TAG, "PrintFail", e);
			}
		}
		return curr;
	}

	/**
	 * Loose dishes are labelled first, then each combo's details in array order, so numbering runs
	 * on without a break across both. A total below 0.001 prints nothing. The total is raised by
	 * 0.0001 before NumTool.floatString2 formats it.
	 */
	private void printLabel(Print print, ServerOrder currentOrder, PrintSession printSession)
	{
		SingleOrder[] foods = currentOrder.getFoods();
		ComboOrder[] comboFoods = currentOrder.getComboFoods();

		double count = getPrintNum(print, currentOrder.getAreaName(), foods, comboFoods);
		if(count < 0.001) {
			return;
		}
		String all = NumTool.floatString2(count + 0.0001);

		float curr = 0;
		curr = printLabel(currentOrder, null, printSession, foods, print, all, curr);

		ComboOrder combo;
		if(comboFoods!=null)
		{
			for (int i = 0; i < comboFoods.length; i++)
			{
				combo = comboFoods[i];
				if(combo!=null)
				{
					curr = printLabel(currentOrder, combo, printSession, combo.getDetails(), print, all, curr);
				}
			}
		}
	}

	/**
	 * Runs the label pass on every non-null printer in use, each numbered independently from zero.
	 */
	private void printLable(ServerOrder currentOrder, PrintSession printSession)
	{
		Print[] prints = printSource.listAllPrint();
		int count = prints == null ? 0 : prints.length;
		if (count == 0)
		{
			return;
		}

		Print print;
		for (int i = 0; i < count; i++)
		{
			print = prints[i];
			if (print == null || !print.isUsing())
			{
				continue;
			}

			printLabel(print, currentOrder, printSession);
		}

	}

	/**
	 * Prints labels first when the flag is on and the call is neither takeout nor an out order.
	 * The bill type is 15 for an order with a VIP id, otherwise 2. It returns true when at least
	 * one printer queued a job. The non-short-circuit |= keeps the loop calling printBill for
	 * every printer after the first success.
	 */
	public boolean printBill(boolean isLastGuest, ServerOrder currentOrder, PrintSession printSession, boolean isTakeOut, boolean printPreBill)
	{
		try
		{
			if (PRINT_LABEL_BILL && (!isTakeOut) && (!currentOrder.isOut())) // 外卖不打印标签单
			{
				printLable(currentOrder, printSession);
			}

			int type = StringTool.isNotEmpty(currentOrder.getVipId()) ? 15 : 2;
			Print[] prints = printSource.listAllPrint();
			int count = prints == null ? 0 : prints.length;
			if (count == 0)
			{
				return false;
			}

			boolean printed = false;
			Print print;
			for (int i = 0; i < count; i++)
			{
				print = prints[i];
				printed |= printBill(isLastGuest, currentOrder, print, type, 2, false, printSession, (!isTakeOut) && printPreBill);
			}
			return printed;
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return false;
		}
	}
	/**
	 * Picks bill type 77 for VIP orders, otherwise 76, with print type 72. It passes false for
	 * printPreBill, so the private printBill changes each queued job's type to 32.
	 */
	public boolean printInvoice(boolean isLastGuest, ServerOrder currentOrder, PrintSession printSession)
	{
		try {
			int type = StringTool.isNotEmpty(currentOrder.getVipId()) ? 77 : 76;
			Print[] prints = printSource.listAllPrint();
			int count = prints == null ? 0 : prints.length;
			if (count == 0) {
				return false;
			}

			boolean printed = false;
			Print print;
			for (int i = 0; i < count; i++) {
				print = prints[i];
				printed |= printBill(isLastGuest, currentOrder, print, type, 72, false, printSession, false);
			}
			return printed;
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return false;
		}

	}

	public void printFoodLable(ServerOrder currentOrder, PrintSession printSession)
	{
		try {
			if (PRINT_LABEL_BILL)
			{
				printLable(currentOrder, printSession);
			}
		} catch (Throwable throwable) {
			Log.e(TAG, throwable);
		}
	}

	/**
	 * Unlike the multi-printer overload, the label check here ignores whether the order is an out
	 * order. The label pass goes to every printer, not only print.
	 */
	public boolean printBill(boolean isLastGuest, ServerOrder currentOrder, Print print, PrintSession printSession, boolean isTakeOut, boolean printPreBill)
	{
		try{
			if (PRINT_LABEL_BILL && (!isTakeOut))
			{
				printLable(currentOrder, printSession);
			}

			int type = StringTool.isNotEmpty(currentOrder.getVipId()) ? 15 : 2;
			return printBill(isLastGuest, currentOrder, print, type, 2, false, printSession, (!isTakeOut) && printPreBill);
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return false;
		}

	}

	/**
	 * Type 17 applies when the first loose dish is a VIP dish. With no loose dish flagged, the
	 * first detail of the first combo decides. The bill is built in reckoning mode with print type
	 * 3, and each queued job's type is changed to 32. Results per printer are ignored.
	 */
	public void printPreBill(boolean isLastGuest, ServerOrder currentOrder, PrintSession printSession)
	{
		try {
			SingleOrder[] foods = currentOrder.getFoods();
			int type = foods != null && foods.length > 0 && foods[0].isVip() ? 17 : 3;
			if(type == 3)
			{
				if(currentOrder.getComboFoods() != null && currentOrder.getComboFoods().length > 0)
				{
					SingleOrder[] details = currentOrder.getComboFoods()[0].getDetails();
					type = details != null && details.length > 0 && details[0].isVip() ? 17 : 3;
				}
			}
			int count = 0;
			Print[] prints = printSource.listAllPrint();
			count = prints == null ? 0 : prints.length;

			Print print;
			for (int i = 0; prints != null && i < count; i++)
			{
				print = prints[i];
				printBill(isLastGuest, currentOrder, print, type, 3, true, printSession, false);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}

	/**
	 * Uses the same type choice as printPreBill but only renders bytes: reckoning mode, page size
	 * 3, no driver, and null on any error.
	 */
	public byte[] printPreBillImg(ServerOrder currentOrder)
	{
		try
		{
			SingleOrder[] foods = currentOrder.getFoods();
			int type = foods != null && foods.length > 0 && foods[0].isVip() ? 17 : 3;
			if(type == 3)
			{
				if(currentOrder.getComboFoods() != null && currentOrder.getComboFoods().length > 0)
				{
					SingleOrder[] details = currentOrder.getComboFoods()[0].getDetails();
					type = details != null && details.length > 0 && details[0].isVip() ? 17 : 3;
				}
			}
			PrintArgument printArgument = BillArgument.getBillArgument(this, currentOrder, printSource.isMergeSameFood(), true, printSource.isPrintGuest());
			PrintModel pm = printSource.getPrintModel(type, 3, false);
			return pm.getPrintdata(0, printArgument, false, null);
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Builds and queues one bill on one printer, returning true only when a job was queued. Option
	 * changes are made on detail.copy(), not on the detail check returned. The last-guest option
	 * takes precedence over split mode.
	 */
	private boolean printBill(boolean isLastGuest, ServerOrder currentOrder, Print print, int type, int printType, boolean isReckoning, PrintSession printSession, boolean printPreBill)
	{
		try
		{
			PrintData data = new PrintData(0, printType, currentOrder.getBillId(), currentOrder.getAreaName());
			PrintDetail detail = printSource.check(print, data, printSession, currentOrder);
			if(detail!=null)
			{
				detail = detail.copy();
				SingleOrder[] oldFoods = null;
				ComboOrder[] oldCombos = null;
				boolean restore = false;
				if (isLastGuest)
				{
					detail.setOption(detail.getOption() | 0x2000);
				}
				else if (detail.isSplit())
				{
					List<SingleOrder> allFoodList = new ArrayList<>();
					List<ComboOrder> comboList = new ArrayList<>();
					// In split mode the order's own dish and combo arrays are replaced with the
					// split rows while the bill argument is built, and the original arrays are
					// put back afterwards.
					oldFoods = currentOrder.getFoods();
					oldCombos = currentOrder.getComboFoods();
					restore = true;
					splitFood(oldFoods, oldCombos, allFoodList, comboList);
					currentOrder.setFoods(allFoodList.toArray(new SingleOrder[allFoodList.size()]));
					currentOrder.setComboFoods(comboList.toArray(new ComboOrder[comboList.size()]));
				}
				PrintArgument printArgument;
				try
				{
					printArgument = BillArgument.getBillArgument(this, currentOrder, detail, isReckoning, printSource.isPrintGuest());
				}
				finally
				{
					// Running the restore in finally puts the order's original arrays back even
					// when building the argument throws.
					if (restore)
					{
						currentOrder.setFoods(oldFoods);
						currentOrder.setComboFoods(oldCombos);
					}
				}
				String repeatStr = getRePrintStr(type, printArgument); // 第85项大于零时附加补打字样
				// The leakproof counter is advanced here, before the model lookup that can still
				// end without a queued job.
				String leakproofStr = getLeakproofCodeStr(print);
				data.setAddString(repeatStr + leakproofStr);
				PrintModel pm = printSource.getPrintModel(type, detail.getPrintPageSize(), print.isDrv());
				if(pm == null) {
					Log.e(TAG, "%d %d %s pm==null", type, detail.getPrintPageSize(), print.isDrv());
					return false;
				}
				data.setData(pm.getPrintdata(detail.getOption(), printArgument, print.isDrv(), data));
				data.setSpareData(data.getData()); // 所有的刷新复用相同内容
				data.setOption(detail.getOption());
				data.setCount(detail.getCount(printType));
				data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[printType]);
				data.setTableName(StringTool.equals(currentOrder.getCallNumStr(), TAKE_ID) ? currentOrder.getTableName() : currentOrder.getCallNumStr()); // 打印结账是表台名
				data.setBillId(currentOrder.getBillId());
				// When printPreBill is false, the job's type is changed to 32 just before
				// queueing, after its count and ticket name were taken from printType.
				if (!printPreBill) {
					data.setType(32);
				}
				printSource.addTask(data, print);
				return true;
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}

		return false;
	}

	public void printSwitchTable(Table oldTable, Table newTable, User user, ServerOrder currentOrder, PrintSession printSession)
	{

		new SwitchTableArgument(this, oldTable, newTable, user, currentOrder).print(printSession);

	}


	public void printMergeTable(Table myTable, Table destTable, User user, ServerOrder myOr, ServerOrder destOr, PrintSession printSession)
	{
		new MergeTableArgument(this, myTable, destTable, user, myOr, destOr).print(printSession);
	}

	/**
	 * Merging follows the source-level setting. Only dishes that are not cancelled, not finished
	 * and accepted by checkFood for type 10 are printed. Combos are not included, and a null array
	 * or an empty filtered list queues nothing.
	 */
	public void printFoodUrge(ServerOrder currentOrder, Print print, User user, PrintSession printSession, SingleOrder[] foods)
	{
		try
		{
			if(printSource.isMergeSameFood()) {
				foods = BillArgument.mergeFood(foods);
			}

			PrintData data = new PrintData(0, 10, currentOrder.getBillId(), currentOrder.getAreaName());
			PrintDetail detail = printSource.check(print, data, printSession, currentOrder);
			if (detail == null) {
				return;
			}

			data.setOption(detail.getOption());
			data.setCount(detail.getCount(10));
			if (foods != null)
			{
				int count = foods.length;
				ArrayList<SingleOrder> foodAry = new ArrayList<SingleOrder>(count);
				for (int i = 0; i < count; i++)
				{
					SingleOrder f = foods[i];
					if (!f.isCancel() && !f.isFinished() && printSource.checkFood(print, currentOrder.getAreaName(), f, 10))
					{
						foodAry.add(f);
					}
				}

				count = foodAry.size();
				if(count > 0) {
					PrintArgument printArgument = FoodFullArgument.getFoodListArgument(printSource, currentOrder, foodAry.toArray(new SingleOrder[count]), null, user, false, null);
					PrintModel pm = printSource.getPrintModel(10, detail.getPrintPageSize(), print.isDrv());
					data.setData(pm.getPrintdata(detail.getOption(), printArgument, print.isDrv(), data));
					String leakproof = getLeakproofCodeStr(print);
					data.setAddString(leakproof);
					data.setSpareData(data.getData()); // 所有的刷新复用相同内容
					data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[10]);
					data.setBillId(currentOrder.getBillId());
					data.setTableName(StringTool.equals(currentOrder.getCallNumStr(), TAKE_ID) ? currentOrder.getTableName() : currentOrder.getCallNumStr()); // 打印结账是表台名
					printSource.addTask(data, print);
				}
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}

	}

	/**
	 * Each unfinished, non-cancelled detail of the combo gets its own single urge ticket, rather
	 * than one ticket for the whole combo.
	 */
	public void printComboFoodUrge(ServerOrder currentOrder, ComboOrder comboOrder, User user, PrintSession printSession)
	{
		SingleOrder[] details = comboOrder.getDetails();
		if (details != null)
		{
			SingleOrder currFood;
			for (int i = 0; i < details.length; i++)
			{
				currFood = details[i];
				if (!currFood.isFinished() && !currFood.isCancel())
				{
					printSingleFoodUrge(currentOrder, comboOrder, currFood, user, printSession);
				}
			}
		}
	}

	public void printSingleFoodUrge(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currFood, User user, PrintSession printSession)
	{
		new UrgeFoodSingleArgument(this, currentOrder, comboOrder, currFood, user).print(printSession);
	}

	/**
	 * With a dish given, the urge argument comes from UrgeFoodSingleArgument for type 11. With
	 * only a combo, all of its details are printed as a list, unfiltered. With neither, no job is
	 * queued, although check has already run.
	 */
	public void printSingleFoodUrge(ServerOrder currentOrder, Print print, ComboOrder comboOrder, SingleOrder currFood, User user, PrintSession printSession)
	{
		try
		{
			PrintData data = new PrintData(0, 11, currentOrder.getBillId(), currentOrder.getAreaName());
			PrintDetail detail = printSource.check(print, data, printSession, currentOrder);
			if (detail == null)
			{
				return;
			}

			data.setOption(detail.getOption());
			data.setCount(detail.getCount(11));
			if (currFood != null)
			{
				UrgeFoodSingleArgument urge = new UrgeFoodSingleArgument(this, currentOrder, comboOrder, currFood, user);
				PrintArgument printArgument = urge.getPrintArgument(11);
				PrintModel pm = printSource.getPrintModel(11, detail.getPrintPageSize(), print.isDrv());
				data.setData(pm.getPrintdata(detail.getOption(), printArgument, print.isDrv(), data));
				String leakproof = getLeakproofCodeStr(print);
				data.setAddString(leakproof);
				data.setSpareData(data.getData()); // 所有的刷新复用相同内容
				data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[11]);
				data.setBillId(currentOrder.getBillId());
				data.setTableName(StringTool.equals(currentOrder.getCallNumStr(), TAKE_ID) ? currentOrder.getTableName() : currentOrder.getCallNumStr()); // 打印结账是表台名
				printSource.addTask(data, print);
			}
			else if (comboOrder != null)
			{
				SingleOrder[] foods = comboOrder.getDetails();
				PrintArgument printArgument = FoodFullArgument.getFoodListArgument(printSource, currentOrder, foods, null, user, false, null);
				PrintModel pm = printSource.getPrintModel(11, detail.getPrintPageSize(), print.isDrv());
				data.setData(pm.getPrintdata(detail.getOption(), printArgument, print.isDrv(), data));
				String leakproof = getLeakproofCodeStr(print);
				data.setAddString(leakproof);
				data.setSpareData(data.getData()); // 所有的刷新复用相同内容
				data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[11]);
				data.setBillId(currentOrder.getBillId());
				data.setTableName(StringTool.equals(currentOrder.getCallNumStr(), TAKE_ID) ? currentOrder.getTableName() : currentOrder.getCallNumStr()); // 打印结账是表台名
				printSource.addTask(data, print);
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
	}


	public void printCancelFood(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, User user, PrintSession printSession)
	{
		new CancelFoodArgument(this, currentOrder, comboOrder, currentFood, user).print(printSession);
	}

	public void printCancelCancelFood(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, User user, PrintSession printSession)
	{
		new CancelCancelFoodArgument(this, currentOrder, comboOrder, currentFood, user).print(printSession);
	}

	public void printGiftFood(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, User user, PrintSession printSession)
	{
		new GiftFoodArgument(this, currentOrder, comboOrder, currentFood, user).print(printSession);
	}

	/**
	 * The overloads default the label text to an empty string, the count to the dish's quantity
	 * and outOrderOneTableNum to false.
	 */
	public PrintArgument getFoodUrgeArgument(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, User user, boolean isTakeOut)
	{
		return getFoodUrgeArgument(currentOrder, comboOrder, currentFood, user, isTakeOut, "");
	}
	public PrintArgument getFoodUrgeArgument(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, User user, boolean isTakeOut, String all){
		return getFoodUrgeArgument(currentOrder, comboOrder, currentFood, user, isTakeOut, all, currentFood.getNum(), false);
	}
	/**
	 * Builds the type-59 positional argument for a single dish ticket. A real-time dish is priced
	 * as need over quantity, so need 36 over 1.2 gives 30 before NumTool.roundFloat, and 0 for
	 * zero quantity. A weighed dish at a joined table is priced on its quantity divided by the
	 * number of joined tables. Other dishes use the out-order or normal real price in hundredths.
	 */
	public PrintArgument getFoodUrgeArgument(ServerOrder currentOrder, ComboOrder comboOrder, SingleOrder currentFood, User user, boolean isTakeOut, String all, float count, boolean outOrderOneTableNum)
	{
		Commodity foodInfo = currentFood.getFoodInfo();
		float realPrice;
		float vipPrice;
		if(foodInfo.isRealTime()) {
			// 实时称重菜按金额与数量反推单价
			realPrice = currentFood.getNum()!=0 ? NumTool.roundFloat(currentFood.getNeed() / currentFood.getNum()):0;
			vipPrice = realPrice;
		} else if(currentOrder!=null && currentOrder.isJoinTable() && foodInfo.isWeight()) {
			// 拼桌的称重菜按桌数均分数量计算价格
			JoinTableInfo joinTableInfo=currentOrder.getJoinTableInfo();
			// The dish's quantity is set to its per-table share while both prices are computed,
			// then put back. For example, 3 across 3 tables is priced as 1.
			float num=currentFood.getNum();
			currentFood.setNum(num/joinTableInfo.getTableNames().length);
			realPrice=currentFood.getRealPrice(foodInfo);
			vipPrice=currentFood.getRealVipPrice(foodInfo)/100f;
			realPrice=realPrice/100f;
			currentFood.setNum(num);
		}else {
			int price = currentOrder.isOut() ? currentFood.getOutRealPrice(foodInfo) : currentFood.getRealPrice(foodInfo);
			vipPrice = currentFood.getRealVipPrice(foodInfo) / 100.0f;
			realPrice = price / 100.0f;
		}

		String currentOrderOption = currentOrder.getOutOption();
		TableInfo tableInfo = currentOrder.getTableInfo();
		String practiceValue = currentFood.getPracticeValue();

		// 外卖标记
		String tackId;
		String sendRequest;
		String activity;
		OutOrderSimpleInfo outOrderSimpleInfo = currentOrder.getOutOrderSimpleInfo();
		if (outOrderSimpleInfo != null) {
			tackId = outOrderSimpleInfo.getTakeId();
			sendRequest = outOrderSimpleInfo.getSendRequest();
			activity = outOrderSimpleInfo.getAcctivity();
		} else {
			// Without out-order details, an out order gets the fixed send request "立即送达" and other
			// orders get null, which switches condition 19 off.
			sendRequest = currentOrder.isOut() ? "立即送达" : null;
			activity = "";
			tackId = null;
		}
		boolean isAty = StringTool.isNotEmpty(activity);

		// 外卖单拿取台牌名
		String tName = "";
		if (currentOrder.isOut() && currentOrder.getTableDisplayName() != null) {
			tName = "（" + currentOrder.getTableDisplayName() + "）";
		}

		String foodNameWithSpec = getFoodName(currentFood);

		String addStr = "";

		boolean showAdds = false;
		FoodAddition[] adds = null;
		// Addition text is built only for dishes outside a combo. Each addition's amount is
		// multiplied by the dish quantity unless the dish is weighed, so 2 per dish on 3 dishes
		// shows 6.
		if(comboOrder==null)
		{
			adds = currentFood.getFoodAdditions();
			if(ArrayTool.arrayLength(adds) > 0) {
				showAdds = true;
			}
		}
		if(showAdds)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(" └");
			for(FoodAddition add: adds)
			{
				if(add!=null)
				{
					sb.append("[");
					sb.append(add.getAdditionName());
					sb.append("x");
					sb.append(add.getNum() * (currentFood.isWeight() ? 1 : currentFood.getNum()));
					sb.append("]");
				}
			}
			addStr = sb.toString();
		}

		// Slot 4 takes the count argument, while the money slots 6 and 7 multiply by the dish's
		// own quantity.
		Object[] args1 = new Object[] { foodNameWithSpec
				, currentFood.getOptionString()		// 1 点单项
				, realPrice							// 2 单价
				, vipPrice							// 3 vip 价格
				, count								// 4 份数
				, currentFood.getUnit()				// 5 单位
				, realPrice * currentFood.getNum()	// 6 money
				, vipPrice * currentFood.getNum()   // 7 vip的价格
				, currentFood.getDetailId()			// 8
				, currentFood.getMethod()			// 9
				, currentOrder.getMemo() 			// 10 整单备注
				, TimeTool.time(currentFood.getStartTime())
				, TimeTool.time(currentFood.getOpTime()) // 12
				, currentFood.getOpName()
				, currentOrder.getWaiterName()		// 14 服务员
				, tableInfo.getName()				// 15 台名
				, tableInfo.getDisplayName()
				, tableInfo.getAreaName()
				, currentOrder.getPeople()			// 18 人数
				, currentOrder.getBillId()			// 19 单号
				, TimeTool.time(currentOrder.getBaseOrder().getStartTime()) // 20 开台时间
				, TimeTool.time(TimeTool.currentTimeMillis()) // 21 打印时间
				, user == null ? "" : user.getPrintName() // 22
				, currentFood.getReason() // 23 退菜原因
				, currentOrder.getDayID()   // 24 编号
				, currentOrder.getCardId() // 25
				, currentOrderOption // 26 外卖备注
				, printSource.getRestaurantName()
				, currentFood.getQuickFinishId() // 28 快速结账编号
				, NumTool.getID(currentOrder.getSerialId(), 4) // 一天内流水号ID
				, all
				, currentOrder.getPreordainName()
				, currentOrder.getPreordainPhone()
				, currentOrder.getPreordainName()
				, currentOrder.getPreordainPhone()
				, (comboOrder == null) ? null : comboOrder.getComboInfo().getName() // 35 套餐名
				, getComboPrice(comboOrder)		// 36 套餐的价格
				, practiceValue // 37 菜的完整款式
				, currentFood.isOut() ? foodNameWithSpec : getFoodNameNoPractice(currentFood)
				, "#" + tackId
				, sendRequest
				, tName
				, activity
				, currentOrder.getWebOrderId().length() > 4? currentOrder.getWebOrderId().substring(currentOrder.getWebOrderId().length() - 4): currentOrder.getWebOrderId()
				, addStr
		};

		PrintArgument[][] args = new PrintArgument[1][];
		args[0] = BillArgument.getFoodAdditionsArgument(currentOrder, currentFood.getFoodAdditions(), currentFood.isCancel(), currentFood.getNum(), currentFood.isWeight());

		// condition
		boolean[] conds = new boolean[]{
				!currentFood.getMethod().isEmpty(), // 0
				!currentOrder.getMemo().isEmpty(), // 1
				!currentFood.getReason().isEmpty(), // 2
				isTakeOut && (!currentFood.isCall()), // 3
				(!isTakeOut && (!currentFood.isCall())), // 4
				(!currentOrderOption.isEmpty() && (!currentOrder.isOut())),
				currentFood.isWait(), // 等菜
				PrintArgumentTool.isSnackWithCard(printSource, currentOrder),
				PrintArgumentTool.isNotSnack(printSource, currentOrder),
				currentOrderOption.isEmpty(),
				printSource.getSet().isShowQuickFinishId(), // 是否显示快速结账单
				printSource.getSet().isShowQuickFinishCode(),
				PrintArgumentTool.isSnackNoCard(printSource, currentOrder),
				currentOrder.isPreOrdain() && !currentOrder.isMeiDaPre(),
				currentOrder.isPreOrder(),
				comboOrder != null, // 套餐菜
				comboOrder == null, // 非套餐菜
				practiceValue != null,
				printSource.getSet().isSnack(),
				StringTool.isNotEmpty(sendRequest), // 外卖送达要求
				StringTool.isNotEmpty(tackId), // 外卖取餐号
				currentFood.isCall(),
				!printSource.getSet().isSnack(),
				printSource.getSet().isSnack() && currentOrder.getCardId().isEmpty(),
				printSource.getSet().isSnack() && (!currentOrder.getCardId().isEmpty()),
				currentOrder.isOut() && StringTool.isNotEmpty(tackId),
				(!printSource.getSet().isSnack() && (outOrderOneTableNum || !currentOrder.isOut())) || (printSource.getSet().isSnack() && currentOrder.isPhoneOrder()),
				printSource.getSet().isSnack() && (!currentOrder.getCardId().isEmpty()) && (StringTool.isNotEmpty(currentOrderOption)),
				!printSource.getSet().isSnack() && (!currentOrder.isOut()) && (!StringTool.isEmpty(currentOrderOption)),
				printSource.getSet().isSnack() && currentOrder.getCardId().isEmpty() && (!currentOrder.isOut()) &&  (StringTool.isNotEmpty(currentOrderOption)),
				isAty,
				currentOrder.isMeiDaPre(),
				showAdds
		};

		return new ArrayPrintArgument(args1, 59, args, conds);
	}

	public void printDaySheet(NewDailySheet dailySheet, PrintSession printSession)
	{
		new DaySheetArgument(this, dailySheet).print(printSession);
	}

	public void printDutySheet(Duty duty, PrintSession printSession)
	{
		new DutySheetArgument(this, duty).print(printSession);
	}

	public void printTimeFoodSheet(LongTimeFoodSheet longTimeFoodSheet, PrintSession printSession)
	{
		new TimeFoodSheetArgument(this, longTimeFoodSheet).print(printSession);
	}

	public int addPrintTask(int option, PrintArgumentBuilder builder, PrintData data, PrintSession printSession, ServerOrder currentOrder)
	{
		return printSource.addPrintTask(option, builder, data, printSession, currentOrder);
	}

	public void printOutOrder(OutOrderInfo outOrder, PrintSession printSession)
	{
		new OutOrderArgument(this, outOrder).print(1, printSession);
	}

	/**
	 * Returns 0 for no combo or a gifted combo. Otherwise calcPrice's result is divided by 100.
	 * With an activity, the gap between list price and activity price is subtracted for price type
	 * 2 and added otherwise. If calcPrice gives 5000, list price is 3000 and activity price is
	 * 2500, the result is 45.00 for type 2 and 55.00 otherwise.
	 */
	private double getComboPrice(ComboOrder comboOrder)
	{
		if(comboOrder == null  || comboOrder.isGift()) {
			return 0;
		}

		int need = BillFoodArgument.calcPrice(comboOrder.getNeed(), comboOrder.getNum());
		float priceTemp = need / 100.0f;

		// 按套餐原价与活动价的差额调整价格
		FoodActivityDetail foodActivityDetail = comboOrder.getFoodActivityDetail();
		if (foodActivityDetail != null)
		{
			ComboFood comboFood = comboOrder.getComboInfo();
			int parNeed = comboFood.getPrice()-foodActivityDetail.getPrice();
			priceTemp = comboFood.getPriceType()==2?(need-parNeed)/100.0f:(need+parNeed)/100.0f;
		}

		return priceTemp;
	}

	/**
	 * Prints the cancelled dishes of an order as one ticket. Unlike the ordering tickets, it gates
	 * on the passed type, keys the data as type 39 and renders with model 49. The copy count and
	 * ticket name come from index 12. Merging follows the source-level setting, and there is no
	 * per-type split.
	 */
	public void printOpFoodFull(ServerOrder billOrder, SingleOrder[] foods, ComboOrder[] comboFoods, int type, Print print, PrintSession printSession, boolean canRepair)
	{
		try {
			if (!print.isUsing())
			{
				return;
			}

			if (!print.checkType(type))
			{
				return;
			}

			String areaId = billOrder.getAreaName();
			if (!print.checkArea(areaId))
			{
				return;
			}

			if (ArrayTool.arrayLength(foods) == 0 && ArrayTool.arrayLength(comboFoods) == 0)
			{
				return;
			}

			int printType = 39;
			PrintData data = new PrintData(0, printType, "退菜整单 " + billOrder.getBillId(), areaId);

			PrintDetail detail = printSource.check(print, data, printSession, billOrder);
			if (detail == null)
			{
				return;
			}

			data.setOption(detail.getOption());
			data.setCount(detail.getCount(12));

			SingleOrder[] mergeFoods = null;
			List<SingleOrder> needs = new ArrayList<>();
			List<SingleOrder> needs_time = null;
			if (foods != null)
			{
				if(printSource.isMergeSameFood()) {
					mergeFoods = BillArgument.mergeFood(foods);
				} else {
					mergeFoods = foods;
				}
				needs_time = new ArrayList<>(mergeFoods.length);
				getOpNeeds(print, detail, billOrder, mergeFoods, needs_time);
				needs.addAll(needs_time);
			}

			ComboOrder[] mergeCombo = comboFoods;
			List<ComboOrder> needs_combo = null;
			if (comboFoods != null)
			{
				if(printSource.isMergeSameFood())
				{
					mergeCombo = BillArgument.mergeComboFood(comboFoods, false);
				}
				needs_combo = new ArrayList<>();
				List<SingleOrder> comboNeed = new ArrayList<>(16);
				ComboOrder combo;
				for (int i = 0; i < mergeCombo.length; i++)
				{
					combo = mergeCombo[i];
					if (combo == null || combo.getDetails() == null)
					{
						continue;
					}

					getOpNeeds(print, detail, billOrder, combo.getDetails(), comboNeed);
					if(!comboNeed.isEmpty())
					{
						needs.addAll(comboNeed);
						ComboOrder copyCombo = (ComboOrder) combo.copy();
						copyCombo.setDetails(comboNeed.toArray(new SingleOrder[comboNeed.size()]));
						needs_combo.add(copyCombo);
						comboNeed.clear();
					}
				}
			}

			if (!needs.isEmpty())
			{
				printType = 49;
				PrintModel pm = printSource.getPrintModel(printType, detail.getPrintPageSize(), print.isDrv());
				SingleOrder[] finalFoods = needs_time == null ? null : needs_time.toArray(new SingleOrder[needs_time.size()]);
				ComboOrder[] finalCombos = needs_combo == null ? null : needs_combo.toArray(new ComboOrder[needs_combo.size()]);
				data.setData(pm.getPrintdata(detail.getOption(), CancelFoodFullArgument.getArgument(printSource, billOrder, finalFoods, finalCombos), print.isDrv(), data));
				String leakproof = getLeakproofCodeStr(print);
				data.setAddString(leakproof);
				data.setSpareData(data.getData()); // 所有的刷新复用相同内容
				data.setTickerType(PrintDetail.PRINT_TYPE_NAMES[12]);
				data.setBillId(billOrder.getBillId());
				data.setTableName(StringTool.equals(billOrder.getCallNumStr(), TAKE_ID) ? billOrder.getTableName() : billOrder.getCallNumStr()); // 打印结账是表台名
				printSource.addTask(data, print);
			}
		} catch (Throwable throwable) {
			Log.e(TAG, throwable);
		}
	}

	/**
	 * The inverse of getNeeds: only cancelled dishes that checkFood accepts for type 12 are kept.
	 * In split mode they are expanded into one-portion rows.
	 */
	private void getOpNeeds(Print print, PrintDetail detail, ServerOrder order, SingleOrder[] foods, List<SingleOrder> needs) {
		for(int i = 0; i < foods.length; i++) {
			SingleOrder f = foods[i];
			if(f.isCancel()
					&& printSource.checkFood(print, order.getAreaName(), f, 12)) {
				if(detail.isSplit()) {
					splitFood(needs, f);
				} else {
					needs.add(f);
				}
			}
		}
	}

	/**
	 * Each food and each combo is printed printCount times, and each print asks for copies copies.
	 * Two foods with printCount 3 make six print calls.
	 */
	public void printFoodInfoLabel(int printCount, Food[] foods, ComboFood[] combos, PrintSession printSession, int copies)
	{
		if(ArrayTool.arrayLength(foods) > 0) {
			for(int i = 0; i < foods.length; i++) {
				for(int j = 0; j < printCount; j++) {
					new FoodInfoLableArgument(this, foods[i], null, false).print(printSession, copies);
				}
			}
		}
		if(ArrayTool.arrayLength(combos) > 0) {
			for(int i = 0; i < combos.length; i++) {
				for(int j = 0; j < printCount; j++) {
					new FoodInfoLableArgument(this, null, combos[i], true).print(printSession, copies);
				}
			}
		}
	}

	public void printTableInfoLabel(Table table, String label, PrintSession printSession, int copies)
	{
		new TableInfoLableArgument(this, table, label).print(printSession, copies);
	}
	public void addPrintTask(int option, PrintArgumentBuilder builder, PrintData data, PrintSession printSession, ServerOrder currentOrder, int printType)
	{
		printSource.addPrintTask(option, builder, data, printSession, currentOrder, printType);
	}

	void printDeposit(Deposit deposit, Table table, int option, PrintSession printSession) {
		new DepositArgument(this, deposit, table, option).print(printSession);
	}

	public void printMeiDaPre(PhoneOrder phoneOrder, PrintSession printSession)
	{
		new MeiDaPreOrderArgument(this, phoneOrder).print(printSession);
	}

	/**
	 * Fills the given lists with one-portion rows and trimmed combo copies, and does nothing if
	 * either list is null. Loose dish entries are not null-checked, unlike combos and their detail
	 * arrays.
	 */
	private void splitFood(SingleOrder[] foods, ComboOrder[] comboFoods, List<SingleOrder> allFoodList, List<ComboOrder> comboList)
	{
		if(allFoodList == null || comboList == null){
			return;
		}
		if(foods!=null) {
			for (int i = 0; i < foods.length; i++) {
				splitFood(allFoodList, foods[i]);
			}
		}

		if(comboFoods!=null) {
			List<SingleOrder> comboNeed = new ArrayList<>(16);
			for (int i = 0; i < comboFoods.length; i++) {
				ComboOrder combo = comboFoods[i];
				if (combo == null || combo.getDetails() == null) {
					continue;
				}
				SingleOrder[] details = combo.getDetails();
				for (int k = 0; k < details.length; k++) {
					splitFood(comboNeed, details[k]);
				}
				if (!comboNeed.isEmpty()) {
					ComboOrder copyCombo = (ComboOrder) combo.copy();
					copyCombo.setDetails(comboNeed.toArray(new SingleOrder[comboNeed.size()]));
					comboList.add(copyCombo);
					comboNeed.clear();
				}
			}
		}
	}

	public int printCloudDailySheet(CloudDailyFoodResult daily, CloudDailySoldResult soldInfo, CloudDailyVipResult dailyVip, PrintSession printSession, boolean isDrink) {
		return new CloudDaySheetArgument(this, daily, soldInfo, dailyVip, isDrink).print(printSession);
	}

	public int printFoodSell(boolean isYear, PrintFoodSell foods, PrintSession printSession) {
		return new CloudFoodSellArgument(this, isYear, foods).print(printSession);
	}

	public int printTimeFrame(boolean isSet, boolean isSetYear, PrintTimeFrame frame, PrintSession printSession) {
		return new CloudTimeFrameArgument(this, isSet, isSetYear, frame).print(printSession);
	}

	/**
	 * Returns "防漏码：N " for printers that use the code, otherwise an empty string, with null for no
	 * printer. The counter restarts at 1 when the last issue time is at or before the day start
	 * built from the settings' start time, and otherwise increments. The printer is saved on every
	 * call. Each queued job that calls this consumes one number.
	 */
	public String getLeakproofCodeStr(Print print) {
		String str = "";
		if(print == null) {
			return "";
		}
		if (print.isUseLeakproofCode()) {
			long startTimeMillis = TimeTool.getStartTime(printSource.getSet().getStartTime());
			if (print.getLastGetLeakproofTime() <= startTimeMillis) {
				print.setLeakproofCode(1);
				print.setLastGetLeakproofTime(TimeTool.currentTimeMillis());
			} else {
				print.addLeakproofCode();
				print.setLastGetLeakproofTime(TimeTool.currentTimeMillis());
			}
			printSource.savePrint(print);
			str = "防漏码：" + print.getLeakproofCode() + " ";
		}
		return str;
	}

	// 获得补打字样
	public String getRePrintStr(int type, PrintArgument printArgument){
		String repeatStr = "";
		if(printArgument == null) {
			return "";
		}
		if((type == 2 || type == 15) && Integer.parseInt(String.valueOf(printArgument.get(84))) > 0){
			repeatStr = "补" + printArgument.get(84) + " ";
		}
		return repeatStr;
	}
}
