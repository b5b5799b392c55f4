/*
 * Builds the print argument for a business report per time frame or meal period from a
 * PrintTimeFrame. The constructor stores the source and both flags and formats the start and end
 * times. buildArgument turns each PrintTimeFrameInfo into a row through getData. It then reads the
 * totals straight from the source and divides the money by 100. isLocal picks the income figure
 * and label text, and isTime picks the period label.
 */
package com.px.print.argument;

import com.px.cloud.db.report.PrintTimeFrame;
import com.px.cloud.db.report.PrintTimeFrameInfo;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import static com.chen.util.NumTool.getChineseNum;
import static com.chen.util.NumTool.intToDouble;
import static com.chen.util.NumTool.longToDoubleBD;
import static com.chen.util.TimeTool.GMT8;
import static com.chen.util.TimeTool.currentTimeMillis;
import static com.chen.util.TimeTool.time1;
import static com.chen.util.TimeTool.time2;
import static java.util.Calendar.HOUR_OF_DAY;

/**
 * 时间段经营统计。
 */
public class CloudTimeFrameArgument extends BaseArgument {
    private static final String TAG = "DaySheetArgument";
    /**
     * isLocal selects need money over sales amount as income; isTime only chooses the period label
     * text.
     */
    private boolean isLocal, isTime;
    private PrintTimeFrame printTimeFrame;

    public CloudTimeFrameArgument(PrintType type, boolean isLocal, boolean isTime, PrintTimeFrame printTimeFrame) {
        super(type);
        this.printTimeFrame = printTimeFrame;
        this.isLocal = isLocal;
        this.isTime = isTime;
        /*初始化时间*/
        long startTime = printTimeFrame.getStartTime();
        long endTime = printTimeFrame.getEndTime();
        GregorianCalendar cd = new GregorianCalendar(GMT8);
        cd.setTimeInMillis(startTime);
        String s = getChineseNum(cd.get(HOUR_OF_DAY)) + "\u65f6";
        strStartTime = time1(startTime) + s;
        cd.setTimeInMillis(endTime);
        s = getChineseNum(cd.get(HOUR_OF_DAY)) + "\u65f6";
        strEndTime = time1(endTime) + s;
    }

    /**
     * Set once in the constructor: time1 text plus the GMT8 hour through getChineseNum and a fixed
     * suffix.
     */
    private final String strStartTime, strEndTime;


    @Override
    protected PrintArgument buildArgument(int copy) {
        PrintTimeFrameInfo[] data = null;
        PrintArgument[] printArgument = null;
        // The inner assignment leaves data null when the source or its info array is null.
        // printArgument then stays null and no rows are built.
        if (printTimeFrame != null && (data = printTimeFrame.getPrintTimeFrameInfo()) != null) {
            printArgument = new PrintArgument[data.length];
            for (int i = 0, c = data.length; i < c; i++) {
                printArgument[i] = getData(data[i]);
            }
        }
        long totalOrderCount = 0, totalBillCount = 0;
        double totalNeedMoney = 0D, totalSalesAmount = 0D, totalRealMoney = 0D, totalCleanMoney = 0D;
        totalOrderCount = printTimeFrame != null ? printTimeFrame.getTotalOrderCount() : 0;
        totalBillCount = printTimeFrame != null ? printTimeFrame.getTotalBillCount() : 0;
        totalNeedMoney = printTimeFrame != null ? printTimeFrame.getTotalNeedMoney() / 100D : 0D;
        totalSalesAmount = printTimeFrame != null ? printTimeFrame.getTotalSalesAmount() / 100D : 0D;
        totalRealMoney = printTimeFrame != null ? printTimeFrame.getTotalRealMoney() / 100D : 0D;
        totalCleanMoney = printTimeFrame != null ? printTimeFrame.getTotalCleanMoney() / 100D : 0D;
        // compare is 0 when order count, bill count, sales amount, real money and clean money add
        // up to zero. Need money is not part of this sum.
        int compare = BigDecimal.valueOf(0D).compareTo(
                BigDecimal.valueOf(totalOrderCount + totalBillCount + totalSalesAmount + totalRealMoney + totalCleanMoney));
        // The income cell shows need money for local reports and sales amount otherwise, both
        // already divided by 100D; for example, 12000 becomes 120.0.
        return new ArrayPrintArgument(new Object[]{
                (isLocal) ? "\u5802\u98df" : "\u5916\u5356",
                printType.getPrintSource().getRestaurantName(),
                strStartTime, strEndTime, time2(currentTimeMillis()),
                //订单数
                totalOrderCount,
                //账单数
                totalBillCount,
                //营业收入
                isLocal ? totalNeedMoney : totalSalesAmount,
                //实收金额
                totalRealMoney,
                //清台金额
                totalCleanMoney,
                isLocal ? "\u8d26\u5355\u6570" : "\u6709\u6548\u8ba2\u5355\u6570",
                isTime ? "\u65f6\u6bb5" : "\u9910\u6bb5"
        }, 66, new PrintArgument[][]{printArgument},
                new boolean[]{printTimeFrame != null && compare != 0,
                        isLocal, !isLocal,
                        printTimeFrame != null && !isLocal && compare != 0,
                        printTimeFrame != null && isLocal && compare != 0
                }
        );
    }

    /**
     * Row cells are period, income, real money, clean money and order count. Income uses
     * longToDoubleBD of need money when local and intToDouble of sales amount otherwise, then
     * divides by 100D. A null row yields an empty period and zeros.
     */
    private PrintArgument getData(PrintTimeFrameInfo data) {
        return new ArrayPrintArgument(new Object[]{
                data != null ? data.getPeriod() : "",
                data != null ? (isLocal ? longToDoubleBD(data.getNeedMoney()) : intToDouble(data.getSalesAmount())) / 100D : 0D,
                data != null ? longToDoubleBD(data.getRealMoney()) / 100D : 0D,
                data != null ? longToDoubleBD(data.getCleanMoney()) / 100D : 0D,
                data != null ? data.getOrderCount() : 0
        }, 0, null,
                new boolean[]{printTimeFrame != null, printTimeFrame != null && !isLocal, isLocal, !isLocal});
    }

    @Override
    protected PrintData buildData() {
        // The print type passed here is 61, while getModelType returns 63. The ticket type text is
        // set on the returned data.
        PrintData mPrintData = new PrintData(0, 61, "", "");
        mPrintData.setTickerType("\u9910\u65f6\u6bb5\u8425\u4e1a\u7edf\u8ba1\u8868");
        return mPrintData;
    }

    @Override
    protected int getModelType() {
        return 63;
    }
}
