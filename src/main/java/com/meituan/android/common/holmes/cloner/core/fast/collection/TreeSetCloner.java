package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import java.util.TreeSet;

/**
 * TreeSet cloner; the elements are re-sorted in the new set using the source comparator.
 */
public class TreeSetCloner extends CollectionCloner<TreeSet> {
    @Override
    protected TreeSet getShallowCloneInstance(@NonNull TreeSet instance) {
        return (TreeSet) instance.clone();
    }

    @Override
    protected TreeSet getNewInstance(@NonNull TreeSet shallowCloneInstance) {
        // 保留原有的排序规则
        return new TreeSet(shallowCloneInstance.comparator());
    }
}
