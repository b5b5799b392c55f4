package com.chen.iui.listener;

public interface LineViewPageListener {
	/**
	 *
	 * 分页监听
	 * @param show 显示扩展页还是基本页
	 */
	void showPageView(boolean show);
}
