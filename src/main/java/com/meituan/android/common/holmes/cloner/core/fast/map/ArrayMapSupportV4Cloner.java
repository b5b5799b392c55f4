package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

/**
 * Support-library ArrayMap cloner; works on any API level, unlike the framework ArrayMap.
 */
public class ArrayMapSupportV4Cloner extends MapCloner<ArrayMap> {
    @Override
    protected ArrayMap getShallowCloneInstance(@NonNull ArrayMap instance) {
        return new ArrayMap(instance);
    }

    @Override
    protected ArrayMap getNewInstance(@NonNull ArrayMap shallowCloneInstance) {
        // Presized to the entry count so putting the cloned pairs does not grow the arrays.
        return new ArrayMap(shallowCloneInstance.size());
    }
}
