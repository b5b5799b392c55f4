/*
 * Keeps one shared Environment and builds BitmapDataConverter instances from it. init must be
 * called first; otherwise createBitmapConverter throws IllegalArgumentException.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;

/**
 * 打印图片转换工具
 * 主要用作高清模式和图片模式的转化，需初始化Environment
 *  @link com.sankuai.erp.core.Environment onInit #
 */
public class BitmapConverter {

    /**
     * Shared by all callers; set by init and read under the class lock.
     */
    private static Environment sEnvironment;

    public BitmapConverter(){}

    /**
     * 初始化方法
     * @param environment
     */
    public synchronized static void init(Environment environment) {
        sEnvironment = environment;
    }

    /**
     * 创建基础的转化工具 #BitmapDataConverter
     * 默认的ReceiptTransform
     * @return
     */
    public synchronized static BitmapDataConverter createBitmapConverter() {
        // Uses a default ReceiptTransform.
        return createBitmapConverter(new ReceiptTransform());
    }

    /**
     * 创建基础的转化工具 #BitmapDataConverter
     * @return
     */
    public synchronized static BitmapDataConverter createBitmapConverter(ReceiptTransform transform) {
        if (null == sEnvironment) {
            throw new IllegalArgumentException("No Environment!  You must onInit a Environment");
        }
        BitmapDataConverter bitmapDataConverter = sEnvironment.getBitmapDataConverter(transform);
        // Also throws when the Environment returns no converter for the transform.
        if (null == bitmapDataConverter) {
            throw new IllegalArgumentException("No IPrintCanvas!  You must onInit a " + "IPrintCanvas");
        }
        return bitmapDataConverter;
    }

}
