/*
 * Turns a puid, DriverParams and DriverType into a concrete Driver. createDriver first asks
 * PrintDriver_Config for the instruction set and for the bitmap, instruction and connection
 * parameters of the type, then logs them. It bundles the three parameters into one DriverParameter
 * and switches on the type to a private creator. Serial creation branches again on the device's
 * Build.MODEL. Local types branch on vendor type, and LANDI falls back from the SDK driver to the
 * service driver to a driver built with Bluetooth parameters. getInstance lazily builds one shared
 * factory with double-checked locking.
 */
package com.sankuai.erp.print.v2;

import android.os.Build;

import com.sankuai.erp.core.DefaultDriverFactory;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.print.driver.bluetooth.BluetoothDriver;
import com.sankuai.erp.print.driver.serial.SerialDriver;
import com.sankuai.erp.print.driver.serial.TelpoSerialDriver;
import com.sankuai.erp.print.utils.ProfessionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 打印机驱动工厂类(参考Factory Method设计模式)
 * 具体创建Driver所需的参数，会调用PrintDriver_Config
 */
public class AndroidDriverFactory extends DefaultDriverFactory {

    /**
     * volatile, so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed factory published by another thread.
     */
    private static volatile AndroidDriverFactory INSTANCE;
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidDriverFactory.class.getSimpleName());

    public AndroidDriverFactory() {
    }

    public static AndroidDriverFactory getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating a factory.
        if (INSTANCE == null) {
            synchronized (AndroidDriverFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AndroidDriverFactory();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Driver createDriver(String puid, DriverParams params, DriverType type) {
        // The instruction set is derived from params alone. The flow-control and connection
        // parameters below also depend on the type.
        DriverInstructionSet instructionSet = PrintDriver_Config.getDriverInstructionSet(params);

        // Bitmap data and instruction data get separate flow-control settings. Both are passed on
        // together in the DriverParameter.
        FlowControlParameter input = PrintDriver_Config.getBitmapParameter(type, params);
        FlowControlParameter instructionInput = PrintDriver_Config.getInstructionParameter(type, params);
        ConnectionParameter parameter = PrintDriver_Config.getConnectionParameter(type, params);

        LOGGER.info("params -> {} type -> {} parameter -> {}{}{} driverInstructionSet -> {}",
                params.toString(), type.getPrefix(), parameter.toString(), input.toString(),
                instructionInput.toString(), instructionSet.getClass().getSimpleName());

        // This bundle serves every branch except the LANDI Bluetooth fallback, which builds its
        // own bundle from Bluetooth settings.
        DriverParameter driverParameter = new DriverParameter(parameter, input, instructionInput);
        switch (type) {
            case USB:
                return createUsbDriver(puid, params, type, instructionSet, driverParameter);
            case SERIAL:
                return createSerialDriver(puid, params, type, instructionSet, driverParameter);
            case BLUETOOTH:
                return createBluetoothDriver(puid, params, type, instructionSet, driverParameter);
            // NSD_DRIVER falls through, so it shares network creation with NETWORK.
            case NSD_DRIVER:
            case NETWORK:
                return createNetworkDriver(puid, params, type, instructionSet, driverParameter);
            // Every other type, including the on-device ACR, LANDI and SUNMI types, goes to
            // createLocalDriver.
            default:
                return createLocalDriver(puid, params, type, instructionSet, driverParameter);
        }
    }

    private Driver createUsbDriver(String puid, DriverParams params, DriverType type, DriverInstructionSet instructionSet,
            DriverParameter driverParameter) {
        // 校验只能走光栅模式的设备
        ProfessionUtil.checkOnlySupportGratingMode(puid, params, instructionSet);

        return new AndroidUsbDriver(puid, params, driverParameter, type, instructionSet);
    }

    private Driver createSerialDriver(String puid, DriverParams params, DriverType type, DriverInstructionSet instructionSet,
            DriverParameter driverParameter) {
        // A String switch matches with equals, so Build.MODEL must equal one of the three listed
        // values exactly, case included. Any other model gets the generic SerialDriver.
        switch (Build.MODEL) {
            case "TPS650mt1":
            case "MTDP-619A":
            case "MTDP-618A":
                return new TelpoSerialDriver(puid, params, driverParameter, type, instructionSet);
            default:
                return new SerialDriver(puid, params, driverParameter, type, instructionSet);
        }
    }

    private Driver createBluetoothDriver(String puid, DriverParams params, DriverType type,
            DriverInstructionSet instructionSet, DriverParameter driverParameter) {
        return new BluetoothDriver(puid, params, driverParameter, type, instructionSet);
    }

    private Driver createLocalDriver(String puid, DriverParams params, DriverType type, DriverInstructionSet instructionSet,
            DriverParameter driverParameter) {

        // Only ACR, LANDI and SUNMI build a driver here. Any other type that reaches the default
        // case returns null.
        switch (type) {
            case ACR:
                return new AcrDriver(puid, params, driverParameter, type, instructionSet);
            // Order of preference: the SDK driver when the config flag is on, then the print
            // service when it exists, and otherwise the Bluetooth-parameter driver.
            case LANDI:
                // 使用SDK打印机
                if (Environment.getConfig().isEnableLandiSdkPrint()) {
                    return new LandiSdkDriver(puid, params, driverParameter, type, instructionSet);
                }
                // 使用原来的Service
                if (LandiService.isPrintServiceExist()) {
                    LOGGER.info("LandiService is exist, create LandiDriver");
                    return new LandiDriver(puid, params, driverParameter, type, instructionSet);
                }
                // Service不存在时改用蓝牙参数创建驱动
                LOGGER.info("LandiService is not exist, create LandiBluetoothDriver");
                // The parameters are recomputed with DriverType.BLUETOOTH, so flow control and
                // connection use Bluetooth settings. The driver itself still receives the original
                // LANDI type and instruction set.
                FlowControlParameter bluetoothInput = PrintDriver_Config.getBitmapParameter(DriverType.BLUETOOTH, params);
                FlowControlParameter btInstructionInput = PrintDriver_Config.getInstructionParameter(DriverType.BLUETOOTH, params);
                ConnectionParameter bluetoothParameter = PrintDriver_Config.getConnectionParameter(DriverType.BLUETOOTH, params);
                DriverParameter landiDriverParameter = new DriverParameter(bluetoothParameter, bluetoothInput, btInstructionInput);
                LOGGER.info("type -> {} parameter -> {} jobBuilder -> {}",
                        type.getPrefix(), landiDriverParameter.toString());
                return new LandiBluetoothDriver(puid, params, landiDriverParameter, type, instructionSet);
            case SUNMI:
                return new SunmiDriver(puid, params, driverParameter, type, instructionSet);
            default:
                return null;
        }
    }
}
