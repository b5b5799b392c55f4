/*
 * Holds one merged dish line and records how coupons cover it. Its children are sorted by real
 * price, highest first. Dish coupons go through useFoodGroupon, which consumes quantity from the
 * dearest children first and tracks progress in usedNum and usedMoney. Money coupons go through
 * useMoneyGroupon, which takes as much of the uncovered money as the coupon still holds. Each use
 * is appended to grouponUses, and a rate service charge that follows a dish coupon is also booked
 * on a separate service-charge CalcFood passed in. The groupons list holds candidate money
 * coupons, filled by addCalcGroupon and pruned by reCalcGrouponNum, while grouponNum is a sort key
 * set from outside.
 */
package com.px.calc.groupon;

import com.px.calc.data.ISingleOrder;
import com.px.calc.data.LongFoodDiscount;
import com.px.groupon.calc.ICGroupon;
import com.px.pay.ServiceCharge;

import java.util.ArrayList;
import java.util.List;

public class CalcFood implements ICFood {
	/** 该对象的TAG */
	private static final String TAG = "CalcFood";
	
	/** 对象id */
	private final String id;	
	/** 对象的单价 */
	private final long price;
	
	/** 数量 */
	private long num;
	/** 金额 */
	private long money;
	/** 所属的卷数量 */
	private int grouponNum;
	/** 用掉的抵扣 */
	private long usedMoney = 0;
	/** 已用的服务费 */
	private long usedServiceCharge = 0;
	// 已用整单vip
	private long couponVipDiscount = 0;
	// 已用整单折扣
	private long couponPartDiscount = 0;
	// 已用整单减免
	private long couponFullDiscount = 0;
	// 已使用的单品打折
	private long couponSingleDiscount = 0;
	/** 已用掉的份数 */
	private long usedNum = 0;
	
	/** 所用的子对象 */
	private final List<ICFood> foods = new ArrayList<>();
	/** 该菜品的卷抵扣信息 */
	private final List<GrouponUseData> grouponUses = new ArrayList<>();
	/** 可以用到该对象的抵扣集合 */
	private final List<CalcGroupon> groupons = new ArrayList<>();
	
	public CalcFood(String id, long price) {
		this.id = id;
		this.price = price;
	}
	
	/**
	 * Sets quantity and money directly, then clears progress, for cases where the totals are known
	 * without adding children.
	 */
	public void reset(long num, long money) {
		this.num = num;
		this.money = money;
		reset();
	}
	
	/**
	 * Clears counters, grouponNum and the three lists but keeps id, price, num and money; the four
	 * coupon discount totals are not touched here.
	 */
	public void reset() {
		grouponNum = 0;
		usedMoney = 0;
		usedServiceCharge = 0;
		usedNum = 0;
		
		foods.clear();
		grouponUses.clear();
		groupons.clear();
	}
	
	@Override
	public long getPrice() {
		return price;
	}
	@Override
	public String getId() {
		return id;
	}
	@Override
	public long getNum() {
		return num;
	}
	@Override
	public long getMoney() {
		return money;
	}
	
	public void setMoney(long money) {
		this.money = money;
	}
	public void setNum(long num) {
		this.num = num;
	}
	
	public List<GrouponUseData> getGrouponUses() {
		return grouponUses;
	}
	
	public List<ICFood> getFoods() {
		return foods;
	}
	
	/** 获取各种抵扣合计金额 */
	public long getUsedMoney() {
		return usedMoney;
	}
	
	/** 获取服务费金额 */
	public long getUsedServiceCharge() {
		return usedServiceCharge;
	}
	
	/** 会员折扣总金额 */
	public long getCouponVipDiscount() {
		return couponVipDiscount;
	}

	/** 部分打折总金额 */
	public long getCouponPartDiscount() {
		return couponPartDiscount;
	}

	/** 部分减免总金额 */
	public long getCouponFullDiscount() {
		return couponFullDiscount;
	}

	/** 使用单品折扣优惠券金额 */
	public long getCouponSingleDiscount() {
		return couponSingleDiscount;
	}

	@Override
	public long getAdditionPrice() {
		return 0;
	}
	@Override
	public LongFoodDiscount getFoodDiscount() {
		return null;
	}
	@Override
	public String getFoodSpecificationAndPractice() {		
		return "";
	}
	/**
	 * The aggregate has no real or addition price of its own; useFoodGroupon reads these from the
	 * children instead.
	 */
	@Override
	public long getRealPrice() {	
		return 0;
	}
	@Override
	public Object getTag() {		
		return null;
	}
	
