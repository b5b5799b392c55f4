/*
 * Carries the result of cancelling a member-card consumption: status fields (code, success,
 * message) plus amounts returned to principal, gift money and points, remaining balances, and
 * card, hotel, time and operator details. The binary write and read cover all seventeen fields in
 * one fixed order, while the JSON pair covers only the fourteen business fields and leaves code,
 * success and message untouched. setObject copies every field from another instance, and
 * isVipTxNoNotFound tests the status code against TX_NO_NOT_FOUND. Every serialization method
 * swallows failures silently and signals them only through a false or null return.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 新云开放平台 - 取消使用会员卡消费响应
 */
public class NewCloudCancelUseVipMoneyRet extends Saveable<NewCloudCancelUseVipMoneyRet> {

	/**
	 * 无此条消费交易
	 */
	public static final int TX_NO_NOT_FOUND = 60003;

	/**
	 * 成功请求
	 */
	public static final int SUCCESS_CODE = 200;

	/**
	 * 对象读取器
	 */
	public static final NewCloudCancelUseVipMoneyRet READER = new NewCloudCancelUseVipMoneyRet();

	/**
	 * 是否成功
	 */
	private boolean success = false;

	/**
	 * 状态码
	 */
	private int code = 0;
	/**
	 * 错误信息
	 */
	private String message = "";

	/**
	 * 返还赠送金额
	 */
	private long cancelGiftConsumeMoney;

	/**
	 * 返还活动金额对应的活动积分
	 */
	private int cancelGiftPointsNum;

	/**
	 * 返还本金金额
	 */
	private long cancelMainConsumeMoney;

	/**
	 * 返还积分对应的活动金额
	 */
	private long cancelPointsActMoney;

	/**
	 * 返还使用的积分
	 */
	private int cancelUsePointsNum;

	/**
	 * 会员卡ID
	 */
	private String cardId;

	/**
	 * 操作时间
	 */
	private long ctime;

	/**
	 * 活动金额余额
	 */
	private long giftBalance;

	/**
	 * 酒店编号
	 */
	private long hotelId;

	/**
	 * 主金额余额
	 */
	private long mainBalance;

	/**
	 * 操作来源
	 */
	private int opSource;

	/**
	 * 操作人编号
	 */
	private String operatorId;

	/**
	 * 操作人名字
	 */
	private String operatorName;

	/**
	 * 积分数额
	 */
	private int pointsNum;

	
	
	/**
	 * @param cancelGiftConsumeMoney the cancelGiftConsumeMoney to set
	 */
	public void setCancelGiftConsumeMoney(long cancelGiftConsumeMoney) {
		this.cancelGiftConsumeMoney = cancelGiftConsumeMoney;
	}

	/**
	 * @param cancelGiftPointsNum the cancelGiftPointsNum to set
	 */
	public void setCancelGiftPointsNum(int cancelGiftPointsNum) {
		this.cancelGiftPointsNum = cancelGiftPointsNum;
	}

	/**
	 * @param cancelMainConsumeMoney the cancelMainConsumeMoney to set
	 */
	public void setCancelMainConsumeMoney(long cancelMainConsumeMoney) {
		this.cancelMainConsumeMoney = cancelMainConsumeMoney;
	}

	/**
	 * @param cancelPointsActMoney the cancelPointsActMoney to set
	 */
	public void setCancelPointsActMoney(long cancelPointsActMoney) {
		this.cancelPointsActMoney = cancelPointsActMoney;
	}

	/**
	 * @param cancelUsePointsNum the cancelUsePointsNum to set
	 */
	public void setCancelUsePointsNum(int cancelUsePointsNum) {
		this.cancelUsePointsNum = cancelUsePointsNum;
	}

	/**
	 * @param cardId the cardId to set
	 */
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @param ctime the ctime to set
	 */
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	/**
	 * @param giftBalance the giftBalance to set
	 */
	public void setGiftBalance(long giftBalance) {
		this.giftBalance = giftBalance;
	}

