/*
 * Wraps a native SQLite connection: native methods open the database, run statements and queries,
 * and manage transactions, while the Java side adds logging, retries and result conversion.
 * Statements report 0 for success and other codes for failure, and execSQL turns any thrown error
 * into -1. Queries fill a Cursor through querySql; queryString, queryLong and queryData read only
 * the first column of the first row. beginTransaction and commitTransaction must be called in
 * pairs on the same thread, because each call takes or releases the reentrant transaction lock and
 * only the outermost pair reaches the native transaction.
 */
package com.chen.sql;

import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public class SqlLite
{
	private static final String TAG="SqlLite";
	private final long db;
	private final int err;
	public static boolean DEBUG=false;
	private volatile int transactionCount;
	private String path;
	
	public static void init()
	{
		new SqlLite().initJni(new Cursor(null),1,true);
	}
	
	private native void initJni(Cursor cursor,Number num,Boolean bool);
	
	public SqlLite()
	{
		db=0;
		err=0;
		transactionCount=0;
		transactionLock=new ReentrantLock();
	}
	
	/**
	 * 打开数据库
	 * @param filePath 数据库文件路径
	 * @return 0表示正常，其他表示异常
	 */
	public native int openDB(String filePath);
	
	/**
	 * 带参数的sql语法
	 * @param sql 要执行的sql语句
	 * @param args 参数
	 * @return 0表示正常，其他表示异常
	 */
	public int execSQL(String sql,Object... args)
	{
		int ret=-1;
		try
		{
			if(DEBUG)
			{
				Log.d(TAG,"execSQLWithArg(%s) %s",sql,ArrayTool.objArrayToString(args));
			}
			// Argument types computed by SqlLiteTool.getTypes are passed with the values to the
			// native call.
			ret=runSqlWithArg(sql,SqlLiteTool.getTypes(args),args);
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return ret;
	}
	/**
	 * 执行sql语句
	 * @param sql 要执行的sql语句
	 * @return 0表示正常，其他表示异常
	 */
	public int execSQL(String sql)
	{
		int ret=-1;
		try
		{
			if(DEBUG)
			{
				Log.d(TAG,"execSQL(%s)",sql);
			}
			ret=runSql(sql);
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return ret;
	}

	/**
	 * 执行查询语句
	 * @param sql 要执行的sql语句
	 * @return 查询结果，为null表示查询失败
	 */
	public Cursor rawQuery(String sql)
	{
		if(DEBUG)
		{
			Log.d(TAG,"rawQuery(%s)",sql);
		}
		Cursor cursor=new Cursor(this);
		int ret=querySql(sql,cursor);
		if(ret!=0)
		{
			Log.e(TAG,"rawQuery %s fail err=%d",sql,ret);
			// On failure the same query is retried up to three more times, with
			// IOTool.safeSleep(100) before each, reusing the cursor; null is returned if all four
			// attempts fail.
			for(int i=0;i<3;++i)
			{
				IOTool.safeSleep(100);
				ret=querySql(sql,cursor);
				Log.e(TAG,"rawQuery %s fail retryTime %s err=%d",sql,i+1,ret);
				if(ret==0)
				{
					return cursor;
				}
			}
			return null;
		}
		return cursor;
	}
	
	private native int querySql(String sql,Cursor cursor);
	
	private native int runSql(String sql);
	private native int runSqlWithArg(String sql,byte[] types,Object[] args);

	/**
	 * 执行查询语句，获取查询获得的long类型返回
	 * @param sql 要执行的sql语句
	 * @return 查询结果
	 */
	public long queryLong(String sql)
	{
		return NumTool.atol(queryString(sql));
	}
	
	/**
	 * 执行查询语句，获取查询获得的string类型返回
	 * @param sql 要执行的sql语句
	 * @return 查询结果
	 */
	public String queryString(String sql)
	{
		String row=null;
		try
		{
			Cursor cursor=rawQuery(sql);
			if(cursor!=null)
			{
				try
				{
					// Returns null when the query fails or yields no rows; the cursor is closed
					// even when reading it throws.
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						row=cursor.getString(0);
					}
				}
				catch(Throwable e1)
				{
					Log.e(TAG,e1);
				}
				cursor.close();
			}
			else
			{
				Log.i(TAG,"cursor is null ");
			}
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return row;
	}
	
	/**
	 * 执行查询语句，获取查询获得的byte[]类型返回
	 * @param sql 要执行的sql语句
	 * @return 查询结果
	 */
	public byte[] queryData(String sql)
	{
		byte[] row=null;
		try
		{
			Cursor cursor=rawQuery(sql);
			if(cursor!=null)
			{
				try
				{
					if(cursor.getCount()>0)
					{
						cursor.moveToFirst();
						// Same lookup as queryString, but the column is read as raw bytes.
						row=cursor.getData(0);
					}
				}
				catch(Throwable e1)
				{
					Log.e(TAG,e1);
				}
				cursor.close();
			}
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return row;
	}
	
	/**
	 * 关闭数据库
	 * @return 0表示正常，其他表示异常
	 */
	public native int closeDB();
	
	/**
	 * @return 0表示正常，其他表示异常
	 */
	public int getErr()
	{
		return err;
	}
	
	/**
	 * @return 获取错误信息
	 */
	public native String getErrMsg();
	
	/**
	 * 关闭数据库游标
	 */
	public native void jniCloseCursor(long cur);
	
	/**
	 * 获取查询结果
	 * @param cur 游标
	 * @param column 列编号
	 * @return 获取查询结果
	 */
	public native byte[] jniGetData(long cur,int column);

	/**
	 * @return 数据库文件路径
	 */
	public String getPath()
	{
		return path;
	}

	private final ReentrantLock transactionLock;
	private native int jniBeginTransaction();
	private native int jniCommitTransaction();
	
	/**
	 * 打开事务
	 * @return 0表示正常，其他表示异常
	 */
	public int beginTransaction()
	{
		// Every call takes the lock and the matching commitTransaction releases it. Nested begins
		// on one thread only raise the count, and other threads wait until the outermost commit.
		transactionLock.lock();
		// E.g. two begins give count 2; the first commit drops it to 1, and the second runs the
		// native commit and resets it to 0.
		if(transactionCount>0)
		{
			++transactionCount;
			return 0;
		}
		int ret=jniBeginTransaction();
		if(ret==0)
		{
			transactionCount=1;
		}
		return ret;
	}
	
	/**
	 * 提交事务
	 * @return 0表示正常，其他表示异常
	 */
	public int commitTransaction()
	{
		int ret=0;
		if(transactionCount==1)
		{
			try
			{
				ret=jniCommitTransaction();
			}
			catch(Throwable e)
			{
				Log.e(TAG,e);
			}
			// The count resets even if the native commit throws.
			transactionCount=0;
		}
		else if(transactionCount>1)
		{
			--transactionCount;
		}
		else
		{
			Log.e(TAG,new Exception("commitTransaction when no beginTransaction"));
		}
		transactionLock.unlock();
		return ret;
	}

	public int getTransactionCount()
	{
		return transactionCount;
	}

	/**
	 * 安全打开数据库，如果文件不是有效的数据库则删除后重新打开
	 * @param filePath 数据库文件路径
	 * @return true或false表示打开数据库结果
	 */
	public boolean safeOpenDB(String filePath)
	{
		boolean ret=false;
		try
		{
			File file=new File(filePath);
			if(file.isFile())
			{
				// An existing file is made writable before opening; failure is only logged.
				if(!file.setWritable(true))
				{
					Log.d(TAG,"%s setWritable fail",filePath);
				}
			}
			// The path is recorded before opening, so getPath returns it even if opening fails.
			this.path=filePath;
			int err=openDB(filePath);
			// 26: SQLITE_NOTADB
			if(err==26)
			{
				file.delete();
				err=openDB(filePath);
			}
			if(err==0)
			{
				ret=true;
			}
			else
			{
				Log.d(TAG,"openDBFail err=%d",err);
			}
		}
		catch(Throwable e)
		{
			Log.e(TAG,e);
		}
		return ret;
	}

	/**
	 * 设置事务方式
	 * @param journalMode 事务方式
	 */
	public boolean setJournalMode(String journalMode)
	{
		int ret=execSQL("PRAGMA journal_mode="+journalMode);
		if(ret!=0)
		{
			Log.e(TAG,"setJournalMode %s fail err=%d",journalMode,ret);
			return false;
		}
		return true;
	}
	
	public boolean setAutoCheckpoint(int number)
	{
		int ret=execSQL("PRAGMA wal_autocheckpoint="+number);
		if(ret!=0)
		{
			Log.e(TAG,"setAutoCheckpoint %d fail err=%d",number,ret);
			return false;
		}
		return true;
	}
	
	public boolean setPageSize(int size)
	{
		int ret=execSQL("PRAGMA page_size="+size);
		if(ret!=0)
		{
			Log.e(TAG,"setPageSize %d fail err=%d",size,ret);
			return false;
		}
		return true;
	}

}
