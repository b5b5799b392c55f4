/*
 * Holds one member-card recharge request (card, amounts, payment method, operator, commission,
 * member details and balances) and converts it to and from a binary stream and a JSON object
 * through the Saveable hooks. The binary write and read methods must handle the same fields in the
 * same order. The JSON methods match fields by key, so their order does not matter. Callers fill
 * the object through its setters before writing, or read into an instance obtained from
 * READER.newObject().
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

//请求存储格式
public class NewCloudRechargeVipArg extends Saveable<NewCloudRechargeVipArg>{
	/**
	 * Factory hook for generic Saveable code: returns a fresh instance holding the field defaults
	 * below, which a read then overwrites.
	 */
	public NewCloudRechargeVipArg newObject() {
		return new NewCloudRechargeVipArg();
	}
	/**
	 * Companion factory that lets generic array-reading code allocate a typed array of length len
	 * before filling its elements.
	 */
	public NewCloudRechargeVipArg[] newArray(int len){
		return new NewCloudRechargeVipArg[len];
	}
	/**
	 * Single shared instance used as a factory and reader entry point; because it is static, any
	 * field set on it is seen by every user of READER.
	 */
	public static final NewCloudRechargeVipArg READER = new NewCloudRechargeVipArg();

	private long cardId = 0;
	private double giftMoney = 0;
	private double giftPointsNum = 0;

	private long hotelId = 0;
	/**
	 * opSource, payMethodId and commissionId start at -1 and kindCode at 1, so an object that is
	 * written without calling those setters carries these values rather than zero.
	 */
	private int opSource = -1;
	private long operatorId = 0;
	private String operatorName = "";
	private int payMethodId = -1;
	private String payMethodName = "";
	private int payType = 0;
	private double rechargeMoney = 0;
	/**
	 * Unlike the other string fields, txNo has no initializer and stays null until setTxNo or a
	 * read assigns it.
	 */
	private String txNo;
	private long commissionId = -1;
	private String commissionName = "";
	/**
	 * print, privilegeId and privilegeName, like opUuid further down, appear in none of the four
	 * serialization methods. They keep their initial values after any read and never reach the
	 * stream or the JSON.
	 */
	private boolean print = true;
	private String authCode = "";
	private boolean isUser = false;
	private String userReason = "";
	private String privilegeId = "";
	private String privilegeName = "";
	private int invoiced = 0;
	private String vipName = "";
	private String cardNo = "";
	private String phone = "";
	private double mainBalance = 0L;
	private double giftBalance = 0L;
	private int kindCode = 1;
	/**
	 * Null by default; written and read as a whole array through the IOTool helpers and as a
	 * single JSON value under "placeNames".
	 */
	private String[] placeNames;

	/**
	 * Writes 25 fields in a fixed order that differs from the declaration order (for example,
	 * invoiced follows giftBalance). Any Throwable is caught and turned into false, and the fields
	 * written before the failure remain in the output.
	 */
	public boolean write(DataOutput output) {
		try {
			output.writeLong(cardId);
			output.writeDouble(giftMoney);
			output.writeDouble(giftPointsNum);
			output.writeLong(hotelId);
			output.writeInt(opSource);
			output.writeLong(operatorId);
			output.writeUTF(operatorName);
			output.writeInt(payMethodId);
			output.writeUTF(payMethodName);
			output.writeInt(payType);
			output.writeDouble(rechargeMoney);
			output.writeUTF(txNo);
			output.writeLong(commissionId);
			output.writeUTF(commissionName);
			output.writeUTF(vipName);
			output.writeUTF(cardNo);
			output.writeUTF(phone);
			output.writeDouble(mainBalance);
			output.writeDouble(giftBalance);
			output.writeInt(invoiced);
			output.writeUTF(authCode);
			output.writeUTF(userReason);
			output.writeBoolean(isUser);
			// The array goes through IOTool.writeStringArray, and read uses IOTool.readStringArray
			// for it, so both sides share whatever length and null encoding that helper uses.
			IOTool.writeStringArray(output, placeNames);
			// Any new field must be added at the same position here, in the versioned write and in
			// both binary reads; otherwise every later field is decoded from the wrong bytes.
			output.writeInt(kindCode);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * The version argument is never consulted: the body is identical to write(DataOutput), so
	 * every version gets the same layout.
	 */
	public boolean write(DataOutput output, int version) {
		try {
			output.writeLong(cardId);
			output.writeDouble(giftMoney);
			output.writeDouble(giftPointsNum);
			output.writeLong(hotelId);
			output.writeInt(opSource);
			output.writeLong(operatorId);
			output.writeUTF(operatorName);
			output.writeInt(payMethodId);
			output.writeUTF(payMethodName);
			output.writeInt(payType);
			output.writeDouble(rechargeMoney);
			output.writeUTF(txNo);
			output.writeLong(commissionId);
			output.writeUTF(commissionName);
			output.writeUTF(vipName);
			output.writeUTF(cardNo);
			output.writeUTF(phone);
			output.writeDouble(mainBalance);
			output.writeDouble(giftBalance);
			output.writeInt(invoiced);
			output.writeUTF(authCode);
			output.writeUTF(userReason);
			output.writeBoolean(isUser);
			IOTool.writeStringArray(output, placeNames);
			output.writeInt(kindCode);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Consumes fields in exactly the order write produces them. If something throws partway, it
	 * returns false, and the fields already assigned keep their new values while the rest keep
	 * their old ones.
	 */
	public boolean read(DataInput dataInput) {
		try {
			cardId = dataInput.readLong();
			giftMoney = dataInput.readDouble();
			giftPointsNum = dataInput.readDouble();
			hotelId = dataInput.readLong();
			opSource = dataInput.readInt();
			operatorId = dataInput.readLong();
			operatorName = dataInput.readUTF();
			payMethodId = dataInput.readInt();
			payMethodName = dataInput.readUTF();
			payType = dataInput.readInt();
			rechargeMoney = dataInput.readDouble();
			txNo = dataInput.readUTF();
			commissionId = dataInput.readLong();
			commissionName = dataInput.readUTF();
			vipName = dataInput.readUTF();
			cardNo = dataInput.readUTF();
			phone = dataInput.readUTF();
			mainBalance = dataInput.readDouble();
			giftBalance = dataInput.readDouble();
			invoiced = dataInput.readInt();
			authCode = dataInput.readUTF();
			userReason = dataInput.readUTF();
			isUser = dataInput.readBoolean();
			placeNames = IOTool.readStringArray(dataInput);
			kindCode = dataInput.readInt();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * The version is ignored here as well, so this behaves the same as read(DataInput), including
	 * leaving partly assigned fields on failure.
	 */
	public boolean read(DataInput dataInput, int version) {
		try {
			cardId = dataInput.readLong();
			giftMoney = dataInput.readDouble();
			giftPointsNum = dataInput.readDouble();
			hotelId = dataInput.readLong();
			opSource = dataInput.readInt();
			operatorId = dataInput.readLong();
			operatorName = dataInput.readUTF();
			payMethodId = dataInput.readInt();
			payMethodName = dataInput.readUTF();
			payType = dataInput.readInt();
			rechargeMoney = dataInput.readDouble();
			txNo = dataInput.readUTF();
			commissionId = dataInput.readLong();
			commissionName = dataInput.readUTF();
			vipName = dataInput.readUTF();
			cardNo = dataInput.readUTF();
			phone = dataInput.readUTF();
			mainBalance = dataInput.readDouble();
			giftBalance = dataInput.readDouble();
			invoiced = dataInput.readInt();
			authCode = dataInput.readUTF();
			userReason = dataInput.readUTF();
			isUser = dataInput.readBoolean();
			placeNames = IOTool.readStringArray(dataInput);
			kindCode = dataInput.readInt();
		} catch (Throwable e) {
			return false;
		}
		return true;

	}

	/**
	 * Looks each field up by its key, so key order in the JSON is irrelevant. On success it
	 * returns the same json object. On any Throwable it returns null, with the fields before the
	 * failing key already overwritten.
	 */
	public JsonObject read(JsonObject json) {
		try {
			cardId = json.readLong("cardId");
			giftMoney = json.readDouble("giftMoney");
			giftPointsNum = json.readDouble("giftPointsNum");
			hotelId = json.readLong("hotelId");
			opSource = json.readInt("opSource");
			operatorId = json.readLong("operatorId");
			operatorName = json.readUTF("operatorName");
			payMethodId = json.readInt("payMethodId");
			payMethodName = json.readUTF("payMethodName");
			payType = json.readInt("payType");
			rechargeMoney = json.readDouble("rechargeMoney");
			txNo = json.readUTF("txNo");
			commissionId = json.readLong("commissionId");
			commissionName = json.readUTF("commissionName");
			vipName = json.readUTF("vipName");
			cardNo = json.readUTF("cardNo");
			phone = json.readUTF("phone");
			mainBalance = json.readDouble("mainBalance");
			giftBalance = json.readDouble("giftBalance");
			invoiced = json.readInt("invoiced");
			authCode = json.readUTF("authCode");
			userReason = json.readUTF("userReason");
			isUser = json.readBoolean("isUser");
			placeNames = json.readStringArray("placeNames");
			kindCode = json.readInt("kindCode");
		} catch (Throwable t) {
			return null;
		}
		return json;
	}

	/**
	 * Puts the same 25 keys that read(JsonObject) expects into the caller's object and returns it.
	 * It returns null on failure, in which case the keys already put stay in json.
	 */
	public JsonObject write(JsonObject json) {
		try {
			json.put("cardId", cardId);
			json.put("giftMoney", giftMoney);
			json.put("giftPointsNum", giftPointsNum);
			json.put("hotelId", hotelId);
			json.put("opSource", opSource);
			json.put("operatorId", operatorId);
			json.put("operatorName", operatorName);
			json.put("payMethodId", payMethodId);
			json.put("payMethodName", payMethodName);
			json.put("payType", payType);
			json.put("rechargeMoney", rechargeMoney);
			json.put("txNo", txNo);
			json.put("commissionId", commissionId);
			json.put("commissionName", commissionName);
			json.put("vipName", vipName);
			json.put("cardNo", cardNo);
			json.put("phone", phone);
			json.put("mainBalance", mainBalance);
			json.put("giftBalance", giftBalance);
			json.put("invoiced", invoiced);
			json.put("authCode", authCode);
			json.put("userReason", userReason);
			json.put("isUser", isUser);
			// The array reference is passed to put as is; read(JsonObject) recovers it with
			// readStringArray under the same key.
			json.put("placeNames", placeNames);
			json.put("kindCode", kindCode);
		} catch (Throwable t) {
			return null;
		}
		return json;
	}

	public long getCardId() {
		return cardId;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public double getGiftMoney() {
		return giftMoney;
	}

	public void setGiftMoney(double giftMoney) {
		this.giftMoney = giftMoney;
	}

	public double getGiftPointsNum() {
		return giftPointsNum;
	}

	public void setGiftPointsNum(double giftPointsNum) {
		this.giftPointsNum = giftPointsNum;
	}

	public long getHotelId() {
		return hotelId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public int getOpSource() {
		return opSource;
	}

	public void setOpSource(int opSource) {
		this.opSource = opSource;
	}

	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public int getPayMethodId() {
		return payMethodId;
	}

	public void setPayMethodId(int payMethodId) {
		this.payMethodId = payMethodId;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public double getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(double rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public boolean isPrint() {
		return print;
	}

	public void setPrint(boolean print) {
		this.print = print;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	/**
	 * Accessor pair for isUser, which is carried in both the binary and the JSON form.
	 */
	public boolean isIsUser() {
		return isUser;
	}

	public void setIsUser(boolean isUser) {
		this.isUser = isUser;
	}

	public String getUserReason() {
		return userReason;
	}

	public void setUserReason(String userReason) {
		this.userReason = userReason;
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

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}

	public long getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(long commissionId) {
		this.commissionId = commissionId;
	}

	public String getCommissionName() {
		return commissionName;
	}

	public void setCommissionName(String commissionName) {
		this.commissionName = commissionName;
	}

	public String getVipName() {
		return vipName;
	}

	public void setVipName(String vipName) {
		this.vipName = vipName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getMainBalance() {
		return mainBalance;
	}

	public void setMainBalance(double mainBalance) {
		this.mainBalance = mainBalance;
	}

	public double getGiftBalance() {
		return giftBalance;
	}

	public void setGiftBalance(double giftBalance) {
		this.giftBalance = giftBalance;
	}

	/**
	 * Declared among the accessors and only reachable through them; it is not part of any
	 * serialized form.
	 */
	private String opUuid;
	public String getOpUuid() {
		return opUuid;
	}

	public void setOpUuid(String opUuid) {
		this.opUuid = opUuid;
	}
	
	public int getInvoiced() {
		return invoiced;
	}
	public void setInvoiced(int invoiced) {
		this.invoiced = invoiced;
	}
	public int getKindCode() {
		return kindCode;
	}
	public void setKindCode(int kindCode) {
		this.kindCode = kindCode;
	}
	public String[] getPlaceNames() {
		return placeNames;
	}
	public void setPlaceNames(String[] placeNames) {
		this.placeNames = placeNames;
	}

	public static final int OP_SOURCE_POS = 2;
}
