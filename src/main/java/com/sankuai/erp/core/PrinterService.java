/*
 * Provides a static front door to the printer module, with every entry point a static method over
 * shared static state. init takes the tools supplied by an Environment, hands each to its static
 * helper in a fixed order, and then registers internal listeners for NSD printers. Most other
 * methods check their arguments and then forward to DriverManager, JobManager, SearchCenter,
 * NsdManager or PrinterConfigUtils. The shared state is mService and the hasInit flag, and calls
 * that check mService throw IllegalArgumentException until init has stored a host service. destroy
 * tears down a subset of the helpers and clears the flag so that init can run again.
 */
package com.sankuai.erp.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.assistant.screen.DisplayMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.QrMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.QuerySwitchScreenTask;
import com.sankuai.erp.core.assistant.screen.ReverseScreenTask;
import com.sankuai.erp.core.assistant.screen.StallMessageScreenTask;
import com.sankuai.erp.core.assistant.screen.SwitchScreenTask;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.NsdPrinterListener;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.erp.core.parser.ReceiptHandlerRegistry;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.DBUtils;
import com.sankuai.erp.core.utils.DiagnosisUtil;
import com.sankuai.erp.core.utils.ImageUtils;
import com.sankuai.erp.core.utils.NetworkMonitorUtil;
import com.sankuai.erp.core.utils.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterConfigUtils;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Public entry interface of the printer module.
 */
public class PrinterService {
    /**
     * Host service taken from the Environment in init. checkArgument, acquireValidIP and the
     * plug-and-play methods throw while it is null. destroy does not set it back to null, so after
     * destroy those checks still pass.
     */
    private static IPrinterService mService;
    private static final Logger LOGGER = LoggerFactory.getLogger("PrinterService");

    /**
     * Guards init and destroy from repeated runs: init returns at once while it is true, and
     * destroy returns at once while it is false.
     */
    private static AtomicBoolean hasInit = new AtomicBoolean(false);

    public PrinterService() {
    }

    /**
     * Wires the module together; the later steps depend on helpers set up by the earlier ones. The
     * flag is set before any other work, so if a step below throws, a second call returns early
     * instead of retrying.
     */
    public static void init(Environment environment) {
        LOGGER.info("PrinterService init() hasInit: {}", hasInit);
        if (hasInit.get()) {
            return;
        }
        hasInit.set(true);

        // checkArgument comes right after this assignment, so a null host service fails init here,
        // after the flag is already true.
        mService = environment.getPrinterService();
        checkArgument();

        // The monitor reporter is started only when a channel is configured, and destroy releases
        // it under the same condition.
        if (Environment.REPORTER_CHANNEL != null) {
            PrinterMonitorReporter.getInstance().init(Environment.REPORTER_CHANNEL);
        }

        NetworkMonitorUtil.init(environment.getNetworkMonitorTools());

        // DriverManager must be ready before the status listener is registered below.
        DriverManager.init(environment.getDriverManager());

        SearchCenter.init(environment.getSearchCenter());
        DriverFactory.init(environment.getDriverFactory());
        CashBox.init(environment.getCashBox());

        //  图片处理工具
        ImageUtils.init(environment.getImageTool());
        PrinterInfoUtils.init(environment.getPrinterInfoTool());
        DBUtils.init(environment.getDBTool());
        NetworkUtils.init(environment.getNetworkTool());

        //  BitmapFactory，解析时用
        BitmapFactory.init(environment.getBitmapFactory());
        BitmapConverter.init(environment);

        // JobManager is set up before NSD, and before the host's onInit hook runs further down.
        JobManager.init();
        // 初始化NSD管理器
        NsdManager.init(environment.getNsdManager());

        try {
            // Internal listener that reacts only in onStatus. When a puid parses as an NSD driver
            // and reports DISCONNECT, it asks NsdManager to restart its service. A USB puid going
            // DISCONNECT, or an NSD puid in any other status, is ignored. If registration fails,
            // the error is logged and init carries on.
            DriverManager.registerDriverStatusListener(new OnDriverStatusListenerWrapper() {

                @Override
                public void onStatusChange(String puid, DriverStatus status) {
                }

                @Override
                public void onStatus(String puid, DriverStatus status) {
                    if (DriverType.NSD_DRIVER != PuidUtils.parseDeviceType(puid)) {
                        return;
                    }

                    if (DriverStatus.DISCONNECT != status) {
                        return;
                    }

                    NsdManager.notifyRestartService();
                }
            });
        } catch (PrinterException e) {
            LOGGER.error("注册打印机内部状态监听失败", e);
        }
        // The host hook runs after the helpers above are set up. The receipt handler registry, the
        // measure tools and the NSD registration follow it.
        mService.onInit();
        ReceiptHandlerRegistry.init();
        MeasureToolFactory.init(environment.getMeasureFactory());
        initNsdPrinter();
    }

