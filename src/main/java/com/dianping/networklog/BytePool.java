/*
 * Keeps byte arrays that callers hand back, so a later request for a buffer of at least some size
 * can reuse one instead of allocating. Each pooled array sits in two lists at once: one in arrival
 * order, for evicting the oldest, and one ordered by length, for finding the smallest fit.
 * totalSize tracks the sum of their lengths against maxSize. add inserts into both lists and then
 * trims, and takeAtLeast removes from both, so the two lists hold the same arrays. The
 * initializer, the constructor and each BytePool method first ask PatchProxy.isSupport and, when
 * it is true, hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.dianping.networklog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Pool of reusable byte arrays, bounded by the total number of pooled bytes.
 */
public class BytePool {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Orders arrays by length only, so two arrays of equal length compare as equal; lengths are
     * never negative, so the subtraction cannot overflow.
     */
    protected static Comparator<byte[]> sizeComparator;
    /**
     * Pooled arrays, oldest first; evictExcess takes from the head.
     */
    private List<byte[]> insertionOrder;
    private int maxSize;
    /**
     * Holds the same arrays as insertionOrder, kept in ascending length so a scan from index 0
     * meets the smallest fit first.
     */
    private List<byte[]> sortedBySize;
    /**
     * Sum of the lengths of all pooled arrays; after each add it is at most maxSize.
     */
    private int totalSize;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "36fe06926b1f3fd8ef976e4bdaecea35", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "36fe06926b1f3fd8ef976e4bdaecea35", new Class[0], Void.TYPE);
        } else {
            sizeComparator = new Comparator<byte[]>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public int compareLength(byte[] lhs, byte[] rhs) {
                    return lhs.length - rhs.length;
                }

                @Override
                public int compare(byte[] lhs, byte[] rhs) {
                    return compareLength(lhs, rhs);
                }
            };
        }
    }

    public BytePool(int maxSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxSize)}, this, changeQuickRedirect, false, "4822bb69cbe8713abae5c2dffeb13d60", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxSize)}, this, changeQuickRedirect, false, "4822bb69cbe8713abae5c2dffeb13d60", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A LinkedList makes removing the oldest entry at index 0 cheap, while the ArrayList suits
        // binary search and indexed access.
        this.insertionOrder = new LinkedList();
        this.sortedBySize = new ArrayList(64);
        this.totalSize = 0;
        this.maxSize = maxSize;
    }

    // Drops the oldest buffers until the pooled bytes fit within maxSize.
    private synchronized void evictExcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0a16cd05bc719dce7b4450a98460a12", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0a16cd05bc719dce7b4450a98460a12", new Class[0], Void.TYPE);
            return;
        }
        // Example: with maxSize 100, pooling a 60-byte array and then a 50-byte one gives 110, so
        // the 60-byte array is dropped and 50 remain.
        while (this.totalSize > this.maxSize) {
            byte[] buf = this.insertionOrder.remove(0);
            // Removal by object uses array identity, because arrays inherit equals from Object, so
            // only this exact array leaves sortedBySize even when others share its length.
            this.sortedBySize.remove(buf);
            this.totalSize -= buf.length;
        }
    }

    public synchronized void add(byte[] buf) {
        int pos;
        if (PatchProxy.isSupport(new Object[]{buf}, this, changeQuickRedirect, false, "934f06029450c080d3278a08481d9adb", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buf}, this, changeQuickRedirect, false, "934f06029450c080d3278a08481d9adb", new Class[]{byte[].class}, Void.TYPE);
        } else if (buf != null && buf.length <= this.maxSize) {
            // Null arrays and arrays longer than maxSize are dropped with no effect. The length
            // check also means the array just added is never evicted, because removing every older
            // one leaves totalSize equal to its own length.
            this.insertionOrder.add(buf);
            int searchResult = Collections.binarySearch(this.sortedBySize, buf, sizeComparator);
            if (searchResult < 0) {
                // binarySearch returns -(insertion point) - 1 when no equal length exists.
                // Example: lengths [16, 64] and a 32-byte array give -2, so pos is 1 and the list
                // becomes [16, 32, 64]. When an equal length is found, the new array is inserted
                // at that index, ahead of the match.
                pos = (-searchResult) - 1;
            } else {
                pos = searchResult;
            }
            this.sortedBySize.add(pos, buf);
            this.totalSize += buf.length;
            // Runs last so the new array is already counted in totalSize; evictExcess takes this
            // object's lock again, which Java's reentrant monitors allow.
            evictExcess();
        }
    }

    // Returns the smallest pooled buffer of at least minimumSize bytes, or a new one.
    public synchronized byte[] takeAtLeast(int minimumSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minimumSize)}, this, changeQuickRedirect, false, "0f6bf278cc4614272eca3b2588f73447", 6917529027641081856L, new Class[]{Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(minimumSize)}, this, changeQuickRedirect, false, "0f6bf278cc4614272eca3b2588f73447", new Class[]{Integer.TYPE}, byte[].class);
        }
        // The scan runs in ascending length, so the first match is the smallest pooled array that
        // fits. The returned array may be longer than minimumSize and still holds whatever bytes
        // it held before.
        for (int i = 0; i < this.sortedBySize.size(); i++) {
            byte[] buf = this.sortedBySize.get(i);
            if (buf.length >= minimumSize) {
                // The array leaves the pool entirely, so the caller owns it until passing it back
                // through add.
                this.totalSize -= buf.length;
                this.sortedBySize.remove(i);
                this.insertionOrder.remove(buf);
                return buf;
            }
        }
        // The fresh array is not pooled here. With a negative minimumSize any pooled array matches
        // above, but with an empty pool this line throws NegativeArraySizeException.
        return new byte[minimumSize];
    }
}
