/*
 * Tracks which threads hold a named lock and how many times each one holds it, without blocking
 * any thread. lock adds one to the calling thread's count, or starts it at 1. checkUnLock removes
 * one and drops the entry when the count reaches zero, and isHaveLock asks whether a thread has
 * any entry. All three synchronize on the list.
 */
package com.chen.db;

import com.chen.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LockInfo {
    private static final String TAG = "LockInfo";
    private final List<LockCount> lockThreads = new ArrayList<>();
    private final String name;

    public String getName() {
        return name;
    }

    public LockInfo(String name) {
        this.name = name;
    }

    public List<LockCount> getLockThreads() {
        return lockThreads;
    }

    private static class LockCount{
        private final Thread thread;
        private int count;

        LockCount(Thread thread) {
            this.thread = thread;
            this.count = 1;
        }

        @Override
        public String toString() {
            return "LockInfo.LockCount(thread=" + this.thread + ", count=" + this.count + ")";
        }
    }

    /**
     * Searches from the end of the list for the current thread; finding none means an unlock with
     * no matching lock, which is logged as an exception rather than thrown. Example: two lock
     * calls followed by three checkUnLock calls take the count from 2 to 1, then remove the entry,
     * and the third call logs.
     */
    public void checkUnLock(){
        Thread thredId = Thread.currentThread();
        synchronized (lockThreads) {
            for (int i = lockThreads.size() - 1; i >= 0; i--) {
                LockCount lk = lockThreads.get(i);
                if(lk.thread == thredId){
                    if(lk.count > 1) {
                        lk.count--;
                    }else{
                        lockThreads.remove(lk);
                    }
                    return;
                }
            }
        }
        Log.e(TAG, new Exception("unLock" + name + " with noLock lockThreads=" + lockThreads));
    }

    public void lock(){
        Thread thredId = Thread.currentThread();
        synchronized (lockThreads) {
            for (LockCount lk : lockThreads) {
                if (lk.thread == thredId) {
                    lk.count++;
                    return;
                }
            }
            lockThreads.add(new LockCount(thredId));
        }
    }

    public boolean isHaveLock(Thread thread){
        synchronized (lockThreads) {
            for(LockCount lk:lockThreads){
                if(lk.thread == thread){
                    return true;
                }
            }
        }
        return false;
    }
}
