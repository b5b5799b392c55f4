/*
 * Holds a cloud-side summary of one shift and converts it to and from storage formats. The second
 * constructor builds it from a local Duty and its DutyInfo: it splits payment records into pay
 * lines and merged coupon totals, adds up cash, works out cash shortfall or surplus, and copies
 * bill, credit, member and reversal counts. The binary write and read pairs, plain and versioned,
 * must keep the same field order. In the versioned pair, the trailing fields exist only above
 * versions 84 and 89. The JSON pair uses its own key names, shifts dutyType by one, and is the
 * only format that carries the member summary.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.duty.Duty;
import com.px.duty.DutyBills;
import com.px.duty.DutyInfo;
import com.px.duty.DutyRepot;
import com.px.duty.PayInfo;
import com.px.duty.VipDuty;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable shift record whose fields are filled either by the Duty constructor, by setters, or
 * by one of the read methods.
 */
public class NewCloudDuty extends Saveable<NewCloudDuty> {
	/**
	 * Shared instance, like CloudDutyPay.READER and DutyRepot.READER below, on which readArray is
	 * called to read arrays of this type.
	 */
	public static final NewCloudDuty READER = new NewCloudDuty();
	private String dutyNo;//班次号
	private long endTime;//下班时间
	private long imprestMoney;//备用金
	private String memo;//备注
	private String dutyName;//班次名称
	private long startTime;//上班时间
	private String dutyTime;//班次时段
	private int dutyType;//班次类型（隐藏班次为1，否则为0）
	private String dutyState;//班次状态（正常/异常）
	private long totalCashMoney;//班次对应应收现金
	private long realMoney;//实收现金
	private long dutyCashShort;//现金差异少收
	private long dutyCashLong;//现金差异多收
	private int accountEnRouteCount;//在途帐笔数
	private long accountEnRouteMoney;//在途帐金额
	private int billCount;//账单笔数
	private int onaccountCount;//挂账笔数
	private long onaccountMoney;//挂账金额
	private int vipConsumeCount;//会员消费笔数
	private long vipConsumeMoney;//会员消费金额
	private int vipRechargeCount;//会员充值笔数
	private int vipWithdrawalCount;//会员提现笔数
	private int reverseCount;//冲红笔数
	private CloudDutyPay[] pays;//班次支付费用
	private CloudDutyCoupon[] dutyCoupons;//优惠券张数及金额
	private String userId;// 操作员userId
	private long amtNeed;// 单据应收
	private long amtReceive;// 单据实收
	/**
	 * Both constructors default this to 2 rather than 0; a versioned read at version 89 or lower
	 * leaves that default in place.
	 */
	private int secondDayFlag;// 是否是跨夜班次
	private String serverVersion;//后台版本
	private NewCloudDutyVip newCloudDutyVip;//会员
	/**
	 * Filled from DutyInfo.getDutyRepots() and also exposed through getDutyRepots/setDutyRepots,
	 * which share this same field.
	 */
	private DutyRepot[] reverseDetails;
	/**
	 * Filled from DutyInfo.getDutyBills(); its only accessors are getDutyBIlls and setDutyBIlls.
	 */
	private DutyBills[] dutyBills;

	public void setAccountEnRouteCount(int accountEnRouteCount) {
		this.accountEnRouteCount = accountEnRouteCount;
	}

	public void setAccountEnRouteMoney(long accountEnRouteMoney) {
		this.accountEnRouteMoney = accountEnRouteMoney;
	}

	public void setBillCount(int billCount) {
		this.billCount = billCount;
	}

	public void setDutyCashLong(long dutyCashLong) {
		this.dutyCashLong = dutyCashLong;
	}

	public void setDutyCashShort(long dutyCashShort) {
		this.dutyCashShort = dutyCashShort;
	}

