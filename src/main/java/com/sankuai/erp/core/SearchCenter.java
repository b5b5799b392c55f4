/*
 * Discovers printers through a static entry point. USB, serial and local searches, plus init and
 * destroy, are handed to a pluggable ISearchCenter that init must install first. Network search
 * runs here: for each local IPv4 address it TCP-probes port 9100 on hosts 2 to 254 that share the
 * first three octets, using a shared pool. Hits are reported through the SearchTaskController
 * callback to a weakly held listener. A group id stamped on every task lets results from an older
 * scan be dropped once a newer scan starts. Plug-and-play USB notices are sent to a static
 * listener set on ExecutorPool.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.NetworkMonitorUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 搜索单例
 */
public class SearchCenter {

    /**
     * Copy-on-write lets notifyPlugUsbPrinter iterate on a pool thread while listeners are added
     * or removed; destroy empties it.
     */
    public static final CopyOnWriteArraySet<OnPrinterPlugAndPlayListener> PRINTER_PLUG_AND_PLAY_LISTENERS;
    private static final Logger LOGGER;
    /**
     * Null until init runs; every delegated call goes through checkArgument first.
     */
    private static ISearchCenter mSearchCenter;
    private static ThreadPoolExecutor mSearchExecutor;
    private static SearchTaskController mSearchTaskController;
    /**
     * Holds the nanoTime of the latest searchNetworkPrinter call; SearchRunnable compares its own
     * id with this before reporting.
     */
    private static long mTaskGroupId;

    static {
        LOGGER = LoggerFactory.getLogger("SearchCenter");
        PRINTER_PLUG_AND_PLAY_LISTENERS = new CopyOnWriteArraySet<>();
    }

    public SearchCenter() {
    }

    /**
     * onInit is called at once on the new delegate, so a null argument fails here with a
     * NullPointerException.
     */
    public static void init(ISearchCenter searchCenter) {
        mSearchCenter = searchCenter;
        mSearchCenter.onInit();
    }

    /**
     * Throws IllegalArgumentException if init never ran; the task controller exists, and is
     * released, only after a network search.
     */
    public static void destroy() {
        checkArgument();
        mSearchCenter.onDestroy();
        PRINTER_PLUG_AND_PLAY_LISTENERS.clear();
        if (null != mSearchTaskController) {
            mSearchTaskController.release();
        }
    }


