/*
 * Declares numeric permission codes as interface fields, which are implicitly public static final
 * int constants that callers inline, so code using them must be recompiled when a value changes.
 * CLOUD_-prefixed and unprefixed PERMISSION_ codes form two sets. Some pairs share a value, such
 * as system settings 101000 and remote server 900001, while others differ, such as open table
 * 100001 versus 601. Six-digit codes such as 100001 to 100023 join a three-digit group and a
 * three-digit item. Ten-digit codes add three digits to a seven-digit parent, as 1400002001 under
 * 1400002. Names sharing one value cannot be told apart by any check.
 */
package com.px;

/**
 * 权限常量
 */
public interface Permission {

	/** 没有权限, 或者不需要权限 */
	int NO_PERMISSION = 0;
	// ---------把客户需要的列表 ----------
	/** 餐厅管理 */
	int PERMISSION_RESTARAN = 100;
	/** 管理 */
	int PERMISSION_ROOT = 1;

	// 客户
	// -----------餐厅管理----------------
	/** 开台权限 */
	int CLOUD_PERMISSION_OPEN_TABLE = 100001;
	/** 酒楼模式的点菜权限 */
	int CLOUD_PERMISSION_ORDER = 100002;
	/** 合台权限 */
	int CLOUD_PERMISSION_MERGE_TABLE = 100003;
	/** 转台权限 */
	int CLOUD_PERMISSION_SWITCH_TABLE = 100004;
	/** 等叫权限 */
	int CLOUD_PERMISSION_WAIT_FOOD = 100005;
	/** 送菜 */
	int CLOUD_PERMISSION_FOOD_GIFT = 100007;
	/** 整单退菜 */
	int CLOUD_PERMISSION_FOOD_CANCEL = 100008;
	/** 转菜 */
	int CLOUD_PERMISSION_SWITCH_FOOD = 100009;
	/** 退台 */
	int CLOUD_PERMISSION_CANCEL_TABLE = 100010;
	/** 催菜 */
	int CLOUD_PERMISSION_FOOD_URGE = 100011;
	/** 清台 */
	int CLOUD_PERMISSION_FOOD_FINISH = 100012;
	/** 挂账结账权限 */
	int CLOUD_PERMISSION_USE_CREDIT_BILL = 100013;
	/** 账单 */
	int CLOUD_PERMISSION_BILL = 100014;
	/** 免单权限 */
	int CLOUD_PERMISSION_USE_FREE_BILL = 100015;
	/** 预打印 */
	int CLOUD_PERMISSION_PRE_PRINT = 100016;
	/** 称重 */
	int CLOUD_PERMISSION_FOOD_WEIGHT = 100017;
	/** 更改就餐人数 */
	int CLOUD_PERMISSION_MODIFY_PEOPLE_NUM = 100018;
	/** 使用抹零功能 */
	int CLOUD_PERMISSION_USE_WIPE = 100019;
	/** 时价菜 */
	int CLOUD_PERMISSION_TEMP_FOOD = 100020;
	/** 开钱箱 */
	int CLOUD_PERMISSION_OPEN_BOX = 100021;
	/** 帐单取消 */
	int CLOUD_PERMISSION_CANCEL_BILL = 100022;
	/** 结账页面打折权限 */
	int CLOUD_PERMISSION_CHECKOUT_DISCOUNT = 100023;
	/** 时段点菜报表 */
	int CLOUD_PERMISSION_TIME_FOOD_SHEET = 100100;
	/** 时段账单报表 */
	int CLOUD_PERMISSION_TIME_BILL_SHEET = 100101;
	/** 日反结班 */
	int CLOUD_PERMISSION_REOPT_SHEET = 100102;
	/** 日结报表 */
	int CLOUD_PERMISSION_COUNT_DAILY = 100103;
	/** 班结重打印 */
	int CLOUD_PERMISSION_DUTY_REPRINT = 100104;
	/**	 堂食统计报表 */
	int CLOUD_PERMISSION_TANGSHI_REPORT = 100105;
	/**	 外卖统计报表 */
	int CLOUD_PERMISSION_OUTORDER_REPORT = 100106;
	// -------------后台----------------
	/** 系统设置 */
	int CLOUD_PERMISSION_SYSTEM_SET = 101000;
	/** 清数据 */
	int CLOUD_PERMISSION_CLEAR_DATA = 101002;
	/** 消息通知-微信类 */
	int CLOUD_PERMISSION_MESSAGE_NOTICE = 101006;
	/** 通讯服务 */
	int CLOUD_PERMISSION_WX = 101003;
	/** 局域网设置 */
	int CLOUD_PERMISSION_LOCAL_SET = 101001;

