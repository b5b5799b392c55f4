/*
 * Builds the print argument for a credit payment ticket from a Credit account, the amount paid and
 * an optional memo. Print type and model type are both 14, and the account id is passed into the
 * print data.
 */
package com.px.print.argument;

import com.px.credit.Credit;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import static com.chen.util.StringTool.isNotEmpty;
import static com.chen.util.TimeTool.currentTimeMillis;
import static com.chen.util.TimeTool.time2;

public class CreditPayArgument extends BaseArgument {
    private static final String TAG = "CreditPayArgument";
    private final Credit credit;
    private final String memo;
    private final double money;

    public CreditPayArgument(PrintType type, Credit credit, double money, String memo) {
        super(type);
        this.credit = credit;
        this.memo = memo;
        this.money = money;
    }

    @Override
    protected PrintArgument buildArgument(int copy) {

        // The print time is taken when the argument is built, not at construction. The flags are
        // true when id, phone and memo are each non-empty.
        return new ArrayPrintArgument(new Object[]{
                credit.getId(),
                credit.getPhone(),
                credit.getName(),
                time2(currentTimeMillis()),
                money,//本次填充（支付）
                credit.getRemain(),
                memo
        }, 0, null,
                new boolean[]{
                        isNotEmpty(credit.getId()),
                        isNotEmpty(credit.getPhone()),
                        isNotEmpty(memo)
                });
    }

    @Override
    protected PrintData buildData() {
        return new PrintData(0, 14, credit.getId(), "");
    }

    @Override
    protected int getModelType() {
        return 14;
    }
}
