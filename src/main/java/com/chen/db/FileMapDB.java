/*
 * Keeps a string-to-string key/value store in memory and persists it as one file through DBSwitch,
 * optionally gzip-compressed and encrypted with a Crypt. The constructor loads the current file
 * once. After that, get and put calls only touch the HashMap, and nothing reaches disk until save
 * is called. The typed accessors for int, long, boolean and string arrays all store their values
 * as strings in the same map. A ReentrantReadWriteLock guards the map: mutators take the write
 * lock, while getters and save share the read lock, so a save can overlap reads but not writes.
 */
package com.chen.db;

import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.FileTool;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringTool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileMapDB implements DB {
    private final static String TAG = "FileMapDB";
    private final HashMap<String, String> store = new HashMap<>();
    private final DBSwitch dbSwitch;
    protected boolean gzip = true;
    protected Crypt crypt = null;
    private final ReadWriteLock lock;

    public FileMapDB(String filePath) {
        this(filePath, true, null);
    }

    public FileMapDB(String filePath, boolean gzip, Crypt crypt) {
        this.dbSwitch = new DBSwitch(filePath);
        this.gzip = gzip;
        this.crypt = crypt;
        lock = new ReentrantReadWriteLock();
        if (filePath != null) {
            loadDB();
        }
    }

    /**
     * Reads the file at the current DBSwitch path and undoes the save pipeline in reverse:
     * decrypt, then gunzip, then parse the pairs. When the file is empty or missing, or when
     * decryption or decompression fails, it deletes that file and, if the delete succeeds, calls
     * itself again to retry. If the delete fails it gives up, leaving the store as it was.
     */
    private void loadDB() {
        AccessOut out = null;
        String path = dbSwitch.getCurrentPath();
        try {
            byte[] data = FileTool.readFile(path);
            if (data != null && data.length > 0) {
                if (crypt != null) {
                    // Old-format files are decrypted whole; newer files end with 10 trailing bytes
                    // that are left out of decryption.
                    if (dbSwitch.isOld()) {
                        data = crypt.decrypt(data);
                    } else {
                        data = crypt.decrypt(data, 0, data.length - 10);
                    }
                }
                if (data != null) {
                    if (gzip) {
                        out = Gzip.decrypt(data);
                        if (out == null) {
                            Log.i(TAG, "解压失败 %s old = %s", path, Boolean.toString(dbSwitch.isOld()));
                            if (new File(path).delete()) {
                                loadDB();
                            }
                            return;
                        }
                    } else {
                        out = new AccessOut(data);
                    }
                } else {
                    Log.i(TAG, "解密失败 %s old = %s", path, Boolean.toString(dbSwitch.isOld()));
                    if (new File(path).delete()) {
                        loadDB();
                    }
                    return;
                }
                if (out != null) {
                    try {
                        // Entries are stored as alternating UTF key and value strings, and the
                        // loop stops at the first empty key, which save writes as the terminator.
                        // If a read fails partway, the pairs already read stay in the store.
                        for (; ; ) {
                            String key = out.readUTF();
                            if (key.length() < 1) {
                                break;
                            }
                            String value = out.readUTF();
                            store.put(key, value);
                        }
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    }
                    out.close();
                }
            } else {
                if (new File(path).delete()) {
                    loadDB();
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        } finally {
            IOTool.safeClose(out);
        }
    }

    @Override
    public void save() {
        // Takes the read lock rather than the write lock because save only reads the map, so
        // concurrent get calls proceed while puts wait until the snapshot is written.
        lock.readLock().lock();
        try {
            AccessOut out;
            AccessOut gzipOut = null;
            AccessOut ret = AccessOut.getFromPool();
            try {
                for (Map.Entry<String, String> entry : store.entrySet()) {
                    ret.writeUTF(entry.getKey());
                    ret.writeUTF(entry.getValue());
                }
                // Writes the empty-string terminator that loadDB uses to stop reading pairs.
                ret.writeUTF("");
                if (gzip) {
                    gzipOut = AccessOut.getFromPool();
                    // Compresses into a second pooled buffer so that ret keeps the raw serialized
                    // bytes, which are still passed to dbSwitch.save below.
                    out = Gzip.encrypt(gzipOut, ret.getBuf(), 0, ret.size());
                } else {
                    out = ret;
                }
                byte[] data = out.getBuf();
                int size = out.size();
                if (crypt != null) {
                    data = crypt.encrypt(data, 0, size);
                    // Encryption can change the length, so size is reset to the ciphertext length.
                    size = data.length;
                }
                // Called only after serialization, compression and encryption have finished, so an
                // exception in any of those steps means switchCurrentPath is never called.
                String path = dbSwitch.switchCurrentPath();
                Log.d(TAG, "%s saveMapDB path=%s", this, path);
                dbSwitch.save(data, size, path, ret);
            } finally {
                IOTool.safeClose(ret);
                IOTool.safeClose(gzipOut);
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        } finally {
            lock.readLock().unlock();
        }

    }

    @Override
    public void clear() {
        lock.writeLock().lock();
        try {
            store.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public String get(String key, String d) {
        lock.readLock().lock();
        try {
            String ret = store.get(key);
            return ret == null ? d : ret;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String put(String key, String d) {
        lock.writeLock().lock();
        try {
            return store.put(key, d);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public String del(String key) {
        lock.writeLock().lock();
        try {
            return store.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns the HashMap's live key view without taking the lock, so it reflects later puts and
     * deletes.
     */
    public Set<String> getKeys() {
        return store.keySet();
    }

    @Override
    public int get(String key, int d) {
        lock.readLock().lock();
        try {
            String ret = store.get(key);
            return ret != null ? NumTool.atoi(ret) : d;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int put(String key, int d) {
        lock.writeLock().lock();
        try {
            // Returns the previous value parsed by NumTool.atoi. The value is stored as decimal
            // text, so put("n", 5) stores "5".
            return NumTool.atoi(store.put(key, String.valueOf(d)));
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean get(String key, boolean d) {
        lock.readLock().lock();
        try {
            String ret = store.get(key);
            // Booleans are stored as "1" or "0". Any other stored text reads as false, and the
            // default applies only when the key is absent.
            return ret != null ? "1".equals(ret) : d;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public boolean put(String key, boolean d) {
        lock.writeLock().lock();
        try {
            return "1".equals(store.put(key, d ? "1" : "0"));
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Serializes the array with IOTool.writeStringArray and stores it Base64-encoded as a single
     * string. The previous value, if any, is decoded back into an array in the same buffer and
     * returned. Returns null when there was no previous value or when any step throws.
     */
    @Override
    public String[] put(String key, String... d) {
        try {
            AccessOut out = new AccessOut(512);
            IOTool.writeStringArray(out, d);
            String value;
            lock.writeLock().lock();
            try {
                value = store.put(key, BASE64.encode(out));
            } finally {
                lock.writeLock().unlock();
            }
            if (StringTool.isNotEmpty(value)) {
                byte[] body = BASE64.decode(value);
                if (body != null) {
                    out.setData(body);
                    return IOTool.readStringArray(out);
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Reverses the encoding used by put(String, String...): Base64-decode, then
     * IOTool.readStringArray. A missing or empty value, or a failed decode, returns d.
     */
    @Override
    public String[] getArray(String key, String... d) {
        try {
            String value = store.get(key);
            if (StringTool.isNotEmpty(value)) {
                byte[] body = BASE64.decode(value);
                if (body != null) {
                    return IOTool.readStringArray(new AccessOut(body));
                }
            }
        } catch (Throwable e) {

        }
        return d;
    }

    @Override
    public long get(String key, long d) {
        lock.readLock().lock();
        try {
            String ret = store.get(key);
            return ret != null ? NumTool.atol(ret) : d;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public long put(String key, long d) {
        lock.writeLock().lock();
        try {
            return NumTool.atol(store.put(key, String.valueOf(d)));
        } finally {
            lock.writeLock().unlock();
        }
    }

    public boolean isEmpty() {
        return store.isEmpty();
    }

    /**
     * Copies this store's entries into db's map, overwriting any keys they share; this call does
     * not save db.
     */
    public void copyTo(FileMapDB db) {
        db.store.putAll(store);
    }
}
