/*
 * Defines print option flags, each a power of two held in an int or a long, and a small holder
 * that pairs a display name with one such flag value and a selected state. A caller builds one
 * PrintModelOption per option, reads its name and value through the getters, and switches the
 * selection with setSelected; nothing here combines or tests the flags.
 */
package com.px.print.view.model;

public class PrintModelOption {
    public static final int OPTION_PRINT_CANCEL_FOOD = 1;	//标示打印退菜

    /**
     * Each flag is a single bit, so 1 << 1 = 2 and 1 << 2 = 4 can be OR-ed into one mask and told
     * apart with a bitwise AND.
     */
    public static final int OPTION_PRINT_SPLIT_BY_TYPE = 1 << 1;
    public static final int OPTION_PRINT_VIP_INFO = 1 << 2;

    public static final int OPTION_BOTTOM_LOGO = 1 << 4;
    /**
     * Top logo is bit 3 (8) and bottom logo is bit 4 (16), declared here in reverse bit order.
     */
    public static final int OPTION_TOP_LOGO = 1 << 3;

    public static final int OPTION_PRINT_MONEY = 1 << 5;//打印消费卡回馈金
    public static final int OPTION_PRINT_FOOD = 1 << 6;//打印餐品
    /**
     * 1L << 31 = 2147483648 exceeds Integer.MAX_VALUE, and the int form 1 << 31 would be
     * -2147483648, so this and every higher bit are declared long.
     */
    public static final long OPTION_TYPE_TABLE_SWITCH_FOOD_SHOW_BILL = 1L << 31;//转台转菜过程中显示新账单号
    public static final int OPTION_PRINT_BILLID = 1 << 7; // 打印账单号
    public static final int OPTION_PRINT_QUICK_FINISHID = 1 << 8; // 打印快速结账号(全单号)
    public static final int OPTION_PRINT_ORDER_TIME = 1 << 9; // 打印下单时间
    public static final int OPTION_PRINT_PRICE = 1 << 10;//打印餐品价格
    public static final int OPTION_PRINT_HOTEL_NAME = 1 << 11;//打印酒店名
    public static final int OPTION_PRINT_TABLE_NUM  = 1 << 12;//打印桌台号
    /**
     * Same value, 4096, as OPTION_PRINT_TABLE_NUM.
     */
    public static final int OPTION_PRINT_BY_CATEGORY = 1 << 12;//按分类单打印
    public static final int OPTION_PRINT_SERIAL_NUM  = 1 << 13;//打印序列号
    /**
     * Same value, 8192, as OPTION_PRINT_SERIAL_NUM.
     */
    public static final int OPTION_PRINT_BY_FOOD_TYPE  = 1 << 13;//按菜品类型打印（餐品/套餐明细）
    public static final int OPTION_PRINT_SHOW_DETAIL = 1 << 14;//套餐菜品按明细打印
    /**
     * 1L << 25 = 33554432 equals OPTION_FOOD_INFO_LABEL_SHOW_HOTEL_NAME, and the next line's 1L <<
     * 26 equals OPTION_FOOD_INFO_LABEL_SHOW_FOOD_CODE.
     */
    public static final long OPTION_PRINT_LOCAL_FOOD_DETAILED = 1L << 25;//本地菜品详细打印（规格、做法、加价、加价码）
    public static final long OPTION_PRINT_VIP_DETAILED = 1L << 26;//消费卡信息详细打印

    public static final int OPTION_MERGE_ORDER_FOOD_SHOW_BILL_NUM = 1 << 21;//并单菜品显示原账单号
    public static final int OPTION_MERGE_ORDER_FOOD_SHOW_PEOPLE_NUM = 1 << 22;//并单菜品显示就餐人数
    public static final int OPTION_MERGE_ORDER_FOOD_SHOW_ORDER_TIME = 1 << 23;//并单菜品显示下单时间

    public static final int OPTION_OUTER_SHOW_HOTEL_NAME = 1<<15;//外卖账单显示酒店名称
    public static final int OPTION_OUTER_SHOW_TITLE = 1<<16;//标题显示 外卖单 或者 自提单
    public static final int OPTION_OUTER_SHOW_ORDER_TIME = 1<<17;//下单时间显示
    public static final int OPTION_OUTER_SHOW_RECEIVE_TIME = 1<<18;//接单时间显示
    public static final int OPTION_OUTER_SHOW_HOTEL_INFO = 1<<19;//酒店信息显示
    public static final long OPTION_MERGE_VIP_USE_MONEY = 1L << 32;//并单消费卡合并账单显示回馈金消耗
	public static final long OPTION_TYPE_TABLE_WAKE_FOOD_SHOW_INFO = 1L << 34;//转台转菜唤醒菜品打印时显示信息
    public static final int OPTION_FOOD_INFO_LABEL_SHOW_FOOD_CODE = 1 << 26;//餐品账单打印菜品编码
    public static final int OPTION_FOOD_INFO_LABEL_SHOW_FOOD_NAME = 1 << 27;//餐品账单打印品项
    public static final int OPTION_FOOD_INFO_LABEL_SHOW_FOOD_PRICE = 1 << 28;//餐品账单打印价格
    public static final int OPTION_FOOD_INFO_LABEL_SHOW_HOTEL_NAME = 1 << 25;//餐品账单标签打印显示酒店名称
    public static final long OPTION_FOOD_INFO_LABEL_SHOW_FOOD_VIP_PRICE = 1L << 33;//餐品账单标签打印VIP餐品价格

