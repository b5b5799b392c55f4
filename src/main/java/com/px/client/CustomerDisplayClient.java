/*
 * Declares calls that show text messages on a customer display and get or set its backlight
 * timeout.
 */
package com.px.client;

import com.chen.message.BaseClient;

public interface CustomerDisplayClient extends BaseClient {
	int showMessage(String... messages);
	
	int setBacklightTimeout(int timeout);
	
	int getBlacklightTimeout();
}
