/*
 * Builds the print argument for a shift handover slip from a Duty and its DutyInfo. buildArgument
 * first calls getPayArgument. That call groups the shift's payments by method type into shift,
 * dine-in and member-account rows, and as side effects it fills the dine-in and member row arrays
 * and the receivable total fields. Only after that does buildArgument read those fields into its
 * flat data array. Food sales, gifts and cancels become row arrays through getFoodTypeSellArgument
 * and getFoodCategorySellArgument, which nest matching food rows under each type or category.
 * Everything is packed into one ArrayPrintArgument of positional values, positional sub-row slots
 * and positional boolean conditions.
 */
package com.px.print.argument;

import com.chen.util.IntRef;
import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.calc.MoneyTool;
import com.px.duty.Duty;
import com.px.duty.DutyInfo;
import com.px.duty.PayInfo;
import com.px.duty.VipDuty;
import com.px.duty.VipPayInfo;
import com.px.order.FoodSellDetail;
import com.px.pay.PayMethod;
import com.px.print.FoodTypeSorter;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SwitchDutyArgument extends BaseArgument {
	private static final String TAG = "SwitchDutyArgument";

	private final User user;
	private final Duty duty;
	/**
	 * Set by getPayArgument when any payment has method type 2 or 3; buildArgument copies it into
	 * condition 13.
	 */
	private boolean isHaveGrouponOrCoupon = false; // 是否有团购或优惠券支付
	private static final String BILL_UNIT = "笔";// 笔单位

	/**
	 * Filled by getPayArgument. The dine-in and member arrays are assigned nowhere else, so they
	 * stay null until buildArgument has run it.
	 */
	private ArrayPrintArgument[] payArguments;
	private ArrayPrintArgument[] dineInPayArguments;
	private ArrayPrintArgument[] vipPayArguments;

	/**
	 * Bit flags for the kind value given to paysArgumnetAdd: child rows start at 1 and OR in
	 * COMPLEX and DISCOUNT, and title rows pass 0. paysArgumnetAdd tests the bits with literal
	 * shifts, so these values must stay 1, 2 and 4.
	 */
	private final int NORMAL_PAY = 1;// 普通支付项
	private final int COMPLEX = 1 << 1;// 综合组合支付(支付方式标题显示)
	private final int DISCOUNT = 1 << 2;// 是否为优惠
	/**
	 * These totals are only added to, inside getPayArgument, and nothing in this class resets
	 * them, so they carry over from one buildArgument call to the next.
	 */
	private int receivablesTotalNum = 0;// 应收合计
	private double receivablesTotalMoney = 0d;// 应收合计金额
	private int localFoodReceivablesTotalNum = 0;// 堂食应收合计
	private double localFoodReceivablesTotalMoney = 0d;// 堂食应收合计金额
	private int vipReceivablesTotalNum = 0;// 会员主账户应收合计
	private double vipReceivablesTotalMoney = 0d;// 会员主账户应收合计金额
	private int couponReceivablesTotalNum = 0;// 团购应收合计
	private int couponReceivablesTotalCount = 0;// 团购应收张数
	private double couponReceivablesTotalMoney = 0d;// 团购应收金额
	/**
	 * Only changes the printed title, which becomes the pre-print variant when true.
	 */
	private boolean prePrint;// 是否是预打单

	public SwitchDutyArgument(PrintType printType, User user, Duty duty, float beginFund, boolean prePrint) {
		super(printType);
		this.user = user;
		this.duty = duty;
		this.prePrint = prePrint;
	}

	/**
	 * 构造交班单中的各种支付方式数据
	 * 
	 * @param pays
	 * @return
	 */
	private ArrayPrintArgument[] getPayArgument(PayInfo[] pays) {

		// result holds the shift rows, result1 the dine-in rows and result2 the member-account
		// rows; all three receive rows in the same bucket order.
		List<ArrayPrintArgument> result = new ArrayList<>(10);// 交班单
		List<ArrayPrintArgument> result1 = new ArrayList<>(10);// 堂食班结
		List<ArrayPrintArgument> result2 = new ArrayList<>(10);// 会员账户班结

		// 二层集合 缓存交班单中的支付数据
		List<HashMap<String, PayInfo>> payMethodList = new ArrayList<>(10);

		// 初始化集合
		for (int i = 0; i < 11; i++) {
			// Eleven buckets indexed directly by the pay method's rtype. Only types 0, 1, 2, 3, 6,
			// 7 and 8 are stored, and output rows follow bucket index order, so buckets 4, 5, 9
			// and 10 stay empty.
			payMethodList.add(new HashMap<String, PayInfo>(5));
		}
		// 对支付方式进行分类归集数据
		if (pays != null && pays.length > 0) {
			for (int i = 0; i < pays.length; i++) {

				PayInfo pi = pays[i].copy();
				if (pi != null) {
					PayMethod pm = pi.getPayMethod();
					int type = pm.getRtype();

					// 按交班-->订单中的顺序 加入到payMethodList中对应的 集合中
					if (type == 0 || type == 1 || type == 6 || type == 7 || type == 8 || type == 2 || type == 3) {

						// In a coupon or groupon bucket, entries with the same name are merged:
						// count, num, money and real money are summed into the entry kept first.
						// For example, counts 2 and 3 with nums 4 and 1 give one row with count 5
						// and num 5.
						if (type == 3 || type == 2) {// 团购券或优惠券
							HashMap<String, PayInfo> grouponMap = payMethodList.get(type);
							if (grouponMap != null) {
								if (grouponMap.size() > 0 && grouponMap.get(pi.getName()) != null) {// 判断是否有相同支付类别
																									// PayInfo
									// 同名叠加
									PayInfo payInfo = grouponMap.get(pi.getName());
									payInfo.setCount(pi.getCount() + payInfo.getCount());
									payInfo.setNum(pi.getNum() + payInfo.getNum());
									payInfo.setMoney(NumTool.doubleAdd(pi.getMoney(), payInfo.getMoney()));
									payInfo.setRealMoney(NumTool.doubleAdd(pi.getRealMoney(), payInfo.getRealMoney()));
									payMethodList.get(type).put(pi.getName(), payInfo);
								} else {
									grouponMap.put(pi.getName(), pi);
								}
							}
							isHaveGrouponOrCoupon = true;
						} else {
							// In the other buckets a later entry with the same name replaces the
							// earlier one, because put overwrites the key.
							payMethodList.get(type).put(pi.getName(), pi);
						}
					}
				}
			}
		}

		// 交班单 数据集合 --> 根据字典id 构造交班单中的对象 ArrayPrintArgument
		for (int i = 0; i < payMethodList.size(); i++) {
			// Within one bucket, rows come out in HashMap iteration order, not in input order.
			HashMap<String, PayInfo> map = payMethodList.get(i);
			if (map != null && map.size() > 0) {
				// 判断 是否为 银行卡| 第三方支付 | 团购券|优惠券标题
				boolean isAddTitle = i == 8 || i == 1 || i == 3 || i == 2;
				// 是否为团购券或者优惠券的支付
				boolean isGroupOrCoupon = i == 3 || i == 2;

				// 设置标题
				if (isAddTitle) {
					String title = "";
					switch (i) {
					case 1:
						title = "银行卡";
						break;
					case 3:
						title = "团购券";
						break;
					case 2:
						title = "优惠券";
						break;
					case 8:
						title = "第三方支付";
						break;
					}

					double totalMoney = 0;// 非会员营业额
					double vipTotalMoney = 0;// 会员营业额
					double payRealMoney = 0;// 堂食营业额
					int count = 0;// 订单数
					int vipPayCount = 0;// 会员订单数
					int payRealCount = 0;// 堂食订单数
					int num = 0;// 张数
					// 构造标题 总和金额 数量 张数
					Iterator<PayInfo> titleIterator = map.values().iterator();
					while (titleIterator.hasNext()) {
						PayInfo payInfo = titleIterator.next();
						count += payInfo.getCount();
						// Amounts are divided by 100 here and again by 100 in paysArgumnetAdd, so
						// the printed figure is the raw value over 10000. For example, a sum() of
						// 250000 prints as 25.0.
						totalMoney = NumTool.doubleAdd(totalMoney, (payInfo.sum() / 100d));
						vipTotalMoney = NumTool.doubleAdd(vipTotalMoney, (payInfo.vipSum() / 100d));
						payRealMoney = NumTool.doubleAdd(payRealMoney, (MoneyTool.toMoney(payInfo.getRealMoney()) / 100d));
						vipPayCount += payInfo.getVipCount();
						payRealCount += payInfo.getRealCount();
						if (isGroupOrCoupon) {
							// num is summed only for coupon and groupon buckets. The same total
							// num is passed to the member and dine-in title rows as well, not a
							// per-list figure.
							num += payInfo.getNum();
						}

					}
					// 放入各 综合 集合
					paysArgumnetAdd(result, title, isGroupOrCoupon, count, num, totalMoney, (byte) 0);
					if (vipPayCount != 0) {
						paysArgumnetAdd(result2, title, isGroupOrCoupon, vipPayCount, num, vipTotalMoney, (byte) 0);
					}
					if (payRealCount != 0) {
						paysArgumnetAdd(result1, title, isGroupOrCoupon, payRealCount, num, payRealMoney, (byte) 0);
					}
				}
				// 虚拟方式支付
				Iterator<PayInfo> vIterator = map.values().iterator();
				while (vIterator.hasNext()) {
					PayInfo payInfo = vIterator.next();

					// Example: a child in a titled bucket whose method is a discount gets 1|2|4 =
					// 7, while a plain child in bucket 0 stays 1.
					int kind = 1;

					if (isAddTitle) {
						kind |= COMPLEX;// 银行卡 第三方支付 团购券 优惠券 支付子项,右移动
					}
					if (payInfo.getPayMethod().isDiscount()) {
						kind |= DISCOUNT;// 应收项
					}

					// 统计 应收项 笔数 金额 (团购券 优惠券单独统计)
					if (isGroupOrCoupon) {
						couponReceivablesTotalNum += payInfo.getNum();
						couponReceivablesTotalCount += payInfo.getCount();
						couponReceivablesTotalMoney = NumTool.doubleAdd(couponReceivablesTotalMoney, payInfo.getRealMoney());
					} else {
						receivablesTotalNum += payInfo.getCount();
						receivablesTotalMoney = NumTool.doubleAdd(receivablesTotalMoney, (payInfo.sum() / 10000d));
					}

					paysArgumnetAdd(result, payInfo.getName(), isGroupOrCoupon, payInfo.getCount(), payInfo.getNum(),
							payInfo.sum() / 100d, (byte) kind);
					// Member rows and member totals come only from entries with a non-zero member
					// count.
					if (payInfo.getVipCount() != 0) {
						vipReceivablesTotalNum += payInfo.getVipCount();
						vipReceivablesTotalMoney = NumTool.doubleAdd(vipReceivablesTotalMoney, (payInfo.vipSum() / 10000d));

						paysArgumnetAdd(result2, payInfo.getName(), isGroupOrCoupon, payInfo.getVipCount(), payInfo.getNum(),
								payInfo.vipSum() / 100d, (byte) kind);
					}
					if (payInfo.getRealCount() != 0) {

						// Types 2 and 3 reach this branch only when isGroupOrCoupon is true. They
						// are kept out of the dine-in totals but still get a dine-in row.
						if (payInfo.getPayMethod().getRtype() != 3
								&& payInfo.getPayMethod().getRtype() != 2) {// 堂食实收
																			// 除去优惠券和团购券

							localFoodReceivablesTotalNum += payInfo.getRealCount();
							localFoodReceivablesTotalMoney = NumTool.doubleAdd(localFoodReceivablesTotalMoney,
									(MoneyTool.toMoney(payInfo.getRealMoney()) / 10000d));

						}

						paysArgumnetAdd(result1, payInfo.getName(), isGroupOrCoupon, payInfo.getRealCount(), payInfo.getNum(),
								MoneyTool.toMoney(payInfo.getRealMoney()) / 100d, (byte) kind);
					}
				}
			}
		}

		// 赋值到成员变量中
		dineInPayArguments = new ArrayPrintArgument[result1.size()];
		vipPayArguments = new ArrayPrintArgument[result2.size()];
		dineInPayArguments = result1.toArray(dineInPayArguments);
		vipPayArguments = result2.toArray(vipPayArguments);
		ArrayPrintArgument[] payArguments = new ArrayPrintArgument[result.size()];
		payArguments = result.toArray(payArguments);
		return payArguments;
	}

	/**
	 * 构造交班单数据模型
	 * 
	 * @param list
	 * @param name
	 * @param isCoupon
	 * @param count
	 * @param num
	 * @param money
	 * @param kind
	 */
	private void paysArgumnetAdd(List<ArrayPrintArgument> list, String name, boolean isCoupon, int count, int num, double money, int kind) {
		// Decodes kind: bit 0 marks a child row, bit 1 a child under a title, and bit 2 a discount
		// method. A title row passes 0, so all three are false.
		boolean isNormalPay = (kind & (1 << 0)) > 0;// 普通支付子项
		boolean isComplex = (kind & (1 << 1)) > 0;
		boolean isDiscount = (kind & (1 << 2)) > 0;
		// A child under a title is prefixed with " -". For the quantity, a coupon child with num 3
		// and count 2 shows "3张(2笔)", a coupon title shows "3张", and any other row shows the count
		// with 笔. The money is divided by 100 again. Condition 5 is true for titles and
		// non-discount children. Condition 6 is true for non-coupon titles and for children that
		// are neither coupon nor discount. Condition 7 marks coupon and groupon rows.
		list.add(new ArrayPrintArgument(new Object[] {
				isNormalPay ? (isComplex ? " -" : "") + name : name,// 支付方式名称
				isCoupon ? (isNormalPay ? num + "张(" + count + BILL_UNIT + ")" : num + "张") : count + BILL_UNIT,// 数量(团购券和优惠券显示:张数[订单个数])(普通显示:订单个数)
				0,// 折扣
				0,// 实收
				money / 100d },// 合计
				0, (PrintArgument[][]) null, new boolean[] { false, false, false, false, false, (isNormalPay && !isDiscount) || !isNormalPay,
						isNormalPay ? !isDiscount && !isCoupon : !isCoupon, isCoupon }));
		// 0 扩展标题（合计） 1 电子支付（合计） 2 团购券小计（张数） 3 活动折扣小计 4
		// 应收合计 5 应收合计 6 实收合计 小计 7 团购券
	}

	/**
	 * 获得菜品类目销售情况
	 * 
	 * @param typeSales
	 * @param saleDetail
	 * @return
	 */
	private ArrayPrintArgument[] getFoodCategorySellArgument(FoodSellDetail[] typeSales, FoodSellDetail[] saleDetail) {
		// The array is sized to every typeSales entry. When saleDetail is given, the loop skips
		// the last entry, so that slot stays null.
		int length = typeSales == null ? 0 : typeSales.length;
		ArrayPrintArgument[] result = new ArrayPrintArgument[length];
		if (typeSales != null) {
			int count = saleDetail == null ? typeSales.length : typeSales.length - 1;
			List<FoodSellDetail> list = null;
			for (int i = 0; i < count; i++) {
				FoodSellDetail tmp = typeSales[i];
				String typeName = tmp.getFoodName();
				result[i] = new ArrayPrintArgument(new Object[] { typeName, tmp.getNeed(), tmp.getReal(), tmp.getDiscount(), tmp.getNum() });
				if (saleDetail != null) {// 当菜品明细也有值时，则查找菜品字项
					// One list is reused for every category. Clearing it is fine because
					// getFoodsByCategory has already copied the matches into a new array.
					if (list == null) {
						list = new ArrayList<>();
					} else {
						list.clear();
					}
					// Category sub-blocks get start 51 here, while type sub-blocks get 36 in
					// getFoodTypeSellArgument.
					result[i].setStart(3 * 17);
					FoodSellDetail[] foods = getFoodsByCategory(typeName, saleDetail, list);
					// The nested call passes null details, so each matching food becomes a plain
					// row without children, and every entry is kept.
					result[i].setPas(new ArrayPrintArgument[][] { getFoodCategorySellArgument(foods, null) });
				}
			}
		}

		return result;
	}

	/**
	 * 获得菜品类别销售情况
	 * 
	 * @param typeSales
	 * @param saleDetail
	 * @return
	 */
	private ArrayPrintArgument[] getFoodTypeSellArgument(FoodSellDetail[] typeSales, FoodSellDetail[] saleDetail) {
		// Same pattern as getFoodCategorySellArgument, but it matches foods by food type through
		// getFoods. It is also the flat builder when saleDetail is null, as for the full food,
		// gift and cancel lists.
		int length = typeSales == null ? 0 : typeSales.length;
		ArrayPrintArgument[] result = new ArrayPrintArgument[length];
		if (typeSales != null) {
			int count = saleDetail == null ? typeSales.length : typeSales.length - 1;
			List<FoodSellDetail> list = null;
			for (int i = 0; i < count; i++) {
				FoodSellDetail tmp = typeSales[i];
				String typeName = tmp.getFoodName();
				result[i] = new ArrayPrintArgument(new Object[] { typeName, tmp.getNeed(), tmp.getReal(), tmp.getDiscount(), tmp.getNum() });
				if (saleDetail != null) {// 当菜品明细也有值时，则查找菜品字项
					if (list == null) {
						list = new ArrayList<>();
					} else {
						list.clear();
					}
					result[i].setStart(3 * 12);
					FoodSellDetail[] foods = getFoods(typeName, saleDetail, list);
					result[i].setPas(new ArrayPrintArgument[][] { getFoodTypeSellArgument(foods, null) });
				}
			}
		}
		// Only a call with details is sorted. Nested and flat lists keep their input order.
		if (saleDetail != null) {
			Arrays.sort(result, new FoodTypeSorter(0));
		}
		return result;
	}

	/**
	 * 获得某类下的菜品信息
	 * 
	 * @param typeName
	 * @param datas
	 * @param list
	 * @return
	 */
	private FoodSellDetail[] getFoods(String typeName, FoodSellDetail[] datas, List<FoodSellDetail> list) {
		// Changes the passed entries themselves: a combo entry with an empty food type is given
		// the type 套餐. Later calls over the same entries then see that type.
		for (FoodSellDetail data : datas) {
			if (data.getComboNum() > 0 && StringTool.isEmpty(data.getFoodType())) {
				data.setFoodType("套餐");
			}
			// The food type must be non-null here. The entry named 菜品合计： is left out, so a totals
			// row is never nested under a type.
			if (data.getFoodType().equals(typeName) && !StringTool.equals(data.getFoodName(), "菜品合计：")) {
				list.add(data);
			}
		}
		FoodSellDetail[] foods = new FoodSellDetail[list.size()];
		return list.toArray(foods);
	}

	/**
	 * 获得某类目下的菜品信息
	 * 
	 * @param categoryName
	 * @param datas
	 * @param list
	 * @return
	 */
	private FoodSellDetail[] getFoodsByCategory(String categoryName, FoodSellDetail[] datas, List<FoodSellDetail> list) {
		for (FoodSellDetail data : datas) {
			// Matches on category name only. It applies no combo-type fix and no exclusion of the
			// totals row.
			if (data.getFoodCategoryName().equals(categoryName)) {
				list.add(data);
			}
		}
		FoodSellDetail[] foods = new FoodSellDetail[list.size()];
		return list.toArray(foods);
	}

	@Override
	protected PrintArgument buildArgument(int index) {
		DutyInfo dutyInfo = duty.getDutyInfo();
		// Falls back to DutyInfo.READER so the getters below have an object to read when the duty
		// carries no info.
		if (null == dutyInfo) {
			dutyInfo = DutyInfo.READER;
		}

		IntRef tableCount = new IntRef();

		PayInfo[] pis = dutyInfo.getPays();
		// Must run before the data array is built, because it fills the row fields and receivable
		// totals read there.
		payArguments = getPayArgument(pis);
		// Starts true and turns false as soon as one dine-in row has condition 7 false, that is, a
		// row that is not coupon or groupon. With no dine-in rows it stays true, which switches
		// conditions 14 and 15 off.
		boolean isAllDineInPayZero = true;// 堂食班结的子项是否都是团购券或优惠券
		if (dineInPayArguments != null) {
			for (int i = 0; i < dineInPayArguments.length; i++) {
				if (dineInPayArguments[i].getConditions()[7] == false) {
					isAllDineInPayZero = false;
				}
			}
		}
		// This call runs getFoods over the food sell entries and sets the 套餐 type on them before
		// the category and flat lists are built from the same entries.
		ArrayPrintArgument[] foodCategorySells = getFoodTypeSellArgument(dutyInfo.getFoodTypeSell(), dutyInfo.getFoodSell());// 菜品大类销售金额合计
		ArrayPrintArgument[] foodCategorySellDetails = getFoodCategorySellArgument(dutyInfo.getFoodCategorySell(), dutyInfo.getFoodSell());// 菜品子类销售金额明细

		ArrayPrintArgument[] foodSells = getFoodTypeSellArgument(dutyInfo.getFoodSell(), null);// 全部菜品统计

		FoodSellDetail[] cancels = dutyInfo.getFoodCancel();
		FoodSellDetail[] gifts = dutyInfo.getFoodGift();
		ArrayPrintArgument[] foodGifts = getFoodTypeSellArgument(gifts, null);// 菜品赠送金额
		ArrayPrintArgument[] foodCancels = getFoodTypeSellArgument(cancels, null);// 菜品退菜
		double foodNumTotal = 0d;
		double foodRealTotal = 0d;
		double foodNeedTotal = 0d;
		FoodSellDetail[] foodSell = dutyInfo.getFoodSell();
		if (foodSell != null && foodSell.length > 0) {
			// The last food sell entry is read as the totals row for quantity, amount due and
			// amount received.
			FoodSellDetail foodTotal = foodSell[foodSell.length - 1];
			foodNumTotal = foodTotal.getNum();
			foodNeedTotal = foodTotal.getNeed();
			foodRealTotal = foodTotal.getReal();
		}

		int dineNum = 0;
		double dineTotal = 0;
		int notpay = 0;
		if (pis != null) {
			for (int i = 0; i < pis.length; i++) {
				PayInfo info = pis[i];
				// Method type 99 is left out of the dine-in count and total.
				if (info.getPayMethod().getRtype() != 99) {
					dineNum += info.getRealCount();
					dineTotal += info.getRealMoney();
					// An entry counts toward notpay when money exceeds real money by more than
					// 0.0001, a margin for floating point error. For example, money 10.0 and real
					// 9.5 adds the entry's count.
					if (info.getMoney() - info.getRealMoney() > 1.0E-4)
						notpay += info.getCount();
				}
			}
		}

		VipDuty vipDuty = dutyInfo.getVipDuty();

		String dutyTime = dutyInfo.getDutyTime();

		double diffMoney = dutyInfo.getOldNeedMoney() - dutyInfo.getNeedMoney();// 误差（单位）
		// The difference is kept only when NumTool.haveMoney accepts it; otherwise 0 is printed.
		diffMoney = NumTool.haveMoney(diffMoney) ? diffMoney : 0d;

		// 扫码点餐误差统计
		double inNeedMoney = dutyInfo.getInNeedMoney();// 扫码员工应收
		double outNeedMoney = dutyInfo.getOutNeedMoney();// 扫码第三方应收
		double inRealMoney = dutyInfo.getInRealMoney(); // 扫码员工实收
		double outRealMoney = dutyInfo.getOutRealMoney(); // 第三方实收
		String repotBillNo = dutyInfo.getRepotBillNo();

		double outDiffMoney = outNeedMoney - outRealMoney;// 扫码第三方误差（单位）

		// split(",") on an empty string gives one empty element, so the first-number fields print
		// empty and getReoptBillNum returns null. For example, "A,B,C" prints A in the data array
		// and B and C as sub-rows.
		String[] billInfos = repotBillNo.split(",");
		String getNo = dutyInfo.getBeTurnedBackBillNo();
		String[] billNo2 = getNo.split(",");
		String reoptBillNo = billInfos.length > 0 ? billInfos[0] : "";
		String getNo1 = billNo2.length > 0 ? billNo2[0] : "";
		// Values are positional, and the numbered comments give their indexes. A new value belongs
		// at the end so that existing indexes keep their meaning.
		Object[] datas = new Object[] { duty.getId(), // 0 交班单号
				TimeTool.time(duty.getStartTime()), // 1 交班起始时间
				TimeTool.time(duty.getEndTime()), // 2 交班结束时间
				user.getPrintName(), // 3 交班人名
				duty.getToName(), // 4 接班人名
				dutyInfo.getTableCount(), // 5 餐桌数
				dutyInfo.getNotBillCount() + BILL_UNIT, // 6 未结的订单数
				dutyInfo.getPeopleCount(), // 7 人数
				NumTool.floatStringPartition(duty.getImprestMoney()), // 8 备用金
				duty.getMemo(), // 9 备注
				dutyInfo.getFreeCount(), // 10 免单
				dutyInfo.getCreditCount() + BILL_UNIT, // 11 赊账
				dutyInfo.getFreeMoney(), // 12 免单金额
				tableCount.value, // 13 餐桌数
				duty.getNeedMoney(), // 14 实收营业额
				duty.getPreMoney(), // 15 预付金
				dutyInfo.getMoneyPerOrder(), // 16 单均消费
				dutyInfo.getMoneyPerPeople(), // 17 人均消费
				dutyInfo.getGiftMoney(), // 18 礼券数目
				dutyInfo.getDiscountMoney(), // 19 折扣金额
				dutyInfo.getServiceCharge() / 100d, // 20 服务费用
				dutyInfo.getFoodRealMoney(), // 21 菜品总计
				dutyInfo.getOverFlowMoney(), // 22 已抹零金额合计
				dutyInfo.getWipeMethodWipe(), // 23 自动抹零金额
				dutyInfo.getWipeMoney(), // 24 补充误差
				dutyInfo.getWipeMethodWipe() + dutyInfo.getWipeMoney(), // 25 实际抹零金额
				duty.getCashier(), // 26 收银员
				vipDuty.getVipAddCount() + BILL_UNIT, // 27 会员新增
				vipDuty.getVipRechargeCount(), // 28 会员充值
				vipDuty.getVipDeposit(), // 29 会员押金
				vipDuty.getVipRefundMoney(), // 30 会员退款
				dutyInfo.getNotBillMoney(), // 31 未结账的总金额
				NumTool.rounding(dutyInfo.getOldNeedMoney()), // 32 计较营收
				0, // 33 定金
				dutyInfo.getRecieveDeposit(), // 34 接班金
				dutyInfo.getBillDeposit(), // 35 订单押金
				foodNumTotal, // 36 菜品合计数量
				foodNeedTotal, // 37 菜品合计金额
				foodRealTotal, // 38 菜品合计实收
				vipDuty.getVipRechargeGiftMoney(), // 充值赠送金额
				vipDuty.getVipRechargeGiftScore(), // 充值赠送积分数
				dutyInfo.getCouponDiscount(), // 优惠券优惠金额
				dutyInfo.getGrouponDiscount(), // 团购券优惠金额
				(dutyInfo.getCouponDiscount() + dutyInfo.getGrouponDiscount()), // 合计优惠金额
				diffMoney, // 误差
				dineNum, // 堂食笔数
				NumTool.rounding(dineTotal), // 堂食实收
				dutyTime, // 处理时间误差说明
				printType.getPrintSource().getRestaurantName(), // 门店名称
				inNeedMoney, // 扫码员工 应收
				outNeedMoney, // 扫码非员工 应收
				inRealMoney, // 扫码员工 实收
				outRealMoney, // 扫码非员工 实收
				NumTool.haveMoney(outDiffMoney) ? outDiffMoney : 0d, // 误差
				dutyInfo.getMdPreDiscountMoney(), // 点单宝代金券
				dutyInfo.getTakeOutSettlementAmount(), // 外卖结算金额
				dutyInfo.getMtSettlementAmount(), // 美团外卖
				dutyInfo.getElmSettlementAmount(), // 饿了么外卖
				vipDuty.getVipWithdrawalNum(), // 会员提现
				MoneyTool.toDouble(dutyInfo.getFreeSingle()), // 第三方营业额
				MoneyTool.toDouble(dutyInfo.getFreeSingle()) - (NumTool.haveMoney(outDiffMoney) ? outDiffMoney : 0d), // 第三方实收
				NumTool.haveMoney(outDiffMoney) ? outDiffMoney : 0d, // 第三方误差
				NumTool.floatStringPartition(dutyInfo.getNotBillMoney()), // 未结账金额
				dutyInfo.getTableCount() + BILL_UNIT, // 已结账订单数
				dutyInfo.getVipcosume() + BILL_UNIT, // 会员消费订单数
				vipDuty.getVipRechargeNum() + BILL_UNIT, // 会员充值次数
				vipDuty.getVipWithDrawlMoneyNum() + BILL_UNIT, // 会员提现次数

				dutyInfo.getBillReoptOrderCount() + BILL_UNIT, // 反结账订单数
				dutyInfo.getOnaccountMoney() / 100d, // 挂账金额
				dutyInfo.getVipConsumeMoney() / 100d, // 会员消费总额
				receivablesTotalNum + BILL_UNIT, // 应收合计
				receivablesTotalMoney, // 应收金额合计
				localFoodReceivablesTotalNum + BILL_UNIT, // 堂食应收合计
				localFoodReceivablesTotalMoney,// 堂食应收金额合计
				vipReceivablesTotalNum + BILL_UNIT, // 会员主账户应收合计
				vipReceivablesTotalMoney, // 会员主账户应收金额合计
				couponReceivablesTotalNum + "张(" + couponReceivablesTotalCount + BILL_UNIT + ")",// 优惠券张数(笔数)
				couponReceivablesTotalMoney,// 团购券金额合计
				dutyInfo.getVipMainConsumeMoney() / 100d,// 会员主账户支付金额
				dutyInfo.getVipGiftConsumeMoney() / 100d,// 会员赠送账户金额
				dutyInfo.getVipScoreConsumeMoney() / 100d,// 会员积分抵扣金额
				vipDuty.getVipRechargeCount(), // 会员充值
				vipDuty.getVipRechargeGiftMoney(),// 会员充值赠送
				vipDuty.getVipRechargeGiftScore(),// 会员充值赠送积分
				vipDuty.getVipCancelNum() + BILL_UNIT,// 会员撤销
				-vipDuty.getVipCancelMoney(), // 会员撤销金额
				-vipDuty.getVipCancelGiftMoney(), // 会员撤销赠送金额
				-vipDuty.getVipCancelScore(), // 会员撤销赠品积分
				vipDuty.getVipRefundDepoist(),// 会员押金退款
				dutyInfo.getCrossDutyOrderCount() + BILL_UNIT,// 本班订单 班次[时间]跨度大
				reoptBillNo, // 反结账专项反结账单号
				dutyInfo.getBeTurnedBackCount() + BILL_UNIT,// 被反结账订单数
				dutyInfo.getBeTurnedBackTime(), // 反结账专项反结账时间
				getNo1, // 反结账专项反结账单号
				(prePrint ? "【预打" : "【") + "交班单】",// 交班单标题
				dutyInfo.getRePrintCount() };// 补打次数
		// Each array's position is its slot index. The null padding must stay so that later arrays
		// keep their index.
		ArrayPrintArgument[][] subArgs = new ArrayPrintArgument[][] { payArguments, // 0
				null, null, null, null, null, null, null, // 1-7
				foodCategorySells, // 8
				null, null, null, null, null, null, null, // 9-15
				foodSells, foodGifts, foodCancels, null, // 16-19
				getPayArguments(vipDuty.getVipRechargePays()), // 20
				getPayArguments(vipDuty.getVipDepositPays()), // 21
				null, null, null, null, null, null, null, null, // 22-29
				foodCategorySellDetails, // 30
				null, null, null, null, null, null, null, null, null, null, // 31-40
				null, null, null, null, null, null, null, null, null, // 41-49
				dineInPayArguments, // 50
				vipPayArguments, // 51
				getReoptBillNum(billInfos, 0),// 52
				getReoptBillNum(billNo2, dutyInfo.getRePrintCount())// 53

		};

		// Also positional. Slots 9 to 12 are always false.
		boolean[] constions = new boolean[37];
		constions[0] = StringTool.isNotEmpty(duty.getMemo());
		constions[1] = dutyInfo.getFreeCount() > 0;
		constions[2] = dutyInfo.getCreditCount() > 0;
		constions[3] = gifts != null && gifts.length > 0 && gifts[gifts.length - 1].getNum() > 0;
		constions[4] = cancels != null && cancels.length > 0 && cancels[cancels.length - 1].getNum() > 0;
		constions[5] = printType.getPrintSource().getSet().isDeposit();
		constions[6] = notpay > 0;
		constions[7] = dineNum > 0;
		constions[8] = StringTool.isNotEmpty(dutyTime);
		constions[9] = false;
		constions[10] = false;
		constions[11] = false;
		constions[12] = false;
		// 0 备注 1 免单 2 赊账 3 是否有赠送菜品 4 是否有退菜菜品 5 是否有预收 6 是否有未结账的订单 7 堂食班结
		// 8 时间异常
		constions[13] = isHaveGrouponOrCoupon;// 团购券或者优惠券支付方式
		// Conditions 14 and 15 need at least one dine-in row that is not coupon or groupon,
		// besides a non-empty list.
		constions[14] = payArguments != null && payArguments.length != 0 && !isAllDineInPayZero;
		constions[15] = dineInPayArguments != null && dineInPayArguments.length != 0 && !isAllDineInPayZero;
		constions[16] = vipPayArguments != null && vipPayArguments.length != 0;
		constions[17] = dutyInfo.getVipcosume() > 0;// 会员消费大类
		constions[18] = dutyInfo.getVipMainConsumeMoney() > 0;// 会员主账户支付金额
		constions[19] = dutyInfo.getVipGiftConsumeMoney() > 0;// 会员赠品支付金额
		constions[20] = dutyInfo.getVipScoreConsumeMoney() > 0;// 会员积分抵扣金额
		constions[21] = vipDuty.getVipRechargeNum() > 0;// 会员充值大类
		constions[22] = vipDuty.getVipRechargeCount() > 0;// 会员充值
		constions[23] = vipDuty.getVipRechargeGiftMoney() > 0;// 会员充值赠送
		constions[24] = vipDuty.getVipRechargeGiftScore() > 0;// 会员充值赠送积分
		constions[25] = vipDuty.getVipCancelNum() > 0;// 会员撤销
		constions[26] = vipDuty.getVipCancelMoney() != 0;// 会员撤销金额
		constions[27] = vipDuty.getVipCancelGiftMoney() != 0;// 会员撤销赠送金额
		constions[28] = vipDuty.getVipCancelScore() != 0;// 会员撤销赠品积分
		constions[29] = vipDuty.getVipAddCount() > 0;// 会员新增
		constions[30] = vipDuty.getVipDeposit() > 0;// 会员押金
		constions[31] = vipDuty.getVipWithDrawlMoneyNum() > 0;// 会员提现
		constions[32] = vipDuty.getVipRefundMoney() > 0;// 会员退款
		constions[33] = vipDuty.getVipRefundDepoist() > 0;// 会员押金退款
		// True when the member consume, recharge, cancel, add and withdrawal counts sum above
		// zero.
		constions[34] = dutyInfo.getVipcosume() + vipDuty.getVipRechargeNum() + vipDuty.getVipCancelNum() + vipDuty.getVipAddCount()
				+ vipDuty.getVipWithDrawlMoneyNum() > 0;
		constions[35] = dutyInfo.getCrossDutyOrderCount() > 0;
		// Needs both a reprint count and a turned-back count above zero.
		constions[36] = dutyInfo.getRePrintCount() > 0 && dutyInfo.getBeTurnedBackCount() > 0;

		return new ArrayPrintArgument(datas, 5 * 4, subArgs, constions);
	}

	/**
	 * 反结账历史单号
	 * 
	 * @param billNo
	 * @param rePrint
	 * @return
	 */
	private ArrayPrintArgument[] getReoptBillNum(String[] billNo, int rePrint) {
		// Returns null for one entry or fewer. Entry 0 is skipped because it is printed in the
		// data array.
		if (billNo.length <= 1) {
			return null;
		}

		int len = billNo.length;
		ArrayPrintArgument[] results = new ArrayPrintArgument[len - 1];

		for (int i = 1; i < len; i++) {
			// Each row's single condition is rePrint > 0. buildArgument passes 0 for the repot
			// bill numbers, so their rows always carry false.
			results[i - 1] = new ArrayPrintArgument(new Object[] { billNo[i] }, 0, (PrintArgument[][]) null, new boolean[] { rePrint > 0 });
		}

		return results;
	}

	@Override
	protected PrintData buildData() {
		// The duty id is used both in the constructor and as the bill id.
		PrintData data = new PrintData(0, 1, duty.getId(), "");
		data.setBillId(duty.getId());
		return data;
	}

	/**
	 * Returns null for null or empty input. A null entry leaves its slot null, and type 8 is
	 * labelled 其他 instead of using PayMethod.getTypeName.
	 */
	public static ArrayPrintArgument[] getPayArguments(VipPayInfo[] payInfos) {
		if (payInfos != null && payInfos.length > 0) {
			int length = payInfos.length;
			ArrayPrintArgument[] args = new ArrayPrintArgument[length];
			for (int i = 0; i < length; i++) {
				VipPayInfo payInfo = payInfos[i];
				if (payInfo != null) {
					int type = payInfo.getType();
					args[i] = new ArrayPrintArgument(new Object[] { type == 8 ? "其他" : PayMethod.getTypeName(type), payInfo.getCount(),
							payInfo.getMoney() });
				}
			}

			return args;
		}

		return null;
	}

	@Override
	protected int getModelType() {
		return 1;
	}

	@Override
	public String toString() {
		return "SwitchDutyArgument(user=" + this.user + ", duty=" + this.duty + ", isHaveGrouponOrCoupon="
				+ this.isHaveGrouponOrCoupon + ", payArguments=" + Arrays.deepToString(this.payArguments) + ", dineInPayArguments="
				+ Arrays.deepToString(this.dineInPayArguments) + ", vipPayArguments=" + Arrays.deepToString(this.vipPayArguments) + ", NORMAL_PAY="
				+ this.NORMAL_PAY + ", COMPLEX=" + this.COMPLEX + ", DISCOUNT=" + this.DISCOUNT + ", receivablesTotalNum=" + this.receivablesTotalNum
				+ ", receivablesTotalMoney=" + this.receivablesTotalMoney + ", localFoodReceivablesTotalNum=" + this.localFoodReceivablesTotalNum
				+ ", localFoodReceivablesTotalMoney=" + this.localFoodReceivablesTotalMoney + ", vipReceivablesTotalNum=" + this.vipReceivablesTotalNum
				+ ", vipReceivablesTotalMoney=" + this.vipReceivablesTotalMoney + ", couponReceivablesTotalNum=" + this.couponReceivablesTotalNum
				+ ", couponReceivablesTotalCount=" + this.couponReceivablesTotalCount + ", couponReceivablesTotalMoney=" + this.couponReceivablesTotalMoney
				+ ", prePrint=" + this.prePrint + ")";
	}

}
