/*
 * Contract for uploading crash reports and for setting how often, in minutes, crashes are
 * uploaded.
 */
package com.dianping.monitor;

public interface CrashMonitor {

    /**
     * Passes the first stack line apart from the full stack.
     */
    public void uploadCrashLog(long crashTime, String crashName, String crashInformation, String crashStack1stLine, String crashStack);

    /**
     * 上传crash信息
     * @param level 上传等级
     */
    public void uploadCrashLog(long crashTime, String crashName, String crashInformation, String level);

    /**
     * 设置crash上传的频率
     */
    public void setCrashMonitorTimes(int minutes);
}
