package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;

import java.util.Hashtable;

/**
 * Hashtable cloner; Hashtable rejects null keys and values, so a null cloned value makes put
 * throw.
 */
public class HashtableCloner extends MapCloner<Hashtable> {
    @Override
    protected Hashtable getShallowCloneInstance(@NonNull Hashtable instance) {
        return (Hashtable) instance.clone();
    }

    @Override
    protected Hashtable getNewInstance(@NonNull Hashtable shallowCloneInstance) {
        return new Hashtable();
    }
}
