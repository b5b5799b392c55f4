// Stand-in for the diagnosis SDK's deep-copy contracts (their package is not in the tree), written
// from the per-type cloners in the tree.
package com.meituan.android.common.holmes.cloner.core;

import java.util.Map;

/**
 * Deep-copies any object; clonedCollectors maps each original already copied to its copy, so a
 * shared or cyclic object is copied once.
 */
public interface IDeepCloner {
    Object deepClone(Object origin, Map<Object, Object> clonedCollectors);
}
