/*
 * Declares the program's integer error codes and ERR_STRS, a Chinese message table that turns a
 * code into display text. Apart from NO_ERR, which is 0, every constant lies between 10022 and
 * 10307. ERR_STRS is indexed by code minus 10000, so a code's value fixes where its text must sit
 * in the array. The constants are declared in loose groups by feature, not in numeric order, so
 * the numeric sequence can only be read off ERR_STRS.
 */
package com.px;

/**
 * Fields of an interface are implicitly public, static and final. Callers either name them as
 * PxErrCode.X or implement the interface to use the bare names. None of the int constants takes
 * any storage per instance.
 */
public interface PxErrCode {
	/**
	 * Success value. At 0 it lies below the 10000 base, so it has no ERR_STRS slot: 0 minus 10000
	 * gives -10000, and indexing with that throws ArrayIndexOutOfBoundsException. Test for NO_ERR
	 * before any message lookup.
	 */
	int NO_ERR = 0;
	/**
	 * Worked example of the lookup rule: 10272 minus 10000 gives index 272. The lines here are not
	 * sorted, which is why 10254 comes right after this one.
	 */
	int BILL_INVOICE_ZERO = 10272;
	/**
	 * Together with DEV_LOGINED below, this extends the device codes declared further down (10239
	 * to 10253, plus 10246 near the end) into one unbroken run from 10239 to 10255.
	 */
	int DEV_CURRENT_UUID_ERR = 10254;

	int DEV_LOGINED = 10255;
	/**
	 * An older, lower code set among newer ones; its slot is index 73.
	 */
	int CLOUD_VERSION_NOT_FOUND = 10073;
	int LOG_UPLOADING = 10155;
	/**
	 * Three consecutive codes, 10274 to 10276, so their texts take adjacent slots 274, 275 and
	 * 276.
	 */
	int MD_PRE_ORDER_OPEM = 10274;
	int MD_PRE_ORDER_NOCOME = 10275;
	int MD_PRE_ORDER_NOWAIT = 10276;
	/**
	 * Separate from OUT_ORDER_ID_NOT_FOUND (10163), so the two resolve to different ERR_STRS
	 * entries, 277 and 163. Pick the one whose message the caller needs.
	 */
	int OUT_ORDER_NOT_FOUND_BY_ID = 10277;
	int VIP_LOSS_USE_NEW_CARD_ERR = 10278;
	int VIP_NO_USE_HOTEL = 10279;
	int VIP_NO_EXIST_DEL = 10280;
	int NO_USE_COUPON_ERR = 10281;
	int NO_TABLE = 10282;
	int FOOD_ADDITION_NOT_FOUND = 10283;

	/**
	 * From here to NO_DEV_USER_ERROR the values run without gaps from 10284 to 10302. Their texts
	 * therefore form one contiguous stretch of ERR_STRS, from index 284 to 302.
	 */
	int FOOD_ADDITION_NOT_ENOUGH = 10284;
	int HAVE_UNBILL_REOPT_ORDER_IN_DUTY = 10285;
	int GROUPON_IS_REPEAT = 10286;
	int LOGIN_USER_IS_CRM1 = 10287;
	int PAY_SERIAL_NOT_FOUND = 10288;
	int PAY_SERIAL_CANCELD = 10289;
	int ORDER_NOT_REOPT = 10290;
	int ORDER_INCLUDE_SMDC = 10291;
	int ORDER_NOT_SWITCH_FOOD = 10292;
	int ORDER_NOT_JOIN_TABLE = 10293;
	int ORDER_NOT_SWITCH_TABLE = 10294;
	int SNACK_TABLE_BINDED = 10295;
	int NO_PRINT_TYPE_ERROR = 10296;
	int OFF_LINE_NO_ADMIN = 10297;
	int CRM_CONSUME_FAIL = 10298;
	int CRM_BILL_FAIL = 10299;
	int FOOD_NOT_IN_SELL_TIME = 10300;
	int NOT_AUTO_BILL = 10301;
	int NO_DEV_USER_ERROR = 10302;

