/*
 * Small string helpers: an MD5 hex digest, Base64 encoding and decoding of UTF-8 text, and removal
 * of the two marker constants from a string. main decodes a fixed literal, strips the markers from
 * it and prints the result.
 */
package com.chen.util.sign;

import com.chen.util.BASE64;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {
	public static final String SK_START = "d7sk98lddew";
	public static final String SK_END = "desa2";
	
	public static String encrypt_MD5(String encStr) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(encStr.getBytes());
		// BigInteger with signum 1 reads the digest as a positive number, and %032x puts back the
		// leading zeros it drops, so the result is always 32 lowercase hex digits.
		String md5 = String.format("%032x", new BigInteger(1, digest.digest()));
		return md5;
	}

	public static String encrypt_Base64(String encStr) throws Exception
	{
		String base64 = BASE64.encode(encStr.getBytes("UTF-8"));
		return base64;
	}
	
	public static String decrypt_Base64(String desStr) throws Exception {
	    if (desStr == null || "".equals(desStr)) {
	      return "";
	    }
	    byte[] deBase64 = BASE64.decode(desStr);
	    return new String(deBase64, "UTF-8");
	}
	
	public static String spiltStr(String input){
    	String result = input.replace(SK_START, ""); 
    	result = result.replace(SK_END, ""); 
    	return result;
    }
	
	public static void main(String [] args) throws Exception{
		String base64 = Md5Util.decrypt_Base64("ZDdzazk4bGRkZXd4azlhNmdyY3Ezb25mNXlnZGVzYTI=");
		String result = spiltStr(base64);
		System.out.print(result);
	}

}
