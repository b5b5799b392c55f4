/*
 * Validates a bill request on the server and holds what that check resolves: the member card, its
 * discount, the credit account and the pay methods. checkValid is the entry point and runs its
 * steps in a fixed order: wipe limit, free-order cleanup, credit, pay methods, coupons, service
 * charge, then member card. It stops at the first step that returns a nonzero error code. The
 * resolved objects and the payment totals stay on the instance for the bill calculation to read.
 * The sum and update helpers at the end work on the same pays array that checkPay and checkCoupon
 * rewrite.
 */
package com.px.service.order.bill;

import com.chen.util.Log;
import com.chen.util.LongCalc;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.PxErrCode;
import com.px.Session;
import com.px.client.BillArg;
import com.px.cloud.db.crmvip.CloudCardEquitiesRet;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.credit.Credit;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.Coupon;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.pay.ServiceCharge;
import com.px.user.User;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServerBillArg extends BillArg {
    private static final String TAG = "ServerBillArg";
    private DisCount[] partDiscounts = null;//部分单品折扣
    private DisCount allDiscount = null;//全场单品折扣

    private DisCount vipDiscount = null;//vip折扣
    private String err;
    /**
     * Backs the overridden getVip/setVip, so it hides the member card held by BillArg; checkVip
     * reads the card sent by the caller through super.getVip().
     */
    private Vip svip = null;//使用的会员卡
    private Credit credit = null;
    private Credit realCredit = null;//真实的挂账
    /**
     * For a free order, clearBillArg fills this from the credit id field.
     */
    private String freeReason = "";
    private double vipPay = 0;//使用vip卡付款金额
    private double vipPayWithPrePay = 0;//使用vip卡付款金额（含预付）
    private double creditPay = 0;//使用挂账付款金额
    private double recieve = 0;//实收金额
    private int cloudPayType = 0;//云支付参数

    /**
     * Marked transient, so serialization leaves it out.
     */
    private transient ServerOrder serverOrder;//订单、购物车信息

    private final boolean CHAIN_DEBUG = false;

    public boolean isCheckPrePay() {
        return checkPrePay;
    }

    public void setCheckPrePay(boolean checkPrePay) {
        this.checkPrePay = checkPrePay;
    }

    private transient boolean checkPrePay = false;//是否校验预付

    /**
     * Holds the pays built from coupons with a positive face value. It is null until checkCoupon
     * runs with a non-null coupon array, and each such run replaces it.
     */
    private List<Pay> couponPays;

    private boolean isGropon;

    public ServerOrder getServerOrder() {
        return serverOrder;
    }

    public void setServerOrder(ServerOrder serverOrder) {
        this.serverOrder = serverOrder;
    }

    public DisCount[] getPartDiscounts() {
        return partDiscounts;
    }

    public void setPartDiscounts(DisCount[] partDiscounts) {
        this.partDiscounts = partDiscounts;
    }

    public DisCount getAllDiscount() {
        return allDiscount;
    }

    public void setAllDiscount(DisCount allDiscount) {
        this.allDiscount = allDiscount;
    }

    public String getErr() {
        return err;
    }


    public void setErr(String msg) {
        this.err = msg;
    }

    @Override
    public Vip getVip() {
        return svip;
    }

    @Override
    public void setVip(Vip vip) {
        this.svip = vip;
    }

    /**
     * Returns false when checkVip resolved no card.
     */
    public boolean isUseVipPrice() {
        if (svip == null) {
            return false;
        }
        return svip.isUseVipPrice();
    }

    public boolean isVip() {
        return svip != null;
    }

    public DisCount getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(DisCount d) {
        vipDiscount = d;
    }

    public Credit getCredit() {
        return credit;
    }

    public void setCredit(Credit credit) {
        this.credit = credit;
    }

    /**
     * Allows the wipe when the user is root or the cloud account user, or when any of the user's
     * groups has an erase limit of at least the wipe or a negative limit. For example, a group
     * limit of 5 with a wipe of 3 passes. A limit of 2 fails that group and the next group is
     * tried. A null user always fails.
     */
    private boolean checkWipe(OrderCalcContext orderCalcContext, User user, float wipe) {
        if (user != null) {
            if (user.getName().equalsIgnoreCase("root") || user.getName().equalsIgnoreCase(orderCalcContext.getCloudAccountUser())) {
                return true;
            }

            final long[] groups = user.getGroups();
            if (groups != null) {
                for (int i = 0; i < groups.length; i++) {
                    UserGroup ug = orderCalcContext.findGroup(groups[i]);
                    if (ug != null) {
                        if (ug.getEraseLimit() >= wipe || ug.getEraseLimit() < 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Passes when there is no session or no positive wipe. Otherwise the logged-in user or the
     * second session user (getPuser) must be allowed, or WIPE_TOO_MUCH is returned.
     */
    private int checkWipe(OrderCalcContext orderCalcContext, Session s) {
        if (s != null) {
            float wipe = getWipe();
            if(wipe>0) {
                if (!checkWipe(orderCalcContext, s.getUser(), wipe) && !checkWipe(orderCalcContext, s.getPuser(), wipe)) {
                    return PxErrCode.WIPE_TOO_MUCH;
                }
            }
        }
        return 0;
    }

    /**
     * Runs only for free orders. It drops discounts, pays, single discounts, wipe and coupons, so
     * the later steps find nothing to check.
     */
    private void clearBillArg() {
        if (isFree()) {
            setDiscountIds(null);
            setPays(null);
            setSingleDiscounts(null);
            setWipe(0);
            // The credit id field carries the free reason here, so it must be copied before the
            // next line blanks it; the blank id also makes checkCredit skip its lookup.
            setFreeReason(getCreditId());
            setCreditId("");
            setCoupons(null);
        }
    }

    /**
     * Resolves the member card from the vip id and derives its discount. An empty id resolves no
     * card, and setVip(null) clears any earlier one. A card already set on this instance is
     * reused, which skips the lookup and the state and time checks, but its discount is still
     * derived again.
     */
    private int checkVip(OrderCalcContext orderCalcContext) {
        String vid = getVipId();

        Log.d(TAG, "vipId='%s'", vid);

        Vip vip = null;
        if (vid != null && !vid.isEmpty()) {
            if (svip != null) {
                vip = svip;
            } else {
                // When no password was sent, a non-CRM setup takes it from the locally stored card
                // with this id.
                String pwd = getVipPwd();

                if (StringTool.isEmpty(pwd) && !orderCalcContext.isVipCrm()) {
                    Vip storedVip = orderCalcContext.findVipById(vid);
                    if (storedVip != null)
                        pwd = storedVip.getPwd();
                }

                // In a chain without CRM, the client side uses the card it was sent. The server
                // side runs a cloud search limited to one result. Only a cloud connection failure
                // returns that error code; any other failure leaves the card null and ends in
                // VIP_PHONE_NOT_FOUND.
                if (orderCalcContext.isChain() && !orderCalcContext.isVipCrm()) {
                    if (orderCalcContext.isClient()) {
                        vip = super.getVip();
                    } else {
                        final CloudSearchVipArg querySvipArg = new CloudSearchVipArg();
                        querySvipArg.setFilterOption(27);
                        querySvipArg.setPassword(pwd);
                        querySvipArg.setFilter(vid);
                        querySvipArg.setCardTypeId(-1);
                        querySvipArg.setSize(1);
                        querySvipArg.setStart(0);
                        CloudSearchVipRet ret = orderCalcContext.searchVip(querySvipArg);
                        if (!ret.isSuccess() && PxErrCode.CLOUD_CONNECT_FAIL == ret.getErrorCode()) {
                            return ret.getErrorCode();
                        } else if (ret.isSuccess() && ret.getVips() != null && ret.getVips().length > 0) {
                            vip = ret.getVips()[0];
                            vip.setPwd(pwd);
                        }
                    }
                } else if (orderCalcContext.isVipCrm()) {
                    // In CRM mode the card id lookup is used when the sent card has a positive
                    // pid; otherwise the search uses the vip id and password. If the CRM call
                    // fails, the sent card is used and given the password.
                    long hotelId = orderCalcContext.getHotelId();
                    final CloudCardEquitiesRet ret;
                    if (super.getVip() != null && super.getVip().getPid() > 0) {
                        ret = orderCalcContext.getCardInfoByCardId(super.getVip().getPid(), hotelId);
                    } else {
                        ret = orderCalcContext.getCardInfoCondition(vid, pwd, hotelId);
                    }
                    if (ret != null && ret.isSuccess()) {
                        vip = ret.converCloudCardInfo2Vip();
                        vip.setPwd(pwd);
                    } else if ((vip = super.getVip()) != null) {
                        vip.setPwd(pwd);
                    }
                } else {
                    // Without a chain or CRM, the id is looked up first as a card id and then as a
                    // phone number.
                    vip = orderCalcContext.findVipById(getVipId());
                    if (null == vip) {
                        vip = orderCalcContext.findVipByPhone(getVipId());
                    }
                }

                // State checks apply in every mode, but the finish-time and registration-time
                // checks are skipped for CRM cards.
                if (null == vip) {
                    return PxErrCode.VIP_PHONE_NOT_FOUND;
                }
                if (vip.getState() == Vip.STATE_STOP) {
                    return PxErrCode.VIP_STOP_USE;
                }
                if (vip.getState() == Vip.STATE_EXPIRE) {
                    return PxErrCode.VIP_EXPIRE;
                }
                if (!orderCalcContext.isVipCrm() && vip.getFinishTime() < TimeTool.currentTimeMillis()) {
                    return PxErrCode.VIP_TIME_INVALID;
                }

                if (!orderCalcContext.isVipCrm() && vip.getRegTime() > TimeTool.currentTimeMillis()) {
                    return PxErrCode.VIP_TIME_UNACTIVATE;
                }
            }

            // The card is non-null here, because an empty vip id skips this block and every lookup
            // branch above returns an error when it finds none.
            final String discount = vip.getDiscount();
            final int discountType = vip.getDiscountType();

            switch (discountType) {
                case Vip.DISCOUNT_ALL://固定值类型
                    // The discount string is parsed as a number, so a non-numeric value makes
                    // Double.valueOf throw NumberFormatException.
                    setVipDiscount(new DisCount(DisCount.TYPE_VIP, Double.valueOf(discount)));
                    break;

                case Vip.DISCOUNT_PLAN://使用折扣方案ID
                    DisCount dis;
                    // Chain setups look the plan up by its headquarters id, single stores by local
                    // id.
                    if (orderCalcContext.isChain()) {
                        dis = orderCalcContext.findDiscountByHqId(discount);
                    } else {
                        dis = orderCalcContext.findDiscountById(discount);
                    }
                    Log.d(TAG, "discountId = %s,discountType = %s,discount = %s", discount, discountType, dis);

                    // A plan that is missing, disabled or outside its valid time is ignored, and
                    // vipDiscount keeps whatever value it had before.
                    if(dis!=null&&dis.isValid(TimeTool.currentTimeMillis()) && dis.isEnable()) {
                        setVipDiscount(dis);
                    }
                    break;

                case Vip.DISCOUNT_NO://no discount
                    break;

                default:
                    // Any other discount type is treated as a local discount id and goes through
                    // the same validity and enable test.
                    DisCount d = orderCalcContext.findDiscountById(discount);

                    Log.d(TAG, "discountId = %s,discountType = %s,discount = %s", discount, discountType, d);

                    if (d != null && d.isValid(TimeTool.currentTimeMillis()) && d.isEnable()) {
                        setVipDiscount(d);
                    }
                    break;
            }
        }

        setVip(vip);
        return 0;
    }

    /**
     * Looks the credit id up first as an id and then as a phone number. It rejects disabled
     * accounts and accounts past their finish time. An empty id stores a null credit.
     */
    private int checkCredit(OrderCalcContext orderCalcContext) {
        Credit credit = null;
        String cr = getCreditId();
        if (!cr.isEmpty()) {
            credit = orderCalcContext.findCreditById(cr);
            if (credit == null) {
                credit = orderCalcContext.findCreditByPhone(cr);
            }

            if (credit == null) {
                return PxErrCode.CREDIT_PHONE_NOT_FOUND;
            }

            if (!credit.isEnable()) {
                return PxErrCode.CREDIT_STOP_USE;
            }

            if (credit.getFinishTime() < TimeTool.currentTimeMillis()) {
                return PxErrCode.CREDIT_TIME_INVALID;
            }

        }

        setCredit(credit);

        return 0;
    }


    /**
     * Same as the three-argument form with checkPayOnlyMethodId false, so every pay that is not
     * prepaid is looked up again.
     */
    public int checkValid(OrderCalcContext orderCalcContext, Session s)
   {
       return checkValid(orderCalcContext,s,false);
   }

    /**
     * The steps run in this order for reasons. clearBillArg runs before checkCredit, so a free
     * order's credit id is already moved to freeReason. checkPay runs before checkCoupon, so the
     * coupon pays added in front afterwards are not looked up as pay methods. The member card is
     * resolved last. Passing true for checkPayOnlyMethodId skips pays that already carry a pay
     * method.
     */
    public int checkValid(OrderCalcContext orderCalcContext, Session s, boolean checkPayOnlyMethodId) {
        int ret = checkWipe(orderCalcContext, s);
        if (ret == 0) {
            clearBillArg();//如果是免单，就把非免单相关的都清理了
            ret = checkCredit(orderCalcContext);//检查挂账
        }
        if(ret == 0)
        {
            ret = checkPay(orderCalcContext, checkPayOnlyMethodId);//检查付款方式
        }
        if(ret == 0)
        {
            ret = checkCoupon();
        }
        if(ret == 0)
        {
            ret=checkServiceCharge();
        }
        if (ret == 0) {
            ret = checkVip(orderCalcContext);//检查会员
        }
        return ret;
    }


    public String getFreeReason() {
        return freeReason;
    }

    public void setFreeReason(String r) {
        freeReason = r;
    }

    /**
     * Joins the discounts in the order part discounts, then vip, then all. For example, two part
     * discounts plus a vip discount give size 3 and [p0, p1, vip]. The result is null when none is
     * set.
     */
    public DisCount[] getTotalDiscounts() {
        int size = 0;
        if (partDiscounts != null) {
            size = partDiscounts.length;
        }
        if (vipDiscount != null) {
            ++size;
        }
        if (allDiscount != null) {
            ++size;
        }

        if (size < 1) {
            return null;
        }

        DisCount[] s = new DisCount[size];
        if (partDiscounts != null) {
            int i = 0;
            for (; i < partDiscounts.length; ++i) {
                s[i] = partDiscounts[i];
            }
            if (vipDiscount != null) {
                s[i++] = vipDiscount;
            }
            if (allDiscount != null) {
                s[i] = allDiscount;
            }
        } else {
            int i = 0;
            if (vipDiscount != null) {
                s[i++] = vipDiscount;
            }

            if (allDiscount != null) {
                s[i] = allDiscount;
            }
        }

        return s;
    }

    public double getVipPay() {
        return vipPay;
    }

    public void setVipPay(double vipPay) {
        this.vipPay = vipPay;
    }

    public double getVipPayWithPrePay() {
        return vipPayWithPrePay;
    }

    public void setVipPayWithPrePay(double vipPayWithPrePay) {
        this.vipPayWithPrePay = vipPayWithPrePay;
    }


    public double getCreditPay() {
        return creditPay;
    }

    public void setCreditPay(double creditPay) {
        this.creditPay = creditPay;
    }

    public double getRecieve() {
        return recieve;
    }

    public void setRecieve(double recieve) {
        this.recieve = recieve;
    }

    public Credit getRealCredit() {
        return realCredit;
    }

    public void setRealCredit(Credit credit) {
        this.realCredit = credit;
    }


    /**
     * Resolves and checks the pay method of each pay in place. A red-packet pay gets a fixed pay
     * method built here with no lookup. Prepaid pays are skipped.
     */
    private int checkPay(OrderCalcContext orderCalcContext, boolean checkPayOnlyMethodId) {
        Pay[] pays = getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                Pay pay = pays[i];

                if(pay != null && pay.isRedPayByMethodId())
                {
                    PayMethod payMethod = new PayMethod();
                    payMethod.setId("0");
                    payMethod.setType(18);
                    payMethod.setName("红包");
                    payMethod.setMemo("oss-activity-add-redpacket");
                    pays[i].setPm(payMethod);
                }
                else
                {
                    // A null entry returns 10008 and stops the whole check.
                    if (pay == null)
                        return 10008;
                    
                    if (pay.isPrePay() || (checkPayOnlyMethodId && pay.getPm()!=null)) {
                        continue;
                    }

                    String payMethodId = pay.getPayMethodId();
                    double money = pay.getMoney();
                    PayMethod payMethod = orderCalcContext.findPayMethodById(payMethodId);
                    // A pay whose method id is not found may keep its own method when that method
                    // is of the member-score type.
                    if (payMethod == null && pay.getPm()!=null &&pay.getPm().getRtype()==PayMethod.TYPE_VIP_SCORE) {
                        payMethod = pay.getPm();
                    }
                    if (payMethod == null) {
                        Log.d(TAG, "not found payMethod payMethodId = %s", payMethodId);
                        return PxErrCode.PAY_METHOD_ID_NOT_FOUND;
                    }
                    // The coupon count is derived from the amount when none was given. For
                    // example, 29.9995 with a face value of 10 becomes (29.9995 + 0.001) / 10 =
                    // 3.00045, truncated to 3. The small offset keeps rounding error just below a
                    // whole count from losing a coupon.
                    if(pay.getNum()<1&&payMethod.isCoupon()) {
                        float face = payMethod.getValue();
                        if (face > 0) {
                            pay.setNum((int)((pay.getMoney()+0.001)/face));
                        }
                    }
                    if (!payMethod.enable()) {
                        return PxErrCode.PAY_METHOD_STOP_USE;
                    }
                    // Only member-card and coupon methods may carry a zero or negative amount.
                    if (payMethod.getRtype() != PayMethod.TYPE_VIP && !(money > 0)&&!payMethod.isCoupon()) {
                        return PxErrCode.PAY_MUST_POSITIVE;
                    }
                    // The pay stores payMethod.copy() rather than the looked-up instance.
                    pays[i].setPm(payMethod.copy());
                }
            }
        }
        return 0;
    }

    public int getCloudPayType() {
        return cloudPayType;
    }

    public void setCloudPayType(int cloudPayType) {
        this.cloudPayType = cloudPayType;
    }


    /**
     * Turns coupons with a positive face value into pays placed before the existing pays. A null
     * coupon or a coupon without a pay method returns 10008. Coupons with a face value of 0 or
     * less add no pay.
     */
    private int checkCoupon() {
        Coupon[] coupons = getCoupons();
        if (coupons == null) {
            return 0;
        }

        ArrayList<Pay> payArrayList = new ArrayList<>();
        couponPays = new ArrayList<>();

        for (int i = 0; i < coupons.length; i++) {
            Coupon coupon = coupons[i];
            if (coupon == null) {
                return 10008;
            }
            PayMethod payMethod = coupon.getPayMethod();
            if (payMethod == null) {
                return 10008;
            }
            if (payMethod.getValue() > 0) {
                Pay pay = coupon.getPay();
                payArrayList.add(pay);
                couponPays.add(pay);
            }
        }

        Pay[] pays = getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; i++) {
                payArrayList.add(pays[i]);
            }
        }

        setPays(payArrayList.toArray(new Pay[payArrayList.size()]));
        return 0;
    }

    /**
     * Sums the amounts of pays whose method has the given rtype, or of every pay when rtype is -1.
     * Prepaid pays are included, and pays without a method are skipped.
     */
    public float getPayMoney(int rtype) {
        float money = 0;
        Pay[] pays = getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                Pay pay = pays[i];
                if (pay == null || pay.getPm() == null) {
                    continue;
                }
                if (rtype == -1 || pay.getPm().getRtype() == rtype) {
                    money += pay.getMoney();
                }
            }
        }
        return money;
    }

    /**
     * Same as getPayMoney, but only prepaid pays are counted.
     */
    public float getPrePayMoney(int rtype) {
        float money = 0;
        Pay[] pays = getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                Pay pay = pays[i];
                if (pay == null || !pay.isPrePay() || pay.getPm() == null) {
                    continue;
                }
                if (rtype == -1 || pay.getPm().getRtype() == rtype) {
                    money += pay.getMoney();
                }
            }
        }
        return money;
    }

    /**
     * A rate charge must lie in (0, 1000] and an absolute charge in (0, 21474836]. Any other type,
     * or no service charge at all, passes.
     */
    private int checkServiceCharge() {
        ServiceCharge sc=getSc();
        if(sc!=null) {
            if(sc.getType()==ServiceCharge.TYPE_RATE) {
                if(sc.getDiscount()<=0||sc.getDiscount()>1000)
                {
                    return PxErrCode.SERVICE_CHARGE_ERR;
                }
            }
            else if(sc.getType()==ServiceCharge.TYPE_ABSOLUTE) {
                if(sc.getValue()<=0||sc.getValue()>21474836)
                {
                    return PxErrCode.SERVICE_CHARGE_ERR;
                }
            }
        }
        return 0;
    }


    /**
     * Updates only the first non-prepaid pay with this rtype. An amount within 0.002 of zero
     * removes that pay from the array instead. For example, 0.001 deletes it and 12.5 overwrites
     * its amount. When no pay matches, nothing changes.
     */
    public void setPayMoney(int rtype, double money) {
        Pay[] pays = getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                Pay pay = pays[i];
                if (pay == null || pay.isPrePay() || pay.getPm() == null) {
                    continue;
                }
                if (pay.getPm().getRtype() == rtype) {
                    if (money < -0.002 || money > 0.002) {
                        pay.setMoney(money);
                    } else {
                        setPays(pay.del(pays, pay));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Adds up the score price of member-score pays. Prepaid ones count only when isOld is true.
     * The float total is truncated, so 10.5 + 2.7 = 13.2 returns 13.
     */
    public int getVipScore(boolean isOld) {
        Pay[] pays = getPays();
        float score = 0;
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                PayMethod pm = pays[i] == null ? null : pays[i].getPm();
                if (pm != null && pm.getRtype() == PayMethod.TYPE_VIP_SCORE) {
                    if (isOld || !pays[i].isPrePay()) {
                        score += pm.getPrice();
                    }
                }
            }
        }
        return (int) score;
    }

    /**
     * Sums the amounts, not the score prices, of every member-score pay, including prepaid ones.
     */
    public double getVipScoreMoney() {
        Pay[] pays = getPays();
        double money = 0;
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                if (pays[i] != null && pays[i].getPm() != null && pays[i].getPm().getRtype() == PayMethod.TYPE_VIP_SCORE) {
                    money += pays[i].getMoney();
                }
            }
        }
        return money;
    }

    /**
     * Returns true at the first pay that reports itself as a coupon.
     */
    public boolean haveCouponPay() {
        Pay[] pays = getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; i++) {
                if (pays[i].isCoupon()) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<Pay> getCouponPays() {
        return couponPays;
    }

    /**
     * Sums every pay whose method has a different rtype. Each amount goes through
     * LongCalc.doubleToLong before it is added, so the total is a long. Pays without a method are
     * skipped.
     */
    public long getOtherPayMoney(int rtype) {
        Pay[] pays = getPays();
        long money=0;
        if (pays != null) {
            for (int i = 0; i < pays.length; i++) {
                Pay pay = pays[i];
                if (pay == null || pay.getPm() == null) {
                    continue;
                }
                if (pay.getPm().getRtype() != rtype) {
                    money+=LongCalc.doubleToLong(pay.getMoney());
                }
            }
        }
        return money;
    }

    public boolean isGropon() {
        return isGropon;
    }

    public void setGropon(boolean gropon) {
        isGropon = gropon;
    }

    /**
     * Leaves out serverOrder and checkPrePay.
     */
    @Override
    public String toString() {
        return "ServerBillArg{" +
                "partDiscounts=" + Arrays.toString(partDiscounts) +
                ", allDiscount=" + allDiscount +
                ", vipDiscount=" + vipDiscount +
                ", err='" + err + '\'' +
                ", svip=" + svip +
                ", credit=" + credit +
                ", realCredit=" + realCredit +
                ", freeReason='" + freeReason + '\'' +
                ", vipPay=" + vipPay +
                ", vipPayWithPrePay=" + vipPayWithPrePay +
                ", creditPay=" + creditPay +
                ", recieve=" + recieve +
                ", cloudPayType=" + cloudPayType +
                ", CHAIN_DEBUG=" + CHAIN_DEBUG +
                ", couponPays=" + couponPays +
                ", isGropon=" + isGropon +
                '}';
    }
}
