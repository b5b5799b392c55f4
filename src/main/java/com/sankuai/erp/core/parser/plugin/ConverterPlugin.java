package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.PrintReceiptParams;

/**
 * 数据转化服务接口
 */
public interface ConverterPlugin<T> {

    /**
     * 实现此接口进行数据转化
     *
     * @throws Exception
     */
    void apply(T data, PrintReceiptParams printReceiptParams) throws Exception;
}
