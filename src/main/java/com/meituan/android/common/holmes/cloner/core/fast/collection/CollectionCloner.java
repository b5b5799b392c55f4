package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import com.meituan.android.common.holmes.cloner.core.IDeepCloner;
import com.meituan.android.common.holmes.cloner.core.IFastCloner;

import java.util.Collection;
import java.util.Map;

/**
 * Collection 类型的基类
 */
public abstract class CollectionCloner<T extends Collection> implements IFastCloner {
    /**
     * Snapshots the source first and then fills an empty instance with deep clones of each
     * element, so the result never shares elements with the original.
     */
    @Override
    public Object clone(@NonNull Object originInstance, @NonNull IDeepCloner cloner, @NonNull Map<Object, Object> clonedCollectors) throws IllegalAccessException, InstantiationException {
        T collection = (T) originInstance;
        T shallowCloneInstance = getShallowCloneInstance(collection);
        T newInstance = getNewInstance(shallowCloneInstance);
        for (Object element : shallowCloneInstance) {
            // clonedCollectors is passed down so objects already cloned in this pass can be looked
            // up instead of cloned again.
            Object clonedElement = cloner.deepClone(element, clonedCollectors);
            // Null source elements are kept as null; non-null elements whose deep clone is null are
            // dropped, so the copy can hold fewer elements than the source.
            if (clonedElement != null || element == null) {
                newInstance.add(clonedElement);
            }
        }
        return newInstance;
    }

    protected abstract T getShallowCloneInstance(@NonNull T instance);

    /**
     * 创建一个新的空实例，用于存放深拷贝后的元素
     */
    protected abstract T getNewInstance(@NonNull T shallowCloneInstance);
}
