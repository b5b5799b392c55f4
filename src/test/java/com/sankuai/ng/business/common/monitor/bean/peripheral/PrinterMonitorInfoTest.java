package com.sankuai.ng.business.common.monitor.bean.peripheral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Map;

/**
 * The printer SDK's monitor records, as PrinterMonitorReporter builds them.
 */
public class PrinterMonitorInfoTest {

    @Test
    public void jobRecordCarriesDeviceAndBusinessKeysAndTracesByItsJob() {
        PrinterMonitorInfo info = PrinterMonitorInfo.PrinterMonitorInfoBuilder.aPrinterMonitorInfo()
                .withType(PeripheralDeviceEnum.PRINTER.getType())
                .withMonitorType(1)
                .withAction(PeripheralActionEnum.PRINTER_JOB_ADD.name())
                .withJobId("job-7")
                .withPuid("usb:1")
                .withPrintTimes(2)
                .build();

        Map<String, Object> map = info.toMap();

        // The trace id is taken from the job id, so every record of one job shares a trace.
        assertEquals("job-7", info.getTraceId());
        assertEquals("PRINTER_JOB_ADD", map.get("action"));
        assertEquals("job-7", map.get("trace_id"));
        assertEquals("usb:1", map.get("p_puid"));
        assertEquals(PeripheralDeviceEnum.PRINTER.getType(), map.get("p_type"));
        assertEquals(2, map.get("p_print_times"));
        // A brand that was never set gives no p_brand key at all, not a null value.
        assertFalse(map.containsKey("p_brand"));
        // A monitor type 1 record is available without any error message.
        assertTrue(info.checkAvailable());
    }

    /**
     * An exception record (monitor type 2) is only available with an error message.
     */
    @Test
    public void exceptionRecordNeedsAnErrorMessage() {
        PrinterMonitorInfo.PrinterMonitorInfoBuilder builder = PrinterMonitorInfo.PrinterMonitorInfoBuilder.aPrinterMonitorInfo()
                .withMonitorType(2)
                .withAction(PeripheralActionEnum.PRINTER_DEVICE_CONNECT.name());

        // The builder is reused, so the second build differs from the first only by the error
        // message.
        assertFalse(builder.build().checkAvailable());
        assertTrue(builder.withErrMsg("timeout").build().checkAvailable());
    }
}
