package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

/**
 * 打印机（USB）插入时的回调。
 */
public interface OnPrinterPlugAndPlayListener {

    /**
     * printTO describes the printer that was found when it was plugged in.
     */
    void onPlugAndPlay(SearchPrintTO printTO);
}
