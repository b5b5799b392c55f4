/*
 * Classifies scanned payment codes by their first two digits as unattended WeChat (6), unattended
 * Alipay (7) or unknown (0). The length checks and the display name all start from
 * getPayTypeByCode, so the prefix ranges there drive every rule built on them.
 */
package com.px.pay;

import com.chen.util.Log;

public class PayAuthCodeRule {
	private static final String TAG = "PayAuthCodeRule";
	public static final int MAX_CODE_LENGTH = 24;

	private static final int CODE_LENGTH = 18;
	private static final int PREFIX_LENGTH = 2;
	private static final int ALI_PAY_MIN_LENGTH = 16;
	private static final int ALI_PAY_MAX_LENGTH = 24;

	/**
	 * 通过验证码判断验证码是微信还是支付宝
	 * 
	 * @param code
	 *            验证码
	 * @return 验证码识别类型 0未识别，6无人值守微信，7无人值守支付宝
	 */
	public static int getPayTypeByCode(String code) {
		if (code == null || code.length() < PREFIX_LENGTH)
			return 0;
		int pre = 0;
		boolean isAlipay = false;// 是否支付宝
		boolean isWechat = false;// 是否微信
		try {
			// A non-numeric prefix such as "ab" throws and returns 0 after logging. A code
			// starting "28" parses to 28 and becomes 7, and one starting "13" becomes 6.
			pre = Integer.parseInt(code.substring(0, PREFIX_LENGTH));
			if (pre >= 25 && pre <= 30) {// 25到30之间的支付验证码
				isAlipay = true;
			}
			if (pre >= 10 && pre <= 15) {// 10到15之间的支付验证码
				isWechat = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "检验码：%s,错误信息：%s", code, e.toString());
			return 0;
		}
		int payType = 0;
		if (isAlipay) {
			payType = 7;// 无人值守支付宝
		} else if (isWechat) {
			payType = 6;// 无人值守微信
		}

		return payType;
	}

	/**
	 * 验证无人值守支付验证码是否合法
	 * 
	 * @param code
	 * @return
	 */
	public static boolean checkPayCode(String code) {
		if (code == null)
			return false;
		int type = getPayTypeByCode(code);
		boolean res = true;
		switch (type) {
		case 6:
			// WeChat codes must be exactly 18 characters and Alipay codes 16 to 24, while unknown
			// prefixes always fail.
			if (code.length() != CODE_LENGTH)
				res = false;
			break;
		case 7:
			if (code.length() < ALI_PAY_MIN_LENGTH || code.length() > ALI_PAY_MAX_LENGTH)
				res = false;
			break;
		default:
			res = false;
			break;
		}
		return res;
	}

	/**
	 * 判断验证码是否已达到自动提交的长度：微信为18位，其他为24位
	 * 
	 * @param code
	 * @return
	 */
	public static boolean checkAuto(String code) {
		if (code == null)
			return false;
		boolean res;
		// Any code not classed as WeChat, unknown ones included, needs exactly 24 characters here.
		if (getPayTypeByCode(code) == 6) {
			res = code.length() == CODE_LENGTH ? true : false;
		} else {
			res = code.length() == MAX_CODE_LENGTH ? true : false;
		}
		return res;
	}

	/**
	 * 获取付款验证码支付方式
	 * 
	 * @param code
	 * @return
	 */
	public static String getPayTypeString(String code) {
		int payType = getPayTypeByCode(code);
		String res = "Other";
		if (payType == 7) {
			res = "支付宝";
		} else if (payType == 6) {
			res = "微信";
		}
		return res;
	}

	/**
	 * 获取最小扫码数
	 * 
	 * @return
	 */
	public static int getMinCodeLength() {
		// Returns the Alipay minimum of 16, which is the shortest length any code can have and
		// still pass checkPayCode.
		return ALI_PAY_MIN_LENGTH;

	}
}
