package com.meituan.android.common.sniffer.assist;

import java.util.Map;

/**
 * Plain holder for the context attached to a report; every field is public and may be null.
 */
public class AssistInfo {
    /**
     * mv 原始的现场信息或页面路径
     */
    public String track;
    /**
     * mv 行为信息
     */
    public String trace;
    /**
     * mv 调用的方法信息
     */
    public String method;
    /**
     * 网络状态
     */
    public String networkState;
    /**
     * 网络信息
     */
    public String network;
    /**
     * 扩展信息
     */
    public Map<String, String> exts;
}
