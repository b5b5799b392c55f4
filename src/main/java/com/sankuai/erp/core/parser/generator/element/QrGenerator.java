/*
 * Registers id qr; its bitmap is sent as-is, since only img gets gray conversion.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 二维码생성
 *
 */
public class QrGenerator extends BaseImageGenerator {
    @Override
    public String generateId() {
        return "qr";
    }

}
