/*
 * Base printer driver that gets its job queue, builder, channel, transmitter, monitor and optional
 * assistant from subclass factory methods and runs them through a connect-then-transmit lifecycle.
 * connect() passes the channel connection to a single-thread executor. When the channel calls
 * back, the driver publishes the new status and starts a scheduled transmit loop and the monitor.
 * Status is a volatile field written under the driver's own lock and read under the same lock by
 * the transmit loop. Each job result that is not DONE moves an OK or CONNECTING driver to
 * DISCONNECT, and release() shuts down the executors and every component.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.Assistant;
import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.driver.BaseJobBuilder;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.FIFOJobQueue;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 基础打印机驱动
 *
 */
public abstract class AbstractDriver<T extends BaseJobBuilder> implements Driver, Notifier {

    protected String mPuid;
    protected DriverBrand mBrand;
    protected DriverModel mModel;
    protected DriverType mType;
    /**
     * Written only inside notifyDriverStatus while holding the driver's lock; the transmit loop
     * checks it under that same lock before each transmit.
     */
    protected volatile DriverStatus mStatus;
    /**
     * Set to null when the status changes to OK, and replaced by notifyDriverHardWareInfo.
     */
    protected volatile DriverHardWareInfo mDriverHardWareInfo;

    //client传入的参数
    protected DriverParams mDriverParams;

    //用于记录驱动的记录
    protected DriverRecords mDriverRecords;

    //驱动器配置包装类
    protected DriverConfigWrapper mDriverConfigWrapper;

    //命令器集合
    protected DriverInstructionSet mDriverInstructionSet;

    //指令等参数
    protected DriverParameter mParameter;

    //流控参数
    protected FlowControlParameter mInstructionParameter;

    //流控参数
    protected FlowControlParameter mBitmapParameter;

    //连接参数
    protected ConnectionParameter mConnectionParameter;

    protected T mBuilder;

    //队列
    protected JobQueue mQueue;

    protected Channel mChannel;

    protected Transmitter mTransmitter;

    private Monitor mMonitor;

    protected Assistant mAssistant;

    //底层数据发送执行者
    private ScheduledThreadPoolExecutor mTransmitExecutor;

    //连接线程池
    private ThreadPoolExecutor mConnectExecutor;

    private OnDriverStatusListenerWrapper onDriverStatusListenerWrapper;

    private com.sankuai.print.log.Logger mLogger;

