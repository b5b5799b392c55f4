package com.meituan.android.common.holmes.cloner.core.fast.map;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.util.ArrayMap;

/**
 * android.util.ArrayMap requires API 19, so this cloner must not be used on older devices.
 */
@TargetApi(19)
public class ArrayMapCloner extends MapCloner<ArrayMap> {

    @Override
    protected ArrayMap getShallowCloneInstance(@NonNull ArrayMap instance) {
        // The copy constructor snapshots the entries, so iteration works on a fixed view.
        return new ArrayMap(instance);
    }

    @Override
    protected ArrayMap getNewInstance(@NonNull ArrayMap shallowCloneInstance) {
        return new ArrayMap(shallowCloneInstance.size());
    }
}
