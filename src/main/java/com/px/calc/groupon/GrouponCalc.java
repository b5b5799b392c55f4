/*
 * Splits the chosen coupons over an order's dishes. allocate merges the input foods into CalcFood
 * objects keyed by specification and practice, and applies dish coupons first. It then spreads
 * money coupons over the dishes, those with the fewest usable coupons first. Finally, leftover
 * money coupons cover a service-charge entry placed last in the result. Service charge and
 * other-pay amounts must be set before allocate; getGrouponCalc builds an instance from an order
 * with neither set.
 */
package com.px.calc.groupon;

import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.px.calc.data.IServerOrder;
import com.px.calc.data.ISingleOrder;
import com.px.groupon.calc.ICGroupon;
import com.px.pay.ServiceCharge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 优惠券计算分配类
 * 基本使用步骤:<br>
 * <1> 构建对象GrouponCalc(foods, checkedGroupons)<br>
 * <2> 按需设置setServiceCharge()<br>
 * <3> 调用allocate()进行分配<br>
 *
 */
public class GrouponCalc {
	/** TAG */
	private static final String TAG = "GrouponCalc";
	/** 已完全抵扣的标记 */
	private static final int FINISH_GROUPON_NUM = 999999;
	
	public static final boolean FOOD_FIRST = false;	
	
	/** 按可用券数量排序 */
	private static final Comparator<CalcFood> FOOD_SORTER = new Comparator<CalcFood>() {		
		@Override
		public int compare(CalcFood lhs, CalcFood rhs) {
			// Sorts ascending by usable coupon count, so the most constrained dishes are served
			// first and entries marked FINISH_GROUPON_NUM sink to the end.
			return Integer.compare(lhs.getGrouponNum(), rhs.getGrouponNum());
		}
	};
	
	/** 单品list */
	private final ICFood[] foods;
	/** 选择的卷 */
	private final List<ICGroupon> checkedGroupons = new ArrayList<>();
	
	/** 服务费 */
	private ServiceCharge serviceCharge = null;
	/** 服务费具体金额 */
	private long serviceChargeMoney = 0;
	/** 非券的金额 */
	private long otherPayMoney = 0;
	
	/**
	 * 构建计算劵分配对象<br>
	 * @param foods 菜品原始数据，未参与任何抵扣计算
	 * @param checkedGroupons 选择的卷，可为null
	 */
	public GrouponCalc(final ICFood[] foods, List<ICGroupon> checkedGroupons) {
		this.foods = foods;
		setCheckedGroupons(checkedGroupons);
	}
	
	/**
	 * 设置选择的卷信息<br>
	 * @param checkedGroupons 选择的卷，可为null<br>
	 */
	public final void setCheckedGroupons(List<ICGroupon> checkedGroupons) {
		// The caller's list is copied, so later changes to it do not reach this object.
		this.checkedGroupons.clear();
		if(checkedGroupons != null) {
			this.checkedGroupons.addAll(checkedGroupons);
		}
	}
	
	/**
	 * 设置服务费<br>
	 * serviceCharge为null时，卷抵扣不会带动服务费抵扣<br>
	 * @param needServiceCharge 服务费金额
	 * @param serviceCharge 服务费信息对象。
	 */
	public void setServiceCharge(long needServiceCharge, ServiceCharge serviceCharge) {
		this.serviceChargeMoney = needServiceCharge;
		this.serviceCharge = serviceCharge;
	}
	
	/** 获取其它支付方式金额  */
	public long getOtherPayMoney() {
		return otherPayMoney;
	}
	
	/** 
	 * 设置其它支付方式金额<br>
	 * 例如支付宝，微信，摇一摇，等其它不是已有券的支付方式<br>
	 * 默认是0
	 * @param otherPayMoney 第三方金额（例：支付宝 ，微信支付。）<br>
	 */
	public void setOtherPayMoney(long otherPayMoney) {
		this.otherPayMoney = otherPayMoney;
	}
	
