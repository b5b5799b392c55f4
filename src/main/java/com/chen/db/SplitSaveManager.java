/*
 * Stores objects of type T in one random-access file split into groups. The first maxIndexSize
 * bytes hold a 4-byte length, then an index, optionally gzipped, that lists the version, the group
 * count and each group's record and tag; group data follows from maxIndexSize on. loadDB rebuilds
 * the in-memory group list from that index and must run before add, which otherwise returns 1. add
 * fills the last group and opens a new one when that group rejects an object. Changes are marked,
 * then flushed by save or saveDB, which rebuild the index under the read lock; removals and
 * time-range clears take the write lock and may move group data down toward the index.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the stored object type and M the per-group tag created by newTag, extended by addTag and
 * restored by readTag.
 */
abstract public class SplitSaveManager<T extends Saveable<T>, M extends Saveable<M>> extends BaseManager<T> implements
        DataDB<T> {

    private final static String TAG = "SplitSaveManager";
    protected final String path;
    protected boolean gzip;
    /**
     * Set by markSave when writes are deferred; save() flushes and clears it.
     */
    private boolean needSave = false;

    /**
     * Null when the constructor could not open the path or after close; loadDB and saveDB then
     * skip all file work.
     */
    protected RandomAccessFile file;
    /**
     * 51200 bytes reserved at the start of the file: the 4-byte length plus the index must fit
     * here, and the first group's data begins at this offset.
     */
    private int maxIndexSize = 1024 * 50;
    /**
     * Threshold for clearTimeOutData, which only trims when more than this many objects are
     * surplus.
     */
    private int maxGroupObjCount = 50;
    private float freeSize = 1.3f;
    /**
     * Version found in the index by the last loadDB; saveDB always writes getVersion instead.
     */
    private int oldVersion = 0;
    protected ArrayList<SaveGroup<T, M>> groups;
    /**
     * Prototype used to deserialize objects and to allocate typed arrays for list results.
     */
    protected T reader;

    /**
     * Opens the path for read-write after trying to make it writable; a failure is only logged and
     * leaves file null.
     */
    public SplitSaveManager(String path, boolean gzip, Crypt crypt) {
        this.path = path;
        this.gzip = gzip;
        try {
            new File(path).setWritable(true);
            file = new RandomAccessFile(path, "rw");
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    public void setFreeSize(float freeSize) {
        this.freeSize = freeSize;
    }

    public int getMaxIndexSize() {
        return maxIndexSize;
    }

    public void setMaxIndexSize(int size) {
        this.maxIndexSize = size;
    }

    public float getFreeSize() {
        return freeSize;
    }

    public RandomAccessFile getFile() {
        return file;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public int getMaxGroupObjCount() {
        return maxGroupObjCount;
    }

    public void setMaxGroupObjCount(int maxGroupObjCount) {
        this.maxGroupObjCount = maxGroupObjCount;
    }

    public T read(DataInput dis, int size) {
        return reader.readObject(dis, size);
    }

    public final T read(DataInput dis) {
        return reader.readObject(dis);
    }

    /**
     * Hooks run just before the version is read or written, so an override of one must mirror the
     * other byte for byte.
     */
    protected void preRead(DataInput dis) {
    }

    protected void preWrite(DataOutput dos) {

    }

    /**
     * Creates the tag for a new group from the first object put into it.
     */
    abstract protected M newTag(T t);

    /**
     * Folds an object accepted by an existing or newly opened group into that group's tag.
     */
    abstract protected void addTag(M tag, T t);

    /**
     * Reads a group's tag from the index stream right after that group's record, during loadDB.
     */
    abstract public M readTag(DataInput tagIs);

    @Override
    public int clear() {
        // Truncates the file to zero and drops all groups under the write lock. saveDB runs after
        // the lock is released, takes the read lock itself, writes an empty index and extends the
        // file back to maxIndexSize.
        lockWrite();
        try {
            file.seek(0);
            file.setLength(0);
            if (groups != null) {
                groups.clear();
            }
        } catch (Throwable e) {

        } finally {
            unLockWrite();
        }
        saveDB();
        return 0;
    }

    @Override
    public void close() {
        // Setting the field to null makes later loads and saves skip the file instead of using a
        // closed handle.
        if (file != null) {
            IOTool.safeClose(file);
            file = null;
        }
    }

    public T[] listAll() {
        // size() is taken before the read lock, so it only sets the starting capacity; the result
        // length comes from what the groups actually return.
        int size = size();
        ArrayList<T> list = new ArrayList<>(size + 32);
        lockRead();
        try {
            ArrayList<SaveGroup<T, M>> groups = this.groups;
            if (groups != null) {
                int len = groups.size();
                for (int i = 0; i < len; i++) {
                    SaveGroup<T, M> sg = groups.get(i);
                    // A group may return null, which is skipped.
                    ArrayList<T> one = sg.list(this);
                    if (one != null) {
                        list.addAll(one);
                    }
                }
            }
        } finally {
            unLockRead();
        }
        return list.toArray(reader.newArray(list.size()));
    }

    @Override
    public List<T> getDatas() {
        return null;
    }

    @Override
    public T findById(long id) {
        return null;
    }

    /**
     * Returns up to count objects starting at overall position from, counting across groups in
     * order. Groups that end before from are skipped by their getObjCount without being listed; in
     * the first group reached, copying starts at from minus the running offset. Example: groups of
     * 50 and 50, from 60, count 10: group 0 ends at 50 and is skipped, and group 1 copies from
     * index 10 and returns once 10 items are collected. A count of 0 never matches, so everything
     * from position from onward is returned.
     */
    public T[] list(int from, int count) {
        ArrayList<T> list = new ArrayList<>(128);
        lockRead();
        try {
            ArrayList<SaveGroup<T, M>> groups = this.groups;
            int len = groups.size();
            int offset = 0;
            for (int i = 0; i < len; i++) {
                SaveGroup<T, M> sg = groups.get(i);
                int next = offset + sg.getObjCount();
                if (next >= from) {
                    ArrayList<T> one = sg.list(this);
                    if (one != null) {
                        int start = Math.max(0, from - offset);
                        int size = one.size();
                        for (int j = start; j < size; j++) {
                            list.add(one.get(j));
                            int dataLen = list.size();
                            if (dataLen == count) {
                                return list.toArray(reader.newArray(count));
                            }
                        }
                    }
                }
                offset = next;
            }
        } finally {
            unLockRead();
        }
        return list.toArray(reader.newArray(list.size()));
    }

    @Override
    public T[] list(long begin, long count) {
        return null;
    }

    /**
     * Reads the index only when the file holds more than the 4-byte prefix and the stored length
     * is positive, below maxIndexSize and no larger than the bytes after the prefix. With
     * maxIndexSize 51200, a stored length of 60000 is ignored. Otherwise groups stays as it was,
     * or is created empty if still null.
     */
    public void loadDB() {
        if (file != null) {
            AccessOut dis = null;
            try {
                long allFileSize = file.length();
                if (allFileSize > 4) {
                    file.seek(0);
                    int size = file.readInt();
                    if (size > 0 && size < maxIndexSize && size <= allFileSize - 4) {
                        try {
                            byte[] buf = new byte[size];
                            file.readFully(buf);
                            if (gzip) {
                                dis = Gzip.decrypt(buf);
                            } else {
                                dis = new AccessOut(buf);
                            }
                            if (dis != null) {
                                preRead(dis);
                                // The layout must match saveDB: version, group count, then for
                                // each group its record followed by its tag.
                                int version = dis.readInt();
                                int pageSize = dis.readInt();
                                Log.d(TAG, "%s version=%d size=%d", this, version, pageSize);
                                oldVersion = version;
                                groups = new ArrayList<>(pageSize + 16);
                                for (int i = 0; i < pageSize; i++) {
                                    try {
                                        SaveGroup<T, M> sg = new SaveGroup<>();
                                        sg.read(dis);
                                        M tag = readTag(dis);
                                        sg.setTag(tag);
                                        groups.add(sg);
                                    } catch (Throwable e) {
                                        Log.e(TAG, e);
                                        break;
                                    }
                                }
                            }
                        } finally {
                            IOTool.safeClose(dis);
                            dis = null;
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
    }

    public void markSave() {
        // In no-cache mode the index is written at once without taking the read lock; otherwise it
        // is only flagged for the next save().
        if (AllSaveManager.NO_CACHE) {
            saveDB(false);
            needSave = false;
        } else {
            needSave = true;
        }
    }

    public void addAndMarkSave(T t) {
        add(t);
        markSave();
    }

    @Override
    public int add(T t) {
        // Returns 1 when the index was never loaded (groups is null) or t is null. Otherwise it
        // returns 0, even when a group add was only logged as failed.
        if (groups == null || t == null) {
            return 1;
        }
        if (groups.isEmpty()) {
            // The first group starts right after the reserved index area, at object offset 0.
            SaveGroup<T, M> sg = new SaveGroup<>(getMaxIndexSize(), 0);
            M tag = newTag(t);
            sg.setTag(tag);
            groups.add(sg);
            if (!sg.add(t, this)) {
                Log.e(TAG, "sg add fail");
            }
        } else {
            SaveGroup<T, M> sg = groups.get(groups.size() - 1);
            // When the last group rejects t, the next group starts past that group's reserved span
            // (its file offset plus getMaxSize), and its object offset continues from the last
            // group's count.
            if (!sg.add(t, this)) {
                SaveGroup<T, M> newSg = new SaveGroup<>(sg.getFileOffset() + sg.getMaxSize(),
                        sg.getOffset() + sg.getObjCount());
                M tag = newTag(t);
                newSg.setTag(tag);
                groups.add(newSg);
                if (!newSg.add(t, this)) {
                    Log.e(TAG, "newsg add fail");
                } else {
                    M sgTag = newSg.getTag();
                    addTag(sgTag, t);
                }
            } else {
                M sgTag = sg.getTag();
                addTag(sgTag, t);
            }
        }
        markSave();
        return 0;
    }

    @Override
    public int remove(T t) {
        return 0;
    }

    @Override
    public int removeAll(String[] ids) {
        if (ids != null) {
            ArrayList<T> list = new ArrayList<>();
            lockRead();
            try {
                // Lookups run under the read lock, and the found objects are removed afterwards,
                // because removeAll(Saveable[]) takes the write lock on its own.
                for (int i = ids.length - 1; i >= 0; i--) {
                    if (ids[i] != null) {
                        T t = findByIdNoLock(ids[i]);
                        if (t != null) {
                            list.add(t);
                        }
                    }
                }
            } finally {
                unLockRead();
            }
            if (list.size() > 0) {
                removeAll(list.toArray(new Saveable[list.size()]));
            }
            markSave();
        }
        return 0;
    }

    abstract protected T findByIdNoLock(String id);

    /**
     * For each object, scans the groups for the one whose list contains it. It then keeps removing
     * the following objects from that same list while they are found there, and steps i back so
     * the outer loop resumes at the first one not removed. Example: a and b are in group 0 and c
     * in group 1; a and b leave group 0, i ends at 1, and the outer increment moves to c, which is
     * found in group 1. Groups that become empty, or that have a null or empty list when reached,
     * are dropped.
     */
    public int removeAll(Saveable<?>[] saveables) {
        lockWrite();
        try {
            ArrayList<SaveGroup<T, M>> groups = this.groups;
            int len = saveables.length;
            for (int i = 0; i < len; i++) {
                Saveable<?> si = saveables[i];
                for (int j = 0; j < groups.size(); j++) {
                    SaveGroup<T, M> sg = groups.get(j);
                    ArrayList<T> list = sg.list(this);
                    if (list != null && list.remove(si)) {
                        i++;
                        while (i < len) {
                            if (!list.remove(saveables[i])) {
                                break;
                            }
                            i++;
                        }
                        i--;
                        sg.markSave(this);
                        if (list.isEmpty()) {
                            groups.remove(sg);
                        }
                        break;
                    } else {
                        if (list == null || list.isEmpty()) {
                            groups.remove(sg);
                        }
                    }
                }
            }
            // When only one group remains, it is moved to start right after the index area and the
            // file is cut to maxIndexSize. list is called first, while the group's offset still
            // points at its current data, and the group's markSave follows the move.
            int size = groups.size();
            if (size == 1) {
                SaveGroup<T, M> sg = groups.get(0);
                sg.list(this);
                sg.setFileOffset(maxIndexSize);
                try {
                    file.setLength(maxIndexSize);
                } catch (Throwable e) {

                }
                sg.markSave(this);
            }
            markSave();
        } finally {
            unLockWrite();
        }
        return 0;
    }

    @Override
    public int add(T[] t) {
        // Adds the items in order, skipping nulls, and returns the first nonzero result, leaving
        // the earlier items added.
        if (t != null) {
            int len = t.length;
            int result = 0;
            for (int i = 0; i < len; i++) {
                T t2 = t[i];
                if (t2 != null) {
                    result = add(t2);
                    if (result != 0) {
                        return result;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public boolean save() {
        // Flushes only when markSave flagged a change, and returns whether a write happened.
        if (needSave) {
            saveDB();
            needSave = false;
            return true;
        }
        return false;
    }

    public void saveDB() {
        saveDB(true);
    }

    /**
     * Builds the index in memory, under the read lock when lock is true. Each group's object
     * offset is reset to a running total of counts, so offsets stay contiguous after removals.
     * Each group's save gets a shared tag buffer before its record is written.
     */
    protected void saveDB(boolean lock) {
        if (lock) {
            lockRead();
        }
        AccessOut dos = null;
        int pageSize = 0;
        try {
            if (file != null) {
                try {
                    ArrayList<SaveGroup<T, M>> groups = this.groups;
                    if (groups != null) {
                        pageSize = groups.size();
                        dos = new AccessOut(32 * pageSize + 1024);
                        AccessOut tagDos = new AccessOut(1024);
                        preWrite(dos);
                        dos.writeInt(getVersion());
                        dos.writeInt(pageSize);
                        // Example: groups with counts 50, 50 and 30 get offsets 0, 50 and 100.
                        int offset = 0;
                        for (int i = 0; i < pageSize; i++) {
                            SaveGroup<T, M> sg = groups.get(i);
                            sg.setOffset(offset);
                            sg.save(this, tagDos);
                            offset += sg.getObjCount();
                            sg.write(dos);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        } finally {
            if (lock) {
                unLockRead();
            }
        }
        // the index is written to the file after the read lock is released
        if (file != null) {
            try {
                if (dos != null) {
                    byte[] buf = dos.getBuf();
                    int dataLen = dos.size();
                    if (gzip) {
                        AccessOut gzipData = Gzip.encrypt2(buf, 0, dataLen);
                        buf = gzipData.getBuf();
                        dataLen = gzipData.size();
                    }
                    // The 4-byte length prefix shares the reserved area, so the index may be at
                    // most maxIndexSize minus 4 bytes, which is 51196 by default. A larger index
                    // is logged and not written, which leaves the previous index in the file.
                    if (dataLen > maxIndexSize - 4) {
                        Log.e(TAG, "%s dataLen>maxIndexSize", this);
                    } else {
                        file.seek(0);
                        file.writeInt(dataLen);
                        file.write(buf, 0, dataLen);
                    }
                }
                // With no groups, the file is kept at exactly the reserved index size.
                if (pageSize == 0 && file != null) {
                    file.setLength(maxIndexSize);
                }
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
            try {
                // Syncs the descriptor so the written index reaches the storage device.
                file.getFD().sync();
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
    }

    public void beginTransaction() {

    }

    @Override
    public int clearData() {
        return 0;
    }

    /**
     * Removes every object for which isCheckTime(t, start, end) holds, walking each list from the
     * end so removals don't shift indices not yet visited. Groups left non-empty form a new list
     * that replaces groups; checkRange may then move data down, and the change is marked.
     */
    @Override
    public int clearData(long start, long end) {
        lockWrite();
        try {
            final ArrayList<SaveGroup<T, M>> groups = this.groups;
            int len = groups.size();
            ArrayList<SaveGroup<T, M>> groups2 = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                SaveGroup<T, M> sg = groups.get(i);
                ArrayList<T> list = sg.list(this);
                int size = list.size();
                for (int j = size - 1; j >= 0; j--) {
                    T t = list.get(j);
                    if (isCheckTime(t, start, end)) {
                        list.remove(j);
                        sg.markSave(this);
                    }
                }
                if (list.size() > 0) {
                    groups2.add(sg);
                }
            }
            this.groups = groups2;
            checkRange();
            markSave();
        } finally {
            unLockWrite();
        }
        return 0;
    }

    @Override
    public void commitTransaction() {

    }

    @Override
    public long nextId() {
        return 0;
    }

    @Override
    public void setCurrentID(long id) {
    }

    @Override
    public void initCurrentId() {
    }

    @Override
    public int size() {
        // Sums the stored object counts without locking, working on a local copy of the group list
        // reference.
        ArrayList<SaveGroup<T, M>> groups = this.groups;
        int size = 0;
        if (groups != null) {
            int len = groups.size();
            for (int i = 0; i < len; i++) {
                SaveGroup<T, M> sg = groups.get(i);
                size += sg.getObjCount();
            }
        }
        return size;
    }

    public int getGroupCount() {
        ArrayList<SaveGroup<T, M>> groups = this.groups;
        return groups == null ? 0 : groups.size();
    }

    /**
     * Drops whole groups from the front when the total exceeds curSize by more than
     * maxGroupObjCount, stopping at the first group larger than the remaining surplus. Example:
     * total 230, curSize 100, counts 50, 50, 50, 50, 30 give dels 130; two groups of 50 go (dels
     * becomes 30), the third stops the loop, and 130 objects remain.
     */
    public final void clearTimeOutData(int curSize) {
        int size = size();
        int dels = size - curSize;
        if (dels > maxGroupObjCount) {
            Log.d(TAG, "clear %s data size = %d,del = %d", TAG, curSize, dels);
            final ArrayList<SaveGroup<T, M>> groups = this.groups;
            while (groups.size() > 0) {
                SaveGroup<T, M> sg = groups.get(0);
                int objCount = sg.getObjCount();
                if (dels < objCount) {
                    break;
                }
                dels -= objCount;
                groups.remove(0);
            }
            checkRange();
            saveDB();
        }
    }

    /**
     * Once the first group's data starts beyond 1 MB, all group data is shifted down to just after
     * the index. Here file offsets are moved down by firstOffset less maxIndexSize, matching the
     * bytes written at maxIndexSize.
     */
    private void checkRange() {
        final ArrayList<SaveGroup<T, M>> groups = this.groups;
        if (groups.size() > 0) {
            SaveGroup<T, M> sg = groups.get(0);
            long firstOffset = sg.getFileOffset();
            Log.d(TAG, "first fileOffset = %d", firstOffset);
            // 1024 * 1024 is 1048576 bytes. Example with maxIndexSize 51200: groups at 2000000 and
            // 2100000 move to 51200 and 151200.
            if (firstOffset > 1024 * 1024L) {
                int size = groups.size();
                for (int i = 0; i < size; i++) {
                    sg = groups.get(i);
                    sg.setFileOffset(sg.getFileOffset() - firstOffset + getMaxIndexSize());
                }
                try {
                    // Everything from the first group's data to the end of the file is copied
                    // through one buffer, so the moved bytes must fit in an int-sized array.
                    int len = (int) (file.length() - firstOffset);
                    byte[] buf = new byte[len];
                    file.seek(firstOffset);
                    file.readFully(buf);
                    file.seek(getMaxIndexSize());
                    file.write(buf, 0, len);
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        }
    }

    @Override
    public int save(T t) {
        markSave();
        return 0;
    }

    /**
     * Asks every non-null group to release its in-memory state, then requests a garbage
     * collection.
     */
    public void clearMemory() {
        ArrayList<SaveGroup<T, M>> groups = this.groups;
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            SaveGroup<T, M> sg = groups.get(i);
            if (sg != null) {
                sg.clearMemory();
            }
        }
        System.gc();
    }
}