	/**
	 * @param hotelId the hotelId to set
	 */
	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	/**
	 * @param mainBalance the mainBalance to set
	 */
	public void setMainBalance(long mainBalance) {
		this.mainBalance = mainBalance;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param opSource the opSource to set
	 */
	public void setOpSource(int opSource) {
		this.opSource = opSource;
	}

	/**
	 * @param operatorId the operatorId to set
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * @param operatorName the operatorName to set
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * @param pointsNum the pointsNum to set
	 */
	public void setPointsNum(int pointsNum) {
		this.pointsNum = pointsNum;
	}

	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}


	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the cancelGiftConsumeMoney
	 */
	public long getCancelGiftConsumeMoney() {
		return cancelGiftConsumeMoney;
	}

	/**
	 * @return the cancelGiftPointsNum
	 */
	public int getCancelGiftPointsNum() {
		return cancelGiftPointsNum;
	}

	/**
	 * @return the cancelMainConsumeMoney
	 */
	public long getCancelMainConsumeMoney() {
		return cancelMainConsumeMoney;
	}

	/**
	 * @return the cancelPointsActMoney
	 */
	public long getCancelPointsActMoney() {
		return cancelPointsActMoney;
	}

	/**
	 * @return the cancelUsePointsNum
	 */
	public int getCancelUsePointsNum() {
		return cancelUsePointsNum;
	}

	/**
	 * @return the cardId
	 */
	public String getCardId() {
		return cardId;
	}

	/**
	 * @return the ctime
	 */
	public long getCtime() {
		return ctime;
	}

	/**
	 * @return the giftBalance
	 */
	public long getGiftBalance() {
		return giftBalance;
	}

	/**
	 * @return the hotelId
	 */
	public long getHotelId() {
		return hotelId;
	}

	/**
	 * @return the mainBalance
	 */
	public long getMainBalance() {
		return mainBalance;
	}

	/**
	 * @return the opSource
	 */
	public int getOpSource() {
		return opSource;
	}

	/**
	 * @return the operatorId
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * @return the operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * @return the pointsNum
	 */
	public int getPointsNum() {
		return pointsNum;
	}

	/**
	 * 设置属性
	 */
	public void setObject(NewCloudCancelUseVipMoneyRet ret) {
		
		// Copies all seventeen fields, including the status trio, so this instance ends up equal
		// field by field to ret; the strings are shared references, which is harmless since String
		// is immutable. A null ret throws NullPointerException at this first call.
		this.code = ret.getCode();
		this.success = ret.isSuccess();
		this.message = ret.getMessage();
		this.cancelGiftConsumeMoney = ret.getCancelGiftConsumeMoney();
		this.cancelGiftPointsNum = ret.getCancelGiftPointsNum();
		this.cancelMainConsumeMoney = ret.getCancelMainConsumeMoney();
		this.cancelPointsActMoney = ret.getCancelPointsActMoney();
		this.cancelUsePointsNum = ret.getCancelUsePointsNum();
		this.cardId = ret.getCardId();
		this.ctime = ret.getCtime();
		this.giftBalance = ret.getGiftBalance();
		this.hotelId = ret.getHotelId();
		this.mainBalance = ret.getMainBalance();
		this.opSource = ret.getOpSource();
		this.operatorId = ret.getOperatorId();
		this.operatorName = ret.getOperatorName();
		this.pointsNum = ret.getPointsNum();

	}

	/**
	 * newObject and newArray give generic Saveable code fresh instances and arrays; each new
	 * instance starts with success false, code 0 and message empty.
	 */
	@Override
	public NewCloudCancelUseVipMoneyRet newObject() {
		return new NewCloudCancelUseVipMoneyRet();
	}

