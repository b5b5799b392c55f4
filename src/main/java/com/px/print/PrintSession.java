/*
 * Per-job print context: whether printing is automatic, and which printer places to use.
 */
package com.px.print;

public interface PrintSession {
	/**本次是否自动打印*/
	boolean isAuto();
	/**本次指定打印机*/
	String[] getPrintPlaceNames();
}
