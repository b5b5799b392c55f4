package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverTO;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;
import com.sankuai.erp.core.nsd.NsdPrinterListener;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.PrintBeanUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 访问权限：对外API, KeepThis<br/>
 * 功能：此类主要负责Sdk初始化以及打单，获取状态等功能
 */
@KeepThis
public class PrinterSdk {

    private static final Logger LOGGER = LoggerFactory.getLogger("PrinterSdk");

    /**
     * This is set by the first successful init and kept after destroy. A later init with a new
     * environment replaces it.
     */
    private static Environment mEnvironment;

    /**
     * 是否初始化过了..
     */
    private static volatile boolean mHasInit = false;

    /**
     * 初始化环境准备
     *
     * @param environment {@link Environment}
     */
    public static synchronized void init(Environment environment) {
        LOGGER.info("init hasInit: {}", mHasInit);

        // A second init is ignored, even with a different environment, until destroy has run. Both
        // methods synchronise on the class, so init and destroy never overlap.
        if (mHasInit) {
            return;
        }

        if (environment == null) {
            throw new IllegalArgumentException("Environment is null ! You must onInit an Environment");
        }

        // The flag is set before the environment is stored and before any setup runs, so if
        // checkArgument, ExecutorPool.init, onInit or PrinterService.init throws, the SDK stays
        // marked as initialised and a later init call returns at once without retrying. destroy
        // would then tear down whatever was partly set up.
        mHasInit = true;
        mEnvironment = environment;

        // mEnvironment was assigned just above from a non-null argument, so this check cannot fail
        // here. The null argument was already rejected with its own message.
        checkArgument();

        // 初始化线程池
        ExecutorPool.init();

        // 初始化Environment
        mEnvironment.onInit();

        // 初始化打印机Service
        PrinterService.init(mEnvironment);
    }

    /**
     * 销毁及回收
     */
    public static synchronized void destroy() {
        LOGGER.info("PrinterSdk destroy hasInit: {}", mHasInit);
        if (!mHasInit) {
            return;
        }

        // The flag is cleared first, so any API call made while teardown is running fails
        // checkSdkStatus with NONE_INIT_ERROR instead of reaching a service that is being
        // destroyed.
        mHasInit = false;

        // mHasInit is only set true after mEnvironment holds a non-null value, and mEnvironment is
        // never cleared, so this check passes whenever destroy gets past the flag test.
        checkArgument();

        // 销毁Environment
        mEnvironment.destroy();

        // 销毁PrintService
        PrinterService.destroy();

        // 清空线程池
        ExecutorPool.destroy();
    }


    /**
     * 表示使用默认的solid打印机
     * 默认的打印机参数(端口什么的)我们会尽量写的不错 但是不排除后续出错
     * 另外 请不要使用 PrinterName.BUILT_IN 这个打印机名称
     *
     * @param puid printer's puid
     * @param name 打印机名称
     *             For example: PrinterName.NET, PrinterName.USB
     * @throws PrinterException Create Driver Exception
     */
    @KeepThis
    @Deprecated
    public static void createAndConnectDriver(String puid, String name) throws PrinterException {
        // A null driverParams is passed on to the three-argument overload.
        createAndConnectDriver(puid, name, null);
    }

    /**
     * 表示使用默认的solid打印机
     * 默认的打印机参数(端口什么的)我们会尽量写的不错 但是不排除后续出错
     * 另外 请不要使用 PrinterName.BUILT_IN 这个打印机名称
     *
     * @param puid         printer's puid
     * @param name         打印机名称
     *                     For example: PrinterName.NET, PrinterName.USB
     * @param driverParams 额外的参数(例如:网络打印机ip,base type端口等)
     * @throws PrinterException Create Driver Exception
     */
    @KeepThis
    public static void createAndConnectDriver(String puid, String name, String driverParams) throws PrinterException {
        checkSdkStatus();

        PrinterService.createAndConnectDriver(puid, name, driverParams);
    }

    /**
     * 表示使用默认的solid打印机
     * 默认的打印机参数(端口什么的)我们会尽量写的不错 但是不排除后续出错
     * 另外 请不要使用 PrinterName.BUILT_IN 这个打印机名称
     *
     * @param puid         printer's puid
     * @param name         打印机名称
     *                     For example: PrinterName.NET, PrinterName.USB
     * @param driverParams 额外的参数(例如:网络打印机ip,base type端口等)
     * @param extraParam   驱动额外参数
     * @throws PrinterException Create Driver Exception
     */
    @KeepThis
    public static void createAndConnectDriver(String puid, String name, String driverParams, ExtraParam extraParam) throws PrinterException {
        checkSdkStatus();

        PrinterService.createAndConnectDriver(puid, name, driverParams, extraParam);
    }

