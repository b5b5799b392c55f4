/*
 * Stores cached performance data, mainly crash records and daily page-report counts, in one SQLite
 * database behind a process-wide singleton. init must run before the other methods because they
 * all go through the SQLiteOpenHelper it builds, which creates or migrates the schema when the
 * database is first opened. Every method except addAndUpdatePageCountRecord holds mDBLock while it
 * calls into the database. Each insert first trims the crash table so it stays within the
 * configured maximum, and failures are mostly turned into -1 or false rather than thrown.
 */
package com.meituan.metrics.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.config.MetricsConfig;
import com.meituan.metrics.util.TimeUtil;

import java.util.HashMap;

public class CacheDBHelper {
    public static final String ANR_TABLE_NAME = "tb_anr";
    public static final String CRASH_ACTIVITY = "activity";
    public static final String CRASH_CH = "ch";
    public static final String CRASH_CITY = "city";
    public static final String CRASH_GUID = "guid";
    public static final String CRASH_ID = "id";
    public static final String CRASH_LOG = "log";
    public static final String CRASH_NET = "net";
    public static final String CRASH_OPTION = "option";
    public static final String CRASH_OS = "os";
    public static final String CRASH_TABLE_NAME = "tb_crash";
    public static final String CRASH_TS = "ts";
    public static final String CRASH_UUID = "uuid";
    public static final String CRASH_VERSION = "version";
    public static final String FPS_SESSION_TABLE_NAME = "tb_fps_session";
    public static final String PAGE_REPORT_COUNT_TABLE_NAME = "tb_page_report_count";
    public static final String REPORTRECORD = "reportRecord";
    public static final String TIME = "time";
    public static final String TRAFFIC_SESSION_TABLE_NAME = "tb_traffic_session";
    public static final String STORE_CRASH_TABLE_NAME = "tb_store_crash";
    private static final String CRASH_TABLE_CREATE_SENTENCE = "CREATE TABLE IF NOT EXISTS tb_crash (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "log TEXT, guid TEXT, activity TEXT, option TEXT, ts INTEGER, version TEXT)";
    /**
     * Removes the N oldest rows, since ids grow with AUTOINCREMENT and ascending order puts the
     * earliest first; both table slots take the same name.
     */
    private static final String DELETE_FORMAT = "DELETE FROM %s WHERE id IN(SELECT id FROM %s ORDER BY id ASC LIMIT %d)";
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS ";
    public static final String CREATE_TABLE_PAGE_REPORT_COUNT = "CREATE TABLE IF NOT EXISTS " + PAGE_REPORT_COUNT_TABLE_NAME + "( " + REPORTRECORD + " text, " + TIME + " integer)";
    private static final String DB_NAME = "performance_cache.db";
    // v12 增加 page_count 的db
    private static final int DB_VERSION = 12;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile CacheDBHelper mInstance;
    private SQLiteOpenHelper mDatabase;
    /**
     * Guards every database call made through query, insert, update and delete so they run one at
     * a time on this instance.
     */
    private Object mDBLock;

    public CacheDBHelper() {
        mDBLock = new Object();
    }

    public static CacheDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (CacheDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new CacheDBHelper();
                }
            }
        }
        return mInstance;
    }

    public void init(final Context context) {
        mDatabase = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // !!!注意!!!
                // 创建了新的表之后我们需要在这里和下面的 onUpgrade 方法中分别添加创建表的逻辑。
                // 因为该方法只在首次创建数据库时生效，而 onUpgrade 只在版本号增加时被调用。
                db.execSQL(CRASH_TABLE_CREATE_SENTENCE);
                // A fresh database gets the same added columns that onUpgrade applies step by
                // step, so new and migrated installs end up with one schema.
                db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_UUID + " TEXT");
                db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CITY + " INTEGER");
                db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_OS + " TEXT");
                db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CH + " TEXT");
                db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_NET + " TEXT");

                db.execSQL(CREATE_TABLE_PAGE_REPORT_COUNT);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The steps are cumulative, not exclusive; from version 7, for example, it skips
                // the first two blocks, adds the four columns, drops the old tables and creates
                // the page-count table.
                if (oldVersion < 6) {
                    // Below version 6 the crash table is rebuilt from scratch, so any stored
                    // crashes are lost, and the later blocks then add the extra columns to the new
                    // table.
                    db.execSQL(DROP_TABLE + CRASH_TABLE_NAME);
                    db.execSQL(CRASH_TABLE_CREATE_SENTENCE);
                }
                if (oldVersion < 7) {
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_UUID + " TEXT");
                }
                if (oldVersion < 8) {
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CITY + " INTEGER");
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_OS + " TEXT");
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CH + " TEXT");
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_NET + " TEXT");
                }
                // 删除旧表
                if (oldVersion < 11) {
                    // DROP TABLE IF EXISTS lets this run even when those tables were never created
                    // on the device.
                    db.execSQL(DROP_TABLE + FPS_SESSION_TABLE_NAME);
                    db.execSQL(DROP_TABLE + ANR_TABLE_NAME);
                    db.execSQL(DROP_TABLE + TRAFFIC_SESSION_TABLE_NAME);
                    db.execSQL(DROP_TABLE + STORE_CRASH_TABLE_NAME);
                }
                if (oldVersion < 12) {
                    db.execSQL(CREATE_TABLE_PAGE_REPORT_COUNT);
                }
            }
        };
    }

    public Cursor query(String table, String[] projection,
                        String selection, String[] selectionArgs, String groupBy, String having,
                        String sortOrder, String limit) {
        synchronized (mDBLock) {
            Cursor cursor;
            // The lock covers only the query call, so the caller reads the returned cursor outside
            // it and must close it.
            SQLiteDatabase database = mDatabase.getWritableDatabase();
            if (database == null) {
                return null;
            }
            cursor = database.query(table, projection, selection, selectionArgs,
                    groupBy, having, sortOrder, limit);
            return cursor;
        }
    }

    public long insert(String table, ContentValues values) {
        synchronized (mDBLock) {
            try {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                // Trimming happens before the insert, so the new row fits within the configured
                // cap.
                cleanup(db, table);
                long row = -1;
                if (db != null) {
                    row = db.insert(table, null, values);
                }
                return row;
            } catch (Throwable t) {
                return -1;
            }
        }
    }

    public long update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        synchronized (mDBLock) {
            long row = -1;
            try {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                if (db != null) {
                    row = db.update(table, values, whereClause, whereArgs);
                }
            } catch (Throwable t) {
                return -1;
            }

            return row;
        }
    }

    public boolean addAndUpdatePageCountRecord(HashMap<String, Integer> pageRecords) {
        if (pageRecords == null || pageRecords.size() == 0) {
            return false;
        }

        // Using today's midnight as the key gives one row per day; each call overwrites that day's
        // stored map rather than merging into it.
        long todayDawnTimeMillis = TimeUtil.getDayStartMillis();  // 今日的零点

        try {
            SQLiteDatabase db = mDatabase.getWritableDatabase();

            // Complex map key serialization writes the map as key/value pairs whenever a key does
            // not serialize to a plain string.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

            String recordHashMapStr = gson.toJson(pageRecords);

            ContentValues values = new ContentValues();
            values.put(REPORTRECORD, recordHashMapStr);
            values.put(TIME, todayDawnTimeMillis);

            // The update is tried first; if no row has today's key it affects 0 rows and an insert
            // creates the row.
            long rows = db.update(PAGE_REPORT_COUNT_TABLE_NAME,
                    values,
                    TIME + "=" + todayDawnTimeMillis,
                    null);

            if (rows <= 0) {
                db.insert(PAGE_REPORT_COUNT_TABLE_NAME, null, values);
            }

            return true;
        } catch (Throwable t) {
            /* sqlite可能会抛出各种异常，包括runtime，error等，这里不让错误向上抛 */
            return false;
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        synchronized (mDBLock) {
            try {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                int row = -1;
                if (db != null) {
                    row = db.delete(table, whereClause, whereArgs);
                }
                return row;
            } catch (Throwable t) {
                // A failed delete is reported through Metrics.storeCrash before -1 is returned.
                Metrics.storeCrash(t, 1, "CrashDeleteError", false);
                return -1;
            }
        }
    }

    /**
     * Only tb_crash is ever trimmed, because getDeletedCount returns 0 for every other table; a
     * failure here is printed and the insert still goes ahead.
     */
    private void cleanup(SQLiteDatabase db, String table) {
        if (db == null || table == null) {
            return;
        }
        try {
            long deleteCount = getDeletedCount(db, table);
            if (deleteCount > 0) {
                db.execSQL(String.format(DELETE_FORMAT, table, table, deleteCount));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private long getDeletedCount(SQLiteDatabase db, String table) {
        long deleteCount = 0L;
        MetricsConfig appConfig = Metrics.getInstance().getAppConfig();
        // Without an app config there is no limit to apply, so nothing is deleted.
        if (appConfig == null) {
            return deleteCount;
        }
        if (CRASH_TABLE_NAME.equals(table)) {
            long count = getCount(db, table);
            // Deleting one more than the overflow leaves room for the row about to be inserted.
            // For example, with 10 stored rows and a maximum of 10, 1 row is deleted. With 10 rows
            // and a maximum of 20 the result is -9, so nothing is deleted.
            deleteCount = count - appConfig.getMaxCrashCount() + 1L;
        }
        return deleteCount;
    }

    private long getCount(SQLiteDatabase db, String table) {
        try {
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
            cursor.moveToFirst();
            long value = cursor.getLong(0);
            cursor.close();
            return value;
        } catch (Throwable t) {
            // A failed count reads as 0, which gives a result of 1 minus the maximum, so no rows
            // are deleted when the maximum is at least 1.
            return 0L;
        }
    }
}
