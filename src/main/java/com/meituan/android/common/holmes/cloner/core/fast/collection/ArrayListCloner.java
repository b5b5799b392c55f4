package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * Fast cloner for ArrayList; the copy is presized to the element count so adding the cloned
 * elements never triggers a resize.
 */
public class ArrayListCloner extends CollectionCloner<ArrayList> {

    @Override
    protected ArrayList getShallowCloneInstance(@NonNull ArrayList instance) {
        // ArrayList.clone copies only the element references, giving a stable snapshot to iterate.
        return (ArrayList) instance.clone();
    }

    @Override
    protected ArrayList getNewInstance(@NonNull ArrayList shallowCloneInstance) {
        return new ArrayList(shallowCloneInstance.size());
    }
}
