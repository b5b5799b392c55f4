/*
 * Provides the SettingMapper used to look up settings by name and weight.
 */
package com.sankuai.sjst.print.receipt.model;

/**
 * Setting 查询器
 */
public interface SettingQueryer {

    SettingMapper querySettings();
}
