/*
 * Declares integer constants and nothing else: template type codes 1 to 77, a table of display
 * names for those codes, and nested interfaces that number the value slots (VAR_ names) and
 * condition flags (BOOL_ names) of single templates. There are no methods and no state beyond the
 * name array's elements, so callers only read these numbers. A type code finds its name by
 * subtracting one and indexing the array. Each nested interface keeps its own numbering, so a
 * number means something only together with the interface it came from. Value and flag numbers are
 * counted separately and often overlap.
 */
package com.px.print.module;

/**
 * Every field here and in the nested interfaces is implicitly public, static and final, and the
 * int ones are constant expressions. Code that refers to them takes in the literal value when it
 * is built, so renumbering a constant means rebuilding every user. Nested interfaces are
 * implicitly static and are reached as PrintVar.BILL.VAR_REAL_MONEY with no instance.
 */
public interface PrintVar {

    /**
     * Has 77 entries, one per TYPE_ code from 1 to 77 in the same order, so a code's name is
     * MODEL_TYPE_NANES[code - 1]; for TYPE_BILL = 2 that is index 1. Code 0 or anything above 77
     * throws ArrayIndexOutOfBoundsException. A new type needs its entry appended here and a code
     * one higher than the last, or later lookups shift. The reference is final but the elements
     * are not, so writing into the array changes the names every reader sees.
     */
    String[] MODEL_TYPE_NANES = new String[]{"交班", "结账", "预结", "客单", "点菜整单", "点菜分单", "换台", "并台", "撤单", "整桌催菜", "单品催菜",
            "退菜", "会员卡充值", "会员卡消费", "会员结账", "转菜", "会员预结", "单菜", "付款", "收款", "会员信息",
            "外卖信息", "日报表", "交班报表", "菜品销售表", "赠菜表", "退菜表", "菜类销售信息", "菜品叫起", "套餐", "赠菜单",
            "标签单", "取消退菜", "分类整单项", "分类整单", "菜品销售信息", "赠菜信息", "退菜信息", "外卖单", "会员充值支付信息", "会员押金支付信息",
            "时段菜品报表", "单个时段菜品报表", "单个时段菜品", "挂账还款",  "挂账免单", "挂账转账", "挂账单明细信息", "退菜整单", "菜品打印大类销售信息", "打印大类菜品销售信息",
            "菜品码", "桌台码", "套餐组", "押金单", "美大预订单", "叫起整单", "退卡单", "加料", "口袋", "云端营业日报表",
            "云端菜品销售表", "云端餐时段营业统计表", "菜品销售表菜品分类", "菜品销售表菜品详情", "优惠券子类", "团购券子类", "第三方支付", "银行卡支付", "交班堂食收款信息", "交班会员收款信息",
            "跨班次反结信息", "本班次被反结信息", "会员充值构成", "会员押金构成", "发票", "会员发票"
    };

    /**
     * Codes 1 to 77 run without gaps, and each equals its position in MODEL_TYPE_NANES plus one.
     */
    int TYPE_DUTY_SWITCH = 1;  //交班
    int TYPE_BILL = 2;  //结账
    int TYPE_PRE_BILL = 3;  //预结
    int TYPE_LIST = 4;  //客单
    int TYPE_FOOD = 5;  //点菜整单
    int TYPE_FOOD_SPLIT = 6;  //点菜分单
    int TYPE_TABLE_SWITCH = 7;  //换台
    int TYPE_TABLE_MERGE = 8;  //并台
    int TYPE_CANCEL_ORDER = 9;  //撤单
    int TYPE_FOOD_URGE_TABLE = 10;  //整桌催菜
    int TYPE_FOOD_URGE_FOOD = 11;  //单品催菜
    int TYPE_FOOD_CANCEL = 12;  //退菜
    int TYPE_VIP_CHARGE = 13;  //会员卡充值
    int TYPE_VIP_PAY = 14;  //会员卡消费
    int TYPE_VIP_BILL = 15;  //会员结账
    int TYPE_FOOD_SWITCH = 16;  //转菜
    int TYPE_VIP_PRE_BILL = 17;  //会员预结
    int TYPE_SUB_FOOD = 18;  //单菜
    int TYPE_SUB_PAY = 19;  //付款
    int TYPE_SUB_RECIEVE = 20;  //收款
    int TYPE_SUB_VIP = 21;  //会员信息
    int TYPE_TAKE_OUT = 22;  //外卖信息
    int TYPE_DAY_SHEET = 23;  //日报表
    int TYPE_DUTY_SHEET = 24;  //交班报表
    int TYPE_FOOD_SELL_SHEET = 25;  //菜品销售表
    int TYPE_FOOD_GIFT_SHEET = 26;  //赠菜表
    int TYPE_FOOD_CANCEL_SHEET = 27;  //退菜表
    int TYPE_FOOD_TYPE_SELL_INFO = 28;  //菜类销售信息
    int TYPE_FOOD_CANCEL_WAIT = 29;  //菜品叫起
    int TYPE_SUB_COMBO_FOOD = 30;  //套餐
    int TYPE_FOOD_GIFT = 31;  //赠菜单
    int TYPE_FOOD_LABEL = 32;  //标签单
    int TYPE_FOOD_CANCEL_CANCEL = 33;  //取消退菜
    int TYPE_FOOD_SPLIT_BY_TYPE_ITEM = 34;  //分类整单项
    int TYPE_FOOD_SPLIT_BY_TYPE = 35;  //分类整单
    int TYPE_FOOD_SELL_INFO = 36;  //菜品销售信息
    int TYPE_FOOD_GIFT_INFO = 37;  //赠菜信息
    int TYPE_FOOD_CANCEL_INFO = 38;  //退菜信息
    int TYPE_OUT_ORDER = 39;  //外卖单
    int TYPE_SUB_VIP_RECHARGE_INFO = 40;  //会员充值支付信息
    int TYPE_SUB_VIP_DEPOSIT_INFO = 41;  //会员押金支付信息
    int TYPE_TIME_FOOD_SHEET = 42;  //时段菜品报表
    int TYPE_SUB_TIME_FOOD_SHEET = 43;  //单个时段菜品报表
    int TYPE_SUB_TIME_FOOD_SHEET_FOOD = 44;  //单个时段菜品
    int TYPE_CREDIT_STRIKE = 45;  //挂账还款
    int TYPE_CREDIT_FREE = 46;  //挂账免单
    int TYPE_CREDIT_TRANSFER = 47;  //挂账转账
    int TYPE_CREDIT_DETAIL = 48;  //挂账单 明细信息
    int TYPE_FOOD_CANCEL_FULL = 49;  //退菜整单
    int TYPE_FOOD_CATEGORY_SELL_INFO = 50;  //菜品打印大类销售信息
    int TYPE_FOOD_CATEGORY_FOOD_SELL_INFO = 51;  //打印大类菜品销售信息
    int TYPE_FOOD_INFO_LABEL = 52;  //菜品码
    int TYPE_TABLE_INFO_LABEL = 53;  //桌台码
    int TYPE_SUB_COMBO_GROUP = 54;  //套餐组
    int TYPE_DEPOSIT = 55;  //押金单
    int TYPE_MEIDA_PREORDER = 56;  //美大预订单
    int TYPE_FOOD_WAKE_TABLE = 57;  //叫起整单
    int TYPE_WITHDRAW_CARD = 58;  //退卡单
    int TYPE_FOOD_ADDITION = 59;  //加料
    int TYPE_FOOD_POCKET = 60;  //口袋
    int TYPE_CLOUD_DAY_SHEET = 61;  //云端营业日报表
    int TYPE_CLOUD_FOOD_SELL = 62;  //云端菜品销售表
    int TYPE_CLOUD_FOOD_TIME_FREAM = 63;  //云端餐时段营业统计表
    int TYPE_FOOD_CLASSIFY = 64;  //菜品销售表菜品分类
    int TYPE_FOOD_PARTICULARS = 65;  //菜品销售表菜品详情
    int TYPE_SUB_COUPONS = 66;  //优惠券子类
    /**
     * Shares 66 with TYPE_SUB_COUPONS, so the two cannot be told apart by value. A name lookup for
     * either returns the entry at index 65, the coupon-subtype name. A switch over type codes can
     * hold only one case label for 66.
     */
    int TYPE_TIME_FRAME_PARTICULARS = 66;
    int TYPE_SUB_GROUPONS = 67;  //团购券子类
    int TYPE_SUB_OTHER_PAY = 68;  //第三方支付
    int TYPE_SUB_BANK_CARD_PAY = 69;  //银行卡支付
    int TYPE_DUTY_DINEIN_PAYS = 70;  //交班堂食收款信息
    int TYPE_DUTY_VIP_PAYS = 71;  //交班会员收款信息
    /**
     * Has no TYPE_ prefix but belongs to the same 1 to 77 sequence, as does
     * THIS_SHIFT_WAS_CANCELLED at 73. Both index MODEL_TYPE_NANES like any other code.
     */
    int CROSS_DUTY_TIE_INFO = 72;  //跨班次反结信息
    int THIS_SHIFT_WAS_CANCELLED = 73;  //本班次被反结信息
    int TYPE_SUB_VIP_RECHARGE = 74;  //会员充值构成
    int TYPE_SUB_VIP_DEPOSIT = 75;  //会员押金构成
    int TYPE_INVOICE = 76;  //发票
    /**
     * The last code, and MODEL_TYPE_NANES.length equals it; keep the two equal when a type is
     * added.
     */
    int TYPE_INVOICE_VIP = 77;  //会员发票

    /**
     * Sits outside the TYPE_ sequence although its value 21 equals TYPE_SUB_VIP, so comparing it
     * against a type code matches that type.
     */
    int SUB_TRANSFER_PHONE = 21;

