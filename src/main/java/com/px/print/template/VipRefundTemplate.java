/*
 * Builds a printable member-refund record from a VipOrder: the constructor copies the card number,
 * name and time, converts the two refunded amounts to whole cents and sums them, and getCardShowId
 * shortens long card numbers for display.
 */
package com.px.print.template;

import com.chen.util.StringTool;
import com.px.vip.VipOrder;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 会员退单打印
 *
 */
@Data
public class VipRefundTemplate extends Template {

    /** 会员卡号 */
    private String cardNo;

    /** 会员名 */
    private String userName;

    /** 结算时间 */
    @Output(Type.time)
    private Long time;

    /** 退回本金 */
    @Output(Type.money)
    private Long refundDeposit;

    /** 退回储值金 */
    @Output(Type.money)
    private Long refundMoney;

    /** 退回总额 */
    @Output(Type.money)
    private Long returnTotal;

    public VipRefundTemplate(VipOrder order){
        this.cardNo = getCardShowId(order.getCardNo());
        // The name falls back to the numeric card value when the order has no name.
        this.userName = order.getName() != null ? order.getName() : Long.toString(order.getCard());
        this.time = order.getTime();
        // Rounds half-up to two decimals before multiplying by 100, so the stored value is whole
        // cents: 12.345 becomes 12.35 and then 1235.
        this.refundDeposit = BigDecimal.valueOf(order.getVipDeposit()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(100)).longValue();
        this.refundMoney = BigDecimal.valueOf(order.getVipWithdrawal()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(100)).longValue();
        // Adds the already rounded cent values, so the total always equals the sum of the two
        // printed parts.
        this.returnTotal = refundDeposit + refundMoney;
    }
    
    /** 卡号超过15位时只显示后11位 */
    public String getCardShowId(String cardNo) {
        if (StringTool.isEmpty(cardNo)){
            return "";
        }else {
            // An 18-character number keeps only its last 11 characters, the result of
            // substring(7). Numbers of 15 characters or fewer are returned unchanged, and empty
            // input gives "".
            if (cardNo.length() > 15){
                return cardNo.substring(cardNo.length() - 11);
            }else {
                return cardNo;
            }
        }
    }
}
