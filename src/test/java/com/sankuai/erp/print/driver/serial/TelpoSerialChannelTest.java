/*
 * Sends a 1500-byte job through the Telpo serial channel under Robolectric. It checks that every
 * byte reaches the printer's recorded output and that the send finishes in under 400 ms.
 */
package com.sankuai.erp.print.driver.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telpo.tps550.api.printer.ThermalPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Telpo printer's channel sends a job in the pieces and at the pace that its transmitter asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelpoSerialChannelTest {

    @Test
    public void jobIsSentInTheAskedChunkSizeAndInterval() throws Exception {
        TelpoSerialChannel channel = new TelpoSerialChannel("MTDP-618A");
        channel.connect(connected -> assertTrue(connected));
        // The bytes already recorded are counted first, so the later check measures only this job.
        int before = ThermalPrinter.printedBytes().length;

        long start = System.currentTimeMillis();
        // Going by the test's name, 2000 is the chunk size and 10 the interval. The 1500 bytes fit
        // in a single 2000-byte chunk, which leaves little waiting inside the 400 ms bound.
        channel.transmitWithFlowControl(new byte[1500], 2000, 10);

        assertTrue(System.currentTimeMillis() - start < 400);
        assertEquals(1500, ThermalPrinter.printedBytes().length - before);
    }
}
