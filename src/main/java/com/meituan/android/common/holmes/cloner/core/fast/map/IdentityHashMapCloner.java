package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;

import java.util.IdentityHashMap;

/**
 * IdentityHashMap cloner; cloned keys are new objects, so lookups by the original key references
 * will not match.
 */
public class IdentityHashMapCloner extends MapCloner<IdentityHashMap> {
    @Override
    protected IdentityHashMap getShallowCloneInstance(@NonNull IdentityHashMap instance) {
        return (IdentityHashMap) instance.clone();
    }

    @Override
    protected IdentityHashMap getNewInstance(@NonNull IdentityHashMap shallowCloneInstance) {
        return new IdentityHashMap();
    }
}
