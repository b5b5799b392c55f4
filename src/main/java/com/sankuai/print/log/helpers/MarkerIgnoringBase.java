package com.sankuai.print.log.helpers;

import com.sankuai.print.log.Logger;

import java.io.Serializable;

/**
 * 不处理 Marker 的 Logger 基类，只保存日志名。
 */
public abstract class MarkerIgnoringBase implements Logger, Serializable {

    /**
     * Fixed so loggers serialized earlier can still be read after the class changes.
     */
    private static final long serialVersionUID = 9044267456635152283L;

    /**
     * Set by subclasses. getName returns null until one does.
     */
    protected String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getName() + "(" + getName() + ")";
    }
}
