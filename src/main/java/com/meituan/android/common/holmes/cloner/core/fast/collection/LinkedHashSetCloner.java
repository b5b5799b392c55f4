package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import java.util.LinkedHashSet;

/**
 * LinkedHashSet cloner; insertion order is kept because elements are added in the snapshot's
 * iteration order.
 */
public class LinkedHashSetCloner extends CollectionCloner<LinkedHashSet> {
    @Override
    protected LinkedHashSet getShallowCloneInstance(@NonNull LinkedHashSet instance) {
        return (LinkedHashSet) instance.clone();
    }

    @Override
    protected LinkedHashSet getNewInstance(@NonNull LinkedHashSet shallowCloneInstance) {
        return new LinkedHashSet();
    }
}
