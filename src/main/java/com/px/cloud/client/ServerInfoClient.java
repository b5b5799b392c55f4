/*
 * Declares reporting of version info, and of device settings with their device users, to the
 * server, each returning an int code.
 */
package com.px.cloud.client;

import com.px.DevSet;
import com.px.user.DevUser;

import java.util.List;

public interface ServerInfoClient {

    public int sendVersionInfo(String version,String type);

    public int sendDevInfo(DevSet devSet, long shopId, List<DevUser> devUsers);
}
