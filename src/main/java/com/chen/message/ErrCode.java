/*
 * Result codes kept in Client.state. NO_ERR is 0. Message send/receive failures are positive,
 * which Client's doSend methods test with state > 0. Servers may also send their own codes.
 */
package com.chen.message;

public interface ErrCode {
	public static final int NO_ERR = 0;

	/**
	 * ERR_START and SERVER_TIME_OUT both have the value 9999.
	 */
	public static final int ERR_START = 9999;//错误开始
	public static final int SEND_BUF_TOO_MUCH = 9998;//发送缓存过多
	public static final int SERVER_INIT = 9997;//服务器初始化

	public static final int SERVER_TIME_OUT = 9999;//服务器超时

	public static final int MSG_TOO_LARGE = 10000;//消息体过大
	public static final int CONNECT_FAIL = 10001;//连接失败
	public static final int SEND_MSG_FAIL = 10002;//发送失败
	public static final int RECIEVE_MSG_FAIL = 10003;//接受失败
	public static final int SERVER_ERR = 10004;//服务器返回不理解的error代码
	public static final int VERSION_ERR = 10005;//版本错误
	public static final int INVALID_MSG = 10006;//接受信息无法解析
	/**
	 * sendMsg retries once on this code or SEND_MSG_FAIL.
	 */
	public static final int NEED_LOGIN = 10007;//需要登陆
	public static final int INVALID_ARGUMENT = 10008;//无效的参数
	public static final int NEED_CRYPT = 10009;//需要加密
	public static final int CRYPT_DEC_ERR = 10010;//解密失败
	public static final int CRYPT_BAD_PWD = 10011;//密码错误
	public static final int TIME_ERR = 10012;//时间错误
	public static final int NO_PKG = 10013;//无包
	public static final int CONN_CLOSED = 10014;//连接断开
	public static final int CONN_NOT_OPEN = 10015;//连接没打开
	public static final int INVALID_RESPONSE = 10016;//得到的返回无效
	public static final int UNGZIP_ERR = 10017;//解压包失败
	public static final int CRC_MISS_MATCH = 10018;//校验失败
	public static final int DATA_LEN_MISS_MATCH = 10019;//数据长度不匹配
	public static final int NOT_SUPPORTED = 10020;//指令不支持
	public static final int ARGUMENT_NOT_ENOUGH = 10021;//参数不足

	public static final int SOCKET_TIME_OUT = 10091;//socket超时

	public static final int CERT_VALIDITY_CHECK_ERR =10092; //证书校验错误

	/**
	 * These sit far above the 10000 range and look like server business codes, not transport
	 * codes.
	 */
	public static final int VIP_RECHARGE_WARN = 1003048;			//充值警告
	public static final int VIP_RECHARGE_LINMIT = 1003049;		//充值限制
	public static final int VIP_PAYMENT_DOWNGRADE= 1005201;		//支出降级提示
}
