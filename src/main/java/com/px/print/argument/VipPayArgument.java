/*
 * Builds the print argument and stored record for a member payment receipt. The instance path
 * reads the CRM and snack settings from the print source and hands them to the static builder.
 * That builder fills a positional value array and three visibility flags into an
 * ArrayPrintArgument, and picks the card number and balance by CRM mode.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.vip.Vip;

/**
 * 会员付款保存请求
 */

public class VipPayArgument extends BaseArgument {
    private static final String TAG = "VipPayArgument";
    private final String memo;
    private final Vip vip;
    private final double money;
    private final int score;


    public VipPayArgument(PrintType pType, final Vip vip, double money, int score, final String memo) {
        super(pType);
        this.vip = vip;
        this.memo = memo;
        this.money = money;
        this.score = score;
    }

    @Override
    protected int getModelType() {
        return 14;
    }

    @Override
    protected PrintArgument buildArgument(int cardId) {
        // The cardId parameter is not read. Because fromBalance and noBalance are passed as false,
        // the printed balance is remain/100 under CRM and the raw remain otherwise.
        return getVipPayArgument(printType.getPrintSource().getSet().isVipCrm(), vip, money, score, memo, false, printType.getPrintSource().getSet().isSnack(), false);
    }

    @Override
    protected PrintData buildData() {
        PrintData printData = new PrintData(0, getModelType(), vip.getId(), "");
        // The bill id holds the masked name, e.g. "Anna" becomes "A***".
        printData.setBillId(hideName(vip.getName()));
        return printData;
    }

    private String hideName(String name) {
        char[] cs = name.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        if (cs != null && cs.length > 0) {
            stringBuilder.append(cs[0]);
            for (int i = 1; i < cs.length; i++) {
                stringBuilder.append("*");

            }
        }

        return stringBuilder.toString();
    }

    public static PrintArgument getVipPayArgument(Vip vip, double money, int score, final String memo) {
        return getVipPayArgument(false, vip, money, score, memo, false, false, false);
    }

    public static PrintArgument getVipPayArgument(boolean vipCrm, Vip vip, double money, int score, final String memo, boolean fromBalance, boolean snack, boolean noBalance) {
        final Object[] args = {
                getCardId(vipCrm, vip),
                vip.getPhone(),
                vip.getName(),
                TimeTool.time2(TimeTool.currentTimeMillis()),
                money + 0.0001,//需要加上个小数位，用于处理1000.00 变成999.99的异常情况
                getRemainMoney(vipCrm, vip, fromBalance, money, snack, noBalance),
                memo, score, vip.getScore(),
        };
        // Flags pair with template sections by position: member id present, phone present, memo
        // present.
        final boolean[] isUse = new boolean[]{
                StringTool.isNotEmpty(vip.getId()),
                StringTool.isNotEmpty(vip.getPhone()),
                StringTool.isNotEmpty(memo),
        };
        return new ArrayPrintArgument(args, 0, null, isUse);
    }

    /**
     * Under CRM the stored remain is divided by 100 (12345 becomes 123.45) unless withDraw is set
     * or a snack order has noBalance. Outside CRM, withDraw on a non-snack order subtracts the
     * paid amount: remain 200 and money 50 give 150.
     */
    private static String getRemainMoney(boolean vipCrm, Vip vip, boolean withDraw, double money, boolean snack, boolean noBalance) {
        if (vipCrm) {
            return NumTool.floatStringDel(withDraw || (snack && noBalance) ? vip.getRemain() : vip.getRemain() / 100.0);
        }
        return NumTool.floatStringDel(withDraw && !snack ? vip.getRemain() - money : vip.getRemain());
    }

    private static String getCardId(boolean vipCrm, Vip vip) {
        // Under CRM, a member whose state is anything other than 1 is identified by phone instead
        // of member id.
        return vipCrm && vip.getVipState() != 1 ? vip.getPhone() : vip.getId();
    }
}
