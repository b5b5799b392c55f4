/*
 * Builds and checks compact login tokens. Each token is the Base64 of a byte sequence: a long
 * time, a UTF user name, optionally a UTF waiter name and a type byte, then a digest. genUuid
 * computes that digest over the fields followed by the password and the time again. It then drops
 * the password and the trailing time and stores only the digest. The constructor decodes a token
 * into fields plus digest. checkPwd rebuilds the same byte sequence with a candidate password and
 * compares digests. The two flags passed to the constructor must match the genUuid overload that
 * produced the token.
 */
package com.chen.login;

import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Log;
import com.chen.util.Md5;
import com.chen.util.TimeTool;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.security.MessageDigest;

/**
 * 快捷登陆uuid
 */
public class QuickLoginArg {
    private static final String TAG = "QuickLoginArg";

    public static final int TYPE_MAIN = 0;
    public static final int TYPE_PAY_METHOD = 1;
    public static final int TYPE_DISCOUNT = 2;
    public static final int TYPE_SERVICE_CHARGE = 3;
    public static final int TYPE_FOOD = 4;
    public static final int TYPE_COMBO_FOOD = 5;
    public static final int TYPE_USER = 6;
    public static final int TYPE_PRINT = 7;
    public static final int TYPE_PRINT_MODULE = 8;
    public static final int TYPE_TABLE = 9;

    private long time;
    private String userName;
    private String waiterName;
    private byte type;
    private byte[] md5;
    private boolean haveWaiterName;
    private boolean haveType;

    /**
     * Expects both a waiter name and a type byte, the layout written by the five-argument genUuid
     * that takes a type.
     */
    public QuickLoginArg(String uuid) {
        this(uuid, true, true);
    }

