/*
 * Creates and checks SHA-1 signatures over the prefix plus the key-value pairs in sorted key
 * order, skipping the sign entry itself and any null or empty values. checkSign rebuilds the
 * signature from the same map and compares it with the supplied sign value. The private createSign
 * does the hashing and returns null on empty text or on any exception.
 */
package com.chen.util.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class SignUtils {
    public static String createSign(String signPrefix, Map<String, String> params) {
        Set<String> keysSet = new TreeSet();
        keysSet.addAll(params.keySet());
        StringBuilder temp = new StringBuilder();
        for (String key : keysSet) {
            // Any letter case of "sign" is skipped, so a map carrying its own signature gives the
            // same text as one without it: {b:"2", a:"1", sign:"x"} with prefix "k" hashes
            // "ka1b2".
            if (key.equalsIgnoreCase("sign")) {
                // 去掉签名项
                continue;
            }
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                continue;
            }
            temp.append(key).append(value);
        }
        return createSign(signPrefix + temp.toString());
    }
    
	public static boolean checkSign(String signPrefix, Map<String, String> params) {
        if (!params.containsKey("sign")) {
            return false;
        }
        String sign = params.get("sign");
        String expected = SignUtils.createSign(signPrefix, params);
        // The comparison is case-sensitive against lowercase hex. A null expected value, which
        // comes from an empty prefix with no usable pairs, gives false.
        return sign != null && expected != null
        		&& MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8),
        				expected.getBytes(StandardCharsets.UTF_8));
    }
	
    private static String createSign(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        String hash;
        char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA1");
            mdInst.update(text.getBytes("UTF-8"));
            byte[] md = mdInst.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, so the high nibble is shifted out of the sign-extended
                // int and then masked back to the range 0-15.
                str[k++] = DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = DIGITS[byte0 & 0xf];
            }
            hash = new String(str);
        } catch (Exception e) {
            return null;
        }
        return hash;
    }
}
