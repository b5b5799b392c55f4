/*
 * Builds PxClient instances; each call returns a new PxClientImpl.
 */
package com.px.client;

import com.px.client.impl.PxClientImpl;

/**
 * 客户端工厂
 * 用来实例化客户端
 */
public class ClientFactory {
	private static final String TAG = "ClientFactory";
	
	public static PxClient newPxClient() {
		return new PxClientImpl();
	}
}
