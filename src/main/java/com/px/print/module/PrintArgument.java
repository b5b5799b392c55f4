package com.px.print.module;

/**
 * 打印模板 数据对外参数接口（模板允许对外参数）
 */

public interface PrintArgument {
	/**
	 * 判断模板内该水牌是否显示
	 */
	boolean checkCondition(int id);

	/**
	 * 更新rule模板对外参数
	 */
	Object set(int id, Object value);

	/**
	 * 获取模板对外参数
	 */
	Object get(int id);

	/**
	 * 获取某模板内某个组件的对外参数
	 */
	PrintArgument[] getArguments(int id);
}
