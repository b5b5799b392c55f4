package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

// Caches byte arrays for reuse, bounded by a total byte size

public class ByteArrayPool {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Orders by length only, so binarySearch treats equal-length arrays as equal. Lengths are
     * never negative, so the subtraction cannot overflow.
     */
    protected static final Comparator<byte[]> sizeComparator = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    // The max size of cache
    private int maxSize;

    // The buffer list
    private List<byte[]> bufferQueue;

    // The buffer list sorted by the size of buffer
    private List<byte[]> sortedBuffers;

    // The total size of buffer cache
    private int cachedBytes;

    /**
     * size is the byte budget for the whole pool. A buffer longer than this is never cached.
     */
    public ByteArrayPool(int size) {

        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "5d42dae3f7effc32770a545698e0a538", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "5d42dae3f7effc32770a545698e0a538", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        bufferQueue = new LinkedList<byte[]>();
        sortedBuffers = new ArrayList<byte[]>(64);
        cachedBytes = 0;
        maxSize = size;
    }

    private synchronized void trimToSize() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b0c9c988a81677839b9d72977058333", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b0c9c988a81677839b9d72977058333", new Class[0], Void.TYPE);
            return;
        }
        // bufferQueue is in recycle order, so the oldest buffers go first until the total fits.
        // Both lists must hold the same arrays, or remove(0) runs out of elements.
        while (cachedBytes > maxSize) {
            byte[] byteArray = bufferQueue.remove(0);
            sortedBuffers.remove(byteArray);
            cachedBytes -= byteArray.length;
        }
    }

    public synchronized void recycle(byte[] buffer) {

        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "862c9f994092c26eb84b9d83c437a3ac", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "862c9f994092c26eb84b9d83c437a3ac", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Null buffers and buffers larger than the whole budget are dropped. Otherwise one buffer
        // could evict every other buffer and still not fit.
        if (buffer != null && (buffer.length <= maxSize)) {

            // Add buffer to the queue directly
            bufferQueue.add(buffer);

            // Sort and add buffer to the queue by size
            int pos = Collections.binarySearch(sortedBuffers, buffer, sizeComparator);
            if (pos < 0) {
                // binarySearch returns -(insertionPoint) - 1 when there is no match, so -3 becomes
                // index 2. On an equal-length match, the new buffer is inserted beside it and the
                // list stays sorted.
                pos = -pos - 1;
            }
            sortedBuffers.add(pos, buffer);

            // Recover some buffers if cachedBytes exceed the max size
            cachedBytes = cachedBytes + buffer.length;
            // cachedBytes must be updated before trimming, since trimToSize reads it.
            trimToSize();
        }
    }

    public synchronized byte[] getBuffer(int size) {

        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "c31d9a591f436d7eb66de1cc59afc4d1", 6917529027641081856L, new Class[]{Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "c31d9a591f436d7eb66de1cc59afc4d1", new Class[]{Integer.TYPE}, byte[].class);
        }
        byte[] bufferTmp;

        // If there are buffers that the size meet the requirements, get them from the pool
        for (int pos = 0; pos < sortedBuffers.size(); pos++) {
            bufferTmp = sortedBuffers.get(pos);
            // The list is ascending, so the first hit is the smallest array with length >= size.
            // The array may be longer than requested, so callers must track the length they use.
            if (bufferTmp.length >= size) {
                cachedBytes -= bufferTmp.length;
                sortedBuffers.remove(pos);
                bufferQueue.remove(bufferTmp);
                return bufferTmp;
            }
        }

        // If there is no buffer that meet the requirement, then create one new one
        return new byte[size];
    }
}
