/*
 * Client variant whose key exchange first syncs local time with the server. It then protects the
 * AES key request with an embedded RSA public key instead of Gzip.encrypt, and sends it as raw
 * data after the command. The reply handling matches Client.initCrypt: a single Base64 item,
 * decrypted with the new AES key, that must be 16 bytes.
 */
package com.chen.message;

import java.security.PublicKey;

import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.TimeTool;

public class CloudRsaClient extends Client {
	private static final String TAG="CloudRsaClient";
	/**
	 * RSA public key as Base64 of gzip data; initCrypt decodes, unzips and parses it on each call.
	 */
	public static final String pub = "H4sIAAAAAAAAAAEBAf7+AMuSmUzHHqzorLgufjDB6aWpAyoq9jH3B4L7W5qeOepXnRBsEOySIfVzM8ZcyfRP6jddwA/512P3ZANSi/gx90lt6tQ6XNH3R9itw/4RQ0pc9EXJdhtUjaVZB+6dsu5Amq1QNaw3xajDHmjT14o1p5IRhYmHsyTcwjNiyflpYxzbr1IPmnlCWGjM9ocntgUwg2fnwJr4cYz1jTwj4a0djQQI8pA0CyOAIUSmcI+AOkW2rr1YVWZjbf1TMrlFtlwrHYrsIdlfsUjenc49qTJ47CepMacTF8wOAGcO6F4jauHoj4Id9fMF8GL2BViQA+lYu+3gCrVt4JtETBVtdkPWNo1JVAGQAQEAAA==";

	public CloudRsaClient(String magic) {
		super(magic);
	}

	@Override
	public synchronized int initCrypt(String key) {
		message.setCrypt(null);
		// A single-item reply is read as server milliseconds and passed with the current nanoTime
		// to TimeTool. Any other reply skips the sync and the exchange goes on.
		String[] list = list(Communication.GET_TIME_CLOUD_OK, Communication.GET_TIME_CLOUD);
		if (list.length == 1) {
			Log.i(TAG,"serverTime=%s time=%d",list[0],System.currentTimeMillis());
			long serverTime = NumTool.atol(list[0]);
			long systemTime = System.currentTimeMillis();
			Log.d(TAG,"loginToCloud,serverTime=%d systemTime=%d nanoTime=%d", serverTime,systemTime,System.nanoTime());
			TimeTool.setNetTime(serverTime, System.nanoTime());
		}

		byte[] bytes = BASE64.decode(pub);
		bytes = Gzip.decryptByte(bytes);
		PublicKey publicKey = Crypt.getPublicKey(bytes);
		Crypt crypt1 = new Crypt(publicKey, null, "RSA/ECB/PKCS1Padding");

		byte[] aseKey = Crypt.genAesKey();
		String aesKeyStr = BASE64.encode(aseKey);
		AccessOut out = AccessOut.getFromPool();
		try {

			AccessOut ao = Message.encodeCryptMessage(out, null, message.getMagic(), key, aesKeyStr);
			byte[] data = ao.getBuf();
			int length = ao.size();
			// RSA-encrypts the crypt message without its first 4 buffer bytes, as Client.initCrypt
			// does before Gzip.encrypt.
			bytes = crypt1.encrypt(data, 4, length-4);
		} finally {
			IOTool.safeClose(out);
		}
		// The byte count is sent as a command parameter and the ciphertext follows as raw data.
		list = listWithData(bytes, bytes.length, Communication.GET_AES_PWD_OK, Communication.GET_AES_PWD,bytes.length);//得到加密新生成的密码
		if (list.length == 1) {
			Crypt crypt2 = new Crypt(aseKey, "AES/ECB/PKCS5Padding");
			bytes = BASE64.decode(list[0]);
			if (bytes != null) {
				bytes = crypt2.decrypt(bytes);
				if (bytes != null && bytes.length == 16) {
					Crypt crypt3 = new Crypt(bytes, "AES/ECB/PKCS5Padding");
					message.setCrypt(crypt3);
					return 0;
				}
				Log.i(TAG,"decode Aes key fail");
			}
		} else {
			Log.i(TAG,"get AES Key fail state= %d", getState());
		}
		// Every failure path returns 1 here, not an ErrCode value.
		return 1;
	}
}
