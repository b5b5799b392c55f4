/*
 * Maps CrashEntity objects to and from rows of the tb_crash table through the shared
 * CacheDBHelper. addCrashData inserts one record, and through CacheDBHelper.insert the table is
 * trimmed first. getCrashData reads the newest records up to a limit, and deleteCrashData removes
 * records by guid. The helper is captured when the class loads, so CacheDBHelper.init must have
 * run before these methods are called.
 */
package com.meituan.metrics.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.metrics.crash.CrashEntity;

import java.util.ArrayList;
import java.util.List;

public class CrashDao {

    public CrashDao() {
    }

    private static CacheDBHelper mDB = CacheDBHelper.getInstance();

    /**
     * guidList supplies the bind arguments for the single placeholder. It returns true whatever
     * delete reports.
     */
    public static boolean deleteCrashData(String[] guidList) {
        String whereClause = CacheDBHelper.CRASH_GUID + "=?";
        mDB.delete(CacheDBHelper.CRASH_TABLE_NAME, whereClause, guidList);
        return true;
    }

    public static List<CrashEntity> getCrashData(int limit) {
        List<CrashEntity> crashList = new ArrayList<CrashEntity>();
        Cursor cursor = null;
        try {
            // Sorting by descending id returns the most recent crashes first, and limit caps the
            // number of rows.
            cursor = mDB.query(CacheDBHelper.CRASH_TABLE_NAME,
                    new String[]{CacheDBHelper.CRASH_LOG, CacheDBHelper.CRASH_GUID, CacheDBHelper.CRASH_ACTIVITY,
                            CacheDBHelper.CRASH_VERSION, CacheDBHelper.CRASH_OPTION, CacheDBHelper.CRASH_TS,
                            CacheDBHelper.CRASH_CH, CacheDBHelper.CRASH_CITY, CacheDBHelper.CRASH_OS, CacheDBHelper.CRASH_NET,
                            CacheDBHelper.CRASH_UUID},
                    null,
                    null,
                    null,
                    null,
                    CacheDBHelper.CRASH_ID + " DESC",
                    String.valueOf(limit));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CrashEntity obj = new CrashEntity();
                    // The column indexes follow the order of the projection above, so both lists
                    // must change together.
                    obj.setLog(cursor.getString(0));
                    obj.setGuid(cursor.getString(1));
                    obj.setCrashActivityName(cursor.getString(2));
                    obj.setcVersion(cursor.getString(3));
                    // An empty or null option is skipped, so the entity keeps whatever option
                    // value it already holds.
                    if (!TextUtils.isEmpty(cursor.getString(4))) {
                        obj.setOption(cursor.getString(4));
                    }
                    obj.setTs(cursor.getLong(5));
                    obj.setCh(cursor.getString(6));
                    obj.setCity(cursor.getLong(7));
                    obj.setOs(cursor.getString(8));
                    obj.setNet(cursor.getString(9));
                    obj.setUuid(cursor.getString(10));
                    crashList.add(obj);

                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // 读取失败时返回已读到的数据
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return crashList;
    }

    /**
     * Returns false only for a null entity; otherwise it returns true whatever insert reports,
     * including -1.
     */
    public static boolean addCrashData(CrashEntity crashEntity) {
        if (crashEntity == null) {
            return false;
        }

        ContentValues cv = new ContentValues();
        cv.put(CacheDBHelper.CRASH_LOG, crashEntity.getLog());
        cv.put(CacheDBHelper.CRASH_GUID, crashEntity.getGuid());
        cv.put(CacheDBHelper.CRASH_ACTIVITY, crashEntity.getCrashActivityName());
        cv.put(CacheDBHelper.CRASH_VERSION, crashEntity.getcVersion());
        cv.put(CacheDBHelper.CRASH_OPTION, crashEntity.getOption());
        cv.put(CacheDBHelper.CRASH_TS, crashEntity.getTs());
        cv.put(CacheDBHelper.CRASH_CH, crashEntity.getCh());
        cv.put(CacheDBHelper.CRASH_CITY, crashEntity.getCity());
        cv.put(CacheDBHelper.CRASH_OS, crashEntity.getOs());
        cv.put(CacheDBHelper.CRASH_NET, crashEntity.getNet());
        cv.put(CacheDBHelper.CRASH_UUID, crashEntity.getUuid());
        // Inserting into tb_crash triggers the helper's cleanup, which first deletes the oldest
        // rows beyond the configured maximum crash count.
        mDB.insert(CacheDBHelper.CRASH_TABLE_NAME, cv);
        return true;
    }

}
