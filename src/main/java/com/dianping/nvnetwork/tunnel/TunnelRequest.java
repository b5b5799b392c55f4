/*
 * Plain data holder for one tunnel request, with public fields set directly and no validation or
 * defaults beyond Java's zero values.
 */
package com.dianping.nvnetwork.tunnel;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * NVTunnel请求Bean
 */
public class TunnelRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String url;
    public String method;
    public JSONObject headers;
    public byte[] buffer;
    public int timeout;
    public int zip;
    public boolean isNeedEncrypt;
}
