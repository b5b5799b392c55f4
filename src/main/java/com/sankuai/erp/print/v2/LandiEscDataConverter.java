/*
 * Adapts the ESC data converter so that every percent sign in text content is doubled before the
 * inherited appendText handles it.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.EscDataConverter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.StringUtil;

/**
 * Landi转换器
 * 将 “%”替换成 “%%”
 */
public class LandiEscDataConverter extends EscDataConverter {
    public LandiEscDataConverter(EscInstructionSet instructionSet) {
        super(instructionSet);
    }

    @Override
    public void appendText(ReceiptText text, ReceiptLayout layout) {
        if (text != null && !StringUtil.isEmpty(text.content)) {
            // This rewrites the caller's ReceiptText in place: "50%" becomes "50%%", and calling
            // again on the same object doubles it again to "50%%%%".
            String content = text.content.replaceAll("%", "%%");
            text.content = content;
        }
        super.appendText(text, layout);
    }
}
