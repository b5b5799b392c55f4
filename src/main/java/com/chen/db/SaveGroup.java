/*
 * Keeps one group of objects stored as a single contiguous block at fileOffset in the manager's
 * file, and acts as its own header record through write and read. Objects are loaded lazily by
 * list, changed through add and del, and flagged by markSave. save or saveDB then writes them back
 * as a version int, a count int and each object, optionally gzipped. Once a block holds the
 * manager's full group count it fixes maxSize, and a later block longer than that is not written.
 * size and objCount mirror the last block written or read, and loads depend on them being set
 * first.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.AccessOut;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.io.RandomAccessFile;
import java.util.ArrayList;

public class SaveGroup<T extends Saveable<T>, M extends Saveable<M>> extends Saveable<SaveGroup<T, M>>{
	private static final String TAG = "SaveGroup";
	/**
	 * Absolute position of this group's block in the manager's file; every seek in saveDB and the
	 * two loads uses it.
	 */
	private long fileOffset;
	private int offset;//在头中的偏移量
	private int size;
	/**
	 * Bytes reserved for the block; -1 means not yet fixed, so saveDB applies no limit until a
	 * full group sets it.
	 */
	private int maxSize = -1;
	/**
	 * Number of objects in the stored block, set to the in-memory list size after each load, add
	 * and del.
	 */
	private int objCount;
	private M tag;
	/**
	 * Set by markSave when caching is on, cleared once save writes the block.
	 */
	private boolean needSave;
	/**
	 * In-memory objects; null until list or a load fills it, and null again after clearMemory.
	 */
	private ArrayList<T> datas;
	
	public SaveGroup() {
		fileOffset = 0;
		offset = 0;
		size = 0;
		maxSize = -1;
		objCount = 0;
		this.tag = null;
		needSave = false;
		datas = null;
	}
	
	/**
	 * maxSize keeps its field initializer value of -1 here.
	 */
	public SaveGroup(long fileOffset, int offset) {
		this.fileOffset = fileOffset;
		this.offset = offset;
	}
	
	public SaveGroup(long fileOffset, int offset, int size, int maxSize, int objCount) {
		this.fileOffset = fileOffset;
		this.offset = offset;
		this.size = size;
		this.maxSize = maxSize;
		this.objCount = objCount;
	}
	
	@Override
	public boolean write(DataOutput dos) {
		try {
			dos.writeLong(fileOffset);
			dos.writeInt(offset);
			dos.writeInt(size);
			dos.writeInt(maxSize);
			dos.writeInt(objCount);
			tag.write(dos);
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
		return true;
	}
	
	/**
	 * Serializes datas into accessOut and writes it at fileOffset. A caller's buffer is reset and
	 * reused; otherwise a new one is sized to the last block size, with a 1024-byte floor. Returns
	 * early when there is no list or file, and errors are only logged.
	 */
	public void saveDB(SplitSaveManager<T, M> manager, AccessOut accessOut) {
		ArrayList<T> list = this.datas;
		if ( list == null || manager == null || manager.getFile() == null ) {
			return;
		}
		try {
			int objCount = list.size();
			byte[] buf = null;
			int off = 0;
			int len = 0;
			
			if (accessOut == null) {
				accessOut = new AccessOut(Math.max(size, 1024));
			}else {
				accessOut.reset();
			}
			accessOut.writeInt(manager.getVersion());
			accessOut.writeInt(objCount);
			for (int i = 0; i < objCount; i++) {
				T tag = list.get(i);
				tag.write(accessOut);
			}
			buf = accessOut.getBuf();
			off = 0;
			len = accessOut.size();
			
			// The gzipped bytes replace the raw buffer view, so len and the maxSize check count
			// compressed bytes.
			if (manager.gzip) {
				byte[] data = accessOut.toGzip();
				buf = data;
				off = 0;
				len = data.length;
			}
			// The block would overflow its reserved space, so nothing is written and the header
			// size and count are zeroed.
			if (maxSize > 0 && len > maxSize) {
				this.size = 0;
				this.objCount = 0;
				return;
			}
			RandomAccessFile file = manager.getFile();
			if (file != null) {
				file.seek(fileOffset);
				file.write(buf, off, len);
			}
			this.size = len;
			this.objCount = objCount;
			// a full group fixes its reserved size once, with some free space on top
			if (maxSize < 0 && objCount == manager.getMaxGroupObjCount()) {
				// With len 1000 and a free size factor of 1.5, maxSize becomes (1000 + 8) * 1.5 =
				// 1512.
				maxSize = (int)((len + 8) * manager.getFreeSize());
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}
	
	/**
	 * An empty group gets a fresh list sized to the group capacity without touching the file;
	 * otherwise the block is loaded once and kept.
	 */
	public ArrayList<T> list(SplitSaveManager<T, M> manager){
		if (this.datas == null) {
			if (objCount == 0) {
				this.datas = new ArrayList<>(manager.getMaxGroupObjCount());
			}else {
				loadDB(manager);
			}
		}
		return this.datas;
	}
	
	/**
	 * Reads size bytes at fileOffset and rebuilds datas. Unlike loadDB, a block from another
	 * version is retried with each later version, and on success it is marked for saving.
	 */
	public void loadDBForce(SplitSaveManager<T, M> manager) {
		Log.d(TAG, "%s loadDBForce", this);
		ArrayList<T> list = this.datas;
		if (list != null) {
			list.clear();
		}else {
			list = new ArrayList<>(objCount + 8);
			this.datas = list;
		}
		
		AccessOut accessOut = null;
		try {
			byte[] buf = new byte[this.size];
			RandomAccessFile file = manager.getFile();
			file.seek(fileOffset);
			file.readFully(buf);
			
            if (!manager.gzip) {
            	accessOut = new AccessOut(buf);
            }else {
            	accessOut = Gzip.decrypt(buf);
            	if (accessOut == null) {
            		Log.d(TAG, "%s unzip fail", this);
            	}
            }
            if (accessOut != null) {
            	int loadVersion = accessOut.readInt();
            	int objSize = accessOut.readInt();
            	// A count that differs from objCount is only logged; reading still goes up to the
            	// stored count.
            	if (objSize != objCount) {
            		Log.e(TAG, "obj size missMatch objSize=%d objCount=%d", objSize, objCount);
            	}
            	T tag = null;
            	if (loadVersion == manager.getVersion()) {
            		for (int i = 0; i < objSize; i++) {
            			tag = manager.read(accessOut);
            			if (tag == null) {
            				Log.e(TAG, "%s readObjectFail", manager);
            				break;
            			}
            			list.add(tag);
            		}
            	}else {
            		// try each newer version until all objects can be read
            		int version = loadVersion;
            		// A block written at version 3 with the manager at 5 is tried with 3, then 4,
            		// then 5, stopping at the first full read.
            		do {
    					for (int j = 0; j < objSize; j++) {
    						tag = manager.read(accessOut, version);
    						if (tag == null) {
    							break;
    						}
    						list.add(tag);
    					}
    					if (list.size() == objSize) {
    						Log.d(TAG, "%s loadDBForce OK", this);
    						markSave(manager);
    						break;
    					}else {
    						list.clear();
    						// Rewind, then skip the leading version and count ints (8 bytes read
    						// as one long) before the next attempt.
    						accessOut.resetInput();
    						accessOut.readLong();
    						version++;
    					}
    				} while (version <= manager.getVersion());
            	}
            }
		} catch (Throwable e) {
			Log.e(TAG, e);
			Log.e(TAG, "%s %s loadDB fail", manager, this);
		}finally {
			IOTool.safeClose( accessOut );
		}
		// objCount follows what was actually read, so a failed or partial load leaves it at the
		// number of objects recovered.
		objCount = list.size();
	}
	
	/**
	 * Same read path as loadDBForce, but a block from another version is read once with its own
	 * version and is not marked for saving.
	 */
	public void loadDB(SplitSaveManager<T, M> manager) {
		ArrayList<T> list = this.datas;
		if (list != null) {
			list.clear();
		}else {
			list = new ArrayList<>(objCount + 8);
			this.datas = list;
		}
		AccessOut accessOut = null;
		try {
			byte[] buf = new byte[this.size];
			RandomAccessFile file = manager.getFile();
			file.seek(fileOffset);
			file.readFully(buf);
            if (!manager.gzip) {
            	accessOut = new AccessOut(buf);
            }else {
            	accessOut = Gzip.decrypt(buf);
            	if (accessOut == null) {
            		Log.d(TAG, "%s unzip fail", this);
            	}
            }
            if (accessOut != null) {
            	int loadVersion = accessOut.readInt();
            	int objSize = accessOut.readInt();
            	if (objSize != objCount) {
            		Log.e(TAG, "obj size missMatch objSize=%d objCount=%d", objSize, objCount);
            	}
            	T tag = null;
            	int version = loadVersion;
            	if (loadVersion == manager.getVersion()) {
            		for (int i = 0; i < objSize; i++) {
            			tag = manager.read(accessOut);
            			if (tag == null) {
            				Log.e(TAG, "%s readObjectFail", manager);
            				break;
            			}
            			list.add(tag);
            		}
            	}else {
            		for (int j = 0; j < objSize; j++) {
            			tag = manager.read(accessOut, version);
            			if (tag == null) {
            				break;
            			}
            			list.add(tag);
            		}
            	}
            }
		} catch (Throwable e) {
			Log.e(TAG, e);
			Log.e(TAG, "%s %s loadDB fail", manager, this);
		}finally {
			IOTool.safeClose( accessOut );
		}
		objCount = list.size();
	}
	
	/**
	 * Drops the loaded objects; the next list call reloads them from the file when objCount is
	 * above zero.
	 */
	public void clearMemory() {
		if (this.datas != null) {
			this.datas.clear();
			this.datas = null;
		}
	}
	
	public final void markSave(SplitSaveManager<T, M> manager) {
		// With NO_CACHE every change is written immediately; otherwise writing waits for save.
		if (AllSaveManager.NO_CACHE) {
			saveDB( manager, null);
			this.needSave = false;
		}else {
			this.needSave = true;
		}
		
	}
	
	/**
	 * Writes only when a change is pending and reports whether it did; accessOut goes to saveDB,
	 * which resets and reuses it.
	 */
	public final boolean save(SplitSaveManager<T, M> manager, AccessOut accessOut) {
        if (this.needSave) {
        	saveDB(manager, accessOut);
        	this.needSave = false;
            return true;
        }
        return false;
    }

	public long getFileOffset() {
		return fileOffset;
	}

	public void setFileOffset(long fileOffset) {
		this.fileOffset = fileOffset;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public int getObjCount() {
		return objCount;
	}

	public void setObjCount(int objCount) {
		this.objCount = objCount;
	}

	public M getTag() {
		return tag;
	}

	public void setTag(M tag) {
		this.tag = tag;
	}
	
	/**
	 * Appends while the group holds fewer than the manager's maximum count; a full group is
	 * written out and false is returned.
	 */
	public boolean add(T data, SplitSaveManager<T, M> manager) {
		ArrayList<T> list = list( manager );
		if (null != list) {
			if (list.size() < manager.getMaxGroupObjCount()) {
				list.add(data);
				markSave( manager );
				objCount = list.size();
				return true;
			}
			saveDB(manager, null);
		}
		return false;
	}
	
	/**
	 * Removes the first equal object, if any; the group is marked for saving even when nothing
	 * matched.
	 */
	public void del(T data, SplitSaveManager<T, M> manager) {
		ArrayList<T> list = list( manager);
		if (null != list) {
			list.remove(data);
			objCount = list.size();
			markSave( manager );
		}
	}
	
	@Override
	public boolean read(DataInput dis) {
		try {
			fileOffset = dis.readLong();
			offset = dis.readInt();
			size  = dis.readInt();
			maxSize = dis.readInt();
			objCount = dis.readInt();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public SaveGroup<T, M> newObject() {
		return new SaveGroup<T, M>();
	}

	@Override
	public SaveGroup<T, M>[] newArray(int count) {
		return new SaveGroup[count];
	}

	@Override
	public String toString() {
		return "SaveGroup{" +
				"fileOffset=" + fileOffset +
				", offset=" + offset +
				", size=" + size +
				", maxSize=" + maxSize +
				", objCount=" + objCount +
				", tag=" + tag +
				", needSave=" + needSave +
				'}';
	}
}
