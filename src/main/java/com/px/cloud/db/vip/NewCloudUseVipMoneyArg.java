/*
 * Holds one request to pay a bill with member-card money and points: card and password, bill and
 * time, money before and after discount, points exchanged, and the list of payments. Like the
 * recharge request, it is written to and read from a binary stream in one fixed field order, and
 * to and from JSON by key. The nested payments are NewPay objects serialized through Saveable
 * array helpers. The option flag exists only in memory.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.NewPay;
import com.px.order.Pay;

public class NewCloudUseVipMoneyArg extends Saveable<NewCloudUseVipMoneyArg>{
	@Override
	public NewCloudUseVipMoneyArg newObject() {
		return new NewCloudUseVipMoneyArg();
	}

	@Override
	public NewCloudUseVipMoneyArg[] newArray(int len) {
		return new NewCloudUseVipMoneyArg[len];
	}

	/**
	 * Shared factory instance; generic readers call its newObject and newArray to build instances
	 * while decoding.
	 */
	public final static NewCloudUseVipMoneyArg READER = new NewCloudUseVipMoneyArg();

	private long beginTime;
	private String billId;
	private String cardId = "";
	private double consumeMoney = 0;
	private long hotelId;
	private int opSource = 0;
	private long operatorId;
	private String operatorName = "";
	private String password = "";
	private int pointsActMoney = 0;//兑换金额
	/**
	 * Nested Saveable records. The binary form writes them with Saveable.writeSaveableArray and
	 * rebuilds them with NewPay.READER, so every element must be a NewPay.
	 */
	private NewPay[] pays;
	private double receivableMoney = 0;//折前金额
	private double receiveMoney = 0;//折后金额
	private String txNo;
	
	private int usePointsNum = 0;//兑换数量
	private long fullGiftSill = 0;
	private boolean option = false;//是否选择积分兑换
	
	public boolean isOption() {
		return option;
	}

	public void setOption(boolean option) {
		this.option = option;
	}

	/**
	 * Writes 16 fields in a fixed order that read(DataInput) repeats exactly. A Throwable from any
	 * step, including the nested payments array, yields false with a partial record left in the
	 * output.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(beginTime);
			output.writeUTF(billId);
			output.writeUTF(cardId);
			output.writeDouble(consumeMoney);
			output.writeLong(hotelId);
			output.writeInt(opSource);
			output.writeLong(operatorId);
			output.writeUTF(operatorName);
			output.writeUTF(password);
			output.writeInt(pointsActMoney);
			Saveable.writeSaveableArray(output, pays);
			output.writeDouble(receivableMoney);
			output.writeDouble(receiveMoney);
			output.writeUTF(txNo);
			output.writeInt(usePointsNum);
			output.writeLong(fullGiftSill);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * On failure it returns false, and the fields read before the error keep their new values.
	 */
	@Override
	public boolean read(DataInput dataInput) {
		try {
			beginTime = dataInput.readLong();
			billId = dataInput.readUTF();
			cardId = dataInput.readUTF();
			consumeMoney = dataInput.readDouble();
			hotelId = dataInput.readLong();
			opSource = dataInput.readInt();
			operatorId = dataInput.readLong();
			operatorName = dataInput.readUTF();
			password = dataInput.readUTF();
			pointsActMoney = dataInput.readInt();
			// NewPay.READER acts as the element factory, mirroring the writeSaveableArray call in
			// write.
			pays = NewPay.READER.readArray(dataInput);
			receivableMoney = dataInput.readDouble();
			receiveMoney = dataInput.readDouble();
			txNo = dataInput.readUTF();
			usePointsNum = dataInput.readInt();
			fullGiftSill = dataInput.readLong();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the same json on success and null if any lookup throws. The payments are rebuilt
	 * with NewPay.READER as the factory for each element.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			beginTime = json.readLong("beginTime");
			billId = json.readUTF("billId");
			cardId = json.readUTF("cardId");
			consumeMoney = json.readDouble("consumeMoney");
			hotelId = json.readLong("hotelId");
			opSource = json.readInt("opSource");
			operatorId = json.readLong("operatorId");
			operatorName = json.readUTF("operatorName");
			password = json.readUTF("password");
			pointsActMoney = json.readInt("pointsActMoney");
			pays = json.readSaveableArray("pays", NewPay.READER);
			receivableMoney = json.readDouble("receivableMoney");
			receiveMoney = json.readDouble("receiveMoney");
			txNo = json.readUTF("txNo");
			usePointsNum = json.readInt("usePointsNum");
			fullGiftSill = json.readLong("fullGiftSill");
		} catch (Throwable t) {
			return null;
		}
		return json;
	}

	/**
	 * Writes the same 16 keys that read(JsonObject) consumes; option is left out.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("beginTime", beginTime);
			json.put("billId", billId);
			json.put("cardId", cardId);
			json.put("consumeMoney", consumeMoney);
			json.put("hotelId", hotelId);
			json.put("opSource", opSource);
			json.put("operatorId", operatorId);
			json.put("operatorName", operatorName);
			json.put("password", password);
			json.put("pointsActMoney", pointsActMoney);
			json.put("pays", pays);
			json.put("receivableMoney", receivableMoney);
			json.put("receiveMoney", receiveMoney);
			json.put("txNo", txNo);
			json.put("usePointsNum", usePointsNum);
			json.put("fullGiftSill", fullGiftSill);
		} catch (Throwable t) {
			return null;
		}
		return json;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public double getConsumeMoney() {
		return consumeMoney;
	}

	public void setConsumeMoney(double consumeMoney) {
		this.consumeMoney = consumeMoney;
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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getPointsActMoney() {
		return pointsActMoney;
	}

	public void setPointsActMoney(int pointsActMoney) {
		this.pointsActMoney = pointsActMoney;
	}

	public double getReceivableMoney() {
		return receivableMoney;
	}

	public void setReceivableMoney(double receivableMoney) {
		this.receivableMoney = receivableMoney;
	}

	public double getReceiveMoney() {
		return receiveMoney;
	}

	public void setReceiveMoney(double receiveMoney) {
		this.receiveMoney = receiveMoney;
	}

	public long getFullGiftSill() {
		return fullGiftSill;
	}

	public void setFullGiftSill(long fullGiftSill) {
		this.fullGiftSill = fullGiftSill;
	}

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}
	
	public int getUsePointsNum() {
		return usePointsNum;
	}

	public void setUsePointsNum(int usePointsNum) {
		this.usePointsNum = usePointsNum;
	}

	public NewPay[] getPays() {
		return pays;
	}

	public void setPays(NewPay[] pays) {
		this.pays = pays;
	}

	/**
	 * Converts a Pay array into NewPay objects. For example, three Pay items give a new NewPay
	 * array of length 3, where index i wraps the Pay at index i. A null argument returns early and
	 * leaves the current pays unchanged.
	 */
	public void setPays(Pay[] pays) {
		if (pays == null)
			return;
		this.pays = new NewPay[pays.length];
		for (int i = 0; i < pays.length; i++){
			Pay item = pays[i];
			this.pays[i] = new NewPay(item);
		}
	}
}
