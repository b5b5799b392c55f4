package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * The state of a version update on the POS server.
 */
public class VersionUpdateState extends Saveable<VersionUpdateState> {
	public static final VersionUpdateState READER = new VersionUpdateState();

	@Override
	public VersionUpdateState newObject() {
		return new VersionUpdateState();
	}

	@Override
	public VersionUpdateState[] newArray(int size) {
		return new VersionUpdateState[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
}
