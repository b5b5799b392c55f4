// Stand-in for the metrics SDK's traffic counter of URL connections (its package is not in the
// tree). The counter reported to the metrics server, which can't be had, so the connection is
// handed back as it is.
package com.meituan.metrics.traffic.hurl;

import java.net.URLConnection;

public class HttpURLWrapper {
    public static URLConnection wrapURLConnection(URLConnection connection) {
        return connection;
    }
}
