package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.bean.BeanPayMethod;
import cn.quavedex.posmini.bean.CouponStatic;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.callback.PayCallBack;

import com.px.order.ServerOrder;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.List;

public interface PayLogic extends BaseLogic{

    String meituanPrepareResult(String couponCode);

    String meituanConsumeResult(String couponCode,int count);

    /**
     * Takes the callback and request params used to check whether the bill can be calculated; the
     * meaning of the int returned is up to the implementation.
     */
    int isCanBillCacl(PayCallBack callBack, NetWorkRequest<PayCallBack>.NetParams params);

    ArrayList<PayMethod> initFoodCouponPayMethodData(NetWorkRequest<PayCallBack>.NetParams params);

    ArrayList<BeanPayMethod> initCouponData(final PayCallBack callBack);

    /**
     * Builds coupon statistics for the order from the usable coupons, tied to discountAmount.
     */
    CouponStatic getCouponData(ServerOrder order, List<BeanPayMethod> usableCoupons, String discountAmount);

    /**
     * Pays with the given shouldPrice and needPrice over the listed pay methods.
     */
    void pay(String shouldPrice ,String needPrice, List<PayMethod> pmList);

    void prepay(BeanPayMethod coupon, String orderId);

    void addServiceCharge(PayCallBack callBack, String orderId);
}
