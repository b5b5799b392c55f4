package com.chen.message.data;

/**
 * 发送加密数据
 *
 */
public interface SendData {

	/**
	 * @param args 命令参数
	 * @return 加到命令数组最前面的参数
	 */
	Object[] mergeArgs(Object[] args);

	/**
	 * @param args 命令参数
	 * @return 加到命令数组最后面的参数
	 */
	Object[] mergeEndArgs(Object[] args);

	/**
	 * @return 发送时的数据长度
	 */
	int getSendDataLen();

	/**
	 * @return 加密前的原始数据长度
	 */
	int getDataLen();

	/**
	 * @return byte[] 加密后的数据
	 */
	byte[] getSendData();
}
