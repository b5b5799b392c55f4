/*
 * Supplies the PrintArgument settings for a printer identified by its id.
 */
package com.px.print;

import com.px.print.module.PrintArgument;

/**
 * 打印参数获取接口
 */
public interface PrintArgumentBuilder {
	public PrintArgument getPrintArgument(int print_id);
}
