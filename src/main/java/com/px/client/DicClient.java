/*
 * Scopes every call by an int type; entries are addressed by type and code, modify takes both code
 * and a newCode, and list returns strings one page at a time.
 */
package com.px.client;

import com.chen.message.BaseClient;

/**
 * 数据字典的客户端接口
 */
public interface DicClient extends BaseClient {
	String[] list(int type, int page, int pageSize);
	
	int size(int type);
	
	int add(int type, String code, String name, String desc, int order);
	
	int del(int type, String code);
	
	int modify(int type, String code, String name, String desc, String newCode, int order);
}