	/**
	 * 获取所有被抵扣的金额合计<br>
	 * 即:各种抵扣的合计金额+服务费的合计金额<br>
	 * @return 被抵扣的金额合计<br>
	 */
	public long getAllUsedMoney() {
		return usedMoney + usedServiceCharge;
	}
	
	/**
	 * 获取已用的卷金额
	 * @param grouponId 卷的id
	 * @return 该id的卷为该食物对象抵扣的金额
	 */
	public long getUseMoney(String grouponId) {
		long mny = 0;
		GrouponUseData d;
		
		int size = grouponUses.size();
		for(int i = size - 1; i >= 0; i--) {
			d = grouponUses.get(i);
			if(grouponId.equals(d.getGroupon().getId())) {
				mny += d.getUseMoney();
			}
		}
		
		return mny;
	}
	
	/**
	 * 添加一个子食物<br>
	 * <b>注意：</b>该方法会对添加进去的子对象进行排序，价高在前，价低在后
	 */
	public void addFood(ICFood food) {
		this.num += food.getNum();
		this.money += food.getMoney();
		
		int size = foods.size();
		long price = food.getRealPrice();
		int i;
		for(i = 0; i < size; i++) {
			if(price > foods.get(i).getRealPrice()) {
				foods.add(i, food);
				return;
			}
		}
		foods.add(food);
	}
	
	/**
	 * 合并另一个CalcFood的抵扣信息及子食物，非CalcFood对象不处理
	 */
	public void addSameUsedFood(ICFood food) {
		// Counters are summed and lists appended; children go through addFood, which also adds
		// their num and money to this object's totals and keeps the price order.
		if(food instanceof CalcFood) {
			CalcFood mergeFood = (CalcFood) food;	
			usedNum += mergeFood.getUsedNum();
			usedMoney += mergeFood.getUsedMoney();
			usedServiceCharge += mergeFood.getUsedServiceCharge();			
			// 合并折扣信息
			couponFullDiscount += mergeFood.getCouponFullDiscount();
			couponPartDiscount += mergeFood.getCouponPartDiscount();
			couponSingleDiscount += mergeFood.getCouponSingleDiscount();
			couponVipDiscount += mergeFood.getCouponVipDiscount();			
			// 合并券账户
			grouponUses.addAll(mergeFood.getGrouponUses());
			groupons.addAll(mergeFood.getGroupons());			
			// 合并子菜品
			for(ICFood f : mergeFood.getFoods()) {
				addFood(f);
			}
		}
	}
	
	/** 获取该对象属于多少个卷的抵扣对象 */
	public int getGrouponNum() {
		return grouponNum;
	}
	
	public void setGrouponNum(final int grouponNum) {
		this.grouponNum = grouponNum;
	}
	
