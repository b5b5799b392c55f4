/*
 * Gathers one accessor per functional client, such as login, printing, payment, reports and VIP,
 * behind a single entry point. It also adds copying, a login call taking LoginCheckInfo, a
 * permission check by function number, and a setter for the underlying message Client.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.chen.message.Client;
import com.px.login.LoginCheckInfo;

public interface PxClient extends BaseClient {

	LoginClient getLoginClient();
	
	AdminClient getAdminClient();
	
	CheckClient getCheckClient();
	
	DicClient getDicClient();
	
	FileClient getFileClient();
	
	GroupTakeMealClient getGroupTakeMealClient();
	
	HistoryOrderClient getHistoryOrderClient();
	
	JoinTableClient getJoinTableClient();
	
	LocalSetClient getLocalSetClient();
	
	OrderClient getOrderClient();
	
	OutOrderClient getOutOrderClient();
	
	PayMethodClient getPayMethodClient();
	
	PreOrderClient getPreOrderClient();
	
	PrintClient getPrintClient();
	
	ReportClient getReportClient();
	
	ServerInfoClient getServerInfoClient();
	
	ServiceClient getServiceClient();
	
	UserClient getUserClient();

	UserGroupClient getUserGroupClient();
	
	VipClient getVipClient();

	WxClient getWxClient();
	
	UpdateClient getUpdateClient();
	
	DisCountClient getDisCountClient();
	
	RestaurantClient getRestaurantClient();
	
	CustomerDisplayClient getCustomerDisplayClient();

	CreditClient getCreditClient();

	InvoiceClient getInvoiceClient();
	
	TableClient getTableClient();
	
	ShoutClient getShoutClient();
	
	CxtClient getCxtClient();
	
	DevUserClient getDevUserClient();
	
	FoodClient getFoodClient();
	
	AreaClient getAreaClient();
	
	WebServiceClient getWebServiceClient();
	
	/**
	 * Both forms yield another PxClient; the overload also takes a needFail flag that the plain
	 * form does not expose.
	 */
	PxClient copy();
	
	PxClient copy(boolean needFail);
	
	// check client
	
	String [] login(LoginCheckInfo info);
	
    boolean isNoPermission(int funcNo);
    
    void setClient(Client client);
	
}
