package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.PrinterConst;

/**
 * 由 USB puid 中的厂商号/产品号认出打印机型号；认不出时为 null。
 */
public final class PuidToModelUtil {

    private PuidToModelUtil() {
    }

    public static DriverModel puid2Model(String puid, String brand) {
        if (StringUtil.isEmpty(puid)) {
            return null;
        }
        // The first '/' marks where the ids start; a puid without one gives null.
        int index = puid.indexOf('/');
        if (index < 0) {
            return null;
        }
        // id keeps the leading '/', so the PrinterConst values compared below only match if they
        // also begin with '/'. Example: "USB/1234/5678" gives "/1234/5678".
        String id = puid.substring(index);
        // 长的标识先比较：较短的标识是它的前缀
        if (id.startsWith(PrinterConst.BRAND_PUID_FUKUN)) {
            return DriverModel.FK_OTHER;
        }
        if (id.startsWith(PrinterConst.BRAND_PUID_RONGTA_OR_AIBAO)) {
            // One id covers two brands, and only the brand string tells them apart: AB gives
            // AB_OTHER, any other brand gives RP_OTHER.
            return DriverBrand.AB == DriverBrand.fromBrand(brand) ? DriverModel.AB_OTHER : DriverModel.RP_OTHER;
        }
        if (id.startsWith(PrinterConst.BRAND_GPRINTER_LABEL)) {
            return DriverModel.GP_3120TU;
        }
        if (id.startsWith(PrinterConst.BRAND_GPRINTER_58_USB) || id.startsWith(PrinterConst.BRAND_GPRINTER_58_BLUETOOTH)
                || id.startsWith(PrinterConst.BRAND_GRPINTER_58)) {
            return DriverModel.GP_58MBIII;
        }
        if (id.startsWith(PrinterConst.BRAND_GPRINTER)) {
            return DriverModel.GP_OTHER;
        }
        if (id.startsWith(PrinterConst.BRAND_PUID_SPRT)) {
            return DriverModel.SPRT_OTHER;
        }
        if (id.startsWith(PrinterConst.BRAND_HAOSHUN)) {
            return DriverModel.HS_OTHER;
        }
        return null;
    }
}
