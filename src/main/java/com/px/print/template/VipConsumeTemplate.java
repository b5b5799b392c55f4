/*
 * Builds a member-consumption receipt from a member record, the amount spent and the points used.
 * The constructor converts both money figures to whole cents and stamps the current time. The
 * boolean flag decides both how the card number is chosen and how the stored balance is scaled.
 */
package com.px.print.template;

import com.chen.util.TimeTool;
import com.px.vip.Vip;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

import static java.math.BigDecimal.ROUND_HALF_UP;

/**
 * @Description: 会员消费模板
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class VipConsumeTemplate extends Template {
    /**
     * 会员卡号
     */
    private String cardNo;
    /**
     * 会员姓名
     */
    private String userName;
    /**
     * 消费时间
     */
    @Output(Type.time)
    private Long time;
    /**
     * 支付金额 分
     */
    @Output(Type.money)
    private Long payMoney;
    /**
     * 消费积分
     */
    private Long payScore;
    /**
     * 余额 分
     */
    @Output(Type.money)
    private Long balanceMoney;
    /**
     * 积分
     */
    private Long balanceScore;

    public VipConsumeTemplate(Vip vip, double money, int score, boolean isJYLVersion) {
        this.cardNo = getCardId(isJYLVersion, vip);
        this.userName = vip.getName();
        this.time = TimeTool.currentTimeMillis();
        // Rounds half-up to two decimals before scaling, so 12.345 becomes 12.35 and then 1235
        // cents.
        this.payMoney = BigDecimal.valueOf(money).setScale(2, ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).longValue();
        this.payScore = (long) score;
        this.balanceMoney = getRemainMoney(isJYLVersion, vip);
        this.balanceScore = vip.getScore();
    }

    // 会员状态不为 1 时以手机号作为卡号
    private static String getCardId(boolean isJYLVersion, Vip vip) {
        return isJYLVersion && vip.getVipState() != 1 ? vip.getPhone() : vip.getId();
    }

    /**
     * In the flagged case the stored balance is already in cents, so 1234 becomes 12.34 and
     * returns to 1234. Otherwise it is treated as whole units, so 12 becomes 1200.
     */
    private static long getRemainMoney(boolean isJYLVersion, Vip vip) {
        return BigDecimal.valueOf(isJYLVersion ? vip.getRemain() / 100D : vip.getRemain())
                .setScale(2, ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).longValue();
    }
}