    /**
     * Value slots run 0 to 13 without gaps. The single flag BOOL_HAVE_ORDER_DETAIL is 1, the same
     * number as VAR_AD, so a number alone does not say whether it is a value or a flag. Most
     * nested interfaces, like this one, share a name with a TYPE_ code minus its prefix.
     */
    interface CREDIT_STRIKE {
        /*挂账还款*/
        int VAR_RESTAURANT_NAME = 0;
        int VAR_AD = 1;
        int VAR_ADDRESS = 2;
        int VAR_PHONE = 3;
        int VAR_COMPANY = 4;
        int VAR_NAME = 5;
        int VAR_TIME = 6;
        int VAR_REMAIN_MONEY = 7;
        int VAR_CREDIT_MONEY = 8;
        int VAR_MONEY = 9;
        int VAR_PAY_TYPE = 10;
        int VAR_PAY_MONEY = 11;
        int VAR_IN_COMPANY = 12;
        int VAR_IN_NAME = 13;
        int BOOL_HAVE_ORDER_DETAIL = 1;
    }

    interface CREDIT_DETAIL {
        /*挂账单 明细信息*/
        int VAR_BILL_ID = 0;
        int VAR_CREDIT_MONEY = 1;
        int VAR_STATE = 2;
        int VAR_STRICK_MONEY = 3;
    }

    /**
     * Value slots 0 to 5. VAR_FOOD_CODE and VAR_FOOD_CODE_STR take separate slots, 1 and 2.
     */
    interface FOOD_INFO_LABEL {
        /*菜品码*/
        int VAR_RESTAURANT_NAME = 0;
        int VAR_FOOD_CODE = 1;
        int VAR_FOOD_CODE_STR = 2;
        int VAR_FOOD_NAME = 3;
        int VAR_FOOD_PRICE = 4;
        int VAR_FOOD_VIP_PRICE = 5;
        /**
         * Flags start at 1 and values at 0, the usual split; TIMEFRAMEINFO is the one interface
         * whose flags start at 3.
         */
        int BOOL_IS_COMBO = 1;
    }

    /**
     * Four value slots, 0 to 3, and no flags.
     */
    interface TABLE_INFO_LABEL {
        int VAR_QR_CODE = 0;
        int VAR_AREA_NAME = 1;
        int VAR_TABLE_NAME = 2;
        int VAR_TITLE = 3;
    }

    interface SUB_COMBO_GROUP {
        int VAR_NAME = 0;
        int BOOL_HAVE_GROUP_NAME = 1;
    }

    /**
     * Five value slots, 0 to 4, and no flags; VAR_PEPPLE_NUM keeps that spelling.
     */
    interface DEPOSIT {
        int VAR_OPEN_TIME = 0;
        int VAR_TABLE = 1;
        int VAR_PEPPLE_NUM = 2;
        int VAR_AMOUNT = 3;
        int VAR_REMARK = 4;
    }

    /**
     * Value slots run 0 to 8, and no name matches a TYPE_ code exactly.
     */
    interface MEIDAPRE_ORDER {
        int VAR_MEIDA_CNAME = 0;
        /**
         * The three VAR_IS_ names reuse 1, 2 and 3, the numbers of VAR_MEIDA_CSEX,
         * VAR_MEIDA_CPHONENUM and VAR_MEIDA_ORDERNO. Nothing in the numbers separates each pair,
         * so whichever table receives the number decides its meaning.
         */
        int VAR_IS_MEIDA_PRE = 1;
        int VAR_MEIDA_CSEX = 1;
        int VAR_IS_HAVE_SEXINFO = 2;
        int VAR_MEIDA_CPHONENUM = 2;
        int VAR_MEIDA_ORDERNO = 3;
        int VAR_IS_MEMO_TABLE = 3;
        int VAR_MEIDA_ARRIVALTIME = 4;
        int VAR_MEIDA_PEOPLENUM = 5;
        int VAR_MEIDA_TABLEREQUIRE = 6;
        int VAR_MEIDA_CUSTOMERMEMO = 7;
        int VAR_MEIDA_TABLEMEMO = 8;
    }

    /**
     * Five value slots, 0 to 4, and no flags.
     */
    interface FOOD_ADDITION {
        int VAR_FOOD_ADDITION_NAME = 0;
        int VAR_FOOD_ADDITION_PRICE = 1;
        int VAR_FOOD_ADDITION_VIP_PRICE = 2;
        int VAR_FOOD_ADDITION_NUM = 3;
        int VAR_FOOD_ADDITION_UNIT = 4;
    }

    /**
     * Holds only IS_SHOW_PROMPT = 1, which has neither a VAR_ nor a BOOL_ prefix. The same 1 is
     * also CLOUD_DAY_SHEET.VAR_START_TIME and CLOUD_DAY_SHEET.BOOL_NEED_MONEY, so it identifies
     * something only together with this interface's name.
     */
    interface CLOUD_DAY_SHEET_VIP {
        int IS_SHOW_PROMPT = 1;
    }

    /**
     * Value slots cover every number from 0 to 91 exactly once but are declared out of numeric
     * order, so the next free value is 92, which is not one more than the last line. Flags run 1
     * to 68 in order, and the next free flag is 69.
     */
    interface CLOUD_DAY_SHEET {
        int VAR_RESTAURANT_NAME = 0;
        int VAR_START_TIME = 1;
        int VAR_END_TIME = 2;
        int VAR_PRINT_TIME = 3;
        int VAR_NEED_MONEY = 4;
        /**
         * Declared before slot 5, VAR_EXCELLENT_FREE_MONEY. Slots 17 to 24 below are declared
         * scrambled as well, so declaration order is not slot order.
         */
        int VAR_REAL_MONEY = 6;
        int VAR_EXCELLENT_FREE_MONEY = 5;
        int VAR_TOTAL_REAL_MONEY = 7;
        int VAR_CASH_MONEY = 8;
        int VAR_WECHAT_MONEY = 9;
        int VAR_ALIPAY_MONEY = 10;
        int VAR_COUPON_PAY_MONEY = 11;
        int VAR_GROUPBUY_PAY_MONEY = 12;
        int VAR_THIRDPAY_MONEY = 13;
        int VAR_BANKCARD_MONEY = 14;
        int VAR_VIP_MAIN_MONEY = 15;
        int VAR_ONCREDIT_MONEY = 16;
        int VAR_FREE_MONEY = 18;
        int VAR_GIFT_MONEY = 19;
        int VAR_TOTAL_EXCELLENT_FREE_MONEY = 17;
        int VAR_REDPACKET_MONEY = 22;
        int VAR_COUPON_MONEY = 23;
        int VAR_VIPPRICE_MONEY = 21;
        int VAR_GROUPBUY_MONEY = 24;
        int VAR_COMBO_DISCOUNT_MONEY = 20;
        int VAR_MEMBER_DISCOUNT_MONEY = 25;
        int VAR_SINGLE_DISCOUNT_MONEY = 26;
        int VAR_FOOD_DISCOUNT_MONEY = 27;
        int VAR_TOTAL_DISCOUNT_MONEY = 28;
        int VAR_VIP_POINTS_MONEY = 29;
        int VAR_VIP_GIFT_MONEY = 30;
        int VAR_WIPEAT_MONEY = 31;
        int VAR_WIPEMT_MONEY = 32;
        int VAR_MEITUAN_RESERVER_DISCOUNT_MONEY = 33;
        int VAR_TOTAL_NEED_MONEY = 34;
        int VAR_FOOD_NEED_MONEY = 35;
        int VAR_SERVICE_MONEY = 36;
        int VAR_ORDER_COUNT = 37;
        int VAR_ORDER_AVG_CONSUME_MONEY = 38;
        int VAR_CONSUME_PEOPLE = 39;
        int VAR_AVG_PEOPLE_MONEY = 40;
        int VAR_ABNORMAL_CANCAL_FOOD_MONEY = 41;
        int VAR_ABNORMAL_CANCAL_FOOD_NUM = 42;
        int VAR_ABNORMAL_GIVE_FOOD_MONEY = 43;
        int VAR_ABNORMAL_GIVE_FOOD_NUM = 44;
        int VAR_ABNORMAL_FREE_MONEY = 45;
        int VAR_ABNORMAL_FREE_NUM = 46;
        int VAR_ABNORMAL_REVERSE_ORDER_MONEY = 47;
        int VAR_ABNORMAL_REVERSE_ORDER_NUM = 48;
        int VAR_OUT_REAL_MONEY = 49;
        int VAR_MEITUAN_ON_LINE_MONEY = 50;
        int VAR_MEITUAN_PAY_ON_DELIVERY_MONEY = 51;
        int VAR_ELEME_ON_LINE_MONEY = 52;
        int VAR_ELEME_PAY_ON_DELIVERY_MONEY = 53;
        int VAR_OUT_TOTAL_PAY_MONEY = 54;
        int VAR_OUT_TOTAL_NEED_MONEY = 55;
        int VAR_OUT_FOOD_NEED_MONEY = 56;
        int VAR_OUT_FOOD_CONTAINER_MONEY = 57;
        int VAR_OUT_DISTRIBUTION_MONEY = 58;
        int VAR_OUT_TOTAL_REAL_MONEY = 59;
        int VAR_OUT_VALID_ORDER_NUM = 60;
        int VAR_OUT_AVG_ORDER_MONEY = 61;
        int VAR_NEW_VIP = 62;
        int VAR_NEW_VIP_CARD = 63;
        /**
         * VAR_VIP_RECHARGE_MONEY is 65 and VAR_VIP_DAY_RECHARGE_MONEY 64, the reverse of their
         * declaration order. The flags of the same names are 58 and 57.
         */
        int VAR_VIP_RECHARGE_MONEY = 65;
        int VAR_VIP_DAY_RECHARGE_MONEY = 64;
        int VAR_VIP_RETURN_MONEY = 66;
        int VAR_VIP_DAY_CASH_PLEEDGE_MONEY = 67;
        int VAR_VIP_OPEN_CARD_MONEY = 68;
        int VAR_VIP_CANCEL_CARD_MONEY = 69;
        int VAR_REAL_MONEY_LOCAL_OUT = 70;
        int VAR_NEED_MONEY_LOCAL_OUT = 71;
        int VAR_DISCOUNT_LOCAL_OUT = 72;
        int VAR_LOCAL_COUNT = 73;
        int VAR_LOCAL_AVG_ORDER_MONEY = 74;
        int VAR_MT_RECHIVE_MONEY = 75;
        int VAR_ELM_RECHIVE_MONEY = 76;
        int VAR_OUT_ELM_FOOD_TOTAL_PRICE = 77;
        int VAR_ELM_PACKAGE_FEE = 78;
        int VAR_ELM_SHIPPING_FEE = 79;
        int VAR_MT_HOTEL_PAY = 80;
        int VAR_ELM_HOTEL_PAY = 81;
        int VAR_MT_ORDER_COUNT = 82;
        int VAR_ELM_ORDER_COUNT = 83;
        int VAR_MT_ORDER_AVG_CONSUME = 84;
        int VAR_ELM_ORDER_AVG_CONSUME = 85;
        int VAR_MEITUAN_PAYAMOUNT_MONEY = 86;
        int VAR_ELEME_PAYAMOUNT_MONEY = 87;
        int VAR_VIP_RECHARGE_GIFT_MONEY = 88;
        int VAR_VIP_RECHARGE_GIFT_SCORE = 89;
        int VAR_NO_DUTY_LOCAL_COUNT = 90;
        int VAR_DUTY_LOCAL_COUNT = 91;

