/*
 * Handles barcode elements through the image path, sending the bitmap without gray conversion.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 条形码생성
 */
public class BarcodeGenerator extends BaseImageGenerator {
    @Override
    public String generateId() {
        return "barcode";
    }

}
