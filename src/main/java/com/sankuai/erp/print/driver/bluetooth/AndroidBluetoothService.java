/*
 * Static wrapper around the device's default BluetoothAdapter that turns the radio on, lists
 * bonded devices, scans, bonds by MAC address and passes system Bluetooth broadcasts on to
 * registered listeners. init() enables the adapter if needed and registers one shared receiver.
 * destroy() drops every listener and unregisters that receiver, and hasInit stops a second init or
 * an early destroy from repeating that work. Most adapter calls first go through checkBluetooth,
 * which throws BluetoothException when the adapter or context is missing or coarse location
 * permission is denied. Others go through checkAndOpenBluetooth, which also asks the user to
 * enable Bluetooth and returns false in the meantime. Every method body first offers the call to
 * PatchProxy and runs its own code only when PatchProxy does not dispatch it elsewhere.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All state is static, so every instance and every caller shares one adapter, one receiver and the
 * same three listener lists.
 */
public class AndroidBluetoothService {
    /**
     * Passed to each PatchProxy check in the outer class; the anonymous receiver keeps its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Logger LOGGER = LoggerFactory.getLogger("BluetoothManager");
    /**
     * True between a completed init() and the next destroy(); init returns early while it is set,
     * and destroy returns early while it is clear.
     */
    private static AtomicBoolean hasInit = new AtomicBoolean(false);
    /**
     * Resolved once when the class loads; getDefaultAdapter returns null on hardware without
     * Bluetooth, and checkBluetooth turns that into BLUETOOTH_NULL.
     */
    private static final BluetoothAdapter ADAPTER = BluetoothAdapter.getDefaultAdapter();
    /**
     * Copy-on-write lists let the notify methods iterate over a snapshot, so a listener can
     * register or unregister from inside its own callback without a
     * ConcurrentModificationException.
     */
    private static final CopyOnWriteArrayList<OnDeviceStateListener> ON_DEVICE_STATE_LISTENERS =
            new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<OnDiscoverListener> ON_DISCOVER_LISTENERS =
            new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<OnStateChangeListener> ON_STATE_CHANGE_LISTENERS =
            new CopyOnWriteArrayList<>();

