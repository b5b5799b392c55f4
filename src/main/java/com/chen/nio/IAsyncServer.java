package com.chen.nio;

/**
 * A server whose sessions report to an AsyncServerCallback.
 */
public interface IAsyncServer extends Runnable {

	/**
	 * Sessions of this server report to the callback returned here.
	 */
	AsyncServerCallback getCallback();
}
