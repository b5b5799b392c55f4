package com.chen.message;

/**
 * 用于隐藏 Client, 只开放一部分接口出来
 * 
 * 
 */
public interface BaseClient {

	/**
	 * getState() must return this before the client's values can be read.
	 */
	public static final int STATE_SUCCESS = 0;

	/**
	 * 关闭连接
	 */
	public void close();

	/**
	 * 获取监听器的状态, 只有 state=success 的时候才可以真正获取值
	 * @return
	 */
	public int getState();

	/**
	 * 获取隐藏 client
	 * @return
	 */
	public Client getClient();
}
