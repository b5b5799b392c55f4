/*
 * Finds typed blobs by type code and decodes their bytes each time a getter is called, with
 * nothing cached, so repeated calls parse the blob again. Every getter starts from findData, and a
 * missing entry always ends in null.
 */
package com.px.db;

import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class SaveableArrayDataGroup {
	
	private static final String TAG = "SaveableArrayDataGroup";
	private final SaveableArrayData[] datas;
	
	public SaveableArrayDataGroup(SaveableArrayData[] datas) {
		this.datas = datas;
	}
	
	/**
	 * Linear scan that skips null slots; returns the first match, or null if the array itself is
	 * null or nothing matches.
	 */
	public SaveableArrayData findData(int type) {
		if(datas != null) {
			for(int index = 0; index < datas.length; index++) {
				if(datas[index] != null && datas[index].getType() == type) {
					return datas[index];
				}
			}
		}
		return null;
	}
	
	/**
	 * The argument t serves only as a prototype for decoding and building arrays. Result is null
	 * when no entry has the type, an empty array when the entry's bytes are null, and otherwise
	 * the array readArrayWithEmpty decodes.
	 */
	public <T extends Saveable<T>> T[] getDatas(int type, T t){
		SaveableArrayData data = findData(type);
		if(data != null) {
			if(data.getData() != null) {
				return t.readArrayWithEmpty(new AccessOut(data.getData()), data.getVersion());
			}
			return t.newArray(0);
		}
		return null;
	}
	
	/**
	 * Returns only element 0 of readArray; null when the entry is missing, its bytes are null,
	 * decoding gives null, or the result is empty.
	 */
	public <T extends Saveable<T>> T getData(int type, T t) {
		SaveableArrayData data = findData(type);
		T[] datas = null;
		if(data != null) {
			if(data.getData() != null) {
				datas = t.readArray(new AccessOut(data.getData()), data.getVersion());
				if(datas != null && datas.length > 0) {
					return datas[0];
				}
			}
		}
		return null;
	}
	
	public String[] getStringArray(int type) {
		SaveableArrayData data = findData(type);
		if(data != null) {
			if(data.getData() != null) {
				try {
					return IOTool.readStringArray(new AccessOut(data.getData()));
				} catch (Throwable e) {
					// Decode errors are logged and turned into a null result instead of being
					// thrown.
					Log.e(TAG, e);
				}
			}
		}
		return null;
	}
	
	public String getString(int type) {
		String[] data = getStringArray(type);
		if(data != null && data.length > 0) {
			return data[0];
		}
		return null;
	}

	
}
