/*
 * Carries one print job's device, main print type, job id and two automatic-print flags as a
 * Lombok data object, and genPrintId supplies fresh job ids.
 */
package com.px.print.common.constant;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PrintContext {

    private int deviceType;
    private String deviceId;
    /**
     * 打印主类型
     */
    private PrintType printType;
    private String printId;

    /**
     * 是否外卖自动接单
     */
    private boolean takeoutAuto;

    /**
     * 是否扫码自动出餐
     */
    private boolean scanCodeAuto;

    /**
     * Leaves takeoutAuto and scanCodeAuto at false, Java's boolean default; the Lombok all-args
     * constructor sets all six fields.
     */
    public PrintContext(int deviceType, String deviceId, PrintType printType, String printId) {
        super();
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.printType = printType;
        this.printId = printId;
    }

    public static String genPrintId() {
        // A random UUID string has 36 characters with four hyphens, so stripping them leaves a
        // 32-character hex id.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
