/*
 * Pairs one MMKV instance with a set of listeners that are told when that instance stops being
 * valid. Callers register through addSubscriber and may leave through removeSubscriber.
 * notifyInstanceInvalid walks a copied list of the current subscribers and calls onInstanceInvalid
 * on each. The subscriber set is backed by a WeakHashMap, so its entries are held weakly.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class MMKVHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MMKV mmkv;
    private Set<IMMKVInstanceSubscriber> subscribers;

    public MMKVHolder(MMKV mmkv) {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // normal body is skipped; every method in this class starts with this same guard.
        if (PatchProxy.isSupport(new Object[]{mmkv}, this, changeQuickRedirect, false, "32bd0180f1fb6aeb4c690e9797c3c0a2", 6917529027641081856L, new Class[]{MMKV.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mmkv}, this, changeQuickRedirect, false, "32bd0180f1fb6aeb4c690e9797c3c0a2", new Class[]{MMKV.class}, Void.TYPE);
            return;
        }
        this.mmkv = mmkv;
        // Weak keys let a subscriber that nothing else references drop out of the set without a
        // removeSubscriber call, and adding the same subscriber twice keeps only one entry.
        this.subscribers = Collections.newSetFromMap(new WeakHashMap());
    }

    public void addSubscriber(IMMKVInstanceSubscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "59ab9a4df275bdbd8b2a74fea3495b3f", 4611686018427387904L, new Class[]{IMMKVInstanceSubscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "59ab9a4df275bdbd8b2a74fea3495b3f", new Class[]{IMMKVInstanceSubscriber.class}, Void.TYPE);
        } else {
            this.subscribers.add(subscriber);
        }
    }

    public void removeSubscriber(IMMKVInstanceSubscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "dad55adab517b8517515d4b9572f2a61", 4611686018427387904L, new Class[]{IMMKVInstanceSubscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "dad55adab517b8517515d4b9572f2a61", new Class[]{IMMKVInstanceSubscriber.class}, Void.TYPE);
        } else {
            // Removing a subscriber that was never added, or was already collected, leaves the set
            // unchanged.
            this.subscribers.remove(subscriber);
        }
    }

    public void notifyInstanceInvalid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "427a91ae934fe85e5956f0d52e8b74fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "427a91ae934fe85e5956f0d52e8b74fc", new Class[0], Void.TYPE);
            return;
        }
        // Iterate over a copy so subscribers may unregister during the callback
        for (IMMKVInstanceSubscriber subscriber : getSnapshot(this.subscribers)) {
            subscriber.onInstanceInvalid();
        }
    }

    /**
     * Copies any collection into a new ArrayList presized to its size, keeping iteration order; an
     * empty input yields an empty list. Iterating the live WeakHashMap-backed set while a callback
     * changes it would raise ConcurrentModificationException, which the copy avoids.
     */
    public static <T> List<T> getSnapshot(Collection<T> collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "75a0574ce084f9888d7d734bd1d61f60", 4611686018427387904L, new Class[]{Collection.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{collection}, null, changeQuickRedirect, true, "75a0574ce084f9888d7d734bd1d61f60", new Class[]{Collection.class}, List.class);
        }
        ArrayList arrayList = new ArrayList(collection.size());
        for (T item : collection) {
            arrayList.add(item);
        }
        return arrayList;
    }
}
