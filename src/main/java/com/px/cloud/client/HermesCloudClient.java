/*
 * Declares a single login call that turns a LoginArg into HermesClientParams.
 */
package com.px.cloud.client;

import com.px.cloud.db.hermes.HermesClientParams;
import com.px.cloud.db.hermes.LoginArg;

public interface HermesCloudClient {

    /**
     * 授权接口
     */
    HermesClientParams login(LoginArg loginArg);

}
