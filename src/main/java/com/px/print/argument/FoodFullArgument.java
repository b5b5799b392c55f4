/*
 * Static builder for a whole-order food list print argument. Combo rows come from
 * GuestListArgument.getComboFoodArgument. Single items are numbered after the last combo row and
 * built by BillFoodArgument, and category rows come from BillArgument.getFoodTypeArguments. Before
 * returning, getComboGroupArguments rewrites each combo row's sub-arguments so its child rows are
 * also split into named item groups. The result is one positional value list of restaurant, table,
 * order, reservation and takeout data, with sub-argument slots 0, 10 and 12 for single, category
 * and combo rows, and a long flag array.
 */
package com.px.print.argument;

import com.chen.util.ArrayTool;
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
import java.util.List;

/**
 * @Title FoodFullArgument
 * @Package com.px.print.argument
 * @Description 菜品单(全单控制)打印参数
 */
public class FoodFullArgument {

    private static final String TAG = "FoodFullArgument";

    /**
     * 生成菜品单参数
     *
     * @param source       打印源信息
     * @param serverOrder  当前订单信息
     * @param singleOrders 单点信息
     * @param comboOrders  套餐信息
     * @param user         操作员信息
     * @param cnJoint      打印标志
     * @param optionString 选项操作
     * @return 菜品单参数
     */
    public static PrintArgument getFoodListArgument(
            PrintSource source,
            ServerOrder serverOrder,
            SingleOrder[] singleOrders,
            ComboOrder[] comboOrders,
            User user,
            boolean cnJoint,
            String optionString) {
        /**
         * 点菜信息
         * */
        PrintArgument[] guestArguments = null;
        PrintArgument temp;
        int CValue = 0;//套餐项的最后序号,单点序号接其后

        int singleLength = singleOrders == null ? 0 : singleOrders.length;

        // Always a non-null array, empty when singleOrders is null, so slot 0 and the category
        // builder get an array either way.
        guestArguments = new PrintArgument[singleLength];

        ArrayPrintArgument[] comboFoodArguments = GuestListArgument.getComboFoodArgument(serverOrder, comboOrders);
        // Only the last combo row is read. Its value 21 is parsed when it is not an empty string,
        // so "5" makes the first single item 6 and the next 7. With no combo rows, CValue stays 0
        // and numbering starts at 1.
        if (ArrayTool.arrayLength(comboFoodArguments) > 0) {
            temp = comboFoodArguments[ArrayTool.arrayLength (comboFoodArguments) - 1];
            if (StringTool.isNotEmpty(temp.get(21).toString())) {
                CValue = Integer.parseInt(temp.get(21).toString());
            }
        }

        if (singleOrders != null) {
            /**
             * 单点信息参数化对象
             */
            SingleOrder order;
            int foodNum;
            int billNum;
            for (int index = 0; index < singleLength; index ++) {
                order = singleOrders[index];
                // The food number and the bill number are the same value.
                foodNum = CValue + index + 1;
                billNum = CValue + index + 1;
                guestArguments[index] = BillFoodArgument.getBillFoodArgument(serverOrder, order, null, foodNum, billNum, 0);
            }
        }
        /**
         * 商户信息
         */
        String weiXiaoYuan = source.getWeiXing();
        String outOption = serverOrder.getOutOption();
        TableInfo tableInfo = serverOrder.getTableInfo();
        OutOrderSimpleInfo info = serverOrder.getOutOrderSimpleInfo();
        String orderId = null;
        String sendRequest = null;
        String activity = "";
        // Takeout details come from OutOrderSimpleInfo when it is present, and the order id
        // becomes "#" plus the take id. Without it, an out order still gets the default delivery
        // request 立即送达 (deliver immediately) while orderId stays null. The sendRequest flag below
        // is then true and the orderId and activity flags are false.
        if (info != null) {
            orderId = "#" + info.getTakeId();
            sendRequest = info.getSendRequest();
            activity = info.getAcctivity();
        } else {
            if (serverOrder.isOut()) {
                sendRequest = "立即送达";
            }
        }
        // Sub-argument slots: 0 for single rows, 10 for category rows and 12 for combo rows. The
        // combo array is only referenced here, so the grouping done on its elements afterwards is
        // still visible through slot 12.
        PrintArgument[][] pas = new PrintArgument[][]{
                guestArguments,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                BillArgument.getFoodTypeArguments(singleOrders, guestArguments, CValue),
                null,
                comboFoodArguments
        };
        //套餐分组信息写入各套餐参数
        getComboGroupArguments(comboOrders, comboFoodArguments);
        // Values are read by position. Real money collected is 0 for a free order and otherwise
        // real money minus overflow groupon. The last value keeps only the final four characters
        // of the web order id, so "ABCDEFG" prints "DEFG", and shorter ids print whole. Among the
        // flags, cnJoint and !cnJoint are always opposite. The deposit flag needs more than 0.001.
        // The final flag is true only for a non-empty outOption other than 外带.
        return new ArrayPrintArgument(
                new Object[]{
                        source.getRestaurantName(),//0 商铺名称
                        serverOrder.getOptionString(),    //开台方式
                        tableInfo.getName(),                                //桌位名称(代号)
                        tableInfo.getDisplayName(),    //桌位显示名称
                        tableInfo.getAreaName(),           //区域显示名称
                        serverOrder.getPeople(),                            //人数
                        serverOrder.getBaseOrder().getOpenerName(),         //开单(开台)人
                        serverOrder.getBaseOrder().getWaiterName(),
                        "",
                        serverOrder.getBillId(),        //账单号
                        TimeTool.time(serverOrder.getBaseOrder().getStartTime()),        //开台时间
                        "",
                        TimeTool.time(serverOrder.getOrderTime()),        //时间
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        serverOrder.getMemo(),//备注
                        source.getAd(),    //广告
                        source.getAddress(),//地址
                        source.getPhone(),    //电话
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        weiXiaoYuan,
                        "",
                        serverOrder.getDayID(),    //流水账单号
                        "",
                        serverOrder.getCardId(),
                        TimeTool.time(TimeTool.currentTimeMillis()),
                        user == null ? "" : user.getPrintName(),
                        outOption,
                        optionString,
                        "",
                        NumTool.getID(serverOrder.getSerialId(), 4),    //流水单号
                        serverOrder.getDepositMoney(),    //订金总额
                        0,
                        0,
                        null,
                        serverOrder.getPreordainName(),
                        serverOrder.getPreordainPhone(),
                        serverOrder.getPreordainName(),    //联系姓名
                        serverOrder.getPreordainPhone(),    //联系电话
                        serverOrder.isFree() ? 0f : serverOrder.getRealMoney() - serverOrder.getOverFlowGroupon(),    //实收款
                        serverOrder.getInvoiceTitle(),//发票抬头
                        source.getLogo(),
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,    //以下为外卖项
                        orderId,//外卖流水号
                        sendRequest, //送达要求
                        activity,//活动信息
                        //网络订单号后四位
                        serverOrder.getWebOrderId().length() > 4 ? serverOrder.getWebOrderId().substring(serverOrder.getWebOrderId().length() - 4) : serverOrder.getWebOrderId()
                },
                18,
                pas,
                new boolean[]{
                        serverOrder.isFree(),
                        serverOrder.isCredit(),
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        StringTool.isNotEmpty(serverOrder.getMemo()),
                        false,
                        false,
                        false,
                        false,
                        StringTool.isNotEmpty(weiXiaoYuan),
                        false,
                        cnJoint,
                        !cnJoint,
                        false,
                        StringTool.isNotEmpty(outOption) && !serverOrder.isOut(),
                        PrintArgumentTool.isSnackWithCard(source, serverOrder),
                        PrintArgumentTool.isNotSnack(source, serverOrder),
                        optionString != null,
                        false,
                        false,
                        false,
                        false,
                        PrintArgumentTool.isSnackNoCard(source, serverOrder),
                        serverOrder.getDepositMoney() > 0.001,
                        false,
                        false,
                        serverOrder.isPreOrdain() && !serverOrder.isMeiDaPre(),
                        serverOrder.isPreOrder(),
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        source.getSet().isSnack(),
                        false,
                        StringTool.isNotEmpty(sendRequest),
                        StringTool.isNotEmpty(orderId),
                        StringTool.isNotEmpty(activity),
                        serverOrder.isMeiDaPre(),
                        "外带".equals(outOption) || !StringTool.isNotEmpty(outOption) ? false : true
                });
    }

