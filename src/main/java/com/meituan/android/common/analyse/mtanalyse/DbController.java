/*
 * Stores analytics events in the SQLite table "event" and reads them back in ascending _id order.
 * insert, delete and deleteById serialize their writes on mLockObj, while query and count read
 * without taking the lock. Every method swallows its exceptions: query returns whatever rows it
 * has collected, count returns 0, insert drops the row silently, and the two delete methods report
 * failure only through their boolean result. Both deletes remove rows by _id inside one
 * transaction, so a batch is removed entirely or not at all.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DbController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "event";
    /**
     * Selection for paging past a known id: paired with the args {"42"}, it matches rows whose _id
     * is greater than 42.
     */
    public static final String WHERE = "_id > ?";
    private SQLiteOpenHelper sqLiteOpenHelper;
    /**
     * Guards the three write methods of this instance; a second DbController has its own lock and
     * is not serialized against this one.
     */
    private Object mLockObj;

    public DbController(SQLiteOpenHelper sqLiteOpenHelper) {
        if (PatchProxy.isSupport(new Object[]{sqLiteOpenHelper}, this, changeQuickRedirect, false, "7f83b01d6921247acee9bac578cbb66f", 6917529027641081856L, new Class[]{SQLiteOpenHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteOpenHelper}, this, changeQuickRedirect, false, "7f83b01d6921247acee9bac578cbb66f", new Class[]{SQLiteOpenHelper.class}, Void.TYPE);
            return;
        }
        mLockObj = new Object();
        this.sqLiteOpenHelper = sqLiteOpenHelper;
    }

    public void insert(Event event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "59d8f31f18da18503d2accd0490f3ecc", 6917529027641081856L, new Class[]{Event.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "59d8f31f18da18503d2accd0490f3ecc", new Class[]{Event.class}, Void.TYPE);
            return;
        }
        synchronized (mLockObj) {
            try {
                SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // The keys are lowercase, but SQLite compares column names case-insensitively, so
                // they match the NM, TM, VAL and LOC columns that DbOpenHelper declares.
                contentValues.put("nm", event.getNm());
                contentValues.put("tm", event.getTm());
                contentValues.put("val", event.getVal());
                contentValues.put("loc", event.getLoc());
                // SQLiteDatabase.insert reports failure by returning -1 rather than throwing; that
                // result is ignored, so a failed insert leaves no trace.
                db.insert(TABLENAME, null, contentValues);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * where and memberInValuesString become the selection and its arguments, and rows becomes the
     * LIMIT; for example, query(WHERE, new String[]{"0"}, 50) returns at most 50 rows with the
     * lowest ids.
     */
    public List<Event> query(String where, String[] memberInValuesString, int rows) {
        if (PatchProxy.isSupport(new Object[]{where, memberInValuesString, new Integer(rows)}, this, changeQuickRedirect, false, "e829242cafb8651660fed19ed4d174d3", 6917529027641081856L, new Class[]{String.class, String[].class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{where, memberInValuesString, new Integer(rows)}, this, changeQuickRedirect, false, "e829242cafb8651660fed19ed4d174d3", new Class[]{String.class, String[].class, Integer.TYPE}, List.class);
        }
        Cursor cursor = null;
        List<Event> list = new ArrayList<>();
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            // A null column list selects every column in table order (_id, NM, LOC, VAL, TM), and
            // the fixed indexes 0 to 4 read below rely on that order.
            cursor = db.query(TABLENAME, null, where, memberInValuesString, null, null, "_id", String.valueOf(rows));
            if (cursor == null || cursor.getCount() == 0) {
                // An empty result returns the empty list; the finally block still closes the
                // cursor.
                return list;
            }
            cursor.moveToFirst();
            do {
                // SQL NULLs are passed on as Java nulls instead of being turned into 0 or an empty
                // string.
                Event entity = new Event(
                        cursor.isNull(0) ? null : cursor.getLong(0),
                        cursor.isNull(1) ? null : cursor.getString(1),
                        cursor.isNull(2) ? null : cursor.getString(2),
                        cursor.isNull(3) ? null : cursor.getString(3),
                        cursor.isNull(4) ? null : cursor.getInt(4)
                );
                list.add(entity);
            } while (cursor.moveToNext());
        } catch (Throwable e) {
        } finally {
            // Because the catch above swallows every Throwable, a failure partway through
            // iteration returns the rows already collected.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public int count() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee6462914bb384f14463940e273982d5", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee6462914bb384f14463940e273982d5", new Class[0], Integer.TYPE)).intValue();
        }
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            // COUNT(0) counts every row. The read takes no lock, so it can miss an insert that is
            // still in progress.
            cursor = db.rawQuery("SELECT COUNT(0) FROM event", null);
            if (cursor == null || cursor.getCount() == 0) {
                return count;
            }
            cursor.moveToFirst();
            // The count is taken from the first column of the single result row.
            count = cursor.getInt(0);
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 删除记录
     *
     * @param list
     */
    public boolean delete(List<Event> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ec368aef8ebaaa25a1f3945f08200766", 6917529027641081856L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ec368aef8ebaaa25a1f3945f08200766", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty list runs an empty transaction and returns true; ids with no matching row
        // delete nothing and are not treated as errors.
        boolean isDeleteSuccess = true;
        synchronized (mLockObj) {
            SQLiteDatabase db = null;
            try {
                db = sqLiteOpenHelper.getWritableDatabase();
                // If any delete throws, setTransactionSuccessful is skipped, and endTransaction
                // then rolls back every delete in the batch.
                db.beginTransaction();
                for (Event entity : list) {
                    // A null id becomes the string "null" and matches no row.
                    db.delete(TABLENAME, "_id=?", new String[]{String.valueOf(entity.getId())});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                isDeleteSuccess = false;
            } finally {
                try {
                    if (db != null) {
                        // endTransaction commits only when the transaction was marked successful;
                        // an exception here also makes the method return false.
                        db.endTransaction();
                    }
                } catch (Exception e) {
                    isDeleteSuccess = false;
                }
            }
        }
        return isDeleteSuccess;
    }

    /**
     * Works like delete but takes raw ids, so a batch can be removed by id alone, under the same
     * lock and all-or-nothing transaction.
     */
    public boolean deleteById(List<Long> idList) {
        if (PatchProxy.isSupport(new Object[]{idList}, this, changeQuickRedirect, false, "faa81eaea70d9ce71a0be49b5c76177d", 6917529027641081856L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{idList}, this, changeQuickRedirect, false, "faa81eaea70d9ce71a0be49b5c76177d", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        boolean isDeleteSuccess = true;
        synchronized (mLockObj) {
            SQLiteDatabase db = null;
            try {
                db = sqLiteOpenHelper.getWritableDatabase();
                db.beginTransaction();
                for (Long id : idList) {
                    db.delete(TABLENAME, "_id=?", new String[]{String.valueOf(id)});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                isDeleteSuccess = false;
            } finally {
                try {
                    if (db != null) {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                    isDeleteSuccess = false;
                }
            }
        }
        return isDeleteSuccess;
    }
}
