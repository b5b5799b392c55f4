/*
 * Minimal client view that Connector.checkLogin receives.
 */
package com.chen.message;

public interface IBaseClient {
    int login();

    void setState(int opRet);

    int getVersion();
}
