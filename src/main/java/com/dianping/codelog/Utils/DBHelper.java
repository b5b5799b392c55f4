/*
 * Keeps log records in a single SQLite table capped at LogConfig.MAX_LOG_RECORD rows, then hands
 * them out as JSON objects and clears them. The constructor counts existing rows and seeds
 * mLeftRowsNum; insertLog decrements it while space remains and, once it reaches 0, deletes one
 * row before each insert so the row count stays at the cap. getAllLogs converts every row through
 * UploadUtils.formatMessage, and deleteAll empties the table and restores the full quota. Every
 * method first asks PatchProxy whether to run a replacement instead of its own body.
 */
package com.dianping.codelog.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TAG = "DBHelper";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DATABASE_NAME = "codelog.db";
    public static final String LOGS_COLUMN_ID = "id";
    public static final String LOGS_COLUMN_CATEGORY = "category";
    public static final String LOGS_COLUMN_TIME = "time";
    public static final String LOGS_COLUMN_LEVEL = "level";
    public static final String LOGS_COLUMN_LOG = "log";
    private static final String TABLE_NAME = "codelog_table";
    /**
     * Row count read once by the constructor; nothing later updates it, so it does not follow
     * inserts or deletes.
     */
    private int mCurrentNumRows;
    /**
     * Counts the inserts still allowed before the table is full. For example, 4990 rows already
     * stored gives 5000 - 4990 = 10 slots. It is decremented only after a successful insert, and
     * stays 0 once the table is full until deleteAll empties it.
     */
    private AtomicInteger mLeftRowsNum;

    /**
     * Counts rows before any insert: queryNumRows opens the database, which creates the table on
     * first run, and a failed count yields 0. With 5200 stored rows the count exceeds the cap, so
     * the quota is clamped to 0 rather than going negative.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0970cc4d221553225c0d0c177e278d3a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0970cc4d221553225c0d0c177e278d3a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mCurrentNumRows = queryNumRows();
        if (mCurrentNumRows < LogConfig.MAX_LOG_RECORD) {
            mLeftRowsNum = new AtomicInteger(LogConfig.MAX_LOG_RECORD - mCurrentNumRows);
        } else {
            mLeftRowsNum = new AtomicInteger(0);
        }
    }

    //当SQLiteDatabase第一次被打开时执行
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (PatchProxy.isSupport(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, "96bb0ce3aefb048daec132747c9fa657", 4611686018427387904L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, "96bb0ce3aefb048daec132747c9fa657", new Class[]{SQLiteDatabase.class}, Void.TYPE);
            return;
        }
        // id is declared integer primary key, so SQLite fills it in when insertLog leaves it out;
        // the other columns match the LOGS_COLUMN_* names.
        sqLiteDatabase.execSQL("create table " + TABLE_NAME + " (id integer primary key, category text," +
                "time integer,level text, log text)"
        );
    }

    //当数据库版本更新时执行
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldV, int newV) {
        if (PatchProxy.isSupport(new Object[]{sqLiteDatabase, new Integer(oldV), new Integer(newV)}, this, changeQuickRedirect, false, "1aeb97ea2966670c123f06edc036cf5a", 4611686018427387904L, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteDatabase, new Integer(oldV), new Integer(newV)}, this, changeQuickRedirect, false, "1aeb97ea2966670c123f06edc036cf5a", new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Drops the table with all its rows before recreating it, so an upgrade discards stored
        // logs instead of migrating them.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * 最多只能存 MAX_LOG_RECORD 条日志
     */
    public boolean insertLog(String level, long time, String category, String log) {
        if (PatchProxy.isSupport(new Object[]{level, new Long(time), category, log}, this, changeQuickRedirect, false, "c138b5f2a55a25eff2db84b92aea5a33", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{level, new Long(time), category, log}, this, changeQuickRedirect, false, "c138b5f2a55a25eff2db84b92aea5a33", new Class[]{String.class, Long.TYPE, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        long result = 0;
        // Exceptions from getWritableDatabase and insertOrThrow are not caught in this method and
        // reach the caller.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LOGS_COLUMN_CATEGORY, category);
        values.put(LOGS_COLUMN_TIME, time);
        values.put(LOGS_COLUMN_LEVEL, level);
        values.put(LOGS_COLUMN_LOG, log);
        // Full branch: one row is removed and one added, so the row count stays at the cap and
        // mLeftRowsNum stays 0. If no row can be deleted, for example when the cursor yields no
        // row, nothing is inserted and false is returned.
        if (mLeftRowsNum.get() == 0) {//表已满
            //删除最早添加的记录,删除一条,再添加一条
            if (findAndDeleteFirstRow()) {
                result = db.insertOrThrow(TABLE_NAME, null, values);
            } else {
                LogLog.e(TAG, "delete success fail.");
                return false;
            }
            return result == -1 ? false : true;
        } else {//表未满,添加一条日志
            result = db.insertOrThrow(TABLE_NAME, null, values);
            if (result == -1) {//失败
                return false;
            } else {//成功
                // The counter drops only after a row really went in, so 10 remaining slots allow
                // exactly 10 successful inserts before the full branch takes over.
                mLeftRowsNum.getAndDecrement();
                return true;
            }
        }
    }

    /**
     * Measures the database file on disk in bytes via the application context's database path;
     * File.length gives 0 when that file does not exist. Only that one file is measured.
     */
    public long getCurrentDBSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4e327b550398fc3d780b807ee23d108", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4e327b550398fc3d780b807ee23d108", new Class[0], Long.TYPE)).longValue();
        }
        Context context = NovaCodeLog.getApplicationContext();
        return context.getDatabasePath(DATABASE_NAME).length();
    }

    /**
     * Any exception while opening or counting is logged and swallowed and the method returns 0,
     * which callers cannot tell apart from an empty table.
     */
    public int queryNumRows() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c3913d46b9acde03a06161525a60cbd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c3913d46b9acde03a06161525a60cbd", new Class[0], Integer.TYPE)).intValue();
        }
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            count = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        } catch (Exception e) {
            LogLog.e(TAG, "query Num Entries fail.");
            e.printStackTrace();
        }
        return count;
    }

    private boolean findAndDeleteFirstRow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f19f90d4d3f2345010977c22fd73552", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f19f90d4d3f2345010977c22fd73552", new Class[0], Boolean.TYPE)).booleanValue();
        }
        Cursor c = null;
        boolean result = false;
        SQLiteDatabase db = this.getReadableDatabase();
        // The query has no ORDER BY, so the row chosen is simply the first one the cursor yields.
        c = db.rawQuery("select * from " + TABLE_NAME, null);
        try {
            c.moveToFirst();
            // The loop body ends in break, so it runs at most once: it deletes the row whose id
            // the cursor points at and reports true only if delete removed at least one row. On an
            // empty table isAfterLast is true at once and false is returned.
            while (!c.isAfterLast()) {
                if (db.delete(TABLE_NAME, "id = ? ", new String[]{Integer.toString(c.getInt(c.getColumnIndex(LOGS_COLUMN_ID)))}) != 0) {
                    result = true;
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Walks every row and turns each into a JSONObject via UploadUtils.formatMessage from level,
     * time, category and log; the id column is not passed on. An empty table gives an empty list.
     */
    public ArrayList<JSONObject> getAllLogs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e05cc998fd1d5da528e3ef30db37ce", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e05cc998fd1d5da528e3ef30db37ce", new Class[0], ArrayList.class);
        }
        ArrayList<JSONObject> array_list = new ArrayList<JSONObject>();
        Cursor c = null;

        SQLiteDatabase db = this.getReadableDatabase();
        c = db.rawQuery("select * from " + TABLE_NAME, null);
        try {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String category = c.getString(c.getColumnIndex(LOGS_COLUMN_CATEGORY));
                String level = c.getString(c.getColumnIndex(LOGS_COLUMN_LEVEL));
                String log = c.getString(c.getColumnIndex(LOGS_COLUMN_LOG));
                JSONObject jsonObject = UploadUtils.formatMessage(level, c.getLong(c.getColumnIndex(LOGS_COLUMN_TIME)), category, log);
                array_list.add(jsonObject);
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally whether or not the scan failed.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return array_list;
    }

    /**
     * Removes every row without reading them, so logs not already fetched with getAllLogs are
     * lost.
     */
    public void deleteAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "625d778d883144b72ccc67edd5b25a5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "625d778d883144b72ccc67edd5b25a5f", new Class[0], Void.TYPE);
            return;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // Passing null as the where clause deletes every row. The mLeftRowsNum counter is then
        // reset to the full quota.
        db.delete(TABLE_NAME, null, null);
        mLeftRowsNum.set(LogConfig.MAX_LOG_RECORD);
    }
}
