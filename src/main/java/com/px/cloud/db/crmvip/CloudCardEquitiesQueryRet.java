package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A CRM member card with its member and equities, as a card query or an equities query returns
 * it. Balances are in fen; status is the card status (1 in use, 2 stopped, 3 returned, 4 lost,
 * 5 expired); lunar is the CRM's birthday calendar (1 solar, 2 lunar).
 */
public class CloudCardEquitiesQueryRet extends Saveable<CloudCardEquitiesQueryRet> {
	public static final CloudCardEquitiesQueryRet READER = new CloudCardEquitiesQueryRet();

	private long id;
	private String cardNo = "";
	private long cardTypeId;
	private long memberId;
	private String memberName = "";
	private String mobile = "";
	private int sex;
	private long birtday;
	private int lunar;
	private long startDate;
	private long avaiableTime;
	/**
	 * Balances are whole fen, so a main balance of 1250 is 12.50 yuan.
	 */
	private long mainBalance;
	private long giftBalance;
	private long pointsNum;
	private int status;
	/**
	 * state is kept beside status and serialised in both formats. The static transforms take their
	 * input as an argument and never set it.
	 */
	private int state;
	private String password = "";
	private int isCheck;
	private int kindCode;
	private long pointsAmount;
	private long asMoney;
	private int vipPrice;
	private int discount;
	private int discountValue;
	private long discountId;
	/**
	 * deposit is the only double. The balances, points and money fields are longs.
	 */
	private double deposit;
	private String gradeName = "";

	/**
	 * The card status as the Vip state: in use 0, stopped 1, returned 2, lost 3, expired 4; an
	 * unknown status counts as in use.
	 */
	public static int transformState(int status) {
		// Shifts the CRM status down by one and maps anything outside 1..5 to 0. For example, 3
		// (returned) gives 2, 5 (expired) gives 4, and 0 or 6 give 0, so an unknown status reads
		// as a card in use.
		return status >= 1 && status <= 5 ? status - 1 : 0;
	}

	/**
	 * The CRM's birthday calendar as the Vip lunar flag: 1 for a lunar birthday, else 0.
	 */
	public static int transformLunar(int lunar) {
		// Only 2 counts as lunar: 2 gives 1, while 1, 0 or any other value gives 0 (solar).
		return lunar == 2 ? 1 : 0;
	}

	@Override
	public CloudCardEquitiesQueryRet newObject() {
		return new CloudCardEquitiesQueryRet();
	}

	@Override
	public CloudCardEquitiesQueryRet[] newArray(int size) {
		return new CloudCardEquitiesQueryRet[size];
	}

