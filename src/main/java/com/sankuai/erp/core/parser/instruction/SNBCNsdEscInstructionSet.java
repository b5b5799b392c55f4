/*
 * Overrides the printer-info query for the NSD series. It sends ESC followed by the letters i, n
 * and f, encoded with the platform default charset.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * SNBC NSD系列打印机ESC指令
 */
public class SNBCNsdEscInstructionSet extends SNBCEscInstructionSet {

    @Override
    public byte[] queryPrinterInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append('\u001b');
        sb.append('i');
        sb.append('n');
        sb.append('f');
        return sb.toString().getBytes();
    }

}