        /**
         * Flag numbers do not follow value numbers. BOOL_NEED_MONEY is 1 while VAR_NEED_MONEY is
         * 4, and BOOL_REAL_MONEY is 3 while VAR_REAL_MONEY is 6. Some values have no flag of the
         * same name, such as VAR_OUT_TOTAL_PAY_MONEY and the VAR_ABNORMAL_ money slots, and
         * BOOL_OUT_EXCELLENT_FREE_MONEY has no value, so no arithmetic turns one kind of number
         * into the other.
         */
        int BOOL_NEED_MONEY = 1;
        int BOOL_EXCELLENT_FREE_MONEY = 2;
        int BOOL_REAL_MONEY = 3;
        int BOOL_TOTAL_REAL_MONEY = 4;
        int BOOL_CASH_MONEY = 5;
        int BOOL_WECHAT_MONEY = 6;
        int BOOL_ALIPAY_MONEY = 7;
        int BOOL_COUPON_PAY_MONEY = 8;
        int BOOL_GROUPBUY_PAY_MONEY = 9;
        int BOOL_THIRDPAY_MONEY = 10;
        int BOOL_BANKCARD_MONEY = 11;
        int BOOL_VIP_MAIN_MONEY = 12;
        int BOOL_ONCREDIT_MONEY = 13;
        int BOOL_TOTAL_EXCELLENT_FREE_MONEY = 14;
        int BOOL_FREE_MONEY = 15;
        int BOOL_GIFT_MONEY = 16;
        int BOOL_COMBO_DISCOUNT_MONEY = 17;
        int BOOL_VIPPRICE_MONEY = 18;
        int BOOL_REDPACKET_MONEY = 19;
        int BOOL_COUPON_MONEY = 20;
        int BOOL_GROUPBUY_MONEY = 21;
        int BOOL_MEMBER_DISCOUNT_MONEY = 22;
        int BOOL_SINGLE_DISCOUNT_MONEY = 23;
        int BOOL_FOOD_DISCOUNT_MONEY = 24;
        int BOOL_TOTAL_DISCOUNT_MONEY = 25;
        int BOOL_VIP_POINTS_MONEY = 26;
        int BOOL_VIP_GIFT_MONEY = 27;
        int BOOL_WIPEAT_MONEY = 28;
        int BOOL_WIPEMT_MONEY = 29;
        int BOOL_MEITUAN_RESERVER_DISCOUNT_MONEY = 30;
        int BOOL_TOTAL_NEED_MONEY = 31;
        int BOOL_FOOD_NEED_MONEY = 32;
        int BOOL_SERVICE_MONEY = 33;
        int BOOL_ORDER_COUNT = 34;
        int BOOL_ORDER_AVG_CONSUME_MONEY = 35;
        int BOOL_CONSUME_PEOPLE = 36;
        int BOOL_AVG_PEOPLE_MONEY = 37;
        int BOOL_ABNORMAL_CANCAL_FOOD_NUM = 38;
        int BOOL_ABNORMAL_GIVE_FOOD_NUM = 39;
        int BOOL_ABNORMAL_FREE_NUM = 40;
        int BOOL_ABNORMAL_REVERSE_ORDER_NUM = 41;
        int BOOL_OUT_REAL_MONEY = 42;
        int BOOL_MEITUAN_ON_LINE_MONEY = 43;
        int BOOL_MEITUAN_PAY_ON_DELIVERY_MONEY = 44;
        int BOOL_ELEME_ON_LINE_MONEY = 45;
        int BOOL_ELEME_PAY_ON_DELIVERY_MONEY = 46;
        int BOOL_OUT_EXCELLENT_FREE_MONEY = 47;
        int BOOL_OUT_TOTAL_NEED_MONEY = 48;
        int BOOL_OUT_FOOD_NEED_MONEY = 49;
        int BOOL_OUT_FOOD_CONTAINER_MONEY = 50;
        int BOOL_OUT_DISTRIBUTION_MONEY = 51;
        int BOOL_OUT_TOTAL_REAL_MONEY = 52;
        int BOOL_OUT_VALID_ORDER_NUM = 53;
        int BOOL_OUT_AVG_ORDER_MONEY = 54;
        int BOOL_NEW_VIP = 55;
        int BOOL_NEW_VIP_CARD = 56;
        int BOOL_VIP_DAY_RECHARGE_MONEY = 57;
        int BOOL_VIP_RECHARGE_MONEY = 58;
        int BOOL_VIP_RETURN_MONEY = 59;
        int BOOL_VIP_DAY_CASH_PLEEDGE_MONEY = 60;
        int BOOL_VIP_OPEN_CARD_MONEY = 61;
        int BOOL_VIP_CANCEL_CARD_MONEY = 62;
        int BOOL_MEITUAN_PAYAMOUNT_MONEY = 63;
        int BOOL_ELEME_PAYAMOUNT_MONEY = 64;
        /**
         * The names say ORDER_COUNT while the values near 90 say LOCAL_COUNT; their numbers, 65
         * and 66 against 90 and 91, are unrelated too.
         */
        int BOOL_NO_DUTY_ORDER_COUNT = 65;
        int BOOL_DUTY_ORDER_COUNT = 66;
        int BOOL_VIP_RECHARGE_GIFT_MONEY = 67;
        int BOOL_VIP_RECHARGE_GIFT_SCORE = 68;
    }

    /**
     * Value slots 0 to 7 hold the ticket name, restaurant name, times and totals, and there are no
     * BOOL_ names.
     */
    interface FOODSELL {
        int VAR_FOODSELL_TICKET_NAME = 0;
        int VAR_FOODSELL_RESTAURANT_NAME = 1;
        int VAR_FOODSELL_START_TIME = 2;
        /**
         * Four VAR_ names reuse 1 to 4: VAR_FOODSELL_NO_ZERO is 1,
         * VAR_FOODSELL_LOCAL_ORDER_NO_ZERO 2, VAR_FOODSELL_LOCAL_ORDER 3 and
         * VAR_FOODSELL_OUT_ORDER 4. Those are the numbers of the restaurant name, start time, end
         * time and print time, so the prefix does not separate the two groups; only the receiving
         * table does.
         */
        int VAR_FOODSELL_NO_ZERO = 1;
        int VAR_FOODSELL_END_TIME = 3;
        int VAR_FOODSELL_LOCAL_ORDER = 3;
        int VAR_FOODSELL_PRINT_TIME = 4;
        int VAR_FOODSELL_LOCAL_ORDER_NO_ZERO = 2;
        int VAR_FOODSELL_OUT_ORDER = 4;
        int VAR_FOODSELL_NUM = 5;
        int VAR_FOODSELL_NEED_MONEY = 6;
        int VAR_FOODSELL_REAL_MONEY = 7;
    }

    /**
     * Four row values, 0 to 3. VAR_FOODSELL_FOOD__REAL_MONEY has a doubled underscore and must be
     * spelled that way.
     */
    interface FOODSELLFOOD {
        int VAR_FOODSELL_FOOD_NAME = 0;
        int VAR_FOODSELL_FOOD_NUM = 1;
        int VAR_FOODSELL_FOOD_NEED_MONEY = 2;
        int VAR_FOODSELL_FOOD__REAL_MONEY = 3;
    }

    /**
     * Numbers 0 to 3 follow the same name order as FOODSELLFOOD, and VAR_FOODSELL_TYPE adds 4.
     */
    interface FOODSELLFOODTYPE {
        int VAR_FOODSELL_TYPE_NAME = 0;
        int VAR_FOODSELL_TYPE_NUM = 1;
        int VAR_FOODSELL_TYPE_NEED_MONEY = 2;
        int VAR_FOODSELL_TYPE_REAL_MONEY = 3;
        int VAR_FOODSELL_TYPE = 4;
    }

    interface TIMEFRAME {
        //存储订单的状态
        int BOOL_TIMEFRAME_NULL = 1;
        int BOOL_TIMEFRAME_ISLOCAL = 2;
        int BOOL_TIMEFRAME_ISOUT = 3;
        int BOOL_TIMEFRAME_ISOUT_DATA = 4;
        int BOOL_TIMEFRAME_ISLOCAL_DATA = 5;

        int VAR_TIMEFRAME_TICKET_NAME = 0;
        int VAR_TIMEFRAME_RESTAURANT_NAME = 1;
        int VAR_TIMEFRAME_START_TIME = 2;
        int VAR_TIMEFRAME_END_TIME = 3;
        int VAR_TIMEFRAME_PRINT_TIME = 4;
        int VAR_TIMEFRAME_TOTAL_ORDER_COUNT = 5;
        int VAR_TIMEFRAME_TOTAL_BILL_COUNT = 6;
        int VAR_TIMEFRAME_NEED_MONEY = 7;
        int VAR_TIMEFRAME_REAL_MONEY = 8;
        int VAR_TIMEFRAME_CLEAN_MONEY = 9;
        int VAR_TIMEFRAME_BILL_ORDER = 10;
        int VAR_TIMEFRAME_BILL_TIME = 11;
    }

    /**
     * Reuses the flag names BOOL_TIMEFRAME_ISLOCAL and BOOL_TIMEFRAME_ISOUT from TIMEFRAME but
     * gives them 3 and 4 instead of 2 and 3. The same unqualified name therefore means a different
     * number depending on the interface it is read through: TIMEFRAME.BOOL_TIMEFRAME_ISOUT is 3,
     * which here is BOOL_TIMEFRAME_ISLOCAL. A class implementing both interfaces must qualify
     * these names, since an unqualified reference would be ambiguous.
     */
    interface TIMEFRAMEINFO {

