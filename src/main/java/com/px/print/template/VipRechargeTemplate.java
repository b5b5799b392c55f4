/*
 * Builds a member-recharge receipt by copying the card, name, time and recharge method from a
 * charge record and converting its three amounts to whole cents. Unlike the consume receipt, the
 * time comes from the record rather than the clock. The terminal name is stored as passed.
 */
package com.px.print.template;

import com.px.vip.VipCharge;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

import static java.math.BigDecimal.ROUND_HALF_UP;

/**
 * @Description: 会员充值模版
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class VipRechargeTemplate extends Template {
    /**
     * 会员卡号
     */
    private String cardNo;
    /**
     * 会员姓名
     */
    private String userName;
    /**
     * 充值时间
     */
    @Output(Type.time)
    private Long time;
    /**
     * 充值类型
     */
    private String rechargeType;
    /**
     * 充值金额
     */
    @Output(Type.money)
    private Long rechargeMoney;
    /**
     * 充值赠品金额
     */
    @Output(Type.money)
    private Long giftMoney;
    /**
     * 余额
     */
    @Output(Type.money)
    private Long balanceMoney;
    /**
     * Supplied by the caller; the charge record is not consulted for it.
     */
    private String posName;

    public VipRechargeTemplate(VipCharge vipCharge, String posName) {
        this.cardNo = vipCharge.getCard();
        this.userName = vipCharge.getName();
        this.time = vipCharge.getTime();
        this.rechargeType = vipCharge.getChargeMethod();
        // 金额保留两位小数后转为分
        this.rechargeMoney = BigDecimal.valueOf(vipCharge.getMoney()).setScale(2, ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).longValue();
        // The gift and balance amounts use the same rounding, so 20.005 becomes 20.01 and then
        // 2001.
        this.giftMoney = BigDecimal.valueOf(vipCharge.getGiftMoney()).setScale(2, ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).longValue();
        this.balanceMoney = BigDecimal.valueOf(vipCharge.getRemain()).setScale(2, ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).longValue();
        this.posName = posName;
    }
}
