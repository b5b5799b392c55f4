package cn.quavedex.posmini.common;

import com.px.pay.PayMethod;
import com.px.user.DevPay;

/**
 * The pay methods that an APOS handheld adds to the POS: its own smart cashier takes Alipay,
 * WeChat and bank cards. Their names are the ones SettlementPresenter.PAY_TYPES looks up when
 * the smart cashier reports a payment.
 */
public class PayDataInfo {
    /**
     * The pay names below embed this, so changing it changes the names SettlementPresenter looks
     * up.
     */
    private static final String GROUP = "美团智能收银";

    public static DevPay[] getDevPay() {
        // Builds a new array on each call.
        return new DevPay[]{
                new DevPay(PayMethod.TYPE_NET_PAY, PayMethod.TYPE_ALIPAY, "支付宝-" + GROUP, GROUP),
                new DevPay(PayMethod.TYPE_NET_PAY, PayMethod.TYPE_WEIXIN, "微信-" + GROUP, GROUP),
                new DevPay(PayMethod.TYPE_NET_PAY, PayMethod.TYPE_CARD, "银行卡-" + GROUP, GROUP)};
    }
}