	public void setDutyCoupons(CloudDutyCoupon[] dutyCoupons) {
		this.dutyCoupons = dutyCoupons;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public void setDutyNo(String dutyNo) {
		this.dutyNo = dutyNo;
	}

	public void setDutyState(String dutyState) {
		this.dutyState = dutyState;
	}

	public void setDutyTime(String dutyTime) {
		this.dutyTime = dutyTime;
	}

	public void setDutyType(int dutyType) {
		this.dutyType = dutyType;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setImprestMoney(long imprestMoney) {
		this.imprestMoney = imprestMoney;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setNewCloudDutyVip(NewCloudDutyVip newCloudDutyVip) {
		this.newCloudDutyVip = newCloudDutyVip;
	}

	public void setOnaccountCount(int onaccountCount) {
		this.onaccountCount = onaccountCount;
	}

	public void setOnaccountMoney(long onaccountMoney) {
		this.onaccountMoney = onaccountMoney;
	}

	public void setPays(CloudDutyPay[] pays) {
		this.pays = pays;
	}

	public void setRealMoney(long realMoney) {
		this.realMoney = realMoney;
	}

	public void setReverseCount(int reverseCount) {
		this.reverseCount = reverseCount;
	}

	public void setReverseDetails(DutyRepot[] reverseDetails) {
		this.reverseDetails = reverseDetails;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTotalCashMoney(long totalCashMoney) {
		this.totalCashMoney = totalCashMoney;
	}

	public void setVipConsumeCount(int vipConsumeCount) {
		this.vipConsumeCount = vipConsumeCount;
	}

	public void setVipConsumeMoney(long vipConsumeMoney) {
		this.vipConsumeMoney = vipConsumeMoney;
	}

	public void setVipRechargeCount(int vipRechargeCount) {
		this.vipRechargeCount = vipRechargeCount;
	}

	public void setVipWithdrawalCount(int vipWithdrawalCount) {
		this.vipWithdrawalCount = vipWithdrawalCount;
	}

	/**
	 * Used by newObject before a read: strings start empty and counts and amounts start at zero.
	 * The arrays, newCloudDutyVip and serverVersion stay null until a read or setter fills them.
	 */
	public NewCloudDuty(){
		dutyNo="";
		endTime=0;
		imprestMoney=0;
		memo="";
		dutyName="";
		startTime=0;
		dutyTime="";
		dutyType=0;
		dutyState="";
		totalCashMoney=0;
		realMoney=0;
		dutyCashShort=0;
		dutyCashLong=0;
		accountEnRouteCount=0;
		accountEnRouteMoney=0;
		billCount=0;
		onaccountCount=0;
		onaccountMoney=0;
		vipConsumeCount=0;
		vipConsumeMoney=0;
		vipRechargeCount=0;
		vipWithdrawalCount=0;
		reverseCount=0;
		userId = "";
		// Non-zero default, so a record that never receives the flag is not mistaken for value 0.
		secondDayFlag = 2;
	}
	/**
	 * Resets every field, then fills them from the shift. getCashTotal adds onto totalCashMoney,
	 * so it must run after the reset above and before realMoney is compared with it.
	 * duty.getDutyInfo() and its VipDuty are dereferenced without null checks, so both must be
	 * present.
	 */
	public NewCloudDuty(Duty duty,String serverVersion){
		this.serverVersion=serverVersion;
		this.dutyNo="";
		this.endTime=0;
		this.imprestMoney=0;
		this.memo="";
		this.dutyName="";
		this.startTime=0;
		this.dutyTime="";
		this.dutyType=0;
		this.dutyState="";
		this.totalCashMoney=0;
		this.realMoney=0;
		this.dutyCashShort=0;
		this.dutyCashLong=0;
		this.accountEnRouteCount=0;
		this.accountEnRouteMoney=0;
		this.billCount=0;
		this.onaccountCount=0;
		this.onaccountMoney=0;
		this.vipConsumeCount=0;
		this.vipConsumeMoney=0;
		this.vipRechargeCount=0;
		this.vipWithdrawalCount=0;
		this.reverseCount=0;
		this.userId = "";
		secondDayFlag = 2;
		
		this.dutyNo=duty.getId();
		this.endTime=duty.getEndTime();
		// Money amounts from the shift pass through MoneyTool.toMoney and are then divided by 100;
		// the same conversion is used for realMoney, accountEnRouteMoney, amtNeed and amtReceive.
		this.imprestMoney= MoneyTool.toMoney(duty.getImprestMoney())/100;
		this.memo=duty.getMemo();
		this.dutyName=duty.getName();
		this.startTime=duty.getStartTime();
		DutyInfo dutyInfo = duty.getDutyInfo();
		
		// Fills pays and, when any coupon-type payment exists, dutyCoupons; see getCloudPay.
		getCloudPay(dutyInfo.getPays());
		this.dutyTime=dutyInfo.getDutyTime();
		this.dutyType=duty.isHideDuty()?1:0;
		getCashTotal(dutyInfo);
		this.realMoney=MoneyTool.toMoney(duty.getRealMoney())/100;
		// Cash difference is worked out only for hidden shifts; for a normal shift the state is
		// always normal and both difference fields keep their reset value 0.
		if(!duty.isHideDuty()){
			this.dutyState="正常";
		}else{
			// Example: totalCashMoney 500 and realMoney 450 give state abnormal, dutyCashShort 50
			// and dutyCashLong 0; with realMoney 520 it gives short 0 and long 20.
			this.dutyState=totalCashMoney==realMoney?"正常":"异常";
			this.dutyCashShort=realMoney<totalCashMoney?totalCashMoney-realMoney:0;
			this.dutyCashLong=realMoney>totalCashMoney?realMoney-totalCashMoney:0;
		}
		this.accountEnRouteCount=dutyInfo.getNotBillCount();
		this.accountEnRouteMoney=MoneyTool.toMoney(dutyInfo.getNotBillMoney())/100;
		this.billCount=dutyInfo.getTableCount();
		this.onaccountCount=dutyInfo.getCreditCount();
		// Taken as is, without the toMoney and divide-by-100 conversion used for the other
		// amounts; vipConsumeMoney below is copied the same way.
		this.onaccountMoney = dutyInfo.getOnaccountMoney();
		//vip
		VipDuty vipDuty=dutyInfo.getVipDuty();
		// Writes three member amounts into the VipDuty object that dutyInfo holds. This must
		// happen before NewCloudDutyVip is built from it at the end of the constructor.
		vipDuty.setVipMainConsumeMoney(dutyInfo.getVipMainConsumeMoney());
		vipDuty.setVipGiftConsumeMoney(dutyInfo.getVipGiftConsumeMoney());
		vipDuty.setVipScoreConsumeMoney(dutyInfo.getVipScoreConsumeMoney());
		this.vipConsumeCount = dutyInfo.getVipcosume();
		this.vipConsumeMoney = dutyInfo.getVipConsumeMoney();
		this.vipRechargeCount=vipDuty.getVipRechargeNum();
		this.vipWithdrawalCount=vipDuty.getVipWithDrawlMoneyNum();
		this.reverseCount = dutyInfo.getBillReoptOrderCount();
		this.amtNeed = MoneyTool.toMoney(dutyInfo.getOldNeedMoney())/100; 
		this.amtReceive = MoneyTool.toMoney(dutyInfo.getFoodRealMoney())/100;
		this.secondDayFlag = dutyInfo.getSecondDayFlag();
		this.reverseDetails = dutyInfo.getDutyRepots();
		this.dutyBills = dutyInfo.getDutyBills();
		this.userId = duty.getUserId();
		// Built last, after vipDuty has received the consume amounts set above.
		this.newCloudDutyVip = new NewCloudDutyVip(vipDuty);
	}
	public String getDutyNo() {
		return dutyNo;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getImprestMoney() {
		return imprestMoney;
	}

	public String getMemo() {
		return memo;
	}

	public String getDutyName() {
		return dutyName;
	}

	public long getStartTime() {
		return startTime;
	}

	public CloudDutyPay[] getPays() {
		return pays;
	}

	public String getDutyTime() {
		return dutyTime;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public int getDutyType() {
		return dutyType;
	}

	public String getDutyState() {
		return dutyState;
	}

	public long getTotalCashMoney() {
		return totalCashMoney;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public long getDutyCashShort() {
		return dutyCashShort;
	}

	public long getDutyCashLong() {
		return dutyCashLong;
	}

	public int getAccountEnRouteCount() {
		return accountEnRouteCount;
	}

	public long getAccountEnRouteMoney() {
		return accountEnRouteMoney;
	}

	public int getBillCount() {
		return billCount;
	}

	public int getOnaccountCount() {
		return onaccountCount;
	}

	public long getOnaccountMoney() {
		return onaccountMoney;
	}

	public int getVipConsumeCount() {
		return vipConsumeCount;
	}

	public long getVipConsumeMoney() {
		return vipConsumeMoney;
	}

	public int getVipRechargeCount() {
		return vipRechargeCount;
	}

	public int getVipWithdrawalCount() {
		return vipWithdrawalCount;
	}

	public int getReverseCount() {
		return reverseCount;
	}

	public CloudDutyCoupon[] getDutyCoupons() {
		return dutyCoupons;
	}
	
	public DutyRepot[] getReverseDetails() {
		return reverseDetails;
	}

	public NewCloudDutyVip getNewCloudDutyVip() {
		return newCloudDutyVip;
	}


	

	/**
	 * Fresh instance with the no-argument defaults, ready for one of the read methods.
	 */
	@Override
	public NewCloudDuty newObject() {
		return new NewCloudDuty();
	}

	@Override
	public NewCloudDuty[] newArray(int length) {
		return new NewCloudDuty[length];
	}

	/**
	 * Unversioned binary layout: pays comes right after startTime, and every field through
	 * dutyBills is always written. read(DataInput) must mirror this order exactly. newCloudDutyVip
	 * is not part of the binary form. Any Throwable yields false, with the stream possibly partly
	 * written.
	 */
	@Override
	public boolean write(DataOutput stream) {
		try {
			stream.writeUTF(dutyNo);
			stream.writeLong(endTime);
			stream.writeLong(imprestMoney);
			stream.writeUTF(memo);
			stream.writeUTF(dutyName);
			stream.writeLong(startTime);
			writeSaveableArray(stream, pays);
			stream.writeUTF(dutyTime);
			stream.writeInt(dutyType);
			stream.writeUTF(serverVersion);
			stream.writeUTF(dutyState);
			stream.writeLong(totalCashMoney);
			stream.writeLong(realMoney);
			stream.writeLong(dutyCashShort);
			stream.writeLong(dutyCashLong);
			stream.writeInt(accountEnRouteCount);
			stream.writeLong(accountEnRouteMoney);
			
			stream.writeInt(billCount);
			stream.writeInt(onaccountCount);
			stream.writeInt(vipConsumeCount);
			stream.writeInt(vipRechargeCount);
			stream.writeInt(vipWithdrawalCount);
			stream.writeInt(reverseCount);
			//coupon
			writeSaveableArray(stream, dutyCoupons);

			stream.writeLong(this.onaccountMoney);
			stream.writeLong(this.vipConsumeMoney);
			stream.writeUTF(this.userId);
			stream.writeLong(this.amtNeed);
			stream.writeLong(this.amtReceive);
			stream.writeInt(this.secondDayFlag);
			writeSaveableArray(stream, this.reverseDetails);
			writeSaveableArray(stream, this.dutyBills);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Versioned layout differs from the unversioned one: pays comes after serverVersion and is
	 * written with the version. Trailing groups are gated by version, so read(DataInput, int) must
	 * use the same version and order.
	 */
	@Override
	public boolean write(DataOutput stream, int version) {
		try {
			stream.writeUTF(dutyNo);
			stream.writeLong(endTime);
			stream.writeLong(imprestMoney);
			stream.writeUTF(memo);
			stream.writeUTF(dutyName);
			stream.writeLong(startTime);
			stream.writeUTF(dutyTime);
			stream.writeInt(dutyType);
			stream.writeUTF(serverVersion);
			// pays is passed the version, while dutyCoupons below uses the unversioned array
			// writer; the matching read calls pair up the same way.
			writeSaveableArray(stream, pays, version);
			stream.writeUTF(dutyState);
			stream.writeLong(totalCashMoney);
			stream.writeLong(realMoney);
			stream.writeLong(dutyCashShort);
			stream.writeLong(dutyCashLong);
			stream.writeInt(accountEnRouteCount);
			stream.writeLong(accountEnRouteMoney);
			
			stream.writeInt(billCount);
			stream.writeInt(onaccountCount);
			stream.writeInt(vipConsumeCount);
			stream.writeInt(vipRechargeCount);
			stream.writeInt(vipWithdrawalCount);
			stream.writeInt(reverseCount);
			//coupon
			writeSaveableArray(stream, dutyCoupons);

			// Example: version 85 writes onaccountMoney and vipConsumeMoney but stops before
			// userId; version 90 writes both groups; version 84 writes neither.
			if(version > 84) {
				stream.writeLong(this.onaccountMoney);
				stream.writeLong(this.vipConsumeMoney);
			}
			if(version > 89){
				stream.writeUTF(this.userId);
				stream.writeLong(this.amtNeed);
				stream.writeLong(this.amtReceive);
				stream.writeInt(this.secondDayFlag);
				writeSaveableArray(stream, this.reverseDetails);
				writeSaveableArray(stream, this.dutyBills);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Mirror of write(DataInput): every field is read in the same order, with pays right after
	 * startTime. Returns false on any Throwable, leaving fields read so far already assigned.
	 */
	@Override
	public boolean read(DataInput stream) {
		try {
			this.dutyNo =stream.readUTF();
			this.endTime=stream.readLong();
			this.imprestMoney=stream.readLong();
			this.memo=stream.readUTF();
			this.dutyName=stream.readUTF();
			this.startTime=stream.readLong();
			this.pays=CloudDutyPay.READER.readArray(stream);
			this.dutyTime=stream.readUTF();
			this.dutyType=stream.readInt();
			this.serverVersion=stream.readUTF();
			this.dutyState=stream.readUTF();
			this.totalCashMoney=stream.readLong();
			this.realMoney=stream.readLong();
			this.dutyCashShort=stream.readLong();
			this.dutyCashLong=stream.readLong();
			this.accountEnRouteCount=stream.readInt();
			this.accountEnRouteMoney=stream.readLong();
			
			this.billCount = stream.readInt();
			this.onaccountCount = stream.readInt();
			this.vipConsumeCount = stream.readInt();
			this.vipRechargeCount = stream.readInt();
			this.vipWithdrawalCount = stream.readInt();
			this.reverseCount = stream.readInt();
			//coupon
			this.dutyCoupons = CloudDutyCoupon.READER.readArray(stream);

			this.onaccountMoney = stream.readLong();
			this.vipConsumeMoney = stream.readLong();
			this.userId = stream.readUTF();
			this.amtNeed = stream.readLong();
			this.amtReceive = stream.readLong();
			this.secondDayFlag = stream.readInt();
			this.reverseDetails = DutyRepot.READER.readArray(stream);
			this.dutyBills = DutyBills.READER.readArray(stream);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Mirror of write(DataInput, int). Fields in a skipped version group keep their current
	 * values; on a fresh object these are the constructor defaults, such as userId empty and
	 * secondDayFlag 2.
	 */
	@Override
	public boolean read(DataInput stream, int version) {
		try {
			this.dutyNo =stream.readUTF();
			this.endTime=stream.readLong();
			this.imprestMoney=stream.readLong();
			this.memo=stream.readUTF();
			this.dutyName=stream.readUTF();
			this.startTime=stream.readLong();
			this.dutyTime=stream.readUTF();
			this.dutyType=stream.readInt();
			this.serverVersion=stream.readUTF();
			this.pays=CloudDutyPay.READER.readArray(stream, version);
			this.dutyState=stream.readUTF();
			this.totalCashMoney=stream.readLong();
			this.realMoney=stream.readLong();
			this.dutyCashShort=stream.readLong();
			this.dutyCashLong=stream.readLong();
			this.accountEnRouteCount=stream.readInt();
			this.accountEnRouteMoney=stream.readLong();
			
			this.billCount=stream.readInt();
			this.onaccountCount=stream.readInt();
			this.vipConsumeCount=stream.readInt();
			this.vipRechargeCount=stream.readInt();
			this.vipWithdrawalCount=stream.readInt();
			this.reverseCount=stream.readInt();
			//coupon
			this.dutyCoupons=CloudDutyCoupon.READER.readArray(stream);
			if(version > 84) {
				this.onaccountMoney = stream.readLong();
				this.vipConsumeMoney = stream.readLong();
			}
			if(version > 89){
				this.userId = stream.readUTF();
				this.amtNeed = stream.readLong();
				this.amtReceive = stream.readLong();
				this.secondDayFlag = stream.readInt();
				this.reverseDetails = DutyRepot.READER.readArray(stream);
				this.dutyBills = DutyBills.READER.readArray(stream);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reads the keys written by write(JsonObject), including the differing key names dutyPays and
	 * dutyVip. Returns the same JSON object on success or null on any Throwable; fields assigned
	 * before the failure keep their new values.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			this.dutyNo = json.readUTF("dutyNo");
			this.endTime = json.readLong("endTime");
			this.imprestMoney = json.readLong("imprestMoney");
			this.memo = json.readUTF("memo");
			this.dutyName = json.readUTF("dutyName");
			this.startTime = json.readLong("startTime");
			this.pays =  json.readSaveableArray("dutyPays", CloudDutyPay.READER);
			this.dutyTime = json.readUTF("dutyTime");
			// Undoes the plus-one shift from write(JsonObject); a stored 1 gives 0 and a stored 2
			// gives 1.
			this.dutyType = json.readInt("dutyType") - 1;
			this.serverVersion = json.readUTF("serverVersion");
			this.dutyState = json.readUTF("dutyState");
			this.totalCashMoney = json.readLong("totalCashMoney");
			this.realMoney = json.readLong("realMoney");
			this.dutyCashShort = json.readLong("dutyCashShort");
			this.dutyCashLong = json.readLong("dutyCashLong");
			this.accountEnRouteCount = json.readInt("accountEnRouteCount");
			this.accountEnRouteMoney = json.readLong("accountEnRouteMoney");
			
			this.billCount = json.readInt("billCount");
			this.onaccountCount = json.readInt("onaccountCount");
			this.vipConsumeCount = json.readInt("vipConsumeCount");
			this.vipRechargeCount = json.readInt("vipRechargeCount");
			this.vipWithdrawalCount = json.readInt("vipWithdrawalCount");
			this.reverseCount = json.readInt("reverseCount");
			this.dutyCoupons = json.readSaveableArray("dutyCoupons", CloudDutyCoupon.READER);

			this.onaccountMoney = json.readLong("onaccountMoney");
			this.vipConsumeMoney = json.readLong("vipConsumeMoney");
			this.userId = json.readUTF("userId");
			this.amtNeed = json.readLong("amtNeed");
			this.amtReceive = json.readLong("amtReceive");
			this.secondDayFlag = json.readInt("secondDayFlag");

			this.reverseDetails = json.readSaveableArray("reverseDetails", DutyRepot.READER);
			this.dutyBills = json.readSaveableArray("dutyBills", DutyBills.READER);
			
			//vip 
			this.newCloudDutyVip = json.readSaveable("dutyVip", NewCloudDutyVip.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * JSON counterpart of the binary writers with no version gating: every field, the member
	 * summary and the arrays go under fixed keys. Returns null on any Throwable.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("dutyNo", dutyNo);
			json.put("endTime", endTime);
			json.put("imprestMoney", imprestMoney);
			json.put("memo", memo);
			json.put("dutyName", dutyName);
			json.put("startTime", startTime);
			// Stored under dutyPays rather than pays; read(JsonObject) uses the same key.
			json.put("dutyPays",this.pays);
			
			json.put("dutyTime", dutyTime);
			// dutyType is written shifted by one, so 0 becomes 1 and 1 becomes 2. read(JsonObject)
			// undoes this shift, so a JSON round trip keeps the value.
			json.put("dutyType", dutyType + 1);
			json.put("serverVersion", serverVersion);

			json.put("dutyState", dutyState);
			json.put("totalCashMoney", totalCashMoney);
			json.put("realMoney", realMoney);
			json.put("dutyCashShort", dutyCashShort);
			json.put("dutyCashLong", dutyCashLong);
			json.put("accountEnRouteCount", accountEnRouteCount);
			json.put("accountEnRouteMoney", accountEnRouteMoney);
			json.put("billCount", billCount);
			json.put("onaccountCount", onaccountCount);
			json.put("onaccountMoney", onaccountMoney);
			json.put("vipConsumeCount", vipConsumeCount);
			json.put("vipConsumeMoney", vipConsumeMoney);
			json.put("vipRechargeCount", vipRechargeCount);
			json.put("vipWithdrawalCount", vipWithdrawalCount);
			json.put("reverseCount", reverseCount);

			//coupon
			json.put("dutyCoupons", dutyCoupons);
			json.put("userId", this.userId);
			json.put("amtNeed", this.amtNeed);
			json.put("amtReceive", this.amtReceive);
			json.put("secondDayFlag", this.secondDayFlag);

			// Same key and value as the put a few lines up, so the stored userId is unchanged.
			json.put("userId", this.userId);
			json.put("reverseDetails", this.reverseDetails);
			json.put("dutyBills", this.dutyBills);
			json.put("dutyVip", this.newCloudDutyVip);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Sorts payment records by the method's rtype. Coupon and group-buy records are merged by
	 * payment name into CloudDutyCoupon totals. Records with rtype 0, 1, 6, 7 or 8 each become one
	 * CloudDutyPay. Records of any other rtype are dropped. A null array changes nothing.
	 */
	public void getCloudPay(PayInfo[] pays){//定义信息转换
		if(pays!=null){
			ArrayList<CloudDutyPay> payers=new ArrayList<CloudDutyPay>(10);
			Map<String, CloudDutyCoupon> coupons = new HashMap<String, CloudDutyCoupon>(32);
			for(int i=0;i<pays.length;i++){
				// Null entries are skipped; every non-null entry must have a non-null pay method,
				// since getRtype is called on it.
				if (pays[i]==null) {
					continue;
				}
				int rype=pays[i].getPayMethod().getRtype();
				if(rype==PayMethod.TYPE_COUPON||rype==PayMethod.TYPE_GROUPON){
					CloudDutyCoupon cloudDutyCoupon = coupons.get(pays[i].getName());
					// First record under a name creates the coupon entry from that record; later
					// records with the same name add onto it. Example: two records named A with
					// counts 1 and 2 leave one entry with count 3.
					if(cloudDutyCoupon == null){
						cloudDutyCoupon = new CloudDutyCoupon(pays[i]);
						coupons.put(pays[i].getName(), cloudDutyCoupon);
					}else {
						cloudDutyCoupon.setCouponCount(pays[i].getCount() + cloudDutyCoupon.getCouponCount());
						cloudDutyCoupon.setCouponNum(pays[i].getNum() + cloudDutyCoupon.getCouponNum());
						// Received amounts are converted with toMoney and divided by 100 before
						// adding, matching the conversion of the other money fields.
						cloudDutyCoupon.setAmtCouponReceive(MoneyTool.toMoney(pays[i].getRealMoney()) / 100
								+ cloudDutyCoupon.getAmtCouponReceive());
					}
				}else if(rype==0||rype==1||rype==6||rype==7||rype==8){
					CloudDutyPay cloudDutyPay=new CloudDutyPay(pays[i]);
					payers.add(cloudDutyPay);
				}
			}
			// pays is always replaced when input is given, even with an empty array if no record
			// qualified.
			this.pays=payers.toArray(new CloudDutyPay[payers.size()]);
			// dutyCoupons is assigned only when at least one coupon was found; otherwise it keeps
			// its earlier value. Entries follow HashMap iteration order, not input order.
			if(coupons.size()  > 0) {
				this.dutyCoupons = new CloudDutyCoupon[coupons.size()];
				int index = 0;
				for (CloudDutyCoupon cloudDutyCoupon : coupons.values()) {
					this.dutyCoupons[index] = cloudDutyCoupon;
					index++;
				}
			}
		}
	}
	/**
	 * Adds each cash-type payment's sum, divided by 100, onto totalCashMoney. It never resets the
	 * total, so calling it twice on the same object counts the cash twice.
	 */
	public void getCashTotal(DutyInfo dutyInfo){
		if(dutyInfo==null){
			return ;
		}
		PayInfo[] pays=dutyInfo.getPays();
		// The loop bound comes from ArrayTool.arrayLength instead of pays.length.
		for(int i=0;i<ArrayTool.arrayLength(pays);i++){
			PayInfo payInfo=pays[i] ;
			if(payInfo==null){
				continue;
			}
			if(payInfo.getPayMethod().getRtype()==PayMethod.TYPE_CASH){
				totalCashMoney+=payInfo.sum()/100;
			}
		}
	}
	
	public long getAmtNeed() {
		return amtNeed;
	}
	public void setAmtNeed(long amtNeed) {
		this.amtNeed = amtNeed;
	}
	public long getAmtReceive() {
		return amtReceive;
	}
	public void setAmtReceive(long amtReceive) {
		this.amtReceive = amtReceive;
	}
	public int getSecondDayFlag() {
		return secondDayFlag;
	}
	public void setSecondDayFlag(int secondDayFlag) {
		this.secondDayFlag = secondDayFlag;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Second name for reverseDetails; it reads and writes the same field as getReverseDetails and
	 * setReverseDetails.
	 */
	public DutyRepot[] getDutyRepots() {
		return this.reverseDetails;
	}
	public void setDutyRepots(DutyRepot[] repots) {
		this.reverseDetails=repots;
	}

	/**
	 * Accessor pair for dutyBills, which is serialized in every format but filled only by the Duty
	 * constructor, the reads and this setter.
	 */
	public DutyBills[] getDutyBIlls() {
		return this.dutyBills;
	}
	public void setDutyBIlls(DutyBills[] bills) {
		this.dutyBills=bills;
	}

}
