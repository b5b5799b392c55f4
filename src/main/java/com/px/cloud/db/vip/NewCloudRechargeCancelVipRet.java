package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.io.IOException;

/**
 * 新云开放平台 -  会员充值撤销 Ret
 */
public class NewCloudRechargeCancelVipRet extends Saveable<NewCloudRechargeCancelVipRet> {

	/**
	 * 日志标签
	 */
	private static final  String TAG = "NewCloudRechargeCancelVipRet";
	
	/**
	 * 对象读取器
	 */
	public static final NewCloudRechargeCancelVipRet READER = new NewCloudRechargeCancelVipRet();

	/**
	 * 会员卡ID
	 */
	private long cardId = 0;

	/**
	 * 操作时间
	 */
	private long ctime = 0;

	/**
	 * 赠送余额
	 */
	private long giftMoney = 0;

	/**
	 * 赠送积分
	 */
	private long giftPointsNum = 0;

	/**
	 * 酒店编号
	 */
	private long hotelId = 0;

	/**
	 * id纯数字
	 */
	private long id = 0;

	/**
	 * 操作来源
	 */
	private int opSource = 0;

	/**
	 * 操作人
	 */
	private long operatorId = 0;

	/**
	 * 操作人名字
	 */
	private String operatorName = "";

	/**
	 * 付款方式
	 */
	private int payType = 0;

	/**
	 * 充值金额
	 */
	private long rechargeMoney = 0;

	/**
	 * 充值时间
	 */
	private long rechargeTime = 0;

	/**
	 * 交易号
	 */
	private String txNo = "";
	/**
	 * 充值付款方式ID
	 */
	private String rechargePayMethodId = "";

	@Override
	public NewCloudRechargeCancelVipRet newObject() {
		return new NewCloudRechargeCancelVipRet();
	}

	@Override
	public NewCloudRechargeCancelVipRet[] newArray(int len) {
		return new NewCloudRechargeCancelVipRet[len];
	}

	/**
	 * The binary order has fourteen fields. giftPointsNum and operatorId are longs, and opSource
	 * and payType are ints. read(DataInput) must match each width and position, or every later
	 * field is misread.
	 */
	@Override
	public boolean write(DataOutput output) {
		// Only IOException is caught and logged here. Any other exception, for example from a null
		// string set through a setter, propagates to the caller instead of returning false.
		try {
			output.writeLong(this.cardId);
			output.writeLong(this.ctime);
			output.writeLong(this.giftMoney);
			output.writeLong(this.giftPointsNum);
			output.writeLong(this.hotelId);
			output.writeLong(this.id);
			output.writeInt(this.opSource);
			output.writeLong(this.operatorId);
			output.writeUTF(this.operatorName);
			output.writeInt(this.payType);
			output.writeLong(this.rechargeMoney);
			output.writeLong(this.rechargeTime);
			output.writeUTF(this.txNo);
			output.writeUTF(this.rechargePayMethodId);
			return true;
		} catch (IOException e) {
			Log.e(TAG, e);
		}
		return false;
	}