    /**
     * Pairs comboOrders and args by index, so args must hold at least as many entries as
     * comboOrders. Each combo argument is changed in place. The return value is args itself, or
     * null when either input is null.
     */
    public static PrintArgument[] getComboGroupArguments(ComboOrder[] comboOrders, ArrayPrintArgument[] args) {
        if (comboOrders == null || args == null) {
            return null;
        }
        for (int index = 0, length = comboOrders.length; index < length; index ++) {
            getComboGroupArgument(comboOrders[index], args[index]);
        }

        return args;
    }

    /**
     * Wraps one group with its name as the only value, its rows in slot 0 and one flag that is
     * true only for a non-empty name. The unnamed group for a combo of type below 4 therefore
     * carries a false flag.
     */
    private static PrintArgument newComboGroup(String name, PrintArgument[] pas) {

        return new ArrayPrintArgument(
                new Object[]{
                        name
                },
                18,
                new PrintArgument[][]{
                        pas
                },
                new boolean[]{
                        StringTool.isNotEmpty(name)
                });
    }

    private static PrintArgument getComboGroupArgument(ComboOrder info, ArrayPrintArgument argument) {

        // A null order or null argument leaves the argument untouched.
        if (info == null || argument == null) {
            return argument;
        }

        ComboFoodItem nowItem = null;
        ComboFoodItem item;
        List<PrintArgument> list = new ArrayList<>();
        List<PrintArgument> cache = new ArrayList<>();

        ComboFood comboInfo = info.getComboInfo();
        // This combo's child rows are read from sub-argument slot 18 and later written back into
        // slot 0 of the new slot array.
        PrintArgument[] childrenPas = argument.getArguments(18);
        PrintArgument temp;
        PrintArgument[] pas;
        //类型小于4时不分组,否则按套餐项分组
        if (comboInfo.getType() < 4) {
            pas = new PrintArgument[]{newComboGroup("", childrenPas)};
        } else {
            // Child rows are ordered by their value 18, with a null row or null value counting as
            // 0, so rows that share a value sit next to each other before grouping.
            Arrays.sort(childrenPas, new Comparator<PrintArgument>() {

                @Override
                public int compare(PrintArgument o1, PrintArgument o2) {

                    return (int)(o1 != null && o1.get(18) != null ? o1.get(18) : 0) - (int)(o2 != null && o2.get(18) != null ? o2.get(18) : 0);
                }
            });

            // Consecutive rows are grouped by the ComboFoodItem that findFirstItem returns for
            // their value 18, compared by identity. Example: values 1, 1, 2, where 1 finds item A
            // and 2 finds item B, give a two-row group named after A and then a one-row group
            // named after B. Null rows are skipped.
            for (int index = 0; index < childrenPas.length; index ++) {
                temp = childrenPas[index];
                if (temp == null) {
                    continue;
                }
                item = comboInfo.findFirstItem((Integer) temp.get(18));
                if (item != nowItem) {
                    if (!cache.isEmpty()) {
                        // A group whose item is null gets an empty name.
                        list.add(newComboGroup(nowItem == null ? "" : nowItem.getGroupName(), cache.toArray(new PrintArgument[cache.size()])));
                    }
                    cache.clear();
                    cache.add(temp);
                    nowItem = item;
                } else {
                    cache.add(temp);
                }
            }
            // Closes the last open group, which the loop never closes by itself.
            if (!cache.isEmpty()) {
                list.add(newComboGroup(nowItem == null ? "" : nowItem.getGroupName(), cache.toArray(new PrintArgument[cache.size()])));
            }
            pas = list.toArray(new PrintArgument[list.size()]);
        }
        // The whole slot array is replaced. Sorted child rows go to slot 0 and the groups to the
        // last slot. Every other slot becomes null, including slot 18, where the rows were read
        // from.
        argument.setPas(new PrintArgument[][]{
                childrenPas,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                pas
        });
        return argument;
    }

}
