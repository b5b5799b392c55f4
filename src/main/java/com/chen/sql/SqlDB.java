/*
 * Keeps string settings in a two-column SQLite table (ckey, cvalue), optionally encrypting each
 * value with a Crypt before writing and decrypting it after reading. Every typed get and put goes
 * through getValue and put(String,String). Ints and longs are stored as decimal text, booleans as
 * "1" or "0", and string arrays as Base64 of IOTool's serialized form. Each put first reads the
 * old value to choose between INSERT and UPDATE, then returns that old value converted to the
 * requested type. A read-write lock guards the table: read for lookups, write for changes.
 */
package com.chen.sql;

import com.chen.db.DB;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringTool;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SqlDB implements DB
{
	private static final String TAG="SqlDB";
	private final SqlLite db;
	private final String tableName;
	private final static String names="ckey, cvalue";
	/**
	 * Result of the CREATE TABLE statement, where 0 means success; exposed through getErr.
	 */
	private final int err;
	private final ReadWriteLock lock;
	protected Crypt crypt;
	
	public SqlDB(SqlLite db,String dbName,Crypt crypt)
	{
		this.db=db;
		this.tableName=dbName;
		this.crypt=crypt;
		err=db.execSQL("CREATE TABLE IF NOT EXISTS "+dbName+"("+names+")");
		if(err!=0)
		{
			Log.e(TAG,"createTable %s fail",dbName);
		}
		lock=new ReentrantReadWriteLock();
	}
	
	public int getErr()
	{
		return err;
	}
	
	@Override
	public void save()
	{
	
	}
	
	@Override
	public void clear()
	{
		lock.writeLock().lock();
		try
		{
			db.execSQL("DELETE FROM "+tableName);
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}

	private String getValue(String key)
	{
		// double the quote so the key cannot end the quoted literal
		String tmp="SELECT cvalue FROM "+tableName+" WHERE ckey=\""+String.valueOf(key).replace("\"","\"\"")+"\"";
		lock.readLock().lock();
		String value;
		try
		{
			value=db.queryString(tmp);
		}
		finally
		{
			lock.readLock().unlock();
		}
		if(crypt!=null)
		{
			value=crypt.decrypt(value);
		}
		return value;
	}
	
	@Override
	public String get(String key,String defValue)
	{
		String ret=getValue(key);
		return ret==null?defValue:ret;
	}

	@Override
	public String put(String key,String value)
	{
		// The old value is read before the write lock is taken and decides between INSERT and
		// UPDATE. It is returned already decrypted when a Crypt is set, or null if the key was
		// absent.
		String ret=getValue(key);
		lock.writeLock().lock();
		try
		{
			if(crypt!=null)
			{
				value=crypt.encrypt(value);
			}
			if(ret==null)
			{
				db.execSQL("INSERT INTO "+tableName+"("+names+") values(?, ?)",key,value);
			}
			else
			{
				db.execSQL("UPDATE "+tableName+" SET cvalue=? WHERE ckey=?",value,key);
			}
		}
		catch(Throwable e)
		{
			// Failures are only logged, and the old value is still returned.
			Log.d(TAG,"%s put(%s, %s) fail",tableName,key,value);
		}
		finally
		{
			lock.writeLock().unlock();
		}
		return ret;
	}

	@Override
	public String del(String key)
	{
		String ret=getValue(key);
		lock.writeLock().lock();
		try
		{
			db.execSQL("DELETE FROM "+tableName+" WHERE ckey=?",key);
		}
		finally
		{
			lock.writeLock().unlock();
		}
		return ret;
	}
	
	@Override
	public int get(String key,int defValue)
	{
		String ret=getValue(key);
		return ret==null?defValue:NumTool.atoi(ret);
	}

	@Override
	public int put(String key,int value)
	{
		String ret=put(key,String.valueOf(value));
		return NumTool.atoi(ret);
	}

	@Override
	public boolean get(String key,boolean defValue)
	{
		String ret=getValue(key);
		// Any stored text other than "1" reads as false.
		return ret==null?defValue:"1".equals(ret);
	}

	@Override
	public boolean put(String key,boolean value)
	{
		String ret=put(key,value?"1":"0");
		return "1".equals(ret);
	}

	@Override
	public String[] put(String key,String... value)
	{
		try
		{
			AccessOut out=new AccessOut(0x200);
			IOTool.writeStringArray(out,value);
			String tmp=BASE64.encode(out);
			// The previous value returned by put is decoded back into an array; an absent key or
			// any error yields null.
			tmp=put(key,tmp);
			if(StringTool.isNotEmpty(tmp))
			{
				byte[] data=BASE64.decode(tmp);
				if(data!=null)
				{
					out.setData(data);
					String[] ret=IOTool.readStringArray(out);
					return ret;
				}
			}
		}
		catch(Throwable e)
		{
		
		}
		return null;
	}

	@Override
	public String[] getArray(String key,String... defValue)
	{
		try
		{
			String tmp=getValue(key);
			if(StringTool.isNotEmpty(tmp))
			{
				byte[] data=BASE64.decode(tmp);
				if(data!=null)
				{
					String[] ret=IOTool.readStringArray(new AccessOut(data));
					return ret;
				}
				else
				{
					return defValue;
				}
			}
		}
		catch(Throwable e)
		{
		
		}
		return defValue;
	}

	@Override
	public long get(String key,long defValue)
	{
		// The read lock is reentrant, so the nested lock taken inside getValue does not block.
		lock.readLock().lock();
		try
		{
			String ret=getValue(key);
			return ret==null?defValue:NumTool.atol(ret);
		}
		finally
		{
			lock.readLock().unlock();
		}
	}
	@Override
	public long put(String key,long value)
	{
		// ReentrantReadWriteLock lets the owning thread take the write lock again in the nested
		// put and take the read lock in the nested getValue, so these calls do not block.
		lock.writeLock().lock();
		try
		{
			String ret=put(key,String.valueOf(value));
			return NumTool.atol(ret);
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}
}