        int BOOL_TIMEFRAME_ISLOCAL = 3;
        int BOOL_TIMEFRAME_ISOUT = 4;


        /**
         * Value slots 0 to 4 overlap the flags at 3 and 4.
         */
        int VAR_TIMEFRAMEINFO_PERIOD = 0;
        int VAR_TIMEFRAMEINFO_NEED_MONEY = 1;
        int VAR_TIMEFRAMEINFO_REAL_MONEY = 2;
        int VAR_TIMEFRAMEINFO_CLEAN_MONEY = 3;
        int VAR_TIMEFRAMEINFO_ORDER_COUNT = 4;
    }

    /**
     * One value slot at 0 and one flag at 1.
     */
    interface REOPTDUTYINFO {
        int VAR_BILL_NUM = 0;
        int BOOL_REPLACEMENT = 1;
    }

    /**
     * Value slots fill 0 to 95 with no gap but follow no numeric order. Several lack the VAR_
     * prefix, such as FREE_MONEY, REOPT_COUNT, the VIP_ and ANTI_KNOT names and MODEL_TITLE_NAME,
     * yet they take numbers from the same range. Before adding a slot, find the highest number,
     * 95, rather than reading the last line. Flags run 1 to 37.
     */
    interface DUTY_SWITCH {
        int VAR_START_TIME = 1;
        int VAR_END_TIME = 2;
        int VAR_BILL_COUNT = 5;
        int VAR_DISCOUNT_MONEY = 19;
        int VAR_FOOD_MONEY = 21;
        /**
         * NOT_BILL_MONEY is 62 while VAR_NOT_BILL_MONEY further down is 31. The two names differ
         * only by prefix and point to different slots.
         */
        int NOT_BILL_MONEY = 62;
        int VAR_DUTY_REPRINTCOUNT = 95;
        /**
         * FREE_MONEY is 59 and VAR_FREE_MONEY is 12, another pair that differs only by prefix and
         * picks different slots.
         */
        int FREE_MONEY = 59;
        int ORDER_FREE_MONEY = 60;
        int OUT_ORDER_FREE_MONEY = 61;
        int REOPT_COUNT = 67;
        int VAR_BILL_DEPOSIT = 35;
        int SHIFTS_ANTI_KNOT_BILL_NUM = 93;
        int VAR_TOTAL_RECIEVE = 33;
        int CROSS_ANTI_KNOT_BILL_NUM = 90;
        int VAR_VIP_DEPOSIT = 29;
        int VAR_DUTY_TIME = 47;
        int VAR_RECIEVE_DEPOSIT = 34;
        int VAR_DUTY_ID = 0;
        int VAR_WIPE_MONEY = 24;
        int VAR_VIP_WITHDRAWAL = 30;
        int VAR_WIPE_TOTAL = 25;
        int SHIFTS_ANTI_KNOT_TIME = 92;
        int VAR_MONEY_PER_ORDER = 16;
        int VIP_RECEIVABLES_TOTAL_NUM = 74;
        int VAR_ADD_VIP_COUNT = 27;
        int VAR_TOTAL_COUNT = 13;
        int CROSS_ANTI_KNOT_NUM = 89;
        int VAR_FOOD_SELL_COUNT = 36;
        int VAR_CASHIER = 26;
        int VAR_TO_USER = 4;
        int VAR_OUT_NEED_MONEY = 50;
        int VAR_FOOD_SELL_NEED_MONEY_COUNT = 37;
        int VAR_VIP_WITHDRAWAL_NUM = 58;
        /**
         * Its value 31 fills the gap in the flag sequence between BOOL_VAR_ADD_VIP_COUNT at 30 and
         * BOOL_VIP_REFUND_NUM at 32. It is declared among the value slots, where 31 is also
         * VAR_NOT_BILL_MONEY.
         */
        int BOOL_VAR_VIP_DEPOSIT = 31;
        int VAR_FOOD_SELL_REAL_MONEY_COUNT = 38;
        int VAR_VIP_RECHARGE_MONEY = 28;
        int SHIFTS_ANTI_KNOT_NUM = 91;
        int VAR_COUPON_DISCOUNT_MONEY = 41;
        int VAR_FROM_USER = 3;
        int VAR_SERVICE_CHARGE = 20;
        int COUPON_RECEIVABLES_TOTAL_NUM = 76;
        int VAR_ALL_DISCOUNT_MONEY = 44;
        int VAR_VIP_RECHARGE_GIFT_SCORE = 40;
        int VIP_RECHARGE_MONEY = 81;
        int VAR_FREE_COUNT = 10;
        int VAR_PRE_MONEY = 15;
        int RECEIVABLES_TOTAL_NUM = 70;
        int LOCAL_FOOD_RECEIVABLES_TOTAL_MONEY = 73;
        int VAR_OVER_FLOW_MONEY = 22;
        int VAR_REAL_MONEY_VALUE = 46;
        int VAR_IMPREST_MONEY = 8;
        int VAR_OUT_REAL_MONEY = 52;
        int LOCAL_FOOD_RECEIVABLES_TOTAL_NUM = 72;
        int VAR_CREDIT_COUNT = 11;
        int VAR_RESTAURANT_NAME = 48;
        int VIP_DEDUCTION_MONEY = 80;
        int VIP_CONSUMPTION_GIVE_MONEY = 79;
        int VIP_REVOKE_GIVE_MONEY = 86;
        int VAR_NOT_BILL_MONEY = 31;
        int VIP_RECHARGE_GIVE_MONEY = 82;
        int VAR_OLD_NEED_MONEY = 32;
        int VIP_CONSUME_NUM = 64;
        int VAR_MONEY_PER_PEOPLE = 17;
        int VIP_REVOKE_GIVE_INTEGRAL = 87;
        int VAR_CREDIT_MONEY = 68;
        int VIP_CONSUME_MONEY = 69;//会员消费金额
        int VAR_METHOD_WIPE_MONEY = 23;
        int VIP_REVOKE_MONEY = 85;
        int VAR_CHECK_OUT_MONEY = 55;
        int VIP_RECEIVABLES_TOTAL_MONEY = 75;
        int VAR_NOT_BILL_COUNT = 6;
        int VAR_PEOPLE_COUNT = 7;
        int VIP_REVOKE_NUM = 84;
        int VAR_ALL_COUNT = 63;
        int VAR_VIP_RECHARGE_GIFT_MONEY = 39;
        int VAR_NEED_MONEY = 14;
        int COUPON_RECEIVABLES_TOTAL_MONEY = 77;
        int VAR_REAL_MONEY_COUNT = 45;
        int VAR_IN_REAL_MONEY = 51;
        int VAR_GROUPON_DISCOUNT_MONEY = 42;
        int VAR_IN_NEED_MONEY = 49;
        int VAR_MEMO = 9;
        int VAR_FREE_MONEY = 12;
        int VAR_GIFT_MONEY = 18;
        int VAR_COUPON_GROUPON_DISCOUNT_MONEY = 43;
        int VAR_OUT_DISCOUNT_MONEY = 53;
        int VAR_MDPRE_DISCOUNT_MONEY = 54;
        int VAR_MEI_TUAN = 56;
        int VAR_E_LE_MA = 57;
        int VIP_RECHARGE_NUM = 65;
        int VIP_REFUND_NUM = 66;
        int RECEIVABLES_TOTAL_MONEY = 71;
        int VIP_CONSUMPTION_MONEY = 78;
        int VIP_GIVE_INTEGRAL = 83;
        int VIP_WITHDRAW_CARD_DEPOSIT = 88;
        int MODEL_TITLE_NAME = 94;

        /**
         * Flags are declared in order from 1 to 37, and 31 is the only number in that range
         * missing from this block.
         */
        int BOOL_HAVE_MEMO = 1;
        int BOOL_HAVE_FREE = 2;
        int BOOL_HAVE_CREDIT = 3;
        int BOOL_HAVE_GIFT = 4;
        int BOOL_HAVE_CANCEL = 5;
        int BOOL_ENABLE_DEPOSIT = 6;
        int BOOL_HAVE_NOT_REAL_PAY = 7;
        int BOOL_HAVE_REAL_PAY = 8;
        int BOOL_HAVE_DUTY_TIME = 9;
        int BOOL_REPRINT = 10;
        int BOOL_SETTLEMENT_PRICE = 11;
        int BOOL_MEITUAN = 12;
        int BOOL_ELEME = 13;
        int BOOL_HAVE_GROUPON_OR_COUPON = 14;
        int BOOL_HAVE_RECEIVE = 15;
        int BOOL_HAVE_DINEINRECEIVE = 16;
        int BOOL_HAVE_VIPRECEIVE = 17;
        int BOOL_VIP_CONSUME_NUM = 18;
        int BOOL_VIP_CONSUMPTION_MONEY = 19;
        int BOOL_VIP_CONSUMPTION_GIVE_MONEY = 20;
        int BOOL_VIP_DEDUCTION_MONEY = 21;
        int BOOL_VIP_RECHARGE_NUM = 22;
        int BOOL_VIP_RECHARGE_MONEY = 23;
        int BOOL_VIP_RECHARGE_GIVE_MONEY = 24;
        int BOOL_VIP_GIVE_INTEGRAL = 25;
        int BOOL_VIP_REVOKE_NUM = 26;
        int BOOL_VIP_REVOKE_MONEY = 27;
        int BOOL_VIP_REVOKE_GIVE_MONEY = 28;
        int BOOL_VIP_REVOKE_GIVE_INTEGRAL = 29;
        int BOOL_VAR_ADD_VIP_COUNT = 30;
        int BOOL_VIP_REFUND_NUM = 32;
        int BOOL_VAR_VIP_WITHDRAWAL = 33;
        int BOOL_VIP_WITHDRAW_CARD_DEPOSIT = 34;
        int BOOL_VIP_STATISTICS = 35;
        int BOOL_CROSS_CLASS_TIE = 36;
        int BOOL_CROSS_CLASS_TIE_CANCELLED = 37;
    }

