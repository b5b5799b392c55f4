/*
 * Turns one payment of a server order into a flat record for cloud sync, and reads or writes that
 * record as JSON. The four-argument constructor does the work. It copies serial numbers and
 * operator data through loadNetPayInfo. It derives the method id and the face, received and mean
 * values from the pay and its PayMethod. It builds parallel arrays of the food codes and cloud
 * food ids the payment may cover, and last maps the coupon source to a code through
 * getCouponSource. The no-argument constructor and READER give empty instances that JSON reading
 * fills.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.db.Commodity;
import com.px.order.ComboOrder;
import com.px.order.FoodOpInfo;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.GrouponInfo;
import com.px.pay.PayMethod;
import com.px.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewCloudPay extends Saveable<NewCloudPay> {
	/**
	 * 0,自定义<br />
	 * 1,优惠券<br />
	 * 2,crm营销券<br />
	 * 3,全渠道会员券<br />
	 * 4,糯米<br />
	 * 5,拉手<br />
	 * 6,窝窝团<br />
	 * 7,团800<br />
	 * 8,美团/点评<br />
	 */
	private static final String COUPONS = "1";
	private static final String CRM_COUPONS = "2";
	private static final String QQDJ = "3";
	private static final String NM = "4";
	private static final String LS = "5";
	private static final String WWT = "6";
	private static final String TBB = "7";
	private static final String MT_DP = "8";
	private static final String USER_DEFINED = "0";

	/**
	 * Values for returnFlag: the full constructor sets 1 only when the pay money is negative, and
	 * leaves 0 otherwise.
	 */
	private static final int RETURN_FLAG_TRUE = 1;
	private static final int RETURN_FLAG_FALSE = 0;

	private long payMethodId;// 支付方式id
	private int type;// 支付类型
	private String name;// 支付方式名称
	private int num;// 支付数量
	private String txNo;// 交易号
	private String memo;// 交易备注
	/**
	 * faceValue, receiveValue and meanValue are all derived in the full constructor from the pay
	 * money and the PayMethod, and which of them get set depends on the method type.
	 */
	private long faceValue;// 支付方式截面价值
	private long receiveValue;// 支付方式截面收款
	private long meanValue;// 支付均值
	/**
	 * suitFoodCodes and suitFoodIds are filled in step, so index i of one matches index i of the
	 * other; an id of 0 marks a food with no food info, or one not found in the order.
	 */
	private String[] suitFoodCodes;// 适用菜品编码
	private int subType;// 支付方式子类型
	private Long[] suitFoodIds;// 支付对应菜品id
	private String orderId; // 支付单号
	private String tradeSerialNo;// 支付交易流水号
	/**
	 * Copied from the pay, except that tag 5 is stored as 2.
	 */
	private int payTag;// 支付标记
	private long opPrivilegeId;// 授权帐号id
	private String opPrivilegeName;// 授权员工姓名
	private long opId;// 操作员账号id
	private String opName;// 操作员工姓名
	private long tsOp;// 操作时间
	private int returnFlag;// 是否用于退货
	private int points;// 会员积分
	private String codeId;// 团购码id
	/**
	 * Holds one of the code strings above once getCouponSource maps a known source; an unmatched
	 * groupon source is kept as its raw text, and the field stays empty when no mapping applies.
	 */
	private String couponSource;// 优惠券来源(0 自定义 1,优惠券 2,crm营销券 3,全渠道会员券 4,糯米 5,拉手 6,窝窝团 7,团800 8,美团/点评)
	/**
	 * Shared empty instance; its newObject and newArray build fresh NewCloudPay values.
	 */
	public static final NewCloudPay READER = new NewCloudPay();

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public void setCouponSource(String couponSource) {
		this.couponSource = couponSource;
	}

	public void setOpId(long opId) {
		this.opId = opId;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public void setOpPrivilegeId(long opPrivilegeId) {
		this.opPrivilegeId = opPrivilegeId;
	}

	public void setOpPrivilegeName(String opPrivilegeName) {
		this.opPrivilegeName = opPrivilegeName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setReturnFlag(int returnFlag) {
		this.returnFlag = returnFlag;
	}

	public void setTradeSerialNo(String tradeSerialNo) {
		this.tradeSerialNo = tradeSerialNo;
	}

	public void setTsOp(long tsOp) {
		this.tsOp = tsOp;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTradeSerialNo() {
		return tradeSerialNo;
	}

	/**
	 * Same defaults as the full constructor, so operator names, code id and coupon source start as
	 * empty strings rather than null; name, memo and the other strings stay null.
	 */
	public NewCloudPay() {
		payTag = 0;
		opPrivilegeId = 0;
		opPrivilegeName = "";
		opId = 0;
		opName = "";
		returnFlag = RETURN_FLAG_FALSE;
		points = 0;
		codeId = "";
		couponSource = "";
	}

	/**
	 * 初始化本地同步信息（网络信息）
	 * 
	 * @param pays
	 *            本单全部支付，用于收集团购券排除的菜品
	 */
	public NewCloudPay(ServerOrder order, Pay pay, Pay[] pays, List<User> users) {
		// Defaults come first, so an early return on a null pay still leaves a usable empty
		// record.
		payTag = 0;
		opPrivilegeId = 0;
		opPrivilegeName = "";
		opId = 0;
		opName = "";
		returnFlag = RETURN_FLAG_FALSE;
		points = 0;
		codeId = "";
		couponSource = "";

		if (pay == null) {
			return;
		}
		// 获取本单所有菜品信息
		SingleOrder[] foods = order.getFoods();
		ComboOrder[] comboFoods = order.getComboFoods();
		// 金额为负视为退货
		if (pay.getMoney() < 0) {
			returnFlag = RETURN_FLAG_TRUE;
		}
		// 支付流水与操作员信息
		loadNetPayInfo(pay, users);
		// The pay's method id is only a fallback; a non-null PayMethod replaces it with its own
		// id.
		payMethodId = NewCloudServerOrder.strToLong(pay.getPayMethodId());
		PayMethod pm = pay.getPm();
		// meanValue starts as the converted pay money and is kept unless a branch below replaces
		// it.
		meanValue = NewCloudServerOrder.INT_100(pay.getMoney());
		if (pm != null) {
			payMethodId = NewCloudServerOrder.strToLong(pm.getId());
			type = pm.getRtype();
			name = pm.getName();
			memo = pm.getMemo();
			// The member-points method is recognised by its id, and this check runs before any
			// type check, so receiveValue stays 0 for it.
			if (pm.getId().equals("会员积分")) {
				// 会员积分只记截面价值
				faceValue = NewCloudServerOrder.INT_100(pm.getPrice());
			} else if (type == 9) {
				// Type 9 records no received amount; faceValue also stays 0, and meanValue keeps
				// the pay money.
				receiveValue = 0;

			} else if (type == 4 || type == 0 || type == 7 || type == 1
					|| type == 6 || type == 8 || type == 5) {
				// 以实付金额作为收款，无截面
				receiveValue = NewCloudServerOrder.INT_100(pay.getMoney());
				meanValue = receiveValue;
			} else {
				// Other types take the face value from pm.getValue and the received value from
				// pm.getPrice, both converted the same way as the money.
				faceValue = NewCloudServerOrder.INT_100(pm.getValue());
				receiveValue = NewCloudServerOrder.INT_100(pm.getPrice());
			}

			// With groupon info, subType decides the covered foods; without it only rtype 2 gets a
			// food list, and every other method leaves both arrays null.
			GrouponInfo grouponInfo = pm.getGrouponInfo();
			if (grouponInfo != null) {
				subType = grouponInfo.getType();

				// Subtype 2 covers the single food named by the groupon; its cloud id is looked up
				// in the order and is 0 when absent.
				if (subType == 2) {
					suitFoodCodes = new String[1];
					suitFoodCodes[0] = grouponInfo.getFoodId();
					suitFoodIds = new Long[1];
					suitFoodIds[0] = findIdByCode(grouponInfo.getFoodId(),
							foods, comboFoods);
				} else {
					// Other subtypes start from the groupon's exclusion list, empty when null, and
					// grow it one slot at a time with the food id of each matching groupon payment
					// in pays.
					String[] excludeFoodIds = grouponInfo.getExcludeFoodIds();
					if (excludeFoodIds == null) {
						excludeFoodIds = new String[0];
					}
					if (pays != null && pays.length > 0) {
						for (Pay payInfo : pays) {
							if (payInfo.getPm() != null
									&& payInfo.getPm().getGrouponInfo() != null) {
								if (payInfo.getPm().getGrouponInfo()
										.getFoodId().isEmpty()) {// 如果此优惠券限定食品为空

									String[] temp = Arrays.copyOf(
											excludeFoodIds,
											excludeFoodIds.length + 1);
									System.arraycopy(
											new String[] { payInfo.getPm()
													.getGrouponInfo()
													.getFoodId() }, 0, temp,
											excludeFoodIds.length, 1);
									excludeFoodIds = temp;
								}
							}
						}
					}
					List<String> foodCodeList = new ArrayList<String>();
					List<Long> foodIdList = new ArrayList<Long>();
					// Single foods are walked first and then combos, skipping cancelled, gifted
					// and excluded items and any code already taken; e.g. foods A, gifted A and B,
					// with B excluded, give codes [A] and ids [A's uuid].
					if (foods != null && foods.length > 0) {
						label_loop_out: for (SingleOrder singleOrder : foods) {
							if (singleOrder.isCancel() || singleOrder.isGift()) {
								continue;
							}
							boolean isEx = false;
							if (excludeFoodIds != null
									&& excludeFoodIds.length > 0) {
								for (String foodId : excludeFoodIds) {
									if (foodId.equals(singleOrder.getFoodId())) {
										isEx = true;
										break;
									}
								}
							}

							if (isEx) {
								continue;
							}
							if (foodCodeList.contains(singleOrder.getFoodId())) {
								continue label_loop_out;
							}
							foodCodeList.add(singleOrder.getFoodId());
							// 获取云端食品id
							Commodity food = singleOrder.getFoodInfo();
							if (food != null) {
								foodIdList.add(food.getUuid());
							} else {
								foodIdList.add(Long.valueOf(0));
							}
						}
					}
					// Combos pass the same filter, and because foodCodeList is shared, a combo
					// whose code already came from a single food is dropped.
					if (comboFoods != null && comboFoods.length > 0) {
						label_loop_out: for (ComboOrder singleOrder : comboFoods) {
							if (singleOrder.isCancel() || singleOrder.isGift()) {
								continue;
							}
							boolean isEx = false;
							if (excludeFoodIds != null
									&& excludeFoodIds.length > 0) {
								for (String foodId : excludeFoodIds) {
									if (foodId.equals(singleOrder.getFoodId())) {
										isEx = true;
										break;
									}
								}
							}
							if (isEx) {
								continue;
							}
							if (foodCodeList.contains(singleOrder.getFoodId())) {
								continue label_loop_out;
							}
							foodCodeList.add(singleOrder.getFoodId());
							// 获取云端食品id
							Commodity food = singleOrder.getFoodInfo();
							if (food != null) {
								foodIdList.add(food.getUuid());
							} else {
								foodIdList.add(Long.valueOf(0));
							}
						}
					}
					// toArray fills the presized arrays, keeping both the same length and order.
					suitFoodCodes = new String[foodCodeList.size()];
					suitFoodCodes = foodCodeList.toArray(suitFoodCodes);
					suitFoodIds = new Long[foodIdList.size()];
					suitFoodIds = foodIdList.toArray(suitFoodIds);
				}
			} else {
				// 优惠券适用本单全部菜品
				if (pm.getRtype() == 2) {
					List<String> foodCodeList = new ArrayList<String>();
					List<Long> foodIdList = new ArrayList<Long>();
					if (foods != null && foods.length > 0) {
						label_loop_out: for (SingleOrder singleOrder : foods) {
							if (singleOrder.isGift() || singleOrder.isCancel()) {
								continue;
							}
							if (foodCodeList.contains(singleOrder.getFoodId())) {
								continue label_loop_out;
							}
							foodCodeList.add(singleOrder.getFoodId());
							// 获取云端食品id
							Commodity food = singleOrder.getFoodInfo();
							if (food != null) {
								foodIdList.add(food.getUuid());
							} else {
								foodIdList.add(Long.valueOf(0));
							}
						}
					}
					if (comboFoods != null && comboFoods.length > 0) {
						label_loop_out: for (ComboOrder singleOrder : comboFoods) {
							if (singleOrder.isGift() || singleOrder.isCancel()) {
								continue;
							}
							if (foodCodeList.contains(singleOrder.getFoodId())) {
								continue label_loop_out;
							}
							foodCodeList.add(singleOrder.getFoodId());
							// 获取云端食品id
							Commodity food = singleOrder.getFoodInfo();
							if (food != null) {
								foodIdList.add(food.getUuid());
							} else {
								foodIdList.add(Long.valueOf(0));
							}
						}
					}
					suitFoodCodes = new String[foodCodeList.size()];
					suitFoodCodes = foodCodeList.toArray(suitFoodCodes);
					suitFoodIds = new Long[foodIdList.size()];
					suitFoodIds = foodIdList.toArray(suitFoodIds);
				}
			}
		}
		// num and codeId come from the pay even when pm is null; txNo mirrors memo, so it is null
		// when there is no PayMethod.
		num = pay.getNum();
		txNo = memo;
		codeId = pay.getCodeId();
		// 会员积分
		if (order.getVipPayInfo() != null) {
			if (type == 10) {
				points = order.getVipPayInfo().getScore();
			}
		}
		// This runs last because getCouponSource reads memo, type and codeId, all set above.
		if (pm != null) {
			couponSource = getCouponSource(pm);
		}
	}

	public long getOpPrivilegeId() {
		return opPrivilegeId;
	}

	public String getOpPrivilegeName() {
		return opPrivilegeName;
	}

	public long getOpId() {
		return opId;
	}

	public String getOpName() {
		return opName;
	}

	public long getTsOp() {
		return tsOp;
	}

	public int getReturnFlag() {
		return returnFlag;
	}

	public int getPoints() {
		return points;
	}

	public String getCodeId() {
		return codeId;
	}

	public String getCouponSource() {
		return couponSource;
	}

	/**
	 * Writes the field as well as returning it. For groupon methods, source "未知" maps to 0. Next,
	 * a memo containing "CRM" maps to 2, ahead of the named platforms. Exact names then map to 3
	 * through 7, and a non-empty codeId or a source mentioning 美团 or 点评 maps to 8. Without groupon
	 * info, only type 2 with no "CRM" in memo becomes 1, and otherwise the field keeps its prior
	 * value.
	 */
	private String getCouponSource(PayMethod pm) {
		if (pm.getGrouponInfo() != null) {
			couponSource = pm.getGrouponInfo().getSource();
			if (couponSource.equals("未知")) {
				couponSource = USER_DEFINED;
			} else if (memo.contains("CRM")) {
				couponSource = CRM_COUPONS;
			} else if (couponSource.equals("全渠道会员券")) {
				couponSource = QQDJ;
			} else if (couponSource.equals("糯米")) {
				couponSource = NM;
			} else if (couponSource.equals("拉手")) {
				couponSource = LS;
			} else if (couponSource.equals("窝窝团")) {
				couponSource = WWT;
			} else if (couponSource.equals("团800")) {
				couponSource = TBB;
			} else if (!"".equals(codeId)
					|| couponSource.contains("美团")
					|| couponSource.contains("点评")) {
				couponSource = MT_DP;
			}
		} else {
			if (type == 2 && memo.indexOf("CRM") == -1) {// 非CRM的普通优惠券
				couponSource = COUPONS;
			}
		}
		return couponSource;
	}

	/**
	 * Copies both serial numbers and the pay tag, with tag 5 folded into 2. Operator and
	 * authoriser ids are resolved against users, while the names and the time come straight from
	 * the op info; all five keep their defaults when the op info is null.
	 */
	private void loadNetPayInfo(Pay pay, List<User> users) {
		orderId = pay.getPaySerial();
		tradeSerialNo = pay.getTradeSerialNo();
		payTag = pay.getPayTag();
		if (payTag == 5) {
			payTag = 2;
		}
		FoodOpInfo opInfo = pay.getOpInfo();
		if (opInfo != null) {
			opId = NewCloudServerOrder.getUserId(opInfo.getOpId(), users);
			opName = opInfo.getOpName();
			opPrivilegeId = NewCloudServerOrder.getUserId(
					opInfo.getPrivilegeId(), users);
			opPrivilegeName = opInfo.getPrivilegeName();
			tsOp = opInfo.getOpTime();
		}
	}

	/*
	 * 通过食品code获取食品对应id
	 */
	private long findIdByCode(String foodCode, SingleOrder[] foods,
			ComboOrder[] comboFoods) {
		if (foods != null && foods.length > 0) {
			for (SingleOrder s : foods) {
				if (s.getFoodId().equals(foodCode)) {
					return s.getFoodInfo() == null ? 0 : s.getFoodInfo().getUuid();
				}
			}
		}
		if (comboFoods != null && comboFoods.length > 0) {
			for (ComboOrder c : comboFoods) {
				if (c.getFoodId().equals(foodCode)) {
					return c.getFoodInfo() == null ? 0 : c.getFoodInfo().getUuid();
				}
			}
		}
		return 0;
	}

	/**
	 * 判断字符串是否是数字
	 */
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	@Override
	public JsonObject read(JsonObject in) {
		// Each key is the one write uses, so a new field has to be added to both methods under the
		// same name.
		payMethodId = in.readLong("payMethodId");
		type = in.readInt("type");
		name = in.readUTF("name");
		num = in.readInt("num");
		txNo = in.readUTF("txNo");
		memo = in.readUTF("memo");
		faceValue = in.readLong("faceValue");
		receiveValue = in.readLong("receiveValue");
		meanValue = in.readLong("meanValue");
		suitFoodCodes = in.readStringArray("suitFoodCodes");
		subType = in.readInt("subType");
		suitFoodIds = in.readLLongArray("suitFoodIds");
		orderId = in.readUTF("orderId");
		tradeSerialNo = in.readUTF("tradeSerialNo");
		payTag = in.readInt("payTag");
		opPrivilegeId = in.readLong("opPrivilegeId");
		opPrivilegeName = in.readUTF("opPrivilegeName");
		opId = in.readLong("opId");
		opName = in.readUTF("opName");
		tsOp = in.readLong("tsOp");
		returnFlag = in.readInt("returnFlag");
		codeId = in.readUTF("codeId");
		points = in.readInt("points");
		couponSource = in.readUTF("couponSource");
		return in;
	}

	@Override
	public JsonObject write(JsonObject out) {
		out.put("payMethodId", payMethodId);
		out.put("type", type);
		out.put("name", name);
		out.put("num", num);
		out.put("txNo", txNo);
		out.put("memo", memo);
		out.put("faceValue", faceValue);
		out.put("receiveValue", receiveValue);
		out.put("meanValue", meanValue);
		out.put("suitFoodCodes", suitFoodCodes);
		out.put("subType", subType);
		out.put("suitFoodIds", suitFoodIds);
		out.put("orderId", orderId);
		out.put("tradeSerialNo", tradeSerialNo);
		out.put("payTag", payTag);
		out.put("opPrivilegeId", opPrivilegeId);
		out.put("opPrivilegeName", opPrivilegeName);
		out.put("opId", opId);
		out.put("opName", opName);
		out.put("tsOp", tsOp);
		out.put("returnFlag", returnFlag);
		out.put("codeId", codeId);
		out.put("points", points);
		out.put("couponSource", couponSource);
		return out;
	}

	@Override
	public boolean read(DataInput in) {
		return true;
	}

	@Override
	public boolean write(DataOutput out) {
		return true;
	}

	@Override
	public NewCloudPay newObject() {
		return new NewCloudPay();
	}

	@Override
	public NewCloudPay[] newArray(int len) {
		return new NewCloudPay[len];
	}

	public long getPayMethodId() {
		return payMethodId;
	}

	public void setPayMethodId(long payMethodId) {
		this.payMethodId = payMethodId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public long getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(long faceValue) {
		this.faceValue = faceValue;
	}

	public long getReceiveValue() {
		return receiveValue;
	}

	public void setReceiveValue(long receiveValue) {
		this.receiveValue = receiveValue;
	}

	public long getMeanValue() {
		return meanValue;
	}

	public void setMeanValue(long meanValue) {
		this.meanValue = meanValue;
	}

	public String[] getSuitFoodCodes() {
		return suitFoodCodes;
	}

	public void setSuitFoodCodes(String[] suitFoodCodes) {
		this.suitFoodCodes = suitFoodCodes;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public Long[] getSuitFoodIds() {
		return suitFoodIds;
	}

	public void setSuitFoodIds(Long[] suitFoodIds) {
		this.suitFoodIds = suitFoodIds;
	}

	public int getPayTag() {
		return payTag;
	}

	public void setPayTag(int payTag) {
		this.payTag = payTag;
	}

}