    /**
     * Only the PatchProxy hook runs here; every member is static, so an instance carries no state
     * of its own.
     */
    public AndroidBluetoothService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe737b568c48d2c77e312ee9903b6ac7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe737b568c48d2c77e312ee9903b6ac7", new Class[0], Void.TYPE);
        }
    }

    public static void init() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "773d6b893a1d5c9f71f5a26b2170cb09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "773d6b893a1d5c9f71f5a26b2170cb09", new Class[0], Void.TYPE);
            return;
        }
        LOGGER.info("init()");
        if (hasInit.get()) {
            LOGGER.info("service already init");
            return;
        }
        // enable() turns the radio on without asking the user, unlike checkAndOpenBluetooth, and
        // returns before the adapter reaches STATE_ON. If checkBluetooth throws here, hasInit
        // stays false and no receiver is registered, so a later init() runs the whole sequence
        // again.
        if (!checkBluetooth()) {
            ADAPTER.enable();
        }
        // The receiver is registered while the adapter may still be turning on, so the
        // ACTION_STATE_CHANGED broadcasts caused by enable() can still reach state listeners.
        registerBluetoothReceiver();
        // registerBluetoothReceiver logs its own failures instead of throwing, so this flag is set
        // even when no receiver was actually registered.
        hasInit.set(true);
    }

    /**
     * All three listener lists are cleared before the receiver is unregistered, so callers must
     * register their listeners again after the next init().
     */
    public static void destroy() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37474dd09efed44c10b0b61b7a974fd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37474dd09efed44c10b0b61b7a974fd9", new Class[0], Void.TYPE);
            return;
        }
        LOGGER.info("destroy()");
        if (!hasInit.get()) {
            return;
        }
        ON_DEVICE_STATE_LISTENERS.clear();
        ON_DISCOVER_LISTENERS.clear();
        ON_STATE_CHANGE_LISTENERS.clear();
        Context context = PlatformUtils.getAndroidContext();
        if (context != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that was never
                // registered, which happens when init ran with a null context; the exception is
                // logged and teardown still resets the flag.
                context.unregisterReceiver(RECEIVER);
            } catch (Exception e) {
                LOGGER.error("destroy() exception", e);
            }
        }
        hasInit.set(false);
    }

    /**
     * Enables the adapter silently when checkBluetooth reports it off and does not wait for the
     * state change. It throws in the same cases as checkBluetooth.
     */
    public static void openBluetooth() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c037d7a8358baf9a927b69e77a04237b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c037d7a8358baf9a927b69e77a04237b", new Class[0], Void.TYPE);
        } else if (!checkBluetooth()) {
            ADAPTER.enable();
        }
    }

    /**
     * Returns an empty set, rather than waiting, when Bluetooth was off and the enable prompt was
     * just shown, so the caller sees no devices until the adapter is on.
     */
    public static Set<BluetoothDevice> getBondedDevice() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "01b1e185ca2a72e893b1dd419460f2cd", 4611686018427387904L, new Class[0], Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "01b1e185ca2a72e893b1dd419460f2cd", new Class[0], Set.class);
        }
        if (!checkAndOpenBluetooth()) {
            return Collections.emptySet();
        }
        return ADAPTER.getBondedDevices();
    }

    /**
     * Returns null while Bluetooth is off and the enable prompt is pending. A non-empty but
     * malformed address makes getRemoteDevice throw IllegalArgumentException, which passes through
     * unwrapped.
     */
    @Nullable
    public static BluetoothDevice getBluetoothDeviceByMac(String mac) throws BluetoothException {
        if (PatchProxy.isSupport(new Object[]{mac}, null, changeQuickRedirect, true, "c13116bd3a99b33c7f82c4ca9f48ae2b", 4611686018427387904L, new Class[]{String.class}, BluetoothDevice.class)) {
            return (BluetoothDevice) PatchProxy.accessDispatch(new Object[]{mac}, null, changeQuickRedirect, true, "c13116bd3a99b33c7f82c4ca9f48ae2b", new Class[]{String.class}, BluetoothDevice.class);
        }
        if (!checkAndOpenBluetooth()) {
            return null;
        }
        return ADAPTER.getRemoteDevice(mac);
    }

    /**
     * Synchronized on the class together with stopScanBluetooth, so a start and a stop cannot
     * interleave. Cancelling a running discovery first makes each call start the scan over.
     * Results arrive later as ACTION_FOUND broadcasts to discover listeners, and the scan ends
     * with ACTION_DISCOVERY_FINISHED.
     */
    public static synchronized void scanBluetooth() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e439434b8505224e0ba59c8358b713f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e439434b8505224e0ba59c8358b713f", new Class[0], Void.TYPE);
            return;
        }
        if (!checkAndOpenBluetooth()) {
            return;
        }
        if (ADAPTER.isDiscovering()) {
            ADAPTER.cancelDiscovery();
        }
        ADAPTER.startDiscovery();
    }

    /**
     * Uses checkBluetooth rather than checkAndOpenBluetooth, so stopping a scan never shows the
     * enable prompt; when the adapter is off the call does nothing.
     */
    public static synchronized void stopScanBluetooth() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8d34709517ebb85f7fd818684b5a0d5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8d34709517ebb85f7fd818684b5a0d5a", new Class[0], Void.TYPE);
        } else if (checkBluetooth()) {
            ADAPTER.cancelDiscovery();
        }
    }

    /**
     * Short-circuits on checkBluetooth, so a disabled adapter gives false without querying
     * discovery, while a missing adapter, a missing context or a denied permission still throws.
     */
    public static boolean isScanBluetooth() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "51dbf7f6be74c28478eb9fc70062e4a7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "51dbf7f6be74c28478eb9fc70062e4a7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return checkBluetooth() && ADAPTER.isDiscovering();
    }

    /**
     * Starts pairing without waiting for it. The outcome reaches device state listeners as
     * ACTION_BOND_STATE_CHANGED, not as a return value. Only a null or empty mac is rejected up
     * front. A malformed address, a null adapter or a reflection failure all surface as
     * SYSTEM_ERROR wrapping the cause, and no permission check runs first.
     */
    public static void bondBluetoothDevice(String mac) throws BluetoothException {
        if (PatchProxy.isSupport(new Object[]{mac}, null, changeQuickRedirect, true, "2c008313441566fe318f73c97622149c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mac}, null, changeQuickRedirect, true, "2c008313441566fe318f73c97622149c", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(mac)) {
            throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_ADDRESS_ILLEGAL);
        } else {
            try {
                BluetoothDevice device = ADAPTER.getRemoteDevice(mac);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    device.createBond();
                } else {
                    // createBond is hidden before API 19, so it is called through reflection
                    BluetoothDevice.class.getMethod("createBond").invoke(device);
                }
            } catch (Exception e) {
                throw new BluetoothException(BluetoothErrorCode.SYSTEM_ERROR, e);
            }
        }
    }

    /**
     * True only for BOND_BONDED; BOND_BONDING and BOND_NONE both give false. Any exception, such
     * as one from a null adapter or a malformed address, is logged and also gives false instead of
     * being thrown. It skips checkBluetooth, so the location permission is not checked.
     */
    public static boolean isBluetoothBounded(String mac) {
        if (PatchProxy.isSupport(new Object[]{mac}, null, changeQuickRedirect, true, "edaf02bac0367f4f3ab26d48b114ccbc", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mac}, null, changeQuickRedirect, true, "edaf02bac0367f4f3ab26d48b114ccbc", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            return BluetoothDevice.BOND_BONDED == ADAPTER.getRemoteDevice(mac).getBondState();
        } catch (Exception e) {
            LOGGER.error("isBluetoothEnable() mac -> " + mac, e);
            return false;
        }
    }

    /**
     * Checks run in a fixed order: adapter, then context, then coarse location permission, and
     * only then whether the adapter is enabled. A false result means only that the radio is off;
     * every other problem is thrown. For example, an enabled adapter without the permission throws
     * ACCESS_COARSE_LOCATION_UNAUTHORIZED rather than returning true.
     */
    public static boolean checkBluetooth() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "56319ca208aeeb134cf19691e3256299", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "56319ca208aeeb134cf19691e3256299", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (ADAPTER == null) {
            LOGGER.error("checkBluetooth() BluetoothAdapter is null");
            throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_NULL);
        }
        Context context = PlatformUtils.getAndroidContext();
        if (context == null) {
            LOGGER.error("checkBluetooth() context is null");
            throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_CONTEXT_NULL);
        } else if (checkLocationPermission(context)) {
            return ADAPTER.isEnabled();
        } else {
            throw new BluetoothException(BluetoothErrorCode.ACCESS_COARSE_LOCATION_UNAUTHORIZED);
        }
    }

    /**
     * Returns true at once when the adapter is enabled. Otherwise it shows the system dialog
     * asking the user to turn Bluetooth on and returns false without waiting, and the
     * adapter-based callers above treat that as nothing to do. If the user does turn Bluetooth on,
     * that appears later as ACTION_STATE_CHANGED to state listeners.
     */
    public static boolean checkAndOpenBluetooth() throws BluetoothException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1b3417c7528fca82794c0b708007ea21", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1b3417c7528fca82794c0b708007ea21", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (checkBluetooth()) {
            return true;
        } else {
            Context context = PlatformUtils.getAndroidContext();
            if (context == null) {
                LOGGER.error("checkAndOpenBluetooth() context is null");
                throw new BluetoothException(BluetoothErrorCode.BLUETOOTH_CONTEXT_NULL);
            }
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // needed when starting from a non-activity context
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
    }

    /**
     * Null and an instance already in the list are ignored, so registering the same listener twice
     * does not double its callbacks. Membership uses equals(), which is identity unless the
     * listener overrides it.
     */
    public static void registerOnDeviceStateListener(OnDeviceStateListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "184d43d08271c3a1f441cab20cd0cce0", 4611686018427387904L, new Class[]{OnDeviceStateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "184d43d08271c3a1f441cab20cd0cce0", new Class[]{OnDeviceStateListener.class}, Void.TYPE);
        } else if (listener != null && !ON_DEVICE_STATE_LISTENERS.contains(listener)) {
            ON_DEVICE_STATE_LISTENERS.add(listener);
        }
    }

    /**
     * Removing a null listener or one that is not registered has no effect.
     */
    public static void unRegisterOnDeviceStateListener(OnDeviceStateListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "4719bf87ce0829fd1a6c8c0d26897679", 4611686018427387904L, new Class[]{OnDeviceStateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "4719bf87ce0829fd1a6c8c0d26897679", new Class[]{OnDeviceStateListener.class}, Void.TYPE);
        } else if (listener != null) {
            ON_DEVICE_STATE_LISTENERS.remove(listener);
        }
    }

    /**
     * Same rules as registerOnDeviceStateListener: null and duplicates are ignored.
     */
    public static void registerOnDiscoverListener(OnDiscoverListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "3061680a6b9b42ade7ac43e27f490dd8", 4611686018427387904L, new Class[]{OnDiscoverListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "3061680a6b9b42ade7ac43e27f490dd8", new Class[]{OnDiscoverListener.class}, Void.TYPE);
        } else if (listener != null && !ON_DISCOVER_LISTENERS.contains(listener)) {
            ON_DISCOVER_LISTENERS.add(listener);
        }
    }

    /**
     * Removing a null listener or one that is not registered has no effect.
     */
    public static void unRegisterOnDiscoverListener(OnDiscoverListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "afe8dd7ab9f84c0c2e86979a73ff3d5e", 4611686018427387904L, new Class[]{OnDiscoverListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "afe8dd7ab9f84c0c2e86979a73ff3d5e", new Class[]{OnDiscoverListener.class}, Void.TYPE);
        } else if (listener != null) {
            ON_DISCOVER_LISTENERS.remove(listener);
        }
    }

    /**
     * Same rules as registerOnDeviceStateListener: null and duplicates are ignored.
     */
    public static void registerOnStateChangeListener(OnStateChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "2596a2b3a76d02e5f197a484a5e57cf4", 4611686018427387904L, new Class[]{OnStateChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "2596a2b3a76d02e5f197a484a5e57cf4", new Class[]{OnStateChangeListener.class}, Void.TYPE);
        } else if (listener != null && !ON_STATE_CHANGE_LISTENERS.contains(listener)) {
            ON_STATE_CHANGE_LISTENERS.add(listener);
        }
    }

    /**
     * Removing a null listener or one that is not registered has no effect.
     */
    public static void unRegisterOnStateChangeListener(OnStateChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "3ff71045ecddbe121ea7b7ef105a985c", 4611686018427387904L, new Class[]{OnStateChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "3ff71045ecddbe121ea7b7ef105a985c", new Class[]{OnStateChangeListener.class}, Void.TYPE);
        } else if (listener != null) {
            ON_STATE_CHANGE_LISTENERS.remove(listener);
        }
    }

    /**
     * One filter covers all six actions, so a single receiver serves all three listener kinds.
     * With a null context or a registration error it only logs, and because init still sets
     * hasInit, no broadcasts arrive until destroy() and init() run again.
     */
    private static void registerBluetoothReceiver() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aca179f2b68c64c07a49788987dc68b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aca179f2b68c64c07a49788987dc68b6", new Class[0], Void.TYPE);
            return;
        }
        Context context = PlatformUtils.getAndroidContext();
        if (context == null) {
            LOGGER.error("registerBluetoothReceiver() context is null");
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(RECEIVER, filter);
        } catch (Exception e) {
            LOGGER.error("registerBluetoothReceiver()", e);
        }
    }

    /**
     * Returns true only when ACCESS_COARSE_LOCATION is granted. From API 23 it asks the
     * framework's Context.checkSelfPermission; on earlier releases it uses the support library's
     * PermissionChecker.
     */
    private static boolean checkLocationPermission(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "abb22c676997f065533a483ffc1eac06", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "abb22c676997f065533a483ffc1eac06", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Callbacks run synchronously on the thread that delivers the broadcast, which is the main
     * thread for a receiver registered without a handler. An exception from one listener stops the
     * remaining listeners and propagates out of onReceive.
     */
    private static void notifyDeviceConnected(BluetoothDevice device) {
        if (PatchProxy.isSupport(new Object[]{device}, null, changeQuickRedirect, true, "a4db250a4ac00b7260bd9f2578cb2503", 4611686018427387904L, new Class[]{BluetoothDevice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{device}, null, changeQuickRedirect, true, "a4db250a4ac00b7260bd9f2578cb2503", new Class[]{BluetoothDevice.class}, Void.TYPE);
            return;
        }
        for (OnDeviceStateListener listener : ON_DEVICE_STATE_LISTENERS) {
            listener.onDeviceConnected(device);
        }
    }

    /**
     * Reached from the receiver for ACTION_ACL_DISCONNECTED with a non-null device.
     */
    private static void notifyDeviceDisconnected(BluetoothDevice device) {
        if (PatchProxy.isSupport(new Object[]{device}, null, changeQuickRedirect, true, "a65d2041effaa98dda2ea24ccda89034", 4611686018427387904L, new Class[]{BluetoothDevice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{device}, null, changeQuickRedirect, true, "a65d2041effaa98dda2ea24ccda89034", new Class[]{BluetoothDevice.class}, Void.TYPE);
            return;
        }
        for (OnDeviceStateListener listener : ON_DEVICE_STATE_LISTENERS) {
            listener.onDeviceDisconnected(device);
        }
    }

    /**
     * Reached for ACTION_BOND_STATE_CHANGED, including the bond outcome of bondBluetoothDevice;
     * listeners read the new state from the device itself.
     */
    private static void notifyDeviceBondStateChange(BluetoothDevice device) {
        if (PatchProxy.isSupport(new Object[]{device}, null, changeQuickRedirect, true, "7c2e727f4fdaf2850e58fd180b8476c2", 4611686018427387904L, new Class[]{BluetoothDevice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{device}, null, changeQuickRedirect, true, "7c2e727f4fdaf2850e58fd180b8476c2", new Class[]{BluetoothDevice.class}, Void.TYPE);
            return;
        }
        for (OnDeviceStateListener listener : ON_DEVICE_STATE_LISTENERS) {
            listener.onDeviceBondStateChange(device);
        }
    }

    /**
     * Called once per ACTION_FOUND broadcast; nothing here filters repeats, so one device can be
     * reported several times in a scan.
     */
    private static void notifyDiscoverDevice(BluetoothDevice device) {
        if (PatchProxy.isSupport(new Object[]{device}, null, changeQuickRedirect, true, "a974755b5dd9ec63fe6b2dec5331ebc3", 4611686018427387904L, new Class[]{BluetoothDevice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{device}, null, changeQuickRedirect, true, "a974755b5dd9ec63fe6b2dec5331ebc3", new Class[]{BluetoothDevice.class}, Void.TYPE);
            return;
        }
        for (OnDiscoverListener listener : ON_DISCOVER_LISTENERS) {
            listener.onDiscoverDevice(device);
        }
    }

    /**
     * Fires for any finished discovery the system broadcasts, including scans this class did not
     * start.
     */
    private static void notifyDiscoverFinish() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "408d9a5175a49ceba23e4a3c8a019119", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "408d9a5175a49ceba23e4a3c8a019119", new Class[0], Void.TYPE);
            return;
        }
        for (OnDiscoverListener listener : ON_DISCOVER_LISTENERS) {
            listener.onDiscoverFinish();
        }
    }

    /**
     * state is whatever EXTRA_STATE carried, such as BluetoothAdapter.STATE_ON, or 0 when the
     * extra was absent.
     */
    private static void notifyStateChange(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, null, changeQuickRedirect, true, "691fab22f59694c7efe8a31285e27fb5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, null, changeQuickRedirect, true, "691fab22f59694c7efe8a31285e27fb5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (OnStateChangeListener listener : ON_STATE_CHANGE_LISTENERS) {
            listener.onBluetoothStateChange(state);
        }
    }

    /**
     * A static final initialised when the class loads, so it exists before any method can register
     * or unregister it, even though it is declared after them.
     */
    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "c53117a0ed76c0a7d2e7e77e6548520a", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "c53117a0ed76c0a7d2e7e77e6548520a", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // The device extra is read for every action but is only present on the BluetoothDevice
            // actions; the adapter-wide actions handled below ignore it.
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A broadcast without a device is dropped rather than passed to listeners as null; the
            // same guard applies to each device action.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (device != null) {
                    AndroidBluetoothService.notifyDiscoverDevice(device);
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                if (device != null) {
                    AndroidBluetoothService.notifyDeviceDisconnected(device);
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                if (device != null) {
                    AndroidBluetoothService.notifyDeviceConnected(device);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action) && device != null) {
                AndroidBluetoothService.notifyDeviceBondStateChange(device);
            }
            // Kept as a separate chain from the device actions above: the two groups never share
            // an action, and adapter events carry no EXTRA_DEVICE.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                AndroidBluetoothService.notifyDiscoverFinish();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Example: turning the adapter on sends STATE_TURNING_ON and then STATE_ON, and
                // each value is passed to every state listener; a broadcast missing the extra
                // would be reported as 0.
                AndroidBluetoothService.notifyStateChange(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0));
            }
        }
    };

    /**
     * Fed by the receiver for ACL connect, ACL disconnect and bond-state broadcasts; the device
     * passed in is never null, because the receiver drops broadcasts without one.
     */
    public interface OnDeviceStateListener {
        void onDeviceBondStateChange(BluetoothDevice device);

        void onDeviceConnected(BluetoothDevice device);

        void onDeviceDisconnected(BluetoothDevice device);
    }

    /**
     * onDiscoverDevice receives a non-null device per ACTION_FOUND; onDiscoverFinish takes no
     * arguments and is called for every ACTION_DISCOVERY_FINISHED.
     */
    public interface OnDiscoverListener {
        void onDiscoverDevice(BluetoothDevice device);

        void onDiscoverFinish();
    }

    /**
     * Receives the raw EXTRA_STATE int from ACTION_STATE_CHANGED.
     */
    public interface OnStateChangeListener {
        void onBluetoothStateChange(@BluetoothState int state);
    }

    /**
     * Kept only in source and has no elements, so it marks the state parameter without restricting
     * which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BluetoothState {
    }
}
