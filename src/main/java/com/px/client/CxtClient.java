/*
 * Declares getting and setting a CxtSet, plus reCon and destory calls that return int codes.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.cxt.CxtSet;

public interface CxtClient extends BaseClient {
	CxtSet get();
	
	int set(CxtSet set);
	
	int reCon();
	
	int destory();
}
