package com.chen.message.string;

/**
 * 用于简化StrClient登录的实现
 *
 */
public interface StrLoginer {

	/**
	 * 登录操作
	 */
	public int login(IStrClient client);
}
