/*
 * Builds a login report that ties a hotel id, login name and caller-supplied uuid to this
 * machine's IP list, host name and a persistent serial, logs it and sends it through
 * LoginBurying.B_JTCZD2N6_EVENT. The serial lives in a hidden file at SERIAL_PATH.
 * getSerial(boolean) picks which folders to try, getSerial(File, Crypt) reads the file there or
 * writes a new random value, and readSerial turns the stored Base64 text back through
 * crypt.decrypt. Because a stored value is reused, the machine reports the same serial across runs
 * as long as the first working folder keeps its file.
 */
package com.px.report;

import com.chen.json.JsonObject;
import com.chen.util.AndroidWrapTool;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.FileTool;
import com.chen.util.Log;
import com.chen.util.NetTool;
import com.chen.util.StringTool;

import java.io.File;
import java.util.UUID;

public class SnReport {

    private static final String TAG = "SnReport";

    private static final String SN_BID = "b_jtczd2n6";
    private static final String SN_CID = "c_v898arjy";

    private static final String SERIAL_PATH = ".px/.serial";
    private static final String SERIAL_KEY = "SERIAL_KEY_XXXXX";

    public static void reportSn(long hotelId, String loginName, String uuid, boolean android) {
        JsonObject object=new JsonObject();
        object.put("hotelId", hotelId);
        object.put("loginName",loginName);
        object.put("android",android);
        object.put("uuid",uuid);
        object.put("ips",NetTool.getIps());
        object.put("sn",NetTool.getPcName());
        // getSerial may create the serial file as a side effect, so the first report from a
        // machine also writes to disk.
        object.put("serial",getSerial(android));
        Log.d(TAG, "report sn extra = %s", object);
        LoginBurying.B_JTCZD2N6_EVENT.report(object);
    }

    public static String getSerial(boolean android) {
        // One Crypt built from SERIAL_KEY serves every read and write in this call, so stored
        // values decrypt only with the same key bytes.
        Crypt crypt=new Crypt( SERIAL_KEY.getBytes());
        String serial = null;
        try {
            if (!android) {
                // Roots are tried in File.listRoots order, and a root with no file gets one
                // created. With roots C:\ and D:\, a serial on D:\ is used only if C:\ can be
                // neither read nor written.
                serial = getWindowsSerial(crypt);
            } else {
                serial = getSerial(AndroidWrapTool.getExternalStorageDirectory(),crypt);
            }
        } catch (Exception e) {
            // An exception from the platform branch is only logged, and the fallbacks below still
            // run.
            Log.e(TAG, e);
        }
        // fall back to the user's home folder, then the working folder
        if (StringTool.isEmpty(serial)) {
            serial = getSerial(new File(System.getProperty("user.home")),crypt);
        }
        if (StringTool.isEmpty(serial)) {
            serial = getSerial(new File(".").getAbsoluteFile(),crypt);
        }
        if (StringTool.isEmpty(serial)) {
            // This is the last resort when no folder can be read or written, so callers always get
            // a non-empty string.
            serial = "noSerial";
        }
        return serial;
    }

    private static String getWindowsSerial(Crypt crypt) {
        File[] roots = File.listRoots();
        if (roots != null) {
            for (File f : roots) {
                if (f != null) {
                    String serial = getSerial(f,crypt);
                    if (StringTool.isNotEmpty(serial)) {
                        return serial;
                    }
                }
            }
        }
        return null;
    }

    // reads the serial stored under the folder, or stores a new random one there
    private static String getSerial(File baseFolder, Crypt crypt) {
        if (baseFolder == null) {
            return null;
        }
        File file = new File(baseFolder, SERIAL_PATH);
        String serial = null;
        // A file that exists but reads back empty or undecodable skips the creation step and is
        // overwritten below with a new value.
        if (file.isFile()) {
            serial = readSerial(file,crypt);
            if (StringTool.isNotEmpty(serial)) {
                return serial;
            }
        }
        if (!file.isFile()) {
            try {
                file.getParentFile().mkdirs();
                // createNewFile returns false when the file already exists, and returning null
                // sends the caller on to its next folder.
                if (!file.createNewFile()) {
                    return null;
                }
            } catch (Exception e) {

            }
        }
        if (file.isFile()) {
            serial = BASE64.encode(crypt.encrypt(UUID.randomUUID().toString().getBytes()));
            try {
                FileTool.saveString(file.getAbsolutePath(), serial);
                // The file is read back so the value returned now equals what later runs read: the
                // decrypted UUID text, not the Base64 ciphertext that was saved.
                serial = readSerial(file,crypt);
                return serial;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static String readSerial(File file, Crypt crypt) {
        String serialData = FileTool.readString(file);
        Log.d(TAG, "%s serialData= %s", file.getAbsolutePath(), serialData);
        // A null or zero-length decode yields null, so the caller treats the file as unusable.
        byte[] data = BASE64.decode(serialData);
        if (data != null && data.length > 0) {
            byte[] serialBytes = crypt.decrypt(data);
            if (serialBytes != null) {
                return new String(serialBytes);
            }
        }
        return null;
    }

    private SnReport() {
    }

}
