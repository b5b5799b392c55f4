/*
 * Contract for decoding a received payload after its header has been parsed.
 */
package com.chen.message.data;

import com.chen.message.ClientResult;
import com.chen.util.Crypt;

public interface RecieveData {
	int getDataLen();
	int getRecieveDataLen();
	int getCrc();

	byte[] decode(byte[] data, Crypt crypt, ClientResult<?> result);
}
