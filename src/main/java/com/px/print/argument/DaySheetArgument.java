/*
 * Turns one NewDailySheet into the argument tree for the daily settlement print model 23.
 * buildArgument first builds one row per food category, summing need and need minus real as it
 * goes, then sorts those rows with FoodTypeSorter on column 0. getPayGroupArguments, getType and
 * addPay sort the payments into four named groups, and member recharge payments come from
 * SwitchDutyArgument. Everything goes into one positional value list, with payment groups in
 * sub-argument slot 0, categories in slot 8 and recharges in slot 20; buildData and getModelType
 * both report 23.
 */
package com.px.print.argument;

import com.chen.util.TimeTool;
import com.px.duty.VipDuty;
import com.px.duty.VipPayInfo;
import com.px.order.DoubleFoodDiscount;
import com.px.order.FoodTypeSellDetail;
import com.px.order.sheet.NewDailySheet;
import com.px.order.sheet.OrderSheetData;
import com.px.order.sheet.SheetPayInfo;
import com.px.print.FoodTypeSorter;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Title DaySheetArgument
 * @Package com.px.print.argument
 * @Description 日结单打印参数
 */
public class DaySheetArgument extends BaseArgument {

    private static final String TAG = "DaySheetArgument";

    /**
     * The sheet that buildArgument reads for every printed figure.
     */
    private final NewDailySheet dailySheet;

    public DaySheetArgument(PrintType printType, NewDailySheet sheet) {
        super(printType);
        this.dailySheet = sheet;
    }

