/*
 * Holds a singly linked chain of job processors, starting at mJobProcessorHead, plus the driver
 * records that subclasses hand to the chain when building a job. Processors can be appended after
 * the current tail or pushed in front of the head. A null processor is ignored in both cases.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.OnBuildListener;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.parser.processor.JobProcessor;

/**
 * JobBean基类，负责管理解析链
 * 选择模板、填充数据、扩展缓存、依赖渲染、生产指令
 */
public abstract class BaseJobBuilder<T extends OnBuildListener> {
    protected DriverRecords mDriverRecords;
    /**
     * Entry point of the chain; it may be null until a processor is added.
     */
    protected JobProcessor<T> mJobProcessorHead; //链表的头结点

    /**
     * @param driverRecords        缓存类，用于缓存打印机所需要的缓存数据
     * @param jobProcessorHead     链表的头结点
     */
    public BaseJobBuilder(DriverRecords driverRecords, JobProcessor<T> jobProcessorHead) {
        mDriverRecords = driverRecords;
        mJobProcessorHead = jobProcessorHead;
    }

    /**
     * 解析处理job
     *
     * @param job           待打印Job
     * @param buildListener 构建侦听器
     * @throws Exception 解析打印文件过程中出现异常
     */
    public abstract int build(PrintJobWrapper job, T buildListener) throws Exception;

    /**
     * 在链表的尾部（即现有节点的NEXT）添加一个新节点
     * @param jobProcessorHead  要添加的节点
     */
    public void addTailJobProcessor(JobProcessor<T> jobProcessorHead) {
        if (jobProcessorHead == null) {
            return;
        }
        // An empty chain simply takes the new node as its head.
        if (mJobProcessorHead == null) {
            mJobProcessorHead = jobProcessorHead;
            return;
        }
        JobProcessor<T> rightProcessor = mJobProcessorHead;
        // Walks the whole chain on each append, so appending takes time in proportion to the
        // chain's length.
        while (rightProcessor.hasNext()) {//找到尾节点
            rightProcessor = rightProcessor.next();
        }
        rightProcessor.addNextProcessor(jobProcessorHead);
    }

    /**
     * 在链表的头部添加一个新节点，使其成为新的头结点
     * @param jobProcessorHead 要添加的节点
     */
    public void addHeadJobProcessor(JobProcessor<T> jobProcessorHead) {
        if (jobProcessorHead == null) {
            return;
        }
        // The old head is linked behind the new node before it is replaced, so the previous chain
        // stays reachable. The old head may be null here.
        jobProcessorHead.addNextProcessor(mJobProcessorHead);
        mJobProcessorHead = jobProcessorHead;
    }
}
