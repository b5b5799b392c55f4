/*
 * Declares the member (VIP) operations of the cloud client: lookups, recharge and its
 * cancellation, consumption and its cancellation, and balance transfer. It also covers card loss,
 * withdrawal, info and password changes, and listing members, charges, credits and member types.
 * Many operations come in two forms, one taking Cloud* argument types and one taking New* or CRM
 * types. The form is chosen by overload or by a CRM-named method. Write operations mostly return
 * CloudOpRet, and getState exposes a state value of the client.
 */
package com.px.cloud.client;

import com.px.cloud.db.CloudVipType;
import com.px.cloud.db.vip.CloudAddVipArg;
import com.px.cloud.db.vip.CloudGetRechargeInfoArg;
import com.px.cloud.db.vip.CloudGetRechargeInfoRet;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.cloud.db.vip.CloudRechargeCancelVipArg;
import com.px.cloud.db.vip.CloudRechargeCancelVipRet;
import com.px.cloud.db.vip.CloudRechargeVipArg;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipConsumeRet;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.cloud.db.vip.CloudUseVipMoneyArg;
import com.px.cloud.db.vip.CloudUseVipMoneyRet;
import com.px.cloud.db.vip.CloudVipModifyInfoArg;
import com.px.cloud.db.vip.CloudVipModifyPwdArg;
import com.px.cloud.db.vip.CloudVipReportLossArg;
import com.px.cloud.db.vip.CloudVipTransferBalanceArg;
import com.px.cloud.db.vip.CloudVipWithdrawalCardArg;
import com.px.cloud.db.vip.CloudVipWithdrawlCardArgCRM;
import com.px.cloud.db.vip.ConsumeCrmPropertyArg;
import com.px.cloud.db.vip.ConsumeCrmPropertyRet;
import com.px.cloud.db.vip.NewCloudCancelUseVipMoneyRet;
import com.px.cloud.db.vip.NewCloudRechargeCancelVipArg;
import com.px.cloud.db.vip.NewCloudRechargeCancelVipRet;
import com.px.cloud.db.vip.NewCloudRechargeVipArg;
import com.px.cloud.db.vip.NewCloudUseVipMoneyArg;
import com.px.cloud.db.vip.NewCloudUseVipMoneyRet;
import com.px.cloud.db.vip.NewCloudVipCancelRechargeArg;
import com.px.cloud.db.vip.VipMemberBillArg;
import com.px.credit.Credit;
import com.px.order.ServerOrder;
import com.px.user.User;
import com.px.vip.Vip;
import com.px.vip.VipCharge;
import com.px.vip.VipSimpleInfo;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface VipClient {
    /**
     * This one may return null, while vipMemberBill below takes the same arguments and is marked
     * never to return null, so callers of this method must check for null.
     */
    @Nullable
    NewCloudUseVipMoneyRet memberBill(VipMemberBillArg vipMemberBillArg,boolean cloudOrder);

    /**
     * Looks up by a string id scoped by shop and merchant, unlike getVipInfoById, which takes only
     * a long id.
     */
    VipSimpleInfo getRealBalanceById(String vipId, long shopId, long merchantId);

    /**
     * Legacy-argument form; getCRMVipReChargeCancelInfo below takes the New* argument and returns
     * the New* result.
     */
    CloudRechargeCancelVipRet getVipReChargeCancelInfo(CloudRechargeCancelVipArg canceVipArg);

    NewCloudRechargeCancelVipRet getCRMVipReChargeCancelInfo(NewCloudRechargeCancelVipArg canceVipArg);

    CloudGetRechargeInfoRet getVipReChargeInfo(CloudGetRechargeInfoArg cloudGetRechargeInfoArg);

    /**
     * rechargeCancelVip and rechargeCancelVipCRM both return CloudOpRet but take the legacy and
     * New* cancel arguments respectively.
     */
    CloudOpRet rechargeCancelVip(CloudRechargeCancelVipArg canceVipArg);

    CloudOpRet rechargeCancelVipCRM(NewCloudVipCancelRechargeArg canceVipArg);

    CloudOpRet transferVipBalance(CloudVipTransferBalanceArg cloudVipTransferBalanceArg);

    /**
     * consume takes the New* argument and useVipMoney the legacy one, and their result types
     * differ to match.
     */
    NewCloudUseVipMoneyRet consume(NewCloudUseVipMoneyArg cloudUseVipMoneyArg);

    CloudUseVipMoneyRet useVipMoney(CloudUseVipMoneyArg cloudUseVipMoneyArg);

    /**
     * Unlike the other calls, this takes the order itself, a remark, a pay mode and the duty user
     * rather than one argument object.
     */
    NewCloudCancelUseVipMoneyRet cancelConsume(ServerOrder posOrder, String remark, long payMode, User duty);

    @Nonnull
    NewCloudUseVipMoneyRet vipMemberBill(VipMemberBillArg vipMemberBillArg,boolean cloudOrder);

    VipSimpleInfo getVipInfoById(long id);

    public int getState();

    public CloudOpRet retVipMoney(String id, String account, long param, long param2);

    public CloudOpRet rechargeVip(CloudRechargeVipArg rechargeArg);

    /**
     * Overload for the New* recharge argument; Java picks it by the static type of the argument.
     */
    public CloudOpRet rechargeVip(NewCloudRechargeVipArg rechargeArg);

    public CloudSearchVipRet searchVip(CloudSearchVipArg searchArg);

    public CloudOpRet reportLossVip(CloudVipReportLossArg reportArg);

    public CloudOpRet modifyVipInfo(CloudVipModifyInfoArg modifyArg);

    public CloudOpRet modifyVipPwd(CloudVipModifyPwdArg modifyArg);

    public CloudOpRet addVip(CloudAddVipArg modifyArg);

    public CloudOpRet withdrawalVipCard(CloudVipWithdrawalCardArg modifyArg);

    /**
     * Overload taking the CRM withdrawal argument, also chosen by the argument's static type.
     */
    public CloudOpRet withdrawalVipCard(CloudVipWithdrawlCardArgCRM modifyArg);

    /**
     * Listing calls come with and without an api string; the forms without it take only the shop
     * id or, for listUnUsedVipByPid, a pid.
     */
    public Vip[] listVip(String api, long shopId);

    public VipCharge[] listVipCharge(String api, long shopId);

    public CloudVipType[] listVipType();

    public CloudSearchVipConsumeRet searchVipConsume(CloudSearchVipArg searchArg);

    public ConsumeCrmPropertyRet consumeCrmProperty(ConsumeCrmPropertyArg consumeCrmPropertyArg);

    /**
     * Takes a ConsumeCrmPropertyRet, the type consumeCrmProperty returns, and returns the same
     * type.
     */
    public ConsumeCrmPropertyRet accountPay(ConsumeCrmPropertyRet consumeCrmPropertyRet);

    public Credit[] listCredit(String api, long shopId);

    public Vip[] listUnUsedVip(String api);

    public Credit[] listCredit(long shopId);

    public Vip[] listVip(long shopId);

    public VipCharge[] listVipCharge(long shopId);

    public Vip[] listUnUsedVipByPid(long pid);
}