	/**
	 * 通过券对菜品对象进行抵扣
	 * @param groupon 对象券信息
	 * @param serviceCharge 服务费信息
	 * @param sourceGiftFood 服务费对象
	 */
	public void useFoodGroupon(final ICGroupon groupon, final ServiceCharge serviceCharge, CalcFood sourceGiftFood) {
		long count;
		long useNum;
		final int size;
		// A coupon with a count below one does nothing.
		if((count = groupon.getCount()) < 1) {
			return;
		}
		
		// useNum only gates entry here; below it is reused as the quantity of each later child.
		useNum = num - usedNum;
		if(useNum > 0) {
			ICFood f;
			long rn, rm, rd;
			long exUsedNum, exUsedMoney;
			int i, j, info;
			
			// One coupon portion equals 10000 quantity units, so count*info is the coupon's
			// capacity in the same units as getNum.
			info = 10000;
			
			long exMakeUpMoney = 0;
			long exNum;
			long makeUpMoney = 0;				
			size = foods.size();
			// Children are visited dearest first; exMakeUpMoney holds the quantity of the children
			// already passed, so rn is what is left of child i after usedNum has consumed the
			// earlier ones. Only the first child with something left is used, then the loop
			// breaks.
			for(i = 0; i < size; i++) {
				f = foods.get(i);
				rn = f.getNum() + exMakeUpMoney - this.usedNum;
				if(rn > 0.001) {
					exNum = count * info;
					// The capacity exceeds what is left of this child, so all of it is taken and
					// the rest spills over the following children. E.g. A 10000 units at 3000, B
					// 20000 at 2000, count 2: rn 10000, rm 3000, the remaining 10000 takes half of
					// B, giving rm 5000 and usedNum 20000.
					if(exNum > rn) {
						rm = f.getRealPrice() * rn / info; // 真实可抵扣金额
						// For a coupon flagged isCrm, the addition price part is left out of the
						// covered money.
						if (groupon.isCrm()) {
							rm -= f.getAdditionPrice() * rn / info;
						}
						rd = (f.getPrice() - f.getRealPrice()) * rn / info; // 折扣
						
						// exUsedNum and exUsedMoney are totals counted from the first child on, so
						// below they replace usedNum and usedMoney instead of adding to them.
						exUsedNum = exMakeUpMoney + f.getNum();
						exUsedMoney = makeUpMoney + (groupon.isCrm() ? f.getMoney() - f.getAdditionPrice() : f.getMoney());
						
						j = i + 1;
						exNum -= rn;
						for(; j < size; j++) {
							f = foods.get(j);
							useNum = f.getNum();
							
							// A child that fits whole is counted with its full money; a larger one
							// takes only exNum units at its real price and ends the spill.
							if(useNum <= exNum) { // 可用数 小于或等于当前可抵扣数量
								exUsedNum += useNum;
								exUsedMoney += groupon.isCrm() ? f.getMoney() - f.getAdditionPrice() : f.getMoney();
								
								rn += f.getNum();				
								rm += groupon.isCrm() ? f.getMoney() - f.getAdditionPrice() : f.getMoney();
								rd += (f.getPrice() - f.getRealPrice()) * useNum / info;
								
								exNum -= f.getNum();							
								calcDiscount(f, useNum, true);
							} else { // 可用数大于可抵扣数量					
								exUsedNum += exNum;
								exUsedMoney += groupon.isCrm() ? (f.getRealPrice() - f.getAdditionPrice()) * exNum / info : (f.getRealPrice() * exNum / info);
								rn += exNum;
								rm += groupon.isCrm() ? (f.getRealPrice() - f.getAdditionPrice()) * exNum / info : f.getRealPrice() * exNum / info;
								
								rd += (f.getPrice() - f.getRealPrice()) * exNum / info;
								calcDiscount(f, exNum, false);
								break;
							}
						}
						
						this.usedNum = exUsedNum;
						this.usedMoney = exUsedMoney;
						addUseFoodGroupon(groupon, rm, rn, serviceCharge, sourceGiftFood, rd);
					} else {
						// The capacity fits inside this child; e.g. num 20000, real price 3000,
						// count 1 gives rm 3000, and usedNum grows by 10000.
						rm = f.getRealPrice() * count;
						if (groupon.isCrm()) {
							rm -= f.getAdditionPrice() * count;
						}
						rd = (f.getPrice() - f.getRealPrice()) * count;
						this.usedNum += info * count;
						this.usedMoney += rm;
						addUseFoodGroupon(groupon, rm, info * count, serviceCharge, sourceGiftFood, rd);	
						calcDiscount(f, info * count, false);
					}
					
					break;
				}
				// makeUpMoney follows the running money of the passed children while nothing is
				// used yet, and otherwise takes usedMoney.
				exMakeUpMoney += f.getNum();
				makeUpMoney = this.usedMoney == 0 ? makeUpMoney + (groupon.isCrm() ? f.getMoney() - f.getAdditionPrice() : f.getMoney()) : this.usedMoney;
			}
		}
	}
	
	/**
	 * Records one dish-coupon use. For a rate service charge with a coupon not flagged isCrm, the
	 * charge on the covered money is added to usedServiceCharge, to the given service-charge
	 * object's usedMoney and to the recorded amount, and is taken off the discount. E.g. rate 10
	 * on 3000 gives 300, recorded as 3300. In that case food must be non-null.
	 */
	private void addUseFoodGroupon(final ICGroupon groupon, long useMoney, long useNum, ServiceCharge serviceCharge, CalcFood food, long discount) {
		// 当收取服务费且服务费是跟随卷抵扣而抵扣时以下步骤
		if (serviceCharge != null && serviceCharge.getType() == ServiceCharge.TYPE_RATE && !groupon.isCrm()) {
			// 按服务费的比例计算跟随抵扣的服务费
			long sf = serviceCharge.getDiscount() * useMoney / 100;
			usedServiceCharge += sf;
			food.usedMoney += sf;
			useMoney += sf;
			discount -= sf;
		}
		grouponUses.add(new GrouponUseData(groupon, useMoney, discount, useNum));
	}
	
