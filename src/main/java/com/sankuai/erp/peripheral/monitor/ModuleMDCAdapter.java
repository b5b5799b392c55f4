/*
 * Keeps per-object string key/value data and parent–child links in one static map, keyed by the
 * object's class name plus its hash code, with a ModuleInfoStore for each key. Writers (put,
 * putInt, putLong, setParent, addChild, setInheritIfNull) create a store on first use through
 * ifNullThenCreate. Readers (get, getInt, getLong) and remove return early when no store exists
 * and never create one. Numbers are kept as decimal strings and parsed back on read. clear hands
 * an object's store to clearTree, which drops it from the map, unlinks it from its parent, and
 * either clears its children recursively or detaches them. Each method first asks PatchProxy
 * whether a redirect exists for it and, if so, returns the dispatched result without running its
 * own body.
 */
package com.sankuai.erp.peripheral.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleMDCAdapter {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; the body of a
     * method runs only when isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all static methods; the key comes from getHashCode, so two distinct objects of the
     * same class with equal hashCode values share one store.
     */
    private static Map<String, ModuleInfoStore> moduleList;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "81be6ec438b604cbcd0b4a42ed6694df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "81be6ec438b604cbcd0b4a42ed6694df", new Class[0], Void.TYPE);
        } else {
            // Created only on the non-dispatched path of class initialisation.
            moduleList = new ConcurrentHashMap<>();
        }
    }

    /**
     * All state is static, so an instance holds nothing; the body only gives PatchProxy its chance
     * to redirect.
     */
    public ModuleMDCAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dc5c45fc0d67d388568e1e2b1d08dfd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dc5c45fc0d67d388568e1e2b1d08dfd", new Class[0], Void.TYPE);
        }
    }

    public synchronized static String get(Object o, String key) {
        if (PatchProxy.isSupport(new Object[]{o, key}, null, changeQuickRedirect, true, "81af59cfbaeb08f473be8dd1d3b63b19", 4611686018427387904L, new Class[]{Object.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{o, key}, null, changeQuickRedirect, true, "81af59cfbaeb08f473be8dd1d3b63b19", new Class[]{Object.class, String.class}, String.class);
        }
        // A lookup never creates a store, so reading an unknown object leaves the map unchanged.
        if (o == null) return null;
        ModuleInfoStore module = moduleList.get(getHashCode(o));
        if (module == null) return null;
        return module.get(key);
    }

    public synchronized static void put(Object o, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{o, key, value}, null, changeQuickRedirect, true, "a8fb67e5b419aeec685d50c287278aa4", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, key, value}, null, changeQuickRedirect, true, "a8fb67e5b419aeec685d50c287278aa4", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (o == null) return;
        // Creates the store on first write, so a put is the usual way an object gets registered.
        ModuleInfoStore module = ifNullThenCreate(o);
        module.put(key, value);
    }

    public synchronized static void putInt(Object o, String key, int value) {
        if (PatchProxy.isSupport(new Object[]{o, key, new Integer(value)}, null, changeQuickRedirect, true, "88890b824ca70e33c8919864ab459cc7", 4611686018427387904L, new Class[]{Object.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, key, new Integer(value)}, null, changeQuickRedirect, true, "88890b824ca70e33c8919864ab459cc7", new Class[]{Object.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The value is converted before the null check, but nothing is stored when o is null,
        // since put repeats that check.
        String valueString = String.valueOf(value);
        if (o == null) return;
        // Calls the synchronized put while already holding the class lock; Java monitors are
        // reentrant, so this does not block.
        put(o, key, valueString);
    }

    public synchronized static int getInt(Object o, String key) {
        if (PatchProxy.isSupport(new Object[]{o, key}, null, changeQuickRedirect, true, "8950fff1964714ab698266c3f623dadf", 4611686018427387904L, new Class[]{Object.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{o, key}, null, changeQuickRedirect, true, "8950fff1964714ab698266c3f623dadf", new Class[]{Object.class, String.class}, Integer.TYPE)).intValue();
        }
        String valueString = get(o, key);
        // A missing key, a value that does not parse and a stored -1 all come back as -1, so
        // callers cannot tell them apart.
        if (valueString == null) return -1;
        int value = -1;
        try {
            // Stored text such as "12" parses to 12, while "1.5" or "abc" throws
            // NumberFormatException, which is printed and leaves value at -1.
            value = Integer.parseInt(valueString);
        } catch (Exception e) {
            // TODO 更好的做法是用有理数对象替代int，如果转型失败，返回null
            e.printStackTrace();
        }
        return value;
    }

    public synchronized static void putLong(Object o, String key, long value) {
        if (PatchProxy.isSupport(new Object[]{o, key, new Long(value)}, null, changeQuickRedirect, true, "678508a9c95d7f52baabd193c5e0c71f", 4611686018427387904L, new Class[]{Object.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, key, new Long(value)}, null, changeQuickRedirect, true, "678508a9c95d7f52baabd193c5e0c71f", new Class[]{Object.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Unlike putInt there is no null check here; put itself returns early on a null object.
        put(o, key, String.valueOf(value));
    }

    public synchronized static long getLong(Object o, String key) {
        if (PatchProxy.isSupport(new Object[]{o, key}, null, changeQuickRedirect, true, "a3b4448e20e6f597668980e92142ad4d", 4611686018427387904L, new Class[]{Object.class, String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{o, key}, null, changeQuickRedirect, true, "a3b4448e20e6f597668980e92142ad4d", new Class[]{Object.class, String.class}, Long.TYPE)).longValue();
        }
        String valueString = get(o, key);
        // Same -1 convention as getInt: absent, unparsable and stored -1 give the same result.
        if (valueString == null) return -1;
        long value = -1;
        try {
            // Text written by putInt also parses here, since any int string is a valid long
            // string.
            value = Long.parseLong(valueString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Not synchronized itself; only the two store lookups through ifNullThenCreate take the class
     * lock, and the two linking calls run outside it.
     */
    public static void setParent(Object o, Object parent, boolean inherit) {
        if (PatchProxy.isSupport(new Object[]{o, parent, new Byte(inherit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f9a6fbc32f72c7a2717bea34a9d66d48", 4611686018427387904L, new Class[]{Object.class, Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, parent, new Byte(inherit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f9a6fbc32f72c7a2717bea34a9d66d48", new Class[]{Object.class, Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (o == null || parent == null) return;
        // Both stores are created if missing, so linking two unknown objects registers both.
        ModuleInfoStore child = ifNullThenCreate(o);
        ModuleInfoStore parentModule = ifNullThenCreate(parent);
        // The child is linked to its parent before the parent records the child; addChild does the
        // same two steps in the reverse order.
        child.setParent(parentModule, inherit);
        parentModule.addChild(child);
    }

    /**
     * Same effect as setParent with the arguments swapped, and likewise not synchronized around
     * the linking.
     */
    public static void addChild(Object parent, Object o, boolean inherit) {
        if (PatchProxy.isSupport(new Object[]{parent, o, new Byte(inherit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bcadf22b991a2e2a30d10400618b5960", 4611686018427387904L, new Class[]{Object.class, Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, o, new Byte(inherit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bcadf22b991a2e2a30d10400618b5960", new Class[]{Object.class, Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (parent == null || o == null) return;
        ModuleInfoStore parentModule = ifNullThenCreate(parent);
        ModuleInfoStore child = ifNullThenCreate(o);
        parentModule.addChild(child);
        child.setParent(parentModule, inherit);
    }

    private synchronized static ModuleInfoStore ifNullThenCreate(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, null, changeQuickRedirect, true, "70657bfc2641b5c0fca4f1a4a0d699a3", 4611686018427387904L, new Class[]{Object.class}, ModuleInfoStore.class)) {
            return (ModuleInfoStore) PatchProxy.accessDispatch(new Object[]{o}, null, changeQuickRedirect, true, "70657bfc2641b5c0fca4f1a4a0d699a3", new Class[]{Object.class}, ModuleInfoStore.class);
        }
        // Callers check for null before calling, so this null return is not reached by the code
        // here.
        if (o == null) return null;
        // getHashCode is computed for the lookup, the new store and the put; it gives the same key
        // each time for the same object as long as its hashCode does not change.
        ModuleInfoStore module = moduleList.get(getHashCode(o));
        if (module == null) {
            module = new ModuleInfoStore(getHashCode(o));
            moduleList.put(getHashCode(o), module);
        }
        return module;
    }

    /**
     * Creates the store if missing, so this can register an object that has no data yet.
     */
    public static void setInheritIfNull(Object o, boolean inherit) {
        if (PatchProxy.isSupport(new Object[]{o, new Byte(inherit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b2f598330c6b0b9b6cedd4fe13a6fe9b", 4611686018427387904L, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, new Byte(inherit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b2f598330c6b0b9b6cedd4fe13a6fe9b", new Class[]{Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (o == null) return;
        ModuleInfoStore module = ifNullThenCreate(o);
        module.setInheritIfNull(inherit);
    }

    public synchronized static void clear(Object o, boolean clearChildren) {
        if (PatchProxy.isSupport(new Object[]{o, new Byte(clearChildren ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a83544e34f016493b5692f01552d36fa", 4611686018427387904L, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, new Byte(clearChildren ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a83544e34f016493b5692f01552d36fa", new Class[]{Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (o == null) return;
        // When no store exists the lookup gives null and clearTree returns at once.
        ModuleInfoStore module = moduleList.get(getHashCode(o));
        clearTree(module, clearChildren);
    }

    public synchronized static void remove(Object o, String key) {
        if (PatchProxy.isSupport(new Object[]{o, key}, null, changeQuickRedirect, true, "1ec23d6444ddc8ca913137318a35b985", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, key}, null, changeQuickRedirect, true, "1ec23d6444ddc8ca913137318a35b985", new Class[]{Object.class, String.class}, Void.TYPE);
            return;
        }
        // Like get, this removes a key only from an existing store and never creates one.
        if (o == null) return;
        ModuleInfoStore module = moduleList.get(getHashCode(o));
        if (module == null) return;
        module.remove(key);
    }

    /**
     * When needClearChildrenLinking is true, the whole subtree under node is dropped from the map;
     * when false, only node is dropped and its children stay registered with their parent link
     * removed.
     */
    private synchronized static void clearTree(ModuleInfoStore node, boolean needClearChildrenLinking) {
        if (PatchProxy.isSupport(new Object[]{node, new Byte(needClearChildrenLinking ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a46108e085171f4e4625b7b6d711dedd", 4611686018427387904L, new Class[]{ModuleInfoStore.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{node, new Byte(needClearChildrenLinking ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a46108e085171f4e4625b7b6d711dedd", new Class[]{ModuleInfoStore.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (node == null) return;
        List<ModuleInfoStore> children = node.children;
        // The outer loop repeats until the children list is empty, each child being cleared
        // recursively with its own subtree before it is taken out of the list.
        while (children != null && children.size() > 0 && needClearChildrenLinking) {
            for (ModuleInfoStore child : children) {
                clearTree(child, true);
                children.remove(child);
            }
        }
        // The store is keyed by its own moduleHashCode, which ifNullThenCreate set to the same key
        // used for the map entry.
        moduleList.remove(node.moduleHashCode);
        ModuleInfoStore parent = node.getParent();
        if (parent != null) {
            // Unlinking from the parent keeps the parent from holding a store that is no longer in
            // the map.
            parent.removeChild(node);
        }
        // Only reached with children still present in the detaching case; in the recursive case
        // the loop above has already emptied the list.
        if (!needClearChildrenLinking && children != null) {
            for (ModuleInfoStore child : children) {
                if (child != null) {
                    child.removeParent();
                }
            }
        }

        // Clearing runs last so that children and parent are read from node before its state is
        // reset.
        node.clear();
    }

    private static String getHashCode(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, null, changeQuickRedirect, true, "d51489d1e3cb1dcadcc2a40c145de1be", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{o}, null, changeQuickRedirect, true, "d51489d1e3cb1dcadcc2a40c145de1be", new Class[]{Object.class}, String.class);
        }
        // For example, new String("a") and the literal "a" both give "java.lang.String97", so they
        // map to the same store; callers never pass null, so the empty result is not used here.
        return o != null ? o.getClass().getName()+ o.hashCode() : "";
    }

}
