/*
 * Builds the print argument for a daily business report from three cloud report results: the
 * dine-in food result, the takeaway sold result with one OrderDaily per platform, and the member
 * result. The constructor replaces null sold and member results with their READER objects, copies
 * the four payment-detail arrays and formats the start and end of the period. buildArgument then
 * places every figure into one positional Object[], together with nested row arrays for payment
 * details and member transactions. The private getters take a channel code (TS, WM, MT, ELM or
 * null) and read or combine the two platforms' values. Amounts are divided by 100 through num
 * before printing.
 */
package com.px.print.argument;

import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.TimeTool;
import com.px.cloud.db.AbnormalDTO;
import com.px.cloud.db.GiftDTO;
import com.px.cloud.db.PayMethodDTO;
import com.px.cloud.db.report.CloudDailyFoodResult;
import com.px.cloud.db.report.CloudDailySoldResult;
import com.px.cloud.db.report.CloudDailyVipResult;
import com.px.cloud.db.report.ComprehensiveStats;
import com.px.cloud.db.report.OrderDaily;
import com.px.cloud.db.report.PayDetailStats;
import com.px.cloud.db.report.PayMoneyDetail;
import com.px.order.sheet.DailyVipData;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 营业日报打印
 */
public class CloudDaySheetArgument extends BaseArgument {
	/**
	 * Log tag; the text differs from the class name.
	 */
	private static final String TAG = "DaySheetArgument";
	/**
	 * Channel codes passed to the getters. Null means TS plus WM, and WM means MT plus ELM
	 * wherever a getter handles it.
	 */
	private static final Integer TS = 1;//堂食
	private static final Integer WM = 2;//外卖(总)
	private static final Integer MT = 3;//美团
	private static final Integer ELM = 4;//饿了么

	private final CloudDailyFoodResult cloudDailyFoodResult;
	private final CloudDailySoldResult cloudDailySoldResult;
	private final CloudDailyVipResult cloudDailyVipResult;
	/**
	 * These four arrays stay null when the food result has no PayMethodDTO; getArgumentByGroup
	 * then yields an empty row array for each.
	 */
	private PayMoneyDetail[] couponpayMoneyDetailList;
	private PayMoneyDetail[] groupbuypayMoneyDetailList;
	private PayMoneyDetail[] thirdpayMoneyDetailList;
	private PayMoneyDetail[] bankCardMoneyDetailList;
	private final String strStartTime;
	private final String strEndTime;

	/**
	 * Passed negated as the only entry of the boolean array in buildArgument.
	 */
	private boolean isCrm2;

	public CloudDaySheetArgument(PrintType printType,
			CloudDailyFoodResult cloudDailyFoodResult,
			CloudDailySoldResult cloudDailySoldResult,
			CloudDailyVipResult cloudDailyVipResult,
			boolean isCrm2) {
		super(printType);
		// Each fallback means the food, sold and member fields are never null after construction.
		this.cloudDailyFoodResult = cloudDailyFoodResult!=null? cloudDailyFoodResult: CloudDailyFoodResult.READER;
		this.cloudDailySoldResult = cloudDailySoldResult==null? CloudDailySoldResult.READER: cloudDailySoldResult;
		this.cloudDailyVipResult = cloudDailyVipResult==null? CloudDailyVipResult.READER: cloudDailyVipResult;
		PayMethodDTO payMethodDTO = this.cloudDailyFoodResult.getPayMethodDTO();
		if(payMethodDTO!=null) {
			this.couponpayMoneyDetailList= payMethodDTO.getCouponpayMoneyDetailList();
			this.groupbuypayMoneyDetailList= payMethodDTO.getGroupbuypayMoneyDetailList();
			this.thirdpayMoneyDetailList= payMethodDTO.getThirdpayMoneyDetailList();
			this.bankCardMoneyDetailList= payMethodDTO.getBankCardMoneyDetailList();
		}
		// A null food result ends in this exception. The check reads the parameter, which is also
		// where the start and end times below come from.
		if (cloudDailyFoodResult==null) {
			Log.e(TAG, "CloudDaySheetArgument cloudDailyFoodResult is null!");
			throw new NullPointerException("CloudDaySheetArgument cloudDailyFoodResult is null!");
		}
		long startTime = cloudDailyFoodResult.getStartTime();
		long endTime = cloudDailyFoodResult.getEndTime();
		// The hour is taken in GMT+8, not the device zone. Each time string is time1 output
		// followed by the hour as a Chinese numeral and "时".
		GregorianCalendar cal = new GregorianCalendar(TimeTool.GMT8);
		cal.setTimeInMillis(startTime);	
		String sStartTime =NumTool.getChineseNum(cal.get(Calendar.HOUR_OF_DAY))+"时";
		strStartTime=TimeTool.time1(startTime)+sStartTime;
		cal.setTimeInMillis(endTime);	
		String sEndTime =NumTool.getChineseNum(cal.get(Calendar.HOUR_OF_DAY))+"时";
		strEndTime=TimeTool.time1(endTime)+sEndTime;

		this.isCrm2 = isCrm2;
	}

