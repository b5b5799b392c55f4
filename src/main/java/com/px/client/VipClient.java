package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.CloudVipType;
import com.px.cloud.db.crmvip.CRMModifyLabelArg;
import com.px.cloud.db.crmvip.CloudAddMemberArg;
import com.px.cloud.db.crmvip.CloudCardEquitiesQueryRet;
import com.px.cloud.db.crmvip.CloudCardEquitiesRet;
import com.px.cloud.db.crmvip.CloudCardInfoRet;
import com.px.cloud.db.crmvip.CloudCardQueryRet;
import com.px.cloud.db.crmvip.CloudCardRet;
import com.px.cloud.db.crmvip.CloudCardTypeRet;
import com.px.cloud.db.crmvip.CloudCheckSMSArg;
import com.px.cloud.db.crmvip.CloudCheckTelRet;
import com.px.cloud.db.crmvip.CloudCreateCardAndRechargeRet;
import com.px.cloud.db.crmvip.CloudCreateRechargeArg;
import com.px.cloud.db.crmvip.CloudFlowRecordArg;
import com.px.cloud.db.crmvip.CloudFlowRecordRet;
import com.px.cloud.db.crmvip.CloudGetCardGradeRet;
import com.px.cloud.db.crmvip.CloudGetMemberByIdRet;
import com.px.cloud.db.crmvip.CloudHotelArg;
import com.px.cloud.db.crmvip.CloudHotelInfo;
import com.px.cloud.db.crmvip.CloudHotelLabelRet;
import com.px.cloud.db.crmvip.CloudMemberAlterPasswordArg;
import com.px.cloud.db.crmvip.CloudMemberInfoRet;
import com.px.cloud.db.crmvip.CloudRechargeRuleGiftArg;
import com.px.cloud.db.crmvip.CloudRechargeRuleGiftRet;
import com.px.cloud.db.crmvip.CloudReportLossArg;
import com.px.cloud.db.crmvip.CloudReportLossReapplyArg;
import com.px.cloud.db.crmvip.CloudUpdateMemInfoArg;
import com.px.cloud.db.crmvip.CloudVipCrmPayMethodRet;
import com.px.cloud.db.vip.CloudAddVipArg;
import com.px.cloud.db.vip.CloudExchangeGiftAra;
import com.px.cloud.db.vip.CloudExchangeGiftRet;
import com.px.cloud.db.vip.CloudGetRechargeInfoArg;
import com.px.cloud.db.vip.CloudGetRechargeInfoRet;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.cloud.db.vip.CloudRechargeCancelVipArg;
import com.px.cloud.db.vip.CloudRechargeCancelVipRet;
import com.px.cloud.db.vip.CloudRechargeVipArg;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipConsumeRet;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.cloud.db.vip.CloudVipModifyInfoArg;
import com.px.cloud.db.vip.CloudVipModifyPwdArg;
import com.px.cloud.db.vip.CloudVipReportLossArg;
import com.px.cloud.db.vip.CloudVipTransferBalanceArg;
import com.px.cloud.db.vip.CloudVipWithdrawalCardArg;
import com.px.cloud.db.vip.CloudVipWithdrawlCardArgCRM;
import com.px.cloud.db.vip.NewCloudRechargeCancelVipArg;
import com.px.cloud.db.vip.NewCloudRechargeCancelVipRet;
import com.px.cloud.db.vip.NewCloudRechargeVipArg;
import com.px.cloud.db.vip.NewCloudVipCancelRechargeArg;
import com.px.vip.Vip;
import com.px.vip.VipCharge;
import com.px.vip.VipLabelInfo;
import com.px.vip.VipSimpleInfo;

/**
 * Client-side contract for member cards: creation, top-up, reversal, loss reporting, passwords,
 * labels, gifts and card lookups. The CRM-prefixed methods sit beside the plain ones as separate
 * calls with their own argument types.
 */
public interface VipClient extends BaseClient {

	/**
	 * Field-by-field overload of add(Vip). Keep the parameter order stable, since callers pass
	 * many adjacent Strings that the compiler cannot tell apart.
	 */
	int add(String no, String name, String mobile, String sex, String birthday,
			String idnum, String address, String email, String remark, String uid,
		    long typeid, long point, long discount, int status);

	int add(Vip vip);

	/**
	 * Unlike add, this takes password, plus isDelete and flag at the end. Swapping neighbouring
	 * int or String arguments still compiles.
	 */
	int modify(String no, String name, String mobile, String sex, String birthday,
			String idnum, String address, String email, String remark, String uid,
		    String password, long vipTypeId, long cash, long point, int status, int isDelete, int flag);

	int modify(Vip vip);

	int del(String userCode);

	/**
	 * start and count page through entries as String arrays. count is a page size, not an end
	 * index.
	 */
	String[] list(int start, int count);

	String[] info(String userCode);

	int size();

	int allVipSize();

	/**
	 * index and count page through results. isEx is passed through unchanged.
	 */
	Vip[] listAllVips(int index, int count, boolean isEx);
	
	Vip[] listVips(String cardNo);
	
