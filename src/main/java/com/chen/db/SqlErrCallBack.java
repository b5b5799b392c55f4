/*
 * Callback reporting a failed transaction begin or commit, with the error text and code.
 */
package com.chen.db;

public interface SqlErrCallBack {
	public void onCommitTransactionFail(String error, int errId);
	public void onBeginTransactionFail(String error, int errId);
}
