package com.px.order;

import com.chen.util.StringTool;

import java.util.Arrays;
import java.util.List;

/**
 * 美团支付类型
 * <p>
 * <h2>支付方式名称对应</h2>
 * <ul>
 * <li>{@link #MEITUAN_ALIPAY} 美团宝</li>
 * <li>{@link #MEITUAN_WEIXIN} 美团微信</li>
 * <li>{@link #MEITUAN_APP} 机器人上的美团外卖</li>
 * <li> {@link #MEITUAN_CLOUD_PAY} 美团云闪付</li>
 * </ul>
 */
public class MeituanPay {

	/**
	 * The log tag is different from the class name.
	 */
	private static final String TAG = "MeituanPayProcess";

	/**
	 * 美团宝
	 */
	public static final String MEITUAN_ALIPAY = "MEITUAN_ALIPAY";

	/**
	 * 美团微信
	 */
	public static final String MEITUAN_WEIXIN = "MEITUAN_WEIXIN";

	/**
	 * 美团外卖
	 */
	public static final String MEITUAN_APP_WEIXIN = "MT_ONLINE_WEIXIN";

	/**
	 * 机器人上的美团外卖
	 */
	public static final String MEITUAN_APP = "MT_ONLINE_MEITUAN";

	/**
	 * 美团云闪付
	 */
	public static final String MEITUAN_CLOUD_PAY = "MEITUAN_UNIONPAY";

	/**
	 * 美团类型
	 */
	public static final String TYPE_MEITUAN = "MEITUAN";

	/**
	 * 微信
	 */
	public static final String TYPE_WEIXIN = "WEIXIN";

	/**
	 * 美团宝
	 */
	public static final String TYPE_ALIPAY = "ALIPAY";

	/**
	 * 美团支付类型
	 */
	public static final List<String> MT_TYPES = Arrays.asList(TYPE_MEITUAN, MEITUAN_WEIXIN, MEITUAN_ALIPAY, MEITUAN_APP,
			MEITUAN_APP_WEIXIN, MEITUAN_CLOUD_PAY);

	/**
	 * An empty or null id always gives false. Otherwise it is an exact, case-sensitive match
	 * against MT_TYPES.
	 */
	public static boolean isMtPay(String payMethodId) {
		if (StringTool.isEmpty(payMethodId))
			return false;
		return MT_TYPES.contains(payMethodId);
	}

}
