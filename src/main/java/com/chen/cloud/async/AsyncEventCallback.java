package com.chen.cloud.async;

/**
 * Receives the outcome of an event sent through AsyncEventSender.
 */
public interface AsyncEventCallback {

	/**
	 *@Description:接收到返回值
	 *@param event
	 *@param str
	 */
	public void onRecieveResult(ICloudEvent event, String[] str);

	/**
	 *@Description:发送失败
	 *@param event
	 *@param code
	 */
	public void onFail(ICloudEvent event, int code);

	/**
	 *@Description:发送超时
	 *@param event
	 */
	public void onTimeOut(ICloudEvent event);

	/**
	 *@Description:发送成功
	 *@param event
	 */
	public void onSend(ICloudEvent event);

}