    /**
     * 流程
     * 1、遍历本机所有可用IP
     * 2、确定非本机IP的主机部分范围
     * 3、从小到大尝试targetIP:port，Sokect connect命令
     *
     * @param listener
     */
    public static void searchNetworkPrinter(final WeakReference<OnPrinterSearchListener> listener) {
        List<String> localIPs = NetworkMonitorUtil.getAlLAvailableLocalIpAddress();
        // With no local address there is nothing to scan, so onFinish fires immediately rather
        // than leaving the caller waiting.
        if (CollectionsUtil.isEmpty(localIPs)) {
            LOGGER.warn("parsePortFromPuid() localIPs : {}", CollectionsUtil.toReadableString(localIPs));
            OnPrinterSearchListener searchListener = listener.get();
            if (searchListener != null) {
                searchListener.onFinish();
            }
            return;
        }

        // The pool is rebuilt whenever checkExecutorValid rejects it: 8 fixed threads, an
        // unbounded queue, and core timeout so idle threads exit after 60 seconds.
        if (!CommonUtils.checkExecutorValid(mSearchExecutor)) {
            mSearchExecutor = new ThreadPoolExecutor(8, 8, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new CustomThreadFactory("SearchExecutor"));
            mSearchExecutor.allowCoreThreadTimeOut(true);
        }

        // The controller is reused across scans but rebound to the current executor, which may
        // have just been rebuilt.
        if (mSearchTaskController == null) {
            mSearchTaskController = new SearchTaskController(mSearchExecutor);
        } else {
            mSearchTaskController.setExecutor(mSearchExecutor);
        }

        // The callback is replaced on every scan, so only the latest caller's listener receives
        // results; onCall drops null results, so the listener sees only hosts that answered.
        mSearchTaskController.setTaskCallBack(new SearchTaskController.TaskCallBack() {
            @Override
            public void onCall(SearchPrintTO searchPrintTO) {
                OnPrinterSearchListener searchListener = listener.get();
                if (null != searchListener && null != searchPrintTO) {
                    LOGGER.info("onSearch() printer:{}", searchPrintTO.toString());
                    searchListener.onSearch(searchPrintTO);
                }
            }

            @Override
            public void onInterrupt() {
                // 不做处理
            }

            @Override
            public void onFinish() {
                LOGGER.info("onFinish()");
                OnPrinterSearchListener searchListener = listener.get();
                if (null != searchListener) {
                    searchListener.onFinish();
                }
            }
        });

        // A fresh group id is set before any task is queued, so tasks still pending from a
        // previous scan stop matching it.
        mTaskGroupId = System.nanoTime();
        int corePoolSize = mSearchTaskController.getCorePoolSize();
        // If getCorePoolSize returns 8, step = 253 / 8 + 1 = 32, splitting hosts 2 to 254 into
        // blocks of 32 addresses.
        int step = (255- 2) / corePoolSize + 1; //255 IP个数 2 IP起始地址 step 每条线程处理数量
        for (String localIP : localIPs) {
            // Only the first three octets are reused; the fourth is replaced by each target
            // number.
            String[] parts = localIP.split("\\.");
            //2 - 255 除了0,1,255网络地址、广播地址、测试地址不使用
            int start = 2;
            int end = step + 2;
            // The outer loop walks offsets inside a block and the inner loop walks blocks, so
            // consecutive submissions hit different blocks. With step 32 the first pass queues 2,
            // 34, 66, ..., 226; num runs from 2 to 257 exactly once each, and the check below
            // trims it to 2 to 254.
            for (int j = start; j < end; j++) {
                for (int i = 0; i < corePoolSize; i++) {
                    int num = i * step + j;
                    if (num < 255) {//IP提取的部分，最高单位为255
                        String targetIP = MessageFormat.format("{0}.{1}.{2}.{3}", parts[0], parts[1], parts[2], num);
                        SearchRunnable searchRunnable = new SearchRunnable(targetIP, mSearchTaskController);
                        searchRunnable.setRunnableId(mTaskGroupId);
                        mSearchTaskController.executeTask(searchRunnable);
                    }
                }
            }
        }
    }

    /**
     * Does nothing if no network search has ever created a controller.
     */
    public static void stopSearchNetWorkPrinter() {
        if (mSearchTaskController != null) {
            mSearchTaskController.stopExecuteTask();
        }
    }

    public static void searchUsbPrinter(WeakReference<OnPrinterSearchListener> listener) {
        checkArgument();
        mSearchCenter.onSearchUsbPrinter(listener);
    }

    public static void searchSerialPrinter(WeakReference<OnPrinterSearchListener> listener) {
        checkArgument();
        mSearchCenter.onSearchSerialPrinter(listener);
    }

    public static void searchLocalPrinter(WeakReference<OnPrinterSearchListener> listener) {
        checkArgument();
        mSearchCenter.onSearchLocalPrinter(listener);
    }

    /**
     * Probes .2 to .254 one by one, each ping blocking the caller. It returns null when there is
     * no local address, the address is not four dotted parts, or every host answers.
     */
    public static String acquireValidIP() {
        // 返回本机网段中第一个Ping不通（未被占用）的IP
        String currentIP = NetworkMonitorUtil.getLocalIpAddress();
        if (StringUtil.isEmpty(currentIP)) {
            return null;
        }
        String[] parts = currentIP.split("\\.");
        if (parts.length != 4) {
            return null;
        }
        try {
            for (int i = 2; i < 255; i++) {
                String validIP = MessageFormat.format("{0}.{1}.{2}.{3}", parts[0], parts[1], parts[2], i);
                if (!NetworkMonitorUtil.ICMPPing(validIP)) {
                    return validIP;
                }
            }
        } catch (NumberFormatException e) {
            LOGGER.error("acquireValidIP()", e);
        }
        return null;
    }

