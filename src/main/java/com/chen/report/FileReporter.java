/*
 * Stores reported events as records appended to a local file instead of sending them, and later
 * replays the file through EventReporter. saveEvent writes an int followed by the event's binary
 * form, and processReportData reads records back in that order until the data runs out. Business
 * and timing reports are ignored.
 */
package com.chen.report;

import com.chen.json.JsonObject;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.FileTool;
import com.chen.util.IOTool;
import com.chen.util.Log;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 用于发送上报的事件到本地文件
 */
public class FileReporter implements IReporter {
    private static final String TAG = "FileReporter";
    /**
     * Resolved once at construction, so reads, appends and deletes all use the same absolute file.
     */
    private final String path;

    public FileReporter(String path) {
        super();
        File file = new File(path);
        this.path = file.getAbsolutePath();
    }

    /**
     * 从本地文件中读取数据并上报
     */
    public void reportToNet() {
        // The file is deleted even when reading or parsing fails, so stored records are handed on
        // only by this call.
        try {
            //1.读取本地文件
            byte[] data = FileTool.readFile(path);
            //2.解析本地文件
            if (data != null) {
                processReportData(data);
            }
        } catch (Exception e) {
            Log.e(TAG, "read lxReport data fail path=" + path, e);
        }
        //3.删除本地文件
        FileTool.deleteFile(path);
    }

    private void processReportData(byte[] data) {
        Log.i(TAG, "dataSize=%d", ArrayTool.arrayLength(data));
        try (AccessOut out = new AccessOut(data)) {
            int pos = 0;
            while (out.available() > 0) {
                // Record number starting at 1, used only in the log line.
                int number = ++pos;
                int size = out.readInt();
                // The int read first is the one saveEvent writes before each event, and it is
                // passed on to readObject.
                FileReportEvent event = FileReportEvent.READER.readObject(out, size);
                Log.i(TAG, "read reportData %d %s", number, event);
                // Null results are skipped; any exception ends the loop and the remaining records
                // are not sent.
                if (event != null) {
                    //上报数据
                    EventReporter.report(event.getBid(), event.getCid(), event.getEventType(), event.getExtra(), event.getTime());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void report(String community, String function, String type, JsonObject extra) {
        saveEvent(new FileReportEvent(community, function, type, extra));
    }

    /**
     * Synchronized so concurrent reports on this instance append whole records instead of
     * interleaving bytes.
     */
    private synchronized void saveEvent(FileReportEvent event) {
        Log.i(TAG, "saveEvent %s", event);
        try (RandomAccessFile dos = new RandomAccessFile(path, "rw")) {
            AccessOut out = AccessOut.getFromPool();
            try {
                out.writeInt(FileReportEvent.VERSION);
                event.write(out, FileReportEvent.VERSION);
                // Opening in "rw" mode keeps existing content but starts at offset 0, so seeking
                // to the end turns the write into an append.
                dos.seek(dos.length());
                dos.write(out.getBuf(), 0, out.size());
            } finally {
                IOTool.safeClose(out);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void report(String community, String function, String type, JsonObject extra, long time) {
        saveEvent(new FileReportEvent(community, function, type, extra).setTime(time));
    }

    @Override
    public void businessReport(String type, String message, JsonObject jsonObject) {

    }

    @Override
    public void catReport(String className, int method, int status, int errCode, int time) {

    }
}