    /**
     * Values 0 to 4. BOOL_ALL_CANCEL at 1 and BOOL_NOT_ALL_CANCEL at 2 are two separate flag
     * numbers, not one flag and its negation.
     */
    interface FOOD_TYPE_SELL_INFO {
        int VAR_NAME = 0;
        int VAR_NEED_MONEY = 1;
        int VAR_REAL_MONEY = 2;
        int VAR_DISCOUNT_MONEY = 3;
        int VAR_NUM = 4;
        int BOOL_ALL_CANCEL = 1;
        int BOOL_NOT_ALL_CANCEL = 2;
    }

    interface FOOD_SPLIT_BY_TYPE_ITEM {
        int VAR_NAME = 0;
    }

    /**
     * VAR_VAR_TIMEFOODSHEETGROUPS_TIMES repeats the prefix and must be referenced with it.
     */
    interface TIME_FOOD_SHEET {
        int VAR_RESTAURANT_NAME = 0;
        int VAR_START_TIME = 1;
        int VAR_END_TIME = 2;
        int VAR_VAR_TIMEFOODSHEETGROUPS_TIMES = 3;
    }

    /**
     * One value slot at 0, and two flags, 1 and 2, for single and combo foods.
     */
    interface SUB_TIME_FOOD_SHEET {
        int VAR_START_TIME = 0;
        int BOOL_HAVE_SINGLE_FOOD = 1;
        int BOOL_HAVE_COMBO_FOOD = 2;
    }

    /**
     * BOOL_HAVE_PRACTICE and BOOL_HAVE_SPECIFICATION are 1 and 2, while VAR_PRACTICE and
     * VAR_SPECIFICATION are 5 and 6, so each flag and its value carry different numbers.
     */
    interface SUB_TIME_FOOD_SHEET_FOOD {
        int VAR_NAME = 0;
        int VAR_PRICE = 1;
        int VAR_NUM = 2;
        int VAR_NEED = 3;
        int VAR_REAL = 4;
        int VAR_PRACTICE = 5;
        int VAR_SPECIFICATION = 6;
        int BOOL_HAVE_PRACTICE = 1;
        int BOOL_HAVE_SPECIFICATION = 2;
    }

    /**
     * Value slots fill 0 to 27 but are declared out of order: VAR_BILL_ID, 19, sits among the low
     * numbers, and VAR_PLATEFORM_ORDER_ID, 24, comes last. BOOL_ names take 1 to 9 and 11.
     */
    interface OUT_ORDER {
        int VAR_RESTAURANT_NAME = 0;
        int VAR_TYPE_NAME = 1;
        int VAR_SEND_REQUEST = 2;
        int BOOL_HAVE_MEMO = 1;
        int VAR_USER_NAME = 3;
        int VAR_BILL_ID = 19;
        int VAR_USER_PHONE = 4;
        int VAR_USER_ADDRESS = 5;
        int VAR_MEMO = 6;
        /**
         * SHOE_KOUDAI_LANZI is 1, the same as BOOL_HAVE_MEMO just above and the value
         * VAR_TYPE_NAME. It has neither prefix, so its number alone does not place it in either
         * range.
         */
        int SHOE_KOUDAI_LANZI = 1;
        int VAR_NEED_MONEY = 7;
        int VAR_AD = 8;
        int VAR_ADDRESS = 9;
        int VAR_PHONE = 10;
        /**
         * Equals 10, like VAR_PHONE above. 10 is also the only number from 1 to 11 without a BOOL_
         * name.
         */
        int SHOW_VAR_TRANSFER_PHONE = 10;
        int VAR_PAY_TYPE = 11;
        int VAR_WEB_ORDER_TIME = 12;
        int VAR_ORDER_TIME = 14;
        int VAR_SEND_TIME = 13;
        int BOOL_HAVE_MEAL_MONEY = 3;
        int VAR_SEND_MONEY = 15;
        int BOOL_HAVE_SEND_MONEY = 2;
        int VAR_MEAL_MONEY = 16;
        int VAR_PAY_MONEY = 17;
        int VAR_WEB_ID = 18;
        int BOOL_HAVE_INVOICE = 6;
        int BOOL_HAVE_ACTIVITY = 7;
        /**
         * These two flags have their own numbers, 8 and 9. Nothing here ties them to the single
         * flags whose names they combine.
         */
        int BOOL_HAVE_MEMO_OR_INVOICE_OR_ACTIVITY = 8;
        int BOOL_HAVE_SEND_MONEY_OR_MEAL_MONEY_OR_DISCOUNT = 9;
        int BOOL_IS_NET_PAY = 4;
        int BOOL_IS_SEND_PAY = 5;
        int VAR_TAKE_ID = 21;
        int VAR_DISCOUNT = 20;
        int VAR_INVOICE = 22;
        int VAR_ACTIVITY = 23;
        int BOOL_HAVE_TAXPAYERID = 11;
        int VAR_TAXPAYERID = 26;
        int VAR_REPRINT_COUNT = 27;
        int VAR_TRANSFER_PHONE = 25;
        int VAR_PLATEFORM_ORDER_ID = 24;
    }

    /**
     * Value slots fill 0 to 55 once each but are declared in mixed order past 29. A new slot
     * follows the highest number, 55, which is VAR_VIPCARD_DISCOUNT_SCHEME.
     */
    interface DAY_SHEET {
        int VAR_RESTAURANT_NAME = 0;
        int VAR_START_TIME = 1;
        int VAR_END_TIME = 2;
        int VAR_NEED_MONEY = 3;
        int VAR_REAL_MONEY = 4;
        int VAR_CRASH_MONEY = 5;
        int VAR_CHECK_MONEY = 6;
        int VAR_CARD_MONEY = 7;
        int VAR_CROUPON_MONEY = 8;
        int VAR_GROUPON_MONEY = 9;
        int VAR_GIFT_MONEY = 10;
        int VAR_FREE_MONEY = 11;
        int VAR_CREDIT_MONEY = 12;
        int VAR_OVER_FLOW_MONEY = 13;
        int VAR_ORDER_COUNT = 14;
        int VAR_CANCEL_MONEY = 15;
        int VAR_SERVICE_CHARGE_MONEY = 16;
        int VAR_FOOD_MONEY = 17;
        int VAR_FOOD_DISCOUNT_MONEY = 18;
        int VAR_PRINT_TIME = 19;

        int VAR_WIPE_MONEY = 20;
        int VAR_WIPE_TOTAL = 21;
        int VAR_PER_PEOPLE_MONEY = 22;
        int VAR_SYSTEM_WIPE_MONEY = 23;
        /**
         * The only flag, declared among the values; its 1 is also VAR_START_TIME's number.
         */
        int BOOL_HAVE_VIP_RECHARGE = 1;
        int VAR_COMBO_DISCOUNT_MONEY = 24;
        int VAR_VIP_MONEY = 25;
        int VAR_WEIXIN_MONEY = 26;
        int VAR_ALIPAY_MONEY = 27;
        int VAR_RED_MONEY = 28;
        int VAR_THIRD_MONEY = 29;
        int VAR_PEOPLE_NUM = 31;
        int VAR_PER_BILL_MONEY = 30;
        int VAR_SERVICE_CHARGE = 32;
        int VAR_TOTAL_DISCOUNT_MONEY = 33;
        int VAR_VIP_GIFT_MONEY = 35;
        int VAR_VIPCARD_DISCOUNT_MONEY = 45;
        int VAR_PART_DISCOUNT_MONEY = 46;
        int VAR_COUPON_DISCOUNT_MONEY = 36;
        int VAR_GROUPON_DISCOUNT_MONEY = 37;
        int VAR_SINGLE_DISCOUNT_MONEY = 47;
        int VAR_VIP_SCORE_MONEY = 34;
        int VAR_VIP_ADD_NUM = 38;
        int VAR_OUT_DISCOUNT_TOTAL_MONEY = 48;
        int VAR_VIP_DEPOISIT_MONEY = 40;
        int VAR_VIP_RECHARGE_GIFT_MONEY = 41;
        int VAR_VIP_RECHARGE_GIFT_SCORE = 42;
        int VAR_ALL_DISCOUNT_MONEY = 44;
        int VAR_VIP_RECHARGE_MONEY = 39;
        int VAR_OUT_FOOD_SETTLEMENT = 51;
        int VAR_MT_FOOD_SETTLEMENT = 52;
        int VAR_ELEME_FOOD_SETTLEMENT = 53;
        int VAR_PRICE_DISCOUNT_MONEY = 54;
        int VAR_MDPRE_DISCOUNT_MONEY = 49;
        int VAR_VIPCARD_DISCOUNT_SCHEME = 55;
        int VAR_VIP_FOOD_DISCOUNT_MONEY = 50;
        int VAR_VIP_WITHDRAWAL_MONEY = 43;
    }

    /**
     * Three row values, 0 to 2, and no flags.
     */
    interface SUB_VIP_TRANSACTION {
        int VAR_PAY_METHOD_NAME = 0;
        int VAR_GATHERING_MONEY = 1;
        int VAR_REFUND_MONEY = 2;
    }

    /**
     * Value slots fill 0 to 36 with no gap, and VAR_CREDIT_MONEY at 20 and VAR_SERVICE_CHARGE at
     * 27 are declared away from their numeric neighbours. Many names repeat those in DAY_SHEET or
     * DUTY_SWITCH with different numbers: VAR_SERVICE_CHARGE is 27 here, 20 in DUTY_SWITCH and 32
     * in DAY_SHEET.
     */
    interface DUTY_SHEET {