	/**
	 * Returns raw String fields. checkVipMul gives the same lookup as Vip objects, allowing more
	 * than one match per card number.
	 */
	String[] checkVip(String cardNo, String pwd);
	
	Vip[] checkVipMul(String cardNo, String pwd);
	
	CloudSearchVipConsumeRet searchVipConsume(CloudSearchVipArg arg);
	
	CloudSearchVipRet searchVip(CloudSearchVipArg arg);
	
	/**
	 * 批量开通
	 */
	CloudOpRet addVip(CloudAddVipArg arg);
	
	/**
	 * Takes a brand id. Its result feeds the int cardWriteAble parameter of getBlankCardByNo.
	 */
	String getCardWriteAble(long brandId);
	
	/**
	 * 储值
	 * */
	CloudOpRet rechargeVip(CloudRechargeVipArg arg);
	
	
	/**
	 * 冲正
	 * */
	CloudOpRet rechargeCancelVip(CloudRechargeCancelVipArg arg);
	
	/**
	 * crm冲正
	 * */
	CloudOpRet rechargeCancelVipCRM(NewCloudVipCancelRechargeArg arg);
	
	/**
	 * 挂失
	 * */
	CloudOpRet reportLossVip(CloudVipReportLossArg arg);
	
	/**
	 * 取消挂失
	 * */
	CloudOpRet withdrawalVipCard(CloudVipWithdrawalCardArg arg);
	
	/**
	 * 修改密码
	 * */
	CloudOpRet modifyPwd(CloudVipModifyPwdArg arg);
	
	/**
	 * 修改资料
	 * */
	CloudOpRet modifyInfo(CloudVipModifyInfoArg arg);
	
	
	/**
	 * 余额转换
	 * */
	CloudOpRet transferVipBalance(CloudVipTransferBalanceArg arg);
	
	/**
	  *	查询是否可以发送短信功能
	 */
	CloudOpRet checkSendSMS(CloudCheckSMSArg arg);
	
	/**
	 * 对会员进行积分换取礼物
	 * 
	 * @param arg
	 * @return
	 */
	CloudOpRet exchangeGift(CloudExchangeGiftAra arg);
	/**
	 * @param hotelId
	 * @param gradeId
	 * @param cardId
	 * @return
	 */
	CloudExchangeGiftRet[] getGift(long hotelId, long gradeId, long cardId);
	
	/**
	 * 获取流水记录
	 * @param arg
	 * @return
	 */
	CloudFlowRecordRet[] flowRecord(CloudFlowRecordArg arg);
	
	/**
	 * 获取会员类型列表
	 */
	CloudVipType[] listVipType();
	
	/**
	 * 根據輸入的id 從會員系統獲取會員的信息
	 * @param memberId
	 * @return
	 */
	VipSimpleInfo getVipInfoById(long memberId);
	
	/**
	 * 根據輸入的會員卡號或手機號 從會員系統獲取會員的信息 只能二選一
	 * @return
	 */
	CloudMemberInfoRet queryVipInfoByCardNoOrPhone(String cardNo, long hotelId, String mobileNo);
	
	/**
	 * 查詢會員等級和卡類型或者套餐名
	 * @param hotelId
	 * @param cardTypeId
	 * @return
	 */
	CloudGetCardGradeRet[] getCardGrade(long hotelId, long cardTypeId);
	
	/**
	 * 获取会员权益信息给前端
	 * @param pid
	 * @param cardTypeNo
	 * @param cardNo
	 * @return
	 */
	CloudCardEquitiesQueryRet getCardEquities(long pid, String cardTypeNo, String cardNo);
	
	/**
	 * 获取会员权益信息的给链表
	 * @param cardNo
	 * @return
	 */
	CloudCardEquitiesRet getCardInfoByCardId(String cardNo);
	
	/**
	 * 添加会员发卡--客显
	 * @param hotelId
	 * @param brandId
	 * @return
	 */
	int sendWriteCardMessage(long hotelId, int brandId);
	
	/**
	 * Callers can use this to choose between the plain and the CRM variants below.
	 */
	String getCrmType();
	
	/**
	 * crm添加会员开卡
	 * @param addVipCRM
	 * @return
	 */
	CloudOpRet addVipCRM(CloudAddMemberArg addVipCRM);
	
	/**
	 * crm修改密码
	 * @param crmAlterPassword
	 * @return
	 */
	CloudOpRet crmAlterPassword(CloudMemberAlterPasswordArg crmAlterPassword);
	
	/**
	 * 充值crm台账
	 * @param arg
	 * @return
	 */
	CloudOpRet rechargeVipCRM(NewCloudRechargeVipArg arg);
	
	
	/**
	 * 根据memberId 查询<br>
	 * 退出充值界面
	 * @param memberId
	 * @param pid
	 * @return
	 */
	CloudGetMemberByIdRet getMemberById(Long memberId, String pid);
	
	/**
	 * crm更新会员
	 * @param crmUpdateMember
	 * @return
	 */
	CloudOpRet crmUpdateMember(CloudUpdateMemInfoArg crmUpdateMember);
	
