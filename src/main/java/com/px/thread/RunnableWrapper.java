/*
 * Base Runnable whose subclasses override safeRun; any Throwable thrown there is logged and does
 * not escape run.
 */
package com.px.thread;

import com.chen.util.Log;

public class RunnableWrapper implements Runnable{
	private static final String TAG="RunnableWrapper";
	@Override
	public void run() {
		try{
			safeRun();
		}catch(Throwable e){
			Log.e(TAG, e);
		}
	}

	protected void safeRun() throws Throwable {
	}
}
