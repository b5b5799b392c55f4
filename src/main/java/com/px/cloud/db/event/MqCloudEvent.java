/*
 * Defines the numeric codes of the cloud message-queue events and sorts each code into one of four
 * business categories: base data 1, take-out 2, member 3 and scan-to-order 4. A static table
 * filled when the class loads maps each registered code to its category. getBusinessType looks a
 * code up, given as an int or as a decimal string, and throws UnsupportedOperationException for
 * codes not in the table. getBusinessTypes returns the distinct categories. getReader maps a code
 * to the READER of the Saveable type its payload uses. An instance pairs one code with one payload
 * through plain getters and setters.
 */
package com.px.cloud.db.event;

import com.chen.util.Saveable;
import com.px.DevSet;
import com.px.cloud.db.CesMessage;
import com.px.cloud.db.CloudDic;
import com.px.cloud.db.CloudDiscount;
import com.px.cloud.db.CloudPayMethod;
import com.px.cloud.db.CloudPrint;
import com.px.cloud.db.CloudPrintModel;
import com.px.cloud.db.CloudRedPayResult;
import com.px.cloud.db.CloudServiceCharge;
import com.px.cloud.db.CloudSystemSet;
import com.px.cloud.db.CloudTable;
import com.px.cloud.db.CloudUser;
import com.px.cloud.db.CloudUserGroup;
import com.px.cloud.db.CloudVipCharge;
import com.px.cloud.db.CloudWeixinPayResult;
import com.px.cloud.db.HotelInfo;
import com.px.cloud.db.PhoneOrder;
import com.px.cloud.db.event.pos.CloudPosMessage;
import com.px.cloud.db.event.recipes.RecipesMessage;
import com.px.cloud.db.food.CloudComboFood;
import com.px.cloud.db.food.CloudFood;
import com.px.cloud.db.food.CloudFoodType;
import com.px.cloud.db.food.CloudFoodUnit;
import com.px.credit.Credit;
import com.px.order.OutOrderInfo;
import com.px.order.out.OutOrderDel;
import com.px.order.out.OutOrderNoSender;
import com.px.order.out.OutOrderStateChange;
import com.px.order.out.SendMoneyChange;
import com.px.order.out.SenderRecieve;
import com.px.pay.TableCodePayInfo;
import com.px.vip.Vip;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class MqCloudEvent{
	private static final String TAG="MqCloudEvent";
	/*************************基础数据事件*********************************/
	public static final int BASE_BUSI_DATA = 1; // 基础业务数据
	/**
	 * Base-data codes use the 200xx range as add/modify/remove triples, one triple per entity.
	 * Each code is registered as BASE_BUSI_DATA (1), and the three codes of a triple share one
	 * reader in getReader; for example 20001, 20002 and 20003 all give CloudFood.READER.
	 */
	public static final int ADD_FOOD = 20001;
	public static final int MODIFY_FOOD = 20002;
	public static final int REMOVE_FOOD = 20003;
	public static final int ADD_FOOD_TYPE = 20004;// 添加菜品类型
	public static final int MODIFY_FOOD_TYPE = 20005;// 修改菜品类型
	public static final int REMOVE_FOOD_TYPE = 20006;// 删除菜品类型
	public static final int ADD_FOOD_UNIT = 20007;// 添加单位
	public static final int MODIFY_FOOD_UNIT = 20008;// 修改单位
	public static final int REMOVE_FOOD_UNIT = 20009;// 删除单位
	public static final int ADD_DIC = 20010;// 添加字典要素
	public static final int MODIFY_DIC = 20011;// 修改字典要素
	public static final int REMOVE_DIC = 20012;// 删除字典要素
	public static final int ADD_PAY_METHOD = 20013;// 添加付款方式
	public static final int MODIFY_PAY_METHOD = 20014;// 修改付款方式
	public static final int REMOVE_PAY_METHOD = 20015;// 删除付款方式
	public static final int ADD_SERVICE_CHARGE = 20016;// 添加服务费
	public static final int MODIFY_SERVICE_CHARGE = 20017;// 修改服务费
	public static final int REMOVE_SERVICE_CHARGE = 20018;// 删除服务费
	public static final int ADD_TABLE = 20019;// 添加桌台
	public static final int MODIFY_TABLE = 20020;// 修改桌台
	public static final int REMOVE_TABLE = 20021;// 删除桌台
	public static final int ADD_USER = 20025;// 添加会员
	public static final int MODIFY_USER = 20026;// 修改会员
	public static final int REMOVE_USER = 20027;// 删除会员
	public static final int ADD_USER_GROUP = 20028; // 添加会员分组
	public static final int MODIFY_USER_GROUP = 20029; // 修改会员分组
	public static final int REMOVE_USER_GROUP = 20030; // 删除会员分组
	public static final int ADD_DISCOUNT = 20031; // 添加折扣
	public static final int MODIFY_DISCOUNT = 20032; //修改折扣
	public static final int REMOVE_DISCOUNT = 20033; //删除折扣
	public static final int ADD_COMBO_FOOD = 20034; // 添加菜品套餐
	public static final int MODIFY_COMBO_FOOD = 20035; //修改菜品套餐
	public static final int REMOVE_COMBO_FOOD = 20036; //删除菜品套餐
	public static final int ADD_SYSTEM_SET = 20037; //添加系统设置
	public static final int MODIFY_SYSTEM_SET = 20038; //修改系统设置
	public static final int REMOVE_SYSTEM_SET = 20039; //删除系统设置
	public static final int ADD_PRINT = 20040; //添加打印机信息
	public static final int MODIFY_PRINT = 20041; //修改打印机信息
	public static final int REMOVE_PRINT = 20042; //删除打印机信息
	public static final int ADD_PRINT_MODEL = 20049; // 添加打印份数
	public static final int MODIFY_PRINT_MODEL = 20050; //修改打印份数
	public static final int REMOVE_PRINT_MODEL = 20051; //删除打印份数
	public static final int ADD_HOTEL_INFO = 20052; // 添加或者修改酒店信息
	public static final int MODIFY_HOTEL_INFO = 20053; //修改或者添加酒店信息
	public static final int REMOVE_HOTEL_INFO = 20054; //删除酒店信息
	/**
	 * These two codes are both base data but decode differently: getReader gives DevSet.READER for
	 * 20100 and TypeNum.READER for 12101.
	 */
	public static final int MODIFY_DEV_SET = 20100; // 修改打印方式
	public static final int CLOUD_MODIFY_DEV_SET = 12101; // 云端修改打印方式
	/**
	 * CLOUD_PRINT and RECIPES_MESSAGE lie outside the 200xx range but are still registered as
	 * BASE_BUSI_DATA. Their payloads use CloudPrintEvent.READER and RecipesMessage.READER.
	 */
	public static final int CLOUD_PRINT = 10008; // 云端打印
	public static final int RECIPES_MESSAGE = 30030; // 处方单事件
	/*******************************会员事件************************************/
	public static final int VIP_BUSI_DATA = 3; // 会员业务数据
	/**
	 * Member codes 10001 to 10007 map to VIP_BUSI_DATA (3). The three VIP codes read Vip,
	 * RECHARGE_VIP reads CloudVipCharge and the three credit codes read Credit.
	 */
	public static final int ADD_VIP = 10001;
	public static final int MODIFY_VIP = 10002;
	public static final int REMOVE_VIP = 10003;
	public static final int RECHARGE_VIP = 10004; // 会员充值
	public static final int ADD_CREDIT = 10005; // 添加积分
	public static final int MODIFY_CREDIT = 10006; // 修改积分
	public static final int REMOVE_CREDIT = 10007; // 删除积分
	/***********************************扫码点餐事件************************/
	public static final int PHONE_BUSI_DATA = 4; // 扫码点餐业务数据
	/**
	 * Scan-to-order codes are registered as PHONE_BUSI_DATA (4). PHONE_ORDER, both snack codes,
	 * PREORDAIN and FIRST_PHONE_ORDER all decode as PhoneOrder; PRE_PAY decodes as
	 * CloudWeixinPayResult and RED_PAY as CloudRedPayResult.
	 */
	public static final int PHONE_ORDER = 30001; // 手机点餐信息
	public static final int PHONE_ORDER_SNACK = 30003; // 手机小吃排单
	public static final int PHONE_ORDER_SNACK_CANCEL = 30004; // 手机小吃排单取消
	public static final int PRE_PAY = 30010; // 微信支付成功
	public static final int RED_PAY = 30002; // 红支付结果
	/**
	 * Registered as PHONE_BUSI_DATA, but getReader has no case for it and returns null.
	 */
	public static final int PHONE_ORDER_AUTO_PRE_PRINT = 30090; // 手机点餐自动下单打印

	// 预约单
	public static final int PREORDAIN = 30005;
	//媒体预约单
	public static final int PREORDAIN_MEIDA = 30050;
	/**
	 * The media preorder codes 30050 to 30080 are registered as PHONE_BUSI_DATA but have no reader
	 * case, so getReader returns null for each of them.
	 */
	public static final int PREORDAIN_MEIDA_ARRIVAL = 30060;
	public static final int PREORDAIN_MEIDA_CANCEL = 30070; //媒体取消事件
	public static final int PREORDAIN_MEIDA_NO_ARRIVAL = 30080;

	/**
	 * POS_MESSAGE is scan-to-order data read as CloudPosMessage. SHOUT_MESSAGE is registered as
	 * base data and has no reader case.
	 */
	public static final int POS_MESSAGE = 30020; // POS小票事件
	public static final int SHOUT_MESSAGE = 30040; // 发大话事件

	public static final int FIRST_PHONE_ORDER = 30100; // 新用户下的手机订单
	/*************************外卖事件***************************************/
	public static final int TAKE_OUT_BUSI_DATA = 2; // 外卖业务数据
	/**
	 * Take-out codes in the 301xx range map to TAKE_OUT_BUSI_DATA (2). OUT_ORDER, OUT_ORDER_SYN
	 * and PRIVATE_PHONE_DEMOTION all decode as OutOrderInfo. The two auto-fail codes are
	 * registered but have no reader.
	 */
	public static final int OUT_ORDER = 30101; // 外卖订单
	public static final int OUT_ORDER_STATE_CHANGE = 30106; // 外卖订单状态变化
	public static final int OUT_ORDER_SYN = 30113; // 外卖订单同步
	public static final int OUT_ORDER_SENDER_RECIEVE = 30108; // 外卖系统接单
	public static final int OUT_ORDER_NO_SENDER_RECIEVE = 30109; // 外卖系统无人接单
	public static final int OUT_ORDER_AUTO_ORDER_FAIL = 30110; // 外卖自动落单失败
	public static final int OUT_ORDER_AUTO_SEND_FAIL = 30111; // 外卖自动发送美团失败
	public static final int OUT_ORDER_SEND_MONEY_CHANGE = 30112; // 外卖配送费用发生变化
	public static final int OUT_ORDER_DEL = 30114; // 外卖订单删除
	/**
	 * These small numbers are table keys, not category values, so a lookup compares them only with
	 * other keys. For example, WM_ELM_FOOD_CHENAGE (3) resolves to category 2 even though
	 * VIP_BUSI_DATA is also 3.
	 */
	public static final int WM_UNBIND_STATE_CHANGE = 7; // 解绑状态变更
	public static final int WM_MT_FOOD_CHENAGE = 2; //美团外卖菜品变化
	public static final int WM_ELM_FOOD_CHENAGE = 3;// 饿了么外卖菜品事件

	/**
	 * Both binding codes are take-out category with no reader case, while PRIVATE_PHONE_DEMOTION
	 * reads OutOrderInfo.
	 */
	public static final int WM_UNBIND_STATE = 30116; // 外卖绑定失败时无解绑状态
	public static final int WM_BIND_STATE = 30117; // 外卖绑定失败时绑定状态
	public static final int PRIVATE_PHONE_DEMOTION = 30115; // 私人订制降价事件

	/******************************通用事件************************************/
	//连接云端事件
	public static final int CONN_CLOUD = 80001;
	/**
	 * CONN_CLOUD, SEND_INFO and TOPIC_CONN_CLOUD share ConnCloudMessage.READER. USER_UPGRADE_INFO
	 * is base data with no reader.
	 */
	public static final int SEND_INFO = 80002;
	public static final int TOPIC_CONN_CLOUD = 80003; //连接Topic
	public static final int USER_UPGRADE_INFO = 80004; // 用户升级信息
	/***************************支付******************************/
	public static final int PULL_WEIXIN_PAY = 40101; // 付款
	public static final int PULL_ALIPAY_PAY = 40102; // 付款
	public static final int PULL_WEIXIN_ALI_PAY = 40203; // 付款
	public static final int PULL_SNACK_WEIXIN_PAY = 40103; // 付款
	public static final int WCT_PAYING = 40200; // 微信条码支付中事件
	/**
	 * WEIXIN_PAY and ALIPAY_PAY have the same numbers, 40001 and 40002, as UPDATE_HEART_INFO and
	 * UPDATE_TABLE_INFO. A lookup of either number therefore returns the category registered for
	 * the UPDATE_ constants, which is BASE_BUSI_DATA (1).
	 */
	public static final int WEIXIN_PAY = 40001; // 微信支付缓存
	public static final int ALIPAY_PAY = 40002; // 支付宝支付缓存
	public static final int SPACE_PAY = 40003; // 免密支付
	public static final int SPACE_REFUND = 40004; // 免密退款
	/**
	 * Of the payment codes, TABLECODE_PAY is the only one with a reader case, TableCodePayInfo.
	 */
	public static final int TABLECODE_PAY = 40005; // 台码事件

	/**
	 * The update codes, CHANGE_PWD, EMERGENCY_MESSAGE and the invoice codes are all base data.
	 * CHANGE_PWD reads ChangePwdCloudMessage and EMERGENCY_MESSAGE reads CesMessage; the rest have
	 * no reader case.
	 */
	public static final int UPDATE_TOKEN_INFO = 40000; // 更新token事件
	public static final int UPDATE_HEART_INFO = 40001; // 更新心跳地址事件
	public static final int UPDATE_TABLE_INFO = 40002; // 更新心跳桌台的事件
	public static final int UPDATE_HOTELIFNO = 50001; // 更新服务器所在地事件

	// 修改密码
	public static final int CHANGE_PWD = 114; // 修改密码
	
	// 紧急消息
	public static final int EMERGENCY_MESSAGE = 20;//紧急消息

	// 发票
	public static final int INVOICE_SDK_FAIL = 70070; //开票失败
	public static final int INVOICE_SDK = 70071; //开票成功
	/**********************************************************************/
	private static final Map<Object, Integer> BUSINESS_TYPES = new HashMap<>();
	static{
		//基础数据
		BUSINESS_TYPES.put(ADD_FOOD, BASE_BUSI_DATA);
		// Keys are the autoboxed int codes held as Object, so only Integer lookups match, and both
		// getBusinessType overloads query with an Integer. Putting a code again replaces its
		// category instead of adding a second entry.
		BUSINESS_TYPES.put(MODIFY_FOOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_FOOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_FOOD_TYPE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_FOOD_TYPE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_FOOD_TYPE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_FOOD_UNIT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_FOOD_UNIT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_FOOD_UNIT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_DIC, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_DIC, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_DIC, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_PAY_METHOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_PAY_METHOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_PAY_METHOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_SERVICE_CHARGE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_SERVICE_CHARGE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_SERVICE_CHARGE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_TABLE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_TABLE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_TABLE, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_USER, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_USER, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_USER, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_USER_GROUP, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_USER_GROUP, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_USER_GROUP, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_DISCOUNT,BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_DISCOUNT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_DISCOUNT,BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_COMBO_FOOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_COMBO_FOOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_COMBO_FOOD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_SYSTEM_SET, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_SYSTEM_SET, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_SYSTEM_SET, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_PRINT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_PRINT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_PRINT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_PRINT_MODEL, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_PRINT_MODEL, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_PRINT_MODEL, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_HOTEL_INFO, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_HOTEL_INFO, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_HOTEL_INFO, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_DEV_SET, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(CLOUD_MODIFY_DEV_SET, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(CLOUD_PRINT, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(RECIPES_MESSAGE,BASE_BUSI_DATA);
		//  会员事件
		BUSINESS_TYPES.put(ADD_VIP, VIP_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_VIP, VIP_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_VIP, VIP_BUSI_DATA);
		BUSINESS_TYPES.put(RECHARGE_VIP, VIP_BUSI_DATA);
		BUSINESS_TYPES.put(ADD_CREDIT, VIP_BUSI_DATA);
		BUSINESS_TYPES.put(MODIFY_CREDIT, VIP_BUSI_DATA);
		BUSINESS_TYPES.put(REMOVE_CREDIT, VIP_BUSI_DATA);
		// 扫码点餐事件
		BUSINESS_TYPES.put(PHONE_ORDER, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(RED_PAY, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PHONE_ORDER_SNACK, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PHONE_ORDER_SNACK_CANCEL, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PREORDAIN, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PREORDAIN_MEIDA, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PREORDAIN_MEIDA_ARRIVAL, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PREORDAIN_MEIDA_CANCEL, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PREORDAIN_MEIDA_NO_ARRIVAL, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PHONE_ORDER_AUTO_PRE_PRINT, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(FIRST_PHONE_ORDER, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PRE_PAY, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(POS_MESSAGE,PHONE_BUSI_DATA);
		//外卖
		BUSINESS_TYPES.put(OUT_ORDER, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_SENDER_RECIEVE, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_NO_SENDER_RECIEVE, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_AUTO_ORDER_FAIL, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_AUTO_SEND_FAIL, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_SEND_MONEY_CHANGE, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_STATE_CHANGE, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_SYN, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(PRIVATE_PHONE_DEMOTION, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(OUT_ORDER_DEL, TAKE_OUT_BUSI_DATA);
		//通用事件
		BUSINESS_TYPES.put(CONN_CLOUD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(SEND_INFO, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(TOPIC_CONN_CLOUD, BASE_BUSI_DATA);
		BUSINESS_TYPES.put(USER_UPGRADE_INFO,BASE_BUSI_DATA);
		//支付
		BUSINESS_TYPES.put(PULL_WEIXIN_ALI_PAY, PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(SPACE_PAY,PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(SPACE_REFUND,PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(TABLECODE_PAY,PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PULL_WEIXIN_ALI_PAY,PHONE_BUSI_DATA);
		BUSINESS_TYPES.put(PULL_SNACK_WEIXIN_PAY,PHONE_BUSI_DATA);
		//修改密码事件
		BUSINESS_TYPES.put(CHANGE_PWD,BASE_BUSI_DATA);
		//发大话
		BUSINESS_TYPES.put(SHOUT_MESSAGE,BASE_BUSI_DATA);
		//发票
		BUSINESS_TYPES.put(INVOICE_SDK_FAIL,BASE_BUSI_DATA);
		BUSINESS_TYPES.put(INVOICE_SDK,BASE_BUSI_DATA);
		//紧急消息
		BUSINESS_TYPES.put(EMERGENCY_MESSAGE,BASE_BUSI_DATA);
		BUSINESS_TYPES.put(UPDATE_HOTELIFNO,BASE_BUSI_DATA);

		BUSINESS_TYPES.put(UPDATE_TOKEN_INFO,BASE_BUSI_DATA);
		BUSINESS_TYPES.put(UPDATE_HEART_INFO,BASE_BUSI_DATA);
		BUSINESS_TYPES.put(UPDATE_TABLE_INFO,BASE_BUSI_DATA);
		// 外卖解绑
		BUSINESS_TYPES.put(WM_UNBIND_STATE, TAKE_OUT_BUSI_DATA);
		// 外卖绑定
		BUSINESS_TYPES.put(WM_BIND_STATE, TAKE_OUT_BUSI_DATA);
		// 外卖菜品 - 解绑状态改变 所需要的额外事件
		BUSINESS_TYPES.put(WM_UNBIND_STATE_CHANGE, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(WM_MT_FOOD_CHENAGE, TAKE_OUT_BUSI_DATA);
		BUSINESS_TYPES.put(WM_ELM_FOOD_CHENAGE, TAKE_OUT_BUSI_DATA);

		//微信条码支付中
		BUSINESS_TYPES.put(WCT_PAYING, PHONE_BUSI_DATA);
	}
	/**
	 * Event code; getBusinessType(code) and getReader(code) resolve its category and payload
	 * reader.
	 */
	private int code;
	/**
	 * The wildcard type accepts any Saveable subclass, and nothing here checks that it matches the
	 * type getReader gives for code.
	 */
	private Saveable<?> data;
	public void setCode(int code){
		this.code = code;
	}
	public void setData(Saveable<?> data){
		this.data = data;
	}
	public int getCode(){
		return code;
	}
	public Saveable<?> getData(){
		return data;
	}
	/**
	 * Collects the distinct category values of the table into a new HashSet on every call. With
	 * the registrations above, the result is {1, 2, 3, 4}. Changing the returned set does not
	 * touch the table.
	 */
	public static Set<Integer> getBusinessTypes(){
		Set<Integer> types = new HashSet<>();
		for(Map.Entry<Object, Integer> entry : BUSINESS_TYPES.entrySet()){
			types.add(entry.getValue());
		}
		return types;
	}
	/**
	 * Parses type as a decimal int before the lookup, because a String key would never equal the
	 * Integer keys. For example, "30101" gives 2 (take-out), while a null string, "abc" or the
	 * unregistered "12345" all end in UnsupportedOperationException.
	 */
	public static int getBusinessType(String type){ 
		Integer businessType;
		try{
			businessType = BUSINESS_TYPES.get(Integer.valueOf(type));
		}catch(NumberFormatException e){
			// Unparseable text is treated like an unregistered code, so both failures throw the
			// same exception.
			businessType = null;
		}
		if(businessType == null){
			throw new UnsupportedOperationException("Unregistered type " + type);// 未注册的类型
		}
		return businessType;
	}
	/**
	 * Same lookup for an int code, which autoboxing turns into an Integer key. For example,
	 * RECHARGE_VIP (10004) gives 3, and PULL_WEIXIN_PAY (40101) throws.
	 */
	public static int getBusinessType(int type){
		Integer businessType = BUSINESS_TYPES.get(type);
		if(businessType == null){
			throw new UnsupportedOperationException("Unregistered type " + type);// 未注册的类型
		}
		return businessType;
	}
	/**
	 * Returns the shared READER instance of the Saveable type a code's payload uses. Add, modify
	 * and remove of one entity share a reader. Any code without a case gives null, including
	 * registered codes such as SHOUT_MESSAGE.
	 */
	public static Saveable<?> getReader(int type){
		switch(type){
		//	VIP相关事件
			case ADD_VIP:
			case MODIFY_VIP:
			case REMOVE_VIP:
				return Vip.READER;
			case RECHARGE_VIP:
				return CloudVipCharge.READER;
			case CLOUD_PRINT:
				return CloudPrintEvent.READER;
			case ADD_CREDIT:
			case MODIFY_CREDIT:
			case REMOVE_CREDIT:
				return Credit.READER;
			
			//菜品相关数据
			case ADD_FOOD:
			case MODIFY_FOOD:
			case REMOVE_FOOD:
				return CloudFood.READER;
			case ADD_FOOD_TYPE:
			case MODIFY_FOOD_TYPE:
			case REMOVE_FOOD_TYPE:
				return CloudFoodType.READER;
			case ADD_FOOD_UNIT:
			case MODIFY_FOOD_UNIT:
			case REMOVE_FOOD_UNIT:
				return CloudFoodUnit.READER;
			case ADD_DIC:
			case MODIFY_DIC:
			case REMOVE_DIC:
				return CloudDic.READER;

			case ADD_PAY_METHOD:
			case MODIFY_PAY_METHOD:
			case REMOVE_PAY_METHOD:
				return CloudPayMethod.READER;
			case ADD_SERVICE_CHARGE:
			case MODIFY_SERVICE_CHARGE:
			case REMOVE_SERVICE_CHARGE:
				return CloudServiceCharge.READER;
			case ADD_TABLE:
			case MODIFY_TABLE:
			case REMOVE_TABLE:
				return CloudTable.READER;
			case ADD_USER:
			case MODIFY_USER:
			case REMOVE_USER:
				return CloudUser.READER;
			case ADD_USER_GROUP:
			case MODIFY_USER_GROUP:
			case REMOVE_USER_GROUP:
				return CloudUserGroup.READER;

			case ADD_DISCOUNT:
			case MODIFY_DISCOUNT:
			case REMOVE_DISCOUNT:
				return CloudDiscount.READER;
			case ADD_COMBO_FOOD:
			case MODIFY_COMBO_FOOD:
			case REMOVE_COMBO_FOOD:
				return CloudComboFood.READER;
			case ADD_SYSTEM_SET:
			case MODIFY_SYSTEM_SET:
			case REMOVE_SYSTEM_SET:
				return CloudSystemSet.READER;
			case ADD_PRINT:
			case MODIFY_PRINT:
			case REMOVE_PRINT:
				return CloudPrint.READER;
			case ADD_PRINT_MODEL:
			case MODIFY_PRINT_MODEL:
			case REMOVE_PRINT_MODEL:
				return CloudPrintModel.READER;
			case ADD_HOTEL_INFO:
			case MODIFY_HOTEL_INFO:
			case REMOVE_HOTEL_INFO:
				return HotelInfo.READER;
			case RECIPES_MESSAGE:
				return RecipesMessage.READER;
				//手机点餐数据
			case PRE_PAY:
				return CloudWeixinPayResult.READER;
			case PHONE_ORDER:
			case PHONE_ORDER_SNACK:
			case PHONE_ORDER_SNACK_CANCEL:
			case PREORDAIN:
				return PhoneOrder.READER;
			case RED_PAY:
				return CloudRedPayResult.READER;
			case FIRST_PHONE_ORDER:
				return PhoneOrder.READER;
			case OUT_ORDER:
				return OutOrderInfo.READER;
			case OUT_ORDER_SENDER_RECIEVE: // 外卖系统接单
				return SenderRecieve.READER;
			case OUT_ORDER_NO_SENDER_RECIEVE: // 外卖无人接单
				return OutOrderNoSender.READER;
			case PRIVATE_PHONE_DEMOTION:
				return OutOrderInfo.READER;
			case OUT_ORDER_DEL:
				return OutOrderDel.READER;
			case OUT_ORDER_SEND_MONEY_CHANGE:
				return SendMoneyChange.READER;
			case OUT_ORDER_SYN:
				return OutOrderInfo.READER;
			case OUT_ORDER_STATE_CHANGE:
				return OutOrderStateChange.READER;
			case CONN_CLOUD:
			case SEND_INFO:
			case TOPIC_CONN_CLOUD:
				return ConnCloudMessage.READER;
			case POS_MESSAGE:
				return CloudPosMessage.READER;

			case CHANGE_PWD:
				return ChangePwdCloudMessage.READER;
			case CLOUD_MODIFY_DEV_SET:
				return TypeNum.READER;
			case MODIFY_DEV_SET:
				return DevSet.READER;
			case EMERGENCY_MESSAGE:
				return CesMessage.READER;

			case TABLECODE_PAY:
				return TableCodePayInfo.READER;
		}
		// Reached by every code that matches no case; it returns null instead of throwing, unlike
		// getBusinessType.
		return null;
	}
}
