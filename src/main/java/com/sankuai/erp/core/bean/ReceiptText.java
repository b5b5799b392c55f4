/*
 * Mutable description of one receipt text element: its content, fill character, outer and inner
 * alignment, no-wrap flag and print font.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ReceiptText {
    /**
     * 行填充字符
     */
    public String lineChar;

    /**
     * 文本信息
     */
    public String content;

    /**
     * 文本对齐
     */
    public Align align;

    /**
     * 即使超出页宽，也不进行换行
     */
    public boolean nowrap;

    /**
     * 打印字体
     */
    public PrintFont printFont;

    /**
     * 对齐方式
     */
    public Align internalAlign;

    public ReceiptText() {

    }

    /**
     * The strings and enums are assigned directly, but printFont goes through the PrintFont copy
     * constructor. The copy therefore gets its own font object, and changing the copy's font
     * leaves the source unchanged.
     */
    public ReceiptText(ReceiptText receiptText) {
        this.lineChar = receiptText.lineChar;
        this.content = receiptText.content;
        this.align = receiptText.align;
        this.nowrap = receiptText.nowrap;
        this.internalAlign = receiptText.internalAlign;
        this.printFont = new PrintFont(receiptText.printFont);
    }

    @Override
    public String toString() {
        return "ReceiptText{"
                + "printFont=" + printFont
                + ", lineChar='" + lineChar + '\''
                + ", content='" + content + '\''
                + ", align=" + align
                + ", nowrap=" + nowrap
                + ", internalAlign=" + internalAlign
                + '}';
    }
}
