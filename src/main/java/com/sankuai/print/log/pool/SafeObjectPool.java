package com.sankuai.print.log.pool;

import java.util.ArrayDeque;

/**
 * 线程安全的对象池：acquire 取一个空闲对象（没有就 create 新建），release 放回，池满时丢弃。
 */
public abstract class SafeObjectPool<T> {

    private final int maxSize;
    private final ArrayDeque<T> pool;

    public SafeObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.maxSize = maxSize;
        this.pool = new ArrayDeque<>(maxSize);
    }

    public abstract T create();

    public synchronized T acquire() {
        T t = pool.poll();
        // create runs while the pool's lock is held.
        return t != null ? t : create();
    }

    public synchronized boolean release(T t) {
        // A null object, a full pool or an object already pooled returns false, and the pool does
        // not keep it.
        if (t == null || pool.size() >= maxSize || pool.contains(t)) {
            return false;
        }
        // push and poll both work at the head, so the most recently released object is handed out
        // first.
        pool.push(t);
        return true;
    }
}