	/** 
	 * 获取指定食物份数
	 * @param foodId 菜品的id
	 * @return 该对象的数量
	 */
	public long getFoodNum(final String foodId) {
		long num = 0;
		if(foods != null) {
			for(ICFood f: foods) {
				if(foodId.equals(f.getId())) {
					num += f.getNum();
				}
			}
		}
		return num;
	}
	
	/**
	 * 获取总可用的金额<br>
	 * @param excludeIds 不可用的id,一般可用null
	 * @return 剩余可用金额
	 */
	public long getRemainMoney(final String[] excludeIds) {
		long info = 0;
		if(foods != null) {
			for(ICFood f: foods) {
				// Sums the money of foods whose id is not found in excludeIds.
				if(ArrayTool.findObj(excludeIds, f.getId()) < 0) {
					info += f.getMoney();
				}
			}
		}
		return info;
	}
	
	/**
	 * 计算可抵扣的最大金额，主要用于<br>
	 * 显示可抵扣多少钱<br>
	 */
	public void calcMaxUse() {
		// 没有券时直接返回
		if(checkedGroupons.isEmpty()) {
			Log.d(TAG, "券为空");
			return;
		}
		
		// 可抵扣的最大金额
		long max = 0;
		// Only logs each coupon's maximum; nothing is stored or returned.
		int size = checkedGroupons.size();
		for(int i = 0; i < size; i++) {
			ICGroupon g = checkedGroupons.get(i);
			max = calcMaxUseDouble(g);
			Log.d(TAG, "%s 可抵金额 %d", g.getName(), max);
		}
	}
	
	/** 计算可用最大食物的金额 */
	public long calcMaxUseDouble(final ICGroupon groupon) {
		final ICFood[] foods = this.foods;
		return calcMaxUse(foods,groupon);
	}
	
	/**
	 * 计算该券对应食物中的最大金额<br>
	 * @param groupon 券信息
	 * @return long 可抵扣的最大金额
	 */
	public long calcMaxUse(final ICGroupon groupon) {
		return calcMaxUse(this.foods,groupon);
	}
	
	/** 计算可用最大食物的金额 */
	public static long calcMaxUse(ICFood[] foods,final ICGroupon groupon) {
		long max = 0;
		if(foods != null) {
			int size = foods.length;
			ICFood f;
			// A dish coupon counts only foods with its exact food id; any other coupon counts
			// every food not in its exclude list.
			if(groupon.isFoodGroupon()) {
				final String id = groupon.getFoodId();
				for(int i = 0; i < size; i++) {
					f = foods[i];
					if(id.equals(f.getId())) {
						max += f.getMoney();
					}
				}
			}else {
				final String[] ids = groupon.getExcudeFoodIds();
				for(int i = 0; i < size; i++) {
					f = foods[i];
					if(ArrayTool.findObj(ids, f.getId()) < 0) {
						max += f.getMoney();
					}
				}
			}
		}
		return max;
	}
	
