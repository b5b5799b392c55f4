package com.sankuai.erp.core.bean;

/**
 * 只用于区分 FlowControlParameter 的构造方法重载，不带内容。
 */
public final class FlowControlParameterMarker {

    /**
     * No instance can be made, so the only value of this type is null. It serves only to pick an
     * overload.
     */
    private FlowControlParameterMarker() {
    }
}
