/*
 * Arguments for settling a bill: wipe amount, discount ids and single discounts, pays, vip
 * quick-pay credentials, credit account, coupons, service charge, free reason, vip and
 * free-operation info, plus an option bit field. As a Saveable it has an unversioned binary form,
 * a versioned binary form that skips fields newer than the stream version, and a JSON form. In
 * each binary pair, the write and read methods must handle the fields in the same order, or every
 * later field is misread.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.db.DataVersion;
import com.px.order.FoodOpInfo;
import com.px.order.Pay;
import com.px.pay.Coupon;
import com.px.pay.ServiceCharge;
import com.px.vip.Vip;

public class BillArg extends Saveable<BillArg> {
	/**
	 * Shared instance for calling read methods on, in the same way this class uses the READER of
	 * each field type.
	 */
	public static final BillArg READER = new BillArg();
	/**
	 * The option flags are single bits ORed into option. For example, free with no bill print is 1
	 * | 4 = 5. OPTION_CALL_NUM takes bit 7, between bits 6 and 8, so each flag from bit 0 to bit 9
	 * is distinct.
	 */
	public static final int OPTION_FREE = 1;
	public static final int OPTION_CREDIT = 1 << 1;
	public static final int OPTION_NOT_PRINT_BILL = 1 << 2;
	public static final int OPTION_USE_VIP_NO_CLOUD = 1 << 3;
	public static final int OPTION_NOT_GET_PAY_URL = 1 << 4;
	// 不使用系统抹零
	public static final int OPTION_NO_SYSTEM_WIPE = 1 << 5;
	// 是否打印发票
	public static final int OPTION_PRINT_INVOICE = 1 << 6;
	// 使用服务费率
	public static final int OPTION_USER_SERVICE_CHARGE = 1 << 8;
	// 要求开发票
	public static final int OPTION_REQUEST_INVOICE = 1 << 9;

	// 呼叫桌位
	public static final int OPTION_CALL_NUM = 1 << 7;

	/**
	 * The version number for this class, taken from the shared DataVersion constants.
	 */
	public static final int VERSION = DataVersion.VERSION_23905;
	/** 抹零 **/
	private float wipe = 0f;
	/** 使用单品折扣id **/
	private String[] discountIds;
	/** 单品折扣信息 **/
	private SingleDiscount[] singleDiscounts;
	/** 结账方式与支付明细 **/
	private Pay[] pays;
	/** 用快捷支付则此项不为空，快捷就是会员id**/
	private String vipId = "";
	/** 用快捷支付则此项不为空，快捷就是会员密码**/
	private String vipPwd = "";
	/** 结账备注选项，标识是否是免单、挂账等**/
	private int option = 0;
	/** 挂账用户（如果是挂账，则不能为空）**/
	private String creditId = "";
	/** 挂账密码（如果是挂账，则不能为空）**/
	private String creditPwd = "";
    /** 选择的优惠券**/
	private Coupon[] coupons;

	/** 免单的原因 **/
	private String discountReason = "";
    /** 选的服务费率**/
	private ServiceCharge sc;
	
	/**用户信息**/
	private Vip vip;
	
	/**免单的操作信息**/
	private FoodOpInfo freeOpInfo = null;
	
	


	public FoodOpInfo getFreeOpInfo() {
		return freeOpInfo;
	}

	public void setFreeOpInfo(FoodOpInfo freeOpInfo) {
		this.freeOpInfo = freeOpInfo;
	}

	/**
	 * Returns a fresh instance with every field at its default: empty strings, option 0, and null
	 * arrays and objects.
	 */
	@Override
	public BillArg newObject() {
		return new BillArg();
	}

	@Override
	public BillArg[] newArray(int len) {
		return new BillArg[len];

	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeFloat(wipe);
			IOTool.writeStringArray(out, discountIds);
			writeSaveableArray(out, singleDiscounts);
			writeSaveableArray(out, pays);
			out.writeUTF(vipId);
			out.writeUTF(vipPwd);
			out.writeInt(option);
			writeSaveable(out, sc);
			out.writeUTF(creditId);
			out.writeUTF(creditPwd);
			writeSaveableArray(out, coupons);
			out.writeUTF(discountReason);
			writeSaveable(out, vip);
			writeSaveable(out, freeOpInfo);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeFloat(wipe);
			IOTool.writeStringArray(out, discountIds);
			writeSaveableArray(out, singleDiscounts,version);
			writeSaveableArray(out, pays,version);
			out.writeUTF(vipId);
			out.writeUTF(vipPwd);
			out.writeInt(option);
			writeSaveable(out, sc,version);
			// The comparison is strict: version 17 omits the credit fields and version 18 includes
			// them.
			if (version > 17) {
				out.writeUTF(creditId);
				out.writeUTF(creditPwd);
			}
			if (version > 41) {
				writeSaveableArray(out, coupons,version);
			}
			if (version > 67) {
				out.writeUTF(discountReason);
			}
			if (version > 69) {
				writeSaveable(out, vip,version);
			}
			if (version > DataVersion.VERSION_CHECK_23900) {
				writeSaveable(out, freeOpInfo,version);
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			wipe = in.readFloat();
			discountIds = IOTool.readStringArray(in);;
			singleDiscounts =SingleDiscount.READER.readArray(in);
			pays =Pay.READER.readArray(in);
			vipId = in.readUTF();
			vipPwd = in.readUTF();
			option = in.readInt();
			sc = ServiceCharge.READER.readCheckObject(in);
			creditId = in.readUTF();
			creditPwd = in.readUTF();
			coupons = Coupon.READER.readArray(in);
			discountReason = in.readUTF();
			vip = Vip.READER.readCheckObject(in);
			freeOpInfo = FoodOpInfo.READER.readCheckObject(in);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			wipe = in.readFloat();
			discountIds = IOTool.readStringArray(in);;
			singleDiscounts =SingleDiscount.READER.readArray(in,version);
			pays =Pay.READER.readArray(in,version);
			vipId = in.readUTF();
			vipPwd = in.readUTF();
			option = in.readInt();
			sc = ServiceCharge.READER.readCheckObject(in,version);
			if (version > 17) {
				creditId = in.readUTF();
				creditPwd = in.readUTF();
			}
			if (version > 41) {
				coupons = Coupon.READER.readArray(in,version);
			}
			if (version > 67) {
				discountReason = in.readUTF();
			}
			if (version > 69) {
				vip = Vip.READER.readCheckObject(in,version);
			}
			if (version > DataVersion.VERSION_CHECK_23900) {
				freeOpInfo = FoodOpInfo.READER.readCheckObject(in, version);
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}
	
	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("wipe", wipe);
			jo.put("discountIds", discountIds);
			jo.put("singleDiscounts",singleDiscounts);
			jo.put("pays", pays);
			jo.put("vipId", vipId);
			jo.put("vipPwd", vipPwd);
			jo.put("option", option);
			jo.put("sc", sc);
			jo.put("creditId", creditId);
			jo.put("creditPwd", creditPwd);
			jo.put("coupons", coupons);
			jo.put("discountReason", discountReason);
			jo.put("vip", vip);
			jo.put("freeOpInfo", freeOpInfo);
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}


	
	
	
	public float getWipe() {
		return wipe;
	}

	public void setWipe(float wipe) {
		this.wipe = wipe;
	}

	public String[] getDiscountIds() {
		return discountIds;
	}

	public void setDiscountIds(String[] discountIds) {
		this.discountIds = discountIds;
	}

	public SingleDiscount[] getSingleDiscounts() {
		return singleDiscounts;
	}

	public void setSingleDiscounts(SingleDiscount[] singleDiscounts) {
		this.singleDiscounts = singleDiscounts;
	}

	public Pay[] getPays() {
		return pays;
	}

	public void setPays(Pay[] pays) {
		this.pays = pays;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public String getVipPwd() {
		return vipPwd;
	}

	public void setVipPwd(String vipPwd) {
		this.vipPwd = vipPwd;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public ServiceCharge getSc() {
		return sc;
	}

	public void setSc(ServiceCharge sc) {
		this.sc = sc;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public String getCreditPwd() {
		return creditPwd;
	}

	public void setCreditPwd(String creditPwd) {
		this.creditPwd = creditPwd;
	}

	public Coupon[] getCoupons() {
		return coupons;
	}

	public void setCoupons(Coupon[] coupons) {
		this.coupons = coupons;
	}

	public String getDiscountReason() {
		return discountReason;
	}

	public void setDiscountReason(String discountReason) {
		this.discountReason = discountReason;
	}

	public Vip getVip() {
		return vip;
	}

	public void setVip(Vip vip) {
		this.vip = vip;
	}
	public boolean isFree(){
		// The > 0 test is enough because bit 0 can never make option negative.
		return (option & OPTION_FREE)> 0;
	}
	
	public boolean isPrintBill(){
		// The flag means "do not print", so the result is true when the bit is absent. For
		// example, option 5 gives false here while isFree gives true.
		return (option & OPTION_NOT_PRINT_BILL)== 0;
	}

	public boolean isUseVipNoCloud() {
		return (option & OPTION_USE_VIP_NO_CLOUD) > 0;
	}

	/**
	 * Inverted like isPrintBill: without the bit, the pay URL is fetched.
	 */
	public boolean isGetCloudUrl() {
		return (option & OPTION_NOT_GET_PAY_URL) == 0;
	}

	public boolean isUseSystemWipe() {
		// Also inverted: without the bit, the system wipe applies.
		return (option & OPTION_NO_SYSTEM_WIPE) == 0;
	}
	
	public boolean isPrintInvoice() {
		// 64 is 1 << 6, so this equals testing the bit for non-zero.
		return (option & OPTION_PRINT_INVOICE) == 64;
	}
	
	public boolean isUserServiceCharge() {
		// 256 is 1 << 8, the value of OPTION_USER_SERVICE_CHARGE.
		return (option & OPTION_USER_SERVICE_CHARGE) == 256;
	}

	public boolean isRequestInvoice() {
		return (option & OPTION_REQUEST_INVOICE) != 0;
	}
}
