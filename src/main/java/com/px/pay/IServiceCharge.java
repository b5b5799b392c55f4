package com.px.pay;

/**
 * 服务费接口
 */
public interface IServiceCharge {
	/**
	 * 获取服务费id
	 * 
	 * @return
	 */
	public String getId();

	/**
	 * 获取服务费的类型
	 * 
	 * @return
	 */
	public int getType();

	/**
	 * 获取服务费的值
	 * 
	 * @return
	 */
	public int getValue();

	/**
	 * 获取服务费是否优惠
	 * 
	 * @return
	 */
	public int getDiscount();
}
