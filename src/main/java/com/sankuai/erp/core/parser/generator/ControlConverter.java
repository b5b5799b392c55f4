/*
 * Builds output of type T sent before and after a print job's content.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintJobWrapper;

public interface ControlConverter<T> {
    T buildPreControl(PrintJobWrapper printJobWrapper);

    T buildAfterControl(PrintJobWrapper printJobWrapper);
}
