/*
 * Hash map keyed by primitive long, using chains of LongNode in a power-of-two table sized like
 * java.util.HashMap. The table is allocated on the first put, and it doubles once size passes
 * threshold. Lookups pick a bin with hash and walk its chain comparing keys with ==. Entries leave
 * only through reMoveAll, by predicate. Nothing is synchronized.
 */
package com.chen.util;

public class LongMap<V> {
    private static final String TAG = "LongMap";
    static final int DEFAULT_INITIAL_CAPACITY = 1 << 4;
    static final float DEFAULT_LOAD_FACTOR = 0.75f;
    static final int MAXIMUM_CAPACITY = 1 << 30;
    static final int TREEIFY_THRESHOLD = 8;
    static final int MIN_TREEIFY_CAPACITY = 64;
    private LongNode<V>[] table;
    private int size = 0;
    /**
     * Until the table exists, this holds the initial table size; afterwards it holds capacity
     * times loadFactor.
     */
    int threshold;
    final float loadFactor;
    public LongMap(int initialCapacity,float loadFactor){
        if (initialCapacity > MAXIMUM_CAPACITY)
            initialCapacity = MAXIMUM_CAPACITY;
        this.loadFactor = loadFactor;
        // tableSizeFor rounds up to a power of two: 10 gives 16, and 0 or 1 gives 1.
        this.threshold = tableSizeFor(initialCapacity);
    }
    public LongMap(int initialCapacity){
        this(initialCapacity,DEFAULT_LOAD_FACTOR);
    }

    public V get(long key) {
        LongNode<V> e;
        return (e = getNode(key)) == null ? null : e.value;
    }
    final LongNode<V> getNode(long key) {
        LongNode<V>[] tab; LongNode<V> first, e; int n; long k;
        // Returns null while the table has not yet been allocated.
        if ((tab = table) != null && (n = tab.length) > 0 &&
                (first = tab[(n - 1) & hash(key)]) != null) {
            if ((k = first.getKey()) == key)
                return first;
            if ((e = first.next) != null) {
                do {
                    if ((k = e.getKey()) == key)
                        return e;
                } while ((e = e.next) != null);
            }
        }
        return null;
    }

    public V put(long key, V value){
        int n,i;
        LongNode[] tab=table;
        // Allocates the table on the first put, using the size parked in threshold.
        if (tab==null || (n=tab.length)==0){
            tab=resize();
            if (tab==null){
                final NullPointerException e = new NullPointerException("put resizeArr is null!");
                Log.e(TAG,"put resizeArr is null!");
                throw e;
            }
            n=tab.length;
        }
        // Only the low bits of hash choose the bin, because n is a power of two.
        if ((tab[i = (n - 1) & hash(key)])==null){
            tab[i]=new LongNode(key,value,null);
        }else{
            LongNode<V> node=tab[i];
            LongNode<V> e;long k;
            if (key==node.key){//first
                e=node;
            }else{
                int binCount = 0;
                for (;;) {
                    // Appends at the tail. e stays null here, which marks the key as new for the
                    // code below.
                    if ((e = node.next) == null) {
                        node.next = new LongNode(key,value,null);
                        // Reached when appending the ninth or later node to a bin. Only a debug
                        // line is written, and the chain stays a list.
                        if (binCount >= TREEIFY_THRESHOLD - 1) // -1 for 1st
                            Log.d(TAG,"treeifyBin");
                        break;
                    }
                    if (e.key == key)
                        break;
                    binCount++;
                    node = e;
                }
            }
            // An existing key keeps its node and returns the old value. Null is also returned for
            // new keys and for keys that mapped to null.
            if (e!=null){
                V oldValue=e.value;
                e.value=value;
                return oldValue;
            }
        }
        ++size;
        // With capacity 16 and load factor 0.75 the threshold is 12, so the 13th entry grows the
        // table to 32 with threshold 24.
        if (size>threshold){
            resize();
        }
        return null;
    }

