/*
 * Keeps an in-memory HashMap copy of a wrapped ICIPStorageOperator so that typed reads and writes
 * return without waiting on storage. The constructor posts an IO task that fills the map from
 * operator.getAll() and then opens a one-shot latch. Every get, set, remove, isExist and getAll
 * call blocks on that latch first. If the load threw, each of these calls passes straight to the
 * wrapped operator. Otherwise writes change the map under lock, post the same write to the wrapped
 * operator as an IO task and return true at once, while reads answer from the map alone.
 */
package com.meituan.android.cipstorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class CIPStorageCacheOperator implements ICIPStorageOperator {
    /**
     * The wrapped operator supplies the initial load, receives every deferred write, and serves
     * all calls when loading failed.
     */
    private ICIPStorageOperator operator;
    /**
     * A plain HashMap, so every access after the load is made inside synchronized (lock). It holds
     * whatever value types getAll returned or the setters boxed.
     */
    private HashMap<String, Object> cache;
    /**
     * Counted down exactly once, in the load task's finally block, whether the load succeeded or
     * not.
     */
    private CountDownLatch countDownLatch;
    /**
     * Both flags are volatile so waiting threads see the load task's writes. isLoadSucceed is
     * written before isLoadOver, so once isLoadOver reads true, isLoadSucceed is final.
     */
    private volatile boolean isLoadOver;
    private volatile boolean isLoadSucceed;
    private Object lock = new Object();

    /**
     * Blocks until the load task has finished and reports whether it succeeded. An
     * InterruptedException is caught and the loop waits again, so the caller stays blocked until
     * the load ends.
     */
    private boolean awaitLoadedLock() {
        while (!isLoadOver) {
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
            }
        }
        return isLoadSucceed;
    }

    public CIPStorageCacheOperator(ICIPStorageOperator operator) {
        cache = new HashMap<>();
        this.operator = operator;
        countDownLatch = new CountDownLatch(1);
        // The load holds lock for the whole getAll call.
        CIPStorageContext.runtime.postIOTask(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    try {
                        Map<String, ?> op = operator.getAll();
                        // A null result leaves the cache empty but still counts as a successful
                        // load.
                        if (op != null) {
                            cache.putAll(op);
                        }
                        isLoadSucceed = true;
                    } catch (Throwable e) {
                        // Any Throwable, including errors, marks the load failed. From then on
                        // every accessor on this instance delegates directly to the wrapped
                        // operator.
                        isLoadSucceed = false;
                    } finally {
                        // Running in finally means waiters are released even on failure.
                        // isLoadOver is set before countDown, so the while loop in awaitLoadedLock
                        // ends after await returns.
                        isLoadOver = true;
                        countDownLatch.countDown();
                    }
                }
            }
        });
    }

    @Override
    public <T> void setObjectAsync(final String key, final T value, final ICIPSerializer<T> serializer, final ICIPStorageHandleListener<T> observer) {
        CIPStorageContext.runtime.postAsyncTask(new Runnable() {
            @Override
            public void run() {
                // After a successful load, flag is true as soon as the cache is updated, before
                // the write reaches the wrapped operator.
                boolean flag = setObject(key, value, serializer);
                MapId mapID = CIPStorageCacheOperator.this.getMapID();
                observer.onSetFinish(flag, mapID.channel, mapID.config, key);
            }
        });
    }

    @Override
    public <T> void getObjectAsync(final String key, final ICIPSerializer<T> serializer, final ICIPStorageHandleListener<T> observer) {
        CIPStorageContext.runtime.postAsyncTask(new Runnable() {
            @Override
            public void run() {
                T value = getObject(key, serializer);
                MapId mapID = CIPStorageCacheOperator.this.getMapID();
                // Success is reported as value != null, so a missing key and a stored null both
                // report false.
                observer.onGetFinish(value != null, mapID.channel, mapID.config, key, value);
            }
        });
    }

    @Override
    public void registerOnCIPStorageListener(ICIPStorageChangeListener listener) {
        // Listeners are attached to the wrapped operator; changes made only to the cache here do
        // not call them.
        operator.registerOnCIPStorageListener(listener);
    }

    @Override
    public void unregisterOnCIPStorageListener(ICIPStorageChangeListener listener) {
        operator.unregisterOnCIPStorageListener(listener);
    }

    @Override
    public boolean setBoolean(final String key, final boolean value) {
        if (!awaitLoadedLock()) {
            return operator.setBoolean(key, value);
        }
        // The cache is updated and the IO write is posted inside the same lock, so posts happen in
        // the same order as cache updates. The true returned does not reflect whether the deferred
        // write later succeeds.
        synchronized (lock) {
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setBoolean(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public boolean getBoolean(final String key, final boolean defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getBoolean(key, defaultValue);
        }
        synchronized (lock) {
            // The cast assumes the key holds a Boolean. For example, after setInteger("a", 1),
            // getBoolean("a", false) throws ClassCastException instead of returning the default.
            Boolean value = (Boolean) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public boolean setInteger(final String key, final int value) {
        if (!awaitLoadedLock()) {
            return operator.setInteger(key, value);
        }
        synchronized (lock) {
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setInteger(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public int getInteger(String key, int defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getInteger(key, defaultValue);
        }
        synchronized (lock) {
            // A null from the map covers both an absent key and a key removed from the cache.
            // Either way the default is returned.
            Integer value = (Integer) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public boolean setLong(final String key, final long value) {
        if (!awaitLoadedLock()) {
            return operator.setLong(key, value);
        }
        synchronized (lock) {
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setLong(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getLong(key, defaultValue);
        }
        synchronized (lock) {
            // The boxed type must match exactly. A key written with setInteger holds an Integer,
            // so reading it here throws ClassCastException rather than widening to long.
            Long value = (Long) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public boolean setFloat(final String key, final float value) {
        if (!awaitLoadedLock()) {
            return operator.setFloat(key, value);
        }
        synchronized (lock) {
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setFloat(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getFloat(key, defaultValue);
        }
        synchronized (lock) {
            // The same exact-type rule applies: a Double stored under the key cannot be read as
            // Float.
            Float value = (Float) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public boolean setDouble(final String key, final double value) {
        if (!awaitLoadedLock()) {
            return operator.setDouble(key, value);
        }
        synchronized (lock) {
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setDouble(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getDouble(key, defaultValue);
        }
        synchronized (lock) {
            Double value = (Double) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public boolean setString(final String key, final String value) {
        if (!awaitLoadedLock()) {
            return operator.setString(key, value);
        }
        synchronized (lock) {
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setString(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getString(key, defaultValue);
        }
        synchronized (lock) {
            // A stored null and an absent key are indistinguishable here; both yield defaultValue.
            String value = (String) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public boolean setStringSet(final String key, final Set<String> value) {
        if (!awaitLoadedLock()) {
            return operator.setStringSet(key, value);
        }
        synchronized (lock) {
            // The caller's Set object itself is stored in the map, not a copy.
            cache.put(key, value);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setStringSet(key, value);
                }
            });
            return true;
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (!awaitLoadedLock()) {
            return operator.getStringSet(key, defaultValue);
        }
        synchronized (lock) {
            // Returns the same Set instance the map holds. Changing the returned set changes the
            // cached value without writing it to storage.
            Set<String> value = (Set<String>) cache.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public <T> boolean setObject(final String key, final T val, final ICIPSerializer<T> serializer) {
        if (!awaitLoadedLock()) {
            return operator.setObject(key, val, serializer);
        }
        synchronized (lock) {
            // The object is cached unserialized; only the wrapped operator applies the serializer
            // when the IO task runs.
            cache.put(key, val);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.setObject(key, val, serializer);
                }
            });
            return true;
        }
    }

    @Override
    public <T> T getObject(String key, ICIPSerializer<T> serializer) {
        if (!awaitLoadedLock()) {
            return operator.getObject(key, serializer);
        }
        synchronized (lock) {
            Object o = cache.get(key);
            // string values are passed through the serializer
            if (o instanceof String) {
                // For example, a value the load copied in as a String is turned back into T by the
                // serializer, while an object stored by setObject in this session is returned as
                // the same instance.
                return serializer.deserializeFromString((String) o);
            } else {
                // The unchecked cast cannot fail here. A wrong type surfaces as ClassCastException
                // where the caller uses the result, and an absent key returns null without
                // touching the serializer.
                return (T) o;
            }
        }
    }

    @Override
    public boolean remove(final String key) {
        if (!awaitLoadedLock()) {
            return operator.remove(key);
        }
        synchronized (lock) {
            // Returns true even when the key was absent, and still posts the remove to storage.
            cache.remove(key);
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.remove(key);
                }
            });
            return true;
        }
    }

    @Override
    public boolean removeAll() {
        if (!awaitLoadedLock()) {
            return operator.removeAll();
        }
        synchronized (lock) {
            // Clearing the cache and posting removeAll under one lock keeps later writes from
            // landing in the cache before the clear.
            cache.clear();
            CIPStorageContext.runtime.postIOTask(new Runnable() {
                @Override
                public void run() {
                    operator.removeAll();
                }
            });
            return true;
        }
    }

    @Override
    public boolean isExist(String key) {
        if (!awaitLoadedLock()) {
            return operator.isExist(key);
        }
        synchronized (lock) {
            // A key mapped to null still counts as existing, since containsKey checks keys only.
            return cache.containsKey(key);
        }
    }

    @Override
    public MapId getMapID() {
        // Does not wait for the load, so it can be called while loading is still in progress.
        return operator.getMapID();
    }

    @Override
    public Map<String, ?> getAll() {
        if (!awaitLoadedLock()) {
            return operator.getAll();
        }
        synchronized (lock) {
            // Returns a shallow copy, so callers can iterate it outside the lock. Mutable values
            // such as string sets are still shared with the cache.
            return new HashMap<>(cache);
        }
    }
}