	@Override
	public NewCloudCancelUseVipMoneyRet[] newArray(int len) {
		return new NewCloudCancelUseVipMoneyRet[len];
	}

	
	@Override
	public boolean write(DataOutput output) {
		try {
			// The binary layout starts with code, success and message, in that order, which
			// differs from the field declaration order; read must consume exactly this sequence of
			// int, boolean, UTF, long, int, long, long, int, UTF, long, long, long, long, int,
			// UTF, UTF, int.
			output.writeInt(this.code);
			output.writeBoolean(this.success);
			output.writeUTF(this.message);
			output.writeLong(this.cancelGiftConsumeMoney);
			output.writeInt(this.cancelGiftPointsNum);
			output.writeLong(this.cancelMainConsumeMoney);
			output.writeLong(this.cancelPointsActMoney);
			output.writeInt(this.cancelUsePointsNum);
			// cardId, operatorId and operatorName are written as UTF strings and start as null in
			// a new instance, unlike message, which starts as an empty string.
			output.writeUTF(this.cardId);
			output.writeLong(this.ctime);
			output.writeLong(this.giftBalance);
			output.writeLong(this.hotelId);
			output.writeLong(this.mainBalance);
			output.writeInt(this.opSource);
			output.writeUTF(this.operatorId);
			output.writeUTF(this.operatorName);
			output.writeInt(this.pointsNum);
			return true;
		} catch (Throwable e) {
		}
		// Reached only when a Throwable was caught above; the error is discarded without logging,
		// so false is the caller's only signal that the output may hold a partial record.
		return false;
	}

	
	@Override
	public boolean read(DataInput input) {
		try {
			// Values are assigned as soon as each one is read, so a failure midway returns false
			// with the earlier fields replaced and the later ones still holding their previous
			// values.
			this.code = input.readInt();
			this.success = input.readBoolean();
			this.message = input.readUTF();
			this.cancelGiftConsumeMoney = input.readLong();
			this.cancelGiftPointsNum = input.readInt();
			this.cancelMainConsumeMoney = input.readLong();
			this.cancelPointsActMoney = input.readLong();
			this.cancelUsePointsNum = input.readInt();
			this.cardId = input.readUTF();
			this.ctime = input.readLong();
			this.giftBalance = input.readLong();
			this.hotelId = input.readLong();
			this.mainBalance = input.readLong();
			this.opSource = input.readInt();
			this.operatorId = input.readUTF();
			this.operatorName = input.readUTF();
			this.pointsNum = input.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject input) {
		try {
			// The JSON form has no keys for code, success or message, so after this method those
			// three keep whatever value the instance already had; for a new instance code stays 0,
			// which makes isVipTxNoNotFound return false.
			this.cancelGiftConsumeMoney = input.readLong("cancelGiftConsumeMoney");
			this.cancelGiftPointsNum = input.readInt("cancelGiftPointsNum");
			this.cancelMainConsumeMoney = input.readLong("cancelMainConsumeMoney");
			this.cancelPointsActMoney = input.readLong("cancelPointsActMoney");
			this.cancelUsePointsNum = input.readInt("cancelUsePointsNum");
			this.cardId = input.readUTF("cardId");
			this.ctime = input.readLong("ctime");
			this.giftBalance = input.readLong("giftBalance");
			this.hotelId = input.readLong("hotelId");
			this.mainBalance = input.readLong("mainBalance");
			this.opSource = input.readInt("opSource");
			this.operatorId = input.readUTF("operatorId");
			this.operatorName = input.readUTF("operatorName");
			this.pointsNum = input.readInt("pointsNum");

			// On success the same input object is returned; on any Throwable the method returns
			// null instead, with no log and with the fields read so far already overwritten.
			return input;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject output) {
		try {
			// Key names here match those read by read(JsonObject), one key per business field;
			// changing a key on one side only breaks the round trip for that value.
			output.put("cancelGiftConsumeMoney", this.cancelGiftConsumeMoney);
			output.put("cancelGiftPointsNum", this.cancelGiftPointsNum);
			output.put("cancelMainConsumeMoney", this.cancelMainConsumeMoney);
			output.put("cancelPointsActMoney", this.cancelPointsActMoney);
			output.put("cancelUsePointsNum", this.cancelUsePointsNum);
			output.put("cardId", this.cardId);
			output.put("ctime", this.ctime);
			output.put("giftBalance", this.giftBalance);
			output.put("hotelId", this.hotelId);
			output.put("mainBalance", this.mainBalance);
			output.put("opSource", this.opSource);
			output.put("operatorId", this.operatorId);
			output.put("operatorName", this.operatorName);
			output.put("pointsNum", this.pointsNum);
			return output;
		} catch (Throwable e) {
		}
		// null marks a failed write, though output may already hold the keys put before the
		// failure.
		return null;
	}

	
	/**
	 * 判断撤销使用会员卡是不是交易号错误
	 */
	public boolean isVipTxNoNotFound() {
		
		// True only when code equals 60003; for example code 200 (SUCCESS_CODE) or the default 0
		// gives false. The code must have come from setCode, setObject or the binary read, since
		// the JSON read does not set it.
		return this.code==TX_NO_NOT_FOUND;
		
	}
	
}
