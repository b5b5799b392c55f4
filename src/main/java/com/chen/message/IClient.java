/*
 * Request and key exchange contract that Loginer implementations use.
 */
package com.chen.message;

public interface IClient extends IBaseClient {
	int initCrypt(String key);
	int getState();
	int op(int okMsg,Object... params);
	String[] list(int okMsg,Object... params);
	void setVersion(int version);

}
