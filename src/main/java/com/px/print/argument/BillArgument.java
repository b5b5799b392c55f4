/*
 * Turns a checkout order into the print argument tree for a bill receipt. getBillArgument can
 * first merge identical dishes and combos, then builds per-dish and per-combo arguments. It
 * assembles payment rows from cancelled pays, regular pays, generated cash-refund rows, a combined
 * row for rtype 4 and 11, and a deposit row. It totals gift, discount and remaining amounts, packs
 * about eighty positional values and sixty-two flags into one ArrayPrintArgument, and adds
 * grouped, renumbered dish-type sections. The merge helpers compare dishes field by field and add
 * counts, amounts and discounts into the first match they find.
 */
package com.px.print.argument;

import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;
import com.px.client.SingleDiscount;
import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commodity;
import com.px.dic.Dic;
import com.px.order.ComboOrder;
import com.px.order.FoodDiscount;
import com.px.order.LongTool;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.Pay;
import com.px.order.PayRealCalc;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.order.VipPayInfo;
import com.px.pay.DisCount;
import com.px.pay.DisCountDetail;
import com.px.pay.PayMethod;
import com.px.print.FoodTypeSorter;
import com.px.print.PrintDetail;
import com.px.print.PrintSource;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless helper with static methods only; TAG is used just for log output.
 */
public class BillArgument {

    private static final String TAG = "BillArgument";

    /**
     * Convenience entry: a fresh PrintDetail gets option 8192 only when detailed is true and
     * otherwise keeps its defaults, then the PrintDetail overload does all the work.
     */
    public static PrintArgument getBillArgument(PrintType type, ServerOrder order, boolean detailed, boolean numVisible, boolean noPrintRedUrl) {
        PrintDetail detail = new PrintDetail();
        if (detailed) {
            detail.setOption(8192);
        }
        return getBillArgument(type, order, detail, numVisible, noPrintRedUrl);
    }

    /**
     * Appends every non-null cancelled pay to list. A pay with positive money goes in unchanged. A
     * zero or negative pay gets "(退)" appended to its PayMethod name in place and payTag 100,
     * which the bill builder later reads as "cancelled" so the row still prints. Because the name
     * is changed on the order's own PayMethod, each call adds another suffix. When the pay has no
     * method, the locally built cash method is named but never attached to the pay.
     */
    private static void addCancelPay(List<Pay> list, ServerOrder order) {
        Pay[] cancelPays = order.getCancelPays();
        if (cancelPays != null) {
            for (Pay p : cancelPays) {
                if (p != null) {
                    if (p.getMoney() > 0) {
                        list.add(p);
                    } else {
                        PayMethod pm = p.getPm();
                        if (pm == null) {
                            pm = new PayMethod();
                            pm.setName("现金支付");
                        }
                        pm.setName(pm.getName() + "(退)");
                        p.setPayTag((short) 100);
                        list.add(p);
                    }

                }
            }
        }
    }