    /**
     * Remove the driver ..
     *
     * @param puid Printer's puid
     * @throws PrinterException exception
     */
    @KeepThis
    public static void removeDriver(String puid) throws PrinterException {
        checkSdkStatus();

        PrinterService.removeDriver(puid);
    }

    /**
     * 获取所有驱动数据传输对象
     *
     * @return List<DriverTO> driverTO 集合
     * @throws PrinterException exception
     */
    @KeepThis
    public static List<DriverTO> getDriverTO() throws PrinterException {
        checkSdkStatus();
        List<Driver> drivers = PrinterService.getAllDrivers();
        // When there are no drivers, an immutable empty list comes back, so callers must not add
        // to the result in that case. Otherwise the list is a new mutable one, with one DriverTO
        // per driver in the order the service returns them.
        if (CollectionsUtil.isEmpty(drivers)) {
            return Collections.<DriverTO>emptyList();
        }
        // The list is sized for one more element than the driver count, so adding every converted
        // driver never grows it.
        List<DriverTO> driverTOs = new ArrayList<>(drivers.size() + 1);
        for (Driver driver : drivers) {
            DriverTO to = PrintBeanUtil.converDriverTO(driver);
            driverTOs.add(to);
        }

        return driverTOs;
    }


    /**
     * 获取所有可用的打印机
     *
     * @return 返回的是一个puid的集合
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<String> getAvailablePuids() throws PrinterException {
        checkSdkStatus();

        return PrinterService.getAvailablePuids();
    }

    /**
     * 获取所有可用的USB打印机
     *
     * @return 返回的是一个puid的集合
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<String> getAvailableUsbPuids() throws PrinterException {
        checkSdkStatus();

        return PrinterService.getAvailableUsbPuids();
    }

    /**
     * 获取所有可用的串口打印机
     *
     * @return 返回的是一个puid的集合
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<String> getAvailableSerialPuids() throws PrinterException {
        checkSdkStatus();

        return PrinterService.getAvailableSerialPuids();
    }

    /**
     * 获取本地所有可用的打印机
     *
     * @return 返回的是一个puid的集合
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<String> getAvailableLocalPuids() throws PrinterException {
        checkSdkStatus();

        return PrinterService.getAvailableLocalPuids();
    }

    /**
     * 获取打印机硬件信息
     *
     * @param puid 打印机的唯一标志符
     * @return 硬件信息
     * @throws PrinterException 打印机异常
     */
    @KeepThis
    public static DriverHardWareInfo getDriverHardWareInfo(String puid) throws PrinterException {
        checkSdkStatus();
        return PrinterService.getDriverHardWareInfo(puid);
    }

    /**
     * 获得打印机的状态
     *
     * @return DriverStatus:The Driver Status
     * @throws PrinterException Exception
     */
    @KeepThis
    public static DriverStatus getDriverStatus(String puid) throws PrinterException {
        checkSdkStatus();
        return PrinterService.getDriverStatus(puid);
    }


    /**
     * 打印一个任务，该接口只加入任务队列，并不代表已经打印完成了
     *
     * @param printJob PrintJob
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void printJob(PrintJob printJob) throws PrinterException {
        // The job is only queued. Success here does not mean it printed; use getJobStatus or a job
        // status listener to follow it.
        checkSdkStatus();
        PrinterService.addJob(printJob);
    }

    /**
     * 获得打印任务的状态（1，进入队列 2，开始打印 3，无可用打印机 4，发送指令到打印机成功 5，打印结束）
     *
     * @param orderId 打印订单的id
     * @return JobStatus, 包括打印job的状态等的相关信息（无可用打印机或已打印完成）
     * @throws PrinterException Exception
     */
    @KeepThis
    public static JobStatus getJobStatus(String orderId) throws PrinterException {
        checkSdkStatus();
        return PrinterService.getJobStatus(orderId);
    }