        int VAR_DUTY_ID = 0;
        int VAR_START_TIME = 1;
        int VAR_END_TIME = 2;
        int VAR_FROM_USER = 3;
        int VAR_TO_USER = 4;
        int VAR_BILL_COUNT = 5;
        int VAR_NOT_BILL_COUNT = 6;
        int VAR_PEOPLE_COUNT = 7;
        int VAR_IMPREST_MONEY = 8;
        int VAR_MEMO = 9;
        int VAR_FREE_COUNT = 10;
        int VAR_CREDIT_COUNT = 11;
        int VAR_FREE_MONEY = 12;
        int VAR_TOTAL_COUNT = 13;
        int VAR_REAL_MONEY = 14;
        int VAR_RESTAURANT_NAME = 15;
        int VAR_USE_RATE = 16;
        int VAR_NOT_BILL_MONEY = 17;
        int VAR_GIFT_MONEY = 18;
        int VAR_DISCOUNT_MONEY = 19;
        int VAR_SERVICE_CHARGE = 27;
        int VAR_NEED_MONEY = 21;
        int VAR_PER_PEOPLE_MONEY = 22;
        int VAR_PER_ORDER_MONEY = 23;
        int VAR_METHOD_WIPE_MONEY = 24;
        int VAR_OVER_FLOW_MONEY = 25;
        int VAR_WIPE_MONEY = 28;
        int VAR_WIPE_TOTAL = 29;
        int VAR_CREDIT_MONEY = 20;
        int VAR_CASHIER = 30;
        int VAR_PRINT_TIME = 26;
        int VAR_VIP_ADD_COUNT = 31;
        int VAR_VIP_RECHARGE_COUNT = 32;
        int VAR_VIP_DEPOSIT = 33;
        int VAR_VIP_WITHDRAWAL = 34;

        int VAR_VIP_RECHARGE_GIFT_MONEY = 35;
        int VAR_VIP_RECHARGE_GIFT_SCORE = 36;
    }

    /**
     * Eleven value slots, 0 to 10, for a time, a waiter, and source and destination tables.
     * TABLE_MERGE and FOOD_SWITCH use exactly this numbering for their first eleven slots.
     */
    interface TABLE_SWITCH {
        int VAR_TIME = 0;
        int VAR_WAITER_NAME = 1;
        int VAR_SRC_TABLE_NUM = 2;
        int VAR_SRC_TABLE_NAME = 3;
        int VAR_SRC_AREA_NAME = 4;
        int VAR_SRC_PEOPLE_NUM = 5;
        int VAR_SRC_BILL_ID = 6;
        int VAR_SRC_OPEN_TIME = 7;
        int VAR_DST_TABLE_NUM = 8;
        int VAR_DST_TABLE_NAME = 9;
        int VAR_DST_AREA_NAME = 10;
    }

    /**
     * Matches TABLE_SWITCH on 0 to 10. It adds the destination people count, bill id and open time
     * at 11 to 13, and VAR_PEOPLE_NUM at 14.
     */
    interface TABLE_MERGE {
        int VAR_TIME = 0;
        int VAR_WAITER_NAME = 1;
        int VAR_SRC_TABLE_NUM = 2;
        int VAR_SRC_TABLE_NAME = 3;
        int VAR_SRC_AREA_NAME = 4;
        int VAR_SRC_PEOPLE_NUM = 5;
        int VAR_SRC_BILL_ID = 6;
        int VAR_SRC_OPEN_TIME = 7;
        int VAR_DST_TABLE_NUM = 8;
        int VAR_DST_TABLE_NAME = 9;
        int VAR_DST_AREA_NAME = 10;
        int VAR_DST_PEOPLE_NUM = 11;
        int VAR_DST_BILL_ID = 12;
        int VAR_DST_OPEN_TIME = 13;
        int VAR_PEOPLE_NUM = 14;
    }

    /**
     * Slots 0 to 20 have the same names and numbers as FOOD_SPLIT, and 23 to 25 match again. 21,
     * 22, 26 and 27 differ: VAR_URGE_TIME, VAR_URGE_NAME, VAR_SERIAL_ID and VAR_COMBO_NAME here,
     * against VAR_CANCEL_TIME, VAR_CANCEL_NAME, VAR_OUT_OPTION and VAR_RESTAURANT_NAME there.
     */
    interface FOOD_URGE_FOOD {
        int VAR_NAME = 0;
        int VAR_OPTION = 1;
        int VAR_PRICE = 2;
        int VAR_VIP_PRICE = 3;
        int VAR_NUM = 4;
        int VAR_UNIT = 5;
        int VAR_TOTAL = 6;
        int VAR_VIP_TOTAL = 7;
        int VAR_DETAIL_ID = 8;
        int VAR_METHOD = 9;

        int VAR_ORDER_MEMO = 10;
        int VAR_ORDER_TIME = 11;

        int VAR_OP_TIME = 12;
        int VAR_OP_NAME = 13;
        /*表的信息*/
        int VAR_WAITER_NAME = 14;
        int VAR_TABLE_NUM = 15;
        int VAR_TABLE_NAME = 16;
        int VAR_AREA_NAME = 17;
        int VAR_PEOPLE_NUM = 18;
        int VAR_BILL_ID = 19;
        int VAR_OPEN_TIME = 20;
        int VAR_URGE_TIME = 21;
        int VAR_URGE_NAME = 22;
        int VAR_CANCEL_REASON = 23;
        int VAR_DAY_ID = 24;
        int VAR_CARD_ID = 25;
        int VAR_SERIAL_ID = 26;
        int VAR_COMBO_NAME = 27;
        /**
         * These names are spelled BOOL_HAVA_, not BOOL_HAVE_ as elsewhere. Their numbers, 2 and 1,
         * equal FOOD_SPLIT's BOOL_HAVE_MEMO and BOOL_HAVE_METHOD.
         */
        int BOOL_HAVA_ORDER_MEMO = 2;
        int BOOL_HAVA_COMBOITEM_METHOD = 1;
    }

    /**
     * Shares slots 0 to 13 with TABLE_MERGE. From 14 the numbering diverges, since 14 is
     * VAR_DAY_ID here and VAR_PEOPLE_NUM there, so a slot number above 13 cannot be carried from
     * one to the other.
     */
    interface FOOD_SWITCH {
        int VAR_TIME = 0;
        int VAR_WAITER_NAME = 1;
        int VAR_SRC_TABLE_NUM = 2;
        int VAR_SRC_TABLE_NAME = 3;
        int VAR_SRC_AREA_NAME = 4;
        int VAR_SRC_PEOPLE_NUM = 5;
        int VAR_SRC_BILL_ID = 6;
        int VAR_SRC_OPEN_TIME = 7;
        int VAR_DST_TABLE_NUM = 8;
        int VAR_DST_TABLE_NAME = 9;
        int VAR_DST_AREA_NAME = 10;
        int VAR_DST_PEOPLE_NUM = 11;
        int VAR_DST_BILL_ID = 12;
        int VAR_DST_OPEN_TIME = 13;
        int VAR_DAY_ID = 14;
        int VAR_CARD_ID = 15;
        int VAR_SERIAL_ID = 16;
    }

    /**
     * Values run 0 to 10 and flags 1 to 4. VAR_PHONE and BOOL_HAVE_CARD_ID are both 1, and
     * VAR_NAME and BOOL_HAVE_PHONE both 2, so flag and value numbers overlap across the whole flag
     * range.
     */
    interface VIP_CHARGE {
        int VAR_CARD_ID = 0;
        int BOOL_HAVE_PHONE = 2;
        int BOOL_HAVE_CARD_ID = 1;
        int VAR_PHONE = 1;
        int VAR_NAME = 2;
        int VAR_CHARGE_TIME = 3;
        int VAR_CHARGE_MONEY = 4;
        int VAR_GIFT_MONEY = 5;
        int VAR_REMAIN_MONEY = 6;
        int VAR_MEMO = 7;
        int VAR_POS = 8;
        int VAR_CHARGE_METHOD = 9;
        int VAR_CHARGE_MERCHANT = 10;
        int BOOL_HAVE_MEMO = 4;
        int BOOL_HAVE_GIFT_MONEY = 3;
    }

    /**
     * Values 0 to 6 and the one flag BOOL_HAVE_CARD_ID at 1. Unlike most nested interfaces, no
     * TYPE_ code carries this name minus its prefix.
     */
    interface VIP_WITHDRAW {
        int VAR_CARD_ID = 0;
        int BOOL_HAVE_CARD_ID = 1;
        int VAR_NAME = 1;
        int VAR_WITHDRAW_TIME = 2;
        int VAR_MERCHANT = 3;
        int VAR_WITHDRAW_DEPOSIT = 4;
        int VAR_WITHDRAW_REMAIN = 5;
        int VAR_WITHDRAW_TOTAL = 6;
    }

    /**
     * Uses the same layout as VIP_CHARGE for values 0 to 2 and flags 1 and 2 (card id, phone,
     * name; have card id, have phone), then diverges. Slot 3 is the pay time, and BOOL_HAVE_MEMO
     * is 3 here but 4 in VIP_CHARGE.
     */
    interface VIP_PAY {
        int VAR_CARD_ID = 0;
        int BOOL_HAVE_CARD_ID = 1;
        int BOOL_HAVE_PHONE = 2;
        int VAR_PHONE = 1;
        int VAR_NAME = 2;
        int VAR_PAY_TIME = 3;
        int BOOL_HAVE_MEMO = 3;

        int VAR_PAY_MONEY = 4;
        int VAR_REMAIN_MONEY = 5;
        int VAR_MEMO = 6;
        int VAR_PAY_SCORE = 7;
        int VAR_REMAIN_SCORE = 8;

    }

    /**
     * Each BOOL_HAVE_ flag has the same number as its value: money 1, not-real money 2, real money
     * 3. Values run 0 to 4 and flags 1 to 10, so VAR_VIP_SCORE and BOOL_IS_DISCOUNT are both 4.
     */
    interface SUB_PAY {
        int VAR_NAME = 0;
        int VAR_MONEY = 1;
        int VAR_NOT_REAL_MONEY = 2;
        int VAR_REAL_MONEY = 3;
        int BOOL_HAVE_NOT_REAL_MONEY = 2;
        int BOOL_HAVE_REAL_MONEY = 3;
        int BOOL_HAVE_MONEY = 1;
        int BOOL_IS_DISCOUNT = 4;
        int VAR_VIP_SCORE = 4;


        int BOOL_IS_COUPON = 5;
        int BOOL_IS_VIPSCORE = 6;
        /**
         * Has no BOOL_ prefix but holds 7, between BOOL_IS_VIPSCORE at 6 and
         * BOOL_IS_DISCOUNT_AND_NOT_VIP_GIFT at 8 in the flag sequence.
         */
        int HAVE_REAL_MONEY_AND_NOT_VIP_MAIN_ACOUNT = 7;

