package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.parser.generator.DataConverter;

/**
 * receipt元素的生成器
 *
 */
public interface Generator<T extends CalculateElement> {

    /**
     * 生成器ID
     *
     * @return 生成器的ID
     */
    String generateId();

    /**
     * 生成
     *
     * @param receiptElement 输入的元素
     * @param dataConvertor  数据转换器
     */
    void generate(T receiptElement, DataConverter dataConvertor);
}
