/*
 * Collects log records from any thread into an in-memory queue and delivers them on the single
 * thread that runs run(). Callers go through log, logException or e, which drop records below the
 * current level and append the rest to logList under msgLock. run() polls that queue, serializes
 * each record once into a reused LogStream and passes the bytes to every registered
 * LogDataProcess, dropping any process that returns false or throws. processList is shared between
 * callers and the log thread and is locked on itself when changed or walked. closeLog lets the
 * queue drain for a while before ending the loop, after which run() closes every process.
 */
package com.chen.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 日志管理
 *
 */
public class CLog implements Runnable{

    private static final String TAG = "CLog";

    /***
     * 日志消息
     */
    private final LinkedList<LogData> logList = new LinkedList<>();

    /***
     * 消息锁
     */
    private final ReentrantLock msgLock = new ReentrantLock();

    /***
     * 是否结束日志
     */
    private volatile boolean endLog = false;
    /**
     * Set once by closeLog under the monitor of this object, so a second closeLog call returns at
     * once.
     */
    private boolean logCloseIng = false;
    private final List<LogDataProcess> processList = new ArrayList<>(8);

    /***
     * 最小日志打印级别
     */
    private int level = 0;

    /**
     * Adds the process only if it is not already present, so enabling twice does not deliver each
     * record twice; disabling removes it. Locks processList, as processLog does, so the log thread
     * never sees a half-done change.
     */
    public void setLoggerEnable(LogDataProcess logger, boolean enable){
        if(logger == null){
            return;
        }
        synchronized (processList) {
            if (enable) {
                if (!processList.contains(logger)) {
                    processList.add(logger);
                }
            } else {
                processList.remove(logger);
            }
        }
    }

    public void addLogger(LogDataProcess logger){
        setLoggerEnable(logger,true);
    }

    /**
     * Returns the live list, not a copy; it is the same object the other methods lock on.
     */
    public List<LogDataProcess> getLoggers(){
        return processList;
    }

    /**
     * Ends the run() loop on its next check without waiting for the queue, unlike closeLog.
     */
    public void stop(){
        endLog = true;
    }

    /**
     * Only names the given thread; it neither starts it nor ties it to this runnable.
     */
    public void setThread(Thread thread){
        thread.setName("日志线程");
    }

    private void close(){
        for(LogDataProcess process:processList){
            Log.safeClose(process);
        }
        processList.clear();
    }

    /**
     * 将日志消息放入队列
     * @param data
     */
    void onLog(LogData data){
        // Drops the record once 50000 are waiting, keeping the queue bounded when the log thread
        // falls behind.
        if(logList.size() >= 50000){
            return;
        }
        msgLock.lock();
        try{
            logList.add(data);
        }finally{
            msgLock.unlock();
        }
    }

    /***
     * 打印日志
     *
     * @param type
     *            日志类型
     * @param tag
     *            标题
     * @param msg
     *            日志内容
     */
    public final void log(int type, String tag, String msg) {
        // Records whose type is below level are dropped here; with level 3, a type 2 call returns
        // without queuing.
        if(level > type){
            return;
        }
        LogData data = new LogData(type, tag, msg, false);
        onLog(data);
    }

    /***
     * 打印日志
     *
     * @param type
     *            日志类型
     * @param tag
     *            标题
     * @param msg
     *            日志内容
     */
    public final void logException(int type, String tag, String msg) {
        if(level > type){
            return;
        }
        LogData data = new LogData(type, tag, msg, true);
        onLog(data);
    }

    /***
     * 打印日志
     *
     * @param type
     *            日志类型
     * @param tag
     *            标题
     * @param msg
     *            日志内容
     */
    public final void log(int type, String tag, String msg, Object[] args) {
        if(level > type){
            return;
        }
        // If formatting fails, the error is logged and the unformatted message is still queued.
        try{
            msg = StringFormat.format(msg, args);
        } catch (Exception|OutOfMemoryError e){
            e("Log",e);
        }
        LogData data = new LogData(type, tag, msg, false);
        onLog(data);
    }

    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    /***
     * 打印错误级别的日志
     *
     * @param tag
     *            标题
     * @param tr
     *            错误
     */
    public final void e(String tag, final Throwable tr) {
        logException(Log.ERROR, tag, getStackTraceString(tr));
    }

    /***
     * 日志管理线程
     */
    public void run() {
        try {
            LogData data;
            LogStream buf = new LogStream(4096);
            while (endLog == false) {
                msgLock.lock();
                try {
                    data = logList.poll();
                } finally {
                    msgLock.unlock();
                }
                // An empty queue makes the thread sleep 10 ms rather than spin.
                if (data == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                processLog(buf,data);
            }
        } catch (Throwable e) {
            e("CLog", e);
        }
        close();
    }

    private void processLog(LogStream buf ,LogData logData){
        if(processList.isEmpty()){
            return;
        }
        try{
            buf.reset();
            logData.writeLog(buf);
            byte[] logBuf = buf.getBuf();
            int len = buf.size();
            synchronized (processList){
                // Walks backwards so remove(i) only shifts entries already visited.
                for(int i=processList.size()-1;i>=0;--i){
                    LogDataProcess process = processList.get(i);
                    try {
                        if(!process.onLog(logData, logBuf, len)){
                            processList.remove(i);
                        }
                    } catch (Exception e){
                        processList.remove(i);
                    }
                }
            }
        }catch (Throwable e){
            e.printStackTrace(System.out);
        }
    }

    /***
     * 修改日志打印级别（日志级别小于该级别将不会打印）
     * @param type
     */
    public final void setLevel(int type){
        level = type;
    }

    /***
     * 关闭日志输出
     */
    public final void closeLog() {
        // 已经关闭日志则直接返回
        synchronized(this){
            if (endLog || logCloseIng)
                return;
            logCloseIng = true;
        }
        log(Log.INFO,"CLog","closeLog");
        // The pre-decrement lets the loop run at most nine times, so shutdown waits up to 2700 ms
        // for the queue to drain before ending the log thread.
        int tryCount = 10;
        while(--tryCount >0 && !logList.isEmpty()){
            try{
                Thread.sleep(300);
            }catch(InterruptedException e){}
        }
        endLog = true;
    }
}
