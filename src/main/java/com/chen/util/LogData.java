/*
 * Holds one log entry stamped with its creation time and calling thread, and writes it into a
 * LogStream in the record layout that LogConverter.readLog reads back.
 */
package com.chen.util;

public class LogData{
	public final long time;
	public final int type;
	public final String tag;
	public final String msg;
	public final long threadId;
	public final String threadName;
	public final boolean exception;
	public LogData(int type,String tag, String msg,boolean exception) {
		super();
		this.type = type;
		this.msg = msg;
		this.tag = tag;
		this.exception=exception;
		this.time=System.currentTimeMillis();
		final Thread t=Thread.currentThread();
		this.threadName=t.getName();
		this.threadId=t.getId();
	}
	
	
	public void writeLog(LogStream stream){
		// 写入日志
		stream.writeLong(this.time);
		stream.writeByte(this.type);
		// The zero short reads back as an empty UTF string, which readLog reads and discards.
		stream.writeShort(0);
		stream.writeUTF(tag+"-"+this.threadId);
		stream.writeLongUTF(this.msg);
	}
}
