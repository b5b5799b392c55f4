package com.px.pay;

/**
 * 判断是否属于各种代金券接口
 */
public interface ICouponPay {

	/**
	 * 是否属于代金券
	 * 
	 * @return
	 */
	public boolean isCoupon();

	/**
	 * 设置原价
	 * 
	 * @param income
	 */
	public void setMoney(double income);

}