	/**
	 * Values are positional: inserting, removing or moving any entry shifts every later one. The
	 * nested arrays keep the same order: slots 0–3 hold the coupon, group-buy, third-party and
	 * bank-card detail rows, 4–7 are null, and 8–9 hold the member rows.
	 */
	@Override protected PrintArgument buildArgument(int index) {
		// Each detail array becomes one "--key:" row per entry, in array order.
		PrintArgument[] arr1 = getArgumentByGroup(couponpayMoneyDetailList);
		PrintArgument[] arr2 = getArgumentByGroup(groupbuypayMoneyDetailList);
		PrintArgument[] arr3 = getArgumentByGroup(thirdpayMoneyDetailList);
		PrintArgument[] arr4 = getArgumentByGroup(bankCardMoneyDetailList);
		// The abnormal and gift DTOs are dereferenced without a null check, so the food result
		// must supply both.
		AbnormalDTO abnormalDTO =cloudDailyFoodResult.getAbnormalDTO();
		GiftDTO giftDTO = cloudDailyFoodResult.getGiftDTO();
		PayMethodDTO payMethodDTO = cloudDailyFoodResult.getPayMethodDTO();

		// If the member result is the READER fallback, both of these come from it.
		PayDetailStats[] payDetailStats = cloudDailyVipResult.getPayDetailStats();	//会员交易明细
		ComprehensiveStats comprehensiveStats = cloudDailyVipResult.getComprehensiveStats();	//综合统计

		// The same stats are converted twice. True selects the recharge and refund columns, and
		// false selects the card-deposit and deposit-refund columns.
		PrintArgument[] arr9 = getArgumentByVipTransaction(payDetailStats, true);
		PrintArgument[] arr10 = getArgumentByVipTransaction(payDetailStats, false);

		// Computed once because it serves both as the printed dine-in count and as the divisor for
		// the average below. A zero count prints 0.0 instead of dividing. For example, receive
		// money 50000 over 4 orders passes 125.0 to floatString2.
		int orderTS = getOrderCount(TS);
		return new ArrayPrintArgument(new Object[] {
				this.printType.getPrintSource().getRestaurantName(),
				strStartTime,
				strEndTime,
				TimeTool.time2(TimeTool.currentTimeMillis()), //print time
				num(getNeedMoney(null)), //需收
				num(getDiscountMoney(null)), //优免
				num(getRealMoney(null)), //总实收
				num(getRealMoney(TS)), //堂食(扫码点餐,堂食收款)
				num(payMethodDTO!=null? payMethodDTO.getCashMoney(): 0), //现金
				num(payMethodDTO!=null? payMethodDTO.getWechatMoney(): 0), //微信
				num(payMethodDTO!=null? payMethodDTO.getAlipayMoney(): 0), //支付宝
				num(payMethodDTO!=null? payMethodDTO.getCouponpayMoney(): 0), //优惠券
				num(payMethodDTO!=null? payMethodDTO.getGroupbuypayMoney(): 0), //团购券
				num(payMethodDTO!=null? payMethodDTO.getThirdpayMoney(): 0), //第三方
				num(payMethodDTO!=null? payMethodDTO.getBankCardMoney(): 0), //银行卡
				num(payMethodDTO!=null? payMethodDTO.getVipMainMoney(): 0), //储值支付
				num(payMethodDTO!=null? payMethodDTO.getOncreditMoney(): 0), // 挂帐
				num(getDiscountMoney(TS)), //优免
				num(giftDTO.getFreeMoney()), //免单
				num(giftDTO.getGiftMoney()), //赠送
				num(giftDTO.getComboDiscountMoney()), //套餐折扣
				num(giftDTO.getVippriceMoney()), //会员折扣
				num(giftDTO.getRedpacketMoney()), //红包抵扣
				num(giftDTO.getCouponMoney()), //第三方优惠券
				num(giftDTO.getGroupbuyMoney()), //第三方团购券
				num(giftDTO.getMemberDiscountMoney()), //会员折扣
				num(giftDTO.getSingleDiscountMoney()), //单菜折扣
				num(giftDTO.getFoodDiscountMoney()), //菜品折扣
				num(giftDTO.getTotalDiscountMoney()), //整单折扣
				num(giftDTO.getVippointsMoney()), //积分兑换
				num(giftDTO.getVipgiftMoney()),  //会员赠送
				num(giftDTO.getWipeAtMoney()), //饿了么折扣
				num(giftDTO.getWipeMtMoney()), //美团折扣
				num(giftDTO.getMeituanReserveDiscountMoney()), //美团预约折扣
				num(getNeedMoney(TS)), //点餐需收
				num(cloudDailyFoodResult.getFoodNeedMoney()), // 菜品需收
				num(cloudDailyFoodResult.getServiceMoney()), // 服务费
				getOrderCount(null), //有效单数
				num(cloudDailyFoodResult.getOrderAvgConsume()), //单均消费
				cloudDailyFoodResult.getPeople(), //开台人数
				num(cloudDailyFoodResult.getPersonAvgConsume()),//人均消费
				num(abnormalDTO.getRetreatFoodMoney()), //退菜钱数
				abnormalDTO.getRetreatFoodCount()+"单 ", //退菜单数
				num(abnormalDTO.getGiftMoney()), //商家赠送金额
				abnormalDTO.getGiftCount()+"单 ", //商家赠送单数
				num(abnormalDTO.getFreeMoney()), //免单金额
				abnormalDTO.getFreeCount()+"单 ", //免单单数
				num(abnormalDTO.getReverseMoney()), //冲差金额
				abnormalDTO.getReverseCount()+"单 ", //冲差单数
				num(getRealMoney(WM)), //外卖实收
				num(getOnlinePay(MT)), //	美团	//线上支付
				num(getDeliveryPay(MT)), //美团 // 减-平台配送费
				num(getOnlinePay(ELM)), //饿了么//线上付款
				num(getDeliveryPay(ELM)), //饿了么 //减-平台配送费 
				num(getHotelPay(WM)), //外卖平台,不需付款的金额
				num(getSalesAmount()), //外卖销售额
				num(getOutFoodTotalPrice(MT)), //	美团	菜价|(不含售价分成)
				num(getPackageFee(MT)), //	美团	打包费
				num(getHotelShippingFee(MT)), //	美团	商家配送费|
				num(getOutRechiveMoney(null)), //外卖实收
				getOrderCount(WM), //外卖订单数
				num(getOrderAvgConsume(WM)), //	外卖平均消费
				comprehensiveStats.getNewMemberCount(),//新增会员数
				comprehensiveStats.getNewCardCount(),//新增会员卡数
				num(comprehensiveStats.getMemberRechargeAmt()), //充值(金额)
				num(comprehensiveStats.getDepositAssetAmt()), //充值(赠送的资产价值)
				num(comprehensiveStats.getRefundAmt()),//退餐价值
				num(comprehensiveStats.getMemberDepositAmt()), //会员开卡押金
				num(comprehensiveStats.getDepositAmt()), //押金收取
				num(comprehensiveStats.getRefundDepositAmt()), //押金返还价值

				num(getRealMoney(null)),  //总实际收入 //实收收款
				num(getNeedMoney(null)),  //需收
				num(getDiscountMoney(null)),  //优免
				orderTS,  //有效订单数
				NumTool.floatString2(orderTS!=0? (cloudDailyFoodResult!=null? cloudDailyFoodResult.getReceiveMoney():0.0)/orderTS/100.0: 0.0), //平均单均消费

				num(getOutRechiveMoney(MT)), //美团 //平台应收款
				num(getOutRechiveMoney(ELM)), //饿了么 //平台应收款
				num(getOutFoodTotalPrice(ELM)), //	饿了么	菜价|(不含售价分成)
				num(getPackageFee(ELM)), //	饿了么	打包费
				num(getHotelShippingFee(ELM)), //	饿了么	商家配送费|
				num(getHotelPay(MT)), //	美团	商家优惠
				num(getHotelPay(ELM)), //	饿了么	商家优惠 // 外卖商家补贴
				getOrderCount(MT),//美团	订单数 // 外卖订单量
				getOrderCount(ELM),//饿了么		订单数
				num(getOrderAvgConsume(MT)), //	美团	平均消费 // 单均 
				num(getOrderAvgConsume(ELM)), //	饿了么	平均消费
				num(getPayAmount(MT)), //	美团	支付金额
				num(getPayAmount(ELM)), //	饿了么	支付金额
				
				num(comprehensiveStats.getGrantAssetAmt()), //　赠送资产
				comprehensiveStats.getAssetGrantPointCnt(), //赠送积分 //数量
				cloudDailyFoodResult!=null? cloudDailyFoodResult.getUnDutyOrderCount(): 0,
				cloudDailyFoodResult!=null? cloudDailyFoodResult.getDutyOrderCount(): 0
		}, 66, new PrintArgument[][] {
						arr1, arr2, arr3, arr4, null, null, null, null, arr9, arr10
				}, new boolean[]{!isCrm2}
		);
	}

