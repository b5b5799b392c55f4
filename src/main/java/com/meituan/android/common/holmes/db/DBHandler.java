/*
 * Keeps trace log records in the SQLite table trace_log and caps its size by turning it into a
 * rotating buffer: inserts add rows until the row count reaches the configured maximum, and after
 * that each new record overwrites an existing row by id in turn. The row count is cached in
 * realCount and loaded lazily, while the overwrite position updateCursor is saved to key-value
 * storage under "dbUpdateCursor" after each overwrite and reloaded when it is not set. Writers and
 * most readers serialize on one lock, and the update methods rely on the insert methods already
 * holding it. Read methods build windows of records around a method number, or select by process,
 * time or age, and all of them turn cursors into TraceLog lists through queryAndPack. A failed
 * batch write sets isStop, which makes later batch writes do nothing until setStop clears it.
 */
package com.meituan.android.common.holmes.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.holmes.bean.TraceLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DBHandler {

    //单次查询的最大条数
    private final static int QUERY_SIZE_LIMIT = 2000;
    /**
     * Guards realCount and updateCursor, which are read and changed across several statements and
     * must not interleave between threads.
     */
    private final Object lock = new Object();
    private DBHelper dbHelper;
    private CIPStorageCenter cipStorageCenter;
    /**
     * Cached number of rows in trace_log; -1 means not yet loaded, and initRealCountIfNeed fills
     * it from count() on the next insert.
     */
    private int realCount = -1;
    /**
     * Id of the row most recently overwritten once the table is full; 0 or below means it must be
     * read back from storage by getUpdateCursor.
     */
    private int updateCursor = -1;
    /**
     * Volatile so that a value written by setStop on one thread is seen by a batch loop running on
     * another.
     */
    private volatile boolean isStop = false;
    /**
     * Captured once at construction, so query(long, int) only returns rows written by the process
     * that created this handler.
     */
    private int pid = Process.myPid();

    public DBHandler(Context context) {
        dbHelper = new DBHelper(context);
        cipStorageCenter = CIPStorageCenter.instance(context, "mtplatform_holmes");
    }

    /**
     * Writes one record, or sends it to update(TraceLog) when the table is already full; either
     * way the record is handed back to ProducerPool, so the caller must not reuse it afterwards.
     */
    public void insert(TraceLog traceLog) {
        synchronized (lock) {
            // Must run before the capacity check, otherwise the first insert would compare -1 with
            // the maximum and always append.
            initRealCountIfNeed();
            //初始化后，如果真实值就大于最大值，就走修改的流程
            if (realCount >= getMaxMethodCount()) {
                update(traceLog);
                return;
            }
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                if (db != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("seq", traceLog.seq);
                    cv.put("method_number", traceLog.methodNumber);
                    cv.put("process_id", traceLog.processId);
                    cv.put("thread_id", traceLog.threadId);
                    cv.put("thread_name", traceLog.threadName);
                    cv.put("version_name", traceLog.versionName);
                    cv.put("time", traceLog.time);
                    long result = db.insert("trace_log", null, cv);
                    //插入成功，realCount++
                    if (result > 0) {
                        // Only a positive row id counts as a stored row, so a failed insert leaves
                        // the cached size unchanged.
                        realCount++;
                    }
                }
            } catch (Throwable throwable) {
                onError(throwable, false);
            } finally {
                if (db != null) {
                    db.close();
                }
                ProducerPool.getInstance().recycle(traceLog);
            }
        }
    }

    /**
     * Batch form of insert run in a single transaction with a precompiled statement; records that
     * arrive after the cap is reached mid-batch are collected and overwritten through update once
     * the transaction has ended.
     */
    public void insert(Collection<TraceLog> traceLogs) {
        synchronized (lock) {
            initRealCountIfNeed();
            //初始化后，如果真实值就大于最大值，就走修改的流程
            if (realCount >= getMaxMethodCount()) {
                update(traceLogs);
                return;
            }
            SQLiteDatabase db = null;
            List<TraceLog> recycleList = null;
            // Saved so the cached count can be put back if the transaction fails and its inserts
            // are rolled back.
            int realCountBeforeTransaction = realCount;
            try {
                if (isStop) {
                    return;
                }
                db = dbHelper.getWritableDatabase();

                if (db == null) {
                    return;
                }

                db.beginTransaction();
                try {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("insert into ").append("trace_log")
                            .append(" (seq,method_number,process_id,thread_id,thread_name,version_name,time) values (?,?,?,?,?,?,?)");

                    SQLiteStatement statement = db.compileStatement(stringBuffer.toString());
                    for (TraceLog entity : traceLogs) {
                        if (isStop) {
                            break;
                        }
                        // Null records and records without a method number are skipped without
                        // being stored or counted.
                        if (entity != null && !TextUtils.isEmpty(entity.methodNumber)) {
                            // 超出最大值的部分，事务结束后改走修改的流程
                            if (realCount >= getMaxMethodCount()) {
                                if (recycleList == null) {
                                    recycleList = new ArrayList<TraceLog>();
                                }
                                recycleList.add(entity);
                                continue;
                            }
                            // Bindings are cleared each time because the same compiled statement
                            // is reused for every record.
                            statement.clearBindings();
                            statement.bindLong(1, entity.seq);
                            statement.bindString(2, entity.methodNumber);
                            statement.bindLong(3, entity.processId);
                            statement.bindLong(4, entity.threadId);
                            statement.bindString(5, entity.threadName);
                            statement.bindString(6, entity.versionName);
                            statement.bindLong(7, entity.time);
                            try {
                                long result = statement.executeInsert();
                                //插入成功，realCount++
                                if (result > 0) {
                                    realCount++;
                                }
                            } catch (final Exception e) {
                                // A failed row stops the rest of this batch and all later batch
                                // writes until setStop(false); the rows already inserted are still
                                // committed by setTransactionSuccessful below.
                                isStop = true;
                                onError(e, false);
                            } finally {
                                //插入一个实体之后，立即回收实体
                                ProducerPool.getInstance().recycle(entity);
                            }
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (Throwable throwable) {
                // Reached when opening, compiling or committing fails; the transaction is not
                // marked successful, so its inserts are rolled back and realCount is reset to
                // match.
                isStop = true;
                onError(throwable, false);
                realCount = realCountBeforeTransaction;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
            // Runs after the database has been closed, since update opens its own connection; it
            // returns at once if isStop was set above.
            if (recycleList != null) {
                update(recycleList);
            }
        }
    }


    /**
     * Loads the row count only on first use; later inserts keep realCount current by incrementing
     * it.
     */
    private void initRealCountIfNeed() {
        if (realCount < 0) {
            realCount = count();
        }
    }


    /**
     * Returns the number of rows in trace_log from a count(*) query, or -1 when the database
     * cannot be opened, the query returns no row, or an error occurs.
     */
    public int count() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null) {
                cursor = db.rawQuery(new StringBuilder().append("select count(*) as realCount from ").append("trace_log").toString(), null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The count query yields one row, so the first row is returned straight
                        // away; the finally block still closes the cursor and database.
                        return cursor.getInt(cursor.getColumnIndex("realCount"));
                    }
                }
            }
        } catch (Throwable throwable) {
            onError(throwable, false);
        } finally {
            if (cursor != null && !(cursor.isClosed())) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return -1;
    }

    /**
     * Overwrites one row with the record once the table is full; called from insert while the lock
     * is held, so the cursor and count are not changed by another thread in between.
     */
    private void update(TraceLog traceLog) {
        SQLiteDatabase db = null;
        int lastCursor = getUpdateCursor();
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null) {
                // Moves to the next row id and wraps to 1 past realCount: with realCount 300000
                // and updateCursor 300000 the next write goes to id 1, so ids are reused from
                // oldest-written onward.
                updateCursor++;
                if (updateCursor > realCount) {
                    updateCursor = 1;
                }
                ContentValues cv = new ContentValues();
                cv.put("seq", traceLog.seq);
                cv.put("method_number", traceLog.methodNumber);
                cv.put("process_id", traceLog.processId);
                cv.put("thread_id", traceLog.threadId);
                cv.put("thread_name", traceLog.threadName);
                cv.put("version_name", traceLog.versionName);
                cv.put("time", traceLog.time);
                int rows = db.update("trace_log", cv, "id=?", new String[]{String.valueOf(updateCursor)});
                if (rows < 0) {
                    //异常时，回滚updateCursor
                    updateCursor = lastCursor;
                }
                // Saved after each overwrite so the rotation resumes at the same place after a
                // restart instead of starting again at id 1.
                cipStorageCenter.setInteger("dbUpdateCursor", updateCursor);
            }
        } catch (Throwable throwable) {
            onError(throwable, false);
            // On failure the cursor returns to its earlier value so the same id is tried again by
            // the next overwrite.
            updateCursor = lastCursor;
        } finally {
            if (db != null) {
                db.close();
            }
            ProducerPool.getInstance().recycle(traceLog);
        }
    }

    /**
     * Batch overwrite in one transaction with a compiled UPDATE; each valid record advances the
     * rotating cursor by one, and every valid record is recycled after its attempt.
     */
    private void update(Collection<TraceLog> traceLogs) {
        SQLiteDatabase db = null;
        if (isStop) {
            return;
        }
        int lastCursorBeforeTransaction = getUpdateCursor();
        try {
            db = dbHelper.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.beginTransaction();
            try {
                SQLiteStatement statement = db.compileStatement("update trace_log set " +
                        "seq = ?, method_number = ?, process_id = ?, thread_id = ?, thread_name = ?, version_name = ?, time = ? where id = ?");
                for (TraceLog entity : traceLogs) {
                    if (isStop) {
                        break;
                    }
                    if (entity != null && !TextUtils.isEmpty(entity.methodNumber)) {
                        updateCursor++;
                        // Same wrap rule as the single update: ids run from 1 to realCount and
                        // then start at 1 again.
                        if (updateCursor > realCount) {
                            updateCursor = 1;
                        }
                        //语句：update table set a = ?, b = ?, b = ? where id = ?
                        statement.clearBindings();
                        statement.bindLong(1, entity.seq);
                        statement.bindString(2, entity.methodNumber);
                        statement.bindLong(3, entity.processId);
                        statement.bindLong(4, entity.threadId);
                        statement.bindString(5, entity.threadName);
                        statement.bindString(6, entity.versionName);
                        statement.bindLong(7, entity.time);
                        // Parameter 8 is the id in the where clause, so each record replaces the
                        // row at the current cursor position.
                        statement.bindLong(8, updateCursor);
                        try {
                            statement.executeUpdateDelete();
                        } catch (final Exception e) {
                            isStop = true;
                            onError(e, false);
                        } finally {
                            //修改一个实体之后，立即回收实体
                            ProducerPool.getInstance().recycle(entity);
                        }
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Stored only after the transaction ends; if an exception escapes, this line is
            // skipped and the cursor is reset below, so storage keeps the old position.
            cipStorageCenter.setInteger("dbUpdateCursor", updateCursor);

        } catch (Throwable throwable) {
            isStop = true;
            onError(throwable, false);
            updateCursor = lastCursorBeforeTransaction;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Reads the saved cursor when the in-memory value is unset; the stored default of 0 makes the
     * first overwrite target id 1.
     */
    private int getUpdateCursor() {
        if (updateCursor <= 0) {
            updateCursor = cipStorageCenter.getInteger("dbUpdateCursor", 0);
        }
        return updateCursor;
    }

    /**
     * Returns the file path of the database, or null when it cannot be opened.
     */
    public String getDbPath() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            return db.getPath();
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Setting false lets batch writes resume after an error stopped them; setting true makes the
     * next batch loop check break out.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * @param processId 进程号
     * @param limit     取数据的行数
     */
    public List<TraceLog> queryTraceLogByProcessId(int processId, int limit) {
        // Takes the newest rows of one process by seq, capping limit at QUERY_SIZE_LIMIT, then
        // reverses them so the list runs from oldest to newest seq.
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            if (sqLiteDatabase == null) {
                return null;
            }
            StringBuilder queryMethodCountSql = new StringBuilder();
            queryMethodCountSql.append("select * from ").append("trace_log")
                    .append(" where process_id = ?").append(" order by seq desc limit ");
            if (limit >= QUERY_SIZE_LIMIT) {
                queryMethodCountSql.append(QUERY_SIZE_LIMIT);
            } else {
                queryMethodCountSql.append(limit);
            }
            List<TraceLog> traceLogList = queryAndPack(sqLiteDatabase.rawQuery(queryMethodCountSql.toString(), new String[]{String.valueOf(processId)}));
            if (traceLogList != null) {
                Collections.reverse(traceLogList);
            }
            return traceLogList;
        } catch (final Throwable throwable) {
            onError(throwable, true);
        }
        return null;
    }

    /**
     * Shortcut for a window that starts at the matched record and takes backwardLimit records
     * after it.
     */
    public List<List<TraceLog>> queryTraceLog(String methodNumber, int backwardLimit, int type) {
        return queryTraceLog(methodNumber, 0, backwardLimit, type);
    }

    /**
     * For up to 5 most recent records of methodNumber, builds one list per hit holding
     * forwardLimit records before it, the hit and backwardLimit after it; returns null for an
     * empty method number, a window of 1 or less, no hits, or an error.
     */
    public List<List<TraceLog>> queryTraceLog(String methodNumber, int forwardLimit, int backwardLimit, int type) {
        synchronized (lock) {
            // Window size including the matched record, for example 3 before plus 5 after plus 1
            // gives 9 rows.
            int windowLimit = forwardLimit + backwardLimit + 1;
            if (!TextUtils.isEmpty(methodNumber) && windowLimit > 1) {
                try {
                    SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                    if (sqLiteDatabase == null) {
                        return null;
                    }
                    StringBuilder queryMethodCountSql = new StringBuilder();
                    queryMethodCountSql.append("select * from ").append("trace_log");
                    // Type 1 only considers hits recorded on the main thread; any other type
                    // accepts hits from all threads.
                    if (1 == type) {
                        queryMethodCountSql.append(" where method_number = ? and thread_name = 'main' order by time desc limit 5");
                    } else {
                        queryMethodCountSql.append(" where method_number = ? order by time desc limit 5");
                    }
                    Cursor c = sqLiteDatabase.rawQuery(queryMethodCountSql.toString(), TextUtils.isEmpty(methodNumber) ? null : new String[]{methodNumber});
                    List<TraceLog> baseTraceLogList = queryAndPack(c);
                    if (baseTraceLogList == null || baseTraceLogList.isEmpty()) {
                        return null;
                    }
                    List<List<TraceLog>> result = new ArrayList<List<TraceLog>>();
                    switch (type) {
                        case 1:
                        // Types 1 and 2 follow seq within one thread, version and process, so the
                        // window shows that thread's call sequence around each hit.
                        case 2: {
                            List<TraceLog> traceLogList;
                            for (TraceLog traceLog : baseTraceLogList) {
                                if (traceLog == null) {
                                    continue;
                                }
                                String queryThreadName = traceLog.threadName;
                                if (type == 1) {
                                    // For type 1 the surrounding records are also taken from the
                                    // main thread, whatever thread name the hit row carries.
                                    queryThreadName = "main";
                                }
                                if (forwardLimit > 0) {
                                    StringBuilder queryForwardSql = new StringBuilder();
                                    queryForwardSql.append("select * from ").append("trace_log")
                                            .append(" where seq < ? and thread_name = ? and version_name = ? and process_id = ? order by seq desc limit ? ");
                                    String[] forwardSelectionArgs = new String[]{String.valueOf(traceLog.seq), queryThreadName, traceLog.versionName, String.valueOf(traceLog.processId), String.valueOf(forwardLimit)};
                                    Cursor forwardCursor = sqLiteDatabase.rawQuery(queryForwardSql.toString(), forwardSelectionArgs);
                                    int lastForwardSeq = -1;
                                    if (forwardCursor != null) {
                                        // For example with a hit at seq 100, forwardLimit 3 and
                                        // earlier rows at 97, 98 and 99, the rows come back as 99,
                                        // 98, 97 and the window starts at 97.
                                        if (forwardCursor.moveToLast()) {
                                            lastForwardSeq = forwardCursor.getInt(c.getColumnIndex("seq"));
                                        }
                                        forwardCursor.close();
                                    }
                                    // When no earlier record exists the window starts at the hit
                                    // itself, and it then holds the hit plus up to windowLimit - 1
                                    // later records.
                                    if (lastForwardSeq <= 0) {
                                        //前向没有数据时，从当前seq开始
                                        lastForwardSeq = (int) traceLog.seq;
                                    }

                                    StringBuilder queryAfterwardSql = new StringBuilder();
                                    queryAfterwardSql.append("select * from ").append("trace_log")
                                            .append(" where seq >= ? and thread_name = ? and version_name = ? and process_id = ? order by seq limit ? ");
                                    // windowLimit rows ascending from the start seq cover the
                                    // earlier records, the hit and the records after it in one
                                    // query.
                                    String[] afterwardSelectionArgs = new String[]{String.valueOf(lastForwardSeq), queryThreadName, traceLog.versionName, String.valueOf(traceLog.processId), String.valueOf(windowLimit)};
                                    traceLogList = queryAndPack(sqLiteDatabase.rawQuery(queryAfterwardSql.toString(), afterwardSelectionArgs));
                                    if (traceLogList != null) {
                                        result.add(traceLogList);
                                    }
                                } else {
                                    StringBuilder queryAfterwardSql = new StringBuilder();
                                    queryAfterwardSql.append("select * from ").append("trace_log")
                                            .append(" where seq >= ? and thread_name = ? and version_name = ? and process_id = ? order by seq limit ? ");
                                    // With no forward part the window starts at the hit's seq and
                                    // runs forward for windowLimit rows.
                                    String[] afterwardSelectionArgs = new String[]{String.valueOf(traceLog.seq), queryThreadName, traceLog.versionName, String.valueOf(traceLog.processId), String.valueOf(windowLimit)};
                                    traceLogList = queryAndPack(sqLiteDatabase.rawQuery(queryAfterwardSql.toString(), afterwardSelectionArgs));
                                    if (traceLogList != null) {
                                        result.add(traceLogList);
                                    }
                                }
                            }
                            return result;
                        }
                        // Other types do not filter by thread; they step back forwardLimit in seq
                        // numbers rather than counting matching rows.
                        default: {
                            for (TraceLog traceLog : baseTraceLogList) {
                                if (traceLog == null) {
                                    continue;
                                }
                                if (forwardLimit > 0) {
                                    // Changes seq on the TraceLog built by queryAndPack for this
                                    // call, for example a hit at seq 2 with forwardLimit 5 gives
                                    // -3, which is then set to 1.
                                    traceLog.seq = traceLog.seq - forwardLimit;
                                    if (traceLog.seq > 0) {
                                        traceLog.seq = traceLog.seq;
                                    } else {
                                        traceLog.seq = 1;
                                    }
                                }
                                StringBuilder queryAfterwardSql = new StringBuilder();
                                queryAfterwardSql.append("select * from ").append("trace_log")
                                        .append(" where seq >= ? and version_name = ? and process_id = ? order by seq limit ? ");
                                String[] afterwardSelectionArgs = new String[]{String.valueOf(traceLog.seq), traceLog.versionName, String.valueOf(traceLog.processId), String.valueOf(windowLimit)};
                                List<TraceLog> traceLogList = queryAndPack(sqLiteDatabase.rawQuery(queryAfterwardSql.toString(), afterwardSelectionArgs));
                                if (traceLogList != null) {
                                    result.add(traceLogList);
                                }
                            }
                            return result;
                        }
                    }
                } catch (final Throwable throwable) {
                    onError(throwable, true);
                }
            }
            return null;
        }
    }

    /**
     * Returns up to count records of this process logged at or before time, newest seq first; a
     * count of 0 or below means QUERY_SIZE_LIMIT, and a positive count is used as given.
     */
    public List<TraceLog> query(long time, int count) {
        synchronized (lock) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return null;
                }

                StringBuilder queryBuilder = new StringBuilder();
                queryBuilder.append(" select * from ").append("trace_log").append(" where time <= ? ");
                List<String> selectionArgs = new ArrayList<>();
                selectionArgs.add(String.valueOf(time));

                int queryCount = count > 0 ? count : QUERY_SIZE_LIMIT;
                queryBuilder.append(" and process_id = ? ");
                selectionArgs.add(String.valueOf(pid));

                queryBuilder.append(" order by seq desc limit ? ");
                selectionArgs.add(String.valueOf(queryCount));

                String[] arr = new String[selectionArgs.size()];
                selectionArgs.toArray(arr);
                return queryAndPack(db.rawQuery(queryBuilder.toString(), arr));
            } catch (final Throwable e) {
                onError(e, true);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
            return null;
        }
    }

    /**
     * Finds the latest record of methodNumber by time and returns the records of the same process
     * and version from a seq derived from it onward; returns null when there is no match or an
     * error occurs.
     */
    public List<TraceLog> query(String methodNumber, int limit, int type) {
        synchronized (lock) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return null;
                }
                String sql = "select * from trace_log where method_number = ? order by time desc limit 1 ";
                Cursor cursor = db.rawQuery(sql,
                        TextUtils.isEmpty(methodNumber) ? null : new String[]{methodNumber});
                long seq = -1;
                String versionName = null;
                int processId = -1;
                if (cursor != null && cursor.getCount() > 0) {
                    // The query has limit 1, so at most one row is read here and its seq, version
                    // and process are kept.
                    while (cursor.moveToNext()) {
                        seq = cursor.getLong(cursor.getColumnIndex("seq"));
                        versionName = cursor.getString(cursor.getColumnIndex("version_name"));
                        processId = cursor.getInt(cursor.getColumnIndex("process_id"));
                    }
                    cursor.close();
                }
                // seq stays -1 when nothing matched, which skips the second query and returns
                // null.
                if (seq >= 0) {
                    // Type 1 starts limit records before the hit; type 2 also starts there but
                    // doubles limit so the window reaches as far after the hit as before; other
                    // types start at the hit. For example seq 50, limit 10, type 2 queries seq >=
                    // 40 with 21 rows.
                    switch (type) {
                        case 1:
                            seq = seq - limit;
                            if (seq <= 0) {
                                seq = 1;
                            }
                            break;
                        case 2:
                            seq = seq - limit;
                            if (seq <= 0) {
                                seq = 1;
                            }
                            limit = limit * 2;
                            break;
                    }
                    StringBuilder queryBuilder = new StringBuilder();
                    queryBuilder.append(" select * from ").append("trace_log").append(" where seq >= ? ");
                    List<String> selectionArgs = new ArrayList<>();
                    selectionArgs.add(String.valueOf(seq));

                    if (processId != -1) {
                        queryBuilder.append(" and process_id = ? ");
                        selectionArgs.add(String.valueOf(processId));
                    }

                    if (!TextUtils.isEmpty(versionName)) {
                        queryBuilder.append(" and version_name = ? ");
                        selectionArgs.add(versionName);
                    }

                    // A limit of 0 or below adds no LIMIT clause, so every later matching row is
                    // returned; a positive limit is capped at QUERY_SIZE_LIMIT and one row is
                    // added for the hit itself.
                    if (limit > 0) {
                        limit = limit > QUERY_SIZE_LIMIT ? QUERY_SIZE_LIMIT : limit;
                        queryBuilder.append(" order by seq limit ? ");
                        selectionArgs.add(String.valueOf(limit + 1));
                    }
                    String[] args = new String[selectionArgs.size()];
                    selectionArgs.toArray(args);
                    return queryAndPack(db.rawQuery(queryBuilder.toString(), args));
                }
            } catch (final Throwable throwable) {
                onError(throwable, true);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
            return null;
        }
    }

    /**
     * 按时间顺序取最早的 limit 条，limit 最大为 QUERY_SIZE_LIMIT
     *
     * @param limit 取数据的行数
     */
    public List<TraceLog> query(int limit) {
        // Returns the limit oldest records by time across all processes, capped at
        // QUERY_SIZE_LIMIT; a limit of 0 or below returns null without opening the database.
        synchronized (lock) {
            SQLiteDatabase db = null;
            if (limit > 0) {
                limit = limit > QUERY_SIZE_LIMIT ? QUERY_SIZE_LIMIT : limit;
                try {
                    db = dbHelper.getWritableDatabase();
                    if (db == null) {
                        return null;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("select * from ").append("trace_log").append("  order by time limit ? ");
                    return queryAndPack(db.rawQuery(stringBuilder.toString(), new String[]{String.valueOf(limit)}));
                } catch (final Throwable throwable) {
                    onError(throwable, true);
                } finally {
                    if (db != null) {
                        db.close();
                    }
                }
            }
            return null;
        }
    }


    /**
     * Turns each cursor row into a new TraceLog and closes a non-null cursor; returns null for a
     * null or empty cursor, and also on any read error, in which case rows already read are
     * dropped.
     */
    public static List<TraceLog> queryAndPack(Cursor cursor) {
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    List<TraceLog> traceLogs = new ArrayList<TraceLog>();
                    // Column indexes are looked up once before the loop since every row has the
                    // same layout.
                    int indexSequence = cursor.getColumnIndex("seq");
                    int indexMethodNumber = cursor.getColumnIndex("method_number");
                    int indexProcessId = cursor.getColumnIndex("process_id");
                    int indexThreadId = cursor.getColumnIndex("thread_id");
                    int indexThreadName = cursor.getColumnIndex("thread_name");
                    int indexVersionName = cursor.getColumnIndex("version_name");
                    int indexTime = cursor.getColumnIndex("time");
                    while (cursor.moveToNext()) {
                        long sequence = cursor.getLong(indexSequence);
                        String methodNumber = cursor.getString(indexMethodNumber);
                        int processId = cursor.getInt(indexProcessId);
                        long threadId = cursor.getLong(indexThreadId);
                        String threadName = cursor.getString(indexThreadName);
                        String versionName = cursor.getString(indexVersionName);
                        long time = cursor.getLong(indexTime);
                        traceLogs.add(new TraceLog(sequence, methodNumber, processId, threadId, threadName, versionName, time));
                    }
                    return traceLogs;
                }
            } catch (Exception e) {
                // ignore e
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 兜底处理，防止出现log打满的情况
     */
    private int getMaxMethodCount() {
        // A positive maximum from TraceDBManager wins; otherwise the table is capped at 300000
        // rows so it cannot grow without bound.
        if (TraceDBManager.getInstance().getMaxMethodCount() > 0) {
            return TraceDBManager.getInstance().getMaxMethodCount();
        } else {
            return 300000;
        }
    }

    /**
     * Passes errors to TraceDBManager; the read paths pass debugOnly true and the write paths pass
     * false.
     */
    private void onError(final Throwable throwable, boolean debugOnly) {
        TraceDBManager.getInstance().onError(throwable, debugOnly);
    }

}
