/*
 * Keeps one shared static list of pay methods and answers lookups on it. init stores the caller's
 * list reference, so later changes to that list show up here; before init the list is empty and
 * lookups return false or null. Each lookup walks the list in order and compares a method's type,
 * shifted right by one, with PayMethod type constants, returning on the first match.
 */
package cn.quavedex.posmini.util;

import cn.quavedex.posmini.bean.BeanPayMethod;

import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayMethodManager {
    private static final String TAG = "PayMethodManager";
    private static List<PayMethod> payMethodList = new ArrayList<>();
    private static final String FROM_MEITUAN = "美团";
    private static final String FROM_DIANPING = "点评";
    public PayMethodManager() {
    }

    public static void init(List<PayMethod> payMethodList) {
        PayMethodManager.payMethodList = payMethodList;
    }

    public static List<PayMethod> getAllPayWays(){
        return payMethodList;
    }

    /**
     * Types are compared after shifting right by one, dropping the lowest bit. TYPE_CARD counts
     * only on an APOS device; TYPE_WEIXIN and TYPE_ALIPAY always count.
     */
    public static boolean hasSmartPayWay() {
        Iterator iterator = payMethodList.iterator();

        while(true) {
            int type;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                PayMethod pw = (PayMethod)iterator.next();
                type = pw.getType() >> 1;
            } while(type != PayMethod.TYPE_ALIPAY && type != PayMethod.TYPE_WEIXIN && type != PayMethod.TYPE_CARD);

            // A card match on a non-APOS device does not end the search; the outer loop resumes
            // with the next method.
            if (type != PayMethod.TYPE_CARD || SystemUtil.isAPOS()) {
                return true;
            }
        }
    }

    /**
     * This lookup checks enable() on the method rather than state 0. A matching type that is
     * disabled is skipped and the search goes on.
     */
    public static boolean hasPayWay(int type) {
        Iterator iterator = payMethodList.iterator();

        PayMethod pw;
        do {
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                pw = (PayMethod)iterator.next();
            } while(type != pw.getType() >> 1);
        } while(!pw.enable());

        return true;
    }

    /**
     * Returns the first method whose id equals id, or null when none does.
     */
    public static PayMethod findPayMethod(String id) {
        Iterator iterator = payMethodList.iterator();

        PayMethod pw;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            pw = (PayMethod)iterator.next();
        } while(!pw.getId().equals(id));

        return pw;
    }

    /**
     * Collects, in list order, groupon-type methods whose state is 0, whose groupon info is
     * present, and whose source equals one of the two fixed source names. Each one is wrapped in a
     * BeanPayMethod.
     */
    public static ArrayList<BeanPayMethod> getCouponList() {
        ArrayList<BeanPayMethod> list = new ArrayList<>();
        Iterator iterator = payMethodList.iterator();

        while(true) {
            PayMethod pw;
            boolean isFromMeituan=false;
            boolean isFromDianping=false;
                do {
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                return list;
                            }

                            pw = (PayMethod)iterator.next();
                        } while(!isGroupon(pw));
                    } while(!isEnable(pw));
                } while(pw.getGrouponInfo() == null);
                isFromMeituan = FROM_MEITUAN.equals(pw.getGrouponInfo().getSource());
                isFromDianping = FROM_DIANPING.equals(pw.getGrouponInfo().getSource());
                // continue restarts the outer loop and moves to the next method without adding
                // this one.
                if (!isFromMeituan&&!isFromDianping){
                    continue;
                }

            BeanPayMethod bean = new BeanPayMethod(pw);
            list.add(bean);
        }
    }

    /**
     * Returns the first VIP-type method whatever its state, or null.
     */
    public static PayMethod getVipPayMethod() {
        Iterator iterator = payMethodList.iterator();

        PayMethod pw;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            pw = (PayMethod)iterator.next();
        } while(pw.getType() >> 1 != PayMethod.TYPE_VIP);

        return pw;
    }

    public static PayMethod getCashPayMethod() {
        Iterator iterator = payMethodList.iterator();

        PayMethod pw;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            pw = (PayMethod)iterator.next();
        } while(pw.getType() >> 1 != PayMethod.TYPE_CASH);

        return pw;
    }

    /**
     * Cash counts as enabled only when its assist visibility value is 1; its state is not checked.
     */
    public static boolean isCashPayEnable() {
        PayMethod cashPayMethod = getCashPayMethod();
        if (cashPayMethod == null) {
            return false;
        } else {
            return cashPayMethod.getVisualForAssist()==1?true:false;
        }
    }

    /**
     * Returns the first TYPE_WEIXIN method whose state is 0, skipping disabled ones, or null when
     * none matches.
     */
    public static PayMethod getWXinPay() {
        Iterator iterator = payMethodList.iterator();

        PayMethod pw;
        do {
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                pw = (PayMethod)iterator.next();
            } while(pw.getType() >> 1 != PayMethod.TYPE_WEIXIN);
        } while(!isEnable(pw));

        return pw;
    }

    private static boolean isGroupon(PayMethod pm) {
        if (pm == null) {
            return false;
        } else {
            return  pm.getType() >> 1 == PayMethod.TYPE_GROUPON;
        }
    }

    /**
     * State 0 means enabled, and a null method counts as disabled.
     */
    private static boolean isEnable(PayMethod pm) {
        return pm == null ? false : pm.getState() == 0;
    }
}
