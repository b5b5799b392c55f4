/*
 * A Velocity resource manager that stores the instance most recently built through its normal
 * constructor path in a static field. Other code can then reach that instance and evict one
 * template from Velocity's shared resource cache by name, so the next request reloads it.
 */
package com.sankuai.sjst.print.receipt.velocity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apache.velocity.runtime.resource.ResourceManagerImpl;

public class ReceiptResourceManager extends ResourceManagerImpl {

    /**
     * Passed to every PatchProxy check in this class; each method runs its own body only when
     * PatchProxy.isSupport reports no replacement for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only by the constructor's normal path and never cleared, so getInstance returns
     * null until one manager has been built, and a later construction replaces the earlier one.
     */
    private static ReceiptResourceManager instance;

    public ReceiptResourceManager() {
        // When a replacement constructor is dispatched, instance is not assigned by this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d60e071876b0355c933999d54e648fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d60e071876b0355c933999d54e648fb", new Class[0], Void.TYPE);
        } else {
            instance = this;
        }
    }

    public static ReceiptResourceManager getInstance() {
        // Returns the stored field as is, which may be null.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f2995d201ec2256db3b595d09c5e7b54", 4611686018427387904L, new Class[0], ReceiptResourceManager.class) ? (ReceiptResourceManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f2995d201ec2256db3b595d09c5e7b54", new Class[0], ReceiptResourceManager.class) : instance;
    }

    public void removeCache(String resourceName) {
        if (PatchProxy.isSupport(new Object[]{resourceName}, this, changeQuickRedirect, false, "49d5a58f33d277c4236cc075b7ff83ab", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resourceName}, this, changeQuickRedirect, false, "49d5a58f33d277c4236cc075b7ff83ab", new Class[]{String.class}, Void.TYPE);
        } else {
            // ResourceManagerImpl keys globalCache by the resource type constant joined with the
            // name, so the template prefix is needed for the key to match. Resources of other
            // types with the same name stay cached.
            globalCache.remove(RESOURCE_TEMPLATE + resourceName);
        }
    }
}
