/*
 * Holds a FIFO of pending items in a LinkedList guarded by one ReentrantLock and its condition.
 * add appends an item only when no equal item is queued and wakes every thread waiting in
 * peekBlock, which parks until the head is non-null and returns it without taking it out. Because
 * peekBlock leaves the item at the head, the same head keeps coming back until remove takes it out
 * by equality; peek, size and getAll read the same list. Each method first asks PatchProxy and,
 * when a redirect applies, returns its result instead of running the body.
 */
package com.sankuai.sjst.print.receipt.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ScheduleQueue<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Insertion-ordered backing list; the head is what peek and peekBlock report.
     */
    private Queue<T> queue;

    private ReentrantLock lock;

    /**
     * Created from lock, so awaiting it in peekBlock releases lock until add signals; it must only
     * be used while lock is held.
     */
    private Condition condition;

    public ScheduleQueue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d05c724d159f52e257df97d79506407", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d05c724d159f52e257df97d79506407", new Class[0], Void.TYPE);
            return;
        }
        queue = new LinkedList<>();
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    /**
     * Blocks until the queue has a head, then returns it and leaves it queued, so callers that
     * also need it gone must call remove afterwards.
     */
    public T peekBlock() throws InterruptedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3408658ea48978d8a52aadf5a8a801ff", 4611686018427387904L, new Class[0], Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3408658ea48978d8a52aadf5a8a801ff", new Class[0], Object.class);
        }
        T r;
        lock.lock();
        try {
            // The test is repeated after every wakeup because await may return spuriously and
            // signalAll wakes all waiters at once. await releases the lock while parked, and on
            // interrupt InterruptedException leaves through finally, which unlocks after the lock
            // has been reacquired.
            while ((r = queue.peek()) == null) {
                condition.await();
            }
        } finally {
            lock.unlock();
        }
        return r;
    }

    public boolean add(T request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "31532057e858250176b807cad43ff6e5", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "31532057e858250176b807cad43ff6e5", new Class[]{Object.class}, Boolean.TYPE);
        }
        lock.lock();
        try {
            // contains compares with equals in a linear scan, so an equal item already queued
            // makes this return false without adding or signalling.
            if (queue.contains(request)) {
                return false;
            }
            queue.add(request);
            // signalAll rather than signal, since every waiter in peekBlock only reads the head
            // and none of them consumes it.
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        return true;
    }

    public T remove(T request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "8c4ee767011c2a28a7035ce6a1c101b7", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "8c4ee767011c2a28a7035ce6a1c101b7", new Class[]{Object.class}, Object.class);
        }
        lock.lock();
        try {
            // LinkedList.remove drops the first element equal to the argument. On success the
            // argument itself is returned, not the stored instance, and a miss gives null.
            boolean isSuccess = queue.remove(request);
            if (isSuccess) {
                return request;
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    public T peek() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f85a58d6f617f17e3c7f27d479043413", 4611686018427387904L, new Class[0], Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f85a58d6f617f17e3c7f27d479043413", new Class[0], Object.class);
        }
        return queue.peek();
    }

    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8753a9d2f56c118306373a8c264f733b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8753a9d2f56c118306373a8c264f733b", new Class[0], Integer.TYPE);
        }
        return queue.size();
    }

    /**
     * 获得队列中所有的元素，返回的是浅拷贝
     * @return
     */
    public List<T> getAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f50b31f523c49d4e77f05b514e66514", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f50b31f523c49d4e77f05b514e66514", new Class[0], List.class);
        }
        // Snapshot in queue order; the list is new but the elements are the same objects still
        // held by the queue.
        return new ArrayList<>(queue);
    }
}
