/*
 * Folds a stream of VipOrder records into one duty summary. getVipDuty walks the iterator once and
 * adds counts and amounts per order type into local totals. It also keeps per-pay-method sums in
 * two lists, one for deposits and one for recharges. addPay merges each non-zero amount into the
 * entry for its pay method, and toArray turns each list into an array, or null when empty. At the
 * end the totals go into the VipDuty that dutyInfo.getVipDuty returns, and received deposits onto
 * dutyInfo itself.
 */
package com.px.vip;

import com.px.db.VipDutyInfo;
import com.px.duty.VipDuty;
import com.px.duty.VipPayInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipOrderTool {
	private static final String TAG = "VipOrderTool";
	/**
	 * Consumes the iterator. Types without a case here, such as TYPE_TRANSFER_BALANCE_VIP, add
	 * nothing. Totals are plain doubles, so sums of many amounts may carry floating-point error.
	 */
	public static void getVipDuty(Iterator<VipOrder> iterator, VipDutyInfo dutyInfo) {
		ArrayList<VipPayInfo> rechangePays = new ArrayList<>();
		ArrayList<VipPayInfo> depositPays = new ArrayList<>();
		int cancelNum = 0;
		long vipRechargeGiftScore = 0;
		int vipWithdrawalNum = 0;
		double vipCancelScore = 0;
		double vipCancelMoney = 0;
		double vipCancelGiftMoney = 0;
		double vipRefundDepoist = 0;
		double vipRefundMoney = 0;
		double vipWithdrawal = 0;
		double vipDeposit = 0;
		double recieveDeposit = 0;
		int vipWithdrawalCount = 0;
		int vipAddCount = 0;
		double vipRechargeGiftMoney = 0;
		double vipRechargeCount = 0;
		int vipRechargeNum = 0;
		while (iterator.hasNext()) {
			VipOrder order = iterator.next();
			int type = order.getType();
			switch (type) {
				case VipOrder.TYPE_ADD_VIP: {
					vipAddCount++;
					double deposit = order.getVipDeposit();
					vipDeposit+=deposit;
					addPay(deposit,order.getVipRechargePayMethod(),depositPays);
					// Gift money and gift score count only when the opening carries a recharge or
					// a deposit, but vipRechargeNum rises only for a recharge. For example,
					// deposit 20 with recharge 0 adds the gifts and no recharge count.
					if (order.getVipRechargeCount()>0||order.getVipDeposit()>0) {
						vipRechargeGiftScore += order.getVipRechargeGiftScore();
						vipRechargeGiftMoney += order.getVipRechargeGiftMoney();
						double recharge = order.getVipRechargeCount();
						addPay(recharge,order.getVipRechargePayMethod(),rechangePays);
						vipRechargeCount+=recharge;
						if (order.getVipRechargeCount()>0) {
							vipRechargeNum++;
						}
					}
					break;
				}
				case VipOrder.TYPE_RECHARGE_VIP: {
					double recharge = order.getVipRechargeCount();
					addPay(recharge,order.getVipRechargePayMethod(),rechangePays);
					vipRechargeCount+=recharge;
					vipRechargeNum++;
					vipRechargeGiftScore+=order.getVipRechargeGiftScore();
					vipRechargeGiftMoney+=order.getVipRechargeGiftMoney();
					break;
				}
				// A reversal is summed into its own cancel totals, but its amount also goes into
				// the recharge pay list with the sign it was stored with.
				case VipOrder.TYPE_RECHARGE_CANCEL_VIP: {
					double recharge = order.getVipRechargeCount();
					addPay(recharge,order.getVipRechargePayMethod(),rechangePays);
					vipCancelMoney+=recharge;
					vipCancelGiftMoney+=order.getVipRechargeGiftMoney();
					vipCancelScore+=order.getVipRechargeGiftScore();
					cancelNum++;
					break;
				}
				case VipOrder.TYPE_WITHDRAWAL_VIP:{
					vipWithdrawalCount++;
                    // Refund is the withdrawal amount less the deposit: 100 and 20 give 80
                    // refunded and 20 deposit returned.
                    double refund = order.getVipWithdrawal()-order.getVipDeposit();
                    vipRefundMoney+=refund;
                    vipRefundDepoist+=order.getVipDeposit();
                    vipWithdrawal += order.getVipWithdrawal();
					vipWithdrawalNum++;
					// Booked as money out against the recharge pay method; withdrawal 100 and
					// deposit 20 add -100.
					addPay(-order.getVipWithdrawal(),order.getVipRechargePayMethod(),rechangePays);
					addPay(0,order.getVipRechargePayMethod(),depositPays);
					break;
				}
				case VipOrder.TYPE_RECIEVE_DEPOSIT:{
					recieveDeposit += order.getVipDeposit();
					break;
				}
				// A lost-card order's deposit is counted in the deposit total and added to both
				// the deposit and the recharge pay lists.
				case VipOrder.TYPE_LOSS_CARD:{
					vipDeposit += order.getVipDeposit();
					addPay(order.getVipDeposit(),order.getVipRechargePayMethod(),depositPays);
					addPay(order.getVipDeposit(),order.getVipRechargePayMethod(),rechangePays);
				}
			}
		}
		// Written once, after the whole iterator is consumed. vipWithdrawalCount and
		// vipWithdrawalNum rise together, so both setters get the same count.
		VipDuty vipDuty = dutyInfo.getVipDuty();
		vipDuty.setVipAddCount(vipAddCount);
		vipDuty.setVipRechargeCount(vipRechargeCount);
		vipDuty.setVipDeposit(vipDeposit);
		vipDuty.setVipWithdrawal(vipWithdrawal);
		vipDuty.setVipRechargeGiftMoney(vipRechargeGiftMoney);
		vipDuty.setVipRechargeGiftScore(vipRechargeGiftScore);
		vipDuty.setVipDepositPays(toArray(depositPays));
		vipDuty.setVipRechargePays(toArray(rechangePays));
		vipDuty.setVipWithdrawalNum(vipWithdrawalCount);
		vipDuty.setVipWithDrawlMoneyNum(vipWithdrawalNum);
		vipDuty.setVipRechargeNum(vipRechargeNum);
		vipDuty.setVipCancelNum(cancelNum);
		vipDuty.setVipCancelMoney(vipCancelMoney);
		vipDuty.setVipCancelGiftMoney(vipCancelGiftMoney);
		vipDuty.setVipCancelScore(vipCancelScore);
		vipDuty.setVipRefundMoney(vipRefundMoney);
		vipDuty.setVipRefundDepoist(vipRefundDepoist);
		dutyInfo.setRecieveDeposit(recieveDeposit);
	}
	/**
	 * Each list keeps at most one VipPayInfo per pay method type, because a new entry is added
	 * only when the backward search finds none. BigDecimal compareTo compares by value, so any
	 * amount equal to zero adds no entry.
	 */
	private static void addPay(double amount, int type, List<VipPayInfo> pays) {
		BigDecimal zero = BigDecimal.valueOf(0.0);
		BigDecimal payAmount = BigDecimal.valueOf(amount);
		if (zero.compareTo(payAmount) != 0) {//支出不为0
			VipPayInfo payInfo = null;
			for (int i = pays.size() - 1; i >= 0; i--) {
				if (pays.get(i).getType() == type) {
					payInfo = pays.get(i);
					break;
				}
			}
			if (payInfo == null) {
				payInfo = new VipPayInfo();
				payInfo.setType(type);
				pays.add(payInfo);
			}
			payInfo.addPay(amount);
		}
	}
	/**
	 * Returns null instead of an empty array, so VipDuty receives null when no pay method had a
	 * non-zero amount.
	 */
	private static VipPayInfo[] toArray(List<VipPayInfo> pays) {
		int size = pays.size();
		if (size>0) {
			return pays.toArray(new VipPayInfo[size]);
		}
		return null;
	}

}
