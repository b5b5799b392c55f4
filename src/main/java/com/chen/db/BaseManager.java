/*
 * Gives data managers a reentrant read-write lock with optional per-lock tracking, plus default
 * answers for Manager methods a subclass need not support: version 0, no iterator, no error list,
 * and every record within any time range.
 */
package com.chen.db;

import com.chen.util.Log;
import com.chen.util.Saveable;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseManager<T extends Saveable<T>> implements Manager<T> {
  private static final String TAG = "BaseManager";
  /**
   * Read when each manager is constructed, so setEnableLockCheck only affects managers created
   * afterwards; existing ones keep null trackers.
   */
  private static boolean enableLockCheck = false;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final LockInfo readLockInfo = enableLockCheck ? new LockInfo("Read")
      : null;
  private final LockInfo writeLockInfo = enableLockCheck ? new LockInfo("Write")
      : null;

  // 打印lock调用栈，有多线程调试才用到
  public static void setEnableLockCheck(boolean enable) {
    enableLockCheck = enable;
  }

  public final void unLockRead() {
    if (readLockInfo != null)
      readLockInfo.checkUnLock();
    lock.readLock().unlock();
  }

  public final void unLockWrite() {
    if (writeLockInfo != null)
      writeLockInfo.checkUnLock();
    lock.writeLock().unlock();
  }

  public final void lockWrite() {
    // readLock中不能lock writeLock死锁
    if (readLockInfo != null && readLockInfo.isHaveLock(Thread.currentThread())) {
      Exception e = new Exception("Lock write when have readLock");
      Log.e(TAG, e);
      throw new IllegalStateException(e.getMessage());
    }
    lock.writeLock().lock();
    if (writeLockInfo != null)
      writeLockInfo.lock();
  }

  public final void lockRead() {
    lock.readLock().lock();
    if (readLockInfo != null)
      readLockInfo.lock();
  }

  @Override
  public int getVersion() {
    return 0;
  }

  protected boolean isCheckTime(T d, long minTime, long maxTime) {
    return true;
  }

  @Override
  public DataIterator<T> iterator(long minTime, long maxTime) {
    return null;
  }

  @Override
  public String[] listAndClearErr(int maxCount, int totalCount) {
    return null;
  }
  
  public void recoverData() {
    
  }
}
