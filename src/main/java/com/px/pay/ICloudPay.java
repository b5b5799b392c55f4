package com.px.pay;

/**
 * 
 *@Description 大屏无人值守支付遗漏上传接口
 */
public interface ICloudPay {

	/**
	 * 获取第三方支付流水信息的json串
	 * 
	 * @return
	 */
	public String getPayInfoJson();

	/**
	 * 支付方式
	 *
	 * 1现金，2刷卡，3支付宝，4微信，5美团点评，6无人值守微信，7无人值守支付宝
	 * 
	 * @return
	 */
	public int getPayType();

	/**
	 * 表名
	 * 
	 * @return
	 */
	public String getTableName();

	/**
	 * 单据Id，一一对应，可以根据这个区分订单支付是否有遗漏
	 * 
	 * @return
	 */
	public String getBillId();

	/**
	 * 获取支付成功时间
	 */
	public long getSuccessTime();

	/**
	 * 开始请求支付时间，PAYMENT表中作为登录成功后拿到的时间来作为开始时间
	 * 
	 * @return
	 */
	public long getBegintime();

	/**
	 * 获取支付金额
	 * 
	 * @return
	 */
	public long getMoney();

}