	// -----------VIP 权限 -------------
	/** VIP充值权限 */
	int CLOUD_PERMISSION_ADD_VIP = 600001;
	/** VIP消费权限 */
	int CLOUD_PERMISSION_CHARGE_VIP = 600002;
	/** vip删除权限 */
	int CLOUD_PERMISSION_DEL_VIP = 600003;
	/** 挂失解挂 */
	int CLOUD_PERMISSION_REPORT_LOSS_VIP = 600004;
	/** VIP余额转移 */
	int CLOUD_PERMISSION_BALANCE_TRANSFER_VIP = 600005;
	/** 查看VIP信息 */
	int CLOUD_PERMISSION_VIEW_VIP = 600006;
	/** vip更改赠送权限 */
	int CLOUD_PERMISSION_CHANGE_VIP_GIFT = 600007;
	/** vip修改信息(挂失解挂) */
	int CLOUD_PERMISSION_CHANGE_CANCEL_VIP = 600010;
	// ----------v-- 热敏 报表打印信息---------
	
	/** 帐单重新打印 */
	int CLOUD_PERMISSION_RE_PRINT_BILL = 300004;
	/**
	 * Sits in the 300xxx printing block beside the bill reprint code 300004. It is distinct from
	 * the unprefixed PERMISSION_SHEET_BILL, which is 3001, so a check on one does not match a
	 * grant of the other.
	 */
	int CLOUD_PERMISSION_SHEET_BILL = 300001;
	/**
	 * Has the same value, 300005, as PERMISSION_VIEW_ORDER_MONEY, so a user granted either name
	 * passes a check on the other.
	 */
	int CLOUD_PERMISSION_VIEW_ORDER_MONEY = 300005;
	// ---------------交班------------------
	/** 查看交班权限 */
	int CLOUD_PERMISSION_VIEW_DUTY = 500001;
	/** 禁止切换交班 */
	int CLOUD_PERMISSION_SWITCH_DUTY = 500002;
	/** 编辑交班 */
	int CLOUD_PERMISSION_MODIFY_DUTY = 500002;
	// ---------------沽清------------------
	/** 查看沽清菜品的权限 */
	int CLOUD_PERMISSION_VIEW_SOLD_OUT = 400001;
	/** 编辑沽清权限 */
	int CLOUD_PERMISSION_EDIT_SOLD_OUT = 400002;
	// --------预(当)订，微外卖权限-----------
	/** 预订 */
	int CLOUD_PERMISSION_PRE_ORDER = 200003;
	/** 外卖或微外卖权限 */
	int CLOUD_PERMISSION_OUT_ORDER = 200002;
	// -------------P 服务器设置信息-------------
	int CLOUD_PERMISSION_CLOUD_SET = 900001;
	/** 远程服务器设置 */
	int CLOUD_PERMISSION_CLOUD_SERVER = 900001;
	// -------------P 服务器设置信息-------------
	int CLOUD_PERMISSION_CLIENT_UPDATE = 900002;
	/** 更新服务器数据 */
	int CLOUD_PERMISSION_DATA_UPDATE = 900004;
	/** 更新服务器自身 */
	int CLOUD_PERMISSION_SERVER_UPDATE = 900003;
	// --------------P 商户权限-----------
	/** 查看用户 */
	int CLOUD_PERMISSION_VIEW_USER = 800001;
	/** 用户登录 */
	int CLOUD_PERMISSION_CLOUD_LOGIN = 800002;
	// --------------财务信息-----------
	/** 查看现金流信息 */
	int CLOUD_PERMISSION_VIEW_CASH_INFO = 700000;
	// --------------热敏打印模版-----------
	int CLOUD_PERMISSION_PRINTE_MODEL = 102000;
	// --------------VIP CRM-----------
	/** 建卡 */
	int CLOUD_PERMISSION_VIP_CRM_CREATE_CARD = 1400001;
	/** CRM查询 */
	int CLOUD_PERMISSION_VIP_CRM_QUERY_VIP = 1400002;
	/** CRM充值 */
	int CLOUD_PERMISSION_VIP_CRM_RECHARGE_VIP = 1400002001;
	/** CRM挂失解挂 */
	int CLOUD_PERMISSION_VIP_CRM_LOSSORRELIEVEORMAKEUP_CARD = 1400002002;
	/** CRM消费 */
	int CLOUD_PERMISSION_VIP_CRM_CONSUMEFEE_VIP = 1400002003;
	/** CRM标记vip */
	int CLOUD_PERMISSION_VIP_CRM_MARK_VIP = 1400002004;
	/** CRM修改会员信息 */
	int CLOUD_PERMISSION_VIP_CRM_MODIFY_INFO_VIP = 1400002005;
	/** CRM修改卡密码 */
	int CLOUD_PERMISSION_VIP_CRM_MODIFY_PASSWRD_VIP = 1400002006;
	/** CRM出卡 */
	int CLOUD_PERMISSION_VIP_CRM_OUT_CARD = 1400002007;
	/** CRM会员撤销 */
	int CLOUD_PERMISSION_VIP_CRM_RECHARGE_CANCEL_VIP = 1400002008;
	/** CRM当前充值界面展示 */
	int CLOUD_PERMISSION_VIP_CRM_MODIFY_RECHAEGE_VIP = 1400002009;
	
	
	/************************** 移动端 ***********************************/
	
