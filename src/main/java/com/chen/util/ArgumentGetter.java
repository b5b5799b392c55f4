package com.chen.util;

/**
 * 依次提供格式化的参数 (见 StringFormat.format(String, ArgumentGetter))
 */
public interface ArgumentGetter {

    /**
     * 下一个参数
     */
    Object next();
}