	/**
	 * Converts a cent amount to yuan before formatting, so 12345 reaches floatString as 123.45.
	 */
	private String num(long moneyInCent) {
		return NumTool.floatString(moneyInCent/100.0);
	}

	@Override protected PrintData buildData() {
		// The data carries only the model type from getModelType, with empty strings in the other
		// text slots.
		return new PrintData(0, getModelType(), "", "");
	}

	@Override protected int getModelType() {
		return 61;
	}

	/**
	 * Builds one indented row: the detail key with a colon, and its amount in yuan.
	 */
	private PrintArgument getArgument(PayMoneyDetail o) {
		return new ArrayPrintArgument(new Object[] {
				"--"+o.getKey()+":", num(o.getValue())
		}, 0, (PrintArgument[][]) null, new boolean[0]);
	}

	/**拆多种支付方式*/
	private PrintArgument[] getArgumentByGroup(PayMoneyDetail[] list) {
		// A null list gives a zero-length array rather than null, so the print argument always
		// gets an array in these slots.
		PrintArgument[] arr;
		if (list!=null) {
			arr = new PrintArgument[list.length];
			for (int i=0;i<list.length;i++) {
				PayMoneyDetail o = list[i];
				arr[i] = getArgument(o);
			}
		} else {
			arr = new PrintArgument[0];
		}

		return arr;
	}


