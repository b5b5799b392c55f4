package com.chen.message.string;

import com.chen.message.IBaseClient;

/**
 * 基础客户端
 * 
 *
 */
public interface IStrClient extends IBaseClient {
	
	/**
	 * 初始化密钥Crypt
	 */
	public int initCrypt(String uuid);	
	
}
