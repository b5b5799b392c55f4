package com.px.pay;

/**
 * 支付方式接口
 */
public interface IPayMethod {

	/**
	 * 获取id
	 * 
	 * @return
	 */
	public String getId();

	/**
	 * 获取名称
	 * 
	 * @return
	 */
	public String getName();

	/**
	 * 获取类型
	 * 
	 * @return
	 */
	public int getType();

	/**
	 * 获取价格
	 * 
	 * @return
	 */
	public float getValue();

	/**
	 * 获取现金转换价
	 * 
	 * @return
	 */
	public float getPrice();

	/**
	 * 获取状态
	 * 
	 * @return
	 */
	public int getState();

	/**
	 * 获取备注
	 * 
	 * @return
	 */
	public String getMemo();

}
