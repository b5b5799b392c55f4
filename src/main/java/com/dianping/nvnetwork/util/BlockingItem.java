/*
 * Holds at most one value, which producer threads set with put and consumer threads remove with
 * take or tryTake, both waiting until a non-null value is present. One ReentrantLock guards every
 * write, and its notEmpty condition wakes a single waiting taker per non-null put. A second put
 * before any take overwrites the first, so only the latest value survives. peek reads without the
 * lock and leaves the value in place.
 */
package com.dianping.nvnetwork.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingItem<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means the slot is empty; volatile lets the lock-free peek see the latest write.
     */
    private volatile T item;
    public Lock lock;
    public Condition notEmpty;

    public BlockingItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7022873d2474c8b7ba13170b11012af", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7022873d2474c8b7ba13170b11012af", new Class[0], Void.TYPE);
            return;
        }
        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
    }

    public void put(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "21e2620c18696728a2d403ddf1aedf2f", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "21e2620c18696728a2d403ddf1aedf2f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.lock.lock();
        try {
            this.item = item;
            // Putting null empties the slot without waking anyone, since a woken taker would only
            // wait again.
            if (item != null) {
                this.notEmpty.signal();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public T take() throws InterruptedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd253571596a6b95c65a44c40524b308", 6917529027641081856L, new Class[0], Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd253571596a6b95c65a44c40524b308", new Class[0], Object.class);
        }
        this.lock.lock();
        try {
            // A loop, not an if: await may return spuriously, or another taker may have emptied
            // the slot first.
            while (this.item == null) {
                this.notEmpty.await();
            }
            T result = this.item;
            // Clearing the slot hands each value to only one taker.
            this.item = null;
            return result;
        } finally {
            this.lock.unlock();
        }
    }

    // Returns null once a wait of timeoutMillis elapses with no item available.
    public T tryTake(long timeoutMillis) throws InterruptedException {
        if (PatchProxy.isSupport(new Object[]{new Long(timeoutMillis)}, this, changeQuickRedirect, false, "08ff7736ab335cf5de829d5dda89277a", 6917529027641081856L, new Class[]{Long.TYPE}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Long(timeoutMillis)}, this, changeQuickRedirect, false, "08ff7736ab335cf5de829d5dda89277a", new Class[]{Long.TYPE}, Object.class);
        }
        this.lock.lock();
        try {
            // An item already present returns at once. Each retry waits a fresh timeoutMillis, so
            // with 100, a wakeup at 90 ms that finds nothing starts another 100 ms wait.
            do {
                if (this.item != null) {
                    T result = this.item;
                    this.item = null;
                    return result;
                }
            } while (this.notEmpty.await(timeoutMillis, TimeUnit.MILLISECONDS));
            return null;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Only a snapshot: another thread may take or replace the value right after.
     */
    public T peek() {
        return this.item;
    }
}
