package com.chen.util;

/**
 * 记录时间工具类
 */
public class TimeCount
{
	private static final String TAG="TimeCount";
	/**
	 * Nanoseconds per millisecond, so 3 ms shifts the start by 3,000,000 ns.
	 */
	private static final long NANO_TIME_POWER = 1000000L;
	private long startTime = 0l;

	public void startCount()
	{
		startTime = System.nanoTime();
	}

	/**
	 * 增加开始时间
	 * @param mstime
	 * 弥补时间
	 */
	public void addStartTime(long mstime)
	{
		// A positive value moves the start later, shrinking the reported elapsed time.
		startTime += mstime * NANO_TIME_POWER;
	}

	/**
	 * 获取已消耗的时间
	 * 
	 * @return
	 */
	public long getUseTime()
	{
		// Elapsed milliseconds, truncated; before startCount() it counts from an origin of zero.
		return (System.nanoTime() - startTime) / NANO_TIME_POWER;
	}
	
	/**
	 * 打印已消耗时间的日志
	 * @param info
	 */
	public void printTime(String info)
	{
		Log.d(TAG, "%s 耗时 %d 毫秒", info, getUseTime());
	}

	/**
	 * 打印已消耗时间的日志
	 * @param tag
	 * @param info
	 */
	public void printTime(String tag, String info)
	{
		Log.d(tag, "%s 耗时 %d 毫秒", info, getUseTime());
	}

	/**
	 * 打印并重新启动计时
	 * @param info
	 */
	public void printTimeAndStart(String info)
	{
		printTime(info);
		startCount();
	}
}
