/*
 * Holds one shift's VIP card and member card totals as fifteen long counters plus a free-text
 * memo, filled either from a VipDuty report through the converting constructor or through the
 * setters. The values travel in two forms: a fixed-order binary record through write(DataOutput)
 * and read(DataInput), and a keyed JSON object through write(JsonObject) and read(JsonObject).
 * Both pairs list the fields in the same sequence, so a new field has to be added at matching
 * positions in all four methods. Every serializer catches any Throwable and reports failure
 * through its return value instead of throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.duty.VipDuty;

/**
 * VIP卡、会员卡统计类
 */
public class NewCloudDutyVip extends Saveable<NewCloudDutyVip>
{
	/**
	 * Shared instance; reading through it overwrites its own fields, while newObject and newArray
	 * return new instances and arrays.
	 */
	public static final NewCloudDutyVip READER = new NewCloudDutyVip();

	public NewCloudDutyVip()
	{

	}

	/**
	 * Turns the double totals of a VipDuty into longs through two different NumTool methods.
	 * Recharge count, recharge gift money, cancel money, cancel gift money, deposit, withdrawal
	 * and refunded deposit go through doubleToLong_100; the other fields go through doubleToLong.
	 * Keep each field on its current method so that new records stay comparable with stored ones.
	 */
	public NewCloudDutyVip(VipDuty duty)
	{
		vipMainConsumeMoney = NumTool.doubleToLong(duty.getVipMainConsumeMoney());
		vipGiftConsumeMoney = NumTool.doubleToLong(duty.getVipGiftConsumeMoney());
		vipScoreConsumeMoney = NumTool.doubleToLong(duty.getVipScoreConsumeMoney());
		vipRechargeCount = NumTool.doubleToLong_100(duty.getVipRechargeCount());
		vipRechargeGiftMoney = NumTool.doubleToLong_100(duty.getVipRechargeGiftMoney());
		vipRechargeGiftScore = NumTool.doubleToLong(duty.getVipRechargeGiftScore());

		vipCancelNum = NumTool.doubleToLong(duty.getVipCancelNum());
		// The cancel money, cancel gift money and cancel score are negated before conversion, so a
		// duty reporting -12.5 passes 12.5 to the converter and the stored value has the opposite
		// sign of the getter's.
		vipCancelMoney = NumTool.doubleToLong_100(-duty.getVipCancelMoney());
		vipCancelGiftMoney = NumTool.doubleToLong_100(-duty.getVipCancelGiftMoney());
		vipCancelScore = NumTool.doubleToLong(-duty.getVipCancelScore());

		vipAddCount = NumTool.doubleToLong(duty.getVipAddCount());
		vipDeposit = NumTool.doubleToLong_100(duty.getVipDeposit());

		vipWithdrawalNum = NumTool.doubleToLong(duty.getVipWithdrawalNum());
		// vipWithdrawal is filled from getVipRefundMoney, not from a getter whose name matches the
		// field.
		vipWithdrawal = NumTool.doubleToLong_100(duty.getVipRefundMoney());
		vipRefundDepoist = NumTool.doubleToLong_100(duty.getVipRefundDepoist());
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public void setVipAddCount(long vipAddCount)
	{
		this.vipAddCount = vipAddCount;
	}

	public void setVipCancelGiftMoney(long vipCancelGiftMoney)
	{
		this.vipCancelGiftMoney = vipCancelGiftMoney;
	}

	public void setVipCancelMoney(long vipCancelMoney)
	{
		this.vipCancelMoney = vipCancelMoney;
	}

	public void setVipCancelNum(long vipCancelNum)
	{
		this.vipCancelNum = vipCancelNum;
	}

	public void setVipCancelScore(long vipCancelScore)
	{
		this.vipCancelScore = vipCancelScore;
	}

	public void setVipDeposit(long vipDeposit)
	{
		this.vipDeposit = vipDeposit;
	}

	public void setVipGiftConsumeMoney(long vipGiftConsumeMoney)
	{
		this.vipGiftConsumeMoney = vipGiftConsumeMoney;
	}

	public void setVipMainConsumeMoney(long vipMainConsumeMoney)
	{
		this.vipMainConsumeMoney = vipMainConsumeMoney;
	}

	public void setVipRechargeCount(long vipRechargeCount)
	{
		this.vipRechargeCount = vipRechargeCount;
	}

	public void setVipRechargeGiftMoney(long vipRechargeGiftMoney)
	{
		this.vipRechargeGiftMoney = vipRechargeGiftMoney;
	}

	public void setVipRechargeGiftScore(long vipRechargeGiftScore)
	{
		this.vipRechargeGiftScore = vipRechargeGiftScore;
	}

	public void setVipRefundDepoist(long vipRefundDepoist)
	{
		this.vipRefundDepoist = vipRefundDepoist;
	}

	public void setVipScoreConsumeMoney(long vipScoreConsumeMoney)
	{
		this.vipScoreConsumeMoney = vipScoreConsumeMoney;
	}

	public void setVipWithdrawal(long vipWithdrawal)
	{
		this.vipWithdrawal = vipWithdrawal;
	}

	public void setVipWithdrawalNum(long vipWithdrawalNum)
	{
		this.vipWithdrawalNum = vipWithdrawalNum;
	}


	/** VIP卡：消费主卡余额 */
	private long vipMainConsumeMoney = 0;

	/** VIP卡：消费赠卡余额 */
	private long vipGiftConsumeMoney = 0;

	/** VIP卡：消费积分 */
	private long vipScoreConsumeMoney = 0;

	/** VIP卡：充值次数 */
	private long vipRechargeCount = 0;

	/** VIP卡：充值赠送赠卡金额 */
	private long vipRechargeGiftMoney = 0;
	/** VIP卡：充值赠送积分金额 */
	private long vipRechargeGiftScore = 0;

	/** VIP卡：撤单数量 */
	private long vipCancelNum = 0;
	/** VIP卡：撤单扣除余额 */
	private long vipCancelMoney = 0;
	/** VIP卡：撤单扣除赠额 */
	private long vipCancelGiftMoney = 0;
	/** VIP卡：撤单扣除积分 */
	private long vipCancelScore = 0;

	/** VIP卡：新增VIP卡数量 */
	private long vipAddCount = 0;

	/** VIP卡：押金 */
	private long vipDeposit = 0;

	/** VIP卡：取现VIP数量 */
	private long vipWithdrawalNum = 0;
	/** VIP卡：取现余额 */
	private long vipWithdrawal = 0;
	/** VIP卡：VIP卡退押金 */
	private long vipRefundDepoist = 0;

	/** 说明 */
	private String memo = "";

	public String getMemo()
	{
		return memo;
	}
	public long getVipAddCount()
	{
		return vipAddCount;
	}
	public long getVipCancelGiftMoney()
	{
		return vipCancelGiftMoney;
	}
	public long getVipCancelMoney()
	{
		return vipCancelMoney;
	}
	public long getVipCancelNum()
	{
		return vipCancelNum;
	}
	public long getVipCancelScore()
	{
		return vipCancelScore;
	}
	public long getVipDeposit()
	{
		return vipDeposit;
	}
	public long getVipGiftConsumeMoney()
	{
		return vipGiftConsumeMoney;
	}
	public long getVipMainConsumeMoney()
	{
		return vipMainConsumeMoney;
	}
	public long getVipRechargeCount()
	{
		return vipRechargeCount;
	}
	public long getVipRechargeGiftMoney()
	{
		return vipRechargeGiftMoney;
	}
	public long getVipRechargeGiftScore()
	{
		return vipRechargeGiftScore;
	}
	public long getVipRefundDepoist()
	{
		return vipRefundDepoist;
	}
	public long getVipScoreConsumeMoney()
	{
		return vipScoreConsumeMoney;
	}
	public long getVipWithdrawal()
	{
		return vipWithdrawal;
	}
	public long getVipWithdrawalNum()
	{
		return vipWithdrawalNum;
	}
	@Override
	public boolean write(DataOutput output)
	{
		// Writes the fifteen longs and then memo as UTF, in exactly the order read(DataInput)
		// consumes them; moving one write without the matching read shifts every later value. Any
		// Throwable, even one raised part way through, makes the method return false after some
		// fields may already be in the output.
		try
		{
			output.writeLong(vipMainConsumeMoney);
			output.writeLong(vipGiftConsumeMoney);
			output.writeLong(vipScoreConsumeMoney);
			output.writeLong(vipRechargeCount);
			output.writeLong(vipRechargeGiftMoney);
			output.writeLong(vipRechargeGiftScore);
			output.writeLong(vipCancelNum);
			output.writeLong(vipCancelMoney);
			output.writeLong(vipCancelGiftMoney);
			output.writeLong(vipCancelScore);
			output.writeLong(vipAddCount);
			output.writeLong(vipDeposit);
			output.writeLong(vipWithdrawalNum);
			output.writeLong(vipWithdrawal);
			output.writeLong(vipRefundDepoist);
			output.writeUTF(memo);
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public boolean read(DataInput input)
	{
		// Reads fields in the order write(DataOutput) produced them. On failure it returns false,
		// but fields assigned before the error keep their new values, so the object can hold a mix
		// of new and old data.
		try
		{
			vipMainConsumeMoney = input.readLong();
			vipGiftConsumeMoney = input.readLong();
			vipScoreConsumeMoney = input.readLong();
			vipRechargeCount = input.readLong();
			vipRechargeGiftMoney = input.readLong();
			vipRechargeGiftScore = input.readLong();
			vipCancelNum = input.readLong();
			vipCancelMoney = input.readLong();
			vipCancelGiftMoney = input.readLong();
			vipCancelScore = input.readLong();
			vipAddCount = input.readLong();
			vipDeposit = input.readLong();
			vipWithdrawalNum = input.readLong();
			vipWithdrawal = input.readLong();
			vipRefundDepoist = input.readLong();
			memo = input.readUTF();
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public NewCloudDutyVip newObject()
	{
		return new NewCloudDutyVip();
	}

	@Override
	public NewCloudDutyVip[] newArray(int len)
	{
		return new NewCloudDutyVip[len];
	}

	@Override
	public JsonObject read(JsonObject json)
	{
		// Looks up each field by the same key that write(JsonObject) uses. Returns the given json
		// on success and null when any lookup throws, again leaving earlier fields already
		// overwritten.
		try
		{
			vipMainConsumeMoney = json.readLong("vipMainConsumeMoney");
			vipGiftConsumeMoney = json.readLong("vipGiftConsumeMoney");
			vipScoreConsumeMoney = json.readLong("vipScoreConsumeMoney");
			vipRechargeCount = json.readLong("vipRechargeCount");
			vipRechargeGiftMoney = json.readLong("vipRechargeGiftMoney");
			vipRechargeGiftScore = json.readLong("vipRechargeGiftScore");
			vipCancelNum = json.readLong("vipCancelNum");
			vipCancelMoney = json.readLong("vipCancelMoney");
			vipCancelGiftMoney = json.readLong("vipCancelGiftMoney");
			vipCancelScore = json.readLong("vipCancelScore");
			vipAddCount = json.readLong("vipAddCount");
			vipDeposit = json.readLong("vipDeposit");
			vipWithdrawalNum = json.readLong("vipWithdrawalNum");
			vipWithdrawal = json.readLong("vipWithdrawal");
			vipRefundDepoist = json.readLong("vipRefundDepoist");
			memo = json.readUTF("memo");
			return json;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json)
	{
		// Puts every field under a key equal to its field name and returns the same JsonObject
		// that was passed in, or null if a put throws.
		try
		{
			json.put("vipMainConsumeMoney", vipMainConsumeMoney);
			json.put("vipGiftConsumeMoney", vipGiftConsumeMoney);
			json.put("vipScoreConsumeMoney", vipScoreConsumeMoney);
			json.put("vipRechargeCount", vipRechargeCount);
			json.put("vipRechargeGiftMoney", vipRechargeGiftMoney);
			json.put("vipRechargeGiftScore", vipRechargeGiftScore);
			json.put("vipCancelNum", vipCancelNum);
			json.put("vipCancelMoney", vipCancelMoney);
			json.put("vipCancelGiftMoney", vipCancelGiftMoney);
			json.put("vipCancelScore", vipCancelScore);
			json.put("vipAddCount", vipAddCount);
			json.put("vipDeposit", vipDeposit);
			json.put("vipWithdrawalNum", vipWithdrawalNum);
			json.put("vipWithdrawal", vipWithdrawal);
			json.put("vipRefundDepoist", vipRefundDepoist);
			json.put("memo", memo);
			return json;
		}
		catch(Throwable e)
		{
		}
		return null;
	}





}
