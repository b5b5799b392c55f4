package com.chen.message.json;

/**
 * 为不同类型的登录提供统一的接口
 *
 */
public interface Loginer {
	
	/**
	 * 登录
	 */
	public boolean login(JsonClient client);
	
	/**
	 * 连接到服务器
	 */
	public boolean connectServer(JsonClient client);
	
}
