/*
 * Represents one payment line of an order: a pay-method id and amount, the resolved PayMethod when
 * known, device and coupon-count data, an activity id, serial numbers and bit-flag options. The
 * same fields travel through three persisted forms that must stay in step: an unversioned binary
 * layout, a versioned binary layout whose fields are gated by dataVersion thresholds, and a keyed
 * JSON form. Most type checks such as isCoupon or isWeiXin delegate to pm and answer false when pm
 * is null. The option bits and the payTag and cancelState codes are kept on the object itself.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.LongCalc;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.groupon.calc.ICGroupon;
import com.px.pay.ICouponPay;
import com.px.pay.PayMethod;

public class Pay extends Saveable<Pay> implements IPay, ICGroupon, ICouponPay {
	/**
	 * Bits of the option field. OPTION_SET_MT_PAY records that the MT flag was set explicitly,
	 * which isMtPay needs in order to tell "never set" from "set to false"; for example, option 6
	 * means the flag was set and is true.
	 */
	public static final int OPTION_MT_PAY=2;
	public static final int OPTION_SET_MT_PAY=4;
	public static final int OPTION_LOCAL_PAY=1;
	public static final int OPTION_WCT_USE_VIP_PAY=8;//mt use vip member pay


	private static final String TAG = "Pay";
	/**
	 * Shared instance, exposed the same way that PayMethod.READER and FoodOpInfo.READER are used
	 * by the read methods here to deserialize nested objects.
	 */
	public static final Pay READER=new Pay();
	/**
	 * Transient and absent from every write method, so it is lost after any serialization round
	 * trip.
	 */
	private transient Object tag;
	private String payMethodId="";
	private double money=0;
	/**
	 * May be null, for example after the id-based or serial-based constructors; every
	 * pm-delegating check below then returns false or a fallback value.
	 */
	private PayMethod pm;
	private String devId="";
	private boolean prePay=false;
	/**
	 * num is the coupon count: getCount returns it only when isCoupon is true, and 1 otherwise.
	 */
	private int devType=0,num=0;;

	private String codeId="";


	private long activityId=0;//线上活动相关
	/**
	 * Bit set built from the OPTION_* constants; setLocalPay, setMtPay and setWctUseVip each
	 * change single bits, while setOption replaces the whole value.
	 */
	private int option=0;//选项值
	private short cancelState=CANCEL_STATE_NONE;
	private short payTag=PAY_TAG_NONE;
	private String paySerial="";
	private String tradeSerialNo="";
	private FoodOpInfo opInfo;
	private String orderIds="";//支付时候产生的关联orderId

	@Override
	public PayMethod getPm() {
		return pm;
	}

	public String getDevId() {
		return devId;
	}
	public boolean isPrePay() {
		return prePay;
	}
	public int getDevType() {
		return devType;
	}

	public int getNum() {
		return num;
	}

	public String getCodeId() {
		return codeId;
	}

	public long getActivityId() {
		return activityId;
	}

	public int getOption() {
		return option;
	}

	public short getCancelState(){
	    return cancelState;
	}

	public short getPayTag() {
		return payTag;
	}

	public String getPaySerial() {
		return paySerial;
	}

	public String getTradeSerialNo() {
		return tradeSerialNo;
	}



	/**菜品，菜品分类支付
	 * @return
	 */
	public FoodOpInfo getOpInfo() {
		return opInfo;
	}

	/**
	 * Empty constructor used by newObject before a read method fills the fields.
	 */
	public Pay() {
	}

	/**
	 * Leaves pm null, so getName falls back to payMethodId and the pm-based checks stay false
	 * until setPm is called.
	 */
	public Pay(String payMethodId, double money) {
		this.payMethodId = payMethodId;
		this.money = money;
		this.pm=null;
	}

	public Pay(PayMethod pm, double money) {
		this(pm, money, 0);
	}

	/**
	 * The literal 0 is an int, so this chains to the (PayMethod, double, int) constructor with num
	 * 0 and then stores activityId.
	 */
	public Pay(PayMethod pm, double money, long activityId) {
		this(pm, money, 0);
		this.activityId = activityId;
	}


	public Pay(PayMethod pm, double money, int num) {
		// With a null pm the id becomes an empty string rather than null.
		this.payMethodId = pm==null?"":pm.getId();
		this.money = money;
		this.pm = pm;
		this.num=num;
	}

	/**
	 * The subType string is mapped to the MT flag by MeituanPay.isMtPay before delegating.
	 */
	public Pay(String paySerial,String tradeSerialNo,String subType,short payTag){
		this(paySerial,tradeSerialNo, MeituanPay.isMtPay(subType),payTag);
	}

	public Pay(String paySerial,String tradeSerialNo,boolean mtPay,short payTag){
		this.pm=null;
		this.paySerial=paySerial;
		this.tradeSerialNo=tradeSerialNo;
		this.payTag=payTag;
		// setMtPay also sets OPTION_SET_MT_PAY, so for these objects isMtPay reports mtPay instead
		// of the default true.
		setMtPay(mtPay);
	}



	@Override
	public Pay newObject() {
		return new Pay();
	}

	@Override
	public Pay[] newArray(int size) {
		return new Pay[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(payMethodId);
			output.writeDouble(money);
			writeSaveable(output, pm);
			output.writeUTF(devId);
			output.writeBoolean(prePay);
			output.writeInt(devType);
			output.writeInt(num);
			output.writeUTF(codeId);
			output.writeLong(activityId);
			output.writeInt(option);
			output.writeShort(cancelState);
			output.writeShort(payTag);


			output.writeUTF(paySerial);
			output.writeUTF(tradeSerialNo);
			writeSaveable(output,opInfo);
			output.writeUTF(orderIds);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			output.writeUTF(payMethodId);
			// Up to version 82 money is narrowed to a float, which keeps only about seven
			// significant digits.
			if(dataVersion>82)
				output.writeDouble(money);
			else output.writeFloat((float) money);
			if(dataVersion>8)
				writeSaveable(output, pm, dataVersion);
			if(dataVersion>66) {
				output.writeUTF(devId);
				output.writeBoolean(prePay);
				output.writeInt(devType);
			}
			if(dataVersion>67) {
				output.writeInt(num);
				output.writeUTF(codeId);
			}
			if(dataVersion>80) {

				output.writeLong(activityId);
			}
			if(dataVersion>85){
				output.writeInt(option);
				output.writeShort(cancelState);
				output.writeShort(payTag);

				output.writeUTF(paySerial);
				output.writeUTF(tradeSerialNo);
				writeSaveable(output,opInfo,dataVersion);
			}
			if(dataVersion>86){
				output.writeUTF(orderIds);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			payMethodId = input.readUTF();
			money = input.readDouble();
			pm = PayMethod.READER.readCheckObject(input);
			devId = input.readUTF();
			prePay = input.readBoolean();
			devType = input.readInt();
			num= input.readInt();
			codeId = input.readUTF();
			activityId = input.readLong();
			option = input.readInt();
			cancelState = input.readShort();
			payTag = input.readShort();

			paySerial = input.readUTF();
			tradeSerialNo = input.readUTF();
			opInfo = FoodOpInfo.READER.readCheckObject(input);
			orderIds = input.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}

	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			payMethodId = input.readUTF();
			if(dataVersion>82)
				money = input.readDouble();
			else money = input.readFloat();
			if(dataVersion>8)
				pm = PayMethod.READER.readCheckObject(input, dataVersion);
			if(dataVersion>66) {
				devId = input.readUTF();
				prePay = input.readBoolean();
				devType = input.readInt();
			}
			if(dataVersion>67) {
				num= input.readInt();
				codeId = input.readUTF();
			}
			if(dataVersion>80) {

				activityId = input.readLong();
			}
			if(dataVersion>85){
				option = input.readInt();
				cancelState = input.readShort();
				payTag = input.readShort();

				paySerial = input.readUTF();
				tradeSerialNo = input.readUTF();
				opInfo = FoodOpInfo.READER.readCheckObject(input,dataVersion);
			}
			if(dataVersion>86){
				orderIds = input.readUTF();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jsonObject) {
		try {
			payMethodId = jsonObject.readUTF("payMethodId");
			money = jsonObject.readDouble("money");
			pm = jsonObject.readSaveable("pm",PayMethod.READER);
			devId = jsonObject.readUTF("devId");
			prePay = jsonObject.readBoolean("prePay");
			devType = jsonObject.readInt("devType");
			num= jsonObject.readInt("num");
			codeId = jsonObject.readUTF("codeId");
			activityId = jsonObject.readLong("activityId");
			option = jsonObject.readInt("option");
			cancelState = jsonObject.readShort("cancelState");
			payTag = jsonObject.readShort("payTag");
			paySerial = jsonObject.readUTF("paySerial");
			tradeSerialNo = jsonObject.readUTF("tradeSerialNo");
			opInfo = jsonObject.readSaveable("opInfo",FoodOpInfo.READER);
			orderIds = jsonObject.readUTF("orderIds");
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}

	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("payMethodId", payMethodId);
			jsonObject.put("money", money);
			jsonObject.put("pm", pm);
			jsonObject.put("devId", devId);
			jsonObject.put("prePay", prePay);
			jsonObject.put("devType", devType);
			jsonObject.put("num", num);
			jsonObject.put("codeId", codeId);
			jsonObject.put("activityId", activityId);
			jsonObject.put("option", option);
			jsonObject.put("cancelState", cancelState);
			jsonObject.put("payTag", payTag);
			jsonObject.put("paySerial", paySerial);
			jsonObject.put("tradeSerialNo", tradeSerialNo);
			jsonObject.put("opInfo", opInfo);
			jsonObject.put("orderIds", orderIds);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * A null array gives null. Each element goes through copy(IPay), so null elements stay null,
	 * and any Throwable is logged and turned into a null result.
	 */
	public static Pay[] copy(IPay[] pays){
		if(pays==null)return null;
		try{
			Pay[] rs=new Pay[pays.length];
			for(int i=0;i<rs.length;i++){
				rs[i]=copy(pays[i]);
			}
			return rs;
		}catch(Throwable e){
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Only payMethodId, money and a PayMethod.copy of pm are carried over; device, count,
	 * activity, options, serials, opInfo and orderIds stay at their defaults.
	 */
	public static Pay copy(IPay pay){
		if(pay!=null){
			Pay rs=new Pay();
			rs.payMethodId=pay.getPayMethodId();
			rs.money=pay.getMoney();
			rs.pm=PayMethod.copy(pay.getPm());
			return rs;
		}else{
			return null;
		}
	}

	@Override
	public boolean isFoodGroupon() {
		return pm!=null&&pm.getGrouponInfo()!=null&&pm.getGrouponInfo().isFoodGroupon();
	}

	@Override
	public String[] getExcudeFoodIds() {
		// Returns null without pm or groupon info, as getFoodId does, whereas
		// getFoodSpecificationAndPractice returns an empty string in that case.
		return pm!=null&&pm.getGrouponInfo()!=null?pm.getGrouponInfo().getExcludeFoodIds():null;
	}

	@Override
	public String getFoodId() {
		return pm!=null&&pm.getGrouponInfo()!=null?pm.getGrouponInfo().getFoodId():null;
	}

	@Override
	public String getFoodSpecificationAndPractice() {
		return pm!=null&&pm.getGrouponInfo()!=null? pm.getGrouponInfo().getFoodSpecificationAndPractice():"";
	}



	@Override
	public void setMoney(double money) {
		this.money=money;
	}

	@Override
	public String getPayMethodId() {
		return payMethodId;
	}

	@Override
	public double getMoney() {
		return money;
	}

	@Override
	public String getName() {
		// Prefers pm's name and falls back to the raw payMethodId when pm is null.
		return pm!=null?pm.getName():payMethodId;
	}

	@Override
	public long getMoneyValue() {
		// Coupons are valued by pm.getValue() rather than money; getPm() cannot be null here
		// because isCoupon is false without pm. The chosen double is then converted by
		// LongCalc.doubleToLong.
		return LongCalc.doubleToLong(isCoupon()?getPm().getValue():money);
	}

	@Override
	public int getCount() {
		// Non-coupon payments always count as one.
		return isCoupon()?num:1;
	}


	@Override
    public boolean isCoupon() {
    	return pm!=null?pm.isCoupon():false;
    }

	@Override
	public String getId() {
		return payMethodId;
	}

	@Override
	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag=tag;
	}

	@Override
	public boolean isGroupon() {
		return pm!=null?pm.isGroupon():false;
	}

	@Override
	public boolean isCrm() {
		return pm!=null?pm.isCRMCoupon():false;
	}

	public boolean isRealCoupon() {
		return pm!=null?pm.isRealCoupon():false;
	}

	public boolean isWeiXin(){
		return pm!=null?pm.isWeiXin():false;
	}
	public boolean isAliPay(){
		return pm!=null?pm.isAliPay():false;
	}

	public boolean isCash(){
		return pm!=null?pm.isCash():false;
	}

	public boolean isRealCheckCoupon(){
		// Stricter than isRealCoupon: pm must also carry groupon info.
		return pm!=null&&pm.isRealCoupon()&&pm.getGrouponInfo()!=null;
	}


	public boolean isRedPay(){
		return pm!=null?pm.isRedPay():false;
	}

	public boolean isVipScore(){
		return pm!=null?pm.isVipScore():false;
	}

	public boolean isVipGift(){
		return pm!=null?pm.isVipGift():false;
	}

	public boolean isThirdPay(){
		return pm!=null?pm.isThirdPay():false;
	}

	public boolean isVipPay(){
		return pm!=null?pm.isVipPay():false;
	}

	public boolean isLocalPay(){
		// Tests only bit 1; the other option bits do not affect it.
		return (option&OPTION_LOCAL_PAY)>0;
	}

	public void setLocalPay(boolean localPay) {
		if(localPay)
			option|=OPTION_LOCAL_PAY;
		else option&=~OPTION_LOCAL_PAY;

	}

    public boolean isMtPay(){
        // True when the MT bit is set or when the flag was never set explicitly. Example: option 0
        // gives true; after setMtPay(false) option is 4 and gives false; after setMtPay(true)
        // option is 6 and gives true.
        return (option&OPTION_MT_PAY)>0||(option&OPTION_SET_MT_PAY)==0;
    }

	public void setMtPay(boolean mtPay) {
		if(mtPay)
			option|=OPTION_MT_PAY;
		else option&=~OPTION_MT_PAY;
		// Always marks the flag as explicitly set, so later isMtPay calls no longer fall back to
		// the true default.
		option|=OPTION_SET_MT_PAY;
	}

	public void setWctUseVip(boolean wctUseVip){
	    // Only sets the bit; passing false leaves option unchanged.
	    if(wctUseVip)
            option|=OPTION_WCT_USE_VIP_PAY;
    }

	public boolean isWctUseVip(){
	    return (option&OPTION_WCT_USE_VIP_PAY)>0;
    }

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setCancelState(short cancelState) {
		this.cancelState = cancelState;
	}


	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}


	public void setNum(int num) {
		this.num = num;
	}

	public void setOpInfo(FoodOpInfo opInfo) {
		this.opInfo = opInfo;
	}

	/**
	 * Replaces every flag bit at once, including OPTION_SET_MT_PAY, so it also decides whether
	 * isMtPay uses its default.
	 */
	public void setOption(int option) {
		this.option = option;
	}

	public void setPayMethodId(String payMethodId) {
		this.payMethodId = payMethodId;
	}

	public void setPaySerial(String paySerial) {
		this.paySerial = paySerial;
	}

	public void setPayTag(short payTag) {
		this.payTag = payTag;
	}

	public void setPm(PayMethod pm) {
		this.pm = pm;
	}

	public void setPrePay(boolean prePay) {
		this.prePay = prePay;
	}

	public void setTradeSerialNo(String tradeSerialNo) {
		this.tradeSerialNo = tradeSerialNo;
	}

    public void setSubType(String subType) {
		// Same mapping as the subType constructor; also marks the MT flag as explicitly set.
		setMtPay(MeituanPay.isMtPay(subType));
    }

	/**红包以支付方式ID区分，不能以名字来区分
	 * @return
	 */
	public boolean isRedPayByMethodId(){
		// Compared with StringTool.equals against the method id "0".
		return StringTool.equals(payMethodId, "0");
	}

	/**
	 * Default payTag; isUserSupplyPay looks for PAY_TAG_USER_SUPPLY among these codes, whose
	 * numeric values do not follow declaration order.
	 */
	public static final short PAY_TAG_NONE=0;
	/**系统支付，最终决定权通过系统，不能由用户修改
	 * 如：微信支付
	 */
	public static final short PAY_TAG_SYSTEM=1;
	/**用户总是可以修改支付结果，用户选择确认支付就是最终
	 * 如现金刷卡支付
	 */
	public static final short PAY_TAG_USER_CONFIRM=3;
	/**系统支付失败等待，如果有则代表需要用户确定支付完成则支付完成，如果不支付则等同取消掉支付
	 * 如：微信扫码前等待
	 */
	public static final short PAY_TAG_WAIT=4;

	/**用户补录，系统支付失败场合,用户补录放弃支付或者重新支付成功场合
	 * 如：优惠券支付失败
	 */
	public static final short PAY_TAG_USER_SUPPLY=2;

	/**用户补录，系统支付成功
	 * 如：优惠券支付成功
	 */
	public static final short PAY_TAG_USER_SUPPLY_SYSTEM=5;

	/**用户确认和补录
	 * 如：美团支付
	 */
	public static final short PAY_TAG_USER_CONFIRM_SYSTEM=6;

	/**支付取消
	 */
	public static final short PAY_TAG_CANCEL=100;

	/**
	 * cancelState codes; isWaitCancelResult treats WAIT_SEND and WAIT as a cancel still pending.
	 */
	public static final short CANCEL_STATE_NONE=0;
	public static final short CANCEL_STATE_WAIT_SEND=1;
	public static final short CANCEL_STATE_WAIT=2;
	public static final short CANCEL_STATE_FAIL=3;
	public static final short CANCEL_STATE_OK=4;
	/**用户确认微信支付取消
	 */
	public static final short CANCEL_STATE_USER_CONFIRM=5;

	/**取消单向支付流水号后缀
		* @return
	 */
	public String getCancelPaySerial(){
			return getCancelPaySerial(paySerial);
	}

	/**
	 * Example: paySerial "P100" gives "P100T", and an empty serial gives an empty string.
	 */
	public static String getCancelPaySerial(String paySerial){
		return StringTool.isEmpty(paySerial)?"":paySerial+"T" ;
	}

	public String getOrderIds() {
		return orderIds;
	}

	public void setOrderIds(String orderIds) {
		this.orderIds = orderIds;
	}

	public boolean isWaitCancelResult(){
	    return cancelState==CANCEL_STATE_WAIT||cancelState==CANCEL_STATE_WAIT_SEND;
    }

	public boolean isUnionPay(){
		return pm!=null?pm.isUnionPay():false;
	}

	/**是否是类似微信的支付，需要用户输入二维码的支付
	 * @return
	 */
	public boolean isUserSupplyPay(){
		// True only for isWeiXin or isAliPay payments tagged PAY_TAG_USER_SUPPLY that have no
		// paySerial yet.
		return (isWeiXin()||isAliPay())&&getPayTag()==PAY_TAG_USER_SUPPLY&&StringTool.isEmpty(paySerial);
	}



	/**退款取消单向支付流水号后缀
		* @return
	 */
	public String getPartialRefundPaySerial(){
			return getPartialRefundPaySerial(paySerial);
	}

	/**
	 * Appends "_" and the current time in milliseconds, so calls at different times give different
	 * serials; "P100" becomes "P100_" followed by the millisecond count, and an empty serial gives
	 * an empty string.
	 */
	public static String getPartialRefundPaySerial(String paySerial){
		final String time = String.valueOf(TimeTool.currentTimeMillis());
		return StringTool.isEmpty(paySerial)?"":paySerial+"_"+time ;
	}

}
