/*
 * Describes the device data the SDK needs: address, name, device class and bond status.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothClass;

/**
 * ERP打印SDK使用的蓝牙类。
 */
public interface IBluetoothDevice {

    String getAddress();

    String getName();

    BluetoothClass getBluetoothClass();

    boolean isBonded();
}