	/**
	 * This block, 10303 to 10307, holds the highest values in the interface. NO_CLEAN_REOPT at
	 * 10307 is the maximum, so ERR_STRS needs at least 308 entries for every declared code to have
	 * a slot.
	 */
	int EXIST_PAYING_ORDER = 10303;
	int ADMIN_ACCOUNT_UNTYING = 10304;
	int STAFF_ACCOUNT_UNTYING = 10305;
	int OUT_ORDER_ALREADY_EXIST = 10306;
	int NO_CLEAN_REOPT = 10307;

	/**
	 * To add a code, take the next value after the current highest and append its text at the end
	 * of ERR_STRS. Inserting text mid-array would shift the message of every later code by one.
	 */
	int TABLE_REOPT = 10132;
	int VIP_IDCARD_EXIST = 10135;
	int VIP_LOST = 10234;
	int VIP_LOGIN_CLOUD_FAIL = 10235;
	int TABLE_BOTH_PREORDAIN = 10236;
	/**
	 * Storage failures raised while writing data. The two values sit next to each other, so their
	 * texts are adjacent at indexes 237 and 238.
	 */
	int DB_FULL = 10237;
	int DB_READ_ONLY = 10238;
	int DEV_USER_ID_NOT_FOUND = 10239;
	int DEV_ID_EXIST = 10240;
	int DEV_ID_MISSMATCH = 10241;
	int CONNECT_REQUEST_REDUSED = 10242;
	int GROUPTAKEMEAL_CLOUD_WEBORDERID_EMPTY = 10243;
	int LOCALSET_FOODID_EXIST = 10244;
	int LOCALSET_FOODPIC_UNEXIST = 10245;
	int CLOUD_ADD_DEVPAY_FAIL = 10247;
	int PRINT_DEV_ID_EXIST = 10248;
	int PRINT_DEV_ID_NOT_FOUND = 10249;
	int PRINT_TASK_ID_NOT_FOUND = 10250;
	int DEV_NUM_MAX = 10251;
	int DEV_MAIN_POS_NOT_CONNECTED = 10252;
	int DEV_PASS_ERR = 10253;
	/**
	 * The join-table codes from the next line through JOINTABLE_TABLE_NOT_EXITS run from 10264 to
	 * 10268 without a gap.
	 */
	int MAIN_DEV_DUTY_NOT_STARTED = 10263;
	int JOINTABLE_TABLES_IS_NULL = 10264;
	int JOINTABLE_THROWABLE = 10265;
	int JOINTABLE_TABLE_FREE = 10266;
	int JOINTABLE_TABLE_EXITS = 10267;
	int JOINTABLE_TABLE_NOT_EXITS = 10268;

	/**
	 * Printer errors are spread across distant ranges. NO_PRINT maps to index 185, while the
	 * model-type code maps to 233.
	 */
	int NO_PRINT = 10185;
	int PRINT_MODEL_TYPE_NOT_FOUND = 10233;
	int SERVER_OFF_LINE = 10269;
	int LOG_OUT_SERVER_FAIL = 10270;
	int FOODPIC_ID_NOT_FOUND = 10271;

	int VIP_TIME_UNACTIVATE = 10273;

	/**
	 * These lines through VIP_SCORE_NOT_ENOUGH form an unbroken run from 10217 to 10232, so the
	 * inline notes beside them appear in the same order in ERR_STRS.
	 */
	int PRE_ORDER_NOT_PAY = 10217;              // 预订单未支付
	int PRE_ORDER_CANCELED = 10218;             // 预订单已取消
	int PRE_ORDER_FINISHED = 10219;             // 预订单已完成
	int PRE_ORDER_NOT_CONFIRMED = 10220;        // 预订单未确认
	int PHONE_ORDER_ID_NOT_FOUND = 10221;        // 找不到指定ID的手机点餐
	int DST_TABLE_OPENED = 10222;               // 目标台已开台
	int OUT_ORDER_ORDERD = 10223;               // 外卖单已接单
	int OUT_ORDER_FINISHED = 10224;             // 外卖单已完成
	int OUT_ORDER_CANCELED = 10225;             // 外卖单已取消
	int OUT_ORDER_SENDED = 10226;               // 外卖单已配送
	int OUT_ORDER_NOT_ORDERED = 10227;          // 外卖单未接单
	int OUT_ORDER_NOT_SENDED = 10228;           // 外卖单未配送
	int OUT_ORDER_PAY_TYPE_NOT_SEND = 10229;    // 在线支付外卖单不能结账
	int OUT_ORDER_SENDER_NOT_THIRD = 10230;     // 自己配送外卖单不能取消配送
	/**
	 * Falls between the order codes above and VIP_SCORE_NOT_ENOUGH, so it keeps the run unbroken
	 * at index 231.
	 */
	int ORDER_OUT = 10231;