	/**
	 * 更新会员-获取标签信息列表-标签列表
	 * @param queryType
	 * @param status
	 * @param hotelId
	 * @return
	 */
	CloudHotelLabelRet[]  getHotelLabelInfo(int queryType, int status, long hotelId);
	
	/**
	 * Reads the labels attached to one member. addOrModifyLabelInfos writes them, and
	 * getHotelLabelInfo lists the labels a hotel has available.
	 */
	VipLabelInfo[] getLabelInfoById(long hotelId, long memberId);
	
	CloudOpRet  addOrModifyLabelInfos(CRMModifyLabelArg crmModifyLabel);
	
	/**
	 * crm挂失
	 * @param cloudReportLossArg
	 * @return
	 */
	CloudOpRet crmReportLossVip(CloudReportLossArg cloudReportLossArg);
	
	/**
	 * crm挂失补办
	 * @param cloudReportLossReapplyArg
	 * @return
	 */
	CloudOpRet crmReportLossReapplyVip(CloudReportLossReapplyArg cloudReportLossReapplyArg);
	
	/**
	 * crm判断是否有卡号重复，判断是否股东卡
	 * @param hotelId
	 * @param cardNo
	 * @param typeId
	 * @return
	 */
	CloudOpRet crmCheckCardNo(long hotelId, String cardNo, long typeId);
	
	/**
	 * Like getMemberById, this takes a boxed Long id (here the hotel's) together with a string
	 * (here the mobile number).
	 */
	CloudCheckTelRet crmCheckTel(Long hotelId, String mobile);
	
	/**
	 * 充值补卡
	 * @param cloudVipCrmWithdrawlArg
	 * @return
	 */
	CloudOpRet withdrawalVipCard(CloudVipWithdrawlCardArgCRM cloudVipCrmWithdrawlArg);
	
	/**
	 * 获取crm会员充值时候的赠送
	 * @param cloudRechargeRuleGiftArg
	 * @return
	 */
	CloudRechargeRuleGiftRet getRechargeRuleGift(CloudRechargeRuleGiftArg cloudRechargeRuleGiftArg);
	
	/**
	 * 根据用户id，以次卡id，查询以次卡充值信息
	 * @param cloudGetRechargeInfoArg
	 * @return
	 */
	CloudGetRechargeInfoRet getVipReChargeInfo(CloudGetRechargeInfoArg cloudGetRechargeInfoArg);
	
	/**
	 * 根据用户id，以次卡id，查询以次卡消费信息
	 * @param cloudRechargeCancelVipArg
	 * @return
	 */
	CloudRechargeCancelVipRet getVipReChargeCancelInfo(CloudRechargeCancelVipArg cloudRechargeCancelVipArg);
	
	/**
	 * 根据用户id，以次卡id，查询以次卡消费信息
	 * @param cloudRechargeCancelVipArg
	 * @return
	 */
	NewCloudRechargeCancelVipRet getCRMVipReChargeCancelInfo(NewCloudRechargeCancelVipArg cloudRechargeCancelVipArg);
	
	/**
	 * crm查询用户信息
	 * @param hotelId
	 * @param cardId
	 * @return
	 */
	CloudCardInfoRet getCardInfo(long hotelId, long cardId);
	
	/**
	 * 查询所有卡类型
	 * @param hotelId
	 * @param typeId
	 * @param status
	 * @return
	 */
	CloudCardTypeRet[] getCardType(long hotelId, long typeId, int status);
	
	/**
	 * typeId is a String here, while card type ids elsewhere are long. money is a double.
	 */
	int charge(String userCode, String typeId, double money, String message);
	
	int chargeCount();
	
	VipCharge[] listVipCharge(int index, int count);
	
	public String[] listLarge(int index, int count);
	
	/**
	 * Looks a card up by card number or phone. isCheckTel and accountPwd travel together with mobile.
	 */
	public CloudCardQueryRet getCardArray(String cardNo, String phone, String accountPwd, boolean isCheckTel, String mobile);
	
	public CloudCardEquitiesRet getCardInfoCondition(String cardNo, String phone, long hotelId);
	
	public CloudVipCrmPayMethodRet[] getCardPayMethod(long cardTypeId);
	
	/**
	 * 修改密码
	 * @param userCode
	 * @param psd
	 * @return
	 */
	int updatePwd(String userCode, String psd);
	
	/**
	 * @param cardNo
	 * @return
	 */
	public Vip[] listUnUseVips(String cardNo);
	
	/**
	 * @param pId
	 * @return
	 */
	public Vip[] listUnUseVipsByPid(long pId);

	public CloudHotelInfo[] getBrotherHotelInfos(CloudHotelArg info);
	
	public CloudOpRet sendTelMessage(long brotherHotelId, long memberId);
	
	
	/**
	 * cardWriteAble is the int counterpart of the value returned by getCardWriteAble.
	 */
	public CloudCardRet getBlankCardByNo(String cardNo, String hotelCode, int cardWriteAble);
	
	
	
	/**
	 * 生成建档收款订单
	 * @param arg
	 * @return
	 */
	public CloudCreateCardAndRechargeRet createRecharge(CloudCreateRechargeArg arg);
	
}
