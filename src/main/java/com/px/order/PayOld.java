/*
 * Older payment record that stores money as a float and uses PayMethodOld as its method, with the
 * same id, device, count, code and activity fields as Pay but no options, tags, serials, opInfo or
 * orderIds. It persists through an unversioned binary layout, a versioned one using the same
 * thresholds as Pay up to version 80, and JSON. Coupon and type checks delegate to pm and return
 * false when pm is null. writeNew produces the unversioned field order with money widened to a
 * double.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.LongCalc;
import com.chen.util.Saveable;
import com.px.groupon.calc.ICGroupon;
import com.px.pay.ICouponPay;
import com.px.pay.PayMethodOld;

public class PayOld extends Saveable<PayOld> implements IPay, ICGroupon, ICouponPay {
	private static final String TAG = "Pay";
	public static final PayOld READER=new PayOld();
	/**
	 * Transient and not written by any write method.
	 */
	private transient Object tag;
	private String payMethodId="";
	/**
	 * Stored as a float, so getMoney only widens it and precision stays at a float's level.
	 */
	private float money=0;
	private PayMethodOld pm;
	private String devId="";
	private boolean prePay=false;
	private int devType=0,num=0;;
	private String codeId="";

	private long activityId=0;


	public PayOld() {
	}

	@Override
	public PayOld newObject() {
		return new PayOld();
	}

	@Override
	public PayOld[] newArray(int size) {
		return new PayOld[size];
	}

	/**
	 * Same field order as write(DataOutput) except that money is a double, while read(DataInput)
	 * expects a float at that position, so a reader must know which of the two methods produced
	 * the data.
	 */
	public boolean writeNew(DataOutput output) {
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
			return true;
		} catch (Throwable e) {
			return false;
		}
	}


	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(payMethodId);
			// Written as a float here, matching read(DataInput).
			output.writeFloat(money);
			writeSaveable(output, pm);
			output.writeUTF(devId);
			output.writeBoolean(prePay);
			output.writeInt(devType);
			output.writeInt(num);
			output.writeUTF(codeId);
			output.writeLong(activityId);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			output.writeUTF(payMethodId);
			output.writeFloat(money);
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
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			payMethodId = input.readUTF();
			money = input.readFloat();
			pm = PayMethodOld.READER.readCheckObject(input);
			devId = input.readUTF();
			prePay = input.readBoolean();
			devType = input.readInt();
			num= input.readInt();
			codeId = input.readUTF();
			activityId = input.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}

	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			payMethodId = input.readUTF();
			money = input.readFloat();
			if(dataVersion>8)
				pm = PayMethodOld.READER.readCheckObject(input, dataVersion);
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
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jsonObject) {
		try {
			payMethodId = jsonObject.readUTF("payMethodId");
			money = jsonObject.readFloat("money");
			pm = jsonObject.readSaveable("pm",PayMethodOld.READER);
			devId = jsonObject.readUTF("devId");
			prePay = jsonObject.readBoolean("prePay");
			devType = jsonObject.readInt("devType");
			num= jsonObject.readInt("num");
			codeId = jsonObject.readUTF("codeId");
			activityId = jsonObject.readLong("activityId");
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
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public String getPayMethodId() {
		return payMethodId;
	}

	public void setPayMethodId(String payMethodId) {
		this.payMethodId = payMethodId;
	}

	@Override
	public double getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	@Override
	public PayMethodOld getPm() {
		return pm;
	}

	public void setPm(PayMethodOld pm) {
		this.pm = pm;
	}

	public String getDevId() {
		return devId;
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}
	public boolean isPrePay() {
		return prePay;
	}

	public void setPrePay(boolean prePay) {
		this.prePay = prePay;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	@Override
	public void setMoney(double money) {

	}

	@Override
	public boolean isFoodGroupon() {
		// Unlike Pay.isFoodGroupon, CRM coupons are excluded even when their groupon info reports
		// a food groupon.
		return pm!=null&&pm.getGrouponInfo()!=null&&!pm.isCRMCoupon()&&pm.getGrouponInfo().isFoodGroupon();
	}

	@Override
	public String[] getExcudeFoodIds() {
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
	public String getName() {
		// Uses pm's name and falls back to payMethodId when pm is null.
		return pm!=null?pm.getName():payMethodId;
	}

	@Override
	public long getMoneyValue() {
		// Coupons are valued by pm.getValue(), and isCoupon being true guarantees pm is non-null;
		// otherwise the float money is widened and converted.
		return LongCalc.doubleToLong(isCoupon()?getPm().getValue():money);
	}

	@Override
	public int getCount() {
		// Only coupons report num; every other payment counts as one.
		return isCoupon()?num:1;
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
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
		// Requires groupon info on pm in addition to isRealCoupon.
		return pm!=null&&pm.isRealCoupon()&&pm.getGrouponInfo()!=null;
	}

	public boolean isRedPay(){
		return pm!=null?pm.isRedPay():false;
	}



	public boolean isThirdPay(){
		return pm!=null?pm.isThirdPay():false;
	}

	public boolean isVipPay(){
		return pm!=null?pm.isVipPay():false;
	}
}
