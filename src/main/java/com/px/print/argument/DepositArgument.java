/*
 * Builds the print argument for a deposit slip, model 55, from a Deposit, the Table it belongs to
 * and a people count given by the caller. The value list holds the table start time, display name,
 * people count, deposit money and memo, with no sub-arguments or flags. buildData labels the job
 * with the table's display name and its plain name.
 */
package com.px.print.argument;

import com.chen.util.TimeTool;
import com.px.order.Deposit;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.table.Table;

/**
 * @Title DepositArgument
 * @Package com.px.print.argument
 * @Description 订金单 打印参数
 */
public class DepositArgument extends BaseArgument {

    private static final String TAG = "DepositArgument";

    private final Deposit deposit;

    private final Table table;

    private final int peopleNum;

    public DepositArgument(PrintType printType, Deposit deposit, Table table, int peopleNum) {
        super(printType);
        this.deposit = deposit;
        this.table = table;
        this.peopleNum = peopleNum;
    }

    @Override
    protected PrintArgument buildArgument(int page) {
        return new ArrayPrintArgument(
                new Object[]{
                        TimeTool.time2(table.getStartTime()),
                        table.getDisplayName(),
                        peopleNum,
                        deposit.getMoney() + 0.0001,
                        deposit.getMemo()
                },
                0,
                (PrintArgument[][]) null,
                null);
    }

    @Override
    protected PrintData buildData() {

        // The display name goes in through the constructor, and the plain table name is set on the
        // job separately.
        PrintData data = new PrintData(0, 55, table.getDisplayName(), "");
        data.setTableName(table.getName());
        return data;
    }

    @Override
    protected int getModelType() {
        return 55;
    }

}
