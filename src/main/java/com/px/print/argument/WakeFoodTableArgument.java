/*
 * Builds the print argument for a table's food list printed with a wake reason, taken from a
 * ServerOrder. Single dishes become rows through BillFoodArgument. Combos become rows through
 * GuestListArgument and are then regrouped in place by their combo item groups. A long positional
 * value array carries header, shop and takeout details, with most discount and amount positions
 * set to zero. A parallel flag array chooses which template sections appear, and all rows are
 * attached as sub-argument arrays of one ArrayPrintArgument.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.order.ComboOrder;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.print.PrintSource;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class WakeFoodTableArgument {

    private static final String TAG = "WakeFoodTableArgument";

    public static PrintArgument getFoodListArgument(PrintSource source, ServerOrder order, SingleOrder[] singleOrders, ComboOrder[] comboOrders, User printer, boolean needCallingNo, final String wakeReason) {
        // A null singleOrders gives an empty row array, and the fill loop is skipped.
        final PrintArgument[] pas1 = new PrintArgument[singleOrders == null ? 0 : singleOrders.length];
        if (singleOrders != null) {
            for (int i = 0; i < pas1.length; i++) {
                pas1[i] = BillFoodArgument.getWakeTableBillFoodArgument(order, singleOrders[i], null);
            }
        }

        // comboArgs must stay index-aligned with comboOrders, because the grouping step pairs
        // comboOrders[i] with comboArgs[i].
        ArrayPrintArgument[] comboArgs = GuestListArgument.getWakeTableComboFoodArgument(order, comboOrders);
        // groups the combo items in place inside comboArgs
        getComboGroupArguments(comboOrders, comboArgs);
        final String weiXingPhone = source.getWeiXing();
        final String payStatus = order.getOutOption();
        final TableInfo tableInfo = order.getTableInfo();

        String takeId = null;
        String sendRequest = null;
        String activity = "";

        OutOrderSimpleInfo info = order.getOutOrderSimpleInfo();

        if (info != null) {
            // A takeout summary supplies a prefixed pickup number, e.g. 12 becomes "#12", along
            // with the send request and activity text.
            takeId = "#" + info.getTakeId();
            sendRequest = info.getSendRequest();
            activity = info.getAcctivity();
        } else {
            // Without a summary, only takeout orders get the default immediate-delivery request.
            // Other orders leave sendRequest null, which turns its flag off.
            if (order.isOut()) {
                sendRequest = "立即送达";
            }
        }


        // Values are read by position, so adding or removing an entry shifts every later index.
        // The zero entries keep discount and payment positions empty on this ticket. The amount
        // near the end is real money minus overflow groupon, or 0 for a free order. The web order
        // id keeps only its last 4 characters, e.g. "WX20991234" prints "1234".
        final Object[] result = {

                source.getRestaurantName(),
                order.getOptionString(),//堂食 或者 外卖
                tableInfo.getName(),
                tableInfo.getDisplayName(),//真实餐桌 名字, 外卖 为 未命名
                tableInfo.getAreaName(), // 区名字,外卖订单为空
                order.getPeople(),
                order.getBaseOrder().getOpenerName(),
                order.getBaseOrder().getWaiterName(),
                "", //保存人
                order.getBillId(),
                TimeTool.time(order.getBaseOrder().getStartTime()),
                "", //结账时间
                TimeTool.time(order.getOrderTime()), //下单时间
                (float) 0,//开台优惠
                0f,
                0f,
                0f,
                0f,
                (float) 0,//团购
                (float) 0,//结账优惠
                (float) 0,//应收金额
                (float) 0,//实收金额
                order.getMemo(),
                source.getAd(), //广告
                source.getAddress(), //地址
                source.getPhone(), //电话
                0,
                0,
                0,
                0,
                0,
                0,
                weiXingPhone,
                "", //快递单号
                order.getDayID(),
                "",
                order.getCardId(),
                TimeTool.time(TimeTool.currentTimeMillis()), //结账时间
                printer == null ? "" : printer.getPrintName(), //收银员
                payStatus,
                wakeReason,
                "",
                NumTool.getID(order.getSerialId(), 4),
                order.getDepositMoney(),
                0,
                0,
                null,
                order.getPreordainName(),
                order.getPreordainPhone(),
                order.getPreordainName(),
                order.getPreordainPhone(),
                order.isFree() ? 0 : order.getRealMoney() - order.getOverFlowGroupon(),//团购超出

                order.getInvoiceTitle(),//发票抬头
                source.getLogo(),

                0,
                0,
                0,
                0,
                0,
                0,
                takeId, //外卖序号
                sendRequest,//外卖模式
                activity,
                order.getWebOrderId().length() > 4 ? order.getWebOrderId().substring(order.getWebOrderId().length() - 4) : order.getWebOrderId(),
        };


        // Flags also pair with sections by position. The deposit shows only above 0.001, so
        // residue like 0.0004 stays hidden. The reservation flag reduces to isPreOrdain &&
        // !isMeiDaPre. payStatus shows only for non-takeout orders that have one.
        final boolean[] isUse = {
                order.isFree(),
                order.isCredit(),//是挂账单

                false,//原单退
                false,//差额
                false,//微会员支付
                false,//微会员赠送
                false,//群点券

                false,//团购
                StringTool.isNotEmpty(order.getMemo()),// 有备注才显示
                false, //水单

                false, //打开钱柜
                false, //套打
                false, //字符打印
                StringTool.isNotEmpty(weiXingPhone),// 有微信需要显示
                false, // 给支付小票使用,

                needCallingNo, //有开启窗口，显示kssj, false是开台不显示起始时间, true 外卖, 前台售卖需要打印kssj

                !needCallingNo, //没开窗口不显示
                false,//开窗一次性+日统计，false不显示
                StringTool.isNotEmpty(payStatus) && order.isOut() == false,//有实付金额，且为堂食才显示
                PrintArgumentTool.isSnackWithCard(source, order),

                PrintArgumentTool.isNotSnack(source, order),//点击保存显示
                wakeReason != null,

                false,
                false, //为外卖才显示
                false, //为外卖才显示    紧急
                false,//云卡号，显示5扇形0,
                PrintArgumentTool.isSnackNoCard(source, order),//快餐,无注册卡,堂食,外卖,显示6卡号, 7整单备注
                order.getDepositMoney() > 0.001,//有押金才显示
                false,  //打开钱柜8的判断相反
                false,//单号小于6， 不显示[日单号]，大于6，显示[单号]
                (!order.isPreOrdain() || order.isMeiDaPre() ? false : true), //口碑信息

                order.isPreOrder(), //在台订单，预约的
                false, //0点费
                false, //一次性打折
                false, //24点收费
                false, //老酒水
                false,//定时收费优惠
                false,//二次消费
                source.getSet().isSnack(),//是否为快餐
                false, //堂吃人数，不传
                StringTool.isNotEmpty(sendRequest),//外卖送餐要求
                StringTool.isNotEmpty(takeId),//外卖序号
                StringTool.isNotEmpty(activity),//外卖优惠
                order.isMeiDaPre(),
        };


        // Sub-array slot 0 holds the single-dish rows, slot 10 the food-type rows derived from
        // them, and slot 12 the grouped combo rows; every other slot is null.
        return new ArrayPrintArgument(result, 18, new PrintArgument[][]{pas1, null, null, null, null, null, null, null, null, null, BillArgument.getFoodTypeArguments(singleOrders, pas1, 0), null, comboArgs}, isUse);

    }

    /**
     * Returns null when either array is null; otherwise returns the same comboArgs after each pair
     * has been regrouped. Null entries inside either array are left untouched.
     */
    public static PrintArgument[] getComboGroupArguments(ComboOrder[] comboOrders, final ArrayPrintArgument[] comboArgs) {
        if (comboOrders == null || comboArgs == null) {
            return null;
        }
        for (int i = 0, len = comboOrders.length; i < len; i++) {
            getComboGroupArgument(comboOrders[i], comboArgs[i]);
        }
        return comboArgs;
    }

    private static PrintArgument getComboGroupArgument(ComboOrder comboOrder, final ArrayPrintArgument comboArg) {
        if (comboOrder != null && comboArg != null) {
            ComboFood comboFood = comboOrder.getComboInfo();
            // A combo's item rows are its sub-arguments at slot 18.
            PrintArgument[] pas = comboArg.getArguments(18);
            PrintArgument[] comboGroups;
            // Combo types below 4 print all rows under one unnamed group, whose header flag is
            // off.
            if (comboFood.getType() < 4) {
                comboGroups = new PrintArgument[]{
                        newComboGroup("", pas)
                };
            } else {
                // Sorting by the value at index 18 puts rows of the same combo item next to each
                // other; null rows or missing values sort as 0. The sort reorders pas itself,
                // which is also stored in slot 0 below.
                Arrays.sort(pas, new Comparator<PrintArgument>() {
                    public int compare(PrintArgument o1, PrintArgument o2) {
                        int seq1 = o1 != null && o1.get(18) != null ? ((int) o1.get(18)) : 0;
                        int seq2 = o2 != null && o2.get(18) != null ? ((int) o2.get(18)) : 0;
                        return seq1 - seq2;
                    }
                });
                ArrayList<PrintArgument> groups = new ArrayList<>();
                ArrayList<PrintArgument> group = new ArrayList<>();
                ComboFoodItem lastItem = null;
                for (int i = 0; i < pas.length; i++) {
                    PrintArgument printArgument = pas[i];
                    if (printArgument != null) {
                        // Items are compared by identity, and a change of item flushes the
                        // collected rows under the previous item's group name. Example: sequences
                        // 1,1,2, where 1 maps to item A and 2 to item B, give groups A[r1,r2] and
                        // B[r3]. Leading rows whose item is null join the first group without a
                        // flush and are named "".
                        ComboFoodItem curItem = comboFood.findFirstItem((Integer) printArgument.get(18));
                        if (curItem != lastItem) {
                            if (!group.isEmpty()) {
                                groups.add(newComboGroup(lastItem == null ? "" : lastItem.getGroupName(), group.toArray(new PrintArgument[group.size()])));
                            }
                            group.clear();
                            group.add(printArgument);
                            lastItem = curItem;
                        } else {
                            group.add(printArgument);
                        }
                    }
                }
                // The loop flushes only on a change of item, so the last open group is added here.
                if (!group.isEmpty()) {
                    groups.add(newComboGroup(lastItem == null ? "" : lastItem.getGroupName(), group.toArray(new PrintArgument[group.size()])));
                }
                comboGroups = groups.toArray(new PrintArgument[groups.size()]);
            }
            // Slot 0 keeps the sorted rows and slot 36 the groups; the other 35 slots stay null.
            PrintArgument[][] pass = new PrintArgument[37][];
            pass[0] = pas;
            pass[36] = comboGroups;
            comboArg.setPas(pass);
        }
        return comboArg;
    }

    /**
     * A group is a one-field argument holding its name, with the children as its only sub-array,
     * and the name is shown only when non-empty.
     */
    private static PrintArgument newComboGroup(final String name, PrintArgument[] children) {
        return new ArrayPrintArgument(new Object[]{
                name

        }, 18, new PrintArgument[][]{children}, new boolean[]{
                StringTool.isNotEmpty(name)
        });
    }


}
