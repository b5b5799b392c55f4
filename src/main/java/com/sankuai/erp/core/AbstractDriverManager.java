/*
 * Keeps a map from puid to Driver objects, guarded by synchronizing on the map. Through it,
 * connection setup, removal, job submission and assistant tasks are routed to the driver
 * registered for a puid. Each driver created here gets one shared internal listener, which
 * forwards its status events to two sets of external listeners through a one-thread executor. That
 * executor is built in init, so init must run before notifications can be delivered. Network (IP)
 * and NSD printers at the same address are kept apart: an IP printer is refused when an NSD driver
 * already holds its address, and an NSD address update removes an IP driver registered under the
 * new address.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.driver.INsdPrinter;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 打印机管理器抽象类
 * 注意：移除打印机时必须关闭连接，请使用removeDriver函数
 */
public abstract class AbstractDriverManager implements DriverManager.IDriverManager {

    /**
     * A plain HashMap, so every read or write here either synchronizes on it or runs inside a
     * caller that already holds that lock, as hasSameAddressNsdDriver and releaseConflictIpDriver
     * do.
     */
    protected Map<String, Driver> mGlobalDrivers;

    private Logger mLogger;

    /**
     * Copy-on-write sets let the notify loops iterate a snapshot while other threads register or
     * unregister; adding a listener already present has no effect.
     */
    private CopyOnWriteArraySet<OnDriverStatusListener> mDriverStatusListeners;

    private CopyOnWriteArraySet<OnDriverStatusListenerWrapper> mDriverStatusListenersWrapper;

    /**
     * 用于通知的线程池
     */
    private ThreadPoolExecutor mNotifyExecutor;

    public AbstractDriverManager() {
        mGlobalDrivers = new HashMap<String, Driver>();
        mDriverStatusListeners = new CopyOnWriteArraySet<OnDriverStatusListener>();
        mDriverStatusListenersWrapper = new CopyOnWriteArraySet<OnDriverStatusListenerWrapper>();

        // A null from the subclass's getLogger falls back to a logger named after this class;
        // otherwise getLogger is called a second time and that result is kept.
        if (getLogger() == null) {
            mLogger = LoggerFactory.getLogger(AbstractDriverManager.class.getSimpleName());
        } else {
            mLogger = getLogger();
        }
    }

    /**
     * 获取当前Driver日志工具类
     *
     * @return
     */
    public abstract Logger getLogger();

