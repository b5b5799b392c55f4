/*
 * Queues formatted log lines from any calling thread and writes them on this thread into one
 * append-mode file per day, named after the date as yyyy-mm-dd.log. write() only enqueues, while
 * run() takes lines one at a time, opens a file when none is open or the date has changed, and
 * flushes after each line. Opening a file first trims the directory to 36 entries by deleting
 * those whose names sort first.
 */
package cn.quavedex.posmini.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class FileWriter extends Thread implements LogWriter {
    /**
     * Counts every entry in the directory, not only log files.
     */
    private static final int MAX_LOG_FILE = 36;

    public FileWriter(String path) {
        this.mPath = path;
        // A trailing slash lets the file name be appended directly; an empty path throws here.
        if (this.mPath.charAt(this.mPath.length() - 1) != '/') {
            this.mPath += "/";
        }
        mLogQueue = new LinkedBlockingDeque<>();
        isRunning = true;
    }

    private SimpleDateFormat formator = new SimpleDateFormat("HH:mm:ss:SSS");
    private LinkedBlockingDeque<String> mLogQueue;
    private String mPath;
    private File mFile;
    private BufferedOutputStream mBuffer;
    private boolean isRunning = false;

    @Override
    public void write(int level, String tag, String msg) {
        try {
            String tmp = null;
            if (tag == null)
                tmp = String.format("%s [%s] %s\n", formator.format(new Date()), Thread.currentThread().getName(), msg);
            else
                tmp = String.format("%s [%s][%s] %s\n", formator.format(new Date()), Thread.currentThread().getName(), tag, msg);

            // The deque is unbounded, so put does not block; on any exception the line is printed
            // and dropped.
            mLogQueue.put(tmp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        System.out.println("Run start...");
        String str = null;
        while (isRunning) {
            try {
                // take blocks until a line arrives, so the loop waits without spinning.
                str = mLogQueue.take();
                if (mBuffer == null || !fileIsValid())
                    createNewLogFile();

                if (mBuffer != null) {
                    mBuffer.write(str.getBytes());
                    mBuffer.flush();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private boolean fileIsValid() {

        if (mFile == null || !mFile.exists()) {
            System.out.println("Logger file is no exits.");
            return false;
        }

        // java.sql.Date prints yyyy-mm-dd in the local time zone, so the file name changes at
        // local midnight.
        String cur = new java.sql.Date(System.currentTimeMillis()).toString();
        boolean toReturn = mFile.getName().equals(cur + ".log");
        if (!toReturn)
            System.out.println("需要新创建文件日志.");
        return toReturn;
    }

    private void createNewLogFile() throws FileNotFoundException {
        System.out.println("createNewLogFile()");
        deleteOldFiles(mPath);

        String cur = new java.sql.Date(System.currentTimeMillis()).toString();
        mFile = new File(mPath + cur + ".log");
        // Append mode keeps earlier lines when the same day's file is opened again.
        mBuffer = new BufferedOutputStream(new FileOutputStream(mFile, true));
        System.out.println("create new log file:" + mFile.getName() + " exist:" + mFile.exists());
    }

    public static void deleteOldFiles(String path) {
        File fs = new File(path);
        File[] files = fs.listFiles();

        if (files == null) {
            System.out.println("has no files" + fs.getAbsolutePath());
            return;
        }
        if (files.length > MAX_LOG_FILE) {
            // With 40 entries, 40 - 36 = 4, so the first four names in sorted order are removed.
            int deletedLength = files.length - MAX_LOG_FILE;
            List<File> fileList = Arrays.asList(files);
            // log names are dates, so the oldest sort first
            Collections.sort(fileList);
            for (int i = 0; i < deletedLength; i++) {
                File f = fileList.get(i);
                System.out.println("file:" + f.getName());
                if (f.isDirectory())
                    if (f.getName().length() == 10)
                        deleteDir(f);
                    else ;
                else
                    f.delete();
            }
        }
    }

    /**
     * Children are removed first because File.delete removes a directory only when it is empty.
     */
    public static void deleteDir(File dir) {
        System.out.println("delete dir:" + dir.getName());
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isDirectory())
                    deleteDir(f);
                else
                    f.delete();
            }
        }
        dir.delete();
    }
}