    @Override
    protected PrintArgument buildArgument(int page) {
        FoodTypeSellDetail[] foodTypeSellDetails = dailySheet.getFoodTypeSells();
        // A null category array gives a zero-length row array, so the sort and slot 8 still get an
        // array and both totals stay 0.
        int size = foodTypeSellDetails == null ? 0 : foodTypeSellDetails.length;
        PrintArgument[] foodTypeArgs = new PrintArgument[size];
        FoodTypeSellDetail details;
        double oldNeed;
        double oldSurplus;
        double newNeed;
        if (foodTypeSellDetails != null) {
            oldNeed = 0;
            oldSurplus = 0;
            // Each row holds the name, need, real, need minus real and count. Example: need 120
            // and real 95 give a row difference of 25, which adds 120 to oldNeed and 25 to
            // oldSurplus.
            for (int i = 0; i < size; i ++) {
                details = foodTypeSellDetails[i];
                oldNeed += details.getNeed();
                newNeed = details.getNeed() - details.getReal();
                oldSurplus += newNeed;
                foodTypeArgs[i] = new ArrayPrintArgument(new Object[]{
                        details.getFoodTypeName(),
                        details.getNeed(),
                        details.getReal(),
                        newNeed,
                        details.getNum()
                });
            }
        } else {
            oldNeed = 0;
            oldSurplus = 0;
        }

        //分类排序
        Arrays.sort(foodTypeArgs, new FoodTypeSorter(0));
        // Pay amounts for indices 9, 10 and 11 are read here but placed at their own positions
        // further down the value list; the indices are used as they stand.
        double time1 = dailySheet.getPayMoney(9);
        double time2 = dailySheet.getPayMoney(10);
        double time3 = dailySheet.getPayMoney(11);
        OrderSheetData orderSheetData = dailySheet.getOrderSheetData();
        DoubleFoodDiscount discounts = dailySheet.getDiscounts();
        VipDuty vipInfo = dailySheet.getVipInfo();
        double totalReal = dailySheet.getTotalReal();
        int orderCount = dailySheet.getOrderCount();
        // The recharge payments feed both the rows in slot 20 and the only flag, which is true
        // just when at least one recharge exists.
        VipPayInfo[] vipRechargePays = vipInfo.getVipRechargePays();
        // Null when the sheet has no payments. It can also be an empty array when no payment maps
        // to one of the four groups.
        PrintArgument[] payGroups = getPayGroupArguments(dailySheet.getPays());
        PrintArgument[] pas = SwitchDutyArgument.getPayArguments(vipRechargePays);
        // Values are read by position, so adding or reordering an entry shifts every later one.
        // The wipe total is wipe plus system wipe. The per-person and per-order averages divide
        // totalReal by people or order count and fall back to totalReal itself when the divisor is
        // 0: 600 over 4 people gives 150, and over 0 people gives 600. Other derived columns are
        // totalNeed minus totalReal minus free money, and takeout need minus takeout real.
        return new ArrayPrintArgument(
                new Object[]{
                        printType.getPrintSource().getRestaurantName(),
                        TimeTool.time2(dailySheet.getStartTime()),
                        TimeTool.time2(dailySheet.getEndTime()),
                        dailySheet.getTotalNeed(),
                        totalReal,
                        dailySheet.getPayMoney(0),
                        0f,
                        dailySheet.getPayMoney(1),
                        orderSheetData.getCouponReal(),
                        orderSheetData.getGrouponReal(),
                        dailySheet.getGiftMoney(),
                        dailySheet.getFreeMoney(),
                        dailySheet.getPayMoney(5),
                        dailySheet.getOverFlowGroupon(),
                        orderCount,
                        dailySheet.getCancelMoney(),
                        dailySheet.getServiceCharge(),
                        oldNeed,
                        oldSurplus,
                        TimeTool.time2(TimeTool.currentTimeMillis()),
                        dailySheet.getWipe(),
                        dailySheet.getWipe() + dailySheet.getSystemWipe(),
                        dailySheet.getPeople() > 0 ? (totalReal / dailySheet.getPeople()) : totalReal,
                        dailySheet.getSystemWipe(),
                        discounts.getComboDiscount(),
                        dailySheet.getPayMoney(4),
                        dailySheet.getPayMoney(6),
                        dailySheet.getPayMoney(7),
                        time1,
                        dailySheet.getPayMoney(8),
                        orderCount > 0 ? (totalReal / orderCount) : totalReal,
                        dailySheet.getPeople(),
                        dailySheet.getServiceCharge(),
                        dailySheet.getTotalNeed() - totalReal - dailySheet.getFreeMoney(),
                        time2,
                        time3,
                        orderSheetData.getCouponDiscount(),
                        orderSheetData.getGrouponDiscount(),
                        vipInfo.getVipAddCount(),
                        vipInfo.getVipRechargeCount(),
                        vipInfo.getVipDeposit(),
                        vipInfo.getVipRechargeGiftMoney(),
                        vipInfo.getVipRechargeGiftScore(),
                        vipInfo.getVipWithdrawal(),
                        orderSheetData.getFullDiscount(),
                        orderSheetData.getVipDiscount(),
                        orderSheetData.getPartDiscount(),
                        orderSheetData.getSingleDiscount(),
                        dailySheet.getOutTotalNeed() - dailySheet.getOutTotalReal(),
                        dailySheet.getMdPreDiscountMoney(),
                        "",
                        dailySheet.getTakeOutSettlementAmount(),
                        dailySheet.getMtSettlementAmount(),
                        dailySheet.getElmSettlementAmount(),
                        orderSheetData.getVipPriceDiscount(),
                        orderSheetData.getVipDiscountDiscount(),
                },
                20,
                new PrintArgument[][]{
                        payGroups,//结算方式
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        foodTypeArgs,//分类销售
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
                        pas,//会员卡充值
                },
                new boolean[]{
                        vipRechargePays != null && vipRechargePays.length > 0
                });
    }

    /**
     * Uses the same model number 23 that getModelType returns.
     */
    @Override
    protected PrintData buildData() {
        return new PrintData(0, 23, "", "");
    }


    /**
     * Group titles indexed by the TYPE_ constants below: coupon, member main account, online
     * payment and third-party payment. Groups are printed in this order.
     */
    private static final String[] NAMES = new String[]{"优惠券", "会员主账户消费", "网络支付", "第三方支付"};

    private static final int TYPE_COUPON = 0;
    private static final int TYPE_VIP = 1;//会员卡
    private static final int TYPE_NET = 2;//在线结算
    private static final int TYPE_THIRD = 3;