	int VIP_SCORE_NOT_ENOUGH = 10232;           // 积分不足


	/**
	 * Numerically it sits between TABLE_NOT_FREE (10088) and TABLE_NOT_ORDER (10090), which are
	 * declared much further down.
	 */
	int TABLE_NOT_OPEN = 10089;
	int DB_ERR = 10211;

	/**
	 * Declared in descending order, 10262 down to 10256. The lookup ignores declaration order, so
	 * SPARE_PRINT_EXIST still resolves to index 256.
	 */
	int PRINT_CAN_NOT_CHECK_STATE = 10262;
	int CONN_PRINT_FAIL = 10261;
	int CONN_PRINT_CMD_PORT_FAIL = 10260;
	int CONN_PRINT_DATA_PORT_FAIL = 10259;
	int PREPRINT_GET_PAY_URL_FAIL = 10258;
	int SPARE_PRINT_NOT_FOUND = 10257;
	int SPARE_PRINT_EXIST = 10256;

	/**
	 * Cloud, reverse-bill and settings errors taken from the 102xx range. Their slots are 203,
	 * 210, 212, 213, 215 and 216.
	 */
	int CLOUD_RESPONSE_ERR = 10203;
	int REOPT_TIME_ERR = 10210;
	int SET_BACKUP_ID_NOT_FOUND = 10212;
	int SET_UPDATE_NOT_WAIT_CONFIRM = 10213;
	int SERVICE_CHARGE_ERR = 10215;
	int USE_VIP_ERR = 10216;

	/**
	 * A mixed group whose values are not consecutive. NEED_VIP_ID (10140) is declared before
	 * PAY_METHOD_TYPE_NOT_SUPPORT (10139).
	 */
	int WX_NOT_FOUND = 10120;
	int REBOOT_FAIL = 10124;
	int SCREEN_SHOT_FAIL = 10128;
	int NO_CASH_PAYMETHOD = 10133;
	int VIP_PHONE_EXIST = 10136;
	int NEED_VIP_ID = 10140;
	int PAY_METHOD_TYPE_NOT_SUPPORT = 10139;
	int VIP_ID_NOT_FOUND = 10137;
	int VIP_PWD_ERR = 10138;
	int VIP_STOP_USE = 10143;
	int VIP_TIME_INVALID = 10144;
	int GROUPON_MUST_INTEGER = 10145;
	int FOOD_NOT_WEIGHT = 10147;
	int PAY_METHOD_GROUPON_MUST_POSITIVE = 10148;
	/**
	 * The channel codes sit next to each other, with EXIST at 10065 above NOT_FOUND at 10064.
	 */
	int CHANNEL_ID_EXIST = 10065;
	int CHANNEL_ID_NOT_FOUND = 10064;
	/**
	 * Differs from CLOUD_NO_PERMISSION (10070): the two map to separate slots, 30 and 70.
	 */
	int USER_NO_PEMISSION = 10030;
	int VIP_ID_EXIST = 10134;

	int DATA_DOWNLOADING = 10196;
	int DISCOUNT_DOUBLE_ALL = 10123;
	int WEB_ORDER_ID_NOT_FOUND = 10131;
	int VIP_MONEY_NOT_ENOUGH = 10141;
	int VIP_PHONE_NOT_FOUND = 10142;
	int CRC_ERR = 10149;
	int SAVE_FILE_FAIL = 10150;
	int INVALID_UPDATE_PKG = 10151;
	int UPDATE_VERSION_ERR = 10152;
	int UNZIP_FAIL = 10153;
	int VERSION_NOT_FOUND = 10158;
	int WIPE_TOO_MUCH = 10159;
	int OUT_ORDER_ID_NOT_FOUND = 10163;
	int DUTY_NOT_FOUND = 10164;
	int VERSION_LATEST = 10066;

