package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

/**
 * onSearch may fire many times before a single onFinish.
 */
public interface OnPrinterSearchListener {

    /**
     * callback on new printer has found
     *
     * @param printTO printer search result
     */
    void onSearch(SearchPrintTO printTO);

    /**
     * callback on search stop
     */
    void onFinish();
}
