package com.px.client;

import com.chen.message.BaseClient;
import com.px.table.Area;

/**
 * 行政区域接口
 */
public interface AreaClient extends BaseClient {

	/**
	 * 删除指定行政区域
	 */
	int del(String id);

	/**
	 * 加载指定行政区域
	 * 
	 * @param areaId
	 *            区域id
	 * @param page
	 * @param pageSize
	 */
	Area[] list(int areaId, int page, int pageSize);

	/**
	 * 加载行政区域
	 * 
	 * @param page
	 * @param pageSize
	 */
	String[] list(int page, int pageSize);

	/**
	 * 添加地址
	 */
	int add(String code, String ParentCode, String address, int level);

	/**
	 * 修改地址
	 */
	int modify(String id, String code, String ParentCode, String address, int level);

	/**
	 * 查询数量
	 */
	int size();
	
}