	/**
	 * The next two codes, VIP_EXPIRE (10186) and INVALID_LANG (10058), are far apart numerically,
	 * even though they are declared together.
	 */
	int INVALID_ORDER_SERIALID = 10187;
	int VIP_EXPIRE = 10186;
	int INVALID_LANG = 10058;
	int INVALID_ID = 10059;

	/**
	 * The user-account codes here reach down to 10022, the lowest nonzero value declared. ERR_STRS
	 * indexes 0 to 21 therefore have no named constant in this interface.
	 */
	int LANG_NOT_FOUND = 10060;
	int USER_NAME_EXIST = 10023;
	int USER_NAME_NOTFOUND = 10022;
	int USER_NAME_EMPTY = 10024;
	int USER_NAME_TOO_LONG = 10025;
	int USER_NAME_ERR = 10032;
	int USER_DISPLAY_EMPTY = 10026;
	int USER_DISPLAY_TOO_LONG = 10027;
	int USER_REMOVE_SELF = 10031;
	int USER_ROOT = 10033;
	int USER_PASS_ERR = 10034;
	int USER_PWD_TOO_SHORT = 10028;
	int USER_PWD_TOO_LONG = 10029;
	int ROOM_NAME_TOO_LONG = 10038;
	int ROOM_SERIAL_TOO_LONG = 10042;
	int ROOM_CHECKOUTING = 10045;
	int ROOM_USING = 10043;
	int ROOM_UNUSE = 10044;
	int MEDIA_NAME_NOT_FOUND = 10046;
	int MEDIA_NAME_EXIST = 10047;
	int MEDIA_NAME_EMPTY = 10048;

	/**
	 * Grouped with the media codes around it; 10049 maps to index 49.
	 */
	int FILE_NOT_FOUND = 10049;

	int MEDIA_ID_NOT_FOUND = 10051;
	int MENU_ID_EXIST = 10052;
	int MENU_ID_NOT_FOUND = 10053;
	int SUB_MENU_ID_EXIST = 10054;
	int SUB_MENU_ID_NOT_FOUND = 10055;
	int PAGE_ID_NOT_FOUND = 10056;
	int STRING_EXISTS = 10057;

	/**
	 * User-group, channel-suggestion and cloud-login codes from the 10061 to 10078 range.
	 */
	int USERGROUP_NAME_EXIST = 10061;
	int USERGROUP_NAME_NOT_FOUND = 10062;
	int USERGROUP_ID_NOT_FOUND = 10063;
	int SUGGESTION_ID_NOT_FOUND = 10067;
	int ROOMUSER_ID_NOT_FOUND = 10068;
	int CLOUD_NO_PERMISSION = 10070;
	int CLOUD_PASSWD_ERR = 10071;
	int CLOUD_CRC_ERR = 10072;
	int LOG_EMPTY = 10074;
	int FILE_NOT_FILE = 10075;
	int AREA_NAME_EXIST = 10076;
	int AREA_NAME_NOT_FOUND = 10077;
	int AREA_ID_NOT_FOUND = 10078;
	int TABLE_NAME_EXIST = 10079;
	int TABLE_NAME_NOT_FOUND = 10080;
	int TABLE_ID_NOT_FOUND = 10081;
	int DIC_NAME_EXIST = 10082;
	int DIC_ID_NOT_FOUND = 10083;
	int FOOD_NAME_EXIST = 10084;
	int FOOD_ID_EXIST = 10085;
	int FOOD_NAME_NOT_FOUND = 10086;
	int FOOD_ID_NOT_FOUND = 10087;
	/**
	 * The table-state codes TABLE_NOT_FREE, TABLE_NOT_OPEN, TABLE_NOT_ORDER, TABLE_NOT_BILL and
	 * TABLE_ORDERED together cover 10088 to 10092.
	 */
	int TABLE_NOT_FREE = 10088;
	int TABLE_NOT_ORDER = 10090;
	int TABLE_NOT_BILL = 10091;
	int TABLE_ORDERED = 10092;
	int DUTY_STARTED = 10093;
	int DUTY_NOT_STARTED = 10094;
	int DUTY_OTHER = 10095;
	int FOOD_EMPTY = 10096;
	int ORDER_ID_NOT_FOUND = 10097;
	int TABLE_BILLED = 10098;
	/**
	 * SRC and DST table codes run from 10099 to 10103; they cover moving an order from a source
	 * table to a destination table.
	 */
	int SRC_TABLE_NOT_OPEN = 10099;
	int SRC_TABLE_BILLED = 10100;
	int DST_TABLE_NOT_OPEN = 10101;
	int DST_TABLE_BILLED = 10102;
	int DST_TABLE_ORDERED = 10103;
	int OPENTABLE_ID_NOT_FOUND = 10104;
	int BILL_ID_MISSMATCH = 10105;
	int PAY_METHOD_NAME_EXIST = 10106;
	int PAY_METHOD_NAME_NOT_FOUND = 10107;
	int PAY_METHOD_ID_NOT_FOUND = 10108;
	int BILL_MONEY_NOT_ENOUGH = 10109;
	int ORDER_BILLED = 10110;
	int DISCOUNT_NAME_EXIST = 10111;
	int DISCOUNT_NAME_NOT_FOUND = 10112;
	int DISCOUNT_ID_NOT_FOUND = 10113;
	int FOOD_NUM_ERR = 10115;
	int FOOD_NUM_TOO_MUCH = 10116;
	int PRINT_NAME_EXIST = 10117;
	int PRINT_NAME_NOT_FOUND = 10118;
	int PRINT_ID_NOT_FOUND = 10119;
	int DISCOUNT_TIME_INVALID = 10121;

