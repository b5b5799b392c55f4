/*
 * Drives a USB-attached printer on Android by supplying the shared driver base class with its
 * USB-specific parts: a transmitter, a channel, a job builder, a diagnosis object and a monitor
 * that reacts to USB device events. The monitor registers a listener with AndroidUsbService as
 * soon as it is constructed. For events about a printer whose puid matches this driver's, the
 * listener connects, or reports DISCONNECT or PERMISSION through notifyDriverStatus. A
 * permission-denial counter is shared by the listener and reset(), so that a denied device
 * triggers only a limited number of reconnect attempts. Most methods first ask PatchProxy whether
 * a redirect applies and, if so, dispatch there and skip their own body.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.ProcessorHandler;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type argument fixes getBuilder's return type to CommonJobBuilder.
 */
public class AndroidUsbDriver extends AbstractDriver<CommonJobBuilder> {
    /**
     * Passed to every PatchProxy check in the outer class as the redirect holder to consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the static initializer and returned by getLogger; the listener also uses it to log
     * events it ignores in INIT state.
     */
    private static Logger LOGGER;

    /**
     * Replaced by a new flag on every getChannel call and handed to that channel; it stays null
     * until the first getChannel call, which is why release checks it.
     */
    private AtomicBoolean mReleaseChannel;

    /**
     * 授权被拒绝后，仍然重试连接的次数上限。
     */
    private static final int PERMISSION_DENY_LIMIT = 1;
    /**
     * Counts denials since the last reset; onDeniedPermission compares the value before its
     * increment with PERMISSION_DENY_LIMIT, and the atomic getAndIncrement makes that read and
     * bump one step.
     */
    private AtomicInteger mPermissionDenyCount;

