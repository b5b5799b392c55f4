/*
 * Holds one page of print job results with its paging figures, and serializes them to keyed JSON,
 * to a binary stream, and to a binary stream tagged with a version number. The four-argument
 * constructor fills the page and derives the page count. Readers rebuild the jobs array through
 * PrintJobTO.READER, so each element's layout is the one PrintJobTO defines. The version is passed
 * only to the job array; the four ints after it are written the same way in every version.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintJobListRsp extends Saveable<PrintJobListRsp> {

    private static final String TAG = PrintJobListRsp.class.getSimpleName();

    public static final PrintJobListRsp READER = new PrintJobListRsp();

    /**
     * 打印任务列表
     */
    private PrintJobTO[] jobs;

    /**
     * 总数
     */
    private int total;

    /**
     * 页号
     */
    private int pageNo;

    /**
     * 页大小
     */
    private int pageSize;

    /**
     * 总页数
     */
    private int totalPage;

    /**
     * Used by newObject for generic reads; totalPage stays 0 until a read or setTotalPage fills
     * it.
     */
    public PrintJobListRsp() {
    }

    public PrintJobListRsp(PrintJobTO[] jobs, int total, int pageNo, int pageSize) {
        this.jobs = jobs;
        this.total = total;
        this.pageNo = pageNo;
        this.pageSize = pageSize;

        // Keeps the division away from zero: with a pageSize of 0 or less, totalPage keeps its
        // default 0.
        if (pageSize > 0) {
            // Multiplying by 1.0 forces floating division so the ceiling counts a partial page:
            // total 25 with pageSize 10 gives ceil(2.5) = 3, total 20 gives exactly 2, and total 0
            // gives 0.
            this.totalPage = (int) Math.ceil(total * 1.0 / pageSize);
        }
    }

    @Override
    public PrintJobListRsp[] newArray(int size) {
        return new PrintJobListRsp[size];
    }

    @Override
    public PrintJobListRsp newObject() {
        return new PrintJobListRsp();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        // Each array element is decoded by PrintJobTO's own JSON reader, with READER as the
        // element factory.
        jobs = io.readSaveableArray("jobs", PrintJobTO.READER);
        total = io.readInt("total");
        pageNo = io.readInt("pageNo");
        pageSize = io.readInt("pageSize");
        totalPage = io.readInt("totalPage");
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("jobs", jobs);
        io.put("total", total);
        io.put("pageNo", pageNo);
        io.put("pageSize", pageSize);
        io.put("totalPage", totalPage);
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        // Binary order is the jobs array, then total, pageNo, pageSize and totalPage, matching
        // doWrite(DataOutput).
        jobs = PrintJobTO.READER.readArray(data);
        total = data.readInt();
        pageNo = data.readInt();
        pageSize = data.readInt();
        totalPage = data.readInt();

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        writeSaveableArray(data, jobs);
        data.writeInt(total);
        data.writeInt(pageNo);
        data.writeInt(pageSize);
        data.writeInt(totalPage);
    }

    @Override
    public boolean doRead(DataInput data, int version) throws Exception {
        // Same layout as the unversioned read, except that the version is handed to the job array
        // reader; it must pair with doWrite(DataOutput, int) at the same version.
        jobs = PrintJobTO.READER.readArray(data, version);
        total = data.readInt();
        pageNo = data.readInt();
        pageSize = data.readInt();
        totalPage = data.readInt();

        return true;
    }

    @Override
    public void doWrite(DataOutput data, int version) throws Exception {
        // Only the array write receives the version; the trailing ints are written identically
        // regardless of it.
        Saveable.writeSaveableArray(data, jobs, version);
        data.writeInt(total);
        data.writeInt(pageNo);
        data.writeInt(pageSize);
        data.writeInt(totalPage);
    }

    public PrintJobTO[] getJobs() {
        return jobs;
    }

    public void setJobs(PrintJobTO[] jobs) {
        this.jobs = jobs;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
