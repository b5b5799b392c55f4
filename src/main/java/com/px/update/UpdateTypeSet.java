/*
 * Holds a bit mask of update categories, with one power-of-two flag for each category, and answers
 * whether a given category is checked. isChecked tests the flag against the mask and inverts the
 * answer when op is false. So with op true the mask lists the categories to skip, and with op
 * false it lists the ones to include.
 */
package com.px.update;

public class UpdateTypeSet {
    private static final String TAG = "UpdateTypeSet"; //log tag

    //添加需要更新的功能项
    /**
     * 更新员工
     */
    public static final int TYPE_UPDATE_USER = 0x01;
    /**
     * 更新桌台
     */
    public static final int TYPE_UPDATE_TABLE = 0x02;
    /**
     * 更新菜品
     */
    public static final int TYPE_UPDATE_FOOD = 0x04;
    /**
     * 更新套餐菜品
     */
    public static final int TYPE_UPDATE_COMBO_FOOD = 0x08;
    /**
     * 更新字典
     */
    public static final int TYPE_UPDATE_DIC = 0x10;
    /**
     * 更新酒店信息
     */
    public static final int TYPE_UPDATE_HOTEL_INFO = 0x20;
    /**
     * 更新系统配置参数
     */
    public static final int TYPE_UPDATE_SYSTEM_SET = 0x40;
    /**
     * 更新打印机配置参数
     */
    public static final int TYPE_UPDATE_PRINT = 0x80;
    /**
     * 更新打印模板
     */
    public static final int TYPE_UPDATE_PRINT_MODULE = 0x100;
    /**
     * 更新支付方式
     */
    public static final int TYPE_UPDATE_PAY_METHOD = 0x200;
    /**
     * 更新服务费配置
     */
    public static final int TYPE_UPDATE_SERVICE_CHARGE = 0x400;
    /**
     * 更新折扣方案
     */
    public static final int TYPE_UPDATE_DISCOUNT = 0x800;
    /**
     * 更新挂账支付方式
     */
    public static final int TYPE_UPDATE_CREDIT = 0x1000;
    /**
     * 更新Vip模块
     */
    public static final int TYPE_UPDATE_VIP = 0x2000;
    /**
     * 更新Vip充值方案
     */
    public static final int TYPE_UPDATE_VIP_CHARGE = 0x4000;
    /**
     * 更新菜品活动
     */
    public static final int TYPE_UPDATE_FOOD_ACTIVITY = 0x8000;
    /**
     * 更新店外订单配置
     */
    public static final int TYPE_UPDATE_OUT_ORDER_INFO = 0x10000;
    /**
     * 更新打印分类
     */
    public static final int TYPE_UPDATE_PRINT_CATEGORY = 0x20000;
    /**
     * 更新下单成功提示语
     */
    public static final int TYPE_UPDATE_SUCCESS_NOTE = 0x40000;


    /**
     * 更新高级设置
     */
    static final int TYPE_ADVANCED_SETUP = 0x80000;

    /**
     * 食品二级分类
     */
    static final int TYPE_FOOD_SECONDARY_CATEGORY = 0x100000;

    /**
     * 选择得到的一系列同步类型组合数据
     */
    private int types;
    /**
     * false时isChecked的结果取反
     */
    private boolean op;

    /**
     * 默认构造, 都同步
     */
    public UpdateTypeSet() {
        // An empty mask with op true makes isChecked return true for every type.
        this.types = 0;
        this.op = true;
    }

    /**
     * types is an OR of the TYPE_ constants. op decides whether set bits mean skipped (true) or
     * selected (false).
     */
    public UpdateTypeSet(int types, boolean op) {
        this.types = types;
        this.op = op;
    }

    /**
     * 检测同步类型是否选中
     *
     * @param type 同步类型
     */
    public boolean isChecked(int type) {
        // Example: with types=0x05 and op=true, isChecked(0x04) is false and isChecked(0x02) is
        // true, and with op=false both answers flip. A combined argument such as 0x06 counts as
        // present if any of its bits is in the mask.
        boolean check = (type & this.types) == 0;
        if (!this.op) {
            check = !check;
        }
        return check;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
