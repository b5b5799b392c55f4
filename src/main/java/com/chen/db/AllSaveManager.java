/*
 * Keeps a whole collection of Saveable records in one in-memory ArrayList that is loaded from and
 * written back to one file as a unit. loadDB reads the file DBSwitch reports as current,
 * optionally decrypts and gunzips it, then reads preRead data, a version, a count and that many
 * records. saveDB serializes the list the same way under the read lock, then compresses, encrypts
 * and hands the bytes to DBSwitch for the path switchCurrentPath returns on that save. Mutating
 * methods take the write lock and call markSave, which either saves at once or sets a flag that
 * save() later acts on. Subclasses hook in through the empty protected methods.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.Crypt;
import com.chen.util.FileTool;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AllSaveManager<T extends Saveable<T>> extends BaseManager<T> implements DataDB<T> {

	private static final String TAG = "AllSaveManager";

	/**
	 * Static, so it applies to every manager; when true, markSave writes the file immediately
	 * instead of deferring to save().
	 */
	public static boolean NO_CACHE = false;

	/**
	 * Replaced rather than mutated by loadDB, clearTimeOutData and clearData(from, to). It is null
	 * after clearData() until loadDB runs again.
	 */
	protected ArrayList<T> datas;

	/**
	 * Set by markSave and cleared only after saveDB has run.
	 */
	private boolean needSave = false;

	protected boolean gzip;

	protected Crypt crypt;

	private final DBSwitch dbSwitch;

	/**
	 * Prototype used both to parse records and to create typed arrays for listAll and list.
	 */
	protected final T reader;

	/**
	*@Description:
	*@param t
	*@param name
	*@param gzip
	*@param crypt
	*/
	public AllSaveManager(T t, String name, boolean gzip, Crypt crypt) {
		dbSwitch = new DBSwitch(name);
		this.gzip = gzip;
		this.crypt = crypt;
		reader = t;
	}

	/**
	*@Description:
	*@param t
	*@param name
	*/
	public AllSaveManager(T t, String name) {
		// Defaults to gzip on and no encryption.
		this(t, name, true, null);
	}

	/**
	 *@Description:初始化数据库
	 */
	@Override
	public void loadDB() {
		// Without a path nothing is read and the manager starts with an empty list.
		String path = dbSwitch.getPath();
		ArrayList<T> result = null;
		if (path != null) {
			String currentPath = dbSwitch.getCurrentPath();
			File f = new File(currentPath);
			// A missing or empty file also yields an empty list.
			if (f.isFile() && f.length() > 0) {
				AccessOut ao = null;
				try {
					byte[] b = FileTool.readFile(f);
					if (crypt != null) {
						if (dbSwitch.isOld()) {
							b = crypt.decrypt(b);
						} else {
							// Newer files are decrypted excluding their final 10 bytes; old-format
							// files are decrypted whole.
							b = crypt.decrypt(b, 0, b.length - 10);
						}
					}

					DataInput in = null;
					if (b == null) {
						Log.i(TAG, "解密失败 %s old = %s", currentPath, Boolean.toString(dbSwitch.isOld()));
						if (f.delete() == true) {
							// After deleting the unreadable file the load restarts, and loadDB
							// then reads whatever DBSwitch reports as current.
							loadDB();
							return;
						}
					} else if (gzip) {
						ao = Gzip.decrypt(b);
						if (ao == null) {
							Log.i(TAG, "解压失败 %s old = %s", currentPath, Boolean.toString(dbSwitch.isOld()));
							if (f.delete() == true) {
								loadDB();
								return;
							}
						}
						in = ao;
					} else {
						in = new AccessOut(b);
					}
					// --无法解密或解压且文件删除失败时，使用空数据
					if (in != null) {
						preRead(in);
						// Header layout after any preRead data: format version, then record count.
						int version = in.readInt();
						int size = in.readInt();
						result = new ArrayList<T>(size + 16);
						T t = null;
						if (version == getVersion()) {
							for (int i = 0; i < size; i++) {
								t = reader.readObject(in);
								// A null record stops the loop; records already read are kept.
								if (t == null) {
									break;
								}
								result.add(t);
							}
						} else {
							for (int i = 0; i < size; i++) {
								t = reader.readObject(in, version);
								if (t == null) {
									break;
								}
								result.add(t);
							}
							// Runs before datas is assigned, so the hook sees the list only
							// through its argument.
							versionChanged(version, result);
						}
						// Assigned before endRead so the hook sees the loaded list through datas.
						datas = result;
						endRead(version, in);
					}
				} catch (Throwable e) {
					Log.e(TAG, e);
				} finally {
					IOTool.safeClose(ao);
				}
			}
		}
		if (result == null) {
			result = new ArrayList<T>(16);
		}
		datas = result;
	}

	@Override
	public void saveDB() {
		// This first read is only for the log line; the list is read again under the lock.
		ArrayList<T> t = datas;
		Log.d(TAG, "%s start saveDB size=%d", this, t == null ? 0 : t.size());
		AccessOut ao = null;
		lockRead();
		try {
			t = datas;
			if (t != null) {
				int size = t.size();
				ao = new AccessOut(1024 + size * 32);
				preWrite(ao);
				ao.writeInt(getVersion());
				ao.writeInt(size);
				T d;
				for (int i = 0; i < size; i++) {
					d = t.get(i);
					if (d != null) {
						d.write(ao);
					}
				}
				endWrite(ao);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		} finally {
			unLockRead();
		}
		// Compression, encryption and the file write run after the read lock is released, using
		// the buffer built under it.
		if (ao != null) {
			try {
				byte[] b = ao.getBuf();

				int length = ao.size();

				// The hook receives the raw serialized bytes, before gzip and encryption.
				endWrite(b, length);

				// Gzip runs first and encryption second, the reverse of loadDB's
				// decrypt-then-gunzip order.
				if (gzip) {
					ao = Gzip.encrypt2(b, 0, length);
					b = ao.getBuf();
					length = ao.size();
				}
				if (crypt != null) {
					b = crypt.encrypt(b, 0, length);
					length = b.length;
				}

				String path = dbSwitch.switchCurrentPath();
				Log.d(TAG, "%s saveDB path=%s", this, path);
				dbSwitch.save(b, length, path, ao);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
	}

	@Override
	public final void markSave() {
		// Immediate save path; needSave is cleared because the write has just been done.
		if (NO_CACHE) {
			saveDB();
			needSave = false;
		} else {
			needSave = true;
		}
	}

	@Override
	public final boolean save() {
		// Returns true only when a pending save was actually written.
		if (needSave) {
			saveDB();
			needSave = false;
			return true;
		}
		return false;
	}

	@Override
	public void recoverData() {
	}

	@Override
	public T findById(long id) {
		return null;
	}

	@Override
	public int size() {
		// datas must be non-null; after clearData() this throws until loadDB runs.
		return datas.size();
	}

	@Override
	public T[] listAll() {
		lockRead();
		try {
			// Copies the list into a new typed array while holding the read lock.
			return datas.toArray(reader.newArray(datas.size()));
		} finally {
			unLockRead();
		}
	}

	@Override
	public T[] list(int start, int size) {
		ArrayList<T> data = datas;
		// A start past the end or a non-positive size returns null, checked on the snapshot before
		// locking.
		if (start >= data.size() || size <= 0) {
			return null;
		}
		lockRead();
		try {
			return ArrayTool.list(data, start, size, reader);
		} finally {
			unLockRead();
		}
	}

	@Override
	public int removeAll(Saveable<?>[] ts) {
		if (ts != null) {
			int num = 0;
			lockWrite();
			try {
				ArrayList<T> data = datas;
				for (int i = ts.length - 1; i >= 0; i--) {
					// Removal uses equals and drops one occurrence per entry. The method returns 0
					// whatever was removed; num only decides whether a save is marked.
					if (ts[i] != null && data.remove(ts[i])) {
						num++;
					}
				}
			} finally {
				unLockWrite();
			}
			if (num > 0) {
				markSave();
			}
		}
		return 0;
	}

	@Override
	public int removeAll(String[] ids) {
		if (ids != null) {
			int num = 0;
			lockWrite();
			try {
				ArrayList<T> data = datas;
				for (int i = ids.length - 1; i >= 0; i--) {
					if (ids[i] != null) {
						// In this class findByIdNoLock always returns null, so nothing is removed
						// unless a subclass overrides it.
						T t = findByIdNoLock(ids[i]);
						if (t != null) {
							if (data.remove(t)) {
								num++;
							}
						}
					}
				}
			} finally {
				unLockWrite();
			}
			if (num > 0) {
				markSave();
			}
		}
		return 0;
	}

	@Override
	public int clear() {
		lockWrite();
		try {
			datas.clear();
		} finally {
			unLockWrite();
		}
		// A save is marked even when the list was already empty.
		markSave();
		return 0;
	}

	/**
	 *@Description:查找 ，无锁
	 *@param id
	 *@return
	 */
	protected T findByIdNoLock(String id) {
		return null;
	};

	@Override
	public int clearData() {
		// Drops the list without locking or marking a save; methods that read datas fail until the
		// next loadDB.
		if (datas != null) {
			datas.clear();
		}
		datas = null;
		return 0;
	}

	@Override
	public List<T> getDatas() {
		return datas;
	}

	/**
	 *@Description:清理过时的数据
	 */
	public final void clearTimeOutData(int count) {
		// Keeps only the last count entries: with 10 entries and count 4, indices 6 to 9 survive
		// and clearSize is 6. The result is written at once through saveDB, not markSave.
		if (size() > count) {
			int clearSize = size() - count;
			Log.d(TAG, "clear %s data size = %d,clearSize = %d", TAG, count, clearSize);
			lockWrite();
			try {
				ArrayList<T> data = datas;
				ArrayList<T> temp = new ArrayList<T>(data.size() + 8);
				for (int i = data.size() - count; i < data.size(); i++) {
					temp.add(data.get(i));
				}
				data.clear();
				datas = temp;
			} finally {
				unLockWrite();
			}
			saveDB();
		}
	}

	/**
	 *@Description:读取的版本与当前版本不同时执行
	 */
	protected void versionChanged(int version, ArrayList<T> list) {

	}

	/**
	 *@Description:初始化map
	 */
	protected void initMap() {

	}

	/**
	 *@Description:读取完调用这个
	 *@param version 
	 *@param in 
	 */
	protected void endRead(int version, DataInput in) {

	}

	/**
	 *@Description:读之前
	 */
	protected void preRead(DataInput in) {

	}

	/**
	 *@Description:写之前在
	 */
	protected void preWrite(DataOutput out) {

	}

	/**
	 *@Description:写全部完调用这函数
	 */
	protected void endWrite(DataOutput out) {

	}

	/**
	 *@Description:
	 *@param bs
	 *@param length 
	 */
	protected void endWrite(byte[] bs, int length) {

	}

	/**
	 * The id, transaction, close and memory methods below do nothing here, and nextId returns 0.
	 */
	@Override
	public void initCurrentId() {

	}

	@Override
	public long nextId() {
		return 0L;
	}

	@Override
	public void setCurrentID(long currentID) {

	}

	@Override
	public void beginTransaction() {

	}

	@Override
	public void commitTransaction() {

	}

	@Override
	public void close() {

	}

	@Override
	public void clearMemory() {

	}

	@Override
	public T[] list(long start, long count) {
		return null;
	}

	@Override
	public int add(T[] t) {
		if (t == null || t.length <= 0) {
			return 0;
		}
		lockWrite();
		try {
			// Elements are appended as given, null entries included, and initMap runs after the
			// lock is released.
			datas.addAll(Arrays.asList(t));
		} finally {
			unLockWrite();
		}
		initMap();
		markSave();
		return 0;
	}

	@Override
	public int clearData(long from, long to) {
		lockWrite();
		try {
			ArrayList<T> data = datas;
			T t;
			int length = data.size();
			if (length > 0) {
				// Keeps only records for which isCheckTime(t, from, to) returns false, then
				// rebuilds any maps and marks a save.
				ArrayList<T> temp = new ArrayList<T>(datas.size() / 2 + 16);
				for (int i = 0; i < length; i++) {
					t = data.get(i);
					if (isCheckTime(t, from, to) == false) {
						temp.add(t);
					}
				}
				datas.clear();
				datas = temp;
				initMap();
				markSave();
			}
		} finally {
			unLockWrite();
		}
		return 0;
	}

	@Override
	public int add(T t) {
		// Like clearData, add and remove take the write lock.
		lockWrite();
		try {
			this.datas.add(t);
		} finally {
			unLockWrite();
		}
		markSave();
		return 0;
	}

	@Override
	public int remove(T t) {
		boolean removed;
		lockWrite();
		try {
			removed = datas.remove(t);
		} finally {
			unLockWrite();
		}
		// Returns -1 when the record was not present, and a save is marked only on an actual
		// removal.
		if (removed) {
			markSave();
			return 0;
		}
		return -1;
	}

	@Override
	public int save(T t) {
		// Only marks a save; the whole list is written later, not just t.
		markSave();
		return 0;
	}

}
