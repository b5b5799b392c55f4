/*
 * Builds print commands by running a job through the processor chain inherited from
 * BaseJobBuilder. The listener receives both control instructions and built data as byte arrays.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.parser.processor.JobProcessor;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 通用JobBuilder，通过解析链处理job并生成打印指令
 */
public class CommonJobBuilder extends BaseJobBuilder<CommonJobBuilder.OnCommonBuildListener> {

    private static final Logger LOGGER = LoggerFactory.getLogger("CommonJobBuilder");

    /**
     * @param driverRecords        缓存类，用于缓存打印机所需要的缓存数据
     * @param jobProcessorHead     链表的头结点
     */
    public CommonJobBuilder(DriverRecords driverRecords, JobProcessor<OnCommonBuildListener> jobProcessorHead) {
        super(driverRecords, jobProcessorHead);
    }

    @Override
    public int build(PrintJobWrapper job, OnCommonBuildListener commonBuildListener) throws Exception {
        // A null job yields 0 without touching the chain or the listener.
        if (job == null) {
            return 0;
        }
        // Only the head is called here. Passing the job on to later processors, and the meaning of
        // the returned count, are left to the processors.
        return mJobProcessorHead.process(job, mDriverRecords, commonBuildListener);
    }

    /**
     * 生成打印内容的监听
     * onControlInstructions:生成命令数据
     */
    public interface OnCommonBuildListener extends OnBuildListener<byte[]> {
        /**
         * Adds a callback for raw control bytes next to the byte[] build data from
         * OnBuildListener. AsyncTransmitter buffers or sends both.
         */
        void onControlInstructions(byte[] controlInstructions) throws Exception;
    }
}
