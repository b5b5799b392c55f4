/*
 * Builds the shift handover print argument, model 24, from a Duty and its DutyInfo statistics.
 * buildArgument turns each payment entry into a row of name, count and money and sums the counts.
 * It then packs duty fields, statistics and the current time into one positional value list, with
 * the payment rows in slot 0. Three flags follow: memo not empty, free count above 0 and credit
 * count above 0.
 */
package com.px.print.argument;

import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.duty.Duty;
import com.px.duty.DutyInfo;
import com.px.duty.PayInfo;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

/**
 * @Title DutySheetArgument
 * @Package com.px.print.argument
 * @Description 交班单 打印参数
 */
public class DutySheetArgument extends BaseArgument{

    private static final String TAG = "DutySheetArgument";

    private final Duty duty;

    public DutySheetArgument(PrintType printType, Duty duty){
        super(printType);
        this.duty=duty;
    }


    @Override
    protected PrintArgument buildArgument(int page) {
        DutyInfo info=duty.getDutyInfo();
        // A missing DutyInfo falls back to DutyInfo.READER, so every info getter below runs on a
        // non-null object.
        if(info==null){
            info=DutyInfo.READER;
        }
        PayInfo[] pays=info.getPays();
        PayInfo info1;
        // A null pay array gives an empty row array and an allCount of 0.
        int size = pays == null ? 0 : pays.length;
        ArrayPrintArgument[] payArguments = new ArrayPrintArgument[size];
        int allCount = 0;
        if(pays != null) {
            for (int index = 0; index < pays.length; index ++) {
                info1 = pays[index];
                // Only counts are totalled here. Money is printed per row, and no money total is
                // computed from the rows.
                allCount += info1.getCount();
                payArguments[index] = new ArrayPrintArgument(
                        new Object[]{
                                info1.getName(),
                                info1.getCount(),
                                info1.getMoney()
                        });
            }
        }
        // Values are read by position. The memo, free and credit flags let the print model show or
        // hide those parts depending on whether there is anything to print.
        return new ArrayPrintArgument(
                new Object[]{
                        duty.getId(),
                        TimeTool.time2(duty.getStartTime()),
                        TimeTool.time2(duty.getEndTime()),
                        duty.getName(),
                        duty.getToName(),
                        info.getTableCount(),
                        info.getNotBillCount(),
                        info.getPeopleCount(),
                        duty.getImprestMoney(),
                        duty.getMemo(),
                        info.getFreeCount(),
                        info.getCreditCount(),
                        info.getFreeMoney(),
                        allCount,
                        duty.getNeedMoney(),
                        printType.getPrintSource().getRestaurantName(),
                        info.getUseRate(),
                        info.getNotBillMoney(),
                        info.getGiftMoney(),
                        info.getDiscountMoney(),
                        info.getCreditMoney(),
                        info.getOldNeedMoney(),
                        info.getMoneyPerPeople(),
                        info.getMoneyPerOrder(),
                        info.getWipeMethodWipe(),
                        info.getOverFlowMoney(),
                        TimeTool.time2(TimeTool.currentTimeMillis())
                },
                20,
                new ArrayPrintArgument[][]{
                        payArguments//结算方式
                },
                new boolean[]{
                        StringTool.isNotEmpty(duty.getMemo()),
                        info.getFreeCount() > 0,
                        info.getCreditCount() > 0
                });
    }

    /**
     * Model number 24, the same as getModelType.
     */
    @Override
    protected PrintData buildData() {
        return new PrintData(0, 24, "", "");
    }


    @Override
    protected int getModelType() {
        return 24;
    }
}
