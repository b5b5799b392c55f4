/*
 * Adapts an Android BluetoothDevice to the SDK's IBluetoothDevice interface by wrapping it in an
 * anonymous implementation that forwards each call.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

public class BluetoothUtils {

    /**
     * 将android支持的蓝牙对象 {@link android.bluetooth.BluetoothDevice} 转换成ERP打印SDK使用的蓝牙对象
     *
     * @param bluetoothDevice 蓝牙对象
     * @return ERP打印SDK使用的蓝牙对象
     */
    public static IBluetoothDevice getIBluetoothDevice(final BluetoothDevice bluetoothDevice) {
        // A null device yields null instead of a wrapper, so callers must check the result.
        if (bluetoothDevice == null) {
            return null;
        }
        // The wrapper queries the wrapped device on each call rather than caching values at wrap
        // time.
        return new IBluetoothDevice() {
            @Override
            public String getAddress() {
                return bluetoothDevice.getAddress();
            }

            @Override
            public String getName() {
                return bluetoothDevice.getName();
            }

            @Override
            public BluetoothClass getBluetoothClass() {
                return bluetoothDevice.getBluetoothClass();
            }

            @Override
            public boolean isBonded() {
                // Only BOND_BONDED counts as bonded; a device that is still bonding or not bonded
                // returns false.
                return bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
            }
        };
    }
}
