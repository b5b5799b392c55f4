/*
 * Turns log calls into lines appended to a size-limited file on disk, archiving and expiring old
 * output. log() drops calls that loggable() rejects, fills a pooled LogTrace and hands it to the
 * subclass through onLog(). The subclass later passes it to handleLogTrace(), which formats the
 * line, shows it to the interceptor, optionally encrypts it, returns the trace to the pool and
 * appends the line. getLogFile() deletes old archive folders and compresses an oversized file into
 * a dated folder before each write. Instances share one cached Date, the last clean-up time and
 * two static date formats.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.Encryptor;
import com.sankuai.print.log.LoggerInterceptor;
import com.sankuai.print.log.event.Level;
import com.sankuai.print.log.pool.SafeObjectPool;

import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class AbstractDiskLogger implements IRealLogger {

	private static final long DAY_1 = 1000 * 60 * 60 * 24;// 1天

	private static final long MINUTES_20 = 1000 * 60 * 20;// 20分钟

	private static final String LOG_SUFFIX = ".log";//文件后缀

	private static final String LOG_PREFIX = "print.sdk";//文件前缀

	/**
	 * Set to the construction time, so the first clean-up runs only once 20 minutes have passed.
	 */
	private long lastCleanUpTime;//上次清理的时间

	private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA);

	/**
	 * Reset to each entry's time in handleLogTrace instead of creating a new Date for every line.
	 */
	private Date dataCache;

	private SafeObjectPool<LogTrace> mSafeObjectPool;

	public static final String PRINT_SDK = "printSdk";

	private final static DateFormat DIR_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	public AbstractDiskLogger() {
		// create() builds the LogTrace objects that acquire() hands out in log().
		mSafeObjectPool = new SafeObjectPool<LogTrace>(30) {
			@Override
			public LogTrace create() {
				return new LogTrace();
			}
		};
		dataCache = new Date();
		lastCleanUpTime = System.currentTimeMillis();
	}

	@Override
	public void log(Level level, String tag, String msg) {
		Utils.checkNotNull(msg);
		if (!loggable(tag, level)) {
			return;
		}
		// This trace goes back to the pool inside handleLogTrace once its fields have been read.
		LogTrace logTrace = mSafeObjectPool.acquire();
		logTrace.setLevel(level.toInt());
		logTrace.setMassage(msg);
		logTrace.setTag(tag);
		logTrace.setThreadName(Thread.currentThread().getName());
		logTrace.setTime(System.currentTimeMillis());
		onLog(level, logTrace);
	}

	public abstract void onLog(Level level, LogTrace logTrace);


	public void handleLogTrace(LogTrace logTrace) {
		FileWriter writer = null;
		try {
			DiskLogConfig config = getDiskLogConfig();
			File logFile = getLogFile(config);
			dataCache.setTime(logTrace.time);
			// The date pattern ends with a space, so a line reads: timestamp, level name, "[
			// thread ]", tag, " : ", message, newline.
			String logContent = DATE_FORMAT.format(dataCache) + Utils.getLevelName(logTrace.level) + "[ " + logTrace.getThreadName() + " ] " + logTrace.getTag() + " : " + logTrace.getMassage() + "\n";

			LoggerInterceptor interceptor = config.getInterceptor();
			if (interceptor != null) {
				Level result = null;
				// Turns the stored int back into a Level by matching toInt(); a value with no
				// match is reported as INFO.
				for (Level level : Level.values()) {
					if (logTrace.level == level.toInt()) {
						result = level;
						break;
					}
				}
				if (result != null) {
					interceptor.intercept(logTrace.time, result, logTrace.getThreadName(), logTrace.getTag(), logTrace.getMassage());
				} else {
					interceptor.intercept(logTrace.time, Level.INFO, logTrace.getThreadName(), logTrace.getTag(), logTrace.getMassage());
				}
			}

			// Encryption covers the whole formatted line, timestamp included; the interceptor has
			// already seen the plain fields.
			if (config.isEncryLog()) {
				Encryptor encryptor = config.getEncryptor();
				if (encryptor != null) {
					logContent = encryptor.encryLog(logContent);
				}
			}
			// Releasing the trace here is possible because logContent already holds every field
			// the write needs.
			mSafeObjectPool.release(logTrace);
			// Opened in append mode, so each call adds one line and opens and closes the file
			// once.
			writer = new FileWriter(logFile, true);
			Utils.checkNotNull(writer);
			Utils.checkNotNull(logContent);
			writer.append(logContent);
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.close(writer);
		}
	}

	public abstract DiskLogConfig getDiskLogConfig();

	private File getLogFile(DiskLogConfig config) {
		File dir = new File(config.getDir());
		Utils.mkdirs(dir);
		cleanUpLogs(config);
		// Encrypted output uses a separate file name, prefix + identifier + ".log", so plain and
		// encrypted lines are not mixed in one file.
		String erySuffix = "";
		if (config.isEncryLog()) {
			erySuffix = config.getEncryIdentifer();
		}
		File logFile = new File(dir, LOG_PREFIX + erySuffix + LOG_SUFFIX);
		if (logFile.exists()) {
			long length = logFile.length();
			// The size check runs before this entry is written, so rolling is based on the file as
			// it was after the previous line.
			if (length > config.getMaxFileLength()) {
				rollingFile(dir, logFile, config.getCompressMode(), erySuffix);
			}
		}
		return logFile;
	}

	/**
	 * 将当前日志文件压缩到以日期命名的子目录中，序号取第一个未被占用的
	 *
	 * @param dir
	 * @param file
	 * @param mode
	 * @param suffix
	 */
	private void rollingFile(File dir, File file, Compressor.CompressionMode mode, String suffix) {
		File dateDir = new File(dir, DIR_DATE_FORMAT.format(new Date()));
		Utils.mkdirs(dateDir);
		String mZipSuffix = mode.getSuffix();
		// Archive names use the first free index: if print.sdk0 and print.sdk1 already exist for
		// this suffix, i reaches 2.
		String logFileName = LOG_PREFIX + "0" + suffix + LOG_SUFFIX + mZipSuffix;
		File targetFile = new File(dateDir, logFileName);
		int i = 0;
		while (targetFile.exists()) {
			logFileName = LOG_PREFIX + (++i) + suffix + LOG_SUFFIX + mZipSuffix;
			targetFile = new File(dateDir, logFileName);
		}
		Compressor compressor = new Compressor(mode);
		compressor.compress(file.getAbsolutePath(), targetFile.getAbsolutePath(), targetFile.getName());
	}

	private void cleanUpLogs(DiskLogConfig config) {
		long currentTime = System.currentTimeMillis();
		// Zero means no clean-up has run yet. Otherwise the method returns if less than 20 minutes
		// have passed in either direction, which also covers a clock set back.
		if (lastCleanUpTime != 0) {
			if (Math.abs(currentTime - lastCleanUpTime) < MINUTES_20)
				return;
		}
		File dir = new File(config.getDir());
		if (!dir.isDirectory()) {
			return;
		}
		String[] list = dir.list();
		// Plain files are skipped. A folder whose name does not parse as yyyy-MM-dd prints its
		// error and is kept.
		for (String name : list) {
			File file = new File(dir, name);
			if (file.isDirectory()) {
				try {
					Date date = DIR_DATE_FORMAT.parse(file.getName());
					// Age is measured from the previous clean-up time, not from now. With a limit
					// of 7 days, a folder is deleted once its date is more than 604,800,000 ms
					// away.
					long deltaTime = Math.abs(date.getTime() - lastCleanUpTime);
					if (deltaTime > config.getMaxSurvivalDay() * DAY_1) {
						Utils.deleteDir(file);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		lastCleanUpTime = System.currentTimeMillis();
	}


	/**
	 * Carries one entry between log() and handleLogTrace(). The level is stored as the int from
	 * Level.toInt().
	 */
	static class LogTrace {

		private int level;

		private long time;

		private String tag;

		private String massage;

		private String threadName;

		public String getThreadName() {
			return threadName;
		}

		public void setThreadName(String threadName) {
			this.threadName = threadName;
		}

		public long getTime() {
			return time;
		}

		public void setTime(long time) {
			this.time = time;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public String getMassage() {
			return massage;
		}

		public void setMassage(String massage) {
			this.massage = massage;
		}
	}
}
