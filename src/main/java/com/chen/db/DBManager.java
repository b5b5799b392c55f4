/*
 * Owns one SQLite database file under a root directory: it opens the file, sets page size and WAL,
 * wraps transactions with busy retries and error callbacks, runs a quick integrity check, and can
 * copy the schema and rows into a fresh file through ATTACH. sqlOk gates most operations. Callers
 * open with openSql, may then call initSqlSet, and finish with closeDB, which resets sqldb, sqlOk
 * and haveSqlBefore together.
 */
package com.chen.db;

import com.chen.sql.Cursor;
import com.chen.sql.SqlLite;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.chen.util.TimeCount;
import com.chen.util.TimeTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBManager {
  private static final String TAG = "DBManager";
  private static final boolean SPEET_LOG = false;
  private boolean dbErr = false;
  private Object transactionAction = null;
  private long beginTransactionTime;
  private SqlLite sqldb;
  private boolean sqlOk;
  private boolean haveSqlBefore;
  private String dbPath;
  private final String dbRootDir;
  private SqlErrCallBack sqlErrCallBack;

  public DBManager(String dbRootDir) {
    this.dbRootDir = dbRootDir;
    sqldb = null;
    sqlOk = false;
    haveSqlBefore = false;
  }

  public void add(ManagerInfo info) {
  }

  public void remove(ManagerInfo info) {
  }
  
  /**
   * haveSqlBefore is taken before opening, so it tells whether the file existed beforehand and not
   * whether the open created it. A null name leaves all state untouched, and a failed open leaves
   * sqldb set but sqlOk false.
   */
  public void openSql(String sqlFileName) {
    if (sqlFileName != null) {
      sqldb = new SqlLite();
      String newDBPath = getDBFilePath(sqlFileName);
      haveSqlBefore = new File(newDBPath).isFile();
      sqlOk = sqldb.safeOpenDB(newDBPath);
      dbPath = newDBPath;
    }
  }

  public String getDbPath() {
    return dbPath;
  }

  /**
   * Sets a 4096-byte page size and, when asked, WAL journaling with an auto-checkpoint of 100.
   * Returns true only when WAL was actually switched on, so false covers a closed database, WAL
   * not requested, and WAL refused alike.
   */
  public boolean initSqlSet(boolean enableWAL) {
    if (sqlOk) {
      sqldb.setPageSize(1024 * 4);
      // 使用WAL模式
      if (enableWAL && sqldb.setJournalMode("WAL")) {
        sqldb.setAutoCheckpoint(100);
        Log.d(TAG, "enable WAL mode ok");
        return true;
      }
    }
    return false;
  }

  public SqlErrCallBack getSqlErrCallBack() {
    return sqlErrCallBack;
  }

  public void setSqlErrCallBack(SqlErrCallBack sqlErrCallBack) {
    this.sqlErrCallBack = sqlErrCallBack;
  }

  public boolean isDbErr() {
    return dbErr;
  }

  public void setDbErr(boolean dbErr) {
    this.dbErr = dbErr;
  }

  public void closeDB() {
    if (sqldb != null) {
      // Errors from closing are only logged; the fields are still reset, so the manager reads as
      // closed either way.
      try {
        sqldb.closeDB();
      } catch (Throwable e) {
        Log.e(TAG, e);
      }
      sqldb = null;
      sqlOk = false;
      haveSqlBefore = false;
    }
  }

  public String getDbRootDir() {
    return dbRootDir;
  }

  public final String getDBFilePath(String sqlFilename) {
    return dbRootDir + File.separatorChar + sqlFilename;
  }

  public String getParent() {
    // Requires dbRootDir to have a parent component; for example /data/app/db gives the absolute
    // path of /data/app.
    File dir = new File(dbRootDir);
    return dir.getParentFile().getAbsolutePath();
  }
  public void forceSaveDB() {
    
  }
  
  public void saveDB() {
    
  }

  public SqlLite getSqldb() {
    return sqldb;
  }

  public boolean isSqlOk() {
    return sqlOk;
  }

  public boolean isHaveSqlBefore() {
    return haveSqlBefore;
  }

  public void setHaveSqlBefore(boolean haveSqlBefore) {
    this.haveSqlBefore = haveSqlBefore;
  }

  public Object getTransactionAction() {
    return transactionAction;
  }

  /**
   * Returns -1 when no database is open, else the SQLite code. A busy result (5) is retried up to
   * three more times with safeSleep(50) between tries, stopping as soon as the code is no longer
   * 5. The callback fires only if the final code is nonzero: 5,5,0 returns 0 with no callback,
   * while 5 then 1 stops retrying and reports 1.
   */
  public int beginTransaction(String action) {
    if (sqlOk) {
      Log.d(TAG, "%s %s beginTransaction", Thread.currentThread().getName(), action);
      int err = sqldb.beginTransaction();
      if (err != 0) {
        Log.e(TAG, "beginTransaction fail action=%s err=%d transactionCount=%d", action, err,
            sqldb.getTransactionCount());
        // 5 = busy, retry a few times
        for (int i = 0; i < 3 && err == 5; i++) {
          IOTool.safeSleep(50);
          err = sqldb.beginTransaction();
          if (err != 0) {
            Log.e(TAG, "%d beginTransaction fail action=%s err=%d", i, action, err);
          }
        }
        if (err != 0 && sqlErrCallBack != null) {
          sqlErrCallBack.onBeginTransactionFail(action, err);
        }
      }
      return err;
    }
    return -1;
  }

  /**
   * Same retry and callback rule as beginTransaction; the timing spans the retries too, so a
   * commit that had to retry is more likely to be logged as slow.
   */
  public int commitTransaction(String action) {
    if (sqlOk) {
      Log.d(TAG, "%s %s commitTransaction", Thread.currentThread().getName(), action);
      long time = TimeTool.localTime();
      int err = sqldb.commitTransaction();
      if (err != 0) {
        Log.e(TAG, "commitTransaction fail action=%s err=%d transactionCount=%d", action, err,
            sqldb.getTransactionCount());
        // 5 = busy, retry a few times
        for (int i = 0; i < 3 && err == 5; i++) {
          IOTool.safeSleep(50);
          err = sqldb.commitTransaction();
        }
        if (err != 0 && sqlErrCallBack != null) {
          sqlErrCallBack.onCommitTransactionFail(action, err);
        }
      }
      time = TimeTool.localTime() - time;
      if (time > 50) {
        Log.w(TAG, "slow commitTransaction %s time=%d", action, time);
      }
      return err;
    }
    return -1;
  }

  public boolean quickCheckDB() {
    if (sqlOk) {
      TimeCount tc = new TimeCount();
      tc.startCount();
      String result = sqldb.queryString("PRAGMA quick_check");
      tc.printTime(TAG, "quick_check db");
      Log.d(TAG, "err=%d", sqldb.getErr());
      Log.d(TAG, "quick check result=\n%s", result);
      return ("ok").equalsIgnoreCase(result);
    }
    return true;
  }

  /**
   * 复制Db文件到指定文件
   */
  public boolean copyToDB(String backuoDBSubPath) {
    // Needs an open database. The target and its -shm and -wal companions are deleted first so the
    // attached file starts empty.
    String newDBPath = getDBFilePath(backuoDBSubPath);
    Log.d(TAG, "newDBPath = %s", newDBPath);
    new File(newDBPath).delete();
    new File(newDBPath + "-shm").delete();
    new File(newDBPath + "-wal").delete();

    String recoverAlias = "recover";
    // Single quotes in the path are doubled so the path stays inside the SQL string literal.
    int err = sqldb.execSQL("ATTACH DATABASE '" + newDBPath.replace("'", "''") + "' as '" + recoverAlias + "'");
    Log.d(TAG, "ATTACH DATABASE ret=%d", err);
    boolean ret = false;
    if (err == 0) {
      // Collects every schema entry of the main database (type, name and creating sql) before
      // anything is copied.
      Cursor cs = sqldb.rawQuery("select type,name,sql from sqlite_master");
      if (cs != null) {
        int count = cs.getCount();
        List<SqlTable> tables = new ArrayList<SqlTable>(count + 8);
        cs.moveToFirst();
        for (int i = 0; i < count; i++) {
          tables.add(new SqlTable(cs.getString(0), cs.getString(1), cs.getString(2)));
          cs.moveToNext();
        }
        cs.close();
        ret = copyTableData(tables, recoverAlias);
      }
      // Detach runs whether or not the copy succeeded, and its result does not affect the return
      // value.
      int detachErr = sqldb.execSQL("DETACH DATABASE '" + recoverAlias + "'");
      Log.d(TAG, "DETACH DATABASE ret=%d", detachErr);
    }
    return ret;
  }

  /**
   * Points each CREATE statement at the attached schema by inserting alias and a dot before the
   * first occurrence of the object name, stepping back over an opening quote or bracket: CREATE
   * TABLE "t"(a) becomes CREATE TABLE recover."t"(a). Entries with no sql, or whose name sits at
   * index 0, are skipped. A failing statement is logged and the rest continue.
   */
  private void copyTableStruct(List<SqlTable> tables, String alias) {
    for (SqlTable table : tables) {
      try {
        String sql = table.getSql();
        if (StringTool.isEmpty(sql)) {
          Log.w(TAG, "skip empty sql table type=%s name=%s", table.getType(), table.getName());
          continue;
        }
        int nameIndex = sql.indexOf(table.getName());
        if (nameIndex > 0 && "\"`'[".indexOf(sql.charAt(nameIndex - 1)) >= 0) {
          nameIndex--;
        }
        if (nameIndex > 0) {
          String newSql = sql.substring(0, nameIndex) + alias + "." + sql.substring(nameIndex);
          Log.i("TAG", "run sql %s", newSql);
          int err = sqldb.execSQL(newSql);
          if (err != 0) {
            Log.e(TAG, "execSQL %s fail err=%d", newSql, err);
          }
        }
      } catch (Exception e) {
        Log.e(TAG, e);
      }
    }
  }

  private void copyTableData(SqlTable table, String alias) {
    try {
      // Only real tables hold rows; indexes and views were recreated by copyTableStruct, and
      // triggers are recreated after the data.
      if ("table".equals(table.getType())) {
        String name = table.getName();
        String newSql = "INSERT INTO " + alias + "." + name + " SELECT * FROM " + name;
        Log.i("TAG", "run sql %s", newSql);
        int err = sqldb.execSQL(newSql);
        if (err != 0) {
          Log.e(TAG, "execSQL %s fail err=%d", newSql, err);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, e);
    }
  }

  /**
   * All work runs in one transaction: non-trigger objects are created first, then rows are
   * inserted, then triggers are created so they do not fire on the copied rows. Exceptions are
   * only logged and the commit in finally always runs. The result is true exactly when that commit
   * returns 0; failures of single statements do not change it.
   */
  private boolean copyTableData(List<SqlTable> tables, String alias) {
    TimeCount tc = new TimeCount();
    tc.startCount();
    int err = sqldb.beginTransaction();
    boolean ret = true;
    if (err == 0) {
      try {
        List<SqlTable> triggers = new ArrayList<SqlTable>();
        List<SqlTable> others = new ArrayList<SqlTable>();
        for (SqlTable table : tables) {
          ("trigger".equals(table.getType()) ? triggers : others).add(table);
        }
        copyTableStruct(others, alias);
        tc.printTime(TAG, "copy table info");

        for (SqlTable table : tables) {
          copyTableData(table, alias);
        }
        tc.printTime(TAG, "copy table data");
        copyTableStruct(triggers, alias);
      } catch (Throwable e) {
        Log.e(TAG, e);
      } finally {
        int commitErr = sqldb.commitTransaction();
        Log.d(TAG, "commitErr=%d", commitErr);
        ret = commitErr == 0;
      }
    } else {
      Log.e(TAG, "beginTransaction fail err=%d", err);
      return false;
    }
    tc.printTime(TAG, "end copy Data");
    return ret;
  }
}
