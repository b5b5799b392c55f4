package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;

/**
 * LinkedHashMap cloner; entries are put in snapshot iteration order, so that order carries over to
 * the copy.
 */
public class LinkedHashMapCloner extends MapCloner<LinkedHashMap> {
    @Override
    protected LinkedHashMap getShallowCloneInstance(@NonNull LinkedHashMap instance) {
        return (LinkedHashMap) instance.clone();
    }

    @Override
    protected LinkedHashMap getNewInstance(@NonNull LinkedHashMap shallowCloneInstance) {
        return new LinkedHashMap();
    }
}
