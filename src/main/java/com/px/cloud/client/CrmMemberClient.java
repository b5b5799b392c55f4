package com.px.cloud.client;

import com.px.cloud.db.crmvip.CRMModifyLabelArg;
import com.px.cloud.db.crmvip.CloudAddMemberArg;
import com.px.cloud.db.crmvip.CloudCheckTelRet;
import com.px.cloud.db.crmvip.CloudGetMemberByIdRet;
import com.px.cloud.db.crmvip.CloudHotelLabelRet;
import com.px.cloud.db.crmvip.CloudMemberInfoRet;
import com.px.cloud.db.crmvip.CloudUpdateMemInfoArg;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.vip.VipLabelInfo;

/**
 * Cloud CRM member calls: lookup, creation, labels and profile updates; Long and Integer
 * parameters may be passed as null.
 */
public interface CrmMemberClient {
    /***
     * 关联会员
     * @param label
     * @return
     */
    CloudOpRet modifyLabel(CRMModifyLabelArg label);

    /***
     * 获得会员信息
     * @param phoneNumber
     * @param shopId
     * @param cardNumber
     * @return
     */
    CloudMemberInfoRet getMemberInfo(String phoneNumber, Long shopId, String cardNumber);

    /***
     * 添加CRM会员
     * @param cardVip
     * @return
     */
    CloudOpRet addMember(CloudAddMemberArg cardVip);

    /***
     * 添加CRM会员校验电话号码
     * @param shopId
     * @param tel
     * @return
     */
    CloudCheckTelRet checkTel(Long shopId, String tel);

    /***
     * 根据条件获取指定门店所有标签数据或获取所有标签数据
     * @param shopId
     * @param sort
     * @param pageSize
     * @return
     */
    CloudHotelLabelRet[] getAllHotelLabel(Long shopId, Integer sort, Integer pageSize);

    /***
     * 通过标签ID获取标签数据
     * @param shopId
     * @param cardVip
     * @return
     */
    VipLabelInfo[] getLabelInfoById(long shopId, long cardVip);

    /**
     * ---------------------crm会员详情--------------------------------------
     */
    /***
     * 更新会员信息
     * @param mem
     * @return
     */
    CloudOpRet modifyMemInfo(CloudUpdateMemInfoArg mem);

    /***
     * 根据会员id获取会员信息
     * @param shopId
     * @param vipId
     * @return
     */
    CloudGetMemberByIdRet getMemberById(long shopId, long vipId);

    /***
     * 获得云会员数量
     * @param shopId
     * @return
     */
    double getMemberCount(long shopId);

    /***
     * 会员转人工电话联系
     * @param shopId
     * @param vipId
     * @return
     */
    CloudOpRet sendTelMessage(long shopId, long vipId);

}
