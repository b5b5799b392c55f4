/*
 * Classifies a list of recharge payment methods once, in the constructor that takes the list. The
 * result is per-type flags, a preferred first method, copied card and third-party lists, and two
 * insertion-ordered maps, all read back through getters. converBoolean walks the list in order.
 * Cash, WeChat and Alipay entries map name to type and type to {id, name}; card and net-pay
 * entries are keyed by their getPayTye() value instead, and union pay only fills the type map. The
 * no-argument constructor and setVipRechargePayMethods skip that pass, so every flag stays false
 * and every collection stays empty.
 */
package com.px.vip;

import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VipRechargePayMethodData {
	
	/**
	 * Set to the first list entry whose type checkMethod accepts; stays null if no entry qualifies
	 * or the list was never classified.
	 */
	private VipRechargePayMethod firstPayMethod;
	
	private boolean hasUnionPay;
	
	private boolean isCashPay;//现金
	private boolean isBankPay;//银行卡
	private boolean isCouponPay;//提货券
	private boolean isGroupPay;//团购券
	private boolean isVipCardPay;//会员卡金额
	private boolean isOnBillPay;//挂账
	private boolean isAliPay;//支付宝
	private boolean isWeixinPay;//微信
	private boolean isThreadPay;//第三方支付
	private boolean isRedPay;//红包支付
	private boolean isScorePay;//积分兑换
	private boolean isGiftPay;//会员领取礼品
	/**
	 * Set by WeChat, Alipay and union-pay entries alike, not by a type of its own.
	 */
	private boolean isKickPay;//返点
	private boolean isOthersPay;//其他方式
	/**
	 * Guards firstPayMethod so only the earliest qualifying entry is kept; it is never reset, so
	 * the choice is made once per instance.
	 */
	private  boolean first = true;
	
	public static final int CMD_CASH = 1;// 现金
	public static final int CMD_CARD = 2;// 银行卡
	protected static final int CMD_KICK_BACK = 4;// 返点
	public static final int CMD_WEI_XIN = 5;// 微信
	public static final int CMD_ALIPAY = 6;// 阿里支付宝
	public static final int CMD_NETPAY = 7;// 第三方支付
	/**
	 * Static, so shared by every instance: once any instance classifies a card entry this becomes
	 * PayMethod.TYPE_CARD and stays so for all later instances.
	 */
	public static int cardRType = -1;// 刷卡支付时的值
	/**
	 * Likewise static; becomes PayMethod.TYPE_NET_PAY after any instance meets a net-pay entry.
	 */
	public static int netRType = -1;// 网络支付时的值

	/**
	 * Holds new objects rebuilt from type, name, id and pay type, not the entries of the input
	 * list themselves.
	 */
	List<VipRechargePayMethod> cardPays = new ArrayList<VipRechargePayMethod>();
	List<VipRechargePayMethod> thirdPartyPays = new ArrayList<VipRechargePayMethod>();
	private List<VipRechargePayMethod>  vipRechargePayMethods;
	
	/**
	 * Labels (method name, or pay type for card and net pay) mapped to type; a repeated label
	 * keeps its first position but takes the later type.
	 */
	private final Map<String, Integer> sortedPayMethodNames = new LinkedHashMap<String, Integer>();
	/**
	 * Type mapped to {id, name}; for a type seen twice the later entry's id and name replace the
	 * earlier ones while the key keeps its position.
	 */
	private final Map<Integer, Object[]> revertedPayMethod = new LinkedHashMap<>();
	
	/**
	 * The list must be non-null because it is iterated at once; it is stored by reference, not
	 * copied.
	 */
	public VipRechargePayMethodData(List<VipRechargePayMethod> vipRechargePayMethods) {
		this.vipRechargePayMethods = vipRechargePayMethods;
		converBoolean();
	}
	public VipRechargePayMethodData() {
		
	}
	
	// 根据支付方式的类型设置各标志并收集卡类、第三方支付及名称映射
	private void converBoolean() {
		for(VipRechargePayMethod vipRechargePayMethod : vipRechargePayMethods)
		{
			// Example: for entries of types coupon, WeChat, cash, the coupon fails checkMethod and
			// WeChat becomes firstPayMethod; cash is then skipped because first is false.
			if(first && checkMethod(vipRechargePayMethod.getPayMethodRType())) {
				firstPayMethod = vipRechargePayMethod;
				first = false;
			}
			switch (vipRechargePayMethod.getPayMethodRType()) {
			case PayMethod.TYPE_CASH:
				isCashPay = true;
				sortedPayMethodNames.put(vipRechargePayMethod.getPayMethodName(), vipRechargePayMethod.getPayMethodRType());
				revertedPayMethod.put(vipRechargePayMethod.getPayMethodRType(), new Object[] {vipRechargePayMethod.getPayMehtodId(), vipRechargePayMethod.getPayMethodName()});
				break;
			case PayMethod.TYPE_CARD:
				isBankPay = true;
				cardRType = vipRechargePayMethod.getPayMethodRType();
				cardPays.add(new VipRechargePayMethod(vipRechargePayMethod.getPayMethodRType(), vipRechargePayMethod.getPayMethodName(), vipRechargePayMethod.getPayMehtodId(), vipRechargePayMethod.getPayTye()));
				sortedPayMethodNames.put(vipRechargePayMethod.getPayTye(), vipRechargePayMethod.getPayMethodRType());
				break;
			case PayMethod.TYPE_COUPON:
				isCouponPay = true;
				break;
			case PayMethod.TYPE_GROUPON:
				isGroupPay = true;
				break;
			case PayMethod.TYPE_VIP:
				isVipCardPay = true;
				break;
			case PayMethod.TYPE_CREDIT:
				isOnBillPay = true;
				break;
			case PayMethod.TYPE_WEIXIN:
				isKickPay = true;
				isWeixinPay = true;
				sortedPayMethodNames.put(vipRechargePayMethod.getPayMethodName(), vipRechargePayMethod.getPayMethodRType());
				revertedPayMethod.put(vipRechargePayMethod.getPayMethodRType(), new Object[] {vipRechargePayMethod.getPayMehtodId(), vipRechargePayMethod.getPayMethodName()});
				break;
			case PayMethod.TYPE_ALIPAY:
				isKickPay = true;
				isAliPay = true;
				sortedPayMethodNames.put(vipRechargePayMethod.getPayMethodName(), vipRechargePayMethod.getPayMethodRType());
				revertedPayMethod.put(vipRechargePayMethod.getPayMethodRType(), new Object[] {vipRechargePayMethod.getPayMehtodId(), vipRechargePayMethod.getPayMethodName()});
				break;
			case PayMethod.TYPE_NET_PAY:
				isThreadPay = true;
				netRType = vipRechargePayMethod.getPayMethodRType();
				thirdPartyPays.add(new VipRechargePayMethod(vipRechargePayMethod.getPayMethodRType(), vipRechargePayMethod.getPayMethodName(), vipRechargePayMethod.getPayMehtodId(), vipRechargePayMethod.getPayTye()));
				sortedPayMethodNames.put(vipRechargePayMethod.getPayTye(), vipRechargePayMethod.getPayMethodRType());
				break;
			case PayMethod.TYPE_RED:
				isRedPay = true;
				break;
			case PayMethod.TYPE_VIP_SCORE:
				isScorePay = true;
				break;
			case PayMethod.TYPE_VIP_GIFT:
				isGiftPay = true;
				break;
			case PayMethod.TYPE_UNION_PAY:
				isKickPay = true;
				hasUnionPay = true;
				revertedPayMethod.put(vipRechargePayMethod.getPayMethodRType(), new Object[] {vipRechargePayMethod.getPayMehtodId(), vipRechargePayMethod.getPayMethodName()});
				break;
			// Any type without a case above only sets isOthersPay and adds nothing to the maps or
			// lists.
			default:
				isOthersPay = true;
				break;
			}
		}
	}
	public boolean isCashPay() {
		return isCashPay;
	}
	public boolean isBankPay() {
		return isBankPay;
	}
	public boolean isCouponPay() {
		return isCouponPay;
	}
	public boolean isGroupPay() {
		return isGroupPay;
	}
	public boolean isVipCardPay() {
		return isVipCardPay;
	}
	public boolean isOnBillPay() {
		return isOnBillPay;
	}
	public boolean isWeixinPay() {
		return isWeixinPay;
	}
	public boolean isAliPay() {
		return isAliPay;
	}
	public boolean isThreadPay() {
		return isThreadPay;
	}
	public boolean isRedPay() {
		return isRedPay;
	}
	public boolean isScorePay() {
		return isScorePay;
	}
	public boolean isGiftPay() {
		return isGiftPay;
	}
	public boolean isOthersPay() {
		return isOthersPay;
	}
	public boolean isKickPay() {
		return isKickPay;
	}
	
	/**
	 * Only stores the list; the flags, first method and collections are not recalculated from it.
	 */
	public void setVipRechargePayMethods(List<VipRechargePayMethod> vipRechargePayMethods) {
		this.vipRechargePayMethods = vipRechargePayMethods;
	}
	public List<VipRechargePayMethod> getVipRechargePayMethods() {
		return vipRechargePayMethods;
	}
	/**
	 * These collection getters return the internal list or map itself, so changes made by a caller
	 * alter this object's state.
	 */
	public List<VipRechargePayMethod> getThirdPartyPays() {
		return thirdPartyPays;
	}
	public List<VipRechargePayMethod> getCardPays() {
		return cardPays;
	}
	public Map<String, Integer> getSortedPayMethodNames() {
		return sortedPayMethodNames;
	}
	public Map<Integer, Object[]> getRevertedPayMethod() {
		return revertedPayMethod;
	}
	public VipRechargePayMethod getFirstPayMethod() {
		return firstPayMethod;
	}
	public boolean hasUnionPay() {
		return hasUnionPay;
	}
	
	// 可作为首选支付方式的类型
	private boolean checkMethod(int rType) {
		// Types not listed, such as coupon or union pay, fall through to false.
		switch (rType) {
			case PayMethod.TYPE_CASH:
				return true;
			case PayMethod.TYPE_CARD:
				return true;
			case PayMethod.TYPE_WEIXIN:
				return true;
			case PayMethod.TYPE_ALIPAY:
				return true;
			case PayMethod.TYPE_NET_PAY:
				return true;
		}
		return false;
	}
	

}