        int BOOL_IS_DISCOUNT_AND_NOT_VIP_GIFT = 8;

        int BOOL_NOT_VIPCARD_PAY = 9;
        int BOOL_HAVE_REAL_MONEY_AND_NOT_VIPCARD_PAY = 10;
    }

    /**
     * Uses the card id, phone and name numbering of VIP_CHARGE and VIP_PAY: values 0, 1, 2 and
     * flags 1, 2. Here BOOL_HAVE_SCORE is 3 while VAR_SCORE is 4.
     */
    interface SUB_VIP {
        int VAR_CARD_ID = 0;
        int BOOL_HAVE_CARD_ID = 1;
        int BOOL_HAVE_PHONE = 2;
        int VAR_PHONE = 1;
        int BOOL_HAVE_SCORE = 3;
        int VAR_REMAIN_MONEY = 3;
        int VAR_SCORE = 4;
        int VAR_NAME = 2;
        int VAR_START_TIME = 5;
        int VAR_END_TIME = 6;
    }

    /**
     * As in SUB_PAY, each BOOL_HAVE_ flag matches its value's number: count 1, money 2, not-real
     * money 3, real money 4. Each is one higher than in SUB_PAY because VAR_COUNT takes 1. Flags 5
     * to 8 have no matching values.
     */
    interface SUB_RECIEVE {
        int VAR_NAME = 0;
        int VAR_COUNT = 1;
        int VAR_MONEY = 2;
        int VAR_NOT_REAL_MONEY = 3;
        int VAR_REAL_MONEY = 4;
        int BOOL_HAVE_COUNT = 1;
        int BOOL_HAVE_MONEY = 2;
        int BOOL_HAVE_NOT_REAL_MONEY = 3;
        int BOOL_HAVE_REAL_MONEY = 4;

        int BOOL_IS_DISCOUNT = 5;
        int BOOL_IS_NOT_DISCOUNT = 6;
        int BOOL_IS_NOT_DISCOUNT_GROUPON_COUPON = 7;
        int BOOL_IS_COUPON_OR_GROUPON = 8;
    }

    /**
     * Seven values, 0 to 6, and no flags.
     */
    interface TAKE_OUT {
        int VAR_NAME = 0;
        int VAR_PHONE = 1;
        int VAR_ORDER_TIME = 2;
        int VAR_SEND_TIME = 3;
        int VAR_SEND_ADDRESS = 4;
        int VAR_DISTANCE = 5;
        int VAR_SEND_MONEY = 6;
    }

    /**
     * Values fill 0 to 44 once each, with VAR_TAKE_ID at 39 declared before 37 and 38. Flags fill
     * 1 to 33 once each, counting VAR_IS_MEIDA_PRE at 32 and HAVE_FOOD_ADDITION at 33. The first
     * 15 values, 0 to 14, match SUB_FOOD by name and number.
     */
    interface FOOD_SPLIT {
        int VAR_NAME = 0;
        int VAR_OPTION = 1;
        int VAR_PRICE = 2;
        int VAR_VIP_PRICE = 3;
        int VAR_NUM = 4;
        int VAR_UNIT = 5;
        int VAR_TOTAL = 6;
        int VAR_VIP_TOTAL = 7;
        int VAR_DETAIL_ID = 8;
        int VAR_METHOD = 9;

        int VAR_ORDER_MEMO = 10;
        int VAR_ORDER_TIME = 11;

        int VAR_OP_TIME = 12;
        int VAR_OP_NAME = 13;
        /*表的信息*/
        int VAR_WAITER_NAME = 14;
        int VAR_TABLE_NUM = 15;
        int VAR_TABLE_NAME = 16;
        int VAR_AREA_NAME = 17;
        int VAR_PEOPLE_NUM = 18;
        int VAR_BILL_ID = 19;
        int VAR_OPEN_TIME = 20;
        int VAR_CANCEL_TIME = 21;
        int VAR_CANCEL_NAME = 22;
        int VAR_CANCEL_REASON = 23;
        int VAR_DAY_ID = 24;
        int VAR_CARD_ID = 25;
        int VAR_OUT_OPTION = 26;
        int VAR_RESTAURANT_NAME = 27;
        int VAR_QUICK_FINISH_ID = 28;
        int VAR_SERIAL_ID = 29;
        int VAR_SPLIT_ID = 30;
        int VAR_PREORDAIN_NAME = 31;
        int VAR_PREORDAIN_PHONE = 32;
        int VAR_H5_NAME = 33;
        int VAR_H5_PHONE = 34;
        int VAR_COMBO_NAME = 35;
        int VAR_COMBO_PRICE = 36;
        int VAR_TAKE_ID = 39;
        int VAR_PRACTICE = 37;
        int VAR_NAME_NO_PRACTICE = 38;
        int VAR_OUT_SEND_TIME = 40;
        int VAR_SOURCE = 41;
        int VAR_OUT_ACCTIVITY = 42;
        int VAR_MEIDA_ORDERNO = 43;
        int VAR_ADDITION_INFO = 44;


        int BOOL_HAVE_METHOD = 1;
        int BOOL_HAVE_MEMO = 2;
        int BOOL_HAVE_REASON = 3;
        int BOOL_IS_ADD_FOOD = 4;
        int BOOL_IS_FIRST_ORDER_FOOD = 5;
        int BOOL_HAVE_OUT_OPTION = 6;
        int BOOL_IS_WAIT = 7;
        int BOOL_IS_SNACK_WITH_CARD = 8;
        int BOOL_IS_NOT_SNACK = 9;
        int BOOL_NO_OUT_OPTION = 10;
        int BOOL_IS_SNACK_NO_CARD = 13;
        int BOOL_IS_COMBO = 16;
        int BOOL_IS_NOT_COMBO = 17;
        int BOOL_HAVE_OUT_SEND_TIME = 20;

        int BOOL_IS_SHOW_QUICK_FINISH_ID = 11;
        int BOOL_IS_SHOW_QUICK_FINISH_CODE = 12;
        int BOOL_IS_PREORDAIN = 14;
        int BOOL_IS_SNACK_H5 = 15;
        int HAVE_FOOD_ADDITION = 33;
        /**
         * Despite its VAR_ prefix, 32 sits in the flag block between BOOL_HAVE_ACCTIVITY at 31 and
         * HAVE_FOOD_ADDITION at 33. As a value number, 32 is VAR_PREORDAIN_PHONE. MEIDAPRE_ORDER's
         * VAR_IS_MEIDA_PRE is 1, so the same name differs between the two interfaces.
         */
        int VAR_IS_MEIDA_PRE = 32;
        int BOOL_HAVE_ACCTIVITY = 31;

        /**
         * Flags 23 to 30 are combinations of the snack, card, out and out-option conditions that
         * also appear singly below 23. Each combination has its own number, and nothing here
         * derives it from the single flags.
         */
        int BOOL_NO_SNACK_AND_NO_OUT_AND_HAVE_OUT_OPTION = 29;
        int BOOL_IS_SNACK_AND_HAVE_CARD_AND_HAVE_OUT_OPTION = 28;
        int BOOL_NO_SNACK_AND_NO_OUT = 27;
        int BOOL_IS_OUT_AND_HAVE_TAKE_ID = 26;
        int BOOL_IS_SNACK_AND_NO_CARD_AND_HAVE_OUT_OPTION = 30;
        int BOOL_IS_SNACK_AND_NO_CARD = 24;
        int BOOL_NO_SNACK = 23;
        int BOOL_IS_SNACK_AND_HAVE_CARD = 25;
        int BOOL_HAVE_TAKE_ID = 21;
        int BOOL_CANCEL_WAIT = 22;
        int BOOL_HAVE_PRACTICE = 18;
        int BOOL_IS_SNACK = 19;

    }

    /**
     * Extends SUB_FOOD, so every SUB_FOOD constant is also reachable through this name. VAR_POCKET
     * is 0, the same number as the inherited VAR_NAME. It may be declared before SUB_FOOD because
     * Java allows forward references between nested types.
     */
    interface SUB_FOOD_POCKET extends SUB_FOOD {
        int VAR_POCKET = 0;
    }

    /**
     * Values fill 0 to 24 and flags 1 to 12. Gift and cancel flags come in opposite pairs with
     * separate numbers: BOOL_IS_GIFT 3 and BOOL_IS_NOT_GIFT 4, BOOL_IS_CANCEL 5 and
     * BOOL_IS_NOT_CANCEL 6.
     */
    interface SUB_FOOD {
        int VAR_NAME = 0;
        int VAR_OPTION = 1;
        int VAR_PRICE = 2;
        int VAR_VIP_PRICE = 3;
        int VAR_NUM = 4;
        int VAR_UNIT = 5;
        int VAR_TOTAL = 6;
        int VAR_VIP_TOTAL = 7;
        int VAR_DETAIL_ID = 8;
        int VAR_METHOD = 9;

        int VAR_ORDER_MEMO = 10;
        int VAR_ORDER_TIME = 11;

        int VAR_OP_TIME = 12;
        int VAR_OP_NAME = 13;
        int VAR_WAITER_NAME = 14;
        int VAR_WAIT_STR = 15;
        int VAR_DISCOUNT_VALUE = 16;
        int VAR_WEIGHT_UNIT = 17;
        int VAR_COMBO_ID = 18;
        int BOOL_HAVE_METHOD = 1;
        int BOOL_HAVE_MEMO = 2;
        int BOOL_IS_GIFT = 3;
        int BOOL_IS_CANCEL = 5;
        int BOOL_IS_WAIT = 7;
        int BOOL_IS_SNACK_WITH_CARD = 9;
        int BOOL_IS_NOT_GIFT = 4;
        int BOOL_IS_NOT_CANCEL = 6;
        int BOOL_NOT_CANCEL_AND_HAVE_METHOD = 8;
        int BOOL_IS_NOT_SNACK = 10;
        int BOOL_IS_SNACK_NO_CARD = 11;
        int BOOL_IS_SNACK = 12;
        /**
         * Values 19 to 24 are declared out of order. VAR_TIME_PRIVILEGE is 19, and the index names
         * take 20 to 24.
         */
        int VAR_ALL_INDEX = 20;
        int VAR_BY_TYPE_NOT_CANCEL_INDEX = 23;
        int VAR_TIME_PRIVILEGE = 19;
        int VAR_NOT_CANCEL_INDEX = 21;
        int VAR_CANCEL_FOOD_INDEX = 22;
        int VAR_BY_TYPE_ALL_INDEX = 24;

    }