    /**
     * True when some cancelled pay has negative money and a serial that starts with paySerial. The
     * match is by prefix, so serial "A12" matches a refund serial "A12-1". An empty serial or a
     * missing cancel array gives false.
     */
    private static boolean hasRefundPay(String paySerial, Pay[] cancelPays) {
        if (StringTool.isEmpty(paySerial) || cancelPays == null)
            return false;
        for (Pay p : cancelPays) {
            if (p.getMoney() < 0 && p.getPaySerial().startsWith(paySerial)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the whole bill argument. Steps: optional merge, combo and single dish arguments,
     * payment rows, discount and gift totals, then the positional data array, groups and flags.
     * Field indexes in mainDatas, groups and hasInfo are read by position by the print template,
     * so inserting or removing an entry shifts every later one.
     */
    public static PrintArgument getBillArgument(PrintType type, ServerOrder order, PrintDetail detail, boolean numVisible, boolean noPrintRedUrl) {
        SingleOrder[] foods = order.getFoods();
        ComboOrder[] comboFoods = order.getComboFoods();
        // Merging ignores the cooking method (withOutMethod true), so the same dish with different
        // methods prints as one line.
        if (detail.isMerge()) {
            foods = mergeFood(foods, true);
            comboFoods = mergeComboFood(comboFoods, true);
        }
        // Combo arguments are built first because the last one carries the numbering counters that
        // the single dishes continue from.
        ArrayPrintArgument[] comboFoodArgument = GuestListArgument.getComboFoodArgument(order, comboFoods);
        PrintArgument comboFootArgument;
        int moneyTimePromotion = 0, moneyDishPromotion = 0;
        if (ArrayTool.arrayLength(comboFoodArgument) > 0) {
            comboFootArgument = comboFoodArgument[ArrayTool.arrayLength(comboFoodArgument) - 1];
            // Fields 20 and 21 of the last combo argument are parsed as the starting counters; an
            // empty value counts as 0. A non-numeric value would throw NumberFormatException.
            moneyTimePromotion = Integer.parseInt(StringTool.isNotEmpty(comboFootArgument.get(20).toString()) ? comboFootArgument.get(20).toString() : "0");
            moneyDishPromotion = Integer.parseInt(StringTool.isNotEmpty(comboFootArgument.get(21).toString()) ? comboFootArgument.get(21).toString() : "0");

        }
        PrintArgument[] singleFoodArgument = getSingleFoodArgument(type, order, foods, moneyTimePromotion, moneyDishPromotion);
        // Called only for its effect on comboFoodArgument; no result is kept.
        FoodFullArgument.getComboGroupArguments(comboFoods, comboFoodArgument);
        float deposit = order.getDepositMoney();
        // The 0.001 threshold treats tiny float residue as no deposit.
        boolean printDeposit = deposit > 0.001;
        Pay[] pays = order.getPays();
        List<Pay> payList = new ArrayList<>();
        // Cancelled pays are added before the regular pays, so they print first.
        addCancelPay(payList, order);
        long oddChange = order.getOddChangeLong();// 找零金额，其中一部分会作为退款打印出来
        // Example: change 500 and getPayMoneyLong(0) 200 give refundLeft 300. Zero or negative
        // means no cash refund rows are generated below.
        long refundLeft = oddChange - order.getPayMoneyLong(0);// 还需按现金退款打印的金额
        float mk = 0;
        boolean mkk = false;
        for (int i = 0; i < ArrayTool.arrayLength(pays); i++) {
            Pay p = pays[i];
            if (p != null) {
                PayMethod pm = p.getPm();
                double money = p.getMoney();
                if (pm != null) {
                    int rtype = pm.getRtype();
                    // These pays still get their own row below; the sum also becomes one extra
                    // combined row after the loop.
                    if (rtype == 4 || rtype == 11) { // 特殊处理：合并成一条汇总支付显示
                        mk += money;
                        mkk = true;
                    }
                    // Pays with no PayMethod skip this whole block, so they never reach payList
                    // and never print.
                    boolean flag = hasRefundPay(p.getPaySerial(), order.getCancelPays());
                    if (!flag) { // 支付类型已经被反结账，就不再打印支付流水了
                        payList.add(p);
                    }
                    // A cash refund row is generated only while refund money remains and the
                    // method allows cancelling a network pay.
                    if ((refundLeft <= 0) || !pm.isCancelNetPay()) {
                        continue;
                    }
                    PayMethod xianjin = new PayMethod();
                    xianjin.setName("现金支付(退)");
                    long pMoney = MoneyTool.toMoney(p.getMoney());
                    // Refund is capped by both the pay and what is left. Example: pay 1000,
                    // refundLeft 300 gives a -300 cash row, change drops by 300 and refundLeft
                    // reaches 0, so later pays add no refund rows.
                    long good = Math.min(pMoney, refundLeft);
                    double nagativeMoney = -MoneyTool.toDouble(good);
                    Pay refund = new Pay(xianjin, nagativeMoney);
                    // Tag 100 makes the row count as cancelled, so the printing filter keeps it
                    // despite its negative amount.
                    refund.setPayTag((short) 100);
                    payList.add(refund);
                    oddChange -= good;
                    refundLeft -= good;
                }

            }
        }
        // Combined row is appended last, with method type 2048 and the name that type reports.
        if (mkk) {
            Pay newPay = new Pay();
            newPay.setMoney(mk);
            PayMethod pm1 = new PayMethod();
            pm1.setType(2048);
            pm1.setName(pm1.getTypeStr());
            newPay.setPm(pm1);
            payList.add(newPay);
        }

        int rlen = payList.size();
        PrintArgument[] payArgs = new PrintArgument[rlen + 1];// 多留一个位置给押金
        // Bill amount minus the overflow groupon amount; the three remainders below each start
        // from this and are reduced by different pay rtypes.
        long realMoneyLong = order.getRealMoneyLong() - order.getOverFlowGrouponLong();
        PayRealCalc realCalc = type.getPrintSource().getSet().getRealCalc();
        long billRealMoneyLongCheck = realMoneyLong, cardMoneyRemain = realMoneyLong, coupon2Remian = realMoneyLong;
        long oov = 0, paied = 0;
        // nn is the next free slot in payArgs and, at the end, the count of filled rows; ss
        // remembers where the rtype 5 row landed, or -1.
        int nn = 0, ss = -1;
        long longPay9 = 0;
        long longPay11 = 0;
        for (int i = 0; i < rlen; i++) {
            long money;
            Pay pay = payList.get(i);
            PayMethod pm = pay.getPm();
            money = MoneyTool.toMoney(pay.getMoney());

            boolean isZhekou = false;
            if (pm != null) {
                // rtype 0 with numVisible adds to oov and skips its row entirely; 2 reduces the
                // coupon and bill-check remainders; 3 reduces coupon and card remainders; 6 and 7
                // count as paid only when prepaid; 9 counts as paid, adds to longPay9 and marks a
                // discount row; 10 only marks discount; 11 adds to longPay11 and marks discount
                // without counting as paid.
                switch (pm.getRtype()) {
                    case 0:
                        if (numVisible) {
                            oov += money;
                            continue;
                        }
                        break;
                    case 2:
                        paied += money;
                        coupon2Remian -= money;
                        billRealMoneyLongCheck -= money;
                        break;
                    case 3:
                        paied += money;
                        coupon2Remian -= money;
                        cardMoneyRemain -= money;
                        break;
                    case 6:
                    case 7:
                        if (pay.isPrePay()) {
                            paied += money;
                        }
                        break;
                    case 9:
                        paied += money;
                        longPay9 += money;
                        isZhekou = true;
                        break;
                    case 10:
                        isZhekou = true;
                        break;
                    case 11:
                        longPay11 += money;
                        isZhekou = true;
                        break;
                    default:
                        break;
                } // end switch
            }
            boolean isCanceled = pay.getPayTag() == (short) 100;// 此次支付被退款
            // A row prints when its amount is positive, when it is a coupon with a positive count,
            // or when it is cancelled. Zero-money non-coupon rows and negative uncancelled rows
            // are dropped and leave no gap, because nn only advances on print.
            if ((money > 0) || ((pay.getNum() > 0) && pay.isCoupon()) || isCanceled) {
                double rmoney = MoneyTool.toDouble(money);
                double realPayMoney = realCalc.getRealPayMoney(pay.getPm(), rmoney, pay.getNum());
                // Row values: method name (or the pay method id when there is no method), amount,
                // non-real part, real part, and the VIP score or 0.
                Object[] payInfo = {pm == null ? pay.getPayMethodId() : pm.getName(), rmoney, realCalc.getNotRealPayMoney(pay.getPm(), rmoney, pay.getNum()), realPayMoney, (order.getVipPayInfo() == null) ? 0 : order.getVipPayInfo().getScore()};
                // Row flags: 0 always; 1 discount row; 2 cancelled or real part above 0.005; 3
                // discount except rtype 10; 4 coupon; 5 rtype 10; 6 like 2 but not rtype 4 or 11;
                // 7 discount but not rtype 10 or 11; 8 rtype not 1024; 9 like 2 but not rtype
                // 1024. Flags 6 to 9 are false when the pay has no method.
                boolean[] hasInfo = {true, isZhekou, isCanceled || (realPayMoney > 0.005f), isZhekou && ((pm == null) || (pm.getRtype() != 10)), pay.isCoupon(), pm != null && pm.getRtype() == 10, (isCanceled || (realPayMoney > 0.005f)) && pm != null && pm.getRtype() != 4 && pm.getRtype() != 11, isZhekou && pm != null && pm.getRtype() != 10 && pm.getRtype() != 11, pm != null && pm.getRtype() != 1024, (isCanceled || (realPayMoney > 0.005f)) && pm != null && pm.getRtype() != 1024};
                PrintArgument arr = new ArrayPrintArgument(payInfo, 0, (PrintArgument[][]) null, hasInfo);
                if (pm != null && pm.getRtype() == 5) {
                    // With several rtype 5 rows, the last one printed wins.
                    ss = nn;
                }
                payArgs[nn++] = arr;
            }

        }

        if (deposit > 0.001) {
            // Only logs; it does not change what prints.
            Log.e("BillArgument", "depositRemain>0.001 depositRemain=%f", deposit);
        }
        if (printDeposit) {
            //get deposit money
            Object[] obj = new Object[]{"押金", deposit, 0, deposit};
            // The deposit row uses the spare slot reserved in payArgs, and only its first flag is
            // set.
            payArgs[nn] = new ArrayPrintArgument(obj, 0, (PrintArgument[][]) null, new boolean[]{true, false, false, false, false, false, false, false, false, false});
            ++nn;
        }

        // rtype 为 5 的支付移到最后一条
        if (ss >= 0) {
            // Swaps rather than shifts, so the old last row takes the rtype 5 row's place.
            // Example: rows A, R5, B, deposit with ss 1 and nn 4 end as A, deposit, B, R5.
            if ((nn - 1) != ss) {
                PrintArgument tmp = payArgs[ss];
                payArgs[ss] = payArgs[nn - 1];
                payArgs[nn - 1] = tmp;
            }
        }

        // Remainders can go negative when pays exceed the bill; they are clamped so the receipt
        // never shows a negative remainder.
        if (cardMoneyRemain <= 0) {
            cardMoneyRemain = 0;
        }
        if (billRealMoneyLongCheck <= 0) {
            billRealMoneyLongCheck = 0;
        }
        if (coupon2Remian <= 0) {
            coupon2Remian = 0;
        }
        LongFoodDiscount disLong = new LongFoodDiscount();//返回需求金额 等
        long wipeMonyLong = order.getWipeMonyLong();//返回抹零
        long wipeMethodMoney = order.isFree() ? 0 : -order.getWipeMethodwipeLong();//返回抹零方式金额
        long realTot = 0;
        long malTot = 0, gifftTot = 0;

        /**
         * 计算时段需求金额 单点 券前优惠 优惠金额
         */
        if (foods != null) {
            // Cancelled dishes are skipped. A gift counts its need plus time discount in the gift
            // and real totals, and its discount set is not merged into disLong. Example: gift need
            // 800, time discount 200, VIP discount 50 add 1000 to gifftTot and realTot and 950 to
            // malTot. A paid dish adds only its need and merges its discounts.
            for (int i = 0; i < foods.length; i++) {
                SingleOrder fod = foods[i];
                if (!fod.isCancel()) {
                    LongFoodDiscount set = LongTool.toLong(fod.getDiscounts());
                    long need = fod.getNeedLong();
                    long need1 = set == null ? 0 : set.getTimeDiscount();
                    if (fod.isGift()) {//赠送的全部包含到赠菜中
                        gifftTot += need + need1;
                        realTot += need + need1;
                        malTot += (need + need1) - (set == null ? 0 : set.getVipDiscount());

                    } else {//已经包含时段优惠后的金额

                        disLong.add(set);
                        realTot += need;
                        malTot += need - (set == null ? 0 : set.getVipDiscount());
                    }
                }
            }
        }
        if (comboFoods != null) {
            for (int i = 0; i < comboFoods.length; i++) {
                ComboOrder fod = comboFoods[i];
                // Same rules as for single dishes, except a gift combo still feeds its combo
                // discount into disLong so the combo discount total includes gifts.
                if (!fod.isCancel()) {
                    LongFoodDiscount set = LongTool.toLong(fod.getDiscounts());
                    long need = fod.getNeedLong();
                    long need1 = (set == null ? 0 : set.getTimeDiscount());
                    if (fod.isGift()) {//赠送的全部包含到赠菜中
                        gifftTot += need + need1;
                        realTot += need + need1;
                        malTot += (need + need1) - (set == null ? 0 : set.getVipDiscount());
                        if (set != null) {
                            disLong.setComboDiscount(disLong.getComboDiscount() + set.getComboDiscount());//赠送的组合折扣
                        }
                    } else {//已经包含时段优惠后的金额
                        disLong.add(set);
                        realTot += need;
                        malTot += need - (set == null ? 0 : set.getVipDiscount());
                    }
                }
            }
        }


        String cardName = "";
        String vipLevel = "";//会员级别
        if (order.getVipPayInfo() != null) {
            vipLevel = order.getVipPayInfo().getVip().getLevel();//会员等级
        }
        String cardDiscnumName = "";
        int vipPercent = 100;
        int allPercent = 100;
        DisCount[] discounts = order.getDiscounts();
        // Percentages default to 100. Type 0 sets the VIP percent from its first detail and the
        // card name, type 1 takes the name only when its id is in the bill's selected discount
        // ids, and type 2 sets the all-items percent. A later discount of the same type overwrites
        // an earlier one.
        if (discounts != null) {
            for (int i = 0; i < discounts.length; i++) {
                DisCount dis = discounts[i];
                if (dis != null) {
                    DisCountDetail[] details = dis.getDetails();
                    switch (dis.getType()) {
                        case 0:
                            vipPercent = details[0].getDiscount();
                            cardName = dis.getName();
                            break;
                        case 1:
                            if (order.getCalcBillArg().getDiscountIds() != null) {
                                String[] discountIds = order.getCalcBillArg().getDiscountIds();
                                for (String str : discountIds) {
                                    if (StringTool.equals(str, dis.getId())) {
                                        cardDiscnumName = dis.getName();
                                        break;
                                    }
                                }
                            }
                            break;
                        case 2:
                            allPercent = details[0].getDiscount();
                            break;
                        default:
                            break;
                    }
                }
            }
        }


        PrintSource printSource = type.getPrintSource();
        String weiXing = printSource.getWeiXing();
        String outOption = order.getOutOption();
        // Cloud pay link is used only when numVisible is true, and the red-envelope link below
        // depends on it being empty.
        String cloudPayUrl = numVisible ? order.getCloudPayUrl() : null;
        // Without numVisible, rtype 9 pays are taken out of the amount.
        long realMoneyLongCannotWipe = numVisible ? realMoneyLong : (realMoneyLong - longPay9);
        int hb = realMoneyLongCannotWipe < 1 ? -1 : realMoneyLongCannotWipe == 1 ? 0 : 1;
        TableInfo tableInfo = order.getTableInfo();
        // The red-envelope link is used only when there is no cloud pay link, and it prints only
        // when bit 1 or bit 2 of the pay option is set.
        String redUrl = StringTool.isEmpty(cloudPayUrl) ? order.getRedUrl() : null;
        boolean showRedUrl = StringTool.isNotEmpty(redUrl) && !noPrintRedUrl && (order.getPayOption() & 3) > 0;
        long totmang = order.getNoVipPriceVipDiscountLong();
        long giftTot2 = (order.isFree()) ? disLong.getSingleDiscount() : disLong.getSingleDiscount() + disLong.getTimeDiscount();//免单时不计时段优惠
        boolean printInvoice = StringTool.isNotEmpty(order.getInvoiceTitle());
        PrintArgument[] tail = null;

        // The VIP pay section is built only when numVisible is false. With numVisible, rtype 0
        // pays were left out as rows, so their sum is taken off positive change. Example: change
        // 500 and oov 200 print change 300.
        if (!numVisible) {
            VipPayInfo vipPayInfo = order.getVipPayInfo();
            if (vipPayInfo != null) {
                tail = new PrintArgument[]{VipPayArgument.getVipPayArgument(printSource.getSet().isVipCrm(), vipPayInfo.getVip(), vipPayInfo.getMoney(), vipPayInfo.getScore(), "", order.isCloudAutoBill(), printSource.getSet().isSnack(), order.isPreOrdain())};
            }
        } else {
            if (oddChange > 0) {
                oddChange -= oov;
            }
        }
        boolean mealTypeOut = order.isOut();
        String payType = "";
        String meidaPayId = "";
        OutOrderSimpleInfo outInfo = mealTypeOut ? order.getOutOrderSimpleInfo() : null;
        double outOrderServiceFee = 0;
        long sendMoney = 0;
        long mealMoney = 0;
        long outPayMoney = 0;
        // Takeaway amounts are read only for takeaway orders that carry simple info; otherwise
        // they stay 0 and empty.
        if (outInfo != null && mealTypeOut) {
            sendMoney = MoneyTool.toMoney(outInfo.getSendMoney());
            mealMoney = MoneyTool.toMoney(outInfo.getMealMoney());
            outPayMoney = MoneyTool.toMoney(outInfo.getDiscountMoney());
            payType = outInfo.getTypeName();
            outInfo.getBoxTotalNum();
            meidaPayId = outInfo.getTakeId();
            outOrderServiceFee = outInfo.getOutOrderServiceFee();
        }
        PayRealCalc calc = printSource.getSet().getRealCalc();
        // Both amounts use the realCalc of the print source's settings, so the bill and coupon
        // figures follow that setting.
        long cmoney = order.getBillRealMoneyLong(calc);
        long couponLong = order.getCouponDiscountLong(calc);
        long foodPayRealMoney = realTot + disLong.getTimeDiscount() + order.getServiceChargeValueLong();//菜品金额+时段优惠+服务费
        // For a dine-in order, foods 10000, cmoney 8500 and combo discount 500 give 2000.
        long couponAndQuanqian = mealTypeOut ? outPayMoney : foodPayRealMoney - cmoney + disLong.getComboDiscount();//外卖单取网代现付金额
        // Same as above but measured against the order's real money; for example foods 10000, real
        // money 9000 and combo discount 500 give 1500.
        long d2 = foodPayRealMoney - order.getRealMoneyLong() + disLong.getComboDiscount();
        String invoiceUrl = order.getInvoiceUrl();
        boolean hasInvoiceQr = order.isInvoice() && !invoiceUrl.isEmpty();
        // Positional values read by the template. Index 54 is a fixed 0. Index 45 is the unpaid
        // amount, clamped at 0: need 10000, service 0, d2 1500 and paid 3000 give 5500. Index 78
        // keeps only the last four characters of the web order id.
        Object[] mainDatas = {printSource.getRestaurantName(),//0餐厅名
                order.getOptionString(),//1 标注
                tableInfo.getName(),//2 餐台名
                tableInfo.getDisplayName(),//3 餐台显示名
                tableInfo.getAreaName(),//4 餐台区域名
                order.getPeople(),//5 人数
                order.getOpenerName(),//6 开台人名
                order.getWaiterName(),//7 服务员名
                order.getCheckerName(),//8 结账员名
                order.getBillId(),//9 流水号
                TimeTool.time(order.getBaseOrder().getStartTime()),//10 开台时间
                TimeTool.time(numVisible ? TimeTool.currentTimeMillis() : order.getFinishTime()),//11 结账时间
                TimeTool.time(order.getOrderTime()),//12 下单时间
                MoneyTool.toDouble(disLong.getFullDiscount()),//13 整单优惠
                MoneyTool.toDouble(giftTot2),//14 单品优惠
                MoneyTool.toDouble(disLong.getPartDiscount()),//15 部分优惠
                MoneyTool.toDouble(malTot + disLong.getTimeDiscount()),//16
                order.getServiceChargeValue(),//17 服务费
                MoneyTool.toDouble(order.getFoodNeedMoneyLong()),//18 菜品需求
                MoneyTool.toDouble(cmoney),//19 需要付款
                MoneyTool.toDouble(oddChange),//20 找零
                MoneyTool.toDouble(wipeMonyLong),//21 抹零
                order.getMemo(),//22 备注
                printSource.getAd(),//23 广告词
                printSource.getAddress(),//24 餐厅地址
                printSource.getPhone(),//25 订餐电话
                MoneyTool.toDouble(cardMoneyRemain),//26
                MoneyTool.toDouble(billRealMoneyLongCheck),//27
                MoneyTool.toDouble(coupon2Remian),//28
                vipPercent,//29 会员折扣
                MoneyTool.toDouble(disLong.getVipDiscount()),//30 会员折扣金额
                allPercent,//31 全场优惠
                weiXing,//32 微信号
                order.getVipName(),//33 vip姓名
                order.getDayID(),//34 日编号
                cloudPayUrl,//35 支付二维码
                order.getCardId(),//36 卡号
                "",//37
                "",//38
                outOption,//39
                "",//40
                redUrl,//41红包二维码
                NumTool.getID(order.getSerialId(), 4),//42 排队叫号编号
                deposit,//43 押金
                MoneyTool.toDouble(totmang),//44
                MoneyTool.toDouble(Math.max(0, order.getFoodNeedMoneyLong() + order.getServiceChargeValueLong() - d2 - paied)),//45 未付金额
                order.getCreditName(),//46 签单人
                order.getPreordainName(),//47 预定人
                PhoneProtect(order.getPreordainPhone()),//48 预定人联系电话
                order.getfoodTakingMode() == 0 ? "" : ("".equals(order.getVipId()) || order.getVipId() == null || order.getVipPayInfo() == null || order.getVipPayInfo().getVip() == null) ? order.getPreordainName() : order.getVipPayInfo().getVip().getName(),//49 下单人
                order.getfoodTakingMode() == 0 ? "" : PhoneProtect(("".equals(order.getVipId()) || order.getVipId() == null || order.getVipPayInfo() == null || order.getVipPayInfo().getVip() == null) ? order.getPreordainPhone() : order.getVipPayInfo().getVip().getPhone()),//50 下单人电话
                order.isFree() ? 0 : MoneyTool.toDouble(order.getRealMoneyLong() - order.getOverFlowGrouponLong()),//51
                order.getInvoiceTitle(),//52 发票抬头
                printSource.getLogo(),//53 logo
                0,
                MoneyTool.toDouble(order.getFoodNeedMoneyLong() + order.getServiceChargeValueLong()),//55 消费总金额
                MoneyTool.toDouble(longPay9),//56
                MoneyTool.toDouble(couponLong),//57
                MoneyTool.toDouble(couponAndQuanqian),//58
                MoneyTool.toDouble(wipeMethodMoney),//59 抹零方式金额
                "",//60
                "",//61
                "",//62
                cardName,//63
                cardDiscnumName,//64
                vipLevel,//65 会员级别
                MoneyTool.toDouble(disLong.getVipPriceDiscount()),//66 会员改价优惠
                MoneyTool.toDouble(disLong.getVipDiscountDiscount()),//67 会员折扣优惠
                MoneyTool.toDouble(mealMoney),//68 餐盒费
                payType,//69
                MoneyTool.toDouble(outPayMoney),//70 网代现付金额
                MoneyTool.toDouble(gifftTot),//71 赠送金额
                order.getFreeReason(),//72 免单原因
                MoneyTool.toDouble(sendMoney),//73 配送费
                meidaPayId,//74
                order.isFree() ? 0 : MoneyTool.toDouble(disLong.getComboDiscount()),//75 组合折扣
                outOrderServiceFee,//76
                MoneyTool.toDouble(d2),//77
                order.getWebOrderId().length() > 4 ? order.getWebOrderId().substring(order.getWebOrderId().length() - 4) : order.getWebOrderId(),//78 网上订单号后4位
                NumTool.intToFloat2(order.getPreferentialDiscount()),//79
                MoneyTool.toDouble(order.getFoodNeedMoneyLong() + order.getServiceChargeValueLong() - disLong.getVipPriceDiscount() - disLong.getVipDiscountDiscount()),//80
                "",//81
                MoneyTool.toDouble(cmoney),//82
                invoiceUrl,//83 发票二维码
                order.getRePrintTimes()//84 重印次数

        };

        // Slot positions matter: 0 is the VIP pay tail, 4 the dish rows, 5 the pay rows, 14 the
        // dish-type sections and 16 the combos; all other slots are null.
        PrintArgument[][] groups = new PrintArgument[][]{
                tail,
                null,
                null,
                null,
                singleFoodArgument,//4
                payArgs,//5
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                getFoodTypeArgumentsAndSort(foods, singleFoodArgument, type, moneyTimePromotion, moneyDishPromotion),//14
                null,
                comboFoodArgument//16
        };


        // Flag positions match the template's conditional blocks, so each index must stay aligned
        // with its meaning; several fixed true or false entries only hold their place.
        boolean[] hasInfo = {
                order.isFree(),//免单 0
                order.isCredit(),//挂账 1
                disLong.getFullDiscount() > 0,//整单优惠 2
                NumTool.haveMoney(giftTot2),// 单品优惠 3
                disLong.getPartDiscount() > 0, // 部分优惠 4
                order.getServiceChargeValue() > 0.005f, //  服务费 5
                oddChange > 0,//找零 6
                wipeMonyLong > 0,//抹零 7
                StringTool.isNotEmpty(order.getMemo()),//备注 8
                false, // 9
                disLong.getVipDiscount() > 0,//会员折扣 10
                allPercent < 100,//全场折扣 11
                disLong.getVipDiscount() > 0 && allPercent < 100,// 12
                StringTool.isNotEmpty(weiXing),  // 微信 13
                StringTool.isNotEmpty(order.getVipName()),// vip 姓名 14
                false,// 15
                true, // 16
                StringTool.isNotEmpty(cloudPayUrl), //云支付二维码 17
                StringTool.isNotEmpty(outOption),//18
                PrintArgumentTool.isSnackWithCard(printSource, order), // 19
                PrintArgumentTool.isNotSnack(printSource, order), // 20
                false,// 21
                showRedUrl,  //是否打印红包二维码 22
                (showRedUrl && (order.getPayOption() == 1)),// 23
                (showRedUrl && (order.getPayOption() == 2)),// 24
                (showRedUrl && (order.getPayOption() == 3)),// 25
                PrintArgumentTool.isSnackNoCard(printSource, order), // 26
                order.getDepositMoney() > 0.001,//押金 27
                totmang > 0,// 28
                StringTool.isNotEmpty(order.getCreditName()), // 签单人 29
                order.isPreOrdain() && !order.isMeiDaPre(),   // 30
                order.isPreOrder(),// 31
                printInvoice,// 32
                printInvoice, // 33
                nn > 0,     // 有支付记录 34
                longPay9 > 0,    // 35
                couponAndQuanqian != 0,     // 36
                Math.abs(couponLong) > 0,    // 37
                printSource.getSet().isSnack(), //是否快餐  38
                wipeMethodMoney != 0, //抹零方式 39
                false, // 40
                false, // 41
                disLong.getVipPriceDiscount() != 0, // 会员改价 42
                disLong.getVipDiscountDiscount() != 0, //会员折扣优惠 43
                mealTypeOut, //外卖 44
                (NumTool.haveMoney(gifftTot) && !order.isFree()), // 赠送优惠 45
                (mealTypeOut && sendMoney > 0), // 配送费 46
                (mealTypeOut && (mealMoney > 0)), //餐盒费 47
                (mealTypeOut && ((outPayMoney) != 0)), //网代现付 48
                (mealTypeOut && (sendMoney > 0 || (mealMoney > 0))),// 49
                !order.isFree() && disLong.getComboDiscount() > 0, //组合优惠 50
                outOrderServiceFee > 0.005f, // 51
                !mealTypeOut,// 52
                ((couponAndQuanqian) != 0) && ((couponAndQuanqian - longPay11) != 0),// 53
                !order.isFree(), // 54
                d2 != 0,// 55
                order.isMeiDaPre(),// 56
                order.getPreferentialDiscount() > 0.005f,// 57
                printSource.getSet().isVipCrm() && (disLong.getVipPriceDiscount() != 0 || disLong.getVipDiscountDiscount() != 0),// 58
                !mealTypeOut,// 59
                !mealTypeOut && (couponAndQuanqian != 0),// 60
                hasInvoiceQr //打印发票二维码 61
        };
        return new ArrayPrintArgument(mainDatas, 14, groups, hasInfo);
    }

    /**
     * Numbers dishes for printing. validCnt starts at moneyTimePromotion plus the number of
     * uncancelled dishes; each uncancelled dish raises both counters and each cancelled dish
     * raises validCnt. Example: start 2 with A, cancelled X, B gives validCnt 4, then A gets 3, X
     * gets validCnt 5, and B gets 4.
     */
    private static PrintArgument[] getSingleFoodArgument(PrintType type, ServerOrder order, SingleOrder[] food, int moneyTimePromotion, int moneyDishPromotion) {
        int personFoodNum = ArrayTool.arrayLength(food);
        PrintArgument[] foodListArguments = new PrintArgument[personFoodNum];
        SingleDiscount[] sds = order.getCalcSingleDiscounts();
        int validCnt = moneyTimePromotion;
        for (int i = 0; i < personFoodNum; i++) {
            if (!food[i].isCancel()) {
                validCnt++;
            }
        }
        for (int i = 0; i < personFoodNum; i++) {
            SingleOrder so = food[i];
            if (!so.isCancel()) {
                moneyTimePromotion++;
                moneyDishPromotion++;
            } else {
                validCnt++;
            }
            ArrayPrintArgument argPrintFood = BillFoodArgument.getBillFoodArgument(order, so, sds, moneyTimePromotion, moneyDishPromotion, validCnt);
            foodListArguments[i] = argPrintFood;
            if (so == null) {
                continue;
            }
            // Dishes with additions get start 59 and one nested group holding one argument per
            // addition.
            if (so.haveFoodAdditions()) {
                argPrintFood.setStart(59);
                argPrintFood.setPas(new PrintArgument[][]{getFoodAdditionsArgument(order, food[i].getFoodAdditions(), so.isCancel(), so.getNum(), so.isWeight())});
            }
        }
        return foodListArguments;
    }

    /**
     * Returns one argument per addition, in the same order; null additions give an empty array.
     */
    public static PrintArgument[] getFoodAdditionsArgument(ServerOrder order, FoodAddition[] additions, boolean isCancel, float foodNum, boolean foodIsWeight) {
        int i = 0;
        int count = additions == null ? 0 : additions.length;
        PrintArgument[] prs = new PrintArgument[count];
        if (additions != null) {
            for (FoodAddition ad : additions) {
                prs[i] = BillFoodArgument.getBillFoodAdditionsArgument(order, ad, isCancel, foodNum, foodIsWeight);
                i++;
            }
        }
        return prs;
    }

    //合并相同菜品
    public static SingleOrder[] mergeFood(SingleOrder[] food) {
        return mergeFood(food, false);
    }

    //合并相同菜品
    public static SingleOrder[] mergeFood(SingleOrder[] food, boolean withOutMethod) {
        if (food == null) {
            return null;
        }
        ArrayList<SingleOrder> list = new ArrayList<SingleOrder>(); // 储存过滤后的菜品列表
        for (int i = 0; i < food.length; i++) {
            SingleOrder so = food[i];
            if (so == null) {
                continue;
            }
            String fId = so.getFoodId();
            String foodName = so.getName();// 菜名
            String specificationString1 = so.getSpecificationString();// 规格
            float price1 = so.getPrice();// 价格
            String memo1 = so.getMemo(); // 备注
            String method = so.getMethod();// 做法
            boolean temp = so.isTemp();// 临时菜
            int mergeFoodOt = so.getFoodOption();//合并菜在合并时要强制区别option
            Commodity foodInfo = so.getFoodInfo();
            SingleOrder exsitFood = null;
            for (int j = 0; j < list.size(); j++) {// 判断是否有重复
                SingleOrder tmp = list.get(j);// 临时存储重复的菜品

                if (tmp.getFoodOption() != mergeFoodOt) {
                    continue;
                }
                if (temp) {
                    //临时菜比较菜名、单位、类型和备注
                    Commodity foodInfo2 = tmp.getFoodInfo();
                    // The new dish's own name is compared with the listed dish's stored item name,
                    // while unit and type come from both item records.
                    if (!foodName.equals(foodInfo2.getName()) || !foodInfo.getUnit().equals(foodInfo2.getUnit()) || !foodInfo.getType().equals(foodInfo2.getType())
                            || !tmp.getMemo().equals(memo1)) {
                        continue;
                    }
                } else {
                    if (!tmp.getFoodId().equals(fId)) {
                        continue;
                    }
                    FoodAddition[] tmpAdd = tmp.getFoodAdditions(), foodAdd = so.getFoodAdditions();
                    if (tmpAdd != null && foodAdd != null) {
                        if (tmpAdd.length != foodAdd.length) {
                            continue;
                        }
                        boolean failSame = false;
                        // Each listed addition must find one in the new dish with the same id and
                        // count; order does not matter. Example: a×1, b×2 matches b×2, a×1. Two
                        // empty arrays match because the loop never runs.
                        for (int m = 0; m < tmpAdd.length; m++) {
                            FoodAddition ss = tmpAdd[m];
                            int k = 0;
                            while (k < foodAdd.length) {
                                FoodAddition foodaddition = foodAdd[k];
                                if ((ss.getId() != foodaddition.getId()) || (ss.getNum() != foodaddition.getNum())) {
                                    if (k == foodAdd.length - 1) {
                                        failSame = true;
                                    }
                                    ++k;
                                    continue;
                                }
                                break;
                            }
                            if (failSame) {
                                break;
                            }
                        }
                        if (failSame) {
                            continue;
                        }
                    } else if (tmpAdd == null ? (foodAdd != null) : (foodAdd == null)) {
                        continue;
                    }

                }

                if (!tmp.getSpecificationString().equals(specificationString1)) {//排除相同菜品不同规格
                    continue;
                }

                if (!withOutMethod && !tmp.getMethod().equals(method)) {
                    continue;
                }
                if (!checkSingleDiscount(tmp, so)) {
                    continue;
                }

                double diff = price1 - tmp.getPrice();
                if (!((diff < 0.001) && (diff > -0.001))) {// price common
                    continue;
                }
                exsitFood = tmp;
                break;
            }
            // 无重复

            if (exsitFood == null) {
                // 直接将菜品放入列表
                list.add((SingleOrder) so.copy());
            } else {// 有重复
                // Count and need are summed onto the listed copy; discounts are added into its
                // discount object, or copied over when it had none.
                exsitFood.setNum(exsitFood.getNum() + so.getNum());
                exsitFood.setNeed(exsitFood.getNeed() + so.getNeed());// 条数相加
                if (exsitFood.getDiscounts() != null) {// 优惠相加
                    exsitFood.getDiscounts().add(so.getDiscounts());
                } else {
                    if (so.getDiscounts() != null) {
                        exsitFood.setDiscounts(so.getDiscounts().copy());
                    }
                }
            }
        }
        // list->food
        return list.toArray(new SingleOrder[list.size()]);
    }

    /**
     * Same reference is equal. Otherwise option, id, spec, price and method unless withOutMethod
     * must match, and one's count divided by two's must equal t2d1 within 0.001. Example: combos 2
     * and 1 give t2d1 2, so details 4 and 2 match. A zero count on two gives false.
     */
    private static boolean isSameSingleFood(SingleOrder one, SingleOrder two, double t2d1, boolean withOutMethod) {
        if (one == two)
            return true;
        if ((one == null || two == null) || two.getNum() == 0)
            return false;

        boolean diffType = one.getFoodOption() != two.getFoodOption();
        boolean diffFood = !(one.getFoodId().equals(two.getFoodId()));
        boolean diffSzie = !one.getSpecificationString().equals(two.getSpecificationString());
        boolean diffWxwy = (!withOutMethod && !one.getMethod().equals(two.getMethod()));
        boolean diffPrice = !(Math.abs(one.getPrice() - two.getPrice()) < 0.001);
        boolean diffNumProportion = !(Math.abs(t2d1 - one.getNum() / two.getNum()) < 0.001);

        if (diffType || diffFood || diffSzie || diffWxwy || diffPrice || diffNumProportion) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same test as above without the count ratio, for matching details whose counts were already
     * moved.
     */
    private static boolean isSameSingleFoodWithOutNum(SingleOrder one, SingleOrder two, boolean withOutMethod) {
        if ((one == null || two == null) || two.getNum() == 0)
            return false;
        if (one == two)
            return true;

        boolean sameType = one.getFoodOption() == two.getFoodOption();
        boolean sameFood = one.getFoodId().equals(two.getFoodId());
        boolean sameSzie = one.getSpecificationString().equals(two.getSpecificationString());
        boolean sameWxwy = (withOutMethod || one.getMethod().equals(two.getMethod()));
        boolean samePrice = Math.abs(one.getPrice() - two.getPrice()) < 0.001;

        if (!sameType || !sameFood || !sameSzie || !sameWxwy || !samePrice) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares combo details position by position, so the same dishes in a different order do not
     * match. Equal detail references, including both null, count as the same. Returns false when
     * two has count 0, because the ratio divides by it.
     */
    private static boolean isSameComboFood(ComboOrder one, ComboOrder two, boolean withOutMethod) {
        SingleOrder[] foods1 = one.getDetails();
        SingleOrder[] foods2 = two.getDetails();
        if (foods1 == foods2) {
            return true;
        } else if (foods1 == null || foods2 == null) {
            return false;
        } else if (foods1.length != foods2.length) {
            return false;
        }

        double n1d2 = one.getNum();
        double n2d2 = two.getNum();

        if (BigDecimal.valueOf(0).compareTo(BigDecimal.valueOf(n2d2)) == 0) {
            return false;//数量为0时避免除零
        }
        double t2d1 = n1d2 / n2d2;

        int length = foods1.length;
        for (int i = 0; i < length; i++) {
            SingleOrder oneS = foods1[i];
            SingleOrder twoS = foods2[i];
            if (!isSameSingleFood(oneS, twoS, t2d1, withOutMethod)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves each detail of one into the first detail of two it matches, adding its count there and
     * nulling it in one; then one's details become the delAll result with null. Both combos are
     * changed. Returns true when at least one detail moved; either combo count being 0 gives
     * false.
     */
    private static boolean isPartSameComboFood(ComboOrder one, ComboOrder two, boolean withOutMethod) {
        SingleOrder[] foods1 = one.getDetails();
        SingleOrder[] foods2 = two.getDetails();
        int num = 0;
        if (foods1 == null || foods2 == null) {
            return false;
        }

        double n1d2 = one.getNum();
        double n2d2 = two.getNum();
        if ((BigDecimal.valueOf(0).compareTo(BigDecimal.valueOf(n1d2)) == 0) || (BigDecimal.valueOf(0).compareTo(BigDecimal.valueOf(n2d2)) == 0)) {
            return false;//任一数量为0时不合并
        }
        for (int i = 0; i < foods1.length; i++) {
            SingleOrder cOne = foods1[i];
            for (int j = 0; j < foods2.length; j++) {
                SingleOrder cTwo = foods2[j];
                boolean same = isSameSingleFoodWithOutNum(cOne, cTwo, withOutMethod);
                if (same) {
                    cTwo.setNum(cTwo.getNum() + cOne.getNum());
                    foods1[i] = null;
                    num++;
                    break;
                }
            }
        }
        one.setDetails(SingleOrder.READER.delAll(one.getDetails(), null));

        return num > 0;

    }

    //合并相同组合菜品
    public static ComboOrder[] mergeComboFood(ComboOrder[] comboFood, boolean withOutMethod) {
        if (comboFood == null) {
            return comboFood;
        }
        ArrayList<ComboOrder> list = new ArrayList<ComboOrder>(); // 储存过滤后的菜品列表
        for (int i = 0; i < comboFood.length; i++) {
            ComboOrder co = comboFood[i];
            if (co == null) {
                continue;
            }
            SingleOrder[] newSingle = mergeFood(co.getDetails(), true);
            co.setDetails(newSingle);
            String fId = co.getFoodId();// 编号
            String method = co.getMethod();//做法
            int foodOption = co.getFoodOption();
            ComboOrder exsitFood = null;
            for (int j = 0; j < list.size(); j++) {// 判断是否有重复
                ComboOrder tmp = list.get(j);// 临时存储重复的菜品

                if (tmp.getFoodOption() != foodOption) {
                    continue;
                }
                if (!StringTool.equals(fId, tmp.getFoodId()) || (!withOutMethod && !StringTool.equals(method, tmp.getMethod()))) {
                    continue;
                }
                boolean sameF = isSameComboFood(co, tmp, withOutMethod);
                if (!sameF) {
                    continue;
                }
                exsitFood = tmp;
                break;
            }
            // 无重复
            if (exsitFood == null) {
                // 直接将菜品放入列表
                list.add((ComboOrder) co.copy());
            } else {// 有重复
                exsitFood.setNum(exsitFood.getNum() + co.getNum());
                exsitFood.setNeed(exsitFood.getNeed() + co.getNeed());// 条数相加
                if (exsitFood.getDiscounts() != null) {// 优惠相加
                    exsitFood.getDiscounts().add(co.getDiscounts());
                } else {
                    if (co.getDiscounts() != null) {
                        exsitFood.setDiscounts(co.getDiscounts().copy());
                    }
                }
                comboAddNum(exsitFood, co);
            }
        }
        // list->food
        return list.toArray(new ComboOrder[list.size()]);
    }

    /**
     * Like mergeComboFood but works on a copy of each combo. When details only partly match, the
     * matching ones move into the listed combo and the rest stays as a separate entry; a combo
     * whose details end up null is left out.
     */
    public static ComboOrder[] mergeComboFoodForFoodSplit(ComboOrder[] comboFood, boolean withOutMethod) {
        if (comboFood == null) {
            return comboFood;
        }
        ArrayList<ComboOrder> list = new ArrayList<>(); // 储存过滤后的菜品列表
        for (int i = 0; i < comboFood.length; i++) {
            ComboOrder tempCombo = comboFood[i];
            ComboOrder co = (ComboOrder) tempCombo.copy();
            if (co == null) {
                continue;
            }
            SingleOrder[] newSingle = mergeFood(co.getDetails(), true);
            co.setDetails(newSingle);
            String fId = co.getFoodId();// 编号
            String method = co.getMethod();//做法
            int foodOption = co.getFoodOption();
            ComboOrder exsitFood = null;
            for (int j = 0; j < list.size(); j++) {// 判断是否有重复
                ComboOrder tmp = list.get(j);// 临时存储重复的菜品
                if (tmp.getFoodOption() != foodOption) {
                    continue;
                }
                if (!StringTool.equals(fId, tmp.getFoodId()) || (!withOutMethod && !StringTool.equals(method, tmp.getMethod()))) {
                    continue;
                }
                boolean sameF = isSameComboFood(co, tmp, withOutMethod);

                // On a partial match exsitFood stays null, so the loop stops and the leftover
                // combo is added on its own without its count or need being summed.
                if (sameF) {
                    exsitFood = tmp;
                } else if (!isPartSameComboFood(co, tmp, withOutMethod)) {
                    continue;
                }// 部分相同时子单已并入tmp，剩余部分单独加入列表
                break;
            }
            // 无重复
            if (exsitFood == null) {
                if (co.getDetails() != null) { // 子单为空时直接过滤
                    list.add((ComboOrder) co.copy());
                }
            } else {// 有重复
                exsitFood.setNum(exsitFood.getNum() + co.getNum());
                exsitFood.setNeed(exsitFood.getNeed() + co.getNeed());// 条数相加
                if (exsitFood.getDiscounts() != null) {// 优惠相加
                    exsitFood.getDiscounts().add(co.getDiscounts());
                } else {
                    if (co.getDiscounts() != null) {
                        exsitFood.setDiscounts(co.getDiscounts().copy());
                    }
                }
                comboAddNum(exsitFood, co);
            }
        }
        return list.toArray(new ComboOrder[list.size()]);
    }

    /**
     * Groups dishes by food type, including cancelled ones, and needs foodListArguments to line up
     * with comboList by index. Groups are sorted by FoodTypeSorter, then every dish argument in
     * field 18 of each group gets field 24 set to n+1, n+2 and so on.
     */
    public static PrintArgument[] getFoodTypeArguments(SingleOrder[] comboList, PrintArgument[] foodListArguments, int n) {
        if (comboList == null || comboList.length <= 0) {
            return null;
        }

        int length = comboList.length;
        HashMap<String, FoodTypeArgument> ftMap = new HashMap<>();
        for (int i = 0; i < length; i++) {
            SingleOrder so = comboList[i];
            if (so != null) {
                String type = so.getFoodType();
                FoodTypeArgument fta = ftMap.get(type);
                if (fta == null) {
                    fta = new FoodTypeArgument(type);
                    ftMap.put(type, fta);
                }
                fta.addFood(so, foodListArguments[i]);
            }
        }
        // map -> list
        PrintArgument[] ftArgs = new PrintArgument[ftMap.size()];
        Iterator<FoodTypeArgument> iter = ftMap.values().iterator();
        int m = 0;
        while (iter.hasNext()) {
            ftArgs[m] = iter.next().getPrintArgument();
            m++;
        }
        Arrays.sort(ftArgs, new FoodTypeSorter(0));

        if (ArrayTool.arrayLength(ftArgs) > 0) {
            for (int i = 0; i < ftArgs.length; i++) {
                PrintArgument[] pas = ftArgs[i].getArguments(18);
                if (ArrayTool.arrayLength(pas) > 0) {
                    for (int k = 0; k < pas.length; k++) {
                        if (pas[k] != null) {
                            PrintArgument prf = pas[k];
                            prf.set(24, ++n);
                        }
                    }
                }
            }
        }
        return ftArgs;
    }

    /**
     * Groups uncancelled dishes by type, then orders the groups by the print source's cloud type
     * list: each list entry picks the first group whose field 0 equals its content. Unlisted
     * groups follow in HashMap order with a warning. Example: list soup, staple with groups
     * staple, cold, soup gives soup, staple, cold. Fields 23 and 24 then count up from m+1 and
     * n+1.
     */
    public static PrintArgument[] getFoodTypeArgumentsAndSort(SingleOrder[] comboList, PrintArgument[] foodListArguments, PrintType type, int m, int n) {
        if (comboList == null || comboList.length <= 0) {
            return null;
        }
        int length = comboList.length;
        HashMap<String, FoodTypeArgument> ftMap = new HashMap<>();
        for (int i = 0; i < length; i++) {
            SingleOrder so = comboList[i];
            if (so == null || so.isCancel())
                continue;
            String type1 = so.getFoodType();
            FoodTypeArgument fta = ftMap.get(type1);
            if (fta == null) {
                fta = new FoodTypeArgument(type1);
                ftMap.put(type1, fta);
            }
            fta.addFood(so, foodListArguments[i]);
        }
        // map -> list
        PrintArgument[] ftArgs = new PrintArgument[ftMap.size()];
        Iterator<FoodTypeArgument> iter = ftMap.values().iterator();
        int z = 0;
        while (iter.hasNext()) {
            ftArgs[z] = iter.next().getPrintArgument();
            z++;
        }

        //order by sort

        List<Dic> foodTypeList = type.getPrintSource().getFoodTypeByCloudSort();
        if (foodTypeList != null) {
            ArrayList<PrintArgument> orderedArguments = new ArrayList<>(ArrayTool.arrayLength(ftArgs));
            //find idx
            int sz = foodTypeList.size();
            for (int i = 0; i < sz; i++) {
                Dic dic = foodTypeList.get(i);
                for (int k = 0; k < ArrayTool.arrayLength(ftArgs); k++) {
                    if (dic != null && dic.getContent().equals(ftArgs[k].get(0))) {
                        orderedArguments.add(ftArgs[k]);
                        break;
                    }
                }
            }

            //add not found
            for (int i = 0; i < ftArgs.length; i++) {
                PrintArgument arg = ftArgs[i];
                if (!orderedArguments.contains(arg)) {
                    Log.w(TAG, "add notFoundType arg %s", arg.get(0));
                    orderedArguments.add(arg);
                }
            }

            if (orderedArguments.size() > 0) {
                for (int i = 0; i < orderedArguments.size(); i++) {
                    PrintArgument[] pas = orderedArguments.get(i).getArguments(18);
                    if (ArrayTool.arrayLength(pas) > 0) {
                        for (int k = 0; k < pas.length; k++) {
                            if (pas[k] != null) {
                                PrintArgument prf = pas[k];
                                prf.set(23, ++m);
                                prf.set(24, ++n);
                            }
                        }
                    }
                }
            }

            return orderedArguments.toArray(new PrintArgument[ArrayTool.arrayLength(ftArgs)]);
        } else {
            // Without a cloud type list the groups come back unsorted and their dish rows are not
            // renumbered.
            return ftArgs;
        }
    }


    /**
     * Adds combo's details into exsitFood's by index, so both detail arrays must be aligned and
     * combo's at least as long. Count, need and discounts are summed like in mergeFood.
     */
    private static void comboAddNum(ComboOrder exsitFood, ComboOrder combo) {
        SingleOrder[] sub1 = exsitFood.getDetails();
        SingleOrder[] sub2 = combo.getDetails();
        if (sub1 != null) {
            int length = sub1.length;
            for (int i = 0; i < length; i++) {
                SingleOrder so1 = sub1[i];
                if (so1 != null) {
                    SingleOrder so2 = sub2[i];
                    so1.setNum(so1.getNum() + so2.getNum());
                    so1.setNeed(so1.getNeed() + so2.getNeed());// 条数相加
                    if (so1.getDiscounts() != null) {// 优惠相加
                        so1.getDiscounts().add(so2.getDiscounts());
                    } else {
                        if (so2.getDiscounts() != null) {
                            so1.setDiscounts(so2.getDiscounts().copy());
                        }
                    }
                }
            }
        }
    }

    /**
     * Same reference, including both null, matches. Exactly one null does not. Otherwise the
     * single discounts must differ by less than 0.001.
     */
    private static boolean checkSingleDiscount(SingleOrder one, SingleOrder two) {
        FoodDiscount oneD = one.getDiscounts();
        FoodDiscount twoD = two.getDiscounts();
        if (oneD == twoD) {
            return true;
        }
        if (oneD == null) {
            return !(twoD != null);
        }
        if (twoD != null) {
            double diff = oneD.getSingleDiscount() - twoD.getSingleDiscount();
            if ((diff < 0.001) && (diff > -0.001)) {// price common
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces characters at indexes 3 through 6 with '*'; null or empty gives "". Example:
     * "12345678901" becomes "123****8901", and a five-character string keeps its first three
     * characters and masks the rest.
     */
    public static String PhoneProtect(String phone) {

        if (phone == null || phone.equals("")) {
            return "";
        } else {
            char[] arr = phone.toCharArray();
            for (int i = 0; i < arr.length; i++) {
                if (i > 2 && i < 7) {
                    arr[i] = '*';
                }
            }
            return String.valueOf(arr);
        }

    }


}
