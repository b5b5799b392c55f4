/*
 * Chooses which network driver class to build for a printer. A TSPL model always gets the plain
 * NetworkDriver. Otherwise the brand derived from the model replaces the configured brand, and a
 * switch maps that brand to a brand-specific driver. Every branch passes the same five arguments
 * in the same order. The class is abstract, so it must be subclassed before it can be used as the
 * IDriverFactory that DriverFactory holds.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareType;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.network.GPSpecialNetworkDriver;
import com.sankuai.erp.core.driver.network.NetworkDriver;
import com.sankuai.erp.core.driver.network.ProfessionNetworkDriver;
import com.sankuai.erp.core.driver.network.RPNetworkDriver;
import com.sankuai.erp.core.driver.network.SNBCNetworkDriver;
import com.sankuai.erp.core.driver.network.SNBCScreenNetworkDriver;
import com.sankuai.erp.core.driver.network.SPRTNetworkDriver;
import com.sankuai.erp.core.driver.network.XPNetworkDriver;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public abstract class DefaultDriverFactory implements DriverFactory.IDriverFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger("DefaultDriverFactory");
    
    public DefaultDriverFactory() {
    
    }
    
    public Driver createNetworkDriver(String puid,
                                      DriverParams params,
                                      DriverType driverType,
                                      DriverInstructionSet instructionSet,
                                      DriverParameter parameter) {
        //网口驱动的brand 在实体打印机中会存在一种情况:
        //他的配置和 brand,但是他实际是 其它brand（比如：GPPrinter,SNBC）的打印机brand和model有可能不一致,需要转换下。
        DriverModel model = params.getModel();
        // TSPL hardware skips the brand mapping entirely, whatever brand is configured.
        if (model != null && model.getWareType() == DriverHardWareType.TSPL) {
            return new NetworkDriver(puid, params, parameter, driverType, instructionSet);
        }
        // The configured brand is kept only when the model is null.
        DriverBrand realBrand = params.getBrand();
        if (model != null) {
            // The model string decides the real brand, so a printer configured as one brand but
            // carrying another brand's model gets the other brand's driver.
            realBrand = DriverModel.mapToRealBrand(model.getModel()).getBrand();
        }
        LOGGER.info("createNetworkDriver()-> params ={},realBrand={}", params, realBrand);
        // Switching on an enum needs a non-null realBrand at this point.
        switch (realBrand) {
            case XPrinter:
                return new XPNetworkDriver(puid, params, parameter, driverType, instructionSet);
            case GPrinter:
                return new GPSpecialNetworkDriver(puid, params, parameter, driverType, instructionSet);
            case SPRT:
                return new SPRTNetworkDriver(puid, params, parameter, driverType, instructionSet);
            case RP:
                return new RPNetworkDriver(puid, params, parameter, driverType, instructionSet);
            case SNBC:
                return new SNBCNetworkDriver(puid, params, parameter, driverType, instructionSet);
            case PROFESSION_OTHER:
                return new ProfessionNetworkDriver(puid, params, parameter, driverType, instructionSet);
            // ZQ and any brand not listed here fall back to the generic NetworkDriver.
            case ZQ:
                return new NetworkDriver(puid, params, parameter, driverType, instructionSet);
            case MT80:
                // MT80 is the one brand that maps to the screen variant of the SNBC driver.
                return new SNBCScreenNetworkDriver(puid, params, parameter, driverType, instructionSet);
            default:
                return new NetworkDriver(puid, params, parameter, driverType, instructionSet);
        }
        
    }
    
    
}
