/*
 * Holds SQLite constants and classifies argument values into byte type tags. getTypes maps each
 * element of an argument array to one TYPE_* tag by checking its runtime class in a fixed order.
 * The constant block has the journal mode names, the primary result codes and the extended result
 * codes. main is a standalone check: it times repeated getTypes calls, then logs every declared
 * static field through reflection.
 */
package com.chen.sql;

import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.TimeCount;

import java.lang.reflect.Field;

public class SqlLiteTool {
    private static final String TAG = "SqlLiteTool";
    public static final String JOURNAL_MODE_WAL = "WAL";
    public static final String JOURNAL_MODE_DELETE = "DELETE";

    /**
     * Tags produced by getTypes, one per argument. TYPE_NULL covers both a null argument and any
     * value whose class is not recognized.
     */
    public static final byte TYPE_NULL = 0;
    public static final byte TYPE_LONG = 1;
    public static final byte TYPE_INT = 2;
    public static final byte TYPE_DOUBLE = 3;
    public static final byte TYPE_STRING = 4;
    public static final byte TYPE_BLOB = 5;
    public static final byte TYPE_BOOL = 6;

    public static final int SQLITE_OK = 0;   /* Successful result */
    public static final int SQLITE_ERROR = 1;   /* Generic error */
    public static final int SQLITE_INTERNAL = 2;   /* Internal logic error in SQLite */
    public static final int SQLITE_PERM = 3;   /* Access permission denied */
    public static final int SQLITE_ABORT = 4;   /* Callback routine requested an abort */
    public static final int SQLITE_BUSY = 5;   /* The database file is locked */
    public static final int SQLITE_LOCKED = 6;   /* A table in the database is locked */
    public static final int SQLITE_NOMEM = 7;   /* A malloc() failed */
    public static final int SQLITE_READONLY = 8;   /* Attempt to write a readonly database */
    public static final int SQLITE_INTERRUPT = 9;   /* Operation terminated by sqlite3_interrupt()*/
    public static final int SQLITE_IOERR = 10;   /* Some kind of disk I/O error occurred */
    public static final int SQLITE_CORRUPT = 11;   /* The database disk image is malformed */
    public static final int SQLITE_NOTFOUND = 12;   /* Unknown opcode in sqlite3_file_control() */
    public static final int SQLITE_FULL = 13;   /* Insertion failed because database is full */
    public static final int SQLITE_CANTOPEN = 14;   /* Unable to open the database file */
    public static final int SQLITE_PROTOCOL = 15;   /* Database lock protocol error */
    public static final int SQLITE_EMPTY = 16;   /* Database is empty */
    public static final int SQLITE_SCHEMA = 17;   /* The database schema changed */
    public static final int SQLITE_TOOBIG = 18;   /* String or BLOB exceeds size limit */
    public static final int SQLITE_CONSTRAINT = 19;   /* Abort due to constraint violation */
    public static final int SQLITE_MISMATCH = 20;   /* Data type mismatch */
    public static final int SQLITE_MISUSE = 21;   /* Library used incorrectly */
    public static final int SQLITE_NOLFS = 22;   /* Uses OS features not supported on host */
    public static final int SQLITE_AUTH = 23;   /* Authorization denied */
    public static final int SQLITE_FORMAT = 24;   /* Not used */
    public static final int SQLITE_RANGE = 25;   /* 2nd parameter to sqlite3_bind out of range */
    public static final int SQLITE_NOTADB = 26;   /* File opened that is not a database file */
    public static final int SQLITE_NOTICE = 27;   /* Notifications from sqlite3_log() */
    public static final int SQLITE_WARNING = 28;   /* Warnings from sqlite3_log() */
    public static final int SQLITE_ROW = 100;  /* sqlite3_step() has another row ready */
    public static final int SQLITE_DONE = 101;  /* sqlite3_step() has finished executing */

