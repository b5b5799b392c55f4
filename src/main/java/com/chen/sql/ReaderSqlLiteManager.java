/*
 * Stores objects of one Saveable type in a single SQLite table and reads them back by running
 * SELECT statements whose first column holds each object's serialized text, which the reader
 * instance turns into objects. Subclasses supply addData and updateData. Reads run under the base
 * class read lock and bulk removals under its write lock, while add of an array wraps every
 * addData call in one transaction. Row ids come from an in-memory counter that initCurrentId seeds
 * from MAX(id) and nextId hands out, so initCurrentId should run before the first insert.
 */
package com.chen.sql;

import com.chen.db.DataDB;
import com.chen.db.DataIterator;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;
import com.chen.util.TimeTool;

import java.util.ArrayList;

public abstract class ReaderSqlLiteManager<T extends Saveable<T>> extends BaseSqlLiteManager<T> implements DataDB<T>
{
	private static final String TAG="ReaderSqlLiteManager";
	/**
	 * Prototype instance used to parse stored text through readObjectWithVersion and to create
	 * correctly typed arrays through newArray.
	 */
	protected final T reader;
	protected final String tableName;
	private final String columnNames;

	public ReaderSqlLiteManager(SqlLite db,String tableName,T reader,String columnNames)
	{
		// The table definition given to the base class is the column list wrapped in parentheses,
		// e.g. columnNames "id, data" becomes "(id, data)".
		super(db,new SqlDataInfo[]{new SqlDataInfo(tableName,"("+columnNames+")")});
		this.columnNames=columnNames;
		this.tableName=tableName;
		this.reader=reader;
		// A null reader is only logged and construction still completes, so readObject and
		// listAllArray depend on it being set.
		if(reader==null)
		{
			Log.e(TAG,"reader == null");
		}
	}
	
	public String getColumnNames()
	{
		return this.columnNames;
	}
	
	@Override
	public void close()
	{
	
	}
	
	@Override
	public final void initCurrentId()
	{
		// The next id is one past the largest stored id: with MAX(id)=41 the counter becomes 42.
		currentID=db.queryLong("SELECT MAX(id) FROM "+tableName)+1;
	}
	
	protected T readObject(String data)
	{
		return reader.readObjectWithVersion(data);
	}
	
	protected final T[] listAllArray(String sql)
	{
		final ArrayList<T> list=listAll(sql);
		// A failed query gives an empty typed array rather than null.
		if(list==null)
		{
			return reader.newArray(0);
		}
		return list.toArray(reader.newArray(list.size()));
	}

