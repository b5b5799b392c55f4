/*
 * Turns a LongTimeFoodSheet into a nested print argument: one top-level block holding the
 * restaurant name and the sheet's start and end times, which contains one block per non-null
 * group. Each group block carries its start time, its non-combo items grouped and sorted by food
 * type, and its combo items, each with the single foods it contains. Non-combo rows come from
 * getFoodArguments. Combo rows come from getComoArguments, which gathers each combo's single foods
 * through getDetails into a map reused across the group.
 */
package com.px.print.argument;

import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.calc.MoneyTool;
import com.px.order.sheet.ComboItem;
import com.px.order.sheet.LongTimeFoodSheet;
import com.px.order.sheet.LongTimeFoodSheetGroup;
import com.px.order.sheet.LongTimeFoodSheetItem;
import com.px.order.sheet.SingleFoodInfo;
import com.px.print.FoodTypeSorter;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h3>长时点菜单打印参数</h3>
 * @see LongTimeFoodSheet
 */
public class TimeFoodSheetArgument extends BaseArgument{
	@SuppressWarnings("unused")
	private static final String TAG = "TimeFoodSheetArgument";
	private final LongTimeFoodSheet timeFoodSheet;
	
	public TimeFoodSheetArgument(PrintType printType,LongTimeFoodSheet timeFoodSheet) {
		super(printType);
		this.timeFoodSheet = timeFoodSheet;
	}

	@Override
	protected int getModelType() {
		return 42;
	}

	@Override
	protected PrintArgument buildArgument(int id) {
		LongTimeFoodSheetGroup[] groups = timeFoodSheet.getGroups();
		int len = groups.length;
		// Groups are keyed by their original index in a LinkedHashMap, so null groups are skipped
		// while the rest keep their sheet order.
		HashMap<Integer,LongTimeFoodSheetGroup> map = new LinkedHashMap<>();
		for (int i = 0; i < len; i++) {
			if(groups[i]!=null) {
				map.put(i, groups[i]);
			}
		}
		PrintArgument[] foodGroupArgument = new PrintArgument[map.size()];
		int i = 0;
		// Only the first group gets a true first flag. hasCombo is true when any item in the group
		// is a combo; these two values are the flags of model 28.
		boolean first = true;
		for (LongTimeFoodSheetGroup group : map.values()) {
			String startTime = TimeTool.time2(group.getStartTime());
			boolean hasCombo = false;
			for (int j = 0; j < group.getItems().size(); j++) {
				if(group.getItems().get(j).isCombo()) {
					hasCombo = true;
				}
			}
			foodGroupArgument[i] = new ArrayPrintArgument(
					new Object[]{
							/**#0**/startTime,//时间
					},28,new PrintArgument[][]{getFoodTypeArguments(group),getComoArguments(group)}, 
					new boolean[]{first,hasCombo});
			i++;
			first = false;
		}
		return new ArrayPrintArgument(
				new Object[]{
						/**#0名字**/printType.getPrintSource().getRestaurantName(),//餐厅名称
						/**#1开台时间**/TimeTool.time2(timeFoodSheet.getStartTime()),
						/**#2关台时间**/TimeTool.time2(timeFoodSheet.getEndTime()),
				},43,new PrintArgument[][]{foodGroupArgument}, new boolean[]{true});
	}

	@Override
	protected PrintData buildData() {
		PrintData data = new PrintData(0,35, "", "");
		return data;
	}
	

	/**
	 * Items are bucketed by food type name, one LongFoodTypeArgument per name in first-seen order,
	 * and null or combo items are left out. The finished arguments are then sorted with
	 * FoodTypeSorter(0), so the printed order comes from the sorter rather than from insertion.
	 */
	public static PrintArgument[] getFoodTypeArguments(LongTimeFoodSheetGroup group) {
		ArrayList<LongTimeFoodSheetItem> items = group.getItems();
		int size = items.size();
		LongFoodTypeArgument fta;
		HashMap<String, LongFoodTypeArgument> map = new LinkedHashMap<String, LongFoodTypeArgument>();
		for (int i = 0; i < size; i++) {
			LongTimeFoodSheetItem item = items.get(i);
			if(item!=null&&!item.isCombo()) {
				String typeName = item.getFoodTypeName();
				fta = map.get(typeName);
				if(fta==null){
					fta = new LongFoodTypeArgument(typeName,44);
					map.put(typeName, fta);
				}
				fta.addItem(item, getFoodArguments(item));
			}
		}
		PrintArgument[] arguments = new PrintArgument[map.size()];
		Iterator<LongFoodTypeArgument> iter = map.values().iterator();
		int i = 0;
		while (iter.hasNext()) {
			arguments[i] = iter.next().getPrintArgument();
			i++;
		}
		Arrays.sort(arguments, new FoodTypeSorter(0));
		return arguments;
	}
	
