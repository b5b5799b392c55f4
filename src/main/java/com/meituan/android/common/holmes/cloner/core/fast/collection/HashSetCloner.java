package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import java.util.HashSet;

/**
 * HashSet cloner; the new set uses default capacity because the elements are re-added after
 * cloning.
 */
public class HashSetCloner extends CollectionCloner<HashSet> {
    @Override
    protected HashSet getShallowCloneInstance(@NonNull HashSet instance) {
        return (HashSet) instance.clone();
    }

    @Override
    protected HashSet getNewInstance(@NonNull HashSet shallowCloneInstance) {
        // Cloned elements rehash by their own hashCode, so duplicates after cloning collapse into
        // one entry.
        return new HashSet();
    }
}
