/*
 * Gives SQLite-backed stores their shared table handling: the constructor creates each configured
 * table, then runs the createColumns and createIndex hooks for it. Writes go through two retry
 * helpers that re-run a statement while the result is a busy or I/O error, treating 0 and 101 as
 * success. Batch add and remove call subclass methods item by item inside one transaction. clear
 * holds the write lock from BaseManager while it empties every table.
 */
package com.chen.sql;

import com.chen.db.BaseManager;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

import java.util.List;

public abstract class BaseSqlLiteManager<T extends Saveable<T>> extends BaseManager<T>
{
	/**
	 * Caps total attempts, not extra retries: 4 means at most four executions, run back to back
	 * with no delay.
	 */
	public static final int FAIL_RETRY_COUNT = 4;
	private static final String TAG = "BaseSqlLiteManager";
	protected final SqlDataInfo[] dbInfos;

	protected final SqlLite db;
	
	public BaseSqlLiteManager(final SqlLite db, final SqlDataInfo[] dbInfos)
	{
		this.db = db;
		this.dbInfos = dbInfos;
		init();
	}

	/**
	 * Runs from the constructor, so subclass overrides of createColumns and createIndex run before
	 * any subclass constructor body has set its own fields. A failed CREATE is only logged, and
	 * the column and index hooks still run for that table.
	 */
	private void init()
	{
		if(dbInfos != null)
		{
			for (int i = 0; i < dbInfos.length; i++)
			{
				SqlDataInfo info = dbInfos[i];
				final String tableName = info.getTableName();
				int ret = db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + info.getCreateSql());
				if(ret != 0)
				{
					Log.e(TAG, "createTable %s fail", tableName);
				}
				createColumns(tableName);
				createIndex(tableName);
			}
		}
	}

	protected void createIndex(final String tableName)
	{
		final String index = tableName + "_INDEX_";
		// No IF NOT EXISTS is used and the result code is not checked, so an index that already
		// exists does not stop construction.
		db.execSQL("CREATE INDEX " + index + "Id ON " + tableName + "(id)");
	}

	protected void createColumns(final String tableName)
	{}

	/**
	 * Keeps going after a failing table and returns the code of the last table that failed. It
	 * returns 0 when every delete succeeds or when there are no tables.
	 */
	@Override
	public int clear()
	{
		if(dbInfos != null)
		{
			int ret = 0;
			lockWrite();
			try
			{
				for (int i = 0; i < dbInfos.length; i++)
				{
					String tableName = dbInfos[i].getTableName();
					int code = execRetrySQL2("clearTable " + tableName + " fail err=%d", "DELETE FROM " + tableName);
					if(code != 0)
					{
						ret = code;
					}
				}
				return ret;
			} finally
			{
				unLockWrite();
			}
		}
		return 0;
	}

	@Override
	public int clearData()
	{
		return clear();
	}

	public final void beginTransaction()
	{
		db.beginTransaction();
	}

	public final void commitTransaction()
	{
		db.commitTransaction();
	}

	/**
	 * Stops at the first item whose add returns non-zero and returns that code. The finally block
	 * commits in every case, so items added before the failure stay stored. A thrown exception is
	 * logged and reported as 0.
	 */
	@Override
	public int add(T[] t)
	{
		if(t != null && t.length > 0)
		{
			int ret = 0;
			beginTransaction();
			try
			{
				for (int i = 0; i < t.length; i++)
				{
					ret = add(t[i]);
					if(ret != 0)
					{
						return ret;
					}
				}
				return ret;
			} catch (Throwable e)
			{
				Log.e(TAG, e);
			} finally
			{
				commitTransaction();
			}
		}
		return 0;
	}

	/**
	 * Walks the array from last to first and skips nulls. It returns the last failing code it
	 * sees, which belongs to the lowest-index failure.
	 */
	@Override
	public int removeAll(Saveable<?>[] t)
	{
		if(t != null)
		{
			int ret = 0;
			beginTransaction();
			try
			{
				for (int i = t.length - 1; i >= 0; i--)
				{
					T data = (T) t[i];
					if(data != null)
					{
						int code = remove(data);
						if(code != 0)
						{
							ret = code;
						}
					}
				}
				return ret;
			} finally
			{
				commitTransaction();
			}
		}
		return 0;
	}

	/**
	 * Runs the same statement once per table, binding the table name as its only argument. errMsg
	 * is used as the log tag, with a fixed remove-fail text as the message.
	 */
	protected int removeAll(final String[] tables, final String sql, final String errMsg)
	{
		if(tables != null && tables.length > 0)
		{
			int ret = 0;
			beginTransaction();
			try
			{
				for (int i = 0; i < tables.length; i++)
				{
					int code = execRetrySQL(errMsg, "remove fail err=%d", sql, tables[i]);
					if(code != 0)
					{
						ret = code;
					}
				}
			} catch (Throwable e)
			{
				Log.e(TAG, e);
			} finally
			{
				commitTransaction();
			}
			return ret;
		}
		return 0;
	}

	/**
	 * checkErr logs each failed attempt, with the database error text, under tag. The loop ends on
	 * success or on a code that isNeedRetryErr rejects, and returns the last code.
	 */
	protected int execRetrySQL(final String tag, final String errMsg, final String sql,
			final Object... args)
	{
		int ret = 0;
		for (int i = 0; i < FAIL_RETRY_COUNT; i++)
		{
			ret = db.execSQL(sql, args);
			ret = checkErr(ret, errMsg, tag);
			if(ret == 0 || !isNeedRetryErr(ret))
			{
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Same loop as execRetrySQL, but it logs only the code, using tag as the format string under
	 * this class's TAG, and never reads db.getErrMsg.
	 */
	protected int execRetrySQL2(final String tag, final String sql,
			final Object... args)
	{
		int ret = 0;
		for (int i = 0; i < FAIL_RETRY_COUNT; i++)
		{
			ret = db.execSQL(sql, args);
			if(ret == 101 || ret == 0)//is ok
			{
				ret = 0;
				break;
			}
			Log.e(TAG, tag, ret);
			if(!isNeedRetryErr(ret))
			{
				break;
			}
		}
		return ret;
	}

	/** retry only on busy (5) or I/O error (10) primary result codes */
	protected boolean isNeedRetryErr(final int err)
	{
		// Extended SQLite result codes keep the primary code in the low byte, so for example 266
		// (0x10A) masks to 10 and is retried.
		int temp = err & 0xFF;
		return temp == 10 || temp == 5;
	}

	/***
	 * geisz_columns id,data
	 * @return true is need update
	 */
	protected boolean checkColumnName(final String tableName, final String[] geisz_columns)
	{
		Cursor c = db.rawQuery("PRAGMA TABLE_INFO (" + tableName + ")");
		boolean isNeedUpdate = false;
		if(c != null)
		{
			int row = c.getCount();
			if(geisz_columns.length != row)//is null or create param not equals
			{
				try
				{
					c.moveToFirst();
					for (int i = 0; i < geisz_columns.length; i++)
					{
						String str = geisz_columns[i].trim();
						if(row > 0)
						{
							String column = c.getString(1);// name
							if(StringTool.equals(str, column))
							{
								c.moveToNext();
								row--;
							} else
							{
								db.execSQL("ALTER TABLE " + tableName + " ADD " + str);
								isNeedUpdate = true;
							}
						} else
						{
							db.execSQL("ALTER TABLE " + tableName + " ADD " + str);
							isNeedUpdate = true;
						}
					}
				} catch (Throwable e)
				{
					Log.e(TAG, e);
				}
			}
			c.close();
		}
		return isNeedUpdate;
	}

	protected int checkErr(final int err, final String errMsg, final String tag)
	{
		// 101 is SQLITE_DONE
		if(err != 101 && err != 0)
		{
			Log.e(tag, errMsg, err);
			String msg = db.getErrMsg();
			Log.e(tag, "errMsg = %s", msg);
			return err;
		}
		return 0;
	}

	/**
	 * Returns null here; IdSqlLiteManager overrides it with its cache list.
	 */
	@Override
	public List<T> getDatas()
	{
		return null;
	}

	protected abstract int remove(final T t);
}
