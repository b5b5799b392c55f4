/*
 * Integer codes naming what kind of stored data a clear operation wipes, from 0x00 up to 0x1D,
 * plus bit-flag print options. The class has no behaviour of its own, and each clear code is a
 * distinct value, so a single int can name exactly one kind of data.
 */
package com.px.db;

public class PxConstValue {

	//清空区域
	public static final int CLEAR_AREA = 0x03;
	//清菜品
	public static final int CLEAR_FOOD = 0x04;
	//清用户
	public static final int CLEAR_USER = 0x05;
	//清用户组
	public static final int CLEAR_USER_GROUP = 0x06;
	//清打印机
	public static final int CLEAR_PRINT = 0x07;
	//清操作日志
	public static final int CLEAR_LOG = 0x08;
	//清字典
	public static final int CLEAR_DIC = 0x09;
	//清优惠方式
	public static final int CLEAR_DISCOUNT = 0x0A;
	//清支付方式设置
	public static final int CLEAR_PAY_METHOD = 0x0B;
	//清楚职务设置
	public static final int CLEAR_DUTY = 0x0C;
	//清空传菜程序在服务器上面的数据
	public static final int CLEAR_CLOUD_OP = 0x0D;
	//清空传菜程序在服务器上面的账单数据
	public static final int CLEAR_CLOUD_ORDER = 0x0E;
	//清空ip过滤
	public static final int CLEAR_IP_FILTER = 0x0F;
	//清空账号过滤
	public static final int CLEAR_USER_FILTER = 0x10;
	//清空版本信息
	public static final int CLEAR_VERSION = 0x11;
	//将网络账单改为原本状态
	public static final int CLEAR_WEB_ORDER = 0x12;
	
	//清除会员
	public static final int CLEAR_VIP = 0x13;
	public static final int CLEAR_REOPT_ORDER = 0x14;
	//清除充值账单
	public static final int CLEAR_VIP_CHARGE = 0x15;
	//清除打印模板
	public static final int CLEAR_PRINT_MODEL = 0x16;
	//清挂售信息
	public static final int CLEAR_CREDIT = 0x17;
	//清空参数
	public static final int CLEAR_RSET = 0x18;
	//打印任务
	public static final int CLEAR_PRINT_TASK = 0x1A;
	/**
	 * 0x19 is taken by CLEAR_COMBO_FOOD further down, so these codes carry on from 0x1A.
	 */
	public static final int CLEAR_OUT_ORDER = 0x1B;
	public static final int CLEAR_GROUP_TAKE_MEAL = 0x1C;
	
	//清堂口模式下次的设置
	public static final int CLEAR_TABLECODE_PAYINFO = 0x1D;
	//清除套餐
	public static final int CLEAR_COMBO_FOOD = 0x19;
	//清空操作记录
	public static final int CLEAR_OP = 0x00;
	//历史账单
	public static final int CLEAR_HISTORY_ORDER = 0x01;
	//账单
	public static final int CLEAR_ORDER = 0x02;
	
	/**
	 * The option values are powers of two (1, 2, 4), so they can be combined with bitwise OR and
	 * tested with AND; for example OPTION_PRINT_IMG | OPTION_DEFAULT_BLANK_SIZE gives 5, and 5 &
	 * OPTION_PRINT_BY_TABLE gives 0.
	 */
	public static final int OPTION_PRINT_IMG = 0x01;
	public static final int OPTION_PRINT_BY_TABLE = 0x02;
	public static final int OPTION_DEFAULT_BLANK_SIZE = 0x04;

	private static final String TAG = "PxConstValue";

}
