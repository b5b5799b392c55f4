/*
 * Converts binary log files into text, one line per record in the form "time LEVEL tag: message".
 * The directory method walks a tree and hands each file to the file method, which reads gzip or
 * plain input depending on the .gz suffix and calls readLog until the stream ends. The date
 * format, string builder and message buffer are instance state reused for every record, so one
 * converter should serve one thread at a time.
 */
package com.chen.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

public class LogConverter {
	private static final String TAG="LogConverter";
	private final StringBuilder sb=new StringBuilder(1024*10);
	private final SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
	private byte[] buf=null;
	public LogConverter() {
		// Timestamps are printed in UTC+8 whatever the machine's zone is.
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
	}
	public void toTextLog(File fileTemp,File newFile) {
		if(!fileTemp.isFile()) {
			return;
		}
		try (InputStream fs=new FileInputStream(fileTemp)) {
			DataInputStream ds=new DataInputStream(fileTemp.getName().endsWith(".gz")?
					new GZIPInputStream(new BufferedInputStream(fs)):new BufferedInputStream(fs));
			try (OutputStream newout=new BufferedOutputStream(new FileOutputStream(newFile))) {
				// readLog returns false at end of stream; any other IOException leaves this loop
				// and is only logged below.
				while(readLog(ds,newout)) {}
			}
		} catch (Exception e) {
			Log.e(TAG, e);
		} finally {
			// Removes an output file that received no bytes, such as one made from an input with
			// no complete record.
			if(newFile.isFile() && newFile.length()<1) {// 大小为0
				newFile.delete();
			}
		}
	}
	/**
	 * 遍历目录下的log文件并转换
	 */
	public void toTextLog(File dir) {
		if(dir.isDirectory()) {
			File[] files=dir.listFiles();
			if(files!=null) {
				for(File f:files) {
					String name=f.getName();
					if(name.startsWith(".")) {
						continue;
					}
					if(f.isDirectory()) {
						toTextLog(f);
					}else if(f.isFile()) {
						// Skips output from earlier runs, so converting a directory again does not
						// convert its own text files.
						if(name.startsWith("txt_")) {
							continue;
						}
						int end=name.indexOf('.');
						if(end<0) {// 无扩展名
							end=name.length();
						}
						// Example: "app.log.gz" becomes "txt_app.log", written beside the input.
						name="txt_"+name.substring(0,end)+".log";
						toTextLog(f,new File(dir,name));
					}
				}
			}
		}
	}

	private boolean readLog(DataInputStream is,OutputStream out) throws IOException {
		try {
			long timestamp=is.readLong();
			int level=is.readUnsignedByte();
			is.readUTF();
			String tag=is.readUTF();
			int bufsize=is.readInt();
			// The buffer is reused across records and only grows, with 1024 spare bytes to cut
			// reallocations.
			if(buf==null || buf.length<bufsize) {
				buf=new byte[bufsize+1024];
			}
			is.readFully(buf,0,bufsize);

			sb.setLength(0);
			sb.append(dateFormat.format(new Date(timestamp))).append(" ").append(ExceptionLogger.getLevelStr(level)).append(" ").append(tag).append(": ");
			out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
			out.write(buf,0,bufsize);
			out.write('\n');
		}catch(EOFException e) {
			return false;
		}
		return true;
	}

}
