/*
 * Derives password hashes by chaining SHA-256 and SHA-1. calcPassword turns a name and password
 * into a stored hash over 1000 rounds. getLoginPassword mixes that hash with a server timestamp
 * over 30 rounds to give a per-login value. Both return lowercase hex.
 */
package com.cm.pos;

import com.chen.util.Log;

import java.security.MessageDigest;

public class PasswordCrypt {
	private static final String TAG = PasswordCrypt.class.getSimpleName();
	private final MessageDigest digestSha1;
	private final MessageDigest digestSha256;
	public PasswordCrypt() {
		MessageDigest sha1 = null;
		MessageDigest sha256 = null;
		try {
			sha1 = MessageDigest.getInstance("SHA-1");
			sha256 = MessageDigest.getInstance("SHA-256");
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		digestSha1 = sha1;
		digestSha256 = sha256;
	}
	
	/**
	 * Two lowercase hex digits per byte, zero-padded: 0x0a gives "0a" and 0xff gives "ff".
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2 + 2);
		for (int n = 0; n < bytes.length; n++) {
			int num = bytes[n] & 0xff;
			if (num < 16) {
				sb.append('0');
			}
			sb.append(Integer.toHexString(num));
		}
		return sb.toString();
	}

	/**
	 * c must hold both a and b; bytes past a.length + b.length keep their earlier contents.
	 */
	public static byte[] mergeArray(byte[] a, byte[] b, byte[] c) {
		System.arraycopy(a, 0, c, 0, a.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}

	/**
	 * Synchronized because both MessageDigest objects are shared per instance and are not
	 * thread-safe; any error yields an empty string.
	 */
	public synchronized String getLoginPassword(String user,String pwd,long timestamp) {
		try {
			byte[] input1 = sha256(user + timestamp + pwd);
			byte[] input2 = sha256(timestamp + pwd + timestamp + user);
			byte[] out = new byte[input1.length + input2.length];
			int i;
			for (i= 0; i < 30; i++) {
				// Each round hashes the whole 64-byte buffer. After the first digest the inputs
				// are 20 bytes, so the tail still holds bytes from earlier merges and the output
				// depends on them.
				input1 = sha1(sha256(mergeArray(input1, input2, out)));
				input2 = sha1(sha256(mergeArray(input2, input1, out)));
			}
			byte[] out2 = mergeArray(input1, input2, out);
			return bytesToHex(sha1(out2));
		} catch (Throwable e) {
			Log.e(TAG, e);
			return "";
		}
	}

	public synchronized String calcPassword(String name, String pwd) {
		try {
			byte[] input1 = sha256(name + "37" + pwd + "85" + name);
			byte[] input2 = sha256(pwd + "65" + name + "26" + pwd);
			byte[] out = new byte[input1.length + input2.length];
			int i;
			for (i= 0; i < 1000; i++) {
				input1 = sha1(sha256(mergeArray(input1, input2, out)));
				input2 = sha1(sha256(mergeArray(input2, input1, out)));
			}
			byte[] out2 = mergeArray(input1, input2, out);
			return bytesToHex(sha1(sha256(out2)));
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return "";
	}

	private byte[] sha256(String pwdStr) throws Exception {
		return digestSha256.digest(pwdStr.getBytes("UTF-8"));
	}

	private byte[] sha1(byte[] pwdStr) throws Exception {
		return digestSha1.digest(pwdStr);
	}

	private byte[] sha256(byte[] pwdStr) throws Exception {
		return digestSha256.digest(pwdStr);
	}
}