	//---------------- 餐厅设置  -----------------------
	/** 菜品设置 */
	int PERMISSION_FOOD = 103;
	/** 菜品类别 */
	int PERMISSION_FOOD_TYPE = 104;
	/** 菜品做法 */
	int PERMISSION_FOOD_STYLE = 105;
	/** 口味 */
	int PERMISSION_TASTE = 106;
	/** 单位 */
	int PERMISSION_UNIT = 107;
	/** 台位设置 */
	int PERMISSION_TABLE = 102;
	/** 系统设置 */
	int PERMISSION_SYSTEM_SET = 101000;
	/** 局域网设置 */
	int PERMISSION_LOCAL_SET = 101001;
	/** 通讯服务 */
	int PERMISSION_WX = 101003;
	/** 清数据 */
	int PERMISSION_CLEAR_DATA = 101002;
	/**
	 * Fills 101004, between the communication code 101003 and 101005 in the 1010xx settings group.
	 * No CLOUD_ constant holds this value, so it exists only in the unprefixed set.
	 */
	int PERMISSION_CXT = 101004;
	/** 消息通知-微信类 */
	int PERMISSION_MESSAGE_NOTICE = 101006;
	/** 餐厅就餐模式支持并台反结 */
	int PERMISSION_GROUPTAKEMEAL = 101005;
	
	
	/** 区域设置 */
	int PERMISSION_AREA = 101;
	/** 退菜原因 */
	int PERMISSION_CANCEL_REASON = 108;
	/**	 堂食统计报表 */
	int PERMISSION_TANGSHI_REPORT = 100105;
	/**	 外卖统计报表 */
	int PERMISSION_OUTORDER_REPORT = 100106;
	/** 日结报表 */
	int PERMISSION_COUNT_DAILY = 100103;
	/** 班结重打印 */
	int PERMISSION_DUTY_REPRINT = 100104;
	/**
	 * Uses 800005 in the 800xxx range, next to the login code 800002 and the user-view code
	 * 800001. The nine-digit codes such as 800003002 share the 800003 prefix and form their own
	 * block, so they do not neighbour this value.
	 */
	int PERMISSION_QUICK_KEY = 800005;
	/** 沽清 */
	int PERMISSION_COUNT = 500;
	/** 菜品报表 */
	int PERMISSION_FOOD_SHEET = 502;
	/** 账单报表 */
	int PERMISSION_BILL_SHEET = 503;
	/** 点菜操作报表 */
	int PERMISSION_OPFOOD_SHEET = 504;
	
	/** 发票打印 */
	int PERMISSION_INVOICE_PRINT = 100024;
	
	/** 收银相关权限 */
	int PERMISSION_CASHIER = 700;
	
	/***********************************************************************
	 ****************** 前台收银端 移动端 后台共用 ********************************
	 ***********************************************************************/
	/** 开钱箱权限 用于移动端或者其他平台控制打开钱箱 */
	int PERMISSION_OPEN_BOX = 1022;
	
