/*
 * Registers id img, the only id whose bitmap the image path converts to gray.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 图片生成器
 *
 */
public class ImageGenerator extends BaseImageGenerator {

    @Override
    public String generateId() {
        return "img";
    }

}
