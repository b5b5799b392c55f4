/*
 * Stores objects in a two-column table, with the id from getId and the versioned Base64 form of
 * the object in data. Reads decode the data column with the reader prototype. When useCache is
 * set, loadDB fills datas with every decoded row, and addData, updateData and removeData change
 * that list only after their SQL succeeds. New ids come from currentID: initCurrentId sets it from
 * the table and nextId hands it out. Read and write locks come from BaseManager.
 */
package com.chen.sql;

import com.chen.db.DataDB;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

import java.util.ArrayList;
import java.util.List;

public abstract class IdSqlLiteManager<T extends Saveable<T>> extends BaseSqlLiteManager<T>
		implements DataDB<T>
{
	private static final String TAG = "IdSqlLiteManager";
	/**
	 * Serves both as the table definition, giving untyped columns id and data, and as the INSERT
	 * column list.
	 */
	private static final String names = "id, data";
	private final String tableName;
	protected final T reader;
	/**
	 * Held only in memory: initCurrentId recomputes it from the table, so it starts from the
	 * table's highest id after a restart.
	 */
	private long currentID = 1;
	private long minId = 1;
	/**
	 * Stays null until loadDB runs with useCache set; close sets it back to null.
	 */
	protected ArrayList<T> datas;
	private final boolean useCache;

	/**
	 * The super constructor creates the table before tableName, reader and useCache are assigned
	 * here.
	 */
	public IdSqlLiteManager(final SqlLite db, final String tableName, final T reader,
			boolean useCache)
	{
		super(db, new SqlDataInfo[] { new SqlDataInfo(tableName,
				"(" + names + ")")});
		this.useCache = useCache;
		this.tableName = tableName;
		this.reader = reader;
		if(reader == null)
		{
			Log.e(TAG, "reader == null");
		}
	}

	@Override
	public final void initCurrentId()
	{
		// Example: if MAX(id) is 41, the next id is 42; with minId 100 it is raised to 100.
		currentID = db.queryLong("SELECT MAX(id) FROM " + tableName) + 1;
		if(currentID < minId)
		{
			currentID = minId;
		}
	}

	/**
	 * Without useCache nothing is loaded and datas stays null, so the read paths fall back to SQL.
	 */
	@Override
	public void loadDB()
	{
		if(useCache)
		{
			datas = listAll("SELECT data FROM " + tableName);
			if(datas == null)
			{
				datas = new ArrayList<T>(8);
			}
		}
	}

	protected T readObject(final String str)
	{
		return reader.readObjectWithVersion(str);
	}

	/**
	 * auto unLockRead
	 */
	protected final ArrayList<T> listAll(final String sql)
	{
		// Expects the query to return the encoded data as its first column. Rows that fail to
		// decode are logged and skipped. The result is null when rawQuery returns null or throws.
		// A query or full read taking over 100 ms is logged.
		long startTime = TimeTool.localTime();
		lockRead();
		ArrayList<T> list = null;
		try
		{
			Cursor c = db.rawQuery(sql);
			long delta = TimeTool.localTime() - startTime;
			if(delta > 100)
			{
				Log.d(TAG, "rawQuery %s allData spend %d", tableName, delta);
			}
			if(c != null)
			{
				int count = c.getCount();
				list = new ArrayList<T>(count + 8);
				try
				{
					c.moveToFirst();
					for (int i = 0; i < c.getCount(); i++)
					{
						final String data = c.getString(0);
						T t = readObject(data);
						if(t != null)
						{
							list.add(t);
						} else
						{
							Log.e(TAG, "%s readObject fail data = %s", tableName, data);
						}
						c.moveToNext();
					}
				} catch (Throwable e)
				{
					Log.e(TAG, e);
				}
				c.close();
				delta = TimeTool.localTime() - startTime;
				if(delta > 100)
				{
					Log.d(TAG, "read %s Data spend %d", tableName, delta);
				}
			}
		} catch (Throwable e)
		{
			Log.e(TAG, e);
		} finally
		{
			unLockRead();
		}
		return list;
	}

	@Override
	public void saveDB()
	{}

	@Override
	public void close()
	{
		datas = null;
	}

	public void clearMemory()
	{}

	/**
	 * Copies into a new array, from the cache when it is loaded and otherwise from a full query;
	 * an empty result gives a zero-length array.
	 */
	@Override
	public T[] listAll()
	{
		lockRead();
		try
		{
			if(useCache && datas != null)
			{
				return datas.toArray(reader.newArray(datas.size()));
			} else
			{
				ArrayList<T> arrayList = listAll("SELECT data FROM " + tableName);
				if(arrayList == null)
				{
					return reader.newArray(0);
				}
				return arrayList.toArray(reader.newArray(arrayList.size()));
			}
		} finally
		{
			unLockRead();
		}
	}

	public List<T> listAllData()
	{
		return listAll("SELECT data FROM " + tableName);
	}

	@Override
	public String[] listAndClearErr(int begin, int count)
	{
		return null;
	}

	@Override
	public void markSave()
	{}

	/**
	 * The cached path returns null when begin is past the end or count is not positive. The SQL
	 * path returns an empty array instead. Example: begin 20, count 10 queries LIMIT 10 OFFSET 20.
	 */
	@Override
	public T[] list(int begin, int count)
	{
		ArrayList<T> list = datas;
		if(useCache && list != null)
		{
			if(begin < list.size() && count > 0)
			{
				lockRead();
				try
				{
					return ArrayTool.list(list, begin, count, reader);
				} finally
				{
					unLockRead();
				}
			} else
			{
				return null;
			}
		}
		ArrayList<T> arrayList = listAll("SELECT data FROM " + tableName + " LIMIT " + count + " OFFSET " + begin);
		return arrayList==null?reader.newArray(0):arrayList.toArray(reader.newArray(arrayList.size()));
	}

	/**
	 * Returns null in this class, so removeAll(String[]) removes nothing unless a subclass
	 * overrides this.
	 */
	protected T findByIdNoLock(String id)
	{
		return null;
	}

	@Override
	public int save(T t)
	{
		return updateData(t);
	}

	@Override
	public int add(T t)
	{
		return addData(t);
	}

	@Override
	public boolean save()
	{
		return false;
	}

	/**
	 * Same reverse walk as the inherited version, but guarded by the write lock instead of a
	 * transaction.
	 */
	@Override
	public int removeAll(Saveable<?>[] t)
	{
		if(t != null)
		{
			int ret = 0;
			lockWrite();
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
			} finally
			{
				unLockWrite();
			}
			return ret;
		}
		return 0;
	}

	/**
	 * Uses the cache size when the cache is loaded, otherwise a COUNT(*) narrowed to int.
	 */
	public int size()
	{
		if(useCache && datas != null)
		{
			return datas.size();
		}
		return (int)db.queryLong("SELECT COUNT(*) FROM " + tableName);
	}

	@Override
	public int removeAll(String[] str)
	{
		if(str != null)
		{
			int ret = 0;
			lockWrite();
			try
			{
				for (int i = str.length - 1; i >= 0; i--)
				{
					if(str[i] == null)
					{
						continue;
					}
					T data = findByIdNoLock(str[i]);
					if(data != null)
					{
						int code = remove(data);
						if(code != 0)
						{
							ret = code;
						}
					}
				}
			} finally
			{
				unLockWrite();
			}
			return ret;
		}
		return 0;
	}

	/**
	 * A null item gives -1 without touching the table.
	 */
	@Override
	public int remove(final T t)
	{
		if(t != null)
		{
			int ret = removeData(getId(t));
			if(ret != 0)
			{
				Log.d(TAG, "%s removeData fail err=%d t = %s", tableName, ret, t);
			}
			return ret;
		}
		return -1;
	}

	/**
	 * Stops at the first failed insert and still commits earlier rows. initMap runs after the
	 * commit, and the last code is returned.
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
					ret = addData(t[i]);
					if(ret != 0)
					{
						Log.e(TAG, new Exception("add array fail"));
						break;
					}
				}
			} catch (Throwable e)
			{
				Log.e(TAG, e);
			} finally
			{
				commitTransaction();
			}
			initMap();
			return ret;
		}
		return 0;
	}

	protected void initMap()
	{
	}

	/**
	 * Works only with the cache. Each cached item for which isCheckTime holds is deleted by id
	 * inside one transaction, and the rest go into a new list that replaces datas. Delete failures
	 * are not counted, and the result is always 0.
	 */
	@Override
	public int clearData(long begin, long end)
	{
		if(useCache)
		{
			try
			{
				beginTransaction();
				ArrayList<T> temp = datas;
				int size = temp.size();
				if(size > 0)
				{
					ArrayList<T> newList = new ArrayList<T>(temp.size() / 2 + 16);
					for (int i = 0; i < size; i++)
					{
						T t = temp.get(i);
						if(isCheckTime(t, begin, end))
						{
							if(t != null)
							{
								execRetrySQL(TAG, "clearData range remove data err=%d",
										"DELETE FROM " + tableName + " WHERE id=?", getId(t));
							}
						} else
						{
							newList.add(t);
						}
					}
					datas.clear();
					datas = newList;
					initMap();
					markSave();
				}
			} finally
			{
				commitTransaction();
			}
		} else
		{
			Log.e(TAG, "clearData no useCache %s", reader.getClass().getName());
		}
		return 0;
	}

	/**
	 * The id counter is reset even if the delete fails, but the cache is emptied only when every
	 * table was cleared.
	 */
	@Override
	public int clear()
	{
		int ret = super.clear();
		currentID = Math.max(1, minId);
		if(ret == 0 && useCache && datas != null)
		{
			lockWrite();
			try
			{
				datas.clear();
			} finally
			{
				unLockWrite();
			}
		}
		return ret;
	}

	/**
	 * A null t or a thrown exception returns 13, and a failed insert returns its SQL code.
	 */
	public int addData(T t)
	{
		if(t != null)
		{
			try
			{
				int ret = execRetrySQL(TAG, "addData fail err=%d", "INSERT INTO " + tableName + "(" + names + ") values(?, ?)",
						getId(t), t.toBase64WithVersion(getVersion()));
				if(ret != 0)
				{
					return ret;
				}
				if(useCache && datas != null)
				{
					datas.add(t);
				}
				return 0;
			} catch (Throwable e)
			{
				Log.d(TAG, "%s addData fail t = %s", tableName, t);
				Log.e(TAG, e);
				return 13;
			}
		}
		return 13;
	}

	/**
	 * After a successful UPDATE, every cached entry with the same id is replaced by t. A null t or
	 * an exception returns -1.
	 */
	public int updateData(T t)
	{
		if(t != null)
		{
			try
			{
				int ret = execRetrySQL(TAG, "updateData fail err=%d", "UPDATE " + tableName + " SET data=? WHERE id=?",
						t.toBase64WithVersion(getVersion()), getId(t));
				if(ret == 0)
				{
					if(useCache && datas != null)
					{
						for (int i = datas.size() - 1; i >= 0; i--)
						{
							T temp = datas.get(i);
							if(getId(t) == getId(temp))
							{
								datas.set(i, t);
							}
						}
					}
				}
				return ret;
			} catch (Throwable e)
			{
				Log.d(TAG, "%s updateData fail t = %s", tableName, t);
				Log.e(TAG, e);
				return -1;
			}
		}
		return -1;
	}

	protected abstract long getId(T t);

	/**
	 * The cache is walked from the end so that removing an entry does not shift entries not yet
	 * checked; all entries with the id are removed.
	 */
	public int removeData(long id)
	{
		try
		{
			int ret = execRetrySQL(TAG, "removeData fail err=%d", "DELETE FROM " + tableName + " WHERE id=?", id);
			if(ret == 0)
			{
				if(useCache && datas != null)
				{
					for (int i = datas.size() - 1; i >= 0; i--)
					{
						T temp = datas.get(i);
						if(id == getId(temp))
						{
							datas.remove(i);
						}
					}
				}
			}
			return ret;
		} catch (Throwable e)
		{
			Log.d(TAG, "%s removeData fail id = %d", tableName, id);
			Log.e(TAG, e);
			return -1;
		}
	}

	/**
	 * Returns the cache list itself, or null when it is not loaded.
	 */
	@Override
	public List<T> getDatas()
	{
		return datas;
	}

	public long getCurrentID()
	{
		return currentID;
	}

	public void setCurrentID(long currentID)
	{
		this.currentID = currentID;
	}

	/**
	 * Post-increment: with currentID 5 it returns 5 and the next call returns 6.
	 */
	public long nextId()
	{
		long old = currentID;
		++currentID;
		return old;
	}

	public long getMinId()
	{
		return minId;
	}

	public void setMinId(long minId)
	{
		this.minId = minId;
	}

	public boolean isUseCache()
	{
		return useCache;
	}

	public String getTableName()
	{
		return tableName;
	}
}
