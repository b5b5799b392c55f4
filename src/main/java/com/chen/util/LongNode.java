package com.chen.util;

/**
 * LongMap 的一个节点 (同一个桶中的节点用 next 连成链表)
 */
public class LongNode<V> {

    /**
     * The key is fixed, while value can be replaced in place.
     */
    public final long key;
    public V value;
    /**
     * Next node in the same bucket; null ends the chain.
     */
    public LongNode<V> next;

    public LongNode(long key, V value, LongNode<V> next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    public long getKey() {
        return key;
    }
}
