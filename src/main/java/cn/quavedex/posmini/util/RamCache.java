/*
 * Holds arbitrary objects in memory under string keys through one shared instance. It is backed by
 * a Guava LoadingCache of at most 10 entries, and each entry expires one hour after it is written.
 * Callers put, get, test and remove entries through the instance returned by getInstance. A
 * missing key makes get return null instead of throwing, and each eviction or removal is logged
 * with its cause.
 */
package cn.quavedex.posmini.util;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.TimeUnit;

/**
 * 内存对象缓存：使用单例模式、不能调用new构造方法，客户端由单例的对象直接对接口进行调用
 */
public class RamCache {
	private static RamCache _this_ = new RamCache();
	private static final String TAG = RamCache.class.getName();
	/**
	 * The cache has one concurrency segment and a size cap of 10, so storing an eleventh distinct
	 * key evicts an entry. recordStats makes the cache keep hit and miss counts.
	 */
	private LoadingCache<String, Object> cache_ = CacheBuilder.newBuilder()
			.concurrencyLevel(1)
			.expireAfterWrite(1, TimeUnit.HOURS)
			.initialCapacity(1).recordStats().maximumSize(10)
			.removalListener(new RemovalListener<Object, Object>() {
				@Override
				public void onRemoval(
						RemovalNotification<Object, Object> notification) {
					LogUtil.logD(TAG, notification.getKey()
							+ " was removed, cause is "
							+ notification.getCause());
				}
			}).build(new CacheLoader<String, Object>() {

				@Override
				public Object load(String key) throws Exception {
					// 返回null会使get抛出异常，按未命中处理
					return null;
				}
			});

	public static RamCache getInstance() {
		return (_this_);
	}

	private RamCache() {

	}

	/**
	 * Both arguments are checked first; a null key or value throws NullPointerException with the
	 * given message, and nothing is stored.
	 */
	public void put(String key, Object value) {
		Preconditions.checkNotNull(key, TAG
				+ " method put key should not be null");
		Preconditions.checkNotNull(value, TAG
				+ " method put value should not be null");
		cache_.put(key, value);
	}

	public Object get(String key) {

		Preconditions.checkNotNull(key, TAG
				+ " method get key should not be null");
		try {
			// A loader that returns null makes Guava throw, so any absent key ends in the catch
			// below, which logs a miss and returns null.
			Object o = cache_.get(key);
			LogUtil.logD(TAG, "RamCache hit :" + key);
			return o;
		} catch (Exception e) {
			LogUtil.logD(TAG, "RamCache missed :" + key);

		}
		return null;
	}

	/**
	 * This goes through get, so it also logs a hit or a miss. A stored value is never null because
	 * put rejects null, so false means the key is absent.
	 */
	public boolean existsKey(String key) {
		Preconditions.checkNotNull(key, TAG
				+ " method existsKey key should not be null");
		return get(key) != null;
	}

	public void remove(String key) {
		Preconditions.checkNotNull(key, TAG
				+ " method get key should not be null");
		cache_.invalidate(key);
	}

}
