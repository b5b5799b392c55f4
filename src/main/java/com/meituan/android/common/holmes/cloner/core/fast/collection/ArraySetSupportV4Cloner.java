package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;

/**
 * Same as the framework ArraySet cloner, but for the support-library class, which works on any API
 * level.
 */
public class ArraySetSupportV4Cloner extends CollectionCloner<ArraySet> {

    @Override
    protected ArraySet getShallowCloneInstance(@NonNull ArraySet instance) {
        // The copy constructor takes a snapshot of the element references to iterate over.
        return new ArraySet(instance);
    }

    @Override
    protected ArraySet getNewInstance(@NonNull ArraySet shallowCloneInstance) {
        return new ArraySet(shallowCloneInstance.size());
    }
}
