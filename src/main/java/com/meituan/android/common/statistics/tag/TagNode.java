/*
 * Holds a page name together with a map from keys to nested attribute maps. The outer map is a
 * ConcurrentHashMap, so it rejects null keys and values and allows concurrent access.
 */
package com.meituan.android.common.statistics.tag;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TagNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageName;
    private Map<String, Map<String, Object>> dataNode;

    public TagNode(String pageName) {
        // If this call is redirected by PatchProxy, neither field is set and getDataNode returns
        // null.
        if (PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, false, "7656d3f2285d99d3a367b3fe078f4975", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, false, "7656d3f2285d99d3a367b3fe078f4975", new Class[]{String.class}, void.class);
        } else {
            this.pageName = pageName;
            this.dataNode = new ConcurrentHashMap<>();
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return this.pageName;
    }

    /**
     * Returns the live map itself, so edits by callers change this node's data.
     */
    public Map<String, Map<String, Object>> getDataNode() {
        return this.dataNode;
    }
}
