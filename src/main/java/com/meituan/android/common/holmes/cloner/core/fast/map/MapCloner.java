package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.holmes.cloner.core.IDeepCloner;
import com.meituan.android.common.holmes.cloner.core.IFastCloner;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MapCloner<T extends Map> implements IFastCloner {
    @Override
    public Object clone(@NonNull Object originInstance, @NonNull IDeepCloner cloner, @NonNull Map<Object, Object> clonedCollectors) throws IllegalAccessException, InstantiationException {
        T map = (T) originInstance;
        T shallowCloneInstance = getShallowCloneInstance(map);
        T newInstance = getNewInstance(shallowCloneInstance);
        for (Map.Entry entry : (Set<Map.Entry>) shallowCloneInstance.entrySet()) {
            Object key = cloner.deepClone(entry.getKey(), clonedCollectors);
            Object value = cloner.deepClone(entry.getValue(), clonedCollectors);
            // ConcurrentHashMap rejects null keys and values, so an entry is dropped if either
            // clone is null.
            if (shallowCloneInstance instanceof ConcurrentHashMap) {//这里如果value=Null,无法放入以避免抛空指针
                if (key != null && value != null) {
                    newInstance.put(key, value);
                }
            } else {
                // Entries whose cloned key is null are skipped for all other map types; null
                // values are still put.
                if (key != null) {
                    if (key instanceof String && !TextUtils.isEmpty((CharSequence) key)) {
                        newInstance.put(key, value);
                    } else {
                        newInstance.put(key, value);
                    }
                }
            }
        }
        return newInstance;
    }

    protected abstract T getShallowCloneInstance(@NonNull T instance);

    /**
     * 创建一个新的空实例，用于存放深拷贝后的键值对
     */
    protected abstract T getNewInstance(@NonNull T shallowCloneInstance);
}