	/**
	 * The binary layout is 27 fields in declaration order. read must take the same sequence with
	 * the same widths (long, UTF, int, double), or every later field shifts.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(id);
			out.writeUTF(cardNo);
			out.writeLong(cardTypeId);
			out.writeLong(memberId);
			out.writeUTF(memberName);
			out.writeUTF(mobile);
			out.writeInt(sex);
			out.writeLong(birtday);
			out.writeInt(lunar);
			out.writeLong(startDate);
			out.writeLong(avaiableTime);
			out.writeLong(mainBalance);
			out.writeLong(giftBalance);
			out.writeLong(pointsNum);
			out.writeInt(status);
			out.writeInt(state);
			out.writeUTF(password);
			out.writeInt(isCheck);
			out.writeInt(kindCode);
			out.writeLong(pointsAmount);
			out.writeLong(asMoney);
			out.writeInt(vipPrice);
			out.writeInt(discount);
			out.writeInt(discountValue);
			out.writeLong(discountId);
			out.writeDouble(deposit);
			out.writeUTF(gradeName);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Any failure returns false, leaving the fields read so far overwritten and the rest as they
	 * were.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readLong();
			cardNo = in.readUTF();
			cardTypeId = in.readLong();
			memberId = in.readLong();
			memberName = in.readUTF();
			mobile = in.readUTF();
			sex = in.readInt();
			birtday = in.readLong();
			lunar = in.readInt();
			startDate = in.readLong();
			avaiableTime = in.readLong();
			mainBalance = in.readLong();
			giftBalance = in.readLong();
			pointsNum = in.readLong();
			status = in.readInt();
			state = in.readInt();
			password = in.readUTF();
			isCheck = in.readInt();
			kindCode = in.readInt();
			pointsAmount = in.readLong();
			asMoney = in.readLong();
			vipPrice = in.readInt();
			discount = in.readInt();
			discountValue = in.readInt();
			discountId = in.readLong();
			deposit = in.readDouble();
			gradeName = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("cardNo", cardNo);
			json.put("cardTypeId", cardTypeId);
			json.put("memberId", memberId);
			json.put("memberName", memberName);
			json.put("mobile", mobile);
			json.put("sex", sex);
			// The JSON keys, birtday and avaiableTime included, are read back by exactly this
			// spelling. Renaming one on one side only drops that value.
			json.put("birtday", birtday);
			json.put("lunar", lunar);
			json.put("startDate", startDate);
			json.put("avaiableTime", avaiableTime);
			json.put("mainBalance", mainBalance);
			json.put("giftBalance", giftBalance);
			json.put("pointsNum", pointsNum);
			json.put("status", status);
			json.put("state", state);
			json.put("password", password);
			json.put("isCheck", isCheck);
			json.put("kindCode", kindCode);
			json.put("pointsAmount", pointsAmount);
			json.put("asMoney", asMoney);
			json.put("vipPrice", vipPrice);
			json.put("discount", discount);
			json.put("discountValue", discountValue);
			json.put("discountId", discountId);
			json.put("deposit", deposit);
			json.put("gradeName", gradeName);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			cardNo = json.readUTF("cardNo");
			cardTypeId = json.readLong("cardTypeId");
			memberId = json.readLong("memberId");
			memberName = json.readUTF("memberName");
			mobile = json.readUTF("mobile");
			sex = json.readInt("sex");
			birtday = json.readLong("birtday");
			lunar = json.readInt("lunar");
			startDate = json.readLong("startDate");
			avaiableTime = json.readLong("avaiableTime");
			mainBalance = json.readLong("mainBalance");
			giftBalance = json.readLong("giftBalance");
			pointsNum = json.readLong("pointsNum");
			status = json.readInt("status");
			state = json.readInt("state");
			password = json.readUTF("password");
			isCheck = json.readInt("isCheck");
			kindCode = json.readInt("kindCode");
			pointsAmount = json.readLong("pointsAmount");
			asMoney = json.readLong("asMoney");
			vipPrice = json.readInt("vipPrice");
			discount = json.readInt("discount");
			discountValue = json.readInt("discountValue");
			discountId = json.readLong("discountId");
			deposit = json.readDouble("deposit");
			gradeName = json.readUTF("gradeName");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public String getCardNo() {
		return cardNo;
	}

	public long getCardTypeId() {
		return cardTypeId;
	}

	public long getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMobile() {
		return mobile;
	}

	public int getSex() {
		return sex;
	}

	public long getBirtday() {
		return birtday;
	}

	public int getLunar() {
		return lunar;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getAvaiableTime() {
		return avaiableTime;
	}

	public long getMainBalance() {
		return mainBalance;
	}

	public long getGiftBalance() {
		return giftBalance;
	}

	public long getPointsNum() {
		return pointsNum;
	}

	public int getStatus() {
		return status;
	}

	public int getState() {
		return state;
	}

	public String getPassword() {
		return password;
	}

	public int getIsCheck() {
		return isCheck;
	}

	public int getKindCode() {
		return kindCode;
	}

	public long getPointsAmount() {
		return pointsAmount;
	}

	public long getAsMoney() {
		return asMoney;
	}

	public int getVipPrice() {
		return vipPrice;
	}

	public int getDiscount() {
		return discount;
	}

	public int getDiscountValue() {
		return discountValue;
	}

	public long getDiscountId() {
		return discountId;
	}

	public double getDeposit() {
		return deposit;
	}

	public String getGradeName() {
		return gradeName;
	}
}
