/*
 * Defines bit-flag constants for print options, plus a small holder that pairs a display name with
 * one option value and a mutable selected flag. Each constant is a single power of two, so options
 * combine with | and are tested with &. For example, OPTION_PRINT_MONEY | OPTION_PRINT_FOOD is 32
 * | 64 = 96, and (96 & OPTION_PRINT_FOOD) != 0 is true while (96 & OPTION_PRINT_VIP_INFO) is 0.
 */
package com.px.print.model;

/**
 * Bits 0 to 30 fit in int constants. Bit 31 and above are declared long: as an int, 1 << 31 is
 * negative, and 1 << 32 wraps to 1 because int shifts use the distance mod 32. By contrast, 1l <<
 * 31 is 2147483648. OPTION_TYPE_TABLE_WAKE_FOOD_SHOW_INFO is 4l << 32, which is bit 34, or
 * 17179869184.
 */
public class PrintModelOption {

    /**
     * 打印退的菜
     */
    public final static int OPTION_PRINT_CANCEL_FOOD = 1 << 0;
    /**
     * 按类型分单
     */
    public final static int OPTION_PRINT_SPLIT_BY_TYPE = 1 << 1;
    /**
     * 打印VIP信息
     */
    public final static int OPTION_PRINT_VIP_INFO = 1 << 2;
    /**
     * 打印Top Logo
     */
    public final static int OPTION_TOP_LOGO = 1 << 3;
    /**
     * 打印Bottom Logo
     */
    public final static int OPTION_BOTTOM_LOGO = 1 << 4;
    /**
     * 打印金额
     */
    public final static int OPTION_PRINT_MONEY = 1 << 5;
    /**
     * 打印菜品
     */
    public final static int OPTION_PRINT_FOOD = 1 << 6;
    /**
     * 打印流水号
     */
    public final static int OPTION_PRINT_SERIAL_NUM = 1 << 13;
    /**
     * 打印桌台号 or  打印 储值卡卡号/卡ID(购卡（等级变更）)
     */
    public final static int OPTION_PRINT_TABLE_NUM = 1 << 12;
    /**
     * 外卖单に桌位/会员卡号名称/營業點を表示
     */
    public final static int OPTION_OUTER_SHOW_TITLE = 1 << 16;
    /**
     * 外卖单に营業点名称を表示
     */
    public final static int OPTION_OUTER_SHOW_HOTEL_NAME = 1 << 15;
    /**
     * 外卖单に受付時間を表示
     */
    public final static int OPTION_OUTER_SHOW_RECEIVE_TIME = 1 << 18;
    /**
     * 外卖单に注文時間を表示
     */
    public final static int OPTION_OUTER_SHOW_ORDER_TIME = 1 << 17;

    /**
     * 外卖单に会社情報を表示
     */
    public final static int OPTION_OUTER_SHOW_HOTEL_INFO = 1 << 19;
    /**
     * 会员卡印小票
     */
    public final static int OPTION_VIP_SHOW_SIGN = 1 << 20;
    /**
     * 合单小票に桌台/單據号码を表示
     */
    public final static int OPTION_MERGE_ORDER_FOOD_SHOW_BILL_NUM = 1 << 21;
    /**
     * 合单小票に客数を表示
     */
    public final static int OPTION_MERGE_ORDER_FOOD_SHOW_PEOPLE_NUM = 1 << 22;
    /**
     * 合单小票に注文時間を表示
     */
    public final static int OPTION_MERGE_ORDER_FOOD_SHOW_ORDER_TIME = 1 << 23;
    /**
     * 預打单に注文キャンセルを作るかどうか
     */
    public final static int OPTION_PRE_BILL_SHOW_CANCEL = 1 << 24;
    /**
     * 招待券を印刷時に営業点名称を表示
     */
    public final static int OPTION_PRINT_HOTEL_NAME = 1 << 11;
    /**
     * 打印单号
     */
    public final static int OPTION_PRINT_BILLID = 1 << 7;
    /**
     * 打印快速结账单号
     */
    public final static int OPTION_PRINT_QUICK_FINISHID = 1 << 8;
    /**
     * 打印下单时间
     */
    public final static int OPTION_PRINT_ORDER_TIME = 1 << 9;
    /**
     * 打印单价
     */
    public final static int OPTION_PRINT_PRICE = 1 << 10;
    /**
     * 打印菜品类别
     */
    public final static int OPTION_PRINT_BY_CATEGORY = 1 << 12;
    /**
     * 打印菜品种类
     */
    public final static int OPTION_PRINT_BY_FOOD_TYPE = 1 << 13;
    /**
     * 打印明细
     */
    public final static int OPTION_PRINT_SHOW_DETAIL = 1 << 14;
    /**
     * 转菜时打印单据
     */
    public final static long OPTION_TYPE_TABLE_SWITCH_FOOD_SHOW_BILL = 1l << 31;
    /**
     * 打印菜品名称
     */
    public final static int OPTION_FOOD_INFO_LABEL_SHOW_FOOD_NAME = 1 << 27;
    /**
     * 打印菜品价格
     */
    public final static int OPTION_FOOD_INFO_LABEL_SHOW_FOOD_PRICE = 1 << 28;
    /**
     * 桌台标签打印桌台名称
     */
    public final static int OPTION_TABLE_INFO_LABEL_SHOW_TABLE_NAME = 1 << 30;
    /**
     * 打印菜品编码
     */
    public final static int OPTION_FOOD_INFO_LABEL_SHOW_FOOD_CODE = 1 << 26;
    /**
     * 桌台标签打印提示信息
     */
    public final static int OPTION_TABLE_INFO_LABEL_SHOW_TIPS = 1 << 29;
    /**
     * 打印菜品会员价
     */
    public final static long OPTION_FOOD_INFO_LABEL_SHOW_FOOD_VIP_PRICE = 1l << 33;
    /**
     * 菜品标签打印营业点名称
     */
    public final static int OPTION_FOOD_INFO_LABEL_SHOW_HOTEL_NAME = 1 << 25;
    /**
     * 合单小票に会員金のご利用金額の金額を表示
     */
    public final static long OPTION_MERGE_VIP_USE_MONEY = 1l << 32;
    /**
     * 唤醒的时候打印菜品信息
     */
    public final static long OPTION_TYPE_TABLE_WAKE_FOOD_SHOW_INFO = 4l << 32;
    private static final String TAG = "PrintModelOption";
    private final String optionName;
    /**
     * Declared long so that it can hold the flags above bit 30. The int flags widen into it
     * unchanged, because each of them is positive and at most 1 << 30, so widening adds no
     * sign-extended high bits.
     */
    private final long optionValue;
    /**
     * Starts false and changes only through setSelected; it is the only mutable field, since
     * optionName and optionValue are final and set once in the constructor.
     */
    private boolean selected;// 是否被选中

    /**
     * Nothing is checked here: a null name, 0, or a value that ORs several flags together is
     * stored as given.
     */
    public PrintModelOption(String optionName, long optionValue) {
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
