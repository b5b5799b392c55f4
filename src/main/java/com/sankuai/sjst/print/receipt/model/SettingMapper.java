package com.sankuai.sjst.print.receipt.model;

/**
 * Setting 映射器
 */
public interface SettingMapper {

    /**
     * 获取 Setting
     *
     * @param name   名称
     * @param weight 权重
     */
    Setting getSetting(String name, int weight);

}
