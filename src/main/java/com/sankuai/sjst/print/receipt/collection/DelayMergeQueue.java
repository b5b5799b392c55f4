/*
 * A single background thread takes items from a DelayQueue as their delays expire and passes each
 * one to the consumer while holding a fair lock. add takes the same lock and looks for an item
 * with an equal id, either the one just taken by the consumer or one still waiting. If it finds
 * one, only that item's data is replaced; otherwise the new item is queued. The consumer loop runs
 * until the thread is interrupted.
 */
package com.sankuai.sjst.print.receipt.collection;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.print.receipt.util.ObjectUtil;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 可合并的延时队列 适用于需要对执行时间有要求，执行期间可能发生合并的场景
 */
public class DelayMergeQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger logger = LoggerFactory.getLogger(DelayMergeQueue.class);

    /**
     * 队列
     */
    private DelayQueue<DelayMerge> queue;
    /**
     * 消费线程
     */
    private ExecutorService consumerExecutor;
    /**
     * 当前正在处理中的任务
     */
    private DelayMerge current;

    /**
     * add holds this lock while it searches and merges, and the consumer holds it for the whole
     * consume call, so add cannot swap data in the middle of a consume. Fairness grants the lock
     * in arrival order.
     */
    private ReentrantLock lock;

    public DelayMergeQueue(DelayMergeConsumer consumer) {
        if (PatchProxy.isSupport(new Object[]{consumer}, this, changeQuickRedirect, false, "d16e4a52b5474b025696c2607a6bbed3", 6917529027641081856L, new Class[]{DelayMergeConsumer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{consumer}, this, changeQuickRedirect, false, "d16e4a52b5474b025696c2607a6bbed3", new Class[]{DelayMergeConsumer.class}, Void.TYPE);
            return;
        }
        this.queue = new DelayQueue<>();
        // With one thread, items are consumed one at a time, in due-time order.
        this.consumerExecutor = Executors.newSingleThreadExecutor();
        this.lock = new ReentrantLock(true);
        consumerExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59cb94bdf230af9ce178f926c7c73e9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59cb94bdf230af9ce178f926c7c73e9e", new Class[0], Void.TYPE);
                    return;
                }
                while (true) {
                    try {
                        //take 会阻塞直到有元素进行消费
                        current = queue.take();
                        lock.lock();
                        consumer.consume(current);
                    } catch (InterruptedException interruptLogger) {
                        logger.error("", interruptLogger);
                        break;
                    } catch (Exception exception) {
                        logger.error("", exception);
                    } finally {
                        // current is cleared before the lock is released, so once add gets the
                        // lock after a consume, the finished item is no longer found as a merge
                        // target.
                        current = null;
                        //拿到锁的一定是这个线程自己
                        if (lock.isHeldByCurrentThread()) {
                            lock.unlock();
                        }
                    }
                }
            }
        });
    }

    public void add(DelayMerge delayMerge) {
        if (PatchProxy.isSupport(new Object[]{delayMerge}, this, changeQuickRedirect, false, "00cfc3d47174bdd3c2f901e85578e5f3", 4611686018427387904L, new Class[]{DelayMerge.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{delayMerge}, this, changeQuickRedirect, false, "00cfc3d47174bdd3c2f901e85578e5f3", new Class[]{DelayMerge.class}, Void.TYPE);
            return;
        }
        try {
            lock.lock();
            // A match keeps its own due time and only takes the new data. For example, adding id A
            // with data x and delay 500 at t=0, then A with data y at t=200, runs once at t=500
            // with y.
            DelayMerge same = findSame(delayMerge);
            if (same != null) {
                same.setData(delayMerge.getData());
            } else {
                queue.add(delayMerge);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 在队列中寻找相同的元素
     */
    private DelayMerge findSame(DelayMerge delayMerge) {
        if (PatchProxy.isSupport(new Object[]{delayMerge}, this, changeQuickRedirect, false, "f62f312712e28871264386baab9093de", 4611686018427387904L, new Class[]{DelayMerge.class}, DelayMerge.class)) {
            return (DelayMerge) PatchProxy.accessDispatch(new Object[]{delayMerge}, this, changeQuickRedirect, false, "f62f312712e28871264386baab9093de", new Class[]{DelayMerge.class}, DelayMerge.class);
        }
        // The item the consumer has taken is checked first because it has already left the queue.
        if (current != null && (ObjectUtil.safeEquals(current.getId(), delayMerge.getId()))) {
            return current;
        }
        // This is a linear scan of the waiting items, and the first equal id wins. A null result
        // makes add enqueue the new item.
        for (DelayMerge dm : queue) {
            if (ObjectUtil.safeEquals(delayMerge.getId(), dm.getId())) {
                return dm;
            }
        }
        return null;
    }

}
