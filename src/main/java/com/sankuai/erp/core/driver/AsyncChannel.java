package com.sankuai.erp.core.driver;

/**
 * Adds to Channel send methods that report the outcome through a job-status listener instead of
 * returning it, one of them taking a chunk size and delay.
 */
public interface AsyncChannel extends Channel {

    void asyncTransmit(byte[] data, AsyncTransmitter.OnJobStatusListener listener);

    void asyncTransmitWithFlowControl(byte[] buffer, int chunkSize, int delay, AsyncTransmitter.OnJobStatusListener listener);

}