	/**
	 * The next value, 10126, duplicates the idea of DIC_ID_EXIST with a distinct code from
	 * DIC_NAME_EXIST (10082).
	 */
	int PAY_MUST_POSITIVE = 10125;
	int DIC_ID_EXIST = 10126;
	int TABLE_ID_EXIST = 10127;
	int SERVER_DATA_STATE_ERR = 10129;
	int TABLE_REOPTING = 10130;



	/**
	 * These room codes fill 10035 to 10041. The 10042 to 10045 room codes are declared near the
	 * user codes above.
	 */
	int ROOM_NAME_NOTFOUND = 10035;
	int ROOM_NAME_EXIST = 10036;
	int ROOM_NAME_EMPTY = 10037;
	int ROOM_SERIAL_NOTFOUND = 10039;
	int ROOM_SERIAL_EXIST = 10040;
	int ROOM_SERIAL_EMPTY = 10041;
	/**
	 * The lower pre-order block, 10160 to 10162. The later pre-order states begin at 10217.
	 */
	int PRE_ORDER_ID_NOT_FOUND = 10160;
	int PRE_ORDER_CLOUD_ID_EXIST = 10161;
	int PRE_ORDER_CONFIRMED = 10162;
	int USE_COUPON_ERR = 10204;
	int FOOD_ACTIVITY_ID_NOT_FOUND = 10206;
	int FOOD_ACTIVITY_NAME_EXIST = 10205;
	int FOOD_REALTIME = 10207;
	int FOOD_NOT_FOOD_ACTIVITY = 10208;
	int HAVE_CREDIT_PAY = 10209;
	int FILE_NOT_MEDIA = 10050;

	/**
	 * 10179 maps to index 179; FOOD_NUM_TOO_SMALL at 10178 is the neighbouring slot.
	 */
	int FOOD_NOT_ENOUGH = 10179;

	int QUICK_FINISH_FOOD_ID_NOT_FOUND = 10201;

	int DISCOUNT_TOO_MUCH = 10202;
	int CLOUD_CONNECT_FAIL = 10069;

	/**
	 * The four STOP_USE codes run from 10191 to 10194 and sit beside VIPTYPE_ID_NOT_FOUND (10200).
	 */
	int VIPTYPE_ID_NOT_FOUND = 10200;
	int FOOD_STOP_USE = 10192;
	int PAY_METHOD_STOP_USE = 10193;
	int DISCOUNT_STOP_USE = 10194;
	int PRINT_MODEL_ID_NOT_FOUND = 10195;


