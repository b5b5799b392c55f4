/*
 * Checked error for Bluetooth operations that carries a BluetoothErrorCode and, optionally, the
 * exception that caused it.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.text.TextUtils;

public class BluetoothException extends Exception {
    private BluetoothErrorCode code;

    private Exception exception;

    public BluetoothException(BluetoothErrorCode code) {
        this.code = code;
    }

    public BluetoothException(BluetoothErrorCode bluetoothErrorCode, Exception e) {
        this.code = bluetoothErrorCode;
        this.exception = e;
    }

    @Override
    public String getMessage() {
        // A non-empty message from the wrapped exception wins; otherwise the code's own message is
        // used.
        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
            return exception.getMessage();
        }
        return code.getMessage();
    }

    public int getCode() {
        return code.getCode();
    }
}