	/**
	 * A null list from toDailyVipDataInfo gives an empty array. isRecharge only chooses which two
	 * amounts each row shows.
	 */
	private PrintArgument[] getArgumentByVipTransaction(PayDetailStats[] payDetailStats, boolean isRecharge) {
		PrintArgument[] arr;
		List<DailyVipData> list = PayDetailStats.toDailyVipDataInfo(payDetailStats, true);
		if (list!=null) {
			arr = new PrintArgument[list.size()];
			for (int i=0;i<list.size();i++) {
				DailyVipData o = list.get(i);
				arr[i] = getVipArgument(o, isRecharge);
			}
		} else {
			arr = new PrintArgument[0];
		}

		return arr;
	}

	/**
	 * Sub-items get a "--" prefix. The two amounts are passed as DailyVipData returns them,
	 * without going through num.
	 */
	private PrintArgument getVipArgument(DailyVipData o, boolean isRecharge) {
		return new ArrayPrintArgument(new Object[] {
				(o.isSubItem()?"--":"")+o.getDailyVipMethod()+":",
				(isRecharge? o.getRechargeMoney(): o.getVipAddCardDeposit()),
				(isRecharge? o.getRefundMoney(): o.getVipRefundDeposit())
		}, 0, (PrintArgument[][]) null, new boolean[0]);
	}
	
	/**取实际收款*/
	private long getRealMoney(Integer type) {
		// Null returns dine-in plus takeaway. Any non-null type other than TS sums both platforms'
		// ERP receive money, so MT or ELM alone still gets both.
		if (type==null) {
			return getRealMoney(TS) + getRealMoney(WM);
		}
		long realMoney = 0;
		if (TS.equals(type)) {
			realMoney = (cloudDailyFoodResult!=null? cloudDailyFoodResult.getReceiveMoney(): 0) + 0;
		} else {//外卖
			if (this.cloudDailySoldResult!=null) {
				OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
				OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
				// Starting from 0L makes the sum long whatever the getters return.
				realMoney = 0L+
						(elm!=null? elm.getErpRecieveMoney(): 0) +//饿了么 //实收收款
						(mt!=null? mt.getErpRecieveMoney(): 0);//美团 //实收收款
			}
		}
		return realMoney;
	}