	int PHONE_ORDER_CANCEL_OR_CONFIRM = 10199;
	int USER_STOP_USE = 10191;
	int ORDER_SERIALID_EXIST = 10188;
	int ORDER_SERIALID_NOT_FOUND = 10189;
	int CLOUD_MODIFY_PWD_FAIL = 10190;

	int SERVICE_CHARGE_NAME_EXIST = 10197;
	int SERVICE_CHARGE_ID_NOT_FOUND = 10198;


	/**
	 * Plays the same role for credit accounts that NEED_VIP_ID (10140) plays for member cards.
	 */
	int NEED_CREDIT_ID = 10171;

	int FOOD_NOT_REALTIME = 10165;
	int FOOD_COMBO_MISS_MATCH = 10166;

	/**
	 * With NEED_CREDIT_ID, the credit-account codes cover 10167 to 10177 in full, although 10172
	 * is declared last in this group.
	 */
	int CREDIT_ID_EXIST = 10167;
	int CREDIT_PHONE_EXIST = 10168;
	int CREDIT_ID_NOT_FOUND = 10169;
	int CREDIT_PWD_ERR = 10170;
	int CREDIT_PHONE_NOT_FOUND = 10173;
	int CREDIT_STOP_USE = 10174;

	int CREDIT_TIME_INVALID = 10175;
	int CREDIT_COMPANY_ID_NOT_FOUND = 10176;
	int CREDIT_COMPANY_ID_NOT_COMPANY = 10177;
	int CREDIT_MONEY_NOT_ENOUGH = 10172;

	/**
	 * Lock states for a table, 10182 to 10184.
	 */
	int TABLE_LOCKED = 10182;
	int TABLE_NOT_LOCKED = 10183;
	int TABLE_LOCKED_BY_OTHER = 10184;

	int USER_NUMBERID_NOT_FOUND = 10180;
	int FOOD_NUM_TOO_SMALL = 10178;
	int DETAIL_ID_NOT_FOUND = 10122;


	int PRINT_NOT_USING = 10181;


	/**
	 * Four unrelated payment and discount checks, at indexes 214, 157, 156 and 154.
	 */
	int CASHPAY_SMALL_DEPOSIT = 10214;
	int DISCOUNT_VIP = 10157;
	int BILL_MONEY_TOO_MUTCH = 10156;
	int HAVE_VIP_PAY = 10154;

	/**
	 * 10114 fills the slot between DISCOUNT_ID_NOT_FOUND (10113) and FOOD_NUM_ERR (10115).
	 */
	int ORDER_FOOD_NOT_FOUND = 10114;


	/**
	 * Fills the value between LOCALSET_FOODPIC_UNEXIST (10245) and CLOUD_ADD_DEVPAY_FAIL (10247).
	 */
	int PAY_METHOD_TYPE_MISSMATCH = 10246;

