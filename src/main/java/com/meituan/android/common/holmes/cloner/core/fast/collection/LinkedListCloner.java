package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import java.util.LinkedList;

/**
 * LinkedList cloner; the snapshot is iterated in list order, so the cloned list keeps the same
 * sequence.
 */
public class LinkedListCloner extends CollectionCloner<LinkedList> {
    @Override
    protected LinkedList getShallowCloneInstance(@NonNull LinkedList instance) {
        return (LinkedList) instance.clone();
    }

    @Override
    protected LinkedList getNewInstance(@NonNull LinkedList shallowCloneInstance) {
        return new LinkedList();
    }
}