	//###############分配所有券###############
	/**
	 * 按设置的情况进行全部的抵扣计算<br>
	 * <b>注意:</b>不设置服务费，默认不抵扣服务费<br>
	 * @return	CalcFood[] 用各种券抵扣后的菜品最终数据，最后一个为服务费对象<br>
	 */
	public CalcFood[] allocate() {
		final List<ICGroupon> groupons = this.checkedGroupons;
		final ICFood[] foods = this.foods;
		
		// Returns null when no coupons were chosen or foods is null.
		if(groupons.isEmpty()) {
			Log.d(TAG, "券为空");
			return null;
		}
		if(foods == null) {
			Log.d(TAG, "菜品为空");
			return null;
		}
		
		CalcFood f;
		ICFood item;
		final int size = foods.length;
		// 1. 按规格做法合并所有的菜品
		final Map<String, CalcFood> hmap = new HashMap<>(size * 2 + 8);
		// Items with the same specification-and-practice key share one CalcFood, whose id is that
		// key and whose price comes from the first item seen.
		for(int i = 0; i < size; i++) {
			item = foods[i];
			final String fid = item.getFoodSpecificationAndPractice();
			f = hmap.get(fid);
			if(f == null) {
				f = new CalcFood(fid, item.getPrice());
				hmap.put(fid, f);
			}
			f.addFood(item);
		}
		
		// 2. 分配所有可用的券
		return allocate(hmap, groupons, serviceCharge);
	}
	
	
	private CalcFood[] allocate(final Map<String, CalcFood> fMap, final List<ICGroupon> openGroupons, final ServiceCharge serviceCharge) {
		int size;
		
		//1. 对参与计算的券分类（有条件的券、散金券）
		final List<CalcGroupon> moneyGroupons = new ArrayList<>();
		final List<ICGroupon> foodGroupons = new ArrayList<>();
		
		// Coupons with a count below one are dropped. Within each kind, those not flagged
		// isGroupon are inserted at the front, so they are spent first, the latest one first.
		size = openGroupons.size();
		for(int i = 0; i < size; i++) {
			final ICGroupon g = openGroupons.get(i);
			if (g.getCount() > 0) {
				if (g.isFoodGroupon()) {
					if (g.isGroupon()) {
						foodGroupons.add(g);					
					} else {
						foodGroupons.add(0, g);						
					}
				} else {
					if (g.isGroupon()) {
						moneyGroupons.add(new CalcGroupon(g));						
					} else {
						moneyGroupons.add(0, new CalcGroupon(g));						
					}
				}
			}
		}
		
		// The other-pay amount becomes a money coupon at the very front, so it is spent before any
		// other money coupon.
		if(otherPayMoney > 0) {
			ICGroupon g = SimpleGroupon.newOtherPay(otherPayMoney);
			moneyGroupons.add(0, new CalcGroupon(g));
		}
		
		// The service-charge entry has quantity 1 and money equal to the amount set by
		// setServiceCharge, which is zero by default.
		CalcFood serviceFood = new CalcFood("服务费", 0);
		serviceFood.setMoney(serviceChargeMoney);
		serviceFood.setNum(1);
		
		// 2. 分配
		allocateFoodGroupons(fMap, foodGroupons, serviceCharge, serviceFood);
		return allocateMoneyGroupons(fMap, moneyGroupons, serviceFood);
	}
	
	// 先用菜品券抵扣
	private void allocateFoodGroupons(final Map<String, CalcFood> fMap, final List<ICGroupon> useGroupons, 
			final ServiceCharge serviceCharge, CalcFood serviceFood) {
		int size = useGroupons.size();
		
		for(int i = 0; i < size; i++) {
			final ICGroupon g = useGroupons.get(i);
			// 按指定的菜品进行抵扣
			CalcFood f = fMap.get(g.getFoodSpecificationAndPractice());
			if(f == null) {
				// 直接寻找相同菜品，以合并规格菜品，如果有
				CalcFood mf = null; // 合并的菜品的基本信息
				Iterator<Map.Entry<String, CalcFood>> itr = fMap.entrySet().iterator();
				while(itr.hasNext()) {
					Map.Entry<String, CalcFood> en = itr.next();
					String k = en.getKey(); // id.guige.xx
					if(!StringTool.isEmpty(k) && k.contains(".")) {
						String id = k.substring(0, k.indexOf(".")); // id
						if(g.getFoodId().equals(id)) {
							CalcFood f2 = fMap.get(k); // 规格菜品
							if(mf == null) {
								mf = f2;
							}
							if(mf != null && f2 != null && mf != f2 && !f2.getFoods().isEmpty()) {
								mf.addSameUsedFood(f2);
								itr.remove(); // 移除已经合并的规格菜品
							}
						}
					}
				}
				if(mf != null) {
					mf.useFoodGroupon(g, serviceCharge, serviceFood);
				}
			} else {
				f.useFoodGroupon(g, serviceCharge, serviceFood);
			}			
		}
	}
	
