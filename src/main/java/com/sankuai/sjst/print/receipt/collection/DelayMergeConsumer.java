package com.sankuai.sjst.print.receipt.collection;

/**
 * 取出到期的合并元素并处理。
 */
public interface DelayMergeConsumer {

    /**
     * Called for each element only after it has been taken out as due.
     */
    void consume(DelayMerge element);
}
