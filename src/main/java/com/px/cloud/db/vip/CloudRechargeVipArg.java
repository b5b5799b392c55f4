/*
 * Holds the nineteen values of a card recharge and converts them to and from a binary stream or a
 * JSON object. The unversioned binary pair writes and reads every field in one fixed order. The
 * versioned pair always handles the first six fields and adds later groups only when the version
 * number is above 58, 60, 70, 71 or 72. Each reader must consume fields in exactly the order its
 * matching writer produced them. Every codec method catches any Throwable and returns false or
 * null instead of throwing.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudRechargeVipArg extends Saveable<CloudRechargeVipArg>
{
	/**
	 * Shared static instance whose newObject and newArray create fresh objects; any values set on
	 * it would be seen by every user of it.
	 */
	public static final CloudRechargeVipArg READER = new CloudRechargeVipArg();
	
	@Override
	public CloudRechargeVipArg newObject()
	{
		return new CloudRechargeVipArg();
	}
	
	@Override
	public CloudRechargeVipArg[] newArray(int size)
	{
		return new CloudRechargeVipArg[size];
	}
	
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			// Writes all nineteen fields with no version check, in the same order read(DataInput)
			// consumes them, so a new field must be added at the same position in both.
			out.writeDouble(credits);
			out.writeDouble(payFree);
			out.writeDouble(pay);
			out.writeInt(memberCardId);
			out.writeInt(payType);
			out.writeBoolean(print);
			out.writeUTF(code);
			out.writeBoolean(isUser);
			out.writeUTF(userReason);
			out.writeUTF(opId);
			out.writeUTF(opName);
			out.writeUTF(privilegeId);
			out.writeUTF(privilegeName);
			IOTool.writeStringArray(out, placeNames);
			out.writeUTF(opUuid);
			out.writeBoolean(isnoinvoice);
			out.writeLong(dutyOpId);
			out.writeLong(hotelInfoId);
			out.writeUTF(txNo);
			return true;
		}
		catch (Throwable e)
		{
		}
		// Reached only when a write threw; the stream may already hold part of the record.
		return false;
	}
	
	@Override
	public boolean write(DataOutput out, int ver)
	{
		try
		{
			out.writeDouble(credits);
			out.writeDouble(payFree);
			out.writeDouble(pay);
			out.writeInt(memberCardId);
			out.writeInt(payType);
			out.writeBoolean(print);
			// Later groups depend on the version. For example, ver 71 writes the six base fields
			// plus code through opUuid, but skips isnoinvoice and dutyOpId (which need ver above
			// 71) and hotelInfoId and txNo (which need ver above 72).
			if(ver > 58)
			{
				out.writeUTF(code);
				out.writeBoolean(isUser);
				out.writeUTF(userReason);
			}
			if(ver > 60)
			{
				out.writeUTF(opId);
				out.writeUTF(opName);
				out.writeUTF(privilegeId);
				out.writeUTF(privilegeName);
			}
			if(ver > 70)
			{
				IOTool.writeStringArray(out, placeNames);
				out.writeUTF(opUuid);
			}
			if(ver > 71)
			{
				out.writeBoolean(isnoinvoice);
				out.writeLong(dutyOpId);
			}
			if(ver > 72)
			{
				out.writeLong(hotelInfoId);
				out.writeUTF(txNo);
			}
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			credits = in.readDouble();
			payFree = in.readDouble();
			pay = in.readDouble();
			memberCardId = in.readInt();
			payType = in.readInt();
			print = in.readBoolean();
			// This reader assumes every field is present, so it matches only data from
			// write(DataOutput) or from write(DataOutput, ver) with ver above 72, the only case
			// that writes all nineteen fields.
			code = in.readUTF();
			isUser = in.readBoolean();
			userReason = in.readUTF();
			opId = in.readUTF();
			opName = in.readUTF();
			privilegeId = in.readUTF();
			privilegeName = in.readUTF();
			placeNames = IOTool.readStringArray(in);
			opUuid = in.readUTF();
			isnoinvoice = in.readBoolean();
			dutyOpId = in.readLong();
			hotelInfoId = in.readLong();
			txNo = in.readUTF();
			return true;
		}
		catch (Throwable e)
		{
		}
		// A failed read returns false, but the fields assigned before the failure keep their new
		// values.
		return false;
	}
	
	@Override
	public boolean read(DataInput in, int ver)
	{
		try
		{
			credits = in.readDouble();
			payFree = in.readDouble();
			pay = in.readDouble();
			memberCardId = in.readInt();
			payType = in.readInt();
			print = in.readBoolean();
			// A group skipped for a low version keeps whatever value the object already had; on a
			// fresh instance that is the field initializer, so print stays true and placeNames
			// stays null.
			if(ver > 58)
			{
				code = in.readUTF();
				isUser = in.readBoolean();
				userReason = in.readUTF();
			}
			if(ver > 60)
			{
				opId = in.readUTF();
				opName = in.readUTF();
				privilegeId = in.readUTF();
				privilegeName = in.readUTF();
			}
			if(ver > 70)
			{
				placeNames = IOTool.readStringArray(in);
				opUuid = in.readUTF();
			}
			if(ver > 71)
			{
				isnoinvoice = in.readBoolean();
				dutyOpId = in.readLong();
			}
			if(ver > 72)
			{
				hotelInfoId = in.readLong();
				txNo = in.readUTF();
			}
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject in)
	{
		try
		{
			credits = in.readDouble("credits");
			payFree = in.readDouble("payFree");
			pay = in.readDouble("pay");
			memberCardId = in.readInt("memberCardId");
			payType = in.readInt("payType");
			print = in.readBoolean("print");
			// JSON values are looked up by key, so isnoinvoice can sit earlier here than in the
			// binary order without any effect on decoding.
			isnoinvoice = in.readBoolean("isnoinvoice");
			code = in.readUTF("code");
			isUser = in.readBoolean("isUser");
			userReason = in.readUTF("userReason");
			opId = in.readUTF("opId");
			opName = in.readUTF("opName");
			privilegeId = in.readUTF("privilegeId");
			privilegeName = in.readUTF("privilegeName");
			placeNames = in.readStringArray("placeNames");
			opUuid = in.readUTF("opUuid");
			dutyOpId = in.readLong("dutyOpId");
			hotelInfoId = in.readLong("hotelInfoId");
			txNo = in.readUTF("txNo");
			// Returns the same JsonObject it was given on success, or null if any lookup threw.
			return in;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject out)
	{
		try
		{
			out.put("credits", credits);
			out.put("payFree", payFree);
			out.put("pay", pay);
			out.put("memberCardId", memberCardId);
			out.put("payType", payType);
			out.put("print", print);
			out.put("isnoinvoice", isnoinvoice);
			out.put("code", code);
			out.put("isUser", isUser);
			out.put("userReason", userReason);
			out.put("opId", opId);
			out.put("opName", opName);
			out.put("privilegeId", privilegeId);
			out.put("privilegeName", privilegeName);
			out.put("placeNames", placeNames);
			out.put("opUuid", opUuid);
			out.put("dutyOpId", dutyOpId);
			out.put("hotelInfoId", hotelInfoId);
			out.put("txNo", txNo);
			return out;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
	
	private double credits = 0;//充值金额
	private double payFree = 0;//赠送金额
	private double pay = 0;//支付金额
	private int memberCardId = 0;//如果是会员商品，那么会员商品的id
	private int payType = 0;//支付方式编号
	private boolean print = true;//打印小票
	/**
	 * Defaults to true, like print, so a fresh object has both flags set until told otherwise.
	 */
	private boolean isnoinvoice = true;//是否开发票
	private String code = "";//验证码
	private boolean isUser = false;//是否管理员操作
	private String userReason = "";//管理员操作原因
	private String opId = "";//管理员密码
	private long dutyOpId = 0;//值班员的
	private String opName = "";//管理员姓名
	private String privilegeId = "";//管理员权限
	private String privilegeName = "";//管理员权限姓名
	private String opUuid = "";//审批通知ID
	/**
	 * Unlike the other strings, placeNames and txNo start out null rather than empty, and
	 * hotelInfoId starts at 0 through the default for long.
	 */
	private String[] placeNames;
	private long hotelInfoId ;
	private  String txNo;

	public double getCredits()
	{
		return credits;
	}
	
	public void setCredits(double credits)
	{
		this.credits = credits;
	}
	
	public double getPayFree()
	{
		return payFree;
	}
	
	public void setPayFree(double payFree)
	{
		this.payFree = payFree;
	}
	
	public double getPay()
	{
		return pay;
	}
	
	public void setPay(double pay)
	{
		this.pay = pay;
	}
	
	public int getMemberCardId()
	{
		return memberCardId;
	}
	
	public void setMemberCardId(int memberCardId)
	{
		this.memberCardId = memberCardId;
	}
	
	public int getPayType()
	{
		return payType;
	}
	
	public void setPayType(int payType)
	{
		this.payType = payType;
	}
	
	public boolean isPrint()
	{
		return print;
	}
	
	public void setPrint(boolean print)
	{
		this.print = print;
	}
	
	public boolean isIsnoinvoice()
	{
		return isnoinvoice;
	}
	
	public void setIsnoinvoice(boolean isnoinvoice)
	{
		this.isnoinvoice = isnoinvoice;
	}
	
	public String getCode()
	{
		return code;
	}
	
	public void setCode(String code)
	{
		this.code = code;
	}
	
	public boolean isIsUser()
	{
		return isUser;
	}
	
	public void setIsUser(boolean isUser)
	{
		this.isUser = isUser;
	}
	
	public String getUserReason()
	{
		return userReason;
	}
	
	public void setUserReason(String userReason)
	{
		this.userReason = userReason;
	}
	
	public String getOpId() {
		return opId;
	}
	
	public void setOpId(String opId) {
		this.opId = opId;
	}
	
	public String getOpName() {
		return opName;
	}
	
	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getPrivilegeId() {
		return privilegeId;
	}

	public void setPrivilegeId(String privilegeId) {
		this.privilegeId = privilegeId;
	}

	public String getPrivilegeName() {
		return privilegeName;
	}

	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	public String[] getPlaceNames()
	{
		return placeNames;
	}

	public void setPlaceNames(String[] placeNames)
	{
		this.placeNames = placeNames;
	}

	public String getOpUuid()
	{
		return opUuid;
	}

	public void setOpUuid(String opUuid)
	{
		this.opUuid = opUuid;
	}

	public long getDutyOpIdId()
	{
		return dutyOpId;
	}

	public void setDutyOpId(long dutyOpId)
	{
		this.dutyOpId = dutyOpId;
	}

	public long getHotelInfoId() {
		return hotelInfoId;
	}

	public void setHotelInfoId(long hotelInfoId) {
		this.hotelInfoId = hotelInfoId;
	}

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}
}
