/*
 * Wraps the printer SDK for the app. initPrint must run first: it sets up the Android environment
 * in online mode with a rotating disk log, then starts the SDK that the search, driver and job
 * calls use. schedulePrintJob works on a ThreadManager worker. It maps each image id to a file in
 * the SD card print image folder, downloads missing images through the Px client, adds each found
 * or written file to the SDK's local image mappings, and then prints the job through printJob58.
 * SDK exceptions are caught and logged or printed, never rethrown.
 */
package cn.quavedex.posmini.util;

import android.content.Context;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.net.ClientDataManager;

import com.chen.util.ArrayTool;
import com.chen.util.FileTool;
import com.chen.util.StringTool;
import com.px.client.PxClient;
import com.px.print.api.to.EventJobSchedule;
import com.px.print.api.to.PrintReceiptImageTO;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.OnDriverStatusListener;
import com.sankuai.erp.core.OnJobStatusListener;
import com.sankuai.erp.core.OnPrinterSearchListener;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.LocalImageMapping;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.impl.DiskLogConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrinterManagerUtils {

    /**
     * Shared instance; the constructor is public, so callers can still create separate instances.
     */
    public static volatile PrinterManagerUtils INSTANCE = new PrinterManagerUtils();
    /**
     * Relative folder appended to the application log path; the trailing separator makes the
     * result a directory path.
     */
    private static final String PRINT_LOG_PATH = "printLog" + File.separator;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, passed to maxFileLength for each print log file.
     */
    private static final int MAX_LOG_SIZE = 5 * 1024 * 1024;
    /**
     * Passed to maxSurvivalDay, so print logs are kept for seven days.
     */
    private static final int MAX_LOG_SURVIVAL_DAY = 7;
    /**
     * Set from the runtime class, so a subclass instance would log under the subclass name.
     */
    private String TAG;

    public PrinterManagerUtils() {
        TAG = this.getClass().getName();
    }

    public OnPrinterSearchListener mOnPrinterSearchListener = new OnPrinterSearchListener() {
        @Override
        public void onSearch(SearchPrintTO searchPrintTO) {

        }

        @Override
        public void onFinish() {

        }
    };

    public OnDriverStatusListener mOnDriverStatusListener = (key, driverStatus) -> {

    };


    private OnJobStatusListener mOnJobStatusListener = new OnJobStatusListener() {
        @Override
        public void onStatusChange(String printJobUUid, JobStatus status) {

        }
    };

    /**
     * The environment is initialized before PrinterSdk.init because the SDK is handed that
     * environment. The application context is used so the environment does not keep the caller's
     * context.
     */
    public void initPrint(Context context) {
        PrinterConfig printerConfig = new PrinterConfig.Builder()
                .setOffLine(false).build();

        DiskLogConfig diskLogConfig = new DiskLogConfig.Builder()
                .dir(PosMiniApplication.getApplication().getLogPath() + PRINT_LOG_PATH)
                .maxFileLength(MAX_LOG_SIZE)
                .maxSurvivalDay(MAX_LOG_SURVIVAL_DAY)
                .build();
        AndroidEnvironment.INSTANCE.init(context.getApplicationContext(), printerConfig, diskLogConfig);
        PrinterSdk.init(AndroidEnvironment.INSTANCE);
    }

    /**
     * Runs on a worker thread, so this method returns before the SDK has finished shutting down.
     */
    public void destroyPrint() {
        ThreadManager.getInstance().execute(() -> PrinterSdk.destroy());
    }

    /**
     * A null listener returns quietly without starting a search.
     */
    public void searchPrinter(OnPrinterSearchListener listener) {
        if (listener == null) {
            return;
        }

        try {
            PrinterSdk.searchForLocalPrinter(listener);
        } catch (PrinterException e) {
            e.printStackTrace();
            LogUtil.logE(TAG, "search printer fail:" + e);
        }
    }

    /**
     * Failures here are only printed to the stack trace, not sent to LogUtil.
     */
    public void stopSearchPrinter() {
        try {
            PrinterSdk.stopSearchPrinter();
        } catch (PrinterException e) {
            e.printStackTrace();
        }
    }


    public void registerDriverStatusListener(OnDriverStatusListener listener) {
        try {
            PrinterSdk.registerDriverStatusListener(listener);
        } catch (PrinterException e) {
            e.printStackTrace();
            LogUtil.logE(TAG, "register driver status fail:" + e);
        }
    }

    /**
     * Queued on a worker, so the caller gets no result, and connection errors from
     * createDriverInner are only printed.
     */
    public void createDriver(String vid, String pid, String name) {
        ThreadManager.getInstance().execute(() -> createDriverInner(vid, pid, name));
    }

    private static void createDriverInner(String vid, String pid, String name) {
        try {
            PrinterSdk.createAndConnectDriver(vid, pid, name);
        } catch (PrinterException e) {
            e.printStackTrace();
        }
    }

    public void registerJobStatusListener(OnJobStatusListener listener) {
        try {
            PrinterSdk.registerJobStatusListener(listener);
        } catch (PrinterException e) {
            e.printStackTrace();
            LogUtil.logE(TAG, "registerJobStatusListener" + e);
        }
    }

    /**
     * Runs on the caller's thread. A null schedule is logged and ignored. The schedule's data
     * becomes the ESC_XML template, and the job's source is the caller's package name.
     */
    public void printJob58(Context context, EventJobSchedule eventJobSchedule) {
        LogUtil.logI("printJob58.");
        if (eventJobSchedule == null) {
            LogUtil.logE("printJob58", "eventJobSchedule data is null");
            return;
        }
        try {
            PrintJob printJob = new PrintJob();
            printJob.setPuid(eventJobSchedule.getPuid());
            printJob.setType(JobType.ESC_XML);
            printJob.setWidth(eventJobSchedule.getWidth());
            printJob.setTemplate(eventJobSchedule.getData());
            printJob.setJobId(eventJobSchedule.getJobId());
            printJob.setSource(context.getPackageName());
            printJob.setBitmap(eventJobSchedule.isBitmap());
            PrinterSdk.printJob(printJob);
        } catch (PrinterException e) {
            e.printStackTrace();
            LogUtil.logE(TAG, "print job fail:" + e);
        }
    }

    /**
     * A null schedule returns before any work is queued. Inside the task, a failed image download
     * is logged and the job is printed anyway.
     */
    public void schedulePrintJob(EventJobSchedule eventJobSchedule) {
        if (eventJobSchedule == null) {
            return;
        }
        ThreadManager.getInstance().execute(() -> {
            LogUtil.logI(TAG, "schedulePrintJob.");
            String[] imageIds = eventJobSchedule.getImageIds();
            // With no image ids, downloading is skipped and the job goes straight to printing.
            if (ArrayTool.arrayLength(imageIds) != 0) {
                try {
                    downloadPrintImage(ClientDataManager.getPxClient(), imageIds);
                } catch (IOException e) {
                    LogUtil.logE(TAG, "schedulePrintJob -> 下载图片异常" + e);
                }
            } else {
                LogUtil.logD(TAG, "schedulePrintJob:  -> ---不需要下载图片---");
            }
            // The application context is used because this lambda runs later, after the caller may
            // be gone.
            printJob58(PosMiniApplication.getApplication(), eventJobSchedule);
        });
    }

    /**
     * Runs in two passes: image ids with a local file are mapped at once, and only the rest are
     * queried from the server, then written and mapped.
     */
    private void downloadPrintImage(PxClient px, String[] imageIds) throws IOException {
        LogUtil.logD(TAG, "downloadPrintImage: start");
        //获取打印sdk中，缓存的图片id
        List<LocalImageMapping> cachedLocalImageIds = Environment.CONFIG.getLocalImageMappings();
        //记录需要下载的图片Id
        List<String> needDownloadIds = new ArrayList<>();
        // Example: ids {"a","b"} with only file "a" on disk. "a" is added to the mappings, "b"
        // goes into needDownloadIds, and only "b" is queried.
        for (int i = 0; i < imageIds.length; i++) {
            String curImageId = imageIds[i];
            String imagePath = getImagePath(curImageId);
            // A null path means the id is null or points outside the image folder. That id is
            // neither mapped nor downloaded.
            if (imagePath == null) {
                LogUtil.logD(TAG, "downloadPrintImage: Invalid image id continue ~");
                continue;
            }
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                //没找到图片文件
                LogUtil.logD(TAG, "downloadPrintImage: none exists");
                needDownloadIds.add(curImageId);
            } else {
                //找到图片文件
                LogUtil.logD(TAG, "downloadPrintImage: find cache ~");
                //1.将缓存好的图片数据add到缓存中
                fillPrintSdkLocalImageCache(cachedLocalImageIds, curImageId, imagePath);
            }
        }
        //如果是空，证明都已缓存好，直接返回
        if (needDownloadIds.isEmpty()) {
            LogUtil.logD(TAG, "downloadPrintImage: nothing need download ~");
            return;
        }
        // Sized to the list, so toArray fills this array instead of allocating a new one.
        String[] downloadIds = new String[needDownloadIds.size()];
        PrintReceiptImageTO[] queryReceiptImageResultTO = px.getPrintClient().queryReceiptImage
                (needDownloadIds.toArray(downloadIds));
        // An empty response ends the method, so the requested ids stay unmapped.
        if (ArrayTool.arrayLength(queryReceiptImageResultTO) == 0) {
            LogUtil.logD(TAG, "downloadPrintImage: ls data is null ~");
            return;
        }
        for (int i = 0; i < queryReceiptImageResultTO.length; i++) {
            PrintReceiptImageTO printReceiptImageTO = queryReceiptImageResultTO[i];
            // Entries with no id or no image bytes are skipped.
            if (printReceiptImageTO == null
                    || StringTool.isEmpty(printReceiptImageTO.getImageId())
                    || ArrayTool.arrayLength(printReceiptImageTO.getImage()) == 0) {
                LogUtil.logD(TAG, "downloadPrintImage: Invalid Format data continue ~");
                continue;
            }
            // The id returned by the server names the written file, so it is checked against the
            // folder again.
            String imagePath = getImagePath(printReceiptImageTO.getImageId());
            if (imagePath == null) {
                LogUtil.logD(TAG, "downloadPrintImage: Invalid image id continue ~");
                continue;
            }
            File imageFile = new File(imagePath);
            // An existing file is not overwritten, but it is still added to the mappings below.
            if (!imageFile.exists()) {
                //如果图片文件不存在，则将数据写入
                LogUtil.logD(TAG, "downloadPrintImage: create imageFile = " + imageFile.getAbsolutePath());
                byte[] image = printReceiptImageTO.getImage();
                if (ArrayTool.arrayLength(image) <= 0) {
                    LogUtil.logD(TAG, "downloadPrintImage: imageFile data is null ~");
                    continue;
                }
                LogUtil.logD(TAG, "downloadPrintImage: write file ");
                FileTool.writeFile(imageFile, image, 0, image.length);
            }
            //写入缓存区
            fillPrintSdkLocalImageCache(cachedLocalImageIds, printReceiptImageTO.getImageId(), imagePath);
        }
        LogUtil.logD(TAG, "downloadPrintImage:  downloadPrintImage success ~");
    }


    /**
     * 填充打印sdk缓存
     */
    private void fillPrintSdkLocalImageCache(List<LocalImageMapping> cachedLocalImageIds, String mappingId, String storePath) {
        // Linear scan through isInCache. An id found in both passes is only added once.
        if (!isInCache(cachedLocalImageIds, mappingId)) {
            //相同的图片id只能add一次
            cachedLocalImageIds.add(new LocalImageMapping(mappingId, storePath));
            LogUtil.logD(TAG, "fillPrintSdkLocalImageCache:  find cache image set to print sdk ~");
        }
    }

    /**
     * 获取图片在存储卡的位置
     */
    private static String getImagePath(String imageId) {
        // The folder is rebuilt on every call and created when missing, even when imageId is null.
        String imgPath = FileUtil.getSDPath() + File.separator + "pxkj" + File.separator + "printImg" + File.separator;
        File imgFolder = new File(imgPath);
        if (!imgFolder.isDirectory()) {
            imgFolder.mkdirs();
        }
        if (imageId == null) {
            return null;
        }
        try {
            // The trailing separator stops a sibling folder such as "printImg2" from passing the
            // prefix check. For example, "../x" resolves outside the folder and gets null, while
            // "sub/a" stays inside and passes.
            String folderPath = imgFolder.getCanonicalPath() + File.separator;
            String filePath = new File(imgFolder, imageId).getCanonicalPath();
            if (!filePath.startsWith(folderPath)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // Returns the non-canonical path built from imgPath and the raw id.
        return imgPath + imageId;
    }

    /**
     * 该id是否已经缓存
     *
     * @param mappingId id
     * @return 是否已经缓存
     */
    private static boolean isInCache(List<LocalImageMapping> cachedLocalImageIds, String mappingId) {
        // An empty list cannot contain the id.
        if (CollectionsUtil.isEmpty(cachedLocalImageIds)) {
            return false;
        }
        for (LocalImageMapping localImageMapping : cachedLocalImageIds) {
            if (StringTool.equals(mappingId, localImageMapping.getMappingId())) {
                return true;
            }
        }
        return false;
    }
}
