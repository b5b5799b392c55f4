/*
 * Contract for uploading a URL's resolved IP address list and setting the upload interval in
 * minutes.
 */
package com.dianping.monitor;

import java.util.List;

public interface DNSMonitor {

    /**
     * dns 解析结果上传
     */
    public void uploadDNS(final String originalUrl, final List<String> ipStringList);

    /**
     * 设置上传时间链间隔
     */
    public void setDuration(final int minutes);
}
