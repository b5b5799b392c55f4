/*
 * A static facade that forwards printer-driver operations to a single IDriverManager
 * implementation, which init stores in a shared static field. Every public method first asks
 * PatchProxy.isSupport whether the call is redirected. If it is, PatchProxy.accessDispatch handles
 * the call and the normal body is skipped. Otherwise the method calls checkArgument, which throws
 * when no implementation is installed, and then delegates. Callers must call init before any other
 * method. The three puid-list queries swap an empty result for Collections.emptyList(). The two
 * config methods find the driver through getDriver and change it directly.
 */
package com.sankuai.erp.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collections;
import java.util.List;

/**
 * Holds no instance state; every operation is static and works on the one shared implementation.
 */
public final class DriverManager {

    /**
     * Every method passes this field to PatchProxy.isSupport, and its value decides whether that
     * method's body runs or the call is dispatched instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until init runs. Every facade method reads it, and checkArgument turns a null
     * here into a PrinterException.
     */
    private static IDriverManager mDriverManagerImpl;
    /**
     * Final, so the static block below must assign it on each branch.
     */
    private static final Logger LOGGER;

    static {
        // When a redirect is reported for class initialisation, accessDispatch runs instead of
        // creating the logger.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9d788436a1752b0f473435aea567fd8a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9d788436a1752b0f473435aea567fd8a", new Class[0], Void.TYPE);
            // Java's definite-assignment rule requires a value for the final field on this branch
            // too, so it is set to null.
            LOGGER = null;
        } else {
            LOGGER = LoggerFactory.getLogger("DriverManager");
        }
    }

    /**
     * Stores the implementation and then calls its own init, in that order, so the field is
     * already set if that init calls back into this facade. A second call replaces the stored
     * implementation, and the earlier one is not destroyed here.
     */
    public static void init(IDriverManager driverManagerImpl) {
        if (PatchProxy.isSupport(new Object[]{driverManagerImpl}, null, changeQuickRedirect, true, "712007d7d21ec03f423e1878e5a13c4f", 4611686018427387904L, new Class[]{IDriverManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driverManagerImpl}, null, changeQuickRedirect, true, "712007d7d21ec03f423e1878e5a13c4f", new Class[]{IDriverManager.class}, Void.TYPE);
            return;
        }
        LOGGER.info("init");
        mDriverManagerImpl = driverManagerImpl;
        // The argument is dereferenced directly, so a null argument fails here with a
        // NullPointerException rather than the PrinterException that checkArgument would raise.
        mDriverManagerImpl.init();
    }

    /**
     * Apart from the redirect check this does nothing, because all state and behaviour are static.
     */
    public DriverManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3507018d7b23df779664400ec8059eba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3507018d7b23df779664400ec8059eba", new Class[0], Void.TYPE);
        }
    }

    /**
     * Unlike the other delegating methods, this one does not call checkArgument, so init must
     * already have stored an implementation.
     */
    public static void destroy() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "308e95cb713d179ce9d8531d4226485c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "308e95cb713d179ce9d8531d4226485c", new Class[0], Void.TYPE);
        } else {
            mDriverManagerImpl.destroy();
        }
    }

    /**
     * Only a missing implementation is checked here. Validating puid, model and
     * extraParam, and handling a puid that already exists, are left to the implementation.
     */
    public static void createAndConnectDriver(String puid, String brand, String model, ExtraParam extraParam) throws PrinterException {
        // A redirected call returns right after accessDispatch, so neither the implementation
        // check nor driver creation runs.
        if (PatchProxy.isSupport(new Object[]{puid, brand, model, extraParam}, null, changeQuickRedirect, true, "b15bd35c48f3b6993dd3d0c6a77e6047", 4611686018427387904L, new Class[]{String.class, String.class, String.class, ExtraParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, brand, model, extraParam}, null, changeQuickRedirect, true, "b15bd35c48f3b6993dd3d0c6a77e6047", new Class[]{String.class, String.class, String.class, ExtraParam.class}, Void.TYPE);
        } else {
            checkArgument();
            mDriverManagerImpl.createAndConnectDriver(puid, brand, model, extraParam);
        }
    }

    /**
     * 移除创建的driver并断开连接
     *
     * @param puid 设备标识
     */
    public static void removeDriver(String puid) throws PrinterException {
        // Checks the implementation, then asks it to remove the driver for puid; the facade itself
        // keeps no list of drivers.
        if (PatchProxy.isSupport(new Object[]{puid}, null, changeQuickRedirect, true, "5039954c83e3cd5011fc909cd2f47c5d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid}, null, changeQuickRedirect, true, "5039954c83e3cd5011fc909cd2f47c5d", new Class[]{String.class}, Void.TYPE);
        } else {
            checkArgument();
            mDriverManagerImpl.removeDriver(puid);
        }
    }

    /**
     * 添加打印任务
     *
     * @param printJob 打印任务
     * @return 任务状态
     */
    public static JobStatus addJob(PrintJob printJob) throws PrinterException {
        // On the redirect path, the Object from accessDispatch is cast to JobStatus and returned
        // unchanged.
        if (PatchProxy.isSupport(new Object[]{printJob}, null, changeQuickRedirect, true, "fef8a87fd6b0b1be0a96e75705b5bdfc", 4611686018427387904L, new Class[]{PrintJob.class}, JobStatus.class)) {
            return (JobStatus) PatchProxy.accessDispatch(new Object[]{printJob}, null, changeQuickRedirect, true, "fef8a87fd6b0b1be0a96e75705b5bdfc", new Class[]{PrintJob.class}, JobStatus.class);
        }
        // checkArgument comes before delegation, so with no implementation the caller gets
        // DRIVER_MANAGER_ERROR and not a NullPointerException.
        checkArgument();
        return mDriverManagerImpl.addJob(printJob);
    }

    public static AssistantPlugin.Result submitAssistantTask(AssistantPlugin.Task task) throws PrinterException {
        // Same redirect-then-delegate shape as addJob, with the result cast to
        // AssistantPlugin.Result.
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "d0e38078fc80be6e3b76d0537a3703aa", 4611686018427387904L, new Class[]{AssistantPlugin.Task.class}, AssistantPlugin.Result.class)) {
            return (AssistantPlugin.Result) PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, true, "d0e38078fc80be6e3b76d0537a3703aa", new Class[]{AssistantPlugin.Task.class}, AssistantPlugin.Result.class);
        }
        checkArgument();
        return mDriverManagerImpl.submitAssistantTask(task);
    }

    public static List<Driver> getAllDrivers() throws PrinterException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a5896bde6f5c883b13d0002903a9d481", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a5896bde6f5c883b13d0002903a9d481", new Class[0], List.class);
        }
        // Unlike the puid queries below, the implementation's list is returned without an
        // empty-list substitution, so a null from the implementation reaches the caller.
        checkArgument();
        return mDriverManagerImpl.getAllDrivers();
    }

    public static List<String> getAvailableUsbPuids() throws PrinterException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e42122d10e3236d389e86c87c9309c5b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e42122d10e3236d389e86c87c9309c5b", new Class[0], List.class);
        }
        checkArgument();
        // The interface method declares no checked exception, so within this method only
        // checkArgument can throw PrinterException.
        List<String> puids = mDriverManagerImpl.getAvailableUsbPuids();
        // When CollectionsUtil.isEmpty reports the list empty, an immutable
        // Collections.emptyList() is returned. Otherwise the implementation's own list object is
        // returned as is, so callers must not assume they can modify it.
        return CollectionsUtil.isEmpty(puids) ? Collections.<String>emptyList() : puids;
    }

    public static List<String> getAvailableSerialPuids() throws PrinterException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cff450d3edd118811f16202aaff228e7", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cff450d3edd118811f16202aaff228e7", new Class[0], List.class);
        }
        checkArgument();
        List<String> puids = mDriverManagerImpl.getAvailableSerialPuids();
        // Same substitution as for USB puids: an empty serial list becomes
        // Collections.emptyList(), and a non-empty one is passed through.
        return CollectionsUtil.isEmpty(puids) ? Collections.<String>emptyList() : puids;
    }

    public static List<String> getAvailableLocalPuids() throws PrinterException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "52b439fea642c4cf70fdf2086055053f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "52b439fea642c4cf70fdf2086055053f", new Class[0], List.class);
        }
        checkArgument();
        List<String> puids = mDriverManagerImpl.getAvailableLocalPuids();
        // Same substitution for locally discovered puids.
        return CollectionsUtil.isEmpty(puids) ? Collections.<String>emptyList() : puids;
    }

    public static DriverStatus getDriverStatus(String puid) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{puid}, null, changeQuickRedirect, true, "2f1d74ccb699799508471d3e31442fe9", 4611686018427387904L, new Class[]{String.class}, DriverStatus.class)) {
            return (DriverStatus) PatchProxy.accessDispatch(new Object[]{puid}, null, changeQuickRedirect, true, "2f1d74ccb699799508471d3e31442fe9", new Class[]{String.class}, DriverStatus.class);
        }
        // The facade passes the status through and interprets nothing; the implementation decides
        // the result for an unknown puid.
        checkArgument();
        return mDriverManagerImpl.getDriverStatus(puid);
    }

    public static Driver getDriver(String puid) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{puid}, null, changeQuickRedirect, true, "702289702e97cba27da8d0ac4c348ec4", 4611686018427387904L, new Class[]{String.class}, Driver.class)) {
            return (Driver) PatchProxy.accessDispatch(new Object[]{puid}, null, changeQuickRedirect, true, "702289702e97cba27da8d0ac4c348ec4", new Class[]{String.class}, Driver.class);
        }
        // setDriverConfig and removeDriverConfig also use this method, so a redirect on it changes
        // their lookup as well.
        checkArgument();
        return mDriverManagerImpl.getDriver(puid);
    }

    /**
     * 外部通知设备状态变化
     */
    public static void notifyDriverStatus(String puid, DriverStatus driverStatus) throws PrinterException {
        // Forwards to the implementation's notifyDriverStatus, not to notifyDriverStatusChange,
        // which has the same parameters.
        if (PatchProxy.isSupport(new Object[]{puid, driverStatus}, null, changeQuickRedirect, true, "34058d11500baab03580157c0584fba9", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, driverStatus}, null, changeQuickRedirect, true, "34058d11500baab03580157c0584fba9", new Class[]{String.class, DriverStatus.class}, Void.TYPE);
        } else {
            checkArgument();
            mDriverManagerImpl.notifyDriverStatus(puid, driverStatus);
        }
    }

    /**
     * 注册监听设备连接变化回调
     */
    public static void registerDriverStatusListener(OnDriverStatusListener onDriverStatusListener) throws PrinterException {
        // Registration is kept by the implementation; the facade stores no listeners of its own.
        if (PatchProxy.isSupport(new Object[]{onDriverStatusListener}, null, changeQuickRedirect, true, "c5ff13a8ed5c2c339e334c5bbadf7a5d", 4611686018427387904L, new Class[]{OnDriverStatusListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onDriverStatusListener}, null, changeQuickRedirect, true, "c5ff13a8ed5c2c339e334c5bbadf7a5d", new Class[]{OnDriverStatusListener.class}, Void.TYPE);
        } else {
            checkArgument();
            mDriverManagerImpl.registerDriverStatusListener(onDriverStatusListener);
        }
    }

    /**
     * 解注册监听设备连接变化回调
     */
    public static void unRegisterDriverStatusListener(OnDriverStatusListener onDriverStatusListener) throws PrinterException {
        // Removal goes to the same implementation that registered the listener, so the two calls
        // must be made after the same init.
        if (PatchProxy.isSupport(new Object[]{onDriverStatusListener}, null, changeQuickRedirect, true, "a342bc376ec16e0b655b531a7282aae5", 4611686018427387904L, new Class[]{OnDriverStatusListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onDriverStatusListener}, null, changeQuickRedirect, true, "a342bc376ec16e0b655b531a7282aae5", new Class[]{OnDriverStatusListener.class}, Void.TYPE);
        } else {
            checkArgument();
            mDriverManagerImpl.unRegisterDriverStatusListener(onDriverStatusListener);
        }
    }

    public static boolean isDriverConflict(String puid) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{puid}, null, changeQuickRedirect, true, "551cad7116e4bebdc050352412cf4fd3", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            // accessDispatch returns an Object, so the redirected result is cast to Boolean and
            // unboxed with booleanValue().
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{puid}, null, changeQuickRedirect, true, "551cad7116e4bebdc050352412cf4fd3", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        checkArgument();
        return mDriverManagerImpl.isDriverConflict(puid);
    }

    /**
     * puidNsdInfo is forwarded unchanged, and the interface names it ipPuid.
     */
    public static void onNsdInfoUpdate(String puid, String puidNsdInfo) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{puid, puidNsdInfo}, null, changeQuickRedirect, true, "678e8d47488b825df3594cd1a44e7d82", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, puidNsdInfo}, null, changeQuickRedirect, true, "678e8d47488b825df3594cd1a44e7d82", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Checked like the other delegating methods before the two strings are handed over.
            checkArgument();
            mDriverManagerImpl.onNsdInfoUpdate(puid, puidNsdInfo);
        }
    }

    /**
     * The one guard shared by the delegating methods. It inspects none of the caller's arguments,
     * only whether init has stored an implementation.
     */
    private static void checkArgument() throws PrinterException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be2c4fb02ff9aa7ac9634580a9eeab89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "be2c4fb02ff9aa7ac9634580a9eeab89", new Class[0], Void.TYPE);
        } else if (mDriverManagerImpl == null) {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_MANAGER_ERROR);
        }
    }

    /**
     * Changes the Driver object directly instead of delegating a config call to the
     * implementation.
     */
    public static void setDriverConfig(String puid, DriverConfig config) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{puid, config}, null, changeQuickRedirect, true, "c3596f18c2acd48efb07e1bf6599f121", 4611686018427387904L, new Class[]{String.class, DriverConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, config}, null, changeQuickRedirect, true, "c3596f18c2acd48efb07e1bf6599f121", new Class[]{String.class, DriverConfig.class}, Void.TYPE);
        } else {
            checkArgument();
            // Goes through the public getDriver, so the redirect check and checkArgument run a
            // second time for the lookup.
            Driver driver = getDriver(puid);
            if (driver != null) {
                driver.setDriverConfig(config);
            } else {
                // Example: with no driver known for puid "p1", getDriver("p1") returning null
                // makes setDriverConfig("p1", cfg) throw DRIVER_NOT_FOUND, and cfg is applied
                // nowhere.
                throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
            }
        }
    }

    /**
     * Mirrors setDriverConfig, but clears the configuration.
     */
    public static void removeDriverConfig(String puid) throws PrinterException {
        if (PatchProxy.isSupport(new Object[]{puid}, null, changeQuickRedirect, true, "0718d3aafd2c07453769e48fa13a1312", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid}, null, changeQuickRedirect, true, "0718d3aafd2c07453769e48fa13a1312", new Class[]{String.class}, Void.TYPE);
            return;
        }
        checkArgument();
        // An unknown puid throws DRIVER_NOT_FOUND here exactly as in setDriverConfig; it is not
        // treated as nothing to remove.
        Driver driver = getDriver(puid);
        if (driver != null) {
            // Removing the config means passing null to setDriverConfig; the Driver's handling of
            // null decides what takes its place.
            driver.setDriverConfig(null);
        } else {
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        }
    }

    /**
     * The contract the facade delegates to. Only the methods marked with throws may raise
     * PrinterException; the others report through return values.
     */
    public interface IDriverManager {
        void init();

        void destroy();

        void createAndConnectDriver(String puid, String brand, String model, ExtraParam extraParam) throws PrinterException;

        /**
         * 移除创建的driver并断开连接
         *
         * @param puid 设备标识
         */
        void removeDriver(String puid) throws PrinterException;

        /**
         * The facade returns this result unchanged, with no null check.
         */
        JobStatus addJob(PrintJob printJob) throws PrinterException;

        AssistantPlugin.Result submitAssistantTask(AssistantPlugin.Task task) throws PrinterException;

        List<Driver> getAllDrivers();

        /**
         * 获取本地发现的所有USB设备puid
         */
        List<String> getAvailableUsbPuids();

        /**
         * 获取本地发现的所有串口打印机puid
         */
        List<String> getAvailableSerialPuids();

        /**
         * 获取本地发现的所有局域网打印机puid
         */
        List<String> getAvailableLocalPuids();

        DriverStatus getDriverStatus(String puid);

        /**
         * A null return here is what makes setDriverConfig and removeDriverConfig throw
         * DRIVER_NOT_FOUND.
         */
        Driver getDriver(String puid);

        void notifyDriverStatus(String puid, DriverStatus driverStatus);

        /**
         * Has the same parameters as notifyDriverStatus; the facade's external notification
         * forwards to notifyDriverStatus.
         */
        void notifyDriverStatusChange(String puid, DriverStatus driverStatus);

        void registerDriverStatusListener(OnDriverStatusListener onDriverStatusListener);

        void unRegisterDriverStatusListener(OnDriverStatusListener onDriverStatusListener);

        boolean isDriverConflict(String puid);

        void onNsdInfoUpdate(String puid, String ipPuid) throws PrinterException;
    }
}
