package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.util.ArraySet;

/**
 * android.util.ArraySet exists only from API 23, so this cloner must not be used on older devices.
 */
@TargetApi(23)
public class ArraySetCloner extends CollectionCloner<ArraySet> {

    @Override
    protected ArraySet getShallowCloneInstance(@NonNull ArraySet instance) {
        // The copy constructor takes a snapshot, so iteration is unaffected if the source set
        // changes.
        return new ArraySet(instance);
    }

    @Override
    protected ArraySet getNewInstance(@NonNull ArraySet shallowCloneInstance) {
        // Presized to the snapshot's size so adding the cloned elements does not grow the backing
        // arrays.
        return new ArraySet(shallowCloneInstance.size());
    }
}
