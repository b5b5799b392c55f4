/*
 * Handles print jobs flagged to open the cash box by sending the instruction set's open-box bytes
 * to the listener as control instructions. As one link of the processor chain, isExecuteCurrent
 * accepts any job whose isOpenBox flag is set. realProcess returns the number of bytes sent, or 0
 * when the instruction set reports no cash box support.
 */
package com.sankuai.erp.core.parser.processor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class CashBoxJobProcessor<E extends EscInstructionSet> extends AbstractJobProcessor<CommonJobBuilder.OnCommonBuildListener, E> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The super constructor has already called getLogger and stored the instruction set before the
     * PatchProxy check runs.
     */
    public CashBoxJobProcessor(E instructionSet) {
        super(instructionSet);
        if (PatchProxy.isSupport(new Object[]{instructionSet}, this, changeQuickRedirect, false, "5b9ec52584a1d22d9766fc6ec471a5ba", 6917529027641081856L, new Class[]{EscInstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instructionSet}, this, changeQuickRedirect, false, "5b9ec52584a1d22d9766fc6ec471a5ba", new Class[]{EscInstructionSet.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.core.parser.processor.AbstractJobProcessor
    public int realProcess(PrintJobWrapper printJobWrapper, DriverRecords driverRecords, CommonJobBuilder.OnCommonBuildListener onCommonBuildListener) throws Exception {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper, driverRecords, onCommonBuildListener}, this, changeQuickRedirect, false, "bf6df3a3b7e58f8d29cc36c9a1e4d639", 4611686018427387904L, new Class[]{PrintJobWrapper.class, DriverRecords.class, CommonJobBuilder.OnCommonBuildListener.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{printJobWrapper, driverRecords, onCommonBuildListener}, this, changeQuickRedirect, false, "bf6df3a3b7e58f8d29cc36c9a1e4d639", new Class[]{PrintJobWrapper.class, DriverRecords.class, CommonJobBuilder.OnCommonBuildListener.class}, Integer.TYPE)).intValue();
        } else if (!((EscInstructionSet) this.mInstructionSet).isSupportCashBox()) {
            return 0;
        } else {
            byte[] openBox = ((EscInstructionSet) this.mInstructionSet).openBox();
            // Sent through onControlInstructions rather than onBuildData, so these bytes travel
            // separately from rendered receipt data.
            onCommonBuildListener.onControlInstructions(openBox);
            // Example: a 5-byte open-box instruction makes this return 5.
            return openBox.length;
        }
    }

    @Override // com.sankuai.erp.core.parser.processor.AbstractJobProcessor
    public Logger getLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bd6af6786427ea3186ecec5a8d4ee09", 4611686018427387904L, new Class[0], Logger.class)) {
            return (Logger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bd6af6786427ea3186ecec5a8d4ee09", new Class[0], Logger.class);
        }
        return LoggerFactory.getLogger("CashBoxJobProcessor");
    }

    @Override // com.sankuai.erp.core.parser.processor.AbstractJobProcessor
    public boolean isExecuteCurrent(PrintJobWrapper printJobWrapper) {
        if (PatchProxy.isSupport(new Object[]{printJobWrapper}, this, changeQuickRedirect, false, "c724466e48c71b74889c858c17e8217c", 4611686018427387904L, new Class[]{PrintJobWrapper.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{printJobWrapper}, this, changeQuickRedirect, false, "c724466e48c71b74889c858c17e8217c", new Class[]{PrintJobWrapper.class}, Boolean.TYPE)).booleanValue();
        }
        // Acceptance depends only on the open-box flag, whatever the job type, so where this link
        // sits in the chain decides whether later links ever see such jobs.
        return printJobWrapper.isOpenBox();
    }
}
