/*
 * Builds the print argument and stored record for a member withdrawal receipt from a VipOrder. The
 * value array holds the shortened card number, member name, order time, merchant, and the deposit,
 * withdrawal and their sum, with a single visibility flag.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.vip.VipOrder;

/**
 * 提现带账单
 */

public class VipWithdrawArgument extends BaseArgument {
    private static final String TAG = "VipWithdrawArgument";
    private final String cardNo;

    final private VipOrder vipOrder;//不允许为空
    final private String vipName;
    final private String merchant;

    /**
     * The merchantName argument is not read; the merchant printed comes from the print source's
     * restaurant name.
     */
    public VipWithdrawArgument(PrintType pType, final VipOrder vipOrder, final String vipName, final String merchantName, final String cardNo) {//不允许为空
        super(pType);
        this.vipOrder = vipOrder;
        this.vipName = vipName;
        this.merchant = pType.getPrintSource().getRestaurantName();
        this.cardNo = cardNo;
    }

    @Override
    protected PrintArgument buildArgument(int outTime) {

        final Object[] args = {
                getCardShowId(),
                vipName != null ? vipName : vipOrder.getCard(),
                TimeTool.time2(vipOrder.getTime()),
                merchant,
                vipOrder.getVipDeposit() + 0.0001,
                NumTool.floatStringDel(vipOrder.getVipWithdrawal()),
                NumTool.floatStringDel(vipOrder.getVipDeposit() + vipOrder.getVipWithdrawal()),
        };


        final boolean[] isUse = new boolean[]{StringTool.isNotEmpty(Long.toString(vipOrder.getCard()))};
        return new ArrayPrintArgument(args, 0, null, isUse);

    }

    @Override
    protected int getModelType() {
        return 58;
    }


    @Override
    protected PrintData buildData() {
        PrintData printData = new PrintData(0, getModelType(), String.valueOf(vipOrder.getId()), "");
        // The bill id carries the masked name, e.g. "Lee" becomes "L**"; a null name gives "".
        printData.setBillId(hideName(vipName));
        return printData;
    }

    private String hideName(String name) {
        if (name == null) {
            return "";
        }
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

    /**
     * Card numbers longer than 15 characters keep only their last 11, so an 18-character number
     * loses its first 7; an empty or null number gives "".
     */
    public String getCardShowId() {
        if(StringTool.isEmpty(cardNo)){
            return "";
        }else if(cardNo.length()>15){
           return cardNo.substring(cardNo.length()-11);
        }else {
            return cardNo ;
        }
    }


}
