/*
 * Builds a Driver from a puid and optional brand and model strings. It fills in a missing brand or
 * model, resolves both to enums, takes the device type from the puid, and hands the result to the
 * IDriverFactory held in a static field. init must run first.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.utils.PuidToModelUtil;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 驱动工厂
 */
public class DriverFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger("DriverFactory");

    private static IDriverFactory mIDriverFactory;

    public DriverFactory() {
    }

    public static void init(IDriverFactory iDriverFactory) {
        mIDriverFactory = iDriverFactory;
    }

    /**
     * 构建一个Driver类
     *
     * @param puid  设备的的puid 不能为空
     * @param brand 模块的品牌 可为空
     * @param model 模块的具体型号 可为空
     * @return Driver: 驱动类
     */
    public static Driver createDriver(String puid, String brand, String model) throws PrinterException {
        // A missing factory raises IllegalStateException, whereas an empty puid raises
        // PrinterException with PUID_ERROR.
        if (mIDriverFactory == null) {
            LOGGER.error("No Factory");
            throw new IllegalStateException("No Factory ！ You must onInit a Factory");
        }
        if (StringUtil.isEmpty(puid)) {
            LOGGER.error("createDriver() puid is null");
            throw new PrinterException(PrinterException.ErrorCode.PUID_ERROR);
        }
        String tempBrand = brand;
        if (StringUtil.isEmpty(brand)) {
            LOGGER.error("createDriver() brand is null");
            // An empty brand becomes OTHER, which still feeds the puid lookup below.
            tempBrand = DriverBrand.OTHER.getBrand();
        }
        String tempModel = model;
        // A given model skips every lookup, so brand and model are then used exactly as passed.
        if (StringUtil.isEmpty(tempModel)) {
            LOGGER.error("createDriver() model is null");
            // When the puid resolves to a model, that model also overrides the brand, even a
            // non-empty brand given by the caller; otherwise the default model for the brand is
            // used.
            DriverModel puid2Model = PuidToModelUtil.puid2Model(puid, tempBrand);
            if (puid2Model == null) {
                tempModel = DriverModel.fromBrandForOther(tempBrand).getModel();
            } else {
                tempModel = puid2Model.getModel();
                tempBrand = puid2Model.getBrand().getBrand();
            }
        }
        // The device type comes from the puid alone, never from brand or model.
        DriverType deviceType = PuidUtils.parseDeviceType(puid);
        DriverBrand realBrand = DriverBrand.fromBrand(tempBrand);
        DriverModel realModel = DriverModel.fromModel(realBrand, tempModel);
        DriverParams paramsByConfig = new DriverParams(realBrand, realModel);
        LOGGER.info("createDriver() puid -> {} brand -> {} type -> {} model -> {}", puid, realBrand.getBrand(), deviceType.getType(), realModel.getModel());
        return mIDriverFactory.createDriver(puid, paramsByConfig, deviceType);
    }


    /**
     * DefaultDriverFactory partly implements this; a concrete subclass is what init receives.
     */
    public interface IDriverFactory {
        Driver createDriver(String puid, DriverParams paramsByConfig, DriverType deviceType);
    }
}
