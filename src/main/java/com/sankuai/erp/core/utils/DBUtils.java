package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;

import java.util.Collections;
import java.util.List;

/**
 * 打印任务的存储（由平台实现），未初始化时不做任何事。
 */
public final class DBUtils {

    /**
     * volatile so a tool set by init on one thread is seen by callers on other threads. Null means
     * not initialised, and every call then does nothing.
     */
    private static volatile DBTool sTool;

    private DBUtils() {
    }

    public interface DBTool {
        void insertJob(PrintJob printJob);

        void updateJobStatus(String jobId, JobStatus status);

        void deletePrintJob(long beforeTime);

        List<PrintJob> queryPrintJob(String puid, int page, int pageSize);

        List<String> querySource(String puid);
    }

    public static void init(DBTool tool) {
        sTool = tool;
    }

    public static void insertJob(PrintJob printJob) {
        // The field is read once, so a concurrent init cannot swap the tool between the null check
        // and the call.
        DBTool tool = sTool;
        if (tool != null) {
            tool.insertJob(printJob);
        }
    }

    public static void updateJobStatus(String jobId, JobStatus status) {
        DBTool tool = sTool;
        if (tool != null) {
            tool.updateJobStatus(jobId, status);
        }
    }

    public static void deletePrintJob(long beforeTime) {
        DBTool tool = sTool;
        if (tool != null) {
            tool.deletePrintJob(beforeTime);
        }
    }

    public static List<String> querySource(String puid) {
        DBTool tool = sTool;
        // Without a tool the result is an empty list, never null.
        return tool == null ? Collections.<String>emptyList() : tool.querySource(puid);
    }
}
