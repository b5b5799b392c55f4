/*
 * A DBUtils.DBTool that keeps nothing: every write is a no-op and every query returns an empty
 * list whatever the arguments.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.utils.DBUtils;

import java.util.Collections;
import java.util.List;

public class AndroidDBTool implements DBUtils.DBTool {

    public static final AndroidDBTool INSTANCE = new AndroidDBTool();

    public AndroidDBTool() {

    }

    @Override
    public void insertJob(PrintJob printJob) {

    }

    @Override
    public void updateJobStatus(String jobId, JobStatus jobStatus) {

    }

    @Override
    public void deletePrintJob(long beforeTime) {

    }

    @Override
    public List<PrintJob> queryPrintJob(String puid, int page, int pageSize) {
        // Collections.emptyList is immutable, so a caller adding to the result gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public List<String> querySource(String puid) {
        return Collections.emptyList();
    }
}
