/*
 * Protocol constants for the CM server: a magic string and cloud TCP port, request type codes with
 * their string forms, the action codes for each type, and a whitelist error code.
 */
package com.cm.pos;

import com.chen.message.Communication;

/**
 * CM服务交互协议
 */
public interface CmCommunication extends Communication {
	public static final  String MAGIC_STR = "cm";
	public static final  int CM_CLOUD_TCP_PORT = 9303;
	int TYPE_CLIENT = 1000;	// 客户端操作
	public static final String TYPE_CLIENT_STR = String.valueOf(TYPE_CLIENT);
	int TYPE_USER = 1001;	// 用户操作
	public static final String TYPE_USER_STR = String.valueOf(TYPE_USER);
	int USER_ACTION_LOGIN = 13;	// 登录
	/**
	 * Each success code is its action code plus one, for example login 13 is answered with 14; the
	 * same holds for every action pair here.
	 */
	int USER_ACTION_LOGIN_OK = 14;
	int TYPE_PROXY = 1007;	// 代理操作
	public static final String TYPE_PROXY_STR = String.valueOf(TYPE_PROXY);
	int PROXY_ACTION_CONFIRM_CONN = 13;	// 确认连接
	int PROXY_ACTION_CONFIRM_CONN_OK = 14;
	int PROXY_ACTION_REFUSE_CONN = 15;	// 拒绝连接
	int PROXY_ACTION_REFUSE_CONN_OK = 16;
	int PROXY_ACTION_CONFIRM_P2P = 19;
	int PROXY_ACTION_CONFIRM_P2P_OK = 20;
	int TYPE_EVENT = 1009;	// 消息事件
	public static final String TYPE_EVENT_STR = String.valueOf(TYPE_EVENT);
	int EVENT_ACTION_ADD_LISTENER = 13;	// 新增消息监听
	int EVENT_ACTION_ADD_LISTENER_OK = 14;
	int TYPE_SERVER_INFO = 1005;	// 服务信息
	public static final String TYPE_SERVER_INFO_STR = String.valueOf(TYPE_SERVER_INFO);
	int SERVER_INFO_ACTION_SEND_INFO = 35;	// 发送各种信息
	int SERVER_INFO_ACTION_SEND_INFO_OK = 36;
	int SERVER_INFO_ACTION_SEND_DEV_INFO = 39;	// 发送设备信息
	int SERVER_INFO_ACTION_SEND_DEV_INFO_OK = 40;
	int TYPE_LOG = 1010;	// 日志消息
	public static final String TYPE_LOG_STR = String.valueOf(TYPE_LOG);
	int LOG_ACTION_UPLOAD_LOG = 13;	// 上传日志
	int LOG_ACTION_UPLOAD_LOG_OK = 14;

	int CLIENT_ACTION_GET_SERVER_IP = 11;	// 获取服务端IP
	int CLIENT_ACTION_GET_SERVER_IP_OK = 12;
	
	/**
	 * Result code checked during login, relogin and startup; each of those stops its current
	 * attempts when it appears.
	 */
	int NOT_IN_WHITELIST = 10065;	// 不在白名单
}