    /**
     * Returns null for a null or empty pay array. Otherwise each non-null entry goes to the bucket
     * getType picks for its rtype, and entries mapped to -1 are dropped. addPay then turns each
     * non-empty bucket into one group row in NAMES order.
     */
    private PrintArgument[] getPayGroupArguments(SheetPayInfo[] pays) {
        if (pays == null || pays.length <= 0) {
            return null;
        }
        int size = NAMES.length;
        // One bucket per NAMES entry, created up front so listPays.get(type) stays in range for
        // types 0 to 3.
        ArrayList<ArrayList<SheetPayInfo>> listPays = new ArrayList<>(4);
        //初始化
        for (int i = 0; i < size; i ++) {
            listPays.add(new ArrayList<SheetPayInfo>());
        }
        int type;
        double realMoney;
        SheetPayInfo info;
        for (int i = 0; i < pays.length; i ++) {
            info = pays[i];
            if (info == null) {
                continue;
            }
            // For rtypes 10 and 11, the entry's realMoney is overwritten with its money on the
            // SheetPayInfo itself, so the detail row and any later reader see that value. The
            // second check for 11 below sets the same figure again.
            if (info.getPm().getRtype() == 11 || info.getPm().getRtype() == 10) {
                realMoney = info.getMoney();
                info.setRealMoney(realMoney);
            }
            type = getType(info.getPm().getRtype());
            if (info.getPm().getRtype() == 11) {
                info.setRealMoney(info.getMoney());
            }
            if (type >= 0) {
                listPays.get(type).add(info);
            }
        }
        List<PrintArgument> pas = new ArrayList<>();
        for (int i = 0; i < size; i ++) {
            addPay(pas, listPays.get(i), NAMES[i]);
        }
        return pas.toArray(new PrintArgument[pas.size()]);
    }

    /**
     * Builds one detail row per pay, plus one summary row that carries those details in its only
     * slot. Counts add up over all entries, but the money and real money totals skip rtypes 10 and
     * 11. Example: an rtype 4 entry (count 2, money 50, real 45) plus an rtype 10 entry (count 1,
     * money 30) give a group row with count 3, money 50 and real 45.
     */
    private void addPay(List<PrintArgument> pas, ArrayList<SheetPayInfo> pays, String name) {
        if (pays.isEmpty()) {
            return;
        }

        PrintArgument[] arguments = new PrintArgument[pays.size()];
        SheetPayInfo info;
        int count;
        double money;
        double realMoney;
        double allMoney = 0;
        double allRealMoney = 0;
        int allCount = 0;
        for (int index = 0; index < pays.size(); index ++) {
            info = pays.get(index);
            count = info.getCount();
            money = info.getMoney();
            realMoney = info.getRealMoney();
            allCount += count;
            //类型10和11不计入合计金额
            if (info.getPm().getRtype() == 10) {
                // For rtype 10 the printed row shows the money as its real amount, matching the
                // value already set in getPayGroupArguments.
                realMoney = money;

            } else if (info.getPm().getRtype() != 11) {
                allRealMoney += realMoney;
                allMoney += money;
            }
            // Detail row columns are the payment method name, count, money, a fixed 0 and real
            // money.
            arguments[index] = new ArrayPrintArgument(
                    new Object[]{
                            info.getPm().getName(),
                            count,
                            money,
                            0,
                            realMoney
                    });
        }
        // The group row uses the same column layout as its detail rows, with the bucket title in
        // place of a method name.
        pas.add(new ArrayPrintArgument(
                new Object[]{
                        name,
                        allCount,
                        allMoney,
                        0,
                        allRealMoney
                },
                20,
                new PrintArgument[][]{
                        arguments
                }));
    }

    /**
     * Maps an rtype to a bucket: 2 and 3 go to coupon, 4, 10 and 11 to member card, 6 and 7 to
     * online, and 8 to third-party. Any other value gives -1, and the payment is left out of every
     * group.
     */
    private int getType(int type) {
        switch (type) {
            case 2:
            case 3:
                return TYPE_COUPON;
            case 4:
            case 10:
            case 11:
                return TYPE_VIP;
            case 6:
            case 7:
                return TYPE_NET;
            case 8:
                return TYPE_THIRD;
        }
        return -1;
    }

    /**
     * Must agree with the model number passed to PrintData in buildData.
     */
    @Override
    protected int getModelType() {
        return 23;
    }
}
