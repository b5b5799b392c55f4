/*
 * Turns each VIP and membership call into a request on the message client inherited from
 * AdaptClient, always under module 160. Every request passes a pair of command numbers, where the
 * first is always one more than the third, followed by the call's own arguments in a fixed order.
 * Replies arrive as string arrays and are handled in one of three ways: returned raw, read from
 * the first element with a Base64 reader, or unwrapped as gzip data and read as an array.
 * Structured arguments and replies are both encoded with client.getVersion(), so that one version
 * governs the wire format in both directions.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.client.VipClient;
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

public class VipClientImpl extends AdaptClient implements VipClient {
	private static final String TAG = "VipClientImpl";

	/**
	 * The wrapped client is handed to AdaptClient and reached afterwards through the inherited
	 * client field; this class keeps no other state of its own.
	 */
	public VipClientImpl(Client client) {
		super(client);
	}

	@Override
	public int add(String no, String name, String mobile, String sex, String birthday, String idnum, String address,
			String email, String remark, String uid, long typeid, long point, long discount, int status) {
		// Fields are sent positionally, so this order must match what the receiver reads for this
		// command; reordering the parameters would silently shift values into the wrong slots. The
		// int from client.op is returned unchanged.
		return client.op(2, 160, 1, no, name, mobile, sex, birthday, idnum, address, email, remark,
				uid, typeid, point, discount, status);
	}

	@Override
	public int modify(String no, String name, String mobile, String sex, String birthday, String idnum, String address,
			String email, String remark, String uid, String password, long vipTypeId, long cash, long point, int status,
			int isDelete, int flag) {
		// Compared with the field-by-field add, this also sends password, cash, isDelete and flag,
		// and it uses vipTypeId where add sends typeid, all in this fixed order after uid.
		return client.op(6, 160, 5, no, name, mobile, sex, birthday, idnum, address, email,
				remark, uid, password, vipTypeId, cash, point, status, isDelete, flag);
	}

	@Override
	public int size() {
		// The count comes back as strings, and the inherited parseIntRet turns that reply into the
		// int result.
		String[] arrStr = client.list(10, 160, 9);
		return parseIntRet(arrStr);
	}

	@Override
	public String[] list(int startpos, int count) {

		// Returns the raw reply strings for the page given by startpos and count; nothing is
		// decoded here.
		return client.list(8, 160, 7, startpos, count);
	}

	@Override
	public String[] listLarge(int startpos, int count) {
		// Uses the same command pair as list but appends a trailing 1 and passes the reply through
		// parseStringArrayRet instead of returning it raw, so a change to the command pair must be
		// made in both methods.
		return parseStringArrayRet(client.list(8, 160, 7, startpos, count, 1));
	}

	@Override
	public int updatePwd(String userCode, String npwd) {

		return client.op(14, 160, 13, userCode, npwd);
	}

	@Override
	public String[] info(String no) {

		return client.list(12, 160, 11, no);
	}

	@Override
	public int del(String id) {

		return client.op(4, 160, 3, id);
	}

	@Override
	public int charge(String vip, String source, double amount, String remark) {
		// The amount travels as a double next to the vip, source and remark strings.
		return client.op(18, 160, 17, vip, source, amount, remark);
	}

	@Override
	public int chargeCount() {
		// Starting at 0 means an empty reply yields a count of 0.
		int ret = 0;

		String[] data = client.list(22, 160, 21);
		if (data.length > 0) {
			// Only the first reply string is parsed with NumTool.atoi; any further elements are
			// ignored.
			ret = NumTool.atoi(data[0]);
		}

		return ret;
	}

	@Override
	public VipCharge[] listVipCharge(int startPos, int maxCount) {
		// Paging values are sent in startPos, maxCount order.
		String[] data = client.list(20, 160, 19, startPos, maxCount);

		// The reply is gzip-wrapped and unwrapped by parseGzipDataRetAsInput, then read as
		// VipCharge entries with the client's version; it goes to the gzip reader without a length
		// check.
		return VipCharge.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
	}

	@Override
	public String[] checkVip(String cardId, String pwd) {
		// The reply strings are returned raw, with no decoding.
		return client.list(24, 160, 23, cardId, pwd);
	}

	@Override
	public Vip[] checkVipMul(String cardId, String pwd) {
		String[] rets = client.list(26, 160, 25, cardId, pwd);
		Vip[] results = null;
		if (rets != null && rets.length > 0) {
			// The first reply string is read directly as a Vip array with no gzip step. results
			// stays null when the reply is null or empty, so callers get null rather than an empty
			// array.
			results = Vip.READER.readArray(rets[0], client.getVersion());
		}
		return results;
	}

	@Override
	public Vip[] listVips(String keyword) {
		Vip vipPojo[] = null;
		String[] rets = client.list(28, 160, 27, keyword);
		if (rets != null && rets.length > 0) {
			// Same shape as checkVipMul: the first string is read directly as an array, and null
			// is returned on an empty reply.
			vipPojo = Vip.READER.readArray(rets[0], client.getVersion());
		}
		return vipPojo;
	}

	@Override
	public int allVipSize() {
		String[] rets = client.list(30, 160, 29);
		// Parsed by parseIntRet like size, but the request uses a different command pair.
		int ret = parseIntRet(rets);
		return ret;
	}

	@Override
	public Vip[] listAllVips(int startPos, int count, boolean showAll) {
		// showAll is sent as a boolean after the paging values.
		String[] rets = client.list(32, 160, 31, startPos, count, showAll);
		// The gzip-wrapped reply is decoded without a length check.
		Vip[] ret = Vip.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
		return ret;
	}

	@Override
	public Vip[] listUnUseVips(String cardId) {

		// Decodes the same way as listAllVips, keyed by a card id string.
		String[] rets = client.list(50, 160, 49, cardId);
		return Vip.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	@Override
	public Vip[] listUnUseVipsByPid(long pid) {

		// Same as listUnUseVips but keyed by a numeric pid.
		String[] rets = client.list(60, 160, 59, pid);
		return Vip.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	@Override
	public int add(Vip vipPojo) {
		// The whole Vip is serialized to Base64 with the client's version, in place of the
		// field-by-field form of the other add overload.
		return client.op(34, 160, 33, vipPojo.toBase64(client.getVersion()));
	}

	@Override
	public int modify(Vip vipPojo) {
		// Same encoding as add(Vip), under its own command pair.
		return client.op(36, 160, 35, vipPojo.toBase64(client.getVersion()));
	}

	/**
	 * 获取云端会员类型数据
	 */
	@Override
	public CloudVipType[] listVipType() {
		String[] rets = client.list(38, 160, 37);
		// Unlike the other array readers in this class, CloudVipType is read without passing
		// client.getVersion().
		return CloudVipType.READER.readArray(parseGzipDataRetAsInput(rets));
	}

	/**
	 * Shared path for commands that take one Saveable and return one CloudOpRet. The command pair
	 * is derived from cId, so cloudOp(39, arg) sends list(40, 160, 39, base64). The argument is
	 * encoded and the reply decoded with the same client version, and null is returned when the
	 * reply is null or empty.
	 */
	private CloudOpRet cloudOp(int cId, Saveable<?> saveable) {
		CloudOpRet res = null;
		String[] rets = client.list(cId + 1, 160, cId, saveable.toBase64(client.getVersion()));
		if (rets != null && rets.length > 0) {
			res = CloudOpRet.READER.readBase64(rets[0], client.getVersion());
		}
		return res;
	}

	@Override
	public CloudOpRet addVip(CloudAddVipArg arg) {
		return cloudOp(39, arg);
	}

	@Override
	public CloudOpRet addVipCRM(CloudAddMemberArg arg) {
		CloudOpRet ret = null;
		// Same request and decode steps as cloudOp(189, arg), written out inline.
		String[] val = client.list(190, 160, 189, arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			ret = CloudOpRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet rechargeVip(CloudRechargeVipArg arg) {
		return cloudOp(41, arg);
	}

	@Override
	public CloudOpRet rechargeVipCRM(NewCloudRechargeVipArg arg) {
		// Shares command 41 with rechargeVip; only the argument class encoded into the request
		// differs.
		return cloudOp(41, arg);
	}

	@Override
	public CloudOpRet rechargeCancelVip(CloudRechargeCancelVipArg arg) {
		return cloudOp(61, arg);
	}

	@Override
	public CloudOpRet rechargeCancelVipCRM(NewCloudVipCancelRechargeArg arg) {
		// Shares command 61 with rechargeCancelVip; only the encoded argument class differs.
		return cloudOp(61, arg);
	}

	@Override
	public CloudOpRet reportLossVip(CloudVipReportLossArg arg) {
		return cloudOp(43, arg);
	}

	@Override
	public CloudOpRet transferVipBalance(CloudVipTransferBalanceArg arg) {
		return cloudOp(45, arg);
	}

	@Override
	public CloudOpRet withdrawalVipCard(CloudVipWithdrawalCardArg arg) {
		return cloudOp(47, arg);
	}

	@Override
	public CloudOpRet withdrawalVipCard(CloudVipWithdrawlCardArgCRM arg) {
		// This overload and the one above both go through command 47 and differ only in the
		// argument class that is serialized.
		return cloudOp(47, arg);
	}

	@Override
	public CloudOpRet modifyPwd(CloudVipModifyPwdArg arg) {
		return cloudOp(53, arg);
	}

	@Override
	public CloudSearchVipRet searchVip(CloudSearchVipArg arg) {
		CloudSearchVipRet ret = null;
		// A Saveable argument is sent, but the reply is decoded as CloudSearchVipRet rather than
		// CloudOpRet, so cloudOp cannot be used.
		String[] val = client.list(52, 160, 51, arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			ret = CloudSearchVipRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudSearchVipConsumeRet searchVipConsume(CloudSearchVipArg arg) {
		CloudSearchVipConsumeRet ret = null;
		// Takes the same argument type as searchVip but sends it under a different command pair
		// and decodes CloudSearchVipConsumeRet.
		String[] val = client.list(68, 160, 67,
				arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			ret = CloudSearchVipConsumeRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudGetRechargeInfoRet getVipReChargeInfo(CloudGetRechargeInfoArg arg) {
		CloudGetRechargeInfoRet ret = null;
		String[] val = client.list(56, 160, 55, arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			ret = CloudGetRechargeInfoRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudRechargeCancelVipRet getVipReChargeCancelInfo(CloudRechargeCancelVipArg arg) {
		CloudRechargeCancelVipRet ret = null;
		// getVipReChargeCancelInfo and getCRMVipReChargeCancelInfo both use pair 64/63; they
		// differ only in the encoded argument class and in the reader applied to the reply.
		String[] val = client.list(64, 160, 63,
				arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			ret = CloudRechargeCancelVipRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public NewCloudRechargeCancelVipRet getCRMVipReChargeCancelInfo(NewCloudRechargeCancelVipArg arg) {
		NewCloudRechargeCancelVipRet ret = null;
		String[] val = client.list(64, 160, 63,
				arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			// The new-style reader is applied here, so the reply layout must fit
			// NewCloudRechargeCancelVipRet rather than CloudRechargeCancelVipRet.
			ret = NewCloudRechargeCancelVipRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet modifyInfo(CloudVipModifyInfoArg arg) {
		return cloudOp(57, arg);
	}

	@Override
	public VipSimpleInfo getVipInfoById(long id) {
		VipSimpleInfo ret = null;
		// The id is sent as a single long, and the first reply string is decoded as one
		// VipSimpleInfo.
		String[] data = client.list(66, 160, 65, id);
		if (data != null && data.length > 0) {
			ret = VipSimpleInfo.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public VipLabelInfo[] getLabelInfoById(long hotelId, long memberId) {
		VipLabelInfo[] infos = null;
		// hotelId goes before memberId; the label list comes back gzip-wrapped.
		String[] data = client.list(204, 160, 203, hotelId, memberId);
		if (data != null && data.length > 0) {
			// Null rather than an empty array is returned when the reply is null or empty.
			infos = VipLabelInfo.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return infos;
	}

	@Override
	public CloudHotelLabelRet[] getHotelLabelInfo(int pageIndex, int pageSize, long hotelId) {
		CloudHotelLabelRet[] infos = null;
		// Paging is by pageIndex and pageSize, followed by hotelId.
		String[] data = client.list(206, 160, 205, pageIndex, pageSize, hotelId);
		if (data != null && data.length > 0) {
			infos = CloudHotelLabelRet.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return infos;
	}

	@Override
	public CloudOpRet addOrModifyLabelInfos(CRMModifyLabelArg arg) {
		return cloudOp(207, arg);
	}

	@Override
	public CloudOpRet crmReportLossVip(CloudReportLossArg arg) {
		return cloudOp(181, arg);
	}

	@Override
	public CloudOpRet crmCheckCardNo(long hotelId, String cardNo, long typeId) {
		CloudOpRet ret = null;
		// The arguments are three plain values rather than a Saveable, so this cannot go through
		// cloudOp even though its reply is a CloudOpRet.
		String[] data = client.list(184, 160, 183, hotelId, cardNo, typeId);
		if (data != null && data.length > 0) {
			ret = CloudOpRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet crmAlterPassword(CloudMemberAlterPasswordArg arg) {
		return cloudOp(193, arg);
	}

	@Override
	public CloudRechargeRuleGiftRet getRechargeRuleGift(CloudRechargeRuleGiftArg arg) {
		CloudRechargeRuleGiftRet ret = null;
		// The argument is a Saveable, but the reply is decoded as CloudRechargeRuleGiftRet instead
		// of CloudOpRet.
		String[] data = client.list(210, 160, 209, arg.toBase64(client.getVersion()));
		if (data != null && data.length > 0) {
			ret = CloudRechargeRuleGiftRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet crmUpdateMember(CloudUpdateMemInfoArg arg) {
		return cloudOp(191, arg);
	}

	@Override
	public CloudCheckTelRet crmCheckTel(Long hotelId, String mobile) {
		CloudCheckTelRet ret = null;
		// hotelId is a boxed Long and is passed to client.list as it is.
		String[] val = client.list(196, 160, 195, hotelId, mobile);
		if (val != null && val.length > 0) {
			ret = CloudCheckTelRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudGetMemberByIdRet getMemberById(Long memberId, String hotelCode) {
		CloudGetMemberByIdRet ret = null;
		String[] val = client.list(198, 160, 197, memberId, hotelCode);
		if (val != null && val.length > 0) {
			ret = CloudGetMemberByIdRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudGetCardGradeRet[] getCardGrade(long hotelId, long hotelGroupId) {
		CloudGetCardGradeRet[] ret = null;
		// Card grades come back gzip-wrapped and are read as an array; null is returned on an
		// empty reply.
		String[] data = client.list(216, 160, 215, hotelId, hotelGroupId);
		if (data != null && data.length > 0) {
			ret = CloudGetCardGradeRet.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet sendTelMessage(long hotelId, long memberId) {
		CloudOpRet ret = null;
		// Plain hotelId and memberId values are sent, and the first reply string is decoded as a
		// CloudOpRet.
		String[] val = client.list(222, 160, 221, hotelId, memberId);
		if (val != null && val.length > 0) {
			ret = CloudOpRet.READER.readBase64(val[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudFlowRecordRet[] flowRecord(CloudFlowRecordArg arg) {
		CloudFlowRecordRet[] ret = null;
		// The Saveable argument is Base64-encoded, but the reply is a gzip-wrapped array rather
		// than a single Base64 record.
		String[] val = client.list(214, 160, 213, arg.toBase64(client.getVersion()));
		if (val != null && val.length > 0) {
			ret = CloudFlowRecordRet.READER.readArray(parseGzipDataRetAsInput(val), client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudMemberInfoRet queryVipInfoByCardNoOrPhone(String cardNo, long hotelId, String telephone) {
		CloudMemberInfoRet ret = null;
		// Both the card number and the telephone are sent, with hotelId between them.
		String[] data = client.list(200, 160, 199, cardNo, hotelId, telephone);
		if (data != null && data.length > 0) {
			ret = CloudMemberInfoRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudCreateCardAndRechargeRet createRecharge(CloudCreateRechargeArg arg) {
		CloudCreateCardAndRechargeRet ret = null;
		// One Base64 argument and one Base64 reply, decoded as CloudCreateCardAndRechargeRet.
		String[] data = client.list(220, 160, 219, arg.toBase64(client.getVersion()));
		if (data != null && data.length > 0) {
			ret = CloudCreateCardAndRechargeRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet crmReportLossReapplyVip(CloudReportLossReapplyArg arg) {
		CloudOpRet ret = null;
		// Same request and decode steps as cloudOp(223, arg), written out inline.
		String[] data = client.list(224, 160, 223, arg.toBase64(client.getVersion()));
		if (data != null && data.length > 0) {
			ret = CloudOpRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudCardRet getBlankCardByNo(String cardNo, String hotelCode, int cardWriteAble) {
		CloudCardRet ret = null;
		// cardWriteAble travels as an int after the card number and hotel code.
		String[] data = client.list(188, 160, 187, cardNo, hotelCode, cardWriteAble);
		if (data != null && data.length > 0) {
			ret = CloudCardRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet checkSendSMS(CloudCheckSMSArg arg) {
		CloudOpRet ret = null;
		// Same request and decode steps as cloudOp(225, arg), written out inline.
		String[] data = client.list(226, 160, 225, arg.toBase64(client.getVersion()));
		if (data != null && data.length > 0) {
			ret = CloudOpRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudHotelInfo[] getBrotherHotelInfos(CloudHotelArg arg) {
		CloudHotelInfo[] ret = null;
		String[] data = client.list(228, 160, 227,
				arg.toBase64(client.getVersion()));
		if (data != null && data.length > 0) {
			// The hotel list is gzip-wrapped and read as an array with the client's version.
			ret = CloudHotelInfo.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudCardInfoRet getCardInfo(long hotelId, long cardId) {
		CloudCardInfoRet ret = null;
		String[] data = client.list(230, 160, 229, hotelId, cardId);
		if (data != null && data.length > 0) {
			ret = CloudCardInfoRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudCardEquitiesRet getCardInfoCondition(String mobilePhone, String idCard, long hotelId) {
		CloudCardEquitiesRet ret = null;
		// getCardInfoCondition and getCardInfoByCardId decode the same CloudCardEquitiesRet type
		// from different command pairs and different lookup keys.
		String[] data = client.list(232, 160, 231, mobilePhone, idCard, hotelId);
		if (data != null && data.length > 0) {
			ret = CloudCardEquitiesRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;

	}

	@Override
	public CloudCardEquitiesRet getCardInfoByCardId(String cardId) {
		CloudCardEquitiesRet ret = null;
		String[] data = client.list(238, 160, 237, cardId);
		if (data != null && data.length > 0) {
			ret = CloudCardEquitiesRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudVipCrmPayMethodRet[] getCardPayMethod(long cardTypeId) {
		CloudVipCrmPayMethodRet[] rets = null;
		// Keyed only by the card type id; the pay methods come back as a gzip-wrapped array.
		String[] data = client.list(234, 160, 233, cardTypeId);
		if (data != null && data.length > 0) {
			rets = CloudVipCrmPayMethodRet.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return rets;
	}

	@Override
	public CloudCardEquitiesQueryRet getCardEquities(long pid, String cardNo, String cardId) {
		CloudCardEquitiesQueryRet ret = null;
		// pid, cardNo and cardId are all sent, in that order.
		String[] data = client.list(236, 160, 235, pid, cardNo, cardId);
		if (data != null && data.length > 0) {
			ret = CloudCardEquitiesQueryRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudCardQueryRet getCardArray(String cardNo, String phone, String accountPwd, boolean isDel,
			String mobile) {
		CloudCardQueryRet ret = null;
		// isDel is sent as a boolean between accountPwd and mobile, and phone and mobile travel as
		// separate values.
		String[] data = client.list(240, 160, 239, cardNo, phone, accountPwd, isDel,
				mobile);
		if (data != null && data.length > 0) {
			ret = CloudCardQueryRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudOpRet exchangeGift(CloudExchangeGiftAra arg) {
		CloudOpRet ret = null;
		// Same request and decode steps as cloudOp(245, arg), written out inline.
		String[] data = client.list(246, 160, 245, arg.toBase64(client.getVersion()));
		if (data != null && data.length > 0) {
			ret = CloudOpRet.READER.readBase64(data[0], client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudExchangeGiftRet[] getGift(long hotelId, long hotelGroupId, long cardId) {
		CloudExchangeGiftRet[] ret = null;
		// Keyed by hotel, hotel group and card, with the gift list returned gzip-wrapped.
		String[] data = client.list(244, 160, 243, hotelId, hotelGroupId, cardId);
		if (data != null && data.length > 0) {
			ret = CloudExchangeGiftRet.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return ret;
	}

	@Override
	public CloudCardTypeRet[] getCardType(long hotelId, long typeId, int status) {
		CloudCardTypeRet[] cardTypeRets = null;
		// The status filter is sent after hotelId and typeId, and the reply is a gzip-encoded
		// array.
		String data[] = client.list(186, 160, 185, hotelId, typeId, status);
		if (data != null && data.length > 0) {
			cardTypeRets = CloudCardTypeRet.READER.readArray(parseGzipDataRetAsInput(data), client.getVersion());
		}
		return cardTypeRets;
	}
	
	@Override
	public String getCrmType() {
		// Defaults to the string "cloudErr" when the reply is null or empty, so callers get that
		// marker rather than null; otherwise the first reply string is returned as it is.
		String ret = "cloudErr";
		String[] data = client.list(289, 160, 288);
		if(data != null && data.length > 0) {
			ret = data[0];
		}
		return ret;
	}
	
	@Override
	public String getCardWriteAble(long hotelId) {
		// Defaults to "true" when nothing comes back, so a missing reply cannot be told apart from
		// a reply of "true".
		String ret = "true";
		String[] data = client.list(291, 160, 290, hotelId);
		if(data != null && data.length > 0) {
			ret = data[0];
		}
		return ret;
	}

	@Override
	public int sendWriteCardMessage(long hotelId,int cmd) {
		// Unlike the getters above, this goes through client.op and returns its int result
		// directly, with hotelId and cmd sent in that order.
		return client.op(293, 160, 292, hotelId, cmd);
	}

}