	/**取外卖销售额*/
	private long getSalesAmount() {
		long salesAmount = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			// Sums both platforms, and a missing platform counts as 0. It is used both as the
			// printed takeaway sales and as WM need money.
			salesAmount = 0L+
					(elm!=null? elm.getSalesAmount(): 0) +//饿了么 
					(mt!=null? mt.getSalesAmount(): 0);//美团
		}
		return salesAmount;
	}

	/**需收*/
	private long getNeedMoney(Integer type) {
		// Null adds TS and WM. WM need money is the takeaway sales amount, not a separate
		// need-money field.
		if (type==null) {
			return getNeedMoney(TS) + getNeedMoney(WM);
		}
		long needMoney;
		if (TS.equals(type)) {
			needMoney = 0+
					(cloudDailyFoodResult!=null? cloudDailyFoodResult.getNeedMoney(): 0);
		} else {
			needMoney = 0+
					getSalesAmount();//外卖销售额
		}
		return needMoney;
	}

	/**外卖平台收款,不需付款的金额*/
	private long getHotelPay(Integer type) {
		// WM runs both branches, so the ELM value is set and the MT value is added. TS or null
		// fall through both checks and return 0.
		long hotelPay = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (ELM.equals(type)||WM.equals(type)) {
				hotelPay = 0+
						(elm!=null? elm.getHotelPay(): 0);//饿了么
			}
			if (MT.equals(type)||WM.equals(type)) {
				hotelPay += (mt!=null? mt.getHotelPay(): 0);//美团
			}
		}
		return hotelPay;
	}

	/**优免*/
	private long getDiscountMoney(Integer type) {
		// WM discount is getHotelPay(WM), which is both platforms' hotel pay. Null adds that to
		// the dine-in excellent free money.
		if (type==null) {
			return getDiscountMoney(TS) + getDiscountMoney(WM);
		}
		long discountMoney;
		if (TS.equals(type)) {//堂食
			discountMoney = 0+
					(cloudDailyFoodResult!=null? cloudDailyFoodResult.getExcellentFreeMoney(): 0);
		} else {
			discountMoney = 0+
					getHotelPay(type);//平台优免
		}
		return discountMoney;
	}

	//真实有效订单数
	private int getOrderCount(Integer type) {
		// Null returns the dine-in count plus both platforms. MT or ELM counts only that platform,
		// and WM counts both.
		if (type==null) {
			return getOrderCount(TS) + getOrderCount(WM);
		}
		int orderCount = 0;
		if (TS.equals(type)) {//堂食
			orderCount = 0+
					(cloudDailyFoodResult!=null? cloudDailyFoodResult.getOrderCount(): 0);
		} else {//外卖
			if (this.cloudDailySoldResult!=null) {
				OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
				OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
				int dailyOutVal = 0+
						((MT.equals(type)||WM.equals(type))? (mt!=null? mt.getOrderCount(): 0): 0);//美团
				orderCount = 0+
						((ELM.equals(type)||WM.equals(type))? (elm!=null? elm.getOrderCount(): 0): 0)+//饿了么
						dailyOutVal;
			}
		}
		return orderCount;
	}

	/**外卖实收收款*/
	private int getOutRechiveMoney(Integer type) {
		// Null sums both platforms and MT takes Meituan only. Every other non-null type, including
		// WM and TS, takes Ele.me only.
		int outRechiveMoney = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (type==null) {
				outRechiveMoney=0 +
						(mt!=null? mt.getErpRecieveMoney(): 0) +//美团 //实收收款
						(elm!=null? elm.getErpRecieveMoney(): 0);//饿了么,//实收收款
			} else {
				if (MT.equals(type)) {
					outRechiveMoney = 0 +
							(mt!=null? mt.getErpRecieveMoney(): 0);//美团 //实收收款
				} else {
					outRechiveMoney = 0 +
							(elm!=null? elm.getErpRecieveMoney(): 0);//饿了么,//实收收款
				}
			}
		}
		return outRechiveMoney;
	}

	/**线上付款*/
	private int getOnlinePay(Integer type) {
		// MT and ELM read one platform, and null recurses to sum them. WM and TS match no branch
		// and return 0.
		int onlinePay = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (MT.equals(type)) {
				onlinePay = 0 +
						(mt!=null? mt.getOnlinePay(): 0);//美团 
			} else if (ELM.equals(type)) {
				onlinePay = 0 +
						(elm!=null? elm.getOnlinePay(): 0);//饿了么
			} else if (type==null) {
				onlinePay = getOnlinePay(MT)+getOnlinePay(ELM);
			}
		}
		return onlinePay;
	}

	/**减-平台配送费*/
	private int getDeliveryPay(Integer type) {
		// Null sums both platforms and MT takes Meituan only. Any other non-null type falls to the
		// Ele.me branch.
		int deliveryPay = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (type==null) {
				deliveryPay = 0 +
						(mt!=null? mt.getDeliveryPay(): 0) +//美团 
						(elm!=null? elm.getDeliveryPay(): 0);//饿了么
			} else {
				if (MT.equals(type)) {
					deliveryPay = 0 +
							(mt!=null? mt.getDeliveryPay(): 0);//美团 
				} else {
					deliveryPay = 0 +
							(elm!=null? elm.getDeliveryPay(): 0);//饿了么
				}
			}
		}
		return deliveryPay;
	}

	/**菜价|(不含售价分成)*/
	private int getOutFoodTotalPrice(Integer type) {
		// Only MT and ELM give a value; WM, TS and null return 0.
		int outFoodTotalPrice = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (MT.equals(type)) {
				outFoodTotalPrice = 0 +
						(mt!=null? mt.getFoodTotalPrice(): 0);//美团 
			} else if (ELM.equals(type)) {
				outFoodTotalPrice = 0 +
						(elm!=null? elm.getFoodTotalPrice(): 0);//饿了么
			}
		}
		return outFoodTotalPrice;
	}

	/**打包费*/
	private int getPackageFee(Integer type) {
		// Same selection as the food price: only MT and ELM produce a value.
		int packageFee = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (MT.equals(type)) {
				packageFee = 0 +
						(mt!=null? mt.getPackageFee(): 0);//美团 
			} else if (ELM.equals(type)) {
				packageFee = 0 +
						(elm!=null? elm.getPackageFee(): 0);//饿了么
			}
		}
		return packageFee;
	}

	/**商家配送费*/
	private int getHotelShippingFee(Integer type) {
		// Only MT and ELM produce a value; other codes return 0.
		int hotelShippingFee = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (MT.equals(type)) {
				hotelShippingFee = 0 +
						(mt!=null? mt.getHotelShippingFee(): 0);//美团 
			} else if (ELM.equals(type)) {
				hotelShippingFee = 0 +
						(elm!=null? elm.getHotelShippingFee(): 0);//饿了么
			}
		}
		return hotelShippingFee;
	}

	/**外卖平均消费*/
	private int getOrderAvgConsume(Integer type) {
		int orderAvgConsume = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			// For WM, each platform's average is weighted by its order count and the sum is divided
			// by the combined count. For example, 2 orders averaging 3000 and 1 averaging 2000 give
			// 2666. With no orders it stays the sum of the two averages.
			int dailyOutVal = 0+
					((MT.equals(type)||WM.equals(type))? (mt!=null? mt.getOrderAvgConsume(): 0): 0);//美团 
			orderAvgConsume = 0+
					((ELM.equals(type)||WM.equals(type))? (elm!=null? elm.getOrderAvgConsume(): 0): 0)+//饿了么
					dailyOutVal;
			// Only WM gets a nonzero count, so the recursive MT and ELM calls below skip this
			// block and stop after one level.
			int orderCount = WM.equals(type)? getOrderCount(WM): 0;
			if (orderCount!=0) {
				// The long casts keep average times count from overflowing int before the
				// division. The result is truncated toward zero when cast back.
				orderAvgConsume = (int) (((long) getOrderAvgConsume(MT)*getOrderCount(MT) + (long) getOrderAvgConsume(ELM)*getOrderCount(ELM))/orderCount);
			}
		}
		return orderAvgConsume;
	}

	/**支付金额*/
	private int getPayAmount(Integer type) {
		// MT and ELM read one platform, and null sums both through recursion. WM and TS return 0.
		int payAmount = 0;
		if (this.cloudDailySoldResult!=null) {
			OrderDaily elm = this.cloudDailySoldResult.getElmOrderDaily();
			OrderDaily mt = this.cloudDailySoldResult.getMtOrderDaily();
			if (MT.equals(type)) {
				payAmount = 0 +
						(mt!=null? mt.getPayAmount(): 0);//美团 
			} else if (ELM.equals(type)) {
				payAmount = 0 +
						(elm!=null? elm.getPayAmount(): 0);//饿了么
			} else if (type==null) {
				payAmount = getPayAmount(MT)+getPayAmount(ELM);
			}
		}
		return payAmount;
	}


}