	/**
	 * Reads column 0 of every row as serialized text. Rows the reader cannot parse are logged and
	 * left out, so the result can be shorter than the row count. It returns null only when the
	 * query yields no cursor.
	 */
	protected final ArrayList<T> listAll(String sql)
	{
		ArrayList<T> ret=null;
		try
		{
			long st=TimeTool.localTime();
			Cursor cursor=db.rawQuery(sql);
			long time=TimeTool.localTime()-st;
			if(time>SLOW_TIME)
			{
				Log.w(TAG,"rawQuery %s allData spend %d sql=%s dataSize=%d",tableName,time,sql,cursor==null?0:(cursor.getCount()));
			}
			if(cursor==null)
			{
				return null;
			}
			ret=new ArrayList<T>(cursor.getCount()+8);
			try
			{
				cursor.moveToFirst();
				for(int i=0;i<cursor.getCount();++i)
				{
					String data=cursor.getString(0);
					T row=readObject(data);
					if(row!=null)
					{
						ret.add(row);
					}
					else
					{
						Log.e(TAG,"%s readObject fail data = %s",tableName,data);
					}
					cursor.moveToNext();
				}
			}
			catch(Throwable e1)
			{
				Log.e(TAG,e1);
			}
			cursor.close();
			// This second timing covers both the query and the parsing.
			if(TimeTool.localTime()-st>SLOW_TIME)
			{
				Log.d(TAG,"read %s Data spend %d",tableName,TimeTool.localTime()-st);
			}
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return ret;
	}
	
	/**
	 * The returned iterator owns the open cursor, which only its close() releases, so callers must
	 * close it. Returns null if the query fails.
	 */
	protected final DataIterator<T> listIterator(String sql)
	{
		DataIterator<T> ret=null;
		try
		{
			long st=TimeTool.localTime();
			Cursor cursor=db.rawQuery(sql);
			long time=TimeTool.localTime()-st;
			if(time>SLOW_TIME)
			{
				Log.d(TAG,"rawQuery %s Iterator spend %d",tableName,time);
			}
			if(cursor!=null)
			{
				cursor.moveToFirst();
				return new DataIterator<T>(){
					private int off=0;
					@Override
					public boolean hasNext()
					{
						return off<cursor.getCount();
					}

					@Override
					public T next()
					{
						// Each call advances even when parsing fails and returns null for that
						// row; null is also returned once past the last row.
						if(hasNext())
						{
							++off;
							String data=cursor.getString(0);
							T row=readObject(data);
							if(row==null)
							{
								Log.e(TAG,"%s it readObject fail data = %s",tableName,data);
							}
							cursor.moveToNext();
							return row;
						}
						return null;
					}

					@Override
					public void remove()
					{
						throw new UnsupportedOperationException("remove");
					}
					
					@Override
					public void close()
					{
						cursor.close();
					}
				};
			}
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return ret;
	}
	
	/**
	 * Expects a query whose column 0 is the row id and column 1 the serialized text. Each row the
	 * reader cannot parse is deleted by id and its raw text collected, so the returned list holds
	 * only the removed data. Returns null if the query yields no cursor.
	 */
	protected final StringArrayList listAndClearErr(String sql)
	{
		StringArrayList ret=null;
		try
		{
			long st=TimeTool.localTime();
			Cursor cursor=db.rawQuery(sql);
			if(cursor==null)
			{
				return ret;
			}
			ret=new StringArrayList(cursor.getCount());
			try
			{
				cursor.moveToFirst();
				for(int i=0;i<cursor.getCount();++i)
				{
					long id=cursor.getLong(0);
					String data=cursor.getString(1);
					T row=readObject(data);
					if(row==null)
					{
						execRetrySQL(TAG,"remove errData fail err=%d","DELETE FROM "+tableName+" WHERE id=?",id);
						ret.add(data);
					}
					cursor.moveToNext();
				}
			}
			catch(Throwable e1)
			{
				Log.e(TAG,e1);
			}
			cursor.close();
			Log.d(TAG,"listAndClearErr %s Data spend %d",tableName,TimeTool.localTime()-st);
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return ret;
	}
	
	@Override
	public T[] listAll()
	{
		lockRead();
		try
		{
			return listAllArray("SELECT data FROM "+tableName);
		}
		finally
		{
			unLockRead();
		}
	}
	
	@Override
	public T[] list(int from,int count)
	{
		lockRead();
		try
		{
			// Paging example: from=20, count=10 reads up to 10 rows after skipping the first 20,
			// in the order SQLite returns them because there is no ORDER BY.
			String sql="SELECT data FROM "+tableName+" LIMIT "+count+" OFFSET "+from;
			T[] ls=listAllArray(sql);
			return ls;
		}
		finally
		{
			unLockRead();
		}
	}
	protected T findByIdNoLock(String id)
	{
		return null;
	}
	@Override
	public String[] listAndClearErr(int start,int count)
	{
		return null;
	}

	/**
	 * Threshold compared with TimeTool.localTime differences; queries slower than this are logged.
	 */
	private static final int SLOW_TIME=100;
	@Override
	public int removeAll(Saveable<?>[] rows)
	{
		int ret=0;
		if(rows!=null)
		{
			lockWrite();
			try
			{
				// Walks the array from the end, skipping nulls and continuing after failures. The
				// returned code is the last nonzero result of remove, which comes from the lowest
				// failing index, or 0.
				for(int i=rows.length-1;i>=0;--i)
				{
					Saveable<?> tmp=rows[i];
					if(tmp!=null)
					{
						int err=remove((T)tmp);
						if(err!=0)
						{
							ret=err;
						}
					}
				}
			}
			finally
			{
				unLockWrite();
			}
		}
		return ret;
	}

	@Override
	public int size()
	{
		lockRead();
		try
		{
			return (int)db.queryLong("SELECT COUNT(*) FROM "+tableName);
		}
		catch(Exception e)
		{
			Log.e(TAG,"size",e);
			// -1 signals an exception, which callers can tell apart from an empty table's 0.
			return -1;
		}
		finally
		{
			unLockRead();
		}
	}
	
	@Override
	public void markSave()
	{
	
	}
	
	@Override
	public boolean save()
	{
		return false;
	}
	
	@Override
	public void loadDB()
	{
	
	}
	
	@Override
	public void saveDB()
	{
	
	}
	
	@Override
	public void clearMemory()
	{
	
	}
	
	protected void initMap()
	{
	
	}
	
	@Override
	public int removeAll(String[] ids)
	{
		int ret=0;
		if(ids!=null)
		{
			lockWrite();
			try
			{
				for(int i=ids.length-1;i>=0;--i)
				{
					String tmp=ids[i];
					if(tmp!=null)
					{
						// Ids are resolved while this method already holds the write lock; ids
						// that resolve to no row are skipped.
						T row=findByIdNoLock(tmp);
						if(row!=null)
						{
							int err=remove(row);
							if(err!=0)
							{
								ret=err;
							}
						}
					}
				}
			}
			finally
			{
				unLockWrite();
			}
		}
		return ret;
	}

	protected abstract int addData(T row);

	@Override
	public int add(T[] rows)
	{
		int ret=0;
		// Null or empty input returns 0 without starting a transaction.
		if(rows!=null&&rows.length>0)
		{
			beginTransaction();
			try
			{
				// Stops at the first nonzero addData result and returns it. Rows added before the
				// failure are still committed because commitTransaction always runs in the finally
				// block.
				for(int i=0;i<rows.length;++i)
				{
					ret=addData(rows[i]);
					if(ret!=0)
					{
						Log.e(TAG,new Exception("add array fail"));
						break;
					}
				}
			}
			catch(Throwable e)
			{
				Log.e(TAG,e);
			}
			finally
			{
				commitTransaction();
			}
			// Hook that subclasses may override to refresh state after a bulk add; here it does
			// nothing.
			initMap();
		}
		return ret;
	}

	@Override
	public int add(T row)
	{
		return addData(row);
	}
	
	protected abstract int updateData(T row);
	
	@Override
	public int save(T row)
	{
		return updateData(row);
	}


	public int removeData(long id)
	{
		int ret=0;
		try
		{
			// Returns execRetrySQL's result, or -1 if it throws.
			ret=execRetrySQL(TAG,"removeData fail err=%d","DELETE FROM "+tableName+" WHERE id=?",id);
		}
		catch(Throwable e)
		{
			Log.d(TAG,"%s removeData fail id = %d",tableName,id);
			Log.e(TAG,e);
			ret=-1;
		}
		return ret;
	}
	
	@Override
	public int clear()
	{
		int ret=super.clear();
		// After the base clear empties the table, ids restart at 1.
		currentID=1;
		return ret;
	}

	/**
	 * Next id to hand out. It is volatile so getCurrentID and setCurrentID see the latest value
	 * across threads, while increments go through synchronized nextId.
	 */
	private volatile long currentID=1;
	
	public long getCurrentID()
	{
		return currentID;
	}
	
	@Override
	public void setCurrentID(long currentID)
	{
		this.currentID=currentID;
	}
	
	@Override
	public synchronized long nextId()
	{
		// Returns the current value, then increments: with currentID 42 this call returns 42 and
		// the next returns 43.
		return currentID++;
	}
	
	public String getTableName()
	{
		return tableName;
	}
}
