/*
 * Static facade over AndroidBluetoothService that turns its service-wide listeners into per-call
 * callbacks for a caller. Each operation registers temporary listeners and then starts the service
 * call. The listeners are unregistered in the callback that ends the operation, or in the catch
 * block when the service throws BluetoothException. Caller listeners are held through
 * WeakReference, and every callback is skipped when the referent has been cleared. init and
 * destory forward the service's setup and teardown.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AndroidBluetoothProxy {
    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidBluetoothProxy");

    /**
     * All members are static, so instances carry no state.
     */
    public AndroidBluetoothProxy() {
    }

    public static void init() throws BluetoothException {
        AndroidBluetoothService.init();
    }

    public static void destory() {
        AndroidBluetoothService.destroy();
    }


    public static boolean checkBluetooth() throws BluetoothException {
        return AndroidBluetoothService.checkBluetooth();
    }


    /**
     * 打开蓝牙
     */
    public static void openBluetooth(final WeakReference<OnHandleBluetoothListener> weakOnHandleBluetoothListener) {
        // A null reference returns silently; no callback can be delivered.
        if (weakOnHandleBluetoothListener == null) {
            return;
        }
        // Forwards the first state change, whatever the state, then removes itself, so the caller
        // hears at most one change from this call.
        AndroidBluetoothService.OnStateChangeListener stateChangeListener = new AndroidBluetoothService.OnStateChangeListener() {
            @Override
            public void onBluetoothStateChange(int state) {
                OnHandleBluetoothListener onHandleBluetoothListener = weakOnHandleBluetoothListener.get();
                if (onHandleBluetoothListener != null) {
                    onHandleBluetoothListener.onStateChange(state);
                }
                AndroidBluetoothService.unRegisterOnStateChangeListener(this);
            }
        };
        try {
            // Bluetooth already on: STATE_ON is reported synchronously and no listener is
            // registered, so nothing needs removing.
            if (AndroidBluetoothService.checkBluetooth()) {
                OnHandleBluetoothListener onHandleListener = weakOnHandleBluetoothListener.get();
                if (onHandleListener != null) {
                    onHandleListener.onStateChange(BluetoothAdapter.STATE_ON);
                }
                return;
            }
            // Registered before checkAndOpenBluetooth so a state change caused by the open request
            // cannot be missed.
            AndroidBluetoothService.registerOnStateChangeListener(stateChangeListener);
            AndroidBluetoothService.checkAndOpenBluetooth();
        } catch (BluetoothException e) {
            // The listener may not have been registered yet if checkBluetooth threw; the removal
            // is done either way.
            OnHandleBluetoothListener onHandleBluetoothListener = weakOnHandleBluetoothListener.get();
            if (onHandleBluetoothListener != null) {
                onHandleBluetoothListener.onError(e.getCode(), e.getMessage());
            }
            AndroidBluetoothService.unRegisterOnStateChangeListener(stateChangeListener);
        }
    }


    /**
     * 蓝牙是否可用
     *
     * @return true 可用 false 不可用
     */
    public static boolean isBluetoothEnable() throws BluetoothException {
        return AndroidBluetoothService.checkBluetooth();
    }

    /**
     * 扫描蓝牙
     */
    public static void scanBluetooth(final WeakReference<OnScanDeviceListener> weakOnScanDeviceListener) {
        if (weakOnScanDeviceListener == null) {
            return;
        }
        // Final because onDiscoverFinish unregisters it. STATE_ON is ignored; any other state is
        // reported to the caller as BLUETOOTH_CLOSE.
        final AndroidBluetoothService.OnStateChangeListener stateChangeListener = new AndroidBluetoothService.OnStateChangeListener() {
            @Override
            public void onBluetoothStateChange(int state) {
                if (BluetoothAdapter.STATE_ON == state) {
                    return;
                }

                OnScanDeviceListener onScanDeviceListener = weakOnScanDeviceListener.get();
                if (onScanDeviceListener != null) {
                    onScanDeviceListener.onError(BluetoothErrorCode.BLUETOOTH_CLOSE.getCode(), BluetoothErrorCode.BLUETOOTH_CLOSE.getMessage());
                    AndroidBluetoothService.unRegisterOnStateChangeListener(this);
                }
            }
        };
        AndroidBluetoothService.OnDiscoverListener onDiscoverListener = new AndroidBluetoothService.OnDiscoverListener() {
            @Override
            public void onDiscoverDevice(BluetoothDevice device) {
                // Called once per found device, each converted through
                // BluetoothUtils.getIBluetoothDevice before reaching onScan.
                OnScanDeviceListener onScanDeviceListener = weakOnScanDeviceListener.get();
                if (onScanDeviceListener != null) {
                    onScanDeviceListener.onScan(BluetoothUtils.getIBluetoothDevice(device));
                }
            }

            @Override
            public void onDiscoverFinish() {
                OnScanDeviceListener onScanDeviceListener = weakOnScanDeviceListener.get();
                if (onScanDeviceListener != null) {
                    onScanDeviceListener.onFinish();
                }
                // The discover listener is one-shot per scan and removes itself when discovery
                // finishes, together with the state listener.
                AndroidBluetoothService.unRegisterOnDiscoverListener(this);
                AndroidBluetoothService.unRegisterOnStateChangeListener(stateChangeListener);
            }
        };
        try {
            // A scan already in progress is reported as BLUETOOTH_SCANING, and nothing is
            // registered.
            if (AndroidBluetoothService.isScanBluetooth()) {
                OnScanDeviceListener onScanDeviceListener = weakOnScanDeviceListener.get();
                if(onScanDeviceListener != null){
                    onScanDeviceListener.onError(BluetoothErrorCode.BLUETOOTH_SCANING.getCode(), BluetoothErrorCode.BLUETOOTH_SCANING.getMessage());
                }
                return;
            }
            // Both listeners are in place before discovery starts, so early devices and an early
            // close are delivered.
            AndroidBluetoothService.registerOnStateChangeListener(stateChangeListener);
            AndroidBluetoothService.registerOnDiscoverListener(onDiscoverListener);
            AndroidBluetoothService.scanBluetooth();
        } catch (BluetoothException e) {
            // Undoes both registrations so a failed start leaves no listener behind, then logs the
            // exception.
            OnScanDeviceListener onScanDeviceListener = weakOnScanDeviceListener.get();
            if(onScanDeviceListener != null){
                onScanDeviceListener.onError(e.getCode(), e.getMessage());
            }
            AndroidBluetoothService.unRegisterOnStateChangeListener(stateChangeListener);
            AndroidBluetoothService.unRegisterOnDiscoverListener(onDiscoverListener);
            LOGGER.error("scanBluetooth()",e);
        }
    }

    /**
     * 停止扫描
     */
    public static void stopScanBluetooth(final WeakReference<OnStopScanDeviceListener> weakOnStopScanDeviceListener) {
        // A null reference returns without stopping anything.
        if (weakOnStopScanDeviceListener == null) {
            return;
        }
        // Found devices are ignored; only the discovery-finish event that follows the stop request
        // matters here.
        AndroidBluetoothService.OnDiscoverListener onDiscoverListener = new AndroidBluetoothService.OnDiscoverListener() {
            @Override
            public void onDiscoverDevice(BluetoothDevice device) {
                //empty
            }

            @Override
            public void onDiscoverFinish() {
                OnStopScanDeviceListener onScanDeviceListener = weakOnStopScanDeviceListener.get();
                if (onScanDeviceListener != null) {
                    onScanDeviceListener.onFinish();
                }
                AndroidBluetoothService.unRegisterOnDiscoverListener(this);
            }
        };
        try {
            // Registered before stopScanBluetooth so the finish event it triggers reaches this
            // listener.
            AndroidBluetoothService.registerOnDiscoverListener(onDiscoverListener);
            AndroidBluetoothService.stopScanBluetooth();
        } catch (BluetoothException e) {
            OnStopScanDeviceListener onScanDeviceListener = weakOnStopScanDeviceListener.get();
            if(onScanDeviceListener != null){
                onScanDeviceListener.onError(e.getCode(), e.getMessage());
            }
            AndroidBluetoothService.unRegisterOnDiscoverListener(onDiscoverListener);
            LOGGER.error("stopScanBluetooth()",e);
        }
    }

    /**
     * 绑定蓝牙设备
     */
    public static void bondBluetoothDevice(final String mac, final WeakReference<OnHandleDeviceListener> weakOnHandleDeviceListener) {
        // A null reference returns without bonding.
        if (weakOnHandleDeviceListener == null) {
            return;
        }
        // Device already bonded: the caller gets the device straight away. A lookup failure goes
        // to onError with the same mac. A cleared caller ends the call with no lookup.
        if (AndroidBluetoothService.isBluetoothBounded(mac)) {
            OnHandleDeviceListener onHandleDeviceListener = weakOnHandleDeviceListener.get();
            if (onHandleDeviceListener == null) {
                return;
            }
            try {
                BluetoothDevice bluetoothDevice = AndroidBluetoothService.getBluetoothDeviceByMac(mac);
                onHandleDeviceListener.onSuccess(BluetoothUtils.getIBluetoothDevice(bluetoothDevice));
            } catch (BluetoothException e) {
                onHandleDeviceListener.onError(mac, e.getCode(), e.getMessage());
            }
            return;
        }

        // Same rule as in scanBluetooth: a state other than STATE_ON fails the bond with
        // BLUETOOTH_CLOSE.
        final AndroidBluetoothService.OnStateChangeListener stateChangeListener = new AndroidBluetoothService.OnStateChangeListener() {
            @Override
            public void onBluetoothStateChange(int state) {
                if (BluetoothAdapter.STATE_ON == state) {
                    return;
                }

                OnHandleDeviceListener onHandleDeviceListener = weakOnHandleDeviceListener.get();
                if (onHandleDeviceListener != null) {
                    onHandleDeviceListener.onError(mac, BluetoothErrorCode.BLUETOOTH_CLOSE.getCode(), BluetoothErrorCode.BLUETOOTH_CLOSE.getMessage());
                    AndroidBluetoothService.unRegisterOnStateChangeListener(this);
                }
            }
        };
        // BOND_BONDING is an intermediate state and is skipped. BOND_BONDED reports success and
        // BOND_NONE reports BLUETOOTH_BOUND_ERROR. Any non-bonding state ends the operation by
        // removing both listeners.
        AndroidBluetoothService.OnDeviceStateListener deviceStateListener = new AndroidBluetoothService.OnDeviceStateListener() {
            @Override
            public void onDeviceBondStateChange(BluetoothDevice bluetoothDevice) {
                if (BluetoothDevice.BOND_BONDING == bluetoothDevice.getBondState()) {
                    return;
                }
                OnHandleDeviceListener onHandleDeviceListener = weakOnHandleDeviceListener.get();
                if (onHandleDeviceListener != null && BluetoothDevice.BOND_BONDED == bluetoothDevice.getBondState()) {
                    onHandleDeviceListener.onSuccess(BluetoothUtils.getIBluetoothDevice(bluetoothDevice));
                }
                if (onHandleDeviceListener != null && BluetoothDevice.BOND_NONE == bluetoothDevice.getBondState()) {
                    onHandleDeviceListener.onError(mac, BluetoothErrorCode.BLUETOOTH_BOUND_ERROR.getCode(), BluetoothErrorCode.BLUETOOTH_BOUND_ERROR.getMessage());
                }
                AndroidBluetoothService.unRegisterOnDeviceStateListener(this);
                AndroidBluetoothService.unRegisterOnStateChangeListener(stateChangeListener);
            }

            // Connection events play no part in bonding.
            @Override
            public void onDeviceConnected(BluetoothDevice bluetoothDevice) {

            }

            @Override
            public void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {

            }
        };
        try {
            // Both listeners must be registered before the bond request, because the bond result
            // arrives only through them.
            AndroidBluetoothService.registerOnDeviceStateListener(deviceStateListener);
            AndroidBluetoothService.registerOnStateChangeListener(stateChangeListener);
            AndroidBluetoothService.bondBluetoothDevice(mac);
        } catch (BluetoothException e) {
            // Reports the failure with the mac, then removes both listeners so later events for
            // other calls are not misrouted here.
            OnHandleDeviceListener onHandleDeviceListener = weakOnHandleDeviceListener.get();
            if (onHandleDeviceListener != null) {
                onHandleDeviceListener.onError(mac, e.getCode(), e.getMessage());
            }
            AndroidBluetoothService.unRegisterOnStateChangeListener(stateChangeListener);
            AndroidBluetoothService.unRegisterOnDeviceStateListener(deviceStateListener);
        }
    }

    /**
     * 获取已绑定设备
     */
    public static List<IBluetoothDevice> getBondedDevice() throws BluetoothException {
        // An empty set gives an immutable empty list, so callers must not add to the result.
        // Otherwise null entries are skipped and each device is converted through
        // BluetoothUtils.getIBluetoothDevice.
        Set<BluetoothDevice> bluetoothDeviceSet = AndroidBluetoothService.getBondedDevice();
        if (CollectionsUtil.isEmpty(bluetoothDeviceSet)) {
            return Collections.emptyList();
        }
        List<IBluetoothDevice> iBluetoothDeviceList = new ArrayList<>(bluetoothDeviceSet.size() + 1);
        for (BluetoothDevice bluetoothDevice : bluetoothDeviceSet) {
            if (bluetoothDevice == null) {
                continue;
            }
            iBluetoothDeviceList.add(BluetoothUtils.getIBluetoothDevice(bluetoothDevice));
        }
        return iBluetoothDeviceList;
    }


    /**
     * Used by openBluetooth: onStateChange receives a BluetoothAdapter state, either STATE_ON when
     * already on or the first state seen after the open request.
     */
    public interface OnHandleBluetoothListener {

        /**
         * 蓝牙状态改变
         *
         * @param state 当前蓝牙状态 {@link AndroidBluetoothService.OnStateChangeListener}
         */
        void onStateChange(int state);

        /**
         * 启动失败
         *
         * @param code    code
         * @param message message
         */
        void onError(int code, String message);
    }

    /**
     * Used by bondBluetoothDevice; the first onError argument is the mac passed to that method.
     */
    public interface OnHandleDeviceListener {
        /**
         * 处理成功
         */
        void onSuccess(IBluetoothDevice iBluetoothDevice);

        /**
         * 处理异常
         *
         * @param bluetoothCode mac
         * @param code          code
         * @param message       message
         */
        void onError(String bluetoothCode, int code, String message);
    }

    /**
     * Used by scanBluetooth. onError covers a scan already running, Bluetooth leaving STATE_ON, or
     * a BluetoothException when the scan starts.
     */
    public interface OnScanDeviceListener {
        /**
         * 设备被扫描到了
         * 可能会被回调多次
         */
        void onScan(IBluetoothDevice bluetoothDevice);

        /**
         * 扫描结束了
         */
        void onFinish();

        /**
         * 扫描异常
         */
        void onError(int code, String message);
    }

    /**
     * Used by stopScanBluetooth: onFinish fires on the discovery-finish event after the stop
     * request, and onError when the stop call throws.
     */
    public interface OnStopScanDeviceListener {
        /**
         * 扫描取消了
         */
        void onFinish();

        /**
         * 扫描取消异常
         */
        void onError(int code, String message);
    }

}