    /**
     * Does nothing when there is no config or NSD is disabled. Otherwise it registers a listener
     * that maps each NSD printer it finds to an IP-based puid. For example, a found printer at an
     * IP and port is passed to DriverManager.onNsdInfoUpdate under its NSD puid along with the
     * puid built from that IP and port. Lost printers are ignored, and failures are only logged.
     */
    private static void initNsdPrinter() {
        if (Environment.CONFIG == null || !Environment.CONFIG.isEnableNsdPrinter()) {
            return;
        }
        LOGGER.info("initNsdPrinter->注册NSD搜索回调");
        // 注册搜索打印机回调
        try {
            NsdManager.registerNsdPrinterListener(new NsdPrinterListener() {
                @Override
                public void onPrinterFound(NsdPrintInfo nsdPrintInfo) {
                    try {
                        LOGGER.info("PrinterService->onPrinterFound() -> nsdPrintInfo={}", nsdPrintInfo);
                        DriverManager.onNsdInfoUpdate(nsdPrintInfo.getPuid(),
                                PuidUtils.buildIpPuid(nsdPrintInfo.getIp(), nsdPrintInfo.getPort()));
                    } catch (PrinterException e) {
                        LOGGER.error("init() -> onPrinterFound()-> ", e);
                    }
                }

                @Override
                public void onPrinterLost(String puid) {
                    // onPrinterLost 不处理
                }
            });
        } catch (PrinterException e) {
            LOGGER.error("init() -> registerNsdPrinterListener()-> 失败 ", e);
        }

    }

    /**
     * Returns early unless init has run. The flag is cleared before checkArgument, so with a null
     * host service this throws and leaves the module marked as not initialised. The host's
     * onDestroy runs first, then NSD, drivers, jobs, search and printer-info teardown.
     */
    public static void destroy() {
        LOGGER.info("PrinterService destroy() hasInit: {}", hasInit);
        if (!hasInit.get()) {
            return;
        }
        hasInit.set(false);
        checkArgument();
        mService.onDestroy();
        NsdManager.destroy();
        DriverManager.destroy();
        JobManager.destroy();
        SearchCenter.destroy();
        PrinterInfoUtils.destroy();

        if (Environment.REPORTER_CHANNEL != null) {
            PrinterMonitorReporter.getInstance().release();
        }
    }

    /**
     * Same as the four-argument form with a null extraParam.
     */
    public static void createAndConnectDriver(String puid, String brand, String model) throws
            PrinterException {
        createAndConnectDriver(puid, brand, model, null);
    }

    /**
     * Checks run in order: empty puid, then empty brand, then an NSD puid while NSD support is
     * switched off in the config. Each failure throws a PrinterException with its own error code,
     * and model is not checked.
     */
    public static void createAndConnectDriver(String puid, String brand, String model, ExtraParam
            extraParam) throws PrinterException {
        LOGGER.info("createDriver() puid -> {} brand -> {} model -> {} extraParam={}", puid, brand, model, extraParam);
        if (StringUtil.isEmpty(puid)) {
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }
        if (StringUtil.isEmpty(brand)) {
            throw new PrinterException(PrinterException.ErrorCode.BRAND_ERROR);
        }
        if (DriverType.NSD_DRIVER == PuidUtils.parseDeviceType(puid)
                && !Environment.CONFIG.isEnableNsdPrinter()) {
            throw new PrinterException(PrinterException.ErrorCode.NSD_DISABLE_ERROR);
        }
        DriverManager.createAndConnectDriver(puid, brand, model, extraParam);
    }