    /**
     * 1 << 30 = 1073741824 is the highest bit these int constants use, and it is still positive.
     */
    public static final int OPTION_TABLE_INFO_LABEL_SHOW_TABLE_NAME = 1 << 30;//主标签宝开台显示桌名
    public static final int OPTION_TABLE_INFO_LABEL_SHOW_TIPS = 1 << 29;//主标签宝开台显示小贴士
	public static final int OPTION_VIP_SHOW_SIGN = 1 << 20;//vip签单按钮显示/隐藏

    public static final int OPTION_PRE_BILL_SHOW_CANCEL = 1 << 24;//预结账订单显示取消按钮

    public static final long OPTION_SHOW_FOOD_INDEX = 1L<<56;//支持打印菜品的编号
    public static final long OPTION_SHOW_CONSUME_PEOPLE_NUM = 1L << 55;//支持打印客流统计

    /**
     * Declaring a flag long does not give it a separate bit: once widened, 1L << 20 equals
     * OPTION_VIP_SHOW_SIGN, and bits 19 and 18 equal the outer-order show flags.
     */
    public static final long OPTION_SHOW_VIP_COUNT = 1L << 20;//支持打印VIP币余额
    public static final long OPTION_SHOW_VIP_DEPOSIT = 1L << 19;//支持展示收取保证金信息
    public static final long OPTION_SHOW_VIP_RECHARGE = 1L << 18;//支持展示储值金额

    public static final long OPTION_SHOW_FOOD_ADDITION = 1L << 36;//菜品加料信息
    public static final long OPTION_SHOW_FOOD_TYPE = 1L << 22;//菜品加料修饰信息加料,有条码标识

    public static final long OPTION_MERCHANT = 1L << 35;//商户单

    /**
     * The group-buying and platform income flags occupy bits 5 to 17, the same bits as int flags
     * above; for example, 1L << 8 = 256 equals OPTION_PRINT_QUICK_FINISHID.
     */
    public static final long OPTION_SHOW_TS_ABNORMAL_MONITOR = 1L << 8;//美团团购商户监控异常显示
    public static final long OPTION_SHOW_TS_COUNT = 1L << 9;//美团团购商户总收入打印
    public static final long OPTION_SHOW_TS_DISCOUNTS = 1L << 7;//美团团购商户本店券优惠打印
    public static final long OPTION_SHOW_TS_NEED_INCOME = 1L << 6;//美团团购商户用户支付打印
    public static final long OPTION_SHOW_TS_REAL_INCOME = 1L << 5;//美团团购商户应收打印

    public static final long OPTION_SHOW_MT_COUNT = 1L << 13;//美团平台总收入打印
    public static final long OPTION_SHOW_MT_DISCOUNTS = 1L << 12;//美团平台平台优惠打印
    public static final long OPTION_SHOW_MT_NEED_INCOME = 1L << 11;//美团平台用户支付打印
    public static final long OPTION_SHOW_MT_REAL_INCOME = 1L << 10;//美团平台平台分账打印

    public static final long OPTION_SHOW_ELM_COUNT = 1L << 17;//饿了么美团总收入打印
    public static final long OPTION_SHOW_ELM_DISCOUNTS = 1L << 16;//饿了么美团平台优惠打印
    public static final long OPTION_SHOW_ELM_NEED_INCOME = 1L << 15;//饿了么美团用户支付打印
    public static final long OPTION_SHOW_ELM_REAL_INCOME = 1L << 14;//饿了么美团平台分账打印
    /**
     * 1L << 21 equals OPTION_MERGE_ORDER_FOOD_SHOW_BILL_NUM.
     */
    public static final long OPTION_SHOW_FOOD_INFO = 1L << 21;//混打账单显示菜品数量
    private static final String TAG = "PrintModelOption";
    private final String optionName;
    /**
     * Stored as a long so int constants widen to the same number and flags at bit 31 and above
     * still fit.
     */
    private final long optionValue;

    /**
     * Starts false and changes only through setSelected, independent of optionValue.
     */
    private boolean selected;

    /**
     * Neither argument is checked, so a zero or multi-bit value is stored as given.
     */
    public PrintModelOption(String optionName, final long optionValue) {
        this.optionName = optionName;
        this.optionValue = optionValue;
    }

    public String getOptionName() {
        return optionName;
    }

    public long getOptionValue() {
        return optionValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
