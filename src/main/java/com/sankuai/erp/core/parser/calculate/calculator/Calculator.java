package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;

/**
 * 计算器接口
 *
 * @param <T> S类型的节点经过计算器之后的结果  计算器的 输入是一个节点  输出是一组有自己的特性的CalculateElement
 * @param <S> 被计算的节点
 */

public interface Calculator<T extends CalculateElement, S extends PrintElement> {

    /**
     * 计算节点
     *
     * @param printElement       当前计算节点
     * @param printReceiptParams 当前的打印数据
     * @return 计算结果
     */
    CalculateReceiptData<T> calculate(S printElement, PrintReceiptParams printReceiptParams);

    /**
     * 返回计算器的ID
     */
    String calculateId();
}
