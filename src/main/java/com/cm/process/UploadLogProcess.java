/*
 * Packs database and date-named log directories into a zip and uploads it in chunks over a cloud
 * client connection when a send-log event arrives. processEvent checks the event and hands the
 * work to a background thread. uploadRunLog then calls packLog, which collects paths through
 * getDbFiles and getLogFiles and zips them with compressDirs, compressDir and compressFile. If no
 * zip or only an empty one comes out, a small in-memory zip holding the client info, a log
 * directory listing and the error text is sent instead. Both kinds of upload go through
 * uploadInputStream.
 */
package com.cm.process;

import com.chen.json.JsonObject;
import com.chen.util.AccessOut;
import com.chen.util.CLog;
import com.chen.util.FileTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.chen.util.thread.ThreadTool;
import com.cm.event.CmEventProcess;
import com.cm.event.SendLogEvent;
import com.cm.pos.CmClient;
import com.cm.pos.PosClientInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UploadLogProcess implements CmEventProcess {

	private static final String TAG = "UploadLogProcess";

	private final CmEventContext context;
	private final PosClientInfo info;

	public UploadLogProcess(CmEventContext context, PosClientInfo info) {
		this.context = context;
		this.info = info;
		
		// Runs at construction, so zips from earlier packs are cleared before new ones are written
		// into the same folder.
		FileTool.deleteDir(getTempDir());
	}
	
    /**
     * Uses the DB root directory, or the log path when the DB root is not a directory, and returns
     * a sibling folder named "cmLog" plus the context type. For example, /data/app/logs gives
     * /data/app/cmLog followed by the type. Returns null when neither is a directory, and packLog
     * turns that into an exception.
     */
    protected File getTempDir() {
    	File logPathDir = new File(context.getDbRootDir());
    	
    	if(!logPathDir.isDirectory()) {
    		logPathDir = new File(context.getLogPath());
    	}
    	
    	if (logPathDir.isDirectory()) {
    		File fileParent = logPathDir.getParentFile();
    		return new File(fileParent, "cmLog" + context.getType());
    	}

    	return null;
    }

	/**
	 * Writes every non-empty path into one zip. A directory goes in under "parentName/dirName" and
	 * a single file under its parent's name. Returns false when the context quits or any error is
	 * thrown.
	 */
	private boolean compressDirs(List<String> dirList, byte[] buffer,
			File zipFile) {
		try {
			FileOutputStream fo = new FileOutputStream(zipFile);
			try {
				try (ZipOutputStream out = new ZipOutputStream(fo)) {
					for (String zipDir : dirList) {
						// Checked before each path so a quitting context stops packing. The stream
						// is still closed, so the zip keeps only the entries written so far.
						if(context.isQuited()) {
							// 放弃压缩
							return false;
						}
						
						if (StringTool.isEmpty(zipDir)) {
							continue;
						}

						File fileDir = new File(zipDir);
						
						if (fileDir.isDirectory()) {
							File fileParent = fileDir.getParentFile();
							compressDir(out, fileDir, fileParent.getName() + "/"
									+ fileDir.getName(), buffer);
						} else if (fileDir.isFile()) {
							File fileParent = fileDir.getParentFile();
							compressFile(out, fileDir, fileParent.getName(), buffer);
						}
					}
					out.finish();
				}
			} finally {
				IOTool.safeClose(fo);
			}
			
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Walks depth-first and recurses into anything that is not a plain file, adding the child's
	 * name to baseDir. A directory that cannot be listed is skipped, and a quitting context stops
	 * the walk.
	 */
	private void compressDir(ZipOutputStream out, File fileDir, String baseDir,
			byte[] dataBuf) {
		if (!fileDir.isFile()) {
			// 判断是否为目录
			File[] files = fileDir.listFiles();
			if (files == null) {
				return;
			}
			
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				
				if (context.isQuited()) {
					break;
				}
				
				if (f != null) {
					if (!f.isFile()) {
						compressDir(out, f, baseDir + "/" + f.getName(), dataBuf);
					} else {
						compressFile(out, f, baseDir, dataBuf);
					}
				}
			}
		} else {
			compressFile(out, fileDir, baseDir, dataBuf);
		}
	}

	/**
	 * Adds one entry named baseDir/fileName and copies the file through the shared buffer. Errors
	 * are logged and swallowed, so one unreadable file does not abort the whole archive.
	 */
	private void compressFile(ZipOutputStream out,
			java.io.File fileDir, String baseDir, byte[]  dataBuf) {

		try {
			// The starting length stops the loop once that many bytes are written, so a log that
			// grows during the copy cannot keep it running. The last read may still take up to one
			// buffer beyond that length, and an empty file gets an empty entry.
			long oldLen = fileDir.length();

			if (out != null) {
				FileInputStream in = null;
				try {
					ZipEntry e = new ZipEntry(baseDir + "/" + fileDir.getName());

					in = new FileInputStream(fileDir);

					// Names ending in .gz are already compressed, so they are stored as they are.
					// setLevel must come before putNextEntry because it applies to entries started
					// after it.
					out.setLevel(e.getName().endsWith(".gz") ? Deflater.NO_COMPRESSION : Deflater.BEST_COMPRESSION);
					out.putNextEntry(e);

					int len;
					while (oldLen > 0 && ((len = in.read(dataBuf)) > 0)) {
						out.write(dataBuf, 0, len);
						oldLen -= len;
					}
				} finally {
					IOTool.safeClose(in);
					// Closed in finally so the next entry can be started even after a read error.
					out.closeEntry();
				}
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}

	@Override
	public void processEvent(int eventType, JsonObject jo) {
		if (context.isQuited()) {
			Log.d(TAG, "context isQuited");
			return;
		}

		final SendLogEvent sendLogEvent = SendLogEvent.READER.readObject(jo);
		if (sendLogEvent == null || sendLogEvent.getMaxSize() <= 0 || sendLogEvent.getMaxUploadSize() <= 0
				|| StringTool.isEmpty(sendLogEvent.getUuid()) || StringTool.isEmpty(sendLogEvent.getPostUrl())) {
			Log.e(TAG, "invalid sendLoag event %s", jo);
			return;
		}
		
		Log.i("UploadLogProcess-excute", "processEvent - uploadRunLog");
		ThreadTool.excute(new Runnable() {
			
			@Override
			public void run() {
				uploadRunLog(sendLogEvent);
			}
		});
	}

	/**
	 * Packs from one day (86400000 ms) before the requested start up to the end time. The post URL
	 * is checked only after packing, and only "cm" is accepted. errMsg keeps its default when the
	 * zip is merely empty and holds the stack trace when packing threw.
	 */
	private void uploadRunLog(SendLogEvent sendLogEvent) {
		final long localTime = TimeTool.localTime();
		
        File logFile;
        String errMsg = "无数据";
        try {
            // 起始时间往前多取一天
            logFile = packLog(sendLogEvent.isUploadDB(), sendLogEvent.isUploadClientLog(), sendLogEvent.getStartTime() - 86400000L, sendLogEvent.getEndTime(), sendLogEvent.getUuid());
        } catch (Exception e) {
            Log.e(TAG, e);
            logFile = null;
            errMsg = CLog.getStackTraceString(e);
        }

        long useTime2 = TimeTool.localTime();
        Log.d(TAG, "logFile=%s size=%d useTime=%d", logFile, logFile == null ? 0 : logFile.length(), useTime2 - localTime);
        Log.d(TAG, "logStartTime=%s logEndTime=%s", TimeTool.time3(sendLogEvent.getStartTime()), TimeTool.time3(sendLogEvent.getEndTime()));
        if (!sendLogEvent.getPostUrl().equals("cm")) {
            Log.e(TAG, "not support upload url %s", sendLogEvent.getPostUrl());
            return;
        }

        if (logFile != null && logFile.length() > 0) {
            uploadRunLog(sendLogEvent, logFile);
        } else {
            uploadMessage(sendLogEvent, info + "\n" + getLogDirs() + "\n" + errMsg);
        }

        long useTime = TimeTool.localTime();
        Log.d(TAG, "upload log pack useTime=%d", useTime - useTime2);
    }

    /**
     * Returns the absolute log path followed by each entry name, one per line. Returns "" when the
     * path is empty, is not a directory or cannot be listed.
     */
    private String getLogDirs() {
		if(StringTool.isNotEmpty(context.getLogPath())) {
			try {
				File logPathDir = new File(context.getLogPath());
				if(logPathDir.isDirectory()) {
					File[] logDirs = logPathDir.listFiles();
					if(logDirs == null) {
						return "";
					}
					
					StringBuilder builder = new StringBuilder(1024);
					builder.append(logPathDir.getAbsolutePath());
					builder.append("\n");
					
					for (File file : logDirs) {
						if(file != null) {
							builder.append(file.getName());
							builder.append("\n");
						}
					}
					
					return builder.toString();
				}
			} catch (Exception e) {
				Log.e(TAG, e);
			}
		}
		
		return "";
	}
    
    /**
     * Makes up to three attempts, each on a fresh connection that is closed in finally, and waits
     * 5 s after a failed connect. Any exception, including used-up chunk retries, leads to a new
     * attempt that sends again from the start of the file.
     */
    private void uploadRunLog(SendLogEvent sendLogEvent, File logFile) {
        // 上传日志包，最多尝试3次
        for (int i = 0; i < 3; i++) {
            final CmClient cmClient = context.connCmCloud("uploadLog");
            if (cmClient != null) {
                try {
                    try (RandomAccessFile rf = new RandomAccessFile(logFile, "r")) {
                        uploadInputStream(sendLogEvent, logFile.length(), rf, cmClient);
                        Log.d(TAG, "upload log pack ok uuid=%s", sendLogEvent.getUuid());
                    }

                    return;
                } catch (Throwable e) {
                    Log.e(TAG, e);
                } finally {
                    cmClient.close();
                }
            } else {
                IOTool.safeSleep(5000L);
            }
        }
        Log.e(TAG, "upload log pack conn cmCloud fail");
	}

	private void uploadMessage(SendLogEvent sendLogEvent, String message) {
		// Built once. Each attempt reads it again from offset zero through a new stream.
		byte[] logData = createMessageZipFile(message);
        // 上传消息包，最多尝试3次
        for (int i = 0; i < 3; i++) {
            final CmClient cmClient = context.connCmCloud("uploadLog");
            if (cmClient != null) {
                try {
                    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(logData))) {
                        uploadInputStream(sendLogEvent, logData.length, in, cmClient);
                        Log.d(TAG, "upload message pack ok uuid=%s", sendLogEvent.getUuid());
                    }

                    return;
                } catch (Throwable e) {
                    Log.e(TAG, e);
                } finally {
                    cmClient.close();
                }
            } else {
                IOTool.safeSleep(5000L);
            }
        }
        Log.e(TAG, "upload message pack conn cmCloud fail");
	}

    /**
     * Sends at most maxSize bytes in chunks. The chunk size is the event's limit capped at 8 MiB
     * and cut to fileLen for small data. For example, fileLen 20 MB, maxSize 12 MB and limit 5 MB
     * give chunks of 5, 5 and 2 MB at offsets 0, 5 and 10 MB.
     */
    private void uploadInputStream(SendLogEvent sendLogEvent, long fileLen, DataInput in, CmClient cmClient) {
        final long maxSize = sendLogEvent.getMaxSize();
        int maxUploadSize = Math.min(sendLogEvent.getMaxUploadSize(), 8388608);
        if (fileLen < maxUploadSize) {
            maxUploadSize = (int) fileLen; // 文件长度
        }

        byte[] buf = new byte[maxUploadSize];

        final long uploadSizeMax = Math.min(fileLen, maxSize);
        for (long size = 0; size < uploadSizeMax; ) {
            final int readLen = Math.min(maxUploadSize, (int) (uploadSizeMax - size));

            try {
	    		in.readFully(buf, 0, readLen);
			} catch (IOException e) {
			    Log.e(TAG, "read log pack fail readLen=" + readLen, e);
    			return;
    		}

            int err = 0;
            // Each chunk gets up to 10 calls with 5 s waits between them, about 50 s at worst
            // before giving up.
            for (int i = 0; i < 10; i++) {
                err = cmClient.uploadLog(sendLogEvent.getUuid(), uploadSizeMax, size, buf, 0, readLen, maxUploadSize);
                if (err == 0) {
                    break;
                } else {
                    Log.w(TAG, "upload log pack fail readLen=%d  totalSize=%d err=%d i=%d", readLen, uploadSizeMax, err, i);
                    IOTool.safeSleep(5000L);
                }
            }

            // After the retries are used up the upload stops with an error, so the caller does
            // not log success and can try again.
            if (err != 0) {
                throw new IllegalStateException("upload log pack fail err=" + err);
            }

            // The offset moves on only after a chunk is accepted, so each call's offset equals the
            // bytes already sent.
            size += readLen;

            Log.i(TAG, "upload log pack ok size=%d", size);
        }
    }

	/**
	 * Wraps the UTF-8 message in a single-entry zip held in memory. On error it logs and returns
	 * whatever bytes were written.
	 */
	private byte[] createMessageZipFile(String message) {
		AccessOut out = new AccessOut(2048);

		try {
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				ZipEntry entry = new ZipEntry("日志上传失败.txt");

				zip.putNextEntry(entry);
				zip.write(message.getBytes(StringTool.UTF8));
				zip.finish();
			}
		} catch (Exception e) {
			Log.e(TAG, e);
		}

		return out.toByteArray();
	}
	
    /**
     * Throws IllegalStateException when there is no temp folder, when nothing was collected, or
     * when the uuid would put the zip outside tempDir. For example, a uuid holding "../x" gives a
     * canonical parent that differs from tempDir.
     */
    public File packLog(boolean uploadDB, boolean uploadClientLog, long start, long end, String uuid) {
        File tempDir = getTempDir();
		if(tempDir == null) {
			throw new IllegalStateException("getTempDir fail");
		}
		
		tempDir.mkdirs();

        List<String> pathList = new ArrayList<>();
        if (uploadDB) {
            getDbFiles(pathList);
        }

        getLogFiles(pathList, start, end, uploadClientLog);
        
        if(pathList.isEmpty()) {
			throw new IllegalStateException("log empty");
        }
		
        File logFile = new File(tempDir, uuid + ".zip");
        try {
            File parent = logFile.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(tempDir.getCanonicalFile())) {
                throw new IllegalStateException("invalid uuid " + uuid);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        byte[] buf = new byte[4096];
        compressDirs(pathList, buf, logFile);
        
        return logFile;
    }
    
    /**
     * The DB path may be a file or a directory, since compressDirs handles both.
     */
    protected void getDbFiles(List<String> pathList) {
		String dbPath = context.getDBPath();
		if(dbPath != null) {
			pathList.add(dbPath);
		}
	}

    /**
     * Adds the log subfolders whose names fall in the range, then always adds the printLog folder.
     * compressDirs skips that folder if it is neither a file nor a directory.
     */
    protected void getLogFiles(List<String> pathList, long start, long end, boolean uploadClientLog) {
		if(StringTool.isNotEmpty(context.getLogPath())) {
			try {
				File logPathDir = new File(context.getLogPath());
				getLogDirs(pathList, start, end, logPathDir);
				
				File printLogDir = new File(logPathDir, "printLog");
				pathList.add(printLogDir.getAbsolutePath());
			} catch (Exception e) {
				Log.e(TAG, e);
			}
		}
	}

    private void getLogDirs(List<String> pathList, long start, long end, File logPathDir) {
		if(logPathDir.isDirectory()) {
			File[] logDirs = logPathDir.listFiles();
			
			for (File file : logDirs) {
				if(file != null) {
					if(checkTime(file, start, end)) {
						pathList.add(file.getAbsolutePath());
					}
				}
			}
		}
	}
    
    /**
     * Parses the name as a date and keeps it only when start <= date <= end. Names that do not
     * parse are logged and left out.
     */
    protected boolean checkTime(File file, long start, long end) {
    	try {
	    	String name = file.getName();
	    	long date = TimeTool.str2Date(name);
	    	if(date <  start) {
	    		return false;
	    	}
	    	if(date > end) {
	    		return false;
	    	}
    	} catch (Exception e) {
    		Log.e(TAG, e);
    		return false;
    	}
    	
    	return true;
    }
	
}
