/*
 * Deprecated; id logo elements take the image path without gray conversion.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * LOGO元素生成器
 *
 */
@Deprecated
public class LogoGenerator extends BaseImageGenerator {

    @Override
    public String generateId() {
        return "logo";
    }

}
