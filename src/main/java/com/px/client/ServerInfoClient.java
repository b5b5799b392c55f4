package com.px.client;

import com.chen.message.BaseClient;

/**
 * The client of the POS server's information module (153). The login client sends the
 * device's own information itself; no call of this module is made otherwise.
 */
public interface ServerInfoClient extends BaseClient {
}
