// Stand-in for the diagnosis SDK's deep-copy contracts (their package is not in the tree), written
// from the per-type cloners in the tree.
package com.meituan.android.common.holmes.cloner.core;

import java.util.Map;

/**
 * Copies one kind of object (a collection or map type), using the deep cloner for its elements.
 */
public interface IFastCloner {
    Object clone(Object originInstance, IDeepCloner cloner, Map<Object, Object> clonedCollectors) throws IllegalAccessException, InstantiationException;
}
