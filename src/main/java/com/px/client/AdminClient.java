/*
 * Remote administration interface. Each method is one call against the server. Its groups are:
 * reboot and shutdown; admin password; login and IP filters; cloud sync start, stop and query
 * events; log settings and upload; data clearing, backup and restore; message sending; raw SQL;
 * and test hooks.
 */
package com.px.client;

import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.message.BaseClient;
import com.px.cloud.db.CesMessage;
import com.px.cloud.db.event.QueryCloudEvent;
import com.px.db.BackUpInfo;

/**
 * 远程调用接口
 */
public interface AdminClient extends BaseClient {
	/**
	 * reoot takes a password and an int that the parameter name ties to choosing between reboot
	 * and shutdown.
	 */
	int reoot(String pwd, int rebootOrShutDown);

	/**
	 * 获取时间
	 */
	long getServerTime();
	int setAdmPwd(String oldPwd, String newPwd);
	
	/**
	 * Login filters are set and read per ip as arrays, while IP filters are set and read one at a
	 * time, keyed by a type string.
	 */
	int setLoginFilter(String ip, LoginFilter[] filters);
	
	int setIpFilter(String type, IpFilter filter);
	LoginFilter[] getLoginFilter(String ip);
	
	IpFilter getIpFilter(String type);

	int logOutServer();

	/**
	 * 启动同步
	 */
	int startCloudListener();

	/**
	 * 停同步
	 */
	int stopCloudListener();

	/**
	 * 发送查询事件
	 */
	int sendQueryCloudEvent(QueryCloudEvent queryEvent);

	/**
	 * 关机
	 */
	int shutDown(String opMan);
	
	int uploadLog();
	
	/**
	 * The three setLogParams overloads extend one another. Each adds trailing parameters: first
	 * logging switch, level and remote host credentials, then a job URL and interval.
	 */
	int setLogParams(String cacheDir, long logCount, String crmUrl,String crmToken);
	
	int setLogParams(String cacheDir, long logCount, String crmUrl,String crmToken,boolean enable,int logLevel ,String ip,String user,int port,String pwd);
	
	int setLogParams(String cacheDir, long logCount, String crmUrl,String crmToken,boolean enable,int logLevel ,String ip,String user,int port,String pwd ,String jobUrl,int jobInterval);
	
	/**
	 * Returns the log settings as a string array.
	 */
	String[] getLogParams();

	/**
	 * 清理数据
	 */
	int clearData(String opMan, int flag);

	/**
	 * 清理数据
	 */
	int clearHistoryData(long st, long et, int flag);

	/**
	 * 恢复数据
	 */
	int recoverData(String opMan, int index, byte[] data, int start, int len);

	/**
	 * 备份数据
	 */
	byte[] backupData(String opMan, int index, int timeout);

	/**
	 * 获取备份主表信息
	 */
	BackUpInfo backUpInfo();

	/**
	 * 回写信息
	 * 
	 * @param backupId
	 *            对应的备份主表信息
	 * @param dataSize
	 *            回写的数据量
	 */
	int recoverBackUpInfo(long backupId, long dataSize);

	/**
	 * 查询所有备份主表信息
	 */
	BackUpInfo[] listBackUpInfo(int op, int type);

	/**
	 * 获取备份内容
	 * 
	 * @param backupId
	 *            主表id
	 */
	byte[] getBackUpData(long backupId);

	/**
	 * Sends a JSON value to the message queue selected by mqId.
	 */
	int sendMq(int mqId, JsonValue jv);

	CesMessage[] listCesMsg();

	/**
	 * Passes a raw SQL string and returns the result as a single String.
	 */
	String runSql(String sql);

	/**
	 * @param test
	 *            测试函数的名称
	 */
	int initTest(String test);

	/**
	 * 崩溃测试
	 */
	int testJniCrash();

	String getAutoLoginUrl();

    JsonObject getHotelInfo();
}
