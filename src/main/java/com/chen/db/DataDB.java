/*
 * Extends Manager with id-based lookup and removal, id generation, locking, transactions and
 * memory clearing for Saveable records.
 */
package com.chen.db;

import com.chen.util.Saveable;

public interface DataDB<T extends Saveable<T>> extends Manager<T> {

  int remove(T d);
  
  T findById(long id);

  void setCurrentID(long currentID);
 
  void unLockRead();
 
  void unLockWrite();

  void lockWrite();

  void lockRead();

  long nextId();
  
  void clearMemory();

  void recoverData();
  
  void initCurrentId();
  
  void beginTransaction();
  
  void commitTransaction();
  
}