    /**
     * 构造打印机驱动
     *
     * @param puid           打印机唯一标识
     * @param driverParams   打印机驱动参数
     * @param parameter      配置参数
     * @param driverType     驱动类型
     * @param instructionSet 指令集
     */
    public AbstractDriver(String puid, DriverParams driverParams, DriverParameter parameter,
                          DriverType driverType, DriverInstructionSet instructionSet) {
        // driverParams and parameter are dereferenced directly, so both must be non-null.
        mPuid = puid;
        mBrand = driverParams.getBrand();
        mModel = driverParams.getModel();
        mType = driverType;

        mStatus = DriverStatus.INIT;

        mDriverParams = driverParams;
        mDriverRecords = new DriverRecords();
        mDriverConfigWrapper = new DriverConfigWrapper();

        mDriverInstructionSet = instructionSet;
        mParameter = parameter;
        mInstructionParameter = parameter.getFlowControlParameter();
        mBitmapParameter = parameter.getBitmapParameter();
        mConnectionParameter = parameter.getConnectionParameter();

        //创建各个组件的实例
        mBuilder = getBuilder();
        // These factory methods run inside the base constructor, before any subclass field
        // initializers or constructor body, so overrides must not depend on subclass fields.
        mQueue = getJobQueue();
        mChannel = getChannel();
        mTransmitter = getTransmitter();
        mMonitor = getMonitor();
        mAssistant = getAssistant();

        // One thread with a waiting queue of two; when more connect tasks pile up,
        // DiscardOldestPolicy drops the oldest queued one instead of rejecting the new one.
        mConnectExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS
                , new LinkedBlockingQueue<Runnable>(2), new CustomThreadFactory("DriverConnectExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        // getLogger() may return null, in which case a default "AbstractDriver" logger is used.
        if (null == getLogger()) {
            mLogger = LoggerFactory.getLogger("AbstractDriver");
        } else {
            mLogger = getLogger();
        }
    }

    /**
     * @return {@link JobQueue}
     */
    public JobQueue getJobQueue() {
        // FIFO by default; subclasses may override this to change the order in which jobs are
        // handed out.
        return new FIFOJobQueue();
    }

    abstract public T getBuilder();

    abstract public Channel getChannel();

    abstract public Transmitter getTransmitter();

    abstract public Monitor getMonitor();

    abstract public Logger getLogger();

    public Assistant getAssistant() {
        // A null assistant makes submitAssistantTask return null for every task.
        return null;
    }

    @Override
    public String getPuid() {
        return mPuid;
    }

    @Override
    public DriverBrand getBrand() {
        return mBrand;
    }

    @Override
    public DriverModel getModel() {
        return mModel;
    }

    @Override
    public DriverType getType() {
        return this.mType;
    }

    @Override
    public DriverStatus getStatus() {
        return mStatus;
    }

    @Override
    public DriverHardWareInfo getDriverHardWareInfo() {
        return mDriverHardWareInfo;
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        return null;
    }

    @Override
    public void addJob(PrintJob job) {
        // Null jobs are dropped silently instead of being queued.
        if (job == null) {
            return;
        }

        mQueue.offer(job);
    }

    @Override
    public boolean isCheckDriverStatusTransmit() {
        // Returning false lets the transmit loop call transmit() whatever the status is.
        return true;
    }

    @Override
    public AssistantPlugin.Result submitAssistantTask(AssistantPlugin.Task task) throws PrinterException {
        if (null == task || null == mAssistant) {
            return null;
        }

        // Locking on the channel means only one assistant task uses this channel at a time.
        synchronized (mChannel) {
            return mAssistant.submit(task, mChannel);
        }
    }

    @Override
    public void connect() {
        // Returns early when already OK or CONNECTING, so a connection is started only from the
        // other states.
        if ((DriverStatus.OK == mStatus) || (DriverStatus.CONNECTING == mStatus)) {
            return;
        }
        // When CommonUtils.checkExecutorValid rejects the connect executor, the driver reports
        // DISCONNECT instead of trying to connect.
        if (!CommonUtils.checkExecutorValid(mConnectExecutor)) {
            notifyDriverStatus(DriverStatus.DISCONNECT);
            return;
        }

        PrinterMonitorReporter.getInstance().reportDriverConnect(mPuid, true);
        // CONNECTING is published before the task is queued, so further connect() calls return at
        // the guard above.
        notifyDriverStatus(DriverStatus.CONNECTING);
        mConnectExecutor.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                mChannel.connect(new Channel.OnConnectListener() {
                    @Override
                    public void onConnect(boolean connected) {
                        // The transmitter and monitor are started on both success and failure;
                        // transmit ticks do nothing until the status becomes OK, unless the status
                        // check is turned off.
                        notifyDriverStatus(connected ? DriverStatus.OK : DriverStatus.DISCONNECT);
                        startTransmitter();
                        mMonitor.start();
                    }
                });
            }
        });
    }

    @Override
    public List<PrintJob> getWaitingJobs() {
        // Returns a fixed-size snapshot of the jobs queued at the moment of the call.
        return Arrays.asList(mQueue.toArray());
    }

    @Override
    public void reset() {
        //empty.
    }

    @Override
    public void release() {
        mConnectExecutor.shutdownNow();

        if (CommonUtils.checkExecutorValid(mTransmitExecutor)) {
            mTransmitExecutor.shutdownNow();
        }

        mTransmitter.release();
        mMonitor.release();
        mQueue.release();
        mChannel.release();
        // Once the listener is cleared, later status updates still change mStatus but notify no
        // one.
        onDriverStatusListenerWrapper = null;
    }

    @Override
    public void notifyDriverStatus(DriverStatus status) {
        DriverStatus oldStatus;
        boolean isChanged;
        // Reading the old value and writing the new one inside one lock keeps oldStatus and
        // isChanged consistent with the write.
        synchronized (AbstractDriver.this) {
            isChanged = mStatus != status;
            oldStatus = mStatus;
            mStatus = status;
        }

        // Copied to a local so that release() clearing the field cannot cause a null dereference
        // between the check and the calls.
        OnDriverStatusListenerWrapper listener = onDriverStatusListenerWrapper;
        if (listener == null) {
            return;
        }

        // onStatus fires on every notification, including repeats of the same status;
        // onStatusChange fires only on an actual change.
        listener.onStatus(mPuid, status);
        if (isChanged) {
            // On a change to OK, the cached hardware info and its MDC entry are cleared so that
            // info from before the reconnect is not kept.
            if (mStatus == DriverStatus.OK) {
                mDriverHardWareInfo = null;
                PrinterModuleMDCHelper.removeDriverHardware(mPuid);
            }

            listener.onStatusChange(mPuid, status);

            // Changes into CONNECTING are not reported. For example, DISCONNECT to CONNECTING to
            // OK reports only CONNECTING to OK.
            if (!CommonUtils.safeEquals(status, DriverStatus.CONNECTING)) {
                PrinterMonitorReporter.getInstance().reportDriverStatusChange(mPuid, oldStatus, status);
            }
        }
    }

    @Override
    public void notifyJobStatus(String jid, JobStatus jobStatus) {
        // The job result is reported and sent to JobManager before any change to the driver
        // status.
        PrinterMonitorReporter.getInstance().reportFinishJob(mPuid, jid, jobStatus);
        JobManager.notifyJobStatus(mPuid, jid, jobStatus);
        jobToDriverStatus(jobStatus);
    }

    public void jobToDriverStatus(JobStatus jobStatus) {
        // For example, a job that ends in any status other than DONE while the driver is OK moves
        // the driver to DISCONNECT.
        if (JobStatus.DONE == jobStatus) {
            return;
        }

        if (mStatus == DriverStatus.OK || mStatus == DriverStatus.CONNECTING) {
            notifyDriverStatus(DriverStatus.DISCONNECT);
        }
    }

    @Override
    public void notifyDriverHardWareInfo(DriverHardWareInfo driverHardWareInfo) {
        // Logs only when the info differs, but always stores the new value and adds it to the MDC.
        if (!CommonUtils.safeEquals(driverHardWareInfo, mDriverHardWareInfo)) {
            mLogger.info("notifyDriverHardWareInfo->old={},new={}", mDriverHardWareInfo, driverHardWareInfo);
        }
        mDriverHardWareInfo = driverHardWareInfo;
        PrinterModuleMDCHelper.addDriverHardware(driverHardWareInfo);
    }

    @Override
    public void setDriverConfig(DriverConfig driverConfig) {
        // The wrapper is created once in the constructor, so any holder of the wrapper reference
        // sees this new config.
        mDriverConfigWrapper.mDriverConfig = driverConfig;
    }

    private void startTransmitter() {
        // Creates the loop only once; later onConnect callbacks reuse the running executor.
        if (CommonUtils.checkExecutorValid(mTransmitExecutor)) {
            return;
        }

        mTransmitExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("DriverTransmitterExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        // The first tick runs at once; each later tick starts getTransmitJobInterval() ms after
        // the previous transmit() returns.
        mTransmitExecutor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (isCheckDriverStatusTransmit()) {
                    // Uses the same lock as notifyDriverStatus, so each tick sees a fully written
                    // status.
                    synchronized (AbstractDriver.this) {
                        if (DriverStatus.OK != mStatus) {
                            return;
                        }
                    }
                }

                mTransmitter.transmit();
            }
        }, 0, mConnectionParameter.getTransmitJobInterval(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void registerDriverStatusListener(OnDriverStatusListenerWrapper onDriverStatusListenerWrapper) {
        this.onDriverStatusListenerWrapper = onDriverStatusListenerWrapper;
    }
}
