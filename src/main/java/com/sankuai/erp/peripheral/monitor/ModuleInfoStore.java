/*
 * Holds string key-value data for a module in a tree of stores, each with an optional parent and a
 * list of children. Lookups fall back one level to the parent's map when inheritIfNull is set and
 * the local value is null or empty. With setParent(parent, true) a store reuses its parent's map
 * object, so writes through either store are seen by both. syncFromParent then stops clear from
 * emptying that shared map and makes removeParent hand the store a fresh one. setParent does not
 * call addChild, so callers link both sides themselves.
 */
package com.sankuai.erp.peripheral.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleInfoStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * CopyOnWriteArrayList, so addChild and removeChild may run while another thread iterates the
     * list.
     */
    public List<ModuleInfoStore> children;
    private Map<String, String> infoMap;
    private boolean inheritIfNull;
    public String moduleHashCode;
    private ModuleInfoStore parent;
    /**
     * True when infoMap is taken to belong to the parent; set by setParent with sharing or
     * directly through setSyncFromParent.
     */
    private boolean syncFromParent;

    public ModuleInfoStore(String moduleHashCode) {
        if (PatchProxy.isSupport(new Object[]{moduleHashCode}, this, changeQuickRedirect, false, "b781a49448eebcad22ae9a135b7c61ec", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleHashCode}, this, changeQuickRedirect, false, "b781a49448eebcad22ae9a135b7c61ec", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.children = new CopyOnWriteArrayList<>();
        this.infoMap = new ConcurrentHashMap<>();
        this.inheritIfNull = false;
        this.syncFromParent = false;
        this.moduleHashCode = moduleHashCode;
    }

    public void setInheritIfNull(boolean inheritIfNull) {
        this.inheritIfNull = inheritIfNull;
    }

    public void setSyncFromParent(boolean syncFromParent) {
        this.syncFromParent = syncFromParent;
    }

    public void setModuleHashCode(String moduleHashCode) {
        this.moduleHashCode = moduleHashCode;
    }

    public String getModuleHashCode() {
        return this.moduleHashCode;
    }

    public boolean hasParent() {
        return this.parent != null;
    }

    public void addChild(ModuleInfoStore store) {
        if (PatchProxy.isSupport(new Object[]{store}, this, changeQuickRedirect, false, "929c19e0fe63e336325cf938174c3428", 4611686018427387904L, new Class[]{ModuleInfoStore.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{store}, this, changeQuickRedirect, false, "929c19e0fe63e336325cf938174c3428", new Class[]{ModuleInfoStore.class}, Void.TYPE);
        } else {
            this.children.add(store);
        }
    }

    public void removeChild(ModuleInfoStore store) {
        if (PatchProxy.isSupport(new Object[]{store}, this, changeQuickRedirect, false, "bbd466513e9a586e5e29eafcd2c6807e", 4611686018427387904L, new Class[]{ModuleInfoStore.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{store}, this, changeQuickRedirect, false, "bbd466513e9a586e5e29eafcd2c6807e", new Class[]{ModuleInfoStore.class}, Void.TYPE);
        } else {
            this.children.remove(store);
        }
    }

    // When shareInfo is set, this store uses the parent's info map directly.
    public void setParent(ModuleInfoStore parent, boolean shareInfo) {
        this.parent = parent;
        if (shareInfo) {
            // Sharing needs a non-null parent, since its map is read here; any entries this store
            // held before are no longer reachable through it.
            this.infoMap = parent.infoMap;
            this.syncFromParent = true;
        }
    }

    public ModuleInfoStore getParent() {
        return this.parent;
    }

    public void removeParent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c29cd96e3aef59373c3704ba023ca370", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c29cd96e3aef59373c3704ba023ca370", new Class[0], Void.TYPE);
            return;
        }
        this.parent = null;
        if (this.syncFromParent) {
            // Whenever syncFromParent is true, whether set by setParent or through
            // setSyncFromParent, the store gets a new empty map, so the parent's entries stop
            // showing through while the parent's own map is left untouched.
            this.infoMap = new ConcurrentHashMap<>();
        }
    }

    public String get(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b6ac1d9feff600dc1836b150a7d4b31e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b6ac1d9feff600dc1836b150a7d4b31e", new Class[]{String.class}, String.class);
        } else if (key == null) {
            return null;
        } else {
            // Fallback is one level only and returns the parent's raw entry. Example: local "a" is
            // "" and the parent holds "a" = "x"; with inheritIfNull true the result is "x", with
            // it false the result is "". A null or empty parent entry is returned as it stands.
            String value = this.infoMap.get(key);
            // Empty values fall back to the parent's map when inheritance is enabled.
            return (value == null || value.length() == 0) ? (this.inheritIfNull && this.parent != null && this.parent.infoMap != null) ? this.parent.infoMap.get(key) : value : value;
        }
    }

    public void put(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "b098f30f6a8cd052f96b11485ac79f96", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "b098f30f6a8cd052f96b11485ac79f96", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (key != null && value != null) {
            this.infoMap.put(key, value);
        }
    }

    public void remove(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "0957f0cd9a6d2ed67bf16efeec244334", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "0957f0cd9a6d2ed67bf16efeec244334", new Class[]{String.class}, Void.TYPE);
        } else {
            // On a shared map this also removes the entry for the parent and every other store
            // sharing it.
            this.infoMap.remove(key);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e03a4fc954d7a3db7f289c28a2712e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e03a4fc954d7a3db7f289c28a2712e33", new Class[0], Void.TYPE);
            return;
        }
        if (this.children != null) {
            // Only this store's child list is emptied; the children keep their parent reference.
            this.children.clear();
        }
        // A shared map is left alone so clearing a child cannot wipe its parent's data.
        if (this.infoMap != null && !this.syncFromParent) {
            this.infoMap.clear();
        }
    }
}