    /**
     * Returns early for a null printer or an empty listener set; delivery happens later on an
     * ExecutorPool thread, not on the caller's thread.
     */
    public static synchronized void notifyPlugUsbPrinter(final SearchPrintTO printTO) {
        if (null == printTO || CollectionsUtil.isEmpty(PRINTER_PLUG_AND_PLAY_LISTENERS)) {
            return;
        }

        ExecutorPool.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                for (OnPrinterPlugAndPlayListener listener : PRINTER_PLUG_AND_PLAY_LISTENERS) {
                    if (null != listener) {
                        listener.onPlugAndPlay(printTO);
                    }
                }
            }
        });
    }

    /**
     * Network, Sunmi and Landi types always get 80 mm; any other type gets 40 mm when it is a
     * label printer and 58 mm otherwise.
     */
    public static Integer getPrintWidth(int type, String brand, boolean isLabelPrinter) {
        PaperWidth paperWidth;
        if (DriverType.NETWORK.getType() == type
                || DriverType.SUNMI.getType() == type
                || DriverType.LANDI.getType() == type) {
            paperWidth = PaperWidth.WIDTH_80MM;
        } else {
            if (isLabelPrinter) {
                paperWidth = PaperWidth.WIDTH_40MM;
            } else {
                paperWidth = PaperWidth.WIDTH_58MM;
            }
        }
        return paperWidth.getValue();
    }

    /**
     * Guards the delegated calls against use before init.
     */
    private static void checkArgument() {
        if (null == mSearchCenter) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
    }

    /**
     * One task per candidate address, tagged with the scan's group id.
     */
    private static class SearchRunnable extends SafeRunnable {

        public String targetIP;
        public SearchTaskController taskController;
        public long runnableId;

        public SearchRunnable(String targetIP, SearchTaskController callable) {
            this.targetIP = targetIP;
            taskController = callable;
        }

        private void setRunnableId(long runnableId) {
            this.runnableId = runnableId;
        }

        @Override
        public void safeRun() {
            // Attempts a TCP connection to port 9100 with a limit of 800; a host is treated as a
            // printer only if the connection succeeds.
            boolean valid = NetworkMonitorUtil.TCPPing(targetIP, 9100, 800);

            SearchPrintTO searchPrintTO = null;
            if (valid) {
                searchPrintTO = new SearchPrintTO();
                searchPrintTO.setPuid(targetIP + ":9100");
                searchPrintTO.setType(DriverType.NETWORK.getType());
                searchPrintTO.setBrand(DriverBrand.OTHER.getBrand());
                searchPrintTO.setLabelPrinter(false);
                // A hit is recorded as a non-label network printer, so getPrintWidth yields 80 mm;
                // its status starts as disconnected.
                searchPrintTO.setWidth(SearchCenter.getPrintWidth(searchPrintTO.getType(), searchPrintTO.getBrand(), searchPrintTO.isLabelPrinter()));
                searchPrintTO.setStatus(DriverStatus.DISCONNECT.getCode());
            }
            // Tasks from a superseded scan still run but report nothing; a miss passes null, which
            // onCall ignores.
            if (this.runnableId == mTaskGroupId) {
                taskController.sendCallBack(searchPrintTO);
            }
        }
    }

    /**
     * 搜索接口
     */
    public interface ISearchCenter {

        void onInit();

        void onDestroy();

        /**
         * Each search hands over the listener as a weak reference, so a pending search does not
         * keep it alive.
         */
        void onSearchUsbPrinter(WeakReference<OnPrinterSearchListener> listener);

        void onSearchSerialPrinter(WeakReference<OnPrinterSearchListener> listener);

        void onSearchLocalPrinter(WeakReference<OnPrinterSearchListener> listener);
    }
}
