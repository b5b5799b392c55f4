/*
 * Keeps the serial device info in static state. init loads it through SerialUtils.getDevice and
 * logs it. getSerial finds the serial entry whose derived puid matches, and getSerialPuids lists
 * all derived puids. Before init, or when there are no printer serials, lookups return null or an
 * empty list.
 */
package com.sankuai.erp.print.driver.serial;

import android.text.TextUtils;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.GsonUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 串口设备管理类
 */
public class SerialService {
    private static final Logger LOGGER = LoggerFactory.getLogger("SerialService");

    /**
     * Shared static state that only init writes; every lookup reads it.
     */
    private static SerialDevice mSerialDevice;

    /**
     * 初始化
     */
    public static void init() {
        // 获取串口设备信息
        mSerialDevice = SerialUtils.getDevice();
        LOGGER.info("SerialDeviceManager: {}", GsonUtil.toJson(mSerialDevice));
    }

    /**
     * 根据PUID获取串口对象
     */
    public static SerialDevice.Serial getSerial(String puid) {

        // A null puid, missing device info or an empty serial list all give null, the same result
        // as no match.
        if (mSerialDevice == null || CommonUtils.isEmpty(mSerialDevice.getPrinterSerials()) || puid == null) {
            return null;
        }

        for (SerialDevice.Serial serial : mSerialDevice.getPrinterSerials()) {
            // The first serial whose derived puid matches is returned, so for duplicate puids
            // later entries are never found.
            if (TextUtils.equals(puid, SerialUtils.getSerialPuid(serial))) {
                return serial;
            }
        }

        return null;
    }

    /**
     * 获取所有串口设备的puid列表
     */
    public static List<String> getSerialPuids() {
        if (mSerialDevice == null || CommonUtils.isEmpty(mSerialDevice.getPrinterSerials())) {
            return Collections.emptyList();
        }

        // The list is sized one above the serial count, so it never has to grow.
        List<String> list = new ArrayList<>(mSerialDevice.getPrinterSerials().size() + 1);
        for (SerialDevice.Serial serial : mSerialDevice.getPrinterSerials()) {
            String puid = SerialUtils.getSerialPuid(serial);
            // Serials without a derived puid are skipped, so the result can be shorter than the
            // serial list.
            if (TextUtils.isEmpty(puid)) {
                continue;
            }
            list.add(puid);
        }

        return list;
    }
}
