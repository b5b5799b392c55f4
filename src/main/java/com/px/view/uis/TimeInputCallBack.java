package com.px.view.uis;

/**
 * 范围选择回调
 */
public interface TimeInputCallBack {
	/**
	 * 点击确定之后回调
	 * @param rangeTimeInput 时间组件
	 * @param startTime 开始时间
	 * @param flag 判断是否是开始时间
	 */
	void callBack(RangeTimeInput rangeTimeInput,long startTime,boolean flag);
}
