/*
 * Holds the constants that ConfigChecker and DBHelper read for file sizes, row caps, level tags,
 * upload addresses and feature switches.
 */
package com.dianping.codelog.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class LogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Total budget in bytes, 409600; ConfigChecker divides it by NUM_FILES, giving 204800 per
     * file.
     */
    protected static final long MAX_FILE_SIZE = 1024 * 400; //400KB
    protected static final int NUM_FILES = 2;
    /**
     * Row cap for DBHelper's table; once reached, each insert first deletes one row.
     */
    protected static final int MAX_LOG_RECORD = 5000;

    protected static final int MAX_LENGTH_TAG = 50;
    protected static final int MAX_LENGTH_SINGLE_LOG = 3000;

    protected static final String ERROR = "error";
    protected static final String INFO = "normal";

    protected static final boolean isGzipHttpBody = true;
    protected static final String API_APPLOG_ONLINE = "http://applog-collector.example/broker-service/applog";
    protected static final String API_APPLOG_BETA = "";

    protected static final boolean enableFileAppenderProtect = true;
    protected static final boolean enableUpload = true;
    protected static final boolean enableOnline = true;

    /**
     * 选择你输出日志的位置，可以多选
     */
    protected static final int[] outputTargetList = {0, 1};
}
