/*
 * Holds one thread's group name, name, id, priority and stack lines as read from a DataInput;
 * read() builds an instance and returns it only when readData succeeds.
 */
package com.chen.util;

import com.chen.io.DataInput;

public class ThreadInfo
{
	private static final String	TAG			= "ThreadInfo";
	private String				groupName;
	private String				name;
	private long				id;
	private int					pri;
	private String[]			stacks;

	/**
	 * 获取线程组名称
	 * 
	 * @return the groupName
	 */
	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * 获取线程名称
	 * 
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * 获取线程id
	 * 
	 * @return the id
	 */
	public long getId()
	{
		return id;
	}

	/**
	 * 获取线程优先级
	 * 
	 * @return the pri
	 */
	public int getPri()
	{
		return pri;
	}

	/**
	 * 获取线程堆栈
	 * 
	 * @return the stacks
	 */
	public String[] getStacks()
	{
		return stacks;
	}

	@Override
	public String toString()
	{
		return name+"("+id+","+pri+")";
	}

	public boolean readData(DataInput input)
	{
		try
		{
			groupName = input.readUTF();
			name = input.readUTF();
			id = input.readLong();
			pri = input.readInt();
			// Fields must arrive in this order: two strings, a long, an int, then a count and that
			// many stack strings. Any exception, such as a negative count, is logged and gives
			// false with fields partly set.
			stacks = new String[input.readInt()];
			for (int i = 0; i < stacks.length; i++)
			{
				stacks[i] = input.readUTF();
			}
			return true;
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
		return false;
	}

	public static ThreadInfo read(DataInput input)
	{
		ThreadInfo info = new ThreadInfo();
		if (info.readData(input))
		{
			return info;
		}
		return null;
	}
}
