/*
 * Defines the type codes, action codes and accessors shared by cloud events. CloudEvent implements
 * it, using the type codes to choose a payload parser and the action codes to name actions. Each
 * update or query action is paired with a reply code one greater.
 */
package com.chen.cloud.async;

public interface ICloudEvent {

	/**
	 * Type codes 1 to 8 travel inside the serialized event; all but TYPE_UPDATE have a payload
	 * reader in CloudEvent.getReader.
	 */
	public static final int TYPE_VIP = 0x01;

	public static final int TYPE_VIP_CHARGE = 0x02;

	public static final int TYPE_ORDER = 0x03;

	public static final int TYPE_UPDATE = 0x04;

	public static final int TYPE_PRE_ORDER = 0X05;

	// --查询
	public static final int TYPE_QUERY = 0x06;

	public static final int TYPE_CLOUD_PAY = 0X07;

	/**
	 *@Description:云打印
	 */
	public static final int TYPE_CLOUD_PRINT = 0X08;

	/**
	 *@Description:添加
	 */
	public static final int ACTION_ADD = 1;

	/**
	 *@Description:删除
	 */
	public static final int ACTION_REMOVE = 3;

	/**
	 *@Description:修改
	 */
	public static final int ACTION_MODIFY = 5;

	/**
	 *@Description:更新服务器
	 */
	public static final int ACTION_UPDATE_SERVER = 101;

	/**
	 *@Description:更新服务器 返回
	 */
	public static final int ACTION_UPDATE_SERVER_OK = 102;

	/**
	 *@Description:更新所有设置
	 */
	public static final int ACTION_UPDATE_SET = 103;

	/**
	 *@Description:更新所有设置 返回
	 */
	public static final int ACTION_UPDATE_SET_OK = 104;

	/**
	 *@Description:更新安卓客户端
	 */
	public static final int ACTION_UPDATE_ANDROID_CLIENT = 105;

	/**
	 *@Description:更新安卓客户端 返回
	 */
	public static final int ACTION_UPDATE_ANDROID_CLIENT_OK = 106;

	/**
	 *@Description:更新电脑客户端
	 */
	public static final int ACTION_UPDATE_PC_CLIENT = 107;

	/**
	 *@Description:更新电脑客户端 返回
	 */
	public static final int ACTION_UPDATE_PC_CLIENT_OK = 108;

	/**
	 *@Description:查询打印机
	 */
	public static final int ACTION_QUERY_PRINT = 109;

	/**
	 *@Description:查询打印机 返回
	 */
	public static final int ACTION_QUERY_PRINT_OK = 110;

	/**
	 * Connection query request and its reply, numbered like the other pairs with the reply one
	 * above the request; getActionName names neither.
	 */
	public static final int ACTION_QUERY_CONN = 111;
	public static final int ACTION_QUERY_CONN_OK = 112;

	/**
	 * Print request and reply, numbered the same way; getActionName also returns an empty string
	 * for these.
	 */
	public static final int ACTION_PRINT = 113;
	public static final int ACTION_PRINT_OK = 114;

	/**
	 *@Description:获取餐厅id
	 *@return
	 */
	public String getRestaurantID();

	/**
	 *@Description:获取类型
	 *@return
	 */
	public int getType();

	/**
	 *@Description:获取内容
	 *@return
	 */
	public Object getObj();

	/**
	 *@Description:获取动作
	 *@return
	 */
	public int getAction();

	/**
	 *@Description:获取动作名称
	 *@return
	 */
	public String getActionName();

	/**
	 *@Description:获取编号
	 *@return
	 */
	public int getId();

	/**
	 *@Description:获取超时
	 *@return
	 */
	public long getTimeOut();

	/**
	 *@Description:获取回调
	 *@return
	 */
	public AsyncEventCallback getCallBack();

	/**
	 *@Description:获取执行时间
	 *@return
	 */
	long getSpendTime();

	/**
	 *@Description:校验超时
	 *@return
	 */
	public boolean checkTimeOut();

}
