/*
 * VipOld holds one member-card record (card number, password, contact details, balance, points,
 * discount settings) and converts it between several forms. Records are written to and read from
 * binary streams. Fields added over time are only handled when the stream version is above a
 * threshold, so each reader and writer must keep the same field order and the same gates. It also
 * converts to and from JsonObject and builds instances from IVip objects and cloud request or
 * response objects. Balance helpers change remain, charge, score and totalSpend in place, and the
 * display helpers derive alternate forms of the card number.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.cloud.db.crmvip.CloudCardInfoRet;
import com.px.cloud.db.crmvip.CloudCreateRechargeArg;
import com.px.cloud.db.vip.CloudAddVipArg;

import java.io.IOException;

public class VipOld extends Saveable<VipOld> implements IVip {

	/**
	 * Log tag, used when copying an IVip array fails.
	 */
	private static final String TAG = "Vip";

	public static final String[] STATES = new String[] { "启用", "停用", "退卡", "挂失", "过期" };

	/**
	 * Shared prototype instance. readObjectWithVersion builds and returns a new VipOld, so this
	 * instance's own fields stay at their defaults when it is used only for reading.
	 */
	public static final VipOld READER = new VipOld();
	/**
	 * The versioned write and read methods gate fields by comparing against thresholds 23, 33, 53,
	 * 70, 71, 72, 78 and 82.
	 */
	public static final int VERSION = 82;
	/**
	 * Static and mutable. It is set by readObjectWithVersion to the version of the most recent
	 * record read, and one value is shared by all instances.
	 */
	public static int PREV_VERSION;
	/**
	 * Passing this as the option to write(out, version, option) writes an empty string in place of
	 * the password.
	 */
	public static final int LIST_OPTION_NO_PWD = 1;

	// 虚拟卡号的最小长度
	private static final int VIRTUAL_CARD_MIN_LENGTH = 15;

	private String id = "";
	private String pwd = "";
	private String name = "";
	private String idCard = "";
	private String phone = "";
	private String sex = "";
	private String hotelName = "";
	private String level = "";
	private String discount = "";
	private String giftamount = "";
	/**
	 * Starts as null. It appears only in JSON output and in the version-gated binary block above
	 * 82.
	 */
	private String carType; // 车辆类型
	/**
	 * No read or write method shown here serializes this field.
	 */
	private long carId = 0; // 车牌号id
	private double totalSpend = 0;
	private double remain = 0;
	private double charge = 0;
	private long finishTime = 0;
	private long pid = 0;
	private long birthDay = 0;
	private long score = 0;
	private long regTime = 0;
	private long bindTime = 0;
	private long lastTime = 0;
	private int state = 0;
	private int type = 0;
	/**
	 * Neither the card type id nor the card type name is serialized. Only copyCRM sets the id from
	 * outside the setters.
	 */
	private long cardTypeId = 0;
	private String cardTypeName = "";
	private long memberId; // 开发平台会员账号
	private int lunar;// 1:阳历 ；2：阴历
	private boolean useVipPrice = true;
	private double deposit = 0d;
	/**
	 * getShowId returns the card number unchanged when this is 1, and rearranges long numbers
	 * otherwise.
	 */
	private int vipState; // 会员状态，1 为登录会员
	/**
	 * 会员卡打折类型，1为按折扣打折,3为按汇率打折,2不打折
	 */
	private int discountType;
	/**
	 * scoreBase and scoreRate enter the binary layout only from version 54 upward.
	 */
	private int scoreBase;
	private int scoreRate;
	/**
	 * Defaults to 1 and is only written in JSON and in the version-gated block above 82.
	 */
	private int isCheck = 1;
	/**
	 * Caches the lower-cased card number. It is computed from id on the first getLowId call and
	 * then kept.
	 */
	private String lowId;
	private int kindCode = 1; // 卡种类

	@Override
	public VipOld newObject() {
		return new VipOld();
	}

	@Override
	public VipOld[] newArray(int size) {
		return new VipOld[size];
	}

	/**
	 * 如果 option 是 LIST_OPTION_NO_PWD 就写空密码。
	 */
	@Override
	public boolean write(DataOutput out, int version, int option) {
		// Fields must go out in exactly the order read(in, version) reads them: ten strings, three
		// doubles, six longs, state, then the version-gated blocks. Example: at version 23, a
		// state of 3 is written as 1, and type, useVipPrice and everything after are omitted.
		try {
			out.writeUTF(id);
			out.writeUTF(LIST_OPTION_NO_PWD == option ? "" : pwd);
			out.writeUTF(name);
			out.writeUTF(idCard);
			out.writeUTF(phone);
			out.writeUTF(sex);
			out.writeUTF(hotelName);
			out.writeUTF(level);
			out.writeUTF(discount);
			out.writeUTF(giftamount);
			out.writeDouble(totalSpend);
			out.writeDouble(remain);
			out.writeDouble(charge);
			out.writeLong(finishTime);
			out.writeLong(pid);
			out.writeLong(birthDay);
			out.writeLong(score);
			out.writeLong(regTime);
			out.writeLong(lastTime);

			// Versions 23 and below only know enabled or not, so any nonzero state collapses to 1.
			if (version > 23) {
				out.writeInt(state);
			} else {
				out.writeInt(state == 0 ? 0 : 1);
			}

			// From version 24 the type and the useVipPrice flag follow state.
			if (version > 23) {
				out.writeInt(type);
				out.writeBoolean(useVipPrice);
			}

			// Each later block must use the same threshold as the matching block in read(in,
			// version), or every field after it would be read from the wrong bytes.
			if (version > 33) {
				out.writeDouble(deposit);
			}

			if (version > 53) {
				out.writeInt(scoreBase);
				out.writeInt(scoreRate);
			}
			if (version > 70) {
				out.writeLong(memberId);
			}
			if (version > 71) {
				out.writeInt(lunar);
				out.writeLong(bindTime);
			}
			if (version > 72) {
				out.writeInt(vipState);
			}
			if (version > 78) {
				out.writeInt(discountType);
			}
			if (version > 82) {
				out.writeUTF(carType);
				out.writeInt(isCheck);
				out.writeInt(kindCode);
			}
			return true;
		} catch (Throwable err) {
			return false;
		}
	}

	/**
	 * 按照最新版本写列出对象。
	 */
	@Override
	public boolean write(DataOutput out) {
		// Writes every field unconditionally, in the order read(DataInput) expects. This matches
		// the layout write(out, version) produces for versions 79 through 82, ending at
		// discountType.
		try {
			out.writeUTF(id);
			out.writeUTF(pwd);
			out.writeUTF(name);
			out.writeUTF(idCard);
			out.writeUTF(phone);
			out.writeUTF(sex);
			out.writeUTF(hotelName);
			out.writeUTF(level);
			out.writeUTF(discount);
			out.writeUTF(giftamount);
			out.writeDouble(totalSpend);
			out.writeDouble(remain);
			out.writeDouble(charge);
			out.writeLong(finishTime);
			out.writeLong(pid);
			out.writeLong(birthDay);
			out.writeLong(score);
			out.writeLong(regTime);
			out.writeLong(lastTime);
			out.writeInt(state);
			out.writeInt(type);
			out.writeBoolean(useVipPrice);
			out.writeDouble(deposit);
			out.writeInt(scoreBase);
			out.writeInt(scoreRate);
			out.writeLong(memberId);
			out.writeInt(lunar);
			out.writeLong(bindTime);
			out.writeInt(vipState);
			out.writeInt(discountType);
			return true;
		} catch (Throwable err) {
			return false;
		}
	}

	/**
	 * 写完整的对象。
	 */
	@Override
	public boolean write(DataOutput out, int version) {
		// Same gates as the option variant, except state is written raw even for old versions and
		// the password is always included.
		try {
			out.writeUTF(id);
			out.writeUTF(pwd);
			out.writeUTF(name);
			out.writeUTF(idCard);
			out.writeUTF(phone);
			out.writeUTF(sex);
			out.writeUTF(hotelName);
			out.writeUTF(level);
			out.writeUTF(discount);
			out.writeUTF(giftamount);
			out.writeDouble(totalSpend);
			out.writeDouble(remain);
			out.writeDouble(charge);
			out.writeLong(finishTime);
			out.writeLong(pid);
			out.writeLong(birthDay);
			out.writeLong(score);
			out.writeLong(regTime);
			out.writeLong(lastTime);
			out.writeInt(state);
			if (version > 23) {
				out.writeInt(type);
				out.writeBoolean(useVipPrice);
			}

			if (version > 33) {
				out.writeDouble(deposit);
			}

			if (version > 53) {
				out.writeInt(scoreBase);
				out.writeInt(scoreRate);
			}
			if (version > 70) {
				out.writeLong(memberId);
			}
			if (version > 71) {
				out.writeInt(lunar);
				out.writeLong(bindTime);
			}
			if (version > 72) {
				out.writeInt(vipState);
			}
			if (version > 78) {
				out.writeInt(discountType);
			}
			return true;
		} catch (Throwable err) {
			return false;
		}
	}

	/**
	 * 处理本地信息的序列化。
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			// Reads the fixed, unversioned layout produced by write(DataOutput). A stream written
			// at an older version would misalign here.
			id = in.readUTF();
			pwd = in.readUTF();
			name = in.readUTF();
			idCard = in.readUTF();
			phone = in.readUTF();
			sex = in.readUTF();
			hotelName = in.readUTF();
			level = in.readUTF();
			discount = in.readUTF();
			giftamount = in.readUTF();
			totalSpend = in.readDouble();
			remain = in.readDouble();
			charge = in.readDouble();
			finishTime = in.readLong();
			pid = in.readLong();
			birthDay = in.readLong();
			score = in.readLong();
			regTime = in.readLong();
			lastTime = in.readLong();
			state = in.readInt();
			type = in.readInt();
			useVipPrice = in.readBoolean();
			deposit = in.readDouble();
			scoreBase = in.readInt();
			scoreRate = in.readInt();
			memberId = in.readLong();
			lunar = in.readInt();
			bindTime = in.readLong();
			vipState = in.readInt();
			discountType = in.readInt();
			return true;
		} catch (Throwable err) {
			return false;
		}
	}

	/**
	 * Reads a leading int version, publishes it to PREV_VERSION before parsing the body, then
	 * fills a fresh instance. Null is returned for null input, a failed version read, or a failed
	 * body read. In every case the receiver is left untouched.
	 */
	@Override
	public VipOld readObjectWithVersion(DataInput input) {
		int version;
		if (input != null) {
			try {
				PREV_VERSION = version = input.readInt();
			} catch (IOException e) {
				return null;
			}
			VipOld vip = new VipOld();
			if (vip.read(input, version)) {
				return vip;
			}
		}
		return null;
	}

	/**
	 * 读完整的对象。
	 */
	@Override
	public boolean read(DataInput in, int version) {
		// Fields whose gate is not passed keep their defaults. Example: reading a version-53
		// record leaves memberId at 0 and discountType at 0, and with discountType 0 isUseDiscount
		// reports true.
		try {
			id = in.readUTF();
			pwd = in.readUTF();
			name = in.readUTF();
			idCard = in.readUTF();
			phone = in.readUTF();
			sex = in.readUTF();
			hotelName = in.readUTF();
			level = in.readUTF();
			discount = in.readUTF();
			giftamount = in.readUTF();
			totalSpend = in.readDouble();
			remain = in.readDouble();
			charge = in.readDouble();
			finishTime = in.readLong();
			pid = in.readLong();
			birthDay = in.readLong();
			score = in.readLong();
			regTime = in.readLong();
			lastTime = in.readLong();
			state = in.readInt();

			// Versions 24 and up carry type and useVipPrice right after state.
			if (version > 23) {
				type = in.readInt();
				useVipPrice = in.readBoolean();
			}

			if (version > 33) {
				deposit = in.readDouble();
			}

			if (version > 53) {
				scoreBase = in.readInt();
				scoreRate = in.readInt();
			}

			if (version > 70) {
				memberId = in.readLong();
			}
			if (version > 71) {
				lunar = in.readInt();
				bindTime = in.readLong();
			}
			if (version > 72) {
				vipState = in.readInt();
			}
			if (version > 78) {
				discountType = in.readInt();
			}
			return true;
		} catch (Throwable err) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jo) {
		// Assigns each field from its JSON key and returns the same object, or null on any
		// exception. Fields assigned before the failure keep their new values. carType, isCheck
		// and kindCode, which write(JsonObject) puts, are not read here and keep their current
		// values.
		try {
			id = jo.readUTF("id");
			pwd = jo.readUTF("pwd");
			name = jo.readUTF("name");
			lunar = jo.readInt("lunar");
			idCard = jo.readUTF("idCard");
			phone = jo.readUTF("phone");
			sex = jo.readUTF("sex");
			hotelName = jo.readUTF("hotelName");
			level = jo.readUTF("level");
			discount = jo.readUTF("discount");
			giftamount = jo.readUTF("giftamount");
			totalSpend = jo.readDouble("totalSpend");
			remain = jo.readDouble("remain");
			charge = jo.readDouble("charge");
			finishTime = jo.readLong("finishTime");
			pid = jo.readLong("pid");
			birthDay = jo.readLong("birthDay");
			score = jo.readLong("score");
			regTime = jo.readLong("regTime");
			lastTime = jo.readLong("lastTime");
			state = jo.readInt("state");
			type = jo.readInt("type");
			useVipPrice = jo.readBoolean("useVipPrice");
			deposit = jo.readDouble("deposit");
			scoreBase = jo.readInt("scoreBase");
			scoreRate = jo.readInt("scoreRate");
			memberId = jo.readLong("memberId");
			bindTime = jo.readLong("bindTime");
			vipState = jo.readInt("vipState");
			discountType = jo.readInt("discountType");
			return jo;
		} catch (Throwable err) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo) {
		// Puts every serialized field plus carType, isCheck and kindCode into the given object and
		// returns it, or null if any put throws.
		try {
			jo.put("id", id);
			jo.put("pwd", pwd);
			jo.put("name", name);
			jo.put("lunar", lunar);
			jo.put("idCard", idCard);
			jo.put("phone", phone);
			jo.put("sex", sex);
			jo.put("hotelName", hotelName);
			jo.put("level", level);
			jo.put("discount", discount);
			jo.put("giftamount", giftamount);
			jo.put("totalSpend", totalSpend);
			jo.put("remain", remain);
			jo.put("charge", charge);
			jo.put("finishTime", finishTime);
			jo.put("pid", pid);
			jo.put("birthDay", birthDay);
			jo.put("score", score);
			jo.put("regTime", regTime);
			jo.put("lastTime", lastTime);
			jo.put("state", state);
			jo.put("type", type);
			jo.put("useVipPrice", useVipPrice);
			jo.put("deposit", deposit);
			jo.put("scoreBase", scoreBase);
			jo.put("scoreRate", scoreRate);
			jo.put("memberId", memberId);
			jo.put("bindTime", bindTime);
			jo.put("vipState", vipState);
			jo.put("discountType", discountType);
			jo.put("carType", carType);
			jo.put("isCheck", isCheck);
			jo.put("kindCode", kindCode);
			return jo;
		} catch (Throwable err) {
			return null;
		}
	}

	/**
	 * Maps a cloud card-type description onto the local discount fields. useVipPrice is assigned
	 * first, so it keeps its new value even if a later read throws. Example: "full_discount" with
	 * a discountRate of 0.85 gives discount "0.85" and discountType 1. "schema_discount" with a
	 * discountId of 12 gives "12" and type 3. Any other value sets type 2 and leaves discount
	 * unchanged.
	 */
	public boolean readMemberCard(JsonObject jo) {
		try {
			useVipPrice = jo.readBoolean("isVipPrice");
			// This local variable shadows the type field, which is not changed here.
			String type = jo.readUTF("disCountType");
			// 标识会员卡打折类型；full_discount:绝对折扣;schema_discount:汇率折扣;
			if (StringTool.equals(type, "full_discount")) {
				discount = String.valueOf(jo.readFloat("discountRate"));
				discountType = 1;
			} else if (StringTool.equals(type, "schema_discount")) {
				discount = String.valueOf(jo.readLong("discountId"));
				discountType = 3;
			} else {
				discountType = 2;
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 返回二维安全码对应的会员账号。
	 */
	@Override
	public long getMemberId() {
		return memberId;
	}

	/**
	 * 设置二维码安全码对应的会员账号。
	 */
	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	@Override
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	@Override
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Returns the hotelName field, which setPermission also writes.
	 */
	@Override
	public String getPermission() {
		return hotelName;
	}

	public void setPermission(String permission) {
		this.hotelName = permission;
	}

	@Override
	public String getLevel() {
		return level;
	}

	/**
	 * gradeId is held only in memory: it is not serialized, copied or read from JSON.
	 */
	@Override
	public long getGradeId() {
		return gradeId;
	}

	private long gradeId;

	public void setGradeId(long gradeId) {
		this.gradeId = gradeId;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	@Override
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * Returned as the raw string. getRemainNoGift parses it as a number.
	 */
	public String getGiftAmount() {
		return this.giftamount;
	}

	public void setGiftamount(String giftamount) {
		this.giftamount = giftamount;
	}

	@Override
	public double getTotalSpend() {
		return totalSpend;
	}

	public void setTotalSpend(double totalSpend) {
		this.totalSpend = totalSpend;
	}

	@Override
	public double getRemain() {
		return remain;
	}

	public void setRemain(double remain) {
		this.remain = remain;
	}

	@Override
	public double getCharge() {
		return charge;
	}

	public void setCharge(double charge) {
		this.charge = charge;
	}

	@Override
	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	@Override
	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	@Override
	public long getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(long birthDay) {
		this.birthDay = birthDay;
	}

	@Override
	public long getScore() {
		return score;
	}

	public void setScore(long score) {
		this.score = score;
	}

	@Override
	public long getRegTime() {
		return regTime;
	}

	public void setRegTime(long regTime) {
		this.regTime = regTime;
	}

	@Override
	public long getBindTime() {
		return bindTime;
	}

	public void setBindTime(long bindTime) {
		this.bindTime = bindTime;
	}

	@Override
	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	@Override
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(long cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	@Override
	public boolean isUseVipPrice() {
		return useVipPrice;
	}

	public void setUseVipPrice(boolean useVipPrice) {
		this.useVipPrice = useVipPrice;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	public int getScoreBase() {
		return scoreBase;
	}

	public void setScoreBase(int scoreBase) {
		this.scoreBase = scoreBase;
	}

	public int getScoreRate() {
		return scoreRate;
	}

	public void setScoreRate(int scoreRate) {
		this.scoreRate = scoreRate;
	}

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	/**
	 * 复制IVip的array。
	 */
	public static VipOld[] copy(IVip[] src) {
		if (src == null) {
			return null;
		}
		try {
			VipOld[] tgt = new VipOld[src.length];
			for (int i = 0; i < tgt.length; i++) {
				tgt[i] = copy(src[i]);
			}
			return tgt;
		} catch (Throwable err) {
			Log.e(TAG, err);
		}
		return null;
	}

	/**
	 * Copies only what the IVip getters expose. giftamount, useVipPrice, deposit, scoreBase,
	 * scoreRate, lunar, vipState, discountType and cardTypeId keep the defaults of a new instance,
	 * for example useVipPrice true and discountType 0.
	 */
	public static VipOld copy(IVip vip) {
		if (vip != null) {
			VipOld pvip = new VipOld();
			pvip.id = vip.getId();
			pvip.memberId = vip.getMemberId();
			pvip.pwd = vip.getPwd();
			pvip.name = vip.getName();
			pvip.idCard = vip.getIdCard();
			pvip.phone = vip.getPhone();
			pvip.sex = vip.getSex();
			pvip.hotelName = vip.getPermission();
			pvip.level = vip.getLevel();
			pvip.discount = vip.getDiscount();
			pvip.totalSpend = vip.getTotalSpend();
			pvip.remain = vip.getRemain();
			pvip.charge = vip.getCharge();
			pvip.finishTime = vip.getFinishTime();
			pvip.pid = vip.getPid();
			pvip.birthDay = vip.getBirthDay();
			pvip.score = vip.getScore();
			pvip.regTime = vip.getRegTime();
			pvip.lastTime = vip.getLastTime();
			pvip.setState(vip.getState());
			pvip.type = vip.getType();
			pvip.bindTime = vip.getBindTime();
			return pvip;
		}
		return null;
	}

	/**
	 * 远程新增会员时，使用新增卡号对象生成会员
	 */
	public static VipOld copy(CloudAddVipArg arg, int pid) {
		if (arg != null) {
			VipOld pvip = new VipOld();
			pvip.pid = pid;
			pvip.pwd = arg.getPwd();
			pvip.name = arg.getMemberName();
			pvip.id = arg.getCardNum();
			pvip.phone = arg.getTelephone();
			return pvip;
		}
		return null;
	}

	/**
	 * 远程开卡时，使用远程请求创建会员卡对象生成本地会员
	 */
	public static VipOld copyCRM(CloudCreateRechargeArg arg, long pid) {
		if (arg != null) {
			VipOld pvip = new VipOld();
			pvip.pid = pid;
			pvip.pwd = arg.getPassword();
			pvip.name = arg.getMemberName();
			pvip.id = arg.getCardNo();
			pvip.phone = arg.getMobile();
			pvip.cardTypeId = arg.getCardTypeId();
			return pvip;
		}
		return null;
	}

	/**
	 * No password is set. Both id and idCard are taken from the returned card number.
	 */
	public static VipOld copyCRMByCloudCardInfoRet(CloudCardInfoRet ret, long pid) {
		if (ret != null) {
			VipOld pvip = new VipOld();
			pvip.pid = pid;
			pvip.name = ret.getMemberName();
			pvip.id = ret.getCardNo();
			pvip.phone = ret.getMobile();
			pvip.idCard = ret.getCardNo();
			return pvip;
		}
		return null;
	}

	public VipOld() {
	}

	/**
	 * Adds the amount to both the balance and the running charge total. Example: remain 50 and
	 * charge 200 with money 100 become 150 and 300. No sign or range check is made.
	 */
	public void chargeMoney(double money) {
		this.remain += money;
		this.charge += money;
	}

	/**
	 * Subtracts the amount from the balance and the points from the score with no lower bound, so
	 * either can become negative.
	 */
	public void pay(double remain, int score) {
		this.remain -= remain;
		this.score -= score;
	}

	/**
	 * The float amount is widened to double and added to the lifetime spend.
	 */
	public void use(float amount) {
		totalSpend += amount;
	}

	/**
	 * Balance excluding the gift portion, clamped at zero. Example: remain 80 with giftamount "30"
	 * gives 50, while remain 20 with giftamount "30" gives 0 rather than -10.
	 */
	public double getRemainNoGift() {
		return Math.max(0.0, remain - NumTool.atod(giftamount));
	}

	public String getHotelName() {
		return hotelName;
	}

	/**
	 * Lower-cases id on the first call and then returns the cached value.
	 */
	public String getLowId() {
		if (lowId == null) {
			lowId = this.id.toLowerCase();
		}
		return lowId;
	}

	public int getLunar() {
		return lunar;
	}

	/**
	 * 设置阳历/阴历标识(1=阳历,2=阴历)
	 */
	public void setLunar(int lunar) {
		this.lunar = lunar;
	}

	public int getVipState() {
		return vipState;
	}

	public void setVipState(int vipState) {
		this.vipState = vipState;
	}

	/**
	 * 打折类型不是不打折(2)或者使用会员价时返回true。
	 */
	public boolean isUseDiscount() {
		// Example: discountType 2 with useVipPrice false returns false. discountType 0, as left by
		// a fresh instance or an old record, returns true.
		return 2 != discountType || useVipPrice;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public long getCarId() {
		return carId;
	}

	public void setCarId(long carId) {
		this.carId = carId;
	}

	public int getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(int isCheck) {
		this.isCheck = isCheck;
	}

	/**
	 * 非登录会员的长卡号取后15位，并把其前4位移到末尾显示
	 */
	public String getShowId() {
		// Logged-in members (vipState 1) see the card number unchanged. For others, an id longer
		// than 15 characters keeps its last 15 characters and moves the first four of those to the
		// end. Example: "123456789012345678" takes "456789012345678", then returns "89012345678" +
		// "4567" = "890123456784567". String concatenation turns a null id into the text "null".
		if (vipState == 1) {
			return "" + id;
		} else {
			String oldNum = "" + id;
			int numSize = oldNum.length();
			if (numSize > VIRTUAL_CARD_MIN_LENGTH) {
				String virtualCard = oldNum.substring(numSize - 15, numSize);
				String virtualCardAttach = virtualCard.substring(4);
				String attachToEnd = virtualCard.substring(0, 4);
				return virtualCardAttach + attachToEnd;
			}
			return oldNum;
		}
	}

	/**
	 * 卡种类
	 */
	public int getKindCode() {
		return kindCode;
	}

	/**
	 * 卡种类
	 */
	public void setKindCode(int kindCode) {
		this.kindCode = kindCode;
	}
}