    /**
     * Use (false, false) for genUuid(time, userName, md5) and (true, false) for genUuid(time,
     * userName, waiterName, md5), as main shows; a wrong flag shifts every field read after it.
     */
    public QuickLoginArg(String uuid, boolean haveWaiterName, boolean haveType) {
        try {
            this.haveWaiterName = haveWaiterName;
            this.haveType = haveType;
            byte[] data = BASE64.decode(uuid);
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            DataInputStream ins = new DataInputStream(in);
            // For a token from genUuid(time, "cst002", md5), readLong takes 8 bytes and readUTF
            // takes a 2-byte length plus 6 bytes; everything left over is the digest.
            this.time = ins.readLong();
            this.userName = ins.readUTF();
            if (haveWaiterName) {
                this.waiterName = ins.readUTF();
            }
            if (haveType) {
                this.type = ins.readByte();
            }

            // ByteArrayInputStream.available reports the unread bytes, so the digest is whatever
            // follows the last field.
            md5 = new byte[in.available()];
            ins.readFully(md5);
        } catch (Throwable e) {
            // A malformed token is only logged, so the fields read before the failure keep their
            // values and the rest stay at their defaults.
            Log.e(TAG, e);
        }
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public byte[] getMd5() {
        return md5;
    }

    /**
     * Returns false if the rebuilt digest differs or any step throws.
     */
    public boolean checkPwd(String pwd) {
        try {
            AccessOut out = new AccessOut(256);
            out.writeLong(time);
            out.writeUTF(userName);
            if (haveWaiterName) {
                out.writeUTF(waiterName);
            }
            if (haveType) {
                out.writeByte(type);
            }
            // The password and then the time again are appended in the same order genUuid used, so
            // a matching password reproduces the stored digest.
            out.writeUTF(pwd);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            // MessageDigest.isEqual compares the full arrays, so a length difference also gives
            // false.
            return MessageDigest.isEqual(md5, md5New);
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Waiter-name layout with no type byte; it pairs with new QuickLoginArg(uuid, true, false).
     */
    public static String genUuid(long time, String userName, String waiterName, String md5) {
        AccessOut out = new AccessOut(256);
        try {
            out.writeLong(time);
            out.writeUTF(userName);
            out.writeUTF(waiterName);

            // start marks where the secret begins, so the buffer can later be cut back to the
            // public fields only.
            int start = out.getCount();
            out.writeUTF(md5);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            // Cutting back to start drops the password and the trailing time. The digest is
            // written in their place, so the token carries only the public fields plus the digest.
            out.setCount(start);
            out.write(md5New);
            return BASE64.encode(out.getBuf(), 0, out.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "123";
        }
    }

    /**
     * Writes naMoMa as a four-byte int ahead of time and writes wid as an eight-byte long, so this
     * layout differs from the ones the constructor parses.
     */
    public static String genUuid(long time, String userName, long wid, String md5, boolean onlySaas, int naMoMa) {
        AccessOut out = new AccessOut(256);
        Log.i(TAG, "opType " + naMoMa + "- userName:" + userName + "- waiterId:" + wid);
        try {
            out.writeInt(naMoMa);
            out.writeLong(time);
            out.writeUTF(userName);
            out.writeLong(wid);

            int start = out.getCount();
            out.writeUTF(md5);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            out.setCount(start);
            out.write(md5New);
            return BASE64.encode(out.getBuf(), 0, out.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "123";
        }
    }

    /**
     * Same int prefix as the overload above, but the waiter is written as a UTF string.
     */
    public static String genUuid(long time, String userName, String waiterName, String md5, boolean onlySaas, int naMoMa) {
        AccessOut out = new AccessOut(256);
        Log.i(TAG, "opType " + naMoMa + "- userName:" + userName + "- waiterName:" + waiterName);
        try {
            out.writeInt(naMoMa);
            out.writeLong(time);
            out.writeUTF(userName);
            out.writeUTF(waiterName);

            int start = out.getCount();
            out.writeUTF(md5);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            out.setCount(start);
            out.write(md5New);
            return BASE64.encode(out.getBuf(), 0, out.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "123";
        }
    }

    /**
     * Writes the waiter as an eight-byte long id in the slot where other layouts put a UTF name.
     */
    public static String genUuid(long time, String userName, long wid, String md5) {
        AccessOut out = new AccessOut(256);
        try {
            out.writeLong(time);
            out.writeUTF(userName);
            out.writeLong(wid);

            int start = out.getCount();
            out.writeUTF(md5);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            out.setCount(start);
            out.write(md5New);
            return BASE64.encode(out.getBuf(), 0, out.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "123";
        }
    }

    /**
     * Full layout with a type byte; only the low 8 bits of type are kept. It pairs with the
     * one-argument constructor.
     */
    public static String genUuid(long time, String userName, String waiterName, String md5, int type) {
        AccessOut out = new AccessOut(256);
        try {
            out.writeLong(time);
            out.writeUTF(userName);
            out.writeUTF(waiterName);
            out.writeByte(type);

            int start = out.getCount();
            out.writeUTF(md5);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            out.setCount(start);
            out.write(md5New);
            return BASE64.encode(out.getBuf(), 0, out.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "123";
        }
    }

    /**
     * Shortest layout, with time and user name only; it pairs with new QuickLoginArg(uuid, false,
     * false).
     */
    public static String genUuid(long time, String userName, String md5) {
        AccessOut out = new AccessOut(256);
        try {
            out.writeLong(time);
            out.writeUTF(userName);

            int start = out.getCount();
            out.writeUTF(md5);
            out.writeLong(time);

            byte[] md5New = Md5.encode(out);
            out.setCount(start);
            out.write(md5New);
            return BASE64.encode(out.getBuf(), 0, out.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return "123";
        }
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public int getType() {
        // Masking undoes sign extension, so setType(200) stores -56 and this returns 200; toString
        // prints the raw byte, -56.
        return type & 0xff;
    }

    public void setType(int type) {
        this.type = (byte) type;
    }

    @Override
    public String toString() {
        return "QuickLoginArg{"
                + "time=" + TimeTool.time3(time) + "(" + time + "), userName=" + userName
                + ", waiterName=" + waiterName + ", type=" + type + "}";
    }

    /**
     * Generates and checks a token for each of the three layouts with matching constructor flags,
     * logging each decoded argument and the result of checkPwd.
     */
    public static void main(String args[]) {
        Log.initLog(TAG);
        long time = System.currentTimeMillis();
        String uuid = QuickLoginArg.genUuid(time, "cst002", "0001", "123456", TYPE_DISCOUNT);
        Log.d(TAG, "uuid=%s", uuid);
        QuickLoginArg arg = new QuickLoginArg(uuid);
        Log.d(TAG, "arg=%s ok = %s", arg, String.valueOf(arg.checkPwd("123456")));

        uuid = QuickLoginArg.genUuid(time, "cst002", "123456");
        Log.d(TAG, "simpleUuid=%s", uuid);
        arg = new QuickLoginArg(uuid, false, false);
        Log.d(TAG, "simpleArg=%s ok = %s", arg, String.valueOf(arg.checkPwd("123456")));


        uuid = QuickLoginArg.genUuid(time, "cst002", "0001", "123456");
        Log.d(TAG, "waiterUuid=%s", uuid);
        arg = new QuickLoginArg(uuid, true, false);
        Log.d(TAG, "swaitereArg=%s ok = %s", arg, String.valueOf(arg.checkPwd("123456")));

        Log.closeLog();
    }
}
