/*
 * A job processor for ESC instruction jobs that differs from its parent only in the data converter
 * it hands out.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;
import com.sankuai.erp.core.parser.processor.EscInstructionJobProcessor;

public class LandiEscInstructionJobProcessor<E extends EscInstructionSet> extends EscInstructionJobProcessor<E> {
    public LandiEscInstructionJobProcessor(E instructionSet, ReceiptHandler handler, ReceiptXmlParseController<PrintElement> controller) {
        super(instructionSet, handler, controller);
    }

    @Override
    public EscDataConverter getDataConverter() {
        // Each call builds a new LandiEscDataConverter over the inherited mInstructionSet, so
        // percent doubling applies to any text this processor converts.
        return new LandiEscDataConverter(mInstructionSet);
    }
}