	// 用金额券抵扣菜品，剩余的券再抵扣服务费
	private CalcFood[] allocateMoneyGroupons(final Map<String, CalcFood> fMap, final List<CalcGroupon> openedGroupons, CalcFood serviceFood) {
		int size = fMap.size(); // 原始菜品数量
		Iterator<CalcFood> itr = fMap.values().iterator();
		// The array has one extra slot for the service-charge entry, which stays last and is left
		// out of the sort.
		final CalcFood[] foods = new CalcFood[size+1]; // 菜品及最后的服务费对象
		
		int info = 0;
		while (itr.hasNext()) {
			CalcFood f = itr.next();
			// Uncovered dishes collect their usable coupons and take that count as their sort key;
			// covered ones get the finish marker.
			if (!f.isFinish()) {
				f.setGrouponNum(getGrouponNum(openedGroupons, f));
			} else {
				f.setGrouponNum(FINISH_GROUPON_NUM);
			}
			foods[info ++] = f;
		}
		foods[info++] = serviceFood;	
				
		// 2. 排序，最重要一个环节
		Arrays.sort(foods, 0, size, FOOD_SORTER);
		
		// 3. 分配
		allocateMoneyGroupons(foods, size, false);
		
		// 4. 剩余的券抵扣服务费
		size = openedGroupons.size();
		for (int i = 0; i < size; i++) {
			serviceFood.useMoneyGroupon(openedGroupons.get(i));
			if (serviceFood.isFinish()) {
				break;
			}
		}
		
		return foods;
	}
	
	private void allocateMoneyGroupons(final CalcFood[] foods, int count, boolean isInRe) {
		CalcFood f;
		int i, j;
		
		// 0. 递归时重新计算可用券数并排序，去掉已完全抵扣的菜品
		if(isInRe) {
			// On recursion, counts are rebuilt without used-up coupons, the dishes are resorted
			// and finished ones are trimmed from the end of the range.
			for(i = 0; i < count; i++) {
				f = foods[i];				
				if(f.isFinish() || f.getGrouponNum() == FINISH_GROUPON_NUM) {
					f.setGrouponNum(FINISH_GROUPON_NUM);
				} else {
					f.setGrouponNum(f.reCalcGrouponNum());
				}
			}
			Arrays.sort(foods, 0, count, FOOD_SORTER);
			for(; count > 0 && foods[count-1].getGrouponNum() == FINISH_GROUPON_NUM; ) {
				count--;
			}
		} 
		// 1. 顺序分配
		for(i = 0; i < count; i++) {		
			if(allocateMoneyGroupons(foods, count, i)) {
				allocateMoneyGroupons(foods, count, true);
				break;
			}
		}
	}

	// 用可用的抵扣券抵扣指定的某一菜品，返回是否有券被用完
	private boolean allocateMoneyGroupons(final CalcFood[] foods, int count, final int itemIndex) {
		// 遍历
		CalcFood f = foods[itemIndex];
		final List<CalcGroupon> gs = f.getGroupons();
		int i, size;
		if((size = gs.size()) > 0) { // 有可抵扣的券
			// A dish with one coupon takes what it can and is marked finished either way, since no
			// other coupon can help it.
			if(size == 1) { // 只有一个抵扣券时
				CalcGroupon g = gs.get(0);
				f.useMoneyGroupon(g);
				f.setGrouponNum(FINISH_GROUPON_NUM);
				// 判断劵是否完全被使用
				return g.isFinish();
			} else if(count - 1 == itemIndex) { // 当是最后一个项目时
				// 分抵扣券，不能保证都可以完全抵扣
				size = gs.size();
				for(i = 0; i < size; i++) {
					f.useMoneyGroupon(gs.get(i));
					if(f.isFinish()) {
						break;
					}
				}
				return false;
			} else { // 是其中的某个菜品
				boolean isUseFinish = false;
				for(i = 0; i < size; i++) {
					CalcGroupon g = gs.get(i);
					f.useMoneyGroupon(g);
					if(g.isFinish()) {
						isUseFinish = true;
					}
					if(f.isFinish()) {
						break;
					}
				}
				return isUseFinish;
			}
		}else { // 无可用的抵扣券
			f.setGrouponNum(FINISH_GROUPON_NUM);
			return false;
		}
	}
	
