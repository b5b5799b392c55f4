/*
 * Creates and versions the SQLite database that holds the event table. getInstance keeps a single
 * helper in a static field, so the first call's context and name choose the database and later
 * arguments are ignored. onCreate builds the table, and onUpgrade drops and rebuilds it for any
 * older schema, so stored events are discarded whenever SCHEMA_VERSION increases. The static
 * createTable and dropTable hold the SQL.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DbOpenHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raising this value makes onUpgrade run on existing databases, which deletes all stored
     * events.
     */
    public static final int SCHEMA_VERSION = 3;
    /**
     * Only getInstance assigns this field, and that method is synchronized, so concurrent first
     * calls cannot create two helpers.
     */
    private static SQLiteOpenHelper sqLiteOpenHelper;

    public DbOpenHelper(Context context, String name) {
        // The superclass constructor only records its arguments; the database file is opened
        // later, on the first getWritableDatabase or getReadableDatabase call.
        super(context, name, null, SCHEMA_VERSION);
        if (PatchProxy.isSupport(new Object[]{context, name}, this, changeQuickRedirect, false, "a7f74c977c3fbac13d20cd7fa3f49bc1", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name}, this, changeQuickRedirect, false, "a7f74c977c3fbac13d20cd7fa3f49bc1", new Class[]{Context.class, String.class}, Void.TYPE);
        }
    }

    public synchronized static SQLiteOpenHelper getInstance(Context context, String dbName) {
        if (PatchProxy.isSupport(new Object[]{context, dbName}, null, changeQuickRedirect, true, "c270320e693e43d419409fdc3c5ea5a4", 6917529027641081856L, new Class[]{Context.class, String.class}, SQLiteOpenHelper.class)) {
            return (SQLiteOpenHelper) PatchProxy.accessDispatch(new Object[]{context, dbName}, null, changeQuickRedirect, true, "c270320e693e43d419409fdc3c5ea5a4", new Class[]{Context.class, String.class}, SQLiteOpenHelper.class);
        }
        // Example: getInstance(ctx, "a.db") followed by getInstance(ctx, "b.db") returns the
        // "a.db" helper both times.
        if (sqLiteOpenHelper == null) {
            sqLiteOpenHelper = new DbOpenHelper(context, dbName);
        }
        return sqLiteOpenHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "68f5b4fd200a88dc3ddd05fb4123664c", 6917529027641081856L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "68f5b4fd200a88dc3ddd05fb4123664c", new Class[]{SQLiteDatabase.class}, Void.TYPE);
        } else {
            // A plain CREATE without IF NOT EXISTS is enough here, because onCreate runs on a new
            // database and onUpgrade drops the table just before calling it.
            createTable(db, false);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "38543eabfc72e70ab3adcc5a20cac15c", 6917529027641081856L, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "38543eabfc72e70ab3adcc5a20cac15c", new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // IF EXISTS lets the upgrade succeed even if the table is already gone; nothing is
            // migrated, so every row is lost.
            dropTable(db, true);
            onCreate(db);
        }
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d17ae804238b43f11425d0692e0bbd02", 6917529027641081856L, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d17ae804238b43f11425d0692e0bbd02", new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // AUTOINCREMENT stops SQLite from reusing ids after deletes, so ids keep increasing
            // and paging with "_id > ?" does not return the same id twice. The column order here
            // fixes the indexes DbController.query reads.
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                    + "'event' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'NM' TEXT,'LOC' TEXT,'VAL' TEXT,'TM' INTEGER);");
        }
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "32ae34c789dda3774f929345f9b086c8", 6917529027641081856L, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "32ae34c789dda3774f929345f9b086c8", new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false, dropping a missing table throws from execSQL.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'event'";
            db.execSQL(sql);
        }
    }
}