    /**
     * Extended result codes: each one is its primary code plus a multiple of 256, e.g.
     * SQLITE_IOERR_READ 266 = SQLITE_IOERR 10 + 1*256, and SQLITE_OK_LOAD_PERMANENTLY 256 =
     * SQLITE_OK 0 + 1*256, so the primary code is the value's low byte.
     */
    public static final int SQLITE_ERROR_MISSING_COLLSEQ = 257;
    public static final int SQLITE_ERROR_RETRY = 513;
    public static final int SQLITE_ERROR_SNAPSHOT = 769;
    public static final int SQLITE_IOERR_READ = 266;
    public static final int SQLITE_IOERR_SHORT_READ = 522;
    public static final int SQLITE_IOERR_WRITE = 778;
    public static final int SQLITE_IOERR_FSYNC = 1034;
    public static final int SQLITE_IOERR_DIR_FSYNC = 1290;
    public static final int SQLITE_IOERR_TRUNCATE = 1546;
    public static final int SQLITE_IOERR_FSTAT = 1802;
    public static final int SQLITE_IOERR_UNLOCK = 2058;
    public static final int SQLITE_IOERR_RDLOCK = 2314;
    public static final int SQLITE_IOERR_DELETE = 2570;
    public static final int SQLITE_IOERR_BLOCKED = 2826;
    public static final int SQLITE_IOERR_NOMEM = 3082;
    public static final int SQLITE_IOERR_ACCESS = 3338;
    public static final int SQLITE_IOERR_CHECKRESERVEDLOCK = 3594;
    public static final int SQLITE_IOERR_LOCK = 3850;
    public static final int SQLITE_IOERR_CLOSE = 4106;
    public static final int SQLITE_IOERR_DIR_CLOSE = 4362;
    public static final int SQLITE_IOERR_SHMOPEN = 4618;
    public static final int SQLITE_IOERR_SHMSIZE = 4874;
    public static final int SQLITE_IOERR_SHMLOCK = 5130;
    public static final int SQLITE_IOERR_SHMMAP = 5386;
    public static final int SQLITE_IOERR_SEEK = 5642;
    public static final int SQLITE_IOERR_DELETE_NOENT = 5898;
    public static final int SQLITE_IOERR_MMAP = 6154;
    public static final int SQLITE_IOERR_GETTEMPPATH = 6410;
    public static final int SQLITE_IOERR_CONVPATH = 6666;
    public static final int SQLITE_IOERR_VNODE = 6922;
    public static final int SQLITE_IOERR_AUTH = 7178;
    public static final int SQLITE_IOERR_BEGIN_ATOMIC = 7434;
    public static final int SQLITE_IOERR_COMMIT_ATOMIC = 7690;
    public static final int SQLITE_IOERR_ROLLBACK_ATOMIC = 7946;
    public static final int SQLITE_LOCKED_SHAREDCACHE = 262;
    public static final int SQLITE_LOCKED_VTAB = 518;
    public static final int SQLITE_BUSY_RECOVERY = 261;
    public static final int SQLITE_BUSY_SNAPSHOT = 517;
    public static final int SQLITE_CANTOPEN_NOTEMPDIR = 270;
    public static final int SQLITE_CANTOPEN_ISDIR = 526;
    public static final int SQLITE_CANTOPEN_FULLPATH = 782;
    public static final int SQLITE_CANTOPEN_CONVPATH = 1038;
    public static final int SQLITE_CANTOPEN_DIRTYWAL = 1294; /* Not Used */
    public static final int SQLITE_CORRUPT_VTAB = 267;
    public static final int SQLITE_CORRUPT_SEQUENCE = 523;
    public static final int SQLITE_READONLY_RECOVERY = 264;
    public static final int SQLITE_READONLY_CANTLOCK = 520;
    public static final int SQLITE_READONLY_ROLLBACK = 776;
    public static final int SQLITE_READONLY_DBMOVED = 1032;
    public static final int SQLITE_READONLY_CANTINIT = 1288;
    public static final int SQLITE_READONLY_DIRECTORY = 1544;
    public static final int SQLITE_ABORT_ROLLBACK = 516;
    public static final int SQLITE_CONSTRAINT_CHECK = 275;
    public static final int SQLITE_CONSTRAINT_COMMITHOOK = 531;
    public static final int SQLITE_CONSTRAINT_FOREIGNKEY = 787;
    public static final int SQLITE_CONSTRAINT_FUNCTION = 1043;
    public static final int SQLITE_CONSTRAINT_NOTNULL = 1299;
    public static final int SQLITE_CONSTRAINT_PRIMARYKEY = 1555;
    public static final int SQLITE_CONSTRAINT_TRIGGER = 1811;
    public static final int SQLITE_CONSTRAINT_UNIQUE = 2067;
    public static final int SQLITE_CONSTRAINT_VTAB = 2323;
    public static final int SQLITE_CONSTRAINT_ROWID = 2579;
    public static final int SQLITE_NOTICE_RECOVER_WAL = 283;
    public static final int SQLITE_NOTICE_RECOVER_ROLLBACK = 539;
    public static final int SQLITE_WARNING_AUTOINDEX = 284;
    public static final int SQLITE_AUTH_USER = 279;
    public static final int SQLITE_OK_LOAD_PERMANENTLY = 256;

    /**
     * Returns a tag array the same length as args, built by testing each element against the
     * classes in order. A null or zero-length args gives null rather than an empty array, so
     * callers must handle null.
     */
    public static byte[] getTypes(Object[] args) {
        if (args == null || args.length < 1) {
            return null;
        }
        byte[] types = new byte[args.length];
        for (int i = 0; i < args.length; i++) {
            byte type;
            if (args[i] != null) {
                // Order matters: Long and Double/Float must be tested before the general Number
                // branch. Otherwise 6L or 7f would fall into TYPE_INT.
                if (args[i] instanceof String) {
                    type = TYPE_STRING;
                }
                else if (args[i] instanceof Long) {
                    type = TYPE_LONG;
                }
                else if (args[i] instanceof Double || args[i] instanceof Float) {
                    type = TYPE_DOUBLE;
                }
                else if (args[i] instanceof Number) {
                    type = TYPE_INT;
                }
                else if (args[i] instanceof Boolean) {
                    type = TYPE_BOOL;
                }
                else if (args[i] instanceof byte[]) {
                    type = TYPE_BLOB;
                }
                else {
                    type = TYPE_NULL;
                }
            }
            else {
                type = TYPE_NULL;
            }
            types[i] = type;
        }
        return types;
    }

    /**
     * For the sample array {true, (byte)2, (short)3, (char)4, 5, 6L, 7f, 8.0, null}, the loop
     * yields tags [6, 2, 2, 0, 2, 1, 3, 3, 0]. The array is rebuilt 10000 times so that TimeCount
     * measures a useful duration.
     */
    public static void main(String[] args) {
        TimeCount timeCount = new TimeCount();
        timeCount.startCount();
        byte[] types = null;
        for (int i = 0; i < 10000; i++) {
            types = getTypes(new Object[]{true, (byte)2, (short)3, (char)4, 5, 6L, 7f, 8.0, null});
        }
        timeCount.printTime("getTypes");
        Log.d(TAG, "types=%s", NumTool.byteArrayToString(types));
        // getDeclaredFields includes the private TAG as well as the public constants. Every field
        // of this class is static, so field.get(null) needs no instance.
        Class< ? > clz = SqlLiteTool.class;
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            // A failure while reading or logging one field is logged, and the loop goes on to the
            // next field.
            try {
                Log.i(TAG, "%s %d", field.getName(), field.get(null));
            }
            catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }
}
