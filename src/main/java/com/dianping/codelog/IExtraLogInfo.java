/*
 * Interface whose implementers supply two string identifiers and an optional JSON object of extra
 * data.
 */
package com.dianping.codelog;

import org.json.JSONObject;

public interface IExtraLogInfo {
    String getAppId();
    String getUnionId();
    JSONObject getOptionalData();
}
