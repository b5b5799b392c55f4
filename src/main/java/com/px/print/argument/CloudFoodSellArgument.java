/*
 * Builds the print argument for a food sales report from a PrintFoodSell. The constructor formats
 * the start and end times and scales the totals. It then groups the food rows by food type into
 * map. buildArgument walks that map, sums each group and nests one group argument per type, each
 * holding one row argument per food. isLocal chooses between two titles and decides whether
 * real-money cells are filled.
 */
package com.px.print.argument;

import com.px.cloud.db.report.FoodSellInfo;
import com.px.cloud.db.report.PrintFoodSell;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.chen.util.NumTool.floatString2;
import static com.chen.util.NumTool.getChineseNum;
import static com.chen.util.TimeTool.GMT8;
import static com.chen.util.TimeTool.currentTimeMillis;
import static com.chen.util.TimeTool.time1;
import static com.chen.util.TimeTool.time2;
import static java.util.Calendar.HOUR_OF_DAY;

/**
 * 菜品销售统计。
 */
public class CloudFoodSellArgument extends BaseArgument {
    private static final String TAG = "DaySheetArgument";
    /**
     * Fixed at construction: time1 text of each bound, then its GMT8 hour of day passed through
     * getChineseNum, then a fixed suffix.
     */
    private final String strStartTime, strEndTime;
    /**
     * Totals in display units: both money totals are the source values divided by 100, so 2550
     * becomes 25.5. All three are 0 when no data object is held.
     */
    private final double totalNum, totalNeedMoney, totalRealMoney;
    private final boolean isLocal;//是否是堂食
    /**
     * Food rows keyed by getFoodType. It stays null when ps is null, so no group arguments are
     * built. HashMap gives no fixed order, so groups may print in any order.
     */
    private Map<String, List<FoodSellInfo>> map;
    private PrintFoodSell ps;


    public CloudFoodSellArgument(PrintType type, boolean isLocal, PrintFoodSell printFoodSell) {
        super(type);
        /*初始化时间*/
        long startTime = printFoodSell.getStartTime();
        long endTime = printFoodSell.getEndTime();
        GregorianCalendar cd = new GregorianCalendar(GMT8);
        cd.setTimeInMillis(startTime);
        // The hour is read from a calendar fixed to GMT8, so it does not depend on the device's
        // default time zone.
        String s = getChineseNum(cd.get(HOUR_OF_DAY)) + "\u65f6";
        strStartTime = time1(startTime) + s;
        cd.setTimeInMillis(endTime);
        s = getChineseNum(cd.get(HOUR_OF_DAY)) + "\u65f6";
        strEndTime = time1(endTime) + s;


        this.isLocal = isLocal;
        ps = printFoodSell;
        totalNum = ps != null ? ps.getTotalNum() : 0;
        totalNeedMoney = ps != null ? ps.getTotalNeedMoney() / 100.0 : 0;
        totalRealMoney = ps != null ? ps.getTotalRealMoney() / 100.0 : 0;
        if (ps != null) {
            classify(ps.getFoodSellInfo());
        }
    }

