/*
 * Holds one member-card order record whose kind is one of seven TYPE_ codes, and moves it through
 * the Saveable binary stream and into a JsonObject. The unversioned write and read pair always
 * carries every field in one fixed order. The versioned pair skips the groups added after a given
 * format number, so a stream must be read with the same version number it was written with. READER
 * serves as a factory through newObject and newArray, and the getters and setters expose the
 * amounts VipOrderTool sums per type.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class VipOrder extends Saveable<VipOrder> {
	/**
	 * Current format number; the versioned read and write compare against VERSION-4, which is
	 * 24303, so only versions above that carry cardNo.
	 */
	public static final int VERSION = 24307;
	public static final int TYPE_ADD_VIP = 1;//会员办卡
	public static final int TYPE_RECHARGE_VIP = 2;//会员充值
	public static final int TYPE_WITHDRAWAL_VIP = 3;//会员退卡
	public static final int TYPE_TRANSFER_BALANCE_VIP = 4;//余额结转，即会员在不同用户之间转移余额
	public static final int TYPE_RECIEVE_DEPOSIT = 5;//领取押金
	public static final int TYPE_RECHARGE_CANCEL_VIP = 6;//会员充值冲红
	public static final int TYPE_LOSS_CARD = 7;
	/**
	 * Shared default instance whose newObject and newArray build fresh records and arrays.
	 */
	public static final VipOrder READER = new VipOrder();
	private long id = 0;
	private long time = 0;
	/**
	 * Meant to hold one of the TYPE_ constants; VipOrderTool switches on it and adds nothing for a
	 * value that has no case there.
	 */
	private int type = 0;
    private double vipRechargeCount = 0;//会员充值金额
    private double vipDeposit = 0;//会员押金
    private double vipWithdrawal = 0;//会员提现金额
    private long card = 0;//会员转账 会员充值 充值冲红 会员退卡 会员需要提现而剩余金额已经结清使用
    //余额结转 会员需要提现且剩余金额未结清使用  card为来源卡,card2为目标卡
    private long card2 = 0;//会员余额结转时使用
    private String numberId = "";//会员卡号
    private String name = "";
    private String dutyId = "";
    private String cashier = "";
    private double vipRechargeGiftMoney = 0;//会员充值赠送金额 仅针对充值
    private long vipRechargeGiftScore = 0;//会员充值赠送积分 仅针对充值
    /**
     * Int code of the pay method; VipOrderTool groups amounts into VipPayInfo entries by this
     * value, one entry per distinct code.
     */
    private int vipRechargePayMethod = 0;//会员充值支付方式 仅用于针对充值 用于方便的统计每个交易的不同支付方式各多少钱
    private String txNo="";//交易流水号
    private String rechargePayMethod = "";//收银缓存-充值支付方式
    /**
     * Newest field: the versioned stream carries it only for versions above VERSION-4, so data
     * read with an older version leaves it as the empty string.
     */
    private String cardNo="";//会员卡号

    @Override
    public VipOrder newObject() {
        return new VipOrder();
    }

    @Override
    public VipOrder[] newArray(int i) {
        return new VipOrder[i];
    }

    /**
     * Writes all eighteen fields in fixed order with no version check, including every group the
     * versioned writer gates. Returns true on success and false if any write throws; bytes already
     * written stay in the output.
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(id);//订单ID
            dataOutput.writeLong(time);//订单时间
            dataOutput.writeInt(type);//订单类型
            dataOutput.writeDouble(vipRechargeCount);//充值金额
            dataOutput.writeDouble(vipDeposit);//押金
            dataOutput.writeDouble(vipWithdrawal);//提现金额
            dataOutput.writeLong(card);//会员卡号
            dataOutput.writeLong(card2);//会员卡号2 余额转移使用
            dataOutput.writeUTF(numberId);
            dataOutput.writeUTF(name);
            dataOutput.writeUTF(dutyId);
            dataOutput.writeUTF(cashier);
            dataOutput.writeDouble(vipRechargeGiftMoney);//充值赠送金额
            dataOutput.writeLong(vipRechargeGiftScore);//充值赠送积分
            dataOutput.writeInt(vipRechargePayMethod);//充值支付方式
            dataOutput.writeUTF(txNo);
            //收银缓存-充值支付方式
            dataOutput.writeUTF(rechargePayMethod);
            //会员卡号
            dataOutput.writeUTF(cardNo);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }
	/**
	 * Writes the twelve base fields always, then each later group only when version passes its
	 * threshold. The read with the same version must mirror these checks exactly, or every
	 * following field is taken from the wrong offset.
	 */
	@Override
	public boolean write(DataOutput dataOutput, int version) {
		try {
			dataOutput.writeLong(id);//订单ID
			dataOutput.writeLong(time);//订单时间
			dataOutput.writeInt(type);//订单类型
			dataOutput.writeDouble(vipRechargeCount);//充值金额
			dataOutput.writeDouble(vipDeposit);//押金
			dataOutput.writeDouble(vipWithdrawal);//提现金额
			dataOutput.writeLong(card);//会员卡号
			dataOutput.writeLong(card2);//会员卡号2 余额转移使用
			dataOutput.writeUTF(numberId);
			dataOutput.writeUTF(name);
			dataOutput.writeUTF(dutyId);
			dataOutput.writeUTF(cashier);
			// Example: version 81 passes the 62 and 80 checks, so it writes the three gift and pay
			// fields and txNo, but neither rechargePayMethod nor cardNo.
			if (version > 62) {
				dataOutput.writeDouble(vipRechargeGiftMoney);//充值赠送金额
				dataOutput.writeLong(vipRechargeGiftScore);//充值赠送积分
				dataOutput.writeInt(vipRechargePayMethod);//充值支付方式
			}

			if (version > 80) {
				dataOutput.writeUTF(txNo);
			}

			if (version > 81) {
				//收银缓存-充值支付方式
				dataOutput.writeUTF(rechargePayMethod);
			}

			// VERSION-4 is 24303, so writing with VERSION itself (24307) includes cardNo.
			if (version > VERSION-4) {
				//会员卡号
				dataOutput.writeUTF(cardNo);
			}
			return true;
		} catch (Throwable e) {

		}
		return false;
	}

    /**
     * Reads all eighteen fields in the order the unversioned write uses, so it only matches
     * streams written that way. Fields assigned before a failure keep their new values, and the
     * result is false.
     */
    @Override
    public boolean read(DataInput dataInput) {
        try {
            this.id = dataInput.readLong();
            this.time = dataInput.readLong();
            this.type = dataInput.readInt();
            this.vipRechargeCount = dataInput.readDouble();
            this.vipDeposit = dataInput.readDouble();
            this.vipWithdrawal = dataInput.readDouble();
            this.card = dataInput.readLong();
            this.card2 = dataInput.readLong();
            this.numberId = dataInput.readUTF();
            this.name = dataInput.readUTF();
            this.dutyId = dataInput.readUTF();
            this.cashier = dataInput.readUTF();
            this.vipRechargeGiftMoney = dataInput.readDouble();
            this.vipRechargeGiftScore = dataInput.readLong();
            this.vipRechargePayMethod = dataInput.readInt();
            this.txNo = dataInput.readUTF();
            //收银缓存-充值支付方式
            this.rechargePayMethod = dataInput.readUTF();
            //会员卡号
            this.cardNo = dataInput.readUTF();

            return true;
        } catch (Throwable e) {

        }
        return false;
    }
	/**
	 * Mirrors the versioned write. For a group whose threshold the version does not pass, nothing
	 * is consumed and the field keeps its current value, which on a fresh object is its initial
	 * default.
	 */
	@Override
	public boolean read(DataInput dataInput, int version) {
		try {
			this.id = dataInput.readLong();
			this.time = dataInput.readLong();
			this.type = dataInput.readInt();
			this.vipRechargeCount = dataInput.readDouble();
			this.vipDeposit = dataInput.readDouble();
			this.vipWithdrawal = dataInput.readDouble();
			this.card = dataInput.readLong();
			this.card2 = dataInput.readLong();
			this.numberId = dataInput.readUTF();
			this.name = dataInput.readUTF();
			this.dutyId = dataInput.readUTF();
			this.cashier = dataInput.readUTF();
			// Version 62 or lower stops after cashier, leaving gift money, gift score and pay
			// method untouched.
			if (version > 62) {
				this.vipRechargeGiftMoney = dataInput.readDouble();
				this.vipRechargeGiftScore = dataInput.readLong();
				this.vipRechargePayMethod = dataInput.readInt();
			}

			if (version > 80) {
				this.txNo = dataInput.readUTF();
			}

			if (version > 81) {
				//收银缓存-充值支付方式
				this.rechargePayMethod = dataInput.readUTF();
			}

			if (version > VERSION-4) {
				//会员卡号
				this.cardNo = dataInput.readUTF();
			}
			return true;
		} catch (Throwable e) {

		}
		return false;
	}

    /**
     * Puts every field under its own name, regardless of any version. Returns the same JsonObject
     * it was given, or null if any put throws.
     */
    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("id", this.id);//订单ID
            jsonObject.put("time", this.time);//订单时间
            jsonObject.put("type", this.type);//订单类型
            jsonObject.put("vipRechargeCount", this.vipRechargeCount);//充值金额
            jsonObject.put("vipDeposit", this.vipDeposit);//押金
            jsonObject.put("vipWithdrawal", this.vipWithdrawal);//提现金额
            jsonObject.put("card", this.card);//会员卡号
            jsonObject.put("card2", this.card2);//会员卡号2 余额转移使用
            jsonObject.put("numberId", this.numberId);
            jsonObject.put("name", this.name);
            jsonObject.put("dutyId", this.dutyId);
            jsonObject.put("cashier", this.cashier);
            jsonObject.put("vipRechargeGiftMoney", this.vipRechargeGiftMoney);//充值赠送金额
            jsonObject.put("vipRechargeGiftScore", this.vipRechargeGiftScore);//充值赠送积分
            jsonObject.put("vipRechargePayMethod", this.vipRechargePayMethod);//充值支付方式
            jsonObject.put("txNo", this.txNo);

            jsonObject.put("rechargePayMethod", this.rechargePayMethod);
            jsonObject.put("cardNo", this.cardNo);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getVipRechargeCount() {
        return vipRechargeCount;
    }

    public void setVipRechargeCount(double vipRechargeCount) {
        this.vipRechargeCount = vipRechargeCount;
    }

    public double getVipDeposit() {
        return vipDeposit;
    }

    public void setVipDeposit(double vipDeposit) {
        this.vipDeposit = vipDeposit;
    }

    public double getVipWithdrawal() {
        return vipWithdrawal;
    }

    public void setVipWithdrawal(double vipWithdrawal) {
        this.vipWithdrawal = vipWithdrawal;
    }

    public long getCard() {
        return card;
    }

    public void setCard(long card) {
        this.card = card;
    }

    public long getCard2() {
        return card2;
    }

    public void setCard2(long card2) {
        this.card2 = card2;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDutyId() {
        return dutyId;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public double getVipRechargeGiftMoney() {
        return vipRechargeGiftMoney;
    }

    public void setVipRechargeGiftMoney(double vipRechargeGiftMoney) {
        this.vipRechargeGiftMoney = vipRechargeGiftMoney;
    }

    public long getVipRechargeGiftScore() {
        return vipRechargeGiftScore;
    }

    public void setVipRechargeGiftScore(long vipRechargeGiftScore) {
        this.vipRechargeGiftScore = vipRechargeGiftScore;
    }

    public int getVipRechargePayMethod() {
        return vipRechargePayMethod;
    }

    public void setVipRechargePayMethod(int vipRechargePayMethod) {
        this.vipRechargePayMethod = vipRechargePayMethod;
    }

    public String getTxNo() {
        return txNo;
    }

    public void setTxNo(String txNo) {
        this.txNo = txNo;
    }

    /**
     * True only for TYPE_WITHDRAWAL_VIP, which is 3.
     */
    public boolean isWirhRawal(){
    	return type==TYPE_WITHDRAWAL_VIP;
	}

    public String getRechargePayMethod() {
        return rechargePayMethod;
    }

    public void setRechargePayMethod(String rechargePayMethod) {
        this.rechargePayMethod = rechargePayMethod;
    }
}
