package com.px.pay;

public interface IDisCountDetail {
	/**
	 * 获取id
	 * 
	 * @return
	 */
	public String getId();

	/**
	 * 获取打折类型
	 * 
	 * @return
	 */
	public int getType();

	/**
	 * 获取折扣的具体优惠(打X折,打X优惠)
	 * 
	 * @return
	 */
	public int getDiscount();

	/**
	 * 打折选项
	 * 
	 * @return
	 */
	public int getOption();

}
