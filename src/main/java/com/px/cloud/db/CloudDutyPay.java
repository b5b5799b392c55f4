/*
 * Carries one payment method's totals, taken from a PayInfo, in the binary and JSON forms that
 * Saveable defines. The constructor copies counts and money values. Most values are kept in raw
 * units, but payamounts is stored as a double after dividing by 10000. write and read move all ten
 * fields through the binary stream in one fixed order. The JSON write changes scale: it divides
 * every long amount by 100. The JSON read stores values exactly as it finds them.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.duty.PayInfo;

public class CloudDutyPay extends Saveable<CloudDutyPay>{
	
	private String paymethodid;
	private String paymethodname;
	private int paycount;
	private double payamounts;
	
	private long vipRechargeCount;
	private long vipDeposit;
	private long vipWithdrawal;
	private long totalPay;
	
	private long foodPay;
	private long vipPay;
	
	
	/**
	 * foodPay and vipPay are not assigned here, so they keep the Java default of 0.
	 */
	public CloudDutyPay(){
		paymethodid = "";
    	paymethodname = "";
    	paycount= 0;
    	payamounts = 0D;
    	vipRechargeCount = 0L;
    	vipDeposit = 0L;
    	vipWithdrawal = 0L;
    	totalPay = 0L;
	}
	
	public CloudDutyPay(PayInfo pi){
		paymethodid = String.valueOf(pi.getPayMethod().getRtype());
    	paymethodname = pi.getName();
    	paycount=  pi.getCount();
    	// PayInfo.sum() is divided by 10000.0, so a sum of 25000 gives 2.5.
    	payamounts = pi.sum() / 10000.0;
    	vipRechargeCount = pi.getVipRechargeCount();
    	vipDeposit = pi.getVipDeposit();
    	vipWithdrawal = pi.getVipWithdrawal();
    	totalPay = pi.getTotalPay();
    	// foodPay keeps the unscaled toMoney result, and vipPay keeps vipSum() unchanged. The JSON
    	// write scales both down by 100.
    	foodPay = MoneyTool.toMoney(pi.getRealMoney());
    	vipPay = pi.vipSum();
	}
	
	@Override
	public CloudDutyPay newObject() {
		return new CloudDutyPay();
	}
	
	@Override
	public CloudDutyPay[] newArray(int size) {
		return new CloudDutyPay[size];
	}
	
	/**
	 * Ten fields go in this order: two strings, an int, a double, then six longs. read must follow
	 * the same order.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(paymethodid);
			out.writeUTF(paymethodname);
			out.writeInt(paycount);
			out.writeDouble(payamounts);
			
			out.writeLong(vipRechargeCount);
			out.writeLong(vipDeposit);
			out.writeLong(vipWithdrawal);
			out.writeLong(totalPay);
			out.writeLong(foodPay);
			out.writeLong(vipPay);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	/**
	 * Returns false on any exception, and fields already read keep their new values.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			paymethodid = in.readUTF();
			paymethodname = in.readUTF();
			paycount = in.readInt();
			payamounts = in.readDouble();
			
			vipRechargeCount = in.readLong();
			vipDeposit = in.readLong();
			vipWithdrawal = in.readLong();
			totalPay = in.readLong();
			
			foodPay = in.readLong();
			vipPay = in.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	/**
	 * JSON keys use camel case that differs from the field names, and no scaling is applied on
	 * input.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			paymethodid = json.readUTF("payMethodId");
			paymethodname = json.readUTF("payMethodName");
			paycount = json.readInt("payCount");
			payamounts = json.readDouble("payAmounts");
			
			vipRechargeCount = json.readLong("vipRechargeCount");
			vipDeposit = json.readLong("vipDeposit");
			vipWithdrawal = json.readLong("vipWithdrawal");
			totalPay = json.readLong("totalPay");
			foodPay = json.readLong("foodPay");
			vipPay = json.readLong("vipPay");
			return json;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("payMethodId", paymethodid);
			json.put("payMethodName", paymethodname);
			json.put("payCount", paycount);
			// payAmounts goes back through MoneyTool.toMoney and then integer division by 100. The
			// long fields below are divided by 100 the same way, so 12345 is written as 123.
			json.put("payAmounts", MoneyTool.toMoney(payamounts)/100);
			
			json.put("vipRechargeCount", vipRechargeCount/100);
			json.put("vipDeposit", vipDeposit/100);
			json.put("vipWithdrawal", vipWithdrawal/100);
			json.put("totalPay", totalPay/100);
			json.put("foodPay", foodPay/100);
			json.put("vipPay", vipPay/100);
			return json;
		} catch (Throwable e) {
		}
		return null;
	}
	

	public String getPaymethodid() {
		return paymethodid;
	}

	public void setPaymethodid(String paymethodid) {
		this.paymethodid = paymethodid;
	}

	public String getPaymethodname() {
		return paymethodname;
	}

	public void setPaymethodname(String paymethodname) {
		this.paymethodname = paymethodname;
	}

	public int getPaycount() {
		return paycount;
	}

	public void setPaycount(int paycount) {
		this.paycount = paycount;
	}

	public double getPayamounts() {
		return payamounts;
	}

	public void setPayamounts(double payamounts) {
		this.payamounts = payamounts;
	}
	
	public long getFoodPay() {
		return foodPay;
	}
	
	public void setFoodPay(long foodPay) {
		this.foodPay = foodPay;
	}
	
	public long getVipPay() {
		return vipPay;
	}
	
	public void setVipPay(long vipPay) {
		this.vipPay = vipPay;
	}
	
	/**
	 * Shared instance for use as a factory.
	 */
	public static final CloudDutyPay READER = new CloudDutyPay();

	/**
	 * Only the first four fields are printed; the VIP and pay totals are left out.
	 */
	@Override
	public String toString() {
		return "CloudDutyPay{paymethodid=" + paymethodid + ", paymethodname="
				+ paymethodname + ", paycount=" + paycount + ", payamounts="
				+ payamounts + "}";
	}

}