    /**
     * Values fill 0 to 84 exactly once each but are declared in mixed order, for example
     * VAR_NEED_TOTAL_MONEY 55 beside 18 and 26, and VAR_OUT_TAKE_ID 74 among the 60s. The next
     * free value is therefore 85. Flags run 1 to 62 in order, and three of them lack the BOOL_
     * prefix.
     */
    interface BILL {
        int VAR_RESTAURANT_NAME = 0;
        int VAR_ORDER_OPTION = 1;
        int VAR_TABLE_NUM = 2;
        int VAR_TABLE_NAME = 3;
        int VAR_OPEN_NAME = 6;
        int VAR_PEOPLE_NUM = 5;
        int VAR_AREA_NAME = 4;
        int VAR_ORDER_NAME = 7;
        int VAR_START_TIME = 10;
        int VAR_BILL_NAME = 8;
        int VAR_BILL_ID = 9;

        int VAR_ORDER_TIME = 12;

        int VAR_BILL_TIME = 11;

        /**
         * VAR_NEED_MONEY 18, VAR_NEED_TOTAL_MONEY 55 and VAR_NEED_TOTAL 51 are three distinct
         * slots despite their similar names.
         */
        int VAR_NEED_MONEY = 18;
        int VAR_NEED_TOTAL_MONEY = 55;
        int VAR_REAL_MONEY_NO_GROUPON = 26;
        int VAR_REAL_MONEY = 19;
        int VAR_ADD_FOOD_MONEY = 54;
        int VAR_SERVICE_MONEY = 17;
        int VAR_VIP_NEED_MONEY = 16;
        int VAR_SINGLE_DISCOUNT = 14;
        int VAR_PART_DISCOUNT = 15;
        int VAR_ODDCHANGE = 20;
        int VAR_WIPE = 21;
        int VAR_MEMO = 22;
        int VAR_VIP_DISCOUNT = 30;
        int VAR_AD = 23;
        int VAR_ADDRESS = 24;
        int VAR_PHONE = 25;
        int VAR_REAL_MONEY_NO_COUPON = 27;
        int VAR_REAL_MONEY_NO_COUPON_AND_GROUPON = 28;
        int VAR_FULL_DISCOUNT_VALUE = 29;
        int VAR_VIP_DISCOUNT_VALUE = 31;
        int VAR_WEI_XING = 32;
        int VAR_VIP_NAME = 33;
        int VAR_WEIXIN_PAY_URL = 35;
        int VAR_CARD_ID = 36;
        int VAR_DEPOSIT = 43;
        int VAR_DAY_ID = 34;
        int VAR_FULL_DISCOUNT = 13;
        int VAR_REAL_MONEY_DEC_DEPOSIT = 45;
        int VAR_CREDIT_NAME = 46;
        int VAR_VIP_NO_VIPPRICE_DISCOUNT = 44;
        int VAR_OUT_TAKE_ID = 74;
        int VAR_FULL_DISCOUNT_NAME = 63;
        int VAR_INVOICE_TITLE = 52;
        //优惠券的价格
        int VAR_COUPON_DISCOUNT_MONEY = 57;
        int VAR_PART_DISCOUNT_NAME = 64;
        int VAR_VIP_CARD_NAME = 65;
        int VAR_VIP_PRICE_DISCOUNT = 66;
        int VAR_OUT_NAME = 69;
        int VAR_URGE_TIME = 37;
        int VAR_URGE_NAME = 38;
        int VAR_OUT_OPTION = 39;
        int VAR_FOOD_TYPE = 40;
        int VAR_RED_URL = 41;
        int VAR_SERIAL_ID = 42;
        int VAR_PREORDAIN_NAME = 47;
        int VAR_PREORDAIN_PHONE = 48;
        int VAR_H5_NAME = 49;
        int VAR_H5_PHONE = 50;
        int VAR_NEED_TOTAL = 51;
        int VAR_RESTAURANT_LOGO = 53;
        int VAR_RED_MONEY = 56;
        int VAR_DISCOUNT_TOTAL_MONEY = 58;
        int VAR_SYSTEM_WIPE = 59;
        int VAR_TAKE_ID = 60;
        int VAR_OUT_SEND_TIME = 61;
        int VAR_OP_ALL_TIME = 62;
        int VAR_VIP_DISCOUNT_DISCOUNT = 67;
        int VAR_OUT_MEAL_MONEY = 68;
        int VAR_OUT_DISCOUNT = 70;
        int VAR_GIFT_DISCOUNT = 71;
        int VAR_FREE_REASON = 72;
        int VAR_OUT_SEND_MONEY = 73;
        int VAR_COMBO_DISCOUNT = 75;
        int VAR_OUT_SERVICE_FEE = 76;
        int VAR_DISCOUNT_TOTAL = 77;
        int VAR_MEIDA_ORDERNO = 78;
        int VAR_MEIDA_DISCOUNT = 79;
        int VAR_VIP_TOTAL = 80;
        /**
         * VAR_REPRINT_TIMES is 81 and VAR_REPRINT_COUNT is 84, two separate slots.
         */
        int VAR_REPRINT_TIMES = 81;
        int VAR_REAL_MONEY_FOR_HERE = 82;
        int VAR_INVOICE_URL = 83;
        int VAR_REPRINT_COUNT = 84;

        /**
         * Flags are declared here in numeric order from 1, so the last line gives the highest
         * number.
         */
        int BOOL_IS_FREE = 1;
        int BOOL_IS_CREDIT = 2;
        int BOOL_HAVE_FULL_DISCOUNT = 3;
        int BOOL_HAVE_SINGLE_DISCOUNT = 4;
        int BOOL_HAVE_PART_DISCOUNT = 5;
        int BOOL_HAVE_SERVICE_MONEY = 6;
        int BOOL_HAVE_ODDCHANGE = 7;
        int BOOL_HAVE_WIPE = 8;
        int BOOL_HAVE_MEMO = 9;
        int BOOL_IS_REOPT = 10;
        int BOOL_HAVE_VIP_DISCOUNT = 11;
        int BOOL_HAVE_VIP_DISCOUNT_VALUE = 12;
        int BOOL_HAVE_VIP_DISCOUNT_BOTH = 13;
        int BOOL_HAVE_WEIXING = 14;
        int BOOL_HAVE_VIP_NAME = 15;
        int BOOL_IS_ADD_FOOD = 16;
        int BOOL_IS_FIRST_ORDER_FOOD = 17;
        int BOOL_HAVE_WEIXIN_PAY_URL = 18;
        int BOOL_HAVE_OUT_OPTION = 19;
        int BOOL_IS_SNACK_WITH_CARD = 20;
        int BOOL_IS_NOT_SNACK = 21;
        int BOOL_IS_GROUP_BY_FOOD_TYPE = 22;
        int BOOL_IS_HAVE_RED_URL = 23;
        int BOOL_IS_ONLY_RED_URL = 24;
        int BOOL_IS_ONLY_FINISH_FOOD_URL = 25;
        int BOOL_IS_HAVE_RED_AND_FINISH_FOOD_URL = 26;
        int BOOL_IS_SNACK_NO_CARD = 27;
        int BOOL_HAVE_DEPOSIT = 28;
        int BOOL_HAVE_NO_VIPPRICE_VIP_DISCOUNT = 29;
        int BOOL_HAVE_CREDIT_NAME = 30;
        int BOOL_IS_PREORDAIN = 31;
        int BOOL_IS_SNACK_H5 = 32;
        int BOOL_HAVE_INVOICE_TITLE = 33;
        int BOOL_HAVE_INVOICE_TITLE_AND_NOT_ADD_FOOD = 34;
        int BOOL_HAVE_PAY = 35;
        int BOOL_HAVE_RED = 36;
        int BOOL_HAVE_DISCOUNT = 37;
        int BOOL_HAVE_COUPON_DISCOUNT = 38;
        int BOOL_IS_SNACK = 39;
        int BOOL_HAVE_SYSTEM_WIPE = 40;
        int BOOL_HAVE_OUT_SEND_TIME = 41;
        int BOOL_HAVE_TAKE_ID = 42;
        int BOOL_HAVE_VIP_PRICE_DISCOUNT = 43;
        int BOOL_HAVE_VIP_DISCOUNT_DISCOUNT = 44;
        int BOOL_IS_OUT = 45;
        int BOOL_IS_GIFT = 46;
        int BOOL_IS_OUT_AND_HAVE_SEND_MONEY = 47;
        int BOOL_IS_OUT_AND_HAVE_MEAL_MONEY = 48;
        int BOOL_IS_OUT_AND_HAVE_OUT_DISCOUNT = 49;
        int BOOL_IS_OUT_AND_HAVE_OUT_SEND_OR_MEAL_MONEY = 50;
        /**
         * HAVE_COMBO_DISCOUNT, HAVE_MEIDA_DISCOUNT and HAVE_INVOICE_URL lack the BOOL_ prefix but
         * hold 51, 58 and 62 inside the ordered flag sequence.
         */
        int HAVE_COMBO_DISCOUNT = 51;
        int BOOL_IS_OUT_AND_HAVE_SERVICE_FEE = 52;
        int BOOL_IS_NOT_OUT = 53;
        int BOOL_MERG_VIP_AND_HAVE_DISCOUNT_AND_NOT_EQUAL_VIP_GIFT = 54;
        int BOOL_IS_NOT_FREE = 55;
        int BOOL_HAVE_DISCOUNT_TOTAL = 56;
        int BOOL_IS_MEIDA_PRE = 57;
        int HAVE_MEIDA_DISCOUNT = 58;
        int BOOL_SHOW_VIP_TOTAL = 59;
        int BOOL_IS_FOR_HERE = 60;
        int BOOL_IS_FOR_HERE_AND_HAVE_DISCOUNT = 61;
        /**
         * The highest flag number here; a new BILL flag takes 63.
         */
        int HAVE_INVOICE_URL = 62;
    }

}
