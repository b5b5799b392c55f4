package com.px.cloud.client;

import com.px.cloud.db.crmvip.CloudCardEquitiesQueryRet;
import com.px.cloud.db.crmvip.CloudCardEquitiesRet;
import com.px.cloud.db.crmvip.CloudCardInfoRet;
import com.px.cloud.db.crmvip.CloudCardQueryRet;
import com.px.cloud.db.crmvip.CloudCardRet;
import com.px.cloud.db.crmvip.CloudCardTypeRet;
import com.px.cloud.db.crmvip.CloudCheckSMSArg;
import com.px.cloud.db.crmvip.CloudCreateCardAndRechargeRet;
import com.px.cloud.db.crmvip.CloudCreateCardArg;
import com.px.cloud.db.crmvip.CloudCreateRechargeArg;
import com.px.cloud.db.crmvip.CloudFlowRecordArg;
import com.px.cloud.db.crmvip.CloudFlowRecordRet;
import com.px.cloud.db.crmvip.CloudGetCardGradeRet;
import com.px.cloud.db.crmvip.CloudHotelArg;
import com.px.cloud.db.crmvip.CloudHotelInfo;
import com.px.cloud.db.crmvip.CloudMemberAlterPasswordArg;
import com.px.cloud.db.crmvip.CloudPointsAsMoneyArg;
import com.px.cloud.db.crmvip.CloudPointsAsMoneyRet;
import com.px.cloud.db.crmvip.CloudRechargeRuleGiftArg;
import com.px.cloud.db.crmvip.CloudRechargeRuleGiftRet;
import com.px.cloud.db.crmvip.CloudReportLossArg;
import com.px.cloud.db.crmvip.CloudReportLossReapplyArg;
import com.px.cloud.db.crmvip.CloudVipCrmPayMethodRet;
import com.px.cloud.db.vip.CloudExchangeGiftAra;
import com.px.cloud.db.vip.CloudExchangeGiftRet;
import com.px.cloud.db.vip.CloudOpRet;

/**
 * Cloud CRM card calls: card info, equities, loss reporting, passwords, recharge, gifts and card
 * creation.
 */
public interface CrmCardClient {
    /***
     * 获取卡信息
     * @param shopId
     * @param cid
     * @return
     */
    CloudCardInfoRet getCardInfo(long shopId, long cid);

    /***
     * 获取卡支付方式
     * @param cid
     * @return
     */
    CloudVipCrmPayMethodRet[] getCardPayMethod(long cid);

    /***
     * 卡是否可写
     * @param cid
     * @return
     */
    boolean getCardWriteAble(long cid);

    /***
     * 获取酒楼的MTCRM信息
     * @param shopId
     * @return
     */
    HotelMTCRMRet getHotelMTCRMInfo(long shopId);

    /***
     * 获取卡类型
     * @param shopId
     * @param tpId
     * @param status
     * @return
     */
    CloudCardTypeRet[] getCardType(Long shopId, Long tpId, int status);

    /***
     * 校验卡
     * @param blankNo
     * @param charging
     * @return
     */
    boolean sendWriteCardMessage(long blankNo, int charging);

    /***
     * 根据所给条件获取卡片权益信息
     * @param cardNumber
     * @param shopId
     * @return
     */
    CloudCardEquitiesRet getCardInfoCondition(String cardNumber, long shopId);

    /**
     * Overload that also matches on phone number when looking up card equities.
     */
    CloudCardEquitiesRet getCardInfoCondition(String cardNumber, String phoneNumber, long shopId);

    /***
     * 根据条件获取多笔单笔线下卡
     * @param cardNumber
     * @param phoneNumber
     * @param cardHolderName
     * @param equities
     * @param key
     * @return
     */

    CloudCardQueryRet getCardArray(String cardNumber, String phoneNumber, String cardHolderName, boolean equities, String key);

    /***
     * 校验线下卡片类型和密码
     * @param cardNumber
     * @param shopId
     * @param type
     * @return
     */
    CloudCardRet getBlankCardByNo(String cardNumber, long shopId, int type);

    /**
     * 积分转余额
     *
     * @param argv
     * @return
     */
    CloudPointsAsMoneyRet pointsAsMoney(CloudPointsAsMoneyArg argv);

    /***
     * crm挂失
     * @param loss
     * @return
     */
    CloudOpRet reportLossVip(CloudReportLossArg loss);

    /***
     * crm挂失预约
     * @param loss
     * @return
     */
    CloudOpRet reportLossReapplyVip(CloudReportLossReapplyArg loss);

    /***
     * crm修改线上卡密码
     * @param alter
     * @return
     */
    CloudOpRet alterPassword(CloudMemberAlterPasswordArg alter);

    /***
     * 开通线下卡和电子卡时验证手机号
     * @param sms
     * @return
     */
    CloudOpRet checkSendSMS(CloudCheckSMSArg sms);

    /***
     * 根据卡号及储值方式获取充值档
     * @param recharge
     * @return
     */
    CloudCreateCardAndRechargeRet createRecharge(CloudCreateRechargeArg recharge);

    /**
     * 根据会员ID获取储值权益
     *
     * @param memberId
     * @return
     */
    CloudCardEquitiesQueryRet getCardEquities(long memberId);

    /***
     * 交易流水
     * @param flow
     * @return
     */
    CloudFlowRecordRet[] flowRecord(CloudFlowRecordArg flow);

    /**
     * Returns information on the sibling hotels matching arg.
     */
    CloudHotelInfo[] getBrotherHotelInfos(CloudHotelArg arg);

    /**
     * Checks whether a card number is valid for the given shop and type.
     */
    CloudOpRet checkCardNo(long shopId, String sort, long type);

    CloudGetCardGradeRet[] getCardGrade(long shopId, long cid);

    /**
     * Lists exchangeable gifts for the shop; the meaning of key and key2 depends on the
     * implementation.
     */
    CloudExchangeGiftRet[] getGift(long shopId, long key, long key2);

    CloudOpRet exchangeGifts(CloudExchangeGiftAra ara);

    /**
     * Gets the gift rules that apply to a recharge.
     */
    CloudRechargeRuleGiftRet rechargeRuleGift(CloudRechargeRuleGiftArg gft);

    /**
     * Creates a card from cardInfo and returns the operation result.
     */
    CloudOpRet createCard(CloudCreateCardArg cardInfo);
}
