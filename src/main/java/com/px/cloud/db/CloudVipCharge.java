/*
 * Records one member recharge, with ids for the member, card, payment method, order and operator,
 * monetary and point amounts held as doubles, and text fields such as card number, bill id and
 * memo. write and read move 29 fields through a binary stream in one fixed sequence. The JSON pair
 * uses each field name as its key for the same 29 fields. Each converter catches any Throwable and
 * signals failure by returning false or null. getCardShowId derives a shorter display id from the
 * card number.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

public class CloudVipCharge extends Saveable<CloudVipCharge>
{
	/**
	 * Two codes, 1 and 2. The source codes that follow reuse 1 and 2, so compare a value only
	 * against the set meant for the field it came from.
	 */
	public final static int TYPE_CREATE_RECHARGE	= 1;
	public final static int TYPE_RECHARGE			= 2;
	public final static int WEB_RECHARGE			= 1; // web页面充值
	public final static int POS_RECHARGE			= 2; // 点餐机充值
	public final static int MICRO_RECHARGE			= 3; // 微信公众号充值
	public final static int WECHAT_RECHARGE         = 4; // 微信连锁充值
	
	/**
	 * Shared instance whose newObject and newArray return a fresh record or array, so code holding
	 * only this instance can create new ones.
	 */
	public static final CloudVipCharge	READER	= new CloudVipCharge();

	private long	id					= 0;
	private long	memberId			= 0;
	private long	payMethodId 		= 0;
	private String	payType				= "";
	private int		payMethod 			= 0; 			// 点餐机记录的支付方式
	private int		type				= 0;
	private long	payTime				= 0;
	/**
	 * The amounts from here to memberPoints, and deposit, are doubles, so sums carry binary
	 * rounding: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double	pay					= 0.00;
	private double	payFree				= 0.00;
	private double	credits				= 0.00;
	private double	memberBalance		= 0.00;
	private double	memberPoints		= 0.00;
	private long	hotelInfoId			= 0;
	private long	totalOrderId		= 0;
	private long	cashNum				= 0;
	private long	creditNum			= 0;
	private String	memo				= "";
	private long	memberCardId		= 0;
	private double	deposit				= 0.00;
	private String	billId				= "";
	private long	operatorId			= 0;
	private String	userName			= "";
	private String	cardNum				= "";
	private String	memberName			= "";
	/**
	 * Stays null until set or read, unlike the String fields, which default to the empty string.
	 * Both write paths pass it on as it is.
	 */
	private String[] placeNames;
	/**
	 * 充值来源，web页面充值，点餐机充值
	 */
	private int rechargeSource;
	/**
	 * 表示对应交易的操作员工号ID
	 */
	private String dutyId = "";
	
	private String txNo = "";
	
	/**
	 * 表示充值类型
	 */
	private int rechargeType; 
	
	
	@Override
	public CloudVipCharge newObject()
	{
		return new CloudVipCharge();
	}

	@Override
	public CloudVipCharge[] newArray(int size)
	{
		return new CloudVipCharge[size];
	}

	/**
	 * Writes the fields in the sequence that read(DataInput) mirrors line for line. A new field
	 * has to go at the same position in both methods, and reordering misreads data already stored.
	 * On a Throwable it returns false, possibly after part of the record has been written.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeLong(id);
			out.writeLong(memberId);
			out.writeLong(payMethodId);
			out.writeUTF(payType);
			out.writeInt(type);
			out.writeLong(payTime);
			out.writeDouble(pay);
			out.writeDouble(payFree);
			out.writeDouble(credits);
			out.writeDouble(memberBalance);
			out.writeDouble(memberPoints);
			out.writeLong(hotelInfoId);
			out.writeLong(totalOrderId);
			out.writeLong(cashNum);
			out.writeLong(creditNum);
			out.writeUTF(memo);
			out.writeLong(memberCardId);
			out.writeDouble(deposit);
			out.writeUTF(billId);
			out.writeLong(operatorId);
			out.writeUTF(userName);
			out.writeUTF(cardNum);
			out.writeUTF(memberName);
			// The array goes through IOTool.writeStringArray, which read pairs with
			// IOTool.readStringArray at the same position.
			IOTool.writeStringArray(out, this.placeNames);
			out.writeInt(this.rechargeSource);
			out.writeUTF(dutyId);
			// payMethod is declared near the top but is written here, after dutyId, and read takes
			// it from this same position.
			out.writeInt(this.payMethod);
			out.writeUTF(txNo);
			out.writeInt(rechargeType);
			
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	/**
	 * Overwrites the fields one by one in write's order. If a read throws, the fields already read
	 * keep their new values, the rest keep their old ones, and the method returns false.
	 */
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			id					= in.readLong();
			memberId			= in.readLong();
			payMethodId 		= in.readLong();
			payType				= in.readUTF();
			type				= in.readInt();
			payTime				= in.readLong();
			pay					= in.readDouble();
			payFree				= in.readDouble();
			credits				= in.readDouble();
			memberBalance		= in.readDouble();
			memberPoints		= in.readDouble();
			hotelInfoId			= in.readLong();
			totalOrderId		= in.readLong();
			cashNum				= in.readLong();
			creditNum			= in.readLong();
			memo 				= in.readUTF();
			memberCardId		= in.readLong();
			deposit				= in.readDouble();
			billId				= in.readUTF();
			operatorId			= in.readLong();
			userName			= in.readUTF();
			cardNum				= in.readUTF();
			memberName			= in.readUTF();
			this.placeNames		= IOTool.readStringArray(in);
			this.rechargeSource = in.readInt();
			dutyId 				= in.readUTF();
			payMethod			= in.readInt();
			txNo 				= in.readUTF();
			rechargeType		= in.readInt();
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	/**
	 * Reads each key named after its field. Returns the same json on success, or null as soon as
	 * any read throws, leaving the earlier fields already updated.
	 */
	@Override
	public JsonObject read(JsonObject json)
	{
		try
		{
			id					= json.readLong("id");
			memberId			= json.readLong("memberId");
			payMethodId 		= json.readLong("payMethodId");
			payType				= json.readUTF("payType");
			type				= json.readInt("type");
			payTime				= json.readLong("payTime");
			pay					= json.readDouble("pay");
			payFree				= json.readDouble("payFree");
			credits				= json.readDouble("credits");
			memberBalance		= json.readDouble("memberBalance");
			memberPoints		= json.readDouble("memberPoints");
			hotelInfoId			= json.readLong("hotelInfoId");
			totalOrderId		= json.readLong("totalOrderId");
			cashNum				= json.readLong("cashNum");
			creditNum			= json.readLong("creditNum");
			memo 				= json.readUTF("memo");
			memberCardId		= json.readLong("memberCardId");
			deposit				= json.readDouble("deposit");
			billId				= json.readUTF("billId");
			operatorId			= json.readLong("operatorId");
			userName			= json.readUTF("userName");
			cardNum				= json.readUTF("cardNum");
			memberName			= json.readUTF("memberName");
			placeNames			= json.readStringArray("placeNames");
			rechargeSource		= json.readInt("rechargeSource");
			dutyId 				= json.readUTF("dutyId");
			payMethod			= json.readInt("payMethod");
			txNo 				= json.readUTF("txNo");
			rechargeType		= json.readInt("rechargeType");
			return json;
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	/**
	 * Puts all 29 fields under their field names into the given json and returns it. It returns
	 * null if a put throws, and any puts made before the failure stay in json.
	 */
	@Override
	public JsonObject write(JsonObject json)
	{
		try
		{
			json.put("id", id);
			json.put("memberId", memberId);
			json.put("payMethodId", payMethodId);
			json.put("payType", payType);
			json.put("type", type);
			json.put("payTime", payTime);
			json.put("pay", pay);
			json.put("payFree", payFree);
			json.put("credits", credits);
			json.put("memberBalance", memberBalance);
			json.put("memberPoints", memberPoints);
			json.put("hotelInfoId", hotelInfoId);
			json.put("totalOrderId", totalOrderId);
			json.put("cashNum", cashNum);
			json.put("creditNum", creditNum);
			json.put("memo", memo);
			json.put("memberCardId", memberCardId);
			json.put("deposit", deposit);
			json.put("billId", billId);
			json.put("operatorId", operatorId);
			json.put("userName", userName);
			json.put("cardNum", cardNum);
			json.put("memberName", memberName);
			// placeNames is stored as a String array, and read(JsonObject) takes it back with
			// json.readStringArray.
			json.put("placeNames", placeNames);
			json.put("rechargeSource", rechargeSource);
			json.put("dutyId", dutyId);
			json.put("payMethod", payMethod);
			json.put("txNo", txNo);
			json.put("rechargeType", rechargeType);
			return json;
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getMemberId()
	{
		return memberId;
	}

	public void setMemberId(long memberId)
	{
		this.memberId = memberId;
	}

	public long getPayMethodId()
	{
		return payMethodId;
	}

	public void setPayMethodId(long payMethodId)
	{
		this.payMethodId = payMethodId;
	}

	public String getPayType()
	{
		return payType;
	}

	public void setPayType(String payType)
	{
		this.payType = payType;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public long getPayTime()
	{
		return payTime;
	}

	public void setPayTime(long payTime)
	{
		this.payTime = payTime;
	}

	public double getPay()
	{
		return pay;
	}

	public void setPay(double pay)
	{
		this.pay = pay;
	}

	public double getPayFree()
	{
		return payFree;
	}

	public void setPayFree(double payFree)
	{
		this.payFree = payFree;
	}

	public double getCredits()
	{
		return credits;
	}

	public void setCredits(double credits)
	{
		this.credits = credits;
	}

	public double getMemberBalance()
	{
		return memberBalance;
	}

	public void setMemberBalance(double memberBalance)
	{
		this.memberBalance = memberBalance;
	}

	public double getMemberPoints()
	{
		return memberPoints;
	}

	public void setMemberPoints(double memberPoints)
	{
		this.memberPoints = memberPoints;
	}

	public long getHotelInfoId()
	{
		return hotelInfoId;
	}

	public void setHotelInfoId(long hotelInfoId)
	{
		this.hotelInfoId = hotelInfoId;
	}

	public long getTotalOrderId()
	{
		return totalOrderId;
	}

	public void setTotalOrderId(long totalOrderId)
	{
		this.totalOrderId = totalOrderId;
	}

	public long getCashNum()
	{
		return cashNum;
	}

	public void setCashNum(long cashNum)
	{
		this.cashNum = cashNum;
	}

	public long getCreditNum()
	{
		return creditNum;
	}

	public void setCreditNum(long creditNum)
	{
		this.creditNum = creditNum;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public long getMemberCardId() {
		return memberCardId;
	}

	public void setMemberCardId(long memberCardId) {
		this.memberCardId = memberCardId;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public long getOperatorId()
	{
		return operatorId;
	}

	public void setOperatorId(long operatorId)
	{
		this.operatorId = operatorId;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getCardNum()
	{
		return cardNum;
	}

	public void setCardNum(String cardNum)
	{
		this.cardNum = cardNum;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}
	
	

	public String[] getPlaceNames() {
		// Returns the stored array itself, so a caller changing its elements changes this record.
		return placeNames;
	}

	public void setPlaceNames(String[] placeNames) {
		// Keeps the caller's array itself, so later changes the caller makes to it show up here.
		this.placeNames = placeNames;
	}

	public int getRechargeSource() {
		return rechargeSource;
	}

	public void setRechargeSource(int rechargeSource) {
		this.rechargeSource = rechargeSource;
	}

	public String getDutyId() {
		return dutyId;
	}

	public void setDutyId(String dutyId) {
		this.dutyId = dutyId;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}

	public int getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(int rechargeType) {
		this.rechargeType = rechargeType;
	}

	@Override
	public String toString() {
		return "CloudVipCharge{" + "id=" + id + ", memberId=" + memberId + ", payMethodId=" + payMethodId + ", payType=" + payType + ", type=" + type + ", payTime=" + payTime + ", pay=" + pay + ", payFree=" + payFree + ", credits=" + credits + ", memberBalance=" + memberBalance + ", memberPoints=" + memberPoints + ", hotelInfoId=" + hotelInfoId + ", totalOrderId=" + totalOrderId + ", cashNum=" + cashNum + ", creditNum=" + creditNum + ", memo=" + memo + ", memberCardId=" + memberCardId + ", deposit=" + deposit + ", billId=" + billId + ", operatorId=" + operatorId + ", userName=" + userName + ", cardNum=" + cardNum + ", memberName=" + memberName + '}';
	}

	/**
	 * 获取卡面显示的ID
	 */
	public String getCardShowId() 
	{
		// When StringTool.isEmpty reports the card number empty, the result is the empty string,
		// and no substring is attempted.
		if (StringTool.isEmpty(cardNum))
			return "";
		
		// This local memberId holds the display id built from cardNum and hides the memberId field
		// inside this method.
		String memberId = cardNum;
		// Card numbers longer than 15 characters are cut to their last 11. For example, an
		// 18-character number starts at index 18 - 11 = 7 and keeps characters 7 to 17. A number
		// of 15 characters or fewer comes back whole.
		if (cardNum.length() > 15)
		{
			memberId = cardNum.substring(cardNum.length() - 11);
		}	
		
		return memberId;
	}
}