	/**
	 * 用金额券抵扣该对象
	 * @param groupon 卷信息
	 */
	public void useMoneyGroupon(final CalcGroupon groupon) {
		// Takes the smaller of this object's uncovered money and the coupon's remaining money and
		// books it on both sides; e.g. 3000 uncovered with 1000 left on the coupon uses 1000.
		final long useMoney = Math.min(this.money - usedMoney, groupon.getRemainMoney());
		
		this.usedMoney += useMoney;
		grouponUses.add(new GrouponUseData(groupon.getGroupon(), useMoney));
		groupon.addUsedMoney(useMoney);
	}
	
	/** 是否完全被抵扣了 */
	public boolean isFinish() {
		// Counts as covered once less than one unit of money remains.
		return this.money - this.usedMoney < 1;
	}
	
	/**
	 * 为该对象添加一个可抵扣的券
	 * @param groupon 券信息
	 */
	public void addCalcGroupon(final CalcGroupon groupon) {
		groupons.add(groupon);
	}
	
	/** 获取所有可用的券集合 */
	public List<CalcGroupon> getGroupons() {
		return groupons;
	}
	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		
		buff.append("CalcFood{id=");
		buff.append(id);
		buff.append(", price=");
		buff.append(price);
		buff.append(", num=");
		buff.append(num);
		buff.append(", money=");
		buff.append(money);
		buff.append(", grouponNum=");
		buff.append(grouponNum);
		buff.append(", usedMoney=");
		buff.append(usedMoney);
		buff.append(", usedNum=");
		buff.append(usedNum);
		buff.append(", foods=");
		buff.append(foods);
		buff.append(", grouponUses=");
		buff.append(grouponUses);
		buff.append("}");		
		return buff.toString();
	}
	
	//################以下抵扣信息显示###########	
	/**
	 * 重新计算还可抵扣的卷数量
	 * @return 该对像还可用的数量
	 */
	public int reCalcGrouponNum() {
		CalcGroupon g;
		
		int size = groupons.size();
		// Drops used-up coupons, walking backwards so removals do not shift unvisited indices; the
		// remaining size becomes the new sort key.
		for(int i = size - 1; i >= 0; i--) {
			g = groupons.get(i);
			if(g.isFinish()) {
				groupons.remove(i);
			}
		}
		
		return groupons.size();
	}
	
	/** 获取该对像已抵扣的券信息 */
	public String getGrouponUseInfo() {
		StringBuilder b = new StringBuilder();
		
		b.append("菜品 ");
		b.append(id);
		b.append("\t总：");
		b.append(money);
		b.append("\t抵扣：");
		b.append(usedMoney);
		b.append("\t剩余：");
		b.append(money - usedMoney);
		
		GrouponUseData d;
		int size = grouponUses.size();
		for(int i = 0; i < size; i++) {
			d = grouponUses.get(i);
			b.append("\t");
			b.append(d.getGroupon().getName());
			b.append("：");
			b.append(d.getUseMoney());
		}
		
		return b.toString();
	}
	
	/**
	 * 产生一个此对象的备份
	 * @return CalcFood 该对像的备份
	 */
	public CalcFood copy() {
		// Copies only the scalar totals; the copy starts with empty child, record and coupon lists
		// and zero coupon discount totals.
		CalcFood c = new CalcFood(id, price);
		
		c.num = num;
		c.money = money;
		c.grouponNum = grouponNum;
		c.usedMoney = usedMoney;
		c.usedServiceCharge = usedServiceCharge;
		c.usedNum = usedNum;
		
		return c;
	}
	
	/**
	 * 更新菜品折扣金额
	 */
	public void updateFoodDiscount() {
		// Walks the children dearest first, the same order useFoodGroupon consumed them in, and
		// clears the food discount on the linked orders for usedNum units. E.g. usedNum 15000 over
		// two children of 10000 clears the first fully and 5000 of the second. Children without an
		// ISingleOrder tag are skipped and do not reduce the count.
		if(usedNum > 0.001) {
			ICFood f;
			long dn = usedNum;
			int size = foods.size();
			for(int i = 0; i < size; i++) {
				f = foods.get(i);
				ISingleOrder iSingleOrder;
    			Object tag = f.getTag();
    			if (tag != null && tag instanceof ISingleOrder) {
					iSingleOrder = (ISingleOrder) tag;
				} else {
					continue;
				}
				if(f.getNum() > dn) {
					iSingleOrder.clearFoodDiscount((int)dn);
					break;
				}
				
				iSingleOrder.clearFoodDiscount();				
				dn -= f.getNum();
			}
		}
	}
	
	public long getUsedNum() {
		return usedNum;
	}
	
	private void calcDiscount(ICFood food,long num,boolean isEntire) {
		
	}
}
