/*
 * Base link of a chain of print job processors. process asks isExecuteCurrent whether this link
 * accepts the job; if it does, realProcess produces the int result, otherwise the job is passed to
 * the processor set through addNextProcessor. When no link accepts the job, the chain ends with 0.
 * Subclasses supply the instruction set through the constructor and their own logger through
 * getLogger. writeString encodes text as GBK into a byte buffer.
 */
package com.sankuai.erp.core.parser.processor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class AbstractJobProcessor<L extends OnBuildListener, I extends InstructionSet> implements JobProcessor<L> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Instruction set used by subclasses to produce printer commands; it is fixed at construction.
     */
    protected I mInstructionSet;
    /**
     * Next link in the chain; null marks the end, where process returns 0.
     */
    protected JobProcessor<L> mNextJobProcessor;
    /**
     * Filled from getLogger during construction.
     */
    protected Logger LOGGER;

    public abstract boolean isExecuteCurrent(PrintJobWrapper printJobWrapper);

    public abstract int realProcess(PrintJobWrapper printJobWrapper, DriverRecords driverRecords, L listener) throws Exception;

    public abstract Logger getLogger();

    /**
     * getLogger is called here, before any subclass constructor body or field initializer runs, so
     * overrides must not depend on subclass instance state.
     */
    public AbstractJobProcessor(I instructionSet) {
        if (PatchProxy.isSupport(new Object[]{instructionSet}, this, changeQuickRedirect, false, "f070b3c00aaa023a2dcbefacf9813806", 6917529027641081856L, new Class[]{InstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instructionSet}, this, changeQuickRedirect, false, "f070b3c00aaa023a2dcbefacf9813806", new Class[]{InstructionSet.class}, Void.TYPE);
            return;
        }
        this.mInstructionSet = instructionSet;
        this.LOGGER = getLogger();
    }

    public void writeString(String str, ByteArrayOutputStream byteArrayOutputStream) {
        if (PatchProxy.isSupport(new Object[]{str, byteArrayOutputStream}, this, changeQuickRedirect, false, "85105eb968e5afb3bdff65a6e13f377b", 4611686018427387904L, new Class[]{String.class, ByteArrayOutputStream.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, byteArrayOutputStream}, this, changeQuickRedirect, false, "85105eb968e5afb3bdff65a6e13f377b", new Class[]{String.class, ByteArrayOutputStream.class}, Void.TYPE);
            return;
        }
        // An empty string or a missing stream is ignored rather than written.
        if (StringUtil.isEmpty(str) || byteArrayOutputStream == null) {
            return;
        }
        try {
            // GBK stores ASCII characters as one byte and Chinese characters as two, so "A" adds 1
            // byte. An IOException is logged, not rethrown, and the caller carries on.
            byteArrayOutputStream.write(str.getBytes(Charset.forName("GBK")));
        } catch (IOException e) {
            this.LOGGER.error("writeString() -> exception -> str -> " + str, e);
        }
    }

    @Override // com.sankuai.erp.core.parser.processor.JobProcessor
    public int process(PrintJobWrapper printJobWrapper, DriverRecords driverRecords, L listener) throws Exception {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper, driverRecords, listener}, this, changeQuickRedirect, false, "86308d345bdca3dd8cbde778eade9f47", 4611686018427387904L, new Class[]{PrintJobWrapper.class, DriverRecords.class, OnBuildListener.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{printJobWrapper, driverRecords, listener}, this, changeQuickRedirect, false, "86308d345bdca3dd8cbde778eade9f47", new Class[]{PrintJobWrapper.class, DriverRecords.class, OnBuildListener.class}, Integer.TYPE)).intValue();
        } else if (printJobWrapper == null) {
            return 0;
        } else {
            // The first link that accepts the job handles it alone; links further down never see
            // it.
            if (isExecuteCurrent(printJobWrapper)) {
                return realProcess(printJobWrapper, driverRecords, listener);
            }
            if (this.mNextJobProcessor == null) {
                return 0;
            }
            // Each declining link recurses into the next, so call depth grows with the chain
            // length.
            return this.mNextJobProcessor.process(printJobWrapper, driverRecords, listener);
        }
    }

    @Override // com.sankuai.erp.core.parser.processor.JobProcessor
    public JobProcessor<L> next() {
        return this.mNextJobProcessor;
    }

    @Override // com.sankuai.erp.core.parser.processor.JobProcessor
    public boolean hasNext() {
        return this.mNextJobProcessor != null;
    }

    @Override // com.sankuai.erp.core.parser.processor.JobProcessor
    public void addNextProcessor(JobProcessor<L> jobProcessor) {
        // Replaces any existing next link rather than appending; a longer chain is built by
        // calling this on the current tail.
        this.mNextJobProcessor = jobProcessor;
    }
}
