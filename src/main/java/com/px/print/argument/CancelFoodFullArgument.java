/*
 * Builds the print payload for a whole-order cancelled-food slip. Each single dish becomes one
 * line argument. Each combo becomes a line argument with its detail dishes nested as a child
 * table. These tables are placed into one large positional ArrayPrintArgument together with order,
 * table and restaurant fields and a long run of boolean switches. buildArgument ignores the device
 * index and delegates to the static getArgument, which can also be called without an instance.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.print.PrintData;
import com.px.print.PrintSource;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

public class CancelFoodFullArgument extends BaseArgument {
    private static final String TAG = "CancelFoodTableArgument";
    private final ServerOrder order;
    /**
     * Either array may be null or hold null entries; both helpers below accept that without
     * failing.
     */
    private final SingleOrder[] foods;
    private final ComboOrder[] combos;

    public CancelFoodFullArgument(PrintType printType, ServerOrder order, SingleOrder[] foods, ComboOrder[] combos) {
        super(printType);
        this.order = order;
        this.foods = foods;
        this.combos = combos;
    }

    @Override
    protected PrintData buildData() {
        // The routing record is keyed by the bill id and area name, unlike per-dish slips that
        // carry a detail id.
        return new PrintData(0, 39, order.getBillId(), order.getAreaName());
    }

    /**
     * Returns an array the same length as foods, keeping each dish at its own index. A null array
     * gives an empty array, and a null entry leaves a null slot. For example, [a, null, b] becomes
     * [argA, null, argB], so positions stay aligned with foods for getFoodTypeArguments.
     */
    private static PrintArgument[] getSingleFoodArgument(ServerOrder order, SingleOrder[] foods) {
        int length = foods == null ? 0 : foods.length;
        PrintArgument[] bills = new PrintArgument[length];
        if (foods != null) {
            for (int i = 0; i < length; i++) {
                // Skipping leaves bills[i] null rather than compacting the array, which preserves
                // the index alignment.
                if (foods[i] == null) {
                    continue;
                }
                bills[i] = BillFoodArgument.getBillFoodArgument(order, foods[i], null);
            }
        }
        return bills;
    }

    /**
     * Mirrors getSingleFoodArgument for combos: the output has the same length and null slots.
     * Each combo line also carries a nested table of its detail dishes.
     */
    public static PrintArgument[] getComboFoodArgument(ServerOrder order, ComboOrder[] combos) {
        int length = combos == null ? 0 : combos.length;
        PrintArgument[] bills = new PrintArgument[length];
        if (combos != null) {
            for (int i = 0; i < length; i++) {
                ComboOrder combo = combos[i];
                if (combo == null) {
                    continue;
                }
                // The two zero arguments are passed as they stand; the returned object is then
                // adjusted in place below.
                ArrayPrintArgument bill = BillFoodArgument.getComboBillFoodArgument(order, combo, 0, 0);
                bills[i] = bill;
                // Uses the same start value of 18 that getArgument passes to the outer
                // ArrayPrintArgument.
                bill.setStart(18);
                // The combo's nested argument holds exactly one table: the detail dishes. A null
                // details array yields an empty table instead of a null one.
                PrintArgument[][] printArguments = new PrintArgument[1][];
                printArguments[0] = getSingleFoodArgument(order, combo.getDetails());
                bill.setPas(printArguments);
            }
        }
        return bills;
    }

    @Override
    protected PrintArgument buildArgument(int deviceIndex) {
        // deviceIndex is not used, so every device receives an identical argument.
        return getArgument(printType.getPrintSource(), order, foods, combos);
    }

    /**
     * The Object array is positional, and the //tN markers label its indices. Inserting or
     * removing an entry shifts every later index, as does reordering the tables or booleans. The
     * total money from getMoney fills t16, t18 and t19, and the other amount slots t13–t15, t17,
     * t20 and t21 are fixed at zero.
     */
    public static PrintArgument getArgument(PrintSource printSource, ServerOrder order, SingleOrder[] foods, ComboOrder[] combos) {
        // foodArgs is built once and reused both as table 0 and as input to getFoodTypeArguments.
        // That reuse depends on its indices matching foods.
        PrintArgument[] foodArgs = getSingleFoodArgument(order, foods);
        PrintArgument[] comboArgs = getComboFoodArgument(order, combos);
        String wx = printSource.getWeiXing();
        String outOption = order.getOutOption();
        float realMoney = order.getMoney();
        // The table info is dereferenced directly for its name, display name and area, so it must
        // be non-null here.
        TableInfo table = order.getTableInfo();
        String redUrl = order.getRedUrl();
        boolean isRedUrl = StringTool.isNotEmpty(redUrl);

        // Requires a non-empty red URL and a base order count of exactly 1. It also needs either
        // the print-finish-on-guest setting or the lowest bit of payOption. With payOption 3 the
        // bit is set, so the setting is not needed. With payOption 2 the bit is clear, so the
        // setting must be on.
        boolean isFinishRedUrlPrint = isRedUrl && order.getBaseOrder().getOrderCount() == 1
                && (printSource.getSet().isPrintFinishiFoodUrlOnGuest() || (order.getPayOption() & 1) > 0);
        // Passed as the final flag, so the invoice section shows only when an invoice title
        // exists.
        boolean showInvoice = StringTool.isNotEmpty(order.getInvoiceTitle());
        // After the object array and start index 18, the table array holds dishes at index 0 and
        // food-type groups at index 11. Index 12 is null and combos are at index 13; all the other
        // tables are null. In the object array, t51 is 0 for a free order and otherwise real money
        // minus overflow groupon. t37 and t62 both take the current time. The three payment flags
        // compare payOption for exact equality with 1, 2 and 3, gated by isFinishRedUrlPrint. The
        // deposit flag uses a 0.001 threshold so float noise does not count as a deposit.
        return new ArrayPrintArgument(
                new Object[]
                        {
                                printSource.getRestaurantName(),
                                order.getOptionString(),
                                table.getName(),
                                table.getDisplayName(),
                                table.getAreaName(),
                                order.getPeople(),
                                order.getOpenerName(),
                                order.getWaiterName(),
                                //t8
                                "",
                                order.getBillId(),
                                //t10
                                TimeTool.time(order.getBaseOrder().getStartTime()),
                                //t11
                                "",
                                //t12
                                TimeTool.time(order.getOrderTime()),
                                //t13
                                0F,
                                //t14
                                0F,
                                //t15
                                0F,
                                //t16
                                realMoney,
                                //t17
                                0F,
                                //t18
                                realMoney,
                                //t19
                                realMoney,
                                //t20
                                0F,
                                //t21
                                0F,
                                //t22
                                order.getMemo(),
                                //t23
                                printSource.getAd(),
                                //t24
                                printSource.getAddress(),
                                //t25
                                printSource.getPhone(),
                                //t26
                                0,
                                //t27
                                0,
                                //t28
                                0,
                                //t29
                                0,
                                //t30
                                0,
                                //t31
                                0,
                                //t32
                                wx,
                                //t33
                                "",
                                //t34
                                order.getDayID(),
                                //t35
                                "",
                                //t36
                                order.getCardId(),
                                //t37
                                TimeTool.time(TimeTool.currentTimeMillis()),
                                //t38
                                "",
                                //t39
                                outOption,
                                //t40
                                "",
                                //t41
                                redUrl,
                                //t42
                                NumTool.getID(order.getSerialId(), 4),
                                //t43
                                order.getDiscountMony(),
                                //t44
                                0,
                                //t45
                                0,
                                //t46
                                null,
                                //t47
                                order.getPreordainName(),
                                //t48
                                order.getPreordainPhone(),
                                //t49
                                order.getPreordainName(),
                                //t50
                                order.getPreordainPhone(),
                                //t51
                                order.isFree() ? 0 : order.getRealMoney() - order.getOverFlowGroupon(),
                                //t52
                                order.getInvoiceTitle(),
                                //返回图片数据
                                //t53
                                printSource.getLogo(),
                                //团购支付方式
                                //t54
                                0,
                                //t55
                                0,
                                //t56
                                0,
                                //t57
                                0,
                                //t58
                                0,
                                //t59
                                0,
                                //t60
                                0,
                                //t61
                                0,
                                //t62
                                TimeTool.time(TimeTool.currentTimeMillis())
                        },
                18,
                new PrintArgument[][]
                        {
                                //foods
                                foodArgs,
                                //groupons
                                null,
                                //lefts
                                null,
                                //rights
                                null,
                                //uplefts
                                null,
                                //upcenters
                                null,
                                //purses
                                null,
                                //tuans
                                null,
                                //ticketTableArguments
                                null,
                                //giftTableArguments
                                null,
                                //couponTableArguments
                                null,
                                //foodTypeArgs
                                BillArgument.getFoodTypeArguments(foods, foodArgs, 0),
                                null,
                                //combos
                                comboArgs
                        },
                order.isFree(),//免单
                order.isCredit(),//挂账
                false,//免抹零
                false,//独立抹零
                false,//反结账
                false,//赠送
                false,//太平洋赠送生效
                false,//全单赠送
                StringTool.isNotEmpty(order.getMemo()),//整单备注
                false,//存在菜品备注
                false,//存在做法
                false,//非投入模式退款
                false,//点菜后付款
                StringTool.isNotEmpty(wx),//微信点菜
                false,//显示微信折扣
                false,//显示谁的地址
                false,//显示电话不查询
                false,//显示电话已经查询
                StringTool.isNotEmpty(outOption),//打包
                PrintArgumentTool.isSnackWithCard(printSource, order),//经典快餐非投入外带已取
                PrintArgumentTool.isNotSnack(printSource, order),//非快餐模式打印优惠日志
                false,//快餐模式是否显示打印次数
                isFinishRedUrlPrint,//显示红包码
                isFinishRedUrlPrint && order.getPayOption() == 1,//顾客扫码付款
                isFinishRedUrlPrint && order.getPayOption() == 2,//收银员扫码付款
                isFinishRedUrlPrint && order.getPayOption() == 3,//收银员刷卡付款
                PrintArgumentTool.isSnackNoCard(printSource, order),//经典快餐非外带部分已取
                order.getDepositMoney() > 0.001,//显示定金
                false,//是否显示重量β
                false,//是否显示预定金定金合计
                order.isPreOrdain(),//预定
                order.isPreOrder(),
                showInvoice//检查打印时是否有发票
        );
    }


    /**
     * Model type 49 is fixed for this slip, independent of the print type and the data built
     * above.
     */
    @Override
    protected int getModelType() {
        return 49;
    }
}
