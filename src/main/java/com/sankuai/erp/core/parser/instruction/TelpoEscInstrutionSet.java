/*
 * Telpo variant of the common ESC set that sends a space before each line feed.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * description: telpo 打印指令集
 */
public class TelpoEscInstrutionSet extends CommonEscInstrutionSet {


    /**
     * 空格加换行
     */
    @Override
    public byte[] feedLine() {
        return new byte[] {' ', '\n'};
    }
}