    @Override
    protected PrintArgument buildArgument(int copy) {
        // compare is 0 only when count plus both money totals equals zero. BigDecimal compareTo
        // ignores scale, so 0.0 and 0 match. The result gates the first two flags.
        int compare = BigDecimal.valueOf(0D).compareTo(
                BigDecimal.valueOf(totalNum + totalNeedMoney + totalRealMoney));
        PrintArgument[] classifyArg = null;
        if (map != null) {
            classifyArg = new PrintArgument[map.size()];
            int index = 0;
            for (Iterator<Map.Entry<String, List<FoodSellInfo>>> it = map.entrySet().iterator(); it.hasNext(); ) {
                double foodNum = 0;
                long needMoney = 0;
                long realMoney = 0;
                Map.Entry<String, List<FoodSellInfo>> entry = it.next();
                // The cast holds because classify only stores ArrayList values.
                ArrayList<FoodSellInfo> list = (ArrayList<FoodSellInfo>) entry.getValue();
                if (list != null) {
                    for (FoodSellInfo fp : list) {
                        // Money is summed as long in unscaled units, so group totals stay exact
                        // until getFoodClassifyArgument divides them by 100.
                        foodNum = foodNum + fp.getFoodNum();
                        needMoney = needMoney + fp.getNeedMoney();
                        realMoney = realMoney + fp.getRealMoney();
                    }
                }
                classifyArg[index] = getFoodClassifyArgument(entry.getKey(), foodNum, needMoney, realMoney, entry.getValue());
                index++;
            }
        }
        // Template 64 gets the title, restaurant name, time range, print time, totals and one
        // nested block of group arguments. The first flag needs data and non-zero totals, and the
        // second also needs isLocal. The last two are isLocal and its inverse.
        return new ArrayPrintArgument(new Object[]{
                (isLocal) ? "\u5802\u98df\u83dc\u54c1\u9500\u552e\u8868" : "\u5916\u5356\u83dc\u54c1\u9500\u552e\u8868",
                printType.getPrintSource().getRestaurantName(),
                strStartTime, strEndTime, time2(currentTimeMillis()),

                floatString2(totalNum),
                floatString2(totalNeedMoney), floatString2(totalRealMoney)
        }, 64,
                new PrintArgument[][]{classifyArg},
                new boolean[]{ps != null && compare != 0,
                        ps != null && isLocal && compare != 0,
                        isLocal, !isLocal}
        );
    }

    private ArrayPrintArgument getFoodClassifyArgument(String key,
                                                       double foodNum,
                                                       long needMoney,
                                                       long realMoney,
                                                       List<FoodSellInfo> list) {
        PrintArgument[] printArgument = new PrintArgument[list.size()];
        for (int i = 0, c = list.size(); i < c; i++) {
            printArgument[i] = getFoodParticulars(list.get(i));
        }
        // Dividing by 100 always terminates, so divide without a scale cannot throw. For example,
        // 1234 becomes 12.34, and 5 becomes 0.05 after setScale(2).
        return new ArrayPrintArgument(new Object[]{
                key,
                Double.toString(foodNum),//菜品数量
                BigDecimal.valueOf(needMoney).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),//应收
                BigDecimal.valueOf(realMoney).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()//实收
        }, 65,
                new PrintArgument[][]{printArgument},
                new boolean[]{ps != null, isLocal, isLocal}
        );

    }

    /**
     * 分类后菜品信息
     */
    private ArrayPrintArgument getFoodParticulars(FoodSellInfo foodSellInfo) {
        // For non-local reports the real-money cell is a single space instead of a value.
        return new ArrayPrintArgument(new Object[]{
                foodSellInfo.getFoodName(),//菜品名
                foodSellInfo.getFoodNum(),//数量
                floatString2(foodSellInfo.getNeedMoney() / 100.0),//应收
                (isLocal) ? floatString2(foodSellInfo.getRealMoney() / 100.0) : " ",//实收 空
        }, 0, null, new boolean[]{foodSellInfo != null, isLocal, isLocal}
        );
    }

    @Override
    protected PrintData buildData() {
        // Print type and model type are both 62 here.
        return new PrintData(0, 62, "", "");
    }

    @Override
    protected int getModelType() {
        return 62;
    }

    /**
     * 分类菜品
     *
     * @param printInfoGroups 菜品信息
     */
    private void classify(FoodSellInfo[] printInfoGroups) {
        // A fresh map replaces any earlier one, and a null array leaves it empty rather than null.
        // Rows of equal food type share one list in input order, and duplicates are kept.
        map = new HashMap<String, List<FoodSellInfo>>(32);
        if (printInfoGroups != null) {
            for (FoodSellInfo printInfo : printInfoGroups) {
                if (map.containsKey(printInfo.getFoodType())) {
                    map.get(printInfo.getFoodType()).add(printInfo);
                } else {
                    List<FoodSellInfo> list = new ArrayList<FoodSellInfo>();
                    list.add(printInfo);
                    map.put(printInfo.getFoodType(), list);
                }
            }
        }
    }
}