	/**
	 * 根据订单明细获得单个菜品的打印参数
	 * @param detail
	 * @return
	 */
	private static PrintArgument getFoodArguments(LongTimeFoodSheetItem detail) {
		// When practice and specification are set, they are appended in brackets: name "Noodles"
		// with practice "spicy" and specification "large" becomes "Noodles[spicy][large]". Combos
		// keep the bare name.
		String name = detail.getFoodName();
		long num = detail.getNum();
		long need = detail.getNeedMony();
		long real = detail.getRealMony();
		long price = detail.getPrice() * 100L;
		String method = detail.getPractice();
		String option = detail.getSpecification();
		StringBuilder sb = new StringBuilder(64);
		sb.append(name);
		if(!detail.isCombo()){
			if(StringTool.isNotEmpty(method)){
				sb.append("[");
				sb.append(method);
				sb.append("]");
			}
			if(StringTool.isNotEmpty(option)){
				sb.append("[");
				sb.append(option);
				sb.append("]");
			}
		}
		name = sb.toString();
		return new ArrayPrintArgument(new Object[]{
				/**#0**/name,//菜品名字
				/**#1**/MoneyTool.toDouble(price),//价格
				/**#2**/MoneyTool.toDouble(num),//数量
				/**#3**/MoneyTool.toDouble(need),//消费
				/**#4**/MoneyTool.toDouble(real),//折后
				/**#5**/method,//做法
				/**#6**/option,//规格
		}, 0, (PrintArgument[][])null, new boolean[0]);
	}
	
	/**
	 * The returned array is as long as the group's item list and has an entry only at each combo
	 * item's index, so non-combo positions stay null. Each combo row prints a fixed 0 at position
	 * 3 and its portion count at position 4, with its single foods nested.
	 */
	private PrintArgument[] getComoArguments(LongTimeFoodSheetGroup group) {
		ArrayList<LongTimeFoodSheetItem> items = group.getItems();
		int size = items.size();
		PrintArgument[] arguments = new PrintArgument[size];
		// One map serves every combo in the group, and getDetails clears it before filling it, so
		// one combo's foods do not carry into the next.
		HashMap<SingleFoodInfo, SingleFoodInfo> map = new HashMap<SingleFoodInfo, SingleFoodInfo>();
		for (int i = 0; i < size; i++) {
			LongTimeFoodSheetItem item = items.get(i);
			if(item.isCombo()) {
				arguments[i] = new ArrayPrintArgument(
						new Object[]{
								/**#0**/item.getFoodName(),//套餐名
								/**#1**/MoneyTool.toDouble(item.getNeedMony()),//消费
								/**#2**/MoneyTool.toDouble(item.getRealMony()),//折后
								/**#3**/0,//数量
								/**#4**/MoneyTool.toDouble(item.getNum()),//份数
						},44, new PrintArgument[][]{getComoSingleFood(map, item)}, null);
			}
		}
		return arguments;
	}
	
	/**
	 * 根据菜品明细获得套餐中包含的单品菜的信息
	 * @param detail
	 * 			套餐的菜品明细
	 * @return
	 * 			单品菜的打印参数信息
	 */
	private PrintArgument[] getComoSingleFood(Map<SingleFoodInfo, SingleFoodInfo>map,LongTimeFoodSheetItem detail) {
		// Fills the shared map for this combo, then copies its values into rows whose practice and
		// specification are null. The row order follows HashMap iteration over SingleFoodInfo
		// keys.
		getDetails(map, detail);
		int i = 0;
		PrintArgument[] singles = new PrintArgument[map.size()];
		for (Map.Entry<SingleFoodInfo, SingleFoodInfo> info : map.entrySet()) {
			SingleFoodInfo value = info.getValue();
			singles[i] = new ArrayPrintArgument(new Object[]{
					/**#0**/value.getName(),//菜品名字
					/**#1**/value.getPrice(),//价格
					/**#2**/value.getNum(),//数量
					/**#3**/value.getNeed(),//消费
					/**#4**/value.getReal(),//折后
					/**#5**/null,//做法
					/**#6**/null,//规格
			});
			i++;
		}
		return singles;
	}

	/**
	 * 获得所有的单品菜集合
	 * @param map 
	 * 			明细数据
	 * @param detail
	 * 			套餐的菜品明细
	 */
	private void getDetails(Map<SingleFoodInfo, SingleFoodInfo> map, LongTimeFoodSheetItem detail) {
		map.clear();
		// A combo with a list of combo items merges the details of all of them into the map.
		// Without that list, its single combo item is used, and a null item adds nothing.
		ArrayList<ComboItem> comboFoods = detail.getCombos();
		if(comboFoods!=null) {
			ComboItem item;
			int len = comboFoods.size();
			for (int i = 0; i < len; i++) {
				item = comboFoods.get(i);
				getDetails(map, item);
			}
		} else {
			getDetails(map, detail.getComboItem());
		}
	}
	
	private void getDetails(Map<SingleFoodInfo, SingleFoodInfo> map, ComboItem combo) {
		if(combo!=null){
			combo.getDetails(map);
		}
	}
}
