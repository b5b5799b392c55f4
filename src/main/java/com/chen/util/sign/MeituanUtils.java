/*
 * Builds a request signature. sign sorts the parameter keys, skips null values and empty strings,
 * and writes each key followed directly by its value after the prefix. It returns the SHA-1 hex of
 * that text; for example, prefix "k" with {b:"2", a:"1", c:""} hashes "ka1b2".
 */
package com.chen.util.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MeituanUtils {
	
	public static String sign(Map<String, ?> params, String signPrefix) {
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);
		StringBuilder sb = new StringBuilder(signPrefix);
		for (String key : keys) {
			Object value = params.get(key);
			// Only a String can equal "", so any other kind of empty value is still appended
			// through toString.
			if (value == null || "".equals(value)) {
				continue;
			}
			sb.append(key).append(value.toString());
		}
		//region 加密
		final String pretreatmentData = sb.toString();
		String pretreatmentDataMD5 = SHA1(pretreatmentData);
		//endregion

		return pretreatmentDataMD5.toLowerCase();
	}

	public static String SHA1(String decript) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.update(decript.getBytes());
			byte messageDigest[] = digest.digest();
			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			// 字节数组转换为 十六进制 数
			for (int i = 0; i < messageDigest.length; i++) {
				// The & 0xFF mask stops sign extension, and a one-digit result is zero-padded, so
				// byte 0x0a gives "0a" and the output is 40 hex characters.
				String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
				if (shaHex.length() < 2) {
					hexString.append(0);
				}
				hexString.append(shaHex);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
