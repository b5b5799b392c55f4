/*
 * Declares paged listing, counting, add, modify and delete by id for Credit records, plus a member
 * credit check.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.credit.Credit;

public interface CreditClient extends BaseClient {
	
	int add(Credit credit);
	
	int del(long id);
	
	int modify(Credit credit);
	
	Credit[] list(int page, int size);
	
	int size();
	
	String[] checkCredit(String memberId, String creditId);
	
}
