/*
 * Declares check calls that take either a CheckEvent or a status and timestamp.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.cm.event.CheckEvent;

public interface CheckClient extends BaseClient {
	int check(CheckEvent event);
	int check(boolean status, long timestamp);
}
