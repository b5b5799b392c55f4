/*
 * Callbacks for a printer found, as NsdPrintInfo, or lost, by puid.
 */
package com.sankuai.erp.core.nsd;

public interface NsdPrinterListener {
    void onPrinterLost(String puid);

    void onPrinterFound(NsdPrintInfo bleInfo);
}