    /**
     * 初始化组件
     */
    @Override
    public void init() {
        // With one core and one maximum thread, notifications run one at a time in submission
        // order. Up to 1000 can wait in the queue; when it is full, DiscardOldestPolicy drops the
        // oldest waiting notification to admit the new one.
        mNotifyExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new CustomThreadFactory("DriverNotifyExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * 为打印机建立驱动
     *
     * @param puid     物理标识
     * @param brand    厂商
     * @param model    型号
     */
    @Override
    public void createAndConnectDriver(String puid, String brand, String model, ExtraParam extraParam) throws PrinterException {
        // replaceIfExisted is false only when a driver with the same brand and model is already
        // registered under this puid. In that case the existing driver is only reset; a different
        // model causes it to be replaced.
        createAndConnectDriverDefault(puid, brand, model, !isDriverSame(puid, brand, model), extraParam);
    }

    /**
     * 判断重复添加的打印机型号是否相同
     *
     * @param puid
     * @param brand
     * @param model
     * @return
     */
    private boolean isDriverSame(String puid, String brand, String model) {
        synchronized (mGlobalDrivers) {
            Driver driverOffView = mGlobalDrivers.get(puid);
            // The incoming brand and model strings are converted with fromBrand and fromModel so
            // they compare against the driver's stored values rather than raw text.
            return ((driverOffView != null)
                    && CommonUtils.safeEquals(driverOffView.getBrand(), DriverBrand.fromBrand(brand))
                    && CommonUtils.safeEquals(driverOffView.getModel(),
                    DriverModel.fromModel(DriverBrand.fromBrand(brand), model)));
        }
    }

    /**
     * 添加Driver
     *
     * @param puid             设备puid
     * @param brand            设备品牌
     * @param model            设备型号
     * @param replaceIfExisted 已存在时是否替换
     * @param extraParam
     * @throws PrinterException
     */
    public void createAndConnectDriverDefault(String puid, String brand, String model, boolean replaceIfExisted, ExtraParam extraParam) throws PrinterException {
        mLogger.info("createAndConnectDriverDefault() -> puid = {}，brand = {}，model = {}，replaceIfExited = {}, extraParam = {}",
                puid, brand, model, replaceIfExisted, extraParam);
        // An empty puid or brand returns silently without throwing, unlike an unknown model, which
        // throws below.
        if ((StringUtil.isEmpty(puid)) || (StringUtil.isEmpty(brand))) {
            return;
        }
        // The whole check, remove, create and connect sequence runs under the map lock, so other
        // calls into this class cannot see a half-replaced driver.
        synchronized (mGlobalDrivers) {
            // 网络打印机与已有NSD打印机IP相同
            if (hasSameAddressNsdDriver(puid)) {
                mLogger.info("createAndConnectDriverDefault() -> 已存在相同IP的NSD打印机");
                return;
            }

            List<PrintJob> buffer = null;
            Driver driverOffView = mGlobalDrivers.get(puid);

            if (driverOffView != null) {
                mLogger.info("createDriver() -> driver already exist -> puid : {} -> brand : {}", puid, brand);
                // The existing driver is reset whether or not it is then replaced.
                driverOffView.reset();
                if (!replaceIfExisted) {
                    return;
                }
                // 获取暂存的打印内容
                buffer = driverOffView.getWaitingJobs();
                // 删除原来的打印机
                removeDriver(puid);
            }

            Driver driver = DriverFactory.createDriver(puid, brand, model);
            // The exception is thrown after any previous driver for this puid has already been
            // removed, so the puid is then left with no driver.
            if (driver == null) {
                mLogger.error("createDriver() -> driver is null -> puid : {} -> brand : {}", puid, brand);
                throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
            }
            // All drivers share the single internal listener, which fans their events out to the
            // external listener sets.
            driver.registerDriverStatusListener(mDriverStatusListener);

            // 重新添加暂存任务
            if (!CollectionsUtil.isEmpty(buffer)) {
                mLogger.info("createDriver() -> add waiting jobs -> puid : {} jobs: {}", puid, buffer.toArray());
                for (PrintJob job : buffer) {
                    driver.addJob(job);
                }
            }
            // The driver is registered in the map and with the MDC helper before connect is
            // called.
            mGlobalDrivers.put(puid, driver);
            PrinterModuleMDCHelper.addDriver(driver);

            // NSD打印机信息更新
            if (driver instanceof INsdPrinter) {
                NsdPrintInfo nsdPrintInfo = NsdManager.getNsdInfoByPuid(puid);
                String nsdIp = null;
                // NSD address precedence: the IP and port from NsdManager come first; otherwise
                // the default address from extraParam is used, with itself as the IP fallback and
                // 9100 as the port fallback. If neither yields an IP, onAddressChange is not
                // called.
                String defaultIp = extraParam != null ? extraParam.nsdPrinterDefaultIp : null;
                int port = 9100;
                if (nsdPrintInfo != null) {
                    nsdIp = nsdPrintInfo.getIp();
                    port = nsdPrintInfo.getPort();
                    mLogger.info("createAndConnectDriverDefault()-> 使用Nsd信息:nsdPrintInfo={}", nsdPrintInfo);
                }
                if (StringUtil.isEmpty(nsdIp) && !StringUtil.isEmpty(defaultIp)) {
                    nsdIp = PuidUtils.parseIpFromPuid(defaultIp, defaultIp);
                    port = PuidUtils.parsePortFromPuid(defaultIp, 9100);
                    mLogger.info("createAndConnectDriverDefault()-> 使用默认:defaultIp={}", defaultIp);
                }
                if (!StringUtil.isEmpty(nsdIp)) {
                    mLogger.info("createAndConnectDriverDefault()->nsdIp={},port={}", nsdIp, port);
                    ((INsdPrinter) driver).onAddressChange(nsdIp, port);
                }
            }
            driver.connect();
        }
    }

    /**
     * 通过物理标识移除打印机
     * 注意：该操作会关闭打印机连接，必须调用此函数
     *
     * @param puid 物理标识
     */
    @Override
    public void removeDriver(String puid) throws PrinterException {
        // An empty puid only logs and returns, while a non-empty unknown puid throws
        // DRIVER_NOT_FOUND.
        if (StringUtil.isEmpty(puid)) {
            mLogger.warn("removeDriver() -> puid is empty");
            return;
        }
        synchronized (mGlobalDrivers) {
            Driver driver = mGlobalDrivers.get(puid);
            if (driver == null) {
                mLogger.warn("removeDriver() -> driver is null -> puid : {}", puid);
                throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
            }
            // The driver is released, closing its connection, before it is dropped from the map
            // and the MDC helper.
            driver.release();
            mGlobalDrivers.remove(puid);
            PrinterModuleMDCHelper.removeDriver(driver);
        }
    }

    /**
     * 打印机是否存在冲突
     *
     * @param puid
     * @return
     */
    @Override
    public boolean isDriverConflict(String puid) {
        // A puid conflicts if it is already registered. For an NSD puid, it also conflicts if an
        // IP driver is keyed by the NSD's resolved ip puid; an NSD without known info never
        // conflicts. For a NETWORK puid, it conflicts if an NSD driver has the same address.
        if (StringUtil.isEmpty(puid)) {
            return false;
        }

        // 包含puid
        synchronized (mGlobalDrivers) {
            if (mGlobalDrivers.containsKey(puid)) {
                return true;
            }
        }
        DriverType deviceType = PuidUtils.parseDeviceType(puid);
        // 网络打印机冲突
        if (DriverType.NSD_DRIVER == deviceType) {
            NsdPrintInfo nsdPrintInfo = NsdManager.getNsdInfoByPuid(puid);
            if (nsdPrintInfo == null) {
                return false;
            }
            String ipPuid = PuidUtils.buildIpPuid(nsdPrintInfo.getIp(), nsdPrintInfo.getPort());
            // No outer lock is taken here because hasSameAddressNetWorkDriver synchronizes by
            // itself.
            return hasSameAddressNetWorkDriver(ipPuid);
        }

        // IP打印机冲突
        else if (DriverType.NETWORK == deviceType) {
            synchronized (mGlobalDrivers) {
                // The lock is taken here because hasSameAddressNsdDriver iterates the map without
                // synchronizing.
                return hasSameAddressNsdDriver(puid);
            }
        }

        return false;
    }

    /**
     * 获取Driver对象
     *
     * @param puid 打印机唯一标识变量PUID
     */
    @Override
    public Driver getDriver(String puid) {
        if (StringUtil.isEmpty(puid)) {
            mLogger.warn("getDriver -> puid is empty");
            return null;
        }
        synchronized (mGlobalDrivers) {
            return mGlobalDrivers.get(puid);
        }
    }

    /**
     * 获取Driver状态
     *
     * @param puid 打印机唯一标识变量PUID
     * @return
     */
    @Override
    public DriverStatus getDriverStatus(String puid) {
        if (StringUtil.isEmpty(puid)) {
            mLogger.warn("getDriverStatus -> puid is empty");
            return DriverStatus.NOT_EXIST;
        }
        Driver driver;
        synchronized (mGlobalDrivers) {
            driver = mGlobalDrivers.get(puid);
        }
        return driver != null ? driver.getStatus() : DriverStatus.NOT_EXIST;
    }

    /**
     * 获取全部Driver
     *
     * @return
     */
    @Override
    public List<Driver> getAllDrivers() {
        synchronized (mGlobalDrivers) {
            // Returns a copy, so callers can iterate it without holding the lock while drivers are
            // added or removed concurrently.
            List<Driver> allDriver = new ArrayList<Driver>(mGlobalDrivers.size() + 1);
            allDriver.addAll(mGlobalDrivers.values());
            return allDriver;
        }
    }

    /**
     * 添加打印任务
     *
     * @param printJob 打印任务
     */
    @Override
    public JobStatus addJob(PrintJob printJob) throws PrinterException {

        synchronized (mGlobalDrivers) {
            // getDriver re-enters the map monitor already held here.
            Driver driver = getDriver(printJob.getPuid());
            // 打印机不存在，则放弃打印任务
            if (driver == null) {
                mLogger.warn("addJob() -> driver is null -> puid: {}", printJob.getPuid());
                PrinterMonitorReporter.getInstance().reportAddJob(printJob, false);
                return JobStatus.PRINTER_NOT_EXIST;
            }

            // 非正常状态不添加打印任务
            if ((driver.isCheckDriverStatusTransmit()) && (DriverStatus.OK != driver.getStatus())) {
                mLogger.warn("addJob() -> driver status is not ok -> puid: {} status: {}", printJob.getPuid(),
                        driver.getStatus());
                PrinterMonitorReporter.getInstance().reportAddJob(printJob, false);
                return CommonUtils.explicitJobStatus(driver.getStatus());
            }

            PrinterMonitorReporter.getInstance().reportAddJob(printJob, true);
            driver.addJob(printJob);
        }

        // WAITING means the job was handed to the driver's queue, not that it has printed.
        return JobStatus.WAITING;
    }

    /**
     * 添加辅助任务
     *
     * @param assistantTask
     */
    @Override
    public AssistantPlugin.Result submitAssistantTask(AssistantPlugin.Task assistantTask) throws PrinterException {
        Driver driver;
        synchronized (mGlobalDrivers) {
            driver = getDriver(assistantTask.getPuid());
        }

        // The lock is released before the task runs, so a slow assistant task does not block other
        // calls that need the map.
        if (driver == null) {
            mLogger.warn("submitAssistantTask() -> driver is null -> puid: {}", assistantTask.getPuid());
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        }
        return driver.submitAssistantTask(assistantTask);
    }

    /**
     * 注册状态监听器
     *
     * @param listener
     */
    @Override
    public void registerDriverStatusListener(OnDriverStatusListener listener) {
        mLogger.info("registerJobStatusListener()");

        if (listener == null) {
            return;
        }

        // A wrapper goes only into the wrapper set, so it is reached by notifyDriverStatus
        // (onStatus) and not by notifyDriverStatusChange. A plain listener receives only
        // onStatusChange.
        if (listener instanceof OnDriverStatusListenerWrapper) {
            this.mDriverStatusListenersWrapper.add((OnDriverStatusListenerWrapper) listener);
        } else {
            this.mDriverStatusListeners.add(listener);
        }
    }

    /**
     * 注销状态监听器
     *
     * @param listener
     */
    @Override
    public void unRegisterDriverStatusListener(OnDriverStatusListener listener) {
        mLogger.info("unRegisterDriverStatusListener()");

        if (listener == null) {
            return;
        }

        // The listener is removed from whichever set it was registered in.
        this.mDriverStatusListeners.remove(listener);
        this.mDriverStatusListenersWrapper.remove(listener);
    }

    /**
     * 用于同步内部的Listener
     */
    private OnDriverStatusListenerWrapper mDriverStatusListener = new OnDriverStatusListenerWrapper() {

        // Both callbacks just forward to the notify methods, which hand delivery to the notify
        // executor.
        @Override
        public void onStatusChange(String puid, DriverStatus status) {
            notifyDriverStatusChange(puid, status);
        }

        @Override
        public void onStatus(String puid, DriverStatus status) {
            notifyDriverStatus(puid, status);
        }
    };

    /**
     * 通知状态改变
     *
     * @param puid
     * @param status
     */
    @Override
    public void notifyDriverStatusChange(final String puid, final DriverStatus status) {
        // One task is queued per listener from a snapshot of the set. If the executor check fails,
        // the method returns and the remaining listeners in the snapshot are skipped for this
        // event. The single thread keeps delivery in event order.
        for (final OnDriverStatusListener listener : this.mDriverStatusListeners) {
            if (!CommonUtils.checkExecutorValid(mNotifyExecutor)) {
                mLogger.error("notifyDriverStatusChange() -> NotifyExecutor is invalid: {}", puid);
                return;
            }

            // 异步通知
            mNotifyExecutor.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    // Runs on the notify thread, so listener code must not assume it is on the
                    // caller's thread.
                    mLogger.info("notifyDriverStatusChange() -> safeRun() -> puid: {}, status: {}", puid, status);
                    listener.onStatusChange(puid, status);
                }
            });
        }
    }

    /**
     * 通知打印机状态变更
     *
     * @param puid
     * @param status
     */
    @Override
    public void notifyDriverStatus(final String puid, final DriverStatus status) {
        // Same per-listener queuing as notifyDriverStatusChange, but over the wrapper set and
        // calling onStatus.
        for (final OnDriverStatusListenerWrapper onDriverStatusListenerWrapper : this.mDriverStatusListenersWrapper) {

            if (!CommonUtils.checkExecutorValid(mNotifyExecutor)) {
                mLogger.error("notifyDriverStatus() -> NotifyExecutor is invalid: {}", puid);
                return;
            }

            // 异步通知
            mNotifyExecutor.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    onDriverStatusListenerWrapper.onStatus(puid, status);
                }
            });
        }
    }

    /**
     * 释放组件或停止服务的操作
     */
    @Override
    public void destroy() {
        // Every driver is released under the lock before the map is cleared, so no caller can
        // fetch a driver that is being closed.
        synchronized (mGlobalDrivers) {
            mLogger.info("destroy DRIVERS.size() = {}", mGlobalDrivers.size());
            // 释放所有打印机
            for (Map.Entry<String, Driver> entry : mGlobalDrivers.entrySet()) {
                Driver driver = entry.getValue();
                if (driver != null) {
                    driver.release();
                }
            }
            mGlobalDrivers.clear();
        }

        // 清理监听器
        mLogger.info("destroy mDriverStatusListeners.size() = {}", mDriverStatusListeners.size());
        mDriverStatusListeners.clear();
        mDriverStatusListenersWrapper.clear();

        // 释放线程池
        if (mNotifyExecutor != null) {
            // shutdownNow discards queued notifications and interrupts the running one. After
            // this, init must run again before notifications work.
            mNotifyExecutor.shutdownNow();
        }
    }

    /**
     * 使用NSD之后, 在存在NSD打印机且新添加IP打印机相同ip的情况下, 不允许重复添加
     *
     * @param puid
     * @return
     */
    public boolean hasSameAddressNsdDriver(String puid) {
        // Callers must hold the map lock because the values are iterated here without
        // synchronizing; both callers in this class do.
        DriverType deviceType = PuidUtils.parseDeviceType(puid);
        if (DriverType.NETWORK != deviceType) {
            return false;
        }
        for (Driver driver : mGlobalDrivers.values()) {
            // Both the reported type and the interface are checked before the cast; a driver whose
            // address matches the puid string exactly counts as a conflict.
            if (DriverType.NSD_DRIVER == driver.getType() && driver instanceof INsdPrinter) {
                INsdPrinter nsdDriver = (INsdPrinter) driver;
                String address = nsdDriver.getAddress();
                if (CommonUtils.safeEquals(address, puid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否已存在相同地址的IP打印机
     *
     * @param puid
     * @return
     */
    public boolean hasSameAddressNetWorkDriver(String puid) {
        if (StringUtil.isEmpty(puid)) {
            return false;
        }
        synchronized (mGlobalDrivers) {
            // Matches only when the given string is exactly the key of a registered driver.
            return mGlobalDrivers.containsKey(puid);
        }
    }

    /**
     * NSD服务更新打印机的Ip
     *
     * @param puid   原有puid
     * @param ipPuid 新ip
     */
    @Override
    public void onNsdInfoUpdate(final String puid, String ipPuid) throws PrinterException {
        // Nothing happens when either argument is empty or when the driver under puid is absent or
        // not an NSD printer.
        if (StringUtil.isEmpty(puid) || StringUtil.isEmpty(ipPuid)) {
            return;
        }
        synchronized (mGlobalDrivers) {
            Driver driver = mGlobalDrivers.get(puid);
            // An IP driver registered under the new ipPuid is removed first, so the NSD driver and
            // an IP driver never share that address. The port falls back to 9100 when ipPuid
            // carries none.
            if (driver instanceof INsdPrinter) {
                // 更新前释放可能存在的冲突地址，并替换IP
                releaseConflictIpDriver(ipPuid);
                //更新
                mLogger.info("onNsdInfoUpdate() -> 更新打印机的IP地址:ipPuid={}", ipPuid);
                ((INsdPrinter) driver).onAddressChange(PuidUtils.parseIpFromPuid(ipPuid, ipPuid), PuidUtils.parsePortFromPuid(ipPuid, 9100));
            }
        }
    }

    /**
     * 移除使用相同IP地址的打印机
     *
     * @param driverOffViewId
     * @throws PrinterException
     */
    private void releaseConflictIpDriver(String driverOffViewId) throws PrinterException {
        // Runs with the map lock held by onNsdInfoUpdate. The call to removeDriver re-enters that
        // lock and removes by the driver's own getPuid rather than by the lookup key.
        if (StringUtil.isEmpty(driverOffViewId)) {
            return;
        }
        Driver driverAlreadyExist = mGlobalDrivers.get(driverOffViewId);
        if (driverAlreadyExist != null) {
            mLogger.info("releaseConflictIpDriver-() -> 存在冲突打印机:driver.getPuid()={},ipPuid={}", driverAlreadyExist.getPuid(), driverOffViewId);
            removeDriver(driverAlreadyExist.getPuid());
        }
    }

}