	/** 
	 * 获取该对象可以使用的劵数量<br>
	 * @param openedGroupons 可选的券<br>
	 * @param f 拟抵扣对应的菜品对象<br>
	 * @return int 可用于该菜品的卷数量
	 */
	private int getGrouponNum(List<CalcGroupon> openedGroupons, CalcFood f) {
		f.getGroupons().clear();
		String fid = f.getId();
		// The base id is the key up to the first dot, e.g. 12.big gives 12, because exclude lists
		// are checked against plain food ids.
		if(f.getId().contains(".")) {
			fid = fid.substring(0, fid.indexOf("."));
		}
		int i;
		int size = openedGroupons.size();
		for(i = 0; i < size; i++) {
			CalcGroupon g = openedGroupons.get(i);
			// 可用券未完全使用，且该菜品不在券的排除列表中
			if(!g.isFinish() && ArrayTool.findObj(g.getExcudeFoodIds(), fid) < 0) {
				f.addCalcGroupon(g);
			}
		}
		return f.getGroupons().size();
	}
	
	// 以下为直接面向具体产品的方法
	/**
	 * 列出所有有代价的食物<br>
	 * @param remainFoods 保存结果 (ref)
	 */
	private static void listFoods(final List<SimpleFood> remainFoods, final ISingleOrder[] orders) {
		if(orders == null) {
			return;
		}
		
		ISingleOrder o;
		SimpleFood f;
		String fsp;
		long num;
		long additionPrice;
		for(final ISingleOrder s : orders) {
			o = s;
			if(o == null || o.isCancel() || o.isGift() || o.isMeiDaPreFood()) {
				continue;
			}
			
			// 有代价的食物
			fsp = o.getSpecificationAndPractice();
			additionPrice = o.getAdditionsMoney();
			num = o.getNum();
			// 这里三个金额都*100，供GrouponCalc计算使用
			f = new SimpleFood(o.getFoodId(), o.getOldPrice() * 100L, (int) num, o.getReal() * 100L, o.getDiscounts(), fsp, additionPrice * 100L);
			f.setName(o.getName());
			// The order is kept as the tag so that updateFoodDiscount can later clear its
			// discount.
			f.setTag(o);
			remainFoods.add(f);
		}
	}
	
	/**
	 * 创建GrouponCalc对象,<br>
	 * <b>注意:</b>该方法只根据配置把菜品加入到计算资源，不会设置任何配置信息<br>
	 * @param order 订单对象
	 * @param remainGroupons 需要抵扣的券
	 * @return 模板实例
	 */
	public static GrouponCalc getGrouponCalc(IServerOrder order, List<ICGroupon> remainGroupons) {
		// Normal dishes are listed before combo dishes, which sets the order in which items are
		// merged.
		List<SimpleFood> remainFoods = new ArrayList<>();
		
		// 1. 把普通的单品列进来
		listFoods(remainFoods, order.getFoods());
		// 2. 如果有使用套餐，把套餐单品也列进来
		listFoods(remainFoods, order.getComboFoods());
		
		// 3. 创建对象
		GrouponCalc calc = new GrouponCalc(remainFoods.toArray(new SimpleFood[remainFoods.size()]), remainGroupons);
		return calc;
	}
	
	public List<ICGroupon> getCheckedGroupons() {
		return checkedGroupons;
	}
}
