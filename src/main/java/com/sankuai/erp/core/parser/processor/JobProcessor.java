package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverRecords;

/**
 * 作业解析处理器.
 */
public interface JobProcessor<T extends OnBuildListener> {

    /**
     * 处理
     *
     * @param printJobWrapper 打印作业
     * @param driverRecords   打印机状态记录
     * @param listener        回调函数
     * @return 返回一个int类型值
     */
    int process(PrintJobWrapper printJobWrapper, DriverRecords driverRecords, T listener) throws Exception;

    /**
     * 添加下一个处理器
     *
     * @param nextProcessor 处理器
     */
    void addNextProcessor(JobProcessor<T> nextProcessor);

    /**
     * 获取下一个处理器
     *
     * @return JobProcessor<T>
     */
    JobProcessor<T> next();

    /**
     * 判断是否有下一个处理器
     *
     * @return boolean
     */
    boolean hasNext();

}
