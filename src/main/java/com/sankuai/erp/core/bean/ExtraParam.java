/*
 * Holds extra settings, currently only a default IP for an nsd printer, built through a builder
 * that fills one ExtraParam instance directly.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * 附加参数
 */
@KeepThis
public class ExtraParam {

    /**
     * nsd 打印机默认ip
     */
    public String nsdPrinterDefaultIp;

    /**
     * ExtraParam 建造者
     */
    public static class Builder {

        private ExtraParam extraParam;

        public Builder() {
            this.extraParam = new ExtraParam();
        }

        public Builder setNsdPrinterDefaultIp(String nsdPrinterDefaultIp) {
            this.extraParam.nsdPrinterDefaultIp = nsdPrinterDefaultIp;
            return this;
        }

        /**
         * Returns the same instance every time, so setter calls made after build still change the
         * object that was already returned.
         */
        public ExtraParam build() {
            return this.extraParam;
        }
    }
}
