/*
 * Stand-in for the Landi print service's binding helper: binds the ESC print service for the given
 * connection, with the intent aimed at the service's action.
 */
package com.landi.print.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class PrintBinder {

    public static final String ACTION_ESC_PRINT = "com.landi.print.service.EscPrinter";

    private PrintBinder() {
    }

    public static boolean bindEscPrintService(Context context, Intent intent, ServiceConnection connection, int flags) {
        intent.setAction(ACTION_ESC_PRINT);
        return context.bindService(intent, connection, flags);
    }
}