    private LongNode<V>[] resize() {
        LongNode<V>[] oldTab = table;
        int oldCap = (oldTab == null) ? 0 : oldTab.length;
        int oldThr = threshold;
        int newCap, newThr = 0;
        // Threshold doubles only from capacity 16 upward. Smaller tables recompute it: capacity 2
        // at 0.75 has threshold 1 and moves to capacity 4 with threshold 3.
        if (oldCap > 0) {
            if (oldCap >= MAXIMUM_CAPACITY) {
                threshold = Integer.MAX_VALUE;
                return oldTab;
            }
            else if ((newCap = oldCap << 1) < MAXIMUM_CAPACITY &&
                    oldCap >= DEFAULT_INITIAL_CAPACITY)
                newThr = oldThr << 1; // double threshold
        }
        else if (oldThr > 0) // initial capacity was placed in threshold
            newCap = oldThr;
        else {               // zero initial threshold signifies using defaults
            newCap = DEFAULT_INITIAL_CAPACITY;
            newThr = (int)(DEFAULT_LOAD_FACTOR * DEFAULT_INITIAL_CAPACITY);
        }
        if (newThr == 0) {
            float ft = (float)newCap * loadFactor;
            newThr = (newCap < MAXIMUM_CAPACITY && ft < (float)MAXIMUM_CAPACITY ?
                    (int)ft : Integer.MAX_VALUE);
        }
        threshold = newThr;
        LongNode<V>[] newTab = (LongNode<V>[])new LongNode[newCap];
        table = newTab;
        if (oldTab != null) {
            for (int j = 0; j < oldCap; ++j) {
                LongNode<V> e;
                if ((e = oldTab[j]) != null) {
                    oldTab[j] = null;
                    do {
                        int index = (newCap - 1)&(hash(e.key));
                        LongNode<V> next = e.next;
                        // Each node is pushed onto the head of its new bin, so chain order is not
                        // kept, and the nodes are relinked rather than copied.
                        e.next = newTab[index];
                        newTab[index] = e;
                        e=next;
                    } while (e != null);
                }
            }
        }
        return newTab;
    }

    public int Size() {
        return size;
    }
    /**
     * Removes every entry for which checker.check returns true, calling it once per node. The
     * table is not shrunk.
     */
    public void reMoveAll(Checker<V> checker) {
        LongNode<V>[] tab; LongNode<V> first,p, e; int n;
        if ((tab = table) != null && (n = tab.length) > 0) {
            for (int i=0;i<n;i++) {
                if ((first = tab[i]) != null) {
                    p=first;
                    // Leading matches are dropped first, so that tab[i] can point at the first
                    // kept node, or null.
                    while (checker.check(p.key, p.value)){//先移除链表头部满足条件的节点
                        --size;
                        p=p.next;
                        if (p==null)break;
                    }
                    tab[i]=p;
                    if (p!=null){
                        // p is always a kept node, so unlinking e only needs p.next.
                        for (;;) {//p为不需移除的节点
                            e=p.next;
                            if (e==null)break;
                            if (checker.check(e.key, e.value)){
                                p.next=e.next;
                                --size;
                            }else{
                                p=e;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Folds the high 32 bits into the low ones, and then the high 16 bits into the low 16, because
     * bin indexes use only low bits. Key 1L<<32 would otherwise land with key 0.
     */
    private int hash(long key) {
        int h=(int)(key^(key >>> 32));
        return h ^ (h >>> 16);
    }
    static final int tableSizeFor(int cap) {
        int n = cap - 1;
        n |= n >>> 1;
        n |= n >>> 2;
        n |= n >>> 4;
        n |= n >>> 8;
        n |= n >>> 16;
        // A cap of 0 gives n = -1 and so a size of 1. Requests above 2^30 are capped.
        return (n < 0) ? 1 : (n >= MAXIMUM_CAPACITY) ? MAXIMUM_CAPACITY : n + 1;
    }
}
