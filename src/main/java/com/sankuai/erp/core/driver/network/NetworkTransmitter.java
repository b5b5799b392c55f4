/*
 * Pushes print and cash-box jobs to a network printer over a NetworkChannel. Each job opens the
 * channel with the configured connect timeout, sets a read timeout chosen by whether the job is a
 * bitmap, and hands a listener to CommonJobBuilder.build, which writes control instructions
 * directly and content blocks through flow control. When build returns, the notifier gets DONE. An
 * exception gives TIMEOUT for prints and FAULT for cash-box jobs, and the finally block closes the
 * channel either way. Only the print path also counts transmitted bytes per job and sends a
 * monitor report, while getTimeOutByBytes turns a payload length into a timeout.
 */
package com.sankuai.erp.core.driver.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AbstractTransmitter;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class NetworkTransmitter extends AbstractTransmitter<CommonJobBuilder> {

    /**
     * Patch hook: every method below first asks PatchProxy.isSupport and, when it returns true,
     * returns the PatchProxy.accessDispatch result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger LOGGER = LoggerFactory.getLogger("NetworkTransmitter");

    public NetworkTransmitter(String puid, DriverRecords driverRecords, DriverParameter parameter, JobQueue queue,
                              CommonJobBuilder builder, Channel channel, Notifier notifier, DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, parameter, queue, builder, channel, notifier, driverConfigWrapper);
        // The patch check runs after super, so the base class is initialised even when a patch
        // takes over the rest of the constructor.
        if (PatchProxy.isSupport(new Object[]{puid, driverRecords, parameter, queue, builder, channel, notifier, driverConfigWrapper}, this, changeQuickRedirect, false, "a435792da0323be72e601f9bceb25e23", 6917529027641081856L, new Class[]{String.class, DriverRecords.class, DriverParameter.class, JobQueue.class, CommonJobBuilder.class, Channel.class, Notifier.class, DriverConfigWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, driverRecords, parameter, queue, builder, channel, notifier, driverConfigWrapper}, this, changeQuickRedirect, false, "a435792da0323be72e601f9bceb25e23", new Class[]{String.class, DriverRecords.class, DriverParameter.class, JobQueue.class, CommonJobBuilder.class, Channel.class, Notifier.class, DriverConfigWrapper.class}, Void.TYPE);
            return;
        }

    }

    /**
     * Returns true only when the job was built and sent without an exception; a channel of another
     * type returns false with no job status sent.
     */
    @Override
    public boolean onTransmit(final PrintJobWrapper jobWrapper) {
        if (PatchProxy.isSupport(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "63e5dfe0eb6b498e292ed9945d5bcbf2", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "63e5dfe0eb6b498e292ed9945d5bcbf2", new Class[]{PrintJobWrapper.class}, Boolean.TYPE)).booleanValue();
        }
        if (!(mChannel instanceof NetworkChannel)) {
            return false;
        }

        final NetworkChannel networkChannel = (NetworkChannel) mChannel;
        try {
            // A new connection is opened per job and closed in the finally block, so each print
            // pays one connect, bounded by the connect timeout.
            networkChannel.open(mConnectionParameter.getConnectTimeout());
            // Bitmap jobs may get a different read timeout from text jobs, as chosen by the
            // inherited getTransmitReadTimeout.
            networkChannel.setSoTimeout(getTransmitReadTimeout(jobWrapper.isBitmap()));
            // DONE is sent as soon as build returns normally, so the status reflects the build
            // call finishing; an exception that escapes build, including one thrown by these
            // callbacks, lands in the catch below.
            mBuilder.build(jobWrapper, new CommonJobBuilder.OnCommonBuildListener() {
                // Separate patch hook for the anonymous listener, read by its own methods.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onControlInstructions(byte[] buffer) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "f68510a6384e032b057ec48746d37d48", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "f68510a6384e032b057ec48746d37d48", new Class[]{byte[].class}, Void.TYPE);
                        return;
                    }
                    // Control instructions go out in one unpaced write.
                    networkChannel.transmit(buffer);
                    // Each written block is added to the job's transmitted size, so the total
                    // covers control and content bytes alike.
                    PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), buffer.length);
                }

                @Override
                public void onBuildData(byte[] buffer, ReceiptRenderType renderType) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{buffer, renderType}, this, changeQuickRedirect, false, "09aee524c87eebe3be2eee9b9f113ef8", 4611686018427387904L, new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buffer, renderType}, this, changeQuickRedirect, false, "09aee524c87eebe3be2eee9b9f113ef8", new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE);
                        return;
                    }
                    // Content blocks go through flow control with a buffer value and a pacing
                    // interval that both depend on whether the block renders as a bitmap; the
                    // interval also takes the block's length.
                    networkChannel.transmitWithFlowControl(buffer, getBuffer(renderType.isBitmap()), calculateTransmitPackageInterval(buffer.length, renderType.isBitmap()));
                    PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), buffer.length);
                }
            });


            // The success report is made only after the whole job has been built and written.
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(), jobWrapper.getJobId(), true);

            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            // Any exception from open, setSoTimeout or build is logged and reported as a failed
            // transmit for this job.
            LOGGER.error("onTransmit() exception", e);
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(), jobWrapper.getJobId(), false);
            // The job is marked TIMEOUT whatever the exception was, and false tells the caller the
            // transmit failed.
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.TIMEOUT);
            return false;
        } finally {
            // Closing in finally releases the connection on both success and failure, after the
            // status has been sent.
            networkChannel.close();
        }
        return true;
    }

    /**
     * Same open, build and close sequence as onTransmit, but with no byte accounting, no monitor
     * report and no result: callers learn the outcome only from the DONE or FAULT status.
     */
    @Override
    public void onOpenCashBox(final PrintJobWrapper jobWrapper) {
        if (PatchProxy.isSupport(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "ec7677ed861b280338fc08056fd374ba", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobWrapper}, this, changeQuickRedirect, false, "ec7677ed861b280338fc08056fd374ba", new Class[]{PrintJobWrapper.class}, Void.TYPE);
            return;
        }
        // A non-network channel is ignored silently, with no status sent.
        if (!(mChannel instanceof NetworkChannel)) {
            return;
        }

        final NetworkChannel networkChannel = (NetworkChannel) mChannel;
        try {
            networkChannel.open(mConnectionParameter.getConnectTimeout());
            networkChannel.setSoTimeout(getTransmitReadTimeout(jobWrapper.isBitmap()));
            mBuilder.build(jobWrapper, new CommonJobBuilder.OnCommonBuildListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onControlInstructions(byte[] buffer) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "c5e2fae451defb5c370c9c53095bf670", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "c5e2fae451defb5c370c9c53095bf670", new Class[]{byte[].class}, Void.TYPE);
                        return;
                    }
                    networkChannel.transmit(buffer);
                }

                @Override
                public void onBuildData(byte[] buffer, ReceiptRenderType renderType) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{buffer, renderType}, this, changeQuickRedirect, false, "2f517c9fc0076a2c077af4369e0958d2", 4611686018427387904L, new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buffer, renderType}, this, changeQuickRedirect, false, "2f517c9fc0076a2c077af4369e0958d2", new Class[]{byte[].class, ReceiptRenderType.class}, Void.TYPE);
                        return;
                    }
                    networkChannel.transmitWithFlowControl(buffer, getBuffer(renderType.isBitmap()), calculateTransmitPackageInterval(buffer.length, renderType.isBitmap()));
                }
            });

            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            LOGGER.error("onOpenCashBox() exception", e);
            // Failure here is reported as FAULT rather than the TIMEOUT used for print jobs.
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.FAULT);
        } finally {
            networkChannel.close();
        }
    }

    /**
     * Timeout is the read timeout for the job type plus two units per byte, doubled for cash-box
     * jobs; a negative length counts as zero. With a read timeout of 3000 and length 500 it gives
     * 3000 + 1000 = 4000, or 8000 when openCashBox is true.
     */
    public int getTimeOutByBytes(int length, boolean openCashBox, boolean bitmap) {
        if (PatchProxy.isSupport(new Object[]{new Integer(length), new Byte(openCashBox ? (byte) 1 : (byte) 0), new Byte(bitmap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "67e08ffa313e2e62e3638f3423af8082", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(length), new Byte(openCashBox ? (byte) 1 : (byte) 0), new Byte(bitmap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "67e08ffa313e2e62e3638f3423af8082", new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        int timeOut = getTransmitReadTimeout(bitmap) + Math.max(length, 0) * 2;
        if (openCashBox) {
            timeOut *= 2;
        }
        return timeOut;
    }
}