	/** 点菜 */
	int PERMISSION_ORDER = 607;
	
	//---------------------点菜模块 -------------------------
	/** 开台 */
	int PERMISSION_OPEN_TABLE = 601;
	/*** 并台 */
	int PERMISSION_MERGE_TABLE = 603;
	/*** 转台 */
	int PERMISSION_SWITCH_TABLE = 602;
	/*** 桌台沽清 */
	int PERMISSION_COUNT_DUTY = 505;
	/*** 操作日志 */
	int PERMISSION_OP_SHEET = 506;
	/**
	 * Value 600 lies just below the ordering-module codes 601 to 613 and collides with none of
	 * them.
	 */
	int PERMISSION_WAITER = 600;
	/** 反结 */
	int PERMISSION_REOPT_SHEET = 507;
	/** 外卖或微外卖权限 **/
	int PERMISSION_OUT_ORDER = 2002;
	/** 拿快餐权限 **/
	int PERMISSION_CALL = 2000;
	/** 网络点菜 **/
	int PERMISSION_WEB_ORDER = 2001;
	/**预订**/
	int PERMISSION_PRE_ORDER = 2003;
	
	/** 退台 */
	int PERMISSION_CANCEL_TABLE = 604;
	/** 清台 */
	int PERMISSION_CLEAR_TABLE = 605;
	/** 整单退菜(撤单) */
	int PERMISSION_CANCEL_ORDER = 608;
	/** 送菜 */
	int PERMISSION_FOOD_GIFT = 610;
	/** 退菜 */
	int PERMISSION_FOOD_CANCEL = 611;
	/**
	 * Its value 1013 differs from CLOUD_PERMISSION_FOOD_FINISH, which is 100012, so a check using
	 * one constant will not match a grant stored under the other. Nearby 10xx codes 1006, 1010 and
	 * 1019 hold other table-service actions in the unprefixed set.
	 */
	int PERMISSION_FOOD_FINISH = 1013;
	/** 修改人数 */
	int PERMISSION_MODIFY_PEOPLE_NUM = 1019;
	/** 转菜 */
	int PERMISSION_SWITCH_FOOD = 1010;
	/** 催菜 **/
	int PERMISSION_FOOD_URGE = 612;
	/** 称重 **/
	int PERMISSION_FOOD_WEIGHT = 613;
	/** 等叫权限 */
	int PERMISSION_WAIT_FOOD = 1006;
	/** 切换打印状态 */
	int PERMISSION_CHANGE_PRINT_STATE = 1200001005;

	// -------------------财务---------------------
	/** 结账页面打折权限 **/
	int PERMISSION_CHECKOUT_DISCOUNT = 705;
	/** 折扣 */
	int PERMISSION_DISCOUNT = 401;
	/** 支付方式 */
	int PERMISSION_PAY_TYPE = 402;
	/** 账单 */
	int PERMISSION_BILL = 702;
	/** 帐单取消 */
	int PERMISSION_CANCEL_BILL = 704;
	/** 查看现金流信息 */
	int PERMISSION_VIEW_CASH_INFO = 700000;
	
