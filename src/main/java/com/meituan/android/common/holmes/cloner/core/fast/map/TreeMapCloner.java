package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;

import java.util.TreeMap;

/**
 * TreeMap cloner; the cloned keys are re-sorted in the new map using the source comparator.
 */
public class TreeMapCloner extends MapCloner<TreeMap> {
    @Override
    protected TreeMap getShallowCloneInstance(@NonNull TreeMap instance) {
        return (TreeMap) instance.clone();
    }

    @Override
    protected TreeMap getNewInstance(@NonNull TreeMap shallowCloneInstance) {
        // 保留原有的排序规则
        return new TreeMap(shallowCloneInstance.comparator());
    }
}