    /**
     * 底层调用打印机自带连接的钱箱 ..
     *
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void openCashBox() throws PrinterException {
        checkSdkStatus();
        PrinterService.openCashBox();
    }

    /**
     * 底层调用打印机自带连接的钱箱
     *
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void openPosCashBox() throws PrinterException {
        checkSdkStatus();
        PrinterService.openPosCashBox();
    }

    /**
     * 搜索所有类型的打印机(Serial, NET, USB)
     *
     * @param printerSearchListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void searchForAllPrinter(OnPrinterSearchListener printerSearchListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.searchForAllPrinter(printerSearchListener);
    }

    /**
     * 局域网的搜索
     *
     * @param printerSearchListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void searchForNetWorkPrinter(OnPrinterSearchListener printerSearchListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.searchForNetWorkPrinter(printerSearchListener);
    }

    /**
     * usb的搜索
     *
     * @param printerSearchListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void searchForUsbPrinter(OnPrinterSearchListener printerSearchListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.searchForUsbPrinter(printerSearchListener);
    }

    /**
     * 串口打印机的搜索
     *
     * @param printerSearchListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void searchForSerialPrinter(OnPrinterSearchListener printerSearchListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.searchForSerialPrinter(printerSearchListener);
    }

    /**
     * 搜索本地打印机
     *
     * @param printerSearchListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void searchForLocalPrinter(OnPrinterSearchListener printerSearchListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.searchForLocalPrinter(printerSearchListener);
    }

    /**
     * 停止搜索打印机
     *
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void stopSearchPrinter() throws PrinterException {
        checkSdkStatus();
        // The method name suggests it stops every kind of search, but it delegates only to
        // stopSearchNetWorkPrinter.
        PrinterService.stopSearchNetWorkPrinter();
    }

    /**
     * 获取有效的IP地址
     *
     * @return 局域网下的IP地址（192.168.11.15）
     * @throws PrinterException Exception
     */
    @KeepThis
    public static String acquireValidIP() throws PrinterException {
        checkSdkStatus();

        return PrinterService.acquireValidIP();
    }

    /**
     * 修改配置的IP地址
     *
     * @param oldIP     打印机原来的ip
     * @param targetIP  打印机修改后的ip
     * @param localIp   电脑的IP地址
     * @return true：成功   false：失败
     * @throws PrinterException Exception
     */
    @KeepThis
    public static boolean changePrinterIP(String oldIP, String targetIP, String localIp) throws PrinterException {
        checkSdkStatus();

        return PrinterService.changePrinterIP(oldIP, targetIP, localIp);
    }

    /**
     * 获取支持IP修改的打印机品牌
     *
     * @return List<PrinterIpChangeBrand>: 品牌列表
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<PrinterIpChangeBrand> getAvailableIpChangeBrands() throws PrinterException {
        checkSdkStatus();
        return PrinterService.getAvailableIpChangeBrands();
    }

    /**
     * 查询打印机标识
     *
     * @param puid 打印机puid
     * @return PrinterIdentification
     * @throws PrinterException Exception
     */
    @KeepThis
    public static PrinterIdentification queryPrinterIdentification(String puid) throws PrinterException {
        checkSdkStatus();
        return PrinterService.queryPrinterIdentification(puid);
    }

    /**
     * 设置驱动配置信息
     */
    @KeepThis
    public static void setDriverConfig(String puid, DriverConfig config) throws PrinterException{
        checkSdkStatus();
        PrinterService.setDriverConfig(puid, config);
    }

    /**
     * 删除驱动的配置信息，恢复默认属性
     */
    @KeepThis
    public static void removeDriverConfig(String puid) throws PrinterException{
        checkSdkStatus();
        PrinterService.removeDriverConfig(puid);
    }

    /**
     * 环境要求：M270驱动+PC
     */
    @KeepThis
    public static List<String> queryAllSource(String puid) throws PrinterException{
        checkSdkStatus();
        return PrinterService.queryAllSource(puid);
    }

    /**
     * 环境要求：M270驱动+双屏打印机
     */
    @KeepThis
    public static boolean queryScreenStatus(String puid) throws PrinterException{
        checkSdkStatus();
        return PrinterService.queryScreenStatus(puid);
    }

    /**
     * 环境要求：M270驱动+双屏打印机
     */
    @KeepThis
    public static boolean switchScreen(String puid, boolean on) throws PrinterException{
        checkSdkStatus();
        return PrinterService.switchScreen(puid,on);
    }

    /**
     * 环境要求：M270驱动+双屏打印机
     */
    @KeepThis
    public static boolean reverseScreen(String puid) throws PrinterException{
        checkSdkStatus();
        return PrinterService.reverseScreen(puid);
    }

    /**
     * 环境要求：M270驱动+双屏打印机
     */
    @KeepThis
    public static boolean sendScreenStallMessage(String puid, String msg) throws PrinterException{
        checkSdkStatus();
        return PrinterService.sendScreenStallMessage(puid, msg);
    }


    /**
     * 环境要求：M270驱动+双屏打印机
     */
    @KeepThis
    public static boolean sendScreenQrMessage(String puid, String msg) throws PrinterException{
        checkSdkStatus();
        return PrinterService.sendScreenQrMessage(puid, msg);
    }

    /**
     * 环境要求：M270驱动+双屏打印机
     */
    @KeepThis
    public static boolean sendScreenDisplayMessage(String puid, String msg) throws PrinterException{
        checkSdkStatus();
        return PrinterService.sendScreenDisplayMessage(puid, msg);
    }

