package com.chen.message.string;

/**
 * 基本客户端，提供一些基础功能
 * 
 *
 */
public interface BaseStrClient {
	
	/**
	 * 关闭客户端
	 */
	public void close();
	
	/**
	 * 获取当前联接的状态
	 */
	public int getState();
	
	/**
	 * 获取StrClient,以便对其进行操作
	 */
	public StrClient getClient();
	
}
