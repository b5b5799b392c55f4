/*
 * Deprecated; id padded elements are emitted as ordinary text through appendText.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 缩进元素生成器
 *
 */
@Deprecated
public class PaddedGenerator extends BaseTextGenerator {

    @Override
    public String generateId() {
        return "padded";
    }

}