	/** 查看沽清 */
	int PERMISSION_VIEW_SOLD_OUT = 400001;
	/** 沽清 */
	int PERMISSION_EDIT_SOLD_OUT = 400002;
	// -------------系统，交接班相关，用户信息 ------------
	/** 权限设置 */
	int PERMISSION_PERMISSION = 200;
	// **** 用户权限 **/
	/** 用户组 */
	int PERMISSION_USERGROUP = 201;
	/**
	 * EDIT, DEL, VIEW and ADD for user groups all equal PERMISSION_USERGROUP, 201. Granting 201
	 * therefore allows every one of these actions, and no check can allow one while refusing
	 * another.
	 */
	int PERMISSION_EDIT_USERGROUP = 201;
	int PERMISSION_DEL_USERGROUP = 201;
	int PERMISSION_VIEW_USERGROUP = 201;
	/**
	 * Giving any of these four names its own value would split the grant: holders of only 201
	 * would then fail checks that use that name.
	 */
	int PERMISSION_ADD_USERGROUP = 201;
	/** 用户 */
	int PERMISSION_USER = 202;
	/**
	 * Follows the same pattern as the user-group codes. Every user action here shares 202 with
	 * PERMISSION_USER, so these names are aliases of a single grant.
	 */
	int PERMISSION_EDIT_USER = 202;
	int PERMISSION_DEL_USER = 202;
	int PERMISSION_ADD_USER = 202;
	int PERMISSION_VIEW_USER = 202;
	// ----------------------------------------------------------
	/** VIP */
	int PERMISSION_VIP = 1000;
	/**
	 * Uses 1003 in the 100x VIP block, after PERMISSION_VIP 1000, 1001 (shared by EDIT_VIP and
	 * VIEW_VIP) and DEL_VIP 1002. It does not equal CLOUD_PERMISSION_ADD_VIP, which is 600001.
	 */
	int PERMISSION_ADD_VIP = 1003;
	/** 挂账结账权限 */
	int PERMISSION_USE_CREDIT_BILL = 714;
	/** VIP充值权限 */
	int PERMISSION_CHARGE_VIP = 715;
	/** vip删除权限 */
	int PERMISSION_DEL_VIP = 1002;
	/** vip编辑权限 */
	int PERMISSION_EDIT_VIP = 1001;
	/** vip修改挂失 */
	int PERMISSION_REPORT_LOSS_VIP = 600004;
	/** vip余额转移 */
	int PERMISSION_BALANCE_TRANSFER_VIP = 600005;
	/** VIP更改信息 */
	int PERMISSION_MODIFY_INFO = 600008;
	/** VIP更改密码 */
	int PERMISSION_MODIFY_PWD = 600009;
	/** vip更改赠送权限 */
	int PERMISSION_CHANGE_VIP_GIFT = 600007;
	/** vip修改信息(挂失解挂) */
	int PERMISSION_CHANGE_CANCEL_VIP = 600010;
	
	/** 查看VIP信息 */
	int PERMISSION_VIEW_VIP = 1001;
	/** 使用单品折权限 */
	int PERMISSION_USE_SINGLE_DISCOUNT = 712;
	/** 免单权限 */
	int PERMISSION_USE_FREE_BILL = 713;
	/** 使用抹零功能 */
	int PERMISSION_USE_WIPE = 711;
	/** 查看交班权限 */
	int PERMISSION_VIEW_DUTY = 500001;
	/** 禁止切换交班 */
	int PERMISSION_SWITCH_DUTY = 709;
	/** 编辑交班 */
	int PERMISSION_MODIFY_DUTY = 709;
	// -----------------打印权限---------------------------------------
	// ------------------打印机-- -------------------------------------
	/** 打印机 */
	int PERMISSION_PRINTER = 301;
	/** 查看打印机 */
	int PERMISSION_VIEW_PRINT_SET = 1200002001;
	/** 编辑打印机 */
	int PERMISSION_MODIFY_PRINT_SET = 1200002002;
	// ------------------单据方案--- ---------------------------------
	/** 打印方案查看 */
	int PERMISSION_VIEW_RESERVE_PRINT = 1200003001;
	/** 打印方案新增 */
	int PERMISSION_ADD_RESERVE_PRINT = 1200003002;
	/** 打印方案修改 */
	int PERMISSION_MODIFY_RESERVE_PRINT = 1200003003;
	/** 打印方案删除 */
	int PERMISSION_REMOVE_RESERVE_PRINT = 1200003004;
	// -----------------打印模版----------------------------------------
	/** 打印模版 */
	int PERMISSION_PRINTE_MODEL = 301;
	/** 打印权限 */
	int PERMISSION_PRINT = 300;
	/** 新增打印模板 */
	int PERMISSION_ADD_PRINT = 1200001001;
	/** 删除打印模板 */
	int PERMISSION_REMOVE_PRINT = 1200001003;
	/** 清空打印历史记录 */
	int PERMISSION_CLEAR_PRINT_TASK = 1200001004;
	/** 网络支付反结账权限 */
	int PERMISSION_CANCEL_NET_PAY = 300006;
	/** 帐单重新打印 */
	int PERMISSION_RE_PRINT_BILL = 300004;
	/** 发票打印权限 */
	int PERMISSION_RE_INVOICE_PRINT = 300007;
	/** 预打印模版 **/
	int PERMISSION_PRE_PRINT = 1017;
	/** 时段点菜报表 */
	int PERMISSION_TIME_FOOD_SHEET = 100100;
	/** 时段账单报表 */
	int PERMISSION_TIME_BILL_SHEET = 100101;

