package com.sankuai.erp.peripheral.monitor;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

import java.util.List;

/**
 * Description: 埋点上报功能
 *
 */
public interface ReporterChannel {

    /**
     * 上报到分析后台
     *
     * @param monitors 外设信息列表
     */
    void reportToAnalysis(List<PeripheralInfo> monitors);
}
