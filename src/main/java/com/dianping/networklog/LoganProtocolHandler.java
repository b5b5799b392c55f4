/*
 * Operations a log storage backend exposes: initialise with a cache path, file limit and key, open
 * a day, write records, flush, toggle debug, report status.
 */
package com.dianping.networklog;

public interface LoganProtocolHandler {

    void logan_init(String cachePath, String result, int maxFile, String encryptKey16);

    void logan_open(String curDay);

    void logan_write(int localflag, String loganVersion, long time, long tid, String command, long offSet, boolean hasEnvironment);

    void logan_flush();

    void logan_setDebug(boolean isDebug);

    void setOnLoganProtocolStatus(OnLoganProtocolStatus loganProtocolStatus);


    String logan_getUploadKey();
}