	// -----------------双屏-----------------------------------------------
	// PC端
	/** 查看pc端设置 */
	int PERMISSION_VIEW_PC_POS = 800003002;
	/** 修改pc端设置 */
	int PERMISSION_MODIFY_PC_POS = 800003004;
	/** 删除pc端设置 */
	int PERMISSION_REMOVE_PC_POS = 800003003;
	// 手机端设置
	/** 查看手机端设置 */
	int PERMISSION_VIEW_PHONE_POS = 800003006;
	/** 修改手机端设置 */
	int PERMISSION_MODIFY_PHONE_POS = 800003008;
	/** 删除手机端设置 */
	int PERMISSION_REMOVE_PHONE_POS = 800003007;
	/** 查看点菜设置 */
	int PERMISSION_VIEW_FOOD_POS = 800003010;
	/** 修改点菜设置 */
	int PERMISSION_MODIFY_FOOD_POS = 800003012;
	/** 删除点菜设置 */
	int PERMISSION_REMOVE_FOOD_POS = 800003011;
	/** 查看双屏设置 */
	int PERMISSION_VIEW_DOUBLE_SCREEN_SET = 800003015;
	/** 修改双屏设置 */
	int PERMISSION_MODIFY_DOUBLE_SCREEN_SET = 800003016;
	/** 查看电子秤设置 */
	int PERMISSION_VIEW_SCALES_SET = 800003018;
	/** 修改电子秤设置 */
	int PERMISSION_MODIFY_SCALES_SET = 800003019;

	// ###########################VIP CRM ############################
	/** 建卡 */
	int PERMISSION_VIP_CRM_CREATE_CARD = 1400001;
	/** CRM消费 */
	int PERMISSION_VIP_CRM_CONSUMEFEE_VIP = 1400002003;
	/** CRM查询 */
	int PERMISSION_VIP_CRM_QUERY_VIP = 1400002;
	/** CRM充值 */
	int PERMISSION_VIP_CRM_RECHARGE_VIP = 1400002001;
    /**CRM当前充值界面展示**/
    int PERMISSION_VIP_CRM_MODIFY_RECHAEGE_VIP = 1400002009;
	/** CRM挂失解挂 */
	int PERMISSION_VIP_CRM_LOSSORRELIEVEORMAKEUP_CARD = 1400002002;
	/** CRM标记vip */
	int PERMISSION_VIP_CRM_MARK_VIP = 1400002004;
	/** CRM修改会员信息 */
	int PERMISSION_VIP_CRM_MODIFY_INFO_VIP = 1400002005;
	/** CRM修改卡密码 */
	int PERMISSION_VIP_CRM_MODIFY_PASSWRD_VIP = 1400002006;
	/** CRM出卡 */
	int PERMISSION_VIP_CRM_OUT_CARD = 1400002007;

    /**CRM会员撤销**/
    int PERMISSION_VIP_CRM_RECHARGE_CANCEL_VIP = 1400002008;

	// 匿名VIP充值
	/** 查询匿名会员vip **/
	int PERMISSION_ANONYMOUS_VIP_QUERY = 1400004;
	/** 匿名绑定会员 **/
	int PERMISSION_ANONYMOUS_VIP_ADDCARD = 1400003;
	/** 匿名会员所有权限 **/
	int PERMISSION_ANONYMOUS_VIP_ALL = 1400004001;
	/** 匿名会员消费权限 **/
	int PERMISSION_ANONYMOUS_VIP_CONSUME = 1400004002;
	/** 编辑会员权限 **/
	int PERMISSION_ANONYMOUS_VIP_EDIT = 1400004003;
	/** 重置密码权限 **/
	int PERMISSION_ANONYMOUS_VIP_CHANGE_PASSWORD = 1400004004;
	/** 账户充值权限 **/
	int PERMISSION_ANONYMOUS_VIP_RECHARGE = 1400004001;
    /** 撤销充值权限 **/
    int PERMISSION_ANONYMOUS_VIP_RECHARGE_CANCEL = 1400004005;
	/** 删除会员 **/
	int PERMISSION_ANONYMOUS_VIP_DEL = 1400004006;