    /**
     * Rejects an empty puid; any other value is passed to DriverManager as is.
     */
    public static void removeDriver(String puid) throws PrinterException {
        LOGGER.info("removeDriver() -> puid -> {}", puid);
        if (StringUtil.isEmpty(puid)) {
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }
        DriverManager.removeDriver(puid);
    }

    /**
     * Plain pass-through with no argument or init check.
     */
    public static DriverStatus getDriverStatus(String puid) throws PrinterException {
        return DriverManager.getDriverStatus(puid);
    }

    public static List<Driver> getAllDrivers() throws PrinterException {
        return DriverManager.getAllDrivers();
    }

    /**
     * Joins the USB, serial and local puids, in that order, into a new list and skips any source
     * that is null or empty. For example, two USB puids, a null serial list and one local puid
     * give a three-element list. Network printers are not included, and the result is empty rather
     * than null when no source has any.
     */
    public static List<String> getAvailablePuids() throws PrinterException {
        List<String> puids = new ArrayList<>();
        List<String> usbPuids = DriverManager.getAvailableUsbPuids();
        List<String> serialPuids = DriverManager.getAvailableSerialPuids();
        List<String> localPrinterPuids = DriverManager.getAvailableLocalPuids();
        if (!CollectionsUtil.isEmpty(usbPuids)) {
            puids.addAll(usbPuids);
        }
        if (!CollectionsUtil.isEmpty(serialPuids)) {
            puids.addAll(serialPuids);
        }
        if (!CollectionsUtil.isEmpty(localPrinterPuids)) {
            puids.addAll(localPrinterPuids);
        }
        return puids;
    }

    public static List<String> getAvailableUsbPuids() throws PrinterException {
        List<String> availableUsbPuids = DriverManager.getAvailableUsbPuids();
        LOGGER.info("availableUsbPuids puids = {}", CollectionsUtil.toReadableString(availableUsbPuids));
        return availableUsbPuids;
    }

    public static List<String> getAvailableSerialPuids() throws PrinterException {
        List<String> availableSerialPuids = DriverManager.getAvailableSerialPuids();
        LOGGER.info("availableSerialPuids puids = {}", CollectionsUtil.toReadableString(availableSerialPuids));
        return availableSerialPuids;
    }

    public static List<String> getAvailableLocalPuids() throws PrinterException {
        List<String> availableLocalPuids = DriverManager.getAvailableLocalPuids();
        LOGGER.info("availableLocalPuids puids = {}", CollectionsUtil.toReadableString(availableLocalPuids));
        return availableLocalPuids;
    }

    /**
     * Returns null when DriverManager has no driver for the puid.
     */
    public static DriverHardWareInfo getDriverHardWareInfo(String puid) throws PrinterException {
        Driver driver = DriverManager.getDriver(puid);
        return driver != null ? driver.getDriverHardWareInfo() : null;
    }

    /**
     * A null job throws JOB_ERROR. A job that JobManager.checkJob rejects returns silently, so
     * nothing is queued, stored or reported. Otherwise the job goes to DriverManager before it is
     * written to the database. Job listeners are notified here only when the returned status is
     * not WAITING.
     */
    public static void addJob(PrintJob printJob) throws PrinterException {
        if (printJob == null)
            throw new PrinterException(PrinterException.ErrorCode.JOB_ERROR);
        LOGGER.info("printJob() -> {}", printJob.toString());
        if (!JobManager.checkJob(printJob)) return;
        JobStatus jobStatus = DriverManager.addJob(printJob);
        DBUtils.insertJob(printJob);
        if (jobStatus != JobStatus.WAITING) {
            JobManager.notifyJobStatus(printJob.getPuid(), printJob.getJobId(), jobStatus);
        }
    }

