/*
 * Declares two groups of operations: DisCount records with paged listing, count, add, modify and
 * delete by string id, and ClientServiceCharge records with the same set of operations keyed by a
 * long id.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DisCount;
import com.px.pay.DisCountDetail;

public interface DisCountClient extends BaseClient {
	DisCount[] list(int page, int pageSize);
	
	int size();
	
	/**
	 * add takes no name while modify does; both carry the price id, start and end times, sales
	 * path, type, canDet value and detail lines.
	 */
	int add(String id, int priceId, long startTime, long endTime,
			String salesPath, int disType, int canDet, DisCountDetail[] details);
	
	int del(String id);

	int modify(String id, String name, int priceId, long startTime, long endTime,
			String salesPath, int disType, int canDet, DisCountDetail[] details);
	
	ClientServiceCharge[] listServiceCharges(int page, int pageSize);

	int sizeClientServiceCharge();
	
	int addClientServiceCharge(ClientServiceCharge serviceCharge);
	
	int delClientServiceCharge(long id);

	int modifyClientServiceCharge(ClientServiceCharge serviceCharge);

}
