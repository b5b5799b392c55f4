/*
 * Declares driver tuning as annotated constant fields of a registry interface. Each field binds a
 * driver type and a set of device models to connection, instruction and bitmap transfer settings,
 * and the values live in the annotations, not in the null field values. Any attribute or
 * annotation left out falls back to the defaults that the annotation type declares.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.registry.BitmapParams;
import com.sankuai.erp.core.registry.ConnectionParams;
import com.sankuai.erp.core.registry.Driver;
import com.sankuai.erp.core.registry.InstructionParams;
import com.sankuai.erp.core.registry.ParameterRegistry;
import com.sankuai.erp.core.registry.PrinterRegistry;
import com.sankuai.erp.core.registry.Type;

/**
 * 参数注册表
 */
@PrinterRegistry
public interface AndroidParameterRegistry extends ParameterRegistry {

    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 50)
    @InstructionParams(buffer = 102400)
    @BitmapParams(buffer = 102400)
    @Driver(model = {DriverModel.LANDI, DriverModel.LANDI_APOS_A8, DriverModel.LANDI_OTHER})
    @Type(DriverType.LANDI)
    DriverParameter landiDriverParameter = null;

    /**
     * The first two models listed here also appear in the entry above, under a different type, so
     * the type is what tells the two entries apart.
     */
    @ConnectionParams(monitorInterval = 3000, transmitJobInterval = 10)
    @InstructionParams(buffer = 5120, transmitPackageInterval = 10)
    @BitmapParams(buffer = 5120)
    @Driver(model = {DriverModel.OTHER, DriverModel.LANDI, DriverModel.LANDI_APOS_A8})
    @Type(DriverType.BLUETOOTH)
    DriverParameter bluetoothParameter = null;

    /**
     * Both buffers are 16 * 1024 = 16384, and the package and bitmap intervals are 0, so data goes
     * out with no pause between pieces.
     */
    @ConnectionParams(connectTimeout = 5000, transmitJobInterval = 50)
    @InstructionParams(buffer = 16 * 1024, transmitPackageInterval = 0)
    @BitmapParams(buffer = 16 * 1024, transmitBitmapInterval = 0)
    @Driver(model = {DriverModel.SUNMI_T1, DriverModel.SUNMI_V1, DriverModel.SUNMI_P2,
            DriverModel.SUNMI_V1s_G, DriverModel.SUNMI_V1s, DriverModel.SUNMI_L1531,
            DriverModel.SUNMI_L1531_D, DriverModel.SUNMI_T2, DriverModel.SUNMI_OTHER})
    @Type(DriverType.SUNMI)
    DriverParameter sunmiDriverParameter = null;

    /**
     * The only serial entry that sets instruction parameters: a buffer of 512 with 500 between
     * packages, against 5120 and 10 for the bluetooth entry.
     */
    @ConnectionParams(transmitJobInterval = 100)
    @InstructionParams(buffer = 512, transmitPackageInterval = 500)
    @Driver(model = {DriverModel.TELPO_618A, DriverModel.MTDP_618A,
            DriverModel.TELPO_619A, DriverModel.MTDP_619A,
            DriverModel.TELPO_650, DriverModel.TELPO_650_mt1,
            DriverModel.TELPO_OTHER})
    @Type(DriverType.SERIAL)
    DriverParameter telpoSerialDriverParameter = null;

    /**
     * 串口设备的驱动参数
     */
    @ConnectionParams(transmitJobInterval = 100)
    @Driver(model = {DriverModel.S12, DriverModel.S23, DriverModel.S25, DriverModel.S26, DriverModel.Sb_OTHER})
    @Type(DriverType.SERIAL)
    DriverParameter serialDriverParameter = null;


    /**
     * Like the serial entries, it sets only a job interval of 100, so its buffers come from the
     * defaults.
     */
    @ConnectionParams(transmitJobInterval = 100)
    @Driver(model = {DriverModel.ACR_2, DriverModel.ACR_OTHER})
    @Type(DriverType.ACR)
    DriverParameter acrDriverParameter = null;
}
