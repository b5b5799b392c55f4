/*
 * Copies daily log files kept under the app's files directory in kitefly_pickup and hands the
 * copies to an uploader loaded by reflection, then reports each returned URL as a log entry. flush
 * copies every file in the folder, flushToday copies today's file, and flush(String) decides from
 * a JSON "pick" object whether to upload and for which days; deploy instead copies values from a
 * JSON "direct" object into static settings of LogProcessor and LostRatioStatistics. Every upload
 * goes through copyToFileOrThrow and then uploadFile, whose callback reports the URL on
 * LogProcessor's executor. Only copies with the _tobe suffix are ever deleted, either when
 * overwritten by a new copy or after their URL is accepted.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.fileuploader.PickupUploadCallback;
import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickupCacher {
    /**
     * Appended to getFilesDir() by string concatenation, hence the leading slash: the folder is
     * the files directory plus /kitefly_pickup.
     */
    private static final String PARENT_DIR = "/kitefly_pickup";
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private LogProcessor mLogProcessor;

    /**
     * Upload settings carried from a flush call to the callback: id and net end up in the reported
     * log entry, pickup gates flush(String), and dates lists the days whose files flush(String)
     * picks.
     */
    private static class FlushConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public int net;
        public boolean pickup;
        public List<Calendar> dates = new ArrayList();
    }

    /**
     * Holds the values deploy reads from "direct"; each is also written straight into a static
     * field elsewhere, and the object itself is then discarded.
     */
    private static class KiteflyConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean calculate_index;
        public boolean calculate_loss;
        public int gap;
        public int threshold;
    }

    public PickupCacher(Context context, LogProcessor logProcessor) {
        if (PatchProxy.isSupport(new Object[]{context, logProcessor}, this, changeQuickRedirect, false, "6b33947bfab6e7df31abc5494e275747", 6917529027641081856L, new Class[]{Context.class, LogProcessor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, logProcessor}, this, changeQuickRedirect, false, "6b33947bfab6e7df31abc5494e275747", new Class[]{Context.class, LogProcessor.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.mLogProcessor = logProcessor;
    }

    public void flush() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab1e146c9811d6cab35a53da7809eb50", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab1e146c9811d6cab35a53da7809eb50", new Class[0], Void.TYPE);
            return;
        }
        try {
            // No folder, or a null listing, means there is nothing to upload.
            File dir = new File(this.mContext.getFilesDir() + PARENT_DIR);
            if (!dir.exists()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            // listFiles returns a snapshot, so copies made in this loop are not visited again;
            // copies left by earlier runs are, and get a second suffix, e.g. Xv2_tobe.txt is
            // copied to Xv2_tobe_tobe.txt.
            for (File file : files) {
                String name = file.getName();
                // A name without ".txt" makes indexOf return -1 and substring throw, which ends
                // the whole loop in the catch below and leaves later files unprocessed. For
                // yyyy_MM_ddv2.txt the copy is yyyy_MM_ddv2_tobe.txt.
                String substring = name.substring(0, name.indexOf(".txt"));
                File file2 = new File(dir, substring + "_tobe.txt");
                copyToFileOrThrow(file, file2);
                FlushConfig flushConfig = new FlushConfig();
                // id 900 and net 1 only label the report; this path checks neither pickup nor the
                // network.
                flushConfig.net = 1;
                flushConfig.id = 900;
                uploadFile(file2, flushConfig);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void flushToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12158b24a8356afacba18c9ebc6fa088", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12158b24a8356afacba18c9ebc6fa088", new Class[0], Void.TYPE);
        } else {
            flushInner(0);
        }
    }

    /**
     * Uploads a copy of today's yyyy_MM_ddv2.txt when it exists. i only shifts the Calendar stored
     * in dates (field 5 is Calendar.DATE, so i counts days, and flushToday passes 0); it does not
     * choose which file is copied.
     */
    private void flushInner(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "732631cc86b162f3be225b71b12af550", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "732631cc86b162f3be225b71b12af550", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            File dir = new File(this.mContext.getFilesDir() + PARENT_DIR);
            if (!dir.exists()) {
                return;
            }
            // Formats the current date in the device's default time zone; the file name is this
            // string plus v2.txt.
            String format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
            Logw.i("FLY_DEBUG", "current time " + format);
            File file = new File(dir, format + "v2.txt");
            if (file.exists()) {
                File file2 = new File(dir, format + "v2_tobe.txt");
                copyToFileOrThrow(file, file2);
                FlushConfig flushConfig = new FlushConfig();
                flushConfig.net = 1;
                flushConfig.id = 902;
                Calendar instance = Calendar.getInstance(Locale.CHINA);
                instance.add(5, i);
                flushConfig.dates.add(instance);
                uploadFile(file2, flushConfig);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a config of the form
     * {"pick":{"net":..,"id":..,"pickup":..,"dates":["yyyy_MM_dd",..]}} in the first try and acts
     * on it in the second; an empty string returns at once.
     */
    public void flush(String str) {
        FlushConfig flushConfig = null;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "871d6eca90cb5cda51ca9991670718fc", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "871d6eca90cb5cda51ca9991670718fc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // Absent keys read as 0 or false, so a "pick" object without "pickup": true uploads
            // nothing; a missing "pick" object throws on the first optInt after flushConfig
            // exists, leaving pickup false.
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("pick");
            flushConfig = new FlushConfig();
            flushConfig.net = optJSONObject.optInt("net");
            flushConfig.id = optJSONObject.optInt("id");
            flushConfig.pickup = optJSONObject.optBoolean("pickup");
            flushConfig.dates.clear();
            JSONArray optJSONArray = optJSONObject.optJSONArray("dates");
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    // A date that fails to parse stops the loop in the catch; days parsed before
                    // it stay in the list and pickup is already set, so those days are still
                    // uploaded.
                    String string = optJSONArray.getString(i);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                    Calendar instance = Calendar.getInstance(Locale.CHINA);
                    instance.setTime(simpleDateFormat.parse(string));
                    flushConfig.dates.add(instance);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs even when the first try failed: a parse error before flushConfig was created leaves
        // it null, and the dereference below throws into this block's catch, so nothing is
        // uploaded.
        try {
            if (!flushConfig.pickup) {
                return;
            }
            // net 0 allows the upload only while CommonUtils.isWifiConnected returns true; other
            // net values skip this check.
            if (flushConfig.net == 0 && !CommonUtils.isWifiConnected(this.mContext)) {
                return;
            }
            // With no dates, today's file is used, as in flushToday but with the id and net from
            // the config.
            if (flushConfig.dates.size() == 0) {
                File dir = new File(this.mContext.getFilesDir() + PARENT_DIR);
                if (!dir.exists()) {
                    return;
                }
                String format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
                Logw.i("FLY_DEBUG", "current time " + format);
                File file = new File(dir, format + "v2.txt");
                if (!file.exists()) {
                    return;
                }
                File file2 = new File(dir, format + "v2_tobe.txt");
                copyToFileOrThrow(file, file2);
                uploadFile(file2, flushConfig);
            } else {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                // Each listed day is handled on its own: its yyyy_MM_ddv2.txt is copied to
                // yyyy_MM_ddv2_tobe.txt and uploaded, and a copy error aborts the remaining days.
                for (Calendar calendar : flushConfig.dates) {
                    Date time = calendar.getTime();
                    String format2 = time == null ? simpleDateFormat2.format(new Date()) : simpleDateFormat2.format(time);
                    File file3 = new File(this.mContext.getFilesDir() + PARENT_DIR, format2 + "v2.txt");
                    if (!file3.exists()) {
                        // A missing file for one date skips only that date.
                        continue;
                    }
                    File file4 = new File(this.mContext.getFilesDir() + PARENT_DIR, format2 + "v2_tobe.txt");
                    copyToFileOrThrow(file3, file4);
                    uploadFile(file4, flushConfig);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces file2 with a byte copy of file, read in 4096-byte chunks until read returns -1. The
     * return inside the loop runs both finally blocks: the input is closed, then the output is
     * flushed, synced to storage with any sync error ignored, and closed. If file cannot be
     * opened, file2 is left existing and empty and the exception goes to the caller's catch.
     */
    private void copyToFileOrThrow(File file, File file2) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, file2}, this, changeQuickRedirect, false, "6c0ca84e8753d178ad27e1153bfb99fc", 6917529027641081856L, new Class[]{File.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, file2}, this, changeQuickRedirect, false, "6c0ca84e8753d178ad27e1153bfb99fc", new Class[]{File.class, File.class}, Void.TYPE);
            return;
        }
        if (file2.exists()) {
            file2.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            byte[] buffer = new byte[4096];
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read >= 0) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        return;
                    }
                }
            } finally {
                fileInputStream.close();
            }
        } finally {
            fileOutputStream.flush();
            try {
                fileOutputStream.getFD().sync();
            } catch (IOException unused) {
            }
            fileOutputStream.close();
        }
    }

    /**
     * Copies report settings from "direct" into static fields read elsewhere: report_threshold to
     * REQUEST_THRESHOLD, report_gap to REQUEST_GAP, calculate_index to CALCULATE_INDEX,
     * calculate_loss to LostRatioStatistics.ISNEED. Absent keys write 0 or false over the current
     * values; a missing "direct" object throws at the first read, so then no field changes.
     */
    public void deploy(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2cc48790ed5543c8b539a47a3e9ea314", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2cc48790ed5543c8b539a47a3e9ea314", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("direct");
            KiteflyConfig kiteflyConfig = new KiteflyConfig();
            kiteflyConfig.threshold = optJSONObject.optInt("report_threshold");
            LogProcessor.REQUEST_THRESHOLD = kiteflyConfig.threshold;
            kiteflyConfig.gap = optJSONObject.optInt("report_gap");
            LogProcessor.REQUEST_GAP = kiteflyConfig.gap;
            kiteflyConfig.calculate_index = optJSONObject.optBoolean("calculate_index");
            LogProcessor.CALCULATE_INDEX = kiteflyConfig.calculate_index;
            kiteflyConfig.calculate_loss = optJSONObject.optBoolean("calculate_loss");
            LostRatioStatistics.ISNEED = kiteflyConfig.calculate_loss;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the static init() and then fileUpload(file, callback) on the uploader for every file,
     * so init runs once per upload. If the class or either method cannot be found or invoked, the
     * error is only printed and the copy stays on disk, where a later flush() picks it up again.
     */
    private void uploadFile(File file, final FlushConfig flushConfig) {
        if (PatchProxy.isSupport(new Object[]{file, flushConfig}, this, changeQuickRedirect, false, "35c6accbbcb3e404db2e7bce9181729f", 6917529027641081856L, new Class[]{File.class, FlushConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, flushConfig}, this, changeQuickRedirect, false, "35c6accbbcb3e404db2e7bce9181729f", new Class[]{File.class, FlushConfig.class}, Void.TYPE);
            return;
        }
        try {
            // The uploader is resolved by reflection so that it stays optional at runtime
            Class<?> cls = Class.forName("com.meituan.android.common.fileuploader.PickupUploader");
            cls.getMethod("init", new Class[0]).invoke(null, new Object[0]);
            cls.getMethod("fileUpload", File.class, Class.forName("com.meituan.android.common.fileuploader.PickupUploadCallback")).invoke(null, file, new CustomerPickupUploadCallback(file, this.mLogProcessor, flushConfig));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one upload to its copy, the LogProcessor and the FlushConfig; a failed upload, or an
     * error while handling success, is stored through justcachingInDB of
     * LogUtils.reportLocalCrash.
     */
    private static class CustomerPickupUploadCallback implements PickupUploadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private FlushConfig mConfig;
        private File mFile;
        private LogProcessor mLogProcessor;

        public CustomerPickupUploadCallback(File file, LogProcessor logProcessor, FlushConfig flushConfig) {
            if (PatchProxy.isSupport(new Object[]{file, logProcessor, flushConfig}, this, changeQuickRedirect, false, "ea853cb8bf5f2ea04e3f1b0476d7c0d2", 6917529027641081856L, new Class[]{File.class, LogProcessor.class, FlushConfig.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{file, logProcessor, flushConfig}, this, changeQuickRedirect, false, "ea853cb8bf5f2ea04e3f1b0476d7c0d2", new Class[]{File.class, LogProcessor.class, FlushConfig.class}, Void.TYPE);
                return;
            }
            this.mFile = file;
            this.mLogProcessor = logProcessor;
            this.mConfig = flushConfig;
        }

        @Override
        public void onSuccess(URL url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "81d3e726459e6bd50e3887260e1256a3", 6917529027641081856L, new Class[]{URL.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "81d3e726459e6bd50e3887260e1256a3", new Class[]{URL.class}, Void.TYPE);
                return;
            }
            try {
                // A null url throws here and is stored as a local crash like any other error.
                reportFileUrl(this.mFile, url.toString());
            } catch (Throwable e) {
                this.mLogProcessor.justcachingInDB(LogUtils.reportLocalCrash(e));
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "91cd836962a4515dd68f1b684c7f0660", 6917529027641081856L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "91cd836962a4515dd68f1b684c7f0660", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                this.mLogProcessor.justcachingInDB(LogUtils.reportLocalCrash(e));
            }
        }

        /**
         * Does the reporting on LogProcessor.mExecutorService, so onSuccess returns at once. The
         * entry is built from the URL with status 0, tag "babelUploader" and the config's id and
         * net as optional fields; only when process returns true is the uploaded copy deleted, so
         * a rejected or empty URL leaves it for a later flush().
         */
        private void reportFileUrl(final File file, final String str) {
            if (PatchProxy.isSupport(new Object[]{file, str}, this, changeQuickRedirect, false, "26502ad947c456cf2b8bf69143a57efd", 6917529027641081856L, new Class[]{File.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{file, str}, this, changeQuickRedirect, false, "26502ad947c456cf2b8bf69143a57efd", new Class[]{File.class, String.class}, Void.TYPE);
            } else {
                LogProcessor.mExecutorService.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15edc7ad84ef22af6f5885f031b46154", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15edc7ad84ef22af6f5885f031b46154", new Class[0], Void.TYPE);
                            return;
                        }
                        if (!TextUtils.isEmpty(str)) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("babelUploaderId", Integer.valueOf(CustomerPickupUploadCallback.this.mConfig.id));
                            hashMap.put("net", Integer.valueOf(CustomerPickupUploadCallback.this.mConfig.net));
                            Log build = new Log.Builder(str).status(0).tag("babelUploader").optional(hashMap).build();
                            if (CustomerPickupUploadCallback.this.mLogProcessor.process(build)) {
                                file.delete();
                            }
                        }
                    }
                });
            }
        }
    }
}