    static {
        // When a redirect is taken, LOGGER is not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eafa109be96711410dd49a7a9ee0a332", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eafa109be96711410dd49a7a9ee0a332", new Class[0], Void.TYPE);
        } else {
            // One named logger is shared by all instances of the driver.
            LOGGER = LoggerFactory.getLogger("AndroidUsbDriver");
        }
    }

    /**
     * AndroidUsbDriver 构造函数，使用打印机的puid
     *
     * @param puid              打印机的puid
     */
    public AndroidUsbDriver(String puid, DriverParams params, DriverParameter parameter, DriverType type, DriverInstructionSet driverInstruction) {
        // Java requires super first, so the base class receives the parameters before the patch
        // check runs.
        super(puid, params, parameter, type, driverInstruction);
        if (PatchProxy.isSupport(new Object[]{puid, params, parameter, type, driverInstruction}, this, changeQuickRedirect, false, "f7b4f26425900ad5e4f2ae4666ca9168", 6917529027641081856L, new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, params, parameter, type, driverInstruction}, this, changeQuickRedirect, false, "f7b4f26425900ad5e4f2ae4666ca9168", new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE);
            return;
        }
        // Starting at zero lets the first denial still trigger one reconnect.
        mPermissionDenyCount = new AtomicInteger(0);
    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f22b1704605d5d0dc21331e2449e7b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f22b1704605d5d0dc21331e2449e7b9", new Class[0], Void.TYPE);
            return;
        }
        // Only the denial count is cleared, so after reset a new denial again earns one retry.
        resetPermissionDenyCount();
    }

    @Override
    public Transmitter getTransmitter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d900264b48fc326642b4b3002945cc4f", 4611686018427387904L, new Class[0], Transmitter.class)) {
            return (Transmitter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d900264b48fc326642b4b3002945cc4f", new Class[0], Transmitter.class);
        }
        // A new transmitter is built on each call from the base class's current queue, builder and
        // channel; the driver passes itself in as well.
        return new AndroidUsbTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9208bb585e7a11c090d31d9bbf9f924", 4611686018427387904L, new Class[0], Monitor.class)) {
            return (Monitor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9208bb585e7a11c090d31d9bbf9f924", new Class[0], Monitor.class);
        }
        // Each call creates a monitor whose constructor registers a listener at once, so every
        // monitor obtained stays registered until its own release() runs.
        return new UsbMonitor();
    }

    @Override
    public Channel getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed6e7f223f31a0ed22c5259a871aff79", 4611686018427387904L, new Class[0], Channel.class)) {
            return (Channel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed6e7f223f31a0ed22c5259a871aff79", new Class[0], Channel.class);
        }
        // A fresh flag per channel replaces the field, so a later release() marks only the most
        // recently created channel.
        mReleaseChannel = new AtomicBoolean(false);
        return new AndroidUsbChannel(mPuid, mReleaseChannel);
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "825ce39a9fee22f4aadf946cdab425c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "825ce39a9fee22f4aadf946cdab425c5", new Class[0], Void.TYPE);
            return;
        }
        // Covers release() being called before any getChannel, while the field is still null.
        if (mReleaseChannel != null) {
            // The flag is raised before super.release() performs the base class teardown.
            mReleaseChannel.set(true);
        }
        super.release();
    }

    /**
     * Left empty: job statuses do not change this driver's status.
     */
    @Override
    public void jobToDriverStatus(JobStatus status) {
    }

    @Override
    public CommonJobBuilder getBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18b3c5148c14e039b75f22e18353088d", 4611686018427387904L, new Class[0], CommonJobBuilder.class)) {
            return (CommonJobBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18b3c5148c14e039b75f22e18353088d", new Class[0], CommonJobBuilder.class);
        }
        // Each call builds a new builder whose processor is created from the driver's instruction
        // set.
        return new CommonJobBuilder(mDriverRecords, ProcessorHandler.createProcessor(mDriverInstructionSet));
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f960b6108b3968aad18327f238ba1dc", 4611686018427387904L, new Class[0], Diagnosticable.class)) {
            return (Diagnosticable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f960b6108b3968aad18327f238ba1dc", new Class[0], Diagnosticable.class);
        }
        // The diagnosis object receives the driver itself.
        return new AndroidUsbDiagnosis(this);
    }

    @Override
    public Logger getLogger() {
        // Returns the static logger directly, with no patch check.
        return LOGGER;
    }

    /**
     * USB设备监听器：设备插入或获得授权时进行连接，拔出时状态改为
     * {@link DriverStatus#DISCONNECT}，拒绝授权时状态改为 {@link DriverStatus#PERMISSION}；
     * 驱动处于 {@link DriverStatus#INIT} 时忽略插入和授权事件。
     */
    class UsbMonitor implements Monitor {
        /**
         * A separate redirect holder used by the inner class's own patch checks.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Kept in a field so release() unregisters the same instance that the constructor
         * registered.
         */
        private AndroidUsbService.UsbDeviceListener listener;

        public UsbMonitor() {
            if (PatchProxy.isSupport(new Object[]{AndroidUsbDriver.this}, this, changeQuickRedirect, false, "66cd489e0995a99436b79c04db7579f7", 6917529027641081856L, new Class[]{AndroidUsbDriver.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AndroidUsbDriver.this}, this, changeQuickRedirect, false, "66cd489e0995a99436b79c04db7579f7", new Class[]{AndroidUsbDriver.class}, Void.TYPE);
                return;
            }
            // The anonymous listener reads the enclosing driver's mStatus and mPuid on each event,
            // so it always sees the driver's current state.
            listener = new AndroidUsbService.UsbDeviceListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAttached(UsbDevice device) {
                    if (PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect, false, "54a69e8ea7c6e81d21011e76ad5d5fe4", 4611686018427387904L, new Class[]{UsbDevice.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect, false, "54a69e8ea7c6e81d21011e76ad5d5fe4", new Class[]{UsbDevice.class}, Void.TYPE);
                        return;
                    }
                    // Attach events are dropped while the driver is in INIT; onDetached has no
                    // such check, so a detach still reports DISCONNECT in that state.
                    if (mStatus == DriverStatus.INIT) {
                        LOGGER.info("onAttached() -> DriverStatus is Init ");
                        return;
                    }
                    // An event counts only when the device is a printer and its puid equals this
                    // driver's; events for other USB devices are ignored.
                    if (AndroidUsbService.isPrinterDevice(device) && StringUtil.safeEquals(mPuid, AndroidUsbService.getUsbPuid(device))) {
                        //进行连接
                        connect();
                        // Replugging restores the retry allowance: after two denials the count is
                        // 2, an attach sets it back to 0, and the next denial reconnects again.
                        resetPermissionDenyCount();
                    }
                }

                @Override
                public void onDetached(UsbDevice device) {
                    if (PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect, false, "c6771673b17619f4165c69ce92960eb9", 4611686018427387904L, new Class[]{UsbDevice.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect, false, "c6771673b17619f4165c69ce92960eb9", new Class[]{UsbDevice.class}, Void.TYPE);
                        return;
                    }
                    //状态修改为DISCONNECT
                    if (AndroidUsbService.isPrinterDevice(device) && StringUtil.safeEquals(mPuid, AndroidUsbService.getUsbPuid(device))) {
                        // A detach only reports the status and does not try to reconnect.
                        notifyDriverStatus(DriverStatus.DISCONNECT);
                    }
                }

                @Override
                public void onGrantedPermission(UsbDevice device) {
                    if (PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect, false, "d1e9ee72e3f9a53903152f376a089f7d", 4611686018427387904L, new Class[]{UsbDevice.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect, false, "d1e9ee72e3f9a53903152f376a089f7d", new Class[]{UsbDevice.class}, Void.TYPE);
                        return;
                    }
                    if (mStatus == DriverStatus.INIT) {
                        LOGGER.info("onGrantedPermission() -> DriverStatus is Init ");
                        return;
                    }
                    //进行连接
                    if (AndroidUsbService.isPrinterDevice(device) && StringUtil.safeEquals(mPuid, AndroidUsbService.getUsbPuid(device))) {
                        // Unlike onAttached, a grant leaves the denial count as it is; only an
                        // attach or reset() clears it.
                        connect();
                    }
                }

                @Override
                public void onDeniedPermission(UsbDevice device) {
                    if (PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect, false, "bb5efe43d3f4ed03008f7c8d10074dad", 4611686018427387904L, new Class[]{UsbDevice.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect, false, "bb5efe43d3f4ed03008f7c8d10074dad", new Class[]{UsbDevice.class}, Void.TYPE);
                        return;
                    }
                    if (mStatus == DriverStatus.INIT) {
                        LOGGER.info("onDeniedPermission() -> DriverStatus is Init ");
                        return;
                    }
                    //状态修改 为 PERMISSION
                    if (AndroidUsbService.isPrinterDevice(device) && StringUtil.safeEquals(mPuid, AndroidUsbService.getUsbPuid(device))) {
                        // The PERMISSION status is reported before any retry, whether or not a
                        // retry follows.
                        notifyDriverStatus(DriverStatus.PERMISSION);
                        // With a limit of 1, the first denial reads 0, which is below 1, so it
                        // connects and the count becomes 1; the second denial reads 1, so there is
                        // no connect and the count becomes 2. No retry follows until a reset.
                        if (mPermissionDenyCount.getAndIncrement() < PERMISSION_DENY_LIMIT) {
                            connect();
                        }
                    }
                }
            };
            // Registration happens here in the constructor rather than in start().
            AndroidUsbService.registerUsbDeviceListener(listener);
        }

        @Override
        public void start() {
            // 不需要实现 在创建的时候即调用
        }

        @Override
        public void release() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c78b7c2e015e6ff54c9339bb0c938a8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c78b7c2e015e6ff54c9339bb0c938a8b", new Class[0], Void.TYPE);
                return;
            }
            // After this the listener no longer gets USB events; the driver's mReleaseChannel flag
            // is not touched here.
            AndroidUsbService.unRegisterUsbDeviceListener(listener);
        }
    }

    /**
     * 重置权限拒绝的次数。
     */
    private void resetPermissionDenyCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8536eeffd3adab9acd544cadb453ae02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8536eeffd3adab9acd544cadb453ae02", new Class[0], Void.TYPE);
            return;
        }
        // The count is logged before it is cleared, so the log shows how many denials happened.
        LOGGER.info("resetPermissionDenyCount() -> {}", mPermissionDenyCount.get());
        // The old value returned by getAndSet is discarded, so this acts as a plain set to zero.
        mPermissionDenyCount.getAndSet(0);
    }
}