	/**
	 * This mirrors write(DataOutput) exactly. A failure part way through leaves the earlier fields
	 * updated and the later ones unchanged.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			this.cardId = input.readLong();
			this.ctime = input.readLong();
			this.giftMoney = input.readLong();
			this.giftPointsNum = input.readLong();
			this.hotelId = input.readLong();
			this.id = input.readLong();
			this.opSource = input.readInt();
			this.operatorId = input.readLong();
			this.operatorName = input.readUTF();
			this.payType = input.readInt();
			this.rechargeMoney = input.readLong();
			this.rechargeTime = input.readLong();
			this.txNo = input.readUTF();
			this.rechargePayMethodId = input.readUTF();
			return true;
		} catch (IOException e) {
			Log.e(TAG, e);
		}
		return false;
	}

	/**
	 * Unlike the binary methods, the JSON methods catch every Throwable and return null after
	 * logging it.
	 */
	@Override
	public JsonObject read(JsonObject input) {
		try {
			this.cardId = input.readLong("cardId");
			this.ctime = input.readLong("ctime");
			this.giftMoney = input.readLong("giftMoney");
			this.giftPointsNum = input.readLong("giftPointsNum");
			this.hotelId = input.readLong("hotelId");
			this.id = input.readLong("id");
			this.opSource = input.readInt("opSource");
			this.operatorId = input.readLong("operatorId");
			this.operatorName = input.readUTF("operatorName");
			this.payType = input.readInt("payType");
			this.rechargeMoney = input.readLong("rechargeMoney");
			this.rechargeTime = input.readLong("rechargeTime");
			this.txNo = input.readUTF("txNo");
			// The JSON key is "payMethodId" and not the field name rechargePayMethodId.
			// write(JsonObject) uses the same key, and changing either side alone drops this
			// value.
			this.rechargePayMethodId = input.readUTF("payMethodId");
			
			return input;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return null;
	}

	/**
	 * This writes the same fourteen keys that read(JsonObject) reads, including "payMethodId" for
	 * rechargePayMethodId.
	 */
	@Override
	public JsonObject write(JsonObject output) {
		try {
			output.put("cardId", this.cardId);
			output.put("ctime", this.ctime);
			output.put("giftMoney", this.giftMoney);
			output.put("giftPointsNum", this.giftPointsNum);
			output.put("hotelId", this.hotelId);
			output.put("id", this.id);
			output.put("opSource", this.opSource);
			output.put("operatorId", this.operatorId);
			output.put("operatorName", this.operatorName);
			output.put("payType", this.payType);
			output.put("rechargeMoney", this.rechargeMoney);
			output.put("rechargeTime", this.rechargeTime);
			output.put("txNo", this.txNo);
			output.put("payMethodId", this.rechargePayMethodId);
			return output;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return null;
	}

	/**
	 * @return the cardId
	 */
	public long getCardId() {
		return cardId;
	}

	/**
	 * @param cardId
	 *            the cardId to set
	 */
	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	/**
	 * @return the ctime
	 */
	public long getCtime() {
		return ctime;
	}

	/**
	 * @param ctime
	 *            the ctime to set
	 */
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	/**
	 * @return the giftMoney
	 */
	public long getGiftMoney() {
		return giftMoney;
	}

	/**
	 * @param giftMoney
	 *            the giftMoney to set
	 */
	public void setGiftMoney(long giftMoney) {
		this.giftMoney = giftMoney;
	}

	/**
	 * @return the giftPointsNum
	 */
	public long getGiftPointsNum() {
		return giftPointsNum;
	}

	/**
	 * @param giftPointsNum
	 *            the giftPointsNum to set
	 */
	public void setGiftPointsNum(long giftPointsNum) {
		this.giftPointsNum = giftPointsNum;
	}

	/**
	 * @return the hotelId
	 */
	public long getHotelId() {
		return hotelId;
	}

	/**
	 * @param hotelId
	 *            the hotelId to set
	 */
	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the opSource
	 */
	public int getOpSource() {
		return opSource;
	}

	/**
	 * @param opSource
	 *            the opSource to set
	 */
	public void setOpSource(int opSource) {
		this.opSource = opSource;
	}

	/**
	 * @return the operatorId
	 */
	public long getOperatorId() {
		return operatorId;
	}

	/**
	 * @param operatorId
	 *            the operatorId to set
	 */
	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * @return the operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * @param operatorName
	 *            the operatorName to set
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * @return the payType
	 */
	public int getPayType() {
		return payType;
	}

	/**
	 * @param payType
	 *            the payType to set
	 */
	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * @return the rechargeMoney
	 */
	public long getRechargeMoney() {
		return rechargeMoney;
	}

	/**
	 * @param rechargeMoney
	 *            the rechargeMoney to set
	 */
	public void setRechargeMoney(long rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	/**
	 * @return the rechargeTime
	 */
	public long getRechargeTime() {
		return rechargeTime;
	}

	/**
	 * @param rechargeTime
	 *            the rechargeTime to set
	 */
	public void setRechargeTime(long rechargeTime) {
		this.rechargeTime = rechargeTime;
	}

	/**
	 * @return the txNo
	 */
	public String getTxNo() {
		return txNo;
	}

	/**
	 * @param txNo
	 *            the txNo to set
	 */
	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}

	/**
	 * @return the rechargePayMethodId
	 */
	public String getRechargePayMethodId() {
		return rechargePayMethodId;
	}

	/**
	 * @param rechargePayMethodId the rechargePayMethodId to set
	 */
	public void setRechargePayMethodId(String rechargePayMethodId) {
		this.rechargePayMethodId = rechargePayMethodId;
	}
	
}