    /**
     * Looked up by job id alone; no puid is needed.
     */
    public static JobStatus getJobStatus(String jobId) {
        return JobManager.getJobStatus(jobId);
    }

    /**
     * checkArgument only confirms that a host service exists; it does not check that a printer is
     * connected.
     */
    public static void openCashBox() throws PrinterException {
        LOGGER.info("openCashBox()");
        checkArgument();
        CashBox.openCashBox();
    }

    public static void openPosCashBox() throws PrinterException {
        LOGGER.info("openPosCashBox()");
        checkArgument();
        CashBox.openPosCashBox();
    }

    /**
     * Wraps the listener in a WeakReference, so the searches do not keep it reachable on their
     * own. Starts USB, serial, local and network searches in that order. Unlike the single-type
     * searches below, this method never calls onFinish itself.
     */
    public static void searchForAllPrinter(OnPrinterSearchListener onPrinterSearchListener) throws PrinterException {
        LOGGER.info("searchForAllPrinter()");
        checkArgument();
        if (onPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        WeakReference<OnPrinterSearchListener> weakReference = new WeakReference<>(onPrinterSearchListener);
        SearchCenter.searchUsbPrinter(weakReference);
        SearchCenter.searchSerialPrinter(weakReference);
        SearchCenter.searchLocalPrinter(weakReference);
        SearchCenter.searchNetworkPrinter(weakReference);
    }

    /**
     * After starting the network search it also restarts the NSD service, the same call the
     * internal listener makes when an NSD printer disconnects.
     */
    public static void searchForNetWorkPrinter(OnPrinterSearchListener onPrinterSearchListener) throws PrinterException {
        LOGGER.info("searchForNetWorkPrinter()");
        checkArgument();
        if (onPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        WeakReference<OnPrinterSearchListener> weakReference = new WeakReference<>(onPrinterSearchListener);
        SearchCenter.searchNetworkPrinter(weakReference);
        // 重启NSD服务
        NsdManager.notifyRestartService();
    }

    /**
     * Calls onFinish itself once searchUsbPrinter returns, but only if the weak reference has not
     * been cleared by then.
     */
    public static void searchForUsbPrinter(OnPrinterSearchListener onPrinterSearchListener) throws PrinterException {
        LOGGER.info("searchForUsbPrinter()");
        checkArgument();
        if (onPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        WeakReference<OnPrinterSearchListener> weakReference = new WeakReference<>(onPrinterSearchListener);
        SearchCenter.searchUsbPrinter(weakReference);
        OnPrinterSearchListener listener = weakReference.get();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Same pattern as the USB search: it calls onFinish after searchSerialPrinter returns, if the
     * listener is still reachable.
     */
    public static void searchForSerialPrinter(OnPrinterSearchListener onPrinterSearchListener) throws PrinterException {
        LOGGER.info("searchForSerialPrinter()");
        checkArgument();
        if (onPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        WeakReference<OnPrinterSearchListener> weakReference = new WeakReference<>(onPrinterSearchListener);
        SearchCenter.searchSerialPrinter(weakReference);
        OnPrinterSearchListener listener = weakReference.get();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Same pattern for local printers: it calls onFinish after searchLocalPrinter returns, if the
     * listener is still reachable.
     */
    public static void searchForLocalPrinter(OnPrinterSearchListener onPrinterSearchListener) throws PrinterException {
        LOGGER.info("searchForLocalPrinter()");
        checkArgument();
        if (onPrinterSearchListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        WeakReference<OnPrinterSearchListener> weakReference = new WeakReference<>(onPrinterSearchListener);
        SearchCenter.searchLocalPrinter(weakReference);
        OnPrinterSearchListener listener = weakReference.get();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Has no init check, so it goes straight to SearchCenter.
     */
    public static void stopSearchNetWorkPrinter() {
        LOGGER.info("stopSearchNetWorkPrinter()");
        SearchCenter.stopSearchNetWorkPrinter();
    }

    /**
     * Runs the same null check as checkArgument, written inline.
     */
    public static String acquireValidIP() {
        LOGGER.info("acquireValidIP()");
        if (mService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        return SearchCenter.acquireValidIP();
    }

    /**
     * Both IPs must be non-empty, while brandKey is passed on unchecked. The boolean from
     * PrinterConfigUtils is logged together with the inputs and then returned unchanged.
     */
    public static boolean changePrinterIP(String brandKey, String oldIP, String newIP) throws PrinterException {
        LOGGER.info("changePrinterIP() -> brandKey: {} -> oldIp: {} -> newIp: {}", brandKey, oldIP, newIP);
        if (StringUtil.isEmpty(oldIP) || StringUtil.isEmpty(newIP)) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        boolean result = PrinterConfigUtils.changePrinterIp(brandKey, oldIP, newIP);
        LOGGER.info("changePrinterIP() -> brandKey: {} -> oldIp: {} -> newIp: {} -> result: {}", brandKey, oldIP, newIP,
                result);
        return result;
    }

    /**
     * Brands whose IP can be changed, taken from PrinterConfigUtils' brand table.
     */
    public static List<PrinterIpChangeBrand> getAvailableIpChangeBrands() {
        return PrinterConfigUtils.PRINTER_BRAND_ENUM.getBrands();
    }

    /**
     * Returns null for any puid that does not parse as a NETWORK device. Otherwise it takes the IP
     * from the puid, with "" as the fallback, and queries the identification for that IP.
     */
    public static PrinterIdentification queryPrinterIdentification(String puid) {
        LOGGER.info("queryPrinterIdentification() -> puid: {}", puid);
        if (!CommonUtils.safeEquals(PuidUtils.parseDeviceType(puid), DriverType.NETWORK)) {
            return null;
        }

        PrinterIdentification printerIdentification = PrinterConfigUtils.queryNetworkPrinterIdentification
                (PuidUtils.parseIpFromPuid(puid, ""));
        LOGGER.info("queryPrinterIdentification() -> result: {}", printerIdentification);
        return printerIdentification;
    }

    /**
     * Lists print sources for a brand through JobManager.
     */
    public static List<String> queryAllSource(String brand) {
        return JobManager.queryAllSource(brand);
    }

    /**
     * Each screen method builds a task for the puid, submits it through DriverManager and reports
     * success. A null result counts as false.
     */
    public static boolean queryScreenStatus(String puid) throws PrinterException {
        LOGGER.info("queryScreenStatus -> puid:{}", puid);
        AssistantPlugin.Result result = DriverManager.submitAssistantTask(new QuerySwitchScreenTask(puid));
        return result == null ? false : result.isSuccess();
    }

    /**
     * isSwitch goes into the task; the result maps to a boolean the same way as in
     * queryScreenStatus.
     */
    public static boolean switchScreen(String puid, boolean isSwitch) throws PrinterException {
        LOGGER.info("switchScreen -> puid:{} -> status:{}", puid, isSwitch);
        AssistantPlugin.Result result = DriverManager.submitAssistantTask(new SwitchScreenTask(puid, isSwitch));
        return result == null ? false : result.isSuccess();
    }

    /**
     * Same submit-and-map pattern, with no extra arguments.
     */
    public static boolean reverseScreen(String puid) throws PrinterException {
        LOGGER.info("reverseScreen -> puid:{}", puid);
        AssistantPlugin.Result result = DriverManager.submitAssistantTask(new ReverseScreenTask(puid));
        return result == null ? false : result.isSuccess();
    }

    /**
     * The message is passed into the task as given, with no empty check.
     */
    public static boolean sendScreenStallMessage(String puid, String message) throws PrinterException {
        LOGGER.info("sendScreenStallMessage -> puid:{} -> message:{}", puid, message);
        AssistantPlugin.Result result = DriverManager.submitAssistantTask(new StallMessageScreenTask(puid, message));
        return result == null ? false : result.isSuccess();
    }

    /**
     * Same pattern as the stall message, using a QR message task.
     */
    public static boolean sendScreenQrMessage(String puid, String message) throws PrinterException {
        LOGGER.info("sendScreenQrMessage -> puid:{} -> message:{}", puid, message);
        AssistantPlugin.Result result = DriverManager.submitAssistantTask(new QrMessageScreenTask(puid, message));
        return result == null ? false : result.isSuccess();
    }

    /**
     * Same pattern, using a display message task.
     */
    public static boolean sendScreenDisplayMessage(String puid, String message) throws PrinterException {
        LOGGER.info("sendScreenDisplayMessage -> puid:{} -> message:{}", puid, message);
        AssistantPlugin.Result result = DriverManager.submitAssistantTask(new DisplayMessageScreenTask(puid, message));
        return result == null ? false : result.isSuccess();
    }

    /**
     * Requires a host service and a non-null listener, then adds it directly to SearchCenter's
     * shared listener collection.
     */
    public static void registerPlugAndPlayListener(OnPrinterPlugAndPlayListener
                                                           onPrinterPlugAndPlayListener) throws PrinterException {
        LOGGER.info("registerOnPlugAndPlayListener()");
        if (mService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        if (onPrinterPlugAndPlayListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        SearchCenter.PRINTER_PLUG_AND_PLAY_LISTENERS.add(onPrinterPlugAndPlayListener);
    }

    /**
     * Removes the listener from that same collection; the checks match registration.
     */
    public static void unRegisterPlugAndPlayListener(OnPrinterPlugAndPlayListener
                                                             onPrinterPlugAndPlayListener) throws PrinterException {
        LOGGER.info("unRegisterOnPlugAndPlayListener()");
        if (mService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        if (onPrinterPlugAndPlayListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        SearchCenter.PRINTER_PLUG_AND_PLAY_LISTENERS.remove(onPrinterPlugAndPlayListener);
    }

    /**
     * Adds to the same DriverManager listener registry that init uses for its internal NSD
     * listener.
     */
    public static void registerDriverStatusListener(OnDriverStatusListener onDriverStatusListener) throws
            PrinterException {
        LOGGER.info("registerOnDriverStatusListener()");
        if (onDriverStatusListener == null)
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        DriverManager.registerDriverStatusListener(onDriverStatusListener);
    }

    /**
     * Rejects null and otherwise removes the listener from DriverManager's registry.
     */
    public static void unRegisterDriverStatusListener(OnDriverStatusListener onDriverStatusListener) throws
            PrinterException {
        LOGGER.info("unRegisterOnDriverStatusListener()");
        if (onDriverStatusListener == null)
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        DriverManager.unRegisterDriverStatusListener(onDriverStatusListener);
    }

    /**
     * Job listeners are the ones addJob notifies through JobManager.notifyJobStatus.
     */
    public static void registerJobStatusListener(OnJobStatusListener onJobStatusListener) throws PrinterException {
        LOGGER.info("registerOnJobStatusListener()");
        if (onJobStatusListener == null)
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        JobManager.registerJobStatusListener(onJobStatusListener);
    }

    /**
     * Rejects null and otherwise removes the listener from JobManager.
     */
    public static void unRegisterJobStatusListener(OnJobStatusListener onJobStatusListener) throws PrinterException {
        LOGGER.info("unRegisterJobStatusListener()");
        if (onJobStatusListener == null)
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        JobManager.unRegisterJobStatusListener(onJobStatusListener);
    }

    /**
     * Registration is refused with NSD_DISABLE_ERROR when NSD support is switched off in the
     * config.
     */
    public static void registerNsdPrinterSearchListener(NsdPrinterListener nsdPrinterListener) throws PrinterException {
        LOGGER.info("registerNsdPrinterSearchListener");
        if (nsdPrinterListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        if (!Environment.CONFIG.isEnableNsdPrinter()) {
            throw new PrinterException(PrinterException.ErrorCode.NSD_DISABLE_ERROR);
        }
        NsdManager.registerNsdPrinterListener(nsdPrinterListener);
    }

    /**
     * Unlike registration, this does not check the NSD config flag, so a listener can still be
     * removed after NSD is disabled.
     */
    public static void unRegisterNsdPrinterSearchListener(NsdPrinterListener nsdPrinterListener)
            throws PrinterException {
        LOGGER.info("unRegisterNsdPrinterSearchListener");
        if (nsdPrinterListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        NsdManager.unRegisterNsdPrinterListener(nsdPrinterListener);
    }

    /**
     * Asks NsdManager whether NSD is supported on this device.
     */
    public static boolean isSupportNsd() throws PrinterException {
        return NsdManager.isCompatibleNsd();
    }

    /**
     * Throws IllegalArgumentException, not PrinterException, so callers that catch only
     * PrinterException will not catch it.
     */
    private static void checkArgument() {
        if (mService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
    }

    /**
     * Hooks supplied by the host through the Environment. onInit runs near the end of init, after
     * the helpers are set up, and onDestroy runs first in destroy.
     */
    public interface IPrinterService {

        void onInit();

        void onDestroy();

    }

    /**
     * 取打印机自检项目数据 诊断支持
     * PrinterService.getDiagnosticItems()
     */
    public static List<Diagnosticable> getDiagnosticItems() throws PrinterException {
        // A null driver list gives an empty result, and drivers whose diagnosticable is null are
        // skipped. For example, three drivers with one null item give a list of two.
        List<Driver> driverList = DriverManager.getAllDrivers();
        List<Diagnosticable> diagnosticableList = new ArrayList<Diagnosticable>();
        if (driverList != null) {
            for (Driver driver : driverList) {
                Diagnosticable item = driver.getDiagnosticable();
                if (item != null) {
                    diagnosticableList.add(item);
                }
            }
        }
        return diagnosticableList;
    }

    /**
     * 加载诊断配置
     */
    public static List<DiagnosisConfigVO> getDiagnosisConfig() throws PrinterException {
        // Forwards to DiagnosisUtil with no argument or init check.
        return DiagnosisUtil.loadDiagnosisConfig();
    }

    /**
     * 返回指定打印机的诊断项，驱动不存在时返回 null
     * PrinterService.getDiagnosticItem(puid)
     */
    public static Diagnosticable getDiagnosticItem(String puid) throws PrinterException {
        // Any other failure from DriverManager.getDriver reaches the caller as a PrinterException.
        Driver driver = DriverManager.getDriver(puid);
        if (driver == null) {
            LOGGER.error("getDiagnosticItem() -> DRIVER is null");
            return null;
        }
        return driver.getDiagnosticable();
    }

    /**
     * 配置打印机驱动
     */
    public static void setDriverConfig(String puid, DriverConfig driverConfig) throws PrinterException {
        // Bad input is logged and ignored, not thrown, unlike createAndConnectDriver, which throws
        // for an empty puid.
        if (StringUtil.isEmpty(puid) || driverConfig == null) {
            LOGGER.error("setDriverConfig() -> puid is empty or driverConfig is null");
            return;
        }
        LOGGER.info("setDriverConfig() -> puid: {} -> driverConfig: {}", puid, driverConfig);
        DriverManager.setDriverConfig(puid, driverConfig);
    }

    /**
     * 删除驱动配置
     */
    public static void removeDriverConfig(String puid) throws PrinterException {
        // An empty puid is logged and ignored rather than thrown; any other puid is forwarded to
        // DriverManager.
        if (StringUtil.isEmpty(puid)) {
            LOGGER.error("setDriverConfig() -> puid is empty ");
            return;
        }
        LOGGER.info("removeDriverConfig() -> puid: {}", puid);
        DriverManager.removeDriverConfig(puid);
    }
}