	// ***************************************************************
	// 更新服务器数据
	int PERMISSION_DATA_UPDATE = 802;
	/** 更新服务器自身 */
	int PERMISSION_SERVER_UPDATE = 801;
	/** 远程服务器设置 */
	int PERMISSION_CLOUD_SERVER = 900001;
	/** 远程服务器设置 */
	int PERMISSION_CLOUD_SET = 900001;
	/** 更新客户端 */
	int PERMISSION_CLIENT_UPDATE = 900002;
	/** 用户登录 */
	int PERMISSION_CLOUD_LOGIN = 800002;
	/** 更新 */
	int PERMISSION_UPDATE = 800;
	/** 查看 */
	int PERMISSION_VIEW = 900;
	/** 查看现金流信息 */
	int PERMISSION_VIEW_PAY = 900;
	/** 快捷支付 */
	int PERMISSION_VIEW_QUICK_PAY = 800003025;
	// -------------耗时记录---------------------
	/** 清除耗时记录 */
	int PERMISSION_CLEAR_HISTORY_DATA = 801;
	// -------------提交建议---------------------
	/** 提交建议 */
	int PERMISSION_SUGGESTION = 805;
	// -------------文件查看---------------------
	/** 文件查看 */
	int PERMISSION_FILE = 806;
	// -------------报表---------------------
	/** 报表 */
	int PERMISSION_DIR_SHEET = 3000;
	/** 班结重打 */
	int PERMISSION_SHEET_BILL = 3001;
	/** 账单明细查看 */
	int PERMISSION_VIEW_BILL_DETAIL = 3002;
	/** 更改订单付款方式 */
	int PERMISSION_ORDER_MONEY = 300004;
	/** 更改带审核订单付款方式 */
	int PERMISSION_VIEW_ORDER_MONEY = 300005;

	//-----------------合同续费-------------------
	/** 时间权限 */
	int PERMISSION_TIME_SHEET = 3007;
	/** 加款箱 **/
	int PERMISSION_ADD_MONEY_BOX = 800003021;
	/** 修改款箱 **/
	int PERMISSION_MODIFY_MONEY_BOX = 800003022;
	/** 查看款箱,用于移动端收银控制权限 **/
	int PERMISSION_VIEW_MONEY_BOX = 800003023;
	/** 临时菜品，不计入报表 **/
    int PERMISSION_TEMP_FOOD = 1021;

    /** 移除款箱 **/
    int PERMISSION_REMOVE_MONEY_BOX = 800003024;

	/** 点菜器与基站 */
	int PERMISSION_MEALORDER_AND_BASE_STATION = 800003013;

	/** 外卖订单 **/
	int PERMISSION_OUT_ORDER_ALL = 1600;
	/** 外卖订单-流式-查看 **/
	int PERMISSION_OUT_ORDER_VIEW = 160001;
	/** 外卖订单-流式重新打印 **/
	int PERMISSION_OUT_ORDER_REPRINT = 160002;

	/**
	 * Fills 1200001002, between ADD_PRINT 1200001001 and REMOVE_PRINT 1200001003 in the
	 * print-template block. The largest code here, 1400004006, still fits an int, whose maximum is
	 * 2147483647. A ten-digit literal above that maximum does not compile as an int.
	 */
	int PERMISSION_MODIFY_PRINT = 1200001002;// 编辑打印模板

	/** 高级打印配置 */
	int PERMISSION_ADVANCE_PRINT_CONFIG = 1200004001;

	/**
	 * The two sold-out switch codes sit one item apart in the 1300002xxx group. They are separate
	 * from the sold-out view and edit codes 400001 and 400002, so a grant of those does not pass
	 * these checks.
	 */
	int PERMISSION_FOOD_POS_SOLD_OUT = 1300002001;// 沽清开关
	/**
	 * A check gating cancellation must use this value, 1300002002, not the switch code one below
	 * it.
	 */
	int PERMISSION_FOOD_POS_CANCEL_SOLD_OUT = 1300002002;// 取消沽清

	/**
	 * These 1300001xxx food-ordering settings codes put view at 001 and modify at 002. They are
	 * separate from PERMISSION_VIEW_FOOD_POS 800003010 and PERMISSION_MODIFY_FOOD_POS 800003012,
	 * so a grant of one pair does not satisfy a check on the other.
	 */
	int PERMISSION_MODIFY_FOOD_POS_SET = 1300001002;// 修改点菜设置
	int PERMISSION_VIEW_FOOD_POS_SET = 1300001001;// 查看点菜设置
}