	/**
	 * The last int constant declared, with index 146. Only the message table follows it.
	 */
	int SAME_TABLE = 10146;
	// 错误描述，下标为错误码减去10000
	String[] ERR_STRS = new String[]{"服务器响应超时", "数据包太大", "连接服务器失败",
									 "发送消息失败", "接收消息失败", "服务器错误",
									 "客户端版本不匹配,请升级程序", "不合法消息", "权限不足，请先登录",
									 "请求参数不合法", "需加密", "解密消息失败",
									 "加密密码错误", "时间不正确", "密码错误",
									 "无此更新包", "连接已断开", "", "", "", "", "暂不支持该操作",
		                                "参数不足", "用户名或密码错误", "用户名已存在", "用户名不能为空",
		                                "用户名太长", "昵称不能为空", "昵称太长", "密码太短", "密码太长",
		                                "权限不足", "不能删除自己", "用户名错误", "不能更改root用户的用户名",
		                                "用户名或密码错误,请重新输入或联网后重试",
		                            /*ROOM_NAME_NOTFOUND*/"找不到指定名称的房间",
		                                "此房间名已存在", "房间名不能为空", "房间名太长",
		                            /*ROOM_SERIAL_NOTFOUND*/"找不到指定串号的房间",
		                                "此房间串号已存在", "房间串号不能为空", "房间串号太长",
		                            /*ROOM_USING*/"此房间已入住", /*ROOM_UNUSE*/"此房间未入住", /*ROOM_CHECKOUTING*/"已提交退房申请，无需再次提交",
		                                "找不到指定名称的视频", "此视频名已存在", "视频名不能为空",
		                                "找不到指定路径的文件", "指定文件不是视频文件",
		                                "找不到指定ID的视频", "此ID的频道已存在", "找不到指定ID的频道",
		                                "此ID的子频道已存在", "找不到指定ID的子频道", "找不到指定ID的页面",
		                                "此ID的字符已存在", "不存在该语种的字符串", "不存在该ID的字符串",
		                                "不存在指定语种和ID的字符串",
		                                "用户组名已存在", "找不到指定名称的用户组",
		                                "找不到指定ID的用户组",
		                                "找不到指定ID的频道", "此ID的频道已存在", "已是最新版本",
		                                "找不到指定ID的建议", "找不到指定ID的住户信息",
		                                "连接云服务器失败", "权限不足", "云服务器登录失败",
		                                "更新包校验失败", "云服务器无此更新包", "无需要上传的数据", /*FILE_NOT_FILE*/"不是文件",
		                                "分区名已存在", "找不到指定名称的分区", "找不到指定ID的分区",
		                                "餐桌名已存在", "找不到指定名称的餐桌", "找不到指定ID的餐桌",
		                                "字典名已存在", "找不到指定ID的字典",
		                                "菜肴名称已存在", "菜肴编号已存在", "找不到指定名称的菜肴", "找不到指定编号的菜肴",
		                                "餐桌已开台", "餐桌未开台", "餐桌未下单", "餐桌未结账", "餐桌已下单",
		                                "已开班", "未开班", "其他用户开的班", "有效点菜为空", "找不到指定ID的下单",
		                                "餐桌已结账",
		                                "原餐桌未开台", "原餐桌已结账",
		                                "目标餐桌未开台", "目标餐桌已结账", "目标餐桌已下单", "未找到指定ID的开台号", "账单号不符",
		                                "付款方式名已存在", "找不到指定名称的付款方式", "找不到指定ID的付款方式",
		                                "付款金额不足",
		                                "目标餐桌已结账",
		                                "折扣方案名已存在", "找不到指定名称的折扣方案", "找不到指定ID的折扣方案",
		                                "所选餐桌无此未上菜品", "菜品数量需大于0", "菜品数量大于已点数量",
		                                "打印机名已存在", "找不到指定名称的打印机", "找不到指定ID的打印机",
		                                "自带基站已设置为不启用", "折扣方案不再有效期内",
		                                "找不到指定ID的点菜详情",
		                                "不能同时使用两个全单折",/*REBOOT_FAIL*/"获取root权限失败",
		                                "付款金额需大于0", "字典ID已存在", "餐桌ID已存在", "截屏失败", "服务器数据错误",
		                                "该桌台已有反结账单", "找不到指定ID的手机账单", "反结桌台不支持该操作", "未配置现金结账方式",
		                                "会员号已存在", "会员身份证已存在", "会员手机号已存在", "找不到指定会员号的会员",
		                                "会员密码错误", "暂不支持该付款类型", "会员卡支付需输入会员卡号",
		                                "会员卡余额不足", "找不到指定手机号的会员", "该会员卡已停用", "该会员卡已过期",
		                                "团购劵金额应为面值的整数倍",
		                                "原台与目标台相同",
		                                "所选菜品为非称重菜",
		                                "团购劵面值需大于0", "数据校验错误", "保存文件失败", "无效更新包", "更新包版本不匹配","解压数据失败",
		                                "会员卡结账,不支持反结",
		                                "数据正在上传中",
		                                "付款方式有刷卡或会员卡或网络支付且付款金额太多",
		                                "不能手动使用会员折扣方案",
		                                "无此版本更新包",
		                                "抹零金额超过抹零上限",
		                                "找不到指定ID的预订信息",
		                                "预订云订单号已存在",
		                                "预订单已确认",
		                                "找不到指定ID的外卖单",
		                                "找不到指定时间的交班信息","不能改非实价菜价格","套餐数据错误", "挂账号已存在", "挂账手机号已存在",
		                                "找不到指定挂账号的挂账账户", "挂账账户密码错误", "挂账支付需输入挂账号",
		                                "挂账账户可挂账金额不足", "找不到指定手机号的挂账账户",
		                                "该挂账账户已停用", "该挂账账户已过期",
		                                "找不到指定的所属挂账账户","所属挂账账户不是公司账户","菜品数量太小","菜品数量不足",
		                                "员工号不存在", "打印机未启用", "桌台已加锁", "桌台未加锁", "桌台由其他客户端加锁",
		                                "未配置打印机","会员已退卡","流水号不正确","流水号已存在","找不到指定流水号的存单",
		                                "云端修改密码失败",
		                                "用户已停用","菜品已停用","付款方式已停用","折扣方案已停用",
		                                "找不到指定ID的打印模版","数据下载中", "指定名称的服务费已存在",
		                                "找不到指定ID服务费", "手机订餐已确认或已取消", "找不到指定ID的会员卡类型",
		                                "找不到指定划菜码的未划菜品", "使用的折扣率超过折扣上限",
		                                "云端响应错误", "无法使用指定的优惠券", "菜品活动名称已存在",
		                                "找不到指定ID的菜品活动", "时价菜不支持取消时段价", "所选菜品不是时段价菜品",
		                                "挂账结账,不支持反结", "账单超过反结时间限制","数据库错误",
		                                "找不到指定ID的设置备份", "设置更新不处于等待确认状态","现金支付金额小于押金金额",
		                                "服务费金额错误", "无法使用会员卡", "预订单未支付", "预订单已撤销", "预订单已完成",
		                                "预订单未确认", "找不到指定ID的手机点餐", "目标餐桌已开台",
		                                "外卖单已接单", "外卖单已完成", "外卖单已取消", "外卖单已配送",
		                                "外卖单未接单", "外卖单未配送", "在线支付外卖单不能结账",
		                                "自己配送外卖单不能取消配送", "外卖账单不支持反结","会员积分不足","找不到指定类型的打印模版",
                                        "会员卡已挂失","登录云服务器失败","两个预订单不能并台","磁盘已满,请先清理磁盘","磁盘为只读,请更换安装目录",
                                        "找不到指定标识的移动收银设备","设备标识已存在","设备标识不匹配","连接请求被拒绝","云账单号不能为空",
			                            "菜品图片ID已存在","菜品图片ID不存在","付款方式类型不匹配", "云端添加付款方式失败"
							                                 , "打印设备标识已存在", "找不到指定的打印设备标识", "找不到指定ID的打印任务", "已到该设备数量上限"
				                                            , "主收银端未登录","设备登录密码错误","设备当前通信密码错误","设备已登录", "该备用打印机设置已存在"
				                                            , "找不到指定的备用打印机设置", "获取支付二维码失败", "连接打印机数据端口失败", "连接打印机命令端口失败"
				                                             , "连接打印机失败","无法获取当前型号打印机状态信息","主收银点未开班，请开班后再试","联台桌数为空","操作异常"
			                                                 , "存在未开台桌号","联台存在该桌号","联台中不存在该桌号", "服务器已注销", "更改云端登录信息失败"
			                                                 , "菜品图片ID不存在", "实收为零,不能开发票", "会员卡未到启用时间", "该订单已开台", "该订单顾客未到店"
			                                                 , "该订单未等叫", "找不到指定ID的外卖订单","会员卡已被挂失,已经补办了新卡!", "该会员卡不能在本店使用"
			                                                 , "会员卡不存在,或已经删除", "未找到可用券", "找不到指定名称的餐桌","找不到指定名称的加料", "加料数量不足"
				                                            ,"","团购卷重复使用","登录用户是crm1。0","找不到指定流水号的支付记录","支付已退款"
				                                            ,"非反结账单不支持在线支付退款","该桌台有支付信息，不支持并台操作","该桌台有支付信息，不支持转菜操作","该桌台有支付信息，不支持联台操作"
				                                            ,"该桌台有支付信息，不支持换台操作","餐台已被绑定","未配置该类型打印机","","会员消费失败","会员结账失败"
			                                                ,"订单内包含不在可售时间内的菜","无法自动结账","设备不存在","存在正在支付订单",""
			                                                ,"","外卖订单已存在","含有反结账单的桌台不允许联台"
	                                                        };

}
