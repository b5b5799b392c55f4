/*
 * Plain public-field holder for a tunnel reply: id, status code, JSON headers and raw body bytes.
 */
package com.dianping.nvnetwork.tunnel;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class TunnelResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public int statusCode;
    public JSONObject headers;
    public byte[] body;
}
