/*
 * Declares the numeric codes that identify data-change event types (TYPE_ and a few unprefixed
 * constants) and actions (ACTION_), plus two void callbacks for table and data changes.
 * PosEventMap turns most type codes into a reader for the event payload. Each code it maps must
 * therefore stay unique, because a second put with the same key would replace the first reader.
 */
package com.px.listener;

import com.chen.util.Saveable;
import com.px.client.ClientTable;

/**
 * 数据变动监听器
 */

public interface StateChangeListener {

    /**
     * Action codes run from 11 to 15 and form a set separate from the type codes below, which
     * start at 98.
     */
    int ACTION_CALC = 11;//事件计算
    int ACTION_OUT_ORDER_SET = 12;
    int ACTION_RECIEVE_CLOUD_PAY_RERSULT = 13;//接受云支付结果,
    int ACTION_KICKBACK_PAY_OK = 14;//仅处理微信扫码回调
    int ACTION_JOIN_TABLE_RESET = 15;//准备加菜通知
    /**
     * 支付金额变动
     */
    int TYPE_PAY_MONEY_CHANGED = 324;


    /**
     * 云pos在线离线状态
     */
    int TYPE_POS_OFFLINE = 321;

    /**
     * 第三方预约
     */
    int TYPE_THRIDPRE = 307;

    /**
     * 预约
     */
    int TYPE_PREORDAIN = 132;

    /**
     * 参数配置
     */
    int TYPE_RSET = 133;
    //菜品活动
    int TYPE_FOOD_ACTIVITY = 134;
    //云支付
    int TYPE_CLOUD_PAY = 135;
    //预点餐
    int TYPE_PRE_PAY = 130;

    /**
     * Print job change (403) and money-box opening (404) belong with the 400-series print codes
     * declared further down, and the whole range from 400 to 406 is mapped in PosEventMap.
     */
    int TYPE_PRINT_JOB_CHANGE = 403;
    int TYPE_PRINT_OPEN_MONEY_BOX = 404;


    //T_CLOUD_POST_MESSAGE
    int TYPE_CLOUD_POS_MESSAGE = 131;
    /**
     * 更新下发餐桌
     */
    int TYPE_TABLE = 142;

    /**
     * 沽清
     */
    int TYPE_FOOD_SOLD_OUT = 144;

    //加料沽清
    int TYPE_FOOD_ADDITION_SOLD_OUT = 308;

    //打印
    int PRINT_STATE = 157;
    //支付方式
    int TYPE_PAYMETHOD = 156;

    //外卖
    int TYPE_OUT_ORDER = 163;
    //手机点餐
    int TYPE_PHONE_ORDER = 159;
    //预约
    int TYPE_PRE_ORDER = 162;
    /**
     * 云端连接
     */
    int TYPE_CLOUD_NET_INFO = 153;
    /**
     * 赊账风险
     */
    int TYPE_CREDIT = 166;
    /**
     * 会员
     */
    int TYPE_VIP = 160;

    /**
     * 团餐
     */
    int TYPE_GROUPTAKEMEAL = 167;

    /**
     * 消费查看的设置相关
     */
    int TYPE_CXT = 170;

    /**
     * 扫码支付
     */
    int TYPE_QR_PAY_RERSULT = 301;

    /**
     * 加入订单并台
     */
    int TYPE_JOIN_TABLE = 302;

    /**
     * 推送命令
     */
    int TYPE_POS_MESSAGE = 303;

    /**
     * 吆喝
     */
    int TYPE_SHOUT = 304;

    /**
     * 版本升级
     */
    int TYPE_UPDATE = 305;

    /**
     * 餐桌二维码支付
     */
    int TYPE_TABLECODE_PAY = 306;

    /**
     * 应急
     */
    int TYPE_EMERGENCY_MESSAGE = 309;

    /**
     * vip充值修改
     */
    int TYPE_VIPCRM_RECHARGE = 310;

    /**
     * 修改餐桌
     */
    int TYPE_TABLE_CHARGE = 311;

    /**
     * 更新外卖菜品
     */
    int WM_FOOD_UPDATE_MESSAGE = 312;

    /**
     * 外卖-菜品沽清
     */
    int WM_FOOD_GQ_MESSAGE = 313;

    /**
     * 外卖-绑定
     */
    int WM_BIND_STATE = 314;

    /**
     * 菜品相关外卖
     */
    int TS_RELATE_WM_SOLD = 315;

    /**
     * 取消沽清
     */
    int CANCEL_SOLD_OUT = 316;
    /**
     * 设置沽清
     */
    int SET_SOLD_OUT = 317;

    /**
     * 自检接口
     */
    int TYPE_SELF_CHECK = 318;
    /**
     * 当前服务离线
     */
    int TYPE_SERVER_SHUTDOWN = 319;

    /**
     * Not the same as TYPE_PAYMETHOD (156): this code maps to PayMethod, and that one maps to
     * CloudSpacePayResult.
     */
    int TYPE_PAY_METHOD = 99;
    int TYPE_QUICK_PAY_SET = 102;

    /**
     * 时间同步
     */
    int TYPE_TIME_CHECK = 322;

    /**
     * 数据同步
     */
    int TYPE_FOOD_CHANGED = 320;

    /**
     * 服务升级
     */
    int TYPE_SERVER_UPDATE = 323;

    /**
     * Both device-user codes, 100 and 300, decode with DevUser.READER.
     */
    int TYPE_DEV_USER_MESSAGE = 100;
    int TYPE_DEV_DEL = 300;

    /**
     * 厨房打印
     */
    int TYPE_PRINT_TASK = 98;
    /**
     * Has no reader in PosEventMap, so getReader returns null for it, unlike TYPE_PRINT_TASK (98).
     */
    int TYPE_KITCHEN_PRINT_TASK = 168;
    int TYPE_PRINT_INFO_CHANGE = 101;
    int TYPE_PRINT_SCHEDULE = 400;
    int TYPE_PRINT_PRINTER_CHANGE = 401;
    int TYPE_PRINT_PRINTER_STATUS_CHANGE = 402;
    int TYPE_PRINT_SETTING_CHANGE = 405;
    int TYPE_PRINT_RECEIPT_CHANGE = 406;

    /**
     * 小票打印软件使用
     */
    int TYPE_WX_SERIAL_DEVICE_CHANGE = 500;

    /**
     * Codes 330 and 332 decode as WctPayEvent, as does TYPE_CLOUD_PAY (135), while 331 decodes as
     * WctAutoOrderEvent.
     */
    int TYPE_WCT_PAY_RESULT = 330;
    int TYPE_WCT_AUTO_ORDER_EVENT = 331;
    int TYPE_WCT_PAY_ORDER_RESULT = 332;

    /**
     * 叫单数据同步
     */
    int TYPE_CALL_BILL_ORDER_SYNC = 325;


    void tableChanged(int action, ClientTable table, int tableid);

    /**
     * The parameter order here is type, position, action, while
     * ServerStateChangeListener.dataChanged takes type, action, index, so code implementing both
     * must not mix the two orders.
     */
    void dataChanged(int type, int position, int action, Saveable<? extends Saveable<?>> t);
}
