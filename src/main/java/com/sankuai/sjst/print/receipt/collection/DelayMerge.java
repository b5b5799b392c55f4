/*
 * Holds one delayed item for a DelayQueue: an id that decides which items merge, the data payload,
 * and an absolute due time in milliseconds. The due time is fixed at construction as the subclass
 * clock plus the delay. getDelay reports the time left against that same clock, and compareTo
 * orders items by due time, so the queue head is the item due first.
 */
package com.sankuai.sjst.print.receipt.collection;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * 延时元素 ID 为合并的关键
 */
public abstract class DelayMerge<ID, T> implements Delayed {
    /**
     * When the PatchProxy check at the top of a method succeeds, the call is handed to the object
     * held here and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ID id;

    /**
     * 元素数据
     */
    private T data;

    /**
     * 该元素被消费的时间
     */
    private long executeTime;

    public DelayMerge(ID id, T data, int delay) {
        if (PatchProxy.isSupport(new Object[]{id, data, new Integer(delay)}, this, changeQuickRedirect, false, "64097d6409a413c53c18a4626ffa06df", 6917529027641081856L, new Class[]{Object.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, data, new Integer(delay)}, this, changeQuickRedirect, false, "64097d6409a413c53c18a4626ffa06df", new Class[]{Object.class, Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.id = id;
        this.data = data;
        // This reads the subclass clock while this constructor is still running, before any
        // subclass field initializers have run. For example, a clock at 1000 and a delay of 500
        // give an executeTime of 1500.
        this.executeTime = currentTimeMillis() + delay;
    }

    /**
     * 距离执行还剩多长时间
     */
    @Override
    public long getDelay(TimeUnit unit) {
        if (PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, "28c9e7c8b360d74eefb86d6bec585b23", 4611686018427387904L, new Class[]{TimeUnit.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{unit}, this, changeQuickRedirect, false, "28c9e7c8b360d74eefb86d6bec585b23", new Class[]{TimeUnit.class}, Long.TYPE)).longValue();
        }
        // The result turns zero or negative once the due time is reached, which is what lets
        // DelayQueue.take release the item. With executeTime 1500 and the clock at 1200,
        // TimeUnit.SECONDS gives 0 because convert truncates the remaining 300 ms.
        return unit.convert(executeTime - currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "4033306f2acc400f5a629328e717f4d0", 4611686018427387904L, new Class[]{Delayed.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "4033306f2acc400f5a629328e717f4d0", new Class[]{Delayed.class}, Integer.TYPE)).intValue();
        }
        // An earlier due time sorts first. The argument is cast to DelayMerge, so any other
        // Delayed implementation throws ClassCastException.
        return (int) (executeTime - ((DelayMerge<ID, T>) o).executeTime);
    }

    //当前时间（毫秒），由子类提供
    public abstract long currentTimeMillis();

    public ID getId() {
        return this.id;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public T getData() {
        return this.data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getExecuteTime() {
        return this.executeTime;
    }

    public void setExecuteTime(long executeTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(executeTime)}, this, changeQuickRedirect, false, "26ad0df31ab0a6b7bbc947c4ebc56125", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(executeTime)}, this, changeQuickRedirect, false, "26ad0df31ab0a6b7bbc947c4ebc56125", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.executeTime = executeTime;
        }
    }
}
