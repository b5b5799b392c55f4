package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;

import java.util.HashMap;

/**
 * HashMap cloner; the shallow clone gives a fixed entry set to iterate while building the deep
 * copy.
 */
public class HashMapCloner extends MapCloner<HashMap> {
    @Override
    protected HashMap getShallowCloneInstance(@NonNull HashMap instance) {
        return (HashMap) instance.clone();
    }

    @Override
    protected HashMap getNewInstance(@NonNull HashMap shallowCloneInstance) {
        return new HashMap();
    }
}
