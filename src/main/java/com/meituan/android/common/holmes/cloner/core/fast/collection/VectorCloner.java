package com.meituan.android.common.holmes.cloner.core.fast.collection;

import android.support.annotation.NonNull;

import java.util.Vector;

/**
 * Vector cloner; the copy is presized to the snapshot's size to avoid growing while elements are
 * added.
 */
public class VectorCloner extends CollectionCloner<Vector> {
    @Override
    protected Vector getShallowCloneInstance(@NonNull Vector instance) {
        return (Vector) instance.clone();
    }

    @Override
    protected Vector getNewInstance(@NonNull Vector shallowCloneInstance) {
        return new Vector(shallowCloneInstance.size());
    }
}
