/*
 * Sets up message encryption through a key exchange. The server's RSA public key protects a fresh
 * client AES key, and the server's reply, decrypted with that AES key, becomes the session key
 * installed on the message. initCrypt returns 0 on success and 1 on any failure, leaving crypt
 * unset.
 */
package com.chen.message;

import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;

public class RsaClient extends Client
{
	private static final String TAG = "RsaClient";
	public RsaClient(String magic)
	{
		super(magic);
	}

	@Override
	public synchronized int initCrypt(String host)
	{
		// Cleared first so the handshake itself travels unencrypted.
		message.setCrypt(null);
		String[] params = list(Communication.GET_RSA_PWD_OK, Communication.GET_RSA_PWD);
		if (params != null && params.length == 1)
		{
			int keySize = NumTool.atoi(params[0]);
			// Only key sizes 256 and 257 are accepted.
			if (keySize <= 255 || keySize >= 258)
			{
				Log.i(TAG, "invalid RSA keySize " + keySize);
				return 1;
			}
			byte[] data = new byte[keySize];
			if (message.readData(data, 0, data.length) == 0)
			{
				Crypt rsaCrypt = new Crypt(Crypt.getPublicKey(data),null, "RSA/ECB/PKCS1Padding");
				byte[] aesKey = Crypt.genAesKey();
				String s = BASE64.encode(aesKey);
				AccessOut pooled = AccessOut.getFromPool();
				try
				{
					// Encoded with no crypt, then everything after the 4 header bytes is
					// RSA-encrypted.
					AccessOut aos=Message.encodeCryptMessage(pooled, null, message.getMagic(), host, s);
					data=rsaCrypt.encrypt(aos.getBuf(), 4, aos.size()-4);
				}
				finally
				{
					IOTool.safeClose(pooled);
				}
				params = listWithData(data,data.length,Communication.GET_AES_PWD_OK, Communication.GET_AES_PWD,data.length);
				if (params.length == 1)
				{
					Crypt aesCrypt = new Crypt(aesKey, "AES/ECB/PKCS5Padding");
					data=BASE64.decode(params[0]);
					if(data!=null)
					{
						data = aesCrypt.decrypt(data);
						// The session key must be 16 bytes.
						if(data!=null && data.length==16)
						{
							message.setCrypt(new Crypt(data, "AES/ECB/PKCS5Padding"));
							return 0;
						}
						Log.i(TAG, "decode Aes key fail");
					}
				}
				else
					Log.i(TAG, "get AES Key fail");
			}
			return 1;
		}
		Log.i(TAG, "get RSA publicKey fail err=%d", getState());
		return 1;
	}
}
