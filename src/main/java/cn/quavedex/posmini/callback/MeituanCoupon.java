/*
 * Builds signed GET URLs for the coupon prepare, consume and cancel endpoints of the Meituan open
 * API. Each URL method clears the shared params map, adds its own fields, sets activeUrl to its
 * path suffix and calls getInnerUrl. getInnerUrl adds the token, charset and a timestamp in
 * seconds, signs the map with SignUtils and joins it into a query string. Because params and
 * activeUrl are instance state, one instance should build one URL at a time. getParams re-signs
 * whatever map the last builder call left.
 */
package cn.quavedex.posmini.callback;

import android.content.Context;

import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.SignUtils;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 美团验券url获取，适用于验券活动页面
 */
@Deprecated
public class MeituanCoupon {
    private static final String TAG = MeituanCoupon.class.getName();

    //正式域名
    private static final String URL_PRE = "http://api.open.cater.meituan.com/tuangou/coupon";

    //地址后缀
    private static final String URL_PREPARE = "/prepare";
    private static final String URL_CONSUME = "/consume";
    private static final String URL_CANCEL = "/cancel";

    /**
     * Reused across calls; every builder clears it first, so only the latest request's fields
     * remain.
     */
    private Map<String, String> params;
    private String secret;
    private String appAuthToken;

    //接口地址
    private String activeUrl;

    /**
     * @param context activity context 用以获取验证信息
     */
    public MeituanCoupon(Context context) {
        params = new HashMap<>();
        // If either credential is empty, the error is logged and shown as a toast, and secret and
        // appAuthToken stay null.
        if (StringUtil.isEmpty(HotelInfo.getInstance().getMeituanAppSecret()) || StringUtil
                .isEmpty(HotelInfo.getInstance().getMeituanAppAuthToken())) {
            //没有美团APP相关数据
            LogUtil.logE(TAG, "could not get meituan app token!!!!!");
            ToastUtil.showLongToast(context, "初始化美团接口错误!!!");
        } else {
            secret = HotelInfo.getInstance().getMeituanAppSecret();
            appAuthToken = HotelInfo.getInstance().getMeituanAppAuthToken();
        }
    }

    /**
     * Takes the credentials directly, without reading HotelInfo or showing a toast.
     */
    public MeituanCoupon(String secret, String appAuthToken) {
        params = new HashMap<>();
        this.secret = secret;
        this.appAuthToken = appAuthToken;
    }

    /**
     * 准备消费
     *
     * @param couponCode 券码
     */
    public String getPrepareUrl(String couponCode) {
        // Prepare sends only the coupon code besides the common fields added by getInnerUrl.
        params.clear();
        params.put("couponCode", couponCode);

        activeUrl = URL_PREPARE;

        return getInnerUrl();
    }

    /**
     * 核销券
     *
     * @param couponCode 券码
     */
    public String getConsumeUrl(String couponCode, int count, String selfOrderNum) {
        params.clear();
        params.put("couponCode", couponCode);
        // The count goes into the map as decimal text, e.g. 2 becomes "2".
        params.put("count", String.valueOf(count));
        //门店id TODO
        params.put("eId", "123456");
        //门店名称
        String ename = null;
        try {
            // The hotel name's ISO-8859-1 bytes are re-read as UTF-8; if that throws, eName is
            // left out of the map.
            ename = new String(HotelInfo.getInstance().getHotelName().getBytes("ISO-8859-1"),
                    "UTF-8");
            params.put("eName", ename);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("eOrderId", selfOrderNum);
        activeUrl = URL_CONSUME;

        return getInnerUrl();
    }

    /**
     * 撤销券
     *
     * @param couponCode 券码
     */
    public String getCancelUrl(String couponCode) {
        params.clear();
        params.put("couponCode", couponCode);
        //门店id TODO
        params.put("eId", "123456");
        //门店名称
        try {
            params.put("eName", new String(HotelInfo.getInstance().getHotelName().getBytes("ISO-8859-1"),
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //产品类型 TODO
        params.put("type", "1");

        activeUrl = URL_CANCEL;

        return getInnerUrl();
    }

    /**
     * 获取参数
     */
    public Map<String, String> getParams() {
        params.put("appAuthToken", appAuthToken);
        params.put("charset", "UTF-8");
        // Whole seconds: 12345678 ms becomes 12345.
        long curTime = System.currentTimeMillis() / 1000;
        params.put("timestamp", String.valueOf(curTime));
        //生成签名
        String sign = SignUtils.createSign(secret, params);

        // The sign is added after signing, so it is not part of the signed data.
        params.put("sign", sign);

        return params;
    }

    private String getInnerUrl() {
        params.put("appAuthToken", appAuthToken);
        params.put("charset", "UTF-8");
        long curTime = System.currentTimeMillis() / 1000;
        params.put("timestamp", String.valueOf(curTime));
        //生成签名
        String sign = SignUtils.createSign(secret, params);
        StringBuilder sb = new StringBuilder();
        // Pairs come out in HashMap iteration order; the first gets "?" and each later one "&".
        for (Map.Entry<String, String> param : params.entrySet()) {
            //拼接参数
            if (sb.length() > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }

            //门店名称需要解码
            if (param.getKey().equals("eName")) {
                // The value is rebuilt from HotelInfo rather than taken from the map, then
                // URL-encoded.
                try {
                    String ename = new String(HotelInfo.getInstance().getHotelName().getBytes("ISO-8859-1"), "UTF-8");
                    sb.append(param.getKey()).append("=").append(encode(ename));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else {
                sb.append(param.getKey()).append("=").append(encode(param.getValue()));
            }
        }
        // The signature goes last and is appended without URL encoding.
        sb.append("&sign=").append(sign);

        // Shape: URL_PRE, then the suffix, then "?k=v&...&sign=...".
        String url = URL_PRE + activeUrl + sb.toString();

        // Only the base and path are logged; the query with token and signature is not.
        LogUtil.logD(TAG, "url:" + URL_PRE + activeUrl);
        return url;
    }

    /**
     * String.valueOf turns null into the text "null"; if UTF-8 encoding throws, the raw value is
     * returned.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return String.valueOf(value);
        }
    }
}
