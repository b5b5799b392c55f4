/*
 * Turns numeric error codes into display messages by range: codes from 100000 up are looked up in
 * ErrorCode, codes from 9999 up to 9999 plus the ERR_STRS length index that array, zero means no
 * error, and anything else is reported as unknown.
 */
package com.px;

import com.chen.util.Log;

public class ErrManager {
	private static final String TAG = "ErrManager";
	public final static int bizExceptionCodeStart = 100000;

	public static String getErrStr(int code) {
		Log.i(TAG, "error code =" + code);
		if (code >= bizExceptionCodeStart) {// 业务异常
			return getBizExceptionMsg(code);
		} else if (code >= 9999 && code < PxErrCode.ERR_STRS.length + 9999) {
			return PxErrCode.ERR_STRS[code - 9999];
		} else {
			if (code == 0) {
				return "无错误";
			} else {
				return "未知错误 " + code;
			}
		}
	}

	public static String getErrStrForPay(int code) {
		Log.i(TAG, "error2 code =" + code);
		// Business codes are not checked here, so a code of 100000 or more gets the
		// payment-result-unknown message.
		if (code >= 9999 && code < PxErrCode.ERR_STRS.length + 9999) {
			return PxErrCode.ERR_STRS[code - 9999];
		} else {
			if (code == 0) {
				return "无错误";
			} else {
				Log.i(TAG, "code = %d ", code);
				return "支付结果未知：请到店小算移动支付账单核对。若无对应账单，请再次扫码支付一次，上次支付金额会自动退回给顾客。";
			}
		}
	}


	public static String getErrStrWithCode(int code) {
		Log.i(TAG, "error3 code =%d", code);
		if (code == 0) {
			return "无错误";
		} else if (code >= bizExceptionCodeStart) {// 业务异常
			return getBizExceptionMsg(code) + "(" + code + ")";
		} else if (code >= 9999 && code < PxErrCode.ERR_STRS.length + 9999) {
			return PxErrCode.ERR_STRS[code - 9999] + "(" + code + ")";
		} else {
			return "未知错误 " + code;
		}
	}

	private static String getBizExceptionMsg(int code) {
		String msg = ErrorCode.findMsg(code);
		if (msg != null && msg.length() > 0) {
			return msg;
		} else {
			return "未知错误";
		}
	}

	public static void main(String[] args) {
		for (int i = 10000; i < 10205; i++) {
			Log.d("", "%s", getErrStrWithCode(i));
		}
		StringBuilder sb = new StringBuilder();
		// Builds one C-like assignment line per code, each ending with the code as a comment.
		for (int i = 10000; i < 10205; i++) {
			sb.append("	errStrs->data[off++] = L\"").append(getErrStr(i)).append("\";//").append(i).append("\n");
		}
		Log.d("", "%s", sb);
	}
}