    /**
     * 该接口已过时，请勿调用
     */
    @Deprecated
    @KeepThis
    public static void setPrintCode(boolean showPrintCodeFlag) throws PrinterException{
        checkSdkStatus();
        // These are static setters on Environment, so the value applies to the whole process and
        // not to one printer. The SDK must still be initialised to call them.
        Environment.setPrintCode(showPrintCodeFlag);
    }

    /**
     * 该接口已过时，请勿调用
     */
    @Deprecated
    @KeepThis
    public static void setOffline(boolean offline) throws PrinterException{
        checkSdkStatus();
        Environment.setOffline(offline);
    }

    /**
     * 注册即插即用设备的插拔监听
     *
     * @param onPrinterPlugAndPlayListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void registerPlugAndPlayListener(OnPrinterPlugAndPlayListener onPrinterPlugAndPlayListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.registerPlugAndPlayListener(onPrinterPlugAndPlayListener);
    }

    /**
     * 取消注册即插即用设备的插拔监听
     *
     * @param onPrinterPlugAndPlayListener 打印机监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void unRegisterPlugAndPlayListener(OnPrinterPlugAndPlayListener onPrinterPlugAndPlayListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.unRegisterPlugAndPlayListener(onPrinterPlugAndPlayListener);
    }

    /**
     * 注册驱动状态
     *
     * @param onDriverStatusListener 驱动状态
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void registerDriverStatusListener(OnDriverStatusListener onDriverStatusListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.registerDriverStatusListener(onDriverStatusListener);
    }

    /**
     * 取消注册驱动状态监听
     *
     * @param onDriverStatusListener 驱动状态监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void unRegisterDriverStatusListener(OnDriverStatusListener onDriverStatusListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.unRegisterDriverStatusListener(onDriverStatusListener);
    }

    /**
     * 注册任务状态
     *
     * @param onJobStatusListener 任务状态监听器
     * @throws PrinterException Exception
     */
    @KeepThis
    public static void registerJobStatusListener(OnJobStatusListener onJobStatusListener) throws PrinterException {
        checkSdkStatus();
        PrinterService.registerJobStatusListener(onJobStatusListener);
    }

    /**
     * 取消注册任务状态监听
     *
     * @param onJobStatusListener 打印机任务状态监听器
     */
    @KeepThis
    public static void unRegisterJobStatusListener(OnJobStatusListener onJobStatusListener) throws PrinterException {
        // This is the only public call here that does not check initialisation, so a job status
        // listener can be unregistered even after destroy.
        PrinterService.unRegisterJobStatusListener(onJobStatusListener);
    }

    /**
     * 获取注册的诊断内容（自检用）
     *
     * @return 返回注册的诊断的子类的实例
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<Diagnosticable> getDiagnosticItems() throws PrinterException {
        checkSdkStatus();
        return PrinterService.getDiagnosticItems();
    }

    /**
     * 获取某一项诊断内容
     *
     * @param name 诊断名称
     * @return Diagnosticable, 一项诊断子类的实例
     * @throws PrinterException Exception
     */
    @KeepThis
    public static Diagnosticable getDiagnosticItem(String name) throws PrinterException {
        checkSdkStatus();
        return PrinterService.getDiagnosticItem(name);
    }

    /**
     * 获取诊断的配置内容
     *
     * @return List<DiagnosisConfigVO>: 诊断配置内容
     * @throws PrinterException Exception
     */
    @KeepThis
    public static List<DiagnosisConfigVO> getDiagnosisConfig() throws PrinterException {
        checkSdkStatus();
        return PrinterService.getDiagnosisConfig();
    }

    /**
     * 注册nsd策略打印机的监听
     */
    @KeepThis
    public static void registerNsdPrinterSearchListener(NsdPrinterListener listener) throws PrinterException {
        checkSdkStatus();
        PrinterService.registerNsdPrinterSearchListener(listener);
    }

    /**
     * 解除nsd策略打印机的监听
     */
    @KeepThis
    public static void unRegisterNsdPrinterSearchListener(NsdPrinterListener listener) throws PrinterException {
        checkSdkStatus();
        PrinterService.unRegisterNsdPrinterSearchListener(listener);
    }

    /**
     * 是否支持nsd搜索
     */
    @KeepThis
    public static boolean isSupportNsd() throws PrinterException {
        checkSdkStatus();
        return PrinterService.isSupportNsd();
    }

    /**
     * This throws an unchecked IllegalArgumentException, not a PrinterException, because it guards
     * the setup state rather than a runtime printer failure.
     */
    private static void checkArgument() {
        if (mEnvironment == null) {
            throw new IllegalArgumentException("Context is null ! You must onInit a mContext");
        }
    }

    /**
     * Every public operation except init, destroy and unRegisterJobStatusListener calls this
     * first. It fails with NONE_INIT_ERROR before init and after destroy.
     */
    private static void checkSdkStatus() throws PrinterException {
        if (!mHasInit) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
    }

}
