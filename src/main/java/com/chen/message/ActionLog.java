/*
 * Appends timestamped lines for incoming actions ("<<") and responses (">>") to a file. The file
 * starts with a four-byte header holding scriptOption. Bit value 4 wraps the rest of the stream in
 * GZIP. Bit value 2 makes close() re-read the finished file and encrypt everything after the
 * header with a new key. Calls must run in order: init once, any number of log calls, then close.
 * Log calls before init or after close do nothing.
 */
package com.chen.message;

import com.chen.json.JsonString;
import com.chen.util.Crypt;
import com.chen.util.FileTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.StringArrayList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 记录交互消息
 */
public class ActionLog {
    private static final String TAG = "ActionLog";
    /**
     * Bit value 4 turns on GZIP compression and bit value 2 turns on encryption at close; both may
     * be set, for example 6.
     */
    private final int scriptOption;
    private String path;
    private FileOutputStream fout;
    private OutputStream out;
    private GZIPOutputStream gout;
    private Crypt crypt;

    public ActionLog(int scriptOption) {
        this.scriptOption = scriptOption;
        crypt = null;
        fout = null;
        out = null;
        gout = null;
    }

    public void init(String path) {
        try {
            this.path = path;
            fout = new FileOutputStream(path);
            out = fout;

            // The header is two zero bytes, then the high and low bytes of scriptOption (write
            // keeps the low 8 bits), so 6 gives 00 00 00 06.
            fout.write(0);
            fout.write(0);
            fout.write(scriptOption >> 8);
            fout.write(scriptOption);
            // 位4: 压缩
            if ((scriptOption & 4) > 0) {
                gout = new GZIPOutputStream(out);
                out = gout;
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Synchronized so that lines from concurrent callers do not interleave; write failures are
     * silently dropped.
     */
    private void log(StringBuilder builder) {
        synchronized (this) {
            try {
                out.write(builder.toString().getBytes("utf-8"));
            } catch (Throwable e) {
            }
        }
    }

    /**
     * A line has the form head, millis, a space, quoted values joined by ", ", then a newline, for
     * example <<1700 "a", "b".
     */
    private void log(StringArrayList arr, String head) {
        if (out != null) {
            StringBuilder str = new StringBuilder(256);
            int vc = arr.size();
            str.append(head);
            long t = System.currentTimeMillis();
            str.append(t);
            str.append(" ");
            for (int i = 0; i < vc; ++i) {
                if (i > 0) {
                    str.append(", ");
                }
                str.append('\"');
                // Each value goes through JsonString.writeString inside literal double quotes.
                JsonString.writeString(str, arr.get(i), false);
                str.append('\"');
            }
            str.append("\n");
            log(str);
        }
    }

    public void logAction(StringArrayList arr) {
        log(arr, "<<");
    }

    public void logResponse(StringArrayList arr) {
        log(arr, ">>");
    }

    public void close() {
        if (out != null) {
            try {
                // The "close" marker line is written before the stream is finished.
                byte[] cls = "close\n".getBytes();
                out.write(cls);
            } catch (Throwable e) {
            }
            if (gout != null) {
                try {
                    // finish writes the GZIP trailer before the underlying file is closed.
                    gout.finish();
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
            IOTool.safeClose(out);
            // 位2: 加密
            if ((scriptOption & 2) > 0) {
                byte[] keyBytes = Crypt.genAesKey();
                crypt = new Crypt(keyBytes);
                try {
                    byte[] buf = FileTool.readFile(path);
                    // A file holding only the header is left unencrypted.
                    if (buf != null && buf.length > 4) {
                        byte[] enc = crypt.encrypt(buf, 4, buf.length - 4);
                        fout = new FileOutputStream(path);
                        // The rewritten file is the original 4-byte header, then the raw key
                        // bytes, then the ciphertext of everything that followed the header.
                        fout.write(buf, 0, 4); // 打开标志
                        out = fout;
                        out.write(keyBytes);
                        out.write(enc);  // 写密文
                        out.close();
                    }
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        }
        // Clearing out makes every later log call a no-op.
        out = null;
    }

    public void logResponse(Object[] args) {
        if (out != null) {
            StringBuilder str = new StringBuilder(256);
            int vc = args.length;
            str.append(">>");
            long t = System.currentTimeMillis();
            str.append(t);
            str.append(" ");
            for (int i = 0; i < vc; ++i) {
                if (i > 0) {
                    str.append(", ");
                }
                str.append('\"');
                String s = args[i] == null ? "" : args[i].toString();
                JsonString.writeString(str, s, false);
                str.append('\"');
            }
            str.append("\n");
            log(str);
        }
    }

    /**
     * mothodName and str are appended as they are, without going through JsonString.writeString as
     * the list variants do.
     */
    public void logResponse(String mothodName, int actId, String str) {
        if (out != null) {
            StringBuilder s = new StringBuilder(str.length() + 64);
            s.append(">>");
            long t = System.currentTimeMillis();
            s.append(t);
            s.append(" ");
            s.append('\"').append(mothodName).append("\", \"").append(actId).append("\", \"").append(str).append("\"\n");
            log(s);
        }
    }

    /**
     * Logged as a response line whose first quoted value is the literal "writeData".
     */
    public void logWriteData(String msg) {
        if (out != null) {
            StringBuilder s = new StringBuilder(msg.length() + 64);
            s.append(">>");
            long t = System.currentTimeMillis();
            s.append(t);
            s.append(" ");
            s.append('\"').append("writeData").append("\", \"").append(msg).append("\"\n");
            log(s);
        }
    }

}
