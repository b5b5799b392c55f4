/*
 * Holds one display row of daily member-card money figures for a payment method: recharge, refund,
 * card deposit, deposit refund and total, each kept as a formatted string. A row is built from a
 * payment-type constant alone, from a PayDetailStats total, or from one PaySubDetail breakdown
 * entry, which marks the row as a sub-item. Amounts arrive as hundredths and are divided by 100
 * before NumTool formats them.
 */
package com.px.order.sheet;

import com.chen.util.NumTool;
import com.px.cloud.db.report.PayDetailStats;
import com.px.cloud.db.report.PaySubDetail;

public class DailyVipData {
	/**
	 * Payment-type codes; each one is also the index into PAY_METHOD, so the two must stay in the
	 * same order.
	 */
	public static final int CASH=0,WECHAT=1,ALIPAY=2,THIRDPAY=3,BANK_CARD=4;
	/**
	 * Type of the catch-all row built by the single-argument PayDetailStats constructor; it has no
	 * PAY_METHOD label.
	 */
	public static final int UNKNOWN=-1;
	public static final String[] PAY_METHOD={"现金","微信","支付宝","第三方支付","银行卡支付"};
	/**
	 * Money fields default to "0.00", so a row built from the type alone shows zeros.
	 */
	private String rechargeMoney="0.00";
	private String refundMoney="0.00";
	private String vipAddCardDeposit="0.00";
	private String vipRefundDeposit="0.00";
	private String totalMoney="0.00";
	private String dailyVipMethod;
	private int type;//类型
	private boolean subItem;//子条目
	private PaySubDetail[] paySubDetail;
	private boolean showItem;
	public void setDailyVipMethod(String dailyVipMethod) {
		this.dailyVipMethod = dailyVipMethod;
	}

	public void setPaySubDetail(PaySubDetail[] paySubDetail) {
		this.paySubDetail = paySubDetail;
	}

	public void setRechargeMoney(String rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public void setRefundMoney(String refundMoney) {
		this.refundMoney = refundMoney;
	}

	public void setShowItem(boolean showItem) {
		this.showItem = showItem;
	}

	public void setSubItem(boolean subItem) {
		this.subItem = subItem;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVipAddCardDeposit(String vipAddCardDeposit) {
		this.vipAddCardDeposit = vipAddCardDeposit;
	}

	public void setVipRefundDeposit(String vipRefundDeposit) {
		this.vipRefundDeposit = vipRefundDeposit;
	}

	public String getDailyVipMethod() {
		return dailyVipMethod;
	}
	public DailyVipData(int type){
		// type must be 0 to 4; any other value, UNKNOWN included, throws
		// ArrayIndexOutOfBoundsException.
		dailyVipMethod=PAY_METHOD[type];
		this.type=type;
	}
	public DailyVipData(PayDetailStats data){
		// this(type) is not called here because UNKNOWN would fail the PAY_METHOD lookup, so the
		// label is set directly.
		dailyVipMethod="其他";
		type=UNKNOWN;
		// Dividing by 100.0 turns hundredths into units, e.g. 12345 becomes 123.45 before
		// formatting.
		rechargeMoney= NumTool.floatStringPartition(data.getDepositAssetAmtTotal()/100.0);
		refundMoney=NumTool.floatStringPartition(data.getRefundAmtTotal()/100.0);
	    vipAddCardDeposit=NumTool.floatStringPartition(data.getDepositAmtTotal()/100.0);
		vipRefundDeposit=NumTool.floatStringPartition(data.getRefundDepositAmtTotal()/100.0);
		totalMoney=NumTool.floatStringPartition(data.getStlmntAmtTotal()/100.0);
		paySubDetail = data.getPaySubDetail();
	}
	public String getRechargeMoney() {
		return rechargeMoney;
	}

	public String getRefundMoney() {
		return refundMoney;
	}

	public String getVipAddCardDeposit() {
		return vipAddCardDeposit;
	}

	public String getVipRefundDeposit() {
		return vipRefundDeposit;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public int getType() {
		return type;
	}

	public boolean isSubItem(){
		return subItem;
	}

	public PaySubDetail[] getPaySubDetail() {
		return paySubDetail;
	}

	public boolean isShowItem(){
		return showItem;
	}

	/**
	 * The PAY_METHOD label from this(type) is replaced by the sub-detail's own pay type name, but
	 * type must still be a valid index. The nested breakdown is left unset.
	 */
	public DailyVipData(PaySubDetail data, int type){
		this(type);
		dailyVipMethod=data.getPayTypeName();
		rechargeMoney= NumTool.floatStringPartition(data.getDepositAssetAmt()/100.0);
		refundMoney=NumTool.floatStringPartition(data.getRefundAmt()/100.0);
		vipAddCardDeposit=NumTool.floatStringPartition(data.getDepositAmt()/100.0);
		vipRefundDeposit=NumTool.floatStringPartition(data.getRefundDepositAmt()/100.0);
		totalMoney=NumTool.floatStringPartition(data.getStlmntAmt()/100.0);
		subItem=true;
	}

	public DailyVipData(PayDetailStats data, int type) {
		this(type);
		rechargeMoney= NumTool.floatStringPartition(data.getDepositAssetAmtTotal()/100.0);
		refundMoney=NumTool.floatStringPartition(data.getRefundAmtTotal()/100.0);
		vipAddCardDeposit=NumTool.floatStringPartition(data.getDepositAmtTotal()/100.0);
		vipRefundDeposit=NumTool.floatStringPartition(data.getRefundDepositAmtTotal()/100.0);
		totalMoney=NumTool.floatStringPartition(data.getStlmntAmtTotal()/100.0);
		paySubDetail = data.getPaySubDetail();
	}

	/**
	 * Only third-party and bank-card rows report having sub-methods; every other type, UNKNOWN
	 * included, returns false.
	 */
	public boolean existSubPayMethod(){
		return type==THIRDPAY||type==BANK_CARD;
	}
}
